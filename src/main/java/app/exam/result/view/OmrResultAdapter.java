/*
 * Shows a fixed grid of 100 answer-sheet rows, one per question, each with its number and the
 * option read from a mark matrix. Rows from answeredCount upward are blank; for the others,
 * answers[i][0..3] holds 1 for each marked option, and the row shows "Invalid" for two or more
 * marks, "Skipped" for none, or the letter A to D for one. examType decides which of these
 * outcomes are coloured and which are drawn transparent, and setAnswers and setExamType redraw
 * every row after changing the state.
 */
package app.exam.result.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.R;

import util.ViewHelper;

public class OmrResultAdapter extends RecyclerView.Adapter {
    /**
     * Row i is read only while i < answeredCount, and then only its first four bytes, so the
     * matrix needs at least answeredCount rows of four entries.
     */
    public byte[][] answers;
    /**
     * Number of leading rows that have marks to show; 0 leaves all 100 rows blank.
     */
    public int answeredCount;
    public final Context context;
    /**
     * 1 colours every outcome, 2 only single answers, 3 only Invalid and 4 only Skipped; any other
     * value leaves all text and backgrounds transparent.
     */
    public int examType = 1;

    public class OmrResultViewHolder extends RecyclerView.ViewHolder {
        public View endBorder;
        public TextView qnNumberText;
        public TextView selectedOptionText;

        public OmrResultViewHolder(View view) {
            super(view);
            this.qnNumberText = (TextView) view.findViewById(R.id.qnNumberTV);
            this.selectedOptionText = (TextView) view.findViewById(R.id.selectedOptionTV);
            this.endBorder = view.findViewById(R.id.endBorder);
        }
    }

