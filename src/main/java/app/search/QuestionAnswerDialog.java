/*
 * Shows a single search result in a dialog: question and answer as math views or HTML text
 * depending on formula status, an optional image, and a label for the result type. The result is
 * given to the constructor, and onCreate fills the question_ans_dialog layout from it. The close
 * button dismisses the dialog.
 */
package app.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.myinstitutor.Model.Search_Result;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import katex.hourglass.in.mathlib.MathView;

public class QuestionAnswerDialog extends Dialog{
    /**
     * Used to read the primary color applied to the math answer.
     */
    public Context context;
    public Search_Result result;
    public QuestionAnswerDialog(Context context, Search_Result result){
        super(context);
        this.context=context;
        this.result=result;
    }

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_ans_dialog);
        ImageButton close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionAnswerDialog.this.dismiss();
            }
        });
        TextView heading = findViewById(R.id.text1);
        TextView description = findViewById(R.id.text2);
        MathView mathQuestion = findViewById(R.id.mathQuestion);
        MathView mathAnswer = findViewById(R.id.mathAnswer);
        ImageView qnImage = findViewById(R.id.qnImage);

        // Formula status 1 swaps the text views for math views. Otherwise only the text is set,
        // and visibility stays as the layout defines it.
        if (result.getFormula_status() == 1) {
            mathQuestion.setVisibility(View.VISIBLE);
            mathAnswer.setVisibility(View.VISIBLE);
            heading.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
            mathQuestion.setDisplayText(result.getHeading());
            mathAnswer.setDisplayText(result.getDescription());
            mathAnswer.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            // The fromHtml overload with a mode flag needs API 24; older devices use the
            // one-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                heading.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
                description.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                heading.setText(Html.fromHtml(result.getHeading()));
                description.setText(Html.fromHtml(result.getDescription()));
            }
        }
        // A null or empty image name hides the image. Otherwise Picasso loads the fixed upload
        // path followed by that name.
        if (result.getImage() != null && result.getImage().length() > 0) {
            qnImage.setVisibility(View.VISIBLE);
            String imageUrl = new StringBuilder("https://content.example/my/uploads/question/")
                    .append(result.getImage())
                    .toString();
            Picasso.get().load(imageUrl).into(qnImage, null);
        } else {
            qnImage.setVisibility(View.GONE);
        }
        TextView tvType = findViewById(R.id.textType);
        String type;
        // Type 4 and type 6 each get their own fixed label; every other type, including 0, falls
        // through to "Questions & Answers".
        if(result.getType() == 4){
            type = "Previous Questions";
        } else if(result.getType() == 6){
            type = "DALMERIX";
        } else {
            type = "Questions & Answers";
        }
        tvType.setText(type);
    }
}
