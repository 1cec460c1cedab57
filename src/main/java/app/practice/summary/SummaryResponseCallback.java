/*
 * Routes the outcome of a summary request to the listener, which either gets the summary pieces
 * from a successful body or a generic error flagged true; the callback keeps no state beyond the
 * listener it was given.
 */
package app.practice.summary;

import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryResponseCallback implements Callback<PracticeSummeryResponse> {

    public final PracticeSummaryRepository.PracticeSummaryListener listener;

    public SummaryResponseCallback(PracticeSummaryRepository repository, PracticeSummaryRepository.PracticeSummaryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {
        PracticeSummeryResponse practiceSummeryResponse = response.body();

        if (practiceSummeryResponse != null) {
            // Status must be true for showSummary; the listener receives both the extracted pieces
            // and the whole response, which also carries any fields not unpacked here.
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
     * No HTTP reply arrived.
     */
    @Override
    public void onFailure(Call<PracticeSummeryResponse> call, Throwable t) {
        listener.showError("Something wrong", true);
    }
}
