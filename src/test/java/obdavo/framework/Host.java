package obdavo.framework;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;

import java.util.Arrays;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Base of the tests: starts the app as Robolectric does and tells what a step did. */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

    /**
     * Prefix of a described view intent: the action, then a space.
     */
    static final String VIEW = Intent.ACTION_VIEW + " ";
    static final String PLAY = "https://play.google.com/store/apps/details?id=obdavo.framework";

    static MainActivity start() {
        // setup runs the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static WebView web(MainActivity a) {
        return a.findViewById(Resources.IdRes.fbwebView);
    }

    static MainActivity.JsBridge bridge(MainActivity a) {
        // The page's bridge is registered under the name "Android".
        return (MainActivity.JsBridge) shadowOf(web(a)).getJavascriptInterface("Android");
    }

    static void idle() {
        // Runs only tasks due now; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs an app that takes shared text/plain, as sharing needs one. */
    static void addShareApp() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.chat";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
    }

    /** Runs the step; returns "finish" if finishing, then the started intent, a new dialog's message, a new url. */
    static String effect(MainActivity a, Runnable step) {
        // Snapshot before the step, so only what the step changed is reported.
        String url = shadowOf(web(a)).getLastLoadedUrl();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        step.run();
        idle();
        // Parts in order: finish, started intent, new alert message, new url; empty if nothing
        // happened.
        String e = a.isFinishing() ? "finish " : "";
        // Taking the intent removes it, so a later call does not report it again.
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i != null) {
            e += describe(i);
        }
        // Identity comparison: only a newly created alert counts.
        if (ShadowAlertDialog.getLatestAlertDialog() != dialog) {
            e += shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
        }
        if (!shadowOf(web(a)).getLastLoadedUrl().equals(url)) {
            e += shadowOf(web(a)).getLastLoadedUrl();
        }
        // trim drops the trailing space of "finish " when nothing follows it.
        return e.trim();
    }

    /** A chooser as "title: text to [addresses]", else action and data, else the component's class. */
    private static String describe(Intent i) {
        // A chooser carries the intent it offers as EXTRA_INTENT.
        Intent sent = i.getParcelableExtra(Intent.EXTRA_INTENT);
        if (sent != null) {
            String[] to = sent.getStringArrayExtra(Intent.EXTRA_EMAIL);
            return i.getCharSequenceExtra(Intent.EXTRA_TITLE) + ": " + sent.getStringExtra(Intent.EXTRA_TEXT).trim()
                    + (to == null ? "" : " to " + Arrays.toString(to));
        }
        return i.getData() != null ? i.getAction() + " " + i.getData() : i.getComponent().getClassName();
    }
}
