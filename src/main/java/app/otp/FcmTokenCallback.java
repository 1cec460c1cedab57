package app.otp;

import com.alsavia.myinstitutor.Otp.Otp;

import app.ApiClient;
import app.api.ApiService;
import app.fcm.FcmUpdateCallback;
import app.fcm.FcmUpdateTarget;

import d.g.a.c.k.d_2;
import d.g.a.c.k.i_2;

/**
 * Sends the device messaging token to the server once it is fetched; the Otp argument is not kept.
 */
public class FcmTokenCallback implements d_2<String> {
    public final int userId;
    public FcmTokenCallback(Otp otp,int userId) {
        this.userId = userId;
    }
    @Override
    public void onComplete(i_2<String> task) {
        // Gives up quietly if the task failed or produced no token.
        if (!task.o() || task.k() == null) {
            return;
        }
        String token = task.k();
        // Ids of zero or less are not sent.
        if (userId > 0) {
            FcmUpdateTarget target = new FcmUpdateTarget();
            ApiClient.getClient()
                    .b(ApiService.class)
                    .updateFcmToken("YOUR_API_KEY", userId, token)
                    .q(new FcmUpdateCallback(target));
        }
    }
}
