package com.talretix.sdk.utils;

import android.util.Log;

import com.talretix.sdk.ads.config.SDKMgr;

/**
 * The SDK's log: the parts of a call are joined with spaces into one line under one tag, and
 * nothing is written while SDKMgr.LogOut is false.
 */
public class SDKLogger {

    private static final String TAG = "SDK";

    public static void log(String name, Object... values) {
        if (SDKMgr.LogOut) {
            Log.d(TAG, join(name, values));
        }
    }

    public static void error(String name, Object... values) {
        if (SDKMgr.LogOut) {
            Log.e(TAG, join(name, values));
        }
    }

    /**
     * A null name throws here, and a null value is written as "null". For example ("shown", 1,
     * true) gives "shown 1 true".
     */
    private static String join(String name, Object... values) {
        StringBuilder message = new StringBuilder(name);
        for (Object value : values) {
            message.append(' ').append(value);
        }
        return message.toString();
    }
}