    public OmrResultAdapter(Context context2, byte[][] answers2, int answeredCount2) {
        this.context = context2;
        this.answers = answers2;
        this.answeredCount = answeredCount2;
        this.examType = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OmrResultViewHolder(ViewHelper.inflate(viewGroup, R.layout.omr_result_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder a0Var, int i) {
        OmrResultViewHolder omrResultViewHolder = (OmrResultViewHolder) a0Var;
        // Position i shows question i + 1, so position 0 is question 1.
        omrResultViewHolder.qnNumberText.setText(String.valueOf(i + 1));
        // Rows at index 75 and above hide their end border.
        omrResultViewHolder.endBorder.setVisibility(i > 74 ? View.GONE : View.VISIBLE);
        // Blank rows also reset text and background, since a recycled holder may still carry a
        // previous row's letter.
        if (i >= this.answeredCount) {
            omrResultViewHolder.selectedOptionText.setText("");
            omrResultViewHolder.selectedOptionText.setBackgroundResource(R.color.transparent);
            return;
        }
        // Counts the 1 bytes among the four option slots; for {1,0,1,0} the count is 2 and the row
        // shows Invalid.
        int i2 = 0;
        for (int i3 = 0; i3 < 4; i3++) {
            if (this.answers[i][i3] == 1) {
                i2++;
            }
        }
        int i4 = R.drawable.round_corner_green_small_border;
        int i5 = R.color.transparent;
        // More than one marked option makes the answer invalid
        if (i2 > 1) {
            omrResultViewHolder.selectedOptionText.setText("Invalid");
            TextView textView = omrResultViewHolder.selectedOptionText;
            int i6 = this.examType;
            // Types 1 and 3 get the red border and red text; other types keep the transparent
            // defaults.
            if (i6 == 1 || i6 == 3) {
                i5 = R.drawable.round_corner_red_small_border;
            }
            textView.setBackgroundResource(i5);
            TextView textView2 = omrResultViewHolder.selectedOptionText;
            int i7 = this.examType;
            textView2.setTextColor((i7 == 1 || i7 == 3) ? this.context.getResources().getColor(R.color.red) : this.context.getResources().getColor(R.color.transparent));
            return;
        }
        // "Skipped" and its grey styling are set first and remain only when no slot holds 1; with
        // exactly one mark the loop below overwrites text, background and colour. For {0,0,0,0},
        // type 4 shows a grey Skipped while type 2 draws it transparent.
        int i8 = R.drawable.round_corner_grey_small_border;
        omrResultViewHolder.selectedOptionText.setText("Skipped");
        TextView textView3 = omrResultViewHolder.selectedOptionText;
        int i9 = this.examType;
        textView3.setTextColor((i9 == 1 || i9 == 4) ? this.context.getResources().getColor(R.color.grey4) : this.context.getResources().getColor(R.color.transparent));
        TextView textView4 = omrResultViewHolder.selectedOptionText;
        int i10 = this.examType;
        if (i10 != 1 && i10 != 4) {
            i8 = R.color.transparent;
        }
        textView4.setBackgroundResource(i8);
        // With at most one mark here, at most one case runs. For {0,1,0,0} and type 2, case 1 sets
        // text B, the green border and green2 text; with type 3 the same row gets a transparent
        // background and text.
        for (int i11 = 0; i11 < 4; i11++) {
            if (this.answers[i][i11] == 1) {
                switch (i11) {
                    case 0:
                        omrResultViewHolder.selectedOptionText.setText("A");
                        TextView textView5 = omrResultViewHolder.selectedOptionText;
                        int i12 = this.examType;
                        if (i12 != 1 && i12 != 2) {
                            i4 = R.color.transparent;
                        }
                        textView5.setBackgroundResource(i4);
                        TextView textView6 = omrResultViewHolder.selectedOptionText;
                        int i13 = this.examType;
                        textView6.setTextColor((i13 == 1 || i13 == 2) ? this.context.getResources().getColor(R.color.green2) : this.context.getResources().getColor(R.color.transparent));
                        break;
                    case 1:
                        omrResultViewHolder.selectedOptionText.setText("B");
                        TextView textView7 = omrResultViewHolder.selectedOptionText;
                        int i14 = this.examType;
                        if (i14 != 1 && i14 != 2) {
                            i4 = R.color.transparent;
                        }
                        textView7.setBackgroundResource(i4);
                        TextView textView8 = omrResultViewHolder.selectedOptionText;
                        int i15 = this.examType;
                        textView8.setTextColor((i15 == 1 || i15 == 2) ? this.context.getResources().getColor(R.color.green2) : this.context.getResources().getColor(R.color.transparent));
                        break;
                    case 2:
                        omrResultViewHolder.selectedOptionText.setText("C");
                        TextView textView9 = omrResultViewHolder.selectedOptionText;
                        int i16 = this.examType;
                        if (i16 != 1 && i16 != 2) {
                            i4 = R.color.transparent;
                        }
                        textView9.setBackgroundResource(i4);
                        TextView textView10 = omrResultViewHolder.selectedOptionText;
                        int i17 = this.examType;
                        textView10.setTextColor((i17 == 1 || i17 == 2) ? this.context.getResources().getColor(R.color.green2) : this.context.getResources().getColor(R.color.transparent));
                        break;
                    case 3:
                        omrResultViewHolder.selectedOptionText.setText("D");
                        TextView textView11 = omrResultViewHolder.selectedOptionText;
                        int i18 = this.examType;
                        if (i18 != 1 && i18 != 2) {
                            i4 = R.color.transparent;
                        }
                        textView11.setBackgroundResource(i4);
                        TextView textView12 = omrResultViewHolder.selectedOptionText;
                        int i19 = this.examType;
                        textView12.setTextColor((i19 == 1 || i19 == 2) ? this.context.getResources().getColor(R.color.green2) : this.context.getResources().getColor(R.color.transparent));
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always 100 rows, whatever the question count or answeredCount.
        return 100;
    }

    /**
     * Restyles rows already on screen by rebinding all of them.
     */
    public void setExamType(int i) {
        this.examType = i;
        notifyDataSetChanged();
    }

    /**
     * Both values change before notifyDataSetChanged, so the rebind reads the new matrix and the
     * new count together.
     */
    public void setAnswers(byte[][] bArr, int i) {
        this.answers = bArr;
        this.answeredCount = i;
        notifyDataSetChanged();
    }
}
