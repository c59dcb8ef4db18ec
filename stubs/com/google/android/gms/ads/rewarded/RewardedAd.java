// Stand-in for Google Mobile Ads' RewardedAd: loaded when it has an ad unit id; shown, it opens,
// earns its reward and closes as if watched to the end, and is then used up; on a finishing
// activity the show fails. Events come later on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class RewardedAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        Log.d(MobileAds.TAG, "rewarded load " + adUnitId);
        main.post(() -> {
            LoadAdError error = MobileAds.missingUnitId("rewarded ad", adUnitId);
            loaded = error == null;
            Log.d(MobileAds.TAG, "rewarded " + (loaded ? "loaded" : "failed: " + error));
            if (loaded) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(error);
            }
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        boolean ready = loaded && !activity.isFinishing();
        loaded = false;
        Log.d(MobileAds.TAG, "rewarded show " + adUnitId + (ready ? "" : ": not loaded or activity finishing"));
        main.post(() -> {
            if (!ready) {
                callback.onRewardedAdFailedToShow(new AdError("rewarded ad not loaded or activity finishing"));
                return;
            }
            callback.onRewardedAdOpened();
            Log.d(MobileAds.TAG, "rewarded earned reward, closed");
            callback.onUserEarnedReward(new RewardItem() {});
            callback.onRewardedAdClosed();
        });
    }
}
