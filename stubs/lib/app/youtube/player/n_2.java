package app.youtube.player;

import d.g.a.e.a.d_2;

/**
 * Stand-in for the YouTube Android Player API's internal holder (shrunk name) of a player's
 * playback event listener.
 */
public class n_2 extends ListenerHolder<d_2.d_3> {
    public n_2(p_2 player, d_2.d_3 listener) {
        super(player, listener);
    }
}
