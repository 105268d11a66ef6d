package melneren.shopuser.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.ui.MainActivity;
import stubserver.StubServer;

/** Starts the stub server, points the app at it, and opens the app from the manifest's launcher as a user would. */
public abstract class AppTest {
    protected static StubServer server;

    /** One stub server for the whole run: its data carries over from test to test, as a real backend's would. */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("melneren.server", server.baseUrl());
        }
    }

    @Before
    public void setUpDevice() {
        prepareDevice();
    }

    /** What a device has before the app starts: a new process, an ANDROID_ID, Firebase started by its init provider. */
    static void prepareDevice() {
        AppCore.releaseInstance();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0d1c2b3a4f60");
        if (FirebaseApp.getApps(app()).isEmpty()) FirebaseApp.initializeApp(app());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity, resolved from the manifest, created and resumed, for a user who allowed what it asks. */
    protected static Activity launch() throws ClassNotFoundException {
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app().getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app().getPackageName(), true);
        return launchAsIs();
    }

    /** The launcher activity as a new install opens it. */
    protected static Activity launchAsIs() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Logs in from the launcher as the seeded shop user and opens the main screen. */
    protected static MainActivity loginToMain() throws ClassNotFoundException {
        Activity intro = launch();
        ((EditText) intro.findViewById(R.id.edt_intro_id)).setText("shop01");
        ((EditText) intro.findViewById(R.id.edt_intro_pw)).setText("pass1234");
        intro.findViewById(R.id.btn_intro_login).performClick();
        waitFor("the main screen", () -> shadowOf(intro).peekNextStartedActivity() != null);
        return follow(intro, MainActivity.class);
    }

    /** Starts the activity that the given one asked to start, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, next);
        return controller.setup().get();
    }

    /** Runs the main looper, with the clock, until the condition holds (requests go to the stub on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** All text that the view tree shows. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
