/*
 * Handles the Retrofit reply for a practice summary request and reports to a
 * PracticeSummaryListener. A non-null body whose status is true goes to showSummary as its three
 * parts plus the whole body. A null body, a false status and a transport failure all end in the
 * same showError call with the flag true.
 */
package app.practice.summary;

import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeSummaryCallback implements Callback<PracticeSummeryResponse> {
    public final PracticeSummaryRepository.PracticeSummaryListener view;

    public PracticeSummaryCallback(PracticeSummaryRepository repository, PracticeSummaryRepository.PracticeSummaryListener view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {
        PracticeSummeryResponse body = response.body();
        if (body != null) {
            if (body.isStatus()) {
                view.showSummary(body.getPracticeResult_parentwises(), body.getPracticeSummeryParents(), body.getPracticeSummeryResult(), body);
            } else {
                view.showError("Something wrong", true);
            }
        } else {
            view.showError("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<PracticeSummeryResponse> call, Throwable t) {
        view.showError("Something wrong", true);
    }
}
