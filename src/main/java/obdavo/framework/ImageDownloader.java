/*
 * Downloads an image over HTTP, re-encodes it as PNG into a folder under external storage, then
 * asks the media scanner to index the new file, with toasts for start, success and failure.
 * download saves the file and calls scanFile, which stores it in pendingFile and connects; the
 * connected callback scans pendingFile and the completion callback disconnects. scanner and
 * pendingFile hold one scan at a time, so a new scanFile before the previous connection fires
 * takes its place.
 */
package obdavo.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ImageDownloader implements MediaScannerConnection.MediaScannerConnectionClient  {
	
	private Context context;
	
	private MediaScannerConnection scanner;
	
	private File pendingFile;
	
	private final String 
	downloadFailedMsg, 
	downloadingMsg, 
	downloadSuccessMsg, 
	folderName;
	
	public ImageDownloader(Context context)
	{
		this.context = context;
		downloadFailedMsg = context.getResources().getString(Resources.StringRes.toastMessageDownloadFailed);
		downloadingMsg = context.getResources().getString(Resources.StringRes.toastMessageDownloading);
		downloadSuccessMsg = context.getResources().getString(Resources.StringRes.toastMessageDownloadSuccess);
		folderName = context.getResources().getString(Resources.StringRes.imageDownloadFolder);
	}
	
	public void download(String uri, String destFileName) {
		try {
			showToast(downloadingMsg);
			URL url = new URL(uri);
			// The name is the 32-character hex MD5 of the URL plus ".png", so the same URL always
			// maps to the same file and overwrites it; only getName() of this File is used.
			File file = new File(md5(url.toString()) + ".png");
			FileOutputStream fos;
			// destFileName is a folder path relative to the external storage root, not a file
			// name; "Pictures" becomes a Pictures folder directly under that root.
			destFileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + destFileName;
			File folder = new File(destFileName);
			if (!folder.exists())
				folder.mkdirs();
			File f = new File(folder, file.getName());
			fos = new FileOutputStream(f);
			try {
				// fetchBitmap returns null on failure, so compress then throws
				// NullPointerException, handled below as a failed download after an empty file was
				// already created; PNG is lossless, so the quality 85 is ignored.
				fetchBitmap(url.toString()).compress(
						Bitmap.CompressFormat.PNG, 85, fos);
				fos.flush();
			} finally {
				fos.close();
			}
			scanFile(f);
			showToast(downloadSuccessMsg);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			showToast(downloadFailedMsg);
		} catch (IOException e) {
			e.printStackTrace();
			showToast(downloadFailedMsg);
		}  catch (Exception e) {
			showToast(downloadFailedMsg);
		}
	}
	
	public void download(String uri) {
		String folderName = this.folderName;
		// A blank resource folder name falls back to the package name, so images go into a folder
		// named after the app's package.
		if(folderName.trim().length() == 0)
			folderName = context.getPackageName();
		
    	download(uri, folderName);
    }
	
	private void scanFile(File file) {
		pendingFile = file;
		scanner = new MediaScannerConnection(context, this);
		scanner.connect();
	}
	
    @Override
    public void onMediaScannerConnected() {
    	scanner.scanFile(pendingFile.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    	scanner.disconnect();
    }
	
	/**
	 * Returns null when connecting or reading fails, after its own toast, or when BitmapFactory
	 * cannot decode the stream; the stream and connection are closed only on success.
	 */
	private Bitmap fetchBitmap(String urlStr) {
		Bitmap bitmap = null;
		try {
			URL url = new URL(urlStr);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(input);
			input.close();
			connection.disconnect();
		} catch (IOException e) {
			showToast("Something failed. Image not found.");
			e.printStackTrace();
		}
		return bitmap;
	}
	
	private void showToast(String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Each digest byte is masked to 0..255 and padded to two hex digits, so byte 0x0A gives "0a"
	 * rather than "a" and 16 bytes give 32 characters; if MD5 is unavailable the result is
	 * returned empty.
	 */
	private static final String md5(final String s) {
	    final String MD5 = "MD5";
	    try {
	        MessageDigest digest = MessageDigest.getInstance(MD5);
	        digest.update(s.getBytes());
	        byte messageDigest[] = digest.digest();
	        
	        StringBuffer hexString = new StringBuffer();
	        for (int i = 0; i < messageDigest.length; i++) {
	            String h = Integer.toHexString(0xFF & messageDigest[i]);
	            while (h.length() < 2)
	                h = "0" + h;
	            hexString.append(h);
	        }
	        return hexString.toString();

	    } catch (NoSuchAlgorithmException e) {
	        
	    }
	    return "";
	}
}
