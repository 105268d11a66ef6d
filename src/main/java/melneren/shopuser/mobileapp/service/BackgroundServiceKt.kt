/*
 * Counts down an inactivity timeout for the BackgroundService, shows an ongoing notification
 * during the last five minutes and closes the current activity when the count reaches zero. One
 * file-level MutableStateFlow of remaining seconds links the three coroutines started by
 * startSessionTimeoutTimer: one lowers it each second, one redraws the notification from it and
 * one waits for zero. The reset functions reload the flow from sessionTimeoutApplication or
 * sessionTimeoutCrm and clear the hidden flag. The hide function suppresses the notification until
 * the next reset.
 */
@file:JvmName("BackgroundServiceKt")

package melneren.shopuser.mobileapp.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import melneren.shopuser.mobileapp.R
import melneren.shopuser.mobileapp.appmain.AppCore
import melneren.shopuser.mobileapp.appmain.NotificationActionBroadcastReceiver
import melneren.shopuser.mobileapp.ui.MainActivity

private val CHANNEL_ID = "melnerenSessionTimeoutNotificationChannel"
private val CHANNEL_NAME = "자동로그아웃"
/**
 * The same ID is used to post and to cancel, so each new post replaces the previous notification
 * instead of stacking.
 */
private val NOTIFICATION_ID = 145455120
/**
 * Set by hideSessionTimeoutNotification and cleared by either reset; the notification collector
 * skips every value while it is true.
 */
private var notificationHidden = false
/**
 * Starts at -1, so the countdown loop does nothing until a reset stores a positive timeout.
 */
private val remainingSeconds = MutableStateFlow<Int>(-1)
fun BackgroundService.setApplicationTimeout(timeoutSec: Int){
    sessionTimeoutApplication = timeoutSec
}

fun BackgroundService.setCrmTimeout(timeoutSec: Int){
    sessionTimeoutCrm = timeoutSec
}

