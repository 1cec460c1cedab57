/*
 * A dialog that shows what a scanned QR code links to. It shows a cover image, a description and a
 * horizontal list of books. When the code has a video link, a tappable video area opens that link
 * in an outside app. The dialog passes itself to the book adapter as its listener. Its context and
 * user name are then read by BookClickListener when a book is tapped.
 */
package app.qr;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.QrDetailsModel;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

public class QrDetailsDialog extends Dialog implements BookAdapter.BookListener {

    public final QrDetailsModel details;
    /**
     * This field is not final, and book taps read it at click time. A change made after the dialog
     * is created is therefore used by later taps.
     */
    public String userName;
    public final Context context;

    public QrDetailsDialog(Context context, QrDetailsModel details, String userName) {
        super(context);
        this.context = context;
        this.details = details;
        this.userName = userName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A color of 0 is fully transparent, so only the drawn layout shows, with no default
        // dialog frame around it.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.qr_details);

        final ImageView imageView = findViewById(R.id.qrVideoThumb);
        Picasso.get().load("https://files.example/uploads/publications/crop/" + details.getImage()).into(imageView, null);

        TextView descriptionTV = findViewById(R.id.descriptionTV);
        descriptionTV.setText(details.getDescription());

        RecyclerView booksRV = findViewById(R.id.booksRV);
        // Orientation 0 is horizontal and the list is not reversed, so the books scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 0, false);
        booksRV.setLayoutManager(layoutManager);
        // Passing this dialog as the listener is what lets BookClickListener reach the context and
        // user name.
        booksRV.setAdapter(new BookAdapter(details.getBooks(), context, userName, this));

        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RelativeLayout videoLayout = findViewById(R.id.videoLyt);
        // With a null or empty link, both the video area and the description are hidden. The
        // description only shows next to a video.
        if (details.getVideoLink() == null || details.getVideoLink().isEmpty()) {
            videoLayout.setVisibility(View.GONE);
            descriptionTV.setVisibility(View.GONE);
        } else {
            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is checked again at click time before it is used.
                    if (!TextUtils.isEmpty(details.getVideoLink())) {
                        // ACTION_VIEW with the parsed link lets the package set below handle it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(details.getVideoLink()));
                        // NEW_TASK lets the dialog start an activity even when its context is not
                        // an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.google.android.youtube");
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Something wrong while loading the video", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
