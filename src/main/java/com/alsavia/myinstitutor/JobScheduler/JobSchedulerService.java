package com.alsavia.myinstitutor.JobScheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Message;

/**
 * Job service that uploads locally stored exam results. The work is posted to a Handler and then
 * run off the main thread.
 */
public class JobSchedulerService extends JobService {


    /**
     * The callback keeps a reference to this service so later steps can reach its context and call
     * jobFinished.
     */
    public final Handler handler = new Handler(new MessageCallback(this));

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // Hand the job to the handler, which uploads the stored exams on a background thread.

        handler.sendMessage(Message.obtain(handler, 1, jobParameters));

        // Returning true tells the system the job is still running on background threads, so it
        // stays open until jobFinished is called.
        return true;
    }



    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Drop any sync request that is still pending.
        handler.removeMessages(1);
        // Returning false asks the system not to reschedule the job after a stop.
        return false;
    }
}
