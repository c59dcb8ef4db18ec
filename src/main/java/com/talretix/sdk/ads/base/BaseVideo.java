/*
 * Video ad base that reads its retry limit from SDKMgr.VideoReloadCount when built and counts as
 * available only in LoadSuccess.
 */
package com.talretix.sdk.ads.base;

import android.app.Activity;

import com.talretix.sdk.ads.config.SDKMgr;

public abstract class BaseVideo extends BaseAd
{
    public BaseVideo(Activity activity) {
        super(activity, ADType.Video);
        AutoReload = true;
        MaxReloadCount = SDKMgr.VideoReloadCount;
        ReloadInterval = 30;
    }

    @Override
    public boolean IsAvailable()
    {
        return mAdState == ADState.LoadSuccess;
    }
}
