package performance.result.summary;

import android.view.View;

// Click listener for toggling expandable details in the summary list
public class SummaryToggleListener implements View.OnClickListener {

    public final SummaryAdapter adapter;
    public final int position;

    public SummaryToggleListener(SummaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * selectedPosition is static, so at most one row is expanded across every SummaryAdapter
     * instance, and the choice survives the adapter being recreated.
     */
    @Override
    public void onClick(View v) {
        // Collapse if already open, otherwise expand this position
        if (SummaryAdapter.selectedPosition == position) {
            SummaryAdapter.selectedPosition = -1;
        } else {
            SummaryAdapter.selectedPosition = position;
        }

        // Notify adapter to refresh UI state
        adapter.notifyDataSetChanged();
    }
}
