/*
 * Turns the reply to a summary request into exactly one listener call: showSummary with the
 * response's parent-wise results, parent list and summary result plus the whole response when the
 * body parsed and its status is true, otherwise showError with a generic message and true.
 * PracticeSummaryRepository.loadExamSummary enqueues it.
 */
package app.practice.summary;

import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamSummaryCallback implements Callback<PracticeSummeryResponse> {

    public final PracticeSummaryRepository.PracticeSummaryListener listener;

    public ExamSummaryCallback(PracticeSummaryRepository repository, PracticeSummaryRepository.PracticeSummaryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {
        PracticeSummeryResponse practiceSummeryResponse = response.body();
        // Retrofit leaves body() null for a non-2xx response or a missing body, so that case lands
        // in the error branch.
        if (practiceSummeryResponse != null) {

            if (practiceSummeryResponse.isStatus()) {
                listener.showSummary(practiceSummeryResponse.getPracticeResult_parentwises(),
                        practiceSummeryResponse.getPracticeSummeryParents(),
                        practiceSummeryResponse.getPracticeSummeryResult(),
                        practiceSummeryResponse
                        );
            } else {
                listener.showError("Something wrong", true);
            }

        } else {
            listener.showError("Something wrong", true);

        }
    }

    @Override
    public void onFailure(Call<PracticeSummeryResponse> call, Throwable t) {
        listener.showError("Something wrong", true);
    }
}
