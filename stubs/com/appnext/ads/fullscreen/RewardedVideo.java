// Stand-in for Appnext's RewardedVideo (the app only declares a field of it).
package com.appnext.ads.fullscreen;

public class RewardedVideo {
}
