/*
 * Shows a foreground notification for audio that AudioPlayer is playing while its screen is
 * paused. AudioPlayer starts it from onPause with the action "action.startforeground" and the
 * heading as audioName, and stops it in onResume and onDestroy. Tapping the notification, or its
 * pause or close action, reopens AudioPlayer with a matching action string, which onNewIntent
 * handles. Playback stays in the activity's MediaPlayer, and the service keeps no state of its
 * own.
 */
package com.alsavia.myinstitutor.Home.Audio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.alsavia.myinstitutor.R;

public class AudioService extends Service {

    public AudioService() {
        Intent intent = new Intent("com.example.audio");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Nothing happens unless the intent carries audioName and this action. A null intent,
        // which START_STICKY can deliver when the system restarts the service, is skipped.
        if (intent != null && intent.hasExtra("audioName")) {
            if (intent.getAction().equals("action.startforeground")) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String CHANNEL_ID = "Audio Class";
                    // On API 26 and above the channel must exist before the notification can show;
                    // its id matches the builder's "Audio Class".
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                            "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
                    NotificationManager manager = getSystemService(NotificationManager.class);
                    if (manager != null) {
                        manager.createNotificationChannel(channel);
                    }
                }

                Intent mainAction = new Intent(AudioService.this, AudioPlayer.class);
                mainAction.setAction("action.main");
                mainAction.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        |Intent.FLAG_ACTIVITY_SINGLE_TOP
                        |Intent.FLAG_ACTIVITY_NEW_TASK);
                // All three PendingIntents share request code 0, but their actions differ, so they
                // stay separate instead of replacing one another.
                PendingIntent pendingMainIntent = PendingIntent.getActivity(AudioService.this, 0,
                        mainAction, PendingIntent.FLAG_IMMUTABLE);

                Intent pauseAction = new Intent(AudioService.this, AudioPlayer.class);
                pauseAction.setAction("action.pause");
                PendingIntent pendingPauseIntent = PendingIntent.getActivity(AudioService.this, 0,
                        pauseAction, PendingIntent.FLAG_IMMUTABLE);

                Intent cancelAction = new Intent(AudioService.this, AudioPlayer.class);
                cancelAction.setAction("action.close");
                PendingIntent pendingCancelIntent = PendingIntent.getActivity(AudioService.this, 0,
                        cancelAction, PendingIntent.FLAG_IMMUTABLE);

                Bitmap icon = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher);

                NotificationCompat.Builder notification = new NotificationCompat.Builder(this,"Audio Class");
                notification.setContentTitle("Audio Class");
                notification.setContentText(intent.getStringExtra("audioName"));
                notification.setSmallIcon(R.mipmap.ic_launcher);
                notification.setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false));
                notification.setContentIntent(pendingMainIntent);
                notification.setOngoing(true);
                notification.addAction(R.drawable.ic_pause_white_24dp, "PAUSE",
                        pendingPauseIntent);

                notification.addAction(R.drawable.ic_action_navigation_close, "CLOSE",
                        pendingCancelIntent);
                // Posts the notification under id 101 and moves the service to the foreground.
                startForeground(101, notification.build());
            }
        }
        return START_STICKY;
    }
}
