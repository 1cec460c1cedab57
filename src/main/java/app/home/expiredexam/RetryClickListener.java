/*
 * Re-submits an exam that is still saved locally when its row's retry view is tapped. Off the main
 * thread it looks the exam up by id and, if found, hands it to the adapter's
 * PracticeSummaryRepository. Once a summary comes back, the local copy is deleted and the
 * ExpiredExamList activity reloads from page 0.
 */
package app.home.expiredexam;

import android.os.AsyncTask;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.myinstitutor.Model.Exam;
import com.alsavia.myinstitutor.Model.PracticeResult_Parentwise;
import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;
import com.alsavia.myinstitutor.Model.PracticeSummeryResult;
import com.alsavia.myinstitutor.Model.PracticeSummery_Parent;
import com.alsavia.myinstitutor.Model.TExamListResult;

import app.data.DatabaseManager;
import app.data.ExamDao;
import app.practice.summary.PracticeSummaryRepository;

import java.util.List;

public class RetryClickListener implements View.OnClickListener {
    public final ExpiredExamAdapter adapter;
    public final TExamListResult exam;

    public RetryClickListener(ExpiredExamAdapter adapter, TExamListResult exam) {
        this.adapter = adapter;
        this.exam = exam;
    }

    @Override
    public void onClick(View v) {
        // AsyncTask.execute runs the lookup on a background executor, so the database calls below
        // stay off the UI thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                ExamDao examDao = DatabaseManager.getInstance(adapter.context).database.examDao();
                String examId = String.valueOf(exam.getId());
                Exam dbExam = examDao.getByExamId(examId);

                // When no saved exam matches the id, the tap does nothing.
                if (dbExam != null) {
                    adapter.examHelper.loadExamSummary(new PracticeSummaryRepository.PracticeSummaryListener() {
                        @Override
                        public void showSummary(List<PracticeResult_Parentwise> practiceResult_parentwises, List<PracticeSummery_Parent> practiceSummeryParents, PracticeSummeryResult practiceSummeryResults, PracticeSummeryResponse response) {
                            // The local copy is removed only after a summary arrives, so an error
                            // leaves it saved and the row keeps its retry layout.
                            examDao.delete(dbExam);
                            // the locally saved exam was submitted, reload the list from the first page
                            ExpiredExamList examList = (ExpiredExamList) adapter.listener;
                            // Resetting page to 0 makes the response callback replace the adapter
                            // list rather than append to it.
                            examList.page = 0;
                            examList.loading = true;
                            examList.progressBar.setVisibility(View.VISIBLE);
                            examList.loadExams();
                        }

                        @Override
                        public void showError(String msg, boolean isException) {

                        }
                    }, dbExam);
                }
            }
        });
    }


}
