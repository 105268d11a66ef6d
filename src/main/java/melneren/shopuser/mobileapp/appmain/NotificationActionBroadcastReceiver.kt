/*
 * Handles notification action broadcasts and forwards them to the running service. Each action
 * string is built from the package name. One action hides the session timeout notification; the
 * other resets the session timer.
 */
package melneren.shopuser.mobileapp.appmain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import melneren.shopuser.mobileapp.service.hideSessionTimeoutNotification
import melneren.shopuser.mobileapp.service.resetTimerApplication

class NotificationActionBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null)
            return

        // If the app core or its service is not available, the broadcast is dropped without any
        // effect.
        val service = AppCore.instance?.service ?: return
        when (intent.action) {
            "${context.packageName}.ACTION_HIDE_SESSION_NOTIFICATION" -> {
                service.hideSessionTimeoutNotification()
            }
            "${context.packageName}.ACTION_EXTEND_LOGIN_SESSION" -> service.resetTimerApplication()
        }
    }
}
