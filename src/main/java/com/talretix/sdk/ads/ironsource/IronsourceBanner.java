/*
 * Wraps an IronSource banner view in the shared banner lifecycle. RequestAd builds and loads a
 * fresh view, and the listener reports load results back to the base class. ShowAd attaches the
 * view to the activity content, and HideAd detaches and destroys it. Because HideAd discards the
 * view, another RequestAd is needed before the banner can be shown again.
 */
package com.talretix.sdk.ads.ironsource;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talretix.sdk.ads.base.BaseAd;
import com.talretix.sdk.ads.base.BaseBanner;
import com.talretix.sdk.ads.config.SDKMgr;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronsourceBanner extends BaseBanner {

	private IronSourceBannerLayout mBanner;

	public IronsourceBanner(Activity activity) {
		super(activity);
	}

	@Override
	protected void RequestAd() {
		// A new smart-sized layout is created on every request, replacing whatever mBanner held
		// before.
		mBanner = IronSource.createBanner(mActivity, ISBannerSize.SMART);

		// set the banner listener
		mBanner.setBannerListener(new BannerListener() {
			@Override
			public void onBannerAdLoaded() {
				// The view is made visible only once content has arrived, then the base class is
				// told the load succeeded.
				mBanner.setVisibility(View.VISIBLE);
				OnAdLoadSuccess();
			}

			@Override
			public void onBannerAdLoadFailed(IronSourceError error) {
				OnAdLoadFailed(error.toString());
			}

			@Override
			public void onBannerAdClicked() {
			}

			@Override
			public void onBannerAdScreenPresented() {
			}

			@Override
			public void onBannerAdScreenDismissed() {
			}

			@Override
			public void onBannerAdLeftApplication() {
			}
		});
		String placementid = SDKMgr.getConfig(IronsourceConfig.class).getBannerPlacementID();
		// An empty placement ID from the config, which is also what a null field becomes, falls
		// back to the default placement.
		if (placementid.isEmpty())
			IronSource.loadBanner(mBanner);
		else
			IronSource.loadBanner(mBanner, placementid);
	}

	@Override
	protected void ShowAd() {
		if (mBanner != null) {
			WaitShow = false;
			// The parent check keeps a repeated ShowAd from adding the same view to the content
			// twice.
			if (mBanner.getParent() == null) {
				mActivity.addContentView(mBanner, getBannerLayoutParams());
			}
		}
	}

	@Override
	protected void HideAd() {
		if (mBanner != null) {
			ViewGroup parent = (ViewGroup) mBanner.getParent();
			if (parent != null)
				parent.removeView(mBanner);

			// mBanner is nulled after destroying, so IsAvailable reports false until the next
			// request builds a new view.
			IronSource.destroyBanner(mBanner);
			mBanner = null;
		}
		OnBaseAdClosed();
	}

	@Override
	public boolean IsAvailable() {
		return mBanner != null && mAdState == BaseAd.ADState.LoadSuccess;
	}

}
