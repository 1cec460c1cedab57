/*
 * Robolectric tests that drive the institute-facing screens against the test server inherited from
 * ServerTest. The screens covered are the side menu, the institute page and profile, achievements,
 * notifications, news, current affairs, daily events, trolls, logout and issue reports. Each test
 * reaches a screen either through a signed-in Home or by launching it after putting the user and
 * institute ids straight into prefs. It then clicks views and checks the screen that was started,
 * by passing the Intent from nextScreen to follow. It also checks toasts, the latest dialog, or
 * the server's state read back through api(). Paid-only entries are checked by asserting that a
 * TrialDialog is the latest dialog and that no activity was started.
 */
package com.alsavia.myinstitutor;

import static com.alsavia.myinstitutor.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavia.myinstitutor.Home.Achievements.AchievementsView;
import com.alsavia.myinstitutor.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.myinstitutor.Home.DailyEvents.DailyEventsNews;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Home.News.News_2;
import com.alsavia.myinstitutor.Home.Notifications.NotificationDetails;
import com.alsavia.myinstitutor.Home.Notifications.Notifications;
import com.alsavia.myinstitutor.Home.Profile;
import com.alsavia.myinstitutor.Home.SideMenu.ContactUs;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Classes.Myinsti_Classes;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.News.Myinsti_News2;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Notifications.Myinsti_Notifications;
import com.alsavia.myinstitutor.Home.SideMenu.AllKeralaExam.AllKeralaExamList;
import com.alsavia.myinstitutor.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.myinstitutor.Home.SideMenu.OldExamPractice.OldExamList;
import com.alsavia.myinstitutor.Home.InstituteProfile.InstituteProfile;
import com.alsavia.myinstitutor.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.SyneFen.Myinsti_SyneFen;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.SyneFen.Myinsti_SyneFen_2;
import com.alsavia.myinstitutor.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.myinstitutor.Home.SideMenu.RankList.ExamList;
import com.alsavia.myinstitutor.Home.SideMenu.ReportAnIssue;
import com.alsavia.myinstitutor.Home.SideMenu.UpdateHistory.UpdateHistory;
import com.alsavia.myinstitutor.Home.SideMenu.Settings;
import com.alsavia.myinstitutor.Home.SideMenu.Subscriptions;
import com.alsavia.myinstitutor.Home.SideMenu.TermsAndPrivacy;
import com.alsavia.myinstitutor.Home.Trolls.TrollsView;
import com.alsavia.myinstitutor.Help.Help;
import com.alsavia.myinstitutor.Login.Login;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ui.payment.TrialDialog;

public class InstituteTest extends ServerTest {

    /**
     * Signs in user 1 of institute 1, then resets ShadowDialog so that a later getLatestDialog
     * check sees only dialogs opened by the test's own clicks, such as TrialDialog.
     */
    private Home home() {
        Home home = signedInHome(1, 1);
        ShadowDialog.reset();
        return home;
    }

    /** Lays the list out and returns its row at the position. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The adapter fills in only after the server replies, so this waits until the adapter is
        // attached and holds more than position items; scrolling to a row that has not loaded
        // would give no view holder.
        Ui.waitUntil("row " + position, 10_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        return Ui.row(list, position, 1080, 1920).itemView;
    }

    /**
     * Passes the expected class to nextScreen and hands the returned Intent to follow, giving the
     * Activity whose views the tests then read.
     */
    private static Activity open(Class<?> screen) throws ClassNotFoundException {
        return follow(nextScreen(screen));
    }

