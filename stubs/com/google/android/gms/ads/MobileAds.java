// Stand-in for Google Mobile Ads' MobileAds: initialising only writes to the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static final String TAG = "GoogleMobileAds";

    public static void initialize(Context context) {
        Log.d(TAG, "initialize " + context.getPackageName());
    }

    /**
     * Null when the ad unit id is usable, else the error that a load with it reports.
     */
    public static LoadAdError missingUnitId(String what, String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? new LoadAdError(what + " has no ad unit id") : null;
    }
}
