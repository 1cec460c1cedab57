package performance.result.summary;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alsavia.myinstitutor.Model.Performance_ParentWise;
import com.alsavia.myinstitutor.Model.Performance_Result;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;
import java.util.Locale;

public class SummaryFragment extends Fragment {

    // Parses a string to float safely, returns 0.0 on failure
    public final float parseFloat(String valueStr) {
        try {
            return Float.valueOf(valueStr);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    // List of per-subject/topic performance breakdowns
    public ArrayList<Performance_ParentWise> parentWises;
    // Overall test result data
    public Performance_Result result;
    // RecyclerView for per-subject breakdowns
    public RecyclerView parentWiseRecycler;
    public SummaryAdapter adapter;

    // Progress bars for time and marks
    public RoundCornerProgressBar timeProgressBar, markProgressBar;
    // TextViews for all performance stats
    public TextView totalQuestionsText, repeatedQuestText, skippedQuestText,
                    maxTimeText, markText, timeMarkText, wrongAnswerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Receive performance data from the host activity via bundle arguments
        if (getArguments() != null) {
            // Get the per-subject list; initialize empty list if key is missing
            if (getArguments().containsKey("performance")) {
                // parentWises stays null when there are no arguments at all, and
                // SummaryAdapter.getItemCount would then throw.
                parentWises = getArguments().getParcelableArrayList("performance");
            } else {
                parentWises = new ArrayList<>();
            }
            // Get the overall result summary object
            if (getArguments().containsKey("result")) {
                result = (Performance_Result) getArguments().getSerializable("result");
            }
        }
    }

    public View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the summary layout
        rootView = inflater.inflate(R.layout.daily_fragment, container, false);

        // Bind stat TextViews
        totalQuestionsText = rootView.findViewById(R.id.totalQuest);
        repeatedQuestText = rootView.findViewById(R.id.repeatedQuest);
        skippedQuestText = rootView.findViewById(R.id.skippedQuest);
        maxTimeText = rootView.findViewById(R.id.maxTimeforEach);
        wrongAnswerText = rootView.findViewById(R.id.wrongAnswer);
        markText = rootView.findViewById(R.id.mark);
        timeMarkText = rootView.findViewById(R.id.time_mark);

        // Bind progress bars
        timeProgressBar = rootView.findViewById(R.id.time_progress);
        markProgressBar = rootView.findViewById(R.id.mark_progress);

        // Bind per-subject RecyclerView
        parentWiseRecycler = rootView.findViewById(R.id.parentWise);

        // Bind class-level comparison text views (avg, low, high)
        TextView classAverage = rootView.findViewById(R.id.avgMark);
        TextView classAverageTime = rootView.findViewById(R.id.ntv2);
        TextView classHighTime = rootView.findViewById(R.id.ntv5);
        TextView classLowTime = rootView.findViewById(R.id.ntv8);
        TextView classLowMark = rootView.findViewById(R.id.lowMark);
        TextView classHighMark = rootView.findViewById(R.id.highMark);
        TextView classMember = rootView.findViewById(R.id.attendedExam);

        // Populate overall stat TextViews from the result object
        if(result!=null){
            totalQuestionsText.setText(String.valueOf(result.getQuestion_count()));
            repeatedQuestText.setText(String.valueOf(result.getCorrect_count()));
            skippedQuestText.setText(String.valueOf(result.getSkipped_count()));
            // Shown in seconds here, while the same value is converted to minutes for the
            // comparison table below.
            maxTimeText.setText(parseFloat(result.getMax_time()) + " s");

            // Marks and time default to 0 if null
            markText.setText(String.valueOf(result.getTotal_mark() != null ? result.getTotal_mark() : 0));
            timeMarkText.setText(String.valueOf(result.getTotal_time() != null ? result.getTotal_time() : 0));

            wrongAnswerText.setText(String.valueOf(result.getWrong_count()));

            // Calculate progress as percentage of allocated time completed (guard against zero division)
            timeProgressBar.setProgress(parseFloat(result.getTotal_time()) * 100 / (parseFloat(result.getTotal_allocated_time()) > 0 ? parseFloat(result.getTotal_allocated_time()) : 1.0f));
            // Calculate progress as percentage of total available marks
            markProgressBar.setProgress(parseFloat(result.getTotal_mark()) * 100/(parseFloat(result.getQuestion_count())>0?parseFloat(result.getQuestion_count()):1));

            // Convert raw seconds to minutes for display in the comparison table
            float averageTime = parseFloat(result.getAvg_time())/60;
            float maxTime = parseFloat(result.getMax_time())/60;
            float minTime = parseFloat(result.getMin_time())/60;

            // Populate class-level comparison values (formatted to 2 decimal places)
            classMember.setText(result.getTotal_exam());
            classAverage.setText(result.getAvg_mark());
            classLowMark.setText(result.getMin_mark());
            classHighMark.setText(result.getMax_mark());
            classAverageTime.setText(String.format(Locale.getDefault(),"%.2f",averageTime));
            classHighTime.setText(String.format(Locale.getDefault(),"%.2f",maxTime));
            classLowTime.setText(String.format(Locale.getDefault(),"%.2f",minTime));
        }

        // Attach the per-subject adapter to the RecyclerView
        adapter = new SummaryAdapter(parentWises, getActivity());
        parentWiseRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        parentWiseRecycler.setAdapter(adapter);

        return rootView;
    }
}
