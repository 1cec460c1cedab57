/*
 * Routes a tap on an audio/video category row to the next screen. Ids 1 and 3 open Subjects, ids 2
 * and 4 open VideoClass, and any other id does nothing. Each intent carries a type code and the
 * screen's isAudio flag. For ids 1 and 3 the type code also depends on that flag.
 */
package app.home.list2;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Subjects.Subjects;
import com.alsavia.myinstitutor.Home.VideoClass.VideoClass;
import com.alsavia.myinstitutor.Home.Videos.AudioVideoCategory;
import com.alsavia.myinstitutor.Model.AudioVideoCategModel;

public class CategoryItemClickListener implements View.OnClickListener {
    public final AudioVideoCategoryAdapter adapter;
    public final AudioVideoCategModel category;

    public CategoryItemClickListener(AudioVideoCategoryAdapter adapter, AudioVideoCategModel category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // The category id alone chooses the destination and type, so ids in the model list must
        // match these cases.
        int id = category.getId();
        // the click handler is the AudioVideoCategory screen
        AudioVideoCategory activity = (AudioVideoCategory) adapter.clickHandler;
        // Example: id 1 sends type 15 from the audio screen and 19 from the video screen; id 3
        // sends 16 or 20 in the same way.
        switch (id) {
            case 1: {
                Intent intent = new Intent(activity, Subjects.class);
                intent.putExtra("type", activity.isAudio ? 15 : 19);
                intent.putExtra("is_audio", activity.isAudio);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                // VideoClass gets the fixed type 13 whatever isAudio is, though is_audio is still
                // passed along.
                Intent intent = new Intent(activity, VideoClass.class);
                intent.putExtra("type", 13);
                intent.putExtra("is_audio", activity.isAudio);
                activity.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(activity, Subjects.class);
                intent.putExtra("type", activity.isAudio ? 16 : 20);
                intent.putExtra("is_audio", activity.isAudio);
                activity.startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(activity, VideoClass.class);
                // Like id 2, this type stays the same for audio and video.
                intent.putExtra("type", 44);
                intent.putExtra("is_audio", activity.isAudio);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
