package app.practice.summary;

import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the practice summary response into either showSummary or showError. Both a failed status
 * and an empty body are sent to showError with finishActivity set to true.
 */
public class PracticeSummaryCallback implements Callback<PracticeSummeryResponse> {

    public final PracticeSummaryRepository.PracticeSummaryListener listener;

    /**
     * The repository argument is accepted but never stored.
     */
    public PracticeSummaryCallback(PracticeSummaryRepository repository, PracticeSummaryRepository.PracticeSummaryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {
        PracticeSummeryResponse practiceSummeryResponse = response.body();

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
        // Network or parse failures also finish the activity, in the same way as a bad response.
        listener.showError("Something wrong", true);
    }
}
