// Stand-in for Mintegral's banner view: a real FrameLayout that loads, later on the main looper,
// when it has a placement id and a unit id.
package com.mintegral.msdk.out;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.mintegral.msdk.MIntegralSDK;

public class MTGBannerView extends FrameLayout {
    private String placementId;
    private String unitId;
    private BannerAdListener listener;

    public MTGBannerView(Context context) {
        super(context);
    }

    /**
     * The size is dropped here; Mintegral lays out the banner by it.
     */
    public void init(BannerSize size, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    /**
     * Ignored here; Mintegral's banner reloads itself on this interval.
     */
    public void setRefreshTime(int seconds) {}

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        String missing = MIntegralSDK.missing(placementId, "placement id", unitId, "unit id");
        Log.d(MIntegralSDK.TAG, "banner load " + placementId + "/" + unitId);
        MIntegralSDK.later(() -> {
            Log.d(MIntegralSDK.TAG, missing == null ? "banner loaded" : "banner failed: no " + missing);
            if (missing == null) {
                listener.onLoadSuccessed();
            } else {
                listener.onLoadFailed("banner has no " + missing);
            }
        });
    }
}
