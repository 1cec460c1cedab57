package app.home.list2;

import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;

import app.api.ApiClient;
import app.api.ApiService;

import java.util.List;

import p.x;

public class SubjectsFetcher {

    /**
     * Parameters go to fetchQuestionSubSubjects in this order; callers must match it.
     */
    public void fetchSubjects(final SubjectsCallback callback, int subjectId, int noti, int type, int examId, int s) {
        ApiService service = ApiClient.getClient().b(ApiService.class);
        service.fetchQuestionSubSubjects("API_KEY_PLACEHOLDER", subjectId, noti, type, examId, s).q(new p.d_2<SubjectsResponse>() {
            @Override
            public void a(p.b_2<SubjectsResponse> call, x<SubjectsResponse> response) {
                SubjectsResponse subjectsResponse = response.b;
                // A null body calls neither callback, so the caller gets no response.
                if(subjectsResponse != null) {
                    if (subjectsResponse.getStatus()) {
                        callback.onSuccess(subjectsResponse.getSubjectsResults(), subjectsResponse);
                    } else {
                        // A false status reports maintenance as true; a transport failure below
                        // reports it as false.
                        callback.onError("Something wrong", true);
                    }
                }
            }
            @Override
            public void b(p.b_2<SubjectsResponse> call, Throwable t) {
                String message = t.getMessage();
                callback.onError("Something wrong", false);
            }
        });
    }

    public interface SubjectsCallback {
        void onSuccess(List<SubjectsResult> subjects, SubjectsResponse response);
        void onError(String message, boolean isMaintenance);
    }
}
