/*
 * Uploads every exam stored in the local database and ends the scheduled job once each upload has
 * answered. run reads all exams, sets a counter to their number, then chooses an API call and a
 * per-type listener from the exam's type and whether it is physical. Each listener is wrapped by
 * counted, so every reply, success or error, calls uploadDone. The reply that brings the counter
 * to zero calls jobFinished with the JobParameters carried in message.obj. Removing an uploaded
 * exam is left to the per-type listener.
 */
package com.alsavia.myinstitutor.JobScheduler;

import android.app.job.JobParameters;
import android.os.Message;

import com.alsavia.myinstitutor.Home.Practice.PracticeSummary;
import com.alsavia.myinstitutor.Model.Exam;
import com.alsavia.myinstitutor.Model.PracticeResult_Parentwise;
import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;
import com.alsavia.myinstitutor.Model.PracticeSummeryResult;
import com.alsavia.myinstitutor.Model.PracticeSummery_Parent;

import app.ApiClient;
import app.api.ApiService;
import app.data.DatabaseManager;
import app.data.ExamDao;
import app.practice.summary.PracticeSummaryCallback;
import app.practice.summary.SummaryResponseCallback;
import app.practice.summary.SummaryResultCallback;
import app.practice.summary.PracticeSummaryRepository;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ExamSyncRunnable implements  Runnable{
    /**
     * Gives access to the JobSchedulerService, which serves as the database context and as the
     * object that ends the job.
     */
    public final MessageCallback callback;
    /**
     * Its obj holds the job's JobParameters; when the message is null, nothing here ever calls
     * jobFinished.
     */
    public final  Message message;
    /** Uploads still waiting for their reply; the job is finished when the last one answers. */
    private AtomicInteger pending;

    public ExamSyncRunnable(MessageCallback callback, Message message){
        this.callback = callback;
        this.message = message;
    }

    /**
     * decrementAndGet is atomic, so replies arriving on different threads cannot lose a count, and
     * only the reply that reaches zero ends the job; with three exams, the third reply ends it,
     * whichever exam it belongs to. Passing false to jobFinished asks the system not to
     * reschedule.
     */
    private void uploadDone() {
        if (pending.decrementAndGet() == 0 && message != null) {
            callback.service.jobFinished((JobParameters) message.obj, false);
        }
    }

    /** Hands each reply to the exam's own listener, then counts that upload as done. */
    private PracticeSummaryRepository.PracticeSummaryListener counted(final PracticeSummaryRepository.PracticeSummaryListener listener) {
        return new PracticeSummaryRepository.PracticeSummaryListener() {
            @Override
            public void showSummary(List<PracticeResult_Parentwise> parentwise, List<PracticeSummery_Parent> parents,
                                    PracticeSummeryResult result, PracticeSummeryResponse response) {
                // The exam's listener is called first, so for a summary its delete is already
                // queued before the count can end the job.
                listener.showSummary(parentwise, parents, result, response);
                uploadDone();
            }

            @Override
            public void showError(String s, boolean status) {
                // Errors must count as well, or a failed upload would keep the counter above zero
                // and the job would never be finished.
                listener.showError(s, status);
                uploadDone();
            }
        };
    }


    @Override
    public void run() {
        // Runs on the background thread started by MessageCallback, with the service passed as
        // context to the database.
        ExamDao examDao =  DatabaseManager.getInstance(callback.service).database.examDao();
        List<Exam> exams = examDao.getAllExams();
        // Set before any request is enqueued, because every reply calls uploadDone, which reads
        // this counter.
        pending = new AtomicInteger(exams.size());
        // With no exams, no reply will ever arrive to bring the counter to zero, so the job is
        // finished here and the loop below runs zero times.
        if (exams.size()==0){
            if (message != null) {
                callback.service.jobFinished((JobParameters) message.obj, false);
            }
        }

        // One repository is shared by every callback created in this run.
        PracticeSummaryRepository practiceSummaryRepository = new PracticeSummaryRepository();
        for (int i=0;i<exams.size();i++){
            Exam ex= exams.get(i);
            int practiceType = PracticeSummary.practiceType;
            if (ex.getType() == 10){

                // For type 10, a physical exam goes to goPhysicalPracto with the student id;
                // inside that branch isPhysical is true, so the mode argument is always "offline".
                // An online exam goes to goTxamPr.
                PracticeSummaryCallback practiceSummaryCallback = new PracticeSummaryCallback(practiceSummaryRepository, counted(new ExamType10Callback(this, examDao, ex)));
                (ex.isPhysical()
                        ? ApiClient.getClient().create(ApiService.class).goPhysicalPracto("YOUR_API_KEY", ex.getId(), ex.getTime(), ex.getAttend_qs(), ex.getMiss_qs(), ex.getCorrect_ans(), ex.getWrong_ans(), ex.getExamNewId(), ex.getResult(), ex.getType(), ex.getExamId(), ex.isPhysical()? "offline":"online", ex.getStudentId())
                        : ApiClient.getClient().create(ApiService.class).goTxamPr("YOUR_API_KEY",ex.getId(), ex.getTime(), ex.getAttend_qs(), ex.getMiss_qs(), ex.getCorrect_ans(), ex.getWrong_ans(), ex.getExamNewId(), ex.getResult(), ex.getType(), ex.getExamId()))
                        .enqueue(practiceSummaryCallback);


            }
            else if (ex.getType() == 3) {
                // For type 3, both endpoints receive the exam name, and the exam id is passed as
                // stored, without conversion; only the physical call adds "offline" and the
                // student id.
                SummaryResultCallback practiceSummaryType3Callback = new SummaryResultCallback(practiceSummaryRepository, counted(new ExamType3Callback(this,examDao,ex)));
                (ex.isPhysical()
                        ? ApiClient.getClient().create(ApiService.class).goPhysicKeralaPsc("YOUR_API_KEY", ex.getId(), ex.getTime(), ex.getAttend_qs(), ex.getMiss_qs(), ex.getCorrect_ans(), ex.getWrong_ans(), ex.getExamId(), ex.getResult(), ex.getType(), ex.getExamName(), "offline", ex.getStudentId())
                        : ApiClient.getClient().create(ApiService.class).goPqPractice("YOUR_API_KEY", ex.getId(), ex.getTime(), ex.getAttend_qs(), ex.getMiss_qs(), ex.getCorrect_ans(), ex.getWrong_ans(), ex.getExamId(), ex.getResult(), ex.getType(), ex.getExamName()))
                        .enqueue(practiceSummaryType3Callback);
            }
            else if (ex.getType() == 1) {
                // Type 1 is the only case where physical and online exams get different listener
                // classes.
                if (ex.isPhysical()) {
                    SummaryResponseCallback practiceSummaryType1Callback = new SummaryResponseCallback(practiceSummaryRepository, counted(new ExamPhysicalType1Callback(this, examDao, ex)));
                    // The stored exam id is converted to an int for this endpoint; for example
                    // "42" is sent as 42, and a null id is sent as 0.
                    ApiClient.getClient().create(ApiService.class).goPhysicalTxam("YOUR_API_KEY", ex.getId(), ex.getTime(), ex.getAttend_qs(), ex.getMiss_qs(), ex.getCorrect_ans(), ex.getWrong_ans(), ex.getExamId() != null ? Integer.parseInt(ex.getExamId()) : 0, ex.getResult(), ex.getType(), ex.getStudentId(), "offline")
                            .enqueue(practiceSummaryType1Callback);
                } else {
                    // No request is built here; the repository uploads the exam itself and reports
                    // back to the counted listener.
                    practiceSummaryRepository.loadExamSummary(counted(new ExamOnlineType1Callback(this, examDao, ex)), ex);
                }
            } else if (ex.getType() == 7) {
                // Type 7 ignores isPhysical: every exam of this type goes to goPscTxam, which also
                // receives the district and institute ids. A null exam id is sent as 0.
                PracticeSummaryCallback practiceSummaryType7Callback = new PracticeSummaryCallback(practiceSummaryRepository, counted(new ExamType7Callback(this,examDao, ex)));
                ApiClient.getClient().create(ApiService.class).goPscTxam("YOUR_API_KEY", ex.getId(), ex.getTime(), ex.getAttend_qs(), ex.getMiss_qs(), ex.getCorrect_ans(), ex.getWrong_ans(), ex.getExamId() != null ? Integer.parseInt(ex.getExamId()) : 0, ex.getResult(), ex.getType(), ex.getDistrictId(), ex.getInstituteId())
                        .enqueue(practiceSummaryType7Callback);
            }
            else {
                // Any type other than 10, 3, 1 or 7 lands here; a physical exam goes to
                // goPhysicalPract with "offline" and the student id, and an online exam goes to
                // goPractPsremry.
                PracticeSummaryCallback practiceSummaryOtherTypeCallback = new PracticeSummaryCallback(practiceSummaryRepository, counted(new ExamOtherTypeCallback(this, examDao, ex)));
                (ex.isPhysical()
                        ? ApiClient.getClient().create(ApiService.class).goPhysicalPract("YOUR_API_KEY", ex.getId(), ex.getTime(), ex.getAttend_qs(), ex.getMiss_qs(), ex.getCorrect_ans(), ex.getWrong_ans(), ex.getResult(), ex.getType(), ex.getExamId(),"offline", ex.getStudentId())
                        : ApiClient.getClient().create(ApiService.class).goPractPsremry("YOUR_API_KEY", ex.getId(), ex.getTime(), ex.getAttend_qs(), ex.getMiss_qs(), ex.getCorrect_ans(), ex.getWrong_ans(), ex.getResult(), ex.getType(), ex.getExamId()))
                        .enqueue(practiceSummaryOtherTypeCallback);
            }
        }
    }
}
