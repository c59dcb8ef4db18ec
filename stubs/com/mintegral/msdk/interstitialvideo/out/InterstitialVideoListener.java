// Stand-in for Mintegral's InterstitialVideoListener.
package com.mintegral.msdk.interstitialvideo.out;

/**
 * The handler stub never calls onVideoAdClicked, onEndcardShow or onAdCloseWithIVReward.
 */
public interface InterstitialVideoListener {
    void onAdShow();

    void onLoadSuccess(String placementId, String unitId);

    void onVideoLoadSuccess(String placementId, String unitId);

    void onVideoLoadFail(String errorMsg);

    void onVideoAdClicked(String placementId, String unitId);

    void onVideoComplete(String placementId, String unitId);

    void onEndcardShow(String placementId, String unitId);

    void onShowFail(String errorMsg);

    void onAdClose(boolean completed);

    void onAdCloseWithIVReward(boolean rewarded, int rewardAlertStatus);
}
