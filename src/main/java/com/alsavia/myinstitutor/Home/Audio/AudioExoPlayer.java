/*
 * Plays one audio file with ExoPlayer and shows its heading, a collapsible description, the upload
 * and end times, and a comment thread handled by CommentRepository. Intent extras supply the file
 * name, thumbnail, text and times. Preferences supply the user and institute ids and the names and
 * images given to the comment adapter. onStart builds and prepares a new player at the saved
 * position, and onStop saves the position and releases it. onResume mutes the microphone, stops
 * AudioService and registers a local receiver that signs the user out on a token mismatch; onPause
 * and onDestroy unmute the microphone, and onDestroy also unregisters the receiver.
 */
package com.alsavia.myinstitutor.Home.Audio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alsavia.myinstitutor.Login.Login;
import com.alsavia.myinstitutor.Model.Comment;
import com.alsavia.myinstitutor.R;

import app.home.list2.CommentListAdapter;
import app.home.list2.CommentRepository;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.squareup.picasso.Picasso;
import util.ViewHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AudioExoPlayer extends AppCompatActivity implements
        CommentRepository.CommentCallback, Player.Listener {
    public int instituteId;
    public String endTime;
    public PlayerView playerView;
    public ExoPlayer player;
    public String audioUrl, thumbnail, heading, description;
    public int audioId, audioType;
    public CommentListAdapter commentAdapter;
    public CommentRepository commentPresenter;
    public EditText commentInput;
    public int userId;
    public TextView descriptionView;
    public ImageButton sendButton;
    public ImageView moreImage;
    /**
     * onClickDescription toggles this flag and updateDescription reads it; it starts collapsed.
     */
    public boolean descriptionExpanded = false;
    public RelativeLayout progressLayout;
    public TextView headingView;
    /**
     * onStop saves this and the next onStart seeks to it. It starts at 0, so the first start plays
     * from the beginning. It is not put in savedInstanceState, so it lasts only as long as this
     * instance.
     */
    private long playbackPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_exo_player);
        playerView = (PlayerView) findViewById(R.id.idExoPlayerVIew);
        progressLayout = (RelativeLayout) findViewById(R.id.progressLyt);

        audioId = getIntent().getIntExtra("id", 0);
        int courseId = getIntent().getIntExtra("sub_id", 0);
        thumbnail = getIntent().getStringExtra("thumbnail");
        // The "video_url" extra is treated as a file name inside the audio upload folder.
        audioUrl = ViewHelper.newBuilder
                ("https://learning-portal.example/my/uploads/audiofiles/").append(getIntent().getStringExtra("video_url")).toString();
        heading = getIntent().getStringExtra("heading");
        description = getIntent().getStringExtra("description");
        int bmStatus = getIntent().getIntExtra("bmStatus", 0);
        endTime = getIntent().getStringExtra("end_time");
        audioType = getIntent().getIntExtra("type", 0);
        String startTime = getIntent().getStringExtra("upload_time");

        headingView = (TextView) findViewById(R.id.text1);
        descriptionView = (TextView) findViewById(R.id.description);
        sendButton = (ImageButton) findViewById(R.id.sendBtn);

        moreImage = (ImageView) findViewById(R.id.moreIV);

        // Descriptions of 100 characters or fewer are never shortened, so their expand arrow is
        // hidden from the start.
        if (description.length() <= 100) {
            moreImage.setVisibility(View.GONE);
        }

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        String userImg, instiImg, userName, instiName;

        userImg = preferences.getString("user_image", null);
        instiImg = preferences.getString("insti_image", null);
        userName = preferences.getString("user_name", null);
        instiName = preferences.getString("insti_name", null);
        userId = preferences.getInt("user_id", 0);
        instituteId = preferences.getInt("institute_id", 0);

        headingView.setText(heading);
        updateDescription();

        // Only type 1 shows the end-time row; for other types the row keeps whatever visibility
        // the layout gives it.
        if (audioType == 1) {
            LinearLayout endTimeLayout = (LinearLayout) findViewById(R.id.endTimeLyt);
            TextView endTimeTV = (TextView) findViewById(R.id.endTimeTV);
            endTimeLayout.setVisibility(View.VISIBLE);
            String endTimeValue = "";
            // "HH" is the 24-hour field, so evening times read as evening times.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            // The end time is shown only when both the upload and end times are present. A parse
            // failure leaves the row blank. For example, an end time whose time part is 18:30:05
            // shows "18:30:05".
            if (startTime != null) {
                try {
                    if (endTime != null) {
                        Date endTimeDate = dateFormat.parse(endTime);
                        if (endTimeDate != null) {
                            endTimeValue = timeFormat.format(endTimeDate);
                        }
                    }
                } catch (ParseException e) {

                }
            }
            endTimeTV.setText(endTimeValue);
        }

        // A missing or unparsable upload time leaves the uploadTime view untouched.
        Date sTime = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (startTime != null) {
            try {
                sTime = dateFormat.parse(startTime);

            } catch (ParseException e) {
            }
        }
        if (sTime != null) {
            TextView timeStamp = (TextView) findViewById(R.id.uploadTime);
            // A minimum resolution of 0 lets the span go down to seconds, and
            // FORMAT_ABBREV_RELATIVE gives a short form, such as an abbreviated "3 min. ago" for
            // an upload three minutes earlier.
            timeStamp.setText(DateUtils.getRelativeTimeSpanString(sTime.getTime(), new Date().getTime(),
                    0L, DateUtils.FORMAT_ABBREV_RELATIVE));
        }

        commentAdapter = new CommentListAdapter(new ArrayList<Comment>(), userImg,
                instiImg, userName, instiName);
        commentPresenter = new CommentRepository();

        commentInput = (EditText) findViewById(R.id.addCommentET);
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is visible only while the box holds text.
                if (editable.length() > 0)
                    sendButton.setVisibility(View.VISIBLE);
                else
                    sendButton.setVisibility(View.GONE);
            }
        });

        ImageView audioImage = (ImageView) findViewById(R.id.audioImage);
        Picasso loader = Picasso.get();
        loader.load(ViewHelper.newBuilder
                ("https://learning-portal.example/my/uploads/audio/crop/").append(thumbnail).toString()).into(audioImage, null);

        ImageView profileImageIV = (ImageView) findViewById(R.id.profileimg);
        Picasso loader2 = Picasso.get();
        String url2 = "https://learning-portal.example/my/uploads/student_reg/" + userImg;
        loader2.load(url2).into(profileImageIV, null);


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.commentsRV);
        ViewHelper.setLinearLayout(RecyclerView.VERTICAL, false, recyclerView);
        recyclerView.setAdapter(commentAdapter);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // The first comment request goes out after the adapter is bound; onCommentsLoaded is the
        // callback that swaps in the list.
        commentPresenter.loadComments(this, audioId, userId);
    }

    @Override
    public void onDestroy() {
        // Releases the player, stops AudioService and unmutes the microphone before unregistering
        // the receiver that onResume added.
        releasePlayer();
        stopService(new Intent(this, AudioService.class));

        AudioManager amanager = (AudioManager) getBaseContext().getSystemService(AUDIO_SERVICE);
        if (amanager != null)
            amanager.setMicrophoneMute(false);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(expiryReceiver);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String action = intent.getAction();
        }
    }

    /**
     * The field keeps its reference after release, and onStart assigns a fresh player.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Expanded or short text is shown whole. Otherwise the first 99 characters plus "..." are
     * shown, so a 150-character description displays characters 0 to 98 followed by the ellipsis.
     */
    public void updateDescription() {
        if (descriptionExpanded || description.length() <= 100) {
            descriptionView.setText(description);
        } else {
            descriptionView.setText(description.substring(0, 99) + "...");
        }
    }

    @Override
    public void onPause() {
        // Undoes the microphone mute that onResume applies, so the mute lasts only while the
        // activity is in the foreground.
        AudioManager amanager = (AudioManager) getBaseContext().getSystemService(AUDIO_SERVICE);
        if (amanager != null)
            amanager.setMicrophoneMute(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume and unregistered in onDestroy; an earlier registration is
        // dropped first.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(expiryReceiver); // once only
        // Registers expiryReceiver with the local broadcast manager through ViewHelper, passing
        // "task".
        ViewHelper.registerReceiver("task", LocalBroadcastManager.getInstance
                (AudioExoPlayer.this), expiryReceiver);
        try {
            // Any exception from stopping AudioService is swallowed so the rest of onResume still
            // runs.
            stopService(new Intent(AudioExoPlayer.this, AudioService.class));
        } catch (Exception e) {
        }
        AudioManager amanager = (AudioManager) getBaseContext().getSystemService(AUDIO_SERVICE);
        if (amanager != null)
            amanager.setMicrophoneMute(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Despite the names, bandwidthMeter holds the track selector and trackSelector holds the
        // load control; both go into the builder below.
        DefaultTrackSelector bandwidthMeter = new DefaultTrackSelector(this);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        DefaultLoadControl trackSelector = new DefaultLoadControl();
        // A new player is built on every start and released in onStop; playback continues from
        // the position saved in onStop.
        player = new ExoPlayer.Builder(this, renderersFactory)
                .setTrackSelector(bandwidthMeter).setLoadControl(trackSelector).build();
        playerView.setPlayer(player);

        // Registers this activity as the player listener so state changes reach onPlayerStateChanged.
        player.addListener(this);
        String appName = getResources().getString
                (R.string.app_name);

        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, appName);
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        Uri myUri = Uri.parse(audioUrl);

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                dataSourceFactory, defaultExtractorsFactory).createMediaSource(MediaItem.fromUri(myUri));
        player.setMediaSource(mediaSource);
        // The seek is set before prepare, so loading begins at the saved position.
        player.seekTo(playbackPosition);
        player.prepare();
        // Playback starts as soon as the player is ready; onPlayerStateChanged hides the progress
        // overlay at that point.
        player.setPlayWhenReady(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            // The position must be read before release, while the player still holds it.
            playbackPosition = player.getCurrentPosition();
        }
        releasePlayer();
    }

    public void onClickSend(View view) {
        // Hides the keyboard, using the focused view's window token, then sends the comment with
        // the audio, user and institute ids.
        if (commentInput.getText().length() > 0) {
            InputMethodManager inputManager = (InputMethodManager)
                    this.getSystemService(Context.INPUT_METHOD_SERVICE);

            View v = this.getCurrentFocus();
            if (v == null) {
                // A throwaway view stands in when nothing holds focus, so getWindowToken still has
                // an object to call.
                v = new View(this);
            }
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            commentPresenter.addComment(
                    this, audioId, userId, instituteId, commentInput.getText().toString());
            // The button is hidden at once, but the text stays until onCommentAdded clears it.
            sendButton.setVisibility(View.GONE);

        }
    }

    @Override
    public void onCommentsLoaded(List<Comment> items) {
        // A null or empty result keeps the current list on screen.
        if (items == null || items.size() <= 0)
            return;
        commentAdapter.comments = items;
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentAdded(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        commentInput.setText("");
        commentInput.clearFocus();
        // Comments are reloaded after a successful add so the new one appears.
        commentPresenter.loadComments(this, audioId, userId);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onClickBack(View view) {
        releasePlayer();
        finish();
    }

    public void onClickDescription(View view) {
        // A null or empty description makes the tap do nothing.
        if (description == null || description.length() <= 0) {
            return;
        }
        descriptionExpanded = !descriptionExpanded;
        updateDescription();
        // The arrow points up while expanded and down while collapsed.
        moreImage.setImageResource(descriptionExpanded ? R.drawable.ic_expand_less_black_24px :
                R.drawable.ic_expand_more_black_24px);
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {

    }

    @Override
    public void onTracksChanged(Tracks trackGroups) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 3 is ExoPlayer's STATE_READY. The overlay is hidden once, and no code here shows it
        // again.
        if (playbackState == 3) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    // signs the user out when the stored token no longer matches the message's token
    public BroadcastReceiver expiryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")) {

                int type = intent.getIntExtra("type", 0);
                // Only messages whose type extra is 9 are checked against the stored token; others
                // are ignored.
                if (type == 9) {
                    String token = intent.getStringExtra("token");
                    SharedPreferences preferences = getSharedPreferences
                            ("user_and_institute_id", MODE_PRIVATE);
                    String tokenPref = preferences.getString("token", "");
                    // A token missing from preferences reads as "", so any non-empty message token
                    // forces a sign-out.
                    if (!tokenPref.equals(token)) {
                        Activity context1 = AudioExoPlayer.this;
                        SharedPreferences preferences1 = context1.getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
                        // All stored preferences are cleared, not just the token, before Login
                        // opens with isExpiredUser set.
                        preferences1.edit().clear().apply();

                        Intent view = new Intent(context1, Login.class);
                        view.putExtra("isExpiredUser", true);
                        context1.startActivity(view);
                        // finishAffinity closes this activity and those below it in the task with
                        // the same affinity, so Back cannot return to them.
                        context1.finishAffinity();
                    }
                }

            } else {
                intent.hasExtra("audio");
            }
        }
    };
}
