// Stand-in for Mintegral's BannerAdListener.
package com.mintegral.msdk.out;

/**
 * MTGBannerView here calls only onLoadSuccessed and onLoadFailed.
 */
public interface BannerAdListener {
    void onCloseBanner();

    void onLoadFailed(String message);

    void onClick();

    void onLoadSuccessed();

    void closeFullScreen();

    void onLeaveApp();

    void showFullScreen();

    void onLogImpression();
}
