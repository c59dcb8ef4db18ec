/*
 * Reads the IronSource app key and per-format placement IDs from metadata at construction, and
 * lets server parameters overwrite them, then initialises the SDK and builds the ad wrappers
 * SDKMgr has not disabled. The video and interstitial constructors register their listeners on the
 * static IronSource API before IronSource.init runs. Banner and interstitial first requests are
 * issued only after init. The placement getters are called by the wrappers at request or show
 * time, so IDs replaced by parseServerParam before then are the ones used.
 */
package com.talretix.sdk.ads.ironsource;

import android.app.Activity;

import com.talretix.sdk.ads.base.BaseBanner;
import com.talretix.sdk.ads.base.BaseConfig;
import com.talretix.sdk.ads.base.BaseInterstitial;
import com.talretix.sdk.ads.base.BaseVideo;
import com.talretix.sdk.ads.config.SDKMgr;
import com.talretix.sdk.utils.SDKLogger;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class IronsourceConfig extends BaseConfig {

	private final String APP_KEY = "APP_KEY";
	private final String VIDEO_PLACEMENTID = "VIDEO_PLACEMENTID";
	private final String BANNER_PLACEMENTID = "BANNER_PLACEMENTID";
	private final String INSERT_PLACEMENTID = "INSERT_PLACEMENTID";

	// Server Param
	private String m_AppKey = "";
	private String m_VideoPlacementID = "";
	private String m_InsertPlacementID = "";
	private String m_BannerPlacementID = "";

	public IronsourceConfig(Activity activity) {
		super(activity);
		m_AppKey = getMetaValue(APP_KEY);
		m_VideoPlacementID = getMetaValue(VIDEO_PLACEMENTID);
		m_InsertPlacementID = getMetaValue(INSERT_PLACEMENTID);
		m_BannerPlacementID = getMetaValue(BANNER_PLACEMENTID);
	}

	@Override
	public InitReseult init() {
		SDKLogger.log("InitIronsource");

		// Each SDKMgr flag switches off one format, and a disabled format is passed on as null in
		// the result.
		BaseVideo video = SDKMgr.NoVideo ? null : new IronsourceVideo(m_activity);
		BaseBanner banner = SDKMgr.NoBanner ? null : new IronsourceBanner(m_activity);
		BaseInterstitial interstitial = SDKMgr.NoInterstitial ? null : new IronsourceInterstitial(m_activity);

		IronSource.setConsent(true);
		// Integration validation runs only in debug builds.
		if (SDKMgr.isDebug()) {
			IntegrationHelper.validateIntegration(m_activity);
		}

		IronSource.init(m_activity, m_AppKey);

		// These first requests are made only after init has been given the app key.
		if (banner != null)
			banner.CheckRequestAd();
		if (interstitial != null)
			interstitial.CheckRequestAd();
		return new InitReseult(banner, interstitial, video);
	}

	@Override
	public void parseServerParam(JSONObject serverParam) {
		// A null object leaves the metadata values in place.
		if (serverParam == null)
			return;
		// Each key is read in its own try block, so a missing key skips only that field. For
		// example, an object holding just "appkey" and "banner" updates those two and keeps the
		// metadata video and interstitial IDs.
		try {
			m_AppKey = serverParam.getString("appkey");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			m_VideoPlacementID = serverParam.getString("video");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			m_InsertPlacementID = serverParam.getString("insert");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			m_BannerPlacementID = serverParam.getString("banner");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pause and resume are forwarded to IronSource for the given activity.
	 */
	@Override
	public void onPause(Activity activity) {
		IronSource.onPause(activity);
	}

	@Override
	public void onResume(Activity activity) {
		IronSource.onResume(activity);
	}

	public String getVideoPlacementID()
	{
		// A null field is returned as the empty string, which the ad wrappers treat as the default
		// placement; each call also logs the value.
		String placementid = m_VideoPlacementID != null ? m_VideoPlacementID : "";
		SDKLogger.log("getVideoPlacementID", placementid);
		return placementid;
	}

	public String getInsertPlacementID()
	{
		String placementid = m_InsertPlacementID != null ? m_InsertPlacementID : "";
		SDKLogger.log("getInsertPlacementID", placementid);
		return placementid;
	}

	public String getBannerPlacementID()
	{
		String placementid = m_BannerPlacementID != null ? m_BannerPlacementID : "";
		SDKLogger.log("getBannerPlacementID", placementid);
		return placementid;
	}
}
