// Plain stand-in for the BellaDex mediation core, the adapters' caller (not rebuilt): a network's configuration.
package com.belladex.core;

public class NetworkConfig {
    private final String name;
    private final int priority;
    private final String sdkVersion;

    public NetworkConfig(String name, int priority, String sdkVersion) {
        this.name = name;
        this.priority = priority;
        this.sdkVersion = sdkVersion;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
