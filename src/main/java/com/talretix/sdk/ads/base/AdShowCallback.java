/*
 * Callback that is told whether showing an ad produced a result.
 */
package com.talretix.sdk.ads.base;

public interface AdShowCallback {

    void OnAdShowResult(boolean result);
}
