/*
 * Banner base class that reads its retry limit from SDKMgr.BannerReloadCount and builds full-width
 * layout params anchored by the vertical position.
 */
package com.talretix.sdk.ads.base;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.talretix.sdk.ads.config.SDKMgr;

public abstract class BaseBanner extends BaseAd
{
    public enum BannerPostion
    {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        CENTER,
    }

    protected BannerPostion m_HPositon = BannerPostion.CENTER;
    protected BannerPostion m_VPositon = BannerPostion.BOTTOM;

    public BaseBanner(Activity activity) {
        super(activity, ADType.Banner);
        AutoReload = true;
        MaxReloadCount = SDKMgr.BannerReloadCount;
        ReloadInterval = 30;
    }

    /**
     * Only the vertical position is set; m_HPositon keeps its value.
     */
    public void SetAdPosition(BannerPostion v) {
        m_VPositon = v;
    }

    protected FrameLayout.LayoutParams getBannerLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Only TOP and BOTTOM set a gravity, while LEFT, RIGHT and CENTER leave the FrameLayout
        // default.
        switch (m_VPositon) {
            case BOTTOM:
                params.gravity = Gravity.BOTTOM;
                break;
            case TOP:
                params.gravity = Gravity.TOP;
                break;
        }
        return params;
    }

    /**
     * Available only after a load succeeded and before Hide or a close resets the state.
     */
    @Override
    public boolean IsAvailable()
    {
        return mAdState == ADState.LoadSuccess;
    }
}
