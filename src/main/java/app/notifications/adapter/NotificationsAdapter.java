/*
 * Lists notification results as rows showing a fixed drawable, the title and the message; tapping
 * any row shows a "success" toast through SuccessClickListener. The notifications field is public,
 * and NotificationsCallback replaces it with fetched results before calling notifyDataSetChanged.
 */
package app.notifications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Myinsti_Notif_Result;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class NotificationsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Myinsti_Notif_Result> notifications;

    public NotificationsAdapter(ArrayList<Myinsti_Notif_Result> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows inflate myinsti_notifications_item unattached, since RecyclerView attaches them.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_notifications_item, parent, false);
        return new Myinsti_notif_ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so replacing notifications changes the count after the next
        // notify.
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates Myinsti_notif_ViewHolder rows.
        Myinsti_notif_ViewHolder viewHolder = (Myinsti_notif_ViewHolder) holder;
        Myinsti_Notif_Result notification = notifications.get(position);

        // Every row gets the same bundled image; only the title and message come from the item.
        viewHolder.image.setImageResource(R.drawable.notif_img2);
        viewHolder.title.setText(notifications.get(position).getTitle());
        viewHolder.message.setText(notifications.get(position).getMessage());

        // SUCCESS
        holder.itemView.setOnClickListener(new SuccessClickListener(this));
    }

    /**
     * Caches the image and two text views of one row, looked up once.
     */
    public class Myinsti_notif_ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title, message;

        public Myinsti_notif_ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.notif_proimg);
            title = itemView.findViewById(R.id.notif_text1);
            message = itemView.findViewById(R.id.notif_text2);
        }
    }
}
