package com.talretix.sdk.ads.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.talretix.sdk.ads.base.BaseAd;
import com.talretix.sdk.ads.base.BaseBanner;
import com.talretix.sdk.ads.config.SDKMgr;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob banner. It is attached to the activity's content view on Show and destroyed on Hide.
 */
public class AdMobBanner  extends BaseBanner {


    public AdMobBanner(Activity act) {
        super(act);
        CheckRequestAd();
    }

    private AdView mAdView;
    @Override
    public void RequestAd() {
        // Destory always clears mAdView. Every request therefore builds a fresh AdView using the
        // banner id current at that moment.
        Destory();
        if (mAdView == null) {
            mAdView = new AdView(mActivity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(SDKMgr.getConfig(AdMobConfig.class).getBannerId());

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    OnAdLoadSuccess();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                    OnAdLoadFailed(adError.toString());
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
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
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    OnBaseAdClosed();
                }
            });
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // State becomes Loading until one of the listener callbacks reports the result.
        mAdState = BaseAd.ADState.Loading;
    }
    @Override
    public boolean IsAvailable() {
        // True only while a view exists and its load has succeeded.
        return mAdView != null && mAdState == BaseAd.ADState.LoadSuccess;
    }

    @Override
    protected void ShowAd() {
        if (mAdView != null) {
            WaitShow = false;
            // Attach only if the view is not already in a hierarchy. addContentView throws for a
            // view that already has a parent, so repeated Show calls are harmless.
            if (mAdView.getParent() == null) {
                mActivity.addContentView(mAdView, getBannerLayoutParams());
            }
        }
    }

    @Override
    protected void HideAd() {
        WaitShow = false;
        if (mAdView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mAdView.getParent();
        if (parent != null) {
            parent.removeView(mAdView);
        }
        // After Hide the view is gone and IsAvailable is false until the next RequestAd.
        Destory();
        OnBaseAdClosed();
    }

    /**
     * Resets WaitShow and the state to None along with the view. It does nothing if there is no
     * view.
     */
    void Destory() {
        if (mAdView != null) {
            WaitShow = false;
            mAdState = BaseAd.ADState.None;
            mAdView.destroy();
            mAdView = null;
        }
    }


    private void OnAdClicked() {
    }

    private void OnAdLeftApplication() {
    }

    private void OnAdOpened() {
    }
}
