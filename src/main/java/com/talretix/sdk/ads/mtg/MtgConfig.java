/*
 * Sets up the Mintegral SDK and its three ad wrappers, and supplies each wrapper with its
 * placement and unit IDs. init starts SDK initialisation with an app key and app ID, then
 * immediately builds the enabled wrappers. Each wrapper reads its IDs back through the matching
 * get...Param method and issues its first load in its constructor. In debug builds every key and
 * ID comes from fixed strings in the code. Otherwise each is read from application metadata on
 * every call, and nothing is cached here.
 */
package com.talretix.sdk.ads.mtg;

import android.app.Activity;

import com.talretix.sdk.ads.base.BaseBanner;
import com.talretix.sdk.ads.base.BaseConfig;
import com.talretix.sdk.ads.base.BaseInterstitial;
import com.talretix.sdk.ads.base.BaseVideo;
import com.talretix.sdk.ads.config.SDKMgr;
import com.talretix.sdk.utils.FireUtils;
import com.talretix.sdk.utils.SDKLogger;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MtgConfig extends BaseConfig {

	public static final String APPKEY_KEY = "APP_KEY"; // 在Manifest中进行设置
	public static final String APPID_KEY = "APP_ID"; // 在Manifest中进行设置
	public static final String VIDEO_PLACEMENTID = "VIDEO_PLACEMENTID";
	public static final String VIDEO_UNITID = "VIDEO_UNITID";
	public static final String BANNER_PLACEMENTID = "BANNER_PLACEMENTID";
	public static final String BANNER_UNITID = "BANNER_UNITID";
	public static final String INSERTVIDEO_PLACEMENTID = "INSERTVIDEO_PLACEMENTID";
	public static final String INSERTVIDEO_UNITID = "INSERTVIDEO_UNITID";

	public MtgConfig(Activity activity) {
		super(activity);
	}

	@Override
	public InitReseult init() {
        // Debug builds use fixed strings instead of metadata, so a debug run does not read the
        // manifest entries for the key and ID.
        String appkey = SDKMgr.isDebug() ? "YOUR_DEBUG_APP_KEY" : getMetaValue(APPKEY_KEY);
        String appId = SDKMgr.isDebug() ? "YOUR_DEBUG_APP_ID" : getMetaValue(APPID_KEY);
        
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        // The key and ID are turned into the configuration map that sdk.init takes.
        Map<String, String> mappid = sdk.getMTGConfigurationMap(appkey, appId);
        // The init outcome is only logged and no state is recorded. The wrappers below are built
        // without waiting for this callback.
        sdk.init(mappid, m_activity, new SDKInitStatusListener() {
			
			@Override
			public void onInitSuccess() {
				SDKLogger.log("mtg initSucc");
			}
			
			@Override
			public void onInitFail() {
				SDKLogger.log("mtg initFailed");
			}
		});
        
		// A disabled format yields null in the result. The enabled wrappers start loading from
		// their constructors as soon as they are built here.
		BaseBanner banner = SDKMgr.NoBanner ? null : new MtgBanner(m_activity);
		BaseVideo video = SDKMgr.NoVideo ? null : new MtgVideo(m_activity);
		BaseInterstitial interstitial = SDKMgr.NoInterstitial ? null : new MtgInsertVideo(m_activity);

		return new InitReseult(banner, interstitial, video);
	}

	@Override
	public void parseServerParam(JSONObject serverParam) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

	}
	
	/**
	 * A new map is built on each call with two entries keyed by the BANNER_ constants, which
	 * MtgBanner reads back by the same constants.
	 */
	public Map<String, String> getBannerParam() {

		Map<String, String> mapBanner = new HashMap<String, String>();
		mapBanner.put(BANNER_PLACEMENTID, 
				SDKMgr.isDebug() ? "138791" : FireUtils.readMetaDataFromApplication(m_activity, BANNER_PLACEMENTID));
		mapBanner.put(BANNER_UNITID, 
				SDKMgr.isDebug() ? "146879" : FireUtils.readMetaDataFromApplication(m_activity, BANNER_UNITID));
		return mapBanner;
	}

	/**
	 * Same pattern for the rewarded video IDs, keyed by the VIDEO_ constants that MtgVideo reads.
	 */
	public Map<String, String> getVideoParam() {

		Map<String, String> mapVideo = new HashMap<String, String>();
		mapVideo.put(VIDEO_PLACEMENTID, 
				SDKMgr.isDebug() ? "138786" : FireUtils.readMetaDataFromApplication(m_activity, VIDEO_PLACEMENTID));
		mapVideo.put(VIDEO_UNITID, 
				SDKMgr.isDebug() ? "146874" : FireUtils.readMetaDataFromApplication(m_activity, VIDEO_UNITID));
		return mapVideo;
	}

	/**
	 * Same pattern for the interstitial video IDs, keyed by the INSERTVIDEO_ constants that
	 * MtgInsertVideo reads.
	 */
	public Map<String, String> getInsertVideoParam() {

		Map<String, String> mapVideo = new HashMap<String, String>();
		mapVideo.put(INSERTVIDEO_PLACEMENTID, 
				SDKMgr.isDebug() ? "138781" : FireUtils.readMetaDataFromApplication(m_activity, INSERTVIDEO_PLACEMENTID));
		mapVideo.put(INSERTVIDEO_UNITID, 
				SDKMgr.isDebug() ? "146869" : FireUtils.readMetaDataFromApplication(m_activity, INSERTVIDEO_UNITID));
		return mapVideo;
	}
}
