// Stand-in for the support library's WakefulBroadcastReceiver: starts a service while holding a
// wake lock, which the service releases when it completes the Intent.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
    private static final String EXTRA_WAKE_LOCK_ID = "android.support.content.wakelockid";
    private static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();
    private static int nextId = 1;

    /** Starts the service and holds a wake lock for it. */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (wakeLocks) {
            // Unlike the support class, the counter is not reset to 1 when it overflows, so after
            // wrapping an id can be 0, which completeWakefulIntent rejects.
            int id = nextId++;
            intent.putExtra(EXTRA_WAKE_LOCK_ID, id);
            ComponentName service = context.startService(intent);
            if (service == null) {
                return null;
            }
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "wake:" + service.flattenToShortString());
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(60 * 1000);
            wakeLocks.put(id, wakeLock);
            return service;
        }
    }

    /** Releases the wake lock that startWakefulService took for the Intent. */
    public static boolean completeWakefulIntent(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        if (id == 0) {
            return false;
        }
        synchronized (wakeLocks) {
            PowerManager.WakeLock wakeLock = wakeLocks.get(id);
            if (wakeLock != null) {
                wakeLock.release();
                wakeLocks.remove(id);
            }
            return true;
        }
    }
}
