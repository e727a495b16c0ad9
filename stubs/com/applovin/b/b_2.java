// Plain stand-in for the AppLovin SDK (no ad network here): the ad click listener.
package com.applovin.b;

public interface b_2 {
    void adClicked(a_2 ad);
}
