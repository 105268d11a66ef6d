/*
 * Creates a shop on the stub server with newShop, overriding the fields that make its login stop
 * at one particular check. It then logs in from the launched intro screen and acts on the dialog
 * or screen the login puts up. Each test checks both what the app shows and what the server
 * records afterwards, read through shop(id). The helpers type and read the SMS code, find views in
 * dialogs by their exact label text, and look up a PASS request in the server's identity table.
 */
package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static melneren.shopuser.mobileapp.StartAndLoginTest.body;
import static melneren.shopuser.mobileapp.StartAndLoginTest.login;
import static melneren.shopuser.mobileapp.StartAndLoginTest.newShop;
import static melneren.shopuser.mobileapp.StartAndLoginTest.shop;
import static melneren.shopuser.mobileapp.StartAndLoginTest.showing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import melneren.shopuser.mobileapp.custom.IdVerifyDialog;
import melneren.shopuser.mobileapp.custom.IdVerifyMvnoSelectDialog;
import melneren.shopuser.mobileapp.custom.SMSCertificationDialog;
import melneren.shopuser.mobileapp.ui.ContractActivity;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.MyInfoActivity;
import melneren.shopuser.mobileapp.ui.ShopTaxManagementAgreementActivity;

/** What the login asks of a shop before the main screen: terms, the SMS device check, identity verification, the contract, the tax agreement. */
@RunWith(RobolectricTestRunner.class)
public class LoginChecksTest extends AppTest {

    @Test
    public void termsAreAgreedOneByOneAndDecliningAMandatoryOneEndsTheLogin() throws Exception {
        // An empty agreed_terms list makes the login ask for every term, one dialog at a time.
        String id = newShop(Map.of("agreed_terms", "[]"));
        Activity intro = launch();
        login(intro, id, "pass1234");
        waitFor("the first term", () -> showing() != null);
        assertEquals("서비스 이용약관", text(showing().titleView).trim());
        // The term dialog's WebView reports about:blank as its last loaded URL.
        assertEquals("about:blank", shadowOf((WebView) showing().findViewById(R.id.wvw_view)).getLastLoadedUrl());
        showing().okButton.performClick();

        waitFor("the second term", () -> showing() != null && text(showing().titleView).contains("개인정보 처리방침"));
        // Declining the second term ends the login with a toast and the intro screen finishing,
        // and the server keeps only the first agreement, recorded as [1].
        showing().cancelButton.performClick();
        assertEquals(intro.getString(R.string.termDenyExitToast), text(ShadowToast.getLatestToast().getView()).trim());
        assertTrue(intro.isFinishing());
        assertEquals("[1]", shop(id).get("agreed_terms").toString());
    }

    @Test
    public void theSmsCodeIsCheckedForItsNumberAndItsTime() throws Exception {
        // An encrypt_key of 11 makes this shop's login stop at the SMS check.
        String id = newShop(Map.of("encrypt_key", "11"));
        Activity intro = launch();
        login(intro, id, "pass1234");
        waitFor("the SMS dialog", () -> showing(SMSCertificationDialog.class) != null);
        SMSCertificationDialog sms = showing(SMSCertificationDialog.class);
        String code = smsCode(id);

        // The first five characters of the code make a wrong number, and the dialog stays open
        // showing the warning.
        enter(sms, code.substring(0, 5));
        waitFor("the wrong-number warning", () -> warning(sms).equals(intro.getString(R.string.str_warning_wrong_certification_number)));

        // Five minutes pass before the right number is typed.
        server.admin("shop", Map.of("shop_id", shop(id).get("shop_key").getAsString(), "sms_time", "" + (System.currentTimeMillis() / 1000 - 301)));
        enter(sms, code);
        waitFor("the timeout warning", () -> warning(sms).equals(intro.getString(R.string.str_warning_timeout)));
        // Cancel closes the dialog without logging in; smsCode then returns the number sent by the
        // next login.
        sms.findViewById(R.id.btn_cancel).performClick();

        // Logging in again sends a new number, and that one lets the shop in.
        login(intro, id, "pass1234");
        waitFor("a new SMS dialog", () -> showing(SMSCertificationDialog.class) != null);
        enter(showing(SMSCertificationDialog.class), smsCode(id));
        // The intro screen starting another activity is the sign that the fresh code was accepted.
        waitFor("the main screen", () -> shadowOf(intro).peekNextStartedActivity() != null);
        follow(intro, MainActivity.class);
    }

