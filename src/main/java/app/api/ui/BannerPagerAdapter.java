/*
 * Supplies a ViewPager with one page per banner. Each page is inflated from a layout, and Picasso
 * loads its image from a fixed uploads path plus the banner's image name. Tapping a page opens the
 * banner's link in whatever app handles it. The pager calls getCount for the page total,
 * instantiateItem to build and attach a page, isViewFromObject to match a page to its key, and
 * destroyItem to detach it.
 */
package app.api.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.alsavia.myinstitutor.Model.HomeBanner;
import com.alsavia.myinstitutor.Model.HomeResponse;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<HomeBanner> banners;

    public BannerPagerAdapter(Context context, ArrayList<HomeBanner> banners,String sponsorAdTime) {
        HomeResponse homeResponse = new HomeResponse();
        this.context = context;
        this.banners = banners;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so matching is an identity
        // check. The cast needs the pager_item layout's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are removed here because instantiateItem adds each page to the container itself.
        container.removeView((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);

        HomeBanner banner = banners.get(position);
        // The image name is appended to the base path as is. The load runs asynchronously with no
        // callback, so the page is shown before its picture arrives.
        Picasso.get().load("https://media.example/uploads/banner/" + banner.getImage()).into(imageView, null);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = banner.getLink();
                Intent i = new Intent(Intent.ACTION_VIEW);
                // A null or empty link never reaches startActivity; it gets its own toast instead.
                if (url != null && url.length() > 0) {
                    i.setData(Uri.parse(url));
                    // A link that no installed activity handles shows a toast instead.
                    try {
                        context.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Cannot open link", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Empty Link", Toast.LENGTH_SHORT).show();
                }
            }
        });
        container.addView(itemView);
        return itemView;
    }
}
