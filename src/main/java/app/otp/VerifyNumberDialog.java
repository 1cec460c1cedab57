/*
 * Dialog that asks the user to confirm a phone number before a verification call is requested.
 * Confirming sends the request and closes the dialog at once, so the outcome reaches the listener
 * only through VerifiedLoginCallback after the dialog is gone.
 */
package app.otp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ApiClient;
import app.api.ApiService;

import com.alsavia.myinstitutor.R;

import java.util.Objects;

public class VerifyNumberDialog extends Dialog {
    public Context context;
    public String phoneNumber;
    public OtpVerifier.OtpListener callback;
    public OtpVerifier otpSender;
    public VerifyNumberDialog(Context context,String phoneNumber, OtpVerifier.OtpListener callback) {
        super(context);
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.callback = callback;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_request_dialog);
        // Created here rather than in the constructor, so it exists only once the dialog has been
        // shown.
        otpSender = new OtpVerifier();
        ImageButton closeButton = (ImageButton) findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView textView = (TextView) findViewById(R.id.text1);
        // The resource string needs one format slot, which receives phoneNumber.
        textView.setText(String.format(context.getResources().getString(R.string.txt_verify_number), phoneNumber));

        Button confirmBtn = (Button) findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(otpSender);
                ApiClient.getClient()
                        .create(ApiService.class)
                        .requestVerificationCall("YOUR_API_KEY", phoneNumber)
                        .enqueue(new VerifiedLoginCallback(otpSender, callback));
                // Dismissed without waiting for the reply; closing the dialog does not cancel the
                // request already enqueued.
                dismiss();
            }
        });
    }
}
