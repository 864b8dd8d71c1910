/*
 * Activity that loads the kobne native library at class initialization and runs each plugin's init
 * in its constructor, giving only mitaren the API key field.
 */
package com.branoza.never.have.i.ever;

import android.os.Bundle;

import com.april.Activity;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class Main extends Activity {
    static {
        System.loadLibrary("kobne");
    }

    protected String REVENUE_CAT_API_KEY = "YOUR_REVENUECAT_API_KEY";

    // The plugin inits run before onCreate, so mitaren can register its onCreate hook in time.
    public Main() {
        com.talridex.NativeInterface.init();
        com.creport.NativeInterface.init();
        com.dpromo.NativeInterface.init();
        com.mitaren.NativeInterface.init(REVENUE_CAT_API_KEY);
        com.cfacebook.NativeInterface.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after the base onCreate finishes, using the APK path held by the april
        // interface.
        forceArchivePath(com.april.NativeInterface.apkPath);
    }
}
