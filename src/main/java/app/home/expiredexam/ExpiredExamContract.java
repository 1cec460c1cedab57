/*
 * Holds an empty listener interface that ExpiredExamResponseCallback uses as its listener type.
 */
package app.home.expiredexam;

public class ExpiredExamContract {
    public interface ExamListListener {
    }


}
