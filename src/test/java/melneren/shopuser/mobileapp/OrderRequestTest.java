/*
 * Registers and edits delivery orders through the order form, and holds the shared helpers that
 * the other screen tests import statically. A test opens the main screen, presses a register
 * button, fills the form by typing into fields and picking rows from CustomDialog lists, then
 * confirms the dialogs the form raises and checks the rows the test server stored. The helpers
 * poll with waitFor because the form's server replies arrive asynchronously, and they find dialogs
 * and rows by the text they show instead of by position. open and back must be paired for each
 * child screen so the screen below is paused, given the result and resumed in the order a device
 * would use. Shop and cost settings that a test changes on the server are put back in a finally
 * block so that later tests see the defaults.
 */
package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.OrderRequestAcitivty;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewOrderListAdapter;

/** Registering delivery orders from the order list's buttons, and editing one from its menu. */
@RunWith(RobolectricTestRunner.class)
public class OrderRequestTest extends AppTest {

    @Test
    public void registersAReservedOrderAtAUserPointOfTheAreaGrid() throws Exception {
        ActivityController<MainActivity> main = mainScreen();
        main.get().findViewById(R.id.btn_order_request).performClick();
        ActivityController<OrderRequestAcitivty> form = open(main, OrderRequestAcitivty.class);
        RecyclerView areas = form.get().findViewById(R.id.rv_locatelev);
        // The area grid is built from a server reply; three areas are expected, and clicking one
        // opens a list of that area's places.
        waitFor("the area grid", () -> areas.getChildCount() == 3);
        clickRow(areas, "역삼동");
        waitFor("the area's places", () -> dialogWith(R.id.lvw_item) != null);
        pick(dialogWith(R.id.lvw_item), "역삼역 오피스");
        // The distance text gains its metre unit only once the delivery cost has been computed for
        // the chosen place, so its "m" marks the form as ready.
        waitFor("the delivery cost", () -> text(form.get().findViewById(R.id.tvw_order_distance)).contains("m"));
        type(form, R.id.edt_order_arv_memo, "예약 손님 302호");
        type(form, R.id.edt_order_cost, "18000");
        form.get().findViewById(R.id.tvw_order_pay_type).performClick();
        // Choosing this pay type stores customer_pay_type_cd 2, as the final assertions show.
        pick(dialogWith(R.id.lvw_item), "선결제");

        form.get().findViewById(R.id.tvw_shop_request_reservation).performClick();
        CustomDialog reservation = dialogWith(R.id.tvw_time);
        reservation.findViewById(R.id.tvw_time).performClick();
        // The reservation time field opens the platform date picker and, after OK, the time
        // picker, which is why each is read as the latest dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so month index 4 is shown and stored as month 05.
        date.updateDate(2031, 4, 9);
        press(date);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(19, 30);
        press(time);
        reservation.okButton.performClick();
        // The form shows the reservation as month-day and hours:minutes, without the year; the
        // year is kept in the stored date_1.
        assertEquals("05-09 19:30", text(form.get().findViewById(R.id.tvw_shop_request_reservation)).trim());

        form.get().findViewById(R.id.tvw_shop_request_time).performClick();
        waitFor("the pickup times", () -> dialogWith(R.id.gvw_standard_text) != null);
        // The chosen pickup option is stored as its minute count, here 10.
        pick(dialogWith(R.id.gvw_standard_text), "10분 뒤");
        assertEquals("10분 뒤", text(form.get().findViewById(R.id.tvw_shop_request_time)).trim());

        form.get().findViewById(R.id.btn_ok).performClick();
        dialogSaying("주문이 등록되었습니다").okButton.performClick();
        back(form, main);
        assertEquals(1, stored("예약 손님 302호").size());
        JsonObject order = stored("예약 손님 302호").get(0);
        // A reserved order registered with the main OK button is stored with state 1.
        assertEquals(1, order.get("state_cd").getAsInt());
        assertEquals("2031-05-09 19:30", order.get("date_1").getAsString());
        assertEquals(10, order.get("shop_request_time").getAsInt());
        assertEquals(2, order.get("customer_pay_type_cd").getAsInt());
        assertEquals(18000, order.get("customer_cost").getAsInt());
        assertEquals("서울 강남구 역삼동 737", order.get("arv_locate_address").getAsString());
        // The list row shows the place's address followed by the destination memo.
        assertTrue(text(orderRow(main, "예약 손님 302호")).contains("서울 강남구 역삼동 737 예약 손님 302호"));
    }

