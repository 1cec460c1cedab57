package app.launcher;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.alsavia.myinstitutor.Launcher.Splash;

/**
 * A failed lookup is only logged: Splash has already started the next screen, whatever the link.
 */
public class SplashFailureListener implements OnFailureListener {

    public final Splash splash;

    public SplashFailureListener(Splash splash) { this.splash = splash; }

    @Override
    public void onFailure(@androidx.annotation.NonNull Exception e) {
        Log.w("Splash", "Dynamic link lookup failed", e);
    }
}
