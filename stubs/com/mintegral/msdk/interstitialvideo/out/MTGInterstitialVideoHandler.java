// Stand-in for Mintegral's interstitial video handler: loads, later on the main looper, when it
// has a placement id and a unit id; shown, it plays to the end and closes, and is not ready
// until loaded again; on a finishing activity the show fails.
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;
import android.util.Log;

import com.mintegral.msdk.MIntegralSDK;

public class MTGInterstitialVideoHandler {
    private final Activity activity;
    private final String placementId;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MTGInterstitialVideoHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        String missing = MIntegralSDK.missing(placementId, "placement id", unitId, "unit id");
        Log.d(MIntegralSDK.TAG, "interstitial video load " + placementId + "/" + unitId);
        MIntegralSDK.later(() -> {
            ready = missing == null;
            Log.d(MIntegralSDK.TAG, ready ? "interstitial video loaded" : "interstitial video failed: no " + missing);
            if (ready) {
                listener.onLoadSuccess(placementId, unitId);
                listener.onVideoLoadSuccess(placementId, unitId);
            } else {
                listener.onVideoLoadFail("interstitial video has no " + missing);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        boolean shown = ready && !activity.isFinishing();
        ready = false;
        Log.d(MIntegralSDK.TAG, "interstitial video show" + (shown ? "" : ": not ready or activity finishing"));
        MIntegralSDK.later(() -> {
            if (!shown) {
                listener.onShowFail("interstitial video not ready or activity finishing");
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete(placementId, unitId);
            Log.d(MIntegralSDK.TAG, "interstitial video closed");
            listener.onAdClose(true);
        });
    }
}
