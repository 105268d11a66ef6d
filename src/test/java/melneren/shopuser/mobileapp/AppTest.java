package melneren.shopuser.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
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
            // Coroutine delays (the session timers) run on the main looper's clock, which the tests drive.
            System.setProperty("kotlinx.coroutines.main.delay", "true");
        }
    }

    @Before
    public void setUpDevice() {
        prepareDevice();
        // A reply reaches the screen that asked for it after that screen has come up, as a network's latency makes it on a
        // device: a request's background work starts once the main thread has finished what it is doing.
        ShadowPausedAsyncTask.overrideExecutor(task -> new Handler(Looper.getMainLooper()).post(() -> AsyncTask.SERIAL_EXECUTOR.execute(task)));
    }

    /** What a device has before the app starts: a new process, an ANDROID_ID, Firebase started by its init provider. */
    static void prepareDevice() {
        endProcess();
        AppCore.releaseInstance();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0d1c2b3a4f60");
        if (FirebaseApp.getApps(app()).isEmpty()) FirebaseApp.initializeApp(app());
        // A new process has no FileProvider roots cached from another test's data directory.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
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
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent);
        controllers.put(controller.get(), controller);
        return controller.setup().get();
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
        controllers.put(controller.get(), controller);
        return controller.setup().get();
    }

    private static final Map<Activity, ActivityController<?>> controllers = new LinkedHashMap<>();

    /** The lifecycle of an activity that launch or follow started: pause it while another covers it, resume it when that one closes. */
    protected static ActivityController<?> controller(Activity activity) {
        return controllers.get(activity);
    }

    /** Creates and starts the service of the given class that the app asked to start, as the system would. */
    protected static <T extends Service> T startService(Class<T> type) {
        for (Intent next; (next = shadowOf(app()).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                ServiceController<T> controller = Robolectric.buildService(type, next);
                services.add(controller);
                return controller.create().startCommand(0, 1).get();
            }
        }
        throw new AssertionError("expected " + type.getSimpleName() + " to be started");
    }

    private static final List<ServiceController<?>> services = new ArrayList<>();

    /**
     * Ends the app's process: the requests it has in flight are answered, then its screens and services close with
     * their sockets and timers, so that nothing of it reaches the next process.
     */
    @After
    public void endTheProcess() {
        endProcess();
    }

    static void endProcess() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor("the requests in flight", () -> shadowOf(Looper.getMainLooper()).isIdle() && tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
        List<ActivityController<?>> screens = new ArrayList<>(controllers.values());
        Collections.reverse(screens);
        for (ActivityController<?> controller : screens) {
            if (!controller.get().isDestroyed()) controller.close();
        }
        controllers.clear();
        for (ServiceController<?> controller : services) controller.destroy();
        services.clear();
    }

    /** Runs the main looper, with the clock, until the condition holds (requests go to the stub on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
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
