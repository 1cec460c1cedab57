package d.g.a.e.a;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayer interface (shrunk names) and its
 * nested types. The player itself is app.youtube.player.p_2.
 */
public interface d_2 {

    /** YouTubePlayer.OnInitializedListener: b = onInitializationSuccess, a = onInitializationFailure. */
    interface b_2 {
        void b(f_2 provider, d_2 player, boolean wasRestored);

        void a(f_2 provider, d.g.a.e.a.c_2 result);
    }

    /** YouTubePlayer.PlayerStateChangeListener (the code passes an empty one). */
    interface c_2 {
    }

    /** YouTubePlayer.PlaybackEventListener (the code passes an empty one). */
    interface d_3 {
    }

    /** YouTubePlayer.Provider: what hands out players (the player view). */
    interface f_2 {
    }

    /** YouTubePlayer.PlayerStyle. */
    enum e_2 {
        DEFAULT, MINIMAL, CHROMELESS
    }
}
