/*
 * Hosts a web page inside a WebView and adds interstitial, exit and banner ads from several
 * networks that are chosen at run time. onCreate reads AdConfig, builds the start URL with
 * language, version and targeting query parameters, loads it, and schedules the default banner and
 * the exit-ad preload. From then on the page drives ads, sharing, rating and navigation through
 * the JsBridge object, which is exposed to its scripts as "Android". showAd preloads an ad and
 * records its network in normalNetwork or exitNetwork. handleAdClick shows that ad, clears the
 * record and starts the adsReady cooldown. Back presses, closed videos and YouTube launches feed
 * counters that decide when handleAdClick runs, and the last back press goes through the exit-ad
 * flow before a confirm dialog finishes the activity.
 */
package obdavo.framework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.keyes.youtube.OpenYouTubePlayerActivity;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.x;
import com.mopub.mobileads.y;
import com.revmob.ads.fullscreen.a_2;
import com.revmob.b_2;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Activity that owns the WebView, every ad object and the shared ad state. It also implements y.a,
 * and showAd passes it to the y instances through a(this), so the c, a, b and d methods below are
 * its side of that interface.
 */
@SuppressLint("SetJavaScriptEnabled")
public class MainActivity extends Activity implements y.a {

    /**
     * These four are read from string resources only when adsContentSet is "1"; otherwise they
     * stay 0. Each First value is set to 0 once it has fired, and the counters are at least 1 when
     * compared, so a first-position trigger fires at most once.
     */
    private int adsAfterContentFirst; // When to display first ad after closing content
    private int adsAfterBackFirst; // When to display first ad after going back
    private int adsAfterContentCadency; // How often to display ads after closing content
	private int adsAfterBackCadency; // How often to display ads after going back

    AdConfig config;
	/**
	 * Passed as the two boolean arguments of InterstitialHelper.load. The preloads in showAd pass
	 * admobNormalFlag and admobNormalFlagAlt for both ad types, while the reloads in handleAdClick
	 * pass admobExitFlag first.
	 */
	static boolean  admobNormalFlag = true;
	static boolean  admobExitFlag = false;

	static boolean  admobExitFlagAlt = true;
	static boolean admobNormalFlagAlt = false;
	
	/**
	 * Created lazily by showAd and reused afterwards. handleAdClick dereferences them without a
	 * null check, so it first calls showAd whenever the recorded network differs from the one
	 * requested.
	 */
	public InterstitialHelper admobInterstitial;
    public InterstitialHelper admobExitAd;
    MoPubHelper mopubHelper;
    StartAppHelper startAppHelper;
    AdView adView;
    private MoPubView mopubBanner;

    /**
     * The normal instance is recreated on every normal preload, while mopubExitAd is created once
     * and reused. The callbacks compare against both fields by reference to tell which instance
     * fired.
     */
    y mopubInterstitial;
    private a_2 revmobAd;
    y mopubExitAd;

    public String currentBannerNetwork = ""; // Current loaded banner network id.
    public String normalNetwork = ""; // Network of the preloaded interstitial.
    public String exitNetwork = ""; // Network of the preloaded exit ad.
    private View bannerView;

    /**
     * Comma-separated key:value pairs such as "wifi:no,package:P", built by buildTargetingParams.
     * The string is passed as is to the y instances and the mopub banner, and is rewritten to
     * query form for the start URL.
     */
    public String targetingParams = ""; // Adserver parameters for delivering ads
    public String extraKeywords = ""; // Extra parameters passed from javascript function.
    ProgressBar loadingBar;
    /**
     * Set on the first exit back press and cleared by showExitDialog, by showExitDialogWithBack
     * and by some callbacks. Several callbacks open the exit dialog only while this flag is set.
     */
    public boolean exitAdPending = false; // Exit ad is pending, we can show it.
    public boolean mopubInterstitialPending = false; // Mopub Interstitial is pending, we can show it.
	public boolean exitAdPendingAlt = false;
	
	
	public boolean exitAdFailed = false; // Load exit mopub failed.
    public boolean interstitialFailed = false; // Load interstitial mopub failed.
    public String closeContent = ""; // Interstitial ad when closing content

    /**
     * Set to this activity in onCreate. The dialogs cast it back to Activity to finish, and
     * storeImage passes it to ImageDownloader.
     */
    Context mainContext;
    /**
     * Holds the start URL with all its query parameters after onCreate; btnSendVideo overwrites it
     * with the send-page URL.
     */
    String currentUrl;
    private WebView webView;
    private WebSettings webSettings;

    private boolean adsAfterContentEnabled = false; // Enable ads after content

    /**
     * Non-null only while a video is fullscreen, from onShowCustomView until it is hidden.
     * onBackPressed uses a non-null fullscreenLayout to detect that state.
     */
    private VideoView videoView;
    private FrameLayout fullscreenLayout;
    private WebChromeClient.CustomViewCallback customViewCallback;

    private LinearLayout mainLayout;

    //Chrome Progress Bar
    ProgressBar progressBar;

    /**
     * Count back presses and closed videos since the last handled ad; handleAdClick resets both to
     * 0 whenever it runs while adsReady is set.
     */
    private int contentCounter = 0;
    private int backCounter = 0;

    /**
     * Cooldown gate. It is false for config.adsMode milliseconds after each handled ad; during
     * that time handleAdClick shows nothing, and any exit request goes straight to the confirm
     * dialog.
     */
    private boolean adsReady = true;

	/**
	 * Created at field initialisation with this activity as its context, before onCreate runs;
	 * handleAdClick and onResume use it directly for the startapp network.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Preloads an ad without showing it and records its network in exitNetwork or normalNetwork,
     * so that handleAdClick can skip a second preload. An exit request for the network already
     * held in exitNetwork does nothing, while a normal request always loads again. For startapp
     * only the helper is created and the network recorded, and for leadbolt only names are
     * recorded. Unknown names change nothing.
     */
    public void showAd(String network, String type) {
        if(type.equals("exit") && exitNetwork.equals(network)) {

        } else {
            if(network.equals("admob")) {
                if(type.equals("exit")) {
                    if (admobExitAd == null){
                        admobExitAd = new InterstitialHelper();

                    }
		    admobExitAd.load(this,config.admobExitInterstitialId,admobNormalFlag,admobNormalFlagAlt);
                    exitNetwork = "admob";
                } else {
                    if (admobInterstitial == null){
                        admobInterstitial = new InterstitialHelper();
                    }
                    admobInterstitial.load(this,config.admobInterstitialId,admobNormalFlag,admobNormalFlagAlt);
                    normalNetwork = "admob";
                }
            } else if(network.equals("startapp")){
                if (startAppHelper == null){
                    startAppHelper= new StartAppHelper();
                }
                if(type.equals("exit")) {
                    exitNetwork = "startapp";
                } else {
                    normalNetwork = "startapp";
                }
            } else if(network.equals("mopub")) {
                if(type.equals("exit")) {
                    if (mopubExitAd == null) {
                        // The exit instance is created once with the exit unit id and then reused;
                        // each call passes the current targetingParams and this activity before
                        // e() is called.
                        mopubExitAd = new y(this, config.mopubExitInterstitialId);
                    }
                    mopubExitAd.a(targetingParams);
                    mopubExitAd.a(this);
                    mopubExitAd.e();
                    exitNetwork = "mopub";
                } else {
					// A new instance is made on each normal preload, so the reference compared in
					// the callbacks always points at the latest one.
					mopubInterstitial= new y(this, config.mopubInterstitialId);
					mopubInterstitial.a(targetingParams);
					mopubInterstitial.a(this);
					mopubInterstitial.e();
					normalNetwork = "mopub";
                }
            } else if(network.equals("revmob")) {
				// The result is kept in revmobAd, on which handleAdClick later calls a();
				// revmobListener is passed along with this activity.
				revmobAd = com.revmob.a_2.a(this).a(this, revmobListener);
                if(type.equals("exit")) {
                    exitNetwork = "revmob";
                } else {
                    normalNetwork = "revmob";
                }
            } else if(network.equals("leadbolt")) {
                normalNetwork = "leadbolt";
                if(type.equals("exit")) {
                    exitNetwork = "leadbolt";
                } else {
                    normalNetwork = "leadbolt";
                }
            }
        }
    }

