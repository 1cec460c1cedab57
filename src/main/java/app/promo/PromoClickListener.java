/*
 * Opens the video screen for a tapped promo. It copies the promo's id, video URL, heading,
 * description and thumbnail into intent extras and starts the screen from the adapter's context.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Videos.Videos2;
import com.alsavia.myinstitutor.Model.PromoResult;

public class PromoClickListener implements View.OnClickListener {
    public final PromoAdapter adapter;
    public final PromoResult promoResult;

    public PromoClickListener(PromoAdapter adapter, PromoResult promoResult) {
        this.adapter = adapter;
        this.promoResult = promoResult;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Videos2.class);
        // The receiving screen must read these extra keys under exactly these names.
        intent.putExtra("id", promoResult.getId());
        intent.putExtra("video_url", promoResult.getVideo_url());
        intent.putExtra("heading", promoResult.getHeading());
        intent.putExtra("description", promoResult.getDescription());
        intent.putExtra("thumbnail", promoResult.getThumbnail());
        adapter.context.startActivity(intent);
    }
}
