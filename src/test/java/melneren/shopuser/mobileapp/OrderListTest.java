/*
 * Exercises the main screen's live order list: filters, sorting, counters and the surcharge badge,
 * plus the actions in an order's menu. Each action is checked against the fake server's tables.
 * Tests that change shop settings on the server restore them in a finally block. The helpers drive
 * the UI the way a user would: openOrderList logs in and waits for rows, openMenu taps an order's
 * row, and chooseItem picks an entry in the dialog on top, found through
 * ShadowDialog.getLatestDialog. MapTest reuses newOrder, openOrderList, openMenu, chooseItem and
 * dialogShows.
 */
package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewOrderListAdapter;

/** The live order list of the main screen and the actions of an order's menu. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends AppTest {
    /**
     * READY is the single ready bit of an order's extra_flag. The tests below set it, clear it and
     * check it against the server.
     */
    static final int READY = ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY;

    @Test
    public void filtersSortsAndCountsTheLiveList() throws Exception {
        newOrder("목록 싼 주문", 2, "customer_cost", "1000");
        newOrder("목록 비싼 주문", 2, "customer_cost", "990000");
        // Of the three new orders, only this one gets driver 501, so the driver filter below can
        // hide it.
        server.assignDriver(newOrder("목록 배차 주문", 2), 501);
        // counters on (bits 1, 4, 8, 16) and a weather surcharge, as the call centre sets them for the shop
        server.admin("shop", Map.of("call_state_flag", "29", "extra_cost_flag", "19", "extra_cost_by_weather_amount", "1000"));
        // Everything after the shop change runs in try, so the finally block puts the shop
        // settings back even when an assert fails.
        try {
            MainActivity main = openOrderList();
            View list = main.currentFragment.getView();
            long waiting = 0, notTaken = 0;   // states 0 and 2 in the filter; 0 to 2 in the server's count
            for (JsonElement o : server.table("orders")) {
                int state = o.getAsJsonObject().get("state_cd").getAsInt();
                // Only orders of shop 20 count, so the expected numbers match what this shop's
                // list shows.
                if (o.getAsJsonObject().get("shop_id").getAsInt() != 20) continue;
                if (state == 0 || state == 2) waiting++;
                if (state <= 2) notTaken++;
            }
            CheckBox waitingBox = list.findViewById(R.id.chk_state_sel_2);
            // The filter box's label is the state name, a CRLF line break and the number of
            // waiting orders.
            assertEquals("대기\r\n" + waiting + "건", waitingBox.getText().toString());

            // Unchecking the waiting filter hides state-2 orders such as the cheap one, and
            // checking it again brings them back.
            waitingBox.performClick();
            assertEquals(-1, position(main, "목록 싼 주문"));
            waitingBox.performClick();
            assertTrue(position(main, "목록 싼 주문") >= 0);

            CheckBox driverBox = list.findViewById(R.id.chk_state_sel_4);   // states 3 to 5
            assertTrue(position(main, "목록 배차 주문") >= 0);
            // Unchecking the driver-state box hides the order that has a driver, and the second
            // click restores the box for the checks below.
            driverBox.performClick();
            assertEquals(-1, position(main, "목록 배차 주문"));
            driverBox.performClick();

            TextView cost = list.findViewById(R.id.tvw_order_header_cost);
            // The first click sorts by amount in ascending order. Since a 1000 order exists, the
            // top row costs at most 1000; rows of equal or lower cost may come first.
            cost.performClick();
            assertEquals("금액▲", cost.getText().toString());
            assertTrue(adapter(main).getItemAt(0).customer_cost <= 1000);
            // The second click flips to descending, so the 990000 order must lead the list.
            cost.performClick();
            assertEquals("금액▼", cost.getText().toString());
            assertEquals("목록 비싼 주문", adapter(main).getItemAt(0).arv_locate_name);

            // The counters arrive from the server after the list, so the test waits until both
            // texts carry their prefixes.
            waitFor("the counters", () -> text(list.findViewById(R.id.tvw_order_wait)).startsWith("대기 ")
                    && text(list.findViewById(R.id.tvw_order_pickup_min)).startsWith("최소 픽업"));
            // The waiting counter counts states 0 to 2, so it uses notTaken rather than the
            // filter's number.
            assertEquals("대기 " + notTaken + "건", text(list.findViewById(R.id.tvw_order_wait)).trim());
            assertTrue(text(list.findViewById(R.id.tvw_order_running)).startsWith("진행 "));
            assertEquals("최소 픽업 10분", text(list.findViewById(R.id.tvw_order_pickup_min)).trim());

            // The badge appears once the surcharge settings set above reach the app. Tapping it
            // must list the weather surcharge of 1000.
            waitFor("the surcharge badge", () -> text(list.findViewById(R.id.display_shop_order_setup)).contains("할증 적용"));
            list.findViewById(R.id.display_shop_order_setup).performClick();
            assertTrue(dialogShows("할증 정보") && dialogShows("날씨할증 : 1000원"));
        } finally {
            // These values are the shop settings that the other tests start from.
            server.admin("shop", Map.of("call_state_flag", "0", "extra_cost_flag", "3", "extra_cost_by_weather_amount", "0"));
        }
    }

    @Test
    public void dispatchesAHeldOrderWithThePickedPickupTime() throws Exception {
        long id = newOrder("동작 보류 주문", 0);
        MainActivity main = openOrderList();

        openMenu(main, "동작 보류 주문");
        // Taking a held order in state 0 first asks for a pickup time.
        chooseItem("접수 처리");
        waitFor("the pickup times", () -> dialogShows("픽업 요청 시간"));
        chooseItem("10분 뒤");

        // Picking the 10-minute entry must move the order to state 2 with a shop_request_time of
        // 10.
        waitFor("the dispatched order", () -> order(id).get("state_cd").getAsInt() == 2);
        assertEquals(10, order(id).get("shop_request_time").getAsInt());
    }

    @Test
    public void takesTheFoodReadyBackAndMarksItAgain() throws Exception {
        long id = newOrder("음식 조리 주문", 2, "extra_flag", "" + READY);
        MainActivity main = openOrderList();

        openMenu(main, "음식 조리 주문");
        chooseItem("음식나옴 취소");
        // the order as the list holds it when the reply lands, before the server's push is refetched
        stepUntil("the reply", () -> !main.isWaitHttpRes());
        // The AND with READY is zero only when the undo has cleared the ready bit in the list's
        // copy of the order.
        assertEquals(0, item(main, "음식 조리 주문").extra_flag & READY);
        waitFor("the undo on the server", () -> order(id).get("extra_flag").getAsInt() == 0);

        openMenu(main, "음식 조리 주문");
        chooseItem("조리 완료");
        // After the undo left extra_flag at 0, marking the food ready must make it exactly READY.
        waitFor("the ready flag on the server", () -> order(id).get("extra_flag").getAsInt() == READY);
    }

    @Test
    public void cancelsWithAReasonButNotOnceADriverIsOn() throws Exception {
        long id = newOrder("동작 취소 주문", 2), taken = newOrder("동작 배차 주문", 2);
        MainActivity main = openOrderList();

        openMenu(main, "동작 취소 주문");
        chooseItem("주문 취소");
        ((EditText) dialog().findViewById(R.id.edt_input_text)).setText("고객 요청");
        dialog().okButton.performClick();
        // State 7 is what a cancel must leave on the server.
        waitFor("the cancelled order", () -> order(id).get("state_cd").getAsInt() == 7);
        assertEquals("고객 요청", order(id).get("extra_var_data").getAsString());

        // the call centre gives the order to a driver while the reason is being typed
        openMenu(main, "동작 배차 주문");
        chooseItem("주문 취소");
        CustomDialog reason = dialog();
        // The driver is assigned while the reason dialog stays open. The test waits until the
        // list's copy of the order shows the driver.
        server.assignDriver(taken, 501);
        waitFor("the driver on the order", () -> item(main, "동작 배차 주문").isDriverOnOrder());
        // Confirming must now be refused with the in-progress toast, and the order must stay in
        // state 3 on the server.
        reason.okButton.performClick();
        assertEquals("진행 중인 주문은 취소할 수 없습니다.", text(ShadowToast.getLatestToast().getView()).trim());
        assertEquals(3, order(taken).get("state_cd").getAsInt());
    }

    @Test
    public void switchesToSelfDeliveryAndCompletesIt() throws Exception {
        long id = newOrder("동작 자체배달 주문", 2);
        int flag = shop().get("order_registration_flag").getAsInt();
        // OR-ing in bit 2 keeps the shop's other registration bits. The finally block restores the
        // original value.
        server.admin("shop", Map.of("order_registration_flag", "" + (flag | 2)));
        try {
            MainActivity main = openOrderList();

            openMenu(main, "동작 자체배달 주문");
            chooseItem("자체 배달로 전환");
            dialog().okButton.performClick();
            waitFor("the self-delivery order", () -> order(id).get("order_type_cd").getAsInt() == 1);

            // The menu entries depend on the list's copy of the order, so the test waits for the
            // refetch to show type 1 before opening the menu again.
            waitFor("the refetched order", () -> item(main, "동작 자체배달 주문").order_type_cd == 1);
            openMenu(main, "동작 자체배달 주문");
            chooseItem("자체 배달 완료");
            waitFor("the completed order", () -> order(id).get("state_cd").getAsInt() == 6);
        } finally {
            server.admin("shop", Map.of("order_registration_flag", "" + flag));
        }
    }

    @Test
    public void blocksTheDriverOfAnOrder() throws Exception {
        long id = newOrder("차단 제한 주문", 2);
        server.assignDriver(id, 503);
        MainActivity main = openOrderList();

        openMenu(main, "차단 제한 주문");
        chooseItem("배차 제한 기사 등록");
        assertTrue(dialogShows("오기사 기사를 배차 제한 기사로 등록하시겠습니까?"));
        ((EditText) dialog().findViewById(R.id.edt_input_memo)).setText("불친절");
        dialog().okButton.performClick();

        waitFor("the answer", () -> dialogShows("배차제한 기사로 등록하였습니다."));
        assertTrue(shop().getAsJsonArray("deny_drivers").toString().contains("503"));
        // After the block, trying to put driver 503 on a new order must answer with ret_cd 0.
        assertEquals(0, server.assignDriver(newOrder("차단 다음 주문", 2), 503).get("ret_cd").getAsInt());
    }

    @Test
    public void callsTheDriverAfterAConfirm() throws Exception {
        long id = newOrder("전화 배차 주문", 2);
        server.assignDriver(id, 502);
        server.setOrderState(id, 4);
        MainActivity main = openOrderList();

        openMenu(main, "전화 배차 주문");
        chooseItem("기사에게 전화");
        assertTrue(dialogShows("D502 기사님께 전화 연결 하시겠습니까?"));
        dialog().okButton.performClick();

        // The confirm must start a dial intent, not a direct call, for the driver's number.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01090000502", dial.getData().toString());
    }

    // ---- helpers ---------------------------------------------------------------------------------------------

    /** An order the call centre takes for the shop by phone; returns its id. */
    static long newOrder(String place, int state, String... fields) {
        // The defaults are copied into a HashMap because Map.of is immutable and the extra fields
        // must overwrite them. Map.of takes at most ten pairs, which is exactly how many are here.
        Map<String, String> o = new HashMap<>(Map.of("state_cd", "" + state, "arv_locate_name", place, "arv_locate_address", "서울 강남구 역삼동 754",
                "arv_locate_crypt_x", "127.0420", "arv_locate_crypt_y", "37.4925", "arv_person_tel_num", "01033334444",
                "customer_cost", "15000", "customer_pay_type_cd", "1", "shop_cost", "3500"));
        // The extra fields are read as key, value pairs; a trailing key with no value is ignored.
        // For example, "customer_cost", "1000" replaces the default 15000.
        for (int i = 0; i + 1 < fields.length; i += 2) o.put(fields[i], fields[i + 1]);
        return server.admin("order", o).get("ret_val").getAsLong();
    }

    static JsonObject shop() {
        // This takes the first row of the shops table.
        return server.table("shops").get(0).getAsJsonObject();
    }

    static JsonObject order(long id) {
        // Scans the orders table for the id. A missing order fails the test rather than returning
        // null.
        for (JsonElement e : server.table("orders")) if (e.getAsJsonObject().get("order_id").getAsLong() == id) return e.getAsJsonObject();
        throw new AssertionError("no order " + id);
    }

    /** Logs in, lets the system start the service the main screen asks for, and waits for the order list. */
    static MainActivity openOrderList() throws Exception {
        MainActivity main = loginToMain();
        startService(BackgroundService.class);
        // Waiting for at least one row means the service has loaded the list from the server.
        waitFor("the order list", () -> adapter(main).getItemCount() > 0);
        return main;
    }

    static RecyclerView list(MainActivity main) {
        return main.currentFragment.getView().findViewById(R.id.fragment_recycler_view);
    }

    static RecycleViewOrderListAdapter adapter(MainActivity main) {
        return (RecycleViewOrderListAdapter) list(main).getAdapter();
    }

    static ObjOrder item(MainActivity main, String place) {
        // The order is found by its place name through position, the first row with that name.
        return adapter(main).getItemAt(position(main, place));
    }

    static int position(MainActivity main, String place) {
        // The adapter is looked up again on each pass, and the first row whose place name matches
        // wins.
        for (int i = 0; i < adapter(main).getItemCount(); i++) if (place.equals(adapter(main).getItemAt(i).arv_locate_name)) return i;
        return -1;
    }

    /** Taps the order's row, as a user scrolls to it and taps. */
    static void openMenu(MainActivity main, String place) {
        waitFor(place + " in the list", () -> position(main, place) >= 0);
        int pos = position(main, place);
        // Scrolling alone does not bind the row, so the test waits until the view holder exists
        // before clicking it.
        list(main).scrollToPosition(pos);
        waitFor("the row of " + place, () -> list(main).findViewHolderForAdapterPosition(pos) != null);
        list(main).findViewHolderForAdapterPosition(pos).itemView.performClick();
        // The click opens the order menu dialog, and chooseItem needs it to be the dialog on top.
        waitFor("the order menu", () -> dialogShows("주문 메뉴"));
    }

    /** Runs the main looper one task at a time until the condition holds, to see the state right after the task that made it true. */
    static void stepUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The step loop gives up after 60 seconds and fails the test with the given description.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // When the looper is idle, the thread sleeps 5 ms so other threads can post work.
            // Otherwise exactly one task runs, and the condition is checked after each task.
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    static CustomDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at. The result is null when that dialog is not a
        // CustomDialog or is no longer showing.
        return d instanceof CustomDialog && d.isShowing() ? (CustomDialog) d : null;
    }

    static boolean dialogShows(String s) {
        return dialog() != null && text(dialog().getWindow().getDecorView()).contains(s);
    }

    /** The labels of the list or grid in the dialog on top. */
    static List<String> items() {
        // find walks the dialog's views depth-first and takes the first AdapterView it meets.
        AdapterView<?> items = find(dialog().getWindow().getDecorView(), AdapterView.class);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            Object item = items.getAdapter().getItem(i);
            // String items are used as they are. For other items the row view is built and its
            // visible text, trimmed, serves as the label.
            labels.add(item instanceof String ? (String) item : text(items.getAdapter().getView(i, null, items)).trim());
        }
        return labels;
    }

    /** Picks the item with the given label in the list or grid of the dialog on top. */
    static void chooseItem(String label) {
        // The label must match exactly, and the first matching item is used. On a miss, the error
        // lists every label that is there.
        int i = items().indexOf(label);
        if (i < 0) throw new AssertionError("no item " + label + " in " + items());
        AdapterView<?> items = find(dialog().getWindow().getDecorView(), AdapterView.class);
        // The click passes a freshly built row view along with the item's own id, as a real tap on
        // that row would.
        items.performItemClick(items.getAdapter().getView(i, null, items), i, items.getAdapter().getItemId(i));
    }

    static <T> T find(View v, Class<T> type) {
        // The search returns the view itself when it matches and otherwise searches children in
        // order. It returns null when nothing in the tree matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
