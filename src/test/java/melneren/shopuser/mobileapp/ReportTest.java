/*
 * Seeds orders and charges on the stub server through its admin calls, logs in, and drives the
 * report tab, the cash ledger and the receivables screen as a user taps them, reading the results
 * off the views. Each check polls with waitFor, because replies arrive asynchronously. The static
 * helpers order, openMenu, pickDate and text are package-level. pickDate acts on the latest
 * dialog, so it must come right after the click that opened a date picker.
 */
package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Map;

import melneren.shopuser.mobileapp.ui.CashMisuListActivity;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.MyCallMoneyListActivity;

/** Daily report (main tab 1), cash/point ledger and receivables, over data the tests put on the stub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // a tall screen, so that every row of a short list is laid out
public class ReportTest extends AppTest {

    @Test
    public void reportsTwoDaysWithPayTypeFilterSortingAndTotals() throws Exception {
        // first is nine days back and second eight, matching the daysAgo of the three orders
        // below, so the picked range covers all of them.
        LocalDate first = LocalDate.now().minusDays(9), second = first.plusDays(1);
        // Two orders end done (6) and one cancelled (7); the two done ones use pay types 0 and 1,
        // which the filter below splits.
        order(9, 0, 20000, 3500, "서울 리포트동 1", 6);
        order(8, 1, 12000, 4500, "서울 리포트동 2", 6);
        order(8, 0, 9000, 3000, "서울 리포트동 3", 7);
        MainActivity main = loginToMain();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).view.performClick();

        main.findViewById(R.id.tvw_search_df).performClick();
        pickDate(first);
        main.findViewById(R.id.tvw_search_dt).performClick();
        pickDate(second);
        // LocalDate's toString gives the ISO yyyy-MM-dd form, which is what the field must show.
        assertEquals(first + "", text(main, R.id.tvw_search_df));
        main.findViewById(R.id.btn_search).performClick();
        // The sums take only the done orders: shop cost 3,500 + 4,500 = 8,000, and customer cost
        // 20,000 + 12,000 = 32,000. The cancelled 9,000/3,000 order counts only as 1건.
        waitFor("the report", () -> text(main, R.id.tvw_report_done_cnt).equals("2건"));
        assertEquals("1건", text(main, R.id.tvw_report_cancel_cnt));
        assertEquals("8,000", text(main, R.id.tvw_report_shop_cost));
        assertEquals("32,000", text(main, R.id.tvw_report_customer_cost));
        // Reads the text of every laid-out row of the fragment's list, which the tall-screen
        // qualifier keeps complete.
        String rows = text(main.currentFragment.getView().findViewById(R.id.fragment_recycler_view));
        assertTrue(rows, rows.contains(first + "") && rows.contains(second + "") && rows.contains("합계") && rows.contains("3건"));

        // Unticking box 1 leaves the 20,000/3,500 order as the only done one, so the count drops
        // to 1건 and the shop cost to 3,500.
        main.findViewById(R.id.chk_pay_type_sel_1).performClick();   // 카드 빼기
        waitFor("the cash rows", () -> text(main, R.id.tvw_report_done_cnt).equals("1건"));
        assertEquals("3,500", text(main, R.id.tvw_report_shop_cost));
        // Waited for on its own, since the header count above does not show that the list has been
        // redrawn.
        waitFor("the card row hidden", () -> !text(main.currentFragment.getView().findViewById(R.id.fragment_recycler_view)).contains("리포트동 2"));
        // A second click ticks the box again, so both pay types are back before sorting.
        main.findViewById(R.id.chk_pay_type_sel_1).performClick();

        // Sorting by order number and then by shop cost checks that the arrow moves to the header
        // clicked last.
        main.findViewById(R.id.tvw_report_header_order_num).performClick();
        main.findViewById(R.id.tvw_report_header_shop_cost).performClick();
        // In ascending shop cost the cancelled 3,000 order comes first, then 3,500 and 4,500, so
        // cancelled rows are listed and sorted with the rest.
        waitFor("ascending rows", () -> inOrder(main, "리포트동 3", "리포트동 1", "리포트동 2"));
        assertTrue(text(main, R.id.tvw_report_header_shop_cost).endsWith("▲"));
        // Once shop cost is the sort key, the order-number header falls back to its plain title.
        assertEquals(main.getString(R.string.report_card_title_3), text(main, R.id.tvw_report_header_order_num));
        // A second click on the same header reverses the order: 4,500, 3,500, 3,000.
        main.findViewById(R.id.tvw_report_header_shop_cost).performClick();
        waitFor("descending rows", () -> inOrder(main, "리포트동 2", "리포트동 1", "리포트동 3"));
    }

    @Test
    public void ledgerListsTheDaysCashLines() throws Exception {
        order(0, 0, 15000, 3700, "서울 통장동 1", 6);   // 완료되면 배달비 3,700원이 빠진다
        MainActivity main = loginToMain();
        MyCallMoneyListActivity ledger = openMenu(main, "입출내역", MyCallMoneyListActivity.class);

        ledger.findViewById(R.id.tvw_search_date).performClick();
        // Three days back holds no order, so the order's delivery charge must not show for that
        // day.
        pickDate(LocalDate.now().minusDays(3));
        ledger.findViewById(R.id.btn_search).performClick();
        // An empty day gives no row to wait for, so the test waits for the request flag to clear.
        waitFor("an empty day", () -> !ledger.requesting);
        assertFalse(text(ledger.findViewById(R.id.recycler_view)).contains("-3,700"));

        ledger.findViewById(R.id.tvw_search_date).performClick();
        pickDate(LocalDate.now());
        ledger.findViewById(R.id.btn_search).performClick();
        RecyclerView lines = ledger.findViewById(R.id.recycler_view);
        waitFor("today's lines", () -> lines.getAdapter().getItemCount() > 0);
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);   // the newest line is the last
        waitFor("the order's delivery cost", () -> text(lines).contains("-3,700"));
        // The totals by type sit in a second list and are checked separately.
        waitFor("the totals by type", () -> text(ledger.findViewById(R.id.total_recycler_view)).contains("배달비"));
    }

    @Test
    public void receivablesShowABookedChargeInTheSum() throws Exception {
        MainActivity main = loginToMain();
        CashMisuListActivity misu = openMenu(main, "미수내역", CashMisuListActivity.class);
        // The sum text ending in 원 shows that the first load has finished.
        waitFor("the receivables", () -> text(misu, R.id.tvw_cash_misu_sum).endsWith("원"));
        // Keeps only the digits, so "12,000원" becomes 12000.
        int before = Integer.parseInt(text(misu, R.id.tvw_cash_misu_sum).replaceAll("[^0-9]", ""));

        // The charge is booked on the server while the screen is open, so the screen is closed and
        // opened again to load it.
        server.admin("misu", Map.of("charge_amount", "7300", "charge_memo", "단말기 대여료"));
        misu.findViewById(R.id.toolbar_btn_back).performClick();
        CashMisuListActivity again = openMenu(main, "미수내역", CashMisuListActivity.class);
        waitFor("the new charge", () -> text(again.findViewById(R.id.recycler_view)).contains("단말기 대여료"));
        // With before = 12000 the expected text is "19,300원"; %,d groups digits with the default
        // locale's separator.
        assertEquals(String.format("%,d원", before + 7300), text(again, R.id.tvw_cash_misu_sum));
    }

    /** An order the call centre registers for the shop daysAgo days back, then sets done (6) or cancelled (7). */
    static long order(int daysAgo, int payType, int customerCost, int shopCost, String address, int state) {
        // Registered with state 0 first, then moved to the requested state; the new id comes from
        // ret_val in the reply.
        long id = server.admin("order", Map.of("days_ago", "" + daysAgo, "state_cd", "0", "customer_pay_type_cd", "" + payType,
                "customer_cost", "" + customerCost, "shop_cost", "" + shopCost, "arv_locate_address", address)).get("ret_val").getAsLong();
        server.setOrderState(id, state);
        return id;
    }

    /** Opens an entry of the main screen's menu tab (tab 2) by its label. */
    static <T extends android.app.Activity> T openMenu(MainActivity main, String label, Class<T> type) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).view.performClick();
        // The menu tab's grid may not exist until the tab has been built, so it is polled for.
        waitFor("the menu", () -> main.findViewById(R.id.gvw_menu) != null);
        GridView grid = main.findViewById(R.id.gvw_menu);
        for (int i = 0; i < grid.getCount(); i++) {
            // getView with a null convert view builds a fresh row view, used both to read its
            // label and as the view passed to performItemClick.
            View item = grid.getAdapter().getView(i, null, grid);
            if (text(item).contains(label)) {
                grid.performItemClick(item, i, grid.getItemIdAtPosition(i));
                return follow(main, type);
            }
        }
        // Reached only when no entry's text contains the label.
        throw new AssertionError("no menu entry " + label);
    }

    /** Sets the date on the picker the app opened and confirms it. */
    static void pickDate(LocalDate date) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so May (month value 5) is set as 4.
        d.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the dialog's button handler runs on the main looper
    }

    static String text(android.app.Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean inOrder(MainActivity main, String... parts) {
        String rows = text(main.currentFragment.getView().findViewById(R.id.fragment_recycler_view));
        // at starts at -1, so a first part found at index 0 still passes.
        int at = -1;
        for (String p : parts) {
            int next = rows.indexOf(p);
            // indexOf gives the first hit, and a missing part gives -1, which fails. Example:
            // parts at 10, 40 and 70 pass; at 10, 70 and 40 they fail on the third part, since 40
            // ≤ 70.
            if (next <= at) return false;
            at = next;
        }
        return true;
    }
}
