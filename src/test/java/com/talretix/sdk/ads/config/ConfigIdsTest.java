/*
 * Checks where a platform's ids come from when the server gives no strategy: the unknown-package
 * file leaves the manifest meta-data ids in place, and DebugAd puts fixed ids in their place. It
 * also checks SDKLogger's LogOut switch. That switch is a shared static, so the After hook turns
 * it back on for later tests.
 */
package com.talretix.sdk.ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talretix.sdk.ads.SdkRun;
import com.talretix.sdk.ads.admob.AdMobConfig;
import com.talretix.sdk.ads.mtg.MtgConfig;
import com.talretix.sdk.utils.SDKLogger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/**
 * Job 9: each platform's ids come from the app manifest, or the test ids with DebugAd; the log
 * is written only while LogOut is true.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigIdsTest {

    @After
    public void logOn() {
        SDKMgr.LogOut = true;
    }

    @Test
    public void releaseIdsComeFromTheManifest() throws Exception {
        Activity activity = SdkRun.newApp();
        SdkRun.configure(activity, SDKMgr.ADPlatform.AdMob, false, SdkRun.UNKNOWN_APP);
        assertEquals("ca-app-pub-1111111111111111/1000000001", SDKMgr.getConfig(AdMobConfig.class).getBannerId());

        SdkRun.configure(activity, SDKMgr.ADPlatform.MTG, false, SdkRun.UNKNOWN_APP);
        Map<String, String> banner = SDKMgr.getConfig(MtgConfig.class).getBannerParam();
        // aapt stores these as numbers; they come back as their digits.
        assertEquals("218001", banner.get(MtgConfig.BANNER_PLACEMENTID));
        assertEquals("318003", SDKMgr.getConfig(MtgConfig.class).getInsertVideoParam().get(MtgConfig.INSERTVIDEO_UNITID));
    }

    @Test
    public void debugAdGivesTheTestIds() throws Exception {
        Activity activity = SdkRun.newApp();
        // With DebugAd the ADMOB file's server ids are not used, and the fixed debug banner id
        // comes back instead.
        SdkRun.configure(activity, SDKMgr.ADPlatform.AdMob, true, SdkRun.ADMOB);
        assertEquals("ca-app-pub-3940256099942544/6300978111", SDKMgr.getConfig(AdMobConfig.class).getBannerId());

        SdkRun.configure(activity, SDKMgr.ADPlatform.MTG, true, SdkRun.UNKNOWN_APP);
        assertEquals("138786", SDKMgr.getConfig(MtgConfig.class).getVideoParam().get(MtgConfig.VIDEO_PLACEMENTID));
    }

    @Test
    public void loggerWritesOnlyWhileLogOut() {
        SDKMgr.LogOut = false;
        SDKLogger.log("hidden", 1);
        SDKLogger.error("hidden");
        // Both log and error are silent while LogOut is false, so nothing at all shows under the
        // SDK tag.
        assertTrue(ShadowLog.getLogsForTag("SDK").isEmpty());

        SDKMgr.LogOut = true;
        SDKLogger.log("shown", 1, true);
        // join puts one space before each value and appends it as text, so 1 and true become
        // "shown 1 true".
        assertEquals("shown 1 true", ShadowLog.getLogsForTag("SDK").get(0).msg);
    }
}
