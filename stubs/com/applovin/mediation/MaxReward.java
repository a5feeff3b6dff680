// Stand-in for AppLovin MAX's MaxReward (the SDK is not served here): the reward a rewarded ad
// grants. The code never reads it, so it carries nothing.
package com.applovin.mediation;

public class MaxReward {
}
