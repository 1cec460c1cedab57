/*
 * Once the media player has prepared the audio, this listener starts playback and gives the audio
 * screen the track's duration in milliseconds. That duration becomes the seek bar's maximum and
 * the progress timer's length, and then the loading layout is hidden.
 */
package app.audio;

import android.media.MediaPlayer;
import android.view.View;

import com.alsavia.myinstitutor.Home.Audio.AudioPlayer;

public class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer audioPlayer;

    public AudioPreparedListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        int duration = audioPlayer.mediaPlayer.getDuration();
        audioPlayer.seekBar.setMax(duration);
        // A null view is passed here, so onClickPlay must not rely on its argument when it is
        // called from this path.
        audioPlayer.onClickPlay(null);
        audioPlayer.startProgressTimer(audioPlayer.mediaPlayer.getDuration());
        audioPlayer.progressLayout.setVisibility(View.GONE);
    }
}
