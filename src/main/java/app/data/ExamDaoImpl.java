/*
 * Stores Exam rows in Room's SQLite table `Exam`: insert writes all eighteen columns with INSERT
 * OR REPLACE, delete removes rows by examId, and the readers look rows up by examId. The insertion
 * adapter and the shared delete statement are built once in the constructor and reused by every
 * call. Each write runs in a transaction that is marked successful only after its statement
 * finishes, so a thrown error rolls it back. getAllExams reads every examId first and then calls
 * getByExamId once per id.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsavia.myinstitutor.Model.Exam;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExamDaoImpl implements ExamDao {
  /**
   * Every statement and query runs against this database, which also supplies the transaction
   * calls used by insert and delete.
   */
  public final RoomDatabase database;

  /**
   * Built once; its bind method maps an Exam onto the eighteen placeholders of the insert query.
   */
  public final EntityInsertionAdapter<Exam> insertionAdapter;

  /**
   * One reusable DELETE statement; each use must pair acquire with release so the statement can be
   * handed out again.
   */
  public final SharedSQLiteStatement deletionAdapter;

  public ExamDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Exam>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key overwrite that row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `Exam` (`user_id`,`time`,`attend_qs`,`miss_qs`,`correct_ans`,`wrong_ans`,`result`,`type`,`examId`,`examNewId`,`examName`,`districtId`,`instituteId`,`is_physical`,`student_id`,`startTime`,`endTime`,`spentTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Exam entity) {
        // Placeholder indexes are 1-based and follow the column list above, and user_id receives
        // getId, so adding or moving a column means renumbering every bind below.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime());
        statement.bindLong(3, entity.getAttend_qs());
        statement.bindLong(4, entity.getMiss_qs());
        statement.bindLong(5, entity.getCorrect_ans());
        statement.bindLong(6, entity.getWrong_ans());
        // Each nullable string binds SQL NULL when it is null rather than passing null to
        // bindString.
        if (entity.getResult() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getResult());
        }
        statement.bindLong(8, entity.getType());
        if (entity.getExamId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getExamId());
        }
        if (entity.getExamNewId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getExamNewId());
        }
        if (entity.getExamName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getExamName());
        }
        statement.bindLong(12, entity.getDistrictId());
        statement.bindLong(13, entity.getInstituteId());
        // SQLite has no boolean type, so isPhysical is stored as 1 or 0; getByExamId reverses this
        // by treating any non-zero value as true.
        final int _tmp;
        _tmp = entity.isPhysical() ? 1 : 0;
        statement.bindLong(14, _tmp);
        if (entity.getStudentId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getStudentId());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getEndTime());
        }
        statement.bindLong(18, entity.getSpentTime());
      }
    };
    this.deletionAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // With a null id the test becomes `examId` = NULL, which SQLite never treats as true, so
        // deleting an exam whose examId is null removes nothing.
        return "DELETE FROM `Exam` WHERE `examId` = ?";
      }
    };
    new AtomicBoolean(false);
  }

  public void insert(final Exam exam) {
    // Throws if the thread is inside a suspending Room transaction, which this blocking call must
    // not join.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert did not throw; endTransaction in
      // finally then commits, or rolls back otherwise.
      insertionAdapter.insert(exam);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public void delete(final Exam exam) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // acquire the shared delete statement, bind the exam id and run it
      SharedSQLiteStatement statementHolder = deletionAdapter;
      SupportSQLiteStatement statement = statementHolder.acquire();
      try {
        if (exam.getExamId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, exam.getExamId());
        }
        statement.executeUpdateDelete();
      } catch (Throwable e) {
        statementHolder.release(statement);
        throw e;
      }
      // On the normal path the release comes here, so each acquire gets exactly one release.
      statementHolder.release(statement);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Counts rows matching examId; a null id binds NULL, matches nothing and yields 0.
   */
  public int countByExamId(final String examId) {
    final String _sql = "SELECT COUNT(*) FROM exam WHERE examId = ?";
    // Borrows a pooled query object sized for one argument; finally returns it after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (examId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, so the 0 fallback only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the Exam for examId, or null when no row matches; if several rows share the id, only
   * the first row the cursor yields is used.
   */
  public Exam getByExamId(final String examId) {
    final String _sql = "SELECT * FROM exam WHERE examId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (examId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter, but a missing
      // column makes the lookup throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAttendQs = CursorUtil.getColumnIndexOrThrow(_cursor, "attend_qs");
      final int _cursorIndexOfMissQs = CursorUtil.getColumnIndexOrThrow(_cursor, "miss_qs");
      final int _cursorIndexOfCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_ans");
      final int _cursorIndexOfWrongAns = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_ans");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
      final int _cursorIndexOfExamNewId = CursorUtil.getColumnIndexOrThrow(_cursor, "examNewId");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "examName");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteId");
      final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "is_physical");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSpentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "spentTime");
      final Exam _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTime;
        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
        final int _tmpAttend_qs;
        _tmpAttend_qs = _cursor.getInt(_cursorIndexOfAttendQs);
        final int _tmpMiss_qs;
        _tmpMiss_qs = _cursor.getInt(_cursorIndexOfMissQs);
        final int _tmpCorrect_ans;
        _tmpCorrect_ans = _cursor.getInt(_cursorIndexOfCorrectAns);
        final int _tmpWrong_ans;
        _tmpWrong_ans = _cursor.getInt(_cursorIndexOfWrongAns);
        final String _tmpResult;
        _tmpResult = _cursor.getString(_cursorIndexOfResult);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        final String _tmpExamNewId;
        _tmpExamNewId = _cursor.getString(_cursorIndexOfExamNewId);
        final String _tmpExamName;
        _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        final int _tmpDistrictId;
        _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
        final int _tmpInstituteId;
        _tmpInstituteId = _cursor.getInt(_cursorIndexOfInstituteId);
        final boolean _tmpIsPhysical;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPhysical);
        _tmpIsPhysical = _tmp != 0;
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final int _tmpSpentTime;
        _tmpSpentTime = _cursor.getInt(_cursorIndexOfSpentTime);
        // Arguments follow the Exam constructor, not the column list: startTime, endTime and
        // spentTime come before districtId, instituteId, isPhysical and studentId, so a change on
        // either side must keep this order matched.
        _result = new Exam(_tmpId,_tmpTime,_tmpAttend_qs,_tmpMiss_qs,_tmpCorrect_ans,_tmpWrong_ans,_tmpResult,_tmpType,_tmpExamId,_tmpExamNewId,_tmpExamName,_tmpStartTime,_tmpEndTime,_tmpSpentTime,_tmpDistrictId,_tmpInstituteId,_tmpIsPhysical,_tmpStudentId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Every stored exam, for the upload job. */
  public java.util.List<Exam> getAllExams() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT examId FROM exam", 0);
    final java.util.List<Exam> _result = new java.util.ArrayList<>();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      while (_cursor.moveToNext()) {
        // A row whose examId is null adds a null element, since the lookup binds NULL and matches
        // nothing, and rows sharing an examId each add that id's first row; three rows cost four
        // queries.
        _result.add(getByExamId(_cursor.getString(0)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
