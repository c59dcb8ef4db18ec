// Stand-in for IronSource's IntegrationHelper: validation only writes to the log.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    /**
     * Only logs; IronSource checks its adapters and manifest setup here.
     */
    public static void validateIntegration(Activity activity) {
        Log.d("IronSource", "validateIntegration " + activity.getPackageName());
    }
}
