/*
 * Shows subject rows inflated from books_view_item; getItemCount returns ten whatever list the
 * constructor receives. Tapping a row goes through SubjectCourseClick, which opens
 * PurchasedCourseView using this adapter's context field.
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

public class BookSubjectAdapter extends RecyclerView.Adapter
{
    /**
     * Read by SubjectCourseClick at tap time to start the next activity, so it must be a context
     * that can start one, such as the hosting Activity.
     */
    public Context context;
    public BookSubjectAdapter(ArrayList<SubjectsResult> results, Context context){
        this.context=context;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds BookSubjectHolder instances.
        BookSubjectHolder holder1= (BookSubjectHolder) holder;
        // The listener needs only the adapter, since every row opens the same screen whatever its
        // position.
        holder1.itemView.setOnClickListener(new    SubjectCourseClick(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= ViewHelper.inflate(parent, R.layout.books_view_item,parent,false);
        return new BookSubjectHolder(view);
    }

    @Override
    public int getItemCount() {
        return 10  ;
    }
    public class BookSubjectHolder extends RecyclerView.ViewHolder {
        public BookSubjectHolder(View itemView) {
            super(itemView);
             TextView subNameText=itemView.findViewById(R.id.sub_name);
            ImageView imageView=itemView.findViewById(R.id.icon);
            RelativeLayout layout = itemView.findViewById(R.id.inner_lay);
        }

    }
}
