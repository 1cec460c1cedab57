/*
 * Starts AchievementsView for a tapped achievement, passing its id, name, exam, image and rank as
 * extras. It first stores those values in the adapter's public fields, then reads them back into
 * the intent, so after a tap the adapter holds the last selection.
 */
package app.home.institute.achievements;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.myinstitutor.Home.Achievements.AchievementsView;
import com.alsavia.myinstitutor.Model.AchievementsResult;

public class AchievementClickListener implements View.OnClickListener {
    public final int position;
    public final AchievementAdapter adapter;
    public final AchievementsResult achievement;


    public AchievementClickListener(AchievementAdapter adapter,int position,AchievementsResult achievement) {
        this.adapter = adapter;
        this.position = position;
        this.achievement = achievement;
    }

    @Override
    public void onClick(View view) {
        // Each field is read from the list at click time by the position captured at bind; if the
        // list has been replaced since, the lookup uses the new list.
        adapter.achievementId = adapter.achievements.get(position).getId();
        adapter.achievementName = adapter.achievements.get(position).getName();
        adapter.exam = adapter.achievements.get(position).getExam();
        // Converted with String.valueOf, so the "rank" extra is always a String.
        adapter.rank = String.valueOf(adapter.achievements.get(position).getRank());
        adapter.photo = adapter.achievements.get(position).getPhoto();

        // Uses the record captured at bind, not the list lookup above.
        Log.e("TAG", "news: image name: " + achievement.getPhoto());
        Intent intent = new Intent(adapter.context,AchievementsView.class);

        intent.putExtra("id",adapter.achievementId);
        intent.putExtra("name",adapter.achievementName);
        intent.putExtra("exam",adapter.exam);
        intent.putExtra("image",adapter.photo);
        intent.putExtra("rank",adapter.rank);
        adapter.context.startActivity(intent);
        Log.e("TAG", "onClick: ok");
    }
}
