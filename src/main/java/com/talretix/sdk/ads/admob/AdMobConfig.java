/*
 * Holds ad unit ids for banner, interstitial and rewarded video, and builds the ad objects.
 * Release ids are read through getMetaValue in the constructor and can be replaced by
 * parseServerParam. The getters return fixed test ids instead whenever SDKMgr.isDebug() is true.
 * init() initializes MobileAds, then constructs each ad type unless its SDKMgr flag disables it. A
 * disabled type is null in the returned InitReseult.
 */
package com.talretix.sdk.ads.admob;

import android.app.Activity;

import com.talretix.sdk.ads.base.BaseConfig;
import com.talretix.sdk.ads.config.SDKMgr;
import com.talretix.sdk.utils.SDKLogger;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMobConfig extends BaseConfig {

    private static final String BANNER_KEY = "BANNER_ID";
    private static final String INTER_KEY = "INSERT_ID";
    private static final String VIDEO_KEY = "VIDEO_ID";

    protected String TestBanner = "";
    protected String TestVideo = "";
    protected String TestInterstitial = "";

    protected String ReleaseBannerId = "";
    protected String ReleaseVideoId = "";
    protected String ReleaseInterstitialId = "";

    public AdMobConfig(Activity activity) {
        super(activity);
        // Fixed ids that the getters return only in debug mode.
        TestBanner = "ca-app-pub-3940256099942544/6300978111";
        TestVideo = "ca-app-pub-3940256099942544/5224354917";
        TestInterstitial = "ca-app-pub-3940256099942544/1033173712";

        ReleaseBannerId = getMetaValue(BANNER_KEY);
        ReleaseVideoId = getMetaValue(VIDEO_KEY);
        // The interstitial id is read under the INSERT_ID key.
        ReleaseInterstitialId = getMetaValue(INTER_KEY);
    }


    @Override
    public InitReseult init(){
        SDKLogger.log("InitAdmob");
        // Runs before any ad object is built, since each ad constructor starts a request through
        // CheckRequestAd.
        MobileAds.initialize(m_activity);
        AdMobVideo video  = SDKMgr.NoVideo?null:new AdMobVideo(m_activity);
        AdMobBanner banner = SDKMgr.NoBanner?null:new AdMobBanner(m_activity);
        AdMobInterstitial interstitial = SDKMgr.NoInterstitial?null:new AdMobInterstitial(m_activity);

        return new InitReseult(banner,interstitial,video);
    }

    @Override
    public void onPause(Activity act) {

    }

    @Override
    public void onResume(Activity act) {

    }

    /**
     * Each key is read on its own. If "banner" is missing, the banner id keeps its earlier value
     * while "video" and "insert" are still applied. Null data changes nothing.
     */
    @Override
    public void parseServerParam(JSONObject data) {
        if(data == null)
            return;
        try {
            ReleaseBannerId = data.getString("banner");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            ReleaseVideoId = data.getString("video");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            ReleaseInterstitialId = data.getString("insert");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getBannerId(){
        // In debug mode TestBanner is returned even after parseServerParam has set a release id.
        String id = SDKMgr.isDebug()?TestBanner:ReleaseBannerId;
        SDKLogger.log("getBannerId",id);
        return id;
    }

    public String getVideoId(){
        String id = SDKMgr.isDebug()?TestVideo:ReleaseVideoId;
        SDKLogger.log("getVideoId",id);
        return id;
    }


    public String getInsertId(){
        String id = SDKMgr.isDebug()?TestInterstitial:ReleaseInterstitialId;
        SDKLogger.log("getInsertId",id);
        return id;
    }
}
