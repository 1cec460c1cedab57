/*
 * Deletes the callback's stored exam through the callback's ExamDao once ExamType10Callback has
 * received a summary reply.
 */
package com.alsavia.myinstitutor.JobScheduler;

public class ExamType10Runnable implements  Runnable{
    public final ExamType10Callback callback;
    public ExamType10Runnable(ExamType10Callback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.examDao.delete(callback.exam);
    }
}
