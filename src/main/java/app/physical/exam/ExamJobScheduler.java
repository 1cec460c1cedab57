/*
 * Saves an exam to the local database, then schedules a job served by JobSchedulerService that
 * runs once any network is available. As a Runnable it runs on whatever thread the caller chooses.
 */
package app.physical.exam;

import android.app.job.JobInfo;
import android.content.ComponentName;

import com.alsavia.myinstitutor.Home.Practice.PhysicalPractice.PhysicalOMRPractice;
import com.alsavia.myinstitutor.JobScheduler.JobSchedulerService;
import com.alsavia.myinstitutor.Model.Exam;

import app.data.DatabaseManager;
import app.data.ExamDao;

public class ExamJobScheduler implements Runnable {

    public final PhysicalOMRPractice practice;
    public final Exam exam;

    public ExamJobScheduler(PhysicalOMRPractice practice, Exam exam) {
        this.practice = practice;
        this.exam = exam;
    }

    @Override
    public void run() {
        ExamDao examDao = DatabaseManager.getInstance(practice).database.examDao();

        examDao.insert( exam );

        // Job id 1 is fixed, so each schedule call replaces any pending job with that id.
        JobInfo.Builder builder = new JobInfo.Builder( 1,
                new ComponentName(practice.getPackageName(), JobSchedulerService.class.getName()));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        practice.jobScheduler.schedule( builder.build() );
    }
}
