/*
 * Interstitial base that takes its retry limit from SDKMgr.InterstitialReloadCount when built and
 * is available only after a successful load.
 */
package com.talretix.sdk.ads.base;

import android.app.Activity;

import com.talretix.sdk.ads.config.SDKMgr;

public abstract class BaseInterstitial extends BaseAd
{
    public BaseInterstitial(Activity activity) {
        super(activity, ADType.Interstitial);
        AutoReload = true;
        MaxReloadCount = SDKMgr.InterstitialReloadCount;
        ReloadInterval = 30;
    }

    @Override
    public boolean IsAvailable()
    {
        return mAdState == ADState.LoadSuccess;
    }
}
