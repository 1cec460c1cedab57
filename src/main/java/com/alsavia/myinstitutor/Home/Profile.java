/*
 * Displays a student's profile from intent extras. The name, phone, email, address and student id
 * are shown as text, and the profile picture is loaded with Picasso from the student_reg upload
 * folder. The same phone number fills both phone views. The window is flagged secure.
 */
package com.alsavia.myinstitutor.Home;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;
import util.ViewHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class Profile extends BaseActivity {

    public TextView emailView;
    public TextView addressView;
    public TextView userNameView;
    public TextView phoneView;
    public TextView phone2View;
    public CircleImageView profileImageView;
    public TextView studentIdView;
    public String email, address, userName, phoneNumber, profileImage, studentId;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        userName = getIntent().getStringExtra("user_name");
        phoneNumber = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        address = getIntent().getStringExtra("address");
        profileImage = getIntent().getStringExtra("prof_image");
        // Each value is a String extra; a missing extra is null, and TextView.setText(null) shows
        // empty text.
        studentId = getIntent().getStringExtra("student_id");

        userNameView = (TextView) findViewById(R.id.user_name);
        phoneView = (TextView) findViewById(R.id.phone);
        phone2View = (TextView) findViewById(R.id.phone2);
        emailView = (TextView) findViewById(R.id.email);
        addressView = (TextView) findViewById(R.id.address);
        profileImageView = (CircleImageView) findViewById(R.id.prof_image);
        studentIdView = (TextView) findViewById(R.id.studentIdTV);

        userNameView.setText(userName);
        phone2View.setText(phoneNumber);
        // Both phone views show the single "phone" extra; no second number is read.
        phoneView.setText(phoneNumber);
        emailView.setText(email);
        addressView.setText(address);
        studentIdView.setText(studentId);
        Picasso loader = Picasso.get();
        // profileImage is treated as a file name inside the student_reg upload folder.
        String url = ViewHelper.newBuilder
                ("https://learning-portal.example/my/uploads/student_reg/").append(profileImage).toString();
        // With a null callback, Picasso does not report whether the load succeeded or failed.
        loader.load(url).into(profileImageView, null);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

}
