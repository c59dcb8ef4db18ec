/*
 * Adapts IronSource's static interstitial API to the shared interstitial lifecycle. The listener
 * is installed once, in the constructor. A normal close and a failed show both end in
 * OnBaseAdClosed, so a failed show is wound up like a finished one.
 */
package com.talretix.sdk.ads.ironsource;

import android.app.Activity;

import com.talretix.sdk.ads.base.BaseAd;
import com.talretix.sdk.ads.base.BaseInterstitial;
import com.talretix.sdk.ads.config.SDKMgr;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronsourceInterstitial extends BaseInterstitial {

	public IronsourceInterstitial(Activity activity) {
		super(activity);
		IronSource.setInterstitialListener(new InterstitialListener() {
			@Override
			public void onInterstitialAdReady() {
				OnAdLoadSuccess();
			}

			@Override
			public void onInterstitialAdLoadFailed(IronSourceError error) {
				OnAdLoadFailed(error.toString());
			}

			@Override
			public void onInterstitialAdOpened() {

			}

			@Override
			public void onInterstitialAdClosed() {
				OnBaseAdClosed();
			}

			@Override
			public void onInterstitialAdShowSucceeded() {

			}

			@Override
			public void onInterstitialAdShowFailed(IronSourceError error) {
				OnBaseAdClosed();
			}

			@Override
			public void onInterstitialAdClicked() {

			}
		});
	}

	@Override
	protected void RequestAd() {
		IronSource.loadInterstitial();
	}

	@Override
	protected void ShowAd() {
		// The placement is read at show time, so an ID replaced by server parameters after
		// construction still applies. Empty means the default placement.
		String placementid = SDKMgr.getConfig(IronsourceConfig.class).getInsertPlacementID();
		if(placementid.isEmpty())
		{
			IronSource.showInterstitial();
		}else{
			IronSource.showInterstitial(placementid);
		}
	}

	@Override
	public boolean IsAvailable() {
		// Availability rests only on the load state tracked by the base class and does not query
		// IronSource.
		return mAdState == BaseAd.ADState.LoadSuccess;
	}

	@Override
	protected void HideAd() {

	}
}
