// Stand-in for the MoPub SDK's load error code (x).
package com.mopub.mobileads;

public enum x {
    MISSING_AD_UNIT_ID
}
