/*
 * Lists purchased courses as ten rows inflated from purchased_course_item. Tapping any row hands
 * this adapter to PurchasedCourseClick, which opens PurchasedCourseView using the adapter's
 * context field.
 */
package app.home.catalog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;

import java.util.ArrayList;

public class PurchasedCourseAdapter extends RecyclerView.Adapter
{
    /**
     * Read by PurchasedCourseClick at tap time to build and start the intent, so it must be a
     * context able to start an activity.
     */
    public Context context;

    public PurchasedCourseAdapter(ArrayList<SubjectsResult> results, Context context){
        this.context = context ;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder only returns PurchasedCourseHolder instances.
        PurchasedCourseHolder holder1 = (PurchasedCourseHolder) holder;
        // Every row gets an equivalent listener, so all rows open the same screen whatever the
        // position.
        holder1.itemView.setOnClickListener(new PurchasedCourseClick(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= ViewHelper.inflate(parent, R.layout.purchased_course_item,parent,false);
        return new PurchasedCourseHolder(view);
    }

    @Override
    public int getItemCount() {
        return 10  ;
    }
    public class PurchasedCourseHolder extends RecyclerView.ViewHolder {

        public PurchasedCourseHolder(View itemView) {
            super(itemView);
            TextView subNameText        = itemView.findViewById(R.id.sub_name);
            ImageView imageView          = itemView.findViewById(R.id.icon);
            RelativeLayout layout = itemView.findViewById(R.id.inner_lay);
        }

    }
}
