/*
 * Wraps a Mintegral banner view that is created, configured and sent its first load in the
 * constructor, using the banner placement and unit IDs from MtgConfig. Listener callbacks feed
 * load success, failure and close back to the base class. ShowAd adds the view to the activity
 * content with a fixed height. HideAd only detaches it, so the same view object is reused for the
 * next show.
 */
package com.talretix.sdk.ads.mtg;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talretix.sdk.ads.base.BaseAd;
import com.talretix.sdk.ads.base.BaseBanner;
import com.talretix.sdk.ads.config.SDKMgr;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.BannerSize;
import com.mintegral.msdk.out.MTGBannerView;

import java.util.Map;

public class MtgBanner extends BaseBanner {

	private MTGBannerView mtgBannerView = null;
	public MtgBanner(Activity activity) {
		super(activity);
		
		mtgBannerView = new MTGBannerView(mActivity);
		// The IDs come from metadata, or from fixed strings in debug builds, and are read back by
		// the same constant keys MtgConfig used to store them.
		Map<String, String> mapBanner = SDKMgr.getConfig(MtgConfig.class).getBannerParam();
		mtgBannerView.init(new BannerSize(3, 0, 0), mapBanner.get(MtgConfig.BANNER_PLACEMENTID),
				mapBanner.get(MtgConfig.BANNER_UNITID));
		mtgBannerView.setRefreshTime(50);
		mtgBannerView.setBannerAdListener(new BannerAdListener() {

			@Override
			public void onCloseBanner() {
				OnBaseAdClosed();
			}

			@Override
			public void onLoadFailed(String message) {
				OnAdLoadFailed(message);
			}

			@Override
			public void onClick() {
			}

			@Override
			public void onLoadSuccessed() {
				OnAdLoadSuccess();
			}

			@Override
			public void closeFullScreen() {

			}

			@Override
			public void onLeaveApp() {

			}

			@Override
			public void showFullScreen() {

			}

			@Override
			public void onLogImpression() {

			}
		});
		
		// The first load is issued only after the listener is attached, so its result reaches the
		// base class.
		CheckRequestAd();
	}

	@Override
	protected void RequestAd() {
		mtgBannerView.load();
	}

	@Override
	protected void ShowAd() {
		if(mtgBannerView != null)
		{
			WaitShow = false;
			if (mtgBannerView.getParent() == null)
			{
				FrameLayout.LayoutParams layoutParam = getBannerLayoutParams();
				// The height from the shared banner layout params is overridden with a fixed 120
				// pixels for this network.
				layoutParam.height = 120;
				mActivity.addContentView(mtgBannerView, layoutParam);
			}
		}
	}

	@Override
	protected void HideAd() {
		// WaitShow is cleared before the null check, whereas ShowAd clears it only when the view
		// exists.
		WaitShow = false;
		if(mtgBannerView == null)
			return;
		
		ViewGroup parent = (ViewGroup) mtgBannerView.getParent();
		if (parent != null)
			parent.removeView(mtgBannerView);
		// The view is not destroyed here, so it stays non-null and IsAvailable depends only on the
		// load state.
		OnBaseAdClosed();
	}

	@Override
	public boolean IsAvailable() {
		return mtgBannerView != null && mAdState == BaseAd.ADState.LoadSuccess;
	}

}
