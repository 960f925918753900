/*
 * Loads one AdMob interstitial per load call and reacts to its events according to the flags
 * given. The context must be a MainActivity, as it is cast both for the ad and for the exit
 * dialog. loaded turns true once loading ends, whether it succeeded or not, and with
 * notifyActivity set a failed load or a closed ad opens the activity's exit dialog.
 */
package obdavo.framework;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialHelper {

	public InterstitialAd interstitial;
	boolean pendingShow = false;
	
	private Context context;
	
	public boolean loaded, autoShow, notifyActivity;
	
	void release() {
		interstitial = null;
	}

	public void load(Context context, String adId, boolean autoshow, boolean notify)
	{
        loaded = false;
		this.context = context;
		this.notifyActivity = notify;
		this.autoShow = autoshow;
		
		interstitial = new InterstitialAd((MainActivity)context);
		interstitial.setAdUnitId(adId);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The ad is shown as soon as it loads unless autoShow is on and notifyActivity is
				// off.
				if(notifyActivity || !autoShow)
				{
					interstitial.show();
				}
				loaded = true;
			}
			@Override
			public void onAdFailedToLoad(int error) {
				if(notifyActivity)
				{
					((MainActivity)InterstitialHelper.this.context).showExitDialog();
				}
				loaded = true;
			}
			@Override
			public void onAdClosed() {
				if(notifyActivity)
				{
					((MainActivity)InterstitialHelper.this.context).showExitDialog();
				}
			}
		});
	}
}
