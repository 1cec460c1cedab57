/*
 * Handles the Retrofit reply to a capsule-list request. A body whose status is true is logged as
 * JSON; if it carries a result list, that list replaces the activity's CapsuleAdapter list and the
 * adapter is refreshed, otherwise a toast is shown. A missing body, status false or a network
 * failure each end in a toast. Each path casts the stored view to Myinsti_Capsule_3, so the view
 * passed in must be that activity. Retrofit on Android delivers these callbacks on the main thread
 * by default, which the toast and adapter calls rely on.
 */
package app.capsule.subjects;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_3;
import com.alsavia.myinstitutor.Model.MyInstiCapsuleResponse;
import com.alsavia.myinstitutor.Model.MyInsti_CapsuleResult;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CapsuleCallback implements Callback<MyInstiCapsuleResponse> {
    public final CapsuleContract.CapsuleView view;

    public CapsuleCallback(CapsuleContract capsuleContract, CapsuleContract.CapsuleView view) {
            this.view = view;
    }

    @Override
    public void onResponse(Call<MyInstiCapsuleResponse> call, Response<MyInstiCapsuleResponse> response) {
        MyInstiCapsuleResponse myInstiResponse = response.body();
        // A null body, from an error status or empty reply, is treated as an unsuccessful response.
        if (myInstiResponse != null && myInstiResponse.getStatus()){
            CapsuleContract.CapsuleView capsuleView = view;
            ArrayList<MyInsti_CapsuleResult> myInstiResults = myInstiResponse.getMyInsti_capsuleResults();
            // The cast throws ClassCastException if the view is any other CapsuleView
            // implementation.
            Myinsti_Capsule_3 capsuleActivity = (Myinsti_Capsule_3) capsuleView;
            String respo = new Gson().toJson(myInstiResponse);
            // This reads the activity's capsuleResult, so that field must already be set when the
            // reply arrives.
            Log.e("in caps_3", "onCreate: sub: "+capsuleActivity.capsuleResult.getSub_name()+"   respo: "+respo);
            if (myInstiResults != null) {
                // show the loaded capsules in the activity's list
                CapsuleAdapter capsuleAdapter = capsuleActivity.capsuleAdapter;
                // The adapter now refers to the response's list itself rather than a copy.
                capsuleAdapter.capsules = myInstiResults;
                capsuleAdapter.notifyDataSetChanged();
            } else {
                // Status was true but no list came back.
                Toast.makeText(capsuleActivity, "Server not responding...", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached for a null body or a status of false.
            Toast.makeText((Myinsti_Capsule_3) view, "Something wrong", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onFailure(Call<MyInstiCapsuleResponse> call, Throwable t) {
        String errorMessage = t.getMessage();
        Log.e("in caps_3", "onFailure: " + errorMessage);
        // The toast shows a fixed text; the failure message goes only to the log.
        Toast.makeText((Myinsti_Capsule_3) view, "Server not responding...", Toast.LENGTH_SHORT).show();
    }

}
