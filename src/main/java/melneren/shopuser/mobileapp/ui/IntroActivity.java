/*
 * Runs the shop-user sign-in screen. It starts with permission and battery-optimisation checks,
 * then goes through server address lookup, version check, login, terms agreement, an optional
 * second identity check and company selection, and finally opens the next activity. Each step
 * sends a request through AppCore and continues when the reply arrives. Replies come either in a
 * dedicated Handler (web address, terms agreement, update download) or in onRecvControllerEvent,
 * which dispatches by procedure name in handleProtocolResponse. Results are read from fields of
 * AppCore's document object such as mProgramInfo, mLoginInfoHttp, mTermsList and mCompanyList. The
 * steps depend on that order: login sends the fcmToken fetched earlier, and every step after login
 * reads mLoginInfoHttp.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import kotlin.Unit;

import melneren.companyuser.mobileapp.object.IdentityVerificationInfo;
import melneren.companyuser.mobileapp.object.IdentityVerificationRequestData;
import melneren.companyuser.mobileapp.object.IdentityVerificationResult;
import melneren.companyuser.mobileapp.object.IdentityVerificationResultRequestData;
import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.appmain.AppDefine;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.custom.IdVerifyDialog;
import melneren.shopuser.mobileapp.custom.IdVerifyMvnoSelectDialog;
import melneren.shopuser.mobileapp.custom.SMSCertificationDialog;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.event.IAppNotify.APP_NOTIFY;
import melneren.shopuser.mobileapp.event.IdentityVerificationChannel;
import melneren.shopuser.mobileapp.manager.UpdateManager;
import melneren.shopuser.mobileapp.object.ObjCompanyList;
import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjProcedureResult;
import melneren.shopuser.mobileapp.object.ObjTermsList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest.HTTP;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.adapter.DlgCompanyAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

/**
 * 가맹점 사용자 로그인 화면
 */

