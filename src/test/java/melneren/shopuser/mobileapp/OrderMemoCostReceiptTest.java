/*
 * Drives the app's screens under Robolectric and checks what they show against the rows the test
 * server stores, reusing the screen-driving helpers of OrderRequestTest. Each test starts from the
 * logged-in main screen, opens child screens with open and returns with back, so every screen is
 * paused, resumed and destroyed in the order a device would follow. Orders and card payments are
 * seeded through the server's admin calls before the main screen loads, because mainScreen only
 * waits for a non-empty list and orderRow then finds the seeded orders by their destination memo.
 * The memo test also changes the server's memo table and reads it back.
 */
package melneren.shopuser.mobileapp;

import static melneren.shopuser.mobileapp.OrderRequestTest.back;
import static melneren.shopuser.mobileapp.OrderRequestTest.clickRow;
import static melneren.shopuser.mobileapp.OrderRequestTest.dialogWith;
import static melneren.shopuser.mobileapp.OrderRequestTest.mainScreen;
import static melneren.shopuser.mobileapp.OrderRequestTest.open;
import static melneren.shopuser.mobileapp.OrderRequestTest.orderRow;
import static melneren.shopuser.mobileapp.OrderRequestTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.CostDetailActivity;
import melneren.shopuser.mobileapp.ui.DeliveryMemoActivity;
import melneren.shopuser.mobileapp.ui.DeliveryMemoEditActivity;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.OrderRequestAcitivty;
import melneren.shopuser.mobileapp.ui.ReceiptActivity;

/** Delivery memo templates from the order form, an order's cost breakdown, and its card receipt. */
@RunWith(RobolectricTestRunner.class)
public class OrderMemoCostReceiptTest extends AppTest {

