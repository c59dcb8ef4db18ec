// Stand-in for Google Mobile Ads' RewardedAdLoadCallback: the result of a rewarded load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {}

    public void onRewardedAdFailedToLoad(LoadAdError error) {}
}
