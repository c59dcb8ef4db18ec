// Stand-in for IronSource's mediation SDK (no registry here serves it). Ads load when init was
// given an app key; the rewarded video loads by itself after init and after each show, and its
// availability is reported. A shown ad opens and closes as if watched to the end; on a finishing
// activity the show fails. Every event comes later on the main looper, and each step is written
// to the log.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Fakes the SDK without a network: every event is posted to the main looper, and a shown
 * interstitial or rewarded video opens and closes at once, the video always rewarded, where the
 * real SDK waits for the user.
 */
public class IronSource {
    private static final String TAG = "IronSource";
    private static Activity initActivity;
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean videoReady;

    /**
     * Only logs; the consent value is kept nowhere, unlike the real SDK, which records it for its
     * ad networks.
     */
    public static void setConsent(boolean consent) {
        Log.d(TAG, "setConsent " + consent);
    }

    public static void init(Activity activity, String key) {
        Log.d(TAG, "init appKey=" + key);
        initActivity = activity;
        appKey = key;
        interstitialReady = false;
        loadRewardedVideo();
    }

    /**
     * Only logs, whereas the real SDK needs these lifecycle calls for its own work.
     */
    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity.getLocalClassName());
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity.getLocalClassName());
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * The size is ignored; every banner here is the same plain layout.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        loadBanner(banner, "DefaultBanner");
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
        Log.d(TAG, "loadBanner " + placement);
        later(() -> {
            if (banner.destroyed || banner.listener == null) {
                return;
            }
            IronSourceError error = missingAppKey();
            Log.d(TAG, "banner " + (error == null ? "loaded" : "failed: " + error));
            if (error == null) {
                banner.listener.onBannerAdLoaded();
            } else {
                banner.listener.onBannerAdLoadFailed(error);
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        Log.d(TAG, "destroyBanner");
        banner.destroyed = true;
    }

    public static void loadInterstitial() {
        Log.d(TAG, "loadInterstitial");
        later(() -> {
            IronSourceError error = missingAppKey();
            interstitialReady = error == null;
            Log.d(TAG, "interstitial " + (interstitialReady ? "ready" : "failed: " + error));
            if (interstitialReady) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(error);
            }
        });
    }

    public static void showInterstitial() {
        showInterstitial("DefaultInterstitial");
    }

    public static void showInterstitial(String placement) {
        boolean ready = interstitialReady && !initActivity.isFinishing();
        interstitialReady = false;
        Log.d(TAG, "showInterstitial " + placement + (ready ? "" : ": not ready or activity finishing"));
        later(() -> {
            if (!ready) {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "no interstitial loaded or activity finishing"));
                return;
            }
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            Log.d(TAG, "interstitial closed");
            interstitialListener.onInterstitialAdClosed();
        });
    }

    public static void showRewardedVideo() {
        showRewardedVideo("DefaultRewardedVideo");
    }

    public static void showRewardedVideo(String placement) {
        boolean ready = videoReady && !initActivity.isFinishing();
        videoReady = false;
        Log.d(TAG, "showRewardedVideo " + placement + (ready ? "" : ": not ready or activity finishing"));
        later(() -> {
            if (!ready) {
                rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "no rewarded video available or activity finishing"));
                loadRewardedVideo();
                return;
            }
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(false);
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onRewardedVideoAdStarted();
            rewardedVideoListener.onRewardedVideoAdEnded();
            Log.d(TAG, "rewarded video rewarded, closed");
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placement));
            rewardedVideoListener.onRewardedVideoAdClosed();
            loadRewardedVideo();
        });
    }

    private static void loadRewardedVideo() {
        later(() -> {
            IronSourceError error = missingAppKey();
            videoReady = error == null;
            Log.d(TAG, "rewarded video " + (videoReady ? "available" : "unavailable: " + error));
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(videoReady);
            }
        });
    }

    private static IronSourceError missingAppKey() {
        return appKey == null || appKey.isEmpty() ? new IronSourceError(508, "init was given no app key") : null;
    }

    private static void later(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
