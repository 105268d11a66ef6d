package melneren.shopuser.mobileapp.model;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjRecvMsg;
import melneren.shopuser.mobileapp.ui.IntroActivity;
import melneren.shopuser.mobileapp.ui.ReceiveNotifyMessageActivity;

public class ModelNotification
{
    /* 어플리케이션 context */
    public Context context;

    /* 알림 아이디 */
    public int notificationId;

    /* 알림 채널 아이디 */
    public String channelId;

    /* 알림 채널명 */
    public String channelName;

    /* 알림 제목 */
    public String contentTitle = "";

    /* 알림 내용 */
    public String contentText = "";

    /* 알림 선택 후 취소 여부 */
    public boolean autoCancel = false;

    /* 알림 기본 알림 설정 여부 */
    public int defaults = 0;

    /* 알림 중요도 */
    public int importance = 0;

    /* Notification.Builder 유지 여부 */
    public boolean keepBuilder = false;

    /* Notification message */
    public ObjRecvMsg message = null;

    /* 알림 삭제 가능 혹은 불가능 */
    public boolean ongoing = false;

    /**
     * constructor
     * @param context   :   context
     * @param id        :   notification id
     * @param channelId :   notification channel id
     * @param channelName   :   notification channel name
     * @param contentTitle  :   notification title
     * @param contentText   :   notification content text
     * @param autoCancel    :   알림 터치 시 자동 삭제 여부
     * @param defaults      :   기본 알림 설정 여부, 값이 있는 경우 기본 알림 설정을 따름
     * @param importance    :   알림 중요도 값이 작을 수록 중요도가 낮으므로 notify 시 알림이 뜨지 않거나 소리가 발생하지 않을수 있음
     * @param keepBuilder   :   notification builder 유지 여부
     * @param ongoing       :   알림 삭제 가능 혹은 불가능
     */
    public ModelNotification(Context context, int id,
                             String channelId, String channelName,
                             String contentTitle, String contentText,
                             boolean autoCancel, int defaults, int importance, boolean keepBuilder, boolean ongoing)
    {
        this.context = context;
        this.notificationId = id;
        this.channelId = channelId;
        this.channelName = channelName;
        this.contentTitle = contentTitle;
        this.contentText = contentText;
        this.autoCancel = autoCancel;
        this.defaults = defaults;
        this.importance = importance;
        this.keepBuilder = keepBuilder;
        this.message = null;
        this.ongoing = ongoing;
    }

    /**
     * constructor 
     * @param context       :   Context
     * @param id            :   notification id      
     * @param channelId     :   channel id
     * @param channelName   :   channel name
     * @param message       :   notification message
     */
    public ModelNotification(Context context, int id,
                             String channelId, String channelName,
                             ObjRecvMsg message)
    {
        this.context = context;
        this.notificationId = id;
        this.channelId = channelId;
        this.channelName = channelName;
        this.message = message;

        if(null != message)
        {
            this.contentTitle = message.reg_prsn;
            this.contentText = message.body;
        }

        this.autoCancel = true;
        this.defaults = 0;
        this.importance = NotificationManager.IMPORTANCE_HIGH;
        this.keepBuilder = false;
    }

    /**
     * message notification 생성
     */
    public void createMessageNotification()
    {
        // notification manager를 system 서비스로 부터 받는다.
        NotificationManager notifyMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != notifyMgr)
        {
            //Oreo 버전부터는 알림 소리를 NotificationChannel에 설정해야한다.
            //channel id에서 설정한 알림소리는 변경할 수 없으므로 channel id에 sound uri를 붙여 구분한다.
            Uri soundUri = Uri.parse("android.resource://infradriverapp.melneren.shopuser.mobileapp/"+R.raw.dingdong);
            channelId += soundUri == null ? "" : soundUri.toString();

            // android oreo 이상에서는 NotificationChannel이 정의 되어 있어야 한다.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);

                if (null != soundUri)
                {
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build();

                    channel.setSound(soundUri, attributes);
                    channel.setShowBadge(true);
                }

                notifyMgr.createNotificationChannel(channel);
            }

            // Notification.Builder를 생성한다.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

