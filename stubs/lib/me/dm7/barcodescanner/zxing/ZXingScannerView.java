package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/**
 * Stand-in for the camera QR scanner view of me.dm7.barcodescanner (a device: the camera). The
 * code a test holds before the camera is handed to the result handler, as the library does: only
 * while the camera runs, and once until the preview is resumed.
 */
public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler handler;
    private boolean cameraOn, previewStopped;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler handler) {
        this.handler = handler;
    }

    public void startCamera() {
        cameraOn = true;
        previewStopped = false;
    }

    public void stopCamera() {
        cameraOn = false;
    }

    /** The next code seen is handed on again. */
    public void resumeCameraPreview(ResultHandler handler) {
        this.handler = handler;
        previewStopped = false;
    }

    /** The camera sees a QR code holding this text; false when nothing is scanning. */
    public boolean scan(String text) {
        if (!cameraOn || previewStopped || handler == null) return false;
        previewStopped = true;
        handler.handleResult(new Result(text, text.getBytes(), null, BarcodeFormat.QR_CODE));
        return true;
    }
}
