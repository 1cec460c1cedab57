/*
 * Handles the Retrofit response for an institute profile and fills the InstituteProfile activity
 * with its image, name, address, description and phone number. Four sections follow: courses,
 * achievements, featured videos and model exams. Each is hidden when its list is empty, and
 * otherwise has its adapter's list replaced and redrawn. The fetch layout is then hidden. A false
 * status closes the page and opens ConnectionFail with isMaintenance true; a null body or a
 * network failure opens it with isMaintenance false.
 */
package app.home.institute2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.InstituteProfile.InstituteProfile;
import com.alsavia.myinstitutor.Model.InstituteResponse;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstituteCallback implements Callback<InstituteResponse> {

    /**
     * Every path casts this to InstituteProfile, so the view passed in must be that activity.
     */
    public final InstituteContract.InstituteView profile;

    public InstituteCallback(InstituteContract instituteContract, InstituteContract.InstituteView profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(Call<InstituteResponse> call, Response<InstituteResponse> response) {
        InstituteResponse institutes = response.body();
        // A null body opens the error screen, as a failed connection does.
        if (institutes != null) {
            if (institutes.isStatus()) {
                // From here the page's views and adapters are written directly, so they must
                // already exist when the response arrives.
                InstituteProfile page = (InstituteProfile) profile;
                //load pic
                Picasso.get()
                        .load(new StringBuilder("https://learning-portal.example/my/uploads/institute/crop/")
                                .append(institutes.getInstituteDetails().getImage()).toString())
                        .into(page.institutePic, null);
                //set InstituteName
                page.instituteName.setText(institutes.getInstituteDetails().getName());
                //set Address
                page.address.setText(institutes.getInstituteDetails().getAddress());
                //set Description
                page.description.setText(institutes.getInstituteDetails().getAbout());
                //call Details
                page.phoneNumber = institutes.getInstituteDetails().getNumber();
                //set Courses
                if (institutes.getCourseDetails().isEmpty()) {
                    // Each list getter must return non-null here, since isEmpty is called on the
                    // result directly.
                    page.courseLayout.setVisibility(View.GONE);
                } else {
                    // The raw cast requires the returned list to be an ArrayList at runtime; the
                    // adapter then drops the list it was built with.
                    page.courseAdapter.courses = (ArrayList) institutes.getCourseDetails();
                    page.courseAdapter.notifyDataSetChanged();
                }
                //set Achievements
                if (institutes.getInstituteAchievements().isEmpty()) {
                    page.achievementsLayout.setVisibility(View.GONE);
                } else {
                    page.achievementsAdapter.achievements = (ArrayList) institutes.getInstituteAchievements();
                    page.achievementsAdapter.notifyDataSetChanged();
                }
                //set Featured Classes
                if (institutes.getInstituteVideos().isEmpty()) {
                    // This section has no single container, so its label and list are hidden
                    // separately.
                    page.featuredClassLabel.setVisibility(View.GONE);
                    page.featuredClassList.setVisibility(View.GONE);
                } else {
                    page.featuredClassAdapter.videos = (ArrayList) institutes.getInstituteVideos();
                    page.featuredClassAdapter.notifyDataSetChanged();
                }
                //set Model Question Papers
                if (institutes.getInstituteExams().isEmpty()) {
                    page.modelExamLayout.setVisibility(View.GONE);
                } else {
                    page.modelExamAdapter.exams = (ArrayList) institutes.getInstituteExams();
                    page.modelExamAdapter.notifyDataSetChanged();
                }
                // Reached only on a true status; the error branches leave the fetch layout showing
                // and close the page instead.
                page.fetchDataLayout.setVisibility(View.GONE);
            } else {
                Activity page = (InstituteProfile) profile;
                // finish only schedules the activity to close, so starting ConnectionFail from it
                // on the next line still works.
                page.finish();
                page.startActivity(new Intent(page, ConnectionFail.class)
                        .putExtra("isMaintenance", true));
            }
        } else {
            // Shown as a connection problem rather than maintenance, matching onFailure below.
            Activity page = (InstituteProfile) profile;
            page.finish();
            page.startActivity(new Intent(page, ConnectionFail.class)
                    .putExtra("isMaintenance", false));
        }
    }

    @Override
    public void onFailure(Call<InstituteResponse> call, Throwable throwable) {
        Activity page = (InstituteProfile) profile;
        page.finish();
        page.startActivity(new Intent(page, ConnectionFail.class)
                .putExtra("isMaintenance", false));
    }
}
