/*
 * Lists comments, each with an optional reply, in a RecyclerView. Every row shows the same profile
 * photo, institute logo, name and institute name, all given once to the constructor. Only the text
 * and the times come from each Comment. Binding loads both images with Picasso and turns the
 * comment and reply time strings into relative spans. It renders the HTML in the comment and the
 * reply, and hides the reply block when there is no reply text.
 */
package app.home.list2;

import android.os.Build;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Comment;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    public List<Comment> comments;
    /**
     * This and instituteImage are file names appended to fixed upload paths in onBindViewHolder.
     */
    public String profileImage;
    public String instituteImage;
    public String instituteName;
    public String name;

    /**
     * The name argument comes before instituteName here, although the fields are declared the
     * other way round.
     */
    public CommentListAdapter(List<Comment> comments, String profileImage, String instituteImage, String name, String instituteName) {
        this.comments = comments;
        this.profileImage = profileImage;
        this.instituteImage = instituteImage;
        this.name = name;
        this.instituteName = instituteName;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        Comment item = comments.get(position);


        // Both images are requested again on every bind; with a null callback, success and failure
        // go unreported.
        RequestCreator load = Picasso.get().load("https://learning-portal.example/my/uploads/student_reg/" + profileImage);
        load.into(viewHolder.profileImageView, null);
        RequestCreator load2 = Picasso.get().load("https://learning-portal.example/my/uploads/institute/crop/" + instituteImage);
        load2.into(viewHolder.instituteIcon, null);

        viewHolder.nameView.setText(name);
        viewHolder.instituteNameView.setText(instituteName);


        // Each date stays null unless its string is present and parses, and a null date leaves its
        // view's text as it already was.
        Date date = null, date2 = null;
        // Expects a date, a space and then 24-hour time with seconds, read in the device's default
        // locale and time zone.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // One try covers both parses, so a bad comment time also skips parsing the reply time.
        try {
            if (item.getCommentTime() != null) {
                date = simpleDateFormat2.parse(item.getCommentTime());
            }
            if (item.getReplyTime() != null) {
                date2 = simpleDateFormat2.parse(item.getReplyTime());
            }
        } catch (ParseException e) {
            // times that can't be parsed are left unset
        }
        if (date != null) {
            // A minimum resolution of 0 lets short spans show in seconds, and FORMAT_ABBREV_ALL
            // shortens the unit names.
            viewHolder.timeView.setText(DateUtils.getRelativeTimeSpanString(date.getTime(), new Date().getTime(), 0, DateUtils.FORMAT_ABBREV_ALL));
        }
        if (date2 != null) {
            viewHolder.replyTimeView.setText(DateUtils.getRelativeTimeSpanString(date2.getTime(), new Date().getTime(), 0, DateUtils.FORMAT_ABBREV_ALL));
        }

        // API 24 and later use the fromHtml overload that takes a flag; compact mode puts single
        // line breaks between block elements.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.commentView.setText(Html.fromHtml(item.getComment(), Html.FROM_HTML_MODE_COMPACT));
            // A null reply leaves the reply text as it was; the visibility line below hides the
            // block in that case.
            if (item.getReply() != null) {
                viewHolder.replyView.setText(Html.fromHtml(item.getReply(), Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            viewHolder.commentView.setText(Html.fromHtml(item.getComment()));
            if (item.getReply() != null) {
                viewHolder.replyView.setText(Html.fromHtml(item.getReply()));
            }
        }
        // The block is shown only for a non-null, non-empty reply, so an empty string also hides
        // it.
        viewHolder.replyLayout.setVisibility(item.getReply() != null && item.getReply().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView profileImageView;
        public ImageView instituteIcon;
        public TextView nameView;
        public TextView commentView;
        public TextView instituteNameView;
        public TextView replyTimeView;
        public TextView replyView;
        public TextView timeView;
        public LinearLayout replyLayout;

        /**
         * Looks up every view once per holder, so binding does no further findViewById calls.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            profileImageView = itemView.findViewById(R.id.profileImg);
            instituteIcon = itemView.findViewById(R.id.instituteIcon);
            nameView = itemView.findViewById(R.id.name);
            commentView = itemView.findViewById(R.id.comment);
            instituteNameView = itemView.findViewById(R.id.instituteName);
            replyTimeView = itemView.findViewById(R.id.replyTime);
            replyView = itemView.findViewById(R.id.reply);
            timeView = itemView.findViewById(R.id.time);
            replyLayout = itemView.findViewById(R.id.replyLyt);
        }
    }
}
