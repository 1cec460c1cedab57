/*
 * Passes the subject-wise summary list from the server to the PracticeSummerySub_Subwise screen;
 * the view must be that screen, since it is cast to it. A status-true body goes to
 * showSubwiseResults as returned, without a check on the list. A missing body or a false status
 * shows an error flagged true, and a network failure shows a connection message flagged false.
 */
package app.practice.summary;

import com.alsavia.myinstitutor.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.myinstitutor.Model.PrSummerySubDetails_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubwiseSummaryCallback implements Callback<PrSummerySubDetails_Response> {
    public final SummaryContracts.SummaryView view;

    public SubwiseSummaryCallback(SummaryContracts contracts, SummaryContracts.SummaryView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<PrSummerySubDetails_Response> call, Response<PrSummerySubDetails_Response> response) {
        PrSummerySubDetails_Response resultResponse = response.body();
        if (null != resultResponse) {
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
