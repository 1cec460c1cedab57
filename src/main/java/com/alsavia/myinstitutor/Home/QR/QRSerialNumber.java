/*
 * Registers a book from a typed serial number. It sends the serial with the stored user and
 * institute ids and a book-type code picked by the isPhysical flag. The request is queued with a
 * SerialCallback holding a new SerialContracts presenter and this activity. showMessage handles
 * the reply.
 */
package com.alsavia.myinstitutor.Home.QR;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.qr.SerialCallback;
import app.qr.SerialContracts;

public class QRSerialNumber extends BaseActivity implements SerialContracts.SerialListener {

    public int subId;
    public boolean isPhysical;

    public EditText serialInput;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_serial_number);

        progressBar = findViewById(R.id.progress);
        serialInput = findViewById(R.id.serialET);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        subId = getIntent().getIntExtra("subId", 0);
        // Defaults to false, so without the extra the book is registered with code 13.
        isPhysical = getIntent().getBooleanExtra("isPhysical", false);

        ImageView bottomImg = findViewById(R.id.bottomImg);
        bottomImg.setClipToOutline(true);
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickSubmit(View view) {
        // Only emptiness is checked, so a lone space passes and is sent as the serial.
        if (serialInput.getText().length() > 0) {
            // The preferences are read at tap time, and ids missing from them are sent as 0.
            SharedPreferences pref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
            int userId = pref.getInt("user_id", 0);
            int instituteId = pref.getInt("institute_id", 0);

            SerialContracts presenter = new SerialContracts();
            ApiClient.getClient().create(ApiService.class).registerBookQr("YOUR_API_KEY", userId, instituteId,
                    serialInput.getText().toString(), isPhysical ? 14 : 13)
                    .enqueue(new SerialCallback(presenter, this));
            progressBar.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "Enter serial number of your book", Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String message, boolean isMaintenance) {
        // A maintenance reply closes this screen and opens ConnectionFail. Any other message shows
        // a toast and hides the spinner, and the user stays here to retry.
        if (isMaintenance) {
            finish();
            startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    }
}
