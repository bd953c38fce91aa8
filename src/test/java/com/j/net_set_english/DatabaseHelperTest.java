/*
 * Runs DatabaseHelper against the shipped question bank under Robolectric. It copies the bank in,
 * checks counts and column values, inserts into three tables, updates and deletes, then copies the
 * bank again to show that a fresh copy wipes those edits. All steps share one helper and must stay
 * in this order, because later counts assume the earlier inserts and deletes.
 */
package com.j.net_set_english;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * Closes each cursor once counted, so the many queries on the one helper leave no cursor open.
     */
    private static int count(Cursor cursor) {
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void theStoreWorksOnTheShippedBank() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // copydatabase must run first; every query below reads tables that the copied bank
        // supplies.
        db.copydatabase();
        assertEquals(135, count(db.getAllData1("qst")));
        Cursor paper = db.getAllData("sub='D20042'", "qst");
        assertEquals(3, paper.getCount());
        for (int sno = 1; paper.moveToNext(); sno++) {
            // Column 15 is checked as a running number within the paper: the three D20042 rows
            // read 1, 2 and 3 in cursor order.
            assertEquals(sno, paper.getInt(15));
        }
        paper.close();
        Cursor passage = db.getAllData("sno='2'", "pf");
        passage.moveToFirst();
        assertEquals("img1", passage.getString(2));
        passage.close();
        Cursor subject = db.getDistinctDatatest("sub", "qst");
        assertEquals(1, subject.getCount());
        subject.moveToFirst();
        // The subject read from the distinct query is spliced into the WHERE text, so
        // getAllDatatest must return the same three rows.
        assertEquals(3, count(db.getAllDatatest("sub='" + subject.getString(0) + "'", "qst")));
        subject.close();

        assertTrue(db.insertData("Own question", "a", "b", "c", "d", "why", "A", "X1", "1", "1", "", "", "", "", "", 999));
        assertEquals(1, count(db.getAllData("sub='X1'", "qst")));
        assertTrue(db.insertData1("Own question", "a", "b", "c", "d", "why", "A", "X1", "1", "1", "", "", "", "", "", 999));
        assertEquals(1, count(db.getAllData("sno=999", "qst1")));
        assertTrue(db.insertData_Test("1", "X1", "2026-12-17"));
        assertTrue(db.insertData_Test("2", "X1", "2026-12-17"));
        // Two inserts with the same subject both stay, giving a count of 2 rather than 1.
        assertEquals(2, count(db.getAllDatatest("sub='X1'", "qstat")));

        assertTrue(db.updateData("5", "changed", "b", "c"));
        Cursor updated = db.getAllData("ID=5", "qst");
        updated.moveToFirst();
        // After updateData with "5", the row fetched by ID 5 reads "5" in column 0 and the new
        // text in column 1.
        assertEquals("5", updated.getString(0));
        assertEquals("changed", updated.getString(1));
        updated.close();

        db.deleteData("qstat");
        assertEquals(0, count(db.getAllData1("qstat")));

        // Copying over the database file again restores 135 qst rows and an empty qst1, so nothing
        // inserted above survives the copy.
        db.copydatabase(RuntimeEnvironment.getApplication().getDatabasePath("data.sqlite").getPath(), "banner.png");
        assertEquals(135, count(db.getAllData1("qst")));
        assertEquals(0, count(db.getAllData1("qst1")));
    }
}
