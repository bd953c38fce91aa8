/*
 * Checks the home screen's card grid with the first-run flag already cleared, so no first-run form
 * opens on top. The first card shows a dialog whose positive button copies a capitalised search
 * string to the clipboard and closes the screen. The second and third cards open papsel with pap
 * "2" and "3", and the fourth opens Main4Activity with ans "T". Cards are found by index in
 * mainGrid, so reordering the layout changes which card each test hits.
 */
package com.j.net_set_english;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.GridLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static MainActivity home() {
        // commit rather than apply, so the flag is on disk before the activity reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("EnPREFERENCE", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent clickCard(MainActivity home, int index) {
        ((GridLayout) home.findViewById(R.id.mainGrid)).getChildAt(index).performClick();
        // Returns null when the click started no activity, which is what the dialog card does.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void paperOneCardCopiesTheSearchStringAndCloses() {
        MainActivity home = home();
        clickCard(home, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .contains("String : sam demo store01"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work queued by the button click has run before the clipboard is
        // read.
        shadowOf(home.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The dialog shows the string in lower case, but the clipboard gets each word capitalised.
        assertEquals("Sam Demo Store01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void paperCardsOpenTheirSessionListsAndTestCardTheTest() {
        MainActivity home = home();
        Intent paper2 = clickCard(home, 1);
        assertEquals(papsel.class.getName(), paper2.getComponent().getClassName());
        assertEquals("2", paper2.getStringExtra("pap"));
        assertEquals("3", clickCard(home, 2).getStringExtra("pap"));

        // The fourth card starts the timed test rather than a session list.
        Intent test = clickCard(home, 3);
        assertEquals(Main4Activity.class.getName(), test.getComponent().getClassName());
        assertEquals("T", test.getStringExtra("ans"));
    }
}
