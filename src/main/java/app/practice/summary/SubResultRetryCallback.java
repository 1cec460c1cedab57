/*
 * Handles the details reply for the exam endpoints in the same way as SubResultCallback. The
 * fetched child result is written onto the row's Subwise_Result through the SubResultImpl outer
 * link, and the adapter is refreshed. A false status, a null body or a transport failure only
 * hides the row's progress bar, so the child result stays null and the next tap on the row
 * requests it again.
 */
package app.practice.summary;

import android.view.View;

import com.alsavia.myinstitutor.Model.PrSummeryDetails_Response;
import com.alsavia.myinstitutor.Model.Subwise_Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubResultRetryCallback implements Callback<PrSummeryDetails_Response> {
    public final SummaryContracts.SubResultView resultView;

    public SubResultRetryCallback(SummaryContracts contracts, SummaryContracts.SubResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onResponse(Call<PrSummeryDetails_Response> call, Response<PrSummeryDetails_Response> response) {
        PrSummeryDetails_Response resultResponse = response.body();
        if (resultResponse != null) {
            if (resultResponse.isStatus()) {
                Subwise_Result subResult = resultResponse.getSubwiseResult();
                SubResultClickListener.SubResultImpl impl = (SubResultClickListener.SubResultImpl) resultView;
                // A null child result is not stored, but the adapter is still refreshed.
                if (null != subResult)
                    impl.outer.result.setSubResult(subResult);
                impl.outer.owner.notifyDataSetChanged();
            } else
                ((SubResultClickListener.SubResultImpl) resultView).outer.callback.progressBar.setVisibility(View.GONE);
        } else {
            ((SubResultClickListener.SubResultImpl) resultView).outer.callback.progressBar.setVisibility(View.GONE);

        }
    }

    @Override
    public void onFailure(Call<PrSummeryDetails_Response> call, Throwable t) {
        ((SubResultClickListener.SubResultImpl) resultView).outer.callback.progressBar.setVisibility(View.GONE);

    }
}
