/*
 * Shared base for the app's screens. On resume each screen registers itself with the AppCore
 * singleton, and the idle timeout is reset on resume and on every touch-down. Controller events
 * are routed through messageHandler into onRecvControllerEvent, which reacts to reconnect prompts,
 * shutdown and notice-board pushes. On resume a screen first opens ReceiveMessageActivity when
 * messages are pending. Otherwise it starts the notice popup chain, which showNoticeDetail begins
 * and the package's Notice* helpers continue through the public notice fields and static
 * accessors. It also wraps alert dialogs, the loading spinner, exit and restart flows, phone
 * dialing, and an edge-to-edge layout with a colored strip under the status bar.
 */
package melneren.shopuser.mobileapp.ui.base;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.ProjectDevice;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjMessageData;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.ui.IntroActivity;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.PhonenumInputActivity;
import melneren.shopuser.mobileapp.ui.ReceiveMessageActivity;
import melneren.shopuser.mobileapp.ui.SendMsgToCompanyActivity;
import melneren.shopuser.mobileapp.ui.ShopCustomerListActivity;

public class BaseActivity extends AppCompatActivity  implements IAppNotify {
    /**
     * Set in onCreate from AppCore.obtainInstance, so it is null before onCreate. exitApp and
     * checkAppErrorExit release the singleton while this field keeps its reference.
     */
    public AppCore appCore = null;
    public ProjectDevice projectDevice = null;
    /**
     * True between onResume and onPause. displayLoading only shows the spinner while this is true.
     */
    public boolean      activityVisible = false;
    /**
     * Cleared on every resume. Subclasses set and read it through setWaitHttpRes and
     * isWaitHttpRes.
     */
    public boolean      waitingHttpRes  = false;
    /**
     * The notice popup currently open, kept so the Notice* listeners can dismiss it and onDestroy
     * can close it.
     */
    public CustomDialog noticeDialog    = null;
    /**
     * 1-based position of the popup now shown in a multi-notice run, and 0 when no run is in
     * progress. While it is above 0, non-forced checkNoticeBoard calls do nothing.
     */
    public int          noticeIndex     = 0;
    /**
     * Total popups in the current run, set once per run by NoticeDetailRunnable. It stays 0 for a
     * single notice, which suppresses the "(n/m)" counter.
     */
    public int          noticeCount     = 0;
    /**
     * Set once checkNoticeBoard gets past its early return. Nothing in this class resets it.
     */
    public boolean      m_is_notice_check   = false;


    public MaterialDialog loadingDialog;
    public InputMethodManager inputMethodManager;

    /**
     * Keeps a second connect-fail dialog from stacking on the first. Either dialog button clears
     * it.
     */
    public boolean connectFailShown = false;

    /**
     * The strip view added by applyWindowInsets, kept so a later inset pass removes it before
     * adding a new one instead of piling up strips.
     */
    private View statusBarStripView = null;

    /**
     * Returns whichever screen AppCore last recorded through setAppActivity in onResume, which may
     * be a different activity than this one. Returns null when no singleton exists.
     */
    public BaseActivity getCurrentActivity() {
        if(AppCore.getInstance() == null) { return null; }
        return AppCore.getInstance().getAppCurrentActivity();
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return super.getDelegate();
    }

    /**
     * Created during field initialization, so it delivers on the looper of the thread that
     * constructs the activity. notifyControllerEvent encodes the enum as its ordinal in msg.what
     * and this maps it back, so both sides depend on the same APP_NOTIFY ordering.
     */
    public Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            final APP_NOTIFY appNotify = APP_NOTIFY.fromOrdinal(msg.what);
            final Object noticeObj = msg.obj;

            onRecvControllerEvent(appNotify, noticeObj);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appCore = AppCore.obtainInstance(this);
        inputMethodManager  = ((InputMethodManager)getSystemService(Service.INPUT_METHOD_SERVICE));

