package com.alsavia.myinstitutor.Home.QR;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.BookModel;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.qr.OrderCallback;
import app.qr.OrderContracts;

/**
 * Collects a delivery address and places an order for the book passed in the intent.
 */
public class OrderBook extends BaseActivity implements OrderContracts.OrderListener {

    public OrderContracts presenter;

    public EditText addressInput, pincodeInput, phoneInput, altPhoneInput;
    public BookModel book;
    public String userName;
    public int userId, instituteId;

    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_book);

        book = (BookModel) getIntent().getSerializableExtra("book");
        userName = getIntent().getStringExtra("userName");

        progressBar = findViewById(R.id.circularProgressBar);
        addressInput = findViewById(R.id.addressET);
        pincodeInput = findViewById(R.id.pincodeET);
        phoneInput = findViewById(R.id.phoneET);
        altPhoneInput = findViewById(R.id.altPhoneET);

        SharedPreferences pref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Both ids default to 0 when nothing is stored, and are sent to the server unchecked.
        userId = pref.getInt("user_id", 0);
        instituteId = pref.getInt("institute_id", 0);

        TextView name = findViewById(R.id.bookName);
        TextView userNameTV = findViewById(R.id.userNameTV);

        name.setText(book.getName());
        userNameTV.setText(userName);

        presenter = new OrderContracts();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickOrderNow(View view) {
        // Checks run in order address, pincode, phone, and only the first failure is shown. Only
        // lengths are checked: the pincode must be exactly 6 characters and the phone exactly 10,
        // with no digit check. The alternate phone is never checked and may be empty.
        if (addressInput.getText().length() > 0) {
            if(pincodeInput.getText().length() == 6){
                if(phoneInput.getText().length() == 10){
                    ApiClient.getClient().create(ApiService.class).orderBook("YOUR_API_KEY", book.getId(), userName,
                            addressInput.getText().toString(), pincodeInput.getText().toString(),
                            phoneInput.getText().toString(), book.getSaleAmount(), altPhoneInput.getText().toString(), userId, instituteId)
                            .enqueue(new OrderCallback(presenter, this));
                    // The spinner is shown right after the request is queued. Only showError hides
                    // it here, so nothing blocks a second tap from queuing a second order.
                    progressBar.setVisibility(View.VISIBLE);
                }else{
                    Toast.makeText(this, "Enter a valid phone number", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, "Enter a valid pincode", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Enter your address", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the message and hides the spinner so the form can be sent again.
     */
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
    }
}
