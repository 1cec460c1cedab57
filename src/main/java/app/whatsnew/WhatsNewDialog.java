/*
 * Modal dialog that presents one release's what's-new content: a title, a date and a scrolling
 * list of features handed to NewFeaturesAdapter. onCreate builds all of it from the WhatsNewModel
 * given to the constructor. The back key and outside taps are disabled, leaving the got-it text
 * and the close icon as the user's two ways to dismiss it.
 */
package app.whatsnew;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.WhatsNewModel;
import com.alsavia.myinstitutor.R;

public class WhatsNewDialog extends Dialog {
    public WhatsNewModel whatsNew;
    public Context context;

    public WhatsNewDialog(Context context, WhatsNewModel whatsNew) {
        super(context);
        this.context = context;
        this.whatsNew = whatsNew;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.whats_new);
        setCanceledOnTouchOutside(false);
        // Together with the line above, this keeps the back key and taps outside from closing the
        // dialog.
        setCancelable(false);

        TextView version = findViewById(R.id.versionTV);
        version.setText(whatsNew.getTitle());

        TextView date = findViewById(R.id.dateTV);
        date.setText(whatsNew.getDate());

        RecyclerView recyclerView = findViewById(R.id.featuresRV);
        // Lists features top to bottom in model order, unlike the reversed live-class list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        NewFeaturesAdapter adapter = new NewFeaturesAdapter(whatsNew.getFeatures());
        recyclerView.setAdapter(adapter);

        TextView gotItTV = findViewById(R.id.gotItTV);
        gotItTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
