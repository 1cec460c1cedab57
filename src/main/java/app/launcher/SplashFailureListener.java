package app.launcher;

import com.google.android.gms.tasks.OnFailureListener;
import com.alsavia.myinstitutor.Launcher.Splash;

/**
 * Any failure continues to the next screen, so a failed lookup never leaves the splash stuck.
 */
public class SplashFailureListener implements OnFailureListener {

    public final Splash splash;

    public SplashFailureListener(Splash splash) { this.splash = splash; }

    @Override
    public void onFailure(@androidx.annotation.NonNull Exception e) {
        splash.openNextScreen();
    }
}
