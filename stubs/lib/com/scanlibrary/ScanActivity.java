package com.scanlibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

/**
 * Stand-in for the document-scanner module's ScanActivity (com.scanlibrary; a device: camera and
 * gallery). "selectContent" 4 takes the camera's picture, 5 the gallery's: here the image file
 * files/scans/camera.png or files/scans/gallery.png. It returns that image's Uri as
 * "scannedResult", or cancels when there is none.
 */
public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int source = getIntent().getIntExtra("selectContent", 4);
        File image = new File(new File(getFilesDir(), "scans"), source == 5 ? "gallery.png" : "camera.png");
        if (image.exists()) {
            setResult(RESULT_OK, new Intent().putExtra("scannedResult", Uri.fromFile(image)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
