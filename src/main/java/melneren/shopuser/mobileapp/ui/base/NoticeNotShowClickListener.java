/*
 * Handles the do-not-show button on a counted notice popup. Like the main button, it reports the
 * current notice as read and prepends it to the cached list. It also empties the whole notice
 * queue, zeroes the run counters and closes the popup without asking for another notice, so the
 * run ends here.
 */
package melneren.shopuser.mobileapp.ui.base;

import android.view.View;

import melneren.shopuser.mobileapp.object.ObjNoticeList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;

class NoticeNotShowClickListener implements View.OnClickListener {
    private final NoticeDetailRunnable runnable;

    NoticeNotShowClickListener(NoticeDetailRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        if(runnable.detail != null) {
            final String[] query = new String[3];
            query[0] = "notice_nid=" + runnable.detail.nid;
            query[1] = "target_type_cd=20";
            query[2] = "target_id=" + runnable.detail.target_id;
            runnable.handler.activity.getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICE_BOARD_OBJ_READ, null, query, null, false, null);
        }

        ObjNoticeList.Item item = new ObjNoticeList.Item();
        item.nid = runnable.detail.nid;
        item.head = runnable.detail.head;
        item.body = runnable.detail.body;
        item.img_url = runnable.detail.img_url;
        item.reg_person = runnable.detail.reg_person;
        item.show_date = runnable.detail.show_date;
        if (runnable.handler.activity.getAppCore().getAppDoc().mNoticeList != null) runnable.handler.activity.getAppCore().getAppDoc().mNoticeList.getList().add(0, item);

        runnable.handler.activity.getAppCore().getAppDoc().mNoticeDetail = null;
        // Notices still queued are dropped without a read report; only the one on screen is
        // reported.
        runnable.handler.activity.getAppCore().getAppDoc().clearNoticeBoardData();

        // The counters are zeroed before the dialog closes, so the next non-forced
        // checkNoticeBoard is not blocked by a stale index.
        BaseActivity.setNoticeCount(runnable.handler.activity, 0);
        BaseActivity.setNoticeIndex(runnable.handler.activity, 0);


        // 팝업이 있을 경우 닫기...
        if( BaseActivity.noticeDialogOf(runnable.handler.activity) != null && BaseActivity.noticeDialogOf(runnable.handler.activity).isShowing()) {
            BaseActivity.noticeDialogOf(runnable.handler.activity).dismiss();
            BaseActivity.setNoticeDialog(runnable.handler.activity, null);
        }
    }
}
