/*
 * Clicks each button of a freshly started app and compares what Host.effect reports against the
 * expected effects, one per click, so Menu's two entries check that repeated clicks alternate
 * between showing and hiding the menu.
 */
package obdavo.framework;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;

import org.junit.Test;

/** Each button of the main layout, clicked on a freshly started app, does its job. */
public class ButtonsTest extends Host {

    @Test
    public void eachButtonDoesItsJob() {
        // Sharing needs an app that takes text/plain, so one is installed before the first start.
        addShareApp();
        String home = "http://localhost/framework/";
        String[][] rows = { // button text, effect of each click
            {"Menu", "javascript:(showMenu())", "javascript:(hideMenu())"},
            {"Rate", "Do you like the app? Please rate it."},
            {"Exit", "finish"},
            {"Share", "Share by: Framework - Get the app: " + PLAY},
            {"Home", home + "index.html"},
            {"Send video", VIEW + home + "send.html?from=app&lang=en"},
            {"Recommend", "Choose an e-mail client: Get the app: " + PLAY + " to []"},
            {"Report error", "Send e-mail: Please describe the error: to [support@example.com]"},
            {"Restart", "finish obdavo.framework.MainActivity"},
            {"Print", home + "printer.html"},
            {"Options", home + "options.html"},
        };
        for (String[] row : rows) {
            // A new activity for each row keeps finishing, dialogs and loaded pages from one
            // button out of the next.
            MainActivity a = start();
            ArrayList<View> found = new ArrayList<>();
            a.getWindow().getDecorView().findViewsWithText(found, row[0], View.FIND_VIEWS_WITH_TEXT);
            for (int click = 1; click < row.length; click++) {
                assertEquals(row[0], row[click], effect(a, found.get(0)::performClick));
            }
        }
    }
}