	/**
	 * Passed with each revmob request. b(String) and d() open the exit dialog only while an exit
	 * ad is pending, and e() clears the pending flag without showing a dialog; the other methods
	 * are empty.
	 */
	b_2 revmobListener = new b_2() {
		@Override
		public void b() {
		}
		@Override
		public void b(String s) {
            if(exitAdPending) {
                MainActivity.this.showExitDialog();
            }
        }
		@Override
		public void c() {
		}
		@Override
		public void d() {
            if(exitAdPending) {
                MainActivity.this.showExitDialog();
            }
        }
		@Override
		public void e() {
            if(exitAdPending) {
                exitAdPending = false;
            }
        }
		@Override
		public void f() {
		}
		@Override
		public void g() {
		}
		@Override
		public void h() {
		}
		@Override
		public void a() {
		}
		@Override
		public void a(String s) {
		}
	};
	
    boolean isDebug;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True only when the debug string resource equals "true", ignoring case.
        isDebug = getString(Resources.StringRes.debug).equalsIgnoreCase("true");
		
        // This condition holds for both null and non-null bundles, so the whole setup runs on
        // every creation of the activity.
        if(savedInstanceState == null || savedInstanceState != null){
			
            config = new AdConfig();
            // config is loaded before anything else here, because the helpers, the banner and the
            // ad calls below all read ids and network names from it.
            config.loadConfig(this);

            mopubHelper = new MoPubHelper();

            String layout = getString(Resources.StringRes.defaultLayout);
            requestWindowFeature(Window.FEATURE_LEFT_ICON);

            // The layout is looked up by the name held in the defaultLayout string.
            // requestWindowFeature has to come before setContentView, or Android throws.
            setContentView(getResources().getIdentifier(layout, "layout", getPackageName()));
            setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, Resources.DrawableRes.ic_launcher);
            mainContext = this;

            try {
                // Without a connection the user sees a message and onCreate returns at once. The
                // web view, chrome client, cadence values and rating prompt are then never set up.
                if (!isNetworkAvailable()) {
                    MessageHelper.show(mainContext, "",getString(Resources.StringRes.internetConnection));
                    return;
                }

                // Example: a secondsToLoadDefaultAds value of "3" schedules the default banner and
                // the exit preload 3000 ms from now. A value of "0" sets the banner at once and
                // preloads the exit ad after 5000 ms.
                scheduleAdsTimeout(Integer.parseInt(getString(Resources.StringRes.secondsToLoadDefaultAds)) * 1000);
                // Load default
                String domain = getString(Resources.StringRes.domain);
                String subdir = getString(Resources.StringRes.subDir);
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                int version = pInfo.versionCode;

                String extrasUrl = getString(Resources.StringRes.webExtrasUrl);
                String extraParameters = "";
                // Both branches build the same base URL; only the lang value differs, taken from
                // forceLanguage when it is set and from the device locale otherwise.
                if (getString(Resources.StringRes.forceLanguage).length() > 0) {
                    currentUrl = getString(Resources.StringRes.webUrl, domain, subdir);
                    extraParameters = "lang=" + getString(Resources.StringRes.forceLanguage) + "&v=" + version;
                } else {
                    currentUrl = getString(Resources.StringRes.webUrl, domain, subdir);
                    extraParameters = "lang=" + Locale.getDefault().getLanguage() + "&v=" + version;
                }

                // Add sdk version to call
                extraParameters += "&sdk=" + Build.VERSION.RELEASE;
                extraParameters += "&framework=" + getString(Resources.StringRes.frameworkVersion);
                extraParameters += "&otube=1";

                // Build targeting params string
                if (targetingParams.length() == 0) {
                    buildTargetingParams();
                }

                // Example: "wifi:no,package:P,mcc:310,mnc:260" becomes
                // "wifi=no&package=P&mcc=310&mnc=260" for the query string.
                String targetingParamsAdapted = targetingParams.replace(",","&").replace(":","=");

				extraParameters += "&" + targetingParamsAdapted;

                // When webExtrasUrl is set, it is placed in front of the generated parameters,
                // joined with "&".
                if(!extrasUrl.isEmpty()) {
                    extraParameters = extrasUrl + "&" + extraParameters;
                }

                String uuid = InstallationId.getInstallationId(this);
                extraParameters += "&install=" + uuid;

                // The parameters are joined with "?" if the base URL has no query yet and with "&"
                // otherwise, so a base that already carries a query keeps it.
                if(!currentUrl.contains("?")){
                    currentUrl = currentUrl +"?";
                    currentUrl = currentUrl +extraParameters;
                } else {
                    currentUrl = currentUrl +"&"+extraParameters;
                }

                // loadUrl assigns webView, so every later use of webView in onCreate depends on
                // this call having been reached.
                loadUrl(currentUrl);

                // When an active network is configured, an interstitial is requested right after
                // the page starts loading, under the same adsReady gate as any other request.
                if (config.activeNetwork != null && config.activeNetwork.length() > 0) {
                    handleAdClick(config.activeNetwork, "normal");
                }

            } catch (Exception e) {
                // Any exception above, such as a non-numeric secondsToLoadDefaultAds, shows a
                // generic message and lets onCreate go on with the steps that follow.
                MessageHelper.show(mainContext, "Ooops!", "Something failed. Please restart the application.");
            }

            //Progress bar  in action bar
            progressBar = (ProgressBar) findViewById(Resources.IdRes.progressbar_Horizontal);
			
            // Check video
            webView.setWebChromeClient(new ChromeClient());

