/*
 * Passes the caller's tag and message to the Android log at debug level.
 */
package in.torvidex.quizbucks;

import android.util.Log;

/**
 * Debug logging to the platform log. A null message is logged as "null".
 */
public class DebugLog {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
