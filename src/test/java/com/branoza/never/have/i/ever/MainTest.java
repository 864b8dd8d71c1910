/*
 * Starts Main through Robolectric and checks that startup configures the shared Purchases instance
 * and sets NativeInterface.archivePath to the app's own APK path.
 */
package com.branoza.never.have.i.ever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.revenuecat.purchases.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void startConfiguresPurchasesAndForcesTheArchivePath() {
        // Statics outlive a test here, as they would not outlive the app's process.
        ReflectionHelpers.setStaticField(Purchases.class, "sharedInstance", null);
        com.april.NativeInterface.archivePath = null;
        // setup runs create, start and resume, so all startup work is done before the asserts.
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        assertEquals("com.branoza.never.have.i.ever", main.getPackageName());
        // This is non-null only if startup called Purchases.configure, since the shared instance
        // was reset to null above.
        assertNotNull(Purchases.getSharedInstance());
        assertEquals(main.getPackageResourcePath(), com.april.NativeInterface.archivePath);
        System.out.println("Main started; archive path: " + com.april.NativeInterface.archivePath);
    }
}
