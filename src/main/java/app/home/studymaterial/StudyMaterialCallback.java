/*
 * Handles the Retrofit reply for the study material list and updates the StudyMaterials activity
 * passed in as screen. A successful body with materials replaces the adapter list and hides the
 * progress bar. A successful body without materials closes the screen and opens PageNotFound. Any
 * other reply, or a failed call, closes the screen and opens ConnectionFail: isMaintenance is true
 * when a reply arrived but was null or not ok, and false when the call itself failed.
 */
package app.home.studymaterial;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.StudyMaterial.StudyMaterials;
import com.alsavia.myinstitutor.Model.StudyMaterialResponse;
import com.alsavia.myinstitutor.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudyMaterialCallback implements Callback<StudyMaterialResponse> {
    /**
     * The field is typed as the contract interface but is cast to StudyMaterials everywhere, so
     * only that activity may be passed.
     */
    public final StudyMaterialContract.StudyMaterialScreen screen;

    public StudyMaterialCallback(StudyMaterialContract interactor, StudyMaterialContract.StudyMaterialScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<StudyMaterialResponse> call, Response<StudyMaterialResponse> response) {
        // Retrofit returns a null body for non-2xx responses, so those replies fall into the else
        // branch below.
        StudyMaterialResponse response1 = response.body();
        if(response1 != null && response1.getStatus()) {
            StudyMaterials studyMaterials = (StudyMaterials) screen;
            if(response1.getMaterials() != null) {
                studyMaterials.studyMaterialAdapter.materials = response1.getMaterials();
                studyMaterials.studyMaterialAdapter.notifyDataSetChanged();
            } else {
                studyMaterials.finish();
                studyMaterials.startActivity(new Intent(studyMaterials, PageNotFound.class));
            }
            studyMaterials.progressBar.setVisibility(View.GONE);
        } else {
            Intent intent = new Intent((StudyMaterials) screen, ConnectionFail.class);
            intent.putExtra("isMaintenance", true);
            ((StudyMaterials) screen).finish();
            ((StudyMaterials) screen).startActivity(intent);
        }
    }

    @Override
    public void onFailure(Call<StudyMaterialResponse> call, Throwable t) {
        Intent intent = new Intent((StudyMaterials) screen, ConnectionFail.class);
        intent.putExtra("isMaintenance", false);
        ((StudyMaterials) screen).finish();
        ((StudyMaterials) screen).startActivity(intent);
    }
}
