/*
 * Runs a Mintegral rewarded video through the shared video lifecycle, set up the same way as the
 * interstitial video. The handler is built from MtgConfig's video IDs, the listener reports loads,
 * failures and closes, and the first load starts in the constructor. The reward outcome arrives
 * with the close callback and is stored in mAdResult just before OnBaseAdClosed.
 */
package com.talretix.sdk.ads.mtg;

import android.app.Activity;

import com.talretix.sdk.ads.base.BaseAd;
import com.talretix.sdk.ads.base.BaseVideo;
import com.talretix.sdk.ads.config.SDKMgr;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

import java.util.Map;

public class MtgVideo extends BaseVideo {

	private MTGRewardVideoHandler mtgRewardVideoHandler;

	public MtgVideo(Activity activity) {
		super(activity);

		Map<String, String> mapVideo = SDKMgr.getConfig(MtgConfig.class).getVideoParam();
		String placementId = mapVideo.get(MtgConfig.VIDEO_PLACEMENTID);
		String unitId = mapVideo.get(MtgConfig.VIDEO_UNITID);

		this.mtgRewardVideoHandler = new MTGRewardVideoHandler(mActivity, placementId, unitId);
		this.mtgRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
			@Override
			public void onAdShow() {
			}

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
				// A failed show closes without setting mAdResult.
				OnBaseAdClosed();
			}

			@Override
			public void onAdClose(boolean rewardinfo, String rewardname, float rewardamount) {
				// Only the reward flag is kept; the reward name and amount are dropped.
				mAdResult = rewardinfo;
				OnBaseAdClosed();
			}
		});
		CheckRequestAd();
	}

	@Override
	protected void RequestAd() {
		this.mtgRewardVideoHandler.load();
	}

	@Override
	protected void ShowAd() {
		// Every show passes the same fixed user ID string to the handler.
		String userId = "1";

		this.mtgRewardVideoHandler.show(userId);
	}

	@Override
	protected void HideAd() {

	}

	@Override
	public boolean IsAvailable() {
		// Same two-part check as the interstitial video: the handler must be ready and the base
		// state must be LoadSuccess.
		return this.mtgRewardVideoHandler != null && this.mtgRewardVideoHandler.isReady() && this.mAdState == BaseAd.ADState.LoadSuccess;
	}
}
