/*
 * Drives the shop-customer, shop-information, settings and quick-menu screens from a logged-in
 * main screen, and checks what the screens show and what the stub server's tables hold through
 * server.admin. Screens move through their lifecycle only as the helpers drive them: open pauses
 * the caller and follows the screen it started, and back checks that the top screen finished
 * itself, destroys it and resumes the one below, so the two are used in pairs. newDialog notes the
 * latest dialog before an action and waits for a new one. row and rowOf search lists position by
 * position. Tests that change shop values on the server restore them in finally blocks.
 */
package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.leinardi.android.speeddial.FabWithLabelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjMenu;
import melneren.shopuser.mobileapp.ui.CashMisuListActivity;
import melneren.shopuser.mobileapp.ui.ContractActivity;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.MessageListActivity;
import melneren.shopuser.mobileapp.ui.MyCallMoneyListActivity;
import melneren.shopuser.mobileapp.ui.MyInfoActivity;
import melneren.shopuser.mobileapp.ui.NoticeListActivity;
import melneren.shopuser.mobileapp.ui.SendMsgToCompanyActivity;
import melneren.shopuser.mobileapp.ui.SetupActivity;
import melneren.shopuser.mobileapp.ui.ShopCustomerListActivity;
import melneren.shopuser.mobileapp.ui.ShopCustomerSaveAcitivty;
import melneren.shopuser.mobileapp.ui.point.ChargePointActivity;

