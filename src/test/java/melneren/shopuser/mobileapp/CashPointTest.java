/*
 * Drives the cash-point screens the way a user would, against the stub server, and checks both
 * what the screens show and what the server ends up holding. A card charge starts in the charge
 * menu, passes the guide dialog, and reaches whichever PG activity the shop's charge agency code
 * selects. Robolectric's WebView loads nothing, so pay and http fetch the PG pages and post their
 * forms directly. A withdrawal goes through the request screen and is then looked for in that
 * screen's history tab. The tests change server settings (PG approval, agency code, company
 * level), and restoreShop sets them back after each test.
 */
package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.ui.CashPointRequestActivity;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.point.ChargeByDanalActivity;
import melneren.shopuser.mobileapp.ui.point.ChargeByKiccActivity;
import melneren.shopuser.mobileapp.ui.point.ChargeByNiceActivity;
import melneren.shopuser.mobileapp.ui.point.ChargeByPayStoryActivity;
import melneren.shopuser.mobileapp.ui.point.ChargePointActivity;

/** Charging cash points (virtual account, card PGs) and withdrawing them, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // a tall screen, so that every row of a short list is laid out
public class CashPointTest extends AppTest {

    /**
     * Sets back the PG approval switch, the shop's charge agency code and the company's level-1
     * id, the only server settings these tests change, so one test's settings do not carry into
     * the next.
     */
    @After
    public void restoreShop() {
        server.setPgApprove(false);
        server.admin("shop", Map.of("shop_card_charge_agency_cd", "51"));
        server.admin("company", Map.of("company_level_1_id", "100"));
    }

    @Test
    public void chargesByCardThroughKicc() throws Exception {
        MainActivity main = loginAndLoad();
        long before = cashShown(main);
        ChargePointActivity charge = ReportTest.openMenu(main, "적립금충전", ChargePointActivity.class);
        // The charge screen shows the virtual account number, and tapping it puts that same number
        // on the clipboard.
        assertEquals("56789012345678", ReportTest.text(charge, R.id.tvw_vaccount_charge));
        charge.findViewById(R.id.tvw_vaccount_charge).performClick();
        assertEquals("56789012345678", app().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        ((EditText) charge.findViewById(R.id.edt_charge_amount)).setText("500");
        // 500 is below the minimum, but the guide dialog still comes first: the amount is rejected
        // only after the guide is agreed to, with a toast and no PG screen started.
        charge.findViewById(R.id.btn_card_charge).performClick();
        clickOk();   // 안내 동의
        assertEquals("최소 입력 금액은 1,000원입니다.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(charge).getNextStartedActivity());

        // This test sets no agency code, and the card charge opens the KICC form, which shows the
        // amount with a thousands separator: 30000 becomes 30,000.
        ChargeByKiccActivity kicc = startCardCharge(charge, "30000", ChargeByKiccActivity.class);
        assertEquals("30,000", ((EditText) kicc.findViewById(R.id.edt_req_product_amt)).getText().toString());
        kicc.findViewById(R.id.tvw_req_card_cd).performClick();
        ListView cards = ShadowDialog.getLatestDialog().findViewById(R.id.lvw_item);
        // Picks the first card company in the list dialog; getView builds that row so
        // performItemClick has a view to pass.
        cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, cards.getItemIdAtPosition(0));
        ((EditText) kicc.findViewById(R.id.edt_req_card_no)).setText("9410-1234-1234-1234");
        ((EditText) kicc.findViewById(R.id.edt_req_expire_yy)).setText("29");
        ((EditText) kicc.findViewById(R.id.edt_req_expire_mm)).setText("12");
        ((EditText) kicc.findViewById(R.id.edt_req_password)).setText("12");
        ((EditText) kicc.findViewById(R.id.edt_req_auth_value)).setText("800101");
        kicc.findViewById(R.id.btn_ok).performClick();
        // The stub declines card payments until setPgApprove(true), so the first submission of the
        // filled form ends in the decline dialog.
        waitFor("the declined card", () -> dialogText().contains("카드 승인이 거절되었습니다."));
        clickOk();

        // The same form is submitted again, unchanged, once the stub approves; OK on the success
        // dialog finishes the KICC screen.
        server.setPgApprove(true);
        kicc.findViewById(R.id.btn_ok).performClick();
        waitFor("the approved card", () -> dialogText().contains("카드 충전 요청을 마쳤습니다."));
        clickOk();
        assertTrue(kicc.isFinishing());
        backTo(main);
        // Polling until the cash equals before + 30000 checks that exactly this charge was added
        // once the main screen resumed.
        waitFor("the charged cash on the main screen", () -> cashShown(main) == before + 30000);
    }

    @Test
    public void chargesOnTheDanalPageOnlyOnceApproved() throws Exception {
        // Agency code 0 makes the card charge open the Danal screen instead of KICC.
        server.admin("shop", Map.of("shop_card_charge_agency_cd", "0"));
        MainActivity main = loginAndLoad();
        long before = cashShown(main);
        WebView web = pgPage(main, ChargeByDanalActivity.class);
        String url = shadowOf(web).getLastLoadedUrl();
        // The typed "20,000" reaches the Danal page as Amt=20000; the login key between the fixed
        // start and end is left unchecked.
        assertTrue(url, url.startsWith(server.baseUrl() + "Ready.aspx?LoginKey=") && url.endsWith("&LoginType=1&ShopId=20&Amt=20000"));
        // Robolectric's WebView loads nothing and runs no script: the test fetches the page and posts its form as the
        // WebView would, then calls the "Melneren" bridge as the result page's script does.
        String unpaid = pay(url);
        // A declined payment's result page calls the bridge's closeActivity, which the next line
        // does by hand.
        assertTrue(unpaid, unpaid.contains("카드 승인이 거절되었습니다.") && unpaid.contains("Melneren.closeActivity()"));
        ((ChargeByNiceActivity.NiceJsBridge) shadowOf(web).getJavascriptInterface("Melneren")).closeActivity();
        // The WebView's context is the PG activity, so this checks that closeActivity finished
        // that screen.
        assertTrue(((Activity) web.getContext()).isFinishing());

        // A second, fresh Danal screen is opened after approval is switched on, because the first
        // one has already finished.
        server.setPgApprove(true);
        web = pgPage(main, ChargeByDanalActivity.class);
        String paid = pay(shadowOf(web).getLastLoadedUrl());
        // An approved payment's page reports the amount and calls requestShopCashAmount instead of
        // closeActivity; that call also finishes the PG screen.
        assertTrue(paid, paid.contains("20000원이 충전되었습니다.") && paid.contains("Melneren.requestShopCashAmount()"));
        ((ChargeByNiceActivity.NiceJsBridge) shadowOf(web).getJavascriptInterface("Melneren")).requestShopCashAmount();
        assertTrue(((Activity) web.getContext()).isFinishing());
        backTo(main);
        waitFor("the charged cash on the main screen", () -> cashShown(main) == before + 20000);
    }

    @Test
    public void opensTheNicePageUnpaid() throws Exception {
        // Agency code 2 selects the NicePay page; only its URL prefix and its declined result are
        // checked.
        server.admin("shop", Map.of("shop_card_charge_agency_cd", "2"));
        WebView web = pgPage(loginAndLoad(), ChargeByNiceActivity.class);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "pg/nicepay/?LoginKey=") && pay(url).contains("카드 승인이 거절되었습니다."));
        ((ChargeByNiceActivity.NiceJsBridge) shadowOf(web).getJavascriptInterface("Melneren")).closeActivity();
        assertTrue(((Activity) web.getContext()).isFinishing());
    }

    @Test
    public void opensThePayStoryPageUnpaid() throws Exception {
        // Agency code 62 selects the PayStory page, whose bridge is a separate PayStoryJsBridge
        // class.
        server.admin("shop", Map.of("shop_card_charge_agency_cd", "62"));
        WebView web = pgPage(loginAndLoad(), ChargeByPayStoryActivity.class);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "pg/paystory/?LoginKey=") && pay(url).contains("카드 승인이 거절되었습니다."));
        ((ChargeByPayStoryActivity.PayStoryJsBridge) shadowOf(web).getJavascriptInterface("Melneren")).closeActivity();
        assertTrue(((Activity) web.getContext()).isFinishing());
    }

    @Test
    public void withdrawsThroughTheWithdrawApiAndListsTheRequest() throws Exception {
        MainActivity main = loginAndLoad();
        CashPointRequestActivity request = ReportTest.openMenu(main, "적립금 인출", CashPointRequestActivity.class);
        // The balance arrives asynchronously, and digits would throw NumberFormatException on an
        // empty text, so the test waits for the balance first.
        waitFor("the balance", () -> !ReportTest.text(request, R.id.tvw_payment_rider_money).isEmpty());
        long balance = digits(ReportTest.text(request, R.id.tvw_payment_rider_money));
        assertEquals("국민은행", ((EditText) request.findViewById(R.id.edt_payment_bank_name)).getText().toString());

        ((EditText) request.findViewById(R.id.edt_payment_request)).setText("" + (balance + 1000));
        request.findViewById(R.id.btn_ok).performClick();
        // The toast is shown through the main looper, so pending tasks run before it is read; its
        // text is taken from its view rather than from getTextOfLatestToast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("보유 적립금은 10,000원 이상 남아있어야합니다.", text(ShadowToast.getLatestToast().getView()).trim());

        ((EditText) request.findViewById(R.id.edt_payment_request)).setText("5000");
        ((EditText) request.findViewById(R.id.edt_payment_memo)).setText("API 지급요청");
        request.findViewById(R.id.btn_ok).performClick();
        // A 5,000 request with a memo is accepted by the server, and the dialog's OK closes the
        // request screen.
        waitFor("the accepted request", () -> dialogText().contains("지급요청이 접수되었습니다."));
        clickOk();
        assertTrue(request.isFinishing());

        CashPointRequestActivity again = ReportTest.openMenu(main, "적립금 인출", CashPointRequestActivity.class);
        ((TabLayout) again.findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        // Tab 1 is the request history; a newly opened screen must list the memo and the amount
        // formatted as 5,000.
        waitFor("the request in the history", () -> ReportTest.text(again.currentFragment.getView()).contains("API 지급요청"));
        assertTrue(ReportTest.text(again.currentFragment.getView()).contains("5,000"));
    }

    @Test
    public void withdrawsThroughTheProcedureForCompanyLevel1000() throws Exception {
        // With a company level-1 id of 1000, the request must still be accepted and appear in the
        // history under its memo.
        server.admin("company", Map.of("company_level_1_id", "1000"));
        MainActivity main = loginAndLoad();
        CashPointRequestActivity request = ReportTest.openMenu(main, "적립금 인출", CashPointRequestActivity.class);
        waitFor("the balance", () -> !ReportTest.text(request, R.id.tvw_payment_rider_money).isEmpty());
        ((EditText) request.findViewById(R.id.edt_payment_request)).setText("7000");
        ((EditText) request.findViewById(R.id.edt_payment_memo)).setText("본사 지급요청");
        request.findViewById(R.id.btn_ok).performClick();
        waitFor("the accepted request", () -> dialogText().contains("지급요청이 접수되었습니다."));
        clickOk();
        assertTrue(request.isFinishing());

        CashPointRequestActivity again = ReportTest.openMenu(main, "적립금 인출", CashPointRequestActivity.class);
        ((TabLayout) again.findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        waitFor("the request in the history", () -> ReportTest.text(again.currentFragment.getView()).contains("본사 지급요청"));
    }

    /** Logs in and waits until the main screen shows the shop's operating state and cash, as a user sees it load. */
    private static MainActivity loginAndLoad() throws ClassNotFoundException {
        MainActivity main = loginToMain();
        startService(BackgroundService.class);   // its socket login loads the order list, then the operating state
        // The call-state view turning visible and the shop line holding a readable cash amount
        // (cashShown no longer -1) together mark the screen as loaded; tests take their before
        // value only after this.
        waitFor("the main screen's state", () -> main.findViewById(R.id.tvw_main_call_state).getVisibility() == View.VISIBLE && cashShown(main) >= 0);
        return main;
    }

    /** A card charge of 20,000 from the menu, up to the WebView of the PG screen the shop's agency selects. */
    private static WebView pgPage(MainActivity main, Class<? extends Activity> pg) {
        // The amount is typed with a comma here, and callers expect it to reach the PG page as
        // 20000.
        return startCardCharge(ReportTest.openMenu(main, "적립금충전", ChargePointActivity.class), "20,000", pg).findViewById(R.id.wvw_view);
    }

    /** Enters the amount, asks for a card charge, agrees to the guide (served by the stub) and follows to the PG screen. */
    private static <T extends Activity> T startCardCharge(ChargePointActivity charge, String amount, Class<T> pg) {
        ((EditText) charge.findViewById(R.id.edt_charge_amount)).setText(amount);
        charge.findViewById(R.id.btn_card_charge).performClick();
        // The guide is shown in a WebView that Robolectric does not load, so the test fetches its
        // URL itself and checks that the stub serves the guide text.
        String guide = shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.wvw_view)).getLastLoadedUrl();
        assertTrue(guide, guide.startsWith(server.baseUrl()) && http(guide, null).contains("카드 충전 안내"));
        clickOk();
        // clickOk agrees to the guide; the PG screen expected for the shop's agency is then taken
        // from what the charge screen started.
        return follow(charge, pg);
    }

    /** What the PG page's WebView does: loads the page, then posts its form with a card number. */
    private static String pay(String url) {
        // The first request is a GET for the form; the fixed card number starts the POST body.
        String form = http(url, null);
        StringBuilder body = new StringBuilder("card_no=9410123412341234");
        // Only hidden inputs written as type='hidden' name='...' value='...' are copied, with
        // single quotes and in that order: for <input type='hidden' name='Amt' value='20000'> the
        // body becomes card_no=9410123412341234&Amt=20000, with the values appended as they stand.
        Matcher m = Pattern.compile("type='hidden' name='(\\w+)' value='([^']*)'").matcher(form);
        while (m.find()) body.append('&').append(m.group(1)).append('=').append(m.group(2));
        // The POST goes to the same URL, and its response is the result page that callers search
        // for the decline or success text and the bridge call.
        return http(url, body.toString());
    }

    private static String http(String url, String form) {
        HttpRequest.Builder r = HttpRequest.newBuilder(URI.create(url));
        // A null form means a plain GET; any other string, even an empty one, is posted as a
        // URL-encoded form body.
        if (form != null) r.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
        try {
            // A new client is built for each call; the body is returned as a string whatever the
            // status code, so server errors show up as page text in the assertions.
            return HttpClient.newHttpClient().send(r.build(), HttpResponse.BodyHandlers.ofString()).body();
        } catch (IOException | InterruptedException e) {
            // Network failure or interruption becomes an AssertionError carrying the cause, so
            // callers need no checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** The user comes back to the main screen: it is paused and resumed, as when the screen on top closes. */
    private static void backTo(MainActivity main) {
        // Pausing and resuming the same controller replays a return from a closed screen; the cash
        // checks that follow rely on what the main screen does when it resumes.
        controller(main).pause();
        controller(main).resume();
    }

    /** The cash the main screen's shop line shows ("상점 : 12,345원 / ..."), or -1. */
    private static long cashShown(MainActivity main) {
        // Takes the first " : digits원" on the shop line: in "상점 : 12,345원 / 관리자 연락처 : 0317775555 /
        // ..." the later " : " is followed by a phone number with no 원, so only 12,345 matches and
        // 12345 is returned.
        Matcher m = Pattern.compile(" : ([0-9,]+)원").matcher(ReportTest.text(main, R.id.tvw_shop_info));
        // -1 means no amount is shown yet, and loginAndLoad waits until the value is at least 0.
        return m.find() ? digits(m.group(1)) : -1;
    }

    private static long digits(String s) {
        // Drops every non-digit, so "30,000원" gives 30000; a string with no digits throws
        // NumberFormatException.
        return Long.parseLong(s.replaceAll("[^0-9]", ""));
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when there is no dialog or the latest one is hidden, so waitFor
        // conditions can call contains before any dialog appears.
        return d == null || !d.isShowing() ? "" : text(d.getWindow().getDecorView());
    }

    private static void clickOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dlg_ok).performClick();
        // Idling the main looper runs what the OK button posted, such as toasts or finishing an
        // activity, before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
