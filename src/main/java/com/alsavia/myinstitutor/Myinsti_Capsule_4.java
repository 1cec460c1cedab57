/*
 * Shows one capsule image. A fixed uploads path plus the "file_name" extra is loaded into the
 * ImageView with Picasso, on the session-checked BaseActivity.
 */
package com.alsavia.myinstitutor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class Myinsti_Capsule_4 extends BaseActivity {
    public ImageView imageView;
    public String fileName;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__capsule_4);
        imageView =(ImageView) findViewById(R.id.image);
        Intent intent=getIntent();
        fileName=intent.getStringExtra("file_name");
        Log.e("TAG", "onClick: file_name of capsule: "+fileName );
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        // A missing extra gives null, which string concatenation turns into the text "null" at the
        // end of the URL.
        String url="https://app-portal.example/my/uploads/institutes/capsules/"+fileName;
        // A null callback means nothing here is told whether the load succeeded or failed.
        Picasso.get().load(url)
                .into(imageView,null);

    }
}
