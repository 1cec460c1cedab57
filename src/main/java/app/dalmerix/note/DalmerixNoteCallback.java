/*
 * Fills the note screen's title and description views from a single DALMERIX result, or closes the
 * screen and opens an error screen. A non-null body with a true status counts as success, and
 * within it a null result leads to PageNotFound. A null body or false status opens ConnectionFail
 * with isMaintenance true, and a transport failure opens it with isMaintenance false.
 */
package app.dalmerix.note;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIXNotes.DalmerixNoteView;
import com.alsavia.myinstitutor.Model.DALMERIXResult;
import com.alsavia.myinstitutor.Model.DalmerixNoteResponse;
import com.alsavia.myinstitutor.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the single-note response; the listener must be a DalmerixNoteView activity or the casts
 * throw.
 */
public class DalmerixNoteCallback implements Callback<DalmerixNoteResponse> {

    /**
     * Kept as the marker type and cast to DalmerixNoteView wherever the screen's views or
     * lifecycle are needed.
     */
    public final NoteListenerHolder.NoteListener listener;

    public DalmerixNoteCallback(NoteListenerHolder noteListenerHolder,
                             @NonNull NoteListenerHolder.NoteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(@NonNull Call<DalmerixNoteResponse> call, @NonNull Response<DalmerixNoteResponse> response) {
        DalmerixNoteResponse responseData = response.body();
        if (responseData != null && responseData.getStatus()) {
            DALMERIXResult dalmerixResult = responseData.getDalmerixResult();
            // The listener is the hosting note screen
            DalmerixNoteView view = (DalmerixNoteView) listener;
            // Only the title and description are copied from the result.
            if (dalmerixResult != null) {
                view.titleView.setText(dalmerixResult.getTitle());
                view.descriptionView.setText(dalmerixResult.getDescription());
            } else {
                // The note screen is finished before PageNotFound is started from it, so going
                // back does not return to the empty note.
                view.finish();
                view.startActivity(new Intent(view, PageNotFound.class));
            }
            // Runs even after finish() in the missing-note case, so progressBar must still be
            // valid at that point.
            view.progressBar.setVisibility(View.GONE);
        } else {
            Activity activity = (DalmerixNoteView) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
        }
    }

    @Override
    public void onFailure(@NonNull Call<DalmerixNoteResponse> call, @NonNull Throwable t) {
        Activity activity = (DalmerixNoteView) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
    }
}
