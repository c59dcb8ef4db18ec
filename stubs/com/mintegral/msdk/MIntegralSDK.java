// Stand-in for Mintegral's SDK entry (no registry here serves the SDK): init reports success,
// later on the main looper, when it has both an app key and an app id.
package com.mintegral.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mintegral.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {
    public static final String TAG = "Mintegral";
    private static final String APP_KEY = "appKey";
    private static final String APP_ID = "appId";

    public Map<String, String> getMTGConfigurationMap(String appKey, String appId) {
        Map<String, String> configuration = new HashMap<>();
        configuration.put(APP_KEY, appKey);
        configuration.put(APP_ID, appId);
        return configuration;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        String missing = missing(configuration.get(APP_KEY), "app key", configuration.get(APP_ID), "app id");
        Log.d(TAG, "init " + configuration);
        later(() -> {
            Log.d(TAG, missing == null ? "init succeeded" : "init failed: no " + missing);
            if (missing == null) {
                listener.onInitSuccess();
            } else {
                listener.onInitFail();
            }
        });
    }

    /**
     * The name of the first empty value of the pairs (value, name), or null when none is empty.
     */
    public static String missing(String first, String firstName, String second, String secondName) {
        if (first == null || first.isEmpty()) {
            return firstName;
        }
        return second == null || second.isEmpty() ? secondName : null;
    }

    public static void later(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
