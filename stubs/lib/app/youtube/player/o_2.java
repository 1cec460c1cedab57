package app.youtube.player;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Stand-in for the YouTube Android Player API's internal holder (shrunk name) of a player's state
 * change listener.
 */
public class o_2 extends ListenerHolder<YouTubePlayer.PlayerStateChangeListener> {
    public o_2(p_2 player, YouTubePlayer.PlayerStateChangeListener listener) {
        super(player, listener);
    }
}
