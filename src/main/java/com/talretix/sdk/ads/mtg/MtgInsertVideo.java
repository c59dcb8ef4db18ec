/*
 * Runs a Mintegral interstitial video through the shared interstitial lifecycle. The constructor
 * builds a handler from the placement and unit IDs supplied by MtgConfig, attaches the listener
 * and issues the first load, so the wrapper starts loading as soon as it exists. Load success is
 * reported from onVideoLoadSuccess, and both a close and a failed show reach OnBaseAdClosed.
 */
package com.talretix.sdk.ads.mtg;

import android.app.Activity;

import com.talretix.sdk.ads.base.BaseAd;
import com.talretix.sdk.ads.base.BaseInterstitial;
import com.talretix.sdk.ads.config.SDKMgr;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

import java.util.Map;

public class MtgInsertVideo extends BaseInterstitial {
	private MTGInterstitialVideoHandler mtgInterstitialVideoHandler;

	public MtgInsertVideo(Activity activity) {
		super(activity);

		Map<String, String> mapVideo = SDKMgr.getConfig(MtgConfig.class).getInsertVideoParam();
		String placementId = mapVideo.get(MtgConfig.INSERTVIDEO_PLACEMENTID);
		String unitId = mapVideo.get(MtgConfig.INSERTVIDEO_UNITID);

		this.mtgInterstitialVideoHandler = new MTGInterstitialVideoHandler(mActivity, placementId, unitId);

		this.mtgInterstitialVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {

			@Override
			public void onAdShow() {
			}

			// This earlier load step is ignored, and success is reported only from
			// onVideoLoadSuccess below.
			@Override
			public void onLoadSuccess(String placementId, String unitId) {
			}

			@Override
			public void onVideoLoadSuccess(String placementId, String unitId) {
				// 广告资源加载到缓存成功
				OnAdLoadSuccess();
			}

			@Override
			public void onVideoLoadFail(String errorMsg) {
				OnAdLoadFailed(errorMsg);
			}

			@Override
			public void onVideoAdClicked(String placementId, String unitId) {

			}

			@Override
			public void onVideoComplete(String placementId, String unitId) {

			}

			@Override
			public void onEndcardShow(String placementId, String unitId) {
			}

			@Override
			public void onShowFail(String errorMsg) {
				// A failed show closes without touching mAdResult, which keeps whatever value it
				// last had.
				OnBaseAdClosed();
			}

			@Override
			public void onAdClose(boolean rewardinfo) {
				// The close flag is stored in mAdResult first, so it is already set when
				// OnBaseAdClosed runs.
				mAdResult = rewardinfo;
				OnBaseAdClosed();
			}

			@Override
			public void onAdCloseWithIVReward(boolean flag, int reason) {
			}
		});
		CheckRequestAd();
	}

	@Override
	protected void RequestAd() {
		this.mtgInterstitialVideoHandler.load();
	}

	@Override
	protected void ShowAd() {
		this.mtgInterstitialVideoHandler.show();
	}

	@Override
	protected void HideAd() {

	}

	@Override
	public boolean IsAvailable() {
		// Availability needs both the handler's own isReady and the base load state. For example,
		// a load the base marked LoadSuccess still counts as unavailable if the handler reports
		// not ready.
		return this.mtgInterstitialVideoHandler != null && this.mtgInterstitialVideoHandler.isReady() && this.mAdState == BaseAd.ADState.LoadSuccess;
	}
}
