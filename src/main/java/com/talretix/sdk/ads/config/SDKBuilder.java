/*
 * Options handed to SDKMgr.setBuilder, which copies them into SDKMgr statics; the server reply may
 * replace the chosen platform.
 */
package com.talretix.sdk.ads.config;

public class SDKBuilder
{
    public SDKMgr.ADPlatform ADPlatform = SDKMgr.ADPlatform.None;
    public boolean DebugAd = false;            //Debug广告
    public boolean NoVideo = false;            //不启用Video广告
    public boolean NoBanner = false;           //不启用Banner广告
    public boolean NoInterstitial = false;     //不启用Interstitial广告
}
