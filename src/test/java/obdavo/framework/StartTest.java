package obdavo.framework;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in its host, Robolectric, as Android would: the home page loads with its parameters. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homePageLoadsWithItsParameters() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(Resources.IdRes.fbwebView);
        String url = shadowOf(webView).getLastLoadedUrl();
        System.out.println("Loaded: " + url);

        assertTrue(url, url.startsWith("http://localhost/framework/"));
        for (String parameter : new String[] {"lang=", "v=1", "sdk=", "framework=1", "otube=1",
                "wifi=", "package=obdavo.framework", "install=" + InstallationId.getInstallationId(activity)}) {
            assertTrue(parameter, url.contains(parameter));
        }
        assertNotNull(shadowOf(webView).getJavascriptInterface("Android"));
    }
}
