/*
 * Checks papsel, the session list for the paper named by the "pap" extra. Paper 2 lists 33 rows
 * and paper 3 lists 14, each ending with a "--" row. Tapping a row toasts its label and, with a
 * network, opens Main2Activity with the label followed by the paper digit; the last row, and any
 * row while offline, open nothing.
 */
package com.j.net_set_english;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PapselTest {
    private static papsel open(String pap) {
        Intent intent = new Intent().putExtra("pap", pap);
        return Robolectric.buildActivity(papsel.class, intent).setup().get();
    }

    private static ListView list(papsel screen) {
        return screen.findViewById(R.id.lvAlbum);
    }

    private static void tap(papsel screen, int position) {
        ListView list = list(screen);
        // Passes the row's child view with its position and id, as a user tap would.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void eachPaperListsItsSessions() {
        ListAdapter paper2 = list(open("2")).getAdapter();
        assertEquals(33, paper2.getCount());
        assertEquals("December 2004", paper2.getItem(0));
        // Row 31 is the last real session; the "--" row at 32 follows it.
        assertEquals("June 2020", paper2.getItem(31));
        assertEquals("--", paper2.getItem(32));

        ListAdapter paper3 = list(open("3")).getAdapter();
        assertEquals(14, paper3.getCount());
        assertEquals("June 2012", paper3.getItem(0));
        assertEquals("November 2017", paper3.getItem(12));
        assertEquals("--", paper3.getItem(13));
    }

    @Test
    public void aSessionOpensItsPaper() {
        papsel screen = open("2");
        tap(screen, 0);
        assertEquals("December 2004", ShadowToast.getTextOfLatestToast());
        Intent paper = shadowOf(screen).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), paper.getComponent().getClassName());
        // The label of row 0 followed by pap "2" gives the "ans" value the viewer receives.
        assertEquals("December 20042", paper.getStringExtra("ans"));
    }

    @Test
    public void theLastRowAndNoNetworkOpenNothing() {
        papsel screen = open("3");
        tap(screen, 13);
        // The "--" row is toasted like any other but opens nothing.
        assertEquals("--", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(screen, 0);
        // Offline, the connection toast takes the place of the label and nothing opens.
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