/** Shop customers, shop information, settings and the quick menu, driven from the main screen as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest extends AppTest {

    @Test
    public void savesTwoCustomersAndListsThemBack() throws Exception {
        MainActivity main = loginToMain();
        openMenu(main, "고객관리");
        ShopCustomerListActivity list = open(main, ShopCustomerListActivity.class);
        // The list starts with seeded customers; seeing one of them shows the first load has
        // finished.
        waitFor("the seeded customers", () -> listed(list.recyclerView, "이고객"));

        // A new customer with an address picked from the search, and one typed by hand.
        ShopCustomerSaveAcitivty save = newCustomer(list, "정카페", "01090901111");
        ((EditText) save.findViewById(R.id.edt_shop_customer_address)).setText("테헤란로");
        // A search word is typed, then "테헤란로 카페" is picked from the results; the pick fills the
        // address fields and the arrival memo checked next.
        choose(newDialog("the address results", save.findViewById(R.id.tvw_shop_customer_locate_name_search)::performClick), "테헤란로 카페");
        assertEquals("1층", text(save.findViewById(R.id.edt_shop_customer_arv_memo)).trim());
        saveAndConfirm(save, "고객정보가 저장되었습니다.");
        back(save, list);
        // The new name is polled for, because the list is only checked once the save screen has
        // closed and the list has resumed.
        waitFor("the first new customer listed", () -> listed(list.recyclerView, "정카페"));

        // The second customer's address is typed by hand, with no search.
        save = newCustomer(list, "한빌라", "01090902222");
        ((EditText) save.findViewById(R.id.edt_shop_customer_address)).setText("서울 강남구 역삼동 999");
        ((EditText) save.findViewById(R.id.edt_shop_customer_memo)).setText("벨 누르지 마세요");
        saveAndConfirm(save, "고객정보가 저장되었습니다.");
        back(save, list);
        waitFor("the second new customer listed", () -> listed(list.recyclerView, "한빌라"));

        JsonObject cafe = customer("정카페");
        // The stored address, alternative address and y coordinate come from the picked search
        // result, not from the word typed in the address field.
        assertEquals("서울 강남구 역삼동 823", cafe.get("locate_address").getAsString());
        assertEquals("서울 강남구 테헤란로 123", cafe.get("locate_alternative_address").getAsString());
        assertEquals(37.4995, cafe.get("locate_crypt_y").getAsDouble(), 1e-6);
        assertEquals("벨 누르지 마세요", customer("한빌라").get("memo").getAsString());

        // Edit the first one from its row; the change is listed back.
        rowOf(list.recyclerView, "정카페").performClick();
        // Tapping a row opens the save screen filled from that customer and marked as an existing
        // one.
        save = open(list, ShopCustomerSaveAcitivty.class);
        assertEquals("01090901111", text(save.findViewById(R.id.edt_shop_customer_tel_num)).trim());
        assertEquals("기존고객", text(save.stateText).trim());
        ((EditText) save.findViewById(R.id.edt_shop_customer_tel_num)).setText("01090903333");
        saveAndConfirm(save, "고객정보가 저장되었습니다.");
        back(save, list);
        waitFor("the edited phone listed", () -> listed(list.recyclerView, "01090903333"));
        // Changing only the phone keeps the address the earlier search gave.
        assertEquals("서울 강남구 역삼동 823", customer("정카페").get("locate_address").getAsString());

        // Search by name (the default search type).
        ((EditText) list.findViewById(R.id.edt_shopcustomer_search)).setText("한빌라");
        list.findViewById(R.id.btn_shopcustomer_search).performClick();
        // Waits for the other customer to drop out, then checks that exactly one item is left.
        waitFor("the search result", () -> !listed(list.recyclerView, "정카페"));
        assertEquals(1, list.listAdapter.getItemCount());
        assertTrue(listed(list.recyclerView, "한빌라"));

        // A customer without a phone number is refused on the screen and nothing is sent.
        int before = customers().size();
        save = newCustomer(list, "번호없음", "");
        ((EditText) save.findViewById(R.id.edt_shop_customer_address)).setText("서울 강남구 역삼동 1");
        // With an empty phone number, OK brings up a refusal dialog instead of a save reply.
        Dialog refused = newDialog("the refusal", save.findViewById(R.id.btn_ok)::performClick);
        assertTrue(text(refused.getWindow().getDecorView()).contains(save.getString(R.string.please_empty_tel_num)));
        assertFalse(save.isFinishing());
        assertTrue(save.okButton.isEnabled());   // no save was started
        // Lets anything queued on the main looper run before the server count is compared, so a
        // late request would still show.
        idle();
        assertEquals(before, customers().size());
    }

    @Test
    public void showsShopInfoCopiesARowAndOpensTheContract() throws Exception {
        MainActivity main = loginToMain();
        // A shop with no agreement has no contract to show.
        server.admin("shop", Map.of("direct_management_agreed", "0"));
        // The flag goes back to 1 in finally, so the rest of this test and later tests see a shop
        // with an agreement.
        try {
            tapFab(main, R.id.fab_menu_shop);
            MyInfoActivity unsigned = open(main, MyInfoActivity.class);
            waitFor("the shop information", () -> text(unsigned.list0Body).contains("테스트 분식"));
            assertEquals(View.GONE, unsigned.findViewById(R.id.showContract).getVisibility());
            // back requires the top screen to be finishing, so this screen is finished by hand
            // here.
            unsigned.finish();
            back(unsigned, main);
        } finally {
            server.admin("shop", Map.of("direct_management_agreed", "1"));
        }

        tapFab(main, R.id.fab_menu_shop);
        MyInfoActivity info = open(main, MyInfoActivity.class);
        waitFor("the shop information", () -> text(info.list0Body).contains("테스트 분식"));
        String shown = text(info.getWindow().getDecorView());
        // The page must show the seeded shop's business number, address and terminal name.
        assertTrue(shown, shown.contains("2208812345") && shown.contains("서울 강남구 역삼동 825") && shown.contains("KICC"));

        // A long press on the business-number row copies the bare number and raises a toast that
        // names the copied field.
        info.list2Body.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2208812345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast appears only after a looper pass.
        idle();
        assertEquals("사업자번호 " + info.getString(R.string.text_copy_success), lastToast().trim());

        View contract = info.findViewById(R.id.showContract);
        assertEquals(View.VISIBLE, contract.getVisibility());
        contract.performClick();
        // Pauses the info screen by hand before following to the contract screen, the same steps
        // that open takes.
        controller(info).pause();
        ContractActivity view = follow(info, ContractActivity.class);
        // The expected date is thirty days before today in a year-month-day Korean pattern; runs
        // of whitespace in the view are collapsed before comparing.
        String signed = java.time.LocalDate.now().minusDays(30).format(java.time.format.DateTimeFormatter.ofPattern("yyyy년 MM월 dd일"));
        waitFor("the contract date", () -> text(view.findViewById(R.id.contractDate2)).replaceAll("\\s+", " ").trim().equals(signed));
    }

    @Test
    public void keepsLocalSettingsAndTheScreensUseThem() throws Exception {
        MainActivity main = loginToMain();
        openMenu(main, "환경설정");
        SetupActivity setup = open(main, SetupActivity.class);
        // Text size and skin are picked from list dialogs, and tapping the speech row turns speech
        // off.
        choose(newDialog("the text sizes", setup.textSizeLayout::performClick), "20px");
        choose(newDialog("the skins", setup.skinLayout::performClick), "야간모드");
        setup.ttsLayout.performClick();
        assertEquals("20px", text(setup.textSizeText).trim());
        assertEquals("야간모드", text(setup.skinText).trim());
        assertFalse(setup.ttsCheckBox.isChecked());
        // With speech off the per-event speech boxes are disabled; the additional-cost box stands
        // for them here.
        assertFalse(setup.additionalCostTtsCheckBox.isEnabled());

        // Back on the main screen the night skin is drawn, and the notice list uses the text size.
        setup.findViewById(R.id.toolbar_btn_back).performClick();
        back(setup, main);
        // The night skin shows as the tab layout's background colour 0xFFBDBDBD.
        assertEquals(0xFFBDBDBD, ((GradientDrawable) main.tabLayout.getBackground()).getColor().getDefaultColor());
        openMenu(main, "공지사항");
        NoticeListActivity notices = open(main, NoticeListActivity.class);
        waitFor("the notices", () -> notices.recyclerView.getChildCount() > 0);
        TextView head = notices.recyclerView.getChildAt(0).findViewById(R.id.tvw_head);
        // The 20px setting is applied as 20 dp: applyDimension multiplies by the display density,
        // so at density 1 the text is 20 pixels and at density 2 it is 40.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, notices.getResources().getDisplayMetrics()), head.getTextSize(), 0.01);

        // A new start of the app keeps them; turning speech on again frees every announcement.
        prepareDevice();
        MainActivity again = loginToMain();
        assertEquals(0xFFBDBDBD, ((GradientDrawable) again.tabLayout.getBackground()).getColor().getDefaultColor());
        openMenu(again, "환경설정");
        SetupActivity setup2 = open(again, SetupActivity.class);
        assertEquals("20px", text(setup2.textSizeText).trim());
        assertEquals("야간모드", text(setup2.skinText).trim());
        assertFalse(setup2.ttsCheckBox.isChecked());
        // Turning speech on again must enable all eight per-event boxes.
        setup2.ttsLayout.performClick();
        for (CheckBox each : new CheckBox[]{setup2.assignTtsCheckBox, setup2.pickUpTtsCheckBox, setup2.doneTtsCheckBox, setup2.cancelTtsCheckBox,
                setup2.reReceiptTtsCheckBox, setup2.orderModifiedTtsCheckBox, setup2.pickUpTimeChangedTtsCheckBox, setup2.additionalCostTtsCheckBox}) {
            assertTrue(each.getText() + " should be enabled", each.isEnabled());
        }
    }

    @Test
    public void savesServerSettingsAndReadsThemBack() throws Exception {
        // The finally block puts back the hour, flag and terminal values that the test changes on
        // the server.
        try {
            MainActivity main = loginToMain();
            openMenu(main, "환경설정");
            SetupActivity setup = open(main, SetupActivity.class);
            // The seeded hour is 6, shown as "06시".
            waitFor("the order-list open hour", () -> text(setup.orderOpenTimeText).contains("06시"));

            choose(newDialog("the hours", setup.findViewById(R.id.lay_setting_order_open_time)::performClick), "03시");
            // The picked hour reaches the server as the integer 3.
            waitFor("the hour on the server", () -> shop().get("order_list_open_time").getAsInt() == 3);

            // The user taps the box itself: the row sends the change, and the box shows what the server set.
            tap(setup, setup.serverInterlockCheckBox);
            // Checks the bit 0x800000 of the shop's flag field on the server.
            waitFor("the interlock on the server", () -> (shop().get("shop_config_flag").getAsLong() & 0x800000) != 0);
            waitFor("the box checked", setup.serverInterlockCheckBox::isChecked);

            // Picking a terminal updates the shop's terminal id on the server (6) and the terminal
            // id kept in the app's login info.
            choose(newDialog("the card terminals", setup.vanCompanyLayout::performClick), "NICE");
            waitFor("the terminal on the server", () -> shop().get("van_company_id").getAsInt() == 6);
            assertEquals("NICE", text(setup.vanCompanyText).trim());
            assertEquals("T0000006", AppCore.getInstance().getAppDoc().mLoginInfoHttp.van_tid);

            // Opened again, the screen reads them back.
            setup.findViewById(R.id.toolbar_btn_back).performClick();
            back(setup, main);
            openMenu(main, "환경설정");
            SetupActivity again = open(main, SetupActivity.class);
            waitFor("the hour read back", () -> text(again.orderOpenTimeText).contains("03시"));
            assertTrue(again.serverInterlockCheckBox.isChecked());
            assertEquals("NICE", text(again.vanCompanyText).trim());

            // An hour that the list lacks leaves the row empty, and the screen stays open.
            server.admin("shop", Map.of("order_list_open_time", "10"));
            again.findViewById(R.id.toolbar_btn_back).performClick();
            back(again, main);
            openMenu(main, "환경설정");
            SetupActivity third = open(main, SetupActivity.class);
            // Waits until the app's own copy holds 10, then idles so the screen has applied it
            // before the empty row is checked.
            waitFor("the hour 10 read", () -> AppCore.getInstance().getAppDoc().mMyInfo.order_list_open_time == 10);
            idle();
            assertEquals("", text(third.orderOpenTimeText).trim());
        } finally {
            server.admin("shop", Map.of("order_list_open_time", "6", "shop_config_flag", "0", "van_company_id", "3", "van_company_name", "KICC",
                    "van_tid", "T0000001", "company_van_tid", "C0000001"));
        }
    }

    @Test
    public void quickMenuTakesAtMostSixAndEachItemOpensItsScreen() throws Exception {
        MainActivity main = loginToMain();
        // At the start the speed dial holds the shop and settings items, plus the quick-menu item,
        // which ends the list in every check here.
        assertEquals(List.of(R.id.fab_menu_shop, R.id.fab_menu_setting, R.id.fab_menu_quick_menu), fabItems(main));

        // Seven items are refused and the dialog comes back; six are taken.
        Dialog menu = newDialog("the quick menu", () -> tapFab(main, R.id.fab_menu_quick_menu));
        // Five more ticks on top of the two items already chosen make seven, one over the limit of
        // six.
        for (String item : new String[]{"입출내역", "미수내역", "적립금충전", "메세지전송", "메세지보기"}) tick(menu, item);
        // OK with seven raises a toast with the maximum, reopens the dialog and leaves the speed
        // dial unchanged.
        Dialog again = newDialog("the menu again", menu.findViewById(R.id.btn_dlg_ok)::performClick);
        assertEquals(String.format(main.getString(R.string.please_quick_menu_max), 6), lastToast().trim());
        assertEquals(List.of(R.id.fab_menu_shop, R.id.fab_menu_setting, R.id.fab_menu_quick_menu), fabItems(main));
        // Ticking settings again unticks it, which leaves six: the shop item and the five new
        // ones.
        tick(again, "환경설정");
        again.findViewById(R.id.btn_dlg_ok).performClick();
        idle();
        List<Integer> six = List.of(R.id.fab_menu_shop, R.id.fab_menu_tongjang_list, R.id.fab_menu_misu_list, R.id.fab_menu_message,
                R.id.fab_menu_message_list, R.id.fab_menu_charg_cash_point, R.id.fab_menu_quick_menu);
        // The quick-menu item stays last and is not counted among the six.
        assertEquals(six, fabItems(main));
        assertOpens(main, R.id.fab_menu_shop, MyInfoActivity.class);
        assertOpens(main, R.id.fab_menu_tongjang_list, MyCallMoneyListActivity.class);
        assertOpens(main, R.id.fab_menu_misu_list, CashMisuListActivity.class);
        assertOpens(main, R.id.fab_menu_message, SendMsgToCompanyActivity.class);
        assertOpens(main, R.id.fab_menu_message_list, MessageListActivity.class);
        assertOpens(main, R.id.fab_menu_charg_cash_point, ChargePointActivity.class);

        // From the settings (where a seventh is refused too): notices and settings in, the charge and the message list out;
        // the main screen rebuilds its menu on return.
        openMenu(main, "환경설정");
        SetupActivity setup = open(main, SetupActivity.class);
        // In the settings the same limit holds: unticking the charge and ticking notices and
        // settings gives shop, ledger, receivables, message, message list, notices and settings,
        // seven again, so the dialog comes back.
        Dialog fromSetup = newDialog("the menu in the settings", setup.quickMenuLayout::performClick);
        tick(fromSetup, "적립금충전");
        tick(fromSetup, "공지사항");
        tick(fromSetup, "환경설정");
        Dialog refused = newDialog("the menu again", fromSetup.findViewById(R.id.btn_dlg_ok)::performClick);
        // Unticking the message list brings the count back to six.
        tick(refused, "메세지보기");
        refused.findViewById(R.id.btn_dlg_ok).performClick();
        setup.findViewById(R.id.toolbar_btn_back).performClick();
        back(setup, main);
        // The rebuilt speed dial does not follow the tick order: notices come before the message
        // item and settings after it.
        assertEquals(List.of(R.id.fab_menu_shop, R.id.fab_menu_tongjang_list, R.id.fab_menu_misu_list, R.id.fab_menu_notice,
                R.id.fab_menu_message, R.id.fab_menu_setting, R.id.fab_menu_quick_menu), fabItems(main));
        assertOpens(main, R.id.fab_menu_notice, NoticeListActivity.class);
        assertOpens(main, R.id.fab_menu_setting, SetupActivity.class);
    }

    // ---- helpers ------------------------------------------------------------------------------------------------

    ShopCustomerSaveAcitivty newCustomer(ShopCustomerListActivity list, String name, String tel) {
        // The returned save screen has the name and phone typed but not saved; an empty tel leaves
        // the phone field blank.
        list.findViewById(R.id.btn_shopcustomer_save).performClick();
        ShopCustomerSaveAcitivty save = open(list, ShopCustomerSaveAcitivty.class);
        ((EditText) save.findViewById(R.id.edt_shop_customer_name)).setText(name);
        ((EditText) save.findViewById(R.id.edt_shop_customer_tel_num)).setText(tel);
        return save;
    }

    static void saveAndConfirm(ShopCustomerSaveAcitivty save, String message) {
        // The reply dialog must contain the message; its own OK closes it, and the idle lets the
        // screen act on that.
        Dialog reply = newDialog("the save reply", save.findViewById(R.id.btn_ok)::performClick);
        assertTrue(text(reply.getWindow().getDecorView()), text(reply.getWindow().getDecorView()).contains(message));
        reply.findViewById(R.id.btn_dlg_ok).performClick();
        idle();
    }

    static List<JsonObject> customers() {
        List<JsonObject> r = new ArrayList<>();
        // Each call reads the whole customers table from the server again.
        server.admin("table", Map.of("name", "customers")).getAsJsonArray("list").forEach(e -> r.add(e.getAsJsonObject()));
        return r;
    }

    static JsonObject customer(String name) {
        // Takes the first exact name match and fails the test if there is none.
        return customers().stream().filter(c -> c.get("customer_name").getAsString().equals(name)).findFirst()
                .orElseThrow(() -> new AssertionError("no customer " + name + " on the server"));
    }

    static JsonObject shop() {
        // Reads only the first row of the shops table.
        return server.admin("table", Map.of("name", "shops")).getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /** Opens the main screen's floating menu and taps one of its items. */
    static void tapFab(MainActivity main, int id) {
        // Expands the speed dial and idles so its items are laid out before an item's inner button
        // is tapped.
        main.speedDialView.getMainFab().performClick();
        idle();
        ((FabWithLabelView) main.speedDialView.findViewById(id)).getFab().performClick();
        idle();
    }

    static List<Integer> fabItems(MainActivity main) {
        List<Integer> ids = new ArrayList<>();
        // The ids come in the order the speed dial holds its items.
        main.speedDialView.getActionItems().forEach(item -> ids.add(item.getId()));
        return ids;
    }

    static void assertOpens(MainActivity main, int fabId, Class<? extends Activity> screen) {
        tapFab(main, fabId);
        // getNextStartedActivity takes the earliest started intent not yet taken, so each tap's
        // start is matched only if no earlier start is still pending.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " did not open", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** Taps the check box of a quick-menu row. */
    static void tick(Dialog d, String label) {
        // performClick on a check box toggles it, so ticking a row that is already ticked unticks
        // it.
        row(d.findViewById(R.id.lvw_item), label).findViewById(R.id.chk_quick_menu_item).performClick();
    }

    /** Opens a grid entry of the main screen's menu tab, as a user taps the tab and then the entry. */
    static void openMenu(MainActivity main, String title) {
        // Selects the menu tab by the index getTabIndex gives and idles so the grid is built.
        main.tabLayout.getTabAt(main.getTabIndex(MainActivity.SCREEN_MODE.ORDER_MENU)).select();
        idle();
        GridView grid = main.findViewById(R.id.gvw_menu);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Matches the menu model's title exactly, not a label drawn on a view.
            if (((ObjMenu) grid.getAdapter().getItem(i)).m_menu_title.equals(title)) {
                // Passes the on-screen child for position i, which is null when that entry is out
                // of view.
                grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, grid.getAdapter().getItemId(i));
                return;
            }
        }
        // Reached only when no title matches.
        fail("no menu entry " + title);
    }

    /** The screen that the given one asked for opens; the given one pauses below it. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // The caller is paused before follow returns the screen it started.
        controller(from).pause();
        return follow(from, type);
    }

    /** The top screen has closed itself; the one below resumes. */
    static <T extends Activity> T back(Activity top, T below) {
        // The top screen must already be finishing; it is then driven through pause, stop and
        // destroy, and the screen below is resumed.
        assertTrue(top.getClass().getSimpleName() + " should have closed", top.isFinishing());
        controller(top).pause().stop().destroy();
        controller(below).resume();
        return below;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the next frame lay the views out. */
    static void settle() {
        // Advances the main looper by 20 ms so a frame can lay views out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The dialog that the action opens (at once or when a reply arrives). */
    static Dialog newDialog(String what, Runnable action) {
        // Taken before the action, so any dialog already open is not mistaken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        // Waits for a different dialog that is showing and is not a MaterialDialog, so a progress
        // dialog shown while a request runs is passed over.
        waitFor(what, () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof MaterialDialog));   // not the "please wait" one
        return ShadowDialog.getLatestDialog();
    }

    /** Chooses the row of the dialog's list that shows the label (scrolling to it first). */
    static void choose(Dialog d, String label) {
        ListView lv = d.findViewById(R.id.lvw_item);
        // The failure message carries the dialog's text, so a dialog without a list is easy to
        // tell apart.
        assertNotNull("no list in " + text(d.getWindow().getDecorView()), lv);
        View row = row(lv, label);
        // The click needs the row's adapter position, not its child index.
        int pos = lv.getPositionForView(row);
        lv.performItemClick(row, pos, lv.getItemIdAtPosition(pos));
        idle();
    }

    static View row(ListView lv, String label) {
        for (int pos = 0; pos < lv.getCount(); pos++) {
            // Selects each position and lets a frame pass so that row is laid out; the child index
            // is the position minus the first visible position.
            lv.setSelection(pos);
            settle();
            View row = lv.getChildAt(pos - lv.getFirstVisiblePosition());
            if (row != null && text(row).contains(label)) return row;
        }
        // The failure message lists the text of the rows in view.
        throw new AssertionError("no row " + label + " in " + text(lv));
    }

    /** The row of the list that shows the label, scrolled into view; null if no row shows it. */
    static View rowOf(RecyclerView rv, String label) {
        for (int pos = 0; pos < rv.getAdapter().getItemCount(); pos++) {
            // Scrolls to each position and lets a frame pass, so the layout manager can hand back
            // that row's view.
            rv.scrollToPosition(pos);
            settle();
            View row = rv.getLayoutManager().findViewByPosition(pos);
            if (row != null && text(row).contains(label)) return row;
        }
        return null;
    }

    static boolean listed(RecyclerView rv, String label) {
        return rowOf(rv, label) != null;
    }

    /** A finger's tap on the view, delivered through the window to whatever takes it there. */
    static void tap(Activity activity, View v) {
        // Brings the view on screen first, so its window location is where a touch would land.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Touches the centre: a 100×40 view at window position (20, 300) is touched at (70, 320).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, and then up 50 ms later at the same point, dispatched through the activity so the
        // view hierarchy routes the touch as it would a finger's.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        // Gives "" when no toast has been shown.
        if (t == null) return "";
        // Reads the custom view's text if the toast has one, otherwise the plain toast text.
        return t.getView() != null ? text(t.getView()) : ShadowToast.getTextOfLatestToast();
    }
}
