/*
 * Turns a click on a topic row into navigation from the today's tasks screen. A topic whose id is
 * exactly -1 opens ExamHistoryDetails with exam_type 1. Any other topic is routed by its main type
 * string to a matching screen, with the topic's lists sent as parcelable array extras. Main types
 * that match no case do nothing.
 */
package app.home.topics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Explore.ExploreList;
import com.alsavia.myinstitutor.Home.MainGrid.TodaysTasks.MainTodayTask;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX_2;
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.ExamHistoryDetails;
import com.alsavia.myinstitutor.Home.StudyMaterial.StudyMaterials;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenList;
import com.alsavia.myinstitutor.Home.VideoClass.VideoClass;
import com.alsavia.myinstitutor.Model.StudyMaterialModel;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.Model.TopicModel;

import java.util.ArrayList;

public class TopicClickListener implements View.OnClickListener {
    public final TopicAdapter adapter;
    public final TopicModel topic;

    public TopicClickListener(TopicAdapter topicAdapter, TopicModel topicModel) {
        this.adapter = topicAdapter;
        this.topic = topicModel;
    }

    @Override
    public void onClick(View v) {
        // the adapter's listener is always the today's tasks screen
        Activity activity = (MainTodayTask) adapter.listener;
        // The cast above throws ClassCastException if the listener is not a MainTodayTask, and
        // this test matches -1 only.
        if (topic.getId() == -1) {
            Intent intent = new Intent(activity, ExamHistoryDetails.class);
            intent.putExtra("exam_type", 1);
            activity.startActivity(intent);
        } else {
            // A String switch is case-sensitive and throws NullPointerException if getMainType
            // returns null.
            switch (topic.getMainType()) {
                case "qa": {
                    // At runtime this unchecked cast only checks for an ArrayList; elements of
                    // another type fail later, where they are read.
                    ArrayList<SubjectsResult> subjects = (ArrayList<SubjectsResult>) topic.getData();
                    String subType = topic.getSubType();
                    Intent intent = new Intent(activity, QuestionAnswer_2.class);
                    // Only the "qa" branch sends isTopic, together with type 3 and the subject
                    // type.
                    intent.putExtra("type", 3);
                    intent.putExtra("is_today", true);
                    intent.putExtra("isTopic", true);
                    intent.putExtra("subjectType", subType);
                    intent.putParcelableArrayListExtra("subjects", subjects);
                    activity.startActivity(intent);
                    break;
                }
                case "ins": {
                    // "ins" reads getInstituteQns instead of getData but sends it under the same
                    // "subjects" key as "qa".
                    ArrayList<SubjectsResult> instituteQns = (ArrayList<SubjectsResult>) topic.getInstituteQns();
                    String subType = topic.getSubType();
                    Intent intent = new Intent(activity, ExploreList.class);
                    intent.putExtra("is_today", true);
                    intent.putExtra("subjectType", subType);
                    intent.putParcelableArrayListExtra("subjects", instituteQns);
                    activity.startActivity(intent);
                    break;
                }
                case "pdf": {
                    // Study materials travel under "materials", not "subjects".
                    ArrayList<StudyMaterialModel> studyMaterials = (ArrayList<StudyMaterialModel>) topic.getStudyMaterials();
                    Intent intent = new Intent(activity, StudyMaterials.class);
                    intent.putExtra("is_today", true);
                    intent.putParcelableArrayListExtra("materials", studyMaterials);
                    activity.startActivity(intent);
                    break;
                }
                case "exam":
                    // "exam" starts SyneFenList without any extras.
                    activity.startActivity(new Intent(activity, SyneFenList.class));
                    break;
                case "audio": {
                    // "audio" and "video" both open VideoClass with type 44, differ only in
                    // is_audio, and pass no topic data.
                    Intent intent = new Intent(activity, VideoClass.class);
                    intent.putExtra("type", 44);
                    intent.putExtra("is_audio", true);
                    activity.startActivity(intent);
                    break;
                }
                case "dalmerix": {
                    // "dalmerix" sends type 1 and the subjects from getDalmerix.
                    ArrayList<SubjectsResult> dalmerix = (ArrayList<SubjectsResult>) topic.getDalmerix();
                    Intent intent = new Intent(activity, DALMERIX_2.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("is_today", true);
                    intent.putParcelableArrayListExtra("subjects", dalmerix);
                    activity.startActivity(intent);
                    break;
                }
                case "video": {
                    Intent intent = new Intent(activity, VideoClass.class);
                    intent.putExtra("type", 44);
                    intent.putExtra("is_audio", false);
                    activity.startActivity(intent);
                    break;
                }
                default:
                    // An unmatched main type leaves the click ignored.
                    break;
            }
        }
    }
}
