/*
 * Robolectric tests that drive the media screens (the YouTube video page, paged and scheduled
 * class lists, live classes, both audio players, and the category and task tiles) against the
 * server set up by ServerTest. Most tests start with openHome, which sets the user's paid flag on
 * the server and waits for Home, so later screens find the signed-in preferences. Screens are
 * reached by clicking a row found by its exact text and then following or checking the next
 * started activity. waitFor moves the Robolectric clock in 50 ms steps until a condition holds, so
 * countdown timers and delayed replies get a chance to run.
 */
package com.alsavia.myinstitutor;

import static com.alsavia.myinstitutor.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ApiClient;
import app.liveclass.LiveClassActivity;
import app.liveclass.LiveClassAdapter;
import app.schedule.PagedClassFragment;
import app.schedule.ScheduleAdapter;
import app.schedule.ScheduleFragment;
import app.youtube.player.p_2;
import com.alsavia.myinstitutor.Home.Audio.AudioExoPlayer;
import com.alsavia.myinstitutor.Home.Audio.AudioPlayer;
import com.alsavia.myinstitutor.Home.Audio.AudioService;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Home.VideoClass.VideoClass;
import com.alsavia.myinstitutor.Home.MainGrid.TodaysTasks.MainTodayTask;
import com.alsavia.myinstitutor.Home.StudyMaterial.StudyMaterials;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenList;
import com.alsavia.myinstitutor.Home.Subjects.Subjects;
import com.alsavia.myinstitutor.Home.Subjects.Subjects_2;
import com.alsavia.myinstitutor.Home.TodaysPractice.TodaysPractice;
import com.alsavia.myinstitutor.Home.TodaysPractice.TopicDates;
import com.alsavia.myinstitutor.Home.Videos.AudioVideoCategory;
import com.alsavia.myinstitutor.Home.Videos.Videos;
import com.alsavia.myinstitutor.Home.Videos.Videos2;
import com.alsavia.myinstitutor.Home.Videos.VideosSub_1;
import com.alsavia.myinstitutor.Home.Videos.VideosSub_2;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import ui.payment.TrialDialog;

/**
 * rowOf only looks at rows that are laid out as children of the RecyclerView, so on a shorter
 * screen rows further down would not exist and the wait would time out.
 */
@Config(qualifiers = "h2000dp") // tall enough to show every row of a list
public class MediaTest extends ServerTest {

    /** Opens Home for user 1 of institute 1 and waits for its data, so the preferences are written. */
    private Home openHome(boolean paid) {
        // The flag is set before signing in; the paid test later in this class shows that a
        // freshly opened Home stores the server's state as payment_status.
        server.setPaid(1, paid);
        return signedInHome(1, 1);
    }

    /**
     * Depth-first search of the view tree, returning the first TextView in child order whose whole
     * text equals the string, or null. The match must be exact, so looking for "Indian history
     * lesson 2" does not hit "Indian history lesson 25".
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Replies reach the screens 200 ms after they arrive, as over a real network: the class lists
     * drop a reply that comes before their screen is shown.
     */
    private static void slowNetwork() {
        // Every reply callback is posted to the main looper with a 200 ms delay, so nothing is
        // delivered until the clock has moved at least that far. waitFor does this in 50 ms steps,
        // taking about four checks per reply.
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit's newBuilder keeps the existing client's settings and swaps only the callback
        // executor. The result replaces the static ApiClient.client, so it applies to every later
        // request in the test.
        ApiClient.client = ApiClient.getClient().newBuilder().callbackExecutor(r -> main.postDelayed(r, 200)).build();
    }

    /** Waits while the clock moves on (timers and delayed replies run). */
    private static void waitFor(String what, BooleanSupplier condition) {
        // Each check first advances the clock by 50 ms and only then tests the condition, so
        // timers and delayed replies move forward even when the condition is already false.
        Ui.waitUntil(what, 10_000, () -> {
            idleFor(50);
            return condition.getAsBoolean();
        });
    }

