package in.torvidex.quizbucks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.b.l;

public class GcmBroadcastReceiver extends l {


    /**
     * Rewrites the incoming intent's component to GcmIntentService in this package, then hands
     * that same intent to the inherited a.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that GcmIntentService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(),
                GcmIntentService.class.getName());
        // Start the service.
        a(context, (intent.setComponent(comp)));
    }
}
