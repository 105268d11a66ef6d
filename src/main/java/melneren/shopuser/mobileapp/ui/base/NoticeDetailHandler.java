/*
 * Receives the reply to the notice detail request from showNoticeDetail and reads the parsed
 * detail from AppDoc. Unless the reply is a failure or no detail is held, it posts a
 * NoticeDetailRunnable to the activity's UI thread to show the popup.
 */
package melneren.shopuser.mobileapp.ui.base;

import android.os.Handler;
import android.os.Message;

import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjNoticeDetail;

class NoticeDetailHandler extends Handler {
    /**
     * The activity whose notice state the popup chain updates and on which the dialogs are shown.
     */
    final BaseActivity activity;

    NoticeDetailHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        ObjNoticeDetail obj = activity.getAppCore().getAppDoc().mNoticeDetail;

        if( msg.what != IAppNotify.APP_NOTIFY.WEB_RECV_FAIL.ordinal() && obj != null ) {
             activity.runOnUiThread(
                    new NoticeDetailRunnable(this,obj)
            );
        }
    }

}
