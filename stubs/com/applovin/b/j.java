// Plain stand-in for the AppLovin SDK (no ad network here): the video playback listener.
package com.applovin.b;

public interface j {
    void videoPlaybackBegan(a_2 ad);

    void videoPlaybackEnded(a_2 ad, double percentViewed, boolean fullyWatched);
}
