/*
 * Drives the app's ads through Robolectric: it starts the activity, calls the page bridge or sends
 * back and video events, runs the main looper, then counts and dismisses the full-screen ad
 * dialogs that appeared. The exit confirmation is an AlertDialog, so closeAds leaves it alone and
 * exitQuestion reads it, which lets each test tell ads apart from the question. Several tests pin
 * down counters, such as ads after back and after content, by recording one digit per step.
 */
package obdavo.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubView;
import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/** The app's ads: at start, from the bridge, after back, after content and at exit. */
public class AdsTest extends Host {

    private MainActivity activity;
    private MainActivity.JsBridge bridge;
    private WebView webView;

    /**
     * Starts a fresh activity, keeps its WebView and bridge, and closes the entry ad so each test
     * begins with no ad showing.
     */
    private void startApp() {
        activity = start();
        webView = web(activity);
        bridge = bridge(activity);
        closeAds();
    }

    /** Closes each full-screen ad that is showing and returns how many there were. */
    private static int closeAds() {
        // Runs queued main-looper tasks first so an ad requested by the step is shown before
        // counting.
        idle();
        int ads = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // AlertDialogs are the app's questions, not ads, so only other showing dialogs count.
            if (dialog.isShowing() && !(dialog instanceof AlertDialog)) {
                dialog.dismiss();
                ads++;
            }
        }
        idle();
        return ads;
    }

    /**
     * Gives the message of the newest dialog only when it is a showing AlertDialog, else null, so
     * a question not yet shown or replaced by an ad reads as null.
     */
    private static String exitQuestion() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? shadowOf((AlertDialog) dialog).getMessage().toString() : null;
    }

    private <T extends View> T child(Class<T> type) {
        ViewGroup main = activity.findViewById(Resources.IdRes.mainView);
        // Walks the main view's children from last to first, so the most recently added view of
        // the type wins; null when there is none.
        for (int i = main.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(main.getChildAt(i))) return type.cast(main.getChildAt(i));
        }
        return null;
    }

    @Test
    public void entryAdAtStartThenDefaultBannerAndExitAdWhenTheTimerFires() {
        activity = start();
        assertEquals("entry ad", 1, closeAds());
        assertNull(child(AdView.class));

        // Advancing the clock five seconds fires the delayed work that adds the default banner and
        // preloads the exit ad; before it no AdView exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("admob", activity.currentBannerNetwork);
        assertEquals(View.VISIBLE, child(AdView.class).getVisibility());
        assertTrue("exit ad preloaded", activity.admobExitAd.interstitial.isLoaded());
        assertEquals(0, closeAds());
    }

    @Test
    public void bridgeDisplaysPreloadsAndSetsAds() {
        startApp();
        bridge.adsDisplay("mopub");
        assertEquals(1, closeAds());
        bridge.adsPreload();
        assertEquals(0, closeAds());
        assertTrue(activity.admobInterstitial.interstitial.isLoaded());
        bridge.adsDisplay();
        assertEquals(1, closeAds());
        bridge.adsPreload("startapp");
        idle();
        assertEquals("startapp", activity.normalNetwork);

        bridge.adsSetExit("mopub", true);
        idle();
        assertEquals("mopub", activity.config.exitNetwork);
        assertTrue(activity.mopubExitAd.g());
        bridge.adsSetCloseContent("revmob");
        assertEquals("revmob", activity.closeContent);
        bridge.adsSetCloseContent();
        assertEquals("admob", activity.closeContent);
        bridge.adsSetKeywords(",age:30");
        assertTrue(activity.targetingParams, activity.targetingParams.endsWith("package:obdavo.framework,age:30"));
    }

    @Test
    public void exitAdSetFromTheBridgeThreadLoadsOnTheMainThread() throws InterruptedException {
        startApp();
        // Calls the bridge from another thread, as WebView does for JavaScript interface methods;
        // the exit ad stays null until the main looper runs, so the load is posted to the main
        // thread.
        Thread javaBridge = new Thread(() -> bridge.adsSetExit("admob", true));
        javaBridge.start();
        javaBridge.join();
        assertNull(activity.admobExitAd);
        idle();
        assertTrue(activity.admobExitAd.interstitial.isLoaded());
    }

    @Test
    public void bridgeSwitchesTheBannerNetwork() {
        startApp();
        // Each switch hides the previous network's banner with GONE and shows the new one; none
        // hides the last without showing another, and revmob puts exactly one child into its
        // container.
        bridge.adsSetBannerNetwork("admob");
        idle();
        AdView admob = child(AdView.class);
        assertEquals(View.VISIBLE, admob.getVisibility());

        bridge.adsSetBannerNetwork("mopub");
        idle();
        assertEquals(View.GONE, admob.getVisibility());
        MoPubView mopub = activity.findViewById(Resources.IdRes.adview);
        assertEquals(View.VISIBLE, mopub.getVisibility());

        bridge.adsSetBannerNetwork("startapp");
        idle();
        assertEquals(View.GONE, mopub.getVisibility());
        assertEquals(View.VISIBLE, child(Banner.class).getVisibility());

        bridge.adsSetBannerNetwork("revmob");
        idle();
        assertEquals(View.GONE, child(Banner.class).getVisibility());
        ViewGroup revmob = activity.findViewById(Resources.IdRes.revMobBanner);
        assertEquals(View.VISIBLE, revmob.getVisibility());
        assertEquals(1, revmob.getChildCount());

        bridge.adsSetBannerNetwork("none");
        idle();
        assertEquals(View.GONE, revmob.getVisibility());
    }

    @Test
    public void backGoesBackInHistoryThenShowsTheExitAdThenTheConfirmation() {
        startApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Two history entries let the first back key go back once, after which canGoBack is false.
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory("http://localhost/framework/page.html");

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(webView.canGoBack());
        assertEquals(0, closeAds());

        // With no history left, the first back shows the exit ad and holds the question until that
        // ad closes.
        activity.onBackPressed();
        assertNull(exitQuestion());
        assertEquals("exit ad", 1, closeAds());
        assertEquals(activity.getString(Resources.StringRes.areYouSure), exitQuestion());
        ShadowDialog.getLatestDialog().dismiss();

        // A second back shows the question with no ad, and its positive button finishes the
        // activity.
        activity.onBackPressed();
        idle();
        assertEquals(0, closeAds());
        assertNotNull("confirmation alone", exitQuestion());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAdStillShowsAfterThePagePreloadsAnAdmobAd() {
        startApp();
        // Preloading an admob ad from the page must not replace the exit ad, which still appears
        // on back.
        bridge.adsPreload("admob");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, closeAds());

        activity.onBackPressed();
        assertEquals("exit ad", 1, closeAds());
        assertEquals(activity.getString(Resources.StringRes.areYouSure), exitQuestion());
    }

    @Test
    public void mopubPreloadAfterADisplayOnlyLoads() {
        startApp();
        bridge.adsDisplay("mopub");
        assertEquals(1, closeAds());
        // After a display, preloading the same network only loads; the next display then shows it.
        bridge.adsPreload("mopub");
        assertEquals("preload only loads", 0, closeAds());
        bridge.adsDisplay("mopub");
        assertEquals(1, closeAds());
    }

    @Test
    public void adsAfterBackComeFirstAtTheSecondBackThenEveryFourth() {
        startApp();
        // Nine entries give eight backs that each go back in history; the recorded ads 01000100
        // fall on backs 2 and 6, so first at the second back and then every fourth.
        for (int page = 0; page <= 8; page++) shadowOf(webView).pushEntryToHistory("http://localhost/framework/" + page);
        StringBuilder ads = new StringBuilder();
        for (int back = 1; back <= 8; back++) {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            ads.append(closeAds());
        }
        assertEquals("01000100", ads.toString());
    }

    @Test
    public void exitFlowForEachKindOfExitNetwork() {
        String question = "Are you sure you want to exit?";
        // mopub and revmob show an ad then the question; startapp and none ask at once with no ad;
        // leadbolt neither asks nor shows an ad and finishes the activity.
        for (String network : new String[] {"mopub", "revmob", "startapp", "none", "leadbolt"}) {
            startApp();
            bridge.adsSetExit(network, network.equals("mopub"));
            idle();
            activity.onBackPressed();
            boolean adNetwork = network.equals("mopub") || network.equals("revmob");
            assertEquals(network, adNetwork || network.equals("leadbolt") ? null : question, exitQuestion());
            assertEquals(network, adNetwork ? 1 : 0, closeAds());
            assertEquals(network, network.equals("leadbolt") ? null : question, exitQuestion());
            assertEquals(network, network.equals("leadbolt"), activity.isFinishing());
        }
    }

    /** The page plays a video full screen; returns whether the page was told that it closed. */
    private boolean[] playVideo() {
        // A FrameLayout holding a VideoView is handed to onShowCustomView as the full-screen view;
        // the array's single flag is set by the hide callback that the lambda supplies.
        FrameLayout fullscreen = new FrameLayout(activity);
        VideoView video = new VideoView(activity);
        fullscreen.addView(video);
        video.requestFocus();
        boolean[] hidden = new boolean[1];
        shadowOf(webView).getWebChromeClient().onShowCustomView(fullscreen, () -> hidden[0] = true);
        assertNull(activity.findViewById(Resources.IdRes.mainView));
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        return hidden;
    }

    @Test
    public void fullScreenVideoThenTheAdAfterContent() {
        startApp();
        boolean[] hidden = playVideo();
        // Back leaves full screen: the hide callback runs and the main view is visible again.
        activity.onBackPressed();
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, activity.findViewById(Resources.IdRes.mainView).getVisibility());
        assertEquals("ad after the first content", 1, closeAds());
    }

    @Test
    public void adsAfterContentComeFirstAfterTheFirstThenEveryThird() {
        startApp();
        StringBuilder ads = new StringBuilder();
        for (int content = 1; content <= 5; content++) {
            playVideo();
            activity.onBackPressed();
            ads.append(closeAds());
        }
        // Ads after content 1 and 4 give 10010: first after the first content, then every third.
        assertEquals("10010", ads.toString());
    }
}
