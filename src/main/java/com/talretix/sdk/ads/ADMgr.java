/*
 * Singleton front that shows banner, interstitial and rewarded-video ads on the activity's UI
 * thread. InitAd stores the activity and posts a message to a handler, which runs Init on the UI
 * thread. Init posts itself again every 5 seconds until SDKMgr reports the config request is done,
 * then takes the three ad objects from SDKMgr.init(). Banner position, banner show and
 * interstitial show calls made before the ad objects exist are recorded and replayed by Init.
 * Video calls are not queued.
 */
package com.talretix.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.talretix.sdk.ads.base.AdShowCallback;
import com.talretix.sdk.ads.base.BaseBanner;
import com.talretix.sdk.ads.base.BaseConfig;
import com.talretix.sdk.ads.base.BaseInterstitial;
import com.talretix.sdk.ads.base.BaseVideo;
import com.talretix.sdk.ads.config.SDKMgr;
import com.talretix.sdk.utils.SDKLogger;

public class ADMgr {

    protected static ADMgr _Instance;

    /**
     * Created on the first call; every later call returns that same instance.
     */
    public static ADMgr I() {
        if (_Instance == null) {
            _Instance = new ADMgr();
        }
        return _Instance;
    }

    private boolean _init = false;
    private Activity mActivity;

    /**
     * Only the first call has any effect. _init is set as soon as the message is posted, before
     * Init runs, so a later failed or empty Init is never retried through this method.
     */
    public void InitAd(Activity act) {
        if (_init) {
            return;
        }
        FirebaseMgr.I().LogEvent("ADMgr Init");
        mActivity = act;
        m_InitHandler.sendEmptyMessage(0);
        _init = true;
    }

    /**
     * Each message, the first from InitAd and the delayed ones from Init, leads to one Init
     * attempt on the UI thread. An exception is logged and no further retry is posted.
     */
    private Handler m_InitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Init();
                    } catch (Exception e) {
                        SDKLogger.log("InitAd err" + e);
                    }
                }
            });
        }
    };

    private BaseBanner mBanner;
    private BaseInterstitial mInterstitialAd;
    private BaseVideo mVideo;

    private void Init(){
        // Retry every 5 seconds until the SDK config request has finished
        if (!SDKMgr.isRequested()){
            m_InitHandler.sendEmptyMessageDelayed(0, 5000);
            return;
        }
        // A null result logs an error and ends initialization for good, since no retry is posted
        // and InitAd ignores further calls.
        BaseConfig.InitReseult res = SDKMgr.init();
        if (res == null) {
            SDKLogger.error("ADMgr InitError ads is null");
            return;
        }

        mBanner = res.getBanner();
        mInterstitialAd = res.getInterstitial();
        mVideo = res.getVideo();
        // A position stored before the banner existed is applied once and then cleared. With no
        // banner, the stored position stays.
        if (mBannerPosition != null && mBanner != null) {
            mBanner.SetAdPosition(mBannerPosition);
            mBannerPosition = null;
        }

        // ShowBanner runs again here. If the banner is still null it sets the flag again, and the
        // next line clears it anyway.
        if (mWaitForBanner) {
            ShowBanner();
            mWaitForBanner = false;
        }
        if (mWaitForInterstitial) {
            ShowInterstitial(null);
            mWaitForInterstitial = false;
        }
    }


    /**
     * Set when a show is asked for before the ad exists. HideBanner clears the banner flag, so a
     * hide before init cancels a pending show.
     */
    boolean mWaitForBanner = false;
    boolean mWaitForInterstitial = false;
    private BaseBanner.BannerPostion mBannerPosition = null;
    public boolean IsBannerAvailable(){
        return mBanner!=null && mBanner.IsAvailable();
    }

    /**
     * Before init, or while no banner exists, the position is kept for Init to apply, and a later
     * call replaces an earlier one.
     */
    public void SetBannerPosition(BaseBanner.BannerPostion position){
        if(_init && mBanner!=null){
            mBanner.SetAdPosition(position);
        } else {
            mBannerPosition = position;
        }
    }

    public void ShowBanner(){

        // _init turns true as soon as InitAd posts its message, so the check that decides here is
        // whether mBanner exists.
        if (_init && mBanner != null) {
            SDKLogger.log("mBanner show");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBanner.Show();
                }
            });
        } else {
            mWaitForBanner = true;
        }
    }

    public void HideBanner(){
        mWaitForBanner = false;
        if (mBanner != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBanner.Hide();
                }
            });
        }
    }

    /**
     * With no video object the callback gets false at once on the caller's thread, and a null
     * callback is skipped.
     */
    public void WatchVideo(final AdShowCallback callBack){
        if(mVideo!=null){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mVideo.Show(callBack);
                }
            });
        } else {

            if(callBack!=null)
                callBack.OnAdShowResult(false);
        }
    }

    public boolean IsVideoAvailable() {
        return mVideo != null && mVideo.IsAvailable();
    }

    /**
     * Until the interstitial exists only the flag is kept. The replay in Init passes a null
     * callback, so this callback is lost.
     */
    public void ShowInterstitial(final AdShowCallback callback){
        // When the interstitial exists, the show is posted to the UI thread with the caller's
        // callback.
        if (!_init || mInterstitialAd == null) {
            mWaitForInterstitial = true;
        }
        if (mInterstitialAd != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.Show(callback);
                }
            });
        }
    }

    public void HideInterstitial(){
        if(mInterstitialAd!=null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.Hide();
                }
            });
        }
    }

    public boolean IsInterstitialAvailable(){
        return mInterstitialAd!=null && mInterstitialAd.IsAvailable();
    }
}