    /** The list row (direct child of the RecyclerView) holding the text. */
    private static View rowOf(RecyclerView list, String text) {
        // It waits first so the row is bound, then returns the direct child that contains the
        // text. If several rows match, the one closest to the top wins.
        waitFor("a row " + text, () -> find(list, text) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static Videos2 openVideo(String url) {
        // These are the extras the tests pass to Videos2. Only the URL changes between callers, so
        // link parsing can be checked on its own.
        Intent intent = new Intent().putExtra("id", 5002).putExtra("video_url", url)
                .putExtra("heading", "Maths live").putExtra("description", "Percentages and ratios.");
        Videos2 video = launch(Videos2.class, intent);
        // The player field is filled after the screen has loaded, not inside launch, so the test
        // waits for it.
        Ui.waitUntil("the player", 10_000, () -> video.player != null);
        return video;
    }

    @Test
    public void promoOnHomeOpensItsVideoAndTheYouTubePlayerPlaysPausesAndSeeks() throws Exception {
        // This registers a length of 300,000 ms for the video id before the screen loads it.
        // 300,000 ms is five minutes, which is why the duration reads "00:05:00".
        p_2.lengths.put("topp000001", 300_000);
        Home home = openHome(true);
        rowOf(home.findViewById(R.id.promoRV), "Our toppers speak").performClick();
        // The promo row starts Videos2, and follow launches it from the recorded intent.
        Videos2 video = (Videos2) follow(nextScreen());
        Ui.waitUntil("the player", 10_000, () -> video.player != null);
        p_2 player = (p_2) video.player;
        assertEquals("topp000001", player.videoId);
        assertEquals("CHROMELESS", player.style);
        assertEquals("00:05:00", video.durationText.getText().toString());
        video.onClickPlay(null); // loaded videos play at once; the screen's first tap only catches up
        assertTrue(player.playing && video.isPlaying);
        video.onClickPlay(null);
        assertFalse(player.playing);
        video.onClickPlay(null);
        assertTrue(player.playing);
        // Playback runs for 3000 ms of clock time. seekForward then jumps 10,000 ms ahead, giving
        // 13,000 ms. The 50 ms tolerance allows for the clock's step size.
        idleFor(3000);
        video.seekForward(null);
        assertEquals(13_000, player.getCurrentTimeMillis(), 50);
        assertEquals(13_000, video.seekBar.getProgress(), 50);
        // seekBackward takes the same 10,000 ms back to about 3000 ms. Pausing afterwards shows
        // the position stays there.
        video.seekBackward(null);
        video.onClickPlay(null);
        assertFalse(player.playing);
        assertEquals(3000, player.getCurrentTimeMillis(), 50);
    }

    @Test
    public void videoIdIsParsedFromAnEncodedEmbedLink() {
        prefs().edit().putString("y_key", "yk-sahya-001").commit();
        Videos2 video = openVideo("https%3A%2F%2Fwww.youtube.com%2Fembed%2Fbook000001");
        assertEquals("book000001", ((p_2) video.player).videoId);
    }

    @Test
    public void commentIsPostedAndListedNewestFirstAndAnEmptyOneIsNotSent() {
        openHome(false);
        Videos2 video = openVideo("https://www.youtube.com/watch?v=math000001");
        // The two comments are posted in order, and each wait lasts until that comment sits at
        // index 0. After both, index 0 holds the second comment and index 1 holds "Very useful":
        // newest first.
        for (String text : new String[]{"Very useful", "Please explain ratios again"}) {
            type(video, R.id.addCommentET, text);
            video.findViewById(R.id.sendBtn).performClick();
            Ui.waitUntil("the comment listed", 10_000, () -> video.commentAdapter.getItemCount() > 0
                    && text.equals(video.commentAdapter.comments.get(0).getComment()));
        }
        assertEquals(2, video.commentAdapter.getItemCount());
        assertEquals("Very useful", video.commentAdapter.comments.get(1).getComment());
        // Empty text hides the send button. onClickSend is then called directly, getting past the
        // hidden button. An unchanged request count after 500 ms shows that nothing was sent.
        type(video, R.id.addCommentET, "");
        assertEquals(View.GONE, video.findViewById(R.id.sendBtn).getVisibility());
        int before = server.requests.get();
        video.onClickSend(null);
        idleFor(500);
        assertEquals(before, server.requests.get());
    }

    @Test
    public void publicClassListPagesOn() {
        openHome(false);
        slowNetwork();
        VideoClass screen = launch(VideoClass.class, new Intent().putExtra("type", 19).putExtra("sub_id", 5));
        PagedClassFragment list = (PagedClassFragment) screen.getFragmentManager().findFragmentById(R.id.frameLayout);
        // The first load holds 20 classes. Scrolling far past the end asks for the next page,
        // which brings the total to 25.
        waitFor("the first page", () -> list.adapter.getItemCount() == 20);
        list.recyclerView.scrollBy(0, 100_000);
        waitFor("the second page", () -> list.adapter.getItemCount() == 25);
        // Position 24 is the 25th class. Scrolling to it lays that row out so rowOf can find and
        // click it.
        list.recyclerView.scrollToPosition(24);
        assertEquals("Indian history lesson 25", list.adapter.lists.get(24).getHeading());
        assertTrue(list.hasMore);
        rowOf(list.recyclerView, "Indian history lesson 25").performClick();
        // With an unpaid user, a click on a class shows the trial dialog instead of opening it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog); // unpaid
    }

    @Test
    public void scheduledClassesBeforeDuringAndAfterTheirWindow() throws Exception {
        openHome(false);
        slowNetwork();
        // The controller is kept so the screen can be destroyed at the end, after which the
        // countdown timer must be gone.
        ActivityController<VideoClass> screenController = Robolectric.buildActivity(VideoClass.class, new Intent().putExtra("type", 44)).setup();
        VideoClass screen = screenController.get();
        ScheduleFragment list = (ScheduleFragment) screen.getFragmentManager().findFragmentById(R.id.frameLayout);
        View upcoming = rowOf(list.recyclerView, "Evening current affairs");
        // After a second of countdown, the upcoming row still reads "Start Time:" and cannot be
        // clicked. The expired row shows "Expired" and cannot be clicked either.
        idleFor(1000);
        assertEquals("Start Time:", text(upcoming, R.id.timeLabel));
        assertFalse(upcoming.hasOnClickListeners());
        View expired = rowOf(list.recyclerView, "Morning English");
        assertEquals("Expired", text(expired, R.id.time));
        assertFalse(expired.hasOnClickListeners());
        View live = rowOf(list.recyclerView, "Maths live");
        live.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog);
        // Only the stored flag changes, with no reload. The same row's second click now opens
        // Videos2, so the check reads the preference at click time.
        prefs().edit().putInt("payment_status", 1).commit();
        live.performClick();
        Intent player = nextScreen(Videos2.class);
        assertEquals("https://www.youtube.com/watch?v=math000001", player.getStringExtra("video_url"));
        assertEquals(1, player.getIntExtra("type", 0));
        // The upcoming row's holder keeps its timer while counting down. Destroying the screen
        // sets it back to null.
        ScheduleAdapter.ScheduleViewHolder counting = (ScheduleAdapter.ScheduleViewHolder) list.recyclerView.getChildViewHolder(upcoming);
        assertNotNull(counting.timer);
        screenController.destroy(); // closing the screen stops the countdown
        assertNull(counting.timer);
    }

    @Test
    public void audioPlaysPausesSeeksAndItsNotificationPausesAndCloses() throws Exception {
        String url = "https://media.example/uploads/audiofiles/ren.mp3";
        // MediaInfo gives this URL a duration of 120,000 ms and no preparation delay, which is why
        // the seek bar's max becomes 120,000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120_000, 0));
        // The extra holds only the file name. The screen has to build the full URL registered
        // above, or the shadow player has no media info for it.
        Intent intent = new Intent().putExtra("id", 6001).putExtra("video_url", "ren.mp3")
                .putExtra("heading", "Special audio: renaissance").putExtra("description", "Kerala renaissance leaders.");
        ActivityController<AudioPlayer> controller = Robolectric.buildActivity(AudioPlayer.class, intent).setup();
        AudioPlayer audio = controller.get();
        Ui.waitUntil("the audio to play", 10_000, () -> audio.isPlaying);
        assertEquals(120_000, audio.seekBar.getMax());
        audio.onClickPlay(null);
        assertFalse(audio.mediaPlayer.isPlaying());
        // The position is read while paused, so the seek must land exactly 10,000 ms later with no
        // playback time added.
        int at = audio.mediaPlayer.getCurrentPosition();
        audio.seekForward(null);
        idleFor(10);
        assertEquals(at + 10_000, audio.mediaPlayer.getCurrentPosition());
        audio.onClickPlay(null);
        assertTrue(audio.mediaPlayer.isPlaying());

        controller.pause(); // leaving while playing hands over to the notification service
        Intent start = shadowOf(audio).getNextStartedService();
        assertEquals(AudioService.class.getName(), start.getComponent().getClassName());
        // The service is built from the recorded start intent, and onStartCommand is run so it
        // posts its foreground notification.
        AudioService service = Robolectric.buildService(AudioService.class, start).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Special audio: renaissance", shadowOf(notification).getContentText().toString());
        // Action 0 pauses and action 1 closes. Their saved intents are handed back to the activity
        // through newIntent, as tapping the notification would do.
        assertEquals("PAUSE", notification.actions[0].title.toString());
        controller.newIntent(shadowOf(notification.actions[0].actionIntent).getSavedIntent());
        assertFalse(audio.mediaPlayer.isPlaying());
        audio.onClickPlay(null);
        PendingIntent close = notification.actions[1].actionIntent;
        controller.newIntent(shadowOf(close).getSavedIntent());
        // Closing from the notification releases the media player, leaving the field null, and
        // finishes the screen.
        assertNull(audio.mediaPlayer);
        assertTrue(audio.isFinishing());
    }

    @Test
    public void liveClassLinkOpensForAPaidUserAndTheTrialDialogForAnUnpaidOne() throws Exception {
        Home home = openHome(false);
        home.findViewById(R.id.liveClassesBtn).performClick();
        ActivityController<LiveClassActivity> liveController = Robolectric.buildActivity(LiveClassActivity.class, nextScreen(LiveClassActivity.class)).setup();
        LiveClassActivity live = liveController.get();
        View now = rowOf(live.recyclerView, "Live: polity doubts");
        // The three rows cover the three states: "Start Now" while the class is running, a hidden
        // status area before it, and "Expired" after it.
        assertEquals("Start Now", text(now, R.id.status));
        assertEquals(View.GONE, rowOf(live.recyclerView, "Live: science quiz").findViewById(R.id.status_layout).getVisibility());
        assertEquals("Expired", ((TextView) rowOf(live.recyclerView, "Live: morning news").findViewById(R.id.status)).getText().toString());
        now.findViewById(R.id.status_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog);

        // The server flag alone does not change the open list. Home is launched again so that it
        // stores payment_status 1, and the same row is then clicked.
        server.setPaid(1, true);
        launch(Home.class, new Intent());
        Ui.waitUntil("the paid state", 10_000, () -> prefs().getInt("payment_status", 0) == 1);
        now.findViewById(R.id.status_layout).performClick();
        Intent browser = nextScreen();
        // A paid click opens the meeting link in an ACTION_VIEW intent, not in an app screen.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://meet.example/polity", browser.getDataString());
        // The row that has not started yet keeps a countdown timer in its holder until the screen
        // is destroyed.
        LiveClassAdapter.LiveClassViewHolder upcoming = (LiveClassAdapter.LiveClassViewHolder)
                live.recyclerView.getChildViewHolder(rowOf(live.recyclerView, "Live: science quiz"));
        assertNotNull(upcoming.timer);
        liveController.destroy(); // closing the screen stops the countdowns
        assertNull(upcoming.timer);
    }

    @Test
    public void publicAudioInM4aOpensTheExoPlayerWhichStartsOnIt() throws Exception {
        openHome(true);
        slowNetwork();
        VideoClass screen = launch(VideoClass.class, new Intent().putExtra("type", 15).putExtra("sub_id", 7).putExtra("is_audio", true));
        PagedClassFragment list = (PagedClassFragment) screen.getFragmentManager().findFragmentById(R.id.frameLayout);
        // The first audio row is only checked to start AudioPlayer. The second row, the m4a file,
        // is followed into AudioExoPlayer.
        rowOf(list.recyclerView, "Kerala geography audio").performClick();
        nextScreen(AudioPlayer.class);
        rowOf(list.recyclerView, "Kerala geography audio 2").performClick();
        AudioExoPlayer audio = (AudioExoPlayer) follow(nextScreen());
        // The ExoPlayer must be attached to the player view and set to play when ready, and its
        // media item must carry the full upload URL, not the bare file name.
        assertEquals(audio.player, audio.playerView.getPlayer());
        assertTrue(audio.player.getPlayWhenReady());
        assertEquals("https://learning-portal.example/my/uploads/audiofiles/geo2.m4a",
                audio.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void subjectVideosListAndOpenTheVideo() throws Exception {
        // The path runs VideosSub_1, then VideosSub_2, then Videos, then Videos2, and the chosen
        // sub-subject reaches Videos as sub_id 5.
        openHome(false).onClickSubjectVideos(null);
        VideosSub_1 subjects = (VideosSub_1) follow(nextScreen());
        rowOf(subjects.findViewById(R.id.videos_sub_1RV), "History").performClick();
        VideosSub_2 history = (VideosSub_2) follow(nextScreen());
        rowOf(history.findViewById(R.id.videos_sub_2RV), "Indian history").performClick();
        Videos list = (Videos) follow(nextScreen());
        assertEquals(5, list.getIntent().getIntExtra("sub_id", 0));
        RecyclerView videos = list.findViewById(R.id.videosRV);
        rowOf(videos, "Indian history lesson 3").performClick();
        Intent video = nextScreen(Videos2.class);
        assertEquals("https://www.youtube.com/watch?v=hist0001aa", video.getStringExtra("video_url"));
    }

    @Test
    public void categoriesShowTheInstitutesEnabledTiles() throws Exception {
        Home home = openHome(false);
        home.findViewById(R.id.todaysTasksBtn).performClick();
        MainTodayTask tasks = (MainTodayTask) follow(nextScreen());
        tasks.onClickAudio(null);
        AudioVideoCategory audio = (AudioVideoCategory) follow(nextScreen());
        RecyclerView tiles = audio.findViewById(R.id.recyclerView);
        rowOf(tiles, "Public Audios");
        rowOf(tiles, "Today's Class");
        // rowOf only proves that two tiles exist, so the count check confirms nothing else is
        // shown.
        assertEquals(3, audio.adapter.getItemCount()); // private audio is off for this institute
        rowOf(tiles, "Special Class").performClick();
        Intent special = nextScreen(VideoClass.class);
        // The Special Class tile opens the class list with type 13 and the audio flag set.
        assertEquals(13, special.getIntExtra("type", 0));
        assertTrue(special.getBooleanExtra("is_audio", false));
        rowOf(tiles, "Public Audios").performClick(); // the subjects with audio classes, then a subject's sub-subjects
        Subjects subjects = (Subjects) follow(nextScreen());
        rowOf(subjects.findViewById(R.id.subjectsRV), "Geography").performClick();
        Subjects_2 geography = (Subjects_2) follow(nextScreen());
        rowOf(geography.findViewById(R.id.subjects_2RV), "Kerala geography");
        // onClickParent on the sub-subject screen opens the class list, still flagged as audio.
        geography.onClickParent(null);
        Intent all = nextScreen(VideoClass.class);
        assertTrue(all.getBooleanExtra("is_audio", false));
    }

    @Test
    public void todaysTasksShowTheTopicsWithContentAndOpenTheirTargets() throws Exception {
        Home home = openHome(false);
        home.findViewById(R.id.todaysTasksBtn).performClick();
        MainTodayTask tasks = (MainTodayTask) follow(nextScreen());
        RecyclerView topics = tasks.findViewById(R.id.topicsRV);
        rowOf(topics, "Exam History");
        // Waiting for "Exam History" makes sure the topics are loaded before they are counted.
        assertEquals(6, tasks.topicsAdapter.getItemCount()); // the audio tile has no audio today
        // Each topic opens a different screen: videos open VideoClass with type 44, the exam opens
        // SyneFenList and the notes open StudyMaterials.
        rowOf(topics, "Today's videos").performClick();
        Intent videos = nextScreen(VideoClass.class);
        assertEquals(44, videos.getIntExtra("type", 0));
        rowOf(topics, "Today's exam").performClick();
        nextScreen(SyneFenList.class);
        rowOf(topics, "Renaissance notes").performClick();
        nextScreen(StudyMaterials.class);
    }

    @Test
    public void aTopicDateOpensThatDaysPractice() throws Exception {
        Home home = openHome(false);
        home.findViewById(R.id.topicDatesBtn).performClick();
        TopicDates dates = (TopicDates) follow(nextScreen());
        rowOf(dates.findViewById(R.id.datesRV), "Day 2").performClick();
        // The Day 2 row passes its day as the date extra, and TodaysPractice loads that day's
        // practice from it.
        Intent day = nextScreen();
        assertEquals("2024-06-02", day.getStringExtra("date"));
        TodaysPractice practice = (TodaysPractice) follow(day);
        // Sections are shown only after the practice result arrives, so visibility is checked
        // after the wait.
        waitFor("that day's practice", () -> practice.practiceResult != null);
        assertEquals(View.VISIBLE, practice.audioLayout.getVisibility());
        assertEquals(View.VISIBLE, practice.dalmerixLayout.getVisibility());
        assertEquals(View.GONE, practice.examLayout.getVisibility());
        assertEquals(View.GONE, practice.noDataLayout.getVisibility());
        // The audio section opens a list of type 44 with the audio flag set.
        practice.audioLayout.performClick();
        Intent audio = nextScreen();
        assertEquals(44, audio.getIntExtra("type", 0));
        assertTrue(audio.getBooleanExtra("is_audio", false));
    }
}
