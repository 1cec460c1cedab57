/*
 * Deletes the callback's stored exam through the callback's ExamDao once ExamType3Callback has
 * received a summary reply.
 */
package com.alsavia.myinstitutor.JobScheduler;

public class ExamType3Runnable implements  Runnable{
    public final ExamType3Callback callback;
    public ExamType3Runnable(ExamType3Callback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.examDao.delete(callback.exam);
    }
}
