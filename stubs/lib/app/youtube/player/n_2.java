package app.youtube.player;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Stand-in for the YouTube Android Player API's internal holder (shrunk name) of a player's
 * playback event listener.
 */
public class n_2 extends ListenerHolder<YouTubePlayer.PlaybackEventListener> {
    public n_2(p_2 player, YouTubePlayer.PlaybackEventListener listener) {
        super(player, listener);
    }
}
