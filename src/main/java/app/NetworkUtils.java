package app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's one network check. Screens were written against it under several names
 * (NetworkUtils and NetworkHelper in several packages); they all call this class.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when the device has an active, connected network. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, so a missing manager counts as offline instead of
        // throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // With no active network the info is null; null and a network that is not yet connected
        // both give false.
        return info != null && info.isConnected();
    }

    /** Same as {@link #isConnected(Context)}. */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }
}
