/*
 * Shows capsule search results as rows with an HTML-rendered heading and description and a fixed
 * image, and hands each row's tap to CapsuleClickListener with that row's result.
 * CapsuleSearchFragment appends each loaded page to items and then calls notifyDataSetChanged.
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

public class CapsuleSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Shared with CapsuleSearchFragment, which appends to it; the adapter itself only reads it.
     */
    public List<Search_Result> items;

    public CapsuleSearchAdapter(List<Search_Result> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CapsuleSearchViewHolder capsuleSearchViewHolder = (CapsuleSearchViewHolder) holder;
        Search_Result result = items.get(position);

        // API 24 and later use the flags overload of Html.fromHtml and older releases the
        // one-argument form, so tags in heading and description render as styled text rather than
        // markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            capsuleSearchViewHolder.titleText.setText(Html.fromHtml(result.getHeading(), 63));
            capsuleSearchViewHolder.descriptionText.setText(Html.fromHtml(result.getDescription(), 63));
        } else {
            capsuleSearchViewHolder.titleText.setText(Html.fromHtml(result.getHeading()));
            capsuleSearchViewHolder.descriptionText.setText(Html.fromHtml(result.getDescription()));
        }
        // Every row gets the same drawable; no per-result image is loaded.
        capsuleSearchViewHolder.image.setImageResource(R.drawable.sub_img2);

        capsuleSearchViewHolder.itemView.setOnClickListener(new CapsuleClickListener(this, result));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewHelper.inflate(parent, R.layout.capsule_search_item, parent, false);
        return new CapsuleSearchViewHolder(v);

    }

    /**
     * Finds the image and the two text views once per inflated row.
     */
    public class CapsuleSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, descriptionText;
        public ImageView image;

        public CapsuleSearchViewHolder(@NonNull View view1) {
            super(view1);
            image = view1.findViewById(R.id.image1);
            titleText = view1.findViewById(R.id.text1);
            descriptionText = view1.findViewById(R.id.text2);

        }
    }
}
