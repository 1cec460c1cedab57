/*
 * Shows search results as rows with an HTML-formatted heading and description and one fixed image,
 * and opens the video screen when a row is tapped. The results list is the same instance the
 * search fragment appends each page to before calling notifyDataSetChanged, so getItemCount and
 * onBindViewHolder always read its current contents.
 */
package app.search;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Search_Result;
import com.alsavia.myinstitutor.R;

import java.util.List;

import util.ViewHelper;

public class CapsuleResultAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Stored by reference from the constructor, so items the fragment adds show up after the next
     * notify.
     */
    public List<Search_Result> results;

    public CapsuleResultAdapter(List<Search_Result> results, Context context) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public  void onBindViewHolder(final RecyclerView.ViewHolder holderMain, int position) {

        // The cast holds because onCreateViewHolder only ever creates CapsuleViewHolder.
        CapsuleViewHolder holder = (CapsuleViewHolder)holderMain;

        Search_Result result = results.get(position);

        // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.headingText.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
            holder.descriptionText.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        }
        else {
            holder.headingText.setText(Html.fromHtml(result.getHeading()));
            holder.descriptionText.setText(Html.fromHtml(result.getDescription()));
        }
        holder.imageView.setImageResource(R.drawable.sub_img2);
        // A fresh listener on each bind captures this position's result, so a recycled row opens
        // the video it now shows.
        holder.itemView.setOnClickListener(new VideoClickListener(this, result));
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflate(parent, R.layout.capsule_search_item, parent, false);
        return new CapsuleViewHolder(view);
    }

    public class CapsuleViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public TextView headingText;
        public TextView descriptionText;


        public CapsuleViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image1);

            headingText = itemView.findViewById(R.id.text1);
            descriptionText = itemView.findViewById(R.id.text2);

        }
    }
}
