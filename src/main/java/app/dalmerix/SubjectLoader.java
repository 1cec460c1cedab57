/*
 * Chooses one of two subject endpoints by isNotes, enqueues the call and reports to a
 * SubjectLoadCallback: a status-true body goes to onSubjectsLoaded with both the list and the
 * whole response, and any other outcome goes to onError.
 */
package app.dalmerix;

import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the DALMERIX subjects of a class: the notes subjects page by page in notes mode, else the
 * question subjects under a parent.
 */
public class SubjectLoader {

    /** The screen that shows the subjects. */
    public interface SubjectLoadCallback {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response);

        void onError(String message, boolean isMaintenance);
    }

    /**
     * In notes mode, page and subId go to getDalmerixSubs and type is not sent; otherwise type is
     * sent and page is not.
     */
    public void loadSubjects(final SubjectLoadCallback callback, int subId, int type, int cls, int instituteId, int userId,
                             boolean isNotes, int page) {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        Call<SubjectsResponse> call = isNotes
                ? api.getDalmerixSubs("YOUR_API_KEY", cls, instituteId, userId, page, subId)
                : api.getQuestSubSubjects("YOUR_API_KEY", subId, type, cls, instituteId, userId);
        call.enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse body = response.body();
                // Both error paths use the same message, so only the maintenance flag separates
                // them: true for a null body or false status, false for a transport failure.
                if (body != null && body.getStatus()) {
                    callback.onSubjectsLoaded(body.getSubjectsResults(), body);
                } else {
                    callback.onError("Something wrong", true);
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                callback.onError("Something wrong", false);
            }
        });
    }
}
