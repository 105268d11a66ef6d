/*
 * Keeps one process-wide AppCore that holds the shared app state: the current and previous
 * activity, the background service, AppDoc, the device wrapper, the sound manager, the app key and
 * the exit/update flags. obtainInstance creates and initializes it once, and releaseInstance wipes
 * it. Activities register through setAppActivity and the service through setService. Most other
 * methods forward to one of those two, and quietly return null or false, or do nothing, when it is
 * absent. It also builds Retrofit clients for the REST, geo and identity endpoints and starts
 * ModelWebRestServer requests bound to either the current activity or the service.
 */
package melneren.shopuser.mobileapp.appmain;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import melneren.shopuser.mobileapp.ProjectDefine;
import melneren.shopuser.mobileapp.ProjectDevice;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.custom.MyToast;
import melneren.shopuser.mobileapp.event.GeoApi;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.event.IRetroEvent;
import melneren.shopuser.mobileapp.event.IdentityVerificationApi;
import melneren.shopuser.mobileapp.manager.SoundManager;
import melneren.shopuser.mobileapp.model.HeaderIntercepter;
import melneren.shopuser.mobileapp.model.ModelSyncServer;
import melneren.shopuser.mobileapp.model.ModelWebRestServer;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.service.BackgroundServiceKt;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.IntroActivity;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class AppCore {
    public static final String logTag = "AppCore";
    /**
     * Assigned only by obtainInstance and cleared by releaseInstance, so getInstance returns null
     * before the first obtainInstance and after a release.
     */
    public static AppCore instance = null; // 앱전체 관리는 싱글톤으로 관리

    public static AppCore getInstance() {
        return instance;
    }

    /**
     * Creates and initializes lazily on the first call; later calls ignore the context they are
     * given and return the existing instance without running initialize again.
     */
    public static AppCore obtainInstance(Context context) {
        if (instance == null) {
            instance = new AppCore();
            instance.initialize(context);
        }
        return instance;
    }

    /**
     * resetState runs before the reference is dropped, so the old instance loses its device, doc
     * and in-memory key, and the next obtainInstance builds a fresh one.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.resetState();
            instance = null;
        }
    }

    /**
     * When reached through obtainInstance, the new instance has no current activity yet, so the
     * loading-overlay branch only acts if initialize is called again on an instance that already
     * has one.
     */
    public final void initialize(Context context) {
        if (getAppCurrentActivity() != null)
            getAppCurrentActivity().displayLoading(true);

        device = new ProjectDevice(context);

        // 기본정보를 등록한다.
        appDoc = new AppDoc();
        // Sound manager 초기화
        soundManager = new SoundManager(context);
        soundManager.init();

        // app key
        if (!TsUtil.isEmptyString(ProjectDefine.APP_KEY)) {
            setAppKey(context, ProjectDefine.APP_KEY);
        } else {
            // An IntroActivity context skips the reload entirely, so appKey stays null rather than
            // becoming empty.
            if (!(context instanceof IntroActivity)) {
                SharedPreferences loadPref = context.getSharedPreferences("PrefData", Context.MODE_PRIVATE);
                String keyData = loadPref.getString(context.getString(R.string.key_app_key), "");
                setAppKey(context, keyData);
            }
        }
    }

    /**
     * Passing a null context to setAppKey sets appKey to an empty string in memory without
     * touching the stored preference, so a later initialize can reload it.
     */
    public final void resetState() {
        device = null;
        appDoc = null;
        setAppKey(null, "");
        soundManager.release();
    }

    public BaseActivity getAppCurrentActivity() {
        return appCurrentActivity;
    }

    public AppDoc getAppDoc() {
        return appDoc;
    }

    public String getAppKey() {
        return appKey;
    }

    public BaseActivity getAppPreviousActivity() {
        return appPreviousActivity;
    }

    public ProjectDevice getDevice() {
        return device;
    }

    /**
     * Builds a new OkHttpClient and Retrofit instance on every call; nothing is cached.
     * Interceptors run in the order added, so HeaderIntercepter receives the request that already
     * carries the __ak header added by the lambda.
     */
    public GeoApi getGeoApi() {
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("__ak", "YOUR_GEO_API_KEY");
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                })
                .addInterceptor(new HeaderIntercepter())
                .build();

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppDefine.serverAddress("https://geoapi.delivery-platform.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(GeoApi.class);
    }

    /**
     * Uses the same 10 s connect and 30 s read timeouts as getGeoApi. The logging interceptor is
     * added first, so it logs the request as it stands before HeaderIntercepter runs.
     */
    public IdentityVerificationApi getPersonalVerificationApi() {
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(createLoggingInterceptor())
                .addInterceptor(new HeaderIntercepter())
                .build();

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppDefine.serverAddress("https://thirdparty-api.delivery-platform.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(IdentityVerificationApi.class);
    }

    public final HttpLoggingInterceptor createLoggingInterceptor() {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // HEADERS level logs request and response lines and headers, but not bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return loggingInterceptor;
    }


    public ModelSyncServer getReleaseSyncServer() {

        if (getService() == null)
            return null;
        return getService().getReleaseSyncServer();
    }

    /**
     * Cached client for AppDoc's REST address. It is built on the first call that finds an AppDoc
     * and reused afterwards, even if mAppWebAddress.b_rest later changes, until this field is set
     * back to null.
     */
    public IRetroEvent retroServer = null;
    public IRetroEvent getRetroServer() {
        // Returns null while appDoc is absent, for example after resetState.
        if (getAppDoc() == null) {
            return null;
        }

        if(retroServer == null)
            retroServer = getRetroServer(getAppDoc().mAppWebAddress.b_rest);

        return retroServer;
    }

    /**
     * Unlike getRetroServer(String), routes calls through a custom OkHttpClient carrying
     * HeaderIntercepter; a new client is built on every call.
     */
    public IRetroEvent getRetroServerWithCookie(String baseURL) {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create());
        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderIntercepter())
                .build();
        retrofit.client(client);
        return retrofit.build().create(IRetroEvent.class);
    }
    /**
     * Relies on Retrofit's default OkHttpClient, so no HeaderIntercepter and no timeouts are set
     * here.
     */
    public IRetroEvent getRetroServer(String baseURL) {
        return new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IRetroEvent.class);
    }
    public IRetroEvent getWebAddressRetroServer(String baseURL) {

        Retrofit.Builder retroBuilder = new Retrofit.Builder()
                .baseUrl(baseURL + "/")
                .addConverterFactory(GsonConverterFactory.create());

        return retroBuilder.build().create(IRetroEvent.class);
    }

    public BackgroundService getService() {
        return backgroundService;
    }

    public ModelSyncServer getSyncServer() {

        if (getService() == null)
            return null;
        return getService().getSyncServer();
    }

    public String getVersionString() {
        return "1.49.1";
    }

    /**
     * True only after setAppExitMessage has been given a non-null title and a non-null body.
     */
    public boolean hasMessageOnAppExit() {
        return messageTitle != null && messageBody != null;
    }

    public boolean isAppExit() {
        return m_is_app_exit;
    }

    public boolean isAppUpdate() {
        return m_is_auto_update;
    }

    public boolean isSyncConnect() {

        if (getService() == null)
            return false;
        return getService().isSyncConnect();
    }

    /**
     * Forwards the event to the current activity and then hides that activity's loading overlay;
     * does nothing until an activity has been registered with setAppActivity.
     */
    public void notifyControllerEvent(IAppNotify.APP_NOTIFY application, Object data) {

        if (appCurrentActivity == null)
            return;
        appCurrentActivity.notifyControllerEvent(application, data);
        getAppCurrentActivity().displayLoading(false);
    }

    /**
     * Requires both a service and a current activity, although only the service receives the
     * event.
     */
    public void notifyServiceControllerEvent(IAppNotify.APP_NOTIFY application, Object data) {

        if (getService() == null || getAppCurrentActivity() == null)
            return;
        getService().notifyControllerEvent(application, data);
    }

    public void notifyControllerEvent(IAppNotify.APP_NOTIFY application) {

        notifyControllerEvent(application, null);
    }

    /**
     * Returns null instead of a dialog when there is no current activity or it is finishing, so
     * callers must check for null. setCancelable(false) stops the back key and outside taps from
     * dismissing it.
     */
    public CustomDialog onCreateAlert(final Context context, final String title, final String message, final String ok_button, final String cancel_button, final String center_button, final CustomDialogListener listener, final View custom_container, boolean overlap) {

        if (getAppCurrentActivity() == null || getAppCurrentActivity().isFinishing())
            return null;

        CustomDialog custom_alert_dialog = (new CustomDialog(context, title, message, ok_button, cancel_button, center_button, listener, custom_container, overlap));
        custom_alert_dialog.setCancelable(false);
        return custom_alert_dialog;
    }

    /**
     * Same guard and setup as onCreateAlert, but shows the dialog at once and returns nothing.
     */
    public void onOpenAlert(final Context context, final String title, final String message, final String ok_button, final String cancel_button, final String center_button, final CustomDialogListener listener, final View custom_container, boolean overlap) {

        if (getAppCurrentActivity() == null || getAppCurrentActivity().isFinishing())
            return;

        CustomDialog custom_alert_dialog = (new CustomDialog(context, title, message, ok_button, cancel_button, center_button, listener, custom_container, overlap));
        custom_alert_dialog.setCancelable(false);
        custom_alert_dialog.show();
    }

    /**
     * Skipped once the exit flag is set or while no activity is registered; the request carries a
     * byte body and no query or JSON.
     */
    public void onRequestByteData(final ProtocolHttpRest.HTTP method, final String[] paths, final byte[] bytes, final boolean displayDialog, final Handler handler) {

        if (isAppExit() || getAppCurrentActivity() == null)
            return;
        new ModelWebRestServer(getAppCurrentActivity(), method, paths, bytes, (String[]) null, (JsonObject) null, displayDialog, handler).execute();
    }

    public void onRequestJsonData(final ProtocolHttpRest.HTTP method, final String[] paths, final String[] query, final JsonObject json, final boolean displayDialog, final Handler handler) {

        if (isAppExit() || getAppCurrentActivity() == null)
            return;
        new ModelWebRestServer(getAppCurrentActivity(), method, paths, (byte[]) null, query, json, displayDialog, handler).execute();
    }

    /**
     * Service-bound variant: it runs with the background service as its context, so it works with
     * no activity on screen, but it still stops once the exit flag is set.
     */
    public void onServiceRequestByteData(final ProtocolHttpRest.HTTP method, final String[] paths, final byte[] bytes, final boolean displayDialog, final Handler handler) {

        if (isAppExit() || getService() == null)
            return;
        new ModelWebRestServer(getService(), method, paths, bytes, (String[]) null, (JsonObject) null, displayDialog, handler).execute();
    }

    public void onServiceRequestJsonData(final ProtocolHttpRest.HTTP method, final String[] paths, final String[] query, final JsonObject json, final boolean displayDialog, final Handler handler) {

        if (isAppExit() || getService() == null)
            return;
        new ModelWebRestServer(getService(), method, paths, (byte[]) null, query, json, displayDialog, handler).execute();
    }

    /**
     * Returns false without speaking when there is no service or the FLAG_TTS_NOT_USE bit (8) is
     * set in AppDoc.mOption; for example, mOption 9 has that bit and blocks speech, while mOption
     * 7 does not.
     */
    public boolean onSpeakTTS(final String msg) {

        if (getService() == null)
            return false;
        if ((getAppDoc().mOption & AppDefine.FLAG_TTS_NOT_USE) > 0)
            return false;
        return getService().onSpeakTTS(msg);
    }

    public void playSound(final SoundManager.SOUND_TYPE type) {

        if (soundManager != null) {
            soundManager.play(type);
        }
    }

    public void playVibrate(final long val) {

        // Zero or negative durations are ignored, as is any call made while no sound manager
        // exists.
        if (soundManager != null && 0 < val) {
            soundManager.doVibrate(val);
        }
    }

    public void printLog(final String tag, final String log) {

        Log.i(logTag, tag + " :: " + log);
    }

    /**
     * isCrm selects which of the service's two timers is restarted; without a service, nothing
     * happens.
     */
    public void resetTimeout(final boolean isCrm) {
        final BackgroundService service = getService();
        if (service == null)
            return;

        if (isCrm)
            BackgroundServiceKt.resetTimerCrm(service);
        else {
            BackgroundServiceKt.resetTimerApplication(service);
        }
    }

    /**
     * On the first registration, previous and current both become the new activity; after that,
     * previous holds whichever activity was current before the call.
     */
    public void setAppActivity(final BaseActivity activity) {

        appPreviousActivity = (appCurrentActivity == null) ? activity : appCurrentActivity;
        appCurrentActivity = activity;
    }

    public void setAppExit(boolean flag) {

        m_is_app_exit = flag;
    }

    /**
     * Persists only when a context is given and the key is non-empty, and commit writes
     * synchronously. appKey is assigned in memory in every case, so an empty key clears it without
     * erasing the stored one.
     */
    public void setAppKey(Context context, String key) {
        if (context != null && !TsUtil.isEmptyString(key)) {
            SharedPreferences loadPref = context.getSharedPreferences("PrefData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = loadPref.edit();
            editor.putString(context.getString(R.string.key_app_key), key);  // 앱 키를 저장한다.
            editor.commit();
        }
        this.appKey = key;
    }

    public void setAppUpdate(boolean flag) {

        m_is_auto_update = flag;
    }

    public void setAppExitMessage(final String title, final String msg) {

        messageTitle = title;
        messageBody = msg;
    }

    public void setService(BackgroundService service) {

        backgroundService = service;
    }

    /**
     * Both timeouts are applied together; with no service, neither is.
     */
    public void setTimeout(final int app, final int crm) {
        final BackgroundService service = getService();
        if (service == null)
            return;
        BackgroundServiceKt.setApplicationTimeout(service, app);
        BackgroundServiceKt.setCrmTimeout(service, crm);
    }

    /**
     * A single confirm button with a null listener, so pressing it only closes the dialog.
     */
    public void showDialog(final String title, final String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(appCurrentActivity);
        builder.setTitle(title)
                .setMessage(msg)
                .setPositiveButton("확인", null)
                .create()
                .show();
    }

    /**
     * Caches the alive_receive_message string after the first lookup. If no activity is registered
     * yet, the toast is skipped and the lookup is tried again on the next call.
     */
    public String aliveMessage = null;
    public void showRecvAliveToast() {
        if (aliveMessage == null) {
            if (getAppCurrentActivity() == null)
                return;
            aliveMessage = getAppCurrentActivity().getString(R.string.alive_receive_message);
        }

        showToast(aliveMessage);
    }

    /**
     * Posts to the UI thread. The exit flag and appCurrentActivity are read when the Runnable
     * runs, not when it is posted, so a toast queued just before exit is dropped.
     */
    public void showToast(final String message) {

        if (getAppCurrentActivity() == null)
            return;
        getAppCurrentActivity().runOnUiThread(new Runnable() {

            public void run() {

                if (!isAppExit())
                    MyToast.show(appCurrentActivity, message);
            }

        });
    }

    public AppDoc appDoc = null;
    public BackgroundService backgroundService;
    public BaseActivity appCurrentActivity;
    public BaseActivity appPreviousActivity;
    public ProjectDevice device = null;
    /**
     * Created in initialize. playSound and playVibrate check it for null; resetState releases it
     * but keeps the reference.
     */
    public SoundManager soundManager;

    /**
     * Set through setAppExit; while true, all four onRequest and onService request methods return
     * at once, and showToast drops its message.
     */
    public boolean m_is_app_exit = false;
    public boolean m_has_message_on_app_exit = false;
    /**
     * Both this and messageBody must be non-null for hasMessageOnAppExit to return true.
     */
    public String messageTitle = null;
    public String messageBody = null;

    public boolean m_is_auto_update = false;
    /**
     * Null until initialize or setAppKey assigns it; resetState leaves it as an empty string.
     */
    public String appKey = null;

    public String pendingText = null;
}
