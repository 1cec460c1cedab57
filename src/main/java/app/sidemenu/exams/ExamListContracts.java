/*
 * Empty marker interface; ExamResultCallback casts whatever implements it to the exam list
 * activity.
 */
package app.sidemenu.exams;

public class ExamListContracts {
    public interface ExamListCallback {
    }
}
