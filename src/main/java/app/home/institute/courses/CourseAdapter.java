/*
 * Lists institute courses as rows with an icon and a title, building each icon URL from a fixed
 * upload path plus the course's icon file name. Rows have no click handling. InstituteCallback
 * replaces the courses list with the institute's course details and calls notifyDataSetChanged to
 * redraw them.
 */
package app.home.institute.courses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.InstituteCourseDetails;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter {

    /**
     * Public so the list can be swapped after construction; getItemCount reads its size, so it
     * must not be null.
     */
    public ArrayList<InstituteCourseDetails> courses;

    public CourseAdapter(ArrayList<InstituteCourseDetails> courses, Context context){
        this.courses = courses;
    }
    @Override
    public int getItemCount(){
        return courses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        CourseViewHolder holder1 = (CourseViewHolder) holder;
        InstituteCourseDetails model = courses.get(position);
        // An icon named math.png, for example, loads from the course/crop/ path ending in
        // math.png.
        Picasso.get().load(new StringBuilder("https://learning-portal.example/my/uploads/course/crop/")
                .append(model.getIcon()).toString()).into(holder1.icon, null);
        holder1.title.setText(courses.get(position).getCourse());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_item,parent,false);
        return new CourseViewHolder(view);
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {

       public TextView title;
       public ImageView icon;

        public CourseViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.text1);
            icon = itemView.findViewById(R.id.images);
        }
    }
}
