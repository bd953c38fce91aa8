/*
 * Drives the first-run form, firstTime, against a local FormServer. A valid e-mail with a network
 * posts the address, sets isFirstRun in EnPREFERENCE to false, opens a share chooser and closes
 * the form. An empty reply and a server error give different toasts, while a bad address or no
 * network sends nothing, keeps the flag and leaves the form open. Each case builds a fresh
 * activity and points its queue at the server before pressing accept.
 */
package com.j.net_set_english;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstTimeTest {
    /**
     * Reads the flag with true as its default, so a run that never wrote it counts as a first run.
     */
    private static boolean firstRun() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("EnPREFERENCE", Context.MODE_PRIVATE)
                .getBoolean("isFirstRun", true);
    }

    private static firstTime accept(String email, FormServer server) {
        firstTime form = Robolectric.buildActivity(firstTime.class).setup().get();
        // The queue is swapped after setup and before the click, because the click sends at once
        // with whatever queue the form holds.
        form.queue = server.queue();
        ((EditText) form.findViewById(R.id.editText)).setText(email);
        form.findViewById(R.id.acept).performClick();
        return form;
    }

    @Test
    public void acceptSendsTheEmailStoresTheFlagAndShares() throws Exception {
        try (FormServer server = new FormServer(200, "ok")) {
            firstTime form = accept("reader@example.com", server);

            // The reply reaches the main looper asynchronously, so the toast is awaited rather
            // than read straight after the click.
            assertEquals("Thanks for accepting", FormServer.awaitToast());
            Map<String, String> fields = server.fields();
            assertEquals("reader@example.com", fields.get(Constants.nameField));
            // The second field carries a fixed value from the form, not anything the user typed.
            assertEquals("UGNETEn", fields.get(Constants.phoneField));
            // namedUrl is the address the form asked for before FormServer redirected it; only its
            // ending is checked here.
            assertTrue(server.namedUrl.endsWith("/formResponse"));
            assertFalse(firstRun());
            Intent chooser = shadowOf(form).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("http://play.google.com/store/apps/details?id=com.j.net_set_english",
                    share.getStringExtra(Intent.EXTRA_TEXT));
            assertTrue(form.isFinishing());
        }
    }

    @Test
    public void anEmptyReplyOrAServerErrorIsToldApart() throws Exception {
        try (FormServer empty = new FormServer(200, "")) {
            accept("reader@example.com", empty);
            assertEquals("Try again", FormServer.awaitToast());
        }
        // Without this reset the toast from the first server would still be the latest one, and
        // awaitToast would return it at once.
        ShadowToast.reset();
        try (FormServer failing = new FormServer(500, "down")) {
            accept("reader@example.com", failing);
            assertEquals("Error in submiting please check INTERNET or try again", FormServer.awaitToast());
        }
    }

    @Test
    public void aBadEmailOrNoNetworkSendsNothingAndStays() throws Exception {
        try (FormServer server = new FormServer(200, "ok")) {
            firstTime bad = accept("not an e-mail", server);
            // The bad-address toast is raised inside the click itself, so it can be read without
            // waiting.
            assertEquals("Please enter Valid e-mail address and Turn On Data Connection", ShadowToast.getTextOfLatestToast());
            assertFalse(bad.isFinishing());

            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network, getconn reports false and the accept click must not post.
            shadowOf(cm).setActiveNetworkInfo(null);
            firstTime offline = accept("reader@example.com", server);
            assertFalse(offline.isFinishing());
            assertNull(shadowOf(offline).getNextStartedActivity());

            // Gives a stray request time to reach the server before asserting that no body
            // arrived.
            Thread.sleep(200);
            assertNull(server.body);
            assertTrue(firstRun());
        }
    }

    @Test
    public void backDoesNotLeaveTheForm() {
        firstTime form = Robolectric.buildActivity(firstTime.class).setup().get();
        // Back is pressed directly on the activity; the form must stay open so the user cannot
        // skip it.
        form.onBackPressed();
        assertFalse(form.isFinishing());
    }
}
