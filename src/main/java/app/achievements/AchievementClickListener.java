/*
 * Handles a tap on one achievement row by copying that row's id, name, exam, rank and photo into
 * the adapter's selected fields. It then opens AchievementsView with the same five values as
 * Intent extras. AchievementsAdapter creates one listener per bound row, and the listener captures
 * the row's position at that moment.
 */
package app.achievements;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Achievements.AchievementsView;

public class AchievementClickListener implements View.OnClickListener {
    public final AchievementsAdapter adapter;
    public final int position;

    public AchievementClickListener(AchievementsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the row is bound, so items must still hold that index when
        // the tap arrives. Each get(position) reads the current list, not a stored copy.
        adapter.selectedId = adapter.items.get(position).getId();
        adapter.selectedName = adapter.items.get(position).getName();
        adapter.selectedExam = adapter.items.get(position).getExam();
        // The rank is stored and sent as text, so a rank of 3 arrives in the extra "rank" as the
        // String "3".
        adapter.selectedRank = String.valueOf(adapter.items.get(position).getRank());
        adapter.selectedImage = adapter.items.get(position).getPhoto();

        Intent intent = new Intent(adapter.context, AchievementsView.class);
        intent.putExtra("id", adapter.selectedId);
        intent.putExtra("name", adapter.selectedName);
        intent.putExtra("exam", adapter.selectedExam);
        intent.putExtra("image", adapter.selectedImage);
        intent.putExtra("rank", adapter.selectedRank);
        adapter.context.startActivity(intent);
    }
}
