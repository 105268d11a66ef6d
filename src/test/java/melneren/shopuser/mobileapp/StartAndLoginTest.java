/*
 * Robolectric tests that drive the app's start-up and login screens end to end: each test launches
 * a real activity, types and clicks on its views, and reads what appears next through the static
 * showing and body helpers. Server-side state is set through server.admin before the app asks for
 * it. The update test puts the version record back in a finally block, because the server outlives
 * a single test. The static helpers at the end are shared with LoginChecksTest, so changes to them
 * affect both classes.
 */
package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.object.ObjCompanyList;
import melneren.shopuser.mobileapp.ui.IntroActivity;
import melneren.shopuser.mobileapp.ui.IntroLoadAppKeyActivity;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.PhonenumInputActivity;

/** The app's start: permissions, the version check and update, the login, and the two screens nothing starts. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTest {

    @Test
    public void startAsksForNotificationsThenForTheBatteryWhitelist() throws Exception {
        // A new install where the user refuses notifications.
        Activity intro = launchAsIs();
        // Robolectric shows no system prompt, so the test reads the last runtime request and
        // answers it itself with the same request code and a denial.
        ShadowActivity.PermissionsRequest asked = shadowOf(intro).getLastRequestedPermission();
        assertArrayEquals(new String[] { Manifest.permission.POST_NOTIFICATIONS }, asked.requestedPermissions);
        intro.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
        assertEquals(intro.getString(R.string.failed_permission_denied), body(showing()));
        showing().okButton.performClick();

        // The next start, allowed: the battery prompt opens the system's whitelist request; left off, the app says what it costs.
        prepareDevice();
        // Granting the permission up front makes the second launch skip the notification request
        // and go straight to the battery prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity again = launchAsIs();
        assertEquals(again.getString(R.string.text_msg_battery), body(showing()));
        showing().okButton.performClick();
        // This call removes the pending request from the queue, so its intent is kept here and fed
        // back below with RESULT_CANCELED, as when the user leaves the whitelist off.
        Intent settings = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
        shadowOf(again).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(again.getString(R.string.text_msg_battery_uncheck), body(showing()));
    }

    @Test
    public void aNewerMandatoryVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The served file and the version record must agree on the name shopuser-77.apk, or the
        // download would not land where the check below reads it.
        server.admin("file", Map.of("name", "shopuser-77.apk", "body", "shop app 77"));
        // Version 77 with is_allow_low_version 0 makes the update mandatory, and the dialog's
        // cancel text is checked for that case.
        server.admin("app", Map.of("app_version", "77", "is_allow_low_version", "0", "down_url", server.baseUrl() + "download", "down_file_name", "shopuser-77.apk"));
        try {
            Activity intro = launch();
            login(intro, "shop01", "pass1234");
            waitFor("the update dialog", () -> showing() != null);
            assertEquals(intro.getString(R.string.app_update_msg), body(showing()));
            assertEquals(intro.getString(R.string.cancel), text(showing().cancelButton).trim());
            showing().okButton.performClick();

            waitFor("the installer", () -> shadowOf(intro).peekNextStartedActivity() != null);
            Intent install = shadowOf(intro).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The installer gets a content URI under the app's file provider authority, not a file
            // path, while the download itself must sit in the app's files directory.
            assertEquals("content://infradriverapp.melneren.shopuser.mobileapp.provider/files/shopuser-77.apk", install.getDataString());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("shop app 77", Files.readString(new File(app().getFilesDir(), "shopuser-77.apk").toPath(), StandardCharsets.UTF_8));
            waitFor("the app to close for the install", intro::isFinishing);
        } finally {
            // This restores version 76 with lower versions allowed, so tests run afterwards
            // against the same server are not sent into the update.
            server.admin("app", Map.of("app_version", "76", "is_allow_low_version", "1", "down_url", "", "down_file_name", ""));
        }
    }

    @Test
    public void aWrongPasswordIsRefusedTheCallCentreIsChosenAndTheSavedIdIsFilledInNextTime() throws Exception {
        // With two company ids, a correct login ends in a call-centre chooser instead of going
        // straight to the main screen.
        String id = newShop(Map.of("company_ids", "[10, 11]"));
        Activity intro = launch();
        // The save box is ticked before the failed attempt; that the id was kept is only checked
        // after the fresh launch at the end.
        intro.findViewById(R.id.chk_intro_save).performClick();
        login(intro, id, "pass9999");
        waitFor("the refusal", () -> showing() != null);
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", body(showing()));
        showing().okButton.performClick();

        // The shop works with two call centres: the user picks one, and the main screen opens.
        login(intro, id, "pass1234");
        // The refusal and the chooser are both CustomDialogs, so the chooser is told apart by its
        // list view.
        waitFor("the call centre chooser", () -> showing() != null && showing().findViewById(R.id.lvw_item) != null);
        assertEquals(intro.getString(R.string.select_user_company), text(showing().titleView).trim());
        ListView centres = showing().findViewById(R.id.lvw_item);
        // Position 1 is the second of the two centres, and it is the one tapped next.
        assertEquals("테스트 제2콜센터", ((ObjCompanyList.Item) centres.getItemAtPosition(1)).company_name);
        shadowOf(centres).performItemClick(1);
        waitFor("the main screen", () -> shadowOf(intro).peekNextStartedActivity() != null);
        MainActivity main = follow(intro, MainActivity.class);
        assertTrue(main.getWindow().getDecorView().isShown());

        // A fresh launch must fill in the id and keep the box ticked from what the app stored.
        prepareDevice();
        Activity next = launch();
        assertEquals(id, text(next.findViewById(R.id.edt_intro_id)).trim());
        assertTrue(((CheckBox) next.findViewById(R.id.chk_intro_save)).isChecked());
    }

    @Test
    public void theBrandCodeScreenStoresTheCodeAndOpensTheLogin() throws Exception {
        // getActivityInfo throws NameNotFoundException when the activity is missing from the
        // manifest, so an undeclared screen fails here first.
        app().getPackageManager().getActivityInfo(new ComponentName(app(), IntroLoadAppKeyActivity.class), 0);
        IntroLoadAppKeyActivity brand = Robolectric.buildActivity(IntroLoadAppKeyActivity.class).setup().get();
        ((EditText) brand.findViewById(R.id.edt_input_brand_code)).setText("BR-0042");
        brand.findViewById(R.id.btn_input_brand_code).performClick();
        // The code is read straight from the PrefData preferences under the resource key, not
        // through the app's own accessors.
        assertEquals("BR-0042", app().getSharedPreferences("PrefData", 0).getString(app().getString(R.string.key_brand_code), null));
        follow(brand, IntroActivity.class);
        assertTrue(brand.isFinishing());
    }

    @Test
    public void thePhoneNumberScreenWantsTheSameNumberTwice() throws Exception {
        app().getPackageManager().getActivityInfo(new ComponentName(app(), PhonenumInputActivity.class), 0);
        PhonenumInputActivity phone = Robolectric.buildActivity(PhonenumInputActivity.class).setup().get();
        phone.phoneInput.setText("01012345678");
        // The two numbers differ only in the last digit, which must bring up a toast and start
        // nothing.
        phone.phoneConfirmInput.setText("01012345679");
        phone.saveButton.performClick();
        assertEquals(phone.getString(R.string.phone_input_3), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phone).peekNextStartedActivity());

        phone.phoneConfirmInput.setText("01012345678");
        phone.saveButton.performClick();
        // A matching pair is stored under the plain key phoneNum in PrefData before the login
        // screen opens.
        assertEquals("01012345678", app().getSharedPreferences("PrefData", 0).getString("phoneNum", null));
        follow(phone, IntroActivity.class);
    }

    // ---- helpers (also used by LoginChecksTest) ---------------------------------------------------------------

    /** Types the id and password on the login screen and taps the login button. */
    static void login(Activity intro, String id, String password) {
        ((EditText) intro.findViewById(R.id.edt_intro_id)).setText(id);
        ((EditText) intro.findViewById(R.id.edt_intro_pw)).setText(password);
        intro.findViewById(R.id.btn_intro_login).performClick();
    }

    /** The app's message box showing on top, or null. */
    static CustomDialog showing() {
        // Only the app's own message box is looked for, so a loading spinner drawn over it is
        // passed by.
        return showing(CustomDialog.class);
    }

    /** The dialog of the given kind showing on top, or null (the loading spinner may be over it). */
    static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The list runs oldest to newest, so walking it backwards returns the topmost match.
        // Dialogs stay in the list after they close, hence the isShowing check.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        }
        return null;
    }

    static String body(Dialog d) {
        // Trimming lets layout padding around the message text not break exact comparisons.
        return text(d.findViewById(R.id.tvw_dlg_body)).trim();
    }

    /** A shop registered on the server for this test, like the seeded one but with the given fields; answers its login id. */
    static String newShop(Map<String, String> fields) {
        // The admin reply carries the new shop's login id in ret_msg.
        return server.admin("new_shop", fields).get("ret_msg").getAsString();
    }

    /** The shop as the server holds it. */
    static JsonObject shop(String loginId) {
        for (JsonElement e : server.table("shops")) {
            // A linear scan of the server's shops table by login_id; no match fails the calling
            // test with the id in the message.
            if (e.getAsJsonObject().get("login_id").getAsString().equals(loginId)) return e.getAsJsonObject();
        }
        throw new AssertionError("no shop " + loginId);
    }
}
