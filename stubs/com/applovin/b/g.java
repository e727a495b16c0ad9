// Plain stand-in for the AppLovin SDK (no ad network here): the ad size.
package com.applovin.b;

public class g {
    /** Interstitial. */
    public static final g c = new g();
}
