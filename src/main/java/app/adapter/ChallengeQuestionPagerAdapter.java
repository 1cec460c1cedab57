/*
 * Shows each ChallengeQuestion as one page of a ViewPager, inflating a page for its question and
 * four options. Pages are added to the container in instantiateItem and removed in destroyItem,
 * and the inflated view itself is the key that isViewFromObject compares. Tapping an option paints
 * it with the green background and white text and stops the other three from taking clicks, so
 * each page view keeps one choice.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class ChallengeQuestionPagerAdapter extends PagerAdapter {

    public ArrayList<ChallengeQuestion> items;
    public LayoutInflater inflater;

    public ChallengeQuestionPagerAdapter(ArrayList<ChallengeQuestion> result, Context context) {
        this.items = result;
        // The inflater is taken from the context once, and the context itself is not kept.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the page view, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the very view it adds.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // attachToRoot is false because the view is added to the container by hand below.
        View view = inflater.inflate(R.layout.challenge_questions_item, container, false);

        TextView question = view.findViewById(R.id.question);
        TextView o1 = view.findViewById(R.id.option1);
        TextView o2 = view.findViewById(R.id.option2);
        TextView o3 = view.findViewById(R.id.option3);
        TextView o4 = view.findViewById(R.id.option4);

        question.setText(items.get(position).question);
        o1.setText(items.get(position).option1);
        o2.setText(items.get(position).option2);
        o3.setText(items.get(position).option3);
        o4.setText(items.get(position).option4);

        // The choice state lives only in this inflated view, so a page that is destroyed and
        // rebuilt comes back from the layout with no selection.
        o1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                o1.setBackgroundResource(R.drawable.challenge_option_green_bg);
                o1.setTextColor(Color.WHITE);

                // The tapped option itself stays clickable, so tapping it again just reapplies the
                // same look.
                o2.setClickable(false);
                o3.setClickable(false);
                o4.setClickable(false);
            }
        });

        o2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                o2.setBackgroundResource(R.drawable.challenge_option_green_bg);
                o2.setTextColor(Color.WHITE);

                o1.setClickable(false);
                o3.setClickable(false);
                o4.setClickable(false);
            }
        });

        o3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                o3.setBackgroundResource(R.drawable.challenge_option_green_bg);
                o3.setTextColor(Color.WHITE);

                o2.setClickable(false);
                o1.setClickable(false);
                o4.setClickable(false);
            }
        });

        o4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                o4.setBackgroundResource(R.drawable.challenge_option_green_bg);
                o4.setTextColor(Color.WHITE);

                o2.setClickable(false);
                o3.setClickable(false);
                o1.setClickable(false);
            }
        });

        container.addView(view);
        return view;
    }
}
