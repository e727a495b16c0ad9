// Plain stand-in for the AppLovin SDK (no ad network here): the ad display listener.
package com.applovin.b;

public interface c_2 {
    void adDisplayed(a_2 ad);

    void adHidden(a_2 ad);
}
