/*
 * Binds each result into a capsule_search_item row, with the heading and description parsed as
 * HTML and a fixed drawable as the image. The whole row is clickable through a
 * SubjectClickListener built from this adapter and the result. The list is held by reference, so
 * the fragment can append pages and then notify.
 */
package app.search;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Search_Result;
import com.alsavia.myinstitutor.R;

import java.util.List;

public class PlainSearchAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Search_Result> results;
    public PlainSearchAdapter(List<Search_Result> results,Context context){
        this.context=context;
        this.results=results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlainResultHolder pHolder=(PlainResultHolder)holder;
        Search_Result result=results.get(position);

        // The mode-flag fromHtml overload is available from API 24; earlier versions use the
        // one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            pHolder.heading.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
            pHolder.description.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            pHolder.heading.setText(Html.fromHtml(result.getHeading()));
            pHolder.description.setText(Html.fromHtml(result.getDescription()));
        }

        // Every row shows the same drawable; no image is loaded from the result here.
        pHolder.image.setImageResource(R.drawable.sub_img2);

        // A new listener per bind ties the recycled row to the result it currently shows.
        pHolder.itemView.setOnClickListener(new SubjectClickListener(this,result));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.capsule_search_item, parent, false);
        return new PlainResultHolder(view);
    }

    /**
     * Finds the image and two text views once per inflated row.
     */
    public class PlainResultHolder extends RecyclerView.ViewHolder{
        public ImageView image;
        public TextView heading,description;
        public PlainResultHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image1);
            heading = itemView.findViewById(R.id.text1);
            description = itemView.findViewById(R.id.text2);
        }
    }
}
