package melneren.shopuser.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import melneren.shopuser.mobileapp.ui.MainActivity;
import stubserver.StubServer;

/**
 * The README's start command (left out of the test run): opens the app from the manifest's launcher under
 * Robolectric against the server that melneren.server names, or a stub server of its own, and prints what its
 * screen shows; with -Dlogin=id:password it logs in and prints the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer own = System.getProperty("melneren.server") == null ? StubServer.start(0) : null;
        if (own != null) System.setProperty("melneren.server", own.baseUrl());
        AppTest.prepareDevice();
        Activity intro = AppTest.launch();
        System.out.println("== " + intro.getClass().getSimpleName() + "\n" + AppTest.text(intro.getWindow().getDecorView()));
        String login = System.getProperty("login");
        if (login != null) {
            ((EditText) intro.findViewById(R.id.edt_intro_id)).setText(login.substring(0, login.indexOf(':')));
            ((EditText) intro.findViewById(R.id.edt_intro_pw)).setText(login.substring(login.indexOf(':') + 1));
            intro.findViewById(R.id.btn_intro_login).performClick();
            AppTest.waitFor("the main screen", () -> shadowOf(intro).peekNextStartedActivity() != null);
            Activity main = AppTest.follow(intro, MainActivity.class);
            AppTest.waitFor("the order list", () -> true);
            System.out.println("== MainActivity\n" + AppTest.text(main.getWindow().getDecorView()));
        }
        if (own != null) own.stop();
    }
}
