/*
 * Opens the ChallengePlayerPick screen when a friend row is tapped, using the adapter's context to
 * start it.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Challenge.ChallengePlayerPick;

public class ChallengePlayerClickListener implements View.OnClickListener {

    public final FriendsListAdapter adapter;

    public ChallengePlayerClickListener(FriendsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // Every row starts the same screen with play_type 0, and the tapped view is not read.
        Intent intent = new Intent(adapter.context, ChallengePlayerPick.class);
            intent.putExtra("play_type", 0);
        adapter.context.startActivity(intent);
    }
}
