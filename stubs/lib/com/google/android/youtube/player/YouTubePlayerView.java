package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.youtube.player.p_2;
import d.g.a.d.a;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayerView (the API is not served by any
 * registry): an empty frame. Field o is its initialiser (b = initialize(developerKey, listener)):
 * it hands the listener a stand-in player (app.youtube.player.p_2) on the main thread, or reports
 * a failure when the key is empty.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public p_2 player;
    public final Initializer o = new Initializer();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public class Initializer {
        public void b(YouTubePlayerView view, String developerKey, YouTubePlayer.OnInitializedListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    a.b(developerKey, "Developer key cannot be null or empty");
                } catch (IllegalArgumentException e) {
                    listener.onInitializationFailure(view, YouTubeInitializationResult.INVALID_APPLICATION_SIGNATURE);
                    return;
                }
                if (player == null) player = new p_2();
                listener.onInitializationSuccess(view, player, false);
            });
        }
    }
}
