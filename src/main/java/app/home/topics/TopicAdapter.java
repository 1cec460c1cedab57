/*
 * Lists TopicModel entries as topic_item rows, each with the topic name and a round icon. The icon
 * cycles through nine drawables by row position, except that a topic with a negative id gets a
 * refresh icon. setTopics swaps the whole list and redraws all rows. Each bound row gets a
 * TopicClickListener holding its topic and this adapter, and that listener reads the adapter's
 * listener to find the hosting screen.
 */
package app.home.topics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.TopicModel;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter {
    // marker for the screen hosting the list; clicks are handled in TopicClickListener
    public interface OnTopicClickListener {
    }
    public List<TopicModel> topics;
    public OnTopicClickListener listener;
    /**
     * The list is kept by reference; TopicClickListener later casts listener, so it must be a
     * MainTodayTask for clicks to work.
     */
    public TopicAdapter(ArrayList<TopicModel> topicModelList, OnTopicClickListener listener) {
        this.topics =topicModelList;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged redraws every row and gives no per-item animations.
     */
    public void setTopics(List<TopicModel> topicModels) {
        this.topics = topicModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopicViewHolder topicViewHolder= (TopicViewHolder) holder;
        TopicModel topic=topics.get(position);
        topicViewHolder.name.setText(topic.getName());
        // A negative id selects case -1; otherwise position % 9 yields 0 to 8, and 8 falls to
        // default. For example, position 10 gives 1 (light red) and position 17 gives 8 (dark
        // blue). The colour follows the row position, not the topic, so reordering the list
        // recolours rows.
        switch (topic.getId()<0?-1: position % 9){
            case -1: topicViewHolder.icon.setImageResource(R.drawable.ic_baseline_refresh_36);break;
            case 0: topicViewHolder.icon.setImageResource(R.drawable.circle_light_green); break;
            case 1:topicViewHolder.icon.setImageResource(R.drawable.circle_light_red);break;
            case 2:topicViewHolder.icon.setImageResource(R.drawable.circle_light_black);break;
            case 3:topicViewHolder.icon.setImageResource(R.drawable.circlei_orange);break;
            case 4:topicViewHolder.icon.setImageResource(R.drawable.blue_circle);break;
            case 5:topicViewHolder.icon.setImageResource(R.drawable.green_circle1);break;
            case 6:topicViewHolder.icon.setImageResource(R.drawable.audio_category_bg4_circle);break;
            case 7:topicViewHolder.icon.setImageResource(R.drawable.audio_category_bg1_circle);break;
            default:topicViewHolder.icon.setImageResource(R.drawable.circle_dark_blue);break;
        }
        // Binding the topic object itself means the click acts on the topic shown, even after the
        // list is later replaced.
        topicViewHolder.itemView.setOnClickListener(new TopicClickListener(this,topic));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_item,parent,false);
        return new TopicViewHolder(view);
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.icon);
            name=itemView.findViewById(R.id.nameTV);
        }
    }
}
