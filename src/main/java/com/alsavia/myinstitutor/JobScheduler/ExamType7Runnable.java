/*
 * Deletes the callback's stored exam through the callback's ExamDao once ExamType7Callback has
 * received a summary reply.
 */
package com.alsavia.myinstitutor.JobScheduler;

public class ExamType7Runnable implements  Runnable{
    public final ExamType7Callback callback;
    public ExamType7Runnable(ExamType7Callback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.examDao.delete(callback.exam);
    }
}
