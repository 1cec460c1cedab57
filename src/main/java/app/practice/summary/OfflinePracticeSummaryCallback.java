/*
 * Handles the summary reply much like the other summary callbacks, with two differences: a
 * successful body that carries a non-empty offline status is reported through showError with false
 * instead of being shown as a summary, and a body whose status is false reports the HTTP reason
 * phrase when there is one.
 */
package app.practice.summary;

import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflinePracticeSummaryCallback implements Callback<PracticeSummeryResponse> {
    public final PracticeSummaryRepository.PracticeSummaryListener listener;

    public OfflinePracticeSummaryCallback(PracticeSummaryRepository repository, PracticeSummaryRepository.PracticeSummaryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {
                    PracticeSummeryResponse practiceSummeryResponse = response.body();
                    if (practiceSummeryResponse != null) {
                        if (practiceSummeryResponse.isStatus()) {
                            // Null and empty offline status both fall through to showSummary; any
                            // other text, whatever it says, becomes the error message.
                            if (practiceSummeryResponse.getOfflineStatus() != null && !practiceSummeryResponse.getOfflineStatus().isEmpty()) {
                                listener.showError(practiceSummeryResponse.getOfflineStatus(), false);
                            } else listener.showSummary(practiceSummeryResponse.getPracticeResult_parentwises(),
                                    practiceSummeryResponse.getPracticeSummeryParents(),
                                    practiceSummeryResponse.getPracticeSummeryResult(),
                                    practiceSummeryResponse);
                        } else {
                            // The reason phrase comes from the underlying OkHttp response; a null
                            // or empty phrase falls back to the generic text.
                            listener.showError(response.raw().message() != null && !response.raw().message().isEmpty() ?
                                            response.raw().message() : "Something wrong",
                                    true);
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
