/*
 * Fills recycled result rows, showing each Search_Result's heading and description either as math
 * or as parsed HTML depending on its formula status. The holder looks up the row views once; each
 * bind then sets content, visibility and a click listener on them. The list is held by reference,
 * so the owner can append pages to it and then notify the adapter. Tapping the hint area goes
 * through HintSearchClickListener, which reads the context stored here.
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

public class HintSearchAdapter extends RecyclerView.Adapter{
    /**
     * Used to read the primary color for math answers, and by the click listener to build the hint
     * dialog; the fragment passes its activity.
     */
    public Context context;
    /**
     * Shared with the caller, which appends to it directly; getItemCount reads its size on every
     * call.
     */
    public List<Search_Result> results;
    public HintSearchAdapter(List<Search_Result> results, Context context){
        this.context=context;
        this.results=results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HintResultHolder pHolder=(HintResultHolder)holder;
        Search_Result result=results.get(position);

        // These two buttons are hidden on every bind, so no row in this list ever shows them.
        pHolder.moreButton.setVisibility(View.GONE);
        pHolder.bookmarkButton.setVisibility(View.GONE);

        // Formula status 1 shows the math views and hides the text views; any other value does the
        // reverse. Both branches set all four visibilities because a recycled row may still carry
        // the previous result's state.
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
            // The fromHtml overload with a mode flag exists only from API 24, so older devices use
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                pHolder.heading.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
                pHolder.description.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                pHolder.heading.setText(Html.fromHtml(result.getHeading()));
                pHolder.description.setText(Html.fromHtml(result.getDescription()));
            }
        }
        // A null or empty image name hides the image view. Otherwise the name is appended to the
        // fixed upload path, and Picasso loads it asynchronously with no completion callback.
        if (result.getImage() != null && result.getImage().length() > 0) {
            pHolder.image.setVisibility(View.VISIBLE);
            String imageUrl = new StringBuilder("https://content.example/my/uploads/question/")
                    .append(result.getImage())
                    .toString();
            Picasso.get().load(imageUrl).into(pHolder.image, null);
        } else {
            pHolder.image.setVisibility(View.GONE);
        }
        // Shown only when the result has a non-empty question description, but the listener below
        // is attached either way.
        pHolder.hintLayout.setVisibility(
                (result.getQus_description() != null && result.getQus_description().length() > 0) ? View.VISIBLE : View.GONE
        );
        // A new listener on each bind captures this position's result, so a reused row opens the
        // hint for the item it now shows.
        pHolder.hintLayout.setOnClickListener(new HintSearchClickListener(this, result));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_ans_4_item, parent, false);
        return new HintResultHolder(view);
    }

    public class HintResultHolder extends RecyclerView.ViewHolder{
        public TextView heading,description;
        public ImageButton moreButton,bookmarkButton;
        public ImageView image;
        public RelativeLayout hintLayout;

        public MathView questionMath,answerMath;
        public HintResultHolder(View itemView) {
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
