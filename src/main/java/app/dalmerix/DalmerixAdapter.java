/*
 * Binds DALMERIX results into RecyclerView rows in one of two forms: a title-only note row whose
 * tap goes to DalmerixNoteClickListener, or a question row with a math or HTML question and
 * answer, an optional remote image, a bookmark icon, a menu button and a hint area.
 * DalmerixResponseCallback appends server results straight into items and then calls
 * notifyDataSetChanged, so any change to that list must be followed by a notify call. Every click
 * listener is built with this adapter, so it can reach the adapter's public fields.
 */
package app.dalmerix;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ui.BookmarkPresenter;
import com.alsavia.myinstitutor.Model.DALMERIXResult;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

/**
 * RecyclerView adapter for DALMERIX rows; notesMode, fixed at construction, picks both the row layout
 * and how each row is bound, so it must match for the adapter's whole life.
 */
public class DalmerixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Live list read at bind time; the constructor keeps the caller's reference rather than a
     * copy, and getItemCount reports its size.
     */
    @NonNull
    public final ArrayList<DALMERIXResult> items;
    @NonNull
    public final Context context;
    public final int mode;
    @NonNull
    public final BookmarkPresenter.BookmarkView listener;
    public final boolean notesMode;
    public final BookmarkPresenter presenter = new BookmarkPresenter();

    public DalmerixAdapter(@NonNull ArrayList<DALMERIXResult> items, @NonNull Context context, @NonNull BookmarkPresenter.BookmarkView listener, int mode, boolean notesMode) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        this.notesMode = notesMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns a DalmerixViewHolder,
        // whichever layout it inflates.
        DalmerixViewHolder dalmerixViewHolder = (DalmerixViewHolder) holder;
        DALMERIXResult result = items.get(position);

        // Notes mode binds only the title and the row tap, so the note layout needs just the text1
        // view.
        if (notesMode) {
            dalmerixViewHolder.questionText.setText(result.getTitle());

            dalmerixViewHolder.itemView.setOnClickListener(new DalmerixNoteClickListener(this, result));

        } else {
            // A formula_status of 1 renders question and answer through the MathView pair; any
            // other value renders them as HTML in the TextViews. Both branches set all four
            // visibilities because a recycled holder may last have been bound in the other mode.
            if (result.getFormula_status() == 1) {
                dalmerixViewHolder.questionMath.setVisibility(View.VISIBLE);
                dalmerixViewHolder.answerMath.setVisibility(View.VISIBLE);
                dalmerixViewHolder.questionText.setVisibility(View.GONE);
                dalmerixViewHolder.answerText.setVisibility(View.GONE);

                dalmerixViewHolder.questionMath.setDisplayText(result.getQuestion());
                dalmerixViewHolder.answerMath.setDisplayText(result.getAnswer());
                ViewHelper.applyColor(context, R.color.colorPrimary, dalmerixViewHolder.answerMath);
            } else {
                dalmerixViewHolder.questionMath.setVisibility(View.GONE);
                dalmerixViewHolder.answerMath.setVisibility(View.GONE);
                dalmerixViewHolder.questionText.setVisibility(View.VISIBLE);
                dalmerixViewHolder.answerText.setVisibility(View.VISIBLE);
                // API 24 and later use the flags overload of Html.fromHtml; older releases only
                // have the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    dalmerixViewHolder.questionText.setText(Html.fromHtml(result.getQuestion(), 63));
                    dalmerixViewHolder.answerText.setText(Html.fromHtml(result.getAnswer(), 63));
                } else {
                    dalmerixViewHolder.questionText.setText(Html.fromHtml(result.getQuestion()));
                    dalmerixViewHolder.answerText.setText(Html.fromHtml(result.getAnswer()));
                }
            }

            // An image appears only for a non-null, non-empty name; otherwise the view is hidden
            // so a recycled row does not keep showing the previous row's picture.
            if (result.getImage() != null && result.getImage().length() > 0) {
                dalmerixViewHolder.questionImage.setVisibility(View.VISIBLE);

                // The image address is built by appending the stored file name to a fixed upload
                // path, and Picasso loads it with no callback.
                Picasso.get().load(ViewHelper.newStringBuilder("https://content.example/my/uploads/question/").append(result.getImage()).toString()).into(dalmerixViewHolder.questionImage, null);

            } else {
                dalmerixViewHolder.questionImage.setVisibility(View.GONE);
            }

            int qus_id = items.get(position).getId();
            String answer = items.get(position).getAnswer();

            dalmerixViewHolder.answerText.setOnClickListener(new AnswerClickListener(this, answer));


            dalmerixViewHolder.moreButton.setOnClickListener(new QuestionMenuListener(this, dalmerixViewHolder.moreButton, position));

            dalmerixViewHolder.bookmarkButton.setOnClickListener(new BookmarkClickListener(this, qus_id, result, position));
            // The icon is reset on every bind: bookmark_status 1 shows the layer drawable and any
            // other value the download icon, so recycled rows do not carry over another row's
            // state.
            if (result.getBookmark_status() == 1) {
                dalmerixViewHolder.bookmarkButton.setImageResource(R.drawable.layer);
            } else {
                dalmerixViewHolder.bookmarkButton.setImageResource(R.drawable.download_icon);
            }
            dalmerixViewHolder.answerText.setOnClickListener(new AnswerTapListener(this, answer));


            // The hint area appears only when the description is non-null and non-empty, but its
            // listener is attached either way; a GONE view receives no taps.
            dalmerixViewHolder.hintLayout.setVisibility(result.getDescription() != null && result.getDescription().length() > 0 ? View.VISIBLE : View.GONE);
            dalmerixViewHolder.hintLayout.setOnClickListener(new DescriptionClickListener(this, result));
        }

    }

    /**
     * viewType is ignored because getItemViewType is not overridden and notesMode alone chooses
     * the layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;

        if (notesMode) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dalmerix_note_item, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.question_ans_4_item, parent, false);
        }

        return new DalmerixViewHolder(v);

    }

    /**
     * Looks up every row view once per inflated layout; ids absent from the inflated layout leave
     * the matching field null.
     */
    public class DalmerixViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText, answerText;
        public ImageButton moreButton, bookmarkButton;
        public MathView questionMath, answerMath;
        public ImageView questionImage;
        public RelativeLayout hintLayout;

        public DalmerixViewHolder(@NonNull View view1) {
            super(view1);
            questionText = view1.findViewById(R.id.text1);
            answerText = view1.findViewById(R.id.text2);
            moreButton = view1.findViewById(R.id.more);
            bookmarkButton = view1.findViewById(R.id.bookmark);
            questionMath = view1.findViewById(R.id.mathQuestion);
            answerMath = view1.findViewById(R.id.mathAnswer);
            questionImage = view1.findViewById(R.id.qnImage);
            hintLayout = view1.findViewById(R.id.hintLyt);
        }
    }


}
