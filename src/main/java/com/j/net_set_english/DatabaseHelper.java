/*
 * Wraps the app's SQLite file data.sqlite, which can be filled by copying a bundled asset over it
 * or by inserting rows. The first getWritableDatabase call opens the file and runs onCreate when
 * it has no schema version yet, creating the nine-column qst table. Question rows go to qst or the
 * sixteen-column qst1, test records go to qstat, and each read method hands back an open Cursor.
 * Table names, conditions and column lists from callers are joined straight into the SQL text, so
 * they must be valid SQL fragments.
 */
package com.j.net_set_english;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "data.sqlite";
    public static final String TABLE_NAME = "qst";
    /**
     * Column names for the question tables. COL_1 through COL_9 match the qst schema built in
     * onCreate, and COL_10 through COL_16 are written only to qst1 by insertData1.
     */
    public static final String COL_1 = "qst";
    public static final String COL_2 = "optA";
    public static final String COL_3 = "optB";
    public static final String COL_4 = "optC";
    public static final String COL_5 = "optD";
    public static final String COL_6 = "dec";
    public static final String COL_7 = "ans";
    public static final String COL_8 = "sub";
    public static final String COL_9 = "Lev";
    public static final String COL_10 = "pf";
    public static final String COL_11 = "qp";
    public static final String COL_12 = "ta";
    public static final String COL_13 = "tb";
    public static final String COL_14 = "tc";
    public static final String COL_15 = "td";
    public static final String COL_16 = "sno";


    /**
     * Name of the test record table. insertData_Test writes to the same name as a literal, and
     * nothing in this class creates that table.
     */
    public static final String TABLE_TEST = "qstat";

    /**
     * Absolute path of data.sqlite in the app's database directory, set once in the constructor
     * and used as a copy target.
     */
    String DB_PATH;
    private Context mycontext;

    public DatabaseHelper(Context context) {
        // Version 1 is passed, so onUpgrade runs only when this number is raised above the version
        // stored in the file.
        super(context, DATABASE_NAME, null, 1);
        mycontext = context;
        DB_PATH = mycontext.getDatabasePath(DATABASE_NAME).toString();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS leaves a qst table that is already present, for example in a copied file,
        // untouched.
        db.execSQL("create table IF NOT EXISTS " + TABLE_NAME + " (qst TEXT," +
                "optA TEXT," +
                "optB TEXT," +
                "optC TEXT, " +
                "optD TEXT," +
                "dec TEXT," +
                "ans TEXT," +
                "sub TEXT," +
                "Lev TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only qst is dropped and rebuilt, so its rows are lost, while qst1 and qstat stay as they
        // were.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean insertData(String question, String opt1, String opt2, String opt3,
                              String opt4, String description, String answer, String subject,
                              String level, String passage, String hindi, String imageA,
                              String imageB, String imageC, String imageD, Integer sno) {
        // Opening the database for writing creates data.sqlite and runs onCreate on first use.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1, question);
        contentValues.put(COL_2, opt1);
        contentValues.put(COL_3, opt2);
        contentValues.put(COL_4, opt3);
        contentValues.put(COL_5, opt4);
        contentValues.put(COL_6, description);
        contentValues.put(COL_7, answer);
        contentValues.put(COL_8, subject);
        contentValues.put(COL_9, level);
        // insert returns -1 on failure. Only the first nine arguments are stored, and passage
        // through sno are ignored here.
        long result = db.insert(TABLE_NAME, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Stores one test record of question number, subject and date in qstat. It returns false when
     * insert reports -1, for example when the table is missing.
     */
    public boolean insertData_Test(String qno, String subject, String dt) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("qno", qno);
        contentValues.put("sub", subject);
        contentValues.put("dt", dt);

        long result = db.insert("qstat", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public Cursor getAllData(String whereClause, String tabn) {
        SQLiteDatabase db = this.getWritableDatabase();
        // On API 24 and above, write-ahead logging is turned off for this connection before the
        // read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            db.disableWriteAheadLogging();
        }
        // whereClause is a complete SQL condition inserted as written, such as "sub='A'", and
        // tabn must have an sno column. The caller owns and closes the cursor.
        Cursor res = db.rawQuery("select * from " + tabn + " where " + whereClause + " ORDER BY sno", null);
        return res;
    }

    /**
     * Runs the same query as getAllData but leaves the logging mode unchanged.
     */
    public Cursor getAllDatatest(String whereClause, String tabn) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor res = db.rawQuery("select * from " + tabn + " where " + whereClause + " ORDER BY sno", null);

        return res;
    }

    /**
     * For example, columns "sub" on qstat yields one randomly chosen subject value.
     */
    public Cursor getDistinctDatatest(String columns, String tabn) {
        SQLiteDatabase db = this.getWritableDatabase();
        // columns is a column list. The result holds at most one random distinct row, and an empty
        // table gives an empty cursor.
        Cursor res = db.rawQuery("select DISTINCT " + columns + " from " + tabn + " ORDER BY RANDOM() LIMIT 1", null);
        return res;
    }

    public boolean updateData(String id, String opt1, String opt2, String opt3) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1, id);
        contentValues.put(COL_2, opt1);
        contentValues.put(COL_3, opt2);
        contentValues.put(COL_4, opt3);
        // The count returned by update is discarded, so the method returns true whether or not any
        // row matched.
        db.update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
        return true;
    }

    public void deleteData(String tabn) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table and its columns.
        db.execSQL("DELETE FROM " + tabn);
    }


    public void copydatabase() throws IOException {
        // With DB_PATH as the caller's path, both branches below write to DB_PATH.
        copydatabase(DB_PATH, "banner.png");
    }

    public void copydatabase(String dbpath, String assetName) throws IOException {
        // Open your local db as the input stream
        InputStream myInput = mycontext.getAssets().open(assetName);

        // Open the empty db as the output stream
        String out_filname = null;

        // Up to API 24 the copy goes to DB_PATH and dbpath is ignored; above that it goes to
        // dbpath, so on API 30 copydatabase("/x/db", "a") writes /x/db. FileOutputStream replaces
        // whatever file was at that path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            out_filname = DB_PATH;
        }
        else {
            out_filname = dbpath;
        }

        // Both streams are closed when the copy ends or fails.
        try (myInput; OutputStream myOutput = new FileOutputStream(out_filname)) {
            // transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // Reads up to 1024 bytes at a time until read returns -1 at end of stream, so a
            // 2500-byte asset takes reads of 1024, 1024 and 452 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
    }

    public boolean insertData1(String question, String opt1, String opt2, String opt3,
                              String opt4, String description, String answer, String subject,
                              String level, String passage, String hindi, String imageA,
                              String imageB, String imageC, String imageD, Integer sno) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1, question);
        contentValues.put(COL_2, opt1);
        contentValues.put(COL_3, opt2);
        contentValues.put(COL_4, opt3);
        contentValues.put(COL_5, opt4);
        contentValues.put(COL_6, description);
        contentValues.put(COL_7, answer);
        contentValues.put(COL_8, subject);
        contentValues.put(COL_9, level);
        contentValues.put(COL_10, passage);
        contentValues.put(COL_11, hindi);
        contentValues.put(COL_12, imageA);
        contentValues.put(COL_13, imageB);
        contentValues.put(COL_14, imageC);
        contentValues.put(COL_15, imageD);
        contentValues.put(COL_16, sno);
        // Writes all sixteen columns into qst1, which must already exist. A null sno is stored as
        // SQL NULL.
        long result = db.insert("qst1", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Returns every row of tbname with no filter and no ORDER BY, so row order is not fixed. The
     * caller closes the cursor.
     */
    public Cursor getAllData1(String tbname) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + tbname, null);
        return res;
    }
}