    @Test
    public void identityIsVerifiedThroughPassAndTheLoginIsSentAgain() throws Exception {
        // These two fields make the login ask for identity verification through a channel list
        // that offers PASS and Naver but not Kakao.
        String id = newShop(Map.of("encrypt_key", "51", "VerificationType", "6"));
        Activity intro = launch();
        login(intro, id, "pass1234");
        waitFor("the verification channels", () -> showing(IdVerifyDialog.class) != null && find(showing(IdVerifyDialog.class), "PASS") != null);
        IdVerifyDialog channels = showing(IdVerifyDialog.class);
        assertTrue(text(channels.getWindow().getDecorView()).contains("네이버"));
        assertFalse(text(channels.getWindow().getDecorView()).contains("카카오"));
        tapLabel(channels, "PASS");

        // Choosing the KT MVNO network and pressing OK launches the PASS app through a deep link
        // rather than another dialog.
        waitFor("the network choice", () -> showing(IdVerifyMvnoSelectDialog.class) != null && find(showing(IdVerifyMvnoSelectDialog.class), "KT 알뜰폰") != null);
        IdVerifyMvnoSelectDialog networks = showing(IdVerifyMvnoSelectDialog.class);
        tapLabel(networks, "KT 알뜰폰");
        networks.findViewById(R.id.btnOk).performClick();

        // The PASS app of the chosen network opens; the intro screen waits below it.
        waitFor("the PASS app", () -> shadowOf(intro).peekNextStartedActivity() != null);
        Uri passApp = shadowOf(intro).getNextStartedActivity().getData();
        // The link must use the KT PASS scheme and name this app's callback scheme; its receiptId
        // ties it to the server's identity record.
        assertEquals("ktpasslink20", passApp.getScheme());
        assertEquals("melnerenshopuserverify", passApp.getQueryParameter("callbackScheme"));
        String receipt = passApp.getQueryParameter("receiptId");
        JsonObject request = identityRequest(receipt).getAsJsonObject("request");
        // The server records KT as the carrier even though the MVNO option was picked, and the
        // shop's key as the user id.
        assertEquals("KT", request.get("isp").getAsString());
        assertEquals(shop(id).get("shop_key").getAsInt(), request.get("userId").getAsInt());
        // The intro screen is stopped here because the callback below restarts it.
        controller(intro).pause().stop();

        // The PASS app calls back before the user has finished there: still in progress.
        Intent callback = new Intent(Intent.ACTION_VIEW, Uri.parse("melnerenshopuserverify://"));
        // The callback arrives as a new intent, then the screen restarts and resumes; the stub
        // still holds the request as open, so the login reports that verification is in progress.
        controller(intro).newIntent(callback).restart().resume();
        waitFor("the in-progress message", () -> showing() != null && body(showing()).equals("본인인증이 아직 진행중입니다."));

        // Once it is complete, the retry finds it and the login goes through.
        server.completeIdentity(receipt, 5);
        // OK on the in-progress dialog retries the login; with the identity now complete it
        // reaches the main screen, and the shop's encrypt_key is cleared to 0.
        showing().okButton.performClick();
        waitFor("the main screen", () -> shadowOf(intro).peekNextStartedActivity() != null);
        follow(intro, MainActivity.class);
        assertEquals(0, shop(id).get("encrypt_key").getAsInt());
    }

