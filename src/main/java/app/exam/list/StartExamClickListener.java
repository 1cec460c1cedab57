/*
 * Handles a tap on an exam row. Off the main thread, it looks up a stored exam record by the
 * exam's id as a string. If a record exists, it asks the adapter's helper for that exam's summary.
 * When the summary arrives, it deletes the record and reloads the exam list with the progress bar
 * shown. If no record is found, the tap does nothing.
 */
package app.exam.list;

import android.os.AsyncTask;
import android.view.View;

import app.data.DatabaseManager;
import app.data.ExamDao;
import app.practice.summary.PracticeSummaryRepository.PracticeSummaryListener;

import com.alsavia.myinstitutor.Model.Exam;
import com.alsavia.myinstitutor.Model.PracticeResult_Parentwise;
import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;
import com.alsavia.myinstitutor.Model.PracticeSummeryResult;
import com.alsavia.myinstitutor.Model.PracticeSummery_Parent;
import com.alsavia.myinstitutor.Model.SyneFenList;

import java.util.List;

public class StartExamClickListener implements View.OnClickListener {
    public final SyneFenList exam;
    public final SyneFenAdapter adapter;

    public StartExamClickListener(SyneFenAdapter syneFenAdapter, SyneFenList exams) {
        this.adapter = syneFenAdapter;
        exam = exams;
    }

    @Override
    public void onClick(View view) {
        // AsyncTask.execute runs the lookup on a background executor, which keeps database access
        // off the main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                ExamDao dao = DatabaseManager.getInstance(adapter.context).database.examDao();
                Exam foundExam = dao.getByExamId(String.valueOf(exam.getId()));
                if (foundExam != null) {
                    adapter.helper.loadExamSummary(new PracticeSummaryListener() {
                        @Override
                        public void showSummary(List<PracticeResult_Parentwise> subjectWise, List<PracticeSummery_Parent> topicWise, PracticeSummeryResult results, PracticeSummeryResponse response) {
                            dao.delete(foundExam);
                            // The adapter's listener must be the SyneFenList activity for this
                            // cast to work.
                            com.alsavia.myinstitutor.Home.SyneFen.SyneFenList examListActivity = (com.alsavia.myinstitutor.Home.SyneFen.SyneFenList) adapter.listener;
                            examListActivity.progressBar.setVisibility(View.VISIBLE);
                            examListActivity.loadExams();

                        }

                        // An error leaves the stored record in place, so the next tap finds it
                        // again.
                        @Override
                        public void showError(String message, boolean isError) {

                        }

                    }, foundExam);
                }
            }
        });
    }
}