            Intent notifyIntent = new Intent(context, ReceiveNotifyMessageActivity.class);
            // set message variables to delivery
            notifyIntent.putExtra(context.getString(R.string.key_msg_id),message.nid);
            notifyIntent.putExtra(context.getString(R.string.key_target_id),message.target_user_id);
            notifyIntent.putExtra(context.getString(R.string.key_user_id),message.user_id);
            notifyIntent.putExtra(context.getString(R.string.key_msg_head),message.head);
            notifyIntent.putExtra(context.getString(R.string.key_msg_body),message.body);
            notifyIntent.putExtra(context.getString(R.string.key_msg_reg_persn),message.reg_prsn);
            notifyIntent.putExtra(context.getString(R.string.key_msg_reg_date),message.reg_date);
            notifyIntent.putExtra(context.getString(R.string.key_type_cd),message.msg_type_cd);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId,
                    notifyIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // 알림 설정
            builder.setContentTitle(contentTitle)                   // 알림 제목
                    .setContentText(contentText)                    // 알림 내용
                    .setAutoCancel(autoCancel)                      // 알림 터치 했을 때, 알림 리스트에서 삭제 여부
                    .setOngoing(ongoing)                            // 알림 삭제 가능 혹은 불가능
                    .setSmallIcon(R.drawable.ic_launcher_msg)       // 알림 상단 알람 아이콘
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher))
                    .setBadgeIconType(Notification.BADGE_ICON_NONE) //Prevents the DOTS icon (Android 8.0 or Above)
                    .setContentIntent(pendingIntent)
                    .setShowWhen(false);                            // 하단 시간이 보이거나 혹은 보이지 않게 설정 default is true.

            // silent 설정 유무를 판단하고 적용
            if (null != soundUri)
            {
                builder.setDefaults(Notification.DEFAULT_ALL & ~Notification.DEFAULT_SOUND)       // 기본 알림 설정
                        .setSound(soundUri);
            }

            // 알림 띄우기
            notifyMgr.notify(notificationId, builder.build());
        }
    }
    
    /**
     * 알림을 생성한다.
     * @return  :   NotificationCompat.Builder
     */
    public NotificationCompat.Builder createNotification()
    {
        // getSystemService를 통해 notification manager를 얻는다.
        NotificationManager notifyMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(null != notifyMgr)
        {
            // android oreo 이상에서는 NotificationChannel이 정의 되어 있어야 한다.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);

                // 기본 알림 설정이 없으면 badge를 표시하지 않는다.
                if(defaults <= 0)
                {
                    channel.setShowBadge(false);
                }

                notifyMgr.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

            // 알림 클리 시 수행할 activity 설정
            Intent notifyIntent = new Intent(context, BackgroundRunningActivity.class);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // 알림 클릭 시 이동할 activity 작업 설정
            long time = System.currentTimeMillis();

            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId,
                    notifyIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // 알림 설정
            builder.setContentTitle(contentTitle)                   // 알림 제목
                        .setContentText(contentText)                    // 알림 내용
                        .setAutoCancel(autoCancel)                      // 알림 터치 했을 때, 알림 리스트에서 삭제 여부
                        .setOngoing(ongoing)                            // 알림 삭제 가능 혹은 불가능
                        .setSmallIcon(R.drawable.ic_launcher_msg)       // 알림 상단 알람 아이콘
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher))
                        .setBadgeIconType(Notification.BADGE_ICON_NONE) //Prevents the DOTS icon (Android 8.0 or Above)
                        .setContentIntent(pendingIntent);

            // silent 설정 유무를 판단하고 적용
            if(0 < defaults)
            {
                builder.setDefaults(Notification.DEFAULT_ALL);      // 기본 알림 설정
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));    // 기본 알림음 설정
            }
            
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && keepBuilder)
            {
               // keepBuilder가 설정된 경우 notify 하지 않고 notification builder를 반환한다.
               
               return builder;
            }
            else
            {
                // 알림 발송
                notifyMgr.notify(notificationId, builder.build());    
            }
        }

        return null;
    }

    /**
     * 알림 선택 시 수행되는 activity.
     * app에 현재 activity가 있으면 바로 종료하고, 없으면 intro activity를 수행한 후 종료한다.
     */
    public static class BackgroundRunningActivity extends Activity
    {
        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            AppCore core = AppCore.getInstance();
            if(null != core)
            {
                Activity currentActivity = core.getAppCurrentActivity();
                if(null != currentActivity)
                {
                    // app이 실행 중이므로 수행하지 않는다.
                    finish();

                    return;
                }
            }

            // app이 실행 중이 아니므로 intro activity를 수행한다.
            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);

            finish();
        }
    }
    
}
