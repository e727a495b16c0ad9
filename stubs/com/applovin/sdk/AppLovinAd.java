// Plain stand-in for the AppLovin SDK (no ad network here): an ad.
package com.applovin.sdk;

public class AppLovinAd {
}
