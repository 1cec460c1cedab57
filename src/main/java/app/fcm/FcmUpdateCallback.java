package app.fcm;

import com.alsavia.myinstitutor.Model.FcmUpdateResponse;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Callback for the FCM token update request; both outcomes are ignored, and the target passed to
 * the constructor is not kept.
 */
public class FcmUpdateCallback implements d_2<FcmUpdateResponse> {
    public FcmUpdateCallback(FcmUpdateTarget target) { }

    @Override
    public void a(b_2<FcmUpdateResponse> call, x<FcmUpdateResponse> response) {
        // Interface-mandated empty override
    }

    @Override
    public void b(b_2<FcmUpdateResponse> call, Throwable t) {
        // Interface-mandated empty override
    }
}