        // Lets content draw behind the system bars, which is why setContentView installs an inset
        // listener that pads the layout back out.
        EdgeToEdge.enable(this);
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so no dialog window outlives its activity.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if(noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        activityVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(getAppCore() != null) {

            // Registered before the exit check so AppCore always knows the top screen.
            getAppCore().setAppActivity(this);

            // exitApp on another screen sets this flag, so each screen below finishes as it
            // resumes, unwinding the back stack. The return also skips the visibility and notice
            // steps.
            if(getAppCore().isAppExit()) {
                exitApp();
                return;
            }

            if (getAppCore().getAppDoc() != null) {
                ProjectColor.setStatusBarColor(this, getAppCore().getAppDoc().mSkin);
            }
        }

        activityVisible = true;
        // Any HTTP wait left from before the pause is treated as over.
        setWaitHttpRes(false);

        // The intro and phone-number screens get no message or notice popups. On other screens a
        // pending received message wins: checkRecvMsg opens the message screen, and notices are
        // only checked when it returned false.
        if(this instanceof IntroActivity || this instanceof PhonenumInputActivity) { // 인트로와 전화번호 입력창일 경우 메시지 없음
        }
        else if(getAppCore() != null && getAppCore().getAppDoc() != null && !checkRecvMsg()) {
            checkNoticeBoard(false);
        }
        // Only ShopCustomerListActivity passes true. What the flag changes lives inside AppCore.
        appCore.resetTimeout(this instanceof ShopCustomerListActivity);
    }

