/*
 * Reply listener for exams whose type is not 10, 3, 1 or 7, covering both physical and online
 * uploads. A summary reply queues an ExamOtherTypeRunnable that deletes the exam from the DAO kept
 * here.
 */
package com.alsavia.myinstitutor.JobScheduler;

import android.os.AsyncTask;

import com.alsavia.myinstitutor.Model.Exam;
import com.alsavia.myinstitutor.Model.PracticeResult_Parentwise;
import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;
import com.alsavia.myinstitutor.Model.PracticeSummeryResult;
import com.alsavia.myinstitutor.Model.PracticeSummery_Parent;

import app.data.ExamDao;
import app.practice.summary.PracticeSummaryRepository;

import java.util.List;

public class ExamOtherTypeCallback implements PracticeSummaryRepository.PracticeSummaryListener {

    public final ExamDao examDao;
    public final Exam exam;

    public ExamOtherTypeCallback(ExamSyncRunnable syncRunnable, ExamDao examDao, Exam exam){

        this.examDao = examDao;
        this.exam = exam;
    }


    /**
     * The reply data is not read: any summary counts as success, and the delete runs on
     * AsyncTask's background executor rather than on the thread that delivered the reply.
     */
    @Override
    public void showSummary(List<PracticeResult_Parentwise> PracticeResult_Parentwise, List<PracticeSummery_Parent> PracticeSummery_Parent, PracticeSummeryResult practiceSummeryResult, PracticeSummeryResponse practiceSummeryResponse) {
        AsyncTask.execute(new ExamOtherTypeRunnable(this));
    }

    /**
     * Empty, so after an error the exam stays stored and the next sync run reads and sends it
     * again.
     */
    @Override
    public void showError(String s, boolean status) {

    }
}
