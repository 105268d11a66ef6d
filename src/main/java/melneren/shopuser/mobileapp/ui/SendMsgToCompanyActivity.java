/*
 * Lets the user write a message to a chosen target and send it as the SEND_MSG_TO_COMPANY HTTP
 * request. The target comes from mSendToMsgTarget in the shared app document and is re-read on
 * every onResume. Tapping OK checks the text, shows the loading state and posts a delayed handler
 * message. One second later attemptSend issues the request, and the reply arrives as a
 * WEB_RECV_JSON controller event that leads to onSendResult. A wait flag, set in attemptSend and
 * cleared in onSendResult, stops a second request from starting while one is pending.
 */
package melneren.shopuser.mobileapp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjSendMsgTarget;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

/**
 * 운영사에게 메시지 보내기
 */
public class SendMsgToCompanyActivity extends BaseActivity implements View.OnClickListener {

    public TextView targetView = null;
    public EditText bodyEdit = null;
    public TextView countView = null;

    public ObjSendMsgTarget sendTarget = null;
    public CustomDialog m_custom_dlg = null;
    /**
     * This is the maximum number of characters in the body. bindViews sets it from the login info
     * or to 200, and both the text watcher and the counter use it.
     */
    public int textSizeLimit = 0;
    /**
     * Every message posted here, whatever its what value, leads to one send attempt on the UI
     * thread. When attemptSend refuses, the loading indicator shown by onSendClick is hidden
     * again.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!attemptSend()) {
                        displayLoading(false);
                    }
                }
            });
            return false;
        }
    });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_msg_to_company);

        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        setupToolbar();
        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // Re-reading the target on each resume picks up a target set by the screen that launched
        // this one.
        sendTarget = getAppCore().getAppDoc().mSendToMsgTarget;
        bindTargetToView();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY eventID, Object param) {
        // Events that arrive while the app is exiting or this screen is hidden go to the base
        // class unchanged, so a response is handled here only while the screen is shown.
        if(getAppCore() ==  null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(eventID,param);
            return;
        }

        switch (eventID) {
            case WEB_RECV_JSON:
                handleRecvJson(param);
                break;
            default:
                super.onRecvControllerEvent(eventID,param);
                break;
        }
    }
    private void handleRecvJson(Object param) {
        if(param == null) return;
        // param is cast to the ProtocolHttpRest that made the request. Only the
        // SEND_MSG_TO_COMPANY procedure is acted on; other responses are ignored here.
        ProtocolHttpRest http = (ProtocolHttpRest)param;
        switch(http.getProcName()) {
            case SEND_MSG_TO_COMPANY: {
                onSendResult();
                break;
            }
        }
    }

    public final void onSendClick() {
        boolean isSendOK = true;
        // The body is trimmed, so input of only spaces counts as empty and shows the prompt
        // instead of sending.
        String inputString = bodyEdit.getText().toString().trim();
        if (inputString == null || inputString.length() == 0) {
            isSendOK = false;
        }
        if(isSendOK) {
            displayLoading(true);
            // The send is not made directly: the one-second delayed message runs attemptSend
            // through the handler, and onDestroy removes it if the screen goes away first.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        else {
            showMessageBox("보내실 내용을 입력 해 주십시오.");
        }
    }
    private void bindTargetToView() {
        if(sendTarget == null) return;
        targetView.setText(sendTarget.target_name);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayUseLogoEnabled(false);
            actionbar.setDisplayShowTitleEnabled(false);
            actionbar.setDisplayShowHomeEnabled(false);
            actionbar.setDisplayHomeAsUpEnabled(false);

            TextView tvwToolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tvwToolbarTitle.setText(R.string.title_activity_send_msg_to_company);
            LinearLayout backLayout = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            backLayout.setOnClickListener(this);

            AppCompatImageView iconBack = (AppCompatImageView) findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, iconBack, getAppCore().getAppDoc().mSkin);
        }
    }

    public final void onSendResult() {
        displayLoading(false);
        // The result is read from mProcedureResult in the shared app document. If it is null, only
        // the loading indicator is hidden and the wait flag stays set.
        if(getAppCore().getAppDoc().mProcedureResult != null) {
            // With a non-empty ret_msg, the result is shown in a dialog. Clearing the result and
            // the wait flag waits until OK is pressed.
            if (getAppCore().getAppDoc().mProcedureResult.ret_msg.length() > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SendMsgToCompanyActivity.this.showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
                            @Override
                            public void onOkClickListener() {
                                // A ret_cd of 1 closes this screen once the user acknowledges. Any
                                // other code keeps the screen and its text, so the user can edit
                                // and send again.
                                if (1 == getAppCore().getAppDoc().mProcedureResult.ret_cd)
                                    onBackPressed();
                                getAppCore().getAppDoc().mProcedureResult = null;
                                setWaitHttpRes(false);
                            }

                            @Override
                            public void onCenterClickListener() {

                            }

                            @Override
                            public void onCancelClickListener() {

                            }
                        });
                    }
                });
            } else {
                if (1 == getAppCore().getAppDoc().mProcedureResult.ret_cd)
                    onBackPressed();

                getAppCore().getAppDoc().mProcedureResult = null;
                // This discards any send still queued from onSendClick, so it cannot fire after
                // the result is handled.
                handler.removeMessages(1);
                setWaitHttpRes(false);
            }
        }
        displayLoading(false);
    }

    public final boolean attemptSend() {
        // A missing target or an empty trimmed body returns false with no request. For example, a
        // target_id of 0 returns false even when text is present.
        int target_id = sendTarget == null ? 0 : sendTarget.target_id;
        String inputString =  (bodyEdit.getText() == null) ? "" : bodyEdit.getText().toString().trim();
        if (0 == target_id || 0 == inputString.length()) return false;

        // The wait flag is checked and then set here, so a second send while a response is pending
        // returns false.
        if (isWaitHttpRes()) return false;
        else setWaitHttpRes(true);

        displayLoading(true);
        String[] hdrtags = new String[3];
        hdrtags[0] = "target_id=" + target_id;
        // The message type is always 0, and the trimmed body goes in the third header tag as
        // typed.
        hdrtags[1] = "msg_typ=" + 0;
        hdrtags[2] = "msg_body=" + inputString;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SEND_MSG_TO_COMPANY, null, hdrtags, null, false, null);
        return true;
    }

    private void bindViews() {
        targetView = (TextView) findViewById(R.id.tvw_send_target);
        bodyEdit = (EditText) findViewById(R.id.edt_msg_body);
        countView = (TextView) findViewById(R.id.tvw_message_count);
        Button btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        Button btnClose = (Button) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

        // 메시지 보내기를 텍스트 길이를 제한한다!
        if(getAppCore().getAppDoc().mLoginInfoHttp != null)
            textSizeLimit = getAppCore().getAppDoc().mLoginInfoHttp.message_text_size_limit;
        // When there is no login info, or its limit is 0 or below, the limit falls back to 200
        // characters.
        if(textSizeLimit <= 0) {
            // 기본값을 설정한다!
            textSizeLimit = 200;
        }
        // This shows the starting count, such as "(0 / 200)" for an empty field with the default
        // limit.
        updateCountText(bodyEdit.getText().toString().length());
        bodyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (bodyEdit == null) return;
                // Text longer than the limit is cut to its first textSizeLimit characters. For
                // example, pasting 250 characters with a limit of 200 keeps 200, shows "(200 /
                // 200)" and a toast. The setText call runs this watcher again, which then takes
                // the else branch because the text now fits.
                if (textSizeLimit < s.toString().length()) {
                    bodyEdit.setText(s.subSequence(0, textSizeLimit));
                    updateCountText(bodyEdit.getText().toString().length());
                    getAppCore().showToast(String.format(getString(R.string.failed_message_size_limit), textSizeLimit));
                } else {
                    updateCountText(bodyEdit.getText().toString().length());
                }
            }
        });
    }

    public final void updateCountText(int count) {
        if (countView != null) {
            countView.setText(String.format("(%d / %d)", count, textSizeLimit));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Removes a pending delayed send, so attemptSend does not run after the activity is
        // destroyed.
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_btn_back:
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.btn_ok:
                onSendClick();
                break;
        }
    }
}