    @Test
    public void holdsAnOrderFoundByKeywordThenEditsItFromItsMenu() throws Exception {
        ActivityController<MainActivity> main = mainScreen();
        main.get().findViewById(R.id.btn_order_request).performClick();
        ActivityController<OrderRequestAcitivty> form = open(main, OrderRequestAcitivty.class);
        type(form, R.id.edt_order_locate_name, "테헤란로");
        form.get().findViewById(R.id.tvw_order_locate_name_search).performClick();
        waitFor("the search results", () -> dialogWith(R.id.lvw_item) != null);
        // Picking a search result fills the destination and starts the cost calculation, like
        // choosing a place from the area grid.
        pick(dialogWith(R.id.lvw_item), "테헤란로 카페");
        waitFor("the delivery cost", () -> text(form.get().findViewById(R.id.tvw_order_distance)).contains("m"));
        type(form, R.id.edt_order_arv_memo, "보류 손님 2층");
        type(form, R.id.edt_order_cost, "12000");
        // This button registers the order as held: state 0 and a pickup time of -1, with no pickup
        // dialog.
        form.get().findViewById(R.id.btn_state_0_ok).performClick();
        dialogSaying("주문이 등록되었습니다").okButton.performClick();
        back(form, main);
        JsonObject held = stored("보류 손님 2층").get(0);
        assertEquals(0, held.get("state_cd").getAsInt());
        assertEquals(-1, held.get("shop_request_time").getAsInt());
        // The picked search result's address is stored as the alternative address, and the choice
        // is logged in address_log.
        assertEquals("서울 강남구 테헤란로 123", held.get("arv_locate_alternative_address").getAsString());
        assertTrue(server.table("address_log").toString().contains("테헤란로 카페"));

        orderRow(main, "보류 손님 2층").performClick();
        pick(dialogWith(R.id.lvw_item), main.get().getString(R.string.button_view_order_change));
        ActivityController<OrderRequestAcitivty> edit = open(main, OrderRequestAcitivty.class);
        // The edit form loads the order's saved values after a fetch, so the test waits until the
        // cost field shows the stored cost.
        waitFor("the order's details", () -> text(edit.get().findViewById(R.id.edt_order_cost)).contains("12000"));
        // The hold button is hidden while editing an existing order.
        assertEquals(View.GONE, edit.get().findViewById(R.id.btn_state_0_ok).getVisibility());
        type(edit, R.id.edt_order_cost, "14500");
        edit.get().findViewById(R.id.btn_ok).performClick();
        dialogSaying("주문이 수정되었습니다").okButton.performClick();
        back(edit, main);
        JsonObject edited = stored("보류 손님 2층").get(0);
        // Editing updates the same order row: the id matches and the held state 0 is kept.
        assertEquals(held.get("order_id"), edited.get("order_id"));
        assertEquals(14500, edited.get("customer_cost").getAsInt());
        assertEquals(0, edited.get("state_cd").getAsInt());
    }

