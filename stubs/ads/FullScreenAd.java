// Shared by the ad SDK stand-ins in stubs/: the plain full-screen dialog that a shown ad opens.
package ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public final class FullScreenAd {

    private FullScreenAd() {
    }

    // Shows the ad; closing it (a tap or the back key) runs onClose.
    public static void show(Context context, Runnable onClose) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}
