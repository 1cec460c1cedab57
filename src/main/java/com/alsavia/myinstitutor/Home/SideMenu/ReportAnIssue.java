/*
 * Collects a free-text issue and posts it with the stored user id. The screen closes only when the
 * server accepts the report; any other outcome keeps the form and its text so the user can send
 * again. FLAG_SECURE keeps the form out of screenshots.
 */
package com.alsavia.myinstitutor.Home.SideMenu;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.Q_Issue_Response;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Side-menu issue form: sends the text through the app's issue-report call, about no particular
 * content (type and content id 0). An empty text is refused, as in the question report popup.
 */
public class ReportAnIssue extends BaseActivity {

    public EditText issueInput;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_an_issue);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        issueInput = findViewById(R.id.issue);
    }

    public void onClickSubmit(View view) {
        // Only a zero-length text is refused; text made of spaces alone passes and is sent.
        if (issueInput.getText().length() == 0) {
            Toast.makeText(this, "Please provide description of the issue", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing user id is sent as 0.
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        // On Android, Retrofit's enqueue runs the call in the background and delivers both
        // callbacks on the main thread, so the toasts and finish run there directly.
        ApiClient.getClient().create(ApiService.class)
                .reportIssue("YOUR_API_KEY", userId, 0, 0, issueInput.getText().toString())
                .enqueue(new Callback<Q_Issue_Response>() {
                    @Override
                    public void onResponse(Call<Q_Issue_Response> call, Response<Q_Issue_Response> response) {
                        Q_Issue_Response result = response.body();
                        // A null body, as from an error reply or one that could not be read, takes
                        // the same path as a false status: a toast, with the screen left open.
                        if (result != null && result.isStatus()) {
                            Toast.makeText(ReportAnIssue.this, result.getResult(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(ReportAnIssue.this, "Something wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Q_Issue_Response> call, Throwable t) {
                        // Network errors also keep the form open with its text.
                        Toast.makeText(ReportAnIssue.this, "Connection Fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
