/*
 * Runs the same ad scenarios once for each platform. Each row pairs the platform that is expected
 * with the strategies file that should produce it. The builder always asks for MTG, so the config
 * answer must bring AdMob or IronSource, while the unknown-package file keeps MTG. Every scenario
 * steps the main looper with idle(0) so that the delayed load and show events fire between
 * asserts.
 */
package com.talretix.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talretix.sdk.ads.base.BaseBanner;
import com.talretix.sdk.ads.config.SDKMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Jobs 2 to 5 on each platform's own code path: banner, interstitial and rewarded video through
 * ADMgr, as an app calls them.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdPlatformsTest {

    @Parameters(name = "{0}")
    public static List<Object[]> platforms() {
        // Each row holds the expected platform and its strategies file, and the name template puts
        // the platform into each test's name.
        return Arrays.asList(new Object[][] {
                {SDKMgr.ADPlatform.AdMob, SdkRun.ADMOB},
                {SDKMgr.ADPlatform.IronSource, SdkRun.IRONSOURCE},
                {SDKMgr.ADPlatform.MTG, SdkRun.UNKNOWN_APP},
        });
    }

    private final SDKMgr.ADPlatform platform;
    private final String strategies;

    public AdPlatformsTest(SDKMgr.ADPlatform platform, String strategies) {
        this.platform = platform;
        this.strategies = strategies;
    }

    private Activity start() throws Exception {
        Activity activity = SdkRun.newApp();
        // MTG is asked for on purpose, so the AdMob and IronSource rows pass the assert below only
        // if the config answer replaced it.
        SdkRun.configure(activity, SDKMgr.ADPlatform.MTG, false, strategies);
        assertEquals(platform, SDKMgr.getADPlatform());
        ADMgr.I().InitAd(activity);
        return activity;
    }

    @Test
    public void bannerAskedForBeforeTheAdsExistIsAttachedAtTheTopAndHides() throws Exception {
        Activity activity = start();
        ADMgr.I().SetBannerPosition(BaseBanner.BannerPostion.TOP);
        // ShowBanner comes before the looper has run any load, so the request has to be remembered
        // and applied once the banner loads.
        ADMgr.I().ShowBanner();
        SdkRun.idle(0);

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        assertEquals(Gravity.TOP, params.gravity);
        // The banner must span the full width of the content frame.
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);

        ADMgr.I().HideBanner();
        SdkRun.idle(0);
        assertEquals(0, content.getChildCount());
        // The next banner is loaded, ready for the next ShowBanner.
        assertTrue(ADMgr.I().IsBannerAvailable());
    }

    @Test
    public void interstitialCallsBackAfterItCloses() throws Exception {
        start();
        SdkRun.idle(0);
        assertTrue(ADMgr.I().IsInterstitialAvailable());

        AtomicReference<Boolean> result = new AtomicReference<>();
        ADMgr.I().ShowInterstitial(result::set);
        // Null before idle, because the result comes only from the close event on the looper.
        assertNull(result.get());
        SdkRun.idle(0);
        // Expects true only for MTG, and false for AdMob and IronSource after their interstitial
        // closes.
        assertEquals(platform == SDKMgr.ADPlatform.MTG, result.get());
    }

    @Test
    public void videoCallsBackTrueWhenTheRewardIsEarned() throws Exception {
        start();
        SdkRun.idle(0);
        assertTrue(ADMgr.I().IsVideoAvailable());

        AtomicReference<Boolean> result = new AtomicReference<>();
        ADMgr.I().WatchVideo(result::set);
        // Null until the looper delivers the open, reward and close events, and then true once the
        // reward is earned.
        assertNull(result.get());
        SdkRun.idle(0);
        assertEquals(true, result.get());
    }

    @Test
    public void interstitialAndVideoThatFailToShowCallBackFalse() throws Exception {
        Activity activity = start();
        SdkRun.idle(0);
        // With the activity finishing, both shows must fail and still call back false on the next
        // idle.
        activity.finish();

        AtomicReference<Boolean> interstitial = new AtomicReference<>();
        ADMgr.I().ShowInterstitial(interstitial::set);
        AtomicReference<Boolean> video = new AtomicReference<>();
        ADMgr.I().WatchVideo(video::set);
        SdkRun.idle(0);
        assertEquals(false, interstitial.get());
        assertEquals(false, video.get());
    }
}
