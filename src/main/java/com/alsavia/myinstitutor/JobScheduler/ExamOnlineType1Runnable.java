/*
 * Deletes the callback's stored exam through the callback's ExamDao once ExamOnlineType1Callback
 * has received a summary reply.
 */
package com.alsavia.myinstitutor.JobScheduler;

public class ExamOnlineType1Runnable implements  Runnable{
    public final ExamOnlineType1Callback callback;
    public ExamOnlineType1Runnable(ExamOnlineType1Callback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.examDao.delete(callback.exam);
    }
}
