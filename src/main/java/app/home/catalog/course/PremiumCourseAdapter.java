/*
 * Binds MainCourseModel entries to premium course cards inflated from premium_course_item. Each
 * card shows the course name and, when the id is positive, a cover image fetched by Picasso. Every
 * bind attaches a CourseClickHandler that reports the chosen course through the
 * CourseSelectListener given to the constructor. The list passed in is held by reference, so
 * changes to it need a notify call before the RecyclerView shows them.
 */
package app.home.catalog.course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.MainCourseModel;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PremiumCourseAdapter extends RecyclerView.Adapter {
    public List<MainCourseModel> courses;

    public final CourseSelectListener listener;
    public final boolean enabled;

    public PremiumCourseAdapter(ArrayList<MainCourseModel> result, CourseSelectListener listener, boolean enabled){
        this.courses =result;
        this.listener =listener;
        this.enabled = enabled;

     }


    /**
     * Implemented by the screen hosting the list; CourseClickHandler calls it once per tap with
     * that card's course.
     */
    public interface CourseSelectListener{
        public void onCourseSelected(MainCourseModel course);
    }
    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       PremiumCourseHolder holder1 = (PremiumCourseHolder) holder;
       MainCourseModel course=courses.get(position);
       holder1.nameText.setText(course.getName());

           // The image URL is the upload folder followed by the course's image name; courses with
           // an id of 0 or below make no image request.
           if(course.getId()>0) {
            Picasso.get().load(ViewHelper.builder("https://portal.example/site/uploads/ldc/crop/").append(course.getImage()).toString()).into(holder1.imageView, null);
        }
       // Rebuilt on every bind so a recycled card reports the course now at its position.
       holder1.itemView.setOnClickListener(new CourseClickHandler(this,course));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= ViewHelper.inflate(parent,R.layout.premium_course_item,parent,false);
        return new PremiumCourseHolder(view);
    }
    public class PremiumCourseHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public ImageView imageView;

        public PremiumCourseHolder(View view) {
            super(view);
            // Only the name and image views are kept, as those are the ones onBindViewHolder sets.
            nameText    =  view.findViewById(R.id.name);
            TextView countText    =  view.findViewById(R.id.count);
            imageView   = view.findViewById(R.id.image);
        }
    }
}
