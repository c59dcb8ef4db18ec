/*
 * Checks that FirebaseMgr writes every LogEvent to the SDK log but passes it to the
 * FirebaseAnalytics tag only after Init. The event sent before Init shows under the SDK tag only.
 * The analytics tag holds exactly one entry, the event sent after Init.
 */
package com.talretix.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Job 8: every event is logged locally, and reaches Firebase Analytics after a successful Init.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMgrTest {

    @Test
    public void eventsReachAnalyticsOnlyAfterInit() throws Exception {
        Activity activity = SdkRun.newApp();
        FirebaseMgr.I().LogEvent("before_init");
        FirebaseMgr.I().Init(activity);
        FirebaseMgr.I().LogEvent("after_init");

        assertEquals(1, ShadowLog.getLogsForTag("SDK").stream().filter(item -> item.msg.equals("LogEvent: before_init")).count());
        List<ShadowLog.LogItem> analytics = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertEquals(1, analytics.size());
        assertTrue(analytics.get(0).msg.contains("after_init"));
    }
}