fun BackgroundService.startSessionTimeoutTimer(applicationTimeout: Int, crmTimeout: Int){
    // Returns without doing anything when sessionTimeoutApplication is already positive.
    if(sessionTimeoutApplication > 0) return
    val notificationManager = NotificationManagerCompat.from(this)
    val channel = NotificationChannelCompat.Builder(
        CHANNEL_ID,
        NotificationManagerCompat.IMPORTANCE_HIGH
    ).setName(CHANNEL_NAME).setShowBadge(true).build()
    // 채널을 초기 세팅한다.
    notificationManager.createNotificationChannel(channel)
    // Both timeouts are stored before resetTimerApplication runs, because it seeds the flow from
    // sessionTimeoutApplication; otherwise the flow would stay at -1 and the loop below would exit
    // at once.
    sessionTimeoutApplication = applicationTimeout
    sessionTimeoutCrm = crmTimeout
    resetTimerApplication()
    // 1초 간격으로 타이머를 처리하는 스레드 ...
    this.lifecycleScope.launch(Dispatchers.Default) {
        while (remainingSeconds.value > 0) {
            // update does an atomic read-modify-write, so a reset written by another thread
            // between ticks is decremented rather than overwritten.
            remainingSeconds.update { it - 1 }
            yield()
            // Gives roughly one tick per second; the loop ends once the value reaches 0, or if a
            // reset stored a value of 0 or less.
            delay(1000)
        }
    }
    // 5분 이하인 경우 1초마다 다시 노티를 발생.
    this.lifecycleScope.launch(Dispatchers.Main) {
        val notificationManager = NotificationManagerCompat.from(this@startSessionTimeoutTimer)
        //push를 클릭 하면 발생
        val intentN = Intent(this@startSessionTimeoutTimer, MainActivity::class.java)
        // Brings an existing MainActivity at the top of the task forward instead of stacking a new
        // copy.
        intentN.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntentN = PendingIntent.getActivity(
            this@startSessionTimeoutTimer,
            0,
            intentN,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val intentBroadcast =
            Intent(this@startSessionTimeoutTimer, NotificationActionBroadcastReceiver::class.java).apply{
                action = "${this@startSessionTimeoutTimer.packageName}.ACTION_HIDE_SESSION_NOTIFICATION"
            }
        val pendingIntentBroadcast = PendingIntent.getBroadcast(this@startSessionTimeoutTimer, 0,
            intentBroadcast, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)

        // 로그인 연장 버튼
        val intentBroadcastExtendLogin = Intent(this@startSessionTimeoutTimer,
            NotificationActionBroadcastReceiver::class.java).apply{
            action = "${this@startSessionTimeoutTimer.packageName}.ACTION_EXTEND_LOGIN_SESSION"
        }
        val pendingIntentBroadcastExtendLogin = PendingIntent.getBroadcast(
            this@startSessionTimeoutTimer,9, intentBroadcastExtendLogin,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)

        // 남은 시간을 노티로 표시하는 역할
        remainingSeconds.filter { remainingSec -> remainingSec in 1..300 && !notificationHidden }
            .flowOn(Dispatchers.Default).collect { remainingSec ->
            val builder = NotificationCompat.Builder(this@startSessionTimeoutTimer, CHANNEL_ID)
            builder.setSmallIcon(R.drawable.ic_launcher_msg)
            builder.setContentTitle("자동 종료 알림")
            // For example, 185 seconds becomes 185 / 60 = 3 minutes and 185 % 60 = 5 seconds.
            builder.setContentText("남은시간 : ${remainingSec / 60}분 ${remainingSec % 60}초")
            builder.setStyle(
                NotificationCompat
                    .BigTextStyle()
                    .bigText("남은시간 : ${remainingSec / 60}분 ${remainingSec % 60}" +
                            "초\n안전한 서비스 사용을 위해 일정 시간 사용 이력이 없을 경우 자동으로 종료됩니다.\n" +
                            "로그아웃을 원치 않으시는 경우 로그인 연장 버튼을 눌러주세요.")
            )
            builder.setContentIntent(pendingIntentN)
            builder.setAutoCancel(false)
            builder.setShowWhen(true)
            // Ongoing keeps the user from swiping it away, so the hide action is the way to
            // dismiss it.
            builder.setOngoing(true)
            builder.addAction(0, "로그인 연장", pendingIntentBroadcastExtendLogin)
            builder.addAction(0, "알림 숨기기", pendingIntentBroadcast)
            val notification = builder.build()
            // Without this flag, the per-second update under the same ID would sound or vibrate on
            // every tick on this high-importance channel.
            notification.flags = notification.flags or Notification.FLAG_ONLY_ALERT_ONCE
            notificationManager.notify(null, NOTIFICATION_ID, notification)
        }
    }
    // 타이머가 종료 되면 ...
    this.lifecycleScope.launch(Dispatchers.Main){
        // take(1) ends this collector after the first 0, so the exit runs once for each call to
        // startSessionTimeoutTimer.
        remainingSeconds.filter{ remainingSec -> remainingSec == 0 }.take(1).flowOn(Dispatchers.Default).collect {
            cancelSessionNotification()
            // If there is no AppCore or current activity, the notification is still cancelled, but
            // nothing is closed.
            val appCore = AppCore.getInstance() ?: return@collect
            val curActivity = appCore.appCurrentActivity ?: return@collect
            appCore.messageTitle = "자동 종료 안내"
            appCore.messageBody = "안전한 서비스 이용을 위해 일정 시간 가맹점APP 사용 내역이 없어 자동으로 종료되었습니다."
            curActivity.exitApp()
        }
    }
}
/**
 * Restarts the count from the application timeout and removes any visible notification; the
 * notification comes back once the count falls to 300 or below.
 */
fun BackgroundService.resetTimerApplication(){
    remainingSeconds.value = sessionTimeoutApplication
    notificationHidden = false
    cancelSessionNotification()
}
/**
 * Same as resetTimerApplication, but seeds the count from the CRM timeout.
 */
fun BackgroundService.resetTimerCrm(){
    remainingSeconds.value = sessionTimeoutCrm
    notificationHidden = false
    cancelSessionNotification()
}

fun BackgroundService.hideSessionTimeoutNotification(){
    notificationHidden = true
    cancelSessionNotification()
}

/**
 * Cancels by ID only, which matches the null tag used when posting.
 */
private fun BackgroundService.cancelSessionNotification(){
    val notificationManager = NotificationManagerCompat.from(this@cancelSessionNotification)
    notificationManager.cancel(NOTIFICATION_ID)
}