    @Test
    public void registersASelfDeliveryForACustomerFoundByPhone() throws Exception {
        ActivityController<MainActivity> main = mainScreen();
        main.get().findViewById(R.id.btn_order_request_self).performClick();
        ActivityController<OrderRequestAcitivty> form = open(main, OrderRequestAcitivty.class);
        // The self-delivery form hides the hold button from the start.
        assertEquals(View.GONE, form.get().findViewById(R.id.btn_state_0_ok).getVisibility());
        type(form, R.id.edt_order_customer_contact, "01055556666");
        form.get().findViewById(R.id.tvw_order_customer_search).performClick();
        waitFor("the customers", () -> dialogWith(R.id.lvw_item) != null);
        // The phone search lists the customers with that number; the row is picked by its address
        // text.
        pick(dialogWith(R.id.lvw_item), "논현동 278");
        waitFor("the delivery cost", () -> text(form.get().findViewById(R.id.tvw_order_distance)).contains("m"));
        // Picking a customer fills the destination name with that customer's name.
        assertEquals("박고객", text(form.get().findViewById(R.id.edt_order_locate_name)).trim());
        type(form, R.id.edt_order_arv_memo, "자체 박고객 302호");
        type(form, R.id.edt_order_cost, "9000");
        form.get().findViewById(R.id.btn_ok).performClick();
        dialogSaying("주문이 등록되었습니다").okButton.performClick();
        back(form, main);
        JsonObject order = stored("자체 박고객 302호").get(0);
        assertEquals(1, order.get("order_type_cd").getAsInt());
        // A self-delivery is stored with order type 1 and state 2, unlike the state 1 of an
        // ordinary registration.
        assertEquals(2, order.get("state_cd").getAsInt());
        assertEquals("01055556666", order.get("arv_person_tel_num").getAsString());
        assertEquals("서울 강남구 논현동 278", order.get("arv_locate_address").getAsString());
    }

    @Test
    public void registersABundleOfTwoOneClickPlaces() throws Exception {
        // Bundle ordering is a shop setting on the server; the finally block turns it off again
        // even when an assertion fails.
        server.admin("shop", Map.of("use_pack_order", "1"));
        try {
            ActivityController<MainActivity> main = mainScreen();
            main.get().findViewById(R.id.btn_order_request).performClick();
            ActivityController<OrderRequestAcitivty> form = open(main, OrderRequestAcitivty.class);
            // A count of 2 asks for a bundle of two orders entered one after another on the same
            // form.
            type(form, R.id.edt_order_count, "2");
            oneClickPlace(form, "역삼1동");
            type(form, R.id.edt_order_arv_memo, "묶음 첫째 역삼1동");
            form.get().findViewById(R.id.btn_ok).performClick();
            waitFor("the pickup times", () -> dialogWith(R.id.gvw_standard_text) != null);
            pick(dialogWith(R.id.gvw_standard_text), "5분 뒤");
            // The first order of a bundle is confirmed with a toast, not a dialog, because the
            // form stays open for the next one.
            waitFor("the first order saved", () -> toasted("주문이 등록되었습니다"));
            // After each saved order the remaining count drops by one, from 2 to 1, and the
            // destination is cleared for the next place.
            assertEquals("1", text(form.get().findViewById(R.id.edt_order_count)).trim());
            assertEquals("", text(form.get().findViewById(R.id.edt_order_locate_name)).trim());

            oneClickPlace(form, "서초2동");
            // The cost is read before OK so it can be compared with the second order's stored
            // shop_cost.
            int cost = shopCost(form);
            type(form, R.id.edt_order_arv_memo, "묶음 둘째 서초2동");
            form.get().findViewById(R.id.btn_ok).performClick();
            dialogSaying("주문이 등록되었습니다").okButton.performClick();
            back(form, main);
            JsonObject first = stored("묶음 첫째 역삼1동").get(0), second = stored("묶음 둘째 서초2동").get(0);
            assertEquals(0, first.get("bind_order_id").getAsLong());
            // The first order binds to nothing (0) and the second binds to the first's id, as
            // order 2 of 2.
            assertEquals(first.get("order_id").getAsLong(), second.get("bind_order_id").getAsLong());
            assertEquals(2, second.get("reg_count_idx").getAsInt());
            assertEquals(2, second.get("reg_count_tot").getAsInt());
            // The second order takes the pickup time chosen for the first, 5 minutes, without
            // asking again.
            assertEquals(5, second.get("shop_request_time").getAsInt());
            assertEquals(cost, second.get("shop_cost").getAsInt());
        } finally {
            server.admin("shop", Map.of("use_pack_order", "0"));
        }
    }

