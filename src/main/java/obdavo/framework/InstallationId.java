/*
 * Gives each app installation one stable random id: the first call writes a UUID to a file named
 * INSTALLATION in the app's files directory, then reads it back, and the value is cached in a
 * static field for later calls. The method is synchronized so concurrent first calls cannot both
 * create the file.
 */
package obdavo.framework;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {

	private static String installationId = null;
	
	public synchronized static String getInstallationId(Context c) {
	    if (installationId != null) {
	      return installationId;
	    }
	    File installation = new File(c.getFilesDir(), "INSTALLATION");
	    try {
	      if (!installation.exists())
	        writeNewId(installation);
	      installationId = readFile(installation);
	    } catch (Exception e) {
	      throw new RuntimeException(e);
	    }
	    return installationId;
	}
	  
	private static String readFile(File installation) throws IOException {
		RandomAccessFile f = new RandomAccessFile(installation, "r");
		// Reads the whole file at once; the bytes are decoded with the platform default charset,
		// the same one writeNewId encoded them with.
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		return new String(bytes);
	}
	
	private static void writeNewId(File installation) throws IOException {
		FileOutputStream out = new FileOutputStream(installation);
		String id = UUID.randomUUID().toString();
		out.write(id.getBytes());
		out.close();
	}
}
