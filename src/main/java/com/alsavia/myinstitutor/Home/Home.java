/*
 * Loads the home data for the user and institute ids kept in the "user_and_institute_id"
 * preferences; HomeDataLoader then calls back either showHomeData or showError. showHomeData
 * writes the payment, ad, institute and user values into those same preferences, where
 * onClickCurrentAffairs, buildSideMenu and ContactUs read them. It then fills the horizontal lists
 * and runs the banner, promo, PSC exam, book and update steps. The PSC countdown timer is kept in
 * a field, so a repeated load starts no second timer and onDestroy can cancel it. The remaining
 * methods are click handlers that open other screens with fixed extras.
 */
package com.alsavia.myinstitutor.Home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alsavia.myinstitutor.Home.Search.Search;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.LDC.LDCSyllabus;
import com.alsavia.myinstitutor.Home.MainGrid.MainBooks;
import com.alsavia.myinstitutor.Home.MainGrid.MainLearning;
import com.alsavia.myinstitutor.Home.QR.QRIntro;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.myinstitutor.Model.ExamStatusModel;
import com.alsavia.myinstitutor.Model.HomeBanner;
import com.alsavia.myinstitutor.Model.HomeCurrentAffairResult;
import com.alsavia.myinstitutor.Model.HomeNews;
import com.alsavia.myinstitutor.Model.HomeResponse;
import com.alsavia.myinstitutor.Model.HomeUser;
import com.alsavia.myinstitutor.Model.QrDetailsModel;
import com.alsavia.myinstitutor.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.myinstitutor.Home.InstituteProfile.InstituteProfile;
import com.alsavia.myinstitutor.Home.Notifications.Notifications;
import com.alsavia.myinstitutor.Home.Trolls.TrollsView;
import com.alsavia.myinstitutor.Model.Home_Appdetails;
import com.alsavia.myinstitutor.Model.WhatsNewModel;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX;
import com.alsavia.myinstitutor.R;
import com.alsavia.myinstitutor.Challenge.Challenge_1;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenPage;
import com.alsavia.myinstitutor.Model.PscExamResult;
import com.alsavia.myinstitutor.ProgressAcademy.ProgressHome;
import app.api.ui.ExamStartTimer;

import app.achievements.AchievementsAdapter;
import app.announcements.AnnouncementsAdapter;
import app.api.ui.BannerPagerAdapter;
import app.api.ui.ForceUpdateDialog;
import app.api.ui.HomeDataLoader;
import app.home.news.NewsAdapter;
import app.sidemenu.SideMenuController;
import app.trolls.TrollsAdapter;
import ui.dailyevents.DailyEventsAdapter;
import ui.payment.TrialDialog;
import app.whatsnew.WhatsNewDialog;
import app.liveclass.LiveClassActivity;
import com.alsavia.myinstitutor.Home.MainGrid.TodaysTasks.MainTodayTask;
import com.alsavia.myinstitutor.Home.TodaysPractice.TopicDates;
import app.promo.PromoAdapter;
import app.qr.QrDetailsDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: loads the home data of the stored user and institute, keeps the values other
 * screens read in preferences, and shows the user's and the institute's names and the banners.
 */
public class Home extends BaseActivity implements HomeDataLoader.HomeDataView {

    /**
     * The user's practice-exam attempts per exam type; 0 lets a new test start.
     */
    public static ExamStatusModel practiceExamStatus;

    /**
     * Set after a practice exam, until fresh home data tells the payment state again.
     */
    public static boolean isPaymentRequired;