    @Test
    public void theContractIsSignedAtLoginAndShownFromTheShopInfo() throws Exception {
        // A shop that needs the direct-management agreement, has not agreed to it and has no
        // contract date is sent to sign the contract at login.
        String id = newShop(Map.of("need_dm_agreement", "1", "direct_management_agreed", "0", "shop_name", "계약 분식", "contract_date", ""));
        Activity intro = launch();
        login(intro, id, "pass1234");
        waitFor("the contract", () -> shadowOf(intro).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult sign = shadowOf(intro).peekNextStartedActivityForResult();
        // The contract is started for a result with request code 703, and the intro screen later
        // receives that result.
        assertEquals(703, sign.requestCode);
        // The intro screen is paused before the contract activity is created from its intent, as
        // when one screen opens over another.
        controller(intro).pause();
        ContractActivity contract = follow(intro, ContractActivity.class);
        waitFor("the contract filled in", () -> text(contract.findViewById(R.id.biz_name)).contains("계약 분식"));
        assertTrue(text(contract.findViewById(R.id.contractContent)).contains("계약 분식"));
        contract.findViewById(R.id.btn_ok).performClick();
        // OK saves the signature; the screen finishes, and the server then holds the shop as
        // agreed.
        waitFor("the signature saved", contract::isFinishing);
        assertEquals(1, shop(id).get("direct_management_agreed").getAsInt());

        // Back on the intro screen the login goes on.
        controller(contract).pause().stop();
        // The result is passed back by hand, with the contract's own result code and no data,
        // before the intro screen resumes.
        shadowOf(intro).receiveResult(sign.intent, shadowOf(contract).getResultCode(), null);
        controller(intro).resume();
        waitFor("the main screen", () -> shadowOf(intro).peekNextStartedActivity() != null);
        MainActivity main = follow(intro, MainActivity.class);

        // The shop information shows the signed contract, to read only.
        ShopScreensTest.openMenu(main, "상점정보");
        controller(main).pause();
        MyInfoActivity info = follow(main, MyInfoActivity.class);
        // A click listener on showContract is the sign that the shop info has loaded.
        waitFor("the shop info", () -> info.findViewById(R.id.showContract).hasOnClickListeners());
        assertEquals(View.VISIBLE, info.findViewById(R.id.showContract).getVisibility());
        info.findViewById(R.id.showContract).performClick();
        controller(info).pause();
        ContractActivity view = follow(info, ContractActivity.class);
        // LocalDate.now() gives yyyy-MM-dd in the JVM's time zone; the contract date must contain
        // that text, so the date set by the signing above is the one shown.
        String today = java.time.LocalDate.now().toString();
        waitFor("the contract date", () -> text(view.findViewById(R.id.contract_date)).contains(today));
        // The agreement checkbox is still visible when the signed contract is viewed again.
        assertEquals(View.VISIBLE, view.findViewById(R.id.cbAgreement).getVisibility());
    }

    @Test
    public void theTaxAgreementIsConfirmedBeforeTheMainScreen() throws Exception {
        // A tax management kind of 1 sends the shop to the tax agreement instead of the main
        // screen, and the intro screen finishes.
        String id = newShop(Map.of("shop_tax_management_kind_cd", "1"));
        Activity intro = launch();
        login(intro, id, "pass1234");
        waitFor("the tax agreement", () -> shadowOf(intro).peekNextStartedActivity() != null);
        assertTrue(intro.isFinishing());
        ShopTaxManagementAgreementActivity tax = follow(intro, ShopTaxManagementAgreementActivity.class);
        assertEquals(server.baseUrl() + "taxmanagment/terms.html", shadowOf((WebView) tax.findViewById(R.id.wvw_view)).getLastLoadedUrl());

        // Declining is answered by the server; nothing opens.
        tax.findViewById(R.id.denyButton).performClick();
        waitFor("the refusal", () -> showing() != null);
        // The refusal text comes from the server's reply; after its OK the agreement screen stays,
        // so agree can be pressed next.
        assertEquals("약관에 동의해 주셔야 이용하실 수 있습니다.", body(showing()));
        showing().okButton.performClick();

        tax.findViewById(R.id.agreeButton).performClick();
        waitFor("the main screen", () -> shadowOf(tax).peekNextStartedActivity() != null);
        follow(tax, MainActivity.class);
        // Agreeing sets bit 0x1000000 of shop_config_flag; masking with it tests that bit alone,
        // whatever other flags the shop has.
        assertEquals(0x1000000, shop(id).get("shop_config_flag").getAsInt() & 0x1000000);
    }

    // ---- helpers ------------------------------------------------------------------------------------------------

    /** The number in the SMS that the server sent to the shop's phone. */
    static String smsCode(String loginId) {
        // Reads the current code through the stub's sms_code admin call, keyed by the shop's
        // shop_key rather than its login id, which shop(loginId) supplies.
        return server.admin("sms_code", Map.of("shop_id", shop(loginId).get("shop_key").getAsString())).get("code").getAsString();
    }

    static void enter(SMSCertificationDialog sms, String code) {
        ((EditText) sms.findViewById(R.id.edt_sms_verify_number)).setText(code);
        // Only types and presses OK; the result appears later, so callers wait on warning or on a
        // started activity.
        sms.findViewById(R.id.btn_ok).performClick();
    }

    static String warning(SMSCertificationDialog sms) {
        TextView w = sms.findViewById(R.id.tv_warning_wrong_certification_number);
        // A hidden warning reads as an empty string, so waitFor's equals check stays false until
        // the warning is actually shown.
        return w.getVisibility() == View.VISIBLE ? w.getText().toString() : "";
    }

    /** Taps the row or button of the dialog that shows the label. */
    static void tapLabel(Dialog d, String label) {
        // The label's own TextView may not be clickable, so the loop climbs parents to the first
        // view with a click listener; the label must exist and have such an ancestor.
        View v = find(d, label);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static View find(Dialog d, String label) {
        return find(d.getWindow().getDecorView(), label);
    }

    static View find(View v, String label) {
        // Depth-first search for the first TextView, buttons included, whose whole text equals the
        // label; partial matches do not count.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(label)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        // Returns null when nothing matches, which the waitFor conditions above test for.
        return null;
    }

    static JsonObject identityRequest(String receiptId) {
        // Scans the stub's identity table for the record with this receipt id; if none exists the
        // test fails.
        for (JsonElement e : server.table("identity")) {
            if (e.getAsJsonObject().get("receiptId").getAsString().equals(receiptId)) return e.getAsJsonObject();
        }
        throw new AssertionError("no identity request " + receiptId);
    }
}
