/*
 * Advances Splase's main looper by 3000 ms, builds whichever activity it started from that same
 * intent, and prints every non-empty text under its window. It also prints any activity that
 * screen starts on top.
 */
package com.j.net_set_english;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the launcher Splase, its 3 s, then the screen it opens.
 * Run by the README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Splase splase = Robolectric.buildActivity(Splase.class).setup().get();
        shadowOf(splase.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splase).getNextStartedActivity();
        // The next screen is loaded by the class name in the intent, so whichever activity Splase
        // chooses can be built.
        Class<?> shown = Class.forName(next.getComponent().getClassName());
        android.app.Activity activity = Robolectric.buildActivity(shown.asSubclass(android.app.Activity.class), next).setup().get();
        System.out.println("Showing: " + shown.getSimpleName());
        print(activity.getWindow().getDecorView());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Null when the shown screen started nothing, for example when the first-run flag is
        // already false.
        if (opened != null) {
            System.out.println("It opens on top: " + opened.getComponent().getShortClassName());
        }
    }

    private static void print(View view) {
        // A TextView with text is printed and not searched further; buttons are TextViews, so
        // their labels print too, while empty texts and other leaf views print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
