package com.talretix.sdk.ads.ironsource;

import android.app.Activity;

import com.talretix.sdk.ads.base.BaseVideo;
import com.talretix.sdk.ads.config.SDKMgr;
import com.talretix.sdk.utils.SDKLogger;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * RequestAd does nothing: this class starts no loads and relies on the IronSource SDK to report
 * availability.
 */
public class IronsourceVideo extends BaseVideo {

	public IronsourceVideo(Activity activity) {
		super(activity);

		 IronSource.setRewardedVideoListener(new RewardedVideoListener() {
		 /**
		 * Invoked when the RewardedVideo ad view has opened.
		 */
		 @Override
		 public void onRewardedVideoAdOpened() {
		 }

		 /**
		 * Invoked when the RewardedVideo ad view is about to be closed.
		 */
		 @Override
		 public void onRewardedVideoAdClosed() {
			 // Closing always goes through the base close handler, whether or not a reward was
			 // granted.
			 OnBaseAdClosed();
		 }

		 /**
		 * Invoked when there is a change in the ad availability status.
		 *
		 * @param available - true when rewarded videos are available.
		 */
		 @Override
		 public void onRewardedVideoAvailabilityChanged(boolean available) {
			 // Only true is forwarded; a change to false leaves the base state as it is.
			 if(available)
				 OnAdLoadSuccess();
		 }

		 /**
		 * Invoked when the video ad starts playing.
		 */
		 @Override
		 public void onRewardedVideoAdStarted() {
		 }

		 /**
		 * Invoked when the video ad finishes playing.
		 */
		 @Override
		 public void onRewardedVideoAdEnded() {
		 }

		 /**
		 * Invoked when the user completed the video and should be rewarded.
		 *
		 * @param placement - the Placement the user completed a video from.
		 */
		 @Override
		 public void onRewardedVideoAdRewarded(Placement placement) {
			 SDKLogger.log("onRewardedVideoAdRewarded");
			 // This is the only place that sets the result flag; nothing in this class clears it.
			 mAdResult = true;
		 }

		 /**
		 * Invoked when the RewardedVideo ad failed to show.
		 *
		 * @param error - contains information about the error that occurred.
		 */
		 @Override
		 public void onRewardedVideoAdShowFailed(IronSourceError error) {
			 OnBaseAdClosed();
		 }

		 /**
		  * Invoked when the video ad was clicked.
		  *
		  * @param placement - the Placement the user clicked a video on.
		  */
		 @Override
		 public void onRewardedVideoAdClicked(Placement placement) {
		 }
		 });
	}

	@Override
	protected void RequestAd() {
	}

	@Override
	protected void ShowAd() {
		// An empty ID shows the default rewarded placement.
		String placementid = SDKMgr.getConfig(IronsourceConfig.class).getVideoPlacementID();
		if (placementid.isEmpty())
		{
			IronSource.showRewardedVideo();
		}
		else
		{
			IronSource.showRewardedVideo(placementid);
		}

	}

	@Override
	protected void HideAd() {

	}

}
