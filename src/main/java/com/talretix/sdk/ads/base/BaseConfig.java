/*
 * Base for the per-platform ad configurations that SDKMgr creates. A subclass parses the server
 * strategy, builds the banner, interstitial and video objects returned in InitReseult, and follows
 * activity resume and pause. getMetaValue resolves manifest meta-data keys scoped to the current
 * platform.
 */
package com.talretix.sdk.ads.base;

import android.app.Activity;

import com.talretix.sdk.ads.config.SDKMgr;
import com.talretix.sdk.utils.FireUtils;

import org.json.JSONObject;

public abstract class BaseConfig
{
    /**
     * Bundle of the three ad objects returned by init; the getters only read the fields set in the
     * constructor.
     */
    public static class InitReseult
    {
        public InitReseult(BaseBanner banner, BaseInterstitial interstitial, BaseVideo video) {
            mBanner = banner;
            mInterstitial = interstitial;
            mVideo = video;
        }

        private BaseBanner mBanner;
        private BaseInterstitial mInterstitial;
        private BaseVideo mVideo;
        public BaseVideo getVideo() {
            return mVideo;
        }
        public BaseBanner getBanner() {
            return mBanner;
        }
        public BaseInterstitial getInterstitial() {
            return mInterstitial;
        }
    }

    protected static final String BASE_KEY = "com.talretix.sdk";
    protected Activity m_activity;
    public BaseConfig(Activity activity) {
        m_activity = activity;
    }

    public abstract void parseServerParam(JSONObject json);
    public abstract InitReseult init();
    public abstract void onResume(Activity activity);
    public abstract void onPause(Activity activity);

    /**
     * With AdMob, name "APP_KEY" reads meta-data "com.talretix.sdk.admob.APP_KEY".
     */
    protected String getMetaValue(String name) {
        // The key depends on the platform chosen in SDKMgr, so it must be read after that platform
        // is set.
        String value = BASE_KEY + "." + SDKMgr.getADPlatformName() + "." + name;
        return FireUtils.readMetaDataFromApplication(m_activity, value);
    }
}
