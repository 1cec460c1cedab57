/*
 * Shows a non-cancelable update prompt. Its title is the update_title string formatted with the
 * app name, and its button sends the user to this app's Play Store listing and then closes the
 * dialog.
 */
package app.api.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alsavia.myinstitutor.R;

public class ForceUpdateDialog extends Dialog {

    public Context context;

    public ForceUpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.force_update);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView textView;
        textView = findViewById(R.id.appNameTV);
        // The app name fills the first format placeholder in update_title; a title without one is
        // shown unchanged.
        textView.setText(String.format(context.getResources().getString(R.string.update_title),
                context.getResources().getString(R.string.app_name)));


        Button genericDialogButton = findViewById(R.id.update);
        genericDialogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The listing is chosen by this app's own package name. If no app can open the
                // link a toast says so, and the dialog is dismissed in both cases.
                String appPackageName = context.getPackageName();
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(context, "Play Store app not found in your phone", Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        });
    }
}
