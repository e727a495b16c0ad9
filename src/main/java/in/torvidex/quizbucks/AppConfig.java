/*
 * Holds app-wide settings as mutable statics, plus small helpers the rest of the app shares: a
 * four-thread executor, access to the "flybucks" preferences file, a network check, MD5 hex
 * hashing and the installed version code. getPreferences and getUuid open the same preferences
 * file, so a uuid stored through one is read by the other.
 */
package in.torvidex.quizbucks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppConfig {

    public static String googleApiKey = "YOUR_GOOGLE_API_KEY";
    public static String gcmSenderId = "YOUR_GCM_SENDER_ID";


    public static int maxRetries = 110;
    public static int maxPending = 100;
    public static int minRedeemDays = 11;
    public static int maxAgeDays = 24;
    public static int minSupportedVersion = 1;
    public static int defaultMode = 0;
    public static int refreshMinutes = 30;


    /**
     * Fixed pool of four threads, created when the class loads and shared by every caller; extra
     * tasks queue until a thread is free.
     */
    public static final Executor executor = Executors.newFixedThreadPool(4);
    public static double ratio = 0.4;

    /**
     * Returns null when no activity is given, so callers must check before reading.
     */
    public static SharedPreferences getPreferences(Activity activity){
        SharedPreferences sharedPreferences = null;
        if (activity!=null) {
            sharedPreferences = activity.getSharedPreferences("flybucks", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * Unlike getPreferences, this needs a non-null context; a device with no stored uuid gets the
     * empty default.
     */
    public static String getUuid(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("flybucks", Context.MODE_PRIVATE);
        String uuid = sharedPreferences.getString("uuid","");
        return uuid;
    }

    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // False both when there is no active network and when one exists but is not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Hashes the UTF-8 bytes of s and returns 32 lowercase hex characters; a missing algorithm or
     * charset is rethrown wrapped in a plain Exception.
     */
    public static String md5(String s) throws Exception {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();
            return toHex(messageDigest);
        } catch (NoSuchAlgorithmException  | UnsupportedEncodingException e) {
            throw new Exception("Could not generate hash from String", e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair: byte
            // 0x0A gives 10+256=266, then "10a", then "0a"; byte -1 masks to 255, then 511, then
            // "1ff", then "ff".
            buffer.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1) );
        }
        return buffer.toString();
    }

    public static int getVersionCode(Context context) {
        android.content.pm.PackageManager manager     = context.getPackageManager();
        android.content.pm.PackageInfo    packageInfo = null;
        try {
            packageInfo = manager.getPackageInfo(context.getPackageName(),  0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to -1 when the package lookup fails.
        return packageInfo != null ? packageInfo.versionCode : -1;
    }

}
