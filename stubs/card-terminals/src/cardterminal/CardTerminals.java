// Stand-in for the Android system's part between the shop app and the card-terminal (VAN) apps under Robolectric:
// it shows the KICC, KIS, NICE and Smartro apps installed, hands the request the app started to the terminal that
// takes it, and carries that terminal's answer back (activity result, broadcast or deep link into the app).
// The terminals decline unless a test's own call to approve(true) says otherwise.
package cardterminal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class CardTerminals {
    static final String KICC = "kr.co.kicc.ecm", KIS = "kr.co.kisvan.mobile.konpay", NICE = "kr.co.nicevan.apppos", SMARTRO = "com.smartro.secapps.freepay";

    /** What a terminal does before it closes: the result it sets, and the broadcast or link it sends. */
    static final class Answer {
        int resultCode = Activity.RESULT_CANCELED;
        Intent data, broadcast, link;
    }

    /** The card the terminals read. */
    static final String CARD_NUM = "9410123456785678", ISSUER_CD = "01", ISSUER = "BC카드";

    private static boolean approve;
    private static int approvals;

    private CardTerminals() { }

    /** Installs the four terminal apps, each with its launcher entry and the request it takes; they decline from now on. */
    public static void install(Context context) {
        approve = false;
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        add(pm, new ComponentName(KICC, "kr.co.kicc.ecm.SmartCcmsMain"), null);
        add(pm, new ComponentName(KIS, KisTerminal.class.getName()), filter("co.kr.kisvan.konpay.request", null));
        add(pm, new ComponentName(NICE, NiceTerminal.class.getName()), filter(Intent.ACTION_VIEW, "apppos"));
        add(pm, new ComponentName(SMARTRO, SmartroTerminal.class.getName()), filter(Intent.ACTION_VIEW, "smartroapp"));
    }

    /** Whether the card is approved from now on. */
    public static void approve(boolean yes) {
        approve = yes;
    }

    /** Passes the request that the activity started for a result to the terminal that takes it, and that terminal's answer back. */
    public static void answer(Activity requester) throws ClassNotFoundException {
        ShadowActivity.IntentForResult request = shadowOf(requester).getNextStartedActivityForResult();
        if (request == null) throw new AssertionError("no card-terminal request was started");
        shadowOf(requester).getNextStartedActivity();
        ResolveInfo terminal = requester.getPackageManager().resolveActivity(request.intent, 0);
        if (terminal == null) throw new AssertionError("no card-terminal app takes " + request.intent);
        String pkg = terminal.activityInfo.packageName;
        String approvalNum = approve ? String.format("%08d", ++approvals) : null;
        Answer a = pkg.equals(KICC) ? KiccTerminal.answer(request.intent, approvalNum)
                : pkg.equals(KIS) ? KisTerminal.answer(request.intent, approvalNum)
                : pkg.equals(NICE) ? NiceTerminal.answer(request.intent.getData(), approvalNum)
                : SmartroTerminal.answer(request.intent.getData(), approvalNum);
        if (a.broadcast != null) requester.sendBroadcast(a.broadcast);
        if (a.link != null) {
            ResolveInfo target = requester.getPackageManager().resolveActivity(a.link, 0);
            if (target == null) throw new AssertionError("nothing in the app takes " + a.link);
            Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), a.link).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!requester.isFinishing()) shadowOf(requester).receiveResult(request.intent, a.resultCode, a.data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    private static void add(ShadowPackageManager pm, ComponentName activity, IntentFilter request) {
        PackageInfo info = new PackageInfo();
        info.packageName = activity.getPackageName();
        pm.installPackage(info);
        pm.addActivityIfNotPresent(activity);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(activity, launcher);
        if (request != null) pm.addIntentFilterForActivity(activity, request);
    }

    private static IntentFilter filter(String action, String scheme) {
        IntentFilter f = new IntentFilter(action);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            f.addCategory(Intent.CATEGORY_BROWSABLE);
            f.addDataScheme(scheme);
        }
        return f;
    }
}
