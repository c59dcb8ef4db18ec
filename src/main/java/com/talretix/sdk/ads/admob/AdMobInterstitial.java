package com.talretix.sdk.ads.admob;

import android.app.Activity;

import com.talretix.sdk.ads.base.BaseAd;
import com.talretix.sdk.ads.base.BaseInterstitial;
import com.talretix.sdk.ads.config.SDKMgr;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob interstitial. One InterstitialAd object is reused for every load.
 */
public class AdMobInterstitial extends BaseInterstitial {
    public AdMobInterstitial(Activity act) {
        super(act);
        CheckRequestAd();
    }

    @Override
    public boolean IsAvailable() {
        // True only after a load has succeeded on the existing object.
        return mInterstitialAd != null && mAdState == BaseAd.ADState.LoadSuccess;
    }

    private InterstitialAd mInterstitialAd;

    @Override
    protected void ShowAd() {
        // Does not check the load state here, so callers should use IsAvailable first.
        if (mInterstitialAd != null) mInterstitialAd.show();
    }

    @Override
    protected void HideAd() {
        // A full-screen interstitial cannot be closed from code here, so only the pending-show
        // flag is cleared.
        WaitShow = false;
    }

    @Override
    protected void RequestAd() {
        // The object and its listener are created once. The unit id is fixed by the first request,
        // and later id changes are not picked up.
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(mActivity);
            mInterstitialAd.setAdUnitId(SDKMgr.getConfig(AdMobConfig.class).getInsertId());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    OnAdLoadSuccess();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                    OnAdLoadFailed(adError + "");
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                    OnAdOpened();
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    OnAdClicked();
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                    OnAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    OnBaseAdClosed();
                }
            });
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Set after loadAd starts. The listener's load callbacks report the outcome.
        mAdState = BaseAd.ADState.Loading;
    }

    private void OnAdLeftApplication() {
    }

    private void OnAdOpened() {
    }

    private void OnAdClicked() {
    }
}
