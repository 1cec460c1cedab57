/*
 * Each bind writes the raw heading and description first, then either hands them to the math views
 * or replaces them with parsed HTML, depending on formula status. The holder caches view
 * references when the row is inflated. Hint taps go through MathHintClickListener, which uses the
 * context kept here, and the overflow and bookmark buttons are hidden at the end of every bind.
 */
package app.search;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Search_Result;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import katex.hourglass.in.mathlib.MathView;

/**
 * Binds results that may be math or HTML text, with an optional image and a hint area; the
 * fragment appends each page to its list.
 */
public class MathSearchAdapter extends RecyclerView.Adapter {
    /**
     * Source of the primary color for math answers and of the context the hint dialog is built
     * with.
     */
    public Context context;
    /**
     * The same list object the fragment appends to; the adapter keeps no copy.
     */
    public List<Search_Result> results;
    public MathSearchAdapter(List<Search_Result> results, Context context){
        this.context=context;
        this.results=results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MathResultHolder pHolder=(MathResultHolder)holder;
        Search_Result result=results.get(position);

        // Raw text is set first. The HTML branch below replaces it, and the math branch hides
        // these views.
        pHolder.heading.setText(result.getHeading());
        pHolder.description.setText(result.getDescription());
        // Formula status 1 selects the math views; any other value selects the text views. All
        // four visibilities are set in both branches so a recycled row drops the previous result's
        // layout.
        if (result.getFormula_status() == 1) {
            pHolder.questionMath.setVisibility(View.VISIBLE);
            pHolder.answerMath.setVisibility(View.VISIBLE);
            pHolder.heading.setVisibility(View.GONE);
            pHolder.description.setVisibility(View.GONE);
            pHolder.questionMath.setDisplayText(result.getHeading());
            pHolder.answerMath.setDisplayText(result.getDescription());
            pHolder.answerMath.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            pHolder.questionMath.setVisibility(View.GONE);
            pHolder.answerMath.setVisibility(View.GONE);
            pHolder.heading.setVisibility(View.VISIBLE);
            pHolder.description.setVisibility(View.VISIBLE);
            // The mode-flag fromHtml overload needs API 24; below that the one-argument overload
            // is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                pHolder.heading.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
                pHolder.description.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                pHolder.heading.setText(Html.fromHtml(result.getHeading()));
                pHolder.description.setText(Html.fromHtml(result.getDescription()));
            }
        }
        // A null or empty image name hides the image. Otherwise Picasso loads the fixed upload
        // path followed by that name, with no callback.
        if (result.getImage() != null && result.getImage().length() > 0) {
            pHolder.image.setVisibility(View.VISIBLE);
            String imageUrl = new StringBuilder("https://content.example/my/uploads/question/")
                    .append(result.getImage())
                    .toString();
            Picasso.get().load(imageUrl).into(pHolder.image, null);
        } else {
            pHolder.image.setVisibility(View.GONE);
        }
        // The hint area appears only for a non-empty question description; the listener is set
        // regardless.
        pHolder.hintLayout.setVisibility(
                (result.getQus_description() != null && result.getQus_description().length() > 0) ? View.VISIBLE : View.GONE
        );
        // A fresh listener per bind binds the row to its current result, so recycled rows open the
        // correct hint.
        pHolder.hintLayout.setOnClickListener(new MathHintClickListener(this, result));
        // Set on every bind, so this list never shows these buttons.
        pHolder.moreButton.setVisibility(View.GONE);
        pHolder.bookmarkButton.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_ans_4_item, parent, false);
        return new MathResultHolder(view);
    }

    /**
     * Looks up all row views once per inflated row, so later binds reuse them.
     */
    public class MathResultHolder extends RecyclerView.ViewHolder{
        public TextView heading,description;
        public ImageButton moreButton,bookmarkButton;
        public ImageView image;
        public RelativeLayout hintLayout;

        public MathView questionMath,answerMath;
        public MathResultHolder(View itemView) {
            super(itemView);
            heading=itemView.findViewById(R.id.text1);
            description=itemView.findViewById(R.id.text2);
            moreButton=itemView.findViewById(R.id.more);
            bookmarkButton=itemView.findViewById(R.id.bookmark);
            questionMath = itemView.findViewById(R.id.mathQuestion);
            answerMath = itemView.findViewById(R.id.mathAnswer);
            image = itemView.findViewById(R.id.qnImage);
            hintLayout = itemView.findViewById(R.id.hintLyt);
        }
    }
}
