/*
 * Drives the seek bar while a YouTube video plays. On each tick it checks the screen's player and,
 * only if it is playing, sets the seek bar to the current time in milliseconds and calls
 * updateDuration on the screen.
 */
package app.home.list2;

import android.os.CountDownTimer;
import android.os.RemoteException;

import com.alsavia.myinstitutor.Home.Videos.Videos2;

import com.google.android.youtube.player.YouTubePlayer;
import app.youtube.player.l_2;
import app.youtube.player.p_2;

public class VideoProgressTimer extends CountDownTimer {
    public final Videos2 videos;

    public VideoProgressTimer(Videos2 videos, long duration, long interval) {
        super(duration, interval);
        this.videos = videos;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The tick is skipped until the screen has a player, and also while playback is not
        // running.
        YouTubePlayer player = videos.player;
        if (player != null) {
            p_2 player2 = (p_2) player;
            boolean isPlaying;
            try {
                isPlaying = player2.b.c();
            } catch (RemoteException e) {
                // A RemoteException from the playing query is rethrown unchecked, which ends this
                // tick.
                throw new l_2(e);
            }
            if (!isPlaying) {
                return;
            }
            Videos2 video = videos;
            video.seekBar.setProgress(((p_2) video.player).getCurrentTimeMillis());
            videos.updateDuration();
        }
    }

    /**
     * Nothing runs when the countdown ends.
     */
    @Override
    public void onFinish() {

    }
}
