/*
 * Wires the side-menu views of a host activity to one shared click listener that opens a different
 * screen for each view id. The constructor looks up each view in the activity and attaches
 * clickListener. onClick switches on the tapped view's id and hands the target activity class to
 * navigateTo, which builds an explicit Intent from the stored activity and starts it. The
 * activity's content view must already hold every listed id before construction, because a missing
 * id makes findViewById return null and the setOnClickListener call then fails.
 */
package app.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Help.Help;
import com.alsavia.myinstitutor.Home.SideMenu.AllKeralaExam.AllKeralaExamList;
import com.alsavia.myinstitutor.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.myinstitutor.Home.SideMenu.ContactUs;
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.myinstitutor.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.myinstitutor.Home.SideMenu.OldExamPractice.OldExamList;
import com.alsavia.myinstitutor.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.myinstitutor.Home.SideMenu.RankList.ExamList;
import com.alsavia.myinstitutor.Home.SideMenu.ReportAnIssue;
import com.alsavia.myinstitutor.Home.SideMenu.Settings;
import com.alsavia.myinstitutor.Home.SideMenu.Subscriptions;
import com.alsavia.myinstitutor.Home.SideMenu.TermsAndPrivacy;
import com.alsavia.myinstitutor.Home.SideMenu.UpdateHistory.UpdateHistory;
import com.alsavia.myinstitutor.R;

public class SideMenuController {
    /**
     * Host activity, used both to find the menu views and as the Context for every navigation
     * Intent; navigateTo reads it from the controller passed in.
     */
    public Activity activity;
    /**
     * The clickListener field initializer runs before this constructor body, so the listener is
     * already non-null when these calls attach it.
     */
    public SideMenuController(Activity activity, String profileImage, String userName, String userEmail, String instituteName){
        this.activity = activity;
        activity.findViewById(R.id.side_profileimg).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_myinsti).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_ranklist).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_performance).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_bookmark).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_earnfreeexam).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_coupencode).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_contactus).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_exam_history).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_mysubscriptions).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_terms).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_help).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_report).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_feedback).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_settings).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_old_exam).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_update_history).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_expired_exam).setOnClickListener(clickListener);
        // Every view registered here shares one listener instance, so onClick can tell taps apart
        // only by view id.
        activity.findViewById(R.id.side_psc_history).setOnClickListener(clickListener);
    }

    /**
     * One listener serves all menu rows; it reaches the enclosing controller through
     * SideMenuController.this so that navigateTo can use its activity.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each case maps one menu id to one destination screen; for example, a tap on
            // side_ranklist opens ExamList and one on side_psc_history opens AllKeralaExamList.
            // Ids without a case fall to default and start nothing.
            switch (v.getId()){
                case R.id.side_myinsti:
                    navigateTo(SideMenuController.this, Myinstitute.class);
                    break;
                case R.id.side_ranklist:
                    navigateTo(SideMenuController.this, ExamList.class);
                    break;
                case R.id.side_performance:
                    navigateTo(SideMenuController.this, PerformanceFirst.class);
                    break;
                case R.id.side_bookmark:
                    navigateTo(SideMenuController.this, Bookmark_1.class);
                    break;
                case R.id.side_contactus:
                    navigateTo(SideMenuController.this, ContactUs.class);
                    break;
                case R.id.side_exam_history:
                    navigateTo(SideMenuController.this, ExamHistory.class);
                    break;
                case R.id.side_mysubscriptions:
                    navigateTo(SideMenuController.this, Subscriptions.class);
                    break;
                case R.id.side_terms:
                    navigateTo(SideMenuController.this, TermsAndPrivacy.class);
                    break;
                case R.id.side_help:
                    navigateTo(SideMenuController.this, Help.class);
                    break;
                case R.id.side_report:
                    navigateTo(SideMenuController.this, ReportAnIssue.class);
                    break;
                case R.id.side_settings:
                    navigateTo(SideMenuController.this, Settings.class);
                    break;
                case R.id.side_old_exam:
                    navigateTo(SideMenuController.this, OldExamList.class);
                    break;
                case R.id.side_update_history:
                    navigateTo(SideMenuController.this, UpdateHistory.class);
                    break;
                case R.id.side_expired_exam:
                    navigateTo(SideMenuController.this, ExpiredExamList.class);
                    break;
                case R.id.side_psc_history:
                    navigateTo(SideMenuController.this, AllKeralaExamList.class);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Starts targetClass through an explicit Intent built on the controller's activity. The
     * current activity is not finished, so Back returns to the screen that holds the menu.
     * controller must be non-null and hold a non-null activity.
     */
    public static void navigateTo(SideMenuController controller, Class targetClass){
        Intent intent = new Intent(controller.activity, targetClass);
        controller.activity.startActivity(intent);
    }
}