    @Test
    public void refusesAnOrderWithoutADestinationOrWithMoreTaxFreeThanItsCost() throws Exception {
        ActivityController<MainActivity> main = mainScreen();
        main.get().findViewById(R.id.btn_order_request).performClick();
        ActivityController<OrderRequestAcitivty> form = open(main, OrderRequestAcitivty.class);
        form.get().findViewById(R.id.btn_ok).performClick();
        // With no destination name the form refuses at once and asks for the name.
        dialogSaying("도착지 이름을 입력해 주세요").okButton.performClick();

        type(form, R.id.edt_order_locate_name, "면세 손님");
        type(form, R.id.edt_order_arv_memo, "면세 손님 현관");
        type(form, R.id.edt_order_cost, "10000");
        form.get().findViewById(R.id.btn_ok).performClick();
        // A destination typed by hand has no computed cost, so the form reports a cost of 0 and
        // then a note on the base fee, after which the flat rate shows on the form.
        dialogSaying("배달 요금이 0원입니다").okButton.performClick();
        dialogSaying("기본요금").okButton.performClick();
        int flatRate = shopCost(form);
        form.get().findViewById(R.id.chk_use_order_taxfree_cost).performClick();
        // Ticking the tax-free box raises a note dialog that must be closed before the amount
        // field is used.
        dialogSaying("면세").okButton.performClick();
        type(form, R.id.edt_order_taxfree_cost, "12000");
        form.get().findViewById(R.id.btn_ok).performClick();
        waitFor("the pickup times", () -> dialogWith(R.id.gvw_standard_text) != null);
        pick(dialogWith(R.id.gvw_standard_text), "5분 뒤");
        // A tax-free amount of 12000 is larger than the cost of 10000, so the form warns with a
        // toast after the pickup time and stores nothing.
        waitFor("the tax-free warning", () -> toasted(form.get().getString(R.string.edit_customer_tax_free_cost_over)));
        assertTrue(stored("면세 손님 현관").isEmpty());

        // 4000 is within the cost of 10000, so the same form now registers; the pickup time is not
        // asked again.
        type(form, R.id.edt_order_taxfree_cost, "4000");
        form.get().findViewById(R.id.btn_ok).performClick();
        dialogSaying("주문이 등록되었습니다").okButton.performClick();
        back(form, main);
        JsonObject order = stored("면세 손님 현관").get(0);
        assertEquals(4000, order.get("customer_taxfree_cost").getAsInt());
        assertEquals(flatRate, order.get("shop_cost").getAsInt());
        assertEquals("면세 손님", order.get("arv_locate_name").getAsString());
    }

