/*
 * Shows the details of one received push message and lets the user reply to its sender. onCreate
 * rebuilds an ObjRecvMsg from the launching Intent's extras. bindMessageToViews then copies its
 * fields into the text views and into targetId and targetName. The answer button hands that target
 * to a compose screen through the shared app document and then closes this screen. The Intent must
 * carry a positive message id, or the activity finishes at once.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.object.ObjMessageData;
import melneren.shopuser.mobileapp.object.ObjRecvMsg;
import melneren.shopuser.mobileapp.object.ObjSendMsgTarget;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

/**
 * 수신 푸쉬 메시지 상세보기
 */
public class ReceiveNotifyMessageActivity extends BaseActivity implements View.OnClickListener {

    public TextView headView;
    public TextView regDateView;
    public TextView regPrsnView;
    public TextView bodyView;
    /**
     * targetId and targetName are filled from the message's user_id and reg_prsn in
     * bindMessageToViews and become the reply target. A targetId of 0 means no reply screen is
     * opened.
     */
    public int targetId = 0;
    public int sendState = 0;
    public String targetName = "";
    public ObjRecvMsg receivedMessage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_message);

        // When checkAppLife reports false, checkAppErrorRestart is called and onCreate returns
        // before the toolbar and views are bound, so no click handlers are attached.
        if (!checkAppLife()) {
            checkAppErrorRestart();
            return;
        }

        setupToolbar();
        bindViews();
        Intent sourceIntent = getIntent();
        if(sourceIntent != null) {
            // The id defaults to 0 when the extra is absent, and any value of 0 or below ends the
            // activity without showing anything.
            long msgNid = sourceIntent.getLongExtra(getString(R.string.key_msg_id), 0);
            if(msgNid <= 0) {
                finish();
                return;
            }
            receivedMessage = new ObjRecvMsg();
            receivedMessage.nid = msgNid;
            receivedMessage.head = sourceIntent.getStringExtra(getString(R.string.key_msg_head));
            receivedMessage.body = sourceIntent.getStringExtra(getString(R.string.key_msg_body));
            receivedMessage.reg_prsn = sourceIntent.getStringExtra(getString(R.string.key_msg_reg_persn));
            receivedMessage.reg_date = sourceIntent.getStringExtra(getString(R.string.key_msg_reg_date));
            // Both int extras default to 0. msg_type_cd is later turned into an
            // ObjMessageData.TYPE by ordinal, so it must follow that enum's order.
            receivedMessage.user_id = sourceIntent.getIntExtra(getString(R.string.key_user_id), 0);
            receivedMessage.msg_type_cd = sourceIntent.getIntExtra(getString(R.string.key_type_cd), 0);

            bindMessageToViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!checkAppLife()) {
            checkAppErrorRestart();
        }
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
            tvwToolbarTitle.setText(R.string.title_activity_receive_message);

            LinearLayout backLayout = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            // The toolbar's back area shares this activity's onClick handler, which treats it the
            // same as the close button.
            backLayout.setOnClickListener(this);

            AppCompatImageView iconBack = (AppCompatImageView)findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, iconBack, getAppCore().getAppDoc().mSkin);
        }
    }

    private void bindViews() {
        headView = (TextView) findViewById(R.id.tvw_head);
        bodyView = (TextView) findViewById(R.id.tvw_body);
        regDateView = (TextView) findViewById(R.id.tvw_reg_date);
        regPrsnView = (TextView) findViewById(R.id.tvw_reg_prsn);
        // The fields start blank so that nothing from the layout stays visible if there is no
        // Intent and bindMessageToViews never runs.
        headView.setText("");
        bodyView.setText("");
        regPrsnView.setText("");
        regDateView.setText("");

        Button btnAnswer = (Button) findViewById(R.id.btn_answer);
        btnAnswer.setOnClickListener(this);
        Button btnClose = (Button)findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);
    }
    private void bindMessageToViews() {
        if(receivedMessage == null) return;
        headView.setText(receivedMessage.head);
        bodyView.setText(receivedMessage.body);
        regPrsnView.setText(receivedMessage.reg_prsn);
        regDateView.setText(receivedMessage.reg_date);
        // The sender's id and name are kept apart from the message so that replyToSender can build
        // its target from them.
        targetId = receivedMessage.user_id;
        targetName = receivedMessage.reg_prsn;
    }

    private void replyToSender() {
        if(receivedMessage != null) {
            // The stored code is used as an enum ordinal. Only the MSG_FROM_COMPANY and
            // MSG_FROM_DRIVER cases open a compose screen; any other type goes straight to closing
            // this screen.
            ObjMessageData.TYPE msgType = ObjMessageData.TYPE.fromOrdinal(receivedMessage.msg_type_cd);
            ObjSendMsgTarget target = new ObjSendMsgTarget();
            target.target_id = targetId;
            target.target_name = targetName;
            Intent intent = null;
            switch(msgType) {
                case MSG_FROM_COMPANY: {
                    // A zero target id, as when the user id extra was missing, skips the reply
                    // screen.
                    if(target.target_id != 0) {
                        // The target travels through the shared app document rather than Intent
                        // extras. SendMsgToCompanyActivity reads mSendToMsgTarget in its onResume,
                        // so it must be set before that activity starts.
                        getAppCore().getAppDoc().mSendToMsgTarget = target;
                        intent = new Intent(getAppCore().getAppCurrentActivity(), SendMsgToCompanyActivity.class);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    }
                    break;
                }
                case MSG_FROM_DRIVER: {
                    if(target.target_id != 0) {
                        getAppCore().getAppDoc().mSendToMsgTarget = target;
                        intent = new Intent(getAppCore().getAppCurrentActivity(), SendMsgToDriverActivity.class);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    }
                    break;
                }
            }
        }
        // This runs on every path, so the screen closes after the answer button whether or not a
        // compose screen was started.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The message is dropped before leaving, so a later replyToSender call has nothing to act
        // on.
        receivedMessage = null;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The toolbar back area and the close button both just leave; the answer button starts the
        // reply flow.
        switch(v.getId()) {
            case R.id.toolbar_btn_back:
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.btn_answer:
                replyToSender();
                break;

        }
    }
}
