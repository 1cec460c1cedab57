/*
 * Holds the listener interface through which the status callbacks report an audio/video status
 * result or an error.
 */
package app.home.list2;

public class AudioVideoCallbacks {
    public interface AudioVideoCallback {
        void onStatusLoaded(com.alsavia.myinstitutor.Model.AudioVideoStatusModel response);

        void onError(String message, boolean isMaintenance);
    }
}
