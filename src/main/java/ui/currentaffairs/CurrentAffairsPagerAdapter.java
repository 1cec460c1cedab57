/*
 * Builds one ViewPager page per current-affairs result, showing the date as month and day above a
 * vertical RecyclerView of that date's questions. getItemPosition always returns POSITION_NONE, so
 * calling notifyDataSetChanged after the loader swaps results rebuilds every page instead of
 * keeping stale ones. Each page view is its own key object: instantiateItem returns the inflated
 * view, isViewFromObject compares by identity, and destroyItem removes that same view.
 */
package ui.currentaffairs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alsavia.myinstitutor.Model.Current_Afairs_Questions;
import com.alsavia.myinstitutor.Model.Current_Affairs_Result;
import com.alsavia.myinstitutor.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CurrentAffairsPagerAdapter extends PagerAdapter {

    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Replaced wholesale by the loader; it must be non-null whenever the pager asks for the count.
     */
    public List<Current_Affairs_Result> results;
    /**
     * Overwritten on every instantiateItem call, so it holds the questions of whichever page was
     * built last. Because ViewPager builds neighbouring pages ahead of time, that is not
     * necessarily the visible page.
     */
    public ArrayList<Current_Afairs_Questions> currentQuestions;

    public CurrentAffairsPagerAdapter(List<Current_Affairs_Result> results, Context context) {
        super();
        this.results = results;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate each page after a data change;
        // without it, existing pages would keep showing the previous results.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.ca_new_item, container, false);

        RecyclerView qnaRV = view.findViewById(R.id.ca_qnaRV);
        String date = results.get(position).getDate();
        TextView dateTV = view.findViewById(R.id.dateTV);
        // A yyyy-MM-dd string is reparsed into the full month name plus a two-digit day, with the
        // month name following the device's default locale. A string that fails to parse leaves
        // the date view with the layout's own text.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("MMMM dd");
        try {
            Date myDate = originalFormat.parse(date);
            if (myDate != null) {
                String formattedDate = targetFormat.format(myDate);
                dateTV.setText(formattedDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The adapter starts empty and has its list swapped in right away, before it is attached
        // to the RecyclerView.
        NestedQuestionAdapter nestedQuestionAdapter = new NestedQuestionAdapter(new ArrayList<>());
        // The cast requires getCurrent_afairs_questions to return an ArrayList; any other List
        // type throws ClassCastException here.
        currentQuestions = (ArrayList<Current_Afairs_Questions>) results.get(position).getCurrent_afairs_questions();
        nestedQuestionAdapter.questions = currentQuestions;
        nestedQuestionAdapter.notifyDataSetChanged();
        qnaRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        qnaRV.setAdapter(nestedQuestionAdapter);
        // The page must be added to the container before returning, because ViewPager expects
        // instantiateItem to attach the view itself.
        container.addView(view);

        return view;


    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem returned as the key object.
        container.removeView((View) object);

    }
}
