/*
 * Each test builds on a started activity: the sound test serves a file from a local HTTP server
 * and polls for the player, the WebView tests inspect what Robolectric recorded as loaded, and the
 * log test reads the entries kept under one tag.
 */
package obdavo.framework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.util.Log;
import android.webkit.WebView;

import com.revmob.c.g;
import com.revmob.c.i;
import com.revmob.c.j;
import com.revmob.c.k;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The RevMob helpers shipped in the app: sound player i, ad WebView j, its client k, log g. */
public class RevMobTest extends Host {

    /**
     * A field initializer, so JUnit's new instance per test gives each test its own activity.
     */
    private final MainActivity activity = start();

    @Test
    public void soundIsDownloadedAndPlayed() throws Exception {
        byte[] sound = {1, 2, 3, 4};
        HttpServer server = StoreImageTest.serve("/beep.mp3", sound);
        // Gives every source a 1000 ms duration so the shadow player accepts it and can reach
        // STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        new i().a(activity, "http://localhost:" + server.getAddress().getPort() + "/beep.mp3");
        // The download runs off the main thread, so the loop waits up to ten seconds, idling the
        // main looper on each 20 ms pass so the finished download can create the player.
        for (long end = System.currentTimeMillis() + 10_000; players.isEmpty()
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
        }
        server.stop(0);
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertArrayEquals(sound, Files.readAllBytes(new File(activity.getFilesDir(), "beep.mp3").toPath()));
    }

    @Test
    public void adViewLoadsInlineHtmlEscapedElseItsUrl() {
        j html = new j(activity, "http://ad/", "<p>50% #1 'a'</p>", null);
        // The characters %, # and ' become %25, %23 and %27 in the loaded data, and no url is
        // loaded.
        assertEquals("<p>50%25 %231 %27a%27</p>", shadowOf(html).getLastLoadData().data);
        assertNull(shadowOf(html).getLastLoadedUrl());

        j page = new j(activity, "http://ad/", "", null);
        assertEquals("http://ad/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void adClientPassesClicksAndPageEndsOnAndErrorsToTheAdListener() {
        List<String> seen = new ArrayList<>();
        // Returning the result of add, which is true, makes shouldOverrideUrlLoading report the
        // click as handled.
        k client = new k(activity.revmobListener, new k.a() {
            public boolean a(WebView view, String url) { return seen.add("click " + url); }
            public void b(WebView view, String url) { seen.add("end " + url); }
        });
        WebView view = new WebView(activity);
        assertTrue(client.shouldOverrideUrlLoading(view, "http://ad/go"));
        client.onPageFinished(view, "http://ad/");
        assertEquals(List.of("click http://ad/go", "end http://ad/"), seen);

        // With an exit ad pending, a load error clears the flag and shows the exit question in its
        // place.
        activity.exitAdPending = true;
        client.onReceivedError(view, -2, "offline", "http://ad/");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(Resources.StringRes.areYouSure), shadowOf(dialog).getMessage());
        assertFalse(activity.exitAdPending);
    }

    @Test
    public void logWritesAtItsLevels() {
        g.a("debug");
        g.b("info");
        g.c("warn");
        g.d("error");
        List<Integer> types = new ArrayList<>();
        ShadowLog.getLogsForTag("[RevMob]").forEach(item -> types.add(item.type));
        assertEquals(List.of(Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR), types);
    }
}
