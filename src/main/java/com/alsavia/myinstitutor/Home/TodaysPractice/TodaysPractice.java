/*
 * Builds the daily practice hub, where each card opens one kind of content for the day. onCreate
 * either requests the day's articles for the given date or asks TopicsLoader to load topics. The
 * loaded TodaysPracticeResult comes back through onTodayPracticeLoaded, which stores it and shows
 * only the cards that have content. When no card qualifies, it shows a no-data panel. Each click
 * handler passes one list from the stored result to its target screen, so the handlers depend on
 * that result having arrived. Errors go to ConnectionFail, and an empty topic list goes to
 * PageNotFound.
 */
package com.alsavia.myinstitutor.Home.TodaysPractice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Explore.ExploreList;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX_2;
import com.alsavia.myinstitutor.Home.StudyMaterial.StudyMaterials;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenList;
import com.alsavia.myinstitutor.Home.VideoClass.VideoClass;
import com.alsavia.myinstitutor.Model.TodaysPracticeResult;
import com.alsavia.myinstitutor.Model.TopicModel;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.home.topics.TodayPracticeCallback;
import app.home.topics.TopicsLoader;

import java.util.List;

public class TodaysPractice extends BaseActivity implements TopicsLoader.TopicsCallback {
    public CircularProgressBar progressBar;
    public CardView materialLayout, videoLayout, audioLayout, examLayout, dalmerixLayout, questionLayout, instiQuestionsLayout,
            plusTwoLayout, tenthLayout, degreeLayout, ldcLayout, lgsLayout;
    public LinearLayout noDataLayout;
    /**
     * Stays null until onTodayPracticeLoaded runs. Every card handler except onClickTodaysExam
     * reads it.
     */
    public TodaysPracticeResult practiceResult;
    public TopicsLoader presenter;
    public boolean isArticle;
    public int courseId;
    public String date;

    @Override
    public void onTopicsLoaded(List<TopicModel> parentList) {
        progressBar.setVisibility(View.GONE);
        if (parentList == null || parentList.isEmpty()) {
            finish();
            startActivity(new Intent(TodaysPractice.this, PageNotFound.class));
        }
    }

    public void onClick12thPreliminary(View view) {
        // The 12th, degree and tenth cards share QuestionAnswer_2 with isPreliminary set. They
        // differ only in the "type" code (12, 13 or 10) and in which subject list they pass.
        Intent intent = new Intent(TodaysPractice.this, QuestionAnswer_2.class);
        intent.putExtra("type", 12);
        intent.putExtra("is_today", true);
        intent.putExtra("isPreliminary", true);
        intent.putParcelableArrayListExtra("subjects", practiceResult.getPlustwo());
        startActivity(intent);
    }

