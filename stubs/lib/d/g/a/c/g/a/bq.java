package d.g.a.c.g.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import d.g.a.c.e.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK's settings manager (the SDK is not served by any
 * registry). There is no ads service here: starting it only records the context, and the caller
 * completes its listeners itself.
 */
public class bq {
    private static bq instance;

    /** Lock held while the SDK is started. */
    public final Object b = new Object();
    /** Listeners waiting for the start to finish. */
    public final List<OnInitializationCompleteListener> a_4 = new ArrayList<>();
    /** Started, not finished yet. */
    public boolean d_4;
    /** Finished. */
    public boolean e;
    /** The SDK's remote side. */
    public final Remote c = new Remote();
    /** Request configuration; never null. */
    public final Object f = new Object();
    /** Status reported to listeners. */
    public InitializationStatus g;

    public static synchronized bq a() {
        if (instance == null) {
            instance = new bq();
        }
        return instance;
    }

    /** Status of a finished start. */
    public InitializationStatus c() {
        return g;
    }

    /** Hands the SDK its context; there is nothing to set up with it here. */
    public void d(Context context) {
    }

    /** Version of the SDK. */
    public String b() {
        return "stand-in";
    }

    /** The remote side of the SDK: there is none here, so every call is accepted and ignored. */
    public static class Remote {
        public void z2(aq listener) throws RemoteException {
        }

        public void i2(r10 factory) throws RemoteException {
        }

        public void b() throws RemoteException {
        }

        public void e2(String appId, b_2<?> wrapper) throws RemoteException {
        }
    }
}
