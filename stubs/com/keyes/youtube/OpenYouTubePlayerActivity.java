// Stand-in for the OpenYouTubePlayer library's player activity: YouTube can't be reached here,
// so it only shows the id of the video it was asked to play ("ytv://<video id>").
package com.keyes.youtube;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class OpenYouTubePlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String videoId = "";
        if (data != null) {
            videoId = data.toString();
            if (videoId.startsWith("ytv://")) {
                videoId = videoId.substring("ytv://".length());
            }
        }
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("YouTube video: " + videoId);
        setContentView(text);
    }
}