            //For knowing when to show ads after closing content (video)
            adsAfterContentEnabled = getString(Resources.StringRes.adsContentSet).equals("1");
            // These parses sit outside the try block, so the four cadence resources must hold
            // plain integers whenever adsContentSet is "1".
            if (adsAfterContentEnabled) {
                adsAfterContentFirst = Integer.parseInt(getString(Resources.StringRes.adsAftercontentFirst));
                adsAfterContentCadency = Integer.parseInt(getString(Resources.StringRes.adsAftercontentCadency));
                adsAfterBackFirst = Integer.parseInt(getString(Resources.StringRes.adsAfterbackFirst));
                adsAfterBackCadency = Integer.parseInt(getString(Resources.StringRes.adsAfterbackCadency));
            }

            //RATE APP DIALOG-----
            AlertDialog.Builder builderCustom = new AlertDialog.Builder(this)
                    .setMessage(getString(Resources.StringRes.myCustomMessage))
                    .setIcon(Resources.DrawableRes.ic_launcher)
                    .setTitle(getString(Resources.StringRes.voteTitleMessage))
                    .setPositiveButton(getString(Resources.StringRes.positiveButton), null)
                    .setNegativeButton(getString(Resources.StringRes.negativeButton), null)
                    .setNeutralButton(getString(Resources.StringRes.neutralButton), null);

            // builderCustom and the parsed launchesToFirstAppRate value are handed to com.a.a.a,
            // and its a() is called once per creation.
            com.a.a.a appRate = new com.a.a.a(this)
                    .a(builderCustom)
                    .b(0L)
                    .a(Integer.parseInt(getString(Resources.StringRes.launchesToFirstAppRate)));

