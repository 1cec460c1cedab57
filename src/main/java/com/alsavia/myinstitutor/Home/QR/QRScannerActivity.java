package com.alsavia.myinstitutor.Home.QR;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.zxing.Result;

import app.qr.QrLinkSuccessListener;
import app.qr.QrScanFailureListener;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans QR codes until one holds a book link, and opens that book's intro.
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
        // The scanned text is resolved as a link: its topic opens the intro, anything else resumes the scan.
        FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(rawResult.getText()))
                .addOnSuccessListener(new QrLinkSuccessListener(this)).addOnFailureListener(new QrScanFailureListener(this));
    }

}
