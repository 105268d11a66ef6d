/*
 * Drives the app under Robolectric through card, cash and split payments of orders and checks the
 * outcome against rows of the stub server's payments, orders and card_logs tables. Each test seeds
 * the shop and an order through server.admin, logs in and starts BackgroundService, then walks the
 * screens. orderMenu taps an order row and a menu key, dialog finds the newest shown dialog
 * holding some text, and click presses a labelled button. Card flows go through openTerminal and
 * answerAtTerminal, which pause the covered activity, start CardPayResultActivity from its pending
 * intent, let CardTerminals answer, and resume the activity. Two tests end the process with
 * prepareDevice partway through to check what a fresh login does with unfinished results.
 */
package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cardterminal.CardTerminals;
import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.ui.CardPaymentActivity;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.SelfCardPaymentActivity;
import melneren.shopuser.mobileapp.ui.SetupActivity;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewOrderListAdapter;
import melneren.shopuser.mobileapp.ui.card.CardPayResultActivity;
import melneren.shopuser.mobileapp.ui.card.result.CardPayResultLog;

/** Card payment of an order through the VAN apps, cash and split payments, cancels, missed results, self pay. */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest extends AppTest {

    @Before
    public void installCardTerminals() {
        CardTerminals.install(app());
    }

    @Test
    public void paysAnOrderByCardThroughEachVanApp() throws Exception {
        // Each VAN id gets its own process through prepareDevice, but the stub server keeps its
        // rows, so each pass makes a new order and sets the shop's van_company_id before logging
        // in.
        for (int van : new int[]{3, 7, 6, 8, 10, 9}) {
            prepareDevice();
            // The declined pass comes first: VANs 3, 7 and 9 show one decline wording and the
            // others another, and the order must still have no payment row.
            CardTerminals.approve(false);
            server.admin("shop", Map.of("van_company_id", "" + van));
            long id = newOrder("카드결제 VAN " + van, 30000);
            MainActivity main = login();

            payByCard(main, id, "10000");
            answerAtTerminal(main);
            dialog(van == 3 || van == 7 || van == 9 ? "승인거절" : "승인되지 않았습니다").findViewById(R.id.btn_dlg_ok).performClick();
            assertEquals("VAN " + van, 0, payments(id).size());

            CardTerminals.approve(true);
            ShadowToast.reset();
            payByCard(main, id, "10000");
            answerAtTerminal(main);
            // ShadowToast.reset above clears toasts from the declined pass, so only this pass's
            // success toast can satisfy the wait.
            waitFor("the success toast", () -> toasted(main.getString(R.string.text_card_pay_success)));
            JsonObject paid = payments(id).get(0);
            assertEquals("VAN " + van, 10000, paid.get("pay_request_amount").getAsInt());
            assertTrue("VAN " + van, paid.get("approval_num").getAsString().matches("\\d{8}"));
            if (van == 3) assertEquals("the card number's last four digits", "5678", paid.get("card_num").getAsString());
            // Traced: the order is 30000 and 10000 was paid, so reopening the pay dialog must show
            // "20,000" left.
            orderMenu(main, id, 6);
            Dialog dialog = dialog(main.getString(R.string.pay_type_3));
            assertEquals("VAN " + van, "20,000", text(dialog.findViewById(R.id.tvw_remain_pay_amount)).trim());
            // Once the result has reached the server, the device's stored card results must be
            // empty.
            assertEquals(0, CardPayResultLog.loadCardPayLog(app()).size());
            click(dialog, main.getString(R.string.close));
        }
    }

    @Test
    public void splitsAnOrderBetweenCashAndCardAndCancelsTheCardPart() throws Exception {
        server.admin("shop", Map.of("van_company_id", "3"));
        long id = newOrder("분할결제 시험", 80000);
        MainActivity main = login();

        orderMenu(main, id, 6);
        // Order of 80000; 20000 in cash leaves the 60000 asserted below.
        Dialog pay = dialog(main.getString(R.string.pay_type_3));
        ((EditText) pay.findViewById(R.id.edt_pay_amount)).setText("20000");
        click(pay, main.getString(R.string.button_cash_payment2));
        waitFor("the cash payment stored", () -> payments(id).size() == 1);
        // the dialog opens again for what is left, with installments from 50,000
        Dialog first = pay;
        // first is an effectively final copy for the lambda, because pay is reassigned; the wait
        // ends when the newest matching dialog is a new instance.
        waitFor("the dialog for the rest", () -> dialog(main.getString(R.string.pay_type_3)) != first);
        pay = dialog(main.getString(R.string.pay_type_3));
        assertEquals("60,000", text(pay.findViewById(R.id.tvw_remain_pay_amount)).trim());
        pay.findViewById(R.id.tvw_select_installment).performClick();
        ListView months = dialog("3개월").findViewById(R.id.lvw_item);
        // The third entry, position 2, of the installment list is picked, and the stored payment
        // must read "03".
        months.performItemClick(months.getChildAt(2), 2, months.getAdapter().getItemId(2));
        CardTerminals.approve(true);
        click(pay, main.getString(R.string.button_card_payment2));
        answerAtTerminal(main);
        waitFor("the card payment stored", () -> payments(id).size() == 2);
        JsonObject card = payments(id).get(1);
        assertEquals(60000, card.get("pay_request_amount").getAsInt());
        assertEquals("03", card.get("res_installment").getAsString());
        // 20000 cash plus 60000 card covers the 80000, so nothing is left and state_cd becomes 6.
        assertEquals(0, order(id).get("customer_pay_remain_amount").getAsInt());
        assertEquals(6, order(id).get("state_cd").getAsInt());

        // another order paid without choosing gets no installment left over from this one
        long next = newOrder("할부 없음", 50000);
        // The new order is paid in full without opening the installment list, and its payment must
        // read "00".
        payByCard(main, next, "50000");
        answerAtTerminal(main);
        waitFor("the other order's card payment", () -> payments(next).size() == 1);
        assertEquals("00", payments(next).get(0).get("res_installment").getAsString());

        // Menu key 7 lists the order's approvals; row 1 is clicked with the card payment's nid as
        // its id.
        orderMenu(main, id, 7);
        ListView approvals = dialog("BC카드").findViewById(R.id.lvw_item);
        approvals.performItemClick(approvals.getChildAt(1), 1, card.get("nid").getAsLong());
        answerAtTerminal(main);
        waitFor("the cancel stored", () -> payments(id).size() == 3);
        // The cancel is a third payment row with pay_request_type_cd 2, and the order's remaining
        // amount goes back to 60000.
        assertEquals(2, payments(id).get(2).get("pay_request_type_cd").getAsInt());
        assertEquals(60000, order(id).get("customer_pay_remain_amount").getAsInt());
    }

    @Test
    public void resendsTheResultsOfAnOrderThatTheServerMissed() throws Exception {
        server.admin("shop", Map.of("van_company_id", "3"));
        long id = newOrder("누락결제 시험", 20000);
        MainActivity main = login();
        payByCard(main, id, "20000");
        // the terminal app opens but never answers: the app's process ends meanwhile
        shadowOf(openTerminal(main)).getNextStartedActivity();
        // A card_logs row for the open request must exist on the server before the process ends.
        waitFor("the open request", () -> cardLogs(id).size() == 1);

        prepareDevice();
        main = login();
        // In the new process, menu key 15 shows the unapproved outcome, and after OK the card log
        // is marked done.
        orderMenu(main, id, 15);
        dialog("승인되지 않았습니다").findViewById(R.id.btn_dlg_ok).performClick();
        assertTrue(cardLogs(id).get(0).get("done").getAsBoolean());
        // A second lookup finds nothing left, and the no-missing text is shown.
        orderMenu(main, id, 15);
        dialog(main.getString(R.string.text_card_pay_no_missing_list));
    }

    @Test
    public void resendsAStoredCardResultAfterTheSocketConnects() throws Exception {
        server.admin("shop", Map.of("van_company_id", "7"));
        long id = newOrder("저장결과 시험", 20000);
        MainActivity main = login();
        CardTerminals.approve(true);
        payByCard(main, id, "20000");
        // the terminal approves, but the app's process ends before the result is sent
        CardTerminals.answer(openTerminal(main));
        assertEquals(1, CardPayResultLog.loadCardPayLog(app()).size());

        prepareDevice();
        main = login();
        // After the fresh login the main screen reports the failed send; OK starts
        // CardPaymentActivity, which finishes once the result is sent.
        dialog(main.getString(R.string.failed_card_pay)).findViewById(R.id.btn_dlg_ok).performClick();
        CardPaymentActivity resend = follow(main, CardPaymentActivity.class);
        waitFor("the result resent", () -> resend.isFinishing());
        assertEquals(20000, payments(id).get(0).get("pay_request_amount").getAsInt());
        assertEquals(6, order(id).get("state_cd").getAsInt());
        // Sending the stored result empties the device's log, and the order is paid with state_cd
        // 6.
        assertEquals(0, CardPayResultLog.loadCardPayLog(app()).size());
    }

    @Test
    public void sendsSelfPayToTheSetupWithoutAVan() throws Exception {
        // van_company_id 0 means the shop has no VAN, so self pay asks to go to the setup and then
        // starts SetupActivity.
        server.admin("shop", Map.of("van_company_id", "0"));
        MainActivity main = login();
        main.findViewById(R.id.btn_order_self_pay).performClick();
        dialog(main.getString(R.string.text_setup_van_company)).findViewById(R.id.btn_dlg_ok).performClick();
        assertEquals(SetupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offersTheStoreWhenTheVanAppIsMissing() throws Exception {
        server.admin("shop", Map.of("van_company_id", "3"));
        long id = newOrder("앱없음 시험", 20000);
        // Removing both the terminal app's activity and its package makes the app unable to open
        // it.
        shadowOf(app().getPackageManager()).removeActivity(new ComponentName("kr.co.kicc.ecm", "kr.co.kicc.ecm.SmartCcmsMain"));
        shadowOf(app().getPackageManager()).removePackage("kr.co.kicc.ecm");
        MainActivity main = login();
        payByCard(main, id, "20000");
        // The missing-app dialog names the app through a format string, and its install button
        // opens the store page for the package.
        click(dialog(String.format(main.getString(R.string.failed_card_open_app), "KICC")), main.getString(R.string.install));
        assertEquals("market://details?id=kr.co.kicc.ecm", shadowOf(main).getNextStartedActivity().getDataString());
        // No open request reaches the server when the terminal app cannot be opened.
        assertEquals(0, cardLogs(id).size());
    }

    @Test
    public void paysWithoutAnOrder() throws Exception {
        server.admin("shop", Map.of("van_company_id", "7"));
        MainActivity main = login();
        main.findViewById(R.id.btn_order_self_pay).performClick();
        SelfCardPaymentActivity self = follow(main, SelfCardPaymentActivity.class);
        self.findViewById(R.id.btn_refresh_card_pay_log).performClick();
        dialog(main.getString(R.string.text_card_pay_no_missing_list)).findViewById(R.id.btn_dlg_ok).performClick();

        // Payments made without an order are stored under order id 0, and the server keeps rows
        // across tests, so the new row is counted from before.
        int before = payments(0).size();
        ((EditText) self.findViewById(R.id.edt_pay_cost)).setText("15000");
        self.findViewById(R.id.btn_ok).performClick();
        CardTerminals.approve(true);
        answerAtTerminal(self);
        // Self pay ends in an approval dialog; after OK the self-pay screen is finishing.
        dialog("정상승인").findViewById(R.id.btn_dlg_ok).performClick();
        assertTrue(self.isFinishing());
        assertEquals(before + 1, payments(0).size());
        assertEquals(15000, payments(0).get(before).get("pay_request_amount").getAsInt());
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    /** Logs in and starts the service that connects the socket, after which the order list is loaded. */
    private static MainActivity login() throws Exception {
        MainActivity main = loginToMain();
        startService(BackgroundService.class);
        return main;
    }

    /** A self-delivery order with the given amount to collect from the customer. */
    private static long newOrder(String name, int cost) {
        // The admin call returns the new order's id in ret_val; every order is seeded with the
        // same type, state, pay type and shop cost.
        return server.admin("order", Map.of("order_type_cd", "1", "state_cd", "2", "arv_locate_name", name, "customer_cost", "" + cost,
                "customer_pay_type_cd", "1", "shop_cost", "3500")).get("ret_val").getAsLong();
    }

    /** Order menu item 6, the amount, and the card button of the pay dialog. */
    private static void payByCard(MainActivity main, long orderId, String amount) {
        orderMenu(main, orderId, 6);
        Dialog pay = dialog(main.getString(R.string.pay_type_3));
        ((EditText) pay.findViewById(R.id.edt_pay_amount)).setText(amount);
        click(pay, main.getString(R.string.button_card_payment2));
    }

    /** Waits for the card-pay screen the app starts over the given activity, which it covers. */
    private static CardPayResultActivity openTerminal(Activity from) {
        // peekNextStartedActivity leaves the intent in place so that follow can take it.
        waitFor("the card-pay screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        // The card-pay screen covers the given activity, so it is paused first, as the system
        // would pause it.
        controller(from).pause();
        return follow(from, CardPayResultActivity.class);
    }

    /** The card-pay screen opens the terminal app, which answers; then the activity below is back in front. */
    private static void answerAtTerminal(Activity from) throws Exception {
        CardPayResultActivity pay = openTerminal(from);
        CardTerminals.answer(pay);
        assertTrue(pay.isFinishing());
        // Resuming the covered activity is what lets it act on the terminal's answer.
        controller(from).resume();
    }

    /** Taps the order's row in the live order list and then the order menu entry with the given key. */
    private static void orderMenu(MainActivity main, long orderId, int key) {
        // First the order must be in the adapter's data; then the list is scrolled and the looper
        // idled until a view holder is bound, since positions off screen have none.
        waitFor("order " + orderId + " in the list", () -> row(main, orderId) >= 0);
        RecyclerView list = main.findViewById(R.id.fragment_recycler_view);
        waitFor("order " + orderId + " shown", () -> {
            list.scrollToPosition(row(main, orderId));
            shadowOf(Looper.getMainLooper()).idle();
            return list.findViewHolderForAdapterPosition(row(main, orderId)) != null;
        });
        list.findViewHolderForAdapterPosition(row(main, orderId)).itemView.performClick();
        ListView menu = dialog(main.getString(R.string.menu_title_main_menu)).findViewById(R.id.lvw_item);
        // Entries are matched by item id equal to the key, not by position; if none matches the
        // test fails.
        for (int n = 0; n < menu.getAdapter().getCount(); n++) {
            if (menu.getAdapter().getItemId(n) == key) {
                menu.performItemClick(menu.getChildAt(n), n, key);
                return;
            }
        }
        throw new AssertionError("no order menu entry " + key);
    }

    /**
     * Returns -1 while the list or its adapter is absent or the order is not in it, which keeps
     * waitFor looping.
     */
    private static int row(MainActivity main, long orderId) {
        RecyclerView list = main.findViewById(R.id.fragment_recycler_view);
        RecycleViewOrderListAdapter adapter = list == null ? null : (RecycleViewOrderListAdapter) list.getAdapter();
        for (int n = 0; adapter != null && n < adapter.getItemCount(); n++) {
            // Null items are skipped, so only rows holding an order are compared.
            if (adapter.getItemAt(n) != null && adapter.getItemAt(n).order_id == orderId) return n;
        }
        return -1;
    }

    /** Waits for a shown dialog whose text holds the given words. */
    private static Dialog dialog(String words) {
        waitFor("a dialog with " + words, () -> !dialogs(words).isEmpty());
        List<Dialog> found = dialogs(words);
        // getShownDialogs also keeps earlier dialogs, so the last match in its list is taken as
        // the newest.
        return found.get(found.size() - 1);
    }

    private static List<Dialog> dialogs(String words) {
        List<Dialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs that were dismissed stay in the shown list, so only those still showing are
            // searched.
            if (d.isShowing() && text(d.getWindow().getDecorView()).contains(words)) found.add(d);
        }
        return found;
    }

    private static void click(Dialog dialog, String label) {
        ArrayList<View> buttons = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text containing the label, so the label may be part of
        // longer text; only a shown Button is clicked.
        dialog.getWindow().getDecorView().findViewsWithText(buttons, label, View.FIND_VIEWS_WITH_TEXT);
        for (View b : buttons) {
            if (b instanceof Button && b.isShown()) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static boolean toasted(String words) {
        for (Toast t : shadowOf(app()).getShownToasts()) {
            // Toasts with no view are skipped, as their text cannot be read.
            if (t.getView() != null && text(t.getView()).contains(words)) return true;
        }
        return false;
    }

    private static JsonObject order(long orderId) {
        // The first orders row with this order_id; the test fails if there is none.
        return rows("orders", "order_id", orderId).get(0);
    }

    /** The order's payments, cash and card, approvals and cancels, in the order they were made. */
    private static List<JsonObject> payments(long orderId) {
        return rows("payments", "order_id", orderId);
    }

    private static List<JsonObject> cardLogs(long orderId) {
        return rows("card_logs", "order_id", orderId);
    }

    private static List<JsonObject> rows(String table, String key, long value) {
        List<JsonObject> out = new ArrayList<>();
        // Scans the whole table on each call and keeps the server's row order, which the payment
        // and card log assertions rely on.
        for (JsonElement e : server.table(table)) {
            if (e.getAsJsonObject().get(key).getAsLong() == value) out.add(e.getAsJsonObject());
        }
        return out;
    }
}
