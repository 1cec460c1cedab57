package d.g.a.e.a;

import android.app.Activity;

/**
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity (shrunk name; the API is not
 * served by any registry): the activity that hosts a YouTubePlayerView.
 */
public class b_2 extends Activity {
}
