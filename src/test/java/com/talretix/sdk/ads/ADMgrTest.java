/*
 * Checks ADMgr's timing while the main looper is stepped by hand. When InitAd comes before any
 * config, the wait goes on in five-second steps. With nothing ready, a video or interstitial
 * request calls back false at once, and a failed banner load is retried every 30 s. Each check
 * counts SDK-tag log lines by prefix to tell how often a step ran.
 */
package com.talretix.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talretix.sdk.ads.config.SDKMgr;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Job 2's wait for the config, the answers when nothing is ready, and job 6's load retry.
 */
@RunWith(RobolectricTestRunner.class)
public class ADMgrTest {
    /**
     * An AdMob strategy whose ids are all empty, so every load fails.
     */
    private static final String NO_IDS = "{\"com.calrenor.io.fidgetspinner\": "
            + "[{\"platform\": \"Admob\", \"banner\": \"\", \"video\": \"\", \"insert\": \"\"}]}";

    @After
    public void defaultReloadCount() {
        // BannerReloadCount is static and one test lowers it, so this puts it back to 5 for the
        // tests that run after it in the same JVM.
        SDKMgr.BannerReloadCount = 5;
    }

    @Test
    public void initWaitsInFiveSecondStepsForTheConfigRequest() throws Exception {
        Activity activity = SdkRun.newApp();
        ADMgr.I().InitAd(activity);
        ADMgr.I().ShowBanner();
        // idle(0) runs only what is already due, so exactly one Init line appears before any
        // config exists.
        SdkRun.idle(0);
        assertEquals(1, sdkLog("LogEvent: ADMgr Init"));

        SdkRun.configure(activity, SDKMgr.ADPlatform.AdMob, false, SdkRun.ADMOB);
        // Config is handled at t=0. After 4 s the banner is still not ready and after 5 s it is,
        // which pins the wait step at five seconds.
        SdkRun.idle(4);
        assertFalse(ADMgr.I().IsBannerAvailable());
        SdkRun.idle(1);
        assertTrue(ADMgr.I().IsBannerAvailable());
    }

    @Test
    public void withNothingReadyVideoAndInterstitialCallBackFalseAtOnce() throws Exception {
        Activity activity = SdkRun.newApp();
        SdkRun.configure(activity, SDKMgr.ADPlatform.AdMob, false, SdkRun.strategies(NO_IDS));
        ADMgr.I().InitAd(activity);
        AtomicReference<Boolean> video = new AtomicReference<>();
        ADMgr.I().WatchVideo(video::set);
        // Checked before any idle, so the false must come synchronously and not through the
        // looper.
        assertEquals(false, video.get());

        SdkRun.idle(0);
        AtomicReference<Boolean> interstitial = new AtomicReference<>();
        ADMgr.I().ShowInterstitial(interstitial::set);
        assertEquals(false, interstitial.get());
    }

    @Test
    public void failedLoadIsTriedAgain30sLaterUpToItsReloadCount() throws Exception {
        SDKMgr.BannerReloadCount = 2;
        Activity activity = SdkRun.newApp();
        SdkRun.configure(activity, SDKMgr.ADPlatform.AdMob, false, SdkRun.strategies(NO_IDS));
        ADMgr.I().InitAd(activity);
        SdkRun.idle(0);
        // Traced with BannerReloadCount 2: the first load fails at t=0 and the retries fail at 30
        // s and 60 s. That makes 3 failures in all, and none are added through t=360 s.
        assertEquals(1, sdkLog("Banner LoadFailed"));

        SdkRun.idle(29);
        assertEquals(1, sdkLog("Banner LoadFailed"));
        SdkRun.idle(1);
        assertEquals(2, sdkLog("Banner LoadFailed"));
        SdkRun.idle(30);
        assertEquals(3, sdkLog("Banner LoadFailed"));
        SdkRun.idle(300);
        assertEquals(3, sdkLog("Banner LoadFailed"));
    }

    private static long sdkLog(String start) {
        return ShadowLog.getLogsForTag("SDK").stream().filter(item -> item.msg.startsWith(start)).count();
    }
}
