/*
 * Dialog offering two sources for an image, taking a photo or choosing from the gallery; each tap
 * calls the matching ImageSourceListener method and then closes the dialog. The two buttons are
 * looked up in onCreate, so they stay null until the dialog is first shown.
 */
package app.exam.result.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alsavia.myinstitutor.R;

public class ImageSourceDialog extends Dialog {
    public LinearLayout chooseFromButton;
    public ImageSourceListener listener;
    public LinearLayout takePhotoButton;

    /**
     * Implemented by the caller to act on the chosen source.
     */
    public interface ImageSourceListener {
        void onChooseFromGallery();

        void onTakePhoto();
    }

    public ImageSourceDialog(Activity activity, ImageSourceListener listener2) {
        super(activity);
        this.listener = listener2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selection);
        this.takePhotoButton = (LinearLayout) findViewById(R.id.takePhoto);
        this.chooseFromButton = (LinearLayout) findViewById(R.id.chooseFrom);
        // The listener runs before dismiss, so it is called while the dialog is still showing; a
        // null listener throws here and the dialog stays open.
        this.takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageSourceDialog.this.listener.onTakePhoto();
                ImageSourceDialog.this.dismiss();
            }
        });
        this.chooseFromButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageSourceDialog.this.listener.onChooseFromGallery();
                ImageSourceDialog.this.dismiss();
            }
        });
    }
}
