package com.alsavia.myinstitutor.Home.QR;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans one QR code and returns its text to the caller under "uri".
 */
public class QRScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
   public ZXingScannerView scannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is stopped in onPause and started again in onResume, so it is released
        // whenever the screen is not in front.
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // The first result ends the screen, so at most one code is returned per launch.
        setResult(Activity.RESULT_OK, new Intent().putExtra("uri", rawResult.getText()));
        finish();
    }

}
