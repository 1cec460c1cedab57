/*
 * Plays one video in a YouTube player driven by the activity's own controls, and shows the video's
 * details and comment thread. onCreate reads the video data from the launching intent, pulls the
 * video id out of the URL into the static currentVideoId, starts player setup when a key is
 * stored, fills in the text and images, and asks CommentRepository for comments, which come back
 * through the CommentCallback methods. onInitializationSuccess registers the listeners, loads
 * currentVideoId and wires up the seek bar, and only then stores the player. Each control handler
 * checks that player is not null before using it. onResume and onPause pair up to register the
 * token receiver and mute the microphone while the activity is in the foreground.
 */
package com.alsavia.myinstitutor.Home.Videos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.alsavia.myinstitutor.Login.Login;
import com.alsavia.myinstitutor.Model.Comment;
import com.alsavia.myinstitutor.R;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import app.youtube.player.l_2;
import app.youtube.player.n_2;
import app.youtube.player.o_2;
import app.youtube.player.p_2;
import app.home.list2.CommentListAdapter;
import app.home.list2.CommentRepository;
import app.home.list2.VideoProgressTimer;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Videos2 extends YouTubeBaseActivity implements CommentRepository.CommentCallback, YouTubePlayer.OnInitializedListener {

    /**
     * Stays null until onInitializationSuccess reaches the end of its setup, so close, play, seek
     * and the video-area tap do nothing before the player is ready or after initialization fails.
     */
    public YouTubePlayer player;
    public CommentListAdapter commentAdapter;
    public CommentRepository commentController;

    public int videoRecordId;
    public String thumbnail;
    public String videoUrl;
    public String heading;
    public String description;
    public String endTime;
    public int userId;
    public int instituteId;

    public SeekBar seekBar;
    public TextView progressText;
    public ImageButton playButton;

    public LinearLayout controlLayout;
    /**
     * Tracks the portrait play button's state: onClickPlay flips it together with the icon, and
     * loading a new video resets it to false. The landscape paths leave it unchanged.
     */
    public boolean isPlaying;
    public LinearLayout videoEndLayout;
    public TextView closeButton;
    public int videoType;
    public TextView headingText;
    public TextView descriptionText;
    public ImageView thumbnailImage;
    public TextView durationText;
    public EditText commentInput;
    public ImageButton sendButton;
    public ImageButton exitFullScreenButton;

    /**
     * Static, so every instance shares it: onCreate overwrites it with the id from its own URL,
     * and onInitializationSuccess loads whatever value it holds at that point.
     */
    public static String currentVideoId = "";
    public String videoIdFromUrl;

    /**
     * At most one progress timer should run. startCountdown cancels the old one before replacing
     * it, and the seek bar listener and onDestroy also cancel it.
     */
    public CountDownTimer countDownTimer = null;


    /**
     * Listens only between onResume and onPause, when it is registered with the local broadcast
     * manager for the "task" action.
     */
    public final BroadcastReceiver tokenExpiryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")){
                final int type = intent.getIntExtra("type", 0);
                // Only broadcasts whose type extra is 9 are acted on. A missing type is skipped by
                // the hasExtra check, and any other value is ignored.
                if (type == 9) {
                    final String token = intent.getStringExtra("token");
                    SharedPreferences sharedPre1 = getSharedPreferences("user_and_institute_id", 0);
                    final String tokenAPI = sharedPre1.getString("token","");

                    // The stored token defaults to "", so a cleared preference store also counts
                    // as a mismatch with the token the broadcast carries.
                    if (!tokenAPI.equals(token)) {
                        // Clears the whole preference file, not just the token, so the stored ids,
                        // names, images and player key are removed as well.
                        getSharedPreferences("user_and_institute_id", 0).edit().clear().apply();

                        final Intent intent1 = new Intent(Videos2.this, Login.class);
                        intent1.putExtra("isExpiredUser",true);
                        startActivity(intent1);
                        // finishAffinity closes this activity and those below it in the task with
                        // the same affinity, leaving the Login screen just started as what the
                        // user sees.
                        Videos2.this.finishAffinity();
                    }
                }
            }
        }
    };

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        // On failure only a toast appears. player stays null, so every control that checks it
        // stays inert.
        Toast.makeText(this, "Failed",Toast.LENGTH_LONG).show();
    }



    // Shows the video's total length as hh:mm:ss
    public final void updateDuration() {
        // Needs player to be set, because it casts and calls it directly; it runs at the end of
        // onInitializationSuccess. Each unit subtracts the whole larger units: for 3,725,000 ms,
        // hours = 1, minutes = 62 - 60 = 2, seconds = 3725 - 3720 = 5, giving 01:02:05.
        int duration = ((p_2) this.player).getDurationMillis();
        String hms = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        );
        durationText.setText(hms);
    }

    /**
     * Both listeners are wrapped and registered with the player in onInitializationSuccess. Here
     * they override nothing.
     */
    public final YouTubePlayer.PlayerStateChangeListener stateListener = new YouTubePlayer.PlayerStateChangeListener() {};


    public final YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {};


    // Replaces any running progress timer with a fresh one
    public static void startCountdown(final Videos2 context, final int time) {
        // Static and given the activity explicitly so the anonymous seek bar listener can call it.
        // Cancelling first stops an older timer from running alongside the new one, which is built
        // from the given time with a 1000 ms step.
        if(context.countDownTimer != null) {
            context.countDownTimer.cancel();
        }
        context.countDownTimer = new VideoProgressTimer(context, time,1000L).start();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos2);

        // When an extra is absent, int extras fall back to 0 and string extras to null. The URL
        // must be present, because the regex matcher below is built from it.
        videoRecordId = getIntent().getIntExtra("id",0);
        getIntent().getIntExtra("sub_id",0);
        thumbnail = getIntent().getStringExtra("thumbnail");
        videoUrl = getIntent().getStringExtra("video_url");
        heading = getIntent().getStringExtra("heading");
        description = getIntent().getStringExtra("description");
        getIntent().getIntExtra("bmStatus",0);
        endTime = getIntent().getStringExtra("end_time");
        videoType = getIntent().getIntExtra("type",0);
        String upload_time = getIntent().getStringExtra("upload_time");

        seekBar = findViewById(R.id.seekBar);
        seekBar.setPadding(0,0,0,0);
        playButton = findViewById(R.id.playBtn);
        progressText = findViewById(R.id.progressTV);
        durationText = findViewById(R.id.durationTV);
        controlLayout = findViewById(R.id.controlLyt);
        videoEndLayout = findViewById(R.id.videoEndLyt);
        closeButton = findViewById(R.id.closeBtn);
        // Close finishes the activity only once the player has been set.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    finish();
                }
            }
        });
        headingText = findViewById(R.id.text1);
        descriptionText = findViewById(R.id.description);
        thumbnailImage = findViewById(R.id.image1);
        sendButton = findViewById(R.id.sendBtn);
        exitFullScreenButton = findViewById(R.id.exitFullScreen);

        exitFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips to the opposite orientation: landscape goes to sensor portrait, and
                // anything else goes to landscape.
                setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // After 5000 ms the orientation is handed back to the sensor, so the forced
                // rotation lasts five seconds and the device's rotation decides again afterwards.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }, 5000);
            }
        });

        // The lookbehind accepts the watch, embed, short-link, /v/ and /e/ forms, including
        // URL-encoded variants, and the id runs until the first #, &, ? or newline. For a short
        // link ending in youtu.be/abc123?t=5 the match is abc123; for watch?v=XYZ&list=L it is
        // XYZ.
        String pattern = ("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?rel=0\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*");

        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(videoUrl);

        // If nothing matches, videoIdFromUrl stays null. It is copied into the static field as-is,
        // and onInitializationSuccess skips loading when the value is null or empty.
        if (matcher.find()) {
            videoIdFromUrl = matcher.group();
        }

        currentVideoId = videoIdFromUrl;

        // If nothing is stored, the ids default to 0 and the strings to null.
        SharedPreferences sharedPre = getSharedPreferences("user_and_institute_id", 0);
        String y_key = sharedPre.getString("y_key",null);
        String user_image = sharedPre.getString("user_image",null);
        String institute_img = sharedPre.getString("insti_image",null);
        String user_name = sharedPre.getString("user_name",null);
        String institute_name = sharedPre.getString("insti_name",null);
        userId = sharedPre.getInt("user_id",0);
        instituteId = sharedPre.getInt("institute_id",0);

        // Player setup starts only when a key is stored. This activity is passed in as the
        // OnInitializedListener that receives onInitializationSuccess or onInitializationFailure.
        if (y_key != null) {
            YouTubePlayerView view = findViewById(R.id.youTubeView);
            d.g.a.d.a.b(y_key, "Developer key cannot be null or empty");
            view.o.b(view, y_key, this);
        }

        headingText.setText(heading);
        descriptionText.setText(description);
        // The thumbnail extra is a file name appended to the uploads path.
        Picasso.get().load("https://portal.example/my/uploads/videos/" + thumbnail).into(thumbnailImage, null);

        Date uploadDate = null;

        // "HH" is the 24-hour field, so times are parsed in ordinary 24-hour form. The pattern
        // does not depend on the default locale.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Type 1 videos show an end-time row holding only the clock part of end_time. The row is
        // filled only when both upload_time and end_time are present; a value that fails to parse
        // leaves it blank.
        if (videoType == 1) {
            LinearLayout endTimeLyt = findViewById(R.id.endTimeLyt);
            TextView endTimeTV = findViewById(R.id.endTimeTV);
            endTimeLyt.setVisibility(View.VISIBLE);
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat outputFormat1 = new SimpleDateFormat("HH:mm:ss");
            String outputString = "";

            if (upload_time != null && endTime != null) {
                try {
                    Date date = inputFormat.parse(endTime);
                    if (date != null) {
                        outputString = outputFormat1.format(date);
                    }
                } catch (ParseException ignored) {

                }
            }

            endTimeTV.setText(outputString);
        }

        if (upload_time != null) {
            try {
                // A parse failure leaves uploadDate null, and the relative-time line below is then
                // not set.
                uploadDate = inputFormat.parse(upload_time);
            } catch (ParseException ignored) {

            }
        }

        if (uploadDate != null) {
            TextView uploadTime = findViewById(R.id.uploadTime);
            // Shows the upload moment relative to now in abbreviated form. A minimum resolution of
            // 0 lets the span go down to seconds.
            uploadTime.setText(DateUtils.getRelativeTimeSpanString(uploadDate.getTime(), new Date().getTime(),
                    0L, DateUtils.FORMAT_ABBREV_RELATIVE));
        }

        ArrayList<Comment> comments = new ArrayList<>();

        // The adapter starts with an empty list, and onCommentsLoaded swaps in the fetched list
        // later.
        commentAdapter = new CommentListAdapter(comments, user_image, institute_img, user_name, institute_name);
        commentController = new CommentRepository();
        commentInput = findViewById(R.id.addCommentET);

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box hides the send button. This is also how clearing the input in
                // onCommentAdded hides it.
                sendButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        ImageView userImg = findViewById(R.id.profileimg);
        Picasso.get().load("https://portal.example/my/uploads/student_reg/"+user_image).into(userImg, null);
        RecyclerView recyclerView = findViewById(R.id.commentsRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(commentAdapter);

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // This activity is passed as the callback, so results come back through onCommentsLoaded
        // or onError.
        commentController.loadComments(Videos2.this, videoRecordId, userId);

    }

    @Override
    public void onCommentsLoaded(List<Comment> comments) {
        // A null or empty result keeps whatever list is already shown, so once the adapter is
        // filled it never goes back to empty.
        if (comments != null && comments.size() > 0) {
            commentAdapter.comments = comments;
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String errorMessage) {
        Toast.makeText(Videos2.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCommentAdded(String response) {
        // Clearing the text also hides the send button through the TextWatcher. The comments are
        // then fetched again from the repository.
        Toast.makeText(Videos2.this, response, Toast.LENGTH_SHORT).show();
        commentInput.setText("");
        commentInput.clearFocus();
        commentController.loadComments(this, videoRecordId, userId);
    }

    public void onClickHome(View v) {
        finish();
    }

    public void onClickPlay(View v) {

        // In landscape a play press hides the overlay controls and makes the same player call as
        // the portrait branch's not-playing case. It does not touch isPlaying or the icon.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controlLayout.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            exitFullScreenButton.setVisibility(View.GONE);

            // Remote failures are wrapped in l_2 and then swallowed by the outer catch, so a
            // failed call leaves the screen as it was.
            try {
                if (player != null) {
                    try {
                        ((p_2)player).b.t();
                    } catch (RemoteException e) {
                        throw new l_2(e);
                    }
                }
            } catch (Exception ignored) {

            }
        } else {

            if (player != null) {
                try {
                    // The icon and isPlaying change only after the player call returns, so a
                    // failure caught below leaves both unchanged. W is paired with the play-arrow
                    // icon and isPlaying false; t is paired with the pause icon and isPlaying
                    // true.
                    if (isPlaying) {
                        try {
                            ((p_2)player).b.W();
                        } catch (RemoteException e) {
                            throw new l_2(e);
                        }
                        playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                        isPlaying = false;
                    } else {
                        try {
                            ((p_2)player).b.t();
                        } catch (RemoteException e) {
                            throw new l_2(e);
                        }
                        playButton.setImageResource(R.drawable.ic_pause_white_24dp);
                        isPlaying = true;
                    }
                } catch (Exception ignored){

                }
            }
        }


    }

    public void onClickSend(View v) {
        // Empty input does nothing.
        if (commentInput.getText().length() > 0) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            // Fall back to a fresh view when nothing has focus.
            if (view == null) {
                view = new View(this);
            }
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The input is cleared only in onCommentAdded. After onError the text remains, while
            // the send button stays hidden until the text is edited again.
            commentController.addComment(Videos2.this, videoRecordId, userId, instituteId, commentInput.getText().toString());
            sendButton.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once the player view is ready. It registers both listeners and the style, loads
     * currentVideoId from 0 ms unless the player was restored, and sets up the seek bar in
     * milliseconds. The player field is assigned only after all of this is attached.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        // Listeners and the chromeless style go through the player's remote service
        p_2 playerImpl = (p_2) player;
        try {
            playerImpl.b.O0(new n_2(playerImpl, playbackListener));
        } catch (RemoteException e) {
            throw new l_2(e);
        }
        try {
            playerImpl.b.x3(new o_2(playerImpl, stateListener));
        } catch (RemoteException e) {
            throw new l_2(e);
        }
        // The chromeless style removes the player's built-in controls, leaving this activity's
        // buttons and seek bar as the only playback controls.
        try {
            playerImpl.b.Q0(YouTubePlayer.PlayerStyle.CHROMELESS.name());
        } catch (RemoteException e) {
            throw new l_2(e);
        }

        if (!wasRestored) {
            // A null or empty id skips loading, but the rest of the setup still runs.
            if (currentVideoId != null && currentVideoId.length() > 0) {
                isPlaying = false;
                try{
                    try {
                        ((p_2)player).b.m2(currentVideoId, 0);
                    } catch (RemoteException e) {
                        throw new l_2(e);
                    }
                } catch (Exception e) {
                    // A failed load is only logged; the seek bar and click wiring below still run.
                    Log.e("error", "--------");
                } finally {
                    Log.e("finally", "--------");
                }
            }
        }

        // The seek bar works in milliseconds, so its progress equals the playback position in ms.
        // Its max is whatever duration the player reports at this moment.
        seekBar.setProgress(0);
        int duration = playerImpl.getDurationMillis();
        seekBar.setMax(duration);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser separates drags from setProgress calls made in code, such as the seek
                // buttons and the line below, so those calls never trigger another seek.
                if (fromUser && Videos2.this.player != null) {
                    // The timer is stopped for the jump and restarted below with the full
                    // duration.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    try {
                        ((p_2) Videos2.this.player).b.z3(progress);
                    } catch (RemoteException e) {
                        throw new l_2(e);
                    }
                    progressText.setVisibility(View.VISIBLE);
                    Videos2.this.seekBar.setProgress(progress);
                    // The modulo keeps each unit within its range: 3,725,000 ms gives 1 hour, 62 %
                    // 60 = 2 minutes and 3725 % 60 = 5 seconds, so 01:02:05.
                    String hms = String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(progress),
                            TimeUnit.MILLISECONDS.toMinutes(progress) % TimeUnit.HOURS.toMinutes(1),
                            TimeUnit.MILLISECONDS.toSeconds(progress) % TimeUnit.MINUTES.toSeconds(1));
                    progressText.setText(hms);
                    startCountdown(Videos2.this, ((p_2) Videos2.this.player).getDurationMillis());

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The position label is visible only from the first user-driven change until the
                // drag ends.
                progressText.setVisibility(View.INVISIBLE);
            }
        });

        this.player = player;

        // Tapping the video area in landscape brings the overlay controls back and makes the
        // player call that the portrait branch pairs with the play icon. isPlaying and the icon
        // are left alone, and in portrait the tap does nothing.
        MyCustomFrameLayout youTubeLayout = findViewById(R.id.youTubeLyt);
        youTubeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    controlLayout.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    exitFullScreenButton.setVisibility(View.VISIBLE);

                    if (Videos2.this.player != null) {
                        try {
                            ((p_2) Videos2.this.player).b.W();
                        } catch (RemoteException e) {
                            throw new l_2(e);
                        }
                    }
                }
            }
        });



        seekBar.setMax(((p_2) this.player).getDurationMillis());

        // updateDuration reads the duration from the player assigned above.
        updateDuration();
    }

    public void seekBackward(View view) {
        // Moves 10,000 ms back from the current position, then syncs the seek bar from the
        // player's reported time. That setProgress is not from the user, so the seek listener does
        // not seek again.
        if (player != null) {
            try {
                try {
                    ((p_2)player).b.I0(-10000);
                } catch (RemoteException e) {
                    throw new l_2(e);
                }
                seekBar.setProgress(((p_2) player).getCurrentTimeMillis());
            } catch (Exception ignored) {

            }
        }
    }

    public void seekForward(View view) {
        // Same as seekBackward, but moves 10,000 ms forward.
        if (player != null) {
            try {
                try {
                    ((p_2)player).b.I0(10000);
                } catch (RemoteException e) {
                    throw new l_2(e);
                }
                seekBar.setProgress(((p_2) player).getCurrentTimeMillis());
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onDestroy() {

        // Cancels the timer so it stops ticking once the activity is being destroyed.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (player != null) {
            ((p_2) player).a(true);
        }

        AudioManager audioManager =
                (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);

        // Unmutes the microphone, as onPause also does, undoing the mute set in onResume.
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        AudioManager audioManager =
                (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);

        // Together with the unregister below, this undoes what onResume set up, so neither the
        // mute nor the receiver outlives the foreground period.
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenExpiryReceiver);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The receiver is registered here and removed in onPause, so this activity does not see a
        // token broadcast sent while it is paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenExpiryReceiver,
                new IntentFilter("task"));

        AudioManager audioManager =
                (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // The microphone stays muted while this activity is in the foreground.
            audioManager.setMicrophoneMute(true);
        }
    }
}
