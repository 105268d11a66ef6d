/*
 * Covers message sending to the call centre and to an order's driver, messages received through
 * notifications, a queued message shown on the next screen, and the message box. Each check ends
 * on the fake server's messages table, which stored reads, so a send only passes once the server
 * holds its body. Several helpers here, dialog, menu, notification, tap and loginAndConnect, are
 * static and are reused by NoticesTest. Tests that need pushes from the server first log in and
 * start BackgroundService, then wait for its socket login.
 */
package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.appmain.AppDefine;
import melneren.shopuser.mobileapp.object.ObjMenu;
import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.MessageListActivity;
import melneren.shopuser.mobileapp.ui.ReceiveMessageActivity;
import melneren.shopuser.mobileapp.ui.ReceiveNotifyMessageActivity;
import melneren.shopuser.mobileapp.ui.SendMsgToCompanyActivity;
import melneren.shopuser.mobileapp.ui.SendMsgToDriverActivity;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewMessageListAdapter;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewOrderListAdapter;

import java.util.Map;

/** Messages with the call centre and drivers, and the message box. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTest {

    @Test
    public void sendsAMessageToTheCallCentreAndRefusesAnEmptyOne() throws Exception {
        MainActivity main = loginToMain();
        menu(main, "메세지전송");
        SendMsgToCompanyActivity send = follow(main, SendMsgToCompanyActivity.class);
        // The send screen must name the call centre as its target before anything is typed.
        assertTrue(text(send.findViewById(R.id.tvw_send_target)).contains("테스트 콜센터"));

        ((EditText) send.findViewById(R.id.edt_msg_body)).setText("   ");
        send.findViewById(R.id.btn_ok).performClick();
        dialog("보내실 내용을 입력").findViewById(R.id.btn_dlg_ok).performClick();

        ((EditText) send.findViewById(R.id.edt_msg_body)).setText("점심 주문이 밀려 조리가 20분 늦어집니다.");
        send.findViewById(R.id.btn_ok).performClick();
        dialog("메세지를 전송하였습니다").findViewById(R.id.btn_dlg_ok).performClick();
        // Confirming the success dialog must finish the send screen.
        assertTrue(send.isFinishing());
        // stored(10) gathers every body sent from or to user 10. contains checks that the new body
        // is among them.
        assertTrue(stored(10).contains("점심 주문이 밀려 조리가 20분 늦어집니다."));
    }

    @Test
    public void sendsACannedTextToTheDriverOfAnOrder() throws Exception {
        // The order is created directly through the admin call in state 2; ret_val holds the new
        // order's id.
        long orderId = server.admin("order", Map.of("state_cd", "2", "arv_locate_name", "기사메세지 시험", "customer_cost", "12000",
                "customer_pay_type_cd", "1", "shop_cost", "3500")).get("ret_val").getAsLong();
        server.assignDriver(orderId, 502);
        // Driver 502 is put on the order and its state is set to 4 before the list loads. The
        // order menu then offers the driver-message entry with key 3.
        server.setOrderState(orderId, 4);
        MainActivity main = loginAndConnect();
        orderMenu(main, orderId, 3);
        SendMsgToDriverActivity send = follow(main, SendMsgToDriverActivity.class);
        // The target line must show the driver's code, D502.
        assertTrue(text(send.findViewById(R.id.tvw_send_target)).contains("D502"));

        send.findViewById(R.id.btn_standard_text).performClick();
        GridView texts = dialog("자주 쓰는 문구").findViewById(R.id.gvw_standard_text);
        // This picks the canned text at position 1 of the grid. The stored body below must start
        // with that text.
        texts.performItemClick(texts, 1, 1);
        ((EditText) send.findViewById(R.id.edt_msg_body)).append(" 2층으로 와 주세요.");
        send.findViewById(R.id.btn_ok).performClick();
        dialog("메세지를 전송하였습니다").findViewById(R.id.btn_dlg_ok).performClick();
        assertTrue(send.isFinishing());
        assertTrue(stored(502).contains("음식이 준비되었습니다. 2층으로 와 주세요."));
    }

    @Test
    public void receivesMessagesFromTheCallCentreAndADriverAndAnswersThem() throws Exception {
        loginAndConnect();
        // false with user 0 and a title sends a call-centre message. The driver message below uses
        // true, driver 503 and an empty title.
        server.sendMessage(false, 0, "배차 지연 안내", "비가 와서 배차가 10분쯤 늦어집니다.");
        // The notification's content intent must open ReceiveNotifyMessageActivity. The screen is
        // built from that very intent.
        ReceiveNotifyMessageActivity fromCentre = tap(notification("비가 와서 배차가 10분쯤 늦어집니다."), ReceiveNotifyMessageActivity.class);
        assertTrue(text(fromCentre.getWindow().getDecorView()).contains("배차 지연 안내"));
        // The answer button opens a reply screen that must already target the call centre.
        fromCentre.findViewById(R.id.btn_answer).performClick();
        SendMsgToCompanyActivity toCentre = follow(fromCentre, SendMsgToCompanyActivity.class);
        assertTrue(text(toCentre.findViewById(R.id.tvw_send_target)).contains("테스트 콜센터"));
        ((EditText) toCentre.findViewById(R.id.edt_msg_body)).setText("알겠습니다. 포장해 두겠습니다.");
        toCentre.findViewById(R.id.btn_ok).performClick();
        dialog("메세지를 전송하였습니다").findViewById(R.id.btn_dlg_ok).performClick();
        assertTrue(stored(10).contains("알겠습니다. 포장해 두겠습니다."));

        server.sendMessage(true, 503, "", "가게 앞에 도착했습니다.");
        ReceiveNotifyMessageActivity fromDriver = tap(notification("가게 앞에 도착했습니다."), ReceiveNotifyMessageActivity.class);
        // A driver message must show the sending driver's name, taken from the server, on the
        // received screen.
        assertTrue(text(fromDriver.getWindow().getDecorView()).contains("오기사"));
        fromDriver.findViewById(R.id.btn_answer).performClick();
        SendMsgToDriverActivity toDriver = follow(fromDriver, SendMsgToDriverActivity.class);
        ((EditText) toDriver.findViewById(R.id.edt_msg_body)).setText("바로 내려가겠습니다.");
        toDriver.findViewById(R.id.btn_ok).performClick();
        dialog("메세지를 전송하였습니다").findViewById(R.id.btn_dlg_ok).performClick();
        // The reply is addressed to driver 503, so stored(503) must hold it.
        assertTrue(stored(503).contains("바로 내려가겠습니다."));
    }

    @Test
    public void queuesAMessageForTheNextScreenWhenTheDeviceKeepsMessages() throws Exception {
        // The order option is stored as the decimal string of FLAG_PREV_MESSAGE_USE. commit writes
        // it synchronously, so it is in place before login reads it.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("delionShopUserOrderOption", "" + AppDefine.FLAG_PREV_MESSAGE_USE).commit();
        MainActivity main = loginAndConnect();
        server.sendMessage(false, 0, "정산 안내", "이번 주 정산은 월요일에 입금됩니다.");
        // The socket message is kept in the app document instead of being shown at once. The test
        // waits until the document reports held data.
        waitFor("the queued message", () -> AppCore.getInstance().getAppDoc().isHaveMsgData());
        // A pause and resume of main is what makes it show the held message. The test then expects
        // ReceiveMessageActivity to have been started from main.
        controller(main).pause().resume();
        ReceiveMessageActivity received = follow(main, ReceiveMessageActivity.class);
        waitFor("the message", () -> text(received.findViewById(R.id.tvw_body)).contains("이번 주 정산은 월요일에 입금됩니다."));
        assertTrue(text(received.getWindow().getDecorView()).contains("정산 안내"));
        received.findViewById(R.id.btn_answer).performClick();
        SendMsgToCompanyActivity answer = follow(received, SendMsgToCompanyActivity.class);
        assertTrue(text(answer.findViewById(R.id.tvw_send_target)).contains("테스트 콜센터"));
    }

    @Test
    public void listsTodaysMessagesAndShowsOne() throws Exception {
        // The message is sent before login, so the box already holds it when it first loads.
        server.sendMessage(true, 501, "", "포장 용기가 부족합니다.");
        MainActivity main = loginToMain();
        menu(main, "메세지보기");
        MessageListActivity box = follow(main, MessageListActivity.class);
        RecyclerView list = box.findViewById(R.id.recycler_view);
        waitFor("the message in the box", () -> position(list, "포장 용기가 부족합니다.") >= 0);
        // A row far down has no view holder until the list scrolls to it. Idling the main looper
        // runs the layout that the scroll posted.
        list.scrollToPosition(position(list, "포장 용기가 부족합니다."));
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position(list, "포장 용기가 부족합니다.")).itemView.performClick();
        // Clicking a row opens a dialog with the body, and the sender's name must be in it.
        assertTrue(text(dialog("포장 용기가 부족합니다.").getWindow().getDecorView()).contains("정기사"));
    }

    /**
     * Returns the index of the first row whose body equals the given text, or -1 when none does or
     * the adapter is empty.
     */
    static int position(RecyclerView list, String body) {
        RecycleViewMessageListAdapter adapter = (RecycleViewMessageListAdapter) list.getAdapter();
        for (int n = 0; n < adapter.getItemCount(); n++) {
            if (body.equals(adapter.getItemAt(n).body)) return n;
        }
        return -1;
    }

    /** Waits for the notification whose text is the given one. */
    static Notification notification(String content) {
        NotificationManager manager = app().getSystemService(NotificationManager.class);
        // A one-slot array lets the polling lambda hand back its find, because a lambda may
        // capture only effectively final locals.
        Notification[] found = new Notification[1];
        waitFor("a notification " + content, () -> {
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                // String.valueOf turns a missing text into "null", so notifications without text
                // are skipped rather than throwing. The last match wins.
                if (content.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) found[0] = n;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the notification: the system starts the activity of its content intent. */
    static <T extends Activity> T tap(Notification notification, Class<T> type) {
        // Robolectric's shadow of the PendingIntent yields the intent it wraps, without sending
        // it.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // The intent must name the expected activity class. Otherwise the test fails before
        // building the screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume on the new activity, as a launch by the system
        // would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in, starts the service the main screen asked for, as the system would, and waits for its socket to log in. */
    static MainActivity loginAndConnect() throws Exception {
        MainActivity main = loginToMain();
        startService(BackgroundService.class);
        // Waits until the service's socket has logged in, so server pushes sent after this call
        // reach the app.
        MainScreenTest.waitForSocketLogin();
        return main;
    }

    /** Taps the order's row in the live order list and then the order menu entry with the given key. */
    static void orderMenu(MainActivity main, long orderId, int key) {
        // row stays -1 until the list fragment, its adapter and the order's row all exist.
        waitFor("order " + orderId + " in the list", () -> row(main, orderId) >= 0);
        RecyclerView list = main.findViewById(R.id.fragment_recycler_view);
        list.scrollToPosition(row(main, orderId));
        // Idling the main looper lays out the rows after the scroll, so the view holder for that
        // position exists.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row(main, orderId)).itemView.performClick();
        ListView menu = dialog("주문 메뉴").findViewById(R.id.lvw_item);
        for (int n = 0; n < menu.getAdapter().getCount(); n++) {
            // The entry is matched by its adapter item id, not by its position. key is also passed
            // as the id of the click.
            if (menu.getAdapter().getItemId(n) == key) {
                menu.performItemClick(menu.getChildAt(n), n, key);
                return;
            }
        }
        // If no entry has that id, the test fails with the key in the message.
        throw new AssertionError("no order menu entry " + key);
    }

    static int row(MainActivity main, long orderId) {
        RecyclerView list = main.findViewById(R.id.fragment_recycler_view);
        // Before the fragment's view or adapter exists, adapter is null, the loop body never runs
        // and the result is -1.
        RecycleViewOrderListAdapter adapter = list == null ? null : (RecycleViewOrderListAdapter) list.getAdapter();
        for (int n = 0; adapter != null && n < adapter.getItemCount(); n++) {
            // Null rows are skipped, so a gap in the adapter cannot throw here.
            if (adapter.getItemAt(n) != null && adapter.getItemAt(n).order_id == orderId) return n;
        }
        return -1;
    }

    /** The bodies of the stored messages from or to the given user. */
    static String stored(int userId) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : server.table("messages")) {
            JsonObject m = e.getAsJsonObject();
            // A message counts when the user is either its target or its sender. Bodies are joined
            // with newlines, so callers test them with contains.
            if (m.get("target_user_id").getAsInt() == userId || m.get("user_id").getAsInt() == userId) out.append(m.get("body").getAsString()).append('\n');
        }
        return out.toString();
    }

    /** Waits for a shown dialog whose text holds the given words. */
    static Dialog dialog(String words) {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog with " + words, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The list of shown dialogs may keep dialogs that were dismissed, so isShowing
                // filters them out. If several match, the last one wins.
                if (d.isShowing() && text(d.getWindow().getDecorView()).contains(words)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the main screen's menu tab and taps the grid entry with the given title. */
    static void menu(MainActivity main, String title) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        waitFor("the menu grid", () -> main.findViewById(R.id.gvw_menu) != null);
        GridView grid = main.findViewById(R.id.gvw_menu);
        for (int n = 0; n < grid.getAdapter().getCount(); n++) {
            if (title.equals(((ObjMenu) grid.getAdapter().getItem(n)).m_menu_title)) {
                // Only the first entry with that exact title is clicked. If none has it, the
                // AssertionError below is thrown.
                grid.performItemClick(grid, n, n);
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }
}
