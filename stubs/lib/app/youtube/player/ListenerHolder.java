package app.youtube.player;

/**
 * Part of the YouTube Android Player API stand-in: what the internal listener holders n_2 and o_2
 * keep (the player and one listener).
 */
public class ListenerHolder<L> {
    public final p_2 player;
    public final L listener;

    ListenerHolder(p_2 player, L listener) {
        this.player = player;
        this.listener = listener;
    }
}
