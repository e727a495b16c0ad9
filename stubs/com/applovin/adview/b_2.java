// Plain stand-in for the AppLovin SDK (no ad network here): the incentivized (rewarded) ad; preload calls the loaded callback, show the displayed one.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.b.a_2;
import com.applovin.b.d;
import com.applovin.b.e;
import com.applovin.b.j;
import com.applovin.b.n;

public class b_2 {
    private a_2 preloaded;

    /** The rewarded ad of the SDK. */
    public static b_2 a(n sdk) {
        return new b_2();
    }

    /** User id. */
    public void a(String userId) {
    }

    /** Preloads. */
    public void a(d listener) {
        preloaded = new a_2();
        listener.adReceived(preloaded);
    }

    /** Is an ad ready. */
    public boolean a() {
        return preloaded != null;
    }

    /** Shows the preloaded ad. */
    public void a(Activity activity, e rewardListener, j videoListener, com.applovin.b.c_2 displayListener,
                  com.applovin.b.b_2 clickListener) {
        if (preloaded != null) {
            displayListener.adDisplayed(preloaded);
            preloaded = null;
        }
    }
}
