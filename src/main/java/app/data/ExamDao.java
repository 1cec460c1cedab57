package app.data;

/**
 * Marker type for the exam data access object; ExamDaoImpl is its only shown implementation.
 */
public interface ExamDao {
}