    public void onClickAudio(View view) {
        // Audio and video both open VideoClass with type 44. The is_audio flag and the list passed
        // in tell them apart.
        Intent intent = new Intent(TodaysPractice.this, VideoClass.class);
        intent.putExtra("type", 44);
        intent.putExtra("is_audio", true);
        intent.putParcelableArrayListExtra("dataList", practiceResult.getAudioList());
        startActivity(intent);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickDegreePreliminary(View view) {
        Intent intent = new Intent(TodaysPractice.this, QuestionAnswer_2.class);
        intent.putExtra("type", 13);
        intent.putExtra("is_today", true);
        intent.putExtra("isPreliminary", true);
        intent.putParcelableArrayListExtra("subjects", practiceResult.getDegree());
        startActivity(intent);
    }

    public void onClickInstituteQns(View view) {
        // Institute questions go to ExploreList together with the courseId this screen was started
        // with.
        Intent intent = new Intent(TodaysPractice.this, ExploreList.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("is_today", true);
        intent.putParcelableArrayListExtra("subjects", practiceResult.getInstQuestions());
        startActivity(intent);
    }

    public void onClickLDC(View view) {
        // LDC and LGS both set isLDC to true and are told apart only by pscType, "ldc" or "lgs",
        // and by their subject list.
        Intent intent = new Intent(TodaysPractice.this, QuestionAnswer_2.class);
        intent.putExtra("is_today", true);
        intent.putExtra("isLDC", true);
        intent.putExtra("pscType", "ldc");
        intent.putParcelableArrayListExtra("subjects", practiceResult.getLdc());
        startActivity(intent);
    }

    public void onClickLGS(View view) {
        Intent intent = new Intent(TodaysPractice.this, QuestionAnswer_2.class);
        intent.putExtra("is_today", true);
        intent.putExtra("isLDC", true);
        intent.putExtra("pscType", "lgs");
        intent.putParcelableArrayListExtra("subjects", practiceResult.getLgs());
        startActivity(intent);
    }

    public void onClickMaterials(View view) {
        // Materials travel under the key "materials", not the "subjects" key used by the question
        // screens.
        Intent intent = new Intent(TodaysPractice.this, StudyMaterials.class);
        intent.putExtra("is_today", true);
        intent.putParcelableArrayListExtra("materials", practiceResult.getMaterials());
        startActivity(intent);
    }

    public void onClickQns(View view) {
        // General questions use QuestionAnswer_2 with type 3 and no preliminary flag.
        Intent intent = new Intent(TodaysPractice.this, QuestionAnswer_2.class);
        intent.putExtra("type", 3);
        intent.putExtra("is_today", true);
        intent.putParcelableArrayListExtra("subjects", practiceResult.getQuestions());
        startActivity(intent);
    }

    public void onClickDALMERIX(View view) {
        // DALMERIX subjects open DALMERIX_2 with type 1.
        Intent intent = new Intent(TodaysPractice.this, DALMERIX_2.class);
        intent.putExtra("type", 1);
        intent.putExtra("is_today", true);
        intent.putParcelableArrayListExtra("subjects", practiceResult.getDalmerix());
        startActivity(intent);
    }

    public void onClickTenthPreliminary(View view) {
        Intent intent = new Intent(TodaysPractice.this, QuestionAnswer_2.class);
        intent.putExtra("type", 10);
        intent.putExtra("is_today", true);
        intent.putExtra("isPreliminary", true);
        intent.putParcelableArrayListExtra("subjects", practiceResult.getSslc());
        startActivity(intent);
    }

    public void onClickTodaysExam(View view) {
        // Opens the exam list with no extras. It is the only card that does not read
        // practiceResult.
        startActivity(new Intent(TodaysPractice.this, SyneFenList.class));
    }

    public void onClickVideo(View view) {
        Intent intent = new Intent(TodaysPractice.this, VideoClass.class);
        intent.putExtra("type", 44);
        intent.putExtra("is_audio", false);
        intent.putParcelableArrayListExtra("dataList", practiceResult.getVideoList());
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_practice);

        progressBar = findViewById(R.id.circularProgressBar);
        materialLayout = findViewById(R.id.materialLyt);
        videoLayout = findViewById(R.id.videoLyt);
        audioLayout = findViewById(R.id.audioLyt);
        examLayout = findViewById(R.id.examLyt);
        dalmerixLayout = findViewById(R.id.dalmerixLyt);
        questionLayout = findViewById(R.id.questionAnsLyt);
        instiQuestionsLayout = findViewById(R.id.instiQnsLyt);
        noDataLayout = findViewById(R.id.noDataLyt);
        plusTwoLayout = findViewById(R.id.plusTwoLyt);
        tenthLayout = findViewById(R.id.tenthLyt);
        degreeLayout = findViewById(R.id.degreeLyt);
        ldcLayout = findViewById(R.id.ldcLyt);
        lgsLayout = findViewById(R.id.lgsLyt);

        // courseId defaults to 0, and date is null when not supplied. date is used only on the
        // article path.
        courseId = getIntent().getIntExtra("courseId", 0);
        isArticle = getIntent().getBooleanExtra("is_article", false);
        date = getIntent().getStringExtra("date");

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Both ids fall back to 0 when the preferences hold no value.
        int userId = preferences.getInt("user_id", 0);
        int instituteId = preferences.getInt("institute_id", 0);

        presenter = new TopicsLoader();

        // The article path retitles the screen and fetches that date's topics through
        // TodayPracticeCallback. Otherwise TopicsLoader loads the topics for the user and
        // institute.
        if (isArticle) {
            TextView title = findViewById(R.id.titleTV);
            title.setText(getResources().getString(R.string.daily_topic));
            // The callback reports the daily topics back to this activity
            ApiClient.getClient().create(ApiService.class).getArticles(
                    "YOUR_API_KEY",
                    userId,
                    instituteId,
                    date
            ).enqueue(new TodayPracticeCallback(presenter, this));
        } else {
            presenter.loadTopics(
                    this,
                    userId,
                    instituteId
            );
        }
    }

    @Override
    public void onError(String message, boolean isMaintenance) {
        progressBar.setVisibility(View.GONE);
        finish();
        startActivity(new Intent(TodaysPractice.this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void onTodayPracticeLoaded(TodaysPracticeResult result) {
        progressBar.setVisibility(View.GONE);

        // Stored before any card is shown, so a tap on a visible card always finds its list.
        practiceResult = result;

        // The exam card depends only on the flag value 1. It has no list to check.
        if (result.getSyneFen() == 1) {
            examLayout.setVisibility(View.VISIBLE);
        } else {
            examLayout.setVisibility(View.GONE);
        }

        // Audio shows when the flag is 1 or the list is non-empty. A flag of 0 with two audio
        // items still shows the card.
        if (result.getAudio() == 1 || (result.getAudioList() != null && result.getAudioList().size() > 0)) {
            audioLayout.setVisibility(View.VISIBLE);
        } else {
            audioLayout.setVisibility(View.GONE);
        }

        // Video follows the same either-or rule as audio.
        if (result.getVideo() == 1 || (result.getVideoList() != null && result.getVideoList().size() > 0)) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }

        // Each list-backed card shows only when its list is non-null and holds at least one item.
        // Null and empty are treated alike.
        if ((result.getMaterials() != null) && (result.getMaterials().size() > 0)) {
            materialLayout.setVisibility(View.VISIBLE);
        } else {
            materialLayout.setVisibility(View.GONE);
        }

        if ((result.getDalmerix() != null) && (result.getDalmerix().size() > 0)) {
            dalmerixLayout.setVisibility(View.VISIBLE);
        } else {
            dalmerixLayout.setVisibility(View.GONE);
        }

        if ((result.getQuestions() != null && result.getQuestions().size() > 0)) {
            questionLayout.setVisibility(View.VISIBLE);
        } else {
            questionLayout.setVisibility(View.GONE);
        }

        if ((result.getInstQuestions() != null && result.getInstQuestions().size() > 0)) {
            instiQuestionsLayout.setVisibility(View.VISIBLE);
        } else {
            instiQuestionsLayout.setVisibility(View.GONE);
        }

        if ((result.getSslc() != null && result.getSslc().size() > 0)) {
            tenthLayout.setVisibility(View.VISIBLE);
        } else {
            tenthLayout.setVisibility(View.GONE);
        }

        if ((result.getPlustwo() != null && result.getPlustwo().size() > 0)) {
            plusTwoLayout.setVisibility(View.VISIBLE);
        } else {
            plusTwoLayout.setVisibility(View.GONE);
        }

        if ((result.getDegree() != null && result.getDegree().size() > 0)) {
            degreeLayout.setVisibility(View.VISIBLE);
        } else {
            degreeLayout.setVisibility(View.GONE);
        }

        if ((result.getLdc() != null && result.getLdc().size() > 0)) {
            ldcLayout.setVisibility(View.VISIBLE);
        } else {
            ldcLayout.setVisibility(View.GONE);
        }

        if ((result.getLgs() != null && result.getLgs().size() > 0)) {
            lgsLayout.setVisibility(View.VISIBLE);
        } else {
            lgsLayout.setVisibility(View.GONE);
        }

        // Repeats every card condition above. The empty branch means at least one card is visible
        // and nothing more is needed.
        if (result.getSyneFen() == 1 || result.getAudio() == 1
                || (result.getAudioList() != null && result.getAudioList().size() > 0)
                || result.getVideo() == 1
                || (result.getVideoList() != null && result.getVideoList().size() > 0)
                || (result.getMaterials() != null && result.getMaterials().size() > 0)
                || (result.getDalmerix() != null && result.getDalmerix().size() > 0)
                || (result.getQuestions() != null && result.getQuestions().size() > 0)
                || (result.getInstQuestions() != null && result.getInstQuestions().size() > 0)
                || (result.getSslc() != null && result.getSslc().size() > 0)
                || (result.getPlustwo() != null && result.getPlustwo().size() > 0)
                || (result.getDegree() != null && result.getDegree().size() > 0)
                || (result.getLdc() != null && result.getLdc().size() > 0)
                || (result.getLgs() != null && result.getLgs().size() > 0)) {
        } else {
            // Shown only when no card qualified. This method never hides the panel.
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

}
