/*
 * Feeds links to the WebViewClient and checks where each goes, using Host.effect to read a new
 * WebView url or a started view intent.
 */
package obdavo.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebViewClient;

import org.junit.Test;

/** Links to the app's own host (or a subdomain) stay in the WebView, others open outside. */
public class LinksTest extends Host {

    @Test
    public void ownHostStaysInsideOthersOpenOutside() {
        MainActivity a = start();
        WebViewClient client = shadowOf(web(a)).getWebViewClient();
        // m.localhost counts as the own host while notlocalhost does not, so the match needs a dot
        // before localhost, not just a matching ending.
        String[][] rows = { // link, effect
            {"http://localhost/framework/news.html", "http://localhost/framework/news.html"},
            {"https://m.localhost/page", "https://m.localhost/page"},
            {"https://example.com/page", VIEW + "https://example.com/page"},
            {"http://notlocalhost/page", VIEW + "http://notlocalhost/page"},
        };
        for (String[] row : rows) {
            assertEquals(row[1], effect(a, () -> assertTrue(client.shouldOverrideUrlLoading(web(a), row[0]))));
        }
    }
}
