// Stand-in for Mintegral's rewarded video handler: loads, later on the main looper, when it has a
// placement id and a unit id; shown, it plays to the end, closes with its reward, and is not
// ready until loaded again; on a finishing activity the show fails.
package com.mintegral.msdk.out;

import android.app.Activity;
import android.util.Log;

import com.mintegral.msdk.MIntegralSDK;

public class MTGRewardVideoHandler {
    private final Activity activity;
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        String missing = MIntegralSDK.missing(placementId, "placement id", unitId, "unit id");
        Log.d(MIntegralSDK.TAG, "reward video load " + placementId + "/" + unitId);
        MIntegralSDK.later(() -> {
            ready = missing == null;
            Log.d(MIntegralSDK.TAG, ready ? "reward video loaded" : "reward video failed: no " + missing);
            if (ready) {
                listener.onLoadSuccess(placementId, unitId);
                listener.onVideoLoadSuccess(placementId, unitId);
            } else {
                listener.onVideoLoadFail("reward video has no " + missing);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The user id is only logged here; Mintegral passes it on with the reward.
     */
    public void show(String userId) {
        boolean shown = ready && !activity.isFinishing();
        ready = false;
        Log.d(MIntegralSDK.TAG, "reward video show for user " + userId + (shown ? "" : ": not ready or activity finishing"));
        MIntegralSDK.later(() -> {
            if (!shown) {
                listener.onShowFail("reward video not ready or activity finishing");
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete(placementId, unitId);
            Log.d(MIntegralSDK.TAG, "reward video rewarded, closed");
            // Fixed reward here; Mintegral reports the reward configured for the unit.
            listener.onAdClose(true, "reward", 1);
        });
    }
}
