package com.alsavia.myinstitutor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIXNotes.DalmerixNoteView;
import org.junit.Test;

/** Previous papers, DALMERIX, the exam hub and the courses, against the backend stand-in. */
public class PapersTest extends ServerTest {

    private static void signIn(int userId, boolean paid, ServerTest test) {
        test.server.setPaid(userId, paid);
        prefs().edit().putInt("user_id", userId).putInt("institute_id", 1).putInt("payment_status", paid ? 1 : 0).commit();
    }

    @Test
    public void aDalmerixNoteOpensWithItsText() {
        signIn(1, true, this);
        DalmerixNoteView note = launch(DalmerixNoteView.class,
                new Intent().putExtra("sub_id", 43).putExtra("cls", 8).putExtra("status", 1));
        Ui.waitUntil("the note", 10_000, () -> note.progressBar.getVisibility() == View.GONE);
        assertEquals("Water", note.titleView.getText().toString());
        assertEquals("Water is a compound of hydrogen and oxygen, H2O.", note.descriptionView.getText().toString());
    }

    @Test
    public void aSubjectWithoutANoteOpensNotFound() {
        signIn(1, true, this);
        launch(DalmerixNoteView.class, new Intent().putExtra("sub_id", 45).putExtra("cls", 8));
        assertEquals(PageNotFound.class.getName(), nextScreen().getComponent().getClassName());
    }
}
