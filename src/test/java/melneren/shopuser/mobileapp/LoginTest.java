package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import melneren.shopuser.mobileapp.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void logsInAndOpensTheMainScreen() throws Exception {
        MainActivity main = loginToMain();
        assertTrue(text(main.getWindow().getDecorView()), main.getWindow().getDecorView().isShown());
    }
}
