/*
 * Shows the app's two contact numbers, the institute number that Home stored in preferences and
 * the contact mail address. Tapping one of them dials the number or writes a mail to the address.
 * FLAG_SECURE keeps the screen out of screenshots and screen recordings.
 */
package com.alsavia.myinstitutor.Home.SideMenu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

/**
 * Side-menu contact screen: dials the app's two contact numbers or the institute's number, or
 * writes a mail to the app's contact address.
 */
public class ContactUs extends BaseActivity {

    public String instituteNumber;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // The number is empty when no home load has stored one; onClickCallInstitute then opens
        // the dialer with no number filled in.
        instituteNumber = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getString("insti_number", "");
        ((TextView) findViewById(R.id.contact1)).setText(getString(R.string.contact_num1));
        ((TextView) findViewById(R.id.contact2)).setText(getString(R.string.contact_num2));
        ((TextView) findViewById(R.id.instituteNumber)).setText(instituteNumber);
        ((TextView) findViewById(R.id.mail)).setText(getString(R.string.contact_mail));
    }

    public void onClickContact1(View view) {
        dial(getString(R.string.contact_num1));
    }

    public void onClickContact2(View view) {
        dial(getString(R.string.contact_num2));
    }

    public void onClickCallInstitute(View view) {
        dial(instituteNumber);
    }

    public void onClickMail(View view) {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps and fills in the
        // recipient.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.contact_mail), null)));
    }

    public void dial(String number) {
        // ACTION_DIAL only fills in the dialer and the user still places the call, so no call
        // permission is needed. fromParts escapes the number into a tel: URI.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }
}
