package obdavo.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The install= id of the home page is the same on each launch and is the INSTALLATION file's. */
public class InstallationIdTest extends Host {

    @Test
    public void idStaysTheSameAcrossLaunches() throws Exception {
        // The id is cached in a static field; clearing it makes the next start read the file as a
        // new process would.
        Field cached = InstallationId.class.getDeclaredField("installationId");
        cached.setAccessible(true);
        String[] ids = new String[2];
        for (int launch = 0; launch < 2; launch++) {
            cached.set(null, null); // a new process
            ids[launch] = Uri.parse(shadowOf(web(start())).getLastLoadedUrl()).getQueryParameter("install");
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "INSTALLATION");
        // The file holds exactly the id, with nothing after it.
        assertEquals(new String(Files.readAllBytes(file.toPath())), ids[0]);
        assertEquals(ids[0], ids[1]);
    }
}
