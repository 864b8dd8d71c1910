/*
 * Gives the base activity to an init overload with an empty body, and returns a storage path: the
 * external cache directory from API 23 on, otherwise the external files directory plus
 * "/Android/data".
 */
package com.talridex;

import android.os.Build;

import com.april.IActivityEvents;

public class NativeInterface {
    protected final static String LOG_TAG = "dcontent";

    public static void init() {
        NativeInterface.init(com.april.NativeInterface.aprilActivity);
    }

    public static String getOnlinePath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return com.april.NativeInterface.activity.getExternalCacheDir().getAbsolutePath();
        } else {
            return com.april.NativeInterface.activity.getExternalFilesDir(null).getAbsolutePath() + "/Android/data";
        }
    }

    public static void init(IActivityEvents activityEvents) {
    }
}
