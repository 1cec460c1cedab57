/*
 * When resolving a scanned code's link fails, this listener reports "Not a valid code" and resumes
 * the scanner's camera preview so another code can be scanned.
 */
package app.qr;

import android.widget.Toast;

import com.alsavia.myinstitutor.Home.QR.QRScannerActivity;

import com.google.android.gms.tasks.OnFailureListener;

public class QrScanFailureListener implements OnFailureListener {
    public final QRScannerActivity activity;

    public QrScanFailureListener(QRScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, "Not a valid code", Toast.LENGTH_SHORT).show();
        QRScannerActivity scannerActivity = activity;
        scannerActivity.scannerView.resumeCameraPreview(scannerActivity);
    }
}
