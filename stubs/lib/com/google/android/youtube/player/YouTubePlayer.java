package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayer interface and its nested types. The
 * player itself is app.youtube.player.p_2.
 */
public interface YouTubePlayer {

    /** Told whether a player could be started. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Told of the player's state changes (the code passes an empty one). */
    interface PlayerStateChangeListener {
    }

    /** Told of playback events (the code passes an empty one). */
    interface PlaybackEventListener {
    }

    /** What hands out players (the player view). */
    interface Provider {
    }

    /** How the player shows its controls. */
    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }
}