    public void printLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN counts, so a whole drag or tap gesture resets the timeout once.
        if(ev.getAction() == MotionEvent.ACTION_DOWN ) {
            if (appCore != null) {
                appCore.resetTimeout(this instanceof ShopCustomerListActivity);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * On MainActivity this relaunches IntroActivity through a PendingIntent whose CLEAR_TASK flag
     * drops the existing stack, then finishes. If the PendingIntent is canceled it returns without
     * finishing. Other screens just finish, while the intro and phone-number screens ignore the
     * call.
     */
    public void checkAppErrorRestart() {

        if(this instanceof IntroActivity || this instanceof PhonenumInputActivity) return;;


        if(this instanceof MainActivity) {
            Intent rintent = new Intent(this, IntroActivity.class);
            rintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent p = PendingIntent.getActivity(this, 0, rintent, PendingIntent.FLAG_IMMUTABLE);
            try {
                p.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
                return;
            }

        }

        finish();

    }

    public void checkAppErrorExit() {
        if(this instanceof IntroActivity || this instanceof PhonenumInputActivity) return;

        // The singleton is released and the background service stopped before finishing, so later
        // screens start from a fresh AppCore.
        if(appCore != null) { AppCore.releaseInstance(); }
        stopService(new Intent(this, BackgroundService.class));
        finish();
    }

    /**
     * Walks the chain AppCore, RetroServer, AppDoc, login info, and returns false at the first
     * null link; the thrown exceptions only jump to the catch. IntroActivity passes
     * unconditionally, since it is the screen that builds this state.
     */
    public boolean checkAppLife() {
        try {
            if(this instanceof IntroActivity) return true;
            if(getAppCore()==null) {
                throw new Exception("AppCore is Null");
            }

            if(getAppCore().getRetroServer()==null) {
                throw new Exception("getRetroServer is Null");
            }

            if(getAppCore().getAppDoc()==null) {
                throw new Exception("AppDoc is Null");
            }

            if(getAppCore().getAppDoc().mLoginInfoHttp==null) {
                throw new Exception("mLoginInfoHttp is Null");
            }
        }
        catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Expects AppCore and AppDoc to be non-null, which onResume checks first. Returns true only
     * when it actually launched ReceiveMessageActivity. It stays put when that screen is already
     * the current one or when this is SendMsgToCompanyActivity.
     */
    public boolean checkRecvMsg() {
        // 메시지가 있을경우 별도의 메시지 화면을 보던되고
        if(getAppCore().getAppDoc().isHaveMsgData() && !(getCurrentActivity() instanceof ReceiveMessageActivity) ) {
            if( !(this instanceof SendMsgToCompanyActivity)) {
                Intent intent = new Intent(this, ReceiveMessageActivity.class);
                startActivityWithFadeInOut(intent);
                return true;
            }
        }
        return false;
    }

    /**
     * While a run is in progress, a non-forced call returns true without popping anything, so each
     * resume does not open a second popup. For example, with noticeIndex 2 of 3 a call from
     * onResume returns true and shows nothing. NoticeDialogListener passes true to advance the
     * run.
     */
    public boolean checkNoticeBoard(boolean bForce) {

        if(noticeIndex>0 && !bForce) {
            return true;
        }

        m_is_notice_check = true;
        if (getAppCore().getAppDoc().isHaveNoticeBoardData()) {
            showNoticeDetail();
            return true;
        }
        return false;
    }


    /**
     * Pads the layout root by the system-bar insets and appends a view to the content frame with
     * the status-bar height and appThemeColorPrimaryDark. With a 24px top inset, the root gets
     * 24px of top padding and the strip is 24px tall. Returning CONSUMED stops the insets from
     * reaching child views, which would pad them a second time.
     */
    public final WindowInsetsCompat applyWindowInsets(View contentView, View view, WindowInsetsCompat windowInsets) {
        // WindowInsetsCompat를 사용하여 시스템 바의 크기를 가져옵니다.
        Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

        // 루트 뷰에 패딩을 적용합니다.
        view.setPadding(
                systemBarsInsets.left,
                systemBarsInsets.top,
                systemBarsInsets.right,
                systemBarsInsets.bottom
        );

        // 루트 뷰가 뷰그룹인 경우 뷰를 동적으로 추가합니다.
        if (contentView instanceof ViewGroup) {
            ViewGroup rootViewGroup = (ViewGroup) contentView;

            // 상태바와 동일한 높이의 뷰 생성
            View statusBarView = new View(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    systemBarsInsets.top // 상태바의 높이만큼 설정
            );
            statusBarView.setLayoutParams(layoutParams);
            statusBarView.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.appThemeColorPrimaryDark)
            ); // 상태바와 동일한 색상



            // 루트 레이아웃에 삽입
            if (statusBarStripView != null) {
                rootViewGroup.removeView(statusBarStripView);
            }
            rootViewGroup.addView(statusBarView);
            statusBarStripView = statusBarView;

        }

        // 소비된 WindowInsets를 반환하여 다른 뷰에서 수정하지 않도록 합니다.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void setContentView(int layoutResID) {

        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(
                getWindow(), getWindow().getDecorView()
        );

// 상태바 아이콘을 밝은 색으로 표시
        windowInsetsController.setAppearanceLightStatusBars(false);

        super.setContentView(layoutResID);
        // The inset listener goes on the inflated layout root, which is the content frame's first
        // child. If the frame is not a ViewGroup, the window's root view is used instead.
        View contentView =findViewById(android.R.id.content);
        View rootView;

        if (contentView instanceof ViewGroup) {
            ViewGroup rootViewGroup = (ViewGroup) contentView;
            rootView = rootViewGroup.getChildAt(0);
        }
        else {
            rootView = contentView.getRootView();
        }

        BaseActivity baseActivity = this;
        // The lambda captures contentView so the strip is inserted into the content frame while
        // the padding is applied to the view that received the insets.
        ViewCompat.setOnApplyWindowInsetsListener(
                rootView,
                (view, windowInsets) -> baseActivity.applyWindowInsets( contentView, view, windowInsets)

        );
    }

    /**
     * Pops the next queued notice and requests its detail by message_key. NoticeDetailHandler
     * receives the reply and shows the popup. When the queue is empty nothing is requested.
     */
    public final void showNoticeDetail() {
        ObjMessageData obj = getAppCore().getAppDoc().popNoticeBoardData();
        if(obj == null) {
            return;
        }

        final String[] query = new String[1];
        query[0] = "notice_id=" + obj.message_key;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICE_DETAIL_GET, null, query, null, false, new NoticeDetailHandler(this));
    }

