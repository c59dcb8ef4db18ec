// Stand-in for Google Mobile Ads' InterstitialAd: loaded when it has an ad unit id; shown, it
// opens and closes as if watched, and is not ready until loaded again. Events come later on the
// main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.d(MobileAds.TAG, "interstitial load " + adUnitId);
        main.post(() -> {
            // A missing id fails through the listener here, while the real loadAd throws when no
            // id is set.
            LoadAdError error = MobileAds.missingUnitId("interstitial", adUnitId);
            loaded = error == null;
            Log.d(MobileAds.TAG, "interstitial " + (loaded ? "loaded" : "failed: " + error));
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    public void show() {
        if (!loaded) {
            Log.d(MobileAds.TAG, "interstitial show: not loaded");
            return;
        }
        loaded = false;
        Log.d(MobileAds.TAG, "interstitial show " + adUnitId);
        main.post(() -> {
            listener.onAdOpened();
            Log.d(MobileAds.TAG, "interstitial closed");
            listener.onAdClosed();
        });
    }
}
