/*
 * Takes the card payment results queued in the app document one at a time, sends each to the
 * server, and uses the server's reply to decide whether to retry, go on to the next result or
 * close the screen. onResume starts this when the queue is not empty, and the request button
 * restarts it; both reset saveFailCount first. processPendingResult pops one result and passes it
 * to sendResultToServer. Its reply handler then does one of three things: calls saveResult, which
 * pushes the result back and loops into processPendingResult; deletes the logged result and
 * continues; or finishes the activity. saveFailCount is shared by these methods and ends the loop
 * after too many passes through saveResult.
 */
package melneren.shopuser.mobileapp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.custom.MyToast;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjKeyStringPair;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayApprovalList;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayRequestInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;
import melneren.shopuser.mobileapp.ui.card.result.CardPayResultLog;

public class CardPaymentActivity extends BaseActivity
{
	//==============================================================================================
	// UI components
	//==============================================================================================
	private TextView titleView;

	private TextView listHead0  = null;
	private TextView listBody0  = null;

	private TextView listHead1  = null;
	private TextView payAmountView     = null;

	private TextView listHead2  = null;
	private TextView listBody2  = null;

	private TextView listHead3  = null;
	private TextView listBody3  = null;

	private TextView listHead4  = null;
	private TextView listBody4  = null;

	private TextView listHead5  = null;
	private TextView listBody5  = null;

	private TextView listHead6  = null;
	private TextView listBody6  = null;

	private TextView listHead7  = null;
	private TextView listBody7  = null;

	private TextView listHead8  = null;
	private TextView listBody8  = null;

	private LinearLayout remainPayAmountLayout	= null;
	private TextView remainPayAmountView		= null;		// 잔여결제금액
	private View remainLineView					= null;

	private LinearLayout installmentLayout 		= null;
	private TextView selectInstallmentView 		= null;

	private TextView cardPayHintView 			= null;

	private TextView selectApprovalItemView		= null;

	private Button requestPaymentButton 		= null;		// 결제 / 결제취소 요청
	private Button closeButton					= null;
	//==============================================================================================
	// member field
	//==============================================================================================
	private boolean cancelMode 					= false;

	/**
	 * Holds the card result code of the result most recently sent, taken through
	 * TsUtil.getNotNullString; set before each request and set again just before the screen
	 * closes.
	 */
	private String resultCode					= "";
	private int pendingCount					= 0;
	/**
	 * processPendingResult stops the drain once this exceeds 5; onResume and the request button
	 * reset it to 0 before a new drain starts.
	 */
	private int saveFailCount					= 0;					// saveResult 호출 횟수
	private int listCount						= 0;

	private boolean finished = false;
	private CustomDialog dialog					= null;

	protected ObjKeyStringPair keyStringPair 	= null;
	private ObjOrderCardPayRequestInfo payRequestInfo = null;
	private ObjOrderCardPayApprovalList.Item selectedApprovalItem = null;

	//==============================================================================================
	// Activity method
	//==============================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView( R.layout.activity_card_payment );

		// When the app-life check fails, checkAppErrorExit runs and initViews is skipped, so none
		// of the view fields are bound on that path.
		if( !checkAppLife( ) )
		{
			checkAppErrorExit( );
			return;
		}

