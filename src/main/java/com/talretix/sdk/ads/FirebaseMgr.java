/*
 * Singleton wrapping Firebase Analytics and Crashlytics. Init enables collection for both once,
 * and LogEvent sends a named event with an empty bundle. LogEvent always writes to SDKLogger but
 * only reaches Analytics after Init has succeeded.
 */
package com.talretix.sdk.ads;

import android.app.Activity;
import android.os.Bundle;

import com.talretix.sdk.utils.SDKLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseMgr {

    private static FirebaseMgr _Instance;
    public static FirebaseMgr I() {
        if (_Instance == null) {
            _Instance = new FirebaseMgr();
        }
        return _Instance;
    }

    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean _init = false;
    private Activity mAct;
    public void Init(Activity act){
        if (_init) {
            return;
        }
        mAct = act;
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(act);
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            // Set only after all three calls succeed, so after an exception Init can be called
            // again.
            _init = true;
            SDKLogger.log("firebase init succ");
        } catch (Exception e) {
            SDKLogger.log("firebase init err:" + e);
        }
    }

    public void LogEvent(String event){
        SDKLogger.log("LogEvent: "+ event);
        // Before a successful Init, for example the event ADMgr.InitAd logs, the event is only
        // written locally.
        if (!_init) return;
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(event, bundle);
    }
}
