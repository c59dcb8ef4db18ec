/*
 * Drives the SDK from start to finish the way an app would and prints what happened as RESULT
 * lines instead of asserting. It points SDKMgr at a local config server, sets up Firebase and
 * ADMgr on a Robolectric activity, and then shows a banner, an interstitial and a rewarded video.
 * SDKMgr.isRequested turns true while this thread only sleeps, so the run polls it first. After
 * that it advances the paused main looper, and that is what fires every delayed ad event.
 */
package com.talretix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adconfig.AdConfigServer;

import com.talretix.sdk.ads.ADMgr;
import com.talretix.sdk.ads.FirebaseMgr;
import com.talretix.sdk.ads.base.BaseBanner;
import com.talretix.sdk.ads.config.SDKBuilder;
import com.talretix.sdk.ads.config.SDKMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK's start: what an app does with it, run from its Activity. Not part of the plain test
 * run; run it with: mvn -q test -Dtest=AdsExample [-Dplatform=AdMob|IronSource|MTG]
 * [-Dstrategies=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

    @Test
    public void run() throws Exception {
        // Sends Robolectric's Log output to stdout, so the SDK lines, the ad library lines and the
        // RESULT lines appear in one stream.
        ShadowLog.stream = System.out;
        // The strategies property picks the JSON file the server answers from, and REQUEST_URL
        // must be set before setBuilder sends the request.
        AdConfigServer server = new AdConfigServer(System.getProperty("strategies", AdConfigServer.DEFAULT_STRATEGIES));
        SDKMgr.REQUEST_URL = server.url();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        FirebaseMgr.I().Init(activity);
        SDKBuilder builder = new SDKBuilder();
        // valueOf throws IllegalArgumentException for any name that is not an ADPlatform constant,
        // such as admob. This platform is only what the app asks for, because the config answer
        // may replace it.
        builder.ADPlatform = SDKMgr.ADPlatform.valueOf(System.getProperty("platform", "AdMob"));
        SDKMgr.setBuilder(activity, builder);

        ADMgr ads = ADMgr.I();
        ads.InitAd(activity);
        ads.SetBannerPosition(BaseBanner.BannerPostion.TOP);
        ads.ShowBanner();
        // Waits at most 100 × 50 ms, about 5 s, for the config answer, and goes on even if it
        // never arrives.
        for (int i = 0; i < 100 && !SDKMgr.isRequested(); i++) {
            Thread.sleep(50);
        }
        // Five seconds of main-looper time lets ADMgr's delayed init step and the first ad loads
        // run.
        idle(5);
        System.out.println("RESULT platform: " + SDKMgr.getADPlatform() + " (asked for " + builder.ADPlatform + ")");

        ViewGroup content = activity.findViewById(android.R.id.content);
        // True only when the banner is the content frame's sole child with TOP gravity, as
        // SetBannerPosition asked.
        boolean top = content.getChildCount() == 1
                && ((FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams()).gravity == Gravity.TOP;
        System.out.println("RESULT banner attached at the top: " + top);

        AtomicReference<Boolean> interstitial = new AtomicReference<>();
        // The callback arrives from a looper event, so the value is read only after idle; null
        // means no callback came.
        ads.ShowInterstitial(interstitial::set);
        idle(1);
        System.out.println("RESULT interstitial callback after it closed: " + interstitial.get());

        AtomicReference<Boolean> video = new AtomicReference<>();
        ads.WatchVideo(video::set);
        idle(1);
        System.out.println("RESULT video callback: " + video.get());

        // Calls the lifecycle hooks between shows, as an Activity's onPause and onResume would.
        SDKMgr.onPause(activity);
        SDKMgr.onResume(activity);
        ads.HideBanner();
        idle(1);
        System.out.println("RESULT banner attached after HideBanner: " + (content.getChildCount() == 1));
        server.stop();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