    @Test
    public void asksBeforeTakingADeliveryCostThatChanged() throws Exception {
        ActivityController<MainActivity> main = mainScreen();
        main.get().findViewById(R.id.btn_order_request).performClick();
        ActivityController<OrderRequestAcitivty> form = open(main, OrderRequestAcitivty.class);
        RecyclerView areas = form.get().findViewById(R.id.rv_locatelev);
        waitFor("the area grid", () -> areas.getChildCount() == 3);
        clickRow(areas, "서초동");
        waitFor("the area's places", () -> dialogWith(R.id.lvw_item) != null);
        pick(dialogWith(R.id.lvw_item), "서초 빌딩");
        waitFor("the delivery cost", () -> text(form.get().findViewById(R.id.tvw_order_distance)).contains("m"));
        int shown = shopCost(form);
        type(form, R.id.edt_order_arv_memo, "새 요금 손님 로비");
        type(form, R.id.edt_order_cost, "20000");
        // Raising the server's base fee after the form computed its cost makes the server's figure
        // differ from the shown one by 500.
        server.admin("cost", Map.of("base_cost", "3500"));   // 500 more for a place within base_meter
        try {
            form.get().findViewById(R.id.btn_ok).performClick();
            waitFor("the pickup times", () -> dialogWith(R.id.gvw_standard_text) != null);
            pick(dialogWith(R.id.gvw_standard_text), "15분 뒤");
            // The dialog names the newly computed cost, shown + 500 with a thousands comma;
            // cancelling it leaves the order unsaved.
            dialogSaying("계산된 배달 요금(" + TsUtil.formatMoney(shown + 500) + "원)").cancelButton.performClick();
            assertTrue(stored("새 요금 손님 로비").isEmpty());

            form.get().findViewById(R.id.btn_ok).performClick();
            // On the second OK the form notes that the cost differs, and accepting that registers
            // the order at the new cost.
            dialogSaying("다릅니다").okButton.performClick();
            dialogSaying("주문이 등록되었습니다").okButton.performClick();
        } finally {
            // The base fee is reset to 3000 in finally, before any assertion below can fail.
            server.admin("cost", Map.of("base_cost", "3000"));
        }
        back(form, main);
        JsonObject order = stored("새 요금 손님 로비").get(0);
        assertEquals(shown + 500, order.get("shop_cost").getAsInt());
        assertEquals(15, order.get("shop_request_time").getAsInt());
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    /** Logs in from the launcher and starts the background service the main screen asks for, which loads the list. */
    @SuppressWarnings("unchecked")
    static ActivityController<MainActivity> mainScreen() throws ClassNotFoundException {
        // loginToMain returns the intent of the main screen the launcher starts, and controller
        // builds that screen from it.
        ActivityController<MainActivity> main = (ActivityController<MainActivity>) controller(loginToMain());
        startService(BackgroundService.class);
        // The main screen's list is filled by the background service, so the wait lasts until the
        // adapter holds at least one order.
        waitFor("the order list", () -> list(main).getAdapter().getItemCount() > 0);
        return main;
    }

    static RecyclerView list(ActivityController<MainActivity> main) {
        return main.get().findViewById(R.id.fragment_recycler_view);
    }

    /** Scrolls the order list to the order with this destination memo, once it is listed, and gives its row. */
    static View orderRow(ActivityController<MainActivity> main, String memo) {
        RecyclerView rv = list(main);
        // A one-element array lets the lambda store the found row, since a lambda can only read
        // effectively final locals.
        View[] row = new View[1];
        waitFor("the order " + memo + " in the list", () -> {
            RecycleViewOrderListAdapter adapter = (RecycleViewOrderListAdapter) rv.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Scrolling to the adapter position makes the RecyclerView lay out that row,
                // because only laid-out rows are children that the loop below can read.
                if (memo.equals(adapter.getItemAt(i).arv_locate_memo)) rv.scrollToPosition(i);
            }
            // The row is matched by text in the laid-out children; the last match is kept, and the
            // poll succeeds once one is found.
            for (int i = 0; i < rv.getChildCount(); i++) if (text(rv.getChildAt(i)).contains(memo)) row[0] = rv.getChildAt(i);
            return row[0] != null;
        });
        return row[0];
    }

