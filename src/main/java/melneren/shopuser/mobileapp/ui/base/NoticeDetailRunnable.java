/*
 * Builds and shows one notice popup on the UI thread. On the first popup of a multi-notice run it
 * fixes the run's total, attaches a "(n/m)" counter with a do-not-show button, and labels the
 * dialog button Next until the last notice. A single notice gets no counter and an OK button.
 * NoticeDialogListener handles the button and NoticeNotShowClickListener handles opting out.
 */
package melneren.shopuser.mobileapp.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.manager.SoundManager;
import melneren.shopuser.mobileapp.object.ObjNoticeDetail;

class NoticeDetailRunnable implements Runnable {
    final NoticeDetailHandler handler;
    final ObjNoticeDetail detail;

    NoticeDetailRunnable(NoticeDetailHandler handler, ObjNoticeDetail obj) {
        this.handler = handler;
        this.detail = obj;
    }

    @Override
    public void run() {
        if(detail != null) {

            // showNoticeDetail already popped the notice being shown, so the total is the
            // remaining count plus one. For example, with 3 queued, 2 remain after the pop and the
            // count becomes 3. With only one notice queued, nothing remains and the count stays 0.
            if(handler.activity.getAppCore().getAppDoc().isHaveNoticeBoardData() && BaseActivity.noticeCountOf(handler.activity) <= 0) {
                BaseActivity.setNoticeCount(handler.activity, handler.activity.getAppCore().getAppDoc().getNoticeBoardCount()+1);
            }

            handler.activity.getAppCore().playSound(SoundManager.SOUND_TYPE.Key);

            View view = null;
            if( BaseActivity.noticeCountOf(handler.activity) > 0 ) {
                // The counter view is inflated with the activity AppCore reports as current.
                view = LayoutInflater.from(handler.activity.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_notice_add_view, null);
                TextView tvw = view.findViewById(R.id.tvw_notice_count);
                Button btn  = view.findViewById(R.id.btn_notice_not_show);

                // The index is advanced before display, so the first popup of a 3-notice run reads
                // "(1/3)".
                BaseActivity.setNoticeIndex(handler.activity, BaseActivity.noticeIndexOf(handler.activity)+1);
                tvw.setText(String.format("(%d/%d)", BaseActivity.noticeIndexOf(handler.activity), BaseActivity.noticeCountOf(handler.activity))); btn.setOnClickListener(new NoticeNotShowClickListener(this));
            }


            String ok_message = "";
                // The label is Next while the index has not reached the count, so with 3 notices
                // popups 1 and 2 say Next and popup 3 says OK.
                if(BaseActivity.noticeCountOf(handler.activity)>0 && BaseActivity.noticeCountOf(handler.activity)!=BaseActivity.noticeIndexOf(handler.activity) ) {
                    ok_message = handler.activity.getString(R.string.next);
                }
                else {
                    ok_message = handler.activity.getString(R.string.ok);
                }


            BaseActivity.setNoticeDialog(handler.activity, handler.activity.createMessageBox(detail.head, detail.body, ok_message, new NoticeDialogListener(this), view));
            if(BaseActivity.noticeDialogOf(handler.activity) != null) {
                BaseActivity.noticeDialogOf(handler.activity).show();
            }

        }
    }
}
