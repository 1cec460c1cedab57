/*
 * Handles the reply to one request for a page of questions and drives the hosting screen from it.
 * A reply with questions appends them to the screen's adapter list and redraws it. An empty first
 * page replaces the screen with a not-found screen. A missing body, a false status or a network
 * failure finishes the screen and opens the connection-failure screen: the maintenance flag is
 * true for the first two and false for the last.
 */
package app.elterio.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.PreviousQuestions.Pq_Sub_5;
import com.alsavia.myinstitutor.Model.Pq_Questions_Response;
import com.alsavia.myinstitutor.Model.Pq_Questions_Result;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host passed in must be a Pq_Sub_5 activity, because every branch casts it to that type to
 * reach its adapter, its progress bar and its activity methods.
 */
public class PqQuestionsCallback implements Callback<Pq_Questions_Response> {
    public final PqQuestionsContract.QuestionsHost host;
    public PqQuestionsCallback(PqQuestionsContract pqQuestionsContract, PqQuestionsContract.QuestionsHost host) {
        this.host = host;
    }
    @Override
    public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
        // Retrofit returns a null body for a non-2xx reply, so such a reply ends in the last
        // branch below.
        final Pq_Questions_Response res = response.body();
        if (res != null) {
            if (res.isStatus()) {
                List<Pq_Questions_Result> results = res.getPq_questions_results();
                Pq_Sub_5 screen = (Pq_Sub_5) host;
                // Results are appended, not replaced, so each later page adds below the rows
                // already shown: with 20 shown and 20 returned, the adapter holds 40. When earlier
                // pages are shown and the list is null, nothing is added and the shown rows stay.
                if (results != null) {
                    results.size();
                    QuestionsAdapter2 adapter = screen.adapter;
                    ArrayList<Pq_Questions_Result> list = (ArrayList<Pq_Questions_Result>) results;
                    adapter.questions.addAll(list);
                    // notifyDataSetChanged rebinds every row, which also renumbers the rows from 1
                    // in list order.
                    adapter.notifyDataSetChanged();
                } else if (screen.adapter.getItemCount() == 0) {
                    // nothing loaded and nothing to show
                    screen.finish();
                    screen.startActivity(new Intent(screen, PageNotFound.class));
                }
                // The loading view is hidden only on a successful status; a null body opens the
                // maintenance screen, as a false status does.
                screen.progressBar.setVisibility(View.GONE);
            } else {
                // A false status takes the same path as a null body: finish() is called first,
                // then the new screen is started from the finishing activity.
                Activity context = (Pq_Sub_5) host;
                context.finish();
                context.startActivity(new Intent(context, ConnectionFail.class).putExtra("isMaintenance", true));
            }
        } else {
            Activity context = (Pq_Sub_5) host;
            context.finish();
            context.startActivity(new Intent(context, ConnectionFail.class).putExtra("isMaintenance", true));
        }
    }

    @Override
    public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
        // This is the only path that passes isMaintenance as false.
        Activity context = (Pq_Sub_5) host;
        context.finish();
        context.startActivity(new Intent(context, ConnectionFail.class).putExtra("isMaintenance", false));
    }
}
