/*
 * Collects one student's result from a physical OMR sheet: running counts of attended and correct
 * answers and a list of ResultData_Model entries. The fields are public, so they can also be
 * changed without the methods.
 */
package com.alsavia.myinstitutor.Model;

import java.util.ArrayList;

public class PhysicalOMRDataModel {

    public String studentId;
    public int attendCount;
    public int correctCount;
    public ArrayList<ResultData_Model> examData;

    /**
     * The parameter order is attendCount, correctCount, examData, studentId, not the field order.
     */
    public PhysicalOMRDataModel(int attendCount,
                                int correctCount,
                                ArrayList<ResultData_Model> examData,
                                String studentId) {
        this.attendCount = attendCount;
        this.correctCount = correctCount;
        this.examData = examData;
        this.studentId = studentId;
    }

    public int getAttendCount() {
        return attendCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public ArrayList<ResultData_Model> getExamData() {
        return examData;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentId() {
        return studentId;
    }

    /**
     * Each call adds one; nothing caps attendCount or keeps correctCount at or below it.
     */
    public void incrementAttendCount(){
        attendCount++;
    }

    public void incrementCorrectCount(){
        correctCount++;
    }

    /**
     * Writes the same time into every entry of examData in place and returns that same list, so
     * with three entries and time 20 all three end at 20 and their earlier values are lost; a null
     * examData throws.
     */
    public ArrayList<ResultData_Model> getExamDataWithSplitTime(int time){
        for (ResultData_Model model:examData){
            model.setTime_taken(time);
        }
        return examData;
    }

}
