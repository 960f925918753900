package obdavo.framework;

import android.app.AlertDialog;
import android.content.Context;

public class MessageHelper {

	/**
	 * Shows an alert with the title and message, and a button that closes it.
	 */
	public static void show(Context context, String title, String message) {
		// The OK button has no listener; pressing it only dismisses the dialog.
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
