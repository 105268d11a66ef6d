package melneren.shopuser.mobileapp;

import static melneren.shopuser.mobileapp.ShopScreensTest.back;
import static melneren.shopuser.mobileapp.ShopScreensTest.choose;
import static melneren.shopuser.mobileapp.ShopScreensTest.idle;
import static melneren.shopuser.mobileapp.ShopScreensTest.newDialog;
import static melneren.shopuser.mobileapp.ShopScreensTest.open;
import static melneren.shopuser.mobileapp.ShopScreensTest.openMenu;
import static melneren.shopuser.mobileapp.ShopScreensTest.shop;
import static melneren.shopuser.mobileapp.ShopScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.custom.SMSCertificationDialog;
import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.ui.AccountManagementMenuActivity;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.SetupActivity;
import melneren.shopuser.mobileapp.ui.ShopCustomerListActivity;

/** Account management behind the SMS check, and the automatic logout that its timeouts drive. */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest extends AppTest {

    @Test
    public void accountManagementSavesTheTimeoutsAndTwoFactorAfterTheSmsCheck() throws Exception {
        try {
            MainActivity main = loginToMain();
            BackgroundService service = startService(BackgroundService.class);
            openMenu(main, "환경설정");
            SetupActivity setup = open(main, SetupActivity.class);
            Dialog sms = newDialog("the SMS check", setup.accountMenuLayout::performClick);
            assertTrue(sms instanceof SMSCertificationDialog);

            // A wrong number is refused on the dialog; the sent one opens the account screen.
            ((EditText) sms.findViewById(R.id.edt_sms_verify_number)).setText("000000".equals(smsCode()) ? "111111" : "000000");
            sms.findViewById(R.id.btn_ok).performClick();
            View warning = sms.findViewById(R.id.tv_warning_wrong_certification_number);
            waitFor("the wrong-number warning", () -> warning.getVisibility() == View.VISIBLE);
            assertEquals(setup.getString(R.string.str_warning_wrong_certification_number), text(warning).trim());
            ((EditText) sms.findViewById(R.id.edt_sms_verify_number)).setText(smsCode());
            sms.findViewById(R.id.btn_ok).performClick();
            waitFor("the account screen", () -> shadowOf(setup).peekNextStartedActivity() != null);
            assertFalse(sms.isShowing());
            AccountManagementMenuActivity account = open(setup, AccountManagementMenuActivity.class);
            waitFor("the saved timeouts", () -> text(account.binding.tvwSettingApplicationTimeout).contains("10시간")
                    && text(account.binding.tvwSettingCrmTimeout).contains("10시간"));
            assertFalse(account.binding.chkNoUsing2factCheck.isChecked());

            choose(newDialog("the application timeouts", account.binding.layApplicationTimeout::performClick), "10분");
            waitFor("the application timeout read back", () -> text(account.binding.tvwSettingApplicationTimeout).contains("10분"));
            choose(newDialog("the CRM timeouts", account.binding.layCrmTimeout::performClick), "30분");
            waitFor("the CRM timeout read back", () -> text(account.binding.tvwSettingCrmTimeout).contains("30분"));
            assertEquals(600, shop().get("application_timeout").getAsInt());
            assertEquals(1800, shop().get("crm_timeout").getAsInt());
            assertEquals(600, service.sessionTimeoutApplication);
            assertEquals(1800, service.sessionTimeoutCrm);

            // The user taps the box itself; the row sends the change and the box shows what the server read back.
            tap(account, account.binding.chkNoUsing2factCheck);
            waitFor("two-factor off on the server", () -> (shop().get("shop_config_flag").getAsLong() & 0x2000000) != 0);
            waitFor("the box checked", account.binding.chkNoUsing2factCheck::isChecked);
            tap(account, account.binding.chkNoUsing2factCheck);
            waitFor("two-factor back on", () -> (shop().get("shop_config_flag").getAsLong() & 0x2000000) == 0);
            waitFor("the box cleared", () -> !account.binding.chkNoUsing2factCheck.isChecked());
        } finally {
            server.admin("shop", Map.of("application_timeout", "36000", "crm_timeout", "36000", "shop_config_flag", "0"));
        }
    }

    @Test
    public void loggedOutAfterTheTimeoutWithTheLastFiveMinutesNotice() throws Exception {
        MainActivity main;
        server.admin("shop", Map.of("application_timeout", "600", "crm_timeout", "900"));
        try {
            main = loginToMain();
        } finally {
            server.admin("shop", Map.of("application_timeout", "36000", "crm_timeout", "36000"));
        }
        startService(BackgroundService.class);

        // Ten idle minutes: the notice comes with five left.
        assertBetween(290, 900, runClock(900, () -> notice() != null));
        Notification notice = notice();
        String left = notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(left, left.matches("남은시간 : (5분 0|[0-4]분 \\d+)초"));
        assertEquals("로그인 연장", notice.actions[0].title.toString());
        assertEquals("알림 숨기기", notice.actions[1].title.toString());

        // "Extend" starts the ten minutes again.
        notice.actions[0].actionIntent.send();
        idle();
        assertNull(notice());
        assertBetween(290, 900, runClock(900, () -> notice() != null));

        // "Hide" keeps it away; a touch on the screen starts the ten minutes again and the notice comes back later.
        notice().actions[1].actionIntent.send();
        idle();
        assertNull(notice());
        assertEquals(60, runClock(60, () -> notice() != null));
        touch(main);
        assertBetween(290, 900, runClock(900, () -> notice() != null));

        // The customer screen counts the CRM time (15 minutes) from when it comes up.
        openMenu(main, "고객관리");
        ShopCustomerListActivity customers = open(main, ShopCustomerListActivity.class);
        assertNull(notice());
        assertBetween(590, 1500, runClock(1500, () -> notice() != null));

        // At zero the app closes with the message.
        assertBetween(290, 900, runClock(900, customers::isFinishing));
        assertNull(notice());
        assertTrue(AppCore.getInstance().isAppExit());
        Dialog bye = newDialog("the exit message", () -> back(customers, main));
        String said = text(bye.getWindow().getDecorView());
        assertTrue(said, said.contains("자동 종료 안내") && said.contains("자동으로 종료되었습니다"));
        bye.findViewById(R.id.btn_dlg_ok).performClick();
        assertTrue(main.isFinishing());
        assertNull(AppCore.getInstance());
    }

    static String smsCode() {
        return server.admin("sms_code", Map.of()).get("code").getAsString();
    }

    /** The session notice, if one is shown. */
    static Notification notice() {
        idle();
        for (Notification n : shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ("자동 종료 알림".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE))) return n;
        }
        return null;
    }

    /** A finger put down on the screen and lifted. */
    static void touch(MainActivity main) {
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /** The timer counts on its own thread, so the seconds the test ran may differ from its count by a few. */
    static void assertBetween(int from, int below, int seconds) {
        assertTrue(seconds + " s", from <= seconds && seconds < below);
    }

    /**
     * Runs the clock a second at a time until the condition holds or maxSeconds have passed, and returns the seconds that
     * passed. After each second the timer's thread counts it and sets up the next one (a task a second ahead) before the
     * clock moves on.
     */
    static int runClock(int maxSeconds, BooleanSupplier until) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int seconds = 0;
        while (seconds < maxSeconds && !until.getAsBoolean()) {
            looper.idleFor(Duration.ofSeconds(1));
            seconds++;
            long end = System.currentTimeMillis() + 1000;
            while (looper.getLastScheduledTaskTime().toMillis() < SystemClock.uptimeMillis() + 1000 && System.currentTimeMillis() < end) Thread.yield();
            looper.idle();
        }
        return seconds;
    }
}
