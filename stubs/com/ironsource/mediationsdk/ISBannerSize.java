// Stand-in for IronSource's ISBannerSize (no registry here serves the SDK): the smart size only.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize();
}
