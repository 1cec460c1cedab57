package app.youtube.player;

import d.g.a.e.a.d_2;

/**
 * Stand-in for the YouTube Android Player API's internal holder (shrunk name) of a player's state
 * change listener.
 */
public class o_2 extends ListenerHolder<d_2.c_2> {
    public o_2(p_2 player, d_2.c_2 listener) {
        super(player, listener);
    }
}
