/*
 * Shows a cancellable popup with a question's hint text and an optional picture. With isMath set,
 * the text goes to a MathView; otherwise it is parsed as HTML into a plain TextView. If an image
 * file name is given, the picture is fetched with Picasso from the question upload folder. All
 * content is fixed by the constructor and applied in onCreate, so it must be set before the first
 * show().
 */
package app.practice.summary;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import com.squareup.picasso.Picasso;
import katex.hourglass.in.mathlib.MathView;

public class HintDialog extends Dialog {
    public Context context;
    public String text;
    public boolean isMath;
    public String imageUrl;

    public HintDialog(Context context, String text, String imageUrl, boolean isMath) {
        super(context);
        this.context = context;
        this.text = text;
        this.isMath = isMath;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.show_hint);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        TextView descriptionTV = findViewById(R.id.descriptionTV);
        if (isMath) {
            descriptionTV.setVisibility(View.GONE);
            MathView descriptionMathTV=findViewById(R.id.descriptionMathTV);
            descriptionMathTV.setVisibility(View.VISIBLE);

            descriptionMathTV.setDisplayText(text);
            ViewHelper.setTextColor(context, R.color.black,descriptionTV);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            descriptionTV.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            descriptionTV.setText(Html.fromHtml(text));
        }
        TextView closeBtn = findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ImageView hintImage = findViewById(R.id.hintImage);
        // A null or empty file name leaves hintImage at its layout visibility, and Picasso is
        // given no completion callback.
        if (imageUrl != null && imageUrl.length() > 0) {
            hintImage.setVisibility(View.VISIBLE);
            Picasso.get().load(new StringBuilder("https://media.example/uploads/question/").append(imageUrl)
                    .toString()).into(hintImage, null);
        }
    }


}
