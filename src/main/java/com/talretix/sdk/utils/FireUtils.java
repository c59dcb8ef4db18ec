package com.talretix.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's own package name, version and manifest meta-data.
 */
public class FireUtils {

    /**
     * Returns the package name the context reports.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Null when the package manager does not know the app.
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package info. versionName can still be null when the
            // manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The application's meta-data value as text, or null when it is absent. aapt stores a
     * numeric value as a number, so it comes back as its digits.
     */
    public static String readMetaDataFromApplication(Context context, String key) {
        try {
            // GET_META_DATA is required; without it ApplicationInfo.metaData is left null.
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data at all.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
