// Plain stand-in for the Branch-like deep-link SDK (no service here): a session starts at once,
// calling back with no referring data and no error.
package b.a.a;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class d {
    private static d instance;

    /** The instance. */
    public static d a() {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    /** Sets up the instance for the app. */
    public static d c(Context context) {
        return a();
    }

    /** Starts a session. */
    public boolean a(e callback, Uri data, Activity activity) {
        callback.a(new JSONObject(), null);
        return true;
    }

    /** Session callback. */
    public interface e {
        void a(JSONObject referringParams, g error);
    }
}
