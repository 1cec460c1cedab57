/*
 * Supplies the pages of a ViewPager that shows institute banners, one inflated myinsti_pager_item
 * per HomeBanner. Each page loads its image with Picasso from the banner's file name. When tapped,
 * it opens the banner's link in whatever app handles it. The inflated view itself is the key
 * object for a page, which is why isViewFromObject compares by identity and destroyItem removes
 * the object directly.
 */
package app.home.institute;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.alsavia.myinstitutor.Model.MyInstiResponse;
import com.alsavia.myinstitutor.Model.HomeBanner;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<HomeBanner> banners;


    public LayoutInflater inflater;
    public BannerPagerAdapter(Context context, ArrayList<HomeBanner> banners) {
        new MyInstiResponse();
        this.context = context;
        this.banners = banners;
        // The inflater is fetched once from the constructor's context and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Reads the current list each time, so replacing banners and calling notifyDataSetChanged
        // changes the page count.
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast assumes the layout's root is a LinearLayout; the key returned by
        // instantiateItem is that same view.
        return view == ((LinearLayout) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without attaching, then added to the container by hand before being returned.
        View itemView = inflater.inflate(R.layout.myinsti_pager_item,container,false);
        ImageView bannerImage = itemView.findViewById(R.id.imageView);

        HomeBanner banner = banners.get(position);
        String imageName = banner.getImage();
        // The image name is appended to the base upload path as is, without encoding.
        String bannerUrl = "https://school-portal.example/my/uploads/institutes/banner/"+imageName;
        Picasso.get().load(bannerUrl).into(bannerImage,null);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = banner.getLink();
                Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                Log.e("TAG", "onClick: "+imageName);
                // Only a null link is rejected; an empty or malformed string still goes to
                // startActivity and can end in the Cannot open link toast.
                if(link != null) {
                    i.setData(Uri.parse(link));
                    // A link that no installed activity handles shows a toast instead.
                    try {
                        context.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Cannot open link", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(context, "Empty Link", Toast.LENGTH_SHORT).show();
                }
            }
        });

        container.addView(itemView);
        return itemView;
    }
}