    @Test
    public void composesTheRequestMemoFromTemplatesItAddsAndDeletes() throws Exception {
        ActivityController<MainActivity> main = mainScreen();
        main.get().findViewById(R.id.btn_order_request).performClick();
        ActivityController<OrderRequestAcitivty> form = open(main, OrderRequestAcitivty.class);
        form.get().findViewById(R.id.edt_order_memo).performClick();
        ActivityController<DeliveryMemoActivity> memos = open(form, DeliveryMemoActivity.class);
        RecyclerView rows = memos.get().findViewById(R.id.list_memo);
        // The template list fills only after a server reply, so the test polls for a known
        // template instead of reading the rows at once.
        waitFor("the memo templates", () -> text(rows).contains("도착 전 전화 주세요"));

        memos.get().findViewById(R.id.btn_edit_mode).performClick();
        ActivityController<DeliveryMemoEditActivity> edit = open(memos, DeliveryMemoEditActivity.class);
        ((TextInputLayout) edit.get().findViewById(R.id.edit_memo_body)).getEditText().setText("경비실에 맡겨 주세요");
        edit.get().findViewById(R.id.btn_save).performClick();
        // back hands the edit screen's result to the memo list before resuming it; the server
        // table is checked first, then the list, which updates later.
        back(edit, memos);
        assertTrue(server.table("memos").toString().contains("경비실에 맡겨 주세요"));
        waitFor("the new template", () -> text(rows).contains("경비실에 맡겨 주세요"));

        // Clicking a row selects that template, and the selection order decides the order of the
        // composed memo.
        clickRow(rows, "도착 전 전화 주세요");
        clickRow(rows, "경비실에 맡겨 주세요");
        // The delete button is inside the row, so the row view is found first and its own child
        // button is pressed; the confirmation is a platform AlertDialog, not a CustomDialog.
        rowOf(rows, "경비실에 맡겨 주세요").findViewById(R.id.btn_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the template deleted", () -> !text(rows).contains("경비실에 맡겨 주세요"));
        assertFalse(server.table("memos").toString().contains("경비실에 맡겨 주세요"));

        memos.get().findViewById(R.id.btn_ok).performClick();
        back(memos, form);
        // The two selected templates come back joined by a space in click order; the expected text
        // still holds the template that was deleted after it was selected.
        assertEquals("도착 전 전화 주세요 경비실에 맡겨 주세요", text(form.get().findViewById(R.id.edt_order_memo)).trim());
        form.get().findViewById(R.id.edt_order_memo).performClick();
        ActivityController<DeliveryMemoActivity> again = open(form, DeliveryMemoActivity.class);
        // Reopening the memo screen shows the form's current memo in layout_edit_memo, so the text
        // travels back into the memo screen.
        assertEquals("도착 전 전화 주세요 경비실에 맡겨 주세요", text(again.get().findViewById(R.id.layout_edit_memo)).trim());
    }

    @Test
    public void showsTheCostBreakdownOfAnOrderFromItsMenu() throws Exception {
        // State 2 with a shop cost of 4200; the memo is the only key orderRow can find the order
        // by.
        long id = callCentreOrder("요금 상세 손님 1층", 4200, 2);
        ActivityController<MainActivity> main = mainScreen();
        orderRow(main, "요금 상세 손님 1층").performClick();
        pick(dialogWith(R.id.lvw_item), main.get().getString(R.string.title_activity_cost_detail));
        ActivityController<CostDetailActivity> detail = open(main, CostDetailActivity.class);
        // The breakdown is fetched before it is shown, so the test waits for the total, which is
        // 4200 formatted with a thousands comma.
        waitFor("the breakdown", () -> text(detail.get().findViewById(R.id.tvw_cost_detail_total)).contains("4,200"));
        JsonObject stored = order(id).getAsJsonObject("cost_detail");
        // The expected figures come from the cost_detail the server stored for this order, not
        // from constants, so the check holds whatever the server's cost rules produce.
        assertEquals(TsUtil.formatMoney(stored.get("basic_cost").getAsInt()), text(detail.get().findViewById(R.id.tvw_cost_detail_base)).trim());
        // The surcharge row is the sum of the weekday and time extras; for example, extras of 500
        // and 1000 would show as 1,500.
        assertEquals(TsUtil.formatMoney(stored.get("weekday_extra_cost").getAsInt() + stored.get("time_extra_cost").getAsInt()),
                text(detail.get().findViewById(R.id.tvw_cost_detail_surcharge)).trim());
        // This is the shop_cost_memo that callCentreOrder sets on every order it creates.
        assertEquals("콜센터 접수", text(detail.get().findViewById(R.id.tvw_shop_cost_memo)).trim());
    }

    @Test
    public void rendersAndSharesTheCardReceiptOfADoneOrder() throws Exception {
        long one = callCentreOrder("영수증 한 장 손님", 3500, 2);
        card(one, 11000, "신한카드", "9410123412345678", "30001234");
        // Both orders are set to state 6 after their cards are added, since the receipt entry in
        // the order menu is for a done order.
        server.setOrderState(one, 6);
        long two = callCentreOrder("영수증 두 장 손님", 3500, 2);
        // The second order has two card payments, which makes the app ask which card's receipt to
        // show.
        card(two, 7000, "국민카드", "9430111122225555", "30005678");
        card(two, 8000, "현대카드", "9490333344447777", "30009999");
        server.setOrderState(two, 6);
        ActivityController<MainActivity> main = mainScreen();
        String receiptItem = main.get().getString(R.string.button_request_receipt);

        orderRow(main, "영수증 한 장 손님").performClick();
        pick(dialogWith(R.id.lvw_item), receiptItem);
        // The receipt screen is started after the app fetches the card data, so the test waits
        // until a start is queued before open follows it.
        waitFor("the receipt", () -> shadowOf(main.get()).peekNextStartedActivity() != null);
        ActivityController<ReceiptActivity> receipt = open(main, ReceiptActivity.class);
        // The card label is the card name followed by the last four digits of the card number in
        // brackets.
        assertEquals("신한카드 (5678)", text(receipt.get().findViewById(R.id.tvw_card_type)).trim());
        assertEquals("11,000원", text(receipt.get().findViewById(R.id.tvw_total_amount_content)).trim());
        // Sharing renders the laid-out receipt view into an image, so the view must have a height
        // before the share button is pressed.
        waitFor("the receipt laid out", () -> receipt.get().findViewById(R.id.recipt_layout).getHeight() > 0);
        receipt.get().findViewById(R.id.btn_request_receipt).performClick();
        Intent chooser = shadowOf(receipt.get()).getNextStartedActivityForResult().intent;
        // The started intent is a chooser; the real send intent is wrapped in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The address extra carries the order's destination phone number, the one callCentreOrder
        // sets.
        assertEquals("01033334444", share.getStringExtra("address"));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://infradriverapp.melneren.shopuser.mobileapp.provider/files/receipt.jpg", image.toString());
        // The shared content Uri points at receipt.jpg in the app's files directory; decoding that
        // file with a positive height proves an image was written.
        assertTrue(BitmapFactory.decodeFile(new File(app().getFilesDir(), "receipt.jpg").getPath()).getHeight() > 0);
        // The chooser result is delivered by hand so the receipt screen can finish, which back
        // waits for.
        shadowOf(receipt.get()).receiveResult(chooser, Activity.RESULT_OK, null);
        back(receipt, main);

        orderRow(main, "영수증 두 장 손님").performClick();
        pick(dialogWith(R.id.lvw_item), receiptItem);
        // With two cards, a second list dialog lists the cards; the test waits for it before
        // picking one.
        waitFor("the receipt choice", () -> dialogWith(R.id.lvw_item) != null);
        pick(dialogWith(R.id.lvw_item), "현대카드");
        ActivityController<ReceiptActivity> second = open(main, ReceiptActivity.class);
        assertEquals("현대카드 (7777)", text(second.get().findViewById(R.id.tvw_card_type)).trim());
        // Only the chosen card's own amount is shown, 8000 as 8,000원, not the order's card total.
        assertEquals("8,000원", text(second.get().findViewById(R.id.tvw_total_amount_content)).trim());
    }

    /** An order the call centre registers for the shop by phone, to the seeded customer 이고객. */
    static long callCentreOrder(String memo, int shopCost, int state) {
        // Every value goes to the admin call as a string, so the int arguments are concatenated
        // with an empty string; the new order's id comes back in ret_val.
        return server.admin("order", Map.of("state_cd", "" + state, "arv_locate_memo", memo, "arv_locate_address", "서울 강남구 역삼동 754",
                "arv_locate_crypt_x", "127.042", "arv_locate_crypt_y", "37.4925", "arv_person_tel_num", "01033334444", "customer_cost", "15000",
                "customer_pay_type_cd", "1", "shop_cost", "" + shopCost, "shop_cost_memo", "콜센터 접수")).get("ret_val").getAsLong();
    }

    static void card(long orderId, int amount, String cardName, String cardNum, String approvalNum) {
        // Records one card payment against the order; an order can hold several, each one a
        // receipt choice.
        server.admin("card", Map.of("order_id", "" + orderId, "amount", "" + amount, "card_name", cardName, "card_num", cardNum, "approval_num", approvalNum));
    }

    static JsonObject order(long id) {
        // Scans the whole orders table for the id and fails the test with an AssertionError when
        // no row matches.
        for (JsonElement e : server.table("orders")) if (e.getAsJsonObject().get("order_id").getAsLong() == id) return e.getAsJsonObject();
        throw new AssertionError("no order " + id);
    }

    static View rowOf(RecyclerView rv, String label) {
        // Only rows the RecyclerView has laid out as children are searched, so the row must be on
        // screen; the first row whose text holds the label wins.
        for (int i = 0; i < rv.getChildCount(); i++) if (text(rv.getChildAt(i)).contains(label)) return rv.getChildAt(i);
        throw new AssertionError("no row " + label);
    }
}
