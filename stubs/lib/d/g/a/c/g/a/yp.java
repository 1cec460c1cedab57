package d.g.a.c.g.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): marks the start finished and
 * tells the listener, with the manager's status.
 */
public class yp implements Runnable {
    public final bq manager;
    public final OnInitializationCompleteListener listener;

    public yp(bq manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (manager.b) {
            manager.d_4 = false;
            manager.e = true;
            manager.a_4.remove(listener);
        }
        listener.onInitializationComplete(manager.g);
    }
}
