/*
 * Tests notices: the list, the detail screen and the read mark stored on the fake server. It also
 * checks the unread-notice popups after a socket login, a notice pushed while another screen is
 * open, and push messages handed straight to FcmMessagingService. read looks at the read_notices
 * array of the shop row keyed 20 in the shops table. Most screen steps reuse the static helpers of
 * MessagesTest.
 */
package melneren.shopuser.mobileapp;

import static melneren.shopuser.mobileapp.MessagesTest.dialog;
import static melneren.shopuser.mobileapp.MessagesTest.loginAndConnect;
import static melneren.shopuser.mobileapp.MessagesTest.menu;
import static melneren.shopuser.mobileapp.MessagesTest.notification;
import static melneren.shopuser.mobileapp.MessagesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import melneren.shopuser.mobileapp.fcm.FcmMessagingService;
import melneren.shopuser.mobileapp.model.ModelNotification;
import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.ui.IntroActivity;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.NoticeDetailActivity;
import melneren.shopuser.mobileapp.ui.NoticeListActivity;
import melneren.shopuser.mobileapp.ui.SendMsgToCompanyActivity;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewNoticeListAdapter;

/** Notices, their list, detail and read mark, and the unread-notice popups; push notifications. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends AppTest {

    @Test
    public void readsANoticeFromTheListAndMarksItRead() throws Exception {
        // postNotice returns the new notice's id in ret_val. read later looks for that id.
        long nid = server.postNotice("배달 구역 변경", "다음 주부터 서초동은 배달 구역에서 빠집니다.").get("ret_val").getAsLong();
        MainActivity main = loginToMain();
        menu(main, "공지사항");
        NoticeListActivity list = follow(main, NoticeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The notice list loads asynchronously. The test waits for the row, scrolls to it and
        // idles the looper so its view holder exists before the click.
        waitFor("the notice in the list", () -> position(rows, "배달 구역 변경") >= 0);
        rows.scrollToPosition(position(rows, "배달 구역 변경"));
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(position(rows, "배달 구역 변경")).itemView.performClick();
        NoticeDetailActivity detail = follow(list, NoticeDetailActivity.class);
        waitFor("the notice", () -> text(detail.findViewById(R.id.tvw_body)).contains("다음 주부터 서초동은 배달 구역에서 빠집니다."));
        assertTrue(text(detail.findViewById(R.id.tvw_head)).contains("배달 구역 변경"));
        // The notice must still be unread while its detail is open. Leaving with back is what must
        // set the read mark.
        assertEquals(false, read(nid));
        detail.onBackPressed();
        waitFor("the read mark", () -> read(nid));
    }

    @Test
    public void popsUpUnreadNoticesAfterConnectUntilDontShow() throws Exception {
        long first = server.postNotice("설 연휴 운영", "설 연휴에도 정상 운영합니다.").get("ret_val").getAsLong();
        // The second notice is posted later, and the test expects it in the first popup.
        long second = server.postNotice("요금 안내", "다음 달부터 기본 배달료가 바뀝니다.").get("ret_val").getAsLong();
        loginAndConnect();
        Dialog newest = dialog("다음 달부터 기본 배달료가 바뀝니다.");
        String count = text(newest.findViewById(R.id.tvw_notice_count));
        // The count label must start with "(1/" but must not be "(1/1)". So the popups form one
        // sequence of more than one notice, such as "(1/2)" for these two.
        assertTrue(count, count.startsWith("(1/") && !count.startsWith("(1/1)"));
        newest.findViewById(R.id.btn_dlg_ok).performClick();
        Dialog older = dialog("설 연휴에도 정상 운영합니다.");
        // After OK on the first popup, the older notice comes next as number two.
        assertTrue(text(older.findViewById(R.id.tvw_notice_count)).startsWith("(2/"));
        // The don't-show button must close the popup at once. Both notices are then expected to
        // carry read marks on the server.
        older.findViewById(R.id.btn_notice_not_show).performClick();
        assertEquals(false, older.isShowing());
        waitFor("both read marks", () -> read(first) && read(second));
    }

    @Test
    public void showsANoticePushedWhileAnotherScreenIsOpen() throws Exception {
        MainActivity main = loginToMain();
        menu(main, "메세지전송");
        SendMsgToCompanyActivity other = follow(main, SendMsgToCompanyActivity.class);
        // The service starts only after the send screen is on top. The pushed notice must pop up
        // over that screen rather than over main.
        startService(BackgroundService.class);
        MainScreenTest.waitForSocketLogin();
        long nid = server.postNotice("긴급 공지", "오늘 밤 10시부터 30분간 점검합니다.").get("ret_val").getAsLong();
        Dialog popup = dialog("오늘 밤 10시부터 30분간 점검합니다.");
        popup.findViewById(R.id.btn_dlg_ok).performClick();
        assertEquals(false, popup.isShowing());
        waitFor("the read mark", () -> read(nid));
    }

    @Test
    public void showsAPushWhileTheAppIsClosedAndItsTapOpensTheApp() throws Exception {
        // The service is created directly, and onMessageReceived is called as if Firebase
        // delivered the message.
        FcmMessagingService messaging = Robolectric.buildService(FcmMessagingService.class).create().get();
        // The data keys title and msg become the notification's title and text. notification then
        // finds the notification by that msg text.
        messaging.onMessageReceived(new RemoteMessage.Builder("shop@fcm").addData("title", "테스트 배달대행").addData("msg", "오늘은 22시까지 운영합니다.").build());
        // With no app screen running, the tap opens BackgroundRunningActivity. That activity must
        // finish itself and start IntroActivity.
        Activity tapped = tap(notification("오늘은 22시까지 운영합니다."), ModelNotification.BackgroundRunningActivity.class);
        assertTrue(tapped.isFinishing());
        follow(tapped, IntroActivity.class);
    }

    @Test
    public void showsAPushOverTheRunningAppOnlyWhenItsOptionAsks() throws Exception {
        loginToMain();
        FcmMessagingService messaging = Robolectric.buildService(FcmMessagingService.class).create().get();
        messaging.onMessageReceived(new RemoteMessage.Builder("shop@fcm").addData("title", "안내").addData("msg", "화면에 떠 있으면 알리지 않습니다.").build());
        // Only the second message carries option_flag 1, the case where a push is shown while the
        // app is on screen.
        messaging.onMessageReceived(new RemoteMessage.Builder("shop@fcm").addData("title", "안내").addData("msg", "꼭 알려야 합니다.").addData("option_flag", "1").build());
        Activity tapped = tap(notification("꼭 알려야 합니다."), ModelNotification.BackgroundRunningActivity.class);
        assertTrue(tapped.isFinishing());
        // With the app already running, the tapped activity finishes without starting any other
        // screen.
        assertEquals(null, shadowOf(tapped).getNextStartedActivity());
        // Exactly one notification has this title. The first message, without option_flag, must
        // post none.
        assertEquals(1, shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> "안내".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))).count());
    }

    /** Whether the server holds the notice as read by the shop. */
    static boolean read(long nid) {
        for (JsonElement shop : server.table("shops")) {
            // Only the shop row whose shop_key is 20 is checked. Rows of other shops are skipped.
            if (shop.getAsJsonObject().get("shop_key").getAsInt() != 20) continue;
            for (JsonElement n : shop.getAsJsonObject().getAsJsonArray("read_notices")) if (n.getAsLong() == nid) return true;
        }
        return false;
    }

    /**
     * Returns the index of the first row whose head equals the given title, or -1 when no row
     * matches.
     */
    static int position(RecyclerView rows, String head) {
        RecycleViewNoticeListAdapter adapter = (RecycleViewNoticeListAdapter) rows.getAdapter();
        for (int n = 0; n < adapter.getItemCount(); n++) {
            if (head.equals(adapter.getItemAt(n).head)) return n;
        }
        return -1;
    }
}
