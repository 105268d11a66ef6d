/*
 * Shows one received message: a notice, a message from the company or a message from a driver. It
 * also lets the user reply to the company and driver kinds. onCreate pops the next pending message
 * entry from the shared app document, and requestMessageDetail sends the HTTP request that fits
 * its type. The JSON reply arrives through onRecvControllerEvent and onProtocolResponse, and
 * showReceivedMessage then draws the mRecvMsg held in the app document. The app document's
 * mRecvMsg, mNoticeDetail and mSendToMsgTarget are shared state: this activity fills them, reads
 * them and clears them on back or destroy.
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
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.manager.SoundManager;
import melneren.shopuser.mobileapp.object.ObjMessageData;
import melneren.shopuser.mobileapp.object.ObjRecvMsg;
import melneren.shopuser.mobileapp.object.ObjSendMsgTarget;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class ReceiveMessageActivity extends BaseActivity implements View.OnClickListener 
{
	public Button replyButton = null;
	/**
	 * Set to empty strings in initViews and filled only when showReceivedMessage finds a message.
	 */
	public TextView headView, bodyView, regPrsnView, regDateView;

	/**
	 * Queue entry popped in onCreate; its message_type selects the request, the reply button
	 * visibility and the reply screen.
	 */
	public ObjMessageData messageData = null;

	/**
	 * Sender name and id copied from the shown message, and later used by sendReply as the reply
	 * target.
	 */
	public String targetName = "";
	public int targetUserId = 0;
	public int tempId = 0;

	private void setupToolbar()
	{
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if ( actionBar != null )
		{
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);
			TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
			textView.setText(R.string.title_activity_receive_message);

			LinearLayout btnLayoutLayout = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
			btnLayoutLayout.setOnClickListener(this);

			AppCompatImageView view_btn_back = (AppCompatImageView) findViewById(R.id.view_btn_back);
			ProjectColor.setButtonTint(this, view_btn_back, getAppCore().getAppDoc().mSkin);
		}
	}

	private void initViews()
	{
		headView = (TextView)findViewById(R.id.tvw_head);
		bodyView = (TextView)findViewById(R.id.tvw_body);
		regDateView  = (TextView)findViewById(R.id.tvw_reg_date);
		regPrsnView  = (TextView)findViewById(R.id.tvw_reg_prsn);
		replyButton  = (Button)findViewById(R.id.btn_answer);

		headView.setText("");
		bodyView.setText("");
		regPrsnView.setText("");
		regDateView.setText("");

		replyButton.setOnClickListener(this);
		((Button)findViewById(R.id.btn_close)).setOnClickListener(this);
	}

	/**
	 * Handles only notice-detail and company/driver message responses; other procedure names and a
	 * null event object are ignored.
	 */
	private void onProtocolResponse(IAppNotify.APP_NOTIFY event, Object eventObj)
    {
        if ( eventObj == null ) {
            return;
		}

        ProtocolHttpRest protocol = (ProtocolHttpRest)eventObj;
        switch ( protocol.getProcName() )
        {
        case NOTICE_DETAIL_GET:
        {
		    // A notice detail is copied into a new ObjRecvMsg in mRecvMsg, so that
		    // showReceivedMessage can draw it the same way as other messages. A missing detail
		    // leaves the screen.
		    if ( getAppCore().getAppDoc().mNoticeDetail != null ) {
                getAppCore().playSound(SoundManager.SOUND_TYPE.Key);

                ObjRecvMsg recvMsg = new ObjRecvMsg();
                recvMsg.nid = getAppCore().getAppDoc().mNoticeDetail.nid;
                recvMsg.head = getAppCore().getAppDoc().mNoticeDetail.head;
                recvMsg.body = getAppCore().getAppDoc().mNoticeDetail.body;
                recvMsg.reg_date = getAppCore().getAppDoc().mNoticeDetail.show_date;
                recvMsg.reg_prsn = getAppCore().getAppDoc().mNoticeDetail.reg_person;

                getAppCore().getAppDoc().mRecvMsg = recvMsg;

                showReceivedMessage();
            } else {
		        this.onBackPressed();
            }
        }
        break;

        case RECV_FROM_COMPANY_MSG_GET:
        case RECV_FROM_DRIVER_MSG_GET:
        {
            // These responses draw from mRecvMsg directly, with no conversion.
            getAppCore().playSound(SoundManager.SOUND_TYPE.Msg);

            showReceivedMessage();
        }
        break;
        }
    }

	/**
	 * Does nothing until mRecvMsg is set, which lets onResume call it before any response has
	 * arrived.
	 */
	private void showReceivedMessage()
	{
		if ( getAppCore().getAppDoc().mRecvMsg == null ) {
			return;
		}
        ObjRecvMsg msg = getAppCore().getAppDoc().mRecvMsg;
		
        headView.setText(msg.head);
		bodyView.setText(msg.body);
		regPrsnView.setText(msg.reg_prsn);
		regDateView.setText(msg.reg_date);

		targetUserId = msg.user_id;
		targetName   = msg.reg_prsn;

        // The reply button is shown for company and driver messages and hidden for notices; with
        // no messageData its visibility stays unchanged.
        if ( messageData != null )
        {	
			ObjMessageData.TYPE type = ObjMessageData.TYPE.fromOrdinal(messageData.message_type);
			switch ( type )
			{
			case MSG_FROM_COMPANY:
			{
				replyButton.setVisibility(View.VISIBLE);
			}
			break;

			case MSG_FROM_DRIVER:
			{
				replyButton.setVisibility(View.VISIBLE);
			}
			break;

			case NOTICE_BOARD:
			{
				replyButton.setVisibility(View.GONE);
			}
			break;
			}
		}
	}

    /**
     * Falls back to the message_data of the shown message when the popped entry is missing. Only
     * company and driver messages with a non-zero sender id open a reply screen, after the target
     * is stored in mSendToMsgTarget for that screen to read; notices do nothing.
     */
    public final void sendReply()
    {
		if ( messageData == null )
		{
			if ( getAppCore().getAppDoc().mRecvMsg != null ) {
				messageData = getAppCore().getAppDoc().mRecvMsg.message_data;
			}
		}

        if ( messageData != null )
        {
			ObjMessageData.TYPE type = ObjMessageData.TYPE.fromOrdinal(messageData.message_type);
			
			ObjSendMsgTarget target = new ObjSendMsgTarget();
			target.target_id = targetUserId;
			target.target_name = targetName;
			
			switch ( type )
			{
			case MSG_FROM_COMPANY:
			{
				if ( target.target_id != 0 )
				{
					getAppCore().getAppDoc().mSendToMsgTarget = target;

					Intent intent = new Intent(getAppCore().getAppCurrentActivity(), SendMsgToCompanyActivity.class);
					getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
				}
			}
			break;
			case MSG_FROM_DRIVER:
			{
				if ( target.target_id != 0 )
				{
					getAppCore().getAppDoc().mSendToMsgTarget = target;

        			Intent intent = new Intent(getAppCore().getAppCurrentActivity(), SendMsgToDriverActivity.class);
					getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
				}
			}
			break;
			}
		}
    }

	/**
	 * The key is sent as msg_id for company and driver messages and as notice_id for notices; the
	 * response comes back asynchronously through onRecvControllerEvent.
	 */
	public final void requestMessageDetail()
	{
		if ( messageData != null )
        {
            ObjMessageData.TYPE type = ObjMessageData.TYPE.fromOrdinal(messageData.message_type);
            switch ( type )
            {
            case MSG_FROM_COMPANY:
            {
                String[] args = {"msg_id=" + messageData.message_key};

                getAppCore()
                        .onRequestJsonData(
                                ProtocolHttpRest.HTTP.RECV_FROM_COMPANY_MSG_GET, null, args, null, false, null);
            }
            break;

            case MSG_FROM_DRIVER:
            {
                String[] args = {"msg_id=" + messageData.message_key};

                getAppCore()
                        .onRequestJsonData(
                                ProtocolHttpRest.HTTP.RECV_FROM_DRIVER_MSG_GET, null, args, null, false, null);
            }
            break;

            case NOTICE_BOARD:
            {
                String[] args = {"notice_id=" + messageData.message_key};

                getAppCore()
                        .onRequestJsonData(
                                ProtocolHttpRest.HTTP.NOTICE_DETAIL_GET, null, args, null, false, null);
            }
            break;
            }
		}
	}

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        // When a notice was shown, a read request is sent on leaving the screen. Clearing
        // mNoticeDetail afterwards makes sure the request goes out only once per notice.
        if ( getAppCore().getAppDoc().mNoticeDetail != null )
        {
            String[] args = {
                "notice_nid=" + getAppCore().getAppDoc().mNoticeDetail.nid,
                "target_type_cd=20",
                "target_id=" + getAppCore().getAppDoc().mNoticeDetail.target_id };
            
            getAppCore()
                    .onRequestJsonData(
                            ProtocolHttpRest.HTTP.NOTICE_BOARD_OBJ_READ, null, args,  null, false, null);

            getAppCore().getAppDoc().mNoticeDetail = null;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch ( v.getId() ) {
		case R.id.btn_close:
			onBackPressed();
			break;
        case R.id.btn_answer:
            sendReply();
            break;

		case R.id.toolbar_btn_back:
			onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_receive_message);

		if ( !checkAppLife() ){
			checkAppErrorExit();
			return;
		}
		
		setupToolbar();
        initViews();

		// A message already present in mRecvMsg at creation is cleared, and the activity closes
		// without showing anything.
		if ( getAppCore().getAppDoc().mRecvMsg != null ) {
			getAppCore().getAppDoc().mRecvMsg = null;
			finish();
			return;
		}

		messageData = null;
		// Each creation consumes one pending entry; an empty queue shows a box whose OK button
		// closes the screen.
		messageData = getAppCore().getAppDoc().popMsgData();
		if ( messageData != null )
		{
			requestMessageDetail();
		}
		else
		{
			String msg = "읽어 올 메세지가 더이상 없습니다. 확인 해 주십시오.";
			showMessageBox(msg, new CustomDialogListener()
			{
				@Override
				public void onOkClickListener()
				{
					finish();
				}

				@Override
				public void onCenterClickListener() {

				}

				@Override
				public void onCancelClickListener() {

				}
			});
		}
    }

	@Override
    public void onDestroy()
	{
		// Clears the shown message so that a later instance does not find it in onCreate and close
		// itself.
		if ( getAppCore() != null && getAppCore().getAppDoc() != null )
		{
			getAppCore().getAppDoc().mRecvMsg = null;
		}

        super.onDestroy();
    }
	
	@Override
	public void onRecvControllerEvent(IAppNotify.APP_NOTIFY event, Object eventObj)
    {
        // Events that arrive while the app core is missing or exiting, or while this screen is not
        // visible, go to the base handling only.
        if ( (getAppCore() == null || getAppCore().isAppExit()) || !isActivityVisible() )
        {
            super.onRecvControllerEvent(event, eventObj);
            return;
        }

        switch ( event )
        {
        case WEB_RECV_JSON:
        {
            onProtocolResponse(event, eventObj);
        }
        break;

        default:
            super.onRecvControllerEvent(event, eventObj);
        }
    }
	
	@Override
	public void onResume() 
	{
        super.onResume();

        if ( !checkAppLife() ) {
			checkAppErrorExit();
			return;
		}

        // Redraws from mRecvMsg on every resume, for example after returning from a reply screen.
        showReceivedMessage();
    }
}
