// Plain stand-in for the BellaDex mediation core, the adapters' caller (not rebuilt): the caller
// sets the settings and the current activity.
package com.belladex.core;

import android.app.Activity;

public class BellaDexCore {
    private static Settings settings;
    private static Activity currentActivity;

    public static Settings getSettings() {
        return settings;
    }

    public static void setSettings(Settings newSettings) {
        settings = newSettings;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static class Settings {
        private final int rewardAmount;
        private final String userId;

        public Settings(int rewardAmount, String userId) {
            this.rewardAmount = rewardAmount;
            this.userId = userId;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public String getUserId() {
            return userId;
        }
    }
}
