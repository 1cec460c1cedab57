/*
 * Shows mixed-type search results as rows with an icon and either HTML text or a MathView pair,
 * chosen by formula_status. Each row's tap goes to SearchClickListener together with the result's
 * type. SearchAllFragment appends each loaded page to items before calling notifyDataSetChanged.
 */
package app.search;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Search_Result;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;

import java.util.List;

import katex.hourglass.in.mathlib.MathView;

public class SearchAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Shared with SearchAllFragment, which appends to it; the adapter itself only reads it.
     */
    public List<Search_Result> items;

    public SearchAllAdapter(List<Search_Result> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchAllViewHolder searchAllViewHolder = (SearchAllViewHolder) holder;
        Search_Result result = items.get(position);

        // Every row shows the same icon drawable regardless of result type.
        searchAllViewHolder.icon.setImageResource(R.drawable.sub_img1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            searchAllViewHolder.titleText.setText(Html.fromHtml(result.getHeading(), 63));
            searchAllViewHolder.descriptionText.setText(Html.fromHtml(result.getDescription(), 63));
        } else {
            searchAllViewHolder.titleText.setText(Html.fromHtml(result.getHeading()));
            searchAllViewHolder.descriptionText.setText(Html.fromHtml(result.getDescription()));
        }

        // A formula_status of 1 shows heading and description through the MathView pair and hides
        // the TextViews; any other value does the reverse. Both branches set all four visibilities
        // because a recycled holder may last have been bound in the other mode.
        if (result.getFormula_status() == 1) {
            searchAllViewHolder.questionMath.setVisibility(View.VISIBLE);
            searchAllViewHolder.answerMath.setVisibility(View.VISIBLE);
            searchAllViewHolder.titleText.setVisibility(View.GONE);
            searchAllViewHolder.descriptionText.setVisibility(View.GONE);

            searchAllViewHolder.questionMath.setDisplayText(result.getHeading());
            searchAllViewHolder.answerMath.setDisplayText(result.getDescription());
            ViewHelper.applyColor(context, R.color.colorPrimary, searchAllViewHolder.answerMath);
        } else {
            searchAllViewHolder.questionMath.setVisibility(View.GONE);
            searchAllViewHolder.answerMath.setVisibility(View.GONE);
            searchAllViewHolder.titleText.setVisibility(View.VISIBLE);
            searchAllViewHolder.descriptionText.setVisibility(View.VISIBLE);
            // API 24 and later use the flags overload of Html.fromHtml; older releases only have
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                searchAllViewHolder.titleText.setText(Html.fromHtml(result.getHeading(), 63));
                searchAllViewHolder.descriptionText.setText(Html.fromHtml(result.getDescription(), 63));
            } else {
                searchAllViewHolder.titleText.setText(Html.fromHtml(result.getHeading()));
                searchAllViewHolder.descriptionText.setText(Html.fromHtml(result.getDescription()));
            }
        }

        // The type is read at bind time and fixed in the listener, which picks the destination
        // from it.
        int type = result.getType();
        searchAllViewHolder.itemView.setOnClickListener(new SearchClickListener(this, type, result));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewHelper.inflate(parent, R.layout.search_all_item, parent, false);
        return new SearchAllViewHolder(v);

    }

    /**
     * The text views use the sub_name and description ids here, unlike the text1 and text2 ids of
     * the capsule and DALMERIX rows.
     */
    public class SearchAllViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, descriptionText;
        public ImageView icon;
        public MathView questionMath, answerMath;

        public SearchAllViewHolder(@NonNull View view1) {
            super(view1);
            titleText = view1.findViewById(R.id.sub_name);
            icon = view1.findViewById(R.id.icon);
            descriptionText = view1.findViewById(R.id.description);
            questionMath = view1.findViewById(R.id.mathQuestion);
            answerMath = view1.findViewById(R.id.mathAnswer);

        }
    }

}
