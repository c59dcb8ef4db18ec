// Stand-in for Mintegral's RewardVideoListener.
package com.mintegral.msdk.out;

/**
 * The handler stub never calls onVideoAdClicked or onEndcardShow, and always closes with a fixed
 * reward named reward, amount 1.
 */
public interface RewardVideoListener {
    void onAdShow();

    void onLoadSuccess(String placementId, String unitId);

    void onVideoLoadSuccess(String placementId, String unitId);

    void onVideoLoadFail(String errorMsg);

    void onVideoAdClicked(String placementId, String unitId);

    void onVideoComplete(String placementId, String unitId);

    void onEndcardShow(String placementId, String unitId);

    void onShowFail(String errorMsg);

    void onAdClose(boolean rewarded, String rewardName, float rewardAmount);
}
