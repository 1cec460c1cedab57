/*
 * Reads the deep link from a Firebase pending dynamic link and saves one of its query parameters
 * in app preferences. An institute parameter is saved as referralCode in user_and_institute_id;
 * only when it is missing is a topic parameter saved as qr_code in qr_details. A null result, a
 * null link or neither parameter changes nothing.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.alsavia.myinstitutor.Launcher.Splash;

public class SplashDynamicLinkListener implements OnSuccessListener<PendingDynamicLinkData> {

    public final Splash splash;

    public SplashDynamicLinkListener(Splash splash) { this.splash = splash; }

    @Override
    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
        Uri deepLink = null;
        // The pending data can be null, which leaves deepLink null and skips every write below.
        if (pendingDynamicLinkData != null) {
            deepLink = pendingDynamicLinkData.getLink();
        }

        if (deepLink != null) {
            String referralCode = deepLink.getQueryParameter("institute");

            if (referralCode != null) {
                try {
                    SharedPreferences preferences = splash.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("referralCode", referralCode);
                    // apply writes to disk in the background and reports no result.
                    editor.apply();
                } catch (NumberFormatException ignored) {
                }

            } else {
                // Reached only without an institute parameter, so a link holding both saves just
                // the referral code.
                referralCode = deepLink.getQueryParameter("topic");
                if (referralCode != null) {
                    try {
                        SharedPreferences qrPreferences = splash.getSharedPreferences("qr_details", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = qrPreferences.edit();
                        editor.putString("qr_code", referralCode);
                        editor.apply();
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
    }
}
