/*
 * Saves one exam row through the local DAO and then queues a JobScheduler job for
 * JobSchedulerService, so the exam is stored before any job can run. The page supplies the context
 * for the database, the package name and the scheduler.
 */
package app.exam.result.view;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;

import app.data.DatabaseManager;
import app.data.ExamDao;
import app.data.ExamDaoImpl;

import com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam.PhysicalOMRPage;
import com.alsavia.myinstitutor.JobScheduler.JobSchedulerService;
import com.alsavia.myinstitutor.Model.Exam;

public class ScheduleSyncJob implements Runnable {
    public final Exam exam;
    public final PhysicalOMRPage page;

    public ScheduleSyncJob(PhysicalOMRPage page2, Exam exam2) {
        this.page = page2;
        this.exam = exam2;
    }

    @Override
    public void run() {
        // Store the exam locally, then queue a job that runs once a network is available
        DatabaseManager instance = DatabaseManager.getInstance(this.page);
        // The DAO is cast to ExamDaoImpl to reach insert, so any other ExamDao implementation
        // fails here with ClassCastException.
        ExamDao examDao = instance.database.examDao();
        ((ExamDaoImpl) examDao).insert(this.exam);
        JobScheduler jobScheduler = this.page.jobScheduler;
        // Job id 1 is fixed, so scheduling again replaces a pending job with that id instead of
        // adding a second one.
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(this.page.getPackageName(), JobSchedulerService.class.getName()));
        builder.setRequiredNetworkType(1);
        jobScheduler.schedule(builder.build());
    }
}
