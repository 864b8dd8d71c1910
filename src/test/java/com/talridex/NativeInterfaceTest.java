/*
 * Starts Main and checks that com.talridex.NativeInterface.getOnlinePath gives the external cache
 * directory, or, with SDK_INT forced to 22, the external files directory followed by
 * /Android/data.
 */
package com.talridex;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.branoza.never.have.i.ever.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NativeInterfaceTest {
    @Test
    public void onlinePathIsTheExternalCacheDirectory() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(main.getExternalCacheDir().getAbsolutePath(), NativeInterface.getOnlinePath());
    }

    @Test
    public void onlinePathBeforeApi23IsUnderTheExternalFilesDirectory() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Set after setup, so Main starts at its normal API level and only getOnlinePath sees 22.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        assertEquals(main.getExternalFilesDir(null).getAbsolutePath() + "/Android/data", NativeInterface.getOnlinePath());
    }
}
