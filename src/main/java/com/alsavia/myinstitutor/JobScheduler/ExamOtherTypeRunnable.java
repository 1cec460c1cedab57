/*
 * Deletes the callback's stored exam through the callback's ExamDao once ExamOtherTypeCallback has
 * received a summary reply.
 */
package com.alsavia.myinstitutor.JobScheduler;

public class ExamOtherTypeRunnable implements  Runnable{
    public final ExamOtherTypeCallback callback;
    public ExamOtherTypeRunnable(ExamOtherTypeCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.examDao.delete(callback.exam);
    }
}
