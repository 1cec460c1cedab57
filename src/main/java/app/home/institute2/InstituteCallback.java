package app.home.institute2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.InstituteProfile.InstituteProfile;
import com.alsavia.myinstitutor.Model.InstituteResponse;

import d.o.a.t;

import java.util.ArrayList;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Fills an InstituteProfile screen from one InstituteResponse; the contract argument is not kept.
 */
public class InstituteCallback implements d_2<InstituteResponse> {

    public final InstituteContract.InstituteView profile;

    public InstituteCallback(InstituteContract instituteContract, InstituteContract.InstituteView profile) {
        this.profile = profile;
    }

    @Override
    public void a(b_2<InstituteResponse> call, x<InstituteResponse> response) {
        InstituteResponse institutes = response.b;
        // A null body does nothing: the loading layout stays visible and no error screen opens.
        if (institutes != null) {
            if (institutes.isStatus()) {
                InstituteProfile page = (InstituteProfile) profile;
                //load pic
                t.d()
                        .e(new StringBuilder("https://learning-portal.example/my/uploads/institute/crop/")
                                .append(institutes.getInstituteDetails().getImage()).toString())
                        .a(page.instituteImage, null);
                //set InstituteName
                page.instituteNameTextView.setText(institutes.getInstituteDetails().getName());
                //set Address
                page.addressTextView.setText(institutes.getInstituteDetails().getAddress());
                //set Description
                page.instituteDescriptionTextView.setText(institutes.getInstituteDetails().getAbout());
                //call Details
                page.phoneNumber = institutes.getInstituteDetails().getNumber();
                //set Courses
                if (institutes.getCourseDetails().isEmpty()) {
                    // Each section hides its layout when its list is empty, otherwise hands the
                    // list to its adapter; these lists must not be null or isEmpty throws.
                    page.courseLayout.setVisibility(View.GONE);
                } else {
                    // The adapter takes the response list itself rather than a copy, so it must be
                    // an ArrayList at runtime.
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
                // Hidden last, after every section is filled.
                page.fetchDataLayout.setVisibility(View.GONE);
            } else {
                Activity page = (InstituteProfile) profile;
                page.finish();
                page.startActivity(new Intent(page, ConnectionFail.class)
                        .putExtra("isMaintenance", true));
            }
        }
    }

    @Override
    public void b(b_2<InstituteResponse> call, Throwable throwable) {
        Activity page = (InstituteProfile) profile;
        page.finish();
        page.startActivity(new Intent(page, ConnectionFail.class)
                .putExtra("isMaintenance", false));
    }
}
