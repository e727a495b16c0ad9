package in.torvidex.quizbucks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {


    /**
     * Rewrites the incoming intent's component to GcmIntentService in this package, then hands
     * that same intent to startWakefulService.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that GcmIntentService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(),
                GcmIntentService.class.getName());
        // Start the service.
        startWakefulService(context, (intent.setComponent(comp)));
    }
}
