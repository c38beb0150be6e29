/*
 * Checks under Robolectric that a splash activity in an app with no meta-data neither finishes nor
 * starts another activity after two seconds of main-looper time.
 */
package com.dralato.release;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class YYSplashActivityTest {

    @Test
    public void anAppWithoutMetaDataKeepsItsSplashAndJumpsNowhere() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        YYSplashActivity splash = Robolectric.buildActivity(YYSplashActivity.class).setup().get();
        // Idling the main looper for 2000 ms runs any delayed work posted within that span, so a
        // scheduled jump would have fired before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