            appRate.a();
            //RATE APP DIALOG READY-----

        }
    }

    /**
     * Shows the ad recorded for the network, first preloading it through showAd if another network
     * is recorded for that type. Every handled request resets both counters and, when
     * config.adsMode is positive, blocks further ads for that many milliseconds. During that
     * cooldown every exit request goes straight to the exit dialog, and outside it an exit request
     * for an unhandled network name also ends there.
     */
    public void handleAdClick(String network, String type) {

        if(config != null) {
            if (adsReady == false && type.equals("exit")) {
                showExitDialog();
            }
            if (adsReady) {
                if (type.equals("exit")) {
                    if (!exitNetwork.equals(network)) {
                        showAd(network, "exit");
                    }
                } else {
                    if (!normalNetwork.equals(network)) {
                        showAd(network, "normal");
                    }
                }

                if (network.equals("just_a_dummy_network")) {

                } else if (network.equals("admob")) {
					
                    // A loaded exit interstitial is shown directly. Otherwise notifyActivity is
                    // set when its loaded field is false, and load is called again when it is
                    // true. exitNetwork is cleared either way, so the next exit request preloads
                    // afresh.
                    if(type.equals("exit")) {
                        if(admobExitAd.interstitial.isLoaded()){
                            admobExitAd.interstitial.show();
                        } else {
                            if(admobExitAd.loaded == false) {
                                admobExitAd.notifyActivity = true;
                            } else {
                                admobExitAd.load(this, config.admobInterstitialId,admobExitFlag,admobExitFlagAlt);
                            }
                        }
                        exitNetwork = "";
                    } else {
                        // Same pattern for the normal interstitial, except that autoShow is
                        // cleared when loaded is false; normalNetwork is then cleared so the next
                        // request preloads again.
                        if(admobInterstitial.interstitial.isLoaded()){
                            admobInterstitial.interstitial.show();
                        } else {
                            if(admobInterstitial.loaded == false) {
                                admobInterstitial.autoShow = false;
                            } else {
                                admobInterstitial.load(this, config.admobInterstitialId,admobExitFlag,admobNormalFlagAlt);
                            }
                        }
                        normalNetwork = "";
                    }

                } else if (network.equals("mopub")) {
                    // For mopub exit requests only exitNetwork is cleared; the exit instance
                    // itself is shown from onBackPressed or from the a(y) callback.
                    if(type.equals("exit")) {
                        exitNetwork = "";
                    } else {
                        // When g() is true, the ad is shown with i() and both flags are reset.
                        // Otherwise mopubInterstitialPending lets the a(y) callback show it later,
                        // and f() is called on the same instance if a failure was recorded for it.
                        if(mopubInterstitial.g()) {
                            mopubInterstitial.i();
                            mopubInterstitialPending = false;
                            interstitialFailed = false;
                        } else {
                            mopubInterstitialPending = true;
                            if(interstitialFailed) {
                                mopubInterstitial.f();
                            }
                        }
                        normalNetwork = "";
                    }
                } else if (network.equals("startapp")) {
					// StartApp shows an ad and immediately requests the next one; for an exit
					// request the confirm dialog opens right after.
					startAppAd.showAd();
					startAppAd.loadAd();
                   if(type.equals("exit")) {
					    showExitDialog();
                    }
                } else if (network.equals("revmob")) {
                    revmobAd.a();
                } else if (network.equals("leadbolt")) {
                   
                } else {
                    if(type.equals("exit")) {
                        showExitDialog();
                    }
                }

                // The counters restart only when a request is actually handled, so a request
                // blocked by the cooldown keeps the counts running.
                backCounter= 0;
                contentCounter= 0;

                // adsMode is used as a delay in milliseconds. For example, 30000 blocks ads for 30
                // seconds, and 0 or less leaves adsReady true.
                if(config.adsMode > 0){
                    adsReady = false;
                    // Restore variable after some time
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adsReady = true;
                        }
                    }, config.adsMode);
                }
            }
        }
    }
	
	@Override
    public void onResume() {
        super.onResume();
        // StartAppAd receives the resume event after the base class has handled it.
        startAppAd.onResume();

    }
	
    /**
     * Replaces the configured exit network only when given a non-empty name; an empty string keeps
     * the current one.
     */
    public void setExitNetwork(String exit) {
        if(config != null ) {
            if(exit.length() != 0) {
                config.exitNetwork = exit;
            }
        }
    }

    /**
     * An empty argument falls back to config.interstitialNetwork. onBackPressed and openYouTube
     * show the resulting network when content closes, then clear it.
     */
    public void setCloseContent(String interstitial) {
        closeContent = interstitial.length() == 0? config.interstitialNetwork : interstitial;
    }


    /**
     * Finishes the activity only for "leadbolt"; "mobilecore" and any other name do nothing.
     */
    public void exitIfLeadbolt(String network) {
        if(network.equals("mobilecore")){

        } else if(network.equals("leadbolt")) {
            finish();
        }
    }

    /**
     * Switches the visible banner. An empty name with no current banner falls back to
     * config.bannerNetwork in one recursive call, because that name is non-empty; an empty name
     * while a banner is showing does nothing. "none" removes the current banner. Each network
     * returns early when it is already current, except startapp, which is removed and added again
     * every time. Unknown names change nothing.
     */
    public void setBannerNetwork(String bannerNetwork) {
        if (config != null) {
            if (bannerNetwork.length() == 0 && currentBannerNetwork.length() == 0 && config.bannerNetwork.length() > 0) {
                setBannerNetwork(config.bannerNetwork);
            } else if (bannerNetwork.equals("none")) {
                removeBannerNetwork(currentBannerNetwork);
            } else if(bannerNetwork.equals("just_a_dummy_network")){

            } else if (bannerNetwork.equals("admob")) {
                if(currentBannerNetwork.equals("admob")) return;
                removeBannerNetwork(currentBannerNetwork);
                currentBannerNetwork = bannerNetwork;

                // A new AdView is made on each switch to admob and appended to mainView; switching
                // away later hides and destroys it in removeBannerNetwork.
                adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(config.admobBannerId);
                ((LinearLayout) findViewById(Resources.IdRes.mainView)).addView(adView);

				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				

            } else if (bannerNetwork.equals("mopub")) {
                if(currentBannerNetwork.equals("mopub")) return;
                removeBannerNetwork(currentBannerNetwork);

                // Build targeting params string
                if (targetingParams.length() == 0) {
                    buildTargetingParams();
                }

                // loadBanner inflates and appends the mopub layout only on the first switch,
                // guarded by its loaded flag. The view with id adview is then given the current
                // targetingParams and the banner id before b() is called.
                if (!mopubHelper.loaded) {
                    mopubHelper.loadBanner();
                }

                currentBannerNetwork = bannerNetwork;
                mopubBanner = (MoPubView)findViewById(Resources.IdRes.adview);
                mopubBanner.setVisibility(View.VISIBLE);
                mopubBanner.setKeywords(targetingParams);
                mopubBanner.setAdUnitId(config.mopubBannerId);
                mopubBanner.b();

            } else if (bannerNetwork.equals("startapp")) {
                // There is no early return here, so a request for startapp while it is already
                // current removes it and adds it again.
                removeBannerNetwork(currentBannerNetwork);
                currentBannerNetwork = bannerNetwork;
                if (startAppHelper == null) {
                    startAppHelper = new StartAppHelper();
                }
                if (!startAppHelper.loaded) {
                    startAppHelper.showBanner(this);
                }
            } else if (bannerNetwork.equals("revmob")) {
				if(currentBannerNetwork.equals("revmob")) return;
                removeBannerNetwork(currentBannerNetwork);
				
                currentBannerNetwork = bannerNetwork;

                // A revmob banner view is added to the revMobBanner container each time revmob
                // becomes current, and that container is made visible.
                com.revmob.ads.a.a_2 banner = com.revmob.a_2.a(this).b(this);
                ViewGroup rl = (ViewGroup)findViewById(Resources.IdRes.revMobBanner);
				rl.setVisibility(View.VISIBLE);
				rl.addView(banner);
				
            } else if (bannerNetwork.equals("leadbolt")) {
                if(currentBannerNetwork.equals("leadolt")) return;
            }
        }
    }


    /**
     * Hides or tears down the banner of the given network but leaves currentBannerNetwork
     * unchanged; the switching branches of setBannerNetwork overwrite it afterwards. An empty name
     * does nothing.
     */
    public void removeBannerNetwork(String network) {
        if(network.length() == 0) {

        } else if(network.equals("admob")) {
            adView.setEnabled(false);
            adView.setVisibility(View.GONE);
            adView.destroy();
        } else if(network.equals("mopub")) {
            mopubBanner = (MoPubView)findViewById(Resources.IdRes.adview);
            mopubBanner.setVisibility(View.GONE);
            mopubBanner.c();
        } else if(network.equals("revmob")) {
			ViewGroup rl = (ViewGroup)findViewById(Resources.IdRes.revMobBanner);
			rl.setVisibility(View.GONE);
        } else if(network.equals("startapp")) {
            if(startAppHelper != null){
                startAppHelper.banner.setVisibility(View.GONE);
            }
            bannerView = null;
        }
    }

    @Override
    public void c(y interstitial) {
        if(exitAdPending == true) {
			exitAdPending = false;
        }
    }
    @Override
    public void a(y interstitial, x errorCode) {
        if(exitAdPending == true) {
            showExitDialog();
        }

        if(interstitial == mopubInterstitial) {
            Log.d("myApp", "LISTENED: Interstitial Ad Failed to fetch ad or timeout.");
            interstitialFailed = true;
        }

        if(interstitial == mopubExitAd) {
            Log.d("myApp", "LISTENED: Exit Ad Failed to fetch ad or timeout.");
            exitAdFailed = true;
        }
    }
    @Override
    public void b(y interstitial) {
    }
    @Override
    public void d(y interstitial) {
        if (exitAdPending) {
            showExitDialog();
        }
    }


    /**
     * Loads the default banner and preloads the configured exit ad. A zero timeout sets the banner
     * immediately and preloads after a fixed 5000 ms; any other value does both after that many
     * milliseconds. The exit preload is skipped if an exit network has already been recorded by
     * then.
     */
    public void scheduleAdsTimeout(final int timeoutMills) {
        if (timeoutMills == 0) {
            setBannerNetwork("");
        }
        int totalTimeout = timeoutMills == 0 ? 5000: timeoutMills;
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                // Load the default banner network
                if(config != null && timeoutMills != 0){
                    setBannerNetwork("");
                }

                // Preload the exit ad if none is loaded
                if(exitNetwork.length() == 0) {
                    showAd(config.exitNetwork,"exit");
                }
            }
        }, totalTimeout);
    }

    /**
     * Rebuilds targetingParams from scratch: the Wi-Fi state, the package name, and the country
     * and network codes split from the operator string, then extraKeywords. Example: "310260"
     * gives ",mcc:310,mnc:260", and "21401" gives mnc 1 because parseInt drops leading zeros. A
     * three-digit string gives mnc 999, and a shorter or null string adds neither code.
     */
    public void buildTargetingParams() {
        targetingParams = "";
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String carrierNameFromSimOperator = manager.getNetworkOperator();

        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi.isConnected()) {
            targetingParams += "wifi:yes";
        } else {
           targetingParams += "wifi:no";
        }
        targetingParams +=",package:"+getApplicationContext().getPackageName();

        if(carrierNameFromSimOperator!=null && carrierNameFromSimOperator.length()>2){
            int mcc1 = Integer.parseInt(carrierNameFromSimOperator.substring(0,3));
            int mnc1 = carrierNameFromSimOperator.length() > 3 ? Integer.parseInt(carrierNameFromSimOperator.substring(3)) : 999;
            targetingParams += ",mcc:" + mcc1 + ",mnc:" + mnc1;
        }

        // Appended with no separator, so a value like ",k:v" adds a new pair, while "k:v" would
        // run into the previous value.
        if (extraKeywords.length() > 0) {
            targetingParams += extraKeywords;
        }
    }

    /**
     * Called from the page through adsSetKeywords. The rebuilt string is used by later showAd and
     * setBannerNetwork calls.
     */
    public void setKeywords(String keywords) {
        this.extraKeywords = keywords;
        buildTargetingParams();
    }

    @Override
    protected void onDestroy() {
        Log.d("App", "OnDestroy Method.");
        if (mopubBanner != null) {
            mopubBanner.c();
        }
        if (mopubInterstitial != null) {
            mopubInterstitial.n();
        }
        if (mopubExitAd != null) {
            mopubExitAd.n();
        }
        if (admobExitAd != null) {
            admobExitAd.release();
        }

        if (admobInterstitial != null) {
            admobInterstitial.release();
        }

        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Tracks whether the page menu is hidden; btnSearch flips it each time it calls the page
     * script.
     */
    boolean menuHidden = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {

            if (adsAfterContentEnabled) {
                backCounter++;

                if (adsAfterBackCadency != 0 && (backCounter % adsAfterBackCadency == 0)){
                    closeContent = config.interstitialNetwork;
                    handleAdClick(closeContent, "normal");
                    adsAfterBackFirst = 0;

                } else if (adsAfterBackFirst == backCounter) {
                    closeContent = config.interstitialNetwork;
                    handleAdClick(closeContent, "normal");
                    adsAfterBackFirst = 0;

                } else if (adsAfterBackCadency != 0 && ((backCounter % adsAfterBackCadency) == (adsAfterBackCadency - 1))) {
                    showAd(closeContent, "normal");
                }
            }
            webView.goBack();
            return true;
        } else {
            if(currentBannerNetwork.equals("mopub")){
                mopubBanner.f();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (fullscreenLayout != null) {
            // A fullscreen layout without a video view is just dropped, so the next back press
            // goes to the web view branch.
            if (videoView == null) {
                fullscreenLayout = null;
            } else {
                videoView.stopPlayback();
                fullscreenLayout.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                fullscreenLayout.removeView(videoView);
                videoView = null;
                fullscreenLayout.setVisibility(View.GONE);
                customViewCallback.onCustomViewHidden();
                // mainLayout was saved by onShowCustomView; putting it back as the content view
                // undoes the swap made there.
                setContentView(mainLayout);
                mainLayout.setVisibility(View.VISIBLE);
                fullscreenLayout = null;

                // Same counting as in openYouTube. Example with cadency 4 and first 2: the second
                // closed video sets closeContent, and the ad it triggers resets the counter. After
                // that, every fourth closed video sets it again.
                if (adsAfterContentEnabled) {
                    contentCounter++;

                    if (adsAfterContentCadency != 0 && (contentCounter % adsAfterContentCadency == 0)) {
                        closeContent = config.interstitialNetwork;
                    } else if (adsAfterContentFirst == contentCounter) {
                        closeContent = config.interstitialNetwork;
                        adsAfterContentFirst = 0;
                    }
                }

                // closeContent may also have been set by the page through adsSetCloseContent, in
                // which case the ad shows after this video whatever the counter says; it is
                // cleared once used.
                if (closeContent.length() > 0) {
                    handleAdClick(closeContent, "normal");
                    closeContent = "";
                }
            }
        } else {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                // The exit flow runs only when an exit network is configured and the ad cooldown
                // is over; otherwise the plain confirm dialog appears.
                if (config.exitNetwork.length() > 0 && adsReady == true) {

                    // For mobilecore and leadbolt, the first press only marks the exit as pending.
                    // exitIfLeadbolt then finishes the activity for leadbolt, while mobilecore
                    // stays open.
                    if (config.exitNetwork.equals("mobilecore") || config.exitNetwork.equals("leadbolt")) {

							if (exitAdPending == false) {
								exitAdPending = true;
								exitIfLeadbolt(config.exitNetwork);
							}


                    } else if (exitAdPending && config.exitNetwork.equals("leadbolthtml")) {
						// Reached only while exitAdPending is already set; otherwise leadbolthtml
						// goes through the general branch below.
						showExitDialogWithBack();
					} else {
                        // For any other network, a loaded admob exit ad is shown directly, and
                        // every non-admob network is checked against mopubExitAd. When nothing is
                        // ready, handleAdClick takes over with type "exit".
                        if (exitAdPending == false) {
                            exitAdPending = true;

                            if (config.exitNetwork.equals("admob")) {
                                if (admobExitAd != null && admobExitAd.interstitial != null && admobExitAd.interstitial.isLoaded()) {
                                    admobExitAd.notifyActivity = true;
                                    admobExitAd.interstitial.show();
                                } else {
                                    handleAdClick(config.exitNetwork, "exit");
                                }
                            } else {
                                if (mopubExitAd != null && mopubExitAd.g()) {
                                    mopubExitAd.i();
                                } else {
                                    handleAdClick(config.exitNetwork, "exit");
                                }
                            }

                            // Clearing config.exitNetwork makes later back presses skip the exit
                            // flow and show the confirm dialog.
                            config.exitNetwork = "";
                        }
                    }
                } else {
                    new AlertDialog.Builder(this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle(getString(Resources.StringRes.closingActivity))
                            .setMessage(getString(Resources.StringRes.areYouSure))
                            .setPositiveButton(getString(Resources.StringRes.yesButtonText), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((Activity) mainContext).finish();
                                }
                            })
                            .setNegativeButton(getString(Resources.StringRes.noButtonText), null)
                            .show();
                }
            }
        }
    }

    /**
     * Clears exitAdPending before showing, so callbacks that arrive later do not open another
     * dialog. Yes finishes the activity through mainContext, and No only closes the dialog.
     */
    public void showExitDialog() {
        exitAdPending = false;
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(Resources.StringRes.closingActivity))
                .setMessage(getString(Resources.StringRes.areYouSure))
                .setPositiveButton(getString(Resources.StringRes.yesButtonText), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) mainContext).finish();
                    }
                })
                .setNegativeButton(getString(Resources.StringRes.noButtonText), null)
                .show();
    }

    /**
     * Button handler that finishes the activity at once, with no dialog.
     */
    public void btnExit(View view) {
        finish();
    }
	
	
    /**
     * Like showExitDialog, but the No label is on the neutral button and an extra Back button
     * returns to the normal screen.
     */
    public void showExitDialogWithBack() {
        exitAdPending = false;
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(Resources.StringRes.closingActivity))
                .setMessage(getString(Resources.StringRes.areYouSure))
                .setPositiveButton(getString(Resources.StringRes.yesButtonText), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) mainContext).finish();
                    }
                })
                .setNeutralButton(getString(Resources.StringRes.noButtonText), null)
                .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
						// Hides frameLayoutExit and shows frameLayout1. currentBannerNetwork is
						// cleared first so that the same-network early return in setBannerNetwork
						// does not skip reloading the previous banner; if there was none, the
						// configured default is loaded.
						exitAdPending = false;
						
						FrameLayout fr = (FrameLayout)findViewById(Resources.IdRes.frameLayoutExit);
						FrameLayout fr1 = (FrameLayout)findViewById(Resources.IdRes.frameLayout1);

						fr.setVisibility(View.GONE);
						String backup = currentBannerNetwork;
						currentBannerNetwork = "";
						setBannerNetwork(backup);
						fr1.setVisibility(View.VISIBLE);
                    }
                })
                .show();
    }
	

    // Opens the first known alarm clock app found on the device
    private void openAlarmClock() {
        // Tries each package and activity pair in turn. getActivityInfo throws
        // NameNotFoundException when a pair is absent, and the first pair found is launched in a
        // new task. If none is installed, nothing starts.
        boolean found = false;
        PackageManager manager = getPackageManager();
        Intent alarmClockIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String clockImpls[][] = {
                {"HTC", "com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl" },
                                {"Standard", "com.android.deskclock", "com.android.deskclock.AlarmClock" },
                {"Froyo", "com.google.android.deskclock", "com.android.deskclock.DeskClock" },
                {"Motorola", "com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock" },
                {"Sony Ericsson", "com.sonyericsson.alarm", "com.sonyericsson.alarm.Alarm" },
                {"Samsung", "com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage" },
        };

            for (int i=0; i < clockImpls.length; i++) {
            String vendor = clockImpls[i][0];
            String packageName = clockImpls[i][1];
            String className = clockImpls[i][2];
            try {
                ComponentName cn = new ComponentName(packageName, className);
                manager.getActivityInfo(cn, PackageManager.GET_META_DATA);
                alarmClockIntent.setComponent(cn);
                                found = true;
                break;
            } catch (PackageManager.NameNotFoundException e) {
                Log.d("JDOE", "Alarm clock " + vendor + " not found");
            }
        }

        if (found) {
            alarmClockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.startActivity(alarmClockIntent);
        }
    }


    /**
     * Sets up the web view on each call. It shows the loading bar, enables JavaScript and DOM
     * storage, exposes a new JsBridge to page scripts as "Android", then loads the URL. PageClient
     * hides the loading bar when the page finishes.
     */
    private void loadUrl(String url) {
        loadingBar = (ProgressBar) findViewById(Resources.IdRes.progressBar12);
        loadingBar.setVisibility(View.VISIBLE);
        webView = (WebView) findViewById(Resources.IdRes.fbwebView);

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(this), "Android");

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setBuiltInZoomControls(true);

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.loadUrl(url);
        webView.setWebViewClient(new PageClient());

    }

    public void btnSearch(View view) {
        // Runs the page's showMenu or hideMenu script and flips menuHidden; any exception is
        // swallowed, for example when webView was never set.
        try {
            if (menuHidden == true) {
                webView.loadUrl("javascript:(showMenu())");
                menuHidden = false;
            } else {
                webView.loadUrl("javascript:(hideMenu())");
                menuHidden = true;
            }
        } catch (Exception e) {
        }
    }

    public void btnRating(View view) {
        // Both entry points go through showRatingDialog; a null message there means the default
        // voteMsg text.
        try {
            showRatingDialog(null, null);
        } catch (Exception ex) {
        }
    }

    public void rateWithMessage(View view,String message) {
        try {
            showRatingDialog(null,message);
        } catch (Exception ex) {
        }
    }

    /**
     * The first argument is never read. Vote opens the store app when hasMarketInstalled is true,
     * and otherwise the web store page built from urlGooglePlay plus nomPaquet. Later clears
     * exitAdPending and closes the dialog. Since the dialog is not cancelable, only its buttons
     * dismiss it.
     */
    protected void showRatingDialog(String unusedTitle, String venMessage ) {
        String myMessage;

        if(venMessage == null) {
             myMessage = getString(Resources.StringRes.voteMsg);
        } else {
            myMessage = venMessage;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(myMessage)
                .setCancelable(false)
                .setTitle(Resources.StringRes.voteTitleMessage)
                .setIcon(Resources.DrawableRes.ic_launcher)
                .setPositiveButton(getString( Resources.StringRes.voteUs), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (hasMarketInstalled(mainContext)) {
                            try {
                                String myAppPackage = getPackageName();
                                Uri marketAppUri = Uri.parse("market://details?id=" + myAppPackage);
                                Intent intent = new Intent(Intent.ACTION_VIEW, marketAppUri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                                startActivity(intent);
                                // The return skips the web fallback, while finally still cancels
                                // the dialog; if startActivity throws, the exception propagates
                                // after the cancel.
                                return;
                            } finally {
                                dialog.cancel();
                            }
                        } else {
                            dialog.cancel();
                        }

                        Intent go = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(Resources.StringRes.urlGooglePlay) + getString(Resources.StringRes.nomPaquet)));
                        startActivity(go);

                        dialog.cancel();
                    }
                })
                .setNegativeButton(getString(Resources.StringRes.laterMsg), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
						exitAdPending = false;
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * True only when the com.android.vending package exists and its label is not "Market"; a
     * missing package returns false.
     */
    public static boolean hasMarketInstalled(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(
                    "com.android.vending",
                    PackageManager.GET_ACTIVITIES);

            String label = (String) pi.applicationInfo.loadLabel(pm);
            return (label != null && !label.equals("Market"));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // BEGIN SHARE BUTTON METHODS
    public void shareText(View v, String sharethis) {
        // Builds one text/plain send intent per app that can take it. Packages whose name contains
        // "facebook" get only the raw text, or the store link when sharethis is empty; other apps
        // get a title in front. Example: "Great clip##data##My Title" sends "My Title - Great clip
        // " to other apps and "Great clip" to those packages.
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        List<ResolveInfo> resInfo = v.getContext().getPackageManager().queryIntentActivities(share, 0);
        String send;

        if(sharethis.length() == 0) {
            // With no text supplied, other apps get the app name, a dash, eMailDetails and
            // nomPaquet.
            send = getString(Resources.StringRes.app_name) + " - " + getString(Resources.StringRes.eMailDetails)+ getString(Resources.StringRes.nomPaquet) +" ";
        } else {
            if(sharethis.contains("##data##")) {
                String thisObject[] = sharethis.split("##data##");
                sharethis = thisObject[0];
                send = thisObject[1]+" - " + sharethis +" ";
            } else {
                send = getString(Resources.StringRes.app_name) + " - " + sharethis +" ";
            }
        }

        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);
            targetedShareIntent.setType("text/plain");

            if(packageName.contains("facebook")){
                if(sharethis.length() == 0) {
                    targetedShareIntent.putExtra(Intent.EXTRA_TEXT, getString(Resources.StringRes.urlGooglePlay) + getString(Resources.StringRes.nomPaquet));
                } else {
                    targetedShareIntent.putExtra(Intent.EXTRA_TEXT, sharethis);
                }
            } else {
                targetedShareIntent.putExtra(Intent.EXTRA_TEXT, send);
            }

            targetedShareIntent.setPackage(packageName);
            targetedShareIntents.add(targetedShareIntent);
        }

        // The first targeted intent becomes the chooser's main target, and the rest are offered as
        // extra choices through EXTRA_INITIAL_INTENTS.
        Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getString(Resources.StringRes.shareBy));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
        startActivity(chooserIntent);
    }

    public void btnShare(View view) {
        shareText(view, "");
    }
    // END SHARE BUTTON METHODS
    public void btnHome(View view) {
        // Reloads the base web URL without the query parameters added in onCreate; failures are
        // ignored.
        try {
            // Load default
            String domain = getString(Resources.StringRes.domain);
            String subdir = getString(Resources.StringRes.subDir);
            loadingBar = (ProgressBar) findViewById(Resources.IdRes.progressBar12);
            loadUrl(getString(Resources.StringRes.webUrl, domain, subdir));
        } catch (Exception ex) {
        }
    }

    // BEGIN SEND MY VIDEO
    public void btnSendVideo(View view) {
        // Opens the send page in an external viewer with a lang parameter appended; if that
        // throws, for example because no activity handles the URL, the same address loads in the
        // web view instead.
        try {
            String domain = getString(Resources.StringRes.domain);
            String subdir = getString(Resources.StringRes.subDir);

            if (getString(Resources.StringRes.forceLanguage).length() > 0) {
                currentUrl = getString(Resources.StringRes.urlSend, domain, subdir) + "&lang=" + getString(Resources.StringRes.forceLanguage);
            } else {
                currentUrl = getString(Resources.StringRes.urlSend, domain, subdir) + "&lang=" + Locale.getDefault().getLanguage();
            }

            Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( currentUrl) );
            startActivity( browse );
        } catch (Exception ex) {
            loadUrl(currentUrl);
        }
    }
    // END SEND MY VIDEO

    public void btnRecommend(View view) {
        // Opens an email chooser with a blank recipient, the configured subject, and the
        // recommendation text followed by nomPaquet.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(Resources.StringRes.eMailSubject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "" + getString(Resources.StringRes.eMailDetails) + getString(Resources.StringRes.nomPaquet));
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, getString(Resources.StringRes.emailClient)));
    }

    // BEGIN BUTTON ERROR
    public void btnReportError(View view) {
        // Addresses the report to companyEmail; if no activity can be started, a short toast shows
        // the emailClient string.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("message/rfc822");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(Resources.StringRes.companyEmail)});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(Resources.StringRes.eMailSubject));
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(Resources.StringRes.bodyEmail));

        try {
            startActivity(Intent.createChooser(sendIntent, getString(Resources.StringRes.sendEmail)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this, getString(Resources.StringRes.emailClient), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishes this instance and starts a new one from the same intent, which reruns onCreate and
     * rebuilds the URL and the ad state.
     */
    public void btnRestart(View view) {
        finish();
        startActivity(this.getIntent());
    }

    /**
     * btnPrinter and btnOptions load a page from the same domain and subdir without the onCreate
     * query parameters; exceptions are swallowed.
     */
    public void btnPrinter(View view) {
        try {
            String domain = getString(Resources.StringRes.domain);
            String subdir = getString(Resources.StringRes.subDir);
            loadingBar = (ProgressBar) findViewById(Resources.IdRes.progressBar12);
            loadUrl(getString(Resources.StringRes.urlPrinter, domain, subdir));
        } catch (Exception ex) {

        }
    }

    public void btnOptions(View view) {
        try {
            String domain = getString(Resources.StringRes.domain);
            String subdir = getString(Resources.StringRes.subDir);
            loadUrl(getString(Resources.StringRes.urlOptions, domain, subdir));
        } catch (Exception ex) {
        }
    }

    /**
     * Exposed to page scripts as "Android" by loadUrl. Its methods run on a WebView thread, not
     * the UI thread, so those that touch views or ad objects post their work with runOnUiThread.
     * adsSetCloseContent, adsSetKeywords, storeImage, addAlarm and sendMessage run on the calling
     * thread. The overloads without a network fall back to config.interstitialNetwork.
     */
    public class JsBridge {

        Context context;
        JsBridge(Context c){
            context = c;
        }

        @JavascriptInterface
        public void adsDisplay(final String network) {
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    ((MainActivity) context).handleAdClick(network, "normal");
                }
            });

        }

        /**
         * Skips the request entirely while config is still null.
         */
        @JavascriptInterface
        public void adsDisplay() {
            if (config != null) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        ((MainActivity) context).handleAdClick(config.interstitialNetwork, "normal");
                    }
                });
            }
        }

        @JavascriptInterface
        public void adsPreload(final String network) {
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    ((MainActivity) context).showAd(network, "normal");
                }
            });
        }

        @JavascriptInterface
        public void adsPreload() {
            if (config != null) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        ((MainActivity) context).showAd(config.interstitialNetwork, "normal");
                    }
                });
            }
        }

        /**
         * When load is true, the exit ad is preloaded first; the name is stored in config either
         * way, and an empty name leaves the configured one unchanged.
         */
        @JavascriptInterface
        public void adsSetExit(final String network, final boolean load) {
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (load) {
                        ((MainActivity) context).showAd(network, "exit");
                    }
                    ((MainActivity) context).setExitNetwork(network);
                }
            });
        }

        @JavascriptInterface
        public void adsSetCloseContent(String network) {
            ((MainActivity) context).setCloseContent(network);
        }

        @JavascriptInterface
        public void adsSetCloseContent() {
            ((MainActivity) context).setCloseContent("");
        }
		
		/**
		 * Hands the URL to ImageDownloader with the activity context, on the bridge thread.
		 */
		@JavascriptInterface
        public void storeImage(String url) {
			new ImageDownloader(mainContext).download(url);
        }

        @JavascriptInterface
        public void adsSetKeywords(String keywords) {
            ((MainActivity) context).setKeywords(keywords);
        }

        /**
         * Forwards to AdConfig.setNetworkId on the UI thread, and only once config exists.
         */
        @JavascriptInterface
        public void adsSetNetworkId(final String network, final String id, final int reload) {
            if (config != null) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        ((MainActivity) context).config.setNetworkId(network, id, reload);
                    }
                });
            }
        }

        @JavascriptInterface
        public void adsSetBannerNetwork(final String network) {
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    ((MainActivity) context).setBannerNetwork(network);
                }
            });
        }

        /**
         * The address argument is ignored; this opens the first alarm clock app that
         * openAlarmClock finds.
         */
        @JavascriptInterface
        public void addAlarm(String address) {
            openAlarmClock();
        }

        @JavascriptInterface
        public void sendMessage(String address) {
            try {
                new URL(address);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
                startActivity(intent1);
            } catch (MalformedURLException e) {

                if(address.startsWith("youtube://")) {
                    String vUrl = address.replaceAll("youtube://","");
                    openYouTube(vUrl);
                }

                if(address.equals("email")){
                    MainActivity.this.btnReportError(webView);
                }

                if(address.equals("rate")){
                    MainActivity.this.btnRating(webView);
                } else if(address.startsWith("rate://")){
                    String venMessage = address.replaceAll("rate://","");
                    if(venMessage!=null && venMessage.length()>0) {
                        MainActivity.this.rateWithMessage(webView,venMessage);
                    } else {
                        MainActivity.this.btnRating(webView);
                    }
                }

                if(address.equals("share")){
                    MainActivity.this.btnShare(webView);
                }

                if(address.startsWith("share://")){
                    String shareThis = address.replaceAll("share://","");
                    MainActivity.this.shareText(webView, shareThis);
                }
            }
        }
    }

    private class PageClient extends WebViewClient {

        /**
         * Links on the app's own host or its subdomains stay in the web view; all others go to an
         * external viewer, and when nothing can handle them only a log line is written. Returning
         * true tells the WebView that the URL was handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isAppUrl(url)) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.d("myApp", "No activity found for " + url);
                }
            }
            return true;
        }

        /**
         * Compares hosts, ignoring case, against the host of the configured web URL. With a
         * configured host H, both H and news.H match, but xH does not, because the dot is
         * required. URLs with no host count as external.
         */
        private boolean isAppUrl(String url) {
            String host = Uri.parse(url).getHost();
            String appHost = Uri.parse(getString(Resources.StringRes.webUrl,
                    getString(Resources.StringRes.domain),
                    getString(Resources.StringRes.subDir))).getHost();
            if (host == null || appHost == null) {
                return false;
            }
            host = host.toLowerCase(Locale.US);
            appHost = appHost.toLowerCase(Locale.US);
            return host.equals(appHost) || host.endsWith("." + appHost);
        }

        /**
         * Hides the loading bar that loadUrl made visible.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingBar.setVisibility(View.GONE);
        }
    }

    private class ChromeClient extends WebChromeClient  implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

        /**
         * Drives the window progress bar: visible while the page loads and hidden once progress
         * reaches 100.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            //Make the bar disappear after URL is loaded
            super.onProgressChanged(view, progress);
            progressBar.setProgress(progress);
            if(progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Only a FrameLayout whose focused child is a VideoView goes fullscreen. mainLayout is
         * hidden, the frame becomes the content view, and this client listens for completion and
         * errors. If the next closed video will hit the content cadency, the interstitial is
         * preloaded first. Example: with cadency 3 and a counter of 2, 2 % 3 == 2, so the ad is
         * preloaded before the third video closes.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback calback) {
            if(view instanceof FrameLayout){
                webView = (WebView) findViewById(Resources.IdRes.fbwebView);
                fullscreenLayout = (FrameLayout) view;

                customViewCallback = calback;
                mainLayout = (LinearLayout) findViewById(Resources.IdRes.mainView);

                if(fullscreenLayout.getFocusedChild() instanceof VideoView){
                    if (adsAfterContentEnabled) {
                        if (adsAfterContentCadency != 0 && (contentCounter % adsAfterContentCadency == (adsAfterContentCadency - 1))) {
                            showAd(config.interstitialNetwork, "normal");
                        }
                    }
                    videoView = (VideoView) fullscreenLayout.getFocusedChild();
                    mainLayout.setVisibility(View.GONE);
                    fullscreenLayout.setVisibility(View.VISIBLE);
                    setContentView(fullscreenLayout);
                    videoView.setOnCompletionListener(this);
                    videoView.setOnErrorListener(this);
                    videoView.start();
                }
            }
        }

        /**
         * Undoes onShowCustomView without swapping the content view back, since onCompletion does
         * that afterwards. It does nothing when no video is showing.
         */
        @Override
        public void onHideCustomView() {
            if(videoView != null) {
                videoView.setVisibility(View.GONE);
                fullscreenLayout.removeView(videoView);
                videoView = null;
                fullscreenLayout.setVisibility(View.GONE);
                customViewCallback.onCustomViewHidden();
                mainLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A finished video hides the frame, runs onHideCustomView, then restores mainLayout as the
         * content view. Unlike onBackPressed, this path counts no close-content ad.
         */
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.stop();
            fullscreenLayout.setVisibility(View.GONE);
            onHideCustomView();
            setContentView(mainLayout);
        }

        /**
         * On a playback error only the main layout is restored; returning true tells MediaPlayer
         * that the error was handled, so the completion listener is not called.
         */
        @Override
        public boolean onError(MediaPlayer player, int arg1, int arg2) {
            setContentView(mainLayout);
            return true;
        }
    }


    /**
     * True while any network is connected or connecting; onCreate checks it once before loading
     * the page.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Inflates the mopub layout into mainView; the loaded flag stops setBannerNetwork from adding
     * it a second time.
     */
    private class MoPubHelper {
        public boolean loaded = false;

        void loadBanner() {

            LayoutInflater inflater = (LayoutInflater)MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            MoPubView mp = (MoPubView) inflater.inflate(Resources.LayoutRes.mopub, null);
            LinearLayout ll = ((LinearLayout) findViewById(Resources.IdRes.mainView));
            ll.addView(mp);
            loaded = true;

            if (targetingParams.length() == 0) {
                buildTargetingParams();
            }
        }
    }

    /**
     * The constructor initialises StartApp with ids from config, so it must be created after
     * loadConfig has run. showBanner appends a new Banner to mainView and keeps it in banner, so
     * that removeBannerNetwork can hide it.
     */
    private class StartAppHelper{
        private Banner banner;
        public boolean loaded = false;
        public StartAppHelper(){
            StartAppAd.init(mainContext,
                    config.startAppDeveloperId, config.startAppAppId);
        }
        void showBanner(Context ctx) {
            LinearLayout mainLayout = (LinearLayout)findViewById(Resources.IdRes.mainView);
            banner = new Banner(ctx);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


            // Add the StartApp banner to the main layout
            mainLayout.addView(banner, params);
        }
    }

    /**
     * Part of y.a. When g() is true on the instance passed, it shows the normal one if
     * handleAdClick set mopubInterstitialPending, clearing that flag and normalNetwork. It shows
     * the exit one while an exit ad is pending.
     */
    @Override
    public void a(y interstitial) {
        if (interstitial.g()) {
            if (interstitial == mopubInterstitial && mopubInterstitialPending) {
                interstitial.i();
                mopubInterstitialPending = false;
            	normalNetwork = "";
			}

            if (interstitial == mopubExitAd && (exitAdPending||exitAdPendingAlt)) {
				
                interstitial.i();
            }
        }
    }

    public void openYouTube(String vurl){
        try {
            new URL(vurl);
            Uri uri = Uri.parse(vurl);
            vurl = uri.getQueryParameter("v");

        } catch (MalformedURLException e) {

        }

        startActivity(new Intent(null,Uri.parse("ytv://"+vurl),this,OpenYouTubePlayerActivity.class));

        if (adsAfterContentEnabled) {
            contentCounter++;

            if (adsAfterContentCadency != 0 && (contentCounter % adsAfterContentCadency == 0)) {
                closeContent = config.interstitialNetwork;
            } else if (adsAfterContentFirst == contentCounter) {
                closeContent = config.interstitialNetwork;
                adsAfterContentFirst = 0;
            }
        }

        if (closeContent.length() > 0) {
            handleAdClick(closeContent, "normal");
            closeContent = "";
        }
    }

    
}
