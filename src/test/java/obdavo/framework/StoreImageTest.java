/*
 * Runs a real HTTP server on the loopback, calls the bridge's storeImage for a served PNG and for
 * a missing path, and checks the saved file and the toasts; serve is shared with RevMobTest.
 */
package obdavo.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;

import obdavo.framework.Resources.StringRes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The bridge's storeImage saves a served image into the download folder, with toasts. */
public class StoreImageTest extends Host {

    /** Serves the bytes at the path on the loopback; any other path answers 404. */
    static HttpServer serve(String path, byte[] body) throws IOException {
        // Port 0 lets the system pick a free port, read back through getAddress; the context at /
        // takes every path.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", http -> {
            boolean found = http.getRequestURI().getPath().equals(path);
            // A length of -1 sends the 404 with no body.
            http.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) http.getResponseBody().write(body);
            http.close();
        });
        server.start();
        return server;
    }

    @Test
    public void imageIsSavedWithToastsAndAMissingOneFails() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a real 2x2 PNG so the served bytes form a valid image.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer server = serve("/pic.png", png.toByteArray());
        String base = "http://localhost:" + server.getAddress().getPort();
        MainActivity activity = start();
        MainActivity.JsBridge bridge = bridge(activity);
        bridge.storeImage(base + "/pic.png");
        // The file list is read right after storeImage returns, with no idle or wait, and must
        // hold one non-empty file.
        File[] saved = new File(Environment.getExternalStorageDirectory(),
                activity.getString(StringRes.imageDownloadFolder)).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // showedToast finds the downloading toast among earlier ones, while the latest toast is
        // the success one.
        assertTrue(ShadowToast.showedToast(activity.getString(StringRes.toastMessageDownloading)));
        assertEquals(activity.getString(StringRes.toastMessageDownloadSuccess), ShadowToast.getTextOfLatestToast());

        bridge.storeImage(base + "/missing.png");
        assertEquals(activity.getString(StringRes.toastMessageDownloadFailed), ShadowToast.getTextOfLatestToast());
        server.stop(0);
    }
}
