/*
 * Shows one notification that is passed in as a serialized model, and lowers the stored unread
 * count by one each time it opens. The optional image is loaded from the url extra followed by the
 * notification's image name.
 */
package com.alsavia.myinstitutor.Home.Notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.NotificationModel;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

public class NotificationDetails extends BaseActivity {
    /**
     * Set in onCreate from the notification extra. The extra must be present, because its texts
     * are read straight away.
     */
    public NotificationModel notification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);

        // Decrement the unread notification count, never below zero
        SharedPreferences sharedPreferences = getSharedPreferences("notif", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int count = sharedPreferences.getInt("count", 0);
        // Example: a stored count of 3 becomes 2, while 0 stays 0. Each opening decrements, so
        // reopening the same notification lowers the count again.
        editor.putInt("count", count > 0 ? count - 1 : 0);
        editor.apply();

        notification = (NotificationModel) getIntent().getSerializableExtra("notification");
        TextView titleTV = findViewById(R.id.titleTV);
        titleTV.setText(notification.getText1());
        TextView detailsTV = findViewById(R.id.detailsTV);
        detailsTV.setText(notification.getText2());

        String baseUrl = getIntent().getStringExtra("url");

        ImageView imageNewsIV = findViewById(R.id.imageNews);
        // A null image name leaves the image view as the layout defines it. The base url is joined
        // to the name as given, with no separator added, so it must already end where the image
        // name begins.
        if (notification.getImage() != null) {
            Picasso.get().load(new StringBuilder().append(baseUrl).append(notification.getImage()).toString()).into(imageNewsIV, null);

        }
    }

    public void onClickHome(View view) {
        finish();
    }
}
