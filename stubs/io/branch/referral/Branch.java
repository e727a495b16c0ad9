// Plain stand-in for the Branch deep-link SDK (no service here): a session starts at once,
// calling back with no referring data and no error.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class Branch {
    private static Branch instance;

    public static Branch getInstance() {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** Sets up the instance for the app. */
    public static Branch getAutoInstance(Context context) {
        return getInstance();
    }

    /**
     * Ignores data and activity and never passes a BranchError, whereas Branch reads the opened
     * link from data.
     */
    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        callback.onInitFinished(new JSONObject(), null);
        return true;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
