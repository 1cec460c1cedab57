/*
 * Delivers the subject-wise summary reply to the PracticeSummerySub_Subwise screen in the same way
 * as SubwiseSummaryCallback, casting the view to that activity. A successful status hands
 * getSubwiseResults() straight to showSubwiseResults. A null body or an unsuccessful status raises
 * an error flagged true, and a transport failure raises a connection message flagged false.
 */
package app.practice.summary;

import com.alsavia.myinstitutor.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.myinstitutor.Model.PrSummerySubDetails_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubwiseSummaryRetryCallback implements Callback<PrSummerySubDetails_Response> {
    public final SummaryContracts.SummaryView view;

    public SubwiseSummaryRetryCallback(SummaryContracts contracts, SummaryContracts.SummaryView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<PrSummerySubDetails_Response> call, Response<PrSummerySubDetails_Response> response) {
        PrSummerySubDetails_Response resultResponse = response.body();
        if (resultResponse != null) {
            if (resultResponse.isStatus()) {
                ((PracticeSummerySub_Subwise) view).showSubwiseResults(resultResponse.getSubwiseResults());
            } else
                ((PracticeSummerySub_Subwise) view).showErrorMessage("Something wrong", true);
        } else {
            ((PracticeSummerySub_Subwise) view).showErrorMessage("Something wrong", true);

        }

    }

    @Override
    public void onFailure(Call<PrSummerySubDetails_Response> call, Throwable t) {
        ((PracticeSummerySub_Subwise) view).showErrorMessage("Connection Fail", false);

    }
}
