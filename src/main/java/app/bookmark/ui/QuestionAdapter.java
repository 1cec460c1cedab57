/*
 * Binds bookmarked questions to rows that show the question and answer either as math views or as
 * HTML text, plus an optional image and a hint row. Each bind wires the row's controls to listener
 * objects that keep a reference to this adapter and read its context, items, type and
 * dialogHelper. RemoveBookmarkListener edits items in place and notifies the adapter. The answer
 * text opens related answers, and the hint row opens a HintDialog.
 */
package app.bookmark.ui;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewHelper;

import com.alsavia.myinstitutor.Model.Bm_List_Result;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

public class QuestionAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Shared by every row's RemoveBookmarkListener to send the bookmark request after a row is
     * removed.
     */
    public BookmarkRepository dialogHelper = new BookmarkRepository();
    public ArrayList<Bm_List_Result> items;
    /**
     * Passed unchanged as the first argument of requestBookmark when a row is removed.
     */
    public int type;

    public QuestionAdapter(ArrayList<Bm_List_Result> it, Context ctx, int t) {
        this.items = it;
        this.context = ctx;
        this.type = t;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int pos) {
        QuestionViewHolder holder = (QuestionViewHolder) holder1;
        Bm_List_Result item = items.get(pos);
        int id = item.getId();
        holder.bookmarkButton.setImageResource(2131230881);
        // A formula status of exactly 1 selects the math views, and any other value uses the text
        // views. Both branches set all four visibilities because a recycled holder may still show
        // the other mode.
        if (item.getFormula_status() == 1) {
            holder.questionMath.setVisibility(View.VISIBLE);
            holder.answerMath.setVisibility(View.VISIBLE);
            holder.questionText.setVisibility(View.GONE);
            holder.answerText.setVisibility(View.GONE);
            holder.questionMath.setDisplayText(item.getQuestion());
            holder.answerMath.setDisplayText(item.getAnswer());
            ViewHelper.applyTextColor(context, R.color.colorPrimary, holder.answerMath);
        } else {
            holder.questionMath.setVisibility(View.GONE);
            holder.answerMath.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.VISIBLE);
            holder.answerText.setVisibility(View.VISIBLE);
            // API 24 and above use the fromHtml overload that takes flags, while older releases
            // only have the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                holder.questionText.setText(Html.fromHtml(item.getQuestion(), 63));
                holder.answerText.setText(Html.fromHtml(item.getAnswer(), 63));
            } else {
                holder.questionText.setText(Html.fromHtml(item.getQuestion()));
                holder.answerText.setText(Html.fromHtml(item.getAnswer()));
            }
        }
        // A null or empty image name hides the image view. Otherwise Picasso loads the question
        // uploads base URL with the name appended, so "q1.png" becomes
        // ".../uploads/question/q1.png".
        if (item.getImage() == null || item.getImage().length() <= 0) {
            holder.questionImage.setVisibility(View.GONE);
        } else {
            holder.questionImage.setVisibility(View.VISIBLE);
            Picasso.get().load(ViewHelper.newBuilder("https://portal.example/site/uploads/question/").append(item.getImage()).toString()).into(holder.questionImage, null);
        }
        // The row position is fixed at bind time; RemoveBookmarkListener finds its item again at
        // confirm time, since earlier removals shift positions.
        holder.moreButton.setOnClickListener(new QuestionMenuClickListener2(this, holder.moreButton, pos));
        holder.bookmarkButton.setOnClickListener(new RemoveBookmarkListener(this, item, id, pos));
        holder.bookmarkButton.setImageResource(2131230881);
        holder.answerText.setOnClickListener(new RelatedAnswersClickListener(this));
        // The hint row's visibility depends on whether the description is null or empty, and
        // tapping the row shows that same description in a HintDialog.
        holder.hintLayout.setVisibility(item.getDescription() == null || item.getDescription().length() <= 0 ? 8 : 0);
        holder.hintLayout.setOnClickListener(new HintClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflate(parent, R.layout.question_ans_4_item, parent, false);
        return new QuestionViewHolder(view);
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public MathView answerMath;
        public TextView answerText;
        public ImageButton bookmarkButton;
        public RelativeLayout hintLayout;
        public MathView questionMath;
        public ImageView questionImage;
        public TextView questionText;
        public ImageButton moreButton;

        public QuestionViewHolder(View v) {
            super(v);
            questionText = (TextView) v.findViewById(R.id.text1);
            answerText = (TextView) v.findViewById(R.id.text2);
            moreButton = (ImageButton) v.findViewById(R.id.more);
            bookmarkButton = (ImageButton) v.findViewById(R.id.bookmark);
            questionMath = (MathView) v.findViewById(R.id.mathQuestion);
            answerMath = (MathView) v.findViewById(R.id.mathAnswer);
            questionImage = (ImageView) v.findViewById(R.id.qnImage);
            hintLayout = (RelativeLayout) v.findViewById(R.id.hintLyt);
        }
    }
}
