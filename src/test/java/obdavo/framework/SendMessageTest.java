/*
 * Feeds addresses to the bridge's sendMessage and reads each result through Host.effect, then
 * checks that the rate prompt's positive button picks the store app when one is installed and the
 * store web page otherwise.
 */
package obdavo.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The page's sendMessage opens what the address names; addAlarm opens the alarm clock. */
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
        // Registers the desk clock's AlarmClock activity, whose class name is the expected effect.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.android.deskclock", "com.android.deskclock.AlarmClock"));
        assertEquals("com.android.deskclock.AlarmClock", effect(a, () -> bridge.addAlarm("7:00")));
    }

    @Test
    public void rateOpensTheStoreAppElseTheStorePageButNotBoth() {
        MainActivity a = start();
        MainActivity.JsBridge bridge = bridge(a);
        // Round one runs without the store app and expects the https page; the package is
        // installed at the end of the round, so round two expects the market link.
        for (String store : new String[] {PLAY, "market://details?id=obdavo.framework"}) {
            effect(a, () -> bridge.sendMessage("rate"));
            AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(VIEW + store, effect(a, rating.getButton(AlertDialog.BUTTON_POSITIVE)::performClick));
            // No second intent is left, so only one of the two targets is opened.
            assertNull(shadowOf(a).getNextStartedActivity());

            PackageInfo storeApp = new PackageInfo();
            storeApp.packageName = "com.android.vending";
            storeApp.applicationInfo = new ApplicationInfo();
            storeApp.applicationInfo.packageName = storeApp.packageName;
            storeApp.applicationInfo.nonLocalizedLabel = "Play Store";
            shadowOf(a.getPackageManager()).installPackage(storeApp);
        }
    }
}
