// Stand-in for Google Mobile Ads' RewardedAd: loaded when it has an ad unit id; shown, it opens,
// earns its reward and closes as if watched to the end, and is then used up. Events come later
// on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private static final String TAG = "GoogleMobileAds";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        Log.d(TAG, "rewarded load " + adUnitId);
        main.post(() -> {
            loaded = adUnitId != null && !adUnitId.isEmpty();
            Log.d(TAG, "rewarded " + (loaded ? "loaded" : "failed: no ad unit id"));
            if (loaded) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(new LoadAdError("rewarded ad has no ad unit id"));
            }
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        boolean ready = loaded;
        loaded = false;
        Log.d(TAG, "rewarded show " + adUnitId + (ready ? "" : ": not loaded"));
        main.post(() -> {
            if (!ready) {
                callback.onRewardedAdFailedToShow(new AdError("rewarded ad not loaded"));
                return;
            }
            callback.onRewardedAdOpened();
            Log.d(TAG, "rewarded earned reward, closed");
            callback.onUserEarnedReward(new RewardItem() {});
            callback.onRewardedAdClosed();
        });
    }
}
