/*
 * Handles a resolved dynamic link from a scanned QR code. The link's topic query parameter is read
 * as an integer subId, and the intro screen opens for it. A missing link, a missing topic or a
 * topic that is not a number each show "Not a valid code". In those cases the scanner's camera
 * preview is resumed so the next code can be scanned.
 */
package app.qr;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.alsavia.myinstitutor.Home.QR.QRIntro;
import com.alsavia.myinstitutor.Home.QR.QRScannerActivity;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * A raw OnSuccessListener is used, so the result comes in as an Object and must be cast.
 */
public class QrLinkSuccessListener implements OnSuccessListener {
    public final QRScannerActivity activity;

    public QrLinkSuccessListener(QRScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData)o;
        // The link data is null when the task finds no dynamic link, and that case is reported as
        // an invalid code.
        Uri deepLink = pendingDynamicLinkData != null ? pendingDynamicLinkData.getLink() : null;
        if (deepLink != null) {
            // getQueryParameter returns null when the parameter is absent. For example, a query of
            // topic=42 gives "42", which becomes subId 42.
            String topic = deepLink.getQueryParameter("topic");
            if (topic != null) {
                Intent intent = new Intent(activity, QRIntro.class);
                // The topic must be a decimal integer; anything else is reported as an invalid
                // code.
                try {
                    intent.putExtra("subId", Integer.parseInt(topic));
                } catch (NumberFormatException e) {
                    Toast.makeText(activity, "Not a valid code", Toast.LENGTH_SHORT).show();
                    // The method returns here so the intro screen is not started with no subId.
                    activity.scannerView.resumeCameraPreview(activity);
                    return;
                }
                // The intro screen is started and the scanner is closed, so going back does not
                // return to the scanner.
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "Not a valid code", Toast.LENGTH_SHORT).show();
                QRScannerActivity scannerActivity = activity;
                // Resuming the preview lets the scanner take another code after a rejected one.
                scannerActivity.scannerView.resumeCameraPreview(scannerActivity);
            }
        } else {
            Toast.makeText(activity, "Not a valid code", Toast.LENGTH_SHORT).show();
            QRScannerActivity scannerActivity = activity;
            scannerActivity.scannerView.resumeCameraPreview(scannerActivity);
        }
    }
}
