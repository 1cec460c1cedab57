/*
 * Lists the books carried in a QR-details object passed by the launching screen, with a count
 * label above them. This activity acts as the adapter's click listener. It also handles the
 * camera-permission answer for request 21. If permission is granted, it opens the QR scanner for a
 * result. If it is denied, it shows a snackbar whose action opens this app's system settings page.
 */
package com.alsavia.myinstitutor.Home.MainGrid;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.alsavia.myinstitutor.Home.QR.QRScannerActivity;
import com.alsavia.myinstitutor.Model.QrDetailsModel;
import com.alsavia.myinstitutor.R;

import app.home.catalog.BookAdapter;

public class MainBooks extends AppCompatActivity implements BookAdapter.BookClickListener {

    public RecyclerView booksList;
    public BookAdapter booksAdapter;
    public QrDetailsModel qrDetails;
    public String userName;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_books);

        // The books extra must be present, because both the adapter and the count label read
        // qrDetails.getBooks() directly.
        qrDetails = (QrDetailsModel) getIntent().getSerializableExtra("books");
        userName = getIntent().getStringExtra("name");

        booksList = (RecyclerView)findViewById(R.id.recyclerView);
        booksList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        booksAdapter = new BookAdapter(qrDetails.getBooks(),this,this);
        booksList.setAdapter(booksAdapter);

        TextView count = (TextView)findViewById(R.id.count);
        // For three books this reads "3 Books"; the word is fixed English text, not a string
        // resource.
        count.setText(qrDetails.getBooks().size() + " Books");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 21 is handled; any other code gets the superclass call above and
        // nothing else.
        if (requestCode == 21) {
            // Received permission result for camera permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Reached only with a non-empty grant result whose first entry is granted. An
                // empty array, which the system sends when the request is interrupted, falls
                // through to the snackbar.
                Intent intent = new Intent(this, QRScannerActivity.class);
                startActivityForResult(intent, 101);
                return;
            } else {
                //Display snack bar to allow permissions if denied
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                        R.string.allow_camera_permission,
                        Snackbar.LENGTH_LONG);
                snackbar.setAction(R.string.settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent();
                        i.setAction(
                                android.provider.Settings
                                        .ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package name is written out literally rather than read from
                        // getPackageName(), so it must match the app's real id for its settings
                        // page to open.
                        i.setData(Uri.fromParts("package",
                                "com.alsavia.myinstitutor", null));
                        // FLAG_ACTIVITY_NEW_TASK opens the settings page in its own task.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                });
                snackbar.setActionTextColor(
                        getResources().getColor(android.R.color.holo_red_light));
                snackbar.show();
            }
        }
    }

}