		initViews( );
	}

	@Override
	public void onResume()
	{
		super.onResume( );

		if( !checkAppLife( ) )
		{
			checkAppErrorExit( );
			return;
		}

		// Only starts a drain when results are queued; resetting the counter gives each resume its
		// own budget of five re-sends through saveResult.
		if( getAppCore().getAppDoc().isHaveOrderCardPayResult( ) )
		{
			saveFailCount = 0;
			processPendingResult( );
		}
	}

	//==============================================================================================
	// initialize method
	//==============================================================================================
	private void initViews( )
	{
		titleView = (TextView) findViewById( R.id.tvw_activity_title );

		// 타이틀은 결제와 결제취소로 나뉜다.
		if( cancelMode )
			titleView.setText( R.string.title_activity_card_pay_cancel );
		else
			titleView.setText( R.string.title_activity_card_payment );

		listHead0 	= (TextView) findViewById( R.id.tvw_list_head_0 );
		listBody0 	= (TextView) findViewById( R.id.tvw_list_body_0 );

		listHead1 	= (TextView) findViewById( R.id.tvw_list_head_1 );
		payAmountView 	    = (TextView) findViewById( R.id.tvw_pay_amount );

		listHead2 	= (TextView) findViewById( R.id.tvw_list_head_2 );
		listBody2 	= (TextView) findViewById( R.id.tvw_list_body_2 );

		listHead3 	= (TextView) findViewById( R.id.tvw_list_head_3 );
		listBody3 	= (TextView) findViewById( R.id.tvw_list_body_3 );

		listHead4 	= (TextView) findViewById( R.id.tvw_list_head_4 );
		listBody4 	= (TextView) findViewById( R.id.tvw_list_body_4 );

		listHead5 	= (TextView) findViewById( R.id.tvw_list_head_5 );
		listBody5 	= (TextView) findViewById( R.id.tvw_list_body_5 );

		listHead6 	= (TextView) findViewById( R.id.tvw_list_head_6 );
		listBody6 	= (TextView) findViewById( R.id.tvw_list_body_6 );

		listHead7 	= (TextView) findViewById( R.id.tvw_list_head_7 );
		listBody7 	= (TextView) findViewById( R.id.tvw_list_body_7 );

		listHead8 	= (TextView) findViewById( R.id.tvw_list_head_8 );
		listBody8 	= (TextView) findViewById( R.id.tvw_list_body_8 );

		remainPayAmountLayout = (LinearLayout) findViewById( R.id.lay_remain_pay_amount );
		remainPayAmountView = (TextView) findViewById( R.id.tvw_remain_pay_amount );
		remainLineView = (View) findViewById( R.id.vw_line_remain );

		cardPayHintView = (TextView)findViewById( R.id.tvw_card_pay_hint );

		installmentLayout = (LinearLayout) findViewById( R.id.lay_list_installment );
		selectInstallmentView = (TextView) findViewById( R.id.tvw_select_installment );
		selectApprovalItemView = (TextView) findViewById( R.id.tvw_select_approval_item );

		// cancelMode picks the approval selector label, the amount color (red for cancel, blue for
		// payment) and whether the remaining-amount row is shown; the row, its value and its
		// divider line are toggled together. It starts false, and nothing in this class sets it.
		if( cancelMode )
		{
			selectApprovalItemView.setText( getString( R.string.choose ) );
			payAmountView.setTextColor( getResources().getColor( R.color.md_red_700 ) );
			remainPayAmountLayout.setVisibility( View.GONE );
			remainPayAmountView.setVisibility( View.GONE );
			remainLineView.setVisibility( View.GONE );
		}
		else
		{
			selectApprovalItemView.setText( getString( R.string.change ) );
			payAmountView.setTextColor( getResources().getColor( R.color.md_blue_700 ) );
			remainPayAmountLayout.setVisibility( View.VISIBLE );
			remainPayAmountView.setVisibility( View.VISIBLE );
			remainLineView.setVisibility( View.VISIBLE );
		}

		// The request button resets saveFailCount before draining, so a manual retry gets a fresh
		// budget of five re-sends even after an earlier drain gave up.
		requestPaymentButton = (Button) findViewById( R.id.btn_request_card_payment );
		closeButton = (Button) findViewById( R.id.btn_close );

		// 결제 요청: 남은 결과를 다시 전송한다. 닫기: 화면을 닫는다.
		requestPaymentButton.setOnClickListener( v -> { saveFailCount = 0; processPendingResult( ); } );
		closeButton.setOnClickListener( v -> onBackPressed( ) );
	}

    /**
     * Sends one result to ORDER_CARD_PAY_RESULT_SET as key=value strings and routes the reply. A
     * receive failure or a missing procedure result shows a message whose OK re-queues the result
     * through saveResult, and ret_cd 0 also goes to saveResult. ret_cd 2 shows the result's own
     * message and closes. Any other ret_cd deletes the logged result and then either sends the
     * next queued result or closes with a result chosen from ret_val.
     */
    private void sendResultToServer(final ObjOrderCardPayResult result ) {
        String param_req_nid				= "req_nid=" + result.req_nid;	                        // 요청 데이터
        String param_order_id				= "order_id=" + result.order_id;	                    // 주문정보 고유값

        String param_pay_type_category		= "pay_type_category=" + result.pay_type_category;      // 결제분류
        String param_pay_type_cd		    = "pay_type_cd=" + result.pay_type_cd;                  // 결제방법
        String param_pay_amount	            = "pay_amount=" + result.pay_amount;                    // 총결제금액

        // Every res_ field passes through TsUtil.getNotNullString before concatenation; the
        // request-side fields above are concatenated as they are.
        String param_res_tran_num			= "res_tran_num=" + TsUtil.getNotNullString( result.res_tran_num ); // 거래번호
        // Spaces are stripped only from the transaction type and the result code, so a code of "00
        // " is sent as res_result_cd=00.
        String param_res_tran_type			= "res_tran_type=" + TsUtil.getNotNullString( result.res_tran_type ).replace(" ", ""); // 거래 종류
        String param_res_card_num			= "res_card_num=" + TsUtil.getNotNullString( result.res_card_num ); // 카드번호
        String param_res_card_name			= "res_card_name=" + TsUtil.getNotNullString( result.res_card_name ); // 카드명
        String param_res_total_amount		= "res_total_amount=" + TsUtil.getNotNullString( result.res_total_amount ); // 총금액
        String param_res_tax				= "res_tax=" + TsUtil.getNotNullString( result.res_tax ); // 부가세(VAT)
        String param_res_taxfree_cost		= "res_taxfree_cost=" + TsUtil.getNotNullString( result.res_taxfree_cost ); // 면세금액
        String param_res_tip				= "res_tip=" + TsUtil.getNotNullString( result.res_tip ); // 봉사료 (TIP)
        String param_res_installment		= "res_installment=" + TsUtil.getNotNullString( result.res_installment ); // 할부개월
        String param_res_result_cd			= "res_result_cd=" + TsUtil.getNotNullString( result.res_result_cd ).replace(" ", ""); // 결과 코드
        String param_res_result_msg			= "res_result_msg=" + TsUtil.getNotNullString( result.res_result_msg ); // 결과 메세지
        String param_res_approval_num		= "res_approval_num=" + TsUtil.getNotNullString( result.res_approval_num ); // 승인번호
        String param_res_approval_date		= "res_approval_date=" + TsUtil.getNotNullString( result.res_approval_date ); // 승인일자
        String param_res_org_approval_num	= "res_org_approval_num=" + TsUtil.getNotNullString( result.res_org_approval_num ); // 원거래 승인번호
        String param_res_acquirer_code		= "res_acquirer_code=" + TsUtil.getNotNullString( result.res_acquirer_code ); // 매입사 코드
        String param_res_acquirer_name		= "res_acquirer_name=" + TsUtil.getNotNullString( result.res_acquirer_name ); // 매입사 이름
        String param_res_order_num			= "res_order_num=" + TsUtil.getNotNullString( result.res_order_num );
        String param_res_shop_tid			= "res_shop_tid=" + TsUtil.getNotNullString( result.res_shop_tid ); // SHOP 단말기번호
        String param_res_shop_biz_num		= "res_shop_biz_num=" + TsUtil.getNotNullString( result.res_shop_biz_num ); // SHOP 사업자번호
        String param_res_shop_name			= "res_shop_name=" + TsUtil.getNotNullString( result.res_shop_name ); // 가맹점명
        String param_res_shop_owner			= "res_shop_owner=" + TsUtil.getNotNullString( result.res_shop_owner ); // 가맹점대표자명
        String param_res_shop_tel			= "res_shop_tel=" + TsUtil.getNotNullString( result.res_shop_tel ); // 가맹점전화번호
        // The key has a res_ prefix, but the source field tran_serial_num does not.
        String param_tran_serial_num 			= "res_tran_serial_num=" + TsUtil.getNotNullString( result.tran_serial_num ); // 거래 일련번호

        // The approval nid is sent only for pay type 2; with approval_nid 37, pay_type_cd 2 gives
        // nid=37 while pay_type_cd 1 gives nid=-1.
        String param_approval_nid		= "nid=" + ((result.pay_type_cd == 2) ? result.approval_nid : -1);         // 취소할 거래 nid

        // 29 entries, one for each parameter string built above, passed to onRequestJsonData in
        // this order.
        String[] params = new String[]
                {   param_req_nid,
                        param_order_id,
                        param_pay_type_category,
                        param_pay_type_cd,
                        param_pay_amount,
                        param_res_tran_num,
                        param_res_tran_type,
                        param_res_card_num,
                        param_res_card_name,
                        param_res_total_amount,
                        param_res_tax,
                        param_res_taxfree_cost,
                        param_res_tip,
                        param_res_installment,
                        param_res_result_cd,
                        param_res_result_msg,
                        param_res_approval_num,
                        param_res_approval_date,
                        param_res_org_approval_num,
                        param_res_acquirer_code,
                        param_res_acquirer_name,
                        param_res_order_num,
                        param_res_shop_tid,
                        param_res_shop_biz_num,
                        param_res_shop_name,
                        param_res_shop_owner,
                        param_res_shop_tel,
                        param_tran_serial_num,
                        param_approval_nid
                };

        // Set before the request goes out, so it already names this result while the reply is
        // pending.
        resultCode = TsUtil.getNotNullString(result.res_result_cd);
        // The Handler is created without a Looper argument, so handleMessage runs on the thread
        // that called sendResultToServer: the UI thread when reached from onResume, the button or
        // an earlier reply. Apart from msg.what and msg.obj, the outcome is read from the shared
        // getAppDoc().mProcedureResult.
        getAppCore().onRequestJsonData( ProtocolHttpRest.HTTP.ORDER_CARD_PAY_RESULT_SET, null, params, null, false, new Handler()
        {
            @Override
            public void handleMessage( Message msg )
            {
                // A failed receive and a missing procedure result are handled the same way. The
                // result is re-queued only when OK is pressed; the cancel and center buttons do
                // nothing, so the drain stays stopped.
                if(( msg.what == IAppNotify.APP_NOTIFY.WEB_RECV_FAIL.ordinal())|| ( getAppCore().getAppDoc().mProcedureResult == null ) )
                {
                    // Message choice: the text of msg.obj when present; otherwise the literal
                    // "null" if a procedure result exists (a WEB_RECV_FAIL with no payload);
                    // otherwise this text naming the missing field.
                    String strMessage = "getAppCore().getAppDoc().mProcedureResult = null";
                    if( msg.obj != null )
                        strMessage = msg.obj.toString();
                    else if( getAppCore().getAppDoc().mProcedureResult != null )
                        strMessage = "null";
                    showMessageBox( strMessage, new CustomDialogListener()
                    {
                        @Override
                        public void onOkClickListener()
                        {
                            saveResult( result );
                        }

                        @Override
                        public void onCenterClickListener(){}

                        @Override
                        public void onCancelClickListener(){}
                    }, true );
                }
                else
                {
                    // ret_cd 0 takes the same path as OK on a failed send: the result goes to
                    // saveResult, which counts it and puts it back on the queue.
                    if( getAppCore().getAppDoc().mProcedureResult.ret_cd == 0 )
                    {
                        saveResult( result );
                    }
                    else if( 2 == getAppCore().getAppDoc().mProcedureResult.ret_cd )
                    {
                        String errMsg = result.res_result_msg;
                        if( TsUtil.isEmptyString( errMsg ) )
                            errMsg = getString( R.string.fail_card_pay );

                        MyToast.show( getAppCore().getAppCurrentActivity(), errMsg );
                        finish();
                        return;
                    }
                    else // 결과전송에 실패 하면
                    {
                        // For any other ret_cd, the logged copy for this req_nid is removed in
                        // both branches. If more results are queued, the next one is sent, so only
                        // the reply to the last result decides how the screen closes.
                        if( getAppCore().getAppDoc().isHaveOrderCardPayResult() == true )
                        {
                            CardPayResultLog.deleteCardPayResult( CardPaymentActivity.this, result.req_nid );

                            processPendingResult( );
                        }
                        else
                        {
                            CardPayResultLog.deleteCardPayResult( CardPaymentActivity.this, result.req_nid );

                            if( !TsUtil.isEmptyString( getAppCore().getAppDoc().mProcedureResult.ret_msg ) )
                            {
                                // The dialog is posted to the UI thread and skipped if the app
                                // core or current activity is gone or finishing.
                                runOnUiThread( new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if( getAppCore() == null || getAppCore().getAppCurrentActivity() == null || getAppCore().getAppCurrentActivity().isFinishing() )
                                            return;

                                        showMessageBox( getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener()
                                        {
                                            @Override
                                            public void onOkClickListener()
                                            {
                                                resultCode = TsUtil.getNotNullString(result.res_result_cd);
                                                // Pauses the calling thread for 500 ms before the
                                                // closing decision.
                                                SystemClock.sleep(500);

                                                // Closing rule when the server sent a message:
                                                // payment mode returns RESULT_OK only for ret_val 2,
                                                // and cancel mode only for ret_val 0. Anything else
                                                // finishes without setting a result, which the
                                                // caller receives as RESULT_CANCELED; for example,
                                                // ret_val 0 in payment mode closes as cancelled.
                                                if ( (!cancelMode) && (2L == getAppCore().getAppDoc().mProcedureResult.ret_val) )
                                                {
                                                    setResult(Activity.RESULT_OK);
                                                    finish();
                                                }
                                                else if ((cancelMode) && (0L == getAppCore().getAppDoc().mProcedureResult.ret_val))
                                                {
                                                    setResult(Activity.RESULT_OK);
                                                    finish();
                                                }
                                                else
                                                {
                                                    finish();
                                                }

                                                // Cleared only after ret_val has been read above;
                                                // finish() does not leave this method, so this line
                                                // still runs.
                                                getAppCore().getAppDoc().mProcedureResult = null;
                                            }

                                            @Override
                                            public void onCenterClickListener() { }

                                            @Override
                                            public void onCancelClickListener() { }
                                        });
                                    }

                                } );
                            }
                            else
                            {
                                // Without a server message, the user is asked by toast to check
                                // the outcome, and the screen closes after the same 500 ms pause.
                                getAppCore().showToast( "처리완료 확인 해 주십시오." );
                                resultCode = TsUtil.getNotNullString(result.res_result_cd);
                                SystemClock.sleep(500);

                                // Unlike the dialog branch, ret_val 2 gives RESULT_OK here in both
                                // modes, and cancel mode also accepts ret_val 0.
                                if ( 2L == getAppCore().getAppDoc().mProcedureResult.ret_val )
                                {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                                else if ((cancelMode) && (0L == getAppCore().getAppDoc().mProcedureResult.ret_val))
                                {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                                else
                                    finish();
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Puts a result back on the queue and counts the attempt. The count is raised before
     * processPendingResult runs, so the sixth call in one drain reaches the limit there. If the
     * queue reports empty after the push, the user is told to check the outcome and the screen
     * closes.
     */
    private void saveResult( final ObjOrderCardPayResult result )
    {
        saveFailCount++;
        getAppCore().getAppDoc().pushOrderCardPayResult( result );

        // 전송할 카드 결제 결과가 남아 있다면 처리한다.
        if( getAppCore().getAppDoc().isHaveOrderCardPayResult( ) )
            processPendingResult( );
        else
        {
            MyToast.show( getAppCore().getAppCurrentActivity(), "처리실패 확인 해 주십시오." );
            onBackPressed( );
        }
    }

    /**
     * One step of the drain. It stops with failed_card_pay_result_save once saveFailCount passes
     * 5; otherwise it pops the next result and sends it. With the counter reset to 0, saveResult
     * calls 1 through 5 still send, and the sixth stops here. An empty pop is reported as payment
     * success and the screen closes.
     */
    private void processPendingResult( )
    {
        if( 5 < saveFailCount )
        {
            getAppCore().showToast( getString( R.string.failed_card_pay_result_save ) );
            onBackPressed( );
            return;
        }

        ObjOrderCardPayResult result =
                getAppCore().getAppDoc().popOrderCardPayResult( );

        if( result != null )
        {
            sendResultToServer( result );
        }
        else
        {
            MyToast.show( getAppCore().getAppCurrentActivity(), getString( R.string.text_card_pay_success) );
            onBackPressed( );
        }
    }
}
