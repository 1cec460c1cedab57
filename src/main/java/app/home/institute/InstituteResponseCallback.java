/*
 * Handles the institute screen's server reply and pushes it straight into the Myinstitute
 * activity, which it reaches by casting the listener. A successful reply with all three lists
 * present replaces the lists of the current-affairs, banner and news adapters. It then fills the
 * logo, name, phone and email views from the institute details. A missing body or false status
 * shows a Something wrong toast, a success with any list missing shows Server not responding, and
 * a network failure is only logged.
 */
package app.home.institute;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.myinstitutor.Model.MyInstiResponse;
import com.alsavia.myinstitutor.Model.HomeBanner;
import com.alsavia.myinstitutor.Model.MyInsti_CurrentAffair;
import com.alsavia.myinstitutor.Model.InstituteDetails;
import com.alsavia.myinstitutor.Model.HomeNews;
import com.squareup.picasso.Picasso;

import app.capsule.affairs.AffairsAdapter;
import app.news.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstituteResponseCallback implements Callback<MyInstiResponse> {
    public final InstituteContract.InstituteListener listener;

    public InstituteResponseCallback(InstituteContract contract, InstituteContract.InstituteListener listener){
        this.listener = listener;

    }
    @Override
    public void onResponse(Call<MyInstiResponse> call, Response<MyInstiResponse> response) {
        MyInstiResponse mresponse = response.body();
        Log.e("TAG", "onResponse: response: "+new Gson().toJson(mresponse) );
        // A response without a body is treated like a failed status.
        if (mresponse != null && mresponse.getStatus()){
            List<MyInsti_CurrentAffair> affairs = mresponse.getMyInsti_currentAffairs();
            List<HomeBanner> banners = mresponse.getMyInsti_banners();
            List<HomeNews> news = mresponse.getMyInsti_newsList();
            InstituteDetails instiInfo = mresponse.getMyInsti_infos();
            // The listener must be a Myinstitute activity, since its adapters, fields and views
            // are set directly.
            Myinstitute myinstitute = (Myinstitute) listener;
            Log.e("TAG-------", "successResponse: " + new Gson().toJson(mresponse) + "   status: " + mresponse.getStatus());
            // All three lists must be non-null; any single null skips every update, including the
            // institute details.
            if (affairs != null && banners != null && news != null) {
                AffairsAdapter affairsAdapter = myinstitute.currentAdapter;
                // The casts require the parsed lists to be ArrayList instances, because the
                // adapters' fields are typed ArrayList.
                affairsAdapter.affairs = (ArrayList<MyInsti_CurrentAffair>) affairs;
                affairsAdapter.notifyDataSetChanged();
                BannerPagerAdapter bannerAdapter = myinstitute.pagerAdapter;
                bannerAdapter.banners = (ArrayList<HomeBanner>) banners;
                // notifyDataSetChanged makes the ViewPager ask BannerPagerAdapter.getCount again
                // for the new list.
                bannerAdapter.notifyDataSetChanged();
                NewsAdapter newsAdapter = myinstitute.newsAdapter;
                newsAdapter.newsList = (ArrayList<HomeNews>) news;
                newsAdapter.notifyDataSetChanged();
                // The details are copied into the activity's fields first, and the views are then
                // set from those same fields.
                myinstitute.logoUrl = instiInfo.getImage();
                myinstitute.instituteName = instiInfo.getName();
                myinstitute.phoneNumber = instiInfo.getNumber();
                myinstitute.mailAddress = instiInfo.getEmail();
                // The logo comes from a different upload folder than the banners, with the image
                // name appended as is.
                Picasso.get().load("https://school-portal.example/my/uploads/institute/crop/" + myinstitute.logoUrl)
                        .into(myinstitute.logo, null);
                myinstitute.nameText.setText(myinstitute.instituteName);
                myinstitute.phoneText.setText(myinstitute.phoneNumber);
                myinstitute.mailText.setText(myinstitute.mailAddress);
                Log.e("TAG", "instiSuccess: phone: " + myinstitute.phoneNumber);
            } else {
                Toast.makeText(myinstitute, "Server not responding...", Toast.LENGTH_SHORT).show();
            }
        }else {
            Myinstitute myinstitute = (Myinstitute) listener;
            Toast.makeText(myinstitute, "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<MyInstiResponse> call, Throwable t) {
        // No toast is shown on failure, unlike the body and status cases, so the screen keeps
        // whatever it showed before.
        Log.e("TAG", "onFailure: "+t.getMessage() );
    }
}
