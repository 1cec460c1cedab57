package app.fcm;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the app's push messages and hands each on as the local "task" broadcast that open
 * screens listen for ("type": 1 exam list changed, 4 new notification, 9 another session's
 * "token"). A notification (type 4) also counts as unread in prefs "notif".
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        int type;
        // A missing or non-numeric type drops the message; Integer.parseInt also throws
        // NumberFormatException on null.
        try {
            type = Integer.parseInt(data.get("type"));
        } catch (NumberFormatException e) {
            return;
        }
        if (type == 4) {
            // The unread count only grows here; apply() writes it in the background.
            SharedPreferences preferences = getSharedPreferences("notif", MODE_PRIVATE);
            preferences.edit().putInt("count", preferences.getInt("count", 0) + 1).apply();
        }
        Intent intent = new Intent("task");
        intent.putExtra("type", type);
        // token is sent for every type and is null when absent; it matters for type 9.
        intent.putExtra("token", data.get("token"));
        // This is a local broadcast, so only receivers registered in this process get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
