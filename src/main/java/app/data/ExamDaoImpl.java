package app.data;

import android.database.Cursor;

import c.v.g_2;
import c.v.i_2;
import c.v.k_2;
import c.x.a.f.f_2;

import com.alsavia.myinstitutor.Model.Exam;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps Exam rows to and from the `Exam` table by hand; column names and bind positions must match
 * the entity's fields exactly.
 */
public final class ExamDaoImpl implements ExamDao {
  public final g_2 database;

  public final c.v.c_2<Exam> insertionAdapter;

  public final c.v.b_2<Exam> deletionAdapter;

  public ExamDaoImpl(g_2 database) {
    this.database = database;
    this.insertionAdapter = new c.v.c_2<Exam>(database) {
      @Override
      public String b() {
        // INSERT OR REPLACE makes inserting an exam whose primary key already exists overwrite
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `Exam` (`user_id`,`time`,`attend_qs`,`miss_qs`,`correct_ans`,`wrong_ans`,`result`,`type`,`examId`,`examNewId`,`examName`,`districtId`,`instituteId`,`is_physical`,`student_id`,`startTime`,`endTime`,`spentTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f_2 statement, Exam entity) {
        statement.m.bindLong(1, entity.getId());
        statement.m.bindLong(2, entity.getTime());
        statement.m.bindLong(3, entity.getAttend_qs());
        statement.m.bindLong(4, entity.getMiss_qs());
        statement.m.bindLong(5, entity.getCorrect_ans());
        statement.m.bindLong(6, entity.getWrong_ans());
        // Nullable String fields are bound as SQL NULL explicitly, since binding a null string is
        // not allowed.
        if (entity.getResult() == null) {
          statement.m.bindNull(7);
        } else {
          statement.m.bindString(7, entity.getResult());
        }
        statement.m.bindLong(8, entity.getType());
        if (entity.getExamId() == null) {
          statement.m.bindNull(9);
        } else {
          statement.m.bindString(9, entity.getExamId());
        }
        if (entity.getExamNewId() == null) {
          statement.m.bindNull(10);
        } else {
          statement.m.bindString(10, entity.getExamNewId());
        }
        if (entity.getExamName() == null) {
          statement.m.bindNull(11);
        } else {
          statement.m.bindString(11, entity.getExamName());
        }
        statement.m.bindLong(12, entity.getDistrictId());
        statement.m.bindLong(13, entity.getInstituteId());
        final int _tmp;
        // SQLite has no boolean type, so isPhysical is stored as 1 or 0 and read back as nonzero
        // means true.
        _tmp = entity.isPhysical() ? 1 : 0;
        statement.m.bindLong(14, _tmp);
        if (entity.getStudentId() == null) {
          statement.m.bindNull(15);
        } else {
          statement.m.bindString(15, entity.getStudentId());
        }
        if (entity.getStartTime() == null) {
          statement.m.bindNull(16);
        } else {
          statement.m.bindString(16, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.m.bindNull(17);
        } else {
          statement.m.bindString(17, entity.getEndTime());
        }
        statement.m.bindLong(18, entity.getSpentTime());
      }
    };
    this.deletionAdapter = new c.v.b_2<Exam>(database) {
      @Override
      public String b() {
        // Deletes by examId rather than by primary key, so every row sharing that examId is
        // removed.
        return "DELETE FROM `Exam` WHERE `examId` = ?";
      }
    };
    new AtomicBoolean(false);
  }

  /**
   * Runs the insert inside a transaction; the change is kept only if database.l() is reached, and
   * database.g() always closes the transaction.
   */
  public void insert(final Exam exam) {
    database.b();
    database.c();
    try {
      insertionAdapter.e(exam);
      database.l();
    } finally {
      database.g();
    }
  }

  public void delete(final Exam exam) {
    database.b();
    database.c();
    try {
      // acquire the shared delete statement, bind the exam id and run it
      k_2 statementHolder = deletionAdapter;
      f_2 statement = statementHolder.a();
      try {
        if (exam.getExamId() == null) {
          statement.m.bindNull(1);
        } else {
          statement.m.bindString(1, exam.getExamId());
        }
        statement.a();
      } catch (Throwable e) {
        statementHolder.c(statement);
        throw e;
      }
      // Marks the cached statement as free again only when the shared instance was used, so the
      // next delete can reuse it.
      if (statement == statementHolder.c_4) {
        statementHolder.a_4.set(false);
      }
      database.l();
    } finally {
      database.g();
    }
  }

  /**
   * Returns 0 when examId matches nothing; a null examId binds NULL, and `= NULL` matches no row,
   * so it also yields 0.
   */
  public int countByExamId(final String examId) {
    final String _sql = "SELECT COUNT(*) FROM exam WHERE examId = ?";
    final i_2 _statement = i_2.j(_sql, 1);
    int _argIndex = 1;
    if (examId == null) {
      _statement.B(_argIndex);
    } else {
      _statement.D(_argIndex, examId);
    }
    database.b();
    // Cursor and statement are both released in the finally block, even when reading throws.
    final Cursor _cursor = c.v.m.b_2.b(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.H();
    }
  }

  /**
   * Returns null when no row matches; with duplicate examIds only the first row returned is used.
   */
  public Exam getByExamId(final String examId) {
    final String _sql = "SELECT * FROM exam WHERE examId = ?";
    final i_2 _statement = i_2.j(_sql, 1);
    int _argIndex = 1;
    if (examId == null) {
      _statement.B(_argIndex);
    } else {
      _statement.D(_argIndex, examId);
    }
    database.b();
    final Cursor _cursor = c.v.m.b_2.b(database, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the query does not depend on table column order.
      final int _cursorIndexOfId = c.o.a.j(_cursor, "user_id");
      final int _cursorIndexOfTime = c.o.a.j(_cursor, "time");
      final int _cursorIndexOfAttendQs = c.o.a.j(_cursor, "attend_qs");
      final int _cursorIndexOfMissQs = c.o.a.j(_cursor, "miss_qs");
      final int _cursorIndexOfCorrectAns = c.o.a.j(_cursor, "correct_ans");
      final int _cursorIndexOfWrongAns = c.o.a.j(_cursor, "wrong_ans");
      final int _cursorIndexOfResult = c.o.a.j(_cursor, "result");
      final int _cursorIndexOfType = c.o.a.j(_cursor, "type");
      final int _cursorIndexOfExamId = c.o.a.j(_cursor, "examId");
      final int _cursorIndexOfExamNewId = c.o.a.j(_cursor, "examNewId");
      final int _cursorIndexOfExamName = c.o.a.j(_cursor, "examName");
      final int _cursorIndexOfDistrictId = c.o.a.j(_cursor, "districtId");
      final int _cursorIndexOfInstituteId = c.o.a.j(_cursor, "instituteId");
      final int _cursorIndexOfPhysical = c.o.a.j(_cursor, "is_physical");
      final int _cursorIndexOfStudentId = c.o.a.j(_cursor, "student_id");
      final int _cursorIndexOfStartTime = c.o.a.j(_cursor, "startTime");
      final int _cursorIndexOfEndTime = c.o.a.j(_cursor, "endTime");
      final int _cursorIndexOfSpentTime = c.o.a.j(_cursor, "spentTime");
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
        // Constructor argument order differs from the column order: times come before districtId,
        // instituteId, physical flag and studentId.
        _result = new Exam(_tmpId,_tmpTime,_tmpAttend_qs,_tmpMiss_qs,_tmpCorrect_ans,_tmpWrong_ans,_tmpResult,_tmpType,_tmpExamId,_tmpExamNewId,_tmpExamName,_tmpStartTime,_tmpEndTime,_tmpSpentTime,_tmpDistrictId,_tmpInstituteId,_tmpIsPhysical,_tmpStudentId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.H();
    }
  }
}
