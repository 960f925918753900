/*
 * Starts the app three times in one test so the launch count grows, checks that no alert appears
 * on the first two, then reads the third launch's prompt and clicks its positive button.
 */
package obdavo.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The custom rate prompt comes on launch launchesToFirstAppRate (3), not before. */
public class RatePromptTest extends Host {

    @Test
    public void promptOnThirdLaunchOpensTheStore() {
        for (int launch = 1; launch < 3; launch++) {
            start();
            assertNull("launch " + launch, ShadowAlertDialog.getLatestAlertDialog());
        }
        MainActivity a = start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(Resources.StringRes.myCustomMessage), shadowOf(prompt).getMessage().toString());
        // The positive button opens the store app's market link for the package.
        assertEquals(VIEW + "market://details?id=obdavo.framework",
                effect(a, prompt.getButton(AlertDialog.BUTTON_POSITIVE)::performClick));
    }
}
