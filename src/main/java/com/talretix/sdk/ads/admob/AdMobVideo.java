/*
 * Rewarded-video ad built on the AdMob RewardedAd API. RequestAd creates a fresh RewardedAd for
 * the configured video id and reports the load outcome to the base class through OnAdLoadSuccess
 * or OnAdLoadFailed. ShowAd shows it with a callback that reports close and failure-to-show as
 * OnBaseAdClosed and sets mAdResult to true on reward. IsAvailable needs both the ad object and
 * the LoadSuccess state.
 */
package com.talretix.sdk.ads.admob;

import android.app.Activity;

import com.talretix.sdk.ads.base.BaseAd;
import com.talretix.sdk.ads.base.BaseVideo;
import com.talretix.sdk.ads.config.SDKMgr;
import com.talretix.sdk.utils.SDKLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdMobVideo extends BaseVideo {

    public AdMobVideo(Activity act) {
        super(act);
        // Starts the first request through the base class as soon as the object is constructed.
        CheckRequestAd();
    }

    private RewardedAd mRewardedAd;
    private RewardedAdLoadCallback mAdLoadCallback;

    @Override
    protected void RequestAd() {
        // Each request replaces the previous RewardedAd object, so IsAvailable reflects the newest
        // object only.
        mRewardedAd = new RewardedAd(mActivity, SDKMgr.getConfig(AdMobConfig.class).getVideoId());

        mAdLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                OnAdLoadSuccess();
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                OnAdLoadFailed(adError.toString());
            }
        };
        SDKLogger.log("Video Load");
        mRewardedAd.loadAd(new AdRequest.Builder().build(), mAdLoadCallback);
    }

    @Override
    protected void ShowAd() {
        if (mRewardedAd!=null){
            // The close, failed-to-show and reward events reach the base class. The open event is
            // passed to an empty handler.
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    OnRewardedAdOpened();
                }

                @Override
                public void onRewardedAdClosed() {
                    OnBaseAdClosed();
                }

                @Override
                public void onUserEarnedReward(RewardItem item) {
                    OnUserEarnedReward();
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    OnRewardedAdFailedToShow(adError);
                }
            };
            // The ad is shown over mActivity, the activity given to the constructor.
            mRewardedAd.show(mActivity, adCallback);
        }
    }

    /**
     * A failure to show is treated as a close, so the base class gets the same close event with
     * mAdResult left unchanged.
     */
    private void OnRewardedAdFailedToShow(AdError adError) {
        OnBaseAdClosed();
    }

    private void OnRewardedAdOpened() {

    }

    private void OnUserEarnedReward() {
        SDKLogger.log("Video EarnedReward");
        // mAdResult comes from the base class, and this is the only place in this class that sets
        // it to true.
        mAdResult = true;
    }

    @Override
    protected void HideAd() {

    }

    @Override
    public boolean IsAvailable() {
        return mRewardedAd != null && mAdState == BaseAd.ADState.LoadSuccess;
    }
}
