/*
 * Room entity for the "Exam" table. One row records a finished attempt: time values, counts of
 * attended, missed, correct and wrong questions, a result text, names and identifiers.
 */
package com.alsavia.myinstitutor.Model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Exam")
public class Exam {

    /**
     * The Java field is id, but Room stores it in the column "user_id".
     */
    @ColumnInfo(name = "user_id")
    private int id;
    private int time;
    private int attend_qs;
    private int miss_qs;
    private int correct_ans;
    private int wrong_ans;
    private String result;
    private int type;
    /**
     * Room keys rows by examId, so the value must be non-null and distinct for each row.
     */
    @PrimaryKey
    @NonNull
    private String examId;
    private String examNewId;
    private String examName;
    private String startTime;
    private String endTime;
    private int spentTime;
    private int districtId;
    private int instituteId;
    @ColumnInfo(name = "student_id")
    private String studentId;
    /**
     * The column is "is_physical", and the boolean is read through isPhysical().
     */
    @ColumnInfo(name = "is_physical")
    private boolean isPhysical;

    /**
     * The class has no setters, so Room builds rows through this constructor. Its parameter names
     * match the field names. Note that isPhysical comes before studentId here, which differs from
     * the field order.
     */
    public Exam(int id, int time, int attend_qs, int miss_qs, int correct_ans, int wrong_ans, String result, int type, String examId, String examNewId, String examName, String startTime, String endTime, int spentTime, int districtId, int instituteId, boolean isPhysical, String studentId) {
        this.id = id;
        this.time = time;
        this.attend_qs = attend_qs;
        this.miss_qs = miss_qs;
        this.correct_ans = correct_ans;
        this.wrong_ans = wrong_ans;
        this.result = result;
        this.type = type;
        this.examId = examId;
        this.examNewId = examNewId;
        this.examName = examName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.spentTime = spentTime;
        this.districtId = districtId;
        this.instituteId = instituteId;
        this.isPhysical = isPhysical;
        this.studentId = studentId;
    }

    public int getAttend_qs() {
        return attend_qs;
    }

    public int getCorrect_ans() {
        return correct_ans;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamNewId() {
        return examNewId;
    }

    public int getId() {
        return id;
    }

    public int getInstituteId() {
        return instituteId;
    }

    public int getMiss_qs() {
        return miss_qs;
    }

    public String getResult() {
        return result;
    }

    public int getSpentTime() {
        return spentTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getWrong_ans() {
        return wrong_ans;
    }

    public boolean isPhysical() {
        return isPhysical;
    }

    public String getStudentId() {
        return studentId;
    }

}
