/*
 * Checks that Splash shows its two texts and, once three seconds pass on the main looper, starts
 * MainActivity and finishes itself.
 */
package com.cyverio.inspirationalstories;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showsTheTitleThenOpensTheGridAfterThreeSeconds() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The title keeps a line break after "Inspirational ".
        assertEquals("Inspirational \nStories",
                ((TextView) splash.findViewById(R.id.tv_inspirational_stories)).getText().toString());
        assertEquals(splash.getString(R.string.developer),
                ((TextView) splash.findViewById(R.id.tv_developer)).getText().toString());

        // At 2900 ms nothing has started and the splash is still open, so the delay is longer than
        // that.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Another 100 ms reaches 3000 ms, which is when MainActivity starts and the splash
        // finishes.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
