/*
 * Takes a card amount, an optional tax-free amount and an installment choice, hands the payment to
 * an external card app picked by van company id, and reports card results to the server. OK runs
 * validateAndRequestPay, and dispatchCardPay picks a payWith method, which checks that the app is
 * installed and calls startCardPayLog. The reply reaches onPayStartLogSet, which stores the
 * request in AppDoc and opens CardPayResultActivity. processPendingPayResult and
 * sendPayResultToServer send queued AppDoc results one at a time, and ResultHandler decides
 * whether to resend, continue or close. The refresh button feeds missing server logs into the same
 * queue.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.appmain.AppDoc;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.custom.MyToast;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjKeyStringPair;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayRequestInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;
import melneren.shopuser.mobileapp.ui.card.CardPayResultActivity;

/*
 * 셀프 카드 결제 - 주문내역 결제
 * 결제하기
 * 1. 결제 금액 체크 (누락처리) -> 결제로그 -> 결제요청
 * 2. 결제 결과 -> 결제로그 -> 후처리
 */

public class SelfCardPaymentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The watcher on this field updates payCostHint and shows or hides installmentLayout according
     * to the typed amount.
     */
    public EditText payCostInput = null;
    public TextView payCostHint = null;

    public EditText taxfreeCostInput = null;
    public TextView taxfreeCostHint = null;

    public LinearLayout installmentLayout = null;
    public TextView installmentText = null;

    public CheckBox taxfreeCheckBox = null;

    public Button okButton = null;
    public Button closeButton = null;
    public Button refreshButton = null;

    /**
     * Registered in onResume and unregistered in onPause. headsetReceiverRegistered guards the
     * unregister, so a pause after an early return from onResume does not unregister a receiver
     * that was never registered.
     */
    public HeadsetReceiver headsetReceiver = null;
    private boolean headsetReceiverRegistered = false;
    public boolean wiredHeadsetOn = false; // 현재 헤드셋이 연결되어 있는지 여부
    /**
     * Built by startCardPayLog, then handed to AppDoc by onPayStartLogSet once the server returns
     * a request id.
     */
    public ObjOrderCardPayRequestInfo requestInfo = null;
    public String payNote = "";
    /**
     * Holds the result code of the last result sent; ResultHandler also sets it before closing.
     */
    public String resultCode = "";

    /**
     * Set by validateAndRequestPay and read by dispatchCardPay and by the installment rule in
     * startCardPayLog; reset to 0 when the amounts are refused.
     */
    public int payAmount = 0;

    public int taxfreeAmount = 0;
    /**
     * Counts resends across the whole pending queue, not per result. handlePayResult raises it,
     * processPendingPayResult gives up once it exceeds 5, and onResume resets it before sending
     * leftover results.
     */
    public int retryCount = 0;
    public boolean unusedFlag = false;
    /**
     * Loaded from login info in onCreate, then overwritten by startCardPayLog with the id it was
     * given.
     */
    public int vanCompanyId = 0;
    public CustomDialog unusedDialog = null;

    /**
     * Kept so that an item click and onPause can dismiss the installment list; set to null once
     * dismissed.
     */
    public CustomDialog installmentDialog = null;
    /**
     * The chosen installment option; its key is sent only when the amount is at least 50000.
     */
    public ObjKeyStringPair selectedInstallment = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_card_pay);
        // If the app is not in a usable state, the activity exits before the toolbar, views or
        // receiver are set up.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        this.headsetReceiver = new HeadsetReceiver();
        this.wiredHeadsetOn = false;
        setupToolbar();
        bindViews();

        //결제 시 벤사 코드
        vanCompanyId = getAppCore().getAppDoc().mLoginInfoHttp.van_company_id;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        // Listens for headset plug broadcasts while the screen is visible.
        IntentFilter localIntentFilter = new IntentFilter("android.intent.action.HEADSET_PLUG");
        SelfCardPaymentActivity.this.registerReceiver(this.headsetReceiver, localIntentFilter);
        headsetReceiverRegistered = true;
        // Results still waiting in AppDoc's queue are sent as soon as the screen returns, with a
        // fresh retry count.
        if (getAppCore().getAppDoc().isHaveOrderCardPayResult()) {
            retryCount = 0;
            processPendingPayResult();
        }
    }

    @Override
    public void onPause() {
        if (headsetReceiverRegistered) {
            unregisterReceiver(this.headsetReceiver);
            headsetReceiverRegistered = false;
        }
        // Dismisses and drops the installment list so it is not left open over a paused activity.
        if (null != installmentDialog) {
            if (installmentDialog.isShowing()) {
                installmentDialog.dismiss();
            }
            installmentDialog = null;
        }
        super.onPause();
    }

    /**
     * Hides the action bar's own title and icons and uses the toolbar's title view and back view
     * instead. The back view is wired to onClick and tinted by the skin.
     */
    private void setupToolbar() {
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        final ActionBar actionBar = this.getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            TextView viewTitle = toolbar.findViewById(R.id.toolbar_title);
            viewTitle.setText(R.string.title_activity_self_pay);

            final LinearLayout viewActionBack = toolbar.findViewById(R.id.toolbar_btn_back);
            viewActionBack.setOnClickListener(this);
            ProjectColor.setButtonTint(this, findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Looks up the views and attaches listeners; it must run after setContentView and before
     * anything reads the view fields.
     */
    private void bindViews() {
        this.payCostInput = findViewById(R.id.edt_pay_cost);
        this.payCostHint = findViewById(R.id.tvw_cost_hint);

        this.taxfreeCostInput = findViewById(R.id.edt_taxfree_cost);
        this.taxfreeCostHint = findViewById(R.id.tvw_taxfree_cost_hint);

        this.installmentLayout = findViewById(R.id.lay_pay_installment);
        this.installmentText = findViewById(R.id.tvw_pay_installment);

        this.taxfreeCheckBox = findViewById(R.id.chk_use_order_taxfree_cost);

        this.okButton = findViewById(R.id.btn_ok);
        this.closeButton = findViewById(R.id.btn_close);
        this.refreshButton = findViewById(R.id.btn_refresh_card_pay_log);
        // The tax-free checkbox state is stored on the device, so the tax-free field starts
        // enabled only if the box was left checked.
        boolean isUseTaxfree = getAppCore().getDevice().readUseTaxfreeCost();

        this.taxfreeCheckBox.setChecked(isUseTaxfree);
        this.taxfreeCostInput.setEnabled(isUseTaxfree);

        final SelfCardPaymentActivity oThis = this;
        this.taxfreeCheckBox.setOnCheckedChangeListener((CompoundButton button, boolean isChecked) -> oThis.onTaxfreeToggled(button, isChecked));

        this.okButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.refreshButton.setOnClickListener(this);

        this.installmentText.setOnClickListener(this);

        this.payCostInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, text that is not a number, or a value beyond int range makes
                // parseInt throw and leaves amount at 0, which hides the installment row. For
                // example, 50000 shows the row and 49999 hides it.
                int amount = 0;
                try {
                    // The hint is set before parsing, so it follows every keystroke even when the
                    // text is not a valid int.
                    payCostHint.setText(TsUtil.convertHangul(payCostInput.getText().toString()) + "원");
                    amount = Integer.parseInt(payCostInput.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (50000 <= amount) {
                    if (installmentLayout != null && installmentLayout.getVisibility() == View.GONE) {
                        installmentLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    //50000원 미만의 경우 할부는 일시불만 가능하도록 화면 표시
                    if (installmentLayout != null && installmentLayout.getVisibility() == View.VISIBLE) {
                        installmentLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.taxfreeCostInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only the hint changes here; the tax-free amount itself is parsed when OK is
                    // pressed.
                    taxfreeCostHint.setText(TsUtil.convertHangul(taxfreeCostInput.getText().toString()) + "원");
                } catch (NumberFormatException e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void onTaxfreeToggled(CompoundButton buttonView, boolean isChecked) {
        // Stores the choice. Unchecking also empties the field, so validateAndRequestPay then
        // reads the tax-free amount as 0.
        getAppCore().getDevice().writeUseTaxfreeCost(isChecked);
        if (isChecked) {
            taxfreeCostInput.setEnabled(true);
        } else {
            taxfreeCostInput.setEnabled(false);
            taxfreeCostInput.setText(null);
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notifyCode, Object objEvent) {
        // 넘어오는 각 case 별 분기
        if (null == getAppCore() || getAppCore().isAppExit() || !isActivityVisible()) {
            // Reached when the app core is missing or exiting, or the activity is hidden; such
            // events go to the base class unhandled here.
            super.onRecvControllerEvent(notifyCode, objEvent);
            return;
        }

        switch (notifyCode) {
            case SHOW_ERROR_MESSAGE: {
                if (null != objEvent) {
                    showMessageBox((String) objEvent);
                }
                break;
            }

            case WEB_RECV_JSON: {                   // 요청에 대한 응답값 처리
                handleProtocolResponse(objEvent);
                break;
            }

            case WEB_RECV_FAIL: {                   // 요청에 대한 응답값이 없는 경우의 처리
                ProtocolHttpRest protocol = (ProtocolHttpRest) objEvent;
                // A failure with no body text shows nothing and leaves the screen as it is.
                if (!TsUtil.isEmptyString(protocol.getBodyMsg())) {
                    showMessageBox(protocol.getBodyMsg(), new CustomDialogListener() {
                        @Override
                        public void onOkClickListener() {
                            onBackPressed();
                        }

                        @Override
                        public void onCancelClickListener() {

                        }

                        @Override
                        public void onCenterClickListener() {

                        }
                    });
                }
                break;
            }

            default: {
                super.onRecvControllerEvent(notifyCode, objEvent);
                break;
            }
        }
    }

    /**
     * Routes server replies by procedure name and ignores other procedures here. Replies to sent
     * pay results go to the ResultHandler passed with that request instead.
     */
    private void handleProtocolResponse(final Object objEvent) {
        if (null == objEvent) {
            return;
        }

        ProtocolHttpRest protocol = (ProtocolHttpRest) objEvent;
        switch (protocol.getProcName()) {
            case ORDER_CARD_PAY_START_LOG_SET: {
                onPayStartLogSet();
                break;
            }
            case ORDER_CARD_PAY_GET_MISSING_LOG_LIST: {
                handleMissingLogList();
                break;
            }
        }
    }

    /**
     * Every exit through this override clears AppDoc's selected self-pay order. handlePayResult,
     * processPendingPayResult and ResultHandler all leave through here.
     */
    @Override
    public void onBackPressed() {
        if (null != getAppCore() && null != getAppCore().getAppDoc()) {
            // 창이 종료되면 주문건 셀렉션을 초기화 시켜준다.
            getAppCore().getAppDoc().setSelSelfPayOrder(null);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // OK starts validation and payment, refresh asks the server for missing logs, and the
        // installment text opens the option list.
        switch (view.getId()) {
            case R.id.btn_ok: {
                validateAndRequestPay();
                break;
            }
            case R.id.btn_close: {
                // Calls the base class directly, so the selected self-pay order in AppDoc is not
                // cleared the way this class's onBackPressed clears it.
                super.onBackPressed();
                break;
            }
            case R.id.toolbar_btn_back: {
                super.onBackPressed();
                break;
            }
            case R.id.btn_refresh_card_pay_log: {
                requestMissingLogList();
                break;
            }
            case R.id.tvw_pay_installment: {
                showInstallmentDialog();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Parses both amounts into payAmount and taxfreeAmount and stops at the first problem. An
     * empty tax-free field counts as 0, and equal amounts pass. For example, 10000 with 10000
     * tax-free goes on, while 10000 with 12000 is refused and both values are reset to 0.
     */
    public final void validateAndRequestPay() {
        //결제 입력 체크
        if (this.payCostInput.getText().toString().isEmpty()) {
            showMessageBox("결제할 금액을 입력 해 주십시오");
            return;
        } else {
            try {
                // Text that is not a valid int, such as a value above Integer.MAX_VALUE, ends here
                // with a toast.
                payAmount = Integer.parseInt(this.payCostInput.getText().toString());
            } catch (NumberFormatException e) {
                payAmount = 0;
                getAppCore().showToast(getString(R.string.failed_input));
                return;
            }
        }

        //비과세 입력 체크
        //비과세 금액이 입력된 경우 결제금액 보다 높으면 오류 메시지 출력
        if (this.taxfreeCostInput.getText().toString().isEmpty()) {
            taxfreeAmount = 0;
        } else {
            try {
                taxfreeAmount = Integer.parseInt(this.taxfreeCostInput.getText().toString());
            } catch (NumberFormatException e) {
                taxfreeAmount = 0;
                getAppCore().showToast(getString(R.string.failed_input));
                return;
            }
        }

        if (payAmount < taxfreeAmount) {
            showMessageBox("비과세 금액이 결제 금액을 초과할 수 없습니다. 다시 입력하여 주십시오.");
            payAmount = 0;
            taxfreeAmount = 0;
            return;
        }

        // A false return means the van id matched none of the supported cases, so no card app was
        // started.
        boolean result = dispatchCardPay(vanCompanyId);

        if (!result) {
            showMessageBox("가맹점에 카드 결제를 위한 정보가 없습니다. 확인 해 주십시오.");
            return;
        }
    }

    /**
     * 벤사에 따라 가맹점 단말기로 카드 결제를 지시함
     *
     * @param vanCompanyId 벤사 번호
     * @return 지원하는 벤사이면 true
     */
    public final boolean dispatchCardPay(int vanCompanyId) {
        boolean result = false;
        // The amounts come from the fields set by validateAndRequestPay, so this must run after
        // it. Ids 6, 8 and 10 share payWithNice, which uses the id to pick the pay type category.
        switch (vanCompanyId) {
            case 3:
                payWithKicc(payAmount, taxfreeAmount);
                result = true;
                break;
            case 6:     //NICE
            case 8:
            case 10:
                //가맹점에 나이스 단말기로 카드 결제를 지시함
                payWithNice(payAmount, taxfreeAmount, vanCompanyId);
                result = true;
                break;
            case 7:     //KIS
                payWithKis(payAmount, taxfreeAmount);
                result = true;
                break;
            case 9:     //스마트로
                payWithSmartro(payAmount, taxfreeAmount);
                result = true;
                break;
        }
        return result;
    }

    /**
     * Puts a result back into the queue after an unsuccessful send and tries again; each call
     * counts toward the retry cap.
     */
    void handlePayResult(ObjOrderCardPayResult payResult) {
        ++retryCount;
        getAppCore().getAppDoc().pushOrderCardPayResult(payResult);
        if (getAppCore().getAppDoc().isHaveOrderCardPayResult()) {
            processPendingPayResult();
        } else {
            MyToast.show(getAppCore().getAppCurrentActivity(), "처리실패 확인 해 주십시오.");
            onBackPressed();
        }
    }

    /**
     * Sends the next queued result. ResultHandler calls back here or into handlePayResult, so the
     * queue drains one server response at a time. Once retryCount reaches 6 it gives up and
     * closes; an empty queue means everything was sent.
     */
    void processPendingPayResult() {
        if (retryCount > 5) {
            getAppCore().showToast("결제요청 결과를 저장하지 못 했습니다. 네트워크 환경을 확인 해 주십시오.");
            onBackPressed();
        } else {
            ObjOrderCardPayResult payResult = getAppCore().getAppDoc().popOrderCardPayResult();
            if (null != payResult) {
                sendPayResultToServer(payResult);
            } else {
                MyToast.show(getAppCore().getAppCurrentActivity(), "처리완료 확인 해 주십시오.");
                onBackPressed();
            }
        }
    }

    private void sendPayResultToServer(final ObjOrderCardPayResult payResult) {
        // Each field becomes a key=value string, null values become empty through
        // getNotNullString, and spaces are removed from the transaction type and result code. The
        // local payAmount string hides the field of the same name.
        String reqNid = "req_nid=" + payResult.req_nid;
        String orderId = "order_id=" + payResult.order_id;
        String payTypeCategory = "pay_type_category=" + payResult.pay_type_category;
        String payTypeCd = "pay_type_cd=" + payResult.pay_type_cd;
        String payAmount = "pay_amount=" + payResult.pay_amount;
        String resTranNum = "res_tran_num=" + TsUtil.getNotNullString(payResult.res_tran_num);
        String resTranType = "res_tran_type=" + TsUtil.getNotNullString(payResult.res_tran_type).replace(" ", "");
        String resCardNum = "res_card_num=" + TsUtil.getNotNullString(payResult.res_card_num);
        String resCardName = "res_card_name=" + TsUtil.getNotNullString(payResult.res_card_name);
        String resTotalAmount = "res_total_amount=" + TsUtil.getNotNullString(payResult.res_total_amount);
        String resTax = "res_tax=" + TsUtil.getNotNullString(payResult.res_tax);
        String resTaxfreeCost = "res_taxfree_cost=" + TsUtil.getNotNullString(payResult.res_taxfree_cost);
        String resTip = "res_tip=" + TsUtil.getNotNullString(payResult.res_tip);
        String resInstallment = "res_installment=" + TsUtil.getNotNullString(payResult.res_installment);
        String resResultCd = "res_result_cd=" + TsUtil.getNotNullString(payResult.res_result_cd).replace(" ", "");
        String resResultMsg = "res_result_msg=" + TsUtil.getNotNullString(payResult.res_result_msg);
        String resApprovalNum = "res_approval_num=" + TsUtil.getNotNullString(payResult.res_approval_num);
        String resApprovalDate = "res_approval_date=" + TsUtil.getNotNullString(payResult.res_approval_date);
        String resOrgApprovalNum = "res_org_approval_num=" + TsUtil.getNotNullString(payResult.res_org_approval_num);
        String resAcquirerCode = "res_acquirer_code=" + TsUtil.getNotNullString(payResult.res_acquirer_code);
        String resAcquirerName = "res_acquirer_name=" + TsUtil.getNotNullString(payResult.res_acquirer_name);
        String resOrderNum = "res_order_num=" + TsUtil.getNotNullString(payResult.res_order_num);
        String resShopTid = "res_shop_tid=" + TsUtil.getNotNullString(payResult.res_shop_tid);
        String resShopBizNum = "res_shop_biz_num=" + TsUtil.getNotNullString(payResult.res_shop_biz_num);
        String resShopName = "res_shop_name=" + TsUtil.getNotNullString(payResult.res_shop_name);
        String resShopOwner = "res_shop_owner=" + TsUtil.getNotNullString(payResult.res_shop_owner);
        String resShopTel = "res_shop_tel=" + TsUtil.getNotNullString(payResult.res_shop_tel);
        String resResTranSerialNum = "res_tran_serial_num=" + TsUtil.getNotNullString(payResult.tran_serial_num);

        String[] reqData = {
                reqNid,
                orderId,
                payTypeCategory,
                payTypeCd,
                payAmount,
                resTranNum,
                resTranType,
                resCardNum,
                resCardName,
                resTotalAmount,
                resTax,
                resTaxfreeCost,
                resTip,
                resInstallment,
                resResultCd,
                resResultMsg,
                resApprovalNum,
                resApprovalDate,
                resOrgApprovalNum,
                resAcquirerCode,
                resAcquirerName,
                resOrderNum,
                resShopTid,
                resShopBizNum,
                resShopName,
                resShopOwner,
                resShopTel,
                resResTranSerialNum,
        };
        // Recorded before the request, so resultCode holds the code of the last result sent.
        resultCode = TsUtil.getNotNullString(payResult.res_result_cd);
        // The ResultHandler given here receives this request's outcome and chooses the next step.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_CARD_PAY_RESULT_SET, null, reqData, null, false,
                new ResultHandler(this, payResult));
    }

    public final void requestMissingLogList() {
        // Shows loading and marks a request as pending; handleMissingLogList clears both when the
        // list arrives.
        displayLoading(true);
        super.setWaitHttpRes(true);
        String[] reqData = {"order_id=0"};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_CARD_PAY_GET_MISSING_LOG_LIST, null, reqData, null, false, null);
    }

    public final void handleMissingLogList() {
        displayLoading(false);
        super.setWaitHttpRes(false);
        AppCore appCore = getAppCore();
        if (null == appCore) {
            return;
        }
        AppDoc appDoc = appCore.getAppDoc();
        if (null == appDoc) {
            return;
        }
        // The list is read from AppDoc, not from the event object.
        ArrayList<ObjOrderCardPayResult> logList = appDoc.mOrderCardPayMissingLogList.list;

        if (null == logList || logList.size() == 0) {
            showMessageBox(getString(R.string.text_card_pay_no_missing_list));
            return;
        }

        // Each log is tagged with the pay type category for the current vanCompanyId before it is
        // resent. An id outside these cases leaves the category as received.
        for (ObjOrderCardPayResult payResult : logList) {
            if (vanCompanyId == 3) {
                //KICC 결제 로그인 경우
                payResult.pay_type_category = "van_kicc";
            } else if (vanCompanyId == 10) {
                //NICE 결제 로그인 경우
                payResult.pay_type_category = "van_nice_melneren";
            } else if (vanCompanyId == 8) {
                //NICE 결제 로그인 경우
                payResult.pay_type_category = "van_nice_pos";
            } else if (vanCompanyId == 6) {
                //NICE 결제 로그인 경우
                payResult.pay_type_category = "van_nice_net";
            } else if (vanCompanyId == 7) {
                //KIS 결제 로그인 경우
                payResult.pay_type_category = "van_kis";

            } else if (vanCompanyId == 9) {
                //SMARTRO 결제 로그인 경우
                payResult.pay_type_category = "van_smartro";
            }
        }

        pushAndProcessLogs(logList);
    }

    public final void pushAndProcessLogs(ArrayList<ObjOrderCardPayResult> logList) {
        displayLoading(true);
        for (ObjOrderCardPayResult payResult : logList) {
            // sendPayResultToServer sends req_nid and ResultHandler deletes local logs by it, so
            // it is rebuilt from the trimmed encoded_nid.
            payResult.req_nid = TsUtil.getBase64DecodedNid(payResult.encoded_nid.trim()); // get req_nid from encoded_nid
            getAppCore().getAppDoc().pushOrderCardPayResult(payResult);
        }
        // All logs are queued first, then a single send starts the chain that ResultHandler
        // drives.
        processPendingPayResult();
    }

    /**
     * Refreshes wiredHeadsetOn from AudioManager; HeadsetReceiver calls it on each plug broadcast.
     */
    public final void checkWiredHeadset() {
        // Starts from false, so any exception during the query leaves the flag off.
        wiredHeadsetOn = false;
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager.isWiredHeadsetOn()) {
                wiredHeadsetOn = true;
            }
        }
        catch (Exception exception) {
        }
    }

    /**
     * An inner class, so it can call checkWiredHeadset on this activity.
     */
    public class HeadsetReceiver
            extends BroadcastReceiver {
        public HeadsetReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent paramIntent) {
            Object localObject = paramIntent.getAction();
            // Any plug broadcast triggers a fresh AudioManager query instead of relying on the
            // intent's state extra.
            if (((String) localObject).equals("android.intent.action.HEADSET_PLUG")) {
                localObject = paramIntent.getIntExtra("state", -1);
                checkWiredHeadset();
            }
        }
    }

    public final void payWithNice(int payAmount, int taxfreeAmount, int vanCompanyId) {
        PackageManager manager = getPackageManager();
        // A null launch intent means the card app is not installed, so the user is offered its
        // store page and no start log is sent.
        Intent i = manager.getLaunchIntentForPackage("kr.co.nicevan.apppos");
        if (i == null) {
            showInstallAppDialog("kr.co.nicevan.apppos", "NICE");
        }
        else {
            //주문 결제 시작 기록
            //결제 요청 정보를 구성하여 즉시 Server 에 결제 시작 기록 함
            String typeCategory = "";
            // The category sent to the server depends on the id; for example, 8 sends
            // van_nice_pos.
            switch (vanCompanyId) {
                case 6:
                    typeCategory = "van_nice_net";
                    break;
                case 8:
                    typeCategory = "van_nice_pos";
                    break;
                case 10:
                    typeCategory = "van_nice_melneren";
                    break;
                default:
                    typeCategory = "infradriverapp.melneren.shopuser.mobileapp";
                    break;
            }

            startCardPayLog(payAmount, taxfreeAmount, typeCategory, vanCompanyId);
        }
    }

    /**
     * Same shape as payWithNice, with a fixed category and van id 3.
     */
    public final void payWithKicc(int payAmount, int taxfreeAmount) {
        PackageManager manager = getPackageManager();
        Intent i = manager.getLaunchIntentForPackage("kr.co.kicc.ecm");
        if (i == null) {
            showInstallAppDialog("kr.co.kicc.ecm", "KICC");
        }
        else {
            //주문 결제 시작 기록
            //결제 요청 정보를 구성하여 즉시 Server 에 결제 시작 기록 함
            startCardPayLog(payAmount, taxfreeAmount, "van_kicc", 3);
        }
    }

    /**
     * Looks up the app through the current activity's package manager; otherwise it works like
     * payWithKicc, with van id 7.
     */
    public final void payWithKis(int payAmount, int taxfreeAmount) {
        PackageManager manager = getAppCore().getAppCurrentActivity().getPackageManager();
        Intent i = manager.getLaunchIntentForPackage("kr.co.kisvan.mobile.konpay");
        if (i == null) {
            showInstallAppDialog("kr.co.kisvan.mobile.konpay", "KIS");
        }
        else {
            //주문 결제 시작 기록
            //결제 요청 정보를 구성하여 즉시 Server 에 결제 시작 기록 함
            startCardPayLog(payAmount, taxfreeAmount, "van_kis", 7);
        }
    }

    /**
     * Same shape as payWithKicc, with category smartro and van id 9.
     */
    public final void payWithSmartro(int payAmount, int taxfreeAmount) {
        PackageManager manager = getPackageManager();
        Intent i = manager.getLaunchIntentForPackage("com.smartro.secapps.freepay");
        if (i == null) {
            showInstallAppDialog("com.smartro.secapps.freepay", "FreePay");
        }
        else {
            //주문 결제 시작 기록
            //결제 요청 정보를 구성하여 즉시 Server 에 결제 시작 기록 함
            startCardPayLog(payAmount, taxfreeAmount, "smartro", 9);
        }
    }

    public final void showInstallAppDialog(final String packageName, String appName) {
        // appName fills the placeholder in the failure text. The OK callback opens a market
        // details URI for packageName.
        String msg = String.format(getString(R.string.failed_card_open_app), appName);
        showMessageBox(getString(R.string.alert),
                msg,
                getString(R.string.cancel),
                getString(R.string.install), new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + packageName));
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelClickListener() {

                    }

                    @Override
                    public void onCenterClickListener() {

                    }
                });
    }

    /**
     * Builds the request record and posts the start log, storing the given van id so that
     * onPayStartLogSet passes the same id to CardPayResultActivity.
     */
    public final void startCardPayLog(int payAmount, int taxfreeAmount, String typeCategory, int vanCompanyId) {
        // A zero amount sends nothing and shows no message.
        if (payAmount > 0) {
            //결제 요청 정보를 구성하여 즉시 Server 에 결제 시작 기록 함
            displayLoading(true);
            //결제시작로그지점
            if (!super.isWaitHttpRes()) {
                // Reached only when no request is pending. A repeated tap while one is pending
                // sends nothing, though the loading view above is still shown.
                super.setWaitHttpRes(true);
                requestInfo = new ObjOrderCardPayRequestInfo();

                requestInfo.req_nid = 0;
                requestInfo.order_id = 0;
                requestInfo.pay_type_cd = 1;
                requestInfo.pay_amount = payAmount;
                requestInfo.taxfree_cost = taxfreeAmount;
                // Uses the field payAmount, which holds the same value dispatchCardPay passed in.
                // For example, 60000 with an option chosen sends that option's key, while 40000
                // sends 0 even if an option was picked earlier.
                requestInfo.installment = (this.payAmount >= 50000 && selectedInstallment != null) ? selectedInstallment.key : 0;
                requestInfo.type_category = typeCategory;

                // 결제 로그 정보 요청 json
                this.vanCompanyId = vanCompanyId;
                String orderId = "order_id=0";
                String productCost = "product_cost=" + requestInfo.pay_amount;
                String productPayRemainAmount = "product_pay_remain_amount=" + requestInfo.pay_amount;
                String customerTelNum = "customer_tel_num=";
                String customerEmail = "customer_email=";
                String payTypeCd = "pay_type_cd=" + requestInfo.pay_type_cd;
                String payAmountTxt = "pay_amount=" + requestInfo.pay_amount;
                String taxfreeCost = "taxfree_cost=" + requestInfo.taxfree_cost;
                String installment = "installment=" + requestInfo.installment;
                String payTypeCategory = "pay_type_category=" + requestInfo.type_category;

                String[] reqData = {orderId, productCost, productPayRemainAmount, customerTelNum, customerEmail, payTypeCd,
                        payAmountTxt, taxfreeCost, installment, payTypeCategory};
                // Sent with no handler; the reply reaches onPayStartLogSet through
                // handleProtocolResponse.
                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_CARD_PAY_START_LOG_SET, null, reqData, null, false, null);
            }
        }
    }

    /**
     * The reply overloads ret_cd: 0 shows the server's message, and any other value is the new
     * log's req_nid, with ret_val as its oid.
     */
    public final void onPayStartLogSet() {
        super.setWaitHttpRes(false);
        displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult != null) {
            if (getAppCore().getAppDoc().mProcedureResult.ret_cd == 0) {
                showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }
            else {
                //유효한 결제 로그 ID 를 가져옴
                long reqNid = getAppCore().getAppDoc().mProcedureResult.ret_cd;
                //그리고 oid를 가져옴
                long oid = getAppCore().getAppDoc().mProcedureResult.ret_val;

                // AppDoc now holds the same object as requestInfo, so the req_nid and oid set
                // below also appear through this activity's field.
                getAppCore().getAppDoc().mOrderCardPayRequestInfo = requestInfo;
                getAppCore().getAppDoc().mOrderCardPayRequestInfo.req_nid = reqNid;
                getAppCore().getAppDoc().mOrderCardPayRequestInfo.oid = oid;
                getAppCore().getAppDoc().mOrderCardPayCancelInfo = null;

                Intent intent = new Intent(this, CardPayResultActivity.class);
                intent.putExtra(getString(R.string.key_boolean), false);
                intent.putExtra(getString(R.string.key_id), vanCompanyId);//벤사 번호
                intent.putExtra(getString(R.string.key_installment), requestInfo.installment);//할부개월수
                startActivity(intent);
            }
        }
        // Cleared after every reply, so a later reader such as ResultHandler does not see this
        // response.
        getAppCore().getAppDoc().mProcedureResult = null;
    }

    /**
     * Builds a list dialog of installment options on the current activity.
     */
    public final void showInstallmentDialog() {
        String title = getString(R.string.text_installment);
        // The options come from AppDoc's installment list, and the picked row id is used as the
        // index back into that same list.
        List<ObjKeyStringPair> listItem = getAppCore().getAppDoc().mDlgSelListCardPayInstallment.getList();

        LayoutInflater layoutInflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());

        View view = layoutInflater.inflate(R.layout.layout_listview, null);

        ListView lvwList = (ListView)view.findViewById(R.id.lvw_item);
        lvwList.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), listItem));

        lvwList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != installmentDialog) {
                    if (installmentDialog.isShowing()) {
                        installmentDialog.dismiss();
                    }
                    installmentDialog = null;
                }
                // The adapter's row id, not the click position, is the index; -1 shows an error
                // instead of a selection.
                int selectedRow = (int)id;
                if (-1 != selectedRow) {
                    selectedInstallment = getAppCore().getAppDoc().mDlgSelListCardPayInstallment.getObject(selectedRow);
                    // The text is updated only while the current activity exists and is not
                    // finishing.
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != getAppCore() && null != getAppCore().getAppCurrentActivity() && !getAppCore().getAppCurrentActivity().isFinishing()) {
                                if (null != selectedInstallment && null != installmentText) {
                                    installmentText.setText(selectedInstallment.value);
                                }
                            }
                        }
                    });
                }
                else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // The list view becomes the dialog body, OK only drops the reference, and a null return
        // from createMessageBox shows nothing.
        this.installmentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                installmentDialog = null;
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        }, view);
        if (null != installmentDialog) {
            installmentDialog.show();
        }
    }

}