    @Test
    public void sideMenuOpensEachEntrysScreen() throws Exception {
        Home home = home();
        home.findViewById(R.id.menuBtn).performClick(); // opens the drawer (its slide needs frames Robolectric does not draw)
        // entries and screens are parallel arrays: the entry at index i must start the screen at
        // the same index, so both arrays change together.
        int[] entries = {R.id.side_myinsti, R.id.side_contactus, R.id.side_mysubscriptions, R.id.side_terms, R.id.side_help, R.id.side_report, R.id.side_settings,
                R.id.side_ranklist, R.id.side_performance, R.id.side_exam_history, R.id.side_update_history, R.id.side_expired_exam,
                R.id.side_bookmark, R.id.side_old_exam, R.id.side_psc_history};
        Class<?>[] screens = {Myinstitute.class, ContactUs.class, Subscriptions.class, TermsAndPrivacy.class, Help.class, ReportAnIssue.class, Settings.class,
                ExamList.class, PerformanceFirst.class, ExamHistory.class, UpdateHistory.class, ExpiredExamList.class,
                Bookmark_1.class, OldExamList.class, AllKeralaExamList.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // The Intent is only checked here and not followed, so Home stays the activity whose
            // drawer entries the loop keeps clicking.
            nextScreen(screens[i]);
        }
        // The profile picture in the drawer opens Profile, which shows user 1's name, phone and
        // student id from the server data.
        home.findViewById(R.id.side_profileimg).performClick();
        Activity profile = open(Profile.class);
        assertEquals("Anu Mohan", text(profile, R.id.user_name));
        assertEquals("9000000001", text(profile, R.id.phone));
        assertEquals("10000001", text(profile, R.id.studentIdTV));
    }

