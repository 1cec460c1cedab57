/*
 * Routes a tap on one home grid cell to its feature, chosen by the adapter position fixed when the
 * cell was bound, not by the item's id. Most branches record a type code in the adapter's shared
 * selectedType field and pass that same code as the type extra of the activity they start. One
 * branch shows the exam popup, one is gated on a stored payment flag, and the last three open the
 * preliminary subjects screen through the adapter with their own exam codes. Positions outside 0
 * to 11 do nothing.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alsavia.myinstitutor.Home.Capsule.Capsule;
import com.alsavia.myinstitutor.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.myinstitutor.Home.PreviousQuestions.PQLevels;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX;
import com.alsavia.myinstitutor.Home.Subjects.Subjects;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenList;
import com.alsavia.myinstitutor.Home.Videos.AudioVideoCategory;

import ui.payment.TrialDialog;

public class HomeMenuClickListener implements View.OnClickListener {
    /**
     * Supplies the host activity and holds selectedType, which each typed branch overwrites and
     * then reads back into its intent.
     */
    public final ProgressGridAdapter adapter;
    /**
     * Position captured at bind time; the adapter builds a new listener on each bind, so a
     * recycled cell gets its current position.
     */
    public final int position;

    public HomeMenuClickListener(ProgressGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (position) {
            case 0:
                Intent intent = new Intent(adapter.activity, SyneFenList.class);
                adapter.activity.startActivity(intent);
                break;
            case 1:
                // The code here is 1; the other typed branches use 6, 2, 3, 4 and 5, so each
                // started screen gets its own value.
                adapter.selectedType = 1;
                Intent dalmerixIntent = new Intent(adapter.activity, DALMERIX.class);
                dalmerixIntent.putExtra("type", adapter.selectedType);
                adapter.activity.startActivity(dalmerixIntent);
                break;
            case 2:
                adapter.selectedType = 6;
                Intent pqIntent = new Intent(adapter.activity, PQLevels.class);
                pqIntent.putExtra("type", adapter.selectedType);
                adapter.activity.startActivity(pqIntent);
                break;
            case 3:
                adapter.selectedType = 2;
                Intent capsuleIntent = new Intent(adapter.activity, Capsule.class);
                capsuleIntent.putExtra("type", adapter.selectedType);
                adapter.activity.startActivity(capsuleIntent);
                break;
            case 4:
                // Starts no activity; it only makes the activity's exam popup visible.
                adapter.activity.popupExamLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                adapter.selectedType = 3;
                Intent qaIntent = new Intent(adapter.activity, QuestionAnswer_2.class);
                qaIntent.putExtra("type", adapter.selectedType);
                //level 5
                qaIntent.putExtra("level", 5);
                adapter.activity.startActivity(qaIntent);
                break;
            case 6:
                adapter.selectedType = 4;
                Intent avIntent = new Intent(adapter.activity, AudioVideoCategory.class);
                avIntent.putExtra("type", adapter.selectedType);
                adapter.activity.startActivity(avIntent);
                break;
            case 7:
                adapter.selectedType = 5;
                Intent sIntent = new Intent(adapter.activity, Subjects.class);
                sIntent.putExtra("type", adapter.selectedType);
                adapter.activity.startActivity(sIntent);
                break;
            case 8:
                SharedPreferences instituteData = adapter.activity.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                // A missing key reads as 0, so only a stored value of exactly 1 opens current
                // affairs; any other value shows the trial dialog.
                int status = instituteData.getInt("payment_status", 0);
                if (status == 1) {
                    Intent caIntent = new Intent(adapter.activity, CurrentAffairs.class);
                    adapter.activity.startActivity(caIntent);
                } else {
                    // Null when no number was stored; the dialog receives it as it is.
                    String instiNumber = instituteData.getString("insti_number", null);
                    TrialDialog trialDialog = new TrialDialog(adapter.activity, instiNumber);
                    trialDialog.show();
                }
                break;
            case 9:
                // Codes 10, 12 and 13 all go to the same screen as its type extra and come back
                // through a result request.
                adapter.openPreliminarySubjects(10);
                break;
            case 10:
                adapter.openPreliminarySubjects(12);
                break;
            case 11:
                adapter.openPreliminarySubjects(13);
                break;
        }
    }
}
