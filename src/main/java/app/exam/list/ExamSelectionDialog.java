/*
 * Shows a dialog asking whether to take one exam offline or online. It reports the choice,
 * together with that exam, to the listener given at construction. Each button calls its listener
 * method first and then dismisses the dialog.
 */
package app.exam.list;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alsavia.myinstitutor.Model.SyneFenList;
import com.alsavia.myinstitutor.R;

public class ExamSelectionDialog extends Dialog {
    public interface ExamSelectionListener {
        void onOfflineSelected(SyneFenList exam);

        void onOnlineSelected(SyneFenList exam);
    }

    public ExamSelectionListener listener;
    public SyneFenList exam;

    public ExamSelectionDialog(Context context, ExamSelectionListener callback, SyneFenList exam) {
        super(context);
        this.listener = callback;
        this.exam = exam;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.online_offline_selection);
        // Touching outside or pressing back also closes the dialog, but neither listener method is
        // called in that case.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Button offline = findViewById(R.id.offline);
        offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOfflineSelected(exam);
                dismiss();
            }
        });
        Button online = findViewById(R.id.online);
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOnlineSelected(exam);
                dismiss();
            }
        });
    }
}
