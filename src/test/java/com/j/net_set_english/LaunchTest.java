/*
 * Checks launch order: Splase opens MainActivity after 3 seconds and finishes, and MainActivity
 * opens firstTime on top until isFirstRun has been stored as false.
 */
package com.j.net_set_english;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashOpensHomeAfterThreeSeconds() {
        Splase splase = Robolectric.buildActivity(Splase.class).setup().get();
        // 2900 ms of looper time is just short of the delay, so nothing has started yet; the
        // further 100 ms below reaches 3000 and fires it.
        shadowOf(splase.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splase).getNextStartedActivity());
        assertFalse(splase.isFinishing());

        shadowOf(splase.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splase).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splase.isFinishing());
    }

    @Test
    public void homeOpensTheFirstRunFormUntilItIsAccepted() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No flag is stored yet, so the default counts as a first run and the form opens.
        assertEquals(firstTime.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        RuntimeEnvironment.getApplication().getSharedPreferences("EnPREFERENCE", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once the flag is false, home starts nothing on top.
        assertNull(shadowOf(later).getNextStartedActivity());
    }
}
