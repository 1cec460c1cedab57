/*
 * Turns each job message posted by JobSchedulerService into an ExamSyncRunnable on AsyncTask's
 * background executor, so the sync does not run on the handler's thread.
 */
package com.alsavia.myinstitutor.JobScheduler;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

public class MessageCallback implements  Handler.Callback {

    public final JobSchedulerService service;
    public MessageCallback(JobSchedulerService service){
        this.service = service;
    }
    @Override
    public boolean handleMessage(Message message) {

        // Returning true tells the Handler that the message is handled.
        AsyncTask.execute(new ExamSyncRunnable(this, message));
        return true;
    }
}
