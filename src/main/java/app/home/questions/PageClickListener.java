/*
 * Handles a tap on one page row of the question-number list. It reads the payment status saved in
 * shared preferences: an unpaid user outside exam mode 10 gets a TrialDialog, and anyone else is
 * sent to the screen that the exam mode selects. The adapter supplies the context and every filter
 * value put into the intent. The row's QuestionNumberModel supplies only the page, and nothing is
 * kept between clicks.
 */
package app.home.questions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alsavia.myinstitutor.Home.PreviousQuestions.Pq_Sub_5;
import com.alsavia.myinstitutor.Home.PreviousQuestions.PreviousQuestions_5;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX_4;
import com.alsavia.myinstitutor.Model.QuestionNumberModel;

import ui.payment.TrialDialog;

public class PageClickListener implements View.OnClickListener {

    /**
     * Shared by all rows; its public final fields are read only at the moment of the click.
     */
    public final QuestionNumberAdapter adapter;
    /**
     * Only its limit value is used, sent unchanged as the "page" extra in every branch.
     */
    public final QuestionNumberModel numberModel;

    public PageClickListener(QuestionNumberAdapter adapter, QuestionNumberModel numberModel) {
        this.adapter = adapter;
        this.numberModel = numberModel;
    }

    @Override
    public void onClick(View view) {

        SharedPreferences preferences = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // A missing key reads as 0, so a user with no stored status counts as unpaid; only the
        // exact value 1 counts as paid.
        int payment_status = preferences.getInt("payment_status", 0);

        // Unpaid users get the trial dialog, except in exam mode 10 (QR code book pages)
        if (payment_status != 1 && adapter.examMode != 10) {
            // Null when no institute number was stored; it is handed to the dialog as it is.
            String PHONE_NUMBER = preferences.getString("insti_number", null);
            new TrialDialog(adapter.context, PHONE_NUMBER).show();


        } else {

            // Exam modes other than 1, 2, 3, 4, 8 and 10 match no case, so a paid user's tap on
            // such a list opens nothing.
            switch (adapter.examMode) {

                // Mode 1 sends className under the key "cls" along with the subject, status and
                // page.
                case 1:

                    Intent dalmerixIntent = new Intent(adapter.context, DALMERIX_4.class);
                    dalmerixIntent.putExtra("sub_id", adapter.subId);
                    dalmerixIntent.putExtra("cls", adapter.className);
                    dalmerixIntent.putExtra("status", adapter.status);
                    dalmerixIntent.putExtra("page", numberModel.getLimitValue());
                    adapter.context.startActivity(dalmerixIntent);
                    break;

                case 8:

                    // Mode 8 names the list by the previous-question exam, year and district ids,
                    // all Strings, plus mode and status.
                    Intent previousQuestions = new Intent(adapter.context, PreviousQuestions_5.class);
                    previousQuestions.putExtra("pqexam_id", adapter.pqExamId);
                    previousQuestions.putExtra("pqyear_id", adapter.pqYearId);
                    previousQuestions.putExtra("pqdist_id", adapter.pqDistId);
                    previousQuestions.putExtra("mode", adapter.mode);
                    previousQuestions.putExtra("status", adapter.status);
                    previousQuestions.putExtra("page", numberModel.getLimitValue());
                    adapter.context.startActivity(previousQuestions);
                    break;

                case 2:

                    // Here "sub_id" carries the String pqSubId, while modes 1, 3, 4 and 10 put the
                    // int subId under the same key, so a reader must use the matching type.
                    Intent pqSub = new Intent(adapter.context, Pq_Sub_5.class);
                    pqSub.putExtra("pqexam_id", adapter.pqExamId);
                    pqSub.putExtra("pqyear_id", adapter.pqYearId);
                    pqSub.putExtra("pqdist_id", adapter.pqDistId);
                    pqSub.putExtra("sub_id", adapter.pqSubId);
                    pqSub.putExtra("mode", adapter.mode);
                    pqSub.putExtra("page", numberModel.getLimitValue());
                    adapter.context.startActivity(pqSub);
                    break;

                case 3:

                    // Modes 3, 4 and 10 all open QuestionAnswer_4; the extras alone tell that
                    // screen which kind of list to load.
                    Intent kpscIntent = new Intent(adapter.context, QuestionAnswer_4.class);
                    kpscIntent.putExtra("sub_id", adapter.subId);
                    kpscIntent.putExtra("level", adapter.level);
                    kpscIntent.putExtra("type", adapter.type);
                    kpscIntent.putExtra("status", adapter.status);
                    // The key is spelled "isLDC" with capitals, unlike the field, and a reader
                    // must use that exact spelling.
                    kpscIntent.putExtra("isLDC", adapter.isLdc);
                    kpscIntent.putExtra("page", numberModel.getLimitValue());
                    kpscIntent.putExtra("pscType", adapter.pscType);
                    kpscIntent.putExtra("subjectType", adapter.subjectType);
                    kpscIntent.putExtra("isTopic", adapter.isTopic);
                    kpscIntent.putExtra("examType", adapter.examType);
                    adapter.context.startActivity(kpscIntent);

                    break;

                case 4:

                    Intent tutionModeIntent = new Intent(adapter.context, QuestionAnswer_4.class);
                    tutionModeIntent.putExtra("sub_id", adapter.subId);
                    tutionModeIntent.putExtra("type", adapter.type);
                    // Tuition mode sends courseId and type but no level, isLDC, pscType,
                    // subjectType or examType.
                    tutionModeIntent.putExtra("courseId", adapter.courseId);
                    tutionModeIntent.putExtra("status", adapter.status);
                    tutionModeIntent.putExtra("page", numberModel.getLimitValue());
                    adapter.context.startActivity(tutionModeIntent);
                    break;

                case 10:

                    Intent qrIntent = new Intent(adapter.context, QuestionAnswer_4.class);
                    qrIntent.putExtra("sub_id", adapter.subId);
                    // Mode 10 marks the request as a book page with isBook and adds the qrCode;
                    // this is the only branch an unpaid user can reach.
                    qrIntent.putExtra("isBook", true);
                    qrIntent.putExtra("qrCode", adapter.qrCode);
                    qrIntent.putExtra("page", numberModel.getLimitValue());
                    adapter.context.startActivity(qrIntent);
                    break;
            }
        }
    }
}
