package app.qr;

import android.widget.Toast;

import com.alsavia.myinstitutor.Home.QR.QRScannerActivity;

import d.g.a.c.k.e_2;

/**
 * On a failed lookup, tells the user and hands the scanner view back to the activity.
 */
public class QrScanFailureListener implements e_2 {
    public final QRScannerActivity activity;

    public QrScanFailureListener(QRScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Exception e) {
        Toast.makeText(activity, "Not a valid code", Toast.LENGTH_SHORT).show();
        QRScannerActivity scannerActivity = activity;
        // Without this call the scanner would stay stopped after the failure.
        scannerActivity.scannerView.c(scannerActivity);
    }
}
