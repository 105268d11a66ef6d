/*
 * Collects card details for a card charge whose amount is fixed by the launching intent, checks
 * them, and sends them to the server in two steps. Tapping OK fills requestData and posts it as a
 * JSON save request; the save reply reaches onProcedureResult, which stores the returned id in
 * requestData.nid and sends the actual card-pay request as a form-encoded byte body. That second
 * reply is read from the shared app document in onCardPayResult. requestData must survive between
 * the two replies, and the single dialog field lets only one picker be open at a time.
 */
package melneren.shopuser.mobileapp.ui.point;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import java.io.UnsupportedEncodingException;
import java.util.List;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjKeyObjectPair;
import melneren.shopuser.mobileapp.object.ObjKeyStringPair;
import melneren.shopuser.mobileapp.object.ObjPgCardPayRequestKicc;
import melneren.shopuser.mobileapp.object.ObjPgCardPayResultKicc;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsMoneyInputWatcher;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyObjectPairAdapter;
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class ChargeByKiccActivity extends BaseActivity implements View.OnClickListener
{
    public static final String TAG = ChargeByDanalActivity.class.getSimpleName();
    public EditText userNameInput = null;
    public EditText amountInput = null;

    public TextView cardCodeView = null;
    public EditText cardNoInput = null;
    public EditText expireMonthInput = null;
    public EditText expireYearInput = null;
    public TextView userTypeView = null;
    public EditText passwordInput = null;
    public EditText authValueInput = null;

    /**
     * Card company picked in the card picker; null until a row is chosen, and
     * fillRequestAndValidate then sends "-1", which the validation rejects.
     */
    public ObjKeyObjectPair selectedCard = null;
    /**
     * Card user type picked in the user-type picker; its key becomes req_user_type, or an empty
     * string when nothing was picked, which no check rejects.
     */
    public ObjKeyStringPair selectedUserType = null;

    /**
     * Shared by both pickers: while non-null, neither picker opens again. It is set back to null
     * when a row is picked or OK is pressed.
     */
    public CustomDialog dialog = null;

    /**
     * Kept across the save round trip because onProcedureResult writes nid into it and reads the
     * agency and transaction codes from it for the second request.
     */
    public ObjPgCardPayRequestKicc requestData = null;

    /**
     * Replaces the default action bar content with the layout's own title and back button. The
     * back button routes through onClick, which finishes the screen.
     */
    private void initToolbar()
    {
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if(null != actionBar){
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_charge_cash_point_card_request);
            LinearLayout button = (LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back);
            button.setOnClickListener(this);

            // Back button Icon color setting.
            AppCompatImageView imageView = (AppCompatImageView) findViewById(R.id.view_btn_back);
            // Tints the back icon to match the skin held in the app document.
            ProjectColor.setButtonTint(this, imageView, getAppCore().getAppDoc().mSkin);
        }
    }

    private void bindViews()
    {
        userNameInput = (EditText) findViewById(R.id.edt_req_user_nm);
        amountInput = (EditText) findViewById(R.id.edt_req_product_amt);

        cardCodeView = (TextView) findViewById(R.id.tvw_req_card_cd);
        cardNoInput = (EditText) findViewById(R.id.edt_req_card_no);
        expireMonthInput = (EditText) findViewById(R.id.edt_req_expire_mm);
        expireYearInput = (EditText) findViewById(R.id.edt_req_expire_yy);
        userTypeView = (TextView) findViewById(R.id.tvw_req_user_type);
        passwordInput = (EditText) findViewById(R.id.edt_req_password);
        authValueInput = (EditText) findViewById(R.id.edt_req_auth_value);

        cardCodeView.setOnClickListener(this);
        userTypeView.setOnClickListener(this);

        {
            View button = (View) findViewById(R.id.btn_close);
            button.setOnClickListener(this);

            button = (View) findViewById(R.id.btn_ok);
            button.setOnClickListener(this);
        }

        // The amount cannot be edited; it comes only from the "PAYMENT AMOUNT" extra. Commas are
        // stripped from it when the request is filled.
        amountInput.setEnabled(false);
        amountInput.addTextChangedListener(new TsMoneyInputWatcher(amountInput));
        // The extra key must match the one written in getStartIntent, or the field stays empty and
        // validation rejects the amount.
        amountInput.setText(getIntent().getStringExtra("PAYMENT AMOUNT"));
        userNameInput.setText(getAppCore().getAppDoc().mLoginInfoHttp.shop_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_cash_point_card_request_kicc);
        // If the app state check fails, the screen exits before any views are bound, so no
        // listener can run against null fields.
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        initToolbar();

        bindViews();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The same check runs again on every return to the foreground.
        if(!checkAppLife()) {
            checkAppErrorExit();
        }
    }

    /**
     * paymentAmount may contain commas. For example, "10,000" ends up parsed as 10000 during
     * validation.
     */
    public static Intent getStartIntent(Context context, String paymentAmount)
    {
        Intent intent = new Intent(context, ChargeByKiccActivity.class);
        intent.putExtra("PAYMENT AMOUNT", paymentAmount);
        return intent;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                finish();
                break;

            case R.id.btn_ok:
                submitRequest();
                break;

            case R.id.tvw_req_card_cd:
                showCardCodeDialog();
                break;
            case R.id.tvw_req_user_type:
                showUserTypeDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY eventType, Object arg)
    {
        // When the core is missing or exiting, or this screen is not visible, every event goes
        // straight to the base class and no result is handled here.
        if(null == getAppCore() || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(eventType, arg);
            return;
        }

        switch (eventType)
        {
            case WEB_RECV_JSON:
                handleJsonResult(arg);
                break;
            default:
                super.onRecvControllerEvent(eventType, arg);
                break;
        }
    }

    /**
     * Routes a JSON reply by procedure name: the save reply goes to onProcedureResult and the
     * card-pay reply goes to onCardPayResult. A null argument is ignored.
     */
    private void handleJsonResult(Object arg)
    {
        if(null == arg) return;
        ProtocolHttpRest httpResult =((ProtocolHttpRest) arg);
        switch(httpResult.getProcName())
        {
            case PG_CARDPAY_REQUEST_KICC_OBJ_SVAE:
            {
                onProcedureResult();
                break;
            }
            case PG_CARDPAY_REQUEST_KICC:
            {
                onCardPayResult();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Turns off waiting and the spinner first, so they are cleared even when no result was stored.
     * A ret_cd of "0000" shows the success message, and the stored result is cleared and the
     * screen closed only when the user presses OK. Any other code shows the server's ret_msg and
     * clears the result at once, leaving the form open for another try.
     */
    public final void onCardPayResult()
    {
        setWaitHttpRes(false);
        displayLoading(false);

        ObjPgCardPayResultKicc cardPayResult = getAppCore().getAppDoc().mPgCardPayResult;
        if(null != cardPayResult)
        {
            if(cardPayResult.ret_cd.equals("0000"))
            {
                showMessageBox(getString(R.string.success_pg_card_pay_reuqest_kicc), new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        getAppCore().getAppDoc().mPgCardPayResult = null;
                        finish();
                    }

                    @Override
                    public void onCancelClickListener() {

                    }

                    @Override
                    public void onCenterClickListener() {

                    }
                });
            }
            else
            {
                showMessageBox(cardPayResult.ret_msg);
                getAppCore().getAppDoc().mPgCardPayResult = null;
            }
        }
    }

    /**
     * A positive ret_cd means the save succeeded, and ret_val is taken as the new record id. Only
     * an id above zero starts the second request, which turns waiting and the spinner back on. Any
     * ret_msg is shown through the current activity whether or not the save succeeded. The stored
     * result is always cleared at the end so a later reply cannot reuse it.
     */
    public final void onProcedureResult()
    {
        setWaitHttpRes(false);
        displayLoading(false);

        if(null != getAppCore().getAppDoc().mProcedureResult)
        {
            if(getAppCore().getAppDoc().mProcedureResult.ret_cd > 0)
            {
                requestData.nid = getAppCore().getAppDoc().mProcedureResult.ret_val;
                if(0 < requestData.nid)
                {
                    sendCardPayRequest(getAppCore().getAppDoc().getLoginKey(), requestData.nid, requestData.req_agency_cd, requestData.req_tr_cd);
                }
            }
            if(!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg))
            {
                getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }
        }
        getAppCore().getAppDoc().mProcedureResult = null;
    }

    /**
     * Builds a body such as key=abc&rid=57&acd=3&tcd=00101000 from the login key, the saved id,
     * the agency code and the transaction code. It sends the body as UTF-8 bytes; UTF-8 is always
     * available, so the catch is not expected to run.
     */
    public final void sendCardPayRequest(String key, long rid, int acd, String tcd)
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("key=" + key).append("&rid=" + rid).append("&acd=" + acd).append("&tcd=" + tcd);

        try {
            setWaitHttpRes(true);
            displayLoading(true);

            byte[] byt = stringBuilder.toString().getBytes("UTF-8");
            getAppCore().onRequestByteData(ProtocolHttpRest.HTTP.PG_CARDPAY_REQUEST_KICC, null, byt, false, null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same request object is reused for every attempt, and initObj resets it before each fill.
     */
    public final void submitRequest()
    {
        if(null == requestData)
            requestData = new ObjPgCardPayRequestKicc();

        if(null == requestData) return;

        requestData.initObj();

        // The agency code comes from the shop's operating state in the app document, not from this
        // form.
        String errMsg = fillRequestAndValidate(getAppCore().getAppDoc().mOperatingState.shop_card_charge_agency_cd, requestData);
        // A non-empty message stops the submit before any network call or spinner.
        if(null != errMsg && 0 < errMsg.length())
        {
            showMessageBox(errMsg);
            return;
        }

        setWaitHttpRes(true);
        displayLoading(true);

        // Each entry is a name=value string. String concatenation turns a null field into the text
        // "null".
        String[] items = {
                "reg_user_type_cd=" + requestData.reg_user_type_cd,
                "reg_user_id=" + requestData.reg_user_id,
                "req_agency_cd=" + requestData.req_agency_cd,
                "req_tr_cd=" + requestData.req_tr_cd,

                "req_order_no=" + requestData.req_order_no,
                "req_product_nm=" + requestData.req_product_nm,
                "req_product_amt=" + requestData.req_product_amt,
                "req_card_amt=" + requestData.req_card_amt,

                "req_noint=" + requestData.req_noint,
                "req_card_cd=" + requestData.req_card_cd,
                "req_card_no=" + requestData.req_card_no,
                "req_expire_date=" + requestData.req_expire_date,
                "req_install_period=" + requestData.req_install_period,
                "req_password=" + requestData.req_password,
                "req_auth_value=" + requestData.req_auth_value,

                "req_user_type=" + requestData.req_user_type,
                "req_memb_user_no=" + requestData.req_memb_user_no,
                "req_user_id=" + requestData.req_user_id,
                "req_user_nm=" + requestData.req_user_nm,
                "req_user_email=" + requestData.req_user_email,
                "req_user_phone1=" + requestData.req_user_phone1,

                "req_mgr_txtype=" + requestData.req_mgr_txtype,
                "req_org_cno=" + requestData.req_org_cno,
                "req_mgr_amt=" + requestData.req_mgr_amt,
                "req_mgr_msg=" + requestData.req_mgr_msg
        };
        // The reply arrives as WEB_RECV_JSON under this procedure name and is handled by
        // onProcedureResult.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.PG_CARDPAY_REQUEST_KICC_OBJ_SVAE, null, items, null, false, null);
    }

    /**
     * Fills every request field from the form and fixed values, then runs the checks in order and
     * returns the message for the first failure. It returns null when all checks pass.
     */
    public final String fillRequestAndValidate(int cardChargedAgencyCd, ObjPgCardPayRequestKicc data)
    {
        data.reg_user_type_cd = 2;
        data.reg_user_id = getAppCore().getAppDoc().mLoginInfoHttp.shop_key;
        data.req_agency_cd = cardChargedAgencyCd;
        data.req_tr_cd = "00101000";

        // Commas are removed, so "12,000" becomes "12000". The card amount is set to the same
        // value as the product amount.
        data.req_product_amt = amountInput.getText().toString().replace(",", "");
        data.req_card_amt = amountInput.getText().toString().replace(",", "");
        data.req_noint = "00";
        // "-1" marks that no card company was picked; the check further down looks for this value.
        data.req_card_cd = null == selectedCard ? "-1" : selectedCard.obj.toString();

        // Dashes are removed, so "1234-5678-9012-3456" becomes 16 digits and passes the
        // 14-character minimum.
        data.req_card_no = cardNoInput.getText().toString().replace("-", "").trim();

        String expireYear = expireYearInput.getText().toString().trim();
        String expireMonth = expireMonthInput.getText().toString().trim();
        // Year comes first, then month. Year "27" and month "05" give "2705", which passes the
        // four-character check, while a one-digit month such as "5" gives "275" and fails it.
        data.req_expire_date = String.format("%s%s", expireYear, expireMonth);

        data.req_install_period = "00";
        data.req_password = passwordInput.getText().toString().trim();
        data.req_auth_value = authValueInput.getText().toString().trim();

        data.req_user_type = null == selectedUserType ? "" : "" + selectedUserType.key;

        data.req_mgr_txtype = "";
        data.req_org_cno = "";
        data.req_mgr_amt = "";
        data.req_mgr_msg = "";

        // A value that cannot be parsed, including one beyond int range, leaves the amount at 0,
        // so the minimum check below rejects it.
        int req_card_amt = 0;
        try
        {
            req_card_amt = Integer.parseInt(data.req_card_amt);
        }
        catch (NumberFormatException ex)
        {
            Log.e(TAG, "setDlgControlData: ", ex);
        }

        // Amounts below 1000 are rejected; 1000 itself passes.
        if(1000 > req_card_amt)
        {
            return "올바른 결제 금액을 입력 해 주십시오";
        }
        if(data.req_card_cd.equals("-1"))
        {
            return "카드사를 선택 해 주십시오";
        }
        if(14 > data.req_card_no.length())
        {
            return "올바른 카드번호를 입력 해 주십시오";
        }
        if(4 != data.req_expire_date.length())
        {
            return "카드의 유효일자를 입력 해 주십시오";
        }
        // At least two characters are required; longer input is sent as typed.
        if(2 > data.req_password.length())
        {
            return "비밀번호 앞 2자리를 입력 해 주십시오";
        }
        // At least six characters are required for the authentication value.
        if(6 > data.req_auth_value.length())
        {
            return "인증번호 값을 입력 해 주십시오";
        }

        return null;
    }

    /**
     * Opens only when no picker dialog is showing. It lists the card types held in the app
     * document inside a list view placed in a message box.
     */
    public final void showCardCodeDialog()
    {
        if(null == dialog) {
            String title = getString(R.string.text_card_kicc_card_cd);
            List<ObjKeyObjectPair> objList = getAppCore().getAppDoc().mDlgSelListCardTypeCd.getList();

            View viewContent = LayoutInflater.from(this).inflate(R.layout.layout_listview, null, false);
            ListView listView = (ListView)viewContent.findViewById(R.id.lvw_item);
            listView.setAdapter(new DlgKeyObjectPairAdapter(this, objList));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                    // The dialog is dismissed and the field cleared before the pick is read, so
                    // the other picker can open afterwards.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }

                    // The adapter's row id is used as the lookup value into the card-type list. A
                    // row id of -1 shows the selection-failed message and keeps the previous
                    // choice.
                    if(-1 != (int)l)
                    {
                        selectedCard = getAppCore().getAppDoc().mDlgSelListCardTypeCd.getObject((int)l);
                        cardCodeView.setText(selectedCard.value);
                    }
                    else
                    {
                        showMessageBox(getString(R.string.failed_sel_item));
                    }
                }
            });

            // If createMessageBox returns null, nothing is shown and the field stays null, so a
            // later tap can try again.
            dialog = createMessageBox(title, "", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    // Closing with OK only clears the field; any earlier selection is kept.
                    dialog = null;
                }

                @Override
                public void onCancelClickListener() {

                }

                @Override
                public void onCenterClickListener() {

                }
            }, viewContent);
            if(null != dialog)
                dialog.show();
        }
    }

    /**
     * Works the same way as showCardCodeDialog but lists card user types, and the pick fills
     * selectedUserType and its label.
     */
    public final void showUserTypeDialog()
    {
        if(null == dialog) {
            String title = getString(R.string.text_card_kicc_user_type);
            List<ObjKeyStringPair> objList = getAppCore().getAppDoc().mDlgSelListCardUserType.getList();

            View viewContent = LayoutInflater.from(this).inflate(R.layout.layout_listview, null, false);
            ListView listView = (ListView)viewContent.findViewById(R.id.lvw_item);
            listView.setAdapter(new DlgKeyStringPairAdapter(this, objList));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }

                    // A row id of -1 shows the selection-failed message; any other row id is
                    // looked up in the user-type list.
                    if(-1 != (int)l)
                    {
                        selectedUserType = getAppCore().getAppDoc().mDlgSelListCardUserType.getObject((int)l);
                        userTypeView.setText(selectedUserType.value);
                    }
                    else
                    {
                        showMessageBox(getString(R.string.failed_sel_item));
                    }
                }
            });

            // The OK button only resets the shared dialog field, so either picker can open again.
            dialog = createMessageBox(title, "", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    dialog = null;
                }

                @Override
                public void onCancelClickListener() {

                }

                @Override
                public void onCenterClickListener() {

                }
            }, viewContent);
            if(null != dialog)
                dialog.show();
        }
    }
}