    /** Starts the screen that the current one asked for, which pauses under it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(ActivityController<? extends Activity> from, Class<T> type) {
        // The calling screen is paused before the new one is built, the way a device pauses the
        // screen that starts another.
        from.pause();
        // follow takes the intent the calling screen started and expects it to name the given
        // class.
        return (ActivityController<T>) controller(follow(from.get(), type));
    }

    /** Closes a finished screen and resumes the one below, handing it the result if one was set. */
    static void back(ActivityController<? extends Activity> closed, ActivityController<? extends Activity> below) {
        // The screen must have called finish before it is torn down; this waits for it.
        waitFor("the screen to close", () -> closed.get().isFinishing());
        ShadowActivity shadow = shadowOf(closed.get());
        closed.pause();
        // A result is handed down only when the screen set one other than RESULT_CANCELED, so a
        // plain close does not reach onActivityResult.
        if (shadow.getResultCode() != Activity.RESULT_CANCELED) {
            shadowOf(below.get()).receiveResult(closed.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        }
        // The screen below resumes before the closed one stops and is destroyed, the same order a
        // device uses.
        below.resume();
        closed.stop().destroy();
    }

    /** The showing CustomDialog that holds the given view, or null. */
    static CustomDialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a showing CustomDialog counts; the first one holding the view is returned, and
            // null means none yet, which waitFor callers poll on.
            if (d instanceof CustomDialog && d.isShowing() && d.findViewById(id) != null) return (CustomDialog) d;
        }
        return null;
    }

    /** Waits for a showing CustomDialog whose body says the text. */
    static CustomDialog dialogSaying(String body) {
        CustomDialog[] found = new CustomDialog[1];
        waitFor("a dialog saying " + body, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The body text is matched by substring, so callers may pass only part of a
                // message; when several match, the last one listed is kept.
                if (d instanceof CustomDialog && d.isShowing() && ((CustomDialog) d).bodyText.contains(body)) found[0] = (CustomDialog) d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static boolean toasted(String message) {
        // Only toasts with a view are read, and their text is matched by substring.
        for (Toast t : shadowOf(app()).getShownToasts()) if (t.getView() != null && text(t.getView()).contains(message)) return true;
        return false;
    }

    /** Chooses the row that shows the label in the dialog's list or grid. */
    static void pick(Dialog dialog, String label) {
        // A dialog holds either a list or a grid; the list is taken when both ids are present.
        AdapterView<?> list = dialog.findViewById(R.id.lvw_item) != null ? dialog.findViewById(R.id.lvw_item) : dialog.findViewById(R.id.gvw_standard_text);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is rendered from the adapter without a recycled view, so rows that are not
            // on screen can be matched too.
            View row = list.getAdapter().getView(i, null, list);
            if (text(row).contains(label)) {
                // The item click goes through the adapter view so the dialog's item listener gets
                // the row's position and id.
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    static void clickRow(RecyclerView rv, String label) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i)).contains(label)) {
                // Only laid-out children are searched, and the first row whose text contains the
                // label is clicked.
                rv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    static void type(ActivityController<? extends Activity> screen, int id, String text) {
        ((EditText) screen.get().findViewById(id)).setText(text);
    }

    /** Presses OK on a platform picker dialog. */
    static void press(android.app.AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the tasks the button posted, such as opening the time picker
        // after the date picker.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses a one-click place and closes the note on its cost. */
    static void oneClickPlace(ActivityController<OrderRequestAcitivty> form, String place) {
        form.get().findViewById(R.id.tvw_order_oneclick).performClick();
        waitFor("the one-click places", () -> dialogWith(R.id.lvw_item) != null);
        pick(dialogWith(R.id.lvw_item), place);
        // Each one-click place raises a note naming the place, which must be closed before the
        // form is used again.
        dialogSaying("원클릭 " + place).okButton.performClick();
    }

    /** The delivery cost the form shows. */
    static int shopCost(ActivityController<OrderRequestAcitivty> form) {
        // The shown cost has thousands commas; removing them turns 3,500 into 3500.
        return Integer.parseInt(text(form.get().findViewById(R.id.tvw_order_shop_cost)).trim().replace(",", ""));
    }

    /** The orders the server stored with this destination memo. */
    static List<JsonObject> stored(String memo) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.table("orders")) {
            // Memos are matched exactly, and an empty list means the server stored no order with
            // that memo.
            if (e.getAsJsonObject().get("arv_locate_memo").getAsString().equals(memo)) found.add(e.getAsJsonObject());
        }
        return found;
    }
}
