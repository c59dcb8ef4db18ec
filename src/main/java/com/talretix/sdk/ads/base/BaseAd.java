/*
 * Shared load-and-show state machine for the three ad kinds. CheckRequestAd starts RequestAd only
 * when PreloadAd allows it. Subclasses report back through OnAdLoadSuccess, OnAdLoadFailed and
 * OnBaseAdClosed, which move mAdState. A failed load schedules a delayed retry through
 * mRetryHandler that comes back into CheckRequestAd. Show keeps its callback in _callBack until it
 * is answered, either at once when nothing is ready or when the ad closes.
 */
package com.talretix.sdk.ads.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.talretix.sdk.utils.SDKLogger;

public abstract class BaseAd
{
    protected Activity mActivity;
    protected ADState mAdState;
    /**
     * True only for banners, so a banner Show made before loading finished is replayed by
     * OnAdLoadSuccess.
     */
    protected boolean WaitShow;
    protected boolean mAdResult;
    protected Handler mRetryHandler;
    protected AdShowCallback _callBack = null;

    public enum ADState
    {
        None,
        Loading,
        LoadSuccess,
        LoadFailed
    }

    public enum ADType
    {
        None,
        Banner,
        Video,
        Interstitial,
    }

    protected boolean AutoReload = false;
    protected float ReloadInterval = 30;
    protected int MaxReloadCount  = 5;
    private int CurReloadCount = 0;
    private ADType AdType;
    private boolean _needRetry = false;

    public BaseAd(Activity activity, ADType type)
    {
        mActivity = activity;
        AdType = type;
        mAdState = ADState.None;
        WaitShow = false;
        mAdResult = false;
        // This Handler binds to the Looper of the constructing thread, so retries run
        // CheckRequestAd there, and ads must be built on a thread that has a Looper.
        mRetryHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                CheckRequestAd();
            }
        };
        SDKLogger.log("BaseAd init=" + type);
    }

    public void CheckRequestAd()
    {
        if (!PreloadAd()) {
            return;
        }
        RequestAd();
    }

    /**
     * Returns true and marks the ad Loading only when no load is in flight and nothing is
     * available; an available ad is marked LoadSuccess and no request is made.
     */
    protected boolean PreloadAd()
    {
        if (mAdState == ADState.Loading) {
            return false;
        }

        if (IsAvailable()) {
            mAdState = ADState.LoadSuccess;
            return false;
        }

        mAdState = ADState.Loading;
        return true;
    }

    protected abstract void RequestAd();

    public abstract boolean IsAvailable();

    public void Show()
    {
        Show(null);
    }

    public void Show(AdShowCallback ch)
    {
        mAdResult = false;
        _callBack = ch;
        // When unavailable, video and interstitial answer the callback with false at once and
        // start a load, while banners keep the callback and show once the load succeeds.
        switch (AdType)
        {
            case Interstitial:
            case Video:
                WaitShow = false;
                break;
            case Banner:
                WaitShow = true;
                break;
        }

        if (IsAvailable()) {
            ShowAd();
        }
        else {
            if (!WaitShow && _callBack != null) {
                SDKLogger.log("_callBack");
                _callBack.OnAdShowResult(mAdResult);
                _callBack = null;
            }
            CheckRequestAd();
        }
    }

    protected abstract void ShowAd();

    public void Hide()
    {
        HideAd();
        mAdState = ADState.None;
    }

    protected abstract void HideAd();

    protected void OnAdLoadSuccess()
    {
        mAdState = ADState.LoadSuccess;
        switch (AdType)
        {
            case Interstitial:
                SDKLogger.log("Interstitial LoadSucc " + WaitShow);
                if (WaitShow) {
                    Show(_callBack);
                }
                break;
            case Video:
                SDKLogger.log("Video LoadSucc " + WaitShow);
                break;
            case Banner:
                SDKLogger.log("Banner LoadSucc " + WaitShow);
                if (WaitShow) {
                    Show(_callBack);
                }
                break;
        }

        // A success restores the full retry budget for later failures.
        CurReloadCount = 0;
        _needRetry = false;
    }

    protected void OnAdLoadFailed(String error)
    {
        mAdState = ADState.LoadFailed;
        switch (AdType)
        {
            case Interstitial:
                SDKLogger.log("Interstitial LoadFailed " + error);
                break;
            case Video:
                SDKLogger.log("Video LoadFailed " + error);
                break;
            case Banner:
                SDKLogger.log("Banner LoadFailed " + error);
                break;
        }

        // With a MaxReloadCount of 5 and a ReloadInterval of 30, up to 5 retries fire 30000 ms
        // apart, after which loading stops until something calls CheckRequestAd again.
        if (CurReloadCount < MaxReloadCount)
        {
            CurReloadCount++;
            mRetryHandler.sendEmptyMessageDelayed(0, (long) (ReloadInterval*1000));
        }
    }

    protected void OnBaseAdClosed()
    {
        switch (AdType)
        {
            case Interstitial:
                SDKLogger.log("Interstitial Closed " + mAdResult);
                break;
            case Video:
                SDKLogger.log("Video Closed " + mAdResult);
                break;
            case Banner:
                SDKLogger.log("Banner Closed " + mAdResult);
                break;
        }

        // Resetting to None first makes IsAvailable false and lets PreloadAd start a fresh load
        // for the next show.
        WaitShow = false;
        mAdState = ADState.None;
        CheckRequestAd();

        if (_callBack != null) {
            _callBack.OnAdShowResult(mAdResult);
        }
        _callBack = null;
    }
}
