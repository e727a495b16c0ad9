/*
 * Application subclass that starts Branch in onCreate and keeps static self-references;
 * getAppContext returns the reference set in the constructor, so it is set before onCreate runs.
 */
package in.torvidex.quizbucks;

import android.app.Application;
import android.content.Context;

import io.branch.referral.Branch;

public class FlyBucksApplication extends Application {

    private static FlyBucksApplication instance;
    private static FlyBucksApplication appInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        Branch.getAutoInstance(this);

        appInstance = this;
    }

    public static Context getAppContext() {
        return instance;
    }

    public FlyBucksApplication() {
        instance = this;
    }

}
