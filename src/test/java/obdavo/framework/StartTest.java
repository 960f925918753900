/*
 * Builds MainActivity through Robolectric's full setup without the Host helpers, first with a
 * network and then with none, and checks what the WebView was asked to load and which dialogs
 * appear.
 */
package obdavo.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app in its host, Robolectric, as Android would: the home page loads with its parameters. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homePageLoadsWithItsParameters() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(Resources.IdRes.fbwebView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // Prints the loaded url to the test output for reading when an assert fails.
        System.out.println("Loaded: " + url);

        assertTrue(url, url.startsWith("http://localhost/framework/"));
        // Each parameter is checked only as a substring; install= must match the id InstallationId
        // gives for this activity.
        for (String parameter : new String[] {"lang=", "v=1", "sdk=", "framework=1", "otube=1",
                "wifi=", "package=obdavo.framework", "install=" + InstallationId.getInstallationId(activity)}) {
            assertTrue(parameter, url.contains(parameter));
        }
        assertNotNull(shadowOf(webView).getJavascriptInterface("Android"));
    }

    @Test
    public void withoutNetworkAMessageShowsAndNothingLoads() {
        // A null active network makes the app see no connection at start.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(Resources.StringRes.internetConnection), shadowOf(dialog).getMessage());
        WebView webView = activity.findViewById(Resources.IdRes.fbwebView);
        // Neither a url nor data reaches the WebView while offline.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(webView).getLastLoadData());

        // A back key with no history and then onBackPressed go on to the exit ad, a new dialog
        // after the network message; assertNotSame proves that a dialog other than that message is
        // showing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame("back goes on to the exit ad", dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
