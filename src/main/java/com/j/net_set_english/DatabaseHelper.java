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

/**
 * Opens data.sqlite at schema version 1. onCreate builds only table qst with nine columns, so
 * qst1, qstat and the sno column used by the queries must already exist in the file, such as one
 * copied in by copydatabase.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "data.sqlite";
    public static final String TABLE_NAME = "qst";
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


    public static final String TABLE_TEST = "qstat";

    String DB_PATH;
    private Context mycontext;

    public DatabaseHelper(Context context) {
        // Raising this version number runs onUpgrade, which empties qst.
        super(context, DATABASE_NAME, null, 1);
        mycontext = context;
        // Full path of the live database file, which copydatabase overwrites.
        DB_PATH = mycontext.getDatabasePath(DATABASE_NAME).toString();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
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
        // Drops every row of qst and rebuilds it empty. Other tables are left as they are.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean insertData(String opn, String opt1, String opt2, String opt3,
                              String opt4, String pp, String aa, String tt, String nn, String pa, String pb,
                              String pc, String pd, String pe, String pf, Integer Sno) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1, opn);
        contentValues.put(COL_2, opt1);
        contentValues.put(COL_3, opt2);
        contentValues.put(COL_4, opt3);
        contentValues.put(COL_5, opt4);
        contentValues.put(COL_6, pp);
        contentValues.put(COL_7, aa);
        contentValues.put(COL_8, tt);
        contentValues.put(COL_9, nn);
        // insert returns -1 on failure. Only the first nine arguments are stored, and pa through
        // Sno are ignored here.
        long result = db.insert(TABLE_NAME, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public boolean insertData_Test(String opn, String opt1, String opt2) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("qno", opn);
        contentValues.put("sub", opt1);
        contentValues.put("dt", opt2);
        long result = 0;

        // qstat must already have the columns qno, sub and dt.
        result = db.insert("qstat", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public Cursor getAllData(String por, String tabn) {
        SQLiteDatabase db = this.getWritableDatabase();
        // On API 24 and later, write-ahead logging is turned off before the query. The call throws
        // if a transaction is open on this connection.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            db.disableWriteAheadLogging();
        }
        // por is a complete SQL condition inserted as written, such as "sub='A'", and tabn must
        // have an sno column. The caller owns and closes the cursor.
        Cursor res = db.rawQuery("select * from " + tabn + " where " + por + " ORDER BY sno", null);
        return res;
    }

    public Cursor getAllDatatest(String por, String tabn) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor res = null;

        res = db.rawQuery("select * from " + tabn + " where " + por + " ORDER BY sno", null);

        return res;
    }

    public Cursor getDistinctDatatest(String por, String tabn) {
        SQLiteDatabase db = this.getWritableDatabase();
        // por is a column list. The result holds at most one random distinct row, and an empty
        // table gives an empty cursor.
        Cursor res = db.rawQuery("select DISTINCT " + por + " from " + tabn + " ORDER BY RANDOM() LIMIT 1", null);
        return res;
    }

    public boolean updateData(String id, String name, String surname, String marks) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1, id);
        contentValues.put(COL_2, name);
        contentValues.put(COL_3, surname);
        contentValues.put(COL_4, marks);
        // Rows are matched on column ID against id. The method returns true whether or not any row
        // changed.
        db.update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
        return true;
    }

    public void deleteData(String tabn) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table and its columns.
        db.execSQL("DELETE FROM " + tabn);
    }


    /**
     * Copies the asset banner.png byte for byte over DB_PATH, replacing the database file.
     */
    public void copydatabase() throws IOException {
        // Open your local db as the input stream
        InputStream myInput = mycontext.getAssets().open("banner.png");

        // Open the empty db as the output stream

        // Both streams are closed when the copy ends or fails.
        try (myInput; OutputStream myOutput = new FileOutputStream(DB_PATH)) {
            // transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, and the loop also stops on a zero-length read.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
    }

    public void copydatabase(String dbpath, String fnl) throws IOException {
        // Open your local db as the input stream
        InputStream myInput = mycontext.getAssets().open(fnl);

        // Open the empty db as the output stream
        String out_filname = null;

        // On API 24 and below the copy goes to DB_PATH. Above that it goes to the caller's dbpath.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N) {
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
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
    }

    public boolean insertData1(String opn, String opt1, String opt2, String opt3,
                              String opt4, String pp, String aa, String tt, String nn, String pa, String pb,
                              String pc, String pd, String pe, String pf, Integer Sno) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1, opn);
        contentValues.put(COL_2, opt1);
        contentValues.put(COL_3, opt2);
        contentValues.put(COL_4, opt3);
        contentValues.put(COL_5, opt4);
        contentValues.put(COL_6, pp);
        contentValues.put(COL_7, aa);
        contentValues.put(COL_8, tt);
        contentValues.put(COL_9, nn);
        contentValues.put(COL_10, pa);
        contentValues.put(COL_11, pb);
        contentValues.put(COL_12, pc);
        contentValues.put(COL_13, pd);
        contentValues.put(COL_14, pe);
        contentValues.put(COL_15, pf);
        contentValues.put(COL_16, Sno);
        // Writes all sixteen columns into qst1, which must already exist. A null Sno is stored as
        // SQL NULL.
        long result = db.insert("qst1", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public Cursor getAllData1(String tbname) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns every row in storage order, unsorted.
        Cursor res = db.rawQuery("select * from " + tbname, null);
        return res;
    }
}
