/*
 * Static fields filled by Activity's constructor and onCreate, with archivePath also settable
 * through forceArchivePath.
 */
package com.april;

/**
 * What the plug-ins and the native engine read of the running activity.
 */
public class NativeInterface {
    public static Activity aprilActivity = null;
    public static android.app.Activity activity = null;
    public static String apkPath = null;
    /** Where the native engine reads its archive from. */
    public static String archivePath = null;
}
