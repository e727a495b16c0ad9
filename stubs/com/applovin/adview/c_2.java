// Plain stand-in for the AppLovin SDK (no ad network here): the interstitial dialog; showing an ad calls the displayed callback, dismissing the hidden one.
package com.applovin.adview;

import com.applovin.b.a_2;

public class c_2 {
    private com.applovin.b.c_2 displayListener;
    private a_2 shown;

    /** Is it showing. */
    public boolean c() {
        return shown != null;
    }

    /** Dismisses. */
    public void d() {
        a_2 ad = shown;
        shown = null;
        if (displayListener != null) displayListener.adHidden(ad);
    }

    /** Click listener. */
    public void a(com.applovin.b.b_2 listener) {
    }

    /** Display listener. */
    public void a(com.applovin.b.c_2 listener) {
        displayListener = listener;
    }

    /** Load listener. */
    public void a(com.applovin.b.d listener) {
    }

    /** Shows the ad. */
    public void a(a_2 ad) {
        shown = ad;
        if (displayListener != null) displayListener.adDisplayed(ad);
    }
}
