package app.data;

import com.alsavia.myinstitutor.Model.Exam;

import java.util.List;

/**
 * The exam data access object; ExamDaoImpl is its only shown implementation.
 */
public interface ExamDao {
    void insert(Exam exam);

    void delete(Exam exam);

    int countByExamId(String examId);

    Exam getByExamId(String examId);

    List<Exam> getAllExams();
}
