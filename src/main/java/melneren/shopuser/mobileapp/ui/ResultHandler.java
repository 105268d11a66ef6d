/*
 * Decides what happens after the server answers one card-pay result sent by
 * SelfCardPaymentActivity.sendPayResultToServer. It reads the shared AppDoc.mProcedureResult. A
 * WEB_RECV_FAIL message, a missing result or ret_cd 0 hands the result back to the activity's
 * queue for another try. Any other ret_cd deletes the local log entry, then either sends the next
 * queued result or ends the screen. The activity and result are package fields so that
 * ResultMessageRunnable and ResultDialogListener can reach them.
 */
package melneren.shopuser.mobileapp.ui;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.card.result.CardPayResultLog;

class ResultHandler extends Handler {

    final SelfCardPaymentActivity activity;
    final ObjOrderCardPayResult payResult;

    ResultHandler(SelfCardPaymentActivity activity, ObjOrderCardPayResult payResult) {
        this.activity = activity;
        this.payResult = payResult;
    }

    @Override
    public void handleMessage(Message msg) {
        if (payResult != null) {
            // An empty device message is filled from the server's ret_msg, so the message box
            // shown later has text.
            if (TsUtil.isEmptyString(payResult.res_result_msg)
                    && activity.getAppCore().getAppDoc().mProcedureResult != null) {
                payResult.res_result_msg = activity.getAppCore().getAppDoc().mProcedureResult.ret_msg;
            }
        }
        // handlePayResult raises retryCount, so repeated failures here stop at the cap checked in
        // processPendingPayResult.
        if (msg.what == IAppNotify.APP_NOTIFY.WEB_RECV_FAIL.ordinal() || (null == activity.getAppCore().getAppDoc().mProcedureResult)) {
            // 결제요청 결과 요청실패 이므로 다시 결제요청 결과 보내야됨
            activity.handlePayResult(payResult);
        } else if (activity.getAppCore().getAppDoc().mProcedureResult != null) {
            if (0 == activity.getAppCore().getAppDoc().mProcedureResult.ret_cd) {
                activity.handlePayResult(payResult);
            } else {
                // Once the server has taken this result, its local log copy is deleted by req_nid
                // and the next queued result is sent.
                if (activity.getAppCore().getAppDoc().isHaveOrderCardPayResult()) {
                    CardPayResultLog.deleteCardPayResult(activity, payResult.req_nid);
                    activity.processPendingPayResult();
                } else {
                    CardPayResultLog.deleteCardPayResult(activity, payResult.req_nid);
                    activity.getAppCore().getAppDoc().setJobLog(true);
                    // With a message, the activity closes only when the user presses OK in the
                    // box. Without one, it shows a toast, records resultCode and closes after a
                    // 500 ms pause.
                    if(!TsUtil.isEmptyString(payResult.res_result_msg)) {
                        activity.getAppCore().getAppDoc().mProcedureResult = null;
                        activity.runOnUiThread( new ResultMessageRunnable(this));
                    } else {
                        activity.getAppCore().showToast("처리완료 확인 해 주십시오.");
                        activity.resultCode = TsUtil.getNotNullString(payResult.res_result_cd);
                        SystemClock.sleep(500);
                        activity.onBackPressed();
                    }
                }
            }
        }
    }
}
