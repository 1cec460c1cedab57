/*
 * Toggles a summary row open or closed and, while the row has no child result, fetches one. The
 * adapter's selectedPosition holds the single expanded row, or -1 for none. One of four API calls
 * is chosen from the adapter's showHeader and isSubItem flags. The reply reaches SubResultCallback
 * or SubResultRetryCallback through a SubResultImpl that points back to this listener.
 */
package app.practice.summary;

import android.view.View;

import com.alsavia.myinstitutor.Model.PrSummeryDetails_Response;
import com.alsavia.myinstitutor.Model.Subwise_Result;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;

public class SubResultClickListener implements View.OnClickListener {
    public final Subwise_Result result;
    public final int position;
    public final SummaryViewHolder callback;
    public final SummaryAdapter owner;

    public SubResultClickListener(SummaryAdapter owner, int position, Subwise_Result result, SummaryViewHolder callback) {
        this.result = result;
        this.position = position;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Example: with selectedPosition 2, a tap on row 2 sets -1 and collapses it, while a tap
        // on row 5 moves the selection to 5.
        if (owner.selectedPosition == position) {
            owner.selectedPosition = -1;
        } else {
            owner.selectedPosition = position;
        }
        // This check runs on every tap, opening or closing, so an empty or failed reply is fetched
        // again on the next tap.
        if (null == result.getSubResult()) {
            SummaryContracts summaryContracts = new SummaryContracts();
            SummaryContracts.SubResultView resultView = new SubResultImpl();
            ((SubResultImpl) resultView).outer = this;
            String subject = owner.subject;
            int sub_id = result.getSub_id();
            int depth = owner.depth;
            boolean isSubItem = owner.isSubItem;
            boolean isPcs = owner.showHeader;
            int pscId = owner.count;
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            Call<PrSummeryDetails_Response> call;
            // showHeader picks the psc endpoints, keyed by the adapter's count; otherwise the exam
            // endpoints are used, keyed by the subject string. isSubItem then picks the
            // sub-summary or the parent variant.
            if (isPcs) {
                if (isSubItem) {
                    call = apiService.getSubSumryPscDetails("API_KEY_PLACEHOLDER", pscId, sub_id, depth);
                } else {
                    call = apiService.getParnPscDetails("API_KEY_PLACEHOLDER", pscId, sub_id, depth);
                }
                call.enqueue(new SubResultCallback(summaryContracts, resultView));
            } else {
                if (isSubItem) {
                    call = apiService.getSubSumryExamDetails("API_KEY_PLACEHOLDER", subject, sub_id, depth);
                } else {
                    call = apiService.getParnExamDetails("API_KEY_PLACEHOLDER", subject, sub_id, depth);
                }
                call.enqueue(new SubResultRetryCallback(summaryContracts, resultView));
            }
        }
        // Redraws right away so the new expand state shows before any reply arrives.
        owner.notifyDataSetChanged();
    }

    // Hands this listener to the API callbacks, which update the row from it
    public class SubResultImpl implements SummaryContracts.SubResultView {
        SubResultClickListener outer;
    }
}
