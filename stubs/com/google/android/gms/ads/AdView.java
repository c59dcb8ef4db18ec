// Stand-in for Google Mobile Ads' banner AdView: a real FrameLayout whose load answers later on
// the main looper, loaded when it has an ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored in this stub, unlike Google Mobile Ads, whose AdView needs it set before
     * loadAd.
     */
    public void setAdSize(AdSize size) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.d(MobileAds.TAG, "banner load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            LoadAdError error = MobileAds.missingUnitId("banner", adUnitId);
            Log.d(MobileAds.TAG, "banner " + (error == null ? "loaded" : "failed: " + error));
            if (error == null) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    public void destroy() {
        Log.d(MobileAds.TAG, "banner destroy " + adUnitId);
        destroyed = true;
    }
}
