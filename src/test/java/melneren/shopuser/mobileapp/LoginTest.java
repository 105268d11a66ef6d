package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import melneren.shopuser.mobileapp.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void logsInAndOpensTheMainScreen() throws Exception {
        Activity intro = launch();
        ((EditText) intro.findViewById(R.id.edt_intro_id)).setText("shop01");
        ((EditText) intro.findViewById(R.id.edt_intro_pw)).setText("pass1234");
        intro.findViewById(R.id.btn_intro_login).performClick();

        waitFor("main screen", () -> shadowOf(intro).peekNextStartedActivity() != null);
        MainActivity main = follow(intro, MainActivity.class);
        assertTrue(text(main.getWindow().getDecorView()), main.getWindow().getDecorView().isShown());
    }
}
