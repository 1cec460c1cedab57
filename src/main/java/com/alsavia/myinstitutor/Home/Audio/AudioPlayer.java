/*
 * Plays one remote audio item on a screen that also shows its heading, description, upload and end
 * times, and a comment thread. onCreate reads the item from the launching Intent and the user from
 * shared preferences, then prepares a MediaPlayer asynchronously. The play, seek, broadcast and
 * notification handlers share mediaPlayer, isPlaying and progressTimer, and each restarts the
 * timer from the remaining time so the seek bar and time labels follow playback. While audio
 * plays, onPause hands a notification to AudioService and onResume stops it; that notification's
 * pause and close actions come back through onNewIntent. Comments are loaded and posted through
 * CommentRepository, which answers through the three callback methods at the end.
 */
package com.alsavia.myinstitutor.Home.Audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.myinstitutor.Login.Login;
import com.alsavia.myinstitutor.Model.Comment;
import com.alsavia.myinstitutor.R;

import app.audio.AudioPreparedListener;
import app.home.list2.CommentListAdapter;
import app.home.list2.CommentRepository;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AudioPlayer extends AppCompatActivity implements CommentRepository.CommentCallback {
    public String audioUrl, heading, thumbnail, description, endTime;
    public int audioId, audioType, instituteId,  userId;
    public TextView progressView, durationView, positionView, headingView, descriptionView;
    public SeekBar seekBar;
    /**
     * The portrait play button, the broadcast toggle and onNewIntent decide between pause and
     * start from this flag rather than by asking the player, so each of those paths sets it
     * together with the play icon.
     */
    public boolean isPlaying;
    /**
     * At most one countdown runs at a time, because startProgressTimer cancels the previous one
     * before it creates a new one.
     */
    public CountDownTimer progressTimer = null;
    public LinearLayout controlLayout;
    public boolean isDescriptionExpanded = false;

    /**
     * Unlike onClickHome, this frees the player before finishing; otherwise onDestroy releases it
     * later.
     */
    public void onClickBack(View view) {
        releaseMediaPlayer();
        finish();
    }

    public void onClickDescription(View view) {
        // Only a non-empty description toggles, and the arrow icon follows the expanded state.
        if (description != null && description.length() > 0){
            isDescriptionExpanded = !isDescriptionExpanded;
            updateDescriptionText();
            moreImageView.setImageResource(isDescriptionExpanded ? R.drawable.ic_keyboard_arrow_up_green_24dp : R.drawable.ic_keyboard_arrow_down_green_24dp);
        }
    }

    /**
     * Needs a non-null description, which onCreate ensures by replacing null with an empty string
     * before the first call. Collapsed text over 100 characters is cut to its first 99 characters
     * plus an ellipsis, so a 150-character description shows 99 characters and three dots.
     */
    public void updateDescriptionText() {
        if (isDescriptionExpanded || description.length() <= 100){
            descriptionView.setText(description);
        }
        else {
            descriptionView.setText(description.substring(0, 99)+"...");
        }
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickPlay(View view) {
        // In landscape the button only hides the controls and seek bar and starts the player; it
        // neither flips isPlaying nor starts the progress timer.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            controlLayout.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            if (mediaPlayer != null)
                mediaPlayer.start();
        }
        else {
            if (mediaPlayer != null) {
                // When the player is paused the old timer keeps counting, but its ticks skip
                // updates because the player is not playing. Resuming restarts the timer from the
                // remaining time.
                if (isPlaying) {
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    isPlaying = false;
                } else {
                    mediaPlayer.start();
                    playButton.setImageResource(R.drawable.ic_pause_white_24dp);
                    isPlaying = true;
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    // For example, a 180000 ms track at position 60000 ms starts a 120000 ms
                    // timer, which gives about 120 one-second ticks.
                    startProgressTimer(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
                }
            }
        }

    }

    /**
     * Counts down the given milliseconds, usually the time left in the track. Once a second, while
     * the player is playing, it refreshes the seek bar and the position and duration labels. When
     * the countdown ends it resets the icon and isPlaying. With repeat on it then calls
     * onClickPlay, which in portrait sees isPlaying as false and starts the player again with a
     * new timer.
     */
    public final void startProgressTimer(int duration){
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new CountDownTimer(duration, 1000) {
            public void onTick(long millisUntilFinished) {
                if ( mediaPlayer != null && mediaPlayer.isPlaying()) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    durationView.setText(formatTime(mediaPlayer.getDuration()));
                    positionView.setText(formatTime(mediaPlayer.getCurrentPosition()));
                    if (mediaPlayer.isPlaying() == false) {
                        playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                        isPlaying = false;
                        progressTimer.cancel();
                    }
                }
            }
            public void onFinish() {
                playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                isPlaying = false;
                if (isRepeat)
                    onClickPlay(null);
            }
        }.start();
    }

    /**
     * Splits milliseconds into hours, minutes within the hour and seconds within the minute; for
     * example, 3725000 ms gives 01:02:05.
     */
    public final String formatTime(int duration){
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }

    public void onClickSend(View view){
        // Empty input does nothing. The keyboard is hidden with the focused view's window token,
        // or with a fresh detached View's token when nothing has focus.
        if (commentEditText.getText().length() > 0) {
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view1 = getCurrentFocus();
            if (view1 == null) {
                view1 = new View(this);
            }
            if (mgr != null) {
                mgr.hideSoftInputFromWindow(view1.getWindowToken(), 0);
            }

            // The result comes back through onCommentAdded or onError. The send button stays
            // hidden until the text watcher sees text again.
            commentPresenter.addComment(this, audioId, userId, instituteId, commentEditText.getText().toString());
            sendButton.setVisibility(View.GONE);
        }
    }

    public RelativeLayout progressLayout;
    public MediaPlayer mediaPlayer = null;
    public ImageButton playButton;
    public ImageView repeatImageView;
    public boolean isRepeat = false;
    public EditText commentEditText;
    public ImageButton sendButton;
    public ImageView moreImageView;
    public CommentRepository commentPresenter;
    public CommentListAdapter commentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player);
        progressLayout = findViewById(R.id.progressLyt);
        // Every item detail comes from the launching Intent: missing int extras default to 0 and
        // missing strings stay null.
        audioId = getIntent().getIntExtra("id", 0);
        int subCatId = getIntent().getIntExtra("sub_id", 0);
        thumbnail = getIntent().getStringExtra("thumbnail");
        audioUrl = "https://media.example/uploads/audiofiles/"+getIntent().getStringExtra("video_url");
        heading = getIntent().getStringExtra("heading");
        description = getIntent().getStringExtra("description");
        int bmStatus = getIntent().getIntExtra("bmStatus", 0);
        endTime = getIntent().getStringExtra("end_time");
        audioType = getIntent().getIntExtra("type", 0);
        String uploadTime = getIntent().getStringExtra("upload_time");

        seekBar = findViewById(R.id.seekBar);
        seekBar.setPadding(0, 0, 0, 0);
        playButton = findViewById(R.id.playBtn);
        progressView = findViewById(R.id.progressTV);
        durationView = findViewById(R.id.durationTV);
        positionView = findViewById(R.id.duration1TV);
        controlLayout = findViewById(R.id.controlLyt);
        repeatImageView = findViewById(R.id.repeatBtn);

        // The activity owns this player until releaseMediaPlayer frees it and sets the field to
        // null.
        mediaPlayer = new MediaPlayer();
        AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setAudioAttributes(audioAttributes.build());
        try {
            mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
            // reset puts the new player in its idle state before setDataSource. prepareAsync
            // returns at once, and the prepared listener is called when the source is ready. Any
            // exception is only printed, which leaves the player unprepared.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepareAsync();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only drags by the user act here. Progress is in milliseconds, the same unit the code
            // sets from getCurrentPosition. Each change cancels the timer, seeks, shows the
            // position label (65000 shows 00:01:05) and restarts the timer from the new remaining
            // time.
            public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (mediaPlayer != null) {
                        if (progressTimer != null)
                            progressTimer.cancel();
                        seekMediaTo(progress);
                        progressView.setVisibility(View.VISIBLE);
                        seekBar.setProgress(progress);
                        String progressTimeString = String.format("%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(progress),
                                TimeUnit.MILLISECONDS.toMinutes(progress) % TimeUnit.HOURS.toMinutes(1),
                                TimeUnit.MILLISECONDS.toSeconds(progress) % TimeUnit.MINUTES.toSeconds(1));
                        progressView.setText(progressTimeString);
                        startProgressTimer(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
                    }
                }
            }
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            // The position label shows only while the thumb is being dragged.
            public void onStopTrackingTouch(SeekBar seekBar) {
                progressView.setVisibility(View.INVISIBLE);
            }
        });

        headingView = findViewById(R.id.text1);
        descriptionView = findViewById(R.id.description);
        sendButton = findViewById(R.id.sendBtn);
        moreImageView = findViewById(R.id.moreIV);
        // A description longer than 100 characters keeps the expand arrow visible. A null
        // description is treated as empty.
        if (description == null)
            description = "";
        if (description.length() <= 100){
            moreImageView.setVisibility(View.GONE);
        }

        // Missing strings come back null and missing ids come back 0.
        SharedPreferences shared = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        String studentImage = shared.getString("user_image", null);
        String instituteImage = shared.getString("insti_image", null);
        String studentName = shared.getString("user_name", null);
        String instituteName = shared.getString("insti_name", null);
        userId = shared.getInt("user_id", 0);
        instituteId = shared.getInt("institute_id", 0);

        headingView.setText(heading);
        updateDescriptionText();
        // Type 1 items also show an end time: the time-of-day part of end_time, so an end_time
        // ending in 14:30:00 shows 14:30:00. It is filled only when both upload_time and end_time
        // are present.
        if (audioType == 1) {
            LinearLayout endTimeLayout = findViewById(R.id.endTimeLyt);
            TextView endTimeTV = findViewById(R.id.endTimeTV);
            endTimeLayout.setVisibility(View.VISIBLE);
            String endDateTimeString = "";
            // The "HH" pattern is 24-hour, so times after noon read as afternoon times. Parse
            // failures leave the end time label empty.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
            Date oneWayTripDate = null;
            try {
                if (uploadTime != null && endTime != null)
                    oneWayTripDate = sdf.parse(endTime);
                if (oneWayTripDate != null)
                    endDateTimeString = sdf1.format(oneWayTripDate);
            }
            catch (ParseException e) {
            }
            endTimeTV.setText(endDateTimeString);
        }

        // A missing or unparsable upload_time leaves the upload label as the layout has it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date uploadDate = null;
        if (uploadTime != null) {
            try{
                uploadDate = format.parse(uploadTime);
            }
            catch (ParseException e){

            }
        }
        if (uploadDate != null) {
            TextView timeTV = findViewById(R.id.uploadTime);
            long oneDayFromUpload = uploadDate.getTime();
            // Formats the upload instant relative to now in abbreviated form, such as a number of
            // minutes or days ago.
            CharSequence uploadTimeString = DateUtils.getRelativeTimeSpanString(oneDayFromUpload, new Date().getTime(), 0, DateUtils.FORMAT_ABBREV_RELATIVE);
            timeTV.setText(uploadTimeString);
        }

        // The adapter starts with an empty list, which onCommentsLoaded later replaces.
        commentAdapter = new CommentListAdapter(new ArrayList<>(), studentImage, instituteImage, studentName, instituteName);
        commentPresenter = new CommentRepository();
        commentEditText = findViewById(R.id.addCommentET);
        commentEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s)
            {
                // The send button shows only while the box has text, so clearing the box after a
                // post hides it again.
                sendButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });


        ImageView imageView = findViewById(R.id.audioImage);
        // Picasso loads the thumbnail and the student photo into their views asynchronously, with
        // no completion callback.
        Picasso.get().load("https://media.example/uploads/audio/crop/"+ thumbnail).into(imageView, null);
        ImageView profileImage = findViewById(R.id.profileimg);
        Picasso.get().load("https://media.example/uploads/student_reg/" + studentImage).into(profileImage, null);

        RecyclerView recyclerView = findViewById(R.id.commentsRV);
        // Vertical and not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(commentAdapter);
        // Block screenshots and screen recording of this screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Results arrive through onCommentsLoaded or onError.
        commentPresenter.loadComments(this, audioId, userId);
    }

    /**
     * On API 26 and above, SEEK_CLOSEST seeks to the frame nearest the requested time even if it
     * is not a sync frame; older versions use plain seekTo.
     */
    public final void seekMediaTo(int progress) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            mediaPlayer.seekTo(progress, MediaPlayer.SEEK_CLOSEST);
        }
        else{
            mediaPlayer.seekTo(progress);
        }
    }


    /**
     * Receives local broadcasts for the action "task" while registered from onResume. An intent
     * with a type extra is only a session check; one with an audio extra and no type toggles
     * playback.
     */
    public BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")) {
                int type = intent.getIntExtra("type", 0);
                // Type 9: log out when the stored session token no longer matches
                if (type == 9) {
                    // This compares against the token the broadcast carries. A mismatch clears all
                    // stored user data and restarts at Login with the whole task finished.
                    String token = intent.getStringExtra("token");
                    SharedPreferences shared = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                    String savedToken = (shared.getString("token", ""));
                    if (!savedToken.equals(token)) {
                        getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit().clear().apply();
                        Intent intentLogin = new Intent(AudioPlayer.this, Login.class);
                        intentLogin.putExtra("isExpiredUser", true);
                        startActivity(intentLogin);
                        finishAffinity();
                    }
                }
            }
            else if (intent.hasExtra("audio")) {
                // Flips playback and keeps isPlaying, the play icon and the timer in step.
                if (mediaPlayer != null) {
                    if (isPlaying) {
                        mediaPlayer.pause();
                        playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                        isPlaying = false;
                    } else {
                        mediaPlayer.start();
                        playButton.setImageResource(R.drawable.ic_pause_white_24dp);
                        isPlaying = true;
                        startProgressTimer(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
                    }
                }
            }
        }
    };

    /**
     * Repeat is read only when the progress timer finishes, and the icon swaps with the state.
     */
    public void onClickRepeat(View view) {
        isRepeat = !isRepeat;
        repeatImageView.setImageResource(isRepeat ? R.drawable.ic_repeat_green_24dp : R.drawable.ic_repeat_white_24dp);
    }

    /**
     * Cancels the timer, frees the player, stops the notification service, unmutes the microphone
     * that onResume muted and unregisters the receiver, all before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (progressTimer != null)
            progressTimer.cancel();
        releaseMediaPlayer();
        stopService(new Intent(this, AudioService.class));
        AudioManager amanager=(AudioManager)getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if(amanager!=null)
            amanager.setMicrophoneMute(false);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playbackReceiver);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Acts only while isPlaying is true: a pause or close request that arrives while already
        // paused is ignored, and so is the "action.main" intent sent when the notification itself
        // is tapped.
        if (intent != null && intent.getAction() != null && isPlaying) {
            if (intent.getAction().equals("action.pause")) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    isPlaying = false;
                }
            }
            else if (intent.getAction().equals("action.close")) {
                releaseMediaPlayer();
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        // AudioService shows its notification only for this action with an audioName extra.
        if(isPlaying){
            Intent intent = new Intent(this, AudioService.class);
            intent.setAction("action.startforeground");
            intent.putExtra("audioName", heading);
            startService(intent);
        }
        // The microphone is unmuted while the screen is not in the foreground.
        AudioManager amanager=(AudioManager)getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if(amanager!=null)
            amanager.setMicrophoneMute(false);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered on each resume and unregistered in onDestroy; the earlier registration is
        IntentFilter intentFilter = new IntentFilter("task");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playbackReceiver); // dropped first
        LocalBroadcastManager.getInstance(AudioPlayer.this).registerReceiver(playbackReceiver, intentFilter);

        try {
            // Removes the notification service started by onPause; if it is not running,
            // stopService has no effect.
            stopService(new Intent(this, AudioService.class));
        }
        catch (Exception ex){

        }

        // Mutes the microphone while this screen is resumed; onPause and onDestroy undo it.
        AudioManager amanager=(AudioManager)getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if(amanager!=null)
            amanager.setMicrophoneMute(true);
    }

    /**
     * Stops the player if it is playing, then frees it, paused or not.
     */
    public final void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // With the field null, every later null check skips the player, so handlers that run
            // after release do nothing.
            mediaPlayer = null;
            isPlaying = false;
        }
    }

    /**
     * Moves 10000 ms back (for example from 25000 to 15000), then syncs the seek bar and restarts
     * the timer from the new remaining time.
     */
    public void seekBackward(View view) {
        if (mediaPlayer != null) {
            seekMediaTo(mediaPlayer.getCurrentPosition() - 10000);
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            startProgressTimer(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
        }
    }

    /**
     * Same as seekBackward, but 10000 ms ahead.
     */
    public void seekForward(View view) {
        if (mediaPlayer != null) {
            seekMediaTo(mediaPlayer.getCurrentPosition() + 10000);
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            startProgressTimer(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
        }
    }

    @Override
    public void onCommentsLoaded(List<Comment> comments) {
        // A null or empty result leaves the current list on screen; otherwise the adapter's list
        // is replaced and redrawn.
        if (comments != null && comments.size() > 0) {
            commentAdapter.comments = comments;
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentAdded(String message) {
        // Reloads the whole list after a successful post so that the new comment appears.
        Toast.makeText(AudioPlayer.this, message, Toast.LENGTH_SHORT).show();
        commentEditText.setText("");
        commentEditText.clearFocus();
        commentPresenter.loadComments(this, audioId, userId);
    }

    @Override
    public void onError(String message) {
        // Failures while loading or posting only show a short toast.
        Toast.makeText(AudioPlayer.this, message, Toast.LENGTH_SHORT).show();
    }
}
