// Plain stand-in for the AppLovin SDK (no ad network here): the SDK, whose ad service's load calls the loaded callback at once.
package com.applovin.b;

import android.content.Context;

public class n {
    private final AdService adService = new AdService();

    /** The SDK for a key. */
    public static n b(String sdkKey, o settings, Context context) {
        return new n();
    }

    /** Initialises. */
    public void k() {
    }

    /** The ad service. */
    public AdService d() {
        return adService;
    }

    public static class AdService {
        /** Loads an ad of the size. */
        public void a(g size, d listener) {
            listener.adReceived(new a_2());
        }
    }
}
