/*
 * Shows a shop agreement loaded from the server and, when opened with the sign flag, lets the user
 * send consent. onCreate sets up the toolbar and requests the agreement at once. The reply arrives
 * later as a WEB_RECV_JSON controller event, and onJsonResponse then fills the text views from the
 * static ShopAgreement.result. With KEY_SIGN set, the ok button posts the consent, and a save
 * reply whose ret_cd is 1 returns RESULT_OK and closes the screen.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ShopAgreement;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class ContractActivity extends BaseActivity implements View.OnClickListener {

    private void initToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView tvw = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tvw.setText("가맹점 직영 계약서");

            toolbar.findViewById(R.id.toolbar_btn_back).setOnClickListener(this);

            AppCompatImageView btnBack = findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, btnBack, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * @see BaseActivity#onRecvControllerEvent(IAppNotify.APP_NOTIFY, Object)
     */
    @Override
    public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY what, Object obj) {

        // Each of the three guards, no app core, app exiting and activity hidden, passes the event
        // to the base class without touching the views.
        if (null == getAppCore()) {
            super.onRecvControllerEvent(what, obj);
            return;
        }

        // Application 이 Exit 을 시도 하고 있다면 Event 를 무시한다.
        if (getAppCore().isAppExit()) {
            super.onRecvControllerEvent(what, obj);
            return;
        }

        if (!isActivityVisible()) {
            super.onRecvControllerEvent(what, obj);
            return;
        }

        // Only JSON responses are handled here; every other event is left to the base class.
        switch (what) {
            case WEB_RECV_JSON:   // JSON 데이터 Response 처리
                onJsonResponse(what, obj);
                break;

            default:
                super.onRecvControllerEvent(what, obj);
                break;
        }
    }

    private void onJsonResponse(IAppNotify.APP_NOTIFY what, Object obj) {

        // A null obj is ignored. Otherwise obj must be a ProtocolHttpRest for the cast below to
        // succeed.
        if (null == obj) {
            return;
        }

        ProtocolHttpRest ret = (ProtocolHttpRest) obj;
        switch (ret.getProcName()) {

            //가맹점 직영계약서 정보 조회
            case CONTRACT_AGREEMENT_LOAD: {
                // The data comes from the static ShopAgreement.result, not from obj. A null result
                // leaves every view as the layout set it.
                ShopAgreement data = ShopAgreement.result;
                if (null == data) {
                    break;
                }

                //계약일
                ((TextView) findViewById(R.id.contract_date)).setText(data.contract_date);
                //대리점명
                ((TextView) findViewById(R.id.biz_name)).setText(data.biz_name);
                //대표자명
                ((TextView) findViewById(R.id.biz_ceo_name)).setText(data.biz_ceo_name);
                //사업자번호
                ((TextView) findViewById(R.id.biz_num)).setText(data.biz_num);
                //전화번호
                ((TextView) findViewById(R.id.tel_num)).setText(data.tel_num);
                //사업장
                ((TextView) findViewById(R.id.biz_addr)).setText(data.biz_addr);
                //이메일
                ((TextView) findViewById(R.id.biz_email)).setText(data.biz_email);

                //날짜 등록
                String[] temp = TsUtil.getNotNullString(data.contract_date).split("-");
                // contract_date split by "-" into at least three parts, e.g. "Y-M-D", gives
                // "Y년 M월 D일"; fewer parts, as an empty date, are shown as they came. "%1s" is a
                // minimum width of 1, not an argument index.
                String date = temp.length < 3 ? TsUtil.getNotNullString(data.contract_date)
                        : String.format("%1s년 %2s월 %3s일", temp[0], temp[1], temp[2]);
                ((TextView) findViewById(R.id.contractDate2)).setText(date);

                //계약서 내용..
                String html = String.format(getResources().getString(R.string.contractContent), data.biz_name);
                // The contractContent resource is a format string whose argument is biz_name. The
                // result is parsed as HTML so its markup shows as styled spans.
                Spanned res = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
                ((TextView) findViewById(R.id.contractContent)).setText(res, TextView.BufferType.SPANNABLE);
                break;
            }

            //가맹점 직영계약서 동의 저장
            case CONTRACT_AGREEMENT_SAVE: {

                // The save reply is judged by the shared procedure result: a ret_cd of 1 ends the
                // screen with RESULT_OK. Any other code keeps the screen open with no message.
                if (getAppCore().getAppDoc().mProcedureResult.ret_cd == 1) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            }

        }

    }

    /**
     * 인텐트 생성
     *
     * @param context
     * @return
     */
    public static Intent getIntentForContractSign(Context context) {
        // Builds the intent for the signing flow. Without this extra, onCreate leaves the consent
        // views visible and gives the ok button no listener.
        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra(KEY_SIGN, true);
        return intent;
    }

    private static  final String KEY_SIGN = "KEY_SIGN";


    /**
     * 계약서 정보 요청
     */
    public void requestAgreementInfo() {
        // Requests the agreement with no arguments. The reply returns through
        // onRecvControllerEvent and fills the views in onJsonResponse.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.CONTRACT_AGREEMENT_LOAD, null, null, null, false, null);
    }


    /**
     * 계약서 동의 서버 전송
     */
    public void postAgreement() {
        // Sends the consent with no arguments. The reply is handled by the CONTRACT_AGREEMENT_SAVE
        // case.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.CONTRACT_AGREEMENT_SAVE, null, null, null, false, null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contract);

        initToolbar();
        // The request is sent before the sign flag is read. The reply arrives asynchronously, so
        // view visibility set below is already in place when it lands.
        requestAgreementInfo();

        Intent i = getIntent();
        // Defaults to false, so an intent built without getIntentForContractSign opens the screen
        // read-only.
        boolean needSign = i.getBooleanExtra(KEY_SIGN, false);
        if (needSign) {
            // In the signing flow the checkbox and the second date view are hidden, and only then
            // does the ok button get a click listener.
            findViewById(R.id.cbAgreement).setVisibility(View.GONE);
            findViewById(R.id.contractDate2).setVisibility(View.GONE);

            //동의하기 버튼 리스너 등록
            findViewById(R.id.btn_ok).setOnClickListener(this);
        }

    }

    /**
     * View.OnClickListener 함수
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // btn_close and the toolbar back button both go back, and btn_ok posts the consent.
        switch (v.getId()) {
            //직영계약 동의
            case R.id.btn_ok:
                postAgreement();
                break;

            case R.id.btn_close:
                onBackPressed();
                break;

            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
        }
    }
}
