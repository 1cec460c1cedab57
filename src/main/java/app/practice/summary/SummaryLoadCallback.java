/*
 * Delivers one outcome per request to a PracticeSummaryListener: the summary parts and whole
 * response when the body is present and reports a true status, and a generic showError with true
 * in every other case, including transport failures.
 */
package app.practice.summary;

import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryLoadCallback implements Callback<PracticeSummeryResponse> {

    public final PracticeSummaryRepository.PracticeSummaryListener listener;

    public SummaryLoadCallback(PracticeSummaryRepository repository, PracticeSummaryRepository.PracticeSummaryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {
        PracticeSummeryResponse practiceSummeryResponse = response.body();

        if (practiceSummeryResponse != null) {
            // A false status from the server is handled the same way as a missing body; no server
            // message is passed on.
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

    /**
     * Retrofit calls this instead of onResponse when no HTTP response arrives.
     */
    @Override
    public void onFailure(Call<PracticeSummeryResponse> call, Throwable t) {
        listener.showError("Something wrong", true);
    }
}
