/*
 * Shows a single note screen. It reads the user id from shared preferences and the subject and
 * class ids from the launching intent, then blocks screen capture. It then enqueues an
 * asynchronous note request whose callback receives a fresh NoteListenerHolder and this activity
 * as listener. The title, description and progress views are looked up before the request starts.
 */
package com.alsavia.myinstitutor.Home.DALMERIX.DALMERIXNotes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.dalmerix.note.NoteListenerHolder;
import app.dalmerix.note.DalmerixNoteCallback;

import io.github.kexanie.library.MathView;

public class DalmerixNoteView extends BaseActivity implements NoteListenerHolder.NoteListener {

    public TextView titleView;
    public MathView descriptionView;
    public CircularProgressBar progressBar;

    public void onClickHome(View view) {
        finish();
    }

    /**
     * Both ids come from the intent extras "sub_id" and "cls" and are 0 when an extra is absent.
     */
    public int subId;
    public int classId;
    public NoteListenerHolder presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalmerix_notes);

        titleView = findViewById(R.id.title);
        descriptionView = findViewById(R.id.description);
        progressBar = findViewById(R.id.circularProgressBar);

        // Falls back to 0 when no user id has been stored under "user_id".
        int userId = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("user_id", 0);

        subId = getIntent().getIntExtra("sub_id", 0);
        classId = getIntent().getIntExtra("cls", 0);
        int status = getIntent().getIntExtra("status", 0);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        presenter = new NoteListenerHolder();

        // load the note for this subject and class
        ApiClient.getClient().create(ApiService.class).getDalmerixNotes("YOUR_API_KEY", subId, classId, userId).enqueue(new DalmerixNoteCallback(presenter, this));

    }


}
