/*
 * Shows classes as rows with a date, a heading and a thumbnail. Binding reformats the stored date
 * as a month name and day. It loads the thumbnail from one of three upload folders, chosen by type
 * and is_audio. It also attaches a PagedItemClickListener that receives this adapter and the row's
 * model.
 */
package app.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Class_Model;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Class_Model> lists;
    /**
     * Together with type, this chooses the thumbnail folder in onBindViewHolder.
     */
    public boolean is_audio;
    public int type;

    public ClassListAdapter(Context context, ArrayList<Class_Model> list, boolean is_audio, int type) {
        this.context = context;
        this.lists = list;
        this.is_audio = is_audio;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ClassViewHolder viewHolder = (ClassViewHolder) holder;
        Class_Model model = lists.get(position);
        // Example: a stored value with month 03 and day 05 prints as "March 5" in an English
        // locale, since d has no leading zero.
        SimpleDateFormat sdf2 = new SimpleDateFormat("MMMM d", Locale.getDefault());
        // A null or unparseable date leaves the date view as it was; a parse error is only logged.
        if (model.getDate() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                Date date = sdf.parse(model.getDate());
                viewHolder.date.setText(sdf2.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        viewHolder.heading.setText(model.getHeading());
        // type 21 uses book video thumbnails, otherwise audio or video thumbnails
        Picasso.get().load((type == 21 ? "https://learning-portal.example/my/uploads/book_videos/" : (is_audio ? "https://learning-portal.example/my/uploads/audio/crop/" : "https://learning-portal.example/my/uploads/videos/")) + lists.get(position).getThumb()).into(viewHolder.image, null);

        // A new listener on each bind captures this row's model, so recycled rows open the right
        // class.
        viewHolder.itemView.setOnClickListener(new PagedItemClickListener(this, model));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_class_item, parent, false);
        return new ClassViewHolder(view);
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView date;
        public TextView heading;

        public ClassViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            date = itemView.findViewById(R.id.date);
            heading = itemView.findViewById(R.id.heading);
        }
    }
}
