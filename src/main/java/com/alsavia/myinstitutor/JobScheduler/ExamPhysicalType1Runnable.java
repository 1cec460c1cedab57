/*
 * Deletes the callback's stored exam through the callback's ExamDao once ExamPhysicalType1Callback
 * has received a summary reply.
 */
package com.alsavia.myinstitutor.JobScheduler;

public class ExamPhysicalType1Runnable implements  Runnable{
    public final ExamPhysicalType1Callback callback;
    public ExamPhysicalType1Runnable(ExamPhysicalType1Callback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.examDao.delete(callback.exam);
    }
}
