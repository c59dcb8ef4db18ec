/*
 * Checks how the config answer settles SDKMgr's platform and ids. The builder's platform stays
 * when the server does not know the package or cannot be reached. A strategy naming AdMob or
 * IronSource replaces it, and any other name or an empty list gives None. Each test starts from
 * newApp and waits inside configure until the request is handled, so the asserts read the settled
 * state.
 */
package com.talretix.sdk.ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talretix.sdk.ads.ADMgr;
import com.talretix.sdk.ads.SdkRun;
import com.talretix.sdk.ads.admob.AdMobConfig;
import com.talretix.sdk.ads.ironsource.IronsourceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Job 1: the ad config request picks the platform and its ids; job 7: the lifecycle reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKMgrTest {

    @Test
    public void admobStrategyGivesAdMobWithTheServersIds() throws Exception {
        Activity activity = SdkRun.newApp();
        // The builder asks for MTG, so getting AdMob shows that the strategy's platform wins.
        SdkRun.configure(activity, SDKMgr.ADPlatform.MTG, false, SdkRun.ADMOB);

        assertEquals(SDKMgr.ADPlatform.AdMob, SDKMgr.getADPlatform());
        AdMobConfig config = SDKMgr.getConfig(AdMobConfig.class);
        // These are the ADMOB file's ids, unlike the manifest banner id that ConfigIdsTest reads.
        assertEquals("ca-app-pub-2222222222222222/2000000001", config.getBannerId());
        assertEquals("ca-app-pub-2222222222222222/2000000002", config.getVideoId());
        assertEquals("ca-app-pub-2222222222222222/2000000003", config.getInsertId());
    }

    @Test
    public void ironSourceStrategyEitherSpellingGivesIronSource() throws Exception {
        Activity activity = SdkRun.newApp();
        SdkRun.configure(activity, SDKMgr.ADPlatform.AdMob, false, SdkRun.IRONSOURCE);

        assertEquals(SDKMgr.ADPlatform.IronSource, SDKMgr.getADPlatform());
        // ServerBanner, rather than the manifest's SampleBanner, shows the placement also came
        // from the answer.
        assertEquals("ServerBanner", SDKMgr.getConfig(IronsourceConfig.class).getBannerPlacementID());

        activity = SdkRun.newApp();
        // This strategy spells the platform IronSource and has no ids, so only the platform is
        // checked.
        SdkRun.configure(activity, SDKMgr.ADPlatform.AdMob, false,
                SdkRun.strategies("{\"com.calrenor.io.fidgetspinner\": [{\"platform\": \"IronSource\"}]}"));
        assertEquals(SDKMgr.ADPlatform.IronSource, SDKMgr.getADPlatform());
    }

    @Test
    public void anotherPlatformNameGivesNoPlatformAndNoAds() throws Exception {
        Activity activity = SdkRun.newApp();
        SdkRun.configure(activity, SDKMgr.ADPlatform.AdMob, false,
                SdkRun.strategies("{\"com.calrenor.io.fidgetspinner\": [{\"platform\": \"Unity\"}]}"));

        assertEquals(SDKMgr.ADPlatform.None, SDKMgr.getADPlatform());
        // None has an empty platform name, and with it InitAd loads nothing even after 60 s of
        // looper time.
        assertEquals("", SDKMgr.getADPlatformName());
        ADMgr.I().InitAd(activity);
        SdkRun.idle(60);
        assertFalse(ADMgr.I().IsBannerAvailable());
        assertFalse(ADMgr.I().IsInterstitialAvailable());
        assertFalse(ADMgr.I().IsVideoAvailable());
    }

    @Test
    public void emptyStrategyListGivesNoPlatform() throws Exception {
        Activity activity = SdkRun.newApp();
        SdkRun.configure(activity, SDKMgr.ADPlatform.AdMob, false,
                SdkRun.strategies("{\"com.calrenor.io.fidgetspinner\": []}"));

        assertEquals(SDKMgr.ADPlatform.None, SDKMgr.getADPlatform());
    }

    @Test
    public void unknownPackageOrNoServerKeepsTheBuildersPlatform() throws Exception {
        Activity activity = SdkRun.newApp();
        SdkRun.configure(activity, SDKMgr.ADPlatform.MTG, false, SdkRun.UNKNOWN_APP);
        // The server gives the unknown package a non-zero code, which leaves the builder's MTG in
        // place under the name mtg.
        assertEquals(SDKMgr.ADPlatform.MTG, SDKMgr.getADPlatform());
        assertEquals("mtg", SDKMgr.getADPlatformName());

        activity = SdkRun.newApp();
        // A null file makes configure stop the server before the request, so the request cannot
        // reach it and IronSource stays.
        SdkRun.configure(activity, SDKMgr.ADPlatform.IronSource, false, null);
        assertEquals(SDKMgr.ADPlatform.IronSource, SDKMgr.getADPlatform());
        // The manifest's placement, since no server replaced it.
        assertEquals("SampleBanner", SDKMgr.getConfig(IronsourceConfig.class).getBannerPlacementID());
    }

    @Test
    public void noPlatformAndNoServerStillEndsTheRequest() throws Exception {
        Activity activity = SdkRun.newApp();
        // isRequested must become true even when nothing is configured, or configure would wait
        // its full 400 × 25 ms, 10 s, for nothing.
        SdkRun.configure(activity, null, false, null);
        assertTrue(SDKMgr.isRequested());
        assertEquals(SDKMgr.ADPlatform.None, SDKMgr.getADPlatform());
    }

    @Test
    public void pauseAndResumeReachIronSource() throws Exception {
        Activity activity = SdkRun.newApp();
        SdkRun.configure(activity, SDKMgr.ADPlatform.AdMob, false, SdkRun.IRONSOURCE);
        SDKMgr.onPause(activity);
        SDKMgr.onResume(activity);

        List<ShadowLog.LogItem> ironSource = ShadowLog.getLogsForTag("IronSource");
        // The builder asked for AdMob, so these two IronSource lines, pause and then resume, show
        // that the lifecycle reached the platform picked by the answer.
        assertEquals(2, ironSource.size());
        assertTrue(ironSource.get(0).msg.startsWith("onPause"));
        assertTrue(ironSource.get(1).msg.startsWith("onResume"));
    }
}
