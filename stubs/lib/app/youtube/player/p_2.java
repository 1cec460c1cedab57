package app.youtube.player;

import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.youtube.player.YouTubePlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the YouTube Android Player API's player (shrunk name). Nothing is played: it keeps
 * the player's state (the video cued, playing or paused, the position, the length, the style) and
 * moves the position on with the clock while playing. The YouTube service that would tell a
 * video's length is not here: lengths are registered in {@link #lengths} (0 when unknown).
 * Field b is the service binder: t = play, W = pause, c = isPlaying, m2 = loadVideo, z3 =
 * seekToMillis, I0 = seekRelativeMillis, Q0 = setPlayerStyle, O0 / x3 = set listeners.
 */
public class p_2 implements YouTubePlayer {
    public static final Map<String, Integer> lengths = new HashMap<>();

    public String videoId;
    public String style = YouTubePlayer.PlayerStyle.DEFAULT.name();
    public boolean playing, released;
    public int position, duration;
    public long playingSince;
    public n_2 playbackListener;
    public o_2 stateListener;
    public final Binder b = new Binder();

    public int getDurationMillis() {
        return duration;
    }

    public int getCurrentTimeMillis() {
        if (!playing) return position;
        return (int) Math.min(duration, position + SystemClock.uptimeMillis() - playingSince);
    }

    /** release. */
    public void a(boolean finishing) {
        pause();
        released = true;
    }

    void pause() {
        if (playing) {
            position = getCurrentTimeMillis();
            playing = false;
        }
    }

    void seekTo(int ms) {
        position = Math.max(0, Math.min(duration, ms));
        playingSince = SystemClock.uptimeMillis();
    }

    public class Binder {
        private void check() {
            if (released) throw new IllegalStateException("This YouTubePlayer has been released");
        }

        public void t() throws RemoteException {
            check();
            if (videoId != null && !playing) {
                playingSince = SystemClock.uptimeMillis();
                playing = true;
            }
        }

        public void W() throws RemoteException {
            pause();
        }

        public boolean c() throws RemoteException {
            return playing && getCurrentTimeMillis() < duration;
        }

        public void m2(String id, int startMillis) throws RemoteException {
            check();
            videoId = id;
            Integer length = lengths.get(id);
            // Ids missing from lengths get length 0, so the position stays 0 and c() reports not
            // playing; the real player learns the length from the service.
            duration = length == null ? 0 : length;
            seekTo(startMillis);
            t();
        }

        public void z3(int millis) throws RemoteException {
            check();
            seekTo(millis);
        }

        public void I0(int millis) throws RemoteException {
            check();
            seekTo(getCurrentTimeMillis() + millis);
        }

        public void Q0(String playerStyle) throws RemoteException {
            style = YouTubePlayer.PlayerStyle.valueOf(playerStyle).name();
        }

        public void O0(n_2 listener) throws RemoteException {
            playbackListener = listener;
        }

        public void x3(o_2 listener) throws RemoteException {
            stateListener = listener;
        }
    }
}
