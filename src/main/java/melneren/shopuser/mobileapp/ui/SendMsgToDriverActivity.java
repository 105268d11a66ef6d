/*
 * Lets the user write a text message to the chosen send target and send it over HTTP. The target
 * comes from shared app-document state on each resume, which also starts a standard-text request.
 * A send tap checks the text, shows a loading view and, one second later through waitHandler,
 * posts the SEND_MSG_TO_DRIVER request. Replies arrive as WEB_RECV_JSON controller events and go
 * through onRecvJson to handleSendResult or finishAutoTextRequest. The base class's wait-for-HTTP
 * flag keeps a second request from starting while one is pending, and each handler that finishes a
 * request clears it.
 */
package melneren.shopuser.mobileapp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class SendMsgToDriverActivity extends BaseActivity implements View.OnClickListener {

    public TextView targetNameView = null;
    public EditText messageBody = null;
    public TextView messageCountView = null;

    // 정보
    public ObjSendMsgTarget sendTarget = null;

    // Custom Dialog
    public CustomDialog m_custom_dlg = null;

    /**
     * Upper bound on message length in characters. setupViews sets it from the login info, and the
     * text watcher, the counter and the size toast all read it.
     */
    public int messageSizeLimit = 0;

    /**
     * Does nothing until onResume has loaded a target. With a target, it shows the name and then
     * starts the standard-text request, so that request goes out again on every resume.
     */
    private void showSendTarget(){

        if(sendTarget == null) return;

        targetNameView.setText(sendTarget.target_name);

        requestStandardTexts();
    }

    private void setupToolbar(){


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){

            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
            textView.setText(R.string.title_activity_send_msg_to_driver);


            LinearLayout linearLayout = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            linearLayout.setOnClickListener(this);

            // SkinColor
            AppCompatImageView imageView = (AppCompatImageView) findViewById(R.id.view_btn_back);
            // Tints the back icon with the skin colour kept in the app document.
            ProjectColor.setButtonTint(this, imageView, getAppCore().getAppDoc().mSkin);
        }
    }

    private void setupViews(){

        targetNameView = findViewById(R.id.tvw_send_target);

        messageBody =  findViewById(R.id.edt_msg_body);
        messageCountView = findViewById(R.id.tvw_message_count);

        // The limit comes from login info when that exists. A missing or non-positive value falls
        // back to 200 below.
        if(getAppCore().getAppDoc().mLoginInfoHttp != null){

            messageSizeLimit = getAppCore().getAppDoc().mLoginInfoHttp.message_text_size_limit;
        }

        if(messageSizeLimit <= 0){

            // 기본값 200자
            messageSizeLimit = 200;
        }

        // Draws the counter once at startup, for example "(0 / 200)" when the body starts empty.
        displayMessageCount(messageBody.getText().toString().length());

        Button button = (Button) findViewById(R.id.btn_ok);
        button.setOnClickListener(this);

        button = (Button) findViewById(R.id.btn_close);
        button.setOnClickListener(this);

        button = (Button) findViewById(R.id.btn_standard_text);
        button.setOnClickListener(this);

        // Keeps the body within messageSizeLimit after each edit, whether typed, pasted or
        // appended from a standard text.
        messageBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if(getMessageBody() != null) {

                    // 입력한 문자가 Limit 넘치면 자름
                    if( getMessageSizeLimit() < s.toString().length()) {

                        // Cuts the text to the first messageSizeLimit characters. With a limit of
                        // 200 and 205 characters pasted, 200 stay, the counter reads "(200 / 200)"
                        // and a toast names the limit. setText runs this watcher again, and that
                        // inner pass sees a length equal to the limit and only refreshes the
                        // counter.
                        getMessageBody().setText(s.subSequence(0, getMessageSizeLimit()));
                        displayMessageCount(getMessageBody().getText().toString().length());

                        getAppCore().showToast(String.format(getString(R.string.failed_message_size_limit), getMessageSizeLimit()));
                    }
                    else{

                        displayMessageCount(getMessageBody().getText().toString().length());
                    }
                }
            }
        });
    }

    /**
     * Rejects text that is blank after trimming and asks the user to enter content.
     */
    private void onSendClick(){

        String msg_body = messageBody.getText().toString().trim();

        if(msg_body == null || msg_body.length() == 0){

            showMessageBox("보내실 내용을 입력 해 주십시오.");
            return;
        }

        // The loading view shows at once. The request itself goes out when waitHandler handles
        // message 1 a second later, and onDestroy removes that message if the screen closes first.
        displayLoading(true);

        // 1초 후 전송
        waitHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Sends each parsed reply to its handler by procedure name. Other procedures, and a null
     * reply, are ignored.
     */
    private void onRecvJson(Object object) {

        if (object != null) {

            ProtocolHttpRest.HTTP eventProc = ((ProtocolHttpRest)object).getProcName();

            switch (eventProc){

                case SEND_MSG_TO_DRIVER:{

                    handleSendResult();
                    break;
                }

                case SHOP_AUTO_TEXT:{

                    finishAutoTextRequest();
                    break;
                }

                default: break;
            }
        }
    }

    /**
     * Returns true only when a request was actually posted. On false, waitHandler hides the
     * loading view.
     */
    private boolean sendMessage(){

        // With no target, targetId is 0, so nothing is sent.
        int targetId = sendTarget == null ? 0 : sendTarget.target_id;

        int msgTyp = 0;

        String msgBody = messageBody.getText() == null ? "" : messageBody.getText().toString().trim();

        if(targetId != 0 && msgBody.length() != 0){

            // A request already in flight, such as the standard-text request started on resume,
            // blocks this send.
            if(isWaitHttpRes()) return false;
            setWaitHttpRes(true);

            displayLoading(true);

            // Sends three key=value arguments: the target id, message type 0 and the trimmed body.
            String[] argsKey = new String[3];
            int argPos =0;

            argsKey[argPos++] = "target_id=" + targetId;
            argsKey[argPos++] = "msg_typ=" + msgTyp;
            argsKey[argPos++] = "msg_body=" + msgBody;

            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SEND_MSG_TO_DRIVER, null, argsKey, null,false,null);
            return true;
        }

        return false;
    }

    /**
     * Handles the send reply stored in the app document's mProcedureResult.
     */
    public final void handleSendResult(){

        displayLoading(false);
        // With no stored result, this returns at once and leaves the wait flag set.
        if(getAppCore().getAppDoc().mProcedureResult == null) return;

        // When the server sent a message, it is shown first. Closing the screen, clearing the
        // stored result and clearing the wait flag all wait until the user taps OK.
        if(getAppCore().getAppDoc().mProcedureResult.ret_msg.length() > 0){

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
                        @Override
                        public void onOkClickListener() {
                            // A ret_cd of 1 means success, so the screen closes.
                            if(1 == getAppCore().getAppDoc().mProcedureResult.ret_cd){

                                // 전송 성공이면 화면 닫기
                                onBackPressed();
                            }

                            // Clears the shared result so that a later reply does not reuse it,
                            // and frees the wait flag for the next send.
                            getAppCore().getAppDoc().mProcedureResult = null;
                            setWaitHttpRes(false);
                        }

                        @Override
                        public void onCancelClickListener() {
                        }

                        @Override
                        public void onCenterClickListener() {

                        }
                    });
                }
            });
            return;
        }

        // Procedure 메시지가 없을경우 전송 성공이면 Activity 닫기
        if(1 == getAppCore().getAppDoc().mProcedureResult.ret_cd){

            // No server message: on success the screen closes at once. In both cases the result
            // and the wait flag are cleared below.
            onBackPressed();
        }

        getAppCore().getAppDoc().mProcedureResult = null;
        setWaitHttpRes(false);
    }

    /**
     * Marks a request in flight and shows the loading view. A SHOP_AUTO_TEXT reply routed through
     * onRecvJson to finishAutoTextRequest undoes both.
     */
    public final void requestStandardTexts(){

        setWaitHttpRes(true);
        displayLoading(true);

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_AUTO_TEXT,null,null,null,false, null);
    }

    /**
     * Only clears the wait flag and the loading view. The reply content is not read here.
     */
    public final void finishAutoTextRequest(){

        setWaitHttpRes(false);
        displayLoading(false);
    }

    /**
     * Shows "(count / limit)", for example "(12 / 200)". It is skipped before setupViews has bound
     * the view.
     */
    private void displayMessageCount(int messageCount){

        if(messageCountView != null) {

            String countText = String.format("(%d / %d)", messageCount, messageSizeLimit);
            messageCountView.setText(countText);
        }
    }

    private int getMessageSizeLimit(){

        return this.messageSizeLimit;
    }

    private EditText getMessageBody(){

        return this.messageBody;
    }


    /**
     * The layout is set before the app-life check, so even an early exit has content. The toolbar
     * and views are set up only when the app is still alive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Screen Setting
        setContentView(R.layout.activity_send_msg_to_shop);

        // Prevent abnormal return
        if(!checkAppLife()) {
            // Leaves through the base class's error path and skips all setup.
            checkAppErrorExit();
            return;
        }

        setupToolbar();
        setupViews();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {

        // Removes any pending delayed send, so sendMessage cannot run after the activity is
        // destroyed.
        waitHandler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.btn_ok: onSendClick(); break;
            case R.id.btn_standard_text: showStandardTextDialog(); break;
            case R.id.btn_close:
            // Close and the toolbar back button both call the base onBackPressed directly.
            case R.id.toolbar_btn_back: super.onBackPressed(); break;
            default: break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Prevent abnormal return
        if(!checkAppLife()){
            // The same liveness guard as onCreate, so no target is read when the app is not in a
            // valid state.
            checkAppErrorExit();
            return;
        }

        // 전송 대상 정보
        sendTarget = getAppCore().getAppDoc().mSendToMsgTarget;
        // Re-reads the target on every resume, so changes made elsewhere show up when the user
        // returns.
        showSendTarget();
    }

    /**
     * Handles JSON replies here only while the app core exists, is not exiting and this activity
     * is visible. Otherwise, and for all other notifications, the base class handles the event.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY appNoti, Object args1) {

        // Prevent abnormal return
        if(getAppCore() != null
                && !getAppCore().isAppExit()
                && isActivityVisible()){

            switch (appNoti){

                case WEB_RECV_JSON: {

                    onRecvJson(args1);
                    break;
                }

                default: super.onRecvControllerEvent(appNoti, args1); break;
            }
        }
        else{
            super.onRecvControllerEvent(appNoti, args1);
        }
    }

    /**
     * Handles the one-second delayed message from onSendClick. If sendMessage posts nothing,
     * because of a missing target, empty text or a pending request, it hides the loading view.
     */
    public Handler waitHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // 전송 버튼 1초 후 메시지 전송
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // 전송하지 않았으면 로딩 해제
                    if(!sendMessage()){ displayLoading(false); }
                }
            });

            return false;
        }
    });

    /**
     * Builds a one-column list from the standard_msg string array inside a custom message box.
     */
    public final void showStandardTextDialog(){

        // Only one dialog at a time. The reference is reset on item pick, OK or cancel, so the next tap
        // builds a fresh dialog.
        if(m_custom_dlg == null){

            // set dialog contents view
            LayoutInflater inflater = LayoutInflater.from(this);
            View v = inflater.inflate(R.layout.layout_standard_text, null);

            GridView gridView = v.findViewById(R.id.gvw_standard_text);

            // The adapter and the click handler below both read the standard_msg array, so list
            // positions match the texts that get appended.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.standard_msg, R.layout.list_item_standard_text);
            gridView.setAdapter(adapter);
            gridView.setNumColumns(1);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Looks up the tapped entry by its position in the same array the adapter
                    // shows.
                    String[] standardTexts = getResources().getStringArray(R.array.standard_msg);

                    String content = standardTexts[position];

                    appendTextToBody(content);

                    if(m_custom_dlg != null){ m_custom_dlg.dismiss(); }
                    m_custom_dlg = null;
                }
            });

            // Create Custom dialog
            m_custom_dlg = createMessageBox(getString(R.string.button_standard_text),"", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {


                    // Dropping the reference lets the next tap build a new dialog.
                    m_custom_dlg = null;
                }

                @Override
                public void onCancelClickListener() {

                    m_custom_dlg = null;
                }

                @Override
                public void onCenterClickListener() {

                }

            },v);


            // Show Custom dialog
            if(m_custom_dlg != null) {

                m_custom_dlg.show();
            }
        }
    }

    /**
     * When the body is empty, the picked text replaces it. Otherwise it is added in parentheses:
     * "Hello" plus "On my way" gives "Hello (On my way)". The text watcher then cuts any result
     * that goes past the limit.
     */
    public final void appendTextToBody(String bodyText){

        if(messageBody != null){

            String sourceText = bodyText;

            if(!TsUtil.isEmptyString(messageBody.getText().toString())){

                sourceText = messageBody.getText().toString() + " (" + bodyText +  ")";
            }

            messageBody.setText(sourceText);
            messageBody.requestFocus();

            // 마지막 글자로 커서 이동
            int textLength = messageBody.getText().length();
            // Puts the cursor at the end of the text, after the appended part.
            messageBody.setSelection(textLength);
        }
    }
}
