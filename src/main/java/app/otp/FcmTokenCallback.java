/*
 * Receives the result of a messaging token request and, when it holds a token and the user id is
 * positive, sends the token for that user to the server; a failed task or null token ends without
 * action.
 */
package app.otp;

import com.alsavia.myinstitutor.Otp.Otp;

import app.ApiClient;
import app.api.ApiService;
import app.fcm.FcmUpdateCallback;
import app.fcm.FcmUpdateTarget;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class FcmTokenCallback implements OnCompleteListener<String> {
    public final int userId;
    public FcmTokenCallback(Otp otp,int userId) {
        this.userId = userId;
    }
    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        String token = task.getResult();
        // Ids of 0 or below skip the upload.
        if (userId > 0) {
            FcmUpdateTarget target = new FcmUpdateTarget();
            ApiClient.getClient()
                    .create(ApiService.class)
                    .updateFcmToken("YOUR_API_KEY", userId, token)
                    .enqueue(new FcmUpdateCallback(target));
        }
    }
}
