package com.talretix.sdk.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import adconfig.AdConfigServer;

import com.talretix.sdk.ads.config.SDKBuilder;
import com.talretix.sdk.ads.config.SDKMgr;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/**
 * Runs the SDK as an app does, from a fresh state, against the stand-in config server.
 */
public final class SdkRun {
    /**
     * Paths of the strategies files under stubs/adconfig.
     */
    public static final String ADMOB = AdConfigServer.DEFAULT_STRATEGIES;
    public static final String IRONSOURCE = "stubs/adconfig/ironsource.json";
    public static final String UNKNOWN_APP = "stubs/adconfig/unknown-app.json";

    /**
     * A new activity, with the state that the SDK keeps in statics cleared.
     */
    public static Activity newApp() throws Exception {
        // Other tests leave these statics set. The private fields are reset through reflection.
        ADMgr._Instance = null;
        clear(FirebaseMgr.class, "_Instance", null);
        clear(SDKMgr.class, "m_Config", null);
        // Without this reset, configure's wait would end at once on the previous test's finished
        // request.
        clear(SDKMgr.class, "m_IsRequested", false);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * SDKMgr.setBuilder against a config server on the strategies file (against one that has
     * stopped, when it is null), returning once the answer is handled. A null platform is left
     * unset.
     */
    public static void configure(Activity activity, SDKMgr.ADPlatform platform, boolean debugAd, String strategies) throws Exception {
        // The server still needs a file to start. With null, it stops before the request, so the
        // URL points at a closed port.
        AdConfigServer server = new AdConfigServer(strategies == null ? UNKNOWN_APP : strategies);
        SDKMgr.REQUEST_URL = server.url();
        if (strategies == null) {
            server.stop();
        }
        SDKBuilder builder = new SDKBuilder();
        if (platform != null) {
            builder.ADPlatform = platform;
        }
        builder.DebugAd = debugAd;
        SDKMgr.setBuilder(activity, builder);
        // Waits up to 400 × 25 ms = 10 s for the request to end.
        for (int i = 0; i < 400 && !SDKMgr.isRequested(); i++) {
            Thread.sleep(25);
        }
        server.stop();
    }

    /**
     * A strategies file with the given JSON text.
     */
    public static String strategies(String json) throws Exception {
        Path file = Files.createTempFile("strategies", ".json");
        // The temporary file is deleted when the JVM exits.
        file.toFile().deleteOnExit();
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        return file.toString();
    }

    public static void idle(int seconds) {
        // Runs every main-looper task due within the given seconds; 0 runs only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void clear(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
