// Plain stand-in for the AppLovin SDK (no ad network here): the ad load listener.
package com.applovin.b;

public interface d {
    void adReceived(a_2 ad);

    void failedToReceiveAd(int errorCode);
}
