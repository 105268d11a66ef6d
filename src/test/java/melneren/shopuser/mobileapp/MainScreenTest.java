/*
 * Logs in to the main screen and drives what surrounds the order list: the shop status line, the
 * background service's socket, the server's pushes and messages, and closing the app. Server
 * pushes reach the app only after the socket's own login, so every test that triggers one calls
 * waitForSocketLogin first. assertClosed applies one check to every way out: the screen finishing,
 * the service being asked to stop, and the app state being released.
 */
package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static melneren.shopuser.mobileapp.OrderListTest.dialog;
import static melneren.shopuser.mobileapp.OrderListTest.dialogShows;
import static melneren.shopuser.mobileapp.OrderListTest.item;
import static melneren.shopuser.mobileapp.OrderListTest.newOrder;
import static melneren.shopuser.mobileapp.OrderListTest.openOrderList;
import static melneren.shopuser.mobileapp.OrderListTest.position;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjMenu;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.ui.MainActivity;

/** The main screen around the order list: status bar, background service and socket, server messages, exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    @Test
    public void showsTheShopStateAndCallsTheManager() throws Exception {
        // Operating times 930 and 2200 appear as 09:30 and 22:00 on the status line; the finally
        // block puts the company values back for other tests.
        server.admin("company", Map.of("operating_time_f", "930", "operating_time_t", "2200", "company_person_tel_num", "0317775555"));
        try {
            MainActivity main = loginToMain();
            long cash = OrderListTest.shop().get("shop_cash_amount").getAsLong();
            TextView info = main.findViewById(R.id.tvw_shop_info);
            waitFor("the shop's cash", () -> text(info).contains("원"));
            // The cash comes from the server's shop record formatted with %,d, so 12345 would read
            // 12,345.
            assertEquals(String.format("테스트 분식 : %,d원 / 관리자 연락처 : 0317775555 / 배송대행 운영시간 09:30 ~ 22:00", cash), text(info).trim());

            info.performClick();
            assertTrue(dialogShows("0317775555 번호로 전화를 거시겠습니까?"));
            dialog().okButton.performClick();
            // OK opens the dialer with the number (ACTION_DIAL); it does not place the call.
            Intent dial = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:0317775555", dial.getData().toString());
        } finally {
            server.admin("company", Map.of("operating_time_f", "0", "operating_time_t", "2400", "company_person_tel_num", "0215880002"));
        }
    }

    @Test
    public void refetchesAnnouncesAndBlinksWhatTheCallCentreChanges() throws Exception {
        long id = newOrder("메인 배차 주문", 2);
        MainActivity main = openOrderList();
        waitForSocketLogin();

        // The second order is created on the server after the list is open and must appear through
        // the socket without a refresh.
        newOrder("메인 전화 주문", 2);
        waitFor("the pushed new order", () -> position(main, "메인 전화 주문") >= 0);

        server.assignDriver(id, 501);
        // After driver 501 is assigned on the server, the order's state code becomes 3; its row
        // then carries the stub's driver name, blinks, and is announced through the service's TTS.
        waitFor("the assigned driver", () -> item(main, "메인 배차 주문").state_cd == 3);
        ObjOrder order = item(main, "메인 배차 주문");
        assertEquals("정기사", order.driver_name);
        assertTrue(order.m_is_blink);
        BackgroundService service = AppCore.getInstance().getService();
        waitFor("the announcement", () -> shadowOf(service.ttsService.tts).getSpokenTextList().contains("메인 배차 주문오더가 배차되었습니다."));
    }

    @Test
    public void closesWhenTheServerEndsTheSession() throws Exception {
        MainActivity main = openOrderList();
        waitForSocketLogin();

        // When the server ends the session, the app shows its own fixed message and closes once OK
        // is pressed.
        server.shutdown(20, "접속 종료", "다른 기기에서 접속하였습니다.");
        waitFor("the shutdown message", () -> dialogShows("서버에서 접속을 종료했습니다. 앱을 종료합니다."));
        dialog().okButton.performClick();

        assertClosed(main);
    }

    @Test
    public void showsASystemMessageThenClosesOnAForcedShutdown() throws Exception {
        MainActivity main = openOrderList();
        waitForSocketLogin();

        // A message with code 801 only informs, and the main screen stays after OK; code 901 in
        // the next step closes the app after OK.
        server.systemMessage(801, "점검 안내", "오늘 밤 12시에 서버 점검이 있습니다.", 0);
        waitFor("the system message", () -> dialogShows("오늘 밤 12시에 서버 점검이 있습니다."));
        dialog().okButton.performClick();
        assertFalse(main.isFinishing());

        server.systemMessage(901, "강제 종료", "관리자가 앱을 종료합니다.", 0);
        waitFor("the shutdown message", () -> dialogShows("관리자가 앱을 종료합니다."));
        dialog().okButton.performClick();
        assertClosed(main);
    }

    @Test
    public void keepsTheSocketThroughAPacketWithoutBody() throws Exception {
        openOrderList();
        waitForSocketLogin();

        // A packet with an empty body is sent first; the following message still arriving, with no
        // disconnect toast, shows the socket kept reading.
        server.packet(20, (short) 7001, new byte[0]);
        server.systemMessage(801, "점검 안내", "빈 패킷 뒤의 안내입니다.", 0);
        waitFor("the system message", () -> dialogShows("빈 패킷 뒤의 안내입니다."));
        assertFalse(ShopScreensTest.lastToast().contains("서버와 연결이 끊어졌습니다."));
    }

    @Test
    public void restartsOnTheServersRequest() throws Exception {
        MainActivity main = openOrderList();
        waitForSocketLogin();

        // Message code 801 with a last argument of 2 makes OK close the app.
        server.systemMessage(801, "업데이트 안내", "앱을 다시 시작해 주세요.", 2);
        waitFor("the system message", () -> dialogShows("앱을 다시 시작해 주세요."));
        dialog().okButton.performClick();

        assertClosed(main);
    }

    @Test
    public void exitsFromTheMenuAndByBack() throws Exception {
        MainActivity main = openOrderList();

        // Back asks for confirmation, and cancelling keeps the screen open.
        main.onBackPressed();
        assertTrue(dialogShows("앱을 종료하시겠습니까?"));
        dialog().cancelButton.performClick();
        assertFalse(main.isFinishing());

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        waitFor("the menu grid", () -> main.findViewById(R.id.gvw_menu) != null);
        GridView grid = main.findViewById(R.id.gvw_menu);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Clicks every entry with the exit title; the same confirmation then closes the app.
            if ("종료하기".equals(((ObjMenu) grid.getAdapter().getItem(i)).m_menu_title)) grid.performItemClick(grid, i, i);
        }
        assertTrue(dialogShows("앱을 종료하시겠습니까?"));
        dialog().okButton.performClick();
        assertClosed(main);
    }

    /** The socket's own login, after which the server's pushes reach this app. */
    static void waitForSocketLogin() {
        // mLoginInfoSocket being set marks that the socket login has completed.
        waitFor("the socket login", () -> AppCore.getInstance().getAppDoc().mLoginInfoSocket != null);
    }

    /** The main screen is closed, its service asked to stop and the app's state released. */
    static void assertClosed(MainActivity main) {
        assertTrue(main.isFinishing());
        Intent stopped = shadowOf(app()).getNextStoppedService();
        assertEquals(BackgroundService.class.getName(), stopped.getComponent().getClassName());
        // The main screen must have asked for BackgroundService to stop, and AppCore's instance
        // must be gone.
        assertNull(AppCore.getInstance());
    }
}
