package obdavo.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import org.junit.Test;

/** Job 6: the page's sendMessage opens what the address names; addAlarm opens the alarm clock. */
public class SendMessageTest extends Host {

    @Test
    public void sendMessageAndAddAlarm() {
        MainActivity a = start();
        MainActivity.JsBridge bridge = bridge(a);
        addShareApp();
        String[][] rows = { // address, effect (youtube:// is in YouTubeTest)
            {"https://example.com/news", VIEW + "https://example.com/news"},
            {"email", "Send e-mail: Please describe the error: to [support@example.com]"},
            {"rate", "Do you like the app? Please rate it."},
            {"rate://Enjoying it?", "Enjoying it?"},
            {"share", "Share by: Framework - Get the app: " + PLAY},
            {"share://Great app", "Share by: Framework - Great app"},
        };
        for (String[] row : rows) {
            assertEquals(row[0], row[1], effect(a, () -> bridge.sendMessage(row[0])));
        }
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.android.deskclock", "com.android.deskclock.AlarmClock"));
        assertEquals("com.android.deskclock.AlarmClock", effect(a, () -> bridge.addAlarm("7:00")));
    }
}
