/*
 * Lists subjects with a name and a remotely loaded icon, and hands each tap to
 * SubjectClickListener. The constructor fixes the screen's type, audio flag, QR mode and QR code,
 * which the listener forwards as extras. The listener also writes the tapped subject's id, group
 * and name back into this adapter before building its intent.
 */
package app.home.subjects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubjectsAdapter extends RecyclerView.Adapter {

    public ArrayList<SubjectsResult> subjects;
    public final Context context;
    public int type;
    public final int qrCode;
    public final boolean audio, qrMode;
    /**
     * SubjectClickListener writes these fields for the last tapped subject; they hold zero or null
     * until the first tap.
     */
    public String subjectName;
    public int subjectId;
    public int subjectGroup;

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.sub_name);
            iconView = itemView.findViewById(R.id.icon);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.inner_lay);
        }
    }

    public SubjectsAdapter(ArrayList<SubjectsResult> subjects, Context context, int type, boolean audio, boolean qrMode, int qrCode) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
        this.audio = audio;
        this.qrMode = qrMode;
        this.qrCode = qrCode;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder vh = (SubjectViewHolder) holder;
        // The listener captures the subject object rather than the position, so a tap always uses
        // the data this row was bound with.
        final SubjectsResult subject = subjects.get(position);
        vh.nameView.setText(subjects.get(position).getSub_name());
        // Picasso appends the icon file name to a fixed upload path and loads the image into the
        // icon view asynchronously, with no callback.
        Picasso.get().load("https://learning.example/my/uploads/subject/crop/" + subjects.get(position).getIcon()).into(vh.iconView, null);
        vh.itemView.setOnClickListener(new SubjectClickListener(this, subject));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item,parent,false);
        return new SubjectViewHolder(view);
    }
}
