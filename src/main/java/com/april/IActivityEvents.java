package com.april;

import android.os.Bundle;

import java.util.function.Function;

/**
 * The activity's events that plug-in inits are handed.
 */
public interface IActivityEvents {
    /**
     * Runs the callback with the saved state when the activity is created.
     */
    void registerOnCreate(Function<Bundle, Void> callback);
}
