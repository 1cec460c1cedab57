/*
 * Collects a user's name and a referral code and passes them to RegisterHost.register, along with
 * the item id from the launching intent. Missing input is reported with a toast. If a referral
 * code is already stored in the "user_and_institute_id" preferences, it is pre-filled, and its
 * field and label are hidden, so the user only types a name. The activity implements
 * RegisterHost.RegisterListener, and showMessage is its toast helper.
 */
package com.alsavia.myinstitutor.Details;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import app.register.RegisterHost;

public class Details extends BaseActivity implements RegisterHost.RegisterListener {

    public EditText nameInput;
    public EditText referralInput;
    public String notes;
    public String notesExtra;
    public int itemId;
    public String referralCode;
    /**
     * Only a result that comes back with this code and RESULT_OK resets notes and notesExtra in
     * onActivityResult.
     */
    public int requestCode = 322;
    public RegisterHost presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        presenter = new RegisterHost();
        nameInput = (EditText) findViewById(R.id.name);
        referralInput = (EditText) findViewById(R.id.referral);
        String nameForThis = nameInput.getText().toString();
        // The id defaults to 0 when the intent has no "id" extra, and it is sent as the first
        // registration field.
        itemId = getIntent().getIntExtra("id", 0);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        String referral = preferences.getString("referralCode", null);
        // With a stored code, the hidden field still holds the text, so onClickHome's length check
        // passes and the stored code is sent.
        if (referral != null) {
            referralCode = referral;
            referralInput.setText(referral);
            referralInput.setVisibility(View.GONE);
            findViewById(R.id.referralLabel).setVisibility(View.GONE);
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // Until such a result arrives, notes and notesExtra stay null and are passed to
            // register as null.
            notes = "";
            notesExtra = "";
        }
    }

    public void onClickContact1(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts(
                "tel", getResources().getString(R.string.contact_num1), null));
        startActivity(intent);
    }

    public void onClickContact2(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts(
                "tel", getResources().getString(R.string.contact_num2), null));
        startActivity(intent);
    }

    public void onClickHome(View view) {
        // The name is checked first, so an empty name reports "Enter your name" even when the
        // referral field is also empty.
        if (nameInput.getText().length() > 0) {
            if (referralInput.getText().length() > 0) {
                // The field's current text overwrites referralCode, so the value sent is always
                // what the field holds.
                referralCode = referralInput.getText().toString();
                presenter.register(this,
                        itemId,
                        nameInput.getText().toString(), notes, notesExtra,
                        null, "", referralCode);
            } else {
                Toast.makeText(this, "Invalid Referral Code", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Enter your name", Toast.LENGTH_SHORT).show();
        }
    }
}
