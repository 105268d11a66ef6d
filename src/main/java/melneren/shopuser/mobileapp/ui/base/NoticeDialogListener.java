/*
 * Handles the popup's main button. It reports the notice as read to the server, prepends it to the
 * cached notice list and clears the held detail. It then closes the popup, resets the run counters
 * after the last popup, and forces checkNoticeBoard to pop the next queued notice.
 */
package melneren.shopuser.mobileapp.ui.base;

import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.object.ObjNoticeList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;

class NoticeDialogListener implements CustomDialogListener {
    private final NoticeDetailRunnable runnable;

    NoticeDialogListener(NoticeDetailRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onOkClickListener() {

        // Sends the read report without a reply handler, so the flow does not wait for the server.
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
        // The notice is inserted at index 0 so the cached list shows the newest first. It is
        // skipped when no list has been loaded.
        if (runnable.handler.activity.getAppCore().getAppDoc().mNoticeList != null) runnable.handler.activity.getAppCore().getAppDoc().mNoticeList.getList().add(0, item);

        runnable.handler.activity.getAppCore().getAppDoc().mNoticeDetail = null;

        // 팝업이 있을 경우 닫기...
        if( BaseActivity.noticeDialogOf(runnable.handler.activity) != null && BaseActivity.noticeDialogOf(runnable.handler.activity).isShowing()) {
            BaseActivity.noticeDialogOf(runnable.handler.activity).dismiss();
            BaseActivity.setNoticeDialog(runnable.handler.activity, null);
        }

        // 모든 팝업이 사라지면 상태값 변경...
        if(BaseActivity.noticeIndexOf(runnable.handler.activity)>=BaseActivity.noticeCountOf(runnable.handler.activity)) {
            BaseActivity.setNoticeCount(runnable.handler.activity, 0);
            BaseActivity.setNoticeIndex(runnable.handler.activity, 0);
        }

        // The call must be forced because during a run noticeIndex is above 0, which makes a
        // non-forced check return without advancing.
        runnable.handler.activity.checkNoticeBoard(true);
    }

    @Override
    public void onCancelClickListener() {
    }
    @Override
    public void onCenterClickListener() {
    }
}
