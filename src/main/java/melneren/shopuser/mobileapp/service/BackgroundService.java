/*
 * An Android lifecycle service that keeps the shop app working in the background. On creation it
 * registers with AppCore and takes a wake lock. It then starts text-to-speech, a 20-second
 * watchdog timer, the sync server connection and a session-timeout timer. HTTP results are posted
 * through notifyControllerEvent to controllerHandler, then reach onRecvControllerEvent and
 * dispatchWebResult, which forwards them to the current activity. An order list also chains four
 * follow-up requests. System and shutdown notices become dialogs whose OK action may disconnect,
 * reset state and exit the app. onDestroy releases what startServices set up.
 */
package melneren.shopuser.mobileapp.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import java.util.Timer;
import java.util.TimerTask;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.appmain.AppDoc;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.manager.SoundManager;
import melneren.shopuser.mobileapp.model.ModelNotification;
import melneren.shopuser.mobileapp.model.ModelSyncServer;
import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjMessageData;
import melneren.shopuser.mobileapp.object.ObjRecvMsg;
import melneren.shopuser.mobileapp.object.ObjSystemMessage;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class BackgroundService extends LifecycleService {

    /**
     * Filled in onCreate or lazily by getCore. Helpers here reach AppCore through this cache.
     */
    public AppCore appCore = null;
    public PowerService powerService = null;
    public TTSService ttsService = null;
    public Timer watchDogTimer = null;
    public TimerTask watchDogTask = null;

    /**
     * Starts at 1 so the first watchdog tick, which runs immediately, requests a count. After each
     * request it is reset to 2.
     */
    public int pollCountdown = 1;
    /**
     * Watchdog period in milliseconds.
     */
    public static final int TM_WATCH_DOG = 20000; // 20초

    public ModelSyncServer syncServer = null;

    public String userAgent = null;
    public String token = null;
    public int spareInt1 = -1;
    public int spareInt2 = -1;
    public int sessionTimeoutApplication = 0; // 앱 자동종료 시간(초), BackgroundServiceKt.kt
    public int sessionTimeoutCrm = 0; // CRM 자동종료 시간(초)

    /**
     * Static entry point used from the anonymous handlers and the timer task. It goes through
     * getCore, so a null cache is refetched.
     */
    public static AppCore getAppCore(BackgroundService service) {
        return service.getCore();
    }

    public static void watchDogTick(BackgroundService service) {
        service.watchDogCheck();
    }

    /**
     * While the cache is null, every call asks AppCore.getInstance() again, so an instance created
     * later is picked up. Once set, the cached core is returned even if AppCore has since released
     * its instance.
     */
    private AppCore getCore() {
        if(appCore == null) {
            appCore = AppCore.getInstance();
        }

        return appCore;
    }

    /**
     * Routes a successful HTTP result by the request that produced it. Every result handled here
     * must be a ProtocolHttpRest. Most cases simply pass the event and result on to the visible
     * activity.
     */
    private void dispatchWebResult(IAppNotify.APP_NOTIFY eventId, Object retMsg) {
        if (retMsg != null) {
            ProtocolHttpRest retWebRcv = (ProtocolHttpRest) retMsg;
            ProtocolHttpRest.HTTP httpEvent = retWebRcv.getProcName();

            switch (httpEvent) {
                case SYSTEM_MESSAGE_TO_CLIENT:
                    // The message text is read from AppDoc.mSystemMessage, not from retMsg.
                    showSystemMessage();
                    break;
                case COMPANY_OBJLOAD:
                    notifyActivity(eventId, retMsg);
                    break;
                // The answers to the four follow-up requests below come back through this same
                // switch under their own cases.
                case ORDER_LIST:
                    // IF -> activity
                    notifyActivity(eventId, retMsg);
                    // 가맹점 영업 실행 상태 조회
                    requestOperatingState();
                    // 가맹점 주문 설정 조회
                    requestShopOrderSetup();
                    // 가맹점 요일별 추가 요금 설정 조회
                    requestExtraCostByDay();
                    // 가맹점 시간대별 추가 요금 설정 조회
                    requestExtraCostByTime();
                    break;
                case ORDER_RUNNING_COUNT_GET:
                    notifyActivity(eventId, retMsg);
                    break;
                case ORDER_OBJECT:
                    notifyActivity(eventId, retMsg);
                    break;
                case SHOP_ORDER_SETUP_OBJ_LOAD:
                    // 가맹점 주문 설정 조회
                    notifyActivity(eventId, retMsg);
                    break;
                case SHOP_OPERATIONG_STATE_OBJ_LOAD:
                    // 가맹점 영업 실행 상태 조회
                    notifyActivity(eventId, retMsg);
                    break;
                case SHOP_ORDER_SETUP_EXTRA_COST_BY_DAY:
                    // 가맹점 요일별 추가 요금 설정 조회
                    notifyActivity(eventId, retMsg);
                    break;
                case SHOP_ORDER_SETUP_EXTRA_COST_BY_TIME:
                    // 가맹점 시간대별 추가 요금 설정 조회
                    notifyActivity(eventId, retMsg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service. Android
     * creates services on the main thread, so events posted from any thread are handled there.
     */
    public Handler controllerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int nEventId = msg.what;
            // The event crosses the queue as its ordinal in msg.what. fromOrdinal maps it back, so
            // both ends must use the same enum order.
            IAppNotify.APP_NOTIFY eventId = IAppNotify.APP_NOTIFY.fromOrdinal(nEventId);
            Object eventHandler = msg.obj;
            onRecvControllerEvent(eventId, eventHandler);
        }
    };

    /**
     * Events are dropped once the app is flagged as exiting. Otherwise they are queued for
     * controllerHandler rather than handled on the caller's thread.
     */
    public void notifyControllerEvent(IAppNotify.APP_NOTIFY eventId, Object eventHandler) {

        if (getCore().isAppExit() == true) {
            return;
        }

        controllerHandler.sendMessage(Message.obtain(null, eventId.ordinal(), eventHandler));
    }

    /**
     * Completes a message fetch started by requestMessage. The fetched message is taken from
     * AppDoc.mRecvMsg, and msg.arg1 holds the ordinal of the request that fetched it.
     */
    public Handler message_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ObjRecvMsg recvMsg = BackgroundService.getAppCore(BackgroundService.this).getAppDoc().mRecvMsg;
            if (recvMsg != null && msg != null) {
                // A company message maps to type 0 and anything else to 1, matching the type
                // argument of requestMessage.
                if (ProtocolHttpRest.HTTP.RECV_FROM_COMPANY_MSG_GET.ordinal() == msg.arg1) {
                    recvMsg.msg_type_cd = 0;
                } else {
                    recvMsg.msg_type_cd = 1;
                }
                viewMessage(recvMsg);
                // Cleared after display so a later callback with no newly fetched message shows
                // nothing.
                BackgroundService.getAppCore(BackgroundService.this).getAppDoc().mRecvMsg = null;
            }
        }
    };

    /**
     * Used on Android O and later, where onStartCommand passes the built notification to
     * startForeground. The arguments match showRunningIcon except the tenth flag.
     */
    public final NotificationCompat.Builder createRunningNotification(Context context, int id) {
        ModelNotification modelNotification = new ModelNotification(
                context,
                id,
                getString(R.string.notify_running_key),
                getString(R.string.notify_running_name),
                getString(R.string.app_name),
                getString(R.string.app_running),
                false,
                -1,
                2,
                true,
                true);

        return modelNotification.createNotification();
    }

    /**
     * Posts the running icon on versions below O. With no core available it cancels the
     * notification with this id instead.
     */
    public void showRunningIcon(Context context, int id) {
        if (getCore() != null) {
            ModelNotification modelNotification = new ModelNotification(
                    context,
                    id,
                    getString(R.string.notify_running_key),
                    getString(R.string.notify_running_name),
                    getString(R.string.app_name),
                    getString(R.string.app_running),
                    false,
                    -1,
                    2,
                    false,
                    true);
            modelNotification.createNotification();
        } else {
            hideRunningIcon(context, id);
        }
    }

    /**
     * Cancels the notification by id. Nothing happens if the notification service is unavailable.
     */
    public void hideRunningIcon(Context context, int id) {
        NotificationManager manager = null;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    /**
     * Set-up order: the running icon (before O), the wake lock, TTS, the watchdog and then the
     * sync connection. onDestroy undoes each step.
     */
    public final void startServices(Context context) {
        // Before O nothing here calls startForeground, so the icon is posted directly. On O and
        // later onStartCommand handles it instead.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 8287: id of the "app running" notification
            showRunningIcon(context, 8287);
        }
        powerService = new PowerService(context);
        powerService.init();

        ttsService = new TTSService(context);
        ttsService.init();

        if(!isStartWatchDogTimer()) {
            startWatchDogTimer();
        }

        // The first getSyncServer call creates the server. It returns null, and the app exits,
        // when there is no login info.
        if (getSyncServer() != null) {
            if (!getSyncServer().isSocketConnected()) {
                getSyncServer().connectServer();
            }
        }
    }

    /**
     * Runs on the Timer thread, not the main thread, and returns quietly until the core, the
     * document and the login info all exist.
     */
    public final void watchDogCheck() {
        if (getCore() == null || getCore().isAppExit()) {
            return;
        }

        AppDoc appDoc = getCore().getAppDoc();
        if (appDoc == null) return;
        ObjLoginInfoHttp loginInfo = appDoc.mLoginInfoHttp;
        if (loginInfo == null) return;

        // Polling happens only while bit 0x0001 of call_state_flag is set. Tracing the countdown
        // from 1: tick one reaches 0, requests a count and resets to 2; tick two drops to 1; tick
        // three requests again. After the first request, counts go out every 40 seconds.
        if ((loginInfo.call_state_flag & 0x0001) > 0) {
            --pollCountdown;
            if (pollCountdown <= 0) {
                pollCountdown = 2;
                requestRunningCount();
            }
        }
    }

    /**
     * Drops the reference without disconnecting, so the next getSyncServer call builds a new
     * server.
     */
    public void clearReleaseSyncServer() {
        syncServer = null;
    }

    /**
     * Returns the current server without creating one. Callers use it to test whether a server
     * exists.
     */
    public ModelSyncServer getReleaseSyncServer() {
        return syncServer;
    }

    /**
     * Lazily creates the sync server from the login info's IP and port. With no login info it
     * flags app exit, closes the current activity and returns null.
     */
    public ModelSyncServer getSyncServer() {
        if (syncServer == null) {
            if (getCore().getAppDoc().mLoginInfoHttp == null) {
                getCore().setAppExit(true);
                if (getCore().getAppCurrentActivity() != null) {
                    getCore().getAppCurrentActivity().exitApp();
                }
                return null;
            }
            String servier_ip = getCore().getAppDoc().mLoginInfoHttp.sync_server_ip;
            int port = getCore().getAppDoc().mLoginInfoHttp.sync_server_port;
            Log.e("zenalog", "servier_ip = " + servier_ip + " port : " + port);

            // initModel runs only when the server is first created here, not on each call.
            syncServer = ModelSyncServer.obtainInstance(this, servier_ip, port);
            syncServer.initModel();
        }
        return syncServer;
    }


    public boolean isStartWatchDogTimer() {
        return (watchDogTimer != null);
    }

    /**
     * Stops any running timer first, so at most one timer exists. The task starts with no delay
     * and then repeats 20 seconds after each run ends.
     */
    public void startWatchDogTimer() {
        stopWatchDogTimer();

        if (watchDogTimer == null) {
            watchDogTimer = new Timer();
            watchDogTask = new TimerTask() {
                @Override
                public void run() {
                    BackgroundService.watchDogTick(BackgroundService.this);
                }
            };
            watchDogTimer.schedule(watchDogTask, 0, TM_WATCH_DOG);
        }
    }

    /**
     * Cancels the task and then the timer, and clears both fields so isStartWatchDogTimer reports
     * false.
     */
    public void stopWatchDogTimer() {
        if (watchDogTask != null) {
            watchDogTask.cancel();
            watchDogTask = null;
        }

        if (watchDogTimer != null) {
            watchDogTimer.cancel();
            watchDogTimer = null;
        }
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns null, so the service cannot be bound and is used only as a started service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        Log.w("BackgroundService", "onBind()");
        return null;
    }

    /**
     * Reuses the existing AppCore or creates one bound to this service, then registers itself
     * before starting the services. The session-timeout call reads the login info directly, so it
     * must already be in AppDoc.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.w("BackgroundService", "onCreate()");

        this.appCore = AppCore.getInstance();
        if(appCore == null) {
            appCore = AppCore.obtainInstance(this);
        }

        appCore.setService(this);
        startServices(this);
        BackgroundServiceKt.startSessionTimeoutTimer(this,
                appCore.getAppDoc().mLoginInfoHttp.application_timeout,
                appCore.getAppDoc().mLoginInfoHttp.crm_timeout);
    }

    /**
     * Does nothing when no activity is current, so events that arrive while the app has no screen
     * are lost.
     */
    public final void notifyActivity(IAppNotify.APP_NOTIFY eventId, Object eventHandler) {
        if (getCore() == null || getCore().getAppCurrentActivity() == null) {
            return;
        }

        getCore().getAppCurrentActivity().notifyControllerEvent(eventId, eventHandler);
    }

    /**
     * Returns true only if the TTS service accepted the text. It returns false when option bit 8
     * is set or TTS was not started.
     */
    public boolean onSpeakTTS(String message) {
        boolean ret = false;

        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        int VolumCurent = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

        // option bit 8 turns speech off
        if (getCore() != null && (getCore().getAppDoc().mOption & 8) <= 0) {
            if (ttsService != null) {
                ret = ttsService.speakTTS(message);
            }
        }

        return ret;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder = createRunningNotification(BackgroundService.this, 8287);
            startForeground(TsUtil.getCurrentTimeStampSecond(), builder.build());
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }

    /**
     * Releases in this order: the sync connection, the running icon, the wake lock, TTS, the
     * watchdog, AppCore's service reference and then foreground status. super.onDestroy runs last.
     */
    @Override
    public void onDestroy() {
        // Only a connected server is disconnected, released and dropped here.
        if (syncServer != null) {
            if (syncServer.isSocketConnected()) {
                syncServer.disconnectServer();
                syncServer.releaseModel();
                syncServer = null;
            }
        }

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            hideRunningIcon(this, 8287);
        }

        if (powerService != null) {
            powerService.release();
            powerService = null;
        }

        if (ttsService != null) {
            ttsService.releaseTTS();
            ttsService = null;
        }

        if (isStartWatchDogTimer()) {
            stopWatchDogTimer();
        }

        if (getCore() != null) {
            appCore.setService(null);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the foreground notification.
            stopForeground(true);
        }

        super.onDestroy();
    }

    /**
     * Runs on the main thread via controllerHandler and ignores events once the app is exiting.
     */
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY eventId, Object eventHandler) {
        if (appCore == null) return;
        if (appCore.isAppExit() == true) return;

        switch (eventId) {
            case WEB_RECV_JSON:
                dispatchWebResult(eventId, eventHandler);
                break;
            // A failure is first run through the success path as WEB_RECV_JSON. In most cases the
            // activity therefore gets the result under WEB_RECV_JSON and then again under
            // WEB_RECV_FAIL.
            case WEB_RECV_FAIL:
                eventHandler = (ProtocolHttpRest) eventHandler;
                onRecvControllerEvent(IAppNotify.APP_NOTIFY.WEB_RECV_JSON, eventHandler);
                notifyActivity(eventId, eventHandler);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the system when a foreground service's time limit runs out. The service stops
     * itself and records an exit notice in AppCore. It then closes the current activity, or shows
     * a toast if none is visible.
     */
    @Override
    public void onTimeout(int startId) {

        stopSelf();

        AppCore appCore = AppCore.getInstance();

        appCore.setAppExitMessage("자동 종료 안내",
                "안전한 서비스 이용을 위해 일정 시간 가맹점APP 사용 내역이 없어 자동 종료되었습니다.");

        BaseActivity activity = appCore.getAppCurrentActivity();
        if(activity != null) {
            activity.exitApp();
        }
        else {
            Toast.makeText(getApplicationContext(),
                    "가맹점APP 자동 종료 되었습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The answer is handled by the ORDER_RUNNING_COUNT_GET case of dispatchWebResult and forwarded
     * to the activity.
     */
    public final void requestRunningCount() {
        getCore().onServiceRequestJsonData(ProtocolHttpRest.HTTP.ORDER_RUNNING_COUNT_GET, null, null, null, false, null);
    }

    public void requestOrderList() {
        getCore().onServiceRequestJsonData(ProtocolHttpRest.HTTP.ORDER_LIST, null, null, null, false, null);
    }

    public void requestCompanyObject() {
        getCore().onServiceRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OBJLOAD, null, null, null, false, null);
    }

    // 가맹점 영업 실행 상태 조회
    public void requestOperatingState() {
        getCore().onServiceRequestJsonData(ProtocolHttpRest.HTTP.SHOP_OPERATIONG_STATE_OBJ_LOAD, null, null, null, false, null);
    }

    // 가맹점 주문 설정 조회
    public void requestShopOrderSetup() {
        // Each query item is a key=value string; a shop_key of 17, for example, gives shop_id=17.
        String[] queryString = new String[1];
        queryString[0] = "shop_id=" + getCore().getAppDoc().mLoginInfoHttp.shop_key;
        getCore().onServiceRequestJsonData(ProtocolHttpRest.HTTP.SHOP_ORDER_SETUP_OBJ_LOAD, null, queryString, null, false, null);
    }

    // 가맹점 요일별 추가 요금 설정 조회
    public void requestExtraCostByDay() {
        String[] queryString = new String[1];
        queryString[0] = "shop_id=" + getCore().getAppDoc().mLoginInfoHttp.shop_key;
        getCore().onServiceRequestJsonData(ProtocolHttpRest.HTTP.SHOP_ORDER_SETUP_EXTRA_COST_BY_DAY, null, queryString, null, false, null);
    }

    // 가맹점 시간대별 추가 요금 설정 조회
    public void requestExtraCostByTime() {
        String[] queryString = new String[1];
        queryString[0] = "shop_id=" + getCore().getAppDoc().mLoginInfoHttp.shop_key;
        getCore().onServiceRequestJsonData(ProtocolHttpRest.HTTP.SHOP_ORDER_SETUP_EXTRA_COST_BY_TIME, null, queryString, null, false, null);
    }

    /**
     * Either queues the message id in AppDoc or fetches it at once. Type 0 fetches a company
     * message and any other type a driver message. The result goes to message_handler of the
     * service registered in AppCore.
     */
    public void requestMessage(int type, long msg_id) {
        if(getCore() != null) {
            // option bit 0x200: queue the message instead of fetching it now
            if ((getCore().getAppDoc().mOption & 0x200) > 0) {
                ObjMessageData messageData = new ObjMessageData(type, msg_id);
                getCore().getAppDoc().pushMsgData(messageData);
            } else {
                String[] queryString = new String[1];
                queryString[0] = "msg_id=" + msg_id;
                if (type == 0) {
                    getCore().onRequestJsonData(ProtocolHttpRest.HTTP.RECV_FROM_COMPANY_MSG_GET, null, queryString, null, false, getCore().getService().message_handler);
                } else {
                    getCore().onRequestJsonData(ProtocolHttpRest.HTTP.RECV_FROM_DRIVER_MSG_GET, null, queryString, null, false, getCore().getService().message_handler);
                }
            }
        }
    }

    public void requestSystemMessage(long nid, int jobType) {
        // The answer reaches the SYSTEM_MESSAGE_TO_CLIENT case, which shows AppDoc.mSystemMessage
        // through showSystemMessage.
        String[] queryString = new String[2];
        queryString[0] = "nid=" + nid;
        queryString[1] = "job_type=" + jobType;
        getCore().onServiceRequestJsonData(ProtocolHttpRest.HTTP.SYSTEM_MESSAGE_TO_CLIENT, null, queryString, null, false, null);
    }

    /**
     * The id is the current time in milliseconds cut to int, so messages shown at different
     * moments get separate notifications.
     */
    public void viewMessage(ObjRecvMsg recvMsg) {
        int notifyId = (int) System.currentTimeMillis();
        ModelNotification modelNotification = new ModelNotification(
                this,
                notifyId,
                getString(R.string.notify_message_key),
                getString(R.string.notify_message_name),
                recvMsg);
        modelNotification.createMessageNotification();
    }

    public boolean isSyncConnect() {
        if (syncServer == null) return false;
        return syncServer.isSocketConnected();
    }

    /**
     * Builds the dialog on the current activity's UI thread. The OK button ends the session and
     * closes the app; the other buttons do nothing.
     */
    public void showShutdownMessage() {
        if (getCore() != null &&
                getCore().getAppCurrentActivity() != null) {
            getCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getCore().playSound(SoundManager.SOUND_TYPE.Msg);
                    getCore().getAppCurrentActivity().showMessageBox(
                            getString(R.string.shutdown_title),
                            getString(R.string.shutdown_body),
                            new CustomDialogListener() {
                                @Override
                                public void onCenterClickListener() {

                                }

                                @Override
                                public void onOkClickListener() {
                                    // getReleaseSyncServer is checked first so that getSyncServer
                                    // is called only when a server already exists, and not merely
                                    // to disconnect it.
                                    if (getCore() != null && getCore().getReleaseSyncServer() != null) {
                                        getCore().getSyncServer().disconnectServer();
                                    }
                                    getCore().getAppDoc().mSystemMessage = null;
                                    getCore().getAppCurrentActivity().exitApp();
                                }

                                @Override
                                public void onCancelClickListener() {

                                }
                            });
                }
            });
        }
    }

    /**
     * Shows nothing unless a current activity and a system message with a non-empty body exist. On
     * OK, the checks run in order: job type 901 first, then the SHUTDOWN flag, then the RESTART
     * flag, otherwise the message is just cleared.
     */
    public final void showSystemMessage() {
        if (getCore() == null ||
                getCore().getAppCurrentActivity() == null ||
                getCore().getAppDoc().mSystemMessage == null) return;

        ObjSystemMessage systemMessage = getCore().getAppDoc().mSystemMessage;
        if (!TsUtil.isEmptyString(systemMessage.message_body)) {
            getCore().playSound(SoundManager.SOUND_TYPE.Msg);
            getCore().getAppCurrentActivity().showMessageBox(
                    systemMessage.message_head,
                    systemMessage.message_body,
                    new CustomDialogListener() {
                        @Override
                        public void onCenterClickListener() {

                        }

                        @Override
                        public void onOkClickListener() {
                            // job type 901: shop app forced to close
                            if (901 == getAppCore(BackgroundService.this).getAppDoc().mSystemMessage.job_type) {
                                // 앱의 세션을 종료하끼 위해 sync 서버 연결을 끊는다.
                                if (getAppCore(BackgroundService.this) != null && getAppCore(BackgroundService.this).getReleaseSyncServer() != null) {
                                    getAppCore(BackgroundService.this).getSyncServer().disconnectServer();
                                }
                                getAppCore(BackgroundService.this).getAppDoc().mSystemMessage = null;
                                // 앱 종료
                                getAppCore(BackgroundService.this).getAppCurrentActivity().exitApp();
                            } else if ((ObjSystemMessage.OPTION_FLAG.SHUTDOWN.getValue() & getAppCore(BackgroundService.this).getAppDoc().mSystemMessage.option_flag) > 0) {
                                getAppCore(BackgroundService.this).getAppDoc().mSystemMessage = null;
                                getAppCore(BackgroundService.this).getAppCurrentActivity().exitApp();
                            } else if ((ObjSystemMessage.OPTION_FLAG.RESTART.getValue() & getAppCore(BackgroundService.this).getAppDoc().mSystemMessage.option_flag) > 0) {
                                getAppCore(BackgroundService.this).getAppDoc().mSystemMessage = null;
                                getAppCore(BackgroundService.this).getAppDoc().mLoginInfoHttp = null;
                                if (getAppCore(BackgroundService.this) != null && getAppCore(BackgroundService.this).getReleaseSyncServer() != null) {
                                    getAppCore(BackgroundService.this).getSyncServer().disconnectServer();
                                }
                                AppCore.releaseInstance();
                                // getAppCore still returns the cached appCore field after
                                // releaseInstance, so this call reaches the activity held by the
                                // old core.
                                getAppCore(BackgroundService.this).getAppCurrentActivity().checkAppErrorExit();
                            } else {
                                getAppCore(BackgroundService.this).getAppDoc().mSystemMessage = null;
                            }
                        }

                        @Override
                        public void onCancelClickListener() {

                        }
                    });
        }
    }
}
