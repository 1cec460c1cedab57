/*
 * Fills a RecyclerView with one card per WrongAns_Result: a numbered question and four options
 * labelled A to D, drawn either as math in MathView or as HTML in TextView depending on the
 * formula status. Within each card the option equal to the answer is coloured green, every option
 * found in the selected list is coloured red on top of that, and an optional image, four counters
 * and a hint area are filled in. WrongAnswersCallback replaces items and calls
 * notifyDataSetChanged, and hint clicks go to a WrongAnswerClickListener built with the adapter
 * and that row's result.
 */
package app.practice.summary;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.WrongAns_Result;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import katex.hourglass.in.mathlib.MathView;

public class WrongAnswersAdapter extends RecyclerView.Adapter {
    /**
     * Public so a callback can swap the list; getItemCount reads its size, so it must not be null
     * while the adapter is attached.
     */
    public ArrayList<WrongAns_Result> items;
    /**
     * Used only to resolve colour resources during binding.
     */
    public Context context;


    public WrongAnswersAdapter(ArrayList<WrongAns_Result> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent still
        // supplies layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.unanswered_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder vh=(ViewHolder) holder;
        WrongAns_Result result=items.get(position);
        // Positions start at 0, so the first row reads "1. ".
        vh.questionNo.setText(String.valueOf(position+1)+". ");
        // The raw option strings are kept for matching against the answer and the selected list,
        // before any HTML parsing or label is added; equals is called on them, so they are
        // expected non-null.
        String op1=result.getOption1();
        String op2=result.getOption2();
        String op3=result.getOption3();
        String op4=result.getOption4();
        // A formula status of 1 takes the math path; any other value, including 0, takes the HTML
        // path.
        if (result.getFormula_status() ==1){

            // Both view sets are switched on every bind because rows are recycled; a row last used
            // for the other kind would otherwise keep its old visibility.
            vh.mathQuestion.setVisibility(View.VISIBLE);
            vh.mathOption1.setVisibility(View.VISIBLE);
            vh.mathOption2.setVisibility(View.VISIBLE);
            vh.mathOption3.setVisibility(View.VISIBLE);
            vh.mathOption4.setVisibility(View.VISIBLE);
            vh.question.setVisibility(View.GONE);
            vh.option1.setVisibility(View.GONE);
            vh.option2.setVisibility(View.GONE);
            vh.option3.setVisibility(View.GONE);
            vh.option4.setVisibility(View.GONE);

            // MathView receives the text unchanged, with only the letter label prepended to each
            // option.
            vh.mathQuestion.setDisplayText(result.getQuestion());
            vh.mathOption1.setDisplayText("A. " + result.getOption1());
            vh.mathOption2.setDisplayText("B. " + result.getOption2());
            vh.mathOption3.setDisplayText("C. " + result.getOption3());
            vh.mathOption4.setDisplayText("D. " + result.getOption4());

            String ans = result.getAnswer();

            // The else-if chain colours the first option equal to the answer green and the other
            // three black, which also resets colours left by a recycled row; when two options hold
            // the same text only the earlier one turns green, and when none matches no colour is
            // set here.
            if (op1.equals(ans)) {
                //op1
                vh.mathOption1.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                //op2
                vh.mathOption2.setTextColor(context.getResources().getColor(R.color.black));
                //op3
                vh.mathOption3.setTextColor(context.getResources().getColor(R.color.black));
                //op4
                vh.mathOption4.setTextColor(context.getResources().getColor(R.color.black));

            } else if (op2.equals(ans)) {
                //op2
                vh.mathOption2.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                //op1
                vh.mathOption1.setTextColor(context.getResources().getColor(R.color.black));
                //op3
                vh.mathOption3.setTextColor(context.getResources().getColor(R.color.black));
                //op4
                vh.mathOption4.setTextColor(context.getResources().getColor(R.color.black));

            } else if (op3.equals(ans)) {
                //op3
                vh.mathOption3.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                //op2
                vh.mathOption2.setTextColor(context.getResources().getColor(R.color.black));
                //op1
                vh.mathOption1.setTextColor(context.getResources().getColor(R.color.black));
                //op4
                vh.mathOption4.setTextColor(context.getResources().getColor(R.color.black));

            } else if (op4.equals(ans)) {
                //op4
                vh.mathOption4.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                //op2
                vh.mathOption2.setTextColor(context.getResources().getColor(R.color.black));
                //op3
                vh.mathOption3.setTextColor(context.getResources().getColor(R.color.black));
                //op1
                vh.mathOption1.setTextColor(context.getResources().getColor(R.color.black));

            }
            // The selected field joins chosen options with "##@"; for example "x##@y" splits into
            // ["x", "y"], and an option whose text is "y" turns red. The separator holds no regex
            // metacharacters, so split matches it literally.
            List<String> myList = Arrays.asList(result.getSelected().split("##@"));

            // These are independent ifs run after the green pass, so several options can be red
            // and a selected option that is also the answer ends up red.
            if (myList.contains(op1)) {

                //op1
                vh.mathOption1.setTextColor(context.getResources().getColor(R.color.wrong_red));

            }

            if (myList.contains(op2)) {

                //op2
                vh.mathOption2.setTextColor(context.getResources().getColor(R.color.wrong_red));

            }
            if (myList.contains(op3)) {

                //op3
                vh.mathOption3.setTextColor(context.getResources().getColor(R.color.wrong_red));

            }
            if (myList.contains(op4)) {
                //op4
                vh.mathOption4.setTextColor(context.getResources().getColor(R.color.wrong_red));
            }
        }else {

            // Mirror of the math branch: hide the MathViews and show the plain TextViews.
            vh.mathQuestion.setVisibility(View.GONE);
            vh.mathOption1.setVisibility(View.GONE);
            vh.mathOption2.setVisibility(View.GONE);
            vh.mathOption3.setVisibility(View.GONE);
            vh.mathOption4.setVisibility(View.GONE);
            vh.question.setVisibility(View.VISIBLE);
            vh.option1.setVisibility(View.VISIBLE);
            vh.option2.setVisibility(View.VISIBLE);
            vh.option3.setVisibility(View.VISIBLE);
            vh.option4.setVisibility(View.VISIBLE);

            // Android N and later take the flags overload of Html.fromHtml; older releases only
            // have the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                vh.question.setText(Html.fromHtml(result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                // Concatenating the label with the parsed Spanned yields a plain String, so
                // options lose span styling while the question keeps it.
                vh.option1.setText("A. " + Html.fromHtml(result.getOption1(), Html.FROM_HTML_MODE_COMPACT));
                vh.option2.setText("B. " + Html.fromHtml(result.getOption2(), Html.FROM_HTML_MODE_COMPACT));
                vh.option3.setText("C. " + Html.fromHtml(result.getOption3(), Html.FROM_HTML_MODE_COMPACT));
                vh.option4.setText("D. " + Html.fromHtml(result.getOption4(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                vh.question.setText(Html.fromHtml(result.getQuestion()));
                vh.option1.setText("A. " + Html.fromHtml(result.getOption1()));
                vh.option2.setText("B. " + Html.fromHtml(result.getOption2()));
                vh.option3.setText("C. " + Html.fromHtml(result.getOption3()));
                vh.option4.setText("D. " + Html.fromHtml(result.getOption4()));
            }

            String ans = result.getAnswer();

            // Matching compares the raw option strings, not the parsed text shown, so markup in an
            // option must match the answer's markup exactly.
            if (op1.equals(ans)) {
                //op1
                vh.option1.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                //op2
                vh.option2.setTextColor(context.getResources().getColor(R.color.black));
                //op3
                vh.option3.setTextColor(context.getResources().getColor(R.color.black));
                //op4
                vh.option4.setTextColor(context.getResources().getColor(R.color.black));

            } else if (op2.equals(ans)) {
                //op2
                vh.option2.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                //op1
                vh.option1.setTextColor(context.getResources().getColor(R.color.black));
                //op3
                vh.option3.setTextColor(context.getResources().getColor(R.color.black));
                //op4
                vh.option4.setTextColor(context.getResources().getColor(R.color.black));

            } else if (op3.equals(ans)) {
                //op3
                vh.option3.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                //op2
                vh.option2.setTextColor(context.getResources().getColor(R.color.black));
                //op1
                vh.option1.setTextColor(context.getResources().getColor(R.color.black));
                //op4
                vh.option4.setTextColor(context.getResources().getColor(R.color.black));

            } else if (op4.equals(ans)) {
                //op4
                vh.option4.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                //op2
                vh.option2.setTextColor(context.getResources().getColor(R.color.black));
                //op3
                vh.option3.setTextColor(context.getResources().getColor(R.color.black));
                //op1
                vh.option1.setTextColor(context.getResources().getColor(R.color.black));

            }
            // Same split on "##@" and red overrides as the math branch, applied to the TextViews.
            List<String> myList = Arrays.asList(result.getSelected().split("##@"));

            if (myList.contains(op1)) {

                //op1
                vh.option1.setTextColor(context.getResources().getColor(R.color.wrong_red));

            }

            if (myList.contains(op2)) {

                //op2
                vh.option2.setTextColor(context.getResources().getColor(R.color.wrong_red));

            }
            if (myList.contains(op3)) {

                //op3
                vh.option3.setTextColor(context.getResources().getColor(R.color.wrong_red));

            }
            if (myList.contains(op4)) {
                //op4
                vh.option4.setTextColor(context.getResources().getColor(R.color.wrong_red));
            }
        }
        //image loading
        if (result.getImage()!=null && result.getImage().length()>0){
            // The image is shown only for a non-null, non-empty name, which is appended to a fixed
            // upload path; the else branch hides it so a recycled row does not show an earlier
            // image.
            vh.qnImage.setVisibility(View.VISIBLE);
            // Picasso loads asynchronously into the ImageView; with a null callback, load errors
            // are not reported here.
            Picasso.get().load("https://app.example/my/uploads/question/" +result.getImage())
                    .into(vh.qnImage,null);
        }else {
            vh.qnImage.setVisibility(View.GONE);
        }
        // String.valueOf matters because an int passed straight to TextView.setText would be read
        // as a string resource id.
        vh.wrong.setText(String.valueOf(result.getWrong()));
        vh.right.setText(String.valueOf(result.getCorrect()));
        vh.repeated.setText(String.valueOf(result.getCount()));
        vh.skipped.setText(String.valueOf(result.getSkip()));
        // The hint area appears only when the description is non-null and non-empty.
        vh.hintLayout.setVisibility(result.getDescription() != null && result.getDescription().length() > 0 ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind so a recycled row answers for the result it now
        // shows.
        vh.hintLayout.setOnClickListener(new WrongAnswerClickListener(this,result));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each child view once per inflated row so binding does not search the view tree
     * again; the public fields are read directly by onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView questionNo,question,option1,option2,option3,option4,repeated,skipped,wrong,right;
        public ImageView qnImage;
        public RelativeLayout hintLayout;
        public MathView mathQuestion,mathOption1,mathOption2,mathOption3,mathOption4;

        public ViewHolder(View itemView) {
            super(itemView);

            questionNo=itemView.findViewById(R.id.question_no);
            question=itemView.findViewById(R.id.question);
            option1=itemView.findViewById(R.id.option1);
            option2=itemView.findViewById(R.id.option2);
            option3=itemView.findViewById(R.id.option3);
            option4=itemView.findViewById(R.id.option4);
            hintLayout =itemView.findViewById(R.id.hintLyt);
            repeated=itemView.findViewById(R.id.repeated);
            right=itemView.findViewById(R.id.right);
            wrong=itemView.findViewById(R.id.wrong);
            skipped=itemView.findViewById(R.id.skipped);
            mathQuestion=itemView.findViewById(R.id.mathQuestion);
            qnImage=itemView.findViewById(R.id.qnImage);
            mathOption1=itemView.findViewById(R.id.mathOption1);
            mathOption2=itemView.findViewById(R.id.mathOption2);
            mathOption3=itemView.findViewById(R.id.mathOption3);
            mathOption4=itemView.findViewById(R.id.mathOption4);

        }
    }
}
