// Plain stand-in for the AppLovin SDK (no ad network here): the reward listener.
package com.applovin.b;

import java.util.Map;

public interface e {
    void userRewardVerified(a_2 ad, Map response);

    void userOverQuota(a_2 ad, Map response);

    void userRewardRejected(a_2 ad, Map response);

    void userDeclinedToViewAd(a_2 ad);

    void validationRequestFailed(a_2 ad, int errorCode);
}