public class IntroActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to sendEmptyMessageDelayed, which takes milliseconds, so the hand-off to the next
     * screen waits 1.2 seconds.
     */
    public static final int DELAY_SEC_GO_NEXT_SCREEN = 1200;

    /**
     * Message codes for nextScreenHandler: a message's what is a constant's ordinal, and
     * fromOrdinal maps it back by array index, so a what outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public enum HANDLER_REQUEST_WHAT {

        CHECK_MEMBER_TERM_AGREE,
        GO_NEXT_SCREEN;

        /**
         * values() returns a new array on each call, so it is cached once here rather than copied
         * for every incoming message.
         */
        public static HANDLER_REQUEST_WHAT[] allValues = values();
        public static HANDLER_REQUEST_WHAT fromOrdinal(int n) {
            return allValues[n];
        }
    }


    ImageView logoView = null;
    EditText idInput = null;
    EditText pwInput = null;
    CheckBox saveIdCheck = null;
    /**
     * Dialog on screen during the terms and company-selection steps; showTermsDialog dismisses any
     * previous one before replacing it, and the button callbacks reset it to null.
     */
    CustomDialog currentDialog = null;
    /**
     * Counts COMPANY_LIST replies with no list; it is never reset, so handleCompanyList exits the
     * app on the third such reply over the life of this activity.
     */
    int companyListRetryCount = 0;

    /**
     * Push token sent with the login request; requestApplicationInfo fills it, and leaves it empty
     * when the token task fails.
     */
    private String fcmToken = "";
    /**
     * Identity verification channel last chosen or returned from; the retry button in
     * handleIdentityResultInfo queries the result on this channel again.
     */
    private IdentityVerificationChannel verificationChannel = null;

    /**
     * Recomputed by checkBatteryWhiteList and onActivityResult; it stays true below API 23, where
     * there is no battery-optimisation query.
     */
    private boolean isBatteryIgnored = true;

    /**
     * Sent as brand_code in APPLICATION_INFO_GET; empty unless some other code assigns this public
     * field first.
     */
    public String brandCode = "";

    // 약관 큐
    Queue<ObjTermsList.Item> termsQueue = new LinkedList<>();

    /**
     * Host for WEB_ADDRESS_GET. After one failure it is switched to the backup address and never
     * set back, so later lookups from this activity also go to the backup.
     */
    String webAddress = AppDefine.serverAddress("https://app.primary.example/");

    // 웹서버 응답
    private final Handler webResponseHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        // Receives only the WEB_ADDRESS_GET reply, because requestWebAddress passes this handler
        // explicitly instead of null.
        @Override
        public boolean handleMessage(@NonNull Message message) {

            // what holds an APP_NOTIFY ordinal; values() maps it back, and any other constant
            // falls through the switch with no action.
            IAppNotify.APP_NOTIFY key = IAppNotify.APP_NOTIFY.values()[message.what];

            switch (key) {

                case WEB_RECV_JSON:

                    requestApplicationInfo();
                    break;

                case WEB_RECV_FAIL:

                    // Fail-over: the first failure retries the lookup against the backup address;
                    // a failure while already on the backup ends the flow with the server's
                    // message.
                    if(!webAddress.equals(AppDefine.serverAddress("https://app.backup.example/"))) {

                        webAddress = AppDefine.serverAddress("https://app.backup.example/");

                        requestWebAddress();

                    } else {

                        displayLoading(false);
                        setWaitHttpRes(false);

                        // On failure obj is expected to be the message text, and it is shown as
                        // the dialog body; OK releases AppCore and closes the app.
                        String body_msg = (String) message.obj;

                        showMessageBox(body_msg, new CustomDialogListener() {
                            @Override
                            public void onOkClickListener() {
                                // 앱 종료
                                exitAppAndRelease();
                            }

                            @Override
                            public void onCancelClickListener() {

                            }

                            @Override
                            public void onCenterClickListener() {

                            }
                        }, true);
                    }

                    break;
            }

            // Returning false tells the Looper the message was not consumed by this callback,
            // although it is a plain Handler with no other handleMessage.
            return false;
        }
    });


    /**
     * Created by showSmsCertification; handleSmsCertificationConfirm calls into it, so it must
     * exist before an SMS_CERTIFICATION_CONFIRM_CERTIFICATION reply arrives.
     */
    SMSCertificationDialog smsCertDialog = null;

    /**
     * Dialogs for choosing the verification channel and, for PASS, the carrier; they are kept as
     * fields but only shown from checkEncryptKey and onVerifyChannelSelected.
     */
    IdVerifyDialog idVerifyDialog = null;
    IdVerifyMvnoSelectDialog idVerifyMvnoDialog = null;

    /**
     * Launchers must be registered during construction, before the activity is started, so they
     * are field initialisers. Whatever the result, each launcher records its channel and queries
     * the verification result.
     */
    private ActivityResultLauncher kakaoLauncher  = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        onKakaoResult(result);
    });
    private ActivityResultLauncher naverLauncher  = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        onNaverResult(result);
    });

    public IntroActivity() {
        super();
    }

    /**
     * Sets the layout, fills the inputs, registers with AppCore, and asks for the permissions this
     * SDK level needs before the battery-optimisation check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);

        initViews();

        TextView versionView = findViewById(R.id.tvw_version);
        String versionText = versionView.getText().toString();
        // Prepends the version label to any text already in the view; for example, existing text
        // "X" becomes "ver. 1.49.1" followed by a newline and "X".
        versionView.setText(versionText != null && !versionText.isEmpty() ? "ver. 1.49.1\n" + versionText : "ver. 1.49.1");

        if (getAppCore() != null) {
            getAppCore().setAppActivity(this);
        }

        // The permission list depends on the API level: write storage up to 28, phone state up to
        // 29, notifications from 33. On API 30 to 32 the list is empty.
        ArrayList<String> permissions = new ArrayList<>();
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt <= 28) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (sdkInt <= 29) {
            permissions.add("android.permission.READ_PHONE_STATE");
        }

        if (sdkInt >= 33) {
            permissions.add("android.permission.POST_NOTIFICATIONS");
        }

        // A true result means nothing is left to ask, so the battery check runs now; otherwise it
        // waits for onRequestPermissionsResult with request code 2.
        if (TsUtil.checkRequestPermissions(this, 2, permissions.toArray(new String[0]))) {
            checkBatteryWhiteList(1);
        }
    }

    // 본인인증 앱에서 돌아온 경우 결과 조회
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Uri data = intent.getData();

        // A return from the verification app is recognised by the callback scheme appended in
        // handleIdentityRequestInfo together with an empty host; the result is then queried on the
        // PASS channel.
        if (data != null && data.getScheme() != null
                && data.getScheme().startsWith(getString(R.string.ID_VERIFICATION_SCHEME))
                && TsUtil.isEmptyString(data.getHost())) {
            requestIdentityVerificationResult(IdentityVerificationChannel.PASS);
        }
    }

    /**
     * Views must be looked up before loadSkin and loadSavedLogin, because loadSavedLogin writes
     * into idInput, pwInput and saveIdCheck.
     */
    private void initViews() {

        logoView = findViewById(R.id.ivw_main_logo);

        idInput = findViewById(R.id.edt_intro_id);
        pwInput = findViewById(R.id.edt_intro_pw);

        saveIdCheck = findViewById(R.id.chk_intro_save);

        // 스킨 로드
        loadSkin();

        loadSavedLogin();

        View loginButton = findViewById(R.id.btn_intro_login);
        loginButton.setOnClickListener(this);


        // 전화번호 입력 키보드 next Action 처리
        idInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Next on the ID keyboard moves focus to the password field and consumes the
                // action; any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    pwInput.requestFocus();
                    return true;
                }
                return false;
            }
        });


        // 비밀번호 입력 키보드 done (next 대용) Action 처리
        pwInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Done on the password keyboard starts the same flow as the login button,
                // beginning with the server address lookup.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    requestWebAddress();

                    return true;
                }
                return false;
            }
        });

        tintCheckBox(saveIdCheck);
    }

    /**
     * Only the login button is registered with this listener; it starts the flow at
     * requestWebAddress.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_intro_login) {

            requestWebAddress();
        }
    }


    /**
     * Dispatches JSON replies by procedure name to the next step of the flow; names not listed
     * here are ignored, and a null object is dropped.
     */
    private void handleProtocolResponse(Object obj) {

        if (obj == null) {
            return;
        }

        ProtocolHttpRest protocolHttpRest = (ProtocolHttpRest) obj;

        switch (protocolHttpRest.getProcName()) {

            case APPLICATION_INFO_GET:

                handleApplicationInfo();
                break;

            case SHOPUSER_LOGIN:

                handleLoginResult();
                break;

            case TERMS_LIST:

                handleTermsList();
                break;

            case COMPANY_LIST:

                handleCompanyList();
                break;

            case COMPANY_OBJLOAD:

                goNextScreen();
                break;

            case SMS_CERTIFICATION_CONFIRM_CERTIFICATION:

                handleSmsCertificationConfirm();
                break;

            case IDENTITY_VERIFICATION_REQUEST_INFO_GET:

                handleIdentityRequestInfo();
                break;

            case IDENTITY_VERIFICATION_RESULT_INFO_GET:

                handleIdentityResultInfo();
                break;
        }
    }

    /**
     * @brief 접속할 웹 주소 조회 요청
     */
    private void requestWebAddress() {

        super.onResume();

        // 프로토콜 데이터 생성
        String[] protocol_bodys = new String[] {
                "uak=" + getAppCore().getAppKey(),
                "lts=" + TsUtil.getCurrentTimeStampSecond()
        };

        String host = webAddress;

        // The reply goes to webResponseHandler rather than onRecvControllerEvent, so both success
        // and failure of this lookup are handled there.
        getAppCore().onRequestJsonData(HTTP.WEB_ADDRESS_GET, new String[] { host }, protocol_bodys, null, false, webResponseHandler);
    }

    /**
     * mProgramInfo is the APPLICATION_INFO_GET result. Without it the flow stops with a
     * login-failure box that shows the device phone number in brackets.
     */
    private void handleApplicationInfo() {
        if (getAppCore().getAppDoc().mProgramInfo != null) {
            checkAppVersion();
        } else {
            displayLoading(false);
            showLoginFailure(
                    getString(R.string.failed_login) + " [" + TsUtil.getDevicePhoneNumber(this) + "]"
            );
        }
    }

    /**
     * A missing login result is reported as a network failure; otherwise the flow moves on to the
     * terms list.
     */
    private void handleLoginResult() {

        displayLoading(false);

        if (getAppCore().getAppDoc().mLoginInfoHttp == null) {
            displayLoading(false);
            showLoginFailure(getString(R.string.failed_network_connect));
            return;
        }

        if (getAppCore().getAppDoc().mLoginInfoHttp == null) {
            exitApp();
        } else {
            requestTermsList();
        }
    }

    /**
     * No terms, or an empty list, skips straight to the second-factor check. Otherwise every term
     * is queued in list order and the first is shown; agreeToTerms shows the rest.
     */
    private void handleTermsList() {
        displayLoading(false);
        if (getAppCore().getAppDoc().mTermsList == null || getAppCore().getAppDoc().mTermsList.getList().size() <= 0) {
            checkEncryptKey();
        } else {
            for(int i = 0; i < getAppCore().getAppDoc().mTermsList.getList().size(); i++) {

                ObjTermsList.Item item = getAppCore().getAppDoc().mTermsList.getList().get(i);
                termsQueue.offer(item);
            }

            // poll removes the first term, so with terms A, B and C the queue holds B and C while
            // A is on screen.
            showTermsDialog(termsQueue.poll());
        }
    }

    /**
     * The denial check runs only when both arrays have the same length. If they differ, for
     * example when both are empty after an interrupted request, the flow goes on to the battery
     * check.
     */
    private void handlePermissionResult(String[] permissions, int[] grantResults) {
        if (grantResults.length == permissions.length) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    showMessageBox(getString(R.string.failed_permission_denied), new CustomDialogListener() {
                        @Override
                        public void onOkClickListener() {
                            exitApp();
                        }
                        @Override
                        public void onCancelClickListener() {
                        }

                        @Override
                        public void onCenterClickListener() {

                        }
                    });

                    return;
                }
            }
        }

        checkBatteryWhiteList(1);
    }

    /**
     * Sends the typed ID and password with device details and fcmToken. It is also called from the
     * optional-update cancel button and after a completed identity verification.
     */
    public void requestLogin() {

        String[] protocol_bodys = new String[] {
                "app_version=76",
                "login_id=" + idInput.getText().toString(),
                "login_pw=" + pwInput.getText().toString(),
                "device_name=" + TsUtil.getDevicePhoneModel(),
                "device_unique_id=" + TsUtil.getDeviceUUID(this),
                "fcm_token=" + fcmToken,
                "device_num=" + TsUtil.getDevicePhoneNumber(this)
        };

        getAppCore().onRequestJsonData(HTTP.SHOPUSER_LOGIN, null, protocol_bodys, null, false, null);
    }

    /**
     * Without a network it shows a notice and finishes the activity on OK. Otherwise it fetches
     * the push token asynchronously and sends APPLICATION_INFO_GET only once that task completes.
     */
    private void requestApplicationInfo() {
        if (!TsUtil.isNetworkUse(this)) {
            showMessageBox(getString(R.string.failed_network_not_connect), new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    finish();
                }

                @Override
                public void onCancelClickListener() {
                }

                @Override
                public void onCenterClickListener() {

                }
            });

            return;
        }

        displayLoading(true);

        // The token is read inside the completion callback, so the login request sent later
        // carries it. A failed task leaves an empty token rather than stopping the flow.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    fcmToken = "";
                } else {
                    // Get new Instance ID token
                    fcmToken = task.getResult().getToken();
                }

                displayLoading(true);

                String[] protocol_body_values = new String[] {
                        "brand_code=" + brandCode, // 브랜드 코드
                        "app_version=76"
                };

                getAppCore().onRequestJsonData(HTTP.APPLICATION_INFO_GET, null, protocol_body_values, null, false, null);

            }
        });
    }

    /**
     * Compares the server's app_version with 76, the value sent as app_version. For example, a
     * server value of 80 shows the update dialog, and 76 or lower goes straight to login.
     */
    private void checkAppVersion() {
        if (getAppCore().getAppDoc().mProgramInfo.app_version > 76) {
            displayLoading(false);
            // The update is mandatory unless is_allow_low_version equals 1; for example, 0 makes
            // it mandatory and 1 lets the user skip it.
            showAppUpdateDialog(1 != getAppCore().getAppDoc().mProgramInfo.is_allow_low_version);
        } else {
            requestLogin();
        }
    }

    /**
     * Runs once the second factor passes, or directly when none is needed. It tags analytics and
     * crash reports with the company id, stores or clears the saved credentials, keeps the login
     * key, then goes to company selection or contract signing.
     */
    private void onLoginSuccess() {

        ObjLoginInfoHttp loginInfoHttp = getAppCore().getAppDoc().mLoginInfoHttp;

        if (loginInfoHttp != null && loginInfoHttp.isLogin()) {

            FirebaseAnalytics.getInstance(IntroActivity.this).setUserId(String.valueOf(loginInfoHttp.company_id));
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(loginInfoHttp.company_id));

            SharedPreferences appData = getSharedPreferences("PrefData", MODE_PRIVATE);
            SharedPreferences.Editor prefEditor = appData.edit();

            // With the box unchecked both keys are overwritten with empty strings, so
            // loadSavedLogin fills nothing and leaves the box unchecked on the next launch.
            if (saveIdCheck.isChecked()) {
                prefEditor.putString("ShopUserLoginID", idInput.getText().toString());
                prefEditor.putString("ShopUserLoginPW", pwInput.getText().toString());
            } else {
                prefEditor.putString("ShopUserLoginID", "");
                prefEditor.putString("ShopUserLoginPW", "");
            }

            // commit writes synchronously, so the saved values are on disk before the next screen
            // loads.
            prefEditor.commit();

            // The flow branches on need_dm_agreement: 1 opens the contract screen with request
            // code 703 and continues in onActivityResult, and any other value goes straight to the
            // company list.
            getAppCore().getAppDoc().setLoginKey(loginInfoHttp.login_key);

            // 표준근로계약서 서명 후 로직 적용
            if(loginInfoHttp.need_dm_agreement != 1)
                requestCompanyList();
            else
                startActivityForResult(ContractActivity.getIntentForContractSign(this), 703);

        } else {
            // When isLogin is false, the server's result_msg is shown; showLoginFailure replaces a
            // null message with the default failure text.
            showLoginFailure(getAppCore().getAppDoc().mLoginInfoHttp.result_msg);
        }
    }

    /**
     * A null message falls back to the generic login-failure string, so the box never has an empty
     * body.
     */
    private void showLoginFailure(String msg) {
        String message = msg == null ? getString(R.string.failed_need_login_fail) : msg;

        showMessageBox(getString(R.string.alert), message);
    }

    /**
     * Has no body; the reply is dispatched back to handleCompanyList.
     */
    private void requestCompanyList() {
        getAppCore().onRequestJsonData(HTTP.COMPANY_LIST, null, null, null, false, null);
    }

    /**
     * Empty list: failure. One company: loaded automatically. Several: the user picks from a
     * dialog. A missing list is retried up to the limit, then the app exits.
     */
    private void handleCompanyList() {
        if (getAppCore().getAppDoc().mCompanyList != null) {
            ArrayList<ObjCompanyList.Item> objListArray = getAppCore().getAppDoc().mCompanyList.getList();

            // The document field is cleared after reading, so the null check on the next
            // COMPANY_LIST reply reflects only that reply.
            getAppCore().getAppDoc().mCompanyList = null;

            if (objListArray != null) {

                // An empty list means no company is attached to this login, which is reported as a
                // login failure.
                if (objListArray.size() <= 0) {
                    displayLoading(false);
                    showLoginFailure(getString(R.string.failed_need_login_fail));
                    return;
                } else if (1 == objListArray.size()) {
                    if (objListArray.get(0) != null) {
                        // 리스트 첫번째 항목 자동선택
                        requestCompanyObjLoad();
                    }
                } else {
                    displayLoading(false);

                    String title = getString(R.string.select_user_company);

                    LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
                    View customView = inflater.inflate(R.layout.layout_listview, null);

                    ListView listView = (ListView) customView.findViewById(R.id.lvw_item);
                    listView.setAdapter(new DlgCompanyAdapter(getAppCore().getAppCurrentActivity(), objListArray));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                            // The picker dialog is dismissed before the next request, so it cannot
                            // be tapped again while the company is loading.
                            if (currentDialog.isShowing()) {
                                currentDialog.dismiss();
                                currentDialog = null;
                            }

                            // An item id of -1 is treated as an invalid selection: a message is
                            // shown and the list is requested again. Any other id loads the
                            // company.
                            if (-1 != (int) id) {
                                requestCompanyObjLoad();
                            } else {
                                getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                                requestCompanyList();
                            }
                        }
                    });

                    // The list view goes into the message box as its custom view. Its OK button
                    // abandons selection and exits the app.
                    currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
                        @Override
                        public void onOkClickListener() {
                            currentDialog = null;

                            exitApp();
                        }

                        @Override
                        public void onCancelClickListener() {
                        }

                        @Override
                        public void onCenterClickListener() {

                        }
                    }, customView);

                    if (currentDialog != null) {
                        currentDialog.show();
                    }
                }
            }
        } else {
            // Pre-increment: the first and second missing replies give counts 1 and 2 and retry,
            // and the third reaches 3 and exits.
            if (3 > ++companyListRetryCount) {
                requestCompanyList();
            } else {
                // 소속 정보 조회 3회 실패 시 App 실행 종료
                exitApp();
            }
        }
    }

    /**
     * Has no body; its COMPANY_OBJLOAD reply leads to goNextScreen in handleProtocolResponse.
     */
    private void requestCompanyObjLoad() {

        displayLoading(true);

        getAppCore().onRequestJsonData(HTTP.COMPANY_OBJLOAD, null, null, null, false, null);
    }

    /**
     * Shows the loading indicator; handleTermsList hides it when the reply comes.
     */
    private void requestTermsList() {

        displayLoading(true);
        getAppCore().onRequestJsonData(HTTP.TERMS_LIST, null, null, null, false, null);
    }

    /**
     * Agreement is sent to the server, and a term that fails to send is queued again at the back.
     * A declined optional term is skipped without a request. Either way the next term is shown, or
     * checkEncryptKey runs when the queue is empty.
     */
    private void agreeToTerms(ObjTermsList.Item item, Boolean isAgree) {

        displayLoading(true);

        if(isAgree) {

            String[] protocol_bodys = new String[]{
                    "terms_nid=" + item.nid
            };

            getAppCore().onRequestJsonData(HTTP.TERM_AGREE, null, protocol_bodys, null, false, new Handler() {
                @Override
                public void handleMessage(Message msg) {

                    // A missing result is handled like a failed send: the term goes back into the
                    // queue, and the next term is polled. If it was the last term, the same term
                    // is shown again.
                    if (getAppCore().getAppDoc().mTermsResult == null) {

                        termsQueue.offer(item);
                        showTermsDialog(termsQueue.poll());

                    }else {

                        ObjProcedureResult result = getAppCore().getAppDoc().mTermsResult;
                        // 전송 실패한 약관은 다시 큐에 넣는다.
                        if (0 >= result.ret_cd) {
                            // Example: with [C] left, a failed B makes the queue [C, B], C is
                            // shown next and B is asked again after it.
                            termsQueue.offer(item);

                            getAppCore().showToast(result.ret_msg);
                        }

                        // The queue is only empty after the last term has been sent successfully,
                        // so only then does the flow go on to the second-factor check.
                        if (termsQueue.size() == 0) {
                            checkEncryptKey();
                        } else {
                            showTermsDialog(termsQueue.poll());
                        }
                    }
                }

            });

        }else{

            // A declined optional term is dropped for good, and the flow continues with the
            // remaining queue.
            if(termsQueue.size() == 0)
                checkEncryptKey();
            else
                showTermsDialog(termsQueue.poll());
        }
    }

    // 약관 내용을 웹뷰로 보여주고 동의 여부를 받는다
    private void showTermsDialog(ObjTermsList.Item item) {

        // At most one dialog is kept in currentDialog; any previous one is dismissed and forgotten
        // before the new term is shown.
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        }

        View customView = LayoutInflater.from(this).inflate(R.layout.layout_webview, null);

        WebView webView = (WebView) customView.findViewById(R.id.wvw_view);
        webView.setWebViewClient(new WebViewClient());
        // JavaScript is enabled and caching is off, so the term page is fetched fresh each time
        // with its scripts running.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(item.termsUrl);

        // The deny label goes to the cancel callback and the agree label to OK; the callbacks
        // clear currentDialog once they have acted.
        CustomDialog dialog = createMessageBox(item.termsTitle, "", getString(R.string.deny), getString(R.string.agree), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                agreeToTerms(item, Boolean.TRUE);
                currentDialog = null;
            }

            @Override
            public void onCancelClickListener() {
                // 필수 약관 거부 시 앱 종료
                if (1 == item.termsTypeCode) {
                    // termsTypeCode 1 marks a term that cannot be declined; declining it shows a
                    // toast and releases AppCore as the app closes.
                    getAppCore().showToast(getString(R.string.termDenyExitToast));
                    exitAppAndRelease();
                } else {
                    agreeToTerms(item, Boolean.FALSE);
                }
                currentDialog = null;
            }

            @Override
            public void onCenterClickListener() {

            }
        }, customView);

        currentDialog = dialog;

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Handles the reply to the verification request. On success it opens the verification app
     * named by the returned scheme; if that app is missing it offers an install link.
     */
    private void handleIdentityRequestInfo() {

        displayLoading(false);
        setWaitHttpRes(false);

        IdentityVerificationInfo identityVerificationInfo = getAppCore().getAppDoc().mIdentityVerificationInfo;
        if (identityVerificationInfo == null) {
            showMessageBox("알 림", "본인인증 요청 정보 획득에 실패하였습니다.");
            return;
        }

        // "0000" is the success code checked here and in handleIdentityResultInfo; any other code
        // shows the server's result message.
        if (true == identityVerificationInfo.getResultCode().equals("0000")) {
            String appScheme = identityVerificationInfo.getAppScheme();
            if (appScheme != null && 0 < appScheme.length()) {

                // The first two scheme prefixes open through the registered launchers, whose
                // results trigger the result query. Other schemes use startActivity and come back
                // through onNewIntent.
                if (appScheme.startsWith("kakaotalk")) {
                    try {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(appScheme));
                        kakaoLauncher.launch(intent);
                    } catch (ActivityNotFoundException e) {
                        showInstallPrompt("market://details?id=com.kakao.talk");
                    }

                } else if (appScheme.startsWith("naversearchapp")) {
                    try {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(appScheme));
                        naverLauncher.launch(intent);
                    } catch (ActivityNotFoundException e) {
                        showInstallPrompt("market://details?id=com.nhn.android.search");
                    }

                } else {

                    try {
                        Intent intent = new Intent();
                        // Other verification apps get the callback scheme and package name
                        // appended, so they can return to this activity, where onNewIntent matches
                        // that scheme.
                        intent.setData(Uri.parse(appScheme + "&callbackScheme=" + getString(R.string.ID_VERIFICATION_SCHEME) + "&packageName=" + getApplicationContext().getPackageName()));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // The missing app is identified by scheme prefix to choose an install
                        // link; an unknown prefix is shown as an invalid request together with the
                        // scheme.
                        if (appScheme.startsWith("tauthlink")) {
                            showInstallPrompt("market://details?id=com.sktelecom.tauth");
                        } else if (appScheme.startsWith("ktpasslink20")) {
                            showInstallPrompt("market://details?id=com.kt.ktauth");
                        } else if (appScheme.startsWith("upluscorporation")) {
                            showInstallPrompt("market://details?id=com.lguplus.smartotp");
                        } else {
                            showMessageBox("잘못된 요청입니다. scheme : " + appScheme);
                        }
                    }
                }
            } else {
                showMessageBox("알 림", "본인인증 앱 호출 정보가 없습니다.");
            }
        } else {
            showMessageBox("알 림", "본인인증 요청을 실패하였습니다.\n사유 : " + identityVerificationInfo.getResultMessage());
        }
    }

    /**
     * Handles the reply to the result query: it retries while verification is pending, clears
     * stored verification data on failure, and sends the login again on completion.
     */
    private void handleIdentityResultInfo() {

        displayLoading(false);
        setWaitHttpRes(false);

        IdentityVerificationResult identityVerificationResult = getAppCore().getAppDoc().mIdentityVerificationResult;
        if (identityVerificationResult == null) {
            showMessageBox("알 림", "본인인증 결과 정보 획득에 실패하였습니다.");
            return;
        }

        // A non-"0000" code means the query itself failed; the stored verification data is kept,
        // so a later return from the app can query again.
        if (!identityVerificationResult.getResultCode().equals("0000")) {
            showMessageBox("알 림", "본인인증에 실패하였습니다.\n사유 : " + identityVerificationResult.getResultMessage());
            return;
        }

        // Only in the failed and completed states are both document fields cleared; states not
        // listed leave the data and show nothing.
        switch (identityVerificationResult.getState()) {
            case NOT_PROCEED:
            case AWAIT:
                // 진행중이면 재시도 시 같은 채널로 결과를 다시 조회한다
                showMessageBox("알 림", "본인인증이 아직 진행중입니다.", "재시도", new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        requestIdentityVerificationResult(verificationChannel);
                    }

                    @Override
                    public void onCancelClickListener() {

                    }

                    @Override
                    public void onCenterClickListener() {

                    }
                });
                break;
            case REFUSE:
            case EXPIRED:
            case FAIL:
                showMessageBox("알 림", "본인인증에 실패하였습니다.");
                // Both fields are cleared, so a later return from the verification app reaches the
                // no-verification-data message in requestIdentityVerificationResult.
                getAppCore().getAppDoc().mIdentityVerificationInfo = null;
                getAppCore().getAppDoc().mIdentityVerificationResult = null;
                break;
            case COMPLIETE:
                // A completed verification sends the login request again; the fields are cleared
                // afterwards, and nothing between the two reads them.
                requestLogin();
                getAppCore().getAppDoc().mIdentityVerificationInfo = null;
                getAppCore().getAppDoc().mIdentityVerificationResult = null;
                break;
            default:
                break;
        }
    }

    /**
     * Serialises the request data with Gson to UTF-8 bytes and sends it as the body under the
     * given path segments; its reply is handled in handleIdentityRequestInfo.
     */
    public void requestIdVerify(String[] protocolPaths, IdentityVerificationRequestData requestData) {
        Gson gson = new Gson();

        try {
            // getBytes with a charset name declares UnsupportedEncodingException, so the encoding
            // sits inside the try. A failure hides the loading state that the caller set.
            byte[] body = gson.toJson(requestData).getBytes("UTF-8");
            getAppCore().onRequestByteData(HTTP.IDENTITY_VERIFICATION_REQUEST_INFO_GET, protocolPaths, body, false, null);
        } catch (Exception e) {
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    /**
     * Needs the stored request info and a non-empty receipt id; without either it shows a notice
     * and sends nothing. The body carries receiverTypeCode, shop_key and the receipt id.
     */
    private void requestIdentityVerificationResult(IdentityVerificationChannel channel) {

        if (getAppCore().getAppDoc().mIdentityVerificationInfo == null) {
            showMessageBox("알 림", "본인 인증 정보가 없습니다.");
            return;
        }

        ObjLoginInfoHttp loginInfoHttp = getAppCore().getAppDoc().mLoginInfoHttp;
        String receiptId = getAppCore().getAppDoc().mIdentityVerificationInfo.getReceiptId();

        if (TsUtil.isEmptyString(receiptId)) {
            showMessageBox("알 림", "본인 인증 접수 번호가 잘못되었습니다.");
            return;
        }

        // The path is "getResultInfo" followed by the channel name, mirroring the "getRequestInfo"
        // path sent in onVerifyIspSelected.
        String[] protocolPaths = new String[] {
                "getResultInfo",
                channel.getChannelName()
        };

        IdentityVerificationResultRequestData requestData = new IdentityVerificationResultRequestData(loginInfoHttp.receiverTypeCode, loginInfoHttp.shop_key, receiptId);

        displayLoading(true);
        setWaitHttpRes(true);

        try {
            byte[] body = new Gson().toJson(requestData).getBytes("UTF-8");
            getAppCore().onRequestByteData(HTTP.IDENTITY_VERIFICATION_RESULT_INFO_GET, protocolPaths, body, false, null);
        } catch (Exception e) {
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    /**
     * ret_cd 1 confirms the SMS code and continues to onLoginSuccess; 0 and -1 let the dialog ask
     * again. Any other code closes the dialog and exits the app.
     */
    private void handleSmsCertificationConfirm() {

        displayLoading(false);
        setWaitHttpRes(false);

        // The SMS confirmation result is read from the shared mProcedureResult field.
        switch(getAppCore().getAppDoc().mProcedureResult.ret_cd) {

            case 1:{

                smsCertDialog.onRecvSMSCertificationSuccess();
                onLoginSuccess();

                break;
            }
            case 0:{
                // 회선 불일치. 다시 인증번호 전송 받아야 함
                smsCertDialog.onFailDiffNumber();
                break;
            }
            case -1:{
                // 인증 시간 초과
                smsCertDialog.onFailTimeout();
                break;
            }
            default:{

                smsCertDialog.dismiss();
                showMessageBox("알 림", "예기치 못한 오류가 발생하였습니다. 앱을 종료합니다.", new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        exitAppAndRelease();
                    }

                    @Override
                    public void onCancelClickListener() {

                    }

                    @Override
                    public void onCenterClickListener() {

                    }
                });

                break;
            }
        }
    }


    /**
     * mSkin at or below zero means no skin is loaded yet, so the stored skin name is read from the
     * metadata preferences; an already loaded skin is kept.
     */
    private void loadSkin() {

        // With an empty default, a missing preference gives "", which is still passed to
        // ProjectColor.getLoadSkin.
        if(getAppCore().getAppDoc().mSkin <= 0) {

            SharedPreferences sp = getSharedPreferences(getString(R.string.key_meta_data), MODE_PRIVATE);
            String skin = sp.getString(getString(R.string.key_skin_name), "");

            if(skin != null)
                getAppCore().getAppDoc().mSkin = ProjectColor.getLoadSkin(skin);
        }

    }

    /**
     * Fills both fields from "PrefData". A non-empty saved ID also ticks the save box and puts the
     * cursor at the end; for example, a saved "abc" gives selection 3.
     */
    private void loadSavedLogin() {

        SharedPreferences appData = getSharedPreferences("PrefData", MODE_PRIVATE);
        String phoneNumber = appData.getString("ShopUserLoginID", "");
        String password = appData.getString("ShopUserLoginPW", "");

        idInput.setText(phoneNumber);
        pwInput.setText(password);

        if (!phoneNumber.equals("")) {
            saveIdCheck.setChecked(true);

            idInput.requestFocus();
            int length = idInput.getText().length();
            idInput.setSelection(length);
        }
    }

    /**
     * Tints the checkbox with the skin colour that ProjectColor returns for white, and does
     * nothing when the view is null.
     */
    private void tintCheckBox(CheckBox checkBox) {

        if(checkBox != null) {

            checkBox.setButtonTintList(ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundTintColor(Color.WHITE)));
        }

    }

    /**
     * Asks the user to install the app; OK opens the given store URI, and cancel just closes the
     * box.
     */
    private void showInstallPrompt(String url) {
        showMessageBox("앱이 설치되어있지 않습니다. PlayStore로 이동하여 설치를 진행합니다.", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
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
     * The token the dialog produces is passed to onSmsCertificationConfirmed, whose reply comes
     * back to handleSmsCertificationConfirm.
     */
    private void showSmsCertification() {
        smsCertDialog = new SMSCertificationDialog(this, 300000L, token -> onSmsCertificationConfirmed(token));
        smsCertDialog.show();
    }

    /**
     * Returns true when no prompt is needed: the user has turned the prompt off, the API is below
     * 23, or the app is already exempt. Otherwise it shows the prompt and returns false. The
     * system request uses requestId, and the result arrives in onActivityResult.
     */
    public boolean checkBatteryWhiteList(int requestId) {
        isBatteryIgnored = true;

        // 화이트리스트 안내를 거부한 경우 다시 묻지 않는다
        if (getAppCore().getAppDoc().mIsWhiteListGone > 0) {
            return true;
        }

        // isIgnoringBatteryOptimizations exists only from API 23, so older devices keep the true
        // value set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);

            isBatteryIgnored = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }

        if (!isBatteryIgnored) {
            String title = getString(R.string.dlg_title_battery);
            String dlgMsg = getString(R.string.text_msg_battery);

            // OK opens the system request for this package, whose result comes back under
            // requestId; cancel turns off future prompts.
            showMessageBox(title, dlgMsg, getString(R.string.ok), new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, requestId);
                }

                @Override
                public void onCancelClickListener() {
                    // The opt-out is set in memory and also written through the device helper, so
                    // later calls return early at the mIsWhiteListGone check.
                    if (getAppCore() != null) {
                        getAppCore().getAppDoc().mIsWhiteListGone = 1;
                        getAppCore().getDevice().writeWhiteListGone(getAppCore().getAppDoc().mIsWhiteListGone);
                    }
                }

                @Override
                public void onCenterClickListener() {

                }
            });

            return false;
        }

        return true;
    }

    /**
     * Chooses the final screen. A non-zero shop_tax_management_kind_cd with bit 0x1000000 of
     * shop_config_flag clear opens the tax agreement screen; anything else opens the main screen.
     */
    public void checkLocalB2BAgreement() {

        ObjLoginInfoHttp loginHttpInfo = getAppCore().getAppDoc().mLoginInfoHttp;
        // ANDing with 0x1000000 gives 0 or that bit. For example, flag 0x1000001 gives 0x1000000,
        // which is above zero, so the main screen opens.
        if(loginHttpInfo.shop_tax_management_kind_cd != 0 && (loginHttpInfo.shop_config_flag & 0x1000000) <= 0)
            startTaxManagementAgreement();
        else
            goMainActivity();
    }

    /**
     * This screen is finished after starting the agreement screen, so back from there does not
     * return to the login screen.
     */
    private void startTaxManagementAgreement() {

        Intent intent = new Intent(this, ShopTaxManagementAgreementActivity.class);
        startActivityWithFadeInOut(intent);

        finish();
    }
    

    /**
     * CLEAR_TOP plus finish leaves MainActivity without this login screen beneath it.
     */
    public void goMainActivity() {
        Intent mainActivity = new Intent(this, MainActivity.class);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithFadeInOut(mainActivity);

        finish();
    }

    /**
     * Back press asks for confirmation first; only the exit button, wired to OK, releases AppCore
     * and closes the app.
     */
    public void introShowExit() {
        showMessageBox(getString(R.string.app_exit_title), getString(R.string.app_exit_message), getString(R.string.cancel), getString(R.string.exit), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                exitAppAndRelease();
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        });
    }

    // App 업데이트 다이얼로그
    private void showAppUpdateDialog(Boolean isMandatory) {
        String title = getString(R.string.app_update);
        String msg = getString(R.string.app_update_msg);
        // The cancel label depends on the update kind: a mandatory update shows cancel, which
        // closes the app, and an optional one shows the later label, which continues to login.
        String cancel = getString(isMandatory ? R.string.cancel : R.string.app_update_next);

        showMessageBox(title, msg, cancel, getString(R.string.ok), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // The app-update flag is set before any branch, so it is set however the update is
                // carried out.
                getAppCore().setAppUpdate(true);

                // indexOf equal to 0 is a prefix test: a market link opens the store, and an http
                // link with no file name opens in a viewer. In both cases this screen is finished.
                if (0 == getAppCore().getAppDoc().mProgramInfo.down_url.indexOf("market://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(getAppCore().getAppDoc().mProgramInfo.down_url));
                    startActivity(intent);

                    finish();
                } else if (0 == getAppCore().getAppDoc().mProgramInfo.down_url.indexOf("http")
                        && TsUtil.isEmptyString(getAppCore().getAppDoc().mProgramInfo.down_file_name)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(getAppCore().getAppDoc().mProgramInfo.down_url));
                    startActivity(intent);

                    finish();
                } else {
                    // Any other link, or an http link with a file name, is downloaded by
                    // UpdateManager; a reply with what 0 releases AppCore and exits.
                    new UpdateManager(IntroActivity.this, getAppCore().getAppDoc().mProgramInfo.down_url, getAppCore().getAppDoc().mProgramInfo.down_file_name, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (0 == msg.what) {
                                exitAppAndRelease();
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancelClickListener() {
                // Cancel on a mandatory update closes the app; on an optional one the flow skips
                // the update and logs in.
                if (isMandatory) {
                    exitAppAndRelease();
                } else {
                    requestLogin();
                }
            }

            @Override
            public void onCenterClickListener() {

            }
        });
    }

    /**
     * Picks the second factor from the login reply's encrypt_key: 51 opens identity verification,
     * 11 opens SMS certification, and any other value goes straight to onLoginSuccess.
     */
    private void checkEncryptKey() {

        int encryptKey = getAppCore().getAppDoc().mLoginInfoHttp.encrypt_key;

        switch (encryptKey) {
            // The channel dialog is built from verificationTypeFlag. Its second callback returns
            // Unit.INSTANCE and does nothing, so closing the dialog stops the flow here.
            case 51: {

                // 본인인증: 로그인 응답의 인증 채널 중 하나를 고른다
                idVerifyDialog = new IdVerifyDialog(this, getAppCore().getAppDoc().mLoginInfoHttp.verificationTypeFlag, channel -> onVerifyChannelSelected(channel), () -> Unit.INSTANCE);
                idVerifyDialog.show();

                break;
            }
            case 11: {

                showSmsCertification();
                break;
            }
            default:

                onLoginSuccess();
                break;
        }
    }

    /**
     * Hands off after the fixed delay; the loading indicator stays until nextScreenHandler hides
     * it.
     */
    public void goNextScreen() {

        nextScreenHandler.sendEmptyMessageDelayed(HANDLER_REQUEST_WHAT.GO_NEXT_SCREEN.ordinal(), DELAY_SEC_GO_NEXT_SCREEN);
    }


    /**
     * Request code 1 is the battery-optimisation request from checkBatteryWhiteList(1); 703 is the
     * contract-signing screen from onLoginSuccess.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 화이트리스트 설정값 획득 응답
            case 1:
                // Re-reads the exemption after the system request returns; if it is still missing,
                // an informational box is shown and the flow goes no further here.
                isBatteryIgnored = true;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

                    isBatteryIgnored = powerManager.isIgnoringBatteryOptimizations(getPackageName());
                }

                if (!isBatteryIgnored) {
                    String title = getString(R.string.dlg_title_battery);
                    String dlgMsg = getString(R.string.text_msg_battery_uncheck);

                    showMessageBox(title, dlgMsg, new CustomDialogListener() {
                        @Override
                        public void onOkClickListener() {

                        }

                        @Override
                        public void onCancelClickListener() {

                        }

                        @Override
                        public void onCenterClickListener() {

                        }
                    });

                    return;
                }

                break;
            // Only RESULT_OK after signing continues to the company list; any other result leaves
            // the user on this screen with nothing requested.
            case 703:
                if (resultCode == RESULT_OK) {
                    requestCompanyList();
                }
                break;
        }
    }

    /**
     * Back is routed to the exit confirmation instead of closing the activity at once.
     */
    @Override
    public void onBackPressed() {
        introShowExit();
    }

    /**
     * Releases the AppCore instance only when one exists, then sends the task to the background
     * and finishes this activity.
     */
    public void exitAppAndRelease() {

        if (getAppCore() != null) {
            AppCore.releaseInstance();
        }

        moveTaskToBack(true);

        finish();
    }

    /**
     * The activity result is not read; returning from the launcher is enough to record the channel
     * and query the verification result.
     */
    private void onKakaoResult(ActivityResult result) {

        verificationChannel = IdentityVerificationChannel.KAKAO;
        requestIdentityVerificationResult(IdentityVerificationChannel.KAKAO);
    }

    /**
     * Same as onKakaoResult, but records and queries the NAVER channel.
     */
    private void onNaverResult(ActivityResult result) {
        verificationChannel = IdentityVerificationChannel.NAVER;
        requestIdentityVerificationResult(IdentityVerificationChannel.NAVER);
    }

    /**
     * Records the chosen channel first, so onVerifyIspSelected and the retry button use it. PASS
     * waits for a carrier choice; other channels are requested at once with a null carrier.
     */
    private Unit onVerifyChannelSelected(IdentityVerificationChannel channel) {

        verificationChannel = channel;

        // PASS 는 통신망을 고른 뒤 요청한다
        if (channel == IdentityVerificationChannel.PASS) {
            idVerifyMvnoDialog = new IdVerifyMvnoSelectDialog(this, isp -> onVerifyIspSelected(isp), () -> Unit.INSTANCE);
            idVerifyMvnoDialog.show();
            return null;
        }

        // Passing null as the carrier means the request data is built without one, for channels
        // other than PASS.
        return onVerifyIspSelected(null);
    }

    /**
     * Sends the verification request with path "getRequestInfo" plus the recorded channel name and
     * the shop's receiver type, shop key and carrier. The reply is handled in
     * handleIdentityRequestInfo.
     */
    private Unit onVerifyIspSelected(String isp) {

        ObjLoginInfoHttp loginInfoHttp = getAppCore().getAppDoc().mLoginInfoHttp;

        displayLoading(true);
        setWaitHttpRes(true);

        requestIdVerify(new String[] { "getRequestInfo", verificationChannel.getChannelName() },
                new IdentityVerificationRequestData(loginInfoHttp.receiverTypeCode, loginInfoHttp.shop_key, isp));

        return null;
    }

    /**
     * Sends the SMS dialog's token with the device id; the loading and wait state stay until
     * handleSmsCertificationConfirm clears them.
     */
    private Unit onSmsCertificationConfirmed(String token) {

        displayLoading(true);
        setWaitHttpRes(true);

        String[] protocol_body_values = new String[] {
                "device_unique_id=" + TsUtil.getDeviceUUID(this),
                "cert_auth_token=" + token
        };

        getAppCore().onRequestJsonData(HTTP.SMS_CERTIFICATION_CONFIRM_CERTIFICATION, null, protocol_body_values, null, false, null);

        return null;
    }

    /**
     * Only request code 2, used in onCreate, is handled; other codes are passed only to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 2:
                handlePermissionResult(permissions, grantResults);
        }
    }

    /**
     * Handles replies for requests sent with a null handler; the procedure names in
     * handleProtocolResponse match those requests.
     */
    @Override
    public void onRecvControllerEvent(APP_NOTIFY key, Object obj) {
        boolean isVisible = isActivityVisible();

        // Events are handled here only while AppCore exists, is not exiting and this activity is
        // visible; otherwise the superclass gets them.
        if ((getAppCore() != null) && !getAppCore().isAppExit() && isVisible) {
            switch (key) {
                case WEB_RECV_JSON:
                    handleProtocolResponse(obj);
                    break;
                case WEB_RECV_FAIL:
                    ProtocolHttpRest response = (ProtocolHttpRest) obj;
                    String bodyMsg = response.getBodyMsg();

                    // A failure with an empty body message shows nothing and leaves the screen as
                    // it is; a non-empty message exits on OK.
                    if (!TsUtil.isEmptyString(bodyMsg)) {
                        showMessageBox(bodyMsg, new CustomDialogListener() {
                            @Override
                            public void onOkClickListener() {
                                exitApp();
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
                default:
                    super.onRecvControllerEvent(key, obj);
                    break;
            }
        } else {
            super.onRecvControllerEvent(key, obj);
        }
    }


    /**
     * Handler(Callback) binds to the Looper of the thread that creates it; field initialisers run
     * while the activity is constructed, and goNextScreen posts GO_NEXT_SCREEN here.
     */
    private Handler nextScreenHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            HANDLER_REQUEST_WHAT id = HANDLER_REQUEST_WHAT.fromOrdinal(msg.what);

            switch (id) {

                case GO_NEXT_SCREEN: {

                    displayLoading(false);

                    // Below API 23, a map type of 0 is changed to 1, saved, and a notice is shown;
                    // the flow continues to checkLocalB2BAgreement only after the user presses OK.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && getAppCore().getAppDoc().mMapType == 0) {
                        getAppCore().getAppDoc().mMapType = 1;
                        getAppCore().getDevice().writeAppMap(getAppCore().getAppDoc().mMapType);

                        showMessageBox("지도 변경 알림", "카카오 지도 지원 정책에 따라 이 디바이스에서는 카카오 지도를 사용 할 수 없습니다. 지도 설정이 네이버 지도로 변경되었습니다.", new CustomDialogListener() {
                            @Override
                            public void onOkClickListener() {
                                checkLocalB2BAgreement();
                            }

                            @Override
                            public void onCancelClickListener() {

                            }

                            @Override
                            public void onCenterClickListener() {

                            }
                        });
                    } else {
                        checkLocalB2BAgreement();
                    }

                    break;
                }

                default:
                    break;
            }

            return false;
        }
    });


}
