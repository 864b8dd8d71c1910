/*
 * Base activity that stores itself in NativeInterface's statics when constructed, then in onCreate
 * records the APK path and runs the registered callbacks in registration order with the saved
 * state.
 */
package com.april;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The app's base activity: it publishes itself to the plug-ins and runs their onCreate hooks.
 */
public class Activity extends android.app.Activity implements IActivityEvents {
    private final List<Function<Bundle, Void>> onCreateCallbacks = new ArrayList<>();

    public Activity() {
        NativeInterface.aprilActivity = this;
        NativeInterface.activity = this;
    }

    @Override
    public void registerOnCreate(Function<Bundle, Void> callback) {
        onCreateCallbacks.add(callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the callbacks run, so each of them can already read apkPath.
        NativeInterface.apkPath = getPackageResourcePath();
        for (Function<Bundle, Void> callback : onCreateCallbacks) {
            callback.apply(savedInstanceState);
        }
    }

    public void forceArchivePath(String path) {
        NativeInterface.archivePath = path;
    }
}