    /**
     * These views are bound once in onCreate; each load writes into them through showHomeData or
     * showError.
     */
    public TextView userNameView, instituteNameView, errorView;
    public Button retryButton;
    public ViewPager bannerPager;
    public HomeDataLoader loader;
    /**
     * Read from preferences in onCreate and reused by onClickRetry; a missing key gives 0, which
     * is sent to the loader as is.
     */
    public int userId, instituteId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        userNameView = findViewById(R.id.userNameTV);
        instituteNameView = findViewById(R.id.instituteNameTV);
        errorView = findViewById(R.id.errorTV);
        retryButton = findViewById(R.id.retryBtn);
        bannerPager = findViewById(R.id.bannerPager);
        // The side menu is built before any load, so it shows the name, image and institute stored
        // by an earlier load; before any load has stored them, these are empty strings.
        buildSideMenu();

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = preferences.getInt("user_id", 0);
        instituteId = preferences.getInt("institute_id", 0);
        loader = new HomeDataLoader();
        // The call is asynchronous: the reply comes back through showHomeData or showError on this
        // same object.
        loader.loadHome(this, userId, instituteId);
    }

    public void onClickRetry(View view) {
        // The error views are hidden before calling again, so a second failure shows them afresh
        // through showError.
        errorView.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        loader.loadHome(this, userId, instituteId);
    }

    @Override
    public void showHomeData(List<HomeCurrentAffairResult> currentAffairs, List<HomeBanner> banners,
                             List<HomeNews> news, HomeUser user, HomeResponse homeResponse) {
        // The attempts are stored in a static field, so other screens read the latest ones.
        // isPaymentRequired is cleared because this reply states the payment state anew.
        practiceExamStatus = homeResponse.getPracticeExamStatus();
        isPaymentRequired = false;

        // All values go through one editor and a single apply at the end. apply updates the
        // in-memory preferences at once and writes the file in the background, so reads right
        // after this method already see the new values.
        SharedPreferences.Editor editor = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).edit();
        editor.putInt("payment_status", homeResponse.getPayment_status());
        // Admob and app details are optional in the reply; when they are absent, their keys keep
        // the values from an earlier load.
        if (homeResponse.getAdmob() != null) {
            editor.putInt("ad_status", homeResponse.getAdmob().getMyinst());
        }
        Home_Appdetails institute = homeResponse.getApp_details();
        if (institute != null) {
            editor.putString("insti_number", institute.getNumber());
            editor.putString("insti_name", institute.getApp_name());
            editor.putString("insti_image", institute.getApp_icon());
            instituteNameView.setText(institute.getApp_name());
        }
        if (user != null) {
            editor.putString("user_name", user.getUser_name());
            editor.putString("user_image", user.getProf_image());
            editor.putString("student_id", user.getStudentId());
            userNameView.setText(user.getUser_name());
        }
        // putString with a null value removes the key, so a reply without a key clears the stored
        // one.
        editor.putString("y_key", homeResponse.getyKey());
        editor.apply();
        showInstituteLists(currentAffairs, news, user, homeResponse);

        // Null banners leave the pager's earlier adapter in place. Otherwise the adapter gets a
        // copy of the reply's list.
        if (banners != null) {
            bannerPager.setAdapter(new BannerPagerAdapter(this, new ArrayList<>(banners), null));
        }
        showPromos(homeResponse);
        showPscExam(homeResponse);
        showBooks(homeResponse);
        // When the server version is above the installed versionCode, only the update dialog opens
        // and the release notes wait for a load where the app is current. appVersion gives 0 when
        // the package can't be found, so any positive server version then asks for an update.
        if (homeResponse.getVersion() > appVersion()) {
            new ForceUpdateDialog(this).show();
        } else {
            showWhatsNew(homeResponse.getWhatsNew());
        }
    }

    @Override
    public void showError(String message, boolean retry) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        // No retry flag means the server was not reached: the connection-failure screen opens too.
        if (!retry) {
            startActivity(new Intent(this, ConnectionFail.class));
        }
    }

    /**
     * Shows the release notes once per release: the id of the last one shown is kept.
     */
    public void showWhatsNew(WhatsNewModel whatsNew) {
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // The stored id defaults to 0, so a release note whose id is 0 never shows. Any other id
        // shows once and afterwards matches the stored id.
        if (whatsNew != null && preferences.getInt("whats_new_id", 0) != whatsNew.getId()) {
            // The id is stored before the dialog opens, so the next load skips this note however
            // the dialog is closed.
            preferences.edit().putInt("whats_new_id", whatsNew.getId()).apply();
            new WhatsNewDialog(this, whatsNew).show();
        }
    }

    public int appVersion() {
        try {
            // versionCode is the installed package's integer version, the number compared with the
            // server's version.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // audio and video: today's tasks, the daily topic dates, the live classes, the subject videos
    // and the home data's promo videos (each opens Videos2)
    public void onClickTodaysTasks(View view) {
        startActivity(new Intent(this, MainTodayTask.class));
    }

    public void onClickTopicDates(View view) {
        startActivity(new Intent(this, TopicDates.class));
    }

    public void onClickLiveClasses(View view) {
        startActivity(new Intent(this, LiveClassActivity.class));
    }

    public void onClickSubjectVideos(View view) {
        startActivity(new Intent(this, com.alsavia.myinstitutor.Home.Videos.VideosSub_1.class).putExtra("type", 19));
    }

    public void showPromos(HomeResponse homeResponse) {
        RecyclerView promoList = findViewById(R.id.promoRV);
        // A null promo list gives an empty adapter. Unlike showList, this list is not hidden when
        // it is empty.
        promoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        promoList.setAdapter(new PromoAdapter(homeResponse.getPromoResults() == null ? new ArrayList<>()
                : new ArrayList<>(homeResponse.getPromoResults()), this));
    }
    // end audio and video
    // my institute, side menu (area 12)
    public SideMenuController sideMenu;
    /**
     * Set in buildSideMenu; onClickMenu needs it, which holds because onCreate builds the menu
     * before any click.
     */
    public DrawerLayout drawer;

    /** The side menu, built once the layout holds its entries. */
    public void buildSideMenu() {
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        drawer = findViewById(R.id.drawerLayout);
        sideMenu = new SideMenuController(this, preferences.getString("user_image", ""),
                preferences.getString("user_name", ""), "", preferences.getString("insti_name", ""));
    }

    public void onClickMenu(View view) {
        drawer.openDrawer(GravityCompat.START);
    }

    public void onClickNotifications(View view) {
        startActivity(new Intent(this, Notifications.class));
    }

    /** Current affairs are for subscribed students, as on the home grid's tile. */
    public void onClickCurrentAffairs(View view) {
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // payment_status is written by showHomeData, and only 1 opens the screen. Before any
        // successful load, the default 0 leads to the trial dialog, which gets the stored
        // institute number or an empty string.
        if (preferences.getInt("payment_status", 0) == 1) {
            startActivity(new Intent(this, CurrentAffairs.class));
        } else {
            new TrialDialog(this, preferences.getString("insti_number", "")).show();
        }
    }

    public void onClickInstituteProfile(View view) {
        startActivity(new Intent(this, InstituteProfile.class));
    }

    public void onClickTrolls(View view) {
        startActivity(new Intent(this, TrollsView.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is read on every resume, so the label catches up with changes made while
        // another screen was in front. For example, 3 reads "Notifications (3)", while 0 or a
        // missing count reads "Notifications".
        int unread = getSharedPreferences("notif", MODE_PRIVATE).getInt("count", 0);
        ((TextView) findViewById(R.id.notificationsBtn)).setText(unread > 0 ? "Notifications (" + unread + ")" : "Notifications");
    }

    @Override
    protected void onDestroy() {
        // Only showPscExam creates the timer, so it may be null here. Cancelling it stops its
        // ticks from reaching this destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /** Feeds the home data's lists to their adapters; the profile image opens the user's profile. */
    public void showInstituteLists(List<HomeCurrentAffairResult> currentAffairs, List<HomeNews> news, HomeUser user,
                                   HomeResponse homeResponse) {
        // Each list gets a copy of its reply list. A null list passes a null adapter, which
        // showList hides.
        showList(R.id.homeNewsRV, news == null ? null : new NewsAdapter(new ArrayList<>(news), this, "news"));
        showList(R.id.dailyEventsRV, currentAffairs == null ? null : new DailyEventsAdapter(new ArrayList<>(currentAffairs), this));
        List<HomeNews> announcements = homeResponse.getAnnouncementsResults();
        showList(R.id.announcementsRV, announcements == null ? null : new AnnouncementsAdapter(new ArrayList<>(announcements), this));
        showList(R.id.trollsRV, homeResponse.getTrollsResults() == null ? null : new TrollsAdapter(new ArrayList<>(homeResponse.getTrollsResults()), this));
        showList(R.id.achievementsRV, homeResponse.getAchievementsResults() == null ? null
                : new AchievementsAdapter(new ArrayList<>(homeResponse.getAchievementsResults()), this));
        if (user != null) {
            // The listener is set only when user data came back, and the extras copy the user's
            // fields for Profile. A load without user data keeps any listener an earlier load set.
            findViewById(R.id.side_profileimg).setOnClickListener(v -> startActivity(new Intent(this, Profile.class)
                    .putExtra("user_name", user.getUser_name()).putExtra("phone", user.getPhone())
                    .putExtra("email", user.getEmail()).putExtra("address", user.getAddress())
                    .putExtra("prof_image", user.getProf_image()).putExtra("student_id", user.getStudentId())));
        }
    }

    public void showList(int listId, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // The list is hidden both when there is no list and when the list is empty; for example,
        // zero news items gives GONE. The layout manager is replaced on each call.
        list.setVisibility(adapter == null || adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    // capsules, notes, search, bookmarks (area 10)
    public void onClickSearch(View view) {
        startActivity(new Intent(this, Search.class));
    }

    public void onClickLearning(View view) {
        startActivity(new Intent(this, MainLearning.class));
    }
    // end capsules, notes, search, bookmarks

    // question bank: the Q&A subjects (10th level) and the LDC / LGS syllabus hubs
    public void onClickQuestionBank(View view) {
        startActivity(new Intent(this, QuestionAnswer_2.class).putExtra("type", 3).putExtra("level", 5));
    }

    public void onClickLdcSyllabus(View view) {
        // Both syllabus tiles open the same screen; only the pscType extra tells them apart.
        startActivity(new Intent(this, LDCSyllabus.class).putExtra("pscType", "ldc"));
    }

    public void onClickLgsSyllabus(View view) {
        startActivity(new Intent(this, LDCSyllabus.class).putExtra("pscType", "lgs"));
    }
    // end question bank

    // previous papers, DALMERIX, exam hub, courses: DALMERIX's class picker (type 1)
    public void onClickDalmerix(View view) {
        startActivity(new Intent(this, DALMERIX.class).putExtra("type", 1));
    }

    public void onClickMainExam(View view) {
        startActivity(new Intent(this, com.alsavia.myinstitutor.Home.MainGrid.MainExam.class));
    }

    public void onClickMainCourses(View view) {
        startActivity(new Intent(this, com.alsavia.myinstitutor.Home.MainGrid.Courses.MainCourses.class));
    }

    public void onClickPreliminaryCourse(View view) {
        startActivity(new Intent(this, com.alsavia.myinstitutor.Home.MainGrid.Courses.PreliminaryCourse.class));
    }
    // end previous papers, DALMERIX, exam hub, courses

    // 12-tile home, PSC exam countdown, challenge game (area 14)
    public TextView countDownView, secondsView;
    public Button startButton;
    public View roundProgress;
    public CountDownTimer countDownTimer;
    public PscExamResult pscExam;

    /** Counts down to the home data's PSC exam, then offers it while it runs. */
    public void showPscExam(HomeResponse homeResponse) {
        // Returns early in two cases. One is a timer that already runs, so a retry or a second
        // load starts no other. The other is an exam that is missing or whose end time has passed
        // or cannot be read.
        if (countDownTimer != null || !isOpenOrComing(homeResponse.getPscExam())) {
            return;
        }
        // Kept for showDistrictPicker, which relies on this method having run first.
        pscExam = homeResponse.getPscExam();
        findViewById(R.id.pscExamLayout).setVisibility(View.VISIBLE);
        countDownView = findViewById(R.id.pscCountDownTV);
        secondsView = findViewById(R.id.pscSecondsTV);
        startButton = findViewById(R.id.pscStartBtn);
        roundProgress = findViewById(R.id.pscRoundProgress);
        // examTime turns the exam's start time into epoch milliseconds, or 0 if it cannot be read,
        // for ExamStartTimer. The started timer is kept so that the guard above and onDestroy can
        // see it.
        countDownTimer = new ExamStartTimer(this, examTime(pscExam.getDateTime()), 1000,
                new long[]{System.currentTimeMillis()}, pscExam).start();
    }

    public void showDistrictPicker() {
        pickDistrict(this, pscExam);
    }

    /** An exam time ("dd.MM.yyyy, HH:mm:ss") in epoch milliseconds; 0 when it cannot be read. */
    public static long examTime(String time) {
        try {
            // The text must be day.month.year, a comma and a space, then 24-hour time. A text of
            // another shape throws ParseException and a null text throws NullPointerException;
            // both give 0. A new format is made per call because SimpleDateFormat instances are
            // not thread-safe to share.
            return new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** An exam that has not ended yet (the end countdown closes the screen once it has). */
    public static boolean isOpenOrComing(PscExamResult exam) {
        // The exam counts as open while dateTime2 lies in the future. An unreadable dateTime2
        // gives 0, which is never later than now, so such an exam counts as over.
        return exam != null && examTime(exam.getDateTime2()) > System.currentTimeMillis();
    }

    /** Asks for the district, then opens the running PSC exam for it. */
    public static void pickDistrict(Activity activity, PscExamResult exam) {
        // "which" is the zero-based row in the districts array, so district ids start at 1: the
        // first row sends 1 and the third sends 3. Every PSC start sends exam_type 10 and isPsc
        // true.
        new AlertDialog.Builder(activity).setTitle(R.string.choose_district)
                .setItems(R.array.districts, (dialog, which) -> activity.startActivity(new Intent(activity, SyneFenPage.class)
                        .putExtra("exam_id", exam.getId()).putExtra("total_ques", exam.getTotal_ques())
                        .putExtra("total_mark", exam.getTotal_mark()).putExtra("exam_type", 10)
                        .putExtra("duration", exam.getDuration()).putExtra("end_time", exam.getEndtime())
                        .putExtra("district_id", which + 1).putExtra("isPsc", true)
                        .putExtra("exam_name", exam.getName())))
                .show();
    }

    public void onClickProgressHome(View view) {
        startActivity(new Intent(this, ProgressHome.class));
    }

    public void onClickChallenge(View view) {
        startActivity(new Intent(this, Challenge_1.class));
    }
    // end 12-tile home, PSC exam countdown, challenge game
    // QR books (area 13): the home data's book list (dialog and catalogue); a book link that Splash
    // stored opens that book's intro once
    public QrDetailsModel bookList;

    public void showBooks(HomeResponse homeResponse) {
        // Stored for the two book buttons, which are both hidden when the reply has no book
        // details or no book list.
        bookList = homeResponse.getQrDetails();
        int shown = bookList == null || bookList.getBooks() == null ? View.GONE : View.VISIBLE;
        findViewById(R.id.bookListBtn).setVisibility(shown);
        findViewById(R.id.booksBtn).setVisibility(shown);
        SharedPreferences qr = getSharedPreferences("qr_details", MODE_PRIVATE);
        // The saved link is removed before use, so it opens the intro at most once; a value that
        // is not a number is dropped without opening anything.
        String topic = qr.getString("qr_code", null);
        if (topic != null) {
            qr.edit().remove("qr_code").apply();
            try {
                startActivity(new Intent(this, QRIntro.class).putExtra("subId", Integer.parseInt(topic)));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public void onClickBookList(View view) {
        // Passes the name shown on screen, as set by the last load that carried user data.
        new QrDetailsDialog(this, bookList, userNameView.getText().toString()).show();
    }

    public void onClickBooks(View view) {
        // The button is hidden when bookList or its book list is null, so while it is visible the
        // extra carries loaded book details.
        startActivity(new Intent(this, MainBooks.class).putExtra("books", bookList).putExtra("name", userNameView.getText().toString()));
    }

    public void onClickPurchasedCourses(View view) {
        startActivity(new Intent(this, com.alsavia.myinstitutor.Home.MainGrid.MainPurchasedCourse.class));
    }

    public void onClickBookCourses(View view) {
        startActivity(new Intent(this, com.alsavia.myinstitutor.Home.MainGrid.BooksView.class));
    }
    // end QR books
    // paper (OMR) exams (area 7): the registered OMR books
    public void onClickOmrBooks(View view) {
        startActivity(new Intent(this, com.alsavia.myinstitutor.OMR.OMRBooks.OMRBooks.class));
    }
    // end paper (OMR) exams
}
