/*
 * Entry screen that applies the app theme, runs a one-time guarded initialization block under a
 * lock, then sends the user straight on to Login, Details or Home based on two ints stored in
 * private preferences. Both steps run in sequence inside onCreate. Dynamic-link handling is
 * registered along the way, but routing does not wait for it. The activity finishes itself right
 * after starting the next screen.
 */
package com.alsavia.myinstitutor.Launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.alsavia.myinstitutor.Details.Details;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Login.Login;
import com.alsavia.myinstitutor.R;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import d.g.a.c.d.l_2;
import d.g.a.c.g.a.aq;
import d.g.a.c.g.a.bq;
import d.g.a.c.g.a.fr;
import d.g.a.c.g.a.hb0;
import d.g.a.c.g.a.m10;
import d.g.a.c.g.a.mn;
import d.g.a.c.g.a.nr;
import d.g.a.c.g.a.r10;
import d.g.a.c.g.a.yp;
import d.g.a.c.g.a.zp;

import app.launcher.SplashDynamicLinkListener;
import app.launcher.SplashFailureListener;

import java.util.Objects;

public class Splash extends AppCompatActivity {

    /**
     * Fallback that getInt returns when a preference key is absent; a user_id equal to it means no
     * user has been stored.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the window the superclass
        // builds.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                //initialization completed
            }
        };
        // Mobile Ads SDK initialization
        bq settingManager = bq.a();
        // All three branches run while holding the lock on settingManager.b, so only one caller
        // reaches the else branch: it sets d_4 first, and later callers land in the first branch
        // and only queue their listener in a_4.
        synchronized (settingManager.b) {
            if (settingManager.d_4) {
                bq.a().a_4.add(listener);
            } else if (settingManager.e) {
                settingManager.c();
            } else {
                settingManager.d_4 = true;
                bq.a().a_4.add(listener);
                try {
                    if (m10.b == null) {
                        m10.b = new m10();
                    }
                    m10.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c.z2(new aq(settingManager));
                    settingManager.c.i2(new r10());
                    settingManager.c.b();
                    settingManager.c.e2(null, new d.g.a.c.e.b_2<>(null));
                    Objects.requireNonNull(settingManager.f);
                    Objects.requireNonNull(settingManager.f);
                    nr.a(this);
                    fr<Boolean> flag = nr.c3;
                    // The steps inside run only when the flag read through nr.c3 is false and
                    // settingManager.b() does not end in "0"; otherwise the listener just stays
                    // queued.
                    if (!mn.d.c.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        l_2.E2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new zp(settingManager);
                        hb0.b.post(new yp(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException from any call in the try block is only logged, so onCreate
                    // still goes on to openNextScreen.
                    l_2.M2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        openNextScreen();
    }


    /**
     * Both ids default to 0. A user_id of 0 goes to Login, an institute_id of -1 goes to Details
     * with the user id as extra "id", and anything else goes to Home. Example: user_id 42 with no
     * stored institute_id reads institute 0, so the user lands on Home, not Details.
     */
    public final void openNextScreen() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int user_id = sharedPreferences.getInt("user_id", DEFAULT_VALUE);
        int institute_id = sharedPreferences.getInt("institute_id", DEFAULT_VALUE);

        Intent intent;
        // The lookup on the launching intent completes asynchronously and its listeners are bound
        // to this activity, while the next screen below is chosen and started synchronously.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new SplashDynamicLinkListener(this)).addOnFailureListener(this, new SplashFailureListener(this));

        if (user_id == DEFAULT_VALUE)
            intent = new Intent(this, Login.class);

        else if (institute_id == -1) {
            intent = new Intent(this, Details.class);
            intent.putExtra("id", user_id);
        } else
            intent = new Intent(this, Home.class);

        startActivity(intent);
        // finish takes the splash off the back stack, so Back from the next screen does not return
        // here.
        finish();
    }
}
