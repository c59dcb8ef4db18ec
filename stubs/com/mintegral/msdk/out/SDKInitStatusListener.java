// Stand-in for Mintegral's SDKInitStatusListener.
package com.mintegral.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail();
}