    @Test
    public void myInstituteShowsItsPageAndEachTileOpensItsScreen() throws Exception {
        // Ids go straight into prefs, so Myinstitute can be launched without passing through Home.
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).commit();
        Myinstitute mi = launch(Myinstitute.class, new Intent());
        // The name is empty until the reply arrives, so the assertions below wait for non-empty
        // text.
        Ui.waitUntil("the institute", 10_000, () -> mi.nameText.getText().length() > 0);
        assertEquals("Sahya PSC Academy", mi.nameText.getText().toString());
        assertEquals("04712345678", mi.phoneText.getText().toString());
        // The server's institute 1 holds one pager page and one current item.
        assertEquals(1, mi.pagerAdapter.getCount());
        assertEquals(1, mi.currentAdapter.getItemCount());
        row(mi, R.id.myinsti_newsRV, 0).performClick();
        assertEquals("Onam quiz", text(open(Myinsti_News2.class), R.id.title));
        // Order matches the grid: the tile at position i must open tiles[i].
        Class<?>[] tiles = {Myinsti_SyneFen.class, Myinsti_Capsule.class, Myinsti_Classes.class, Myinsti_Gallery.class, Myinsti_Notifications.class};
        for (int i = 0; i < tiles.length; i++) {
            row(mi, R.id.myinsti_gridRV, i).performClick();
            Activity tile = open(tiles[i]);
            // SyneFen goes one screen further through the view tagged with its handler name.
            // Capsule, Gallery and Notifications must each load two rows. Classes only has to
            // open.
            if (tile instanceof Myinsti_SyneFen) {
                tile.getWindow().getDecorView().findViewWithTag("onClickMyinsti_SyneFen_2").performClick();
                nextScreen(Myinsti_SyneFen_2.class);
            } else if (tile instanceof Myinsti_Capsule) {
                Ui.waitUntil("the subjects", 10_000, () -> ((Myinsti_Capsule) tile).capsuleAdapter.getItemCount() == 2);
            } else if (tile instanceof Myinsti_Gallery) {
                Ui.waitUntil("the albums", 10_000, () -> ((Myinsti_Gallery) tile).adapter.getItemCount() == 2);
            } else if (tile instanceof Myinsti_Notifications) {
                Ui.waitUntil("the notices", 10_000, () -> ((Myinsti_Notifications) tile).adapter.getItemCount() == 2);
            }
        }
    }

    @Test
    public void theInstituteProfileShowsItsDetailsAndAchievements() throws Exception {
        home().findViewById(R.id.instituteProfileBtn).performClick();
        InstituteProfile profile = (InstituteProfile) open(InstituteProfile.class);
        Ui.waitUntil("the profile", 10_000, () -> profile.instituteName.getText().length() > 0);
        assertEquals("Statue, Thiruvananthapuram", profile.address.getText().toString());
        assertEquals(2, profile.courseAdapter.getItemCount());
        assertEquals(1, profile.modelExamAdapter.getItemCount());
        row(profile, R.id.achievementsRV, 0).performClick();
        assertEquals("Arya S", text(open(AchievementsView.class), R.id.name));
    }

    @Test
    public void anAchievementOpensItsDetail() throws Exception {
        // The first achievement row on Home opens its detail directly, without going through the
        // institute profile.
        row(home(), R.id.achievementsRV, 0).performClick();
        Activity view = open(AchievementsView.class);
        assertEquals("Arya S", text(view, R.id.name));
        assertTrue(text(view, R.id.rank).contains("3"));
    }

    @Test
    public void notificationsListAndDetailResetTheUnreadCount() throws Exception {
        // The unread count of 3 is stored before Home opens, so the button label already carries
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("notif", 0).edit().putInt("count", 3).commit();
        Home home = home();
        assertEquals("Notifications (3)", text(home, R.id.notificationsBtn));
        home.findViewById(R.id.notificationsBtn).performClick();
        Notifications list = (Notifications) open(Notifications.class);
        // Opening the list sets the stored count to 0. The default of -1 tells a reset apart from
        // a missing key.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("notif", 0).getInt("count", -1));
        row(list, R.id.notifRV, 0).performClick();
        Activity detail = open(NotificationDetails.class);
        assertEquals("New mock test", text(detail, R.id.titleTV));
        // the server now holds both as read
        assertEquals(1, api().getNotifications("k", 1, 1).execute().body().getNotificationModels().get(0).getStatus());
    }

    @Test
    public void aNewsItemOpensItsDetail() throws Exception {
        row(home(), R.id.homeNewsRV, 0).performClick();
        assertEquals("Results published", text(open(News_2.class), R.id.title));
    }

    @Test
    public void currentAffairsShowAPagePerDateOfTheChosenRange() throws Exception {
        // Current affairs are for paid users, so user 1 is made paid on the server before Home
        // opens.
        server.setPaid(1, true);
        Home home = home();
        home.findViewById(R.id.currentAffairsBtn).performClick();
        CurrentAffairs ca = (CurrentAffairs) open(CurrentAffairs.class);
        // Before a range is chosen the pager holds three dates, newest first, and the second page
        // has two questions.
        Ui.waitUntil("all dates", 10_000, () -> ca.adapter.getCount() == 3);
        assertEquals("2024-06-20", ca.adapter.results.get(0).getDate());
        assertEquals(2, ca.adapter.results.get(1).getCurrent_afairs_questions().size());
        // DatePickerDialog counts months from zero, so 5 is the sixth month. Picking day 10 as the
        // start and day 11 as the end narrows the pager to two pages, the later day first.
        ca.fromLayout.performClick();
        pick(ca.datePicker, 2024, 5, 10);
        ca.toLayout.performClick();
        pick(ca.datePicker, 2024, 5, 11);
        Ui.waitUntil("the range", 10_000, () -> ca.adapter.getCount() == 2);
        assertEquals("2024-06-11", ca.adapter.results.get(0).getDate());
        View page = ca.pager.getChildAt(0); // the page shown, with its questions
        assertEquals("June 11", text(page, R.id.dateTV));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.ca_qnaRV)).getAdapter().getItemCount());
    }

    /**
     * updateDate followed by the positive button fires the dialog's date-set listener the way a
     * user's OK does. The short idle lets what the click posted run before the next wait.
     */
    private static void pick(DatePickerDialog dialog, int year, int month, int day) {
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    @Test
    public void currentAffairsAskUnpaidUsersToSubscribe() {
        Home home = home();
        home.findViewById(R.id.currentAffairsBtn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aDailyEventShowsItsQuestions() throws Exception {
        row(home(), R.id.dailyEventsRV, 0).performClick();
        DailyEventsNews news = (DailyEventsNews) open(DailyEventsNews.class);
        Ui.waitUntil("the questions", 10_000, () -> news.newsAdapter.getItemCount() == 2);
    }

    @Test
    public void unpaidUsersOpenOnlyTheFirstDailyEvent() throws Exception {
        // Appends a copy of the first current-affairs entry to the server's institute data so a
        // second row exists. An unpaid user may open only row 0, so row 1 must show the trial
        // dialog.
        server.institute(1).getAsJsonArray("currentaffair").add(server.institute(1).getAsJsonArray("currentaffair").get(0));
        row(home(), R.id.dailyEventsRV, 1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anErrorStatusShowsAnErrorInsteadOfCrashing() throws Exception {
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).commit();
        System.setProperty("api.base.url", server.baseUrl() + "gone/"); // every path answers 404, with no body
        // The static client field is cleared together with the property change, so the screens
        // launched below get the 'gone/' answers.
        app.ApiClient.client = null;
        // The same 404 is handled two ways: TrollsView moves to ConnectionFail, while Myinstitute
        // stays and shows a toast.
        launch(TrollsView.class, new Intent());
        nextScreen(ConnectionFail.class);
        launch(Myinstitute.class, new Intent());
        Ui.waitUntil("the message", 10_000, () -> "Something wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void trollsAreListedAndALikeIsStored() throws Exception {
        home().findViewById(R.id.trollsBtn).performClick();
        TrollsView trolls = (TrollsView) open(TrollsView.class);
        // Likes the first troll. The toast marks the reply, after which the local item and the
        // server's list must both show status 1.
        row(trolls, R.id.trollsRV, 0).findViewById(R.id.like).performClick();
        Ui.waitUntil("the like", 10_000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, trolls.trollsAdapter.trolls.get(0).getLike_status());
        assertEquals(1, api().getTrolls("k", 1).execute().body().getTrollsResults().get(0).getLike_status());
        api().getTrollsLike("k", 1, 81).execute(); // a second tap takes the like back
        assertEquals(0, api().getTrolls("k", 1).execute().body().getTrollsResults().get(0).getLike_status());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() {
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).commit();
        Settings settings = launch(Settings.class, new Intent());
        View logout = settings.findViewById(R.id.logoutLyt);
        // The logout row must be laid out with a height, and its first child must read "Logout",
        // before it is clicked.
        assertTrue(logout.getHeight() > 0);
        assertEquals("Logout", ((TextView) ((ViewGroup) logout).getChildAt(0)).getText().toString());
        logout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertEquals(0, prefs().getInt("user_id", 0));
        nextScreen(Login.class);
    }

    @Test
    public void anEmptyReportIsRefusedAndATextIsSent() {
        prefs().edit().putInt("user_id", 1).commit();
        ReportAnIssue report = launch(ReportAnIssue.class, new Intent());
        // The request count before the click proves that the empty submit sends nothing.
        int before = server.requests.get();
        clickButton(report, "onClickSubmit");
        assertEquals("Please provide description of the issue", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests.get());
        type(report, R.id.issue, "Video 3 does not play");
        clickButton(report, "onClickSubmit");
        // A successful report finishes the screen, and the toast is checked only after that.
        Ui.waitUntil("the report", 10_000, report::isFinishing);
        assertEquals("Reported successfully", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Finds the view whose tag equals the given string anywhere in the window, e.g.
     * "onClickSubmit", and clicks it. It throws a NullPointerException if no view carries that
     * tag.
     */
    private static void clickButton(Activity activity, String handler) {
        activity.getWindow().getDecorView().findViewWithTag(handler).performClick();
    }
}
