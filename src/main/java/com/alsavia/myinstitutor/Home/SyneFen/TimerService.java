/*
 * A started service that goes foreground on its first start with a "duration" extra, so its
 * countdown keeps running. Its notification reopens the activity class passed as "className".
 * Repeat starts are ignored while a timer exists, and onDestroy cancels the timer. Receivers match
 * broadcasts by the countdown action and read "countdown" and "duration" in milliseconds.
 */
package com.alsavia.myinstitutor.Home.SyneFen;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alsavia.myinstitutor.R;

/**
 * Counts down an exam's length in the foreground and broadcasts the time left once a second;
 * onFinish also sets SyneFenPage.pendingSubmit so the exam page can submit.
 */
public class TimerService extends Service {
    /**
     * One intent is reused for every broadcast, and each tick overwrites its extras. Receivers
     * must filter on this action string.
     */
    public Intent broadcastIntent = new Intent("com.alsavia.myinstituter.countdown_br");
    public long totalDuration;
    /**
     * Null means no countdown has started yet. onStartCommand uses this as its guard so repeated
     * starts do not create a second timer.
     */
    public CountDownTimer timer = null;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works through startService-style calls.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (timer !=null){
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart delivers a null intent, so after the service is killed no timer
        // is recreated from that restart.
        if (timer ==null && intent !=null) {
            if (intent.hasExtra("duration")) {
                Class<?> targetClass = (Class<?>) intent.getSerializableExtra("className");
                Intent resultIntent = new Intent(this, targetClass);
                resultIntent.setAction("action.main");
                // NEW_TASK is required when launching from a non-activity context. CLEAR_TOP with
                // SINGLE_TOP reuses an existing instance at the top of the task instead of
                // stacking a new one.
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                /*Pending intent to handle launch of Activity in intent*/
                PendingIntent pendingIntent = PendingIntent.getActivity(this,0, resultIntent,PendingIntent.FLAG_IMMUTABLE);
                PendingIntent.getActivity(this,0, resultIntent,PendingIntent.FLAG_IMMUTABLE);
                String CHANNEL_ID = "ForegroundServiceChannel";
                // Notification channels exist only from API 26; on older versions the builder's
                // channel id is ignored.
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                    NotificationChannel serviceChannel = new NotificationChannel(
                            CHANNEL_ID,
                            "Foreground Service Channel",
                            NotificationManager.IMPORTANCE_DEFAULT
                    );
                    NotificationManager manager = getSystemService(NotificationManager.class);
                    if (manager != null) {
                        manager.createNotificationChannel(serviceChannel);
                    }
                }
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle("Ongoing Exam")
                        .setContentText("Continue")
                        .setSmallIcon(R.drawable.applogo_36)
                        .setContentIntent(pendingIntent);

                Notification notification = notificationBuilder.build();
                // Foreground status with notification id 1 makes the system less likely to kill
                // the service during the countdown.
                startForeground(1, notification);
                // The duration is in milliseconds and is 0 when the extra is absent.
                totalDuration = intent.getLongExtra("duration", 0);


                // For a duration of 60000, onTick fires about once per 1000 ms with
                // millisUntilFinished falling from about 60000, and onFinish fires after the final
                // interval.
                timer = new CountDownTimer(totalDuration, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        broadcastIntent.putExtra("countdown", millisUntilFinished);
                        broadcastIntent.putExtra("duration", totalDuration);
                        sendBroadcast(broadcastIntent);
                    }

                    @Override
                    public void onFinish() {
                        broadcastIntent.putExtra("countdown", 0);
                        broadcastIntent.putExtra("duration", totalDuration);
                        // The static flag is set before the broadcast goes out, so a receiver
                        // reacting to the final broadcast already sees it set.
                        SyneFenPage.pendingSubmit = true;
                        sendBroadcast(broadcastIntent);
                    }
                }.start();
            }
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }
}
