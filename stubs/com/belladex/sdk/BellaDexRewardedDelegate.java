// Plain stand-in for the BellaDex mediation core, the adapters' caller (not rebuilt): the caller's reward delegate.
package com.belladex.sdk;

public interface BellaDexRewardedDelegate {
    void onRewardEarned(int amount);
}
