package obdavo.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.keyes.youtube.OpenYouTubePlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A YouTube address, as a watch URL or a bare id, opens the player with that video. */
public class YouTubeTest extends Host {

    @Test
    public void youTubeAddressOpensThePlayer() {
        MainActivity a = start();
        Intent started = null;
        for (String address : new String[] {"youtube://https://www.youtube.com/watch?v=abc", "youtube://abc"}) {
            bridge(a).sendMessage(address);
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // activity that its own message started.
            started = shadowOf(a).getNextStartedActivity();
            assertEquals(OpenYouTubePlayerActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("ytv://abc", started.getDataString());
        }
        ViewGroup content = Robolectric.buildActivity(OpenYouTubePlayerActivity.class, started).setup().get()
                .findViewById(android.R.id.content);
        assertEquals("YouTube video: abc", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
