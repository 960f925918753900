/*
 * Checks that ad settings start from resource values and that the page's adsSetNetworkId writes an
 * id into one slot chosen by network name and position, ignoring an empty id and an out-of-range
 * position.
 */
package obdavo.framework;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Ad settings come from the resources; the page sets ad ids by position. */
public class AdConfigTest extends Host {

    @Test
    public void settingsLoadedAndIdsSetByPosition() {
        MainActivity a = start();
        assertEquals("admob admob admob admob 123 200000000", String.join(" ", a.config.bannerNetwork,
                a.config.interstitialNetwork, a.config.exitNetwork, a.config.activeNetwork,
                a.config.startAppDeveloperId, a.config.startAppAppId));
        assertEquals("admob-banner-id admob-interstitial-id admob-exit-interstitial-id mopub-banner-id"
                + " mopub-interstitial-id mopub-exit-interstitial-id", ids(a.config));
        MainActivity.JsBridge bridge = bridge(a);
        // Position 0 is the banner slot and 1 the interstitial slot, and for startapp position 2
        // sets the app id: mopub m0 lands in mopubBannerId, a1 in admobInterstitialId and s2 in
        // startAppAppId, while the empty id and position 3 change nothing.
        bridge.adsSetNetworkId("mopub", "m0", 0);
        bridge.adsSetNetworkId("admob", "a1", 1);
        bridge.adsSetNetworkId("startapp", "s2", 2);
        bridge.adsSetNetworkId("admob", "", 0);
        bridge.adsSetNetworkId("admob", "x", 3);
        idle();
        assertEquals("admob-banner-id a1 admob-exit-interstitial-id m0 mopub-interstitial-id"
                + " mopub-exit-interstitial-id", ids(a.config));
        assertEquals("s2", a.config.startAppAppId);
    }

    private static String ids(AdConfig c) {
        return String.join(" ", c.admobBannerId, c.admobInterstitialId, c.admobExitInterstitialId,
                c.mopubBannerId, c.mopubInterstitialId, c.mopubExitInterstitialId);
    }
}
