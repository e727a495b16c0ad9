// Stand-in for AerServ's interstitial (the app only declares a field of it).
package com.aerserv.sdk;

public class AerServInterstitial {
}
