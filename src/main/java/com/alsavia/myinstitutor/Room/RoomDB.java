package com.alsavia.myinstitutor.Room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.alsavia.myinstitutor.Model.Exam;

import app.data.ExamDao;
import app.data.ExamDaoImpl;

/**
 * The app's Room database "MyInstituter": one table, Exam, of exams waiting to be uploaded.
 * Room generates the open helper (RoomDB_Impl); the rows are read and written by ExamDaoImpl.
 */
@Database(entities = {Exam.class}, version = 1, exportSchema = false)
public abstract class RoomDB extends RoomDatabase {

    private ExamDao examDao;

    // Synchronized so that two threads asking at once share one ExamDaoImpl instead of each
    // creating its own.
    public synchronized ExamDao examDao() {
        if (examDao == null) {
            examDao = new ExamDaoImpl(this);
        }
        return examDao;
    }
}
