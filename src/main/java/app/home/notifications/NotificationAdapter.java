/*
 * Shows NotificationModel items as notifications_item rows with two text lines and an optional
 * picture. The first line is bold when the status is 0. onBindViewHolder picks an upload folder
 * from the notification type, appends the image name and loads the result with Picasso. The same
 * folder string goes to a NotificationClickListener, so the details screen can build image paths
 * the same way. NotificationsResponseCallback replaces the notifications list and calls
 * notifyDataSetChanged.
 */
package app.home.notifications;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.NotificationModel;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<NotificationModel> notifications;

    public NotificationAdapter(Context context, List<NotificationModel> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    NotificationViewHolder vh=(NotificationViewHolder)holder;
    NotificationModel notification=notifications.get(position);
    vh.text1.setText(notification.getText1());
    vh.text2.setText(notification.getText2());
    // Status 0 gives bold and any other value normal; it is set on every bind because a recycled
    // row keeps its previous typeface.
    vh.text1.setTypeface(null, (notification.getStatus()==0)? Typeface.BOLD:Typeface.NORMAL );
    String url="";
    // Type 2 maps to the news folder, 8 to the videos folder, and 1, 4, 5, 6 and 7 share the
    // institute crop folder. For example, type 5 with image "a.jpg" loads the crop folder path
    // ending in "a.jpg". Unlisted types such as 3 or 9 keep url empty, so the path is the bare
    // image name.
    switch (notification.getType()) {
        case 2 : url="https://uploads.example/my/uploads/news/";break;
        case 8 : url="https://uploads.example/my/uploads/videos/";break;
        case 1:
        case 4:
        case 5:
        case 6:
        case 7:url="https://uploads.example/my/uploads/institute/crop/";break;
    }
    // Visibility is set in both branches because a recycled row may arrive in the opposite state.
    if (notification.getImage() != null) {
        vh.proImage.setVisibility(View.VISIBLE);
        String currentUrl= url + notification.getImage();
        Picasso.get()
                .load(currentUrl)
                .into(vh.proImage, null);
    } else {
        vh.proImage.setVisibility(View.GONE);
    }
    // A new listener is attached on each bind, replacing the one left by the row's previous item.
    vh.itemView.setOnClickListener(new NotificationClickListener(this,notification,url));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.notifications_item,parent,false);
        return new NotificationViewHolder(view);
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public ImageView proImage;
        public TextView text1,text2;
        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            proImage=itemView.findViewById(R.id.notif_proimg);
            text1=itemView.findViewById(R.id.notif_text1);
            text2=itemView.findViewById(R.id.notif_text2);
        }
    }
}
