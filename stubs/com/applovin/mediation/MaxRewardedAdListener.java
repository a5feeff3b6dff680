// Stand-in for AppLovin MAX's MaxRewardedAdListener (the SDK is not served here), with the video
// start/complete callbacks the code implements.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
