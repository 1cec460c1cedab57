/*
 * Handles a tap on a troll's like button. It records the troll id on the adapter and sends the
 * like request for the adapter's user. It then flips the troll's local like status at once,
 * without waiting for the reply, and asks the adapter to redraw that row.
 */
package app.trolls;

import android.util.Log;
import android.view.View;

import app.ApiClient;
import app.api.ApiService;

import com.alsavia.myinstitutor.Model.TrollsResult;

public class TrollsLikeClickListener implements View.OnClickListener {
    public final TrollsViewAdapter adapter;
    public final TrollsResult trollResult;
    public final int position;

    public TrollsLikeClickListener(TrollsViewAdapter adapter, TrollsResult result, int position) {
        this.adapter = adapter;
        this.trollResult = result;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.trollId = trollResult.getId();
        Log.e("TAG", "onClick: id: " + adapter.trollId + " user: " + adapter.userId);
        // The adapter's context must implement TrollsLikeListener, or this cast throws.
        TrollsCallbacks.TrollsLikeListener likeListener = (TrollsCallbacks.TrollsLikeListener) adapter.context;
        ApiClient.getClient()
                .create(ApiService.class)
                .getTrollsLike("YOUR_API_KEY", adapter.userId, adapter.trollId)
                .enqueue(new TrollsLikeCallback(adapter.callbacks, likeListener));

        // The toggle happens locally and immediately; the server reply only reaches the listener
        // and never changes like_status here.
        if(trollResult.getLike_status() == 0){
            trollResult.setLike_status(1);
            Log.e("TAG", "onClick: LIKEDDD" );
        }else{
            trollResult.setLike_status(0);
            Log.e("TAG", "onClick: DISLIKEDDD" );
        }

        Log.e("TAG", "onBindViewHolder: statusLike onClick: " + trollResult.getLike_status());

        // Rebinding this position makes onBindViewHolder pick the icon for the new status. The
        // position used is the one captured at bind time.
        adapter.notifyItemChanged(position);
    }
}
