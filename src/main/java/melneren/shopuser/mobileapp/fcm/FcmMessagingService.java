package melneren.shopuser.mobileapp.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.model.ModelNotification;

public class FcmMessagingService extends FirebaseMessagingService {
    public String title = "", body = "";
    public int optionFlag = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FcmMessagingService", "From: " + remoteMessage.getFrom());
        // 어플 인스턴스 얻어오기
        AppCore appCore = AppCore.getInstance();

        // Only data payloads raise a notification. A notification-only payload is just logged
        // below.
        if(remoteMessage.getData().size() > 0) {
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("msg");

            try {
                // A missing or non-numeric option_flag throws NumberFormatException here and falls
                // back to 0.
                optionFlag = Integer.parseInt(remoteMessage.getData().get("option_flag"));
            } catch (NumberFormatException e) {
                optionFlag = 0;
            }

            // 옵션 플래그를 보고 결정하기
            // 옵션 플래그가 없고 어플이 화면에 떠 있으면 알림을 띄우지 않는다.
            if(optionFlag <= 0 && appCore != null && appCore.getAppCurrentActivity() != null
                    || title == null || body == null) {
                // && binds tighter than ||, so a missing title or msg always skips. A flag of 0 or
                // less skips only while AppCore reports a current activity.
                return;
            }
            // 푸시 알림 띄우기
            showNotification(title, body);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("FcmMessagingService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d("FcmMessagingService", "Refreshed token: " + token);

        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // Instance ID token to your app server.
        registerToken(token);
    }

    public final void registerToken(String tk) {

    }

    /* 노티바용 푸시 전송 함수 */
    public final void showNotification(String title, String content) {
        // 알림 ID 생성 (현재 시각 기준)
        int notifyId = (int) System.currentTimeMillis();
        // notifyId keeps only the low 32 bits of the millisecond clock, so it can be negative, but
        // it differs from one millisecond to the next.
        final String channelName = getString(R.string.notify_fcm_name);
        final String channelKey = getString(R.string.notify_fcm_key);
        // 노티피케이션 생성
        ModelNotification notification = new ModelNotification(this, notifyId, channelKey, channelName, title, content, true, 1, 4, false, false);
        // 노티바에 아이콘 생성
        notification.createNotification();
    }
}
