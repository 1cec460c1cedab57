/*
 * Requests one page of a subject's notes and feeds the reply into the Subjects_3 screen, which
 * must be the object passed as callback. The request is queued to run asynchronously. A reply with
 * status true appends the page to the screen's notes adapter and updates the paging flags and the
 * spinner. A body with status false closes the screen for ConnectionFail with the maintenance flag
 * set. A missing body or a failed call does the same with the flag cleared.
 */
package app.home.subjects;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ApiClient;
import app.api.ApiService;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.Subjects.Subjects_3;
import com.alsavia.myinstitutor.Model.NotesResponse;
import com.alsavia.myinstitutor.Model.NotesResult;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotesFetcher {
    public interface NotesCallback {}

    public void fetchNotes(NotesCallback callback, int subjectId, int pageNumber, int subjectType, int pageSize){
        ApiService apiService= ApiClient.getClient().create(ApiService.class);
        Call<NotesResponse> call=apiService.getNotes2("YOUR_API_KEY", subjectId, subjectType, pageNumber, pageSize);

        call.enqueue(new Callback<NotesResponse>() {
            @Override
            public void onResponse(Call<NotesResponse> call, Response<NotesResponse> response) {
                NotesResponse notesResponse= response.body();
                if (notesResponse!=null){
                    if(notesResponse.getStatus()){
                        List<NotesResult> notesResults = notesResponse.getNotesResults();
                        Subjects_3 subjects = (Subjects_3) callback;
                        if (notesResults != null) {
                            // a page with fewer than 20 notes is the last one
                            if (notesResults.size() < 20) {
                                subjects.lastPage = true;
                            }
                            NotesAdapter adapter = subjects.notesAdapter;
                            adapter.notes.addAll((ArrayList<NotesResult>) notesResults);
                            adapter.notifyDataSetChanged();
                        } else if (subjects.notesAdapter.getItemCount() == 0) {
                            subjects.finish();
                            subjects.startActivity(new Intent(subjects, PageNotFound.class));
                        } else {
                            subjects.lastPage = true;
                        }
                        // These two steps run for every status-true reply, whichever branch ran,
                        // and they clear the in-progress flag and hide the spinner.
                        subjects.loadingMore = false;
                        subjects.progressBar.setVisibility(View.GONE);
                    }
                    else {
                        Activity activity = (Subjects_3) callback;
                        activity.finish();
                        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance",true));
                    }
                }
                else {
                    Activity activity = (Subjects_3) callback;
                    activity.finish();
                    activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance",false));
                }
            }

            @Override
            public void onFailure(Call<NotesResponse> call, Throwable t) {
                Activity activity = (Subjects_3) callback;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance",false));
            }
        });
    }
}
