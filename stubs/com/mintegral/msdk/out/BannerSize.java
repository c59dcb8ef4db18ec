// Stand-in for Mintegral's BannerSize: a size type with a width and height.
package com.mintegral.msdk.out;

public class BannerSize {
    public BannerSize(int type, int width, int height) {}
}