    /**
     * The flag is set before the dialog opens and cleared by either button. The OK button, labeled
     * reconnect, asks the sync server to reconnect the user socket; cancel exits the app.
     */
    public final void showConnectFailDialog() {

        connectFailShown = true;

        showMessageBox(getString(R.string.text_error), getString(R.string.failed_connect_server), getString(R.string.close), getString(R.string.reconnect),  new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                connectFailShown = false;
                getAppCore().getSyncServer().reconnectSocketUser();
            }
            @Override
            public void onCancelClickListener() {
                connectFailShown = false;
                exitApp();
            }
            @Override
            public void onCenterClickListener() {
            }
        });
    }

    /**
     * The createMessageBox overloads build a dialog without showing it, so the caller shows it, as
     * NoticeDetailRunnable does. They return null once the activity is finishing, and the first
     * two fill unused message slots with null.
     */
    public CustomDialog createMessageBox(String strTitle, String strMessage, CustomDialogListener dialogListener, View contentView) {
        if(!isFinishing()) {
            return getAppCore().onCreateAlert(this, strTitle, strMessage, null, null, getString(R.string.close), dialogListener, contentView, false);
        }
        else {
            return null;
        }
    }

    public CustomDialog createMessageBox(String strTitle, String strMessage, String strOkBtn, CustomDialogListener dialogListener, View contentView) {
        if(!isFinishing()) {
            return getAppCore().onCreateAlert(this, strTitle, strMessage, null, null, strOkBtn, dialogListener, contentView, false);
        }
        else {
            return null;
        }
    }

    public CustomDialog createMessageBox(String strTitle, String strMessageFirst, String strMessageSecond, String strOkBtn, CustomDialogListener dialogListener, View contentView) {
        if(!isFinishing()) {
            return getAppCore().onCreateAlert(this, strTitle, strMessageFirst, strMessageSecond, null, strOkBtn, dialogListener, contentView, false);
        }
        else {
            return null;
        }
    }

    public CustomDialog createMessageBox(String strTitle, String strMessageFirst, String strMessageSecond, String strMessageThird, String strOkBtn, CustomDialogListener dialogListener, View contentView) {
        if(!isFinishing()) {
            return getAppCore().onCreateAlert(this, strTitle, strMessageFirst, strMessageSecond, strMessageThird, strOkBtn, dialogListener, contentView, false);
        }
        else {
            return null;
        }
    }

    /**
     * The showMessageBox overloads open the alert immediately through onOpenAlert. They are
     * skipped once the activity is finishing, pass null for every slot the overload does not take,
     * and pass false for the trailing flag except in the two bUderLine variants.
     */
    public void showMessageBox(String strTitle, String strMessage) {
        if(!isFinishing()) {
            getAppCore().onOpenAlert(this, strTitle, strMessage, null, null, null, null, null, false);
        }
    }

    public void showMessageBox(String strTitle, String strMessage, CustomDialogListener dialogListener) {
        if(!isFinishing()) {
            getAppCore().onOpenAlert(this, strTitle, strMessage, null, null, null, dialogListener, null, false);
        }
    }

    public void showMessageBox(String strTitle, String strMessage, String strOkBtn, CustomDialogListener dialogListener) {
        if(!isFinishing()) {
            getAppCore().onOpenAlert(this, strTitle, strMessage, null, null, strOkBtn, dialogListener, null, false);
        }
    }

    public void showMessageBox(String strTitle, String strMessageFirst, String strMessageSecond, String strOkBtn, CustomDialogListener dialogListener) {
        if(!isFinishing()) {
            getAppCore().onOpenAlert(this, strTitle, strMessageFirst, strMessageSecond, null, strOkBtn, dialogListener, null, false);
        }
    }

    public void showMessageBox(String strTitle, String strMessage, String strOkBtn, CustomDialogListener dialogListener, View contentView) {
        if(!isFinishing()) {
            getAppCore().onOpenAlert(this, strTitle, strMessage, null, null, strOkBtn, dialogListener, contentView, false);
        }
    }

    public void showMessageBox(String strTitle, String strMessageFirst, String strMessageSecond, String strOkBtn, CustomDialogListener dialogListener, View contentView) {
        if(!isFinishing()) {
            getAppCore().onOpenAlert(this, strTitle, strMessageFirst, strMessageSecond, null, strOkBtn, dialogListener, contentView, false);
        }
    }

    public void showMessageBox(String msg) {
        if(!isFinishing()) {
            getAppCore().onOpenAlert(this, null, msg, null, null, null, null, null, false);
        }
    }

    public void showMessageBox(String msg, boolean bUderLine) {
        if(!isFinishing()) {
            getAppCore().onOpenAlert(this, null, msg, null, null, null, null, null, bUderLine);
        }
    }

    public void showMessageBox(String msg, CustomDialogListener dialogListener) {
        if(!isFinishing()) {
            getAppCore().onOpenAlert(this, null, msg, null, null, null, dialogListener, null, false);
        }
    }

    public void showMessageBox(String msg, CustomDialogListener dialogListener, boolean bUderLine) {
        if(!isFinishing()) {
            getAppCore().onOpenAlert(this, null, msg, null, null, null, dialogListener, null, bUderLine);
        }
    }


    /**
     * Ignored on the intro and phone-number screens. Elsewhere it raises the exit flag so each
     * remaining screen finishes on its next resume, and stops BackgroundService. MainActivity also
     * releases the singleton, waiting for OK on the stored exit message when AppCore has one;
     * cancel leaves the singleton in place.
     */
    public void exitApp() {
        if(this instanceof IntroActivity || this instanceof PhonenumInputActivity)  {
        }
        else {
            if(appCore != null) { appCore.setAppExit(true); }
            stopService(new Intent(this, BackgroundService.class));

            if(this instanceof MainActivity) {
                stopService(new Intent(this, BackgroundService.class));

                if(appCore.hasMessageOnAppExit()) {
                    AppCore tmpCore = appCore;
                    showMessageBox(tmpCore.messageTitle, tmpCore.messageBody, new CustomDialogListener() {
                        @Override
                        public void onOkClickListener() {
                            if(appCore != null) { AppCore.releaseInstance(); }
                            finish();
                        }
                        @Override
                        public void onCancelClickListener() {
                        }
                        @Override
                        public void onCenterClickListener() {
                        }
                    });
                }
                else {
                    if(appCore != null) { AppCore.releaseInstance(); }
                    finish();
                }
            }
            else {
                // Non-main screens only finish. MainActivity sees the exit flag when it resumes
                // and runs the full teardown there.
                finish();
            }
        }
    }

    /**
     * Confirmation dialog; only the OK button leads to exitApp.
     */
    public void showExit() {
        showMessageBox(getString(R.string.app_exit_title), getString(R.string.app_exit_message), getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                exitApp();
            }
            @Override
            public void onCancelClickListener() {
            }
            @Override
            public void onCenterClickListener() {
            }
        });
    }

    public void startActivityWithFadeInOut(Intent intent) {
        startActivity(intent);
        // The fade must be set right after startActivity to apply to that transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * A failed checkAppLife tears the app down instead of delivering the event. Events after exit
     * are dropped, and the rest are posted to messageHandler rather than handled on the caller's
     * thread.
     */
    public void notifyControllerEvent(final APP_NOTIFY appNotify, final Object noticeObj) {
        //BaseActivity.this에서  checkAppLife() 체크 시작.
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        if(getAppCore().isAppExit()) { return; }

        messageHandler.sendMessage(Message.obtain(null, appNotify.ordinal(), noticeObj));
    }

    /**
     * Subclasses override this. Its own cases run only while AppCore exists and exit has not been
     * requested.
     */
    @Override
    public void onRecvControllerEvent(APP_NOTIFY what, Object obj) {
        if(appCore != null && !appCore.isAppExit()){
            switch(what) {
                case WEB_RECV_FAIL:
                    // Re-dispatched through the overridable method, so a subclass override
                    // receives the failure as WEB_RECV_JSON. The base switch itself has no
                    // WEB_RECV_JSON case.
                    onRecvControllerEvent(APP_NOTIFY.WEB_RECV_JSON, (ProtocolHttpRest)obj);
                    break;

                case SOCKET_USER_RECONNECT :
                    if(!connectFailShown) {
                        showConnectFailDialog();
                    }
                    break;
                case SOCKET_SHUT_DOWN :
                    appCore.getService().showShutdownMessage();
                    break;
                case SERVER_NOTICE_BOARD:
                    // A server push only shows a notice when no run is in progress, because the
                    // call is not forced.
                    checkNoticeBoard(false);
                    break;
                default:
                    break;
            }
        }
    }

    public void setWaitHttpRes(boolean bwait) {
        waitingHttpRes = bwait;
    }

    public boolean isActivityVisible() {
        return activityVisible;
    }

    public boolean isWaitHttpRes() {
        return waitingHttpRes;
    }

    public AppCore getAppCore() { return appCore; }

    /**
     * Null or shorter-than-9-character numbers are ignored silently. For example, "0212345678" (10
     * characters) opens the dialer and "12345" does nothing. ACTION_DIAL only prefills the dialer
     * and does not place the call.
     */
    public void actionCall(final String calltel) {
        if(calltel != null) {
            if(9 <= calltel.length()) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + calltel));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        }
    }


    /**
     * The dialog shows calltel_string as its message, while the OK button dials calltel. The same
     * length rule as actionCall applies.
     */
    public void actionCallWithComfirmDlg(final String calltel, String calltel_string) {
        if(calltel != null) {
            if(9 <= calltel.length()) {
                showMessageBox(getString(R.string.connect_call), calltel_string, getString(R.string.cancel), getString(R.string.ok),  new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        actionCall(calltel);
                    }

                    @Override
                    public void onCancelClickListener() {
                    }
                    @Override
                    public void onCenterClickListener() {
                    }
                });

            }
        }
    }


    public void displayLoading(boolean visible) {
        displayLoading(visible, true);
    }

    /**
     * The spinner is built lazily and shown only while the screen is visible, with cancelable
     * applied on each show. Hiding dismisses it and drops the reference, so the next show builds a
     * new one.
     */
    public void displayLoading(boolean visible, boolean cancelable) {
        if(visible) {
            if(isActivityVisible()) {
                if(loadingDialog == null) {
                    loadingDialog = new MaterialDialog.Builder(this)
                            .content(R.string.please_wait)
                            .progress(true, 0)
                            .build();
                }
                if(!loadingDialog.isShowing()) {
                    loadingDialog.setCancelable(cancelable);
                    loadingDialog.show();
                }
            }
        }
        else {
            if(loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }


    /**
     * These static accessors are how the package's Notice* helper classes read and write this
     * activity's notice and connection state.
     */
    public static void setConnectFailShown(BaseActivity act, boolean is_failed) {
        act.connectFailShown = is_failed;
    }

    public static void setNoticeIndex(BaseActivity act, int idx) {
        act.noticeIndex = idx;
    }

    public static int noticeIndexOf(BaseActivity act) {
        return act.noticeIndex;

    }

    public static int noticeCountOf(BaseActivity act) {
        return act.noticeCount;
    }


    public static void setNoticeCount(BaseActivity act, int cnt) {
        act.noticeCount = cnt;
    }


    public static AppCore appCoreOf(BaseActivity act) {
        return act.appCore;
    }

    public static void setNoticeDialog(BaseActivity act, CustomDialog notice) {
        act.noticeDialog = notice;
    }

    public static CustomDialog noticeDialogOf(BaseActivity act) {
        return act.noticeDialog;
    }

}
