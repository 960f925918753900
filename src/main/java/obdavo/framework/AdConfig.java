/*
 * Gathers ad-network settings from the app's string resources into public fields that callers read
 * directly. loadConfig picks the banner, interstitial, exit and entry networks, checks them
 * against a fixed list of known networks and loads each network's ad ids; setNetworkId can then
 * override single ids. Since loadConfig rewrites the mopub, admob and startApp ids from resources,
 * it should run before any setNetworkId call for those networks.
 */
package obdavo.framework;

import android.content.Context;

import java.util.ArrayList;

public class AdConfig {
	
	private static String seedValue = "SEED_VALUE_PLACEHOLDER";
	
	private static String adsModeDefault = "0";
	
	public String 
		bannerNetwork,
		interstitialNetwork,
		exitInterstitialNetwork,
		exitNetwork,
		
		activeNetwork,
		
		mopubBannerId,
		mopubInterstitialId,
		mopubExitInterstitialId,
		
		leadboltId,
		leadboltBannerId,
		
		admobBannerId,
		admobInterstitialId,
		admobExitInterstitialId,
		
		startAppDeveloperId,
		startAppAppId;

	public int adsMode;
	
	private String[] 
		bannerNetworks = {},
		interstitialNetworks = {};
	
	private ArrayList<String> networkList;
	
	{
		networkList = new ArrayList<String>();
	}
	
	public void loadConfig(Context context)
    {
		bannerNetworks = networksFor("banner");
		interstitialNetworks = networksFor("interstitial");
        
		// networksFor never returns an empty entry, so contains(..., "") is false and each of
		// these three fields takes its resource value.
		bannerNetwork = (contains(bannerNetworks, "")) ? "":
			context.getResources().getString(Resources.StringRes.defaultBannerNetwork);
		
		exitInterstitialNetwork = (contains(interstitialNetworks, "")) ? "":
			context.getResources().getString(Resources.StringRes.exitInterstitial);
		// exitNetwork copies the value once here; later changes to exitInterstitialNetwork are not
		// mirrored.
		exitNetwork = exitInterstitialNetwork;
		
		interstitialNetwork = (contains(interstitialNetworks, "")) ? "":
			context.getResources().getString(Resources.StringRes.defaultInterstitialNetwork);
		
		String activePlacement = context.getResources().getString(Resources.StringRes.activateEntryAds);
       
        // "1" means reuse the interstitial network; any other value is kept only if it names a
        // listed network, so "mopub" stays "mopub" while "2" or "leadbolt" gives an empty string.
        if (activePlacement.equals("1")) activeNetwork = interstitialNetwork;
        else activeNetwork = (contains(interstitialNetworks, activePlacement) ? activePlacement : "");
        
        mopubBannerId = context.getResources().getString(Resources.StringRes.mopubBannerID);
        mopubInterstitialId = context.getResources().getString(Resources.StringRes.mopubInterstitialID);
        mopubExitInterstitialId = context.getResources().getString(Resources.StringRes.mopubExitInterstitialID);
        
        admobBannerId = context.getResources().getString(Resources.StringRes.admobID);
        admobInterstitialId = context.getResources().getString(Resources.StringRes.admobInterstitialID);
        admobExitInterstitialId = context.getResources().getString(Resources.StringRes.admobExitInterstitialID);
        
        startAppDeveloperId = context.getResources().getString(Resources.StringRes.startAppDeveloperID);
        startAppAppId = context.getResources().getString(Resources.StringRes.startAppAppID);
        
        // a developer id written as "x/y" is replaced by the sum of both numbers
        if(startAppDeveloperId.contains("/"))
		{
			String[] data = startAppDeveloperId.split("/");
			// Only exactly two parts are combined: "12/30" becomes "42", "1/2/3" is left as it is,
			// and a non-numeric part throws NumberFormatException out of loadConfig.
			if(data.length == 2)
			{
				int iid = Integer.parseInt(data[0]);
				int deid = Integer.parseInt(data[1]);
				startAppDeveloperId = Integer.toString(iid + deid);
			}
		}
        
		// adsModeDefault is the fixed string "0", so adsMode is 0 after every load.
		adsMode = Integer.parseInt(adsModeDefault);
    }
	
	/**
	 * Position 0 sets banner ids, 1 interstitial ids and 2 exit-interstitial ids; an empty
	 * networkId, an unknown network or any other position changes nothing. At positions 1 and 2,
	 * leadbolt, startapp and startappdev write the same fields, and a null networkId throws
	 * NullPointerException.
	 */
	public void setNetworkId(String network, String networkId, int position)
    {
		if (networkId.length() > 0)
        {
            switch (position) {
                case 0:
                	if(network.equals("mopub"))
                		mopubBannerId = networkId;
                	else if(network.equals("leadbolt"))
                		leadboltBannerId = networkId;
                	else if(network.equals("admob"))
                		admobBannerId = networkId;
                    break;
                case 1:
                	if(network.equals("mopub"))
                		mopubInterstitialId = networkId;
                	else if(network.equals("admob"))
                		admobInterstitialId = networkId;
                	else if(network.equals("leadbolt"))
                		leadboltId = networkId;
                	else if(network.equals("startapp"))
                		startAppAppId = networkId;
                	else if(network.equals("startappdev"))
                		startAppDeveloperId = networkId;
                    break;
                case 2:
                	if(network.equals("mopub"))
                		mopubExitInterstitialId = networkId;
                	else if(network.equals("admob"))
                		admobExitInterstitialId = networkId;
                	else if(network.equals("leadbolt"))
                		leadboltId = networkId;
                	else if(network.equals("startapp"))
                		startAppAppId = networkId;
                	else if(network.equals("startappdev"))
                		startAppDeveloperId = networkId;
                    break;
                default:
                    break;
            }
        }
    }
	
    /**
     * Returns a new array of the same five names, admob, mopub, revmob, startapp and none, for
     * either argument, since both branches below add nothing.
     */
    private String[] networksFor(String networksStr)
    {
        ArrayList<String> list = new ArrayList<String>();
        
    	list.add("admob");
    	list.add("mopub");
    	list.add("revmob");
    	list.add("startapp");
    	list.add("none");
        
        if(networksStr.equals("banner")) {
            
        } else if(networksStr.equals("interstitial")) {

        }
        
        String[] array = new String[list.size()];
        list.toArray(array);
        
        return array;
    }
    
	/**
	 * Matches by identity or equals, so a null v finds a null element; an empty array gives false
	 * and a null array throws NullPointerException.
	 */
	public static <T> boolean contains(final T[] array, final T v) {
	    for (final T e : array)
	        if (e == v || v != null && v.equals(e))
	            return true;
	    return false;
	}
}
