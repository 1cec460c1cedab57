package app.youtube.player;

import android.os.RemoteException;

/**
 * Stand-in for the YouTube Android Player API's internal wrapper (shrunk name) of a failed call to
 * the YouTube service.
 */
public class l_2 extends IllegalStateException {
    public l_2(RemoteException cause) {
        super(cause);
    }
}
