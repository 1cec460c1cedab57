/*
 * Receives the drill-down details for one summary row and stores them on that row's
 * Subwise_Result. The view must be a SubResultClickListener.SubResultImpl, because its outer link
 * supplies the row data, the adapter and the view holder. On success the adapter is refreshed so
 * the row can draw its new child result. A false status, a missing body or a failure only hides
 * that row's progress bar.
 */
package app.practice.summary;

import android.view.View;

import com.alsavia.myinstitutor.Model.PrSummeryDetails_Response;
import com.alsavia.myinstitutor.Model.Subwise_Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubResultCallback implements Callback<PrSummeryDetails_Response> {
    public final SummaryContracts.SubResultView resultView;

    public SubResultCallback(SummaryContracts contracts, SummaryContracts.SubResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onResponse(Call<PrSummeryDetails_Response> call, Response<PrSummeryDetails_Response> response) {
        PrSummeryDetails_Response resultResponse = response.body();
        if (null != resultResponse) {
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
