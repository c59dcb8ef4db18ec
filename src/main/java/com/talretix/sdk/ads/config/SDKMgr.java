/*
 * Static entry point that fetches an ad strategy from a config server and creates the matching
 * platform config. setBuilder copies the builder flags and starts RequestADParam, which posts the
 * app's identity as JSON on a background thread. onResponseADParam picks the platform from the
 * first strategy entry, and InitParam creates the config and marks the request done. Callers then
 * wait for isRequested before calling init, which returns the InitReseult of ads, and they forward
 * onResume and onPause.
 */
package com.talretix.sdk.ads.config;

import android.app.Activity;

import com.talretix.sdk.ads.admob.AdMobConfig;
import com.talretix.sdk.ads.base.BaseConfig;
import com.talretix.sdk.ads.ironsource.IronsourceConfig;
import com.talretix.sdk.ads.mtg.MtgConfig;
import com.talretix.sdk.utils.FireUtils;
import com.talretix.sdk.utils.SDKLogger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKMgr
{
    public static final String Version = "1.2.1";
    public static boolean LogOut = true;   //log输出

    /**
     * Read by the ad base-class constructors, so changes must come before any ads are created.
     */
    public static int BannerReloadCount = 5;   //banner自动刷新次数
    public static int VideoReloadCount = 5;
    public static int InterstitialReloadCount = 5;

    /**
     * The ad config server's address, read each time setBuilder sends the request.
     */
    public static String REQUEST_URL = "https://adconfig.example/adServer/center/advertConfig/v2";
    public enum ADPlatform
    {
        None,
        AdMob,
        IronSource,
        MTG
    }

    private static ADPlatform m_ADPlatform;

    /**
     * Volatile because it is written on the request thread and read on other threads; InitParam
     * sets it last, after m_Config is assigned.
     */
    private static volatile boolean m_IsRequested = false;

    /**
     * First strategy object from the server, or null when the request failed or gave no usable
     * strategy; it is passed to parseServerParam.
     */
    private static JSONObject m_ServerStrategy;
    private static Activity m_Activity;
    private static BaseConfig m_Config;

    private static boolean DebugAd = true;

    public static void setBuilder(Activity ac, SDKBuilder builder)
    {
        DebugAd = builder.DebugAd;
        NoVideo = builder.NoVideo;
        NoBanner = builder.NoBanner;
        NoInterstitial = builder.NoInterstitial;

        m_Activity = ac;
        m_ADPlatform = builder.ADPlatform;
        RequestADParam();
    }

    private static void RequestADParam() {
        // Clears the earlier result so isRequested reads false until this request completes.
        m_IsRequested = false;
        m_ServerStrategy = null;

        final JSONObject jsonObject = new JSONObject();

        // A JSONException while filling the body is only printed, and the request is still sent
        // with the fields already added.
        try {
            jsonObject.put("packageName",FireUtils.getPackageName(m_Activity));
            jsonObject.put("version",FireUtils.getVersionName(m_Activity));
            jsonObject.put("appId", FireUtils.readMetaDataFromApplication(m_Activity, "com.talretix.sdk.APP_ID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Network I/O runs off the calling thread, so onResponseADParam and InitParam also run on
        // this background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SDKLogger.log("RequestADParam", jsonObject.toString());
                MediaType JSON = MediaType.get("application/json; charset=utf-8");
                OkHttpClient client = new OkHttpClient();
                RequestBody body = RequestBody.create(JSON, jsonObject.toString());
                Request request = new Request.Builder()
                        .url(REQUEST_URL)
                        .post(body)
                        .build();
                try {
                    Response response = client.newCall(request).execute();
                    // A non-200 status or an I/O error falls back to InitParam with the builder's
                    // platform.
                    if (response == null || 200 != response.code()) {
                        if (response != null) response.close();
                        onResponseADParam(false, "");
                        return;
                    }
                    String result = response.body().string();
                    onResponseADParam(true, result);
                } catch (IOException e) {
                    e.printStackTrace();
                    onResponseADParam(false, "");
                }
            }
        }).start();
    }

    private static void onResponseADParam(boolean success, String result) {
        SDKLogger.log("onResponseADParam", success, result);
        if (!success) {
            InitParam();
            return;
        }

        try {
            // A nonzero code returns early, but the finally block still calls InitParam with the
            // builder's platform and a null strategy.
            JSONObject json = new JSONObject(result);
            int code = json.getInt("code");
            if (code != 0) {
                return;
            }
            JSONArray strategy_array = json.getJSONArray("strategy");

            if (strategy_array.length() > 0)
            {
                // Only the first strategy entry is used; an empty array sets the platform to None,
                // so no config is created.
                JSONObject jsonObject = new JSONObject(strategy_array.get(0).toString());
                SDKLogger.log("strategy", jsonObject.toString());
                String platform = jsonObject.getString("platform");

                // Any platform name other than the listed ones gives None, so MTG can only come
                // from the builder.
                switch (platform)
                {
                    case "Admob":
                    {
                        m_ADPlatform = ADPlatform.AdMob;
                        break;
                    }
                    case "IronSrouce":
                    case "IronSource":
                    {
                        m_ADPlatform = ADPlatform.IronSource;
                        break;
                    }
                    default:
                    {
                        m_ADPlatform = ADPlatform.None;
                        break;
                    }
                }
                m_ServerStrategy = jsonObject;
            }
            else {
                m_ADPlatform = ADPlatform.None;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        finally {
            InitParam();
        }
    }

    private static void InitParam()
    {
        // Platform None matches no case, so m_Config is not assigned here.
        switch (m_ADPlatform)
        {
            case AdMob: {
                m_Config = new AdMobConfig(m_Activity);
                break;
            }
            case IronSource: {
                m_Config = new IronsourceConfig(m_Activity);
                break;
            }
            case MTG: {
                m_Config = new MtgConfig(m_Activity);
                break;
            }
        }

        if (m_Config != null) {
            // The strategy may be null here, so parseServerParam receives null after a failed or
            // empty reply.
            m_Config.parseServerParam(m_ServerStrategy);
        }
        m_IsRequested = true;
    }

    public static BaseConfig.InitReseult init()
    {
        // Null until InitParam has created a config, so callers should wait for isRequested first.
        if (m_Config == null) {
            return null;
        }
        return m_Config.init();
    }

    public static boolean NoVideo = false;
    public static boolean NoBanner = false;
    public static boolean NoInterstitial = false;

    public static boolean isDebug() {
        return DebugAd;
    }

    public static ADPlatform getADPlatform() {
        return m_ADPlatform;
    }

    /**
     * Lower-case name used as the middle part of the keys built by BaseConfig.getMetaValue.
     */
    public static String getADPlatformName() {
        switch (m_ADPlatform) {
            case AdMob: {
                return "admob";
            }
            case IronSource: {
                return "ironsource";
            }
            case MTG: {
                return "mtg";
            }
            default: {
                return "";
            }
        }
    }

    public static boolean isRequested() {
        return m_IsRequested;
    }

    /**
     * Casts the current config to the caller's subclass; a mismatched type throws
     * ClassCastException and a null config returns null.
     */
    public static <T extends BaseConfig> T getConfig(Class<T> type) {
        return type.cast(m_Config);
    }

    public static void onResume(Activity activity)
    {
        if (m_Config != null) {
            m_Config.onResume(activity);
        }
    }
    public static void onPause(Activity activity)
    {
        if (m_Config != null) {
            m_Config.onPause(activity);
        }
    }
}
