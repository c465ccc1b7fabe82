/*
 * Keeps user name records in one SQLite table and reads back the row flagged as logged in. The
 * constructor takes the file name and version from DataBaseSchema, and SQLiteOpenHelper runs
 * onCreate on the first open to build the table. insertIntoUserInfo adds a row, and
 * getActiveUserInfo maps the first row whose logged-in column equals 1 to a UserinfoModel.
 * onUpgrade is empty, so raising the version keeps the existing table unchanged.
 */
package com.lorbevex.lufe.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorbevex.lufe.model.UserinfoModel;

public class DBHelper extends SQLiteOpenHelper {
    Context context;

   /**
    * Only these three columns are created, so the inherited _ID and uid names have no matching
    * column in this table.
    */
   final private static String PR_COM_USERINFO_TABLE_CREATE =
            "CREATE TABLE " + DataBaseSchema.PR_REG_USER_INFO.TABLE_NAME + "( " +
                    "   " + DataBaseSchema.PR_REG_USER_INFO.COLUMN_FIRSTNAME + " text," +
                    "    " + DataBaseSchema.PR_REG_USER_INFO.COLUMN_LASTNAME + " BOOLEAN default 0," +
                    "    " + DataBaseSchema.PR_REG_USER_INFO.COLUMN_IS_LOGGED_IN + " BOOLEAN default 0" +
                    ")";

    public DBHelper(Context context) {
        super(context, DataBaseSchema.PHOTOLUFE_DATABASE_NAME, null, DataBaseSchema.PHOTOLUFE_DATABASE_VERSION);
        this.context  = context;
    }

    public void onCreate(SQLiteDatabase database) {
        database.execSQL(PR_COM_USERINFO_TABLE_CREATE);
    }
    /**
     * Each call adds a new row and nothing here clears old rows, so several rows can end up
     * flagged as logged in.
     */
    public boolean insertIntoUserInfo(UserinfoModel userinfoModel) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DataBaseSchema.PR_REG_USER_INFO.COLUMN_FIRSTNAME,userinfoModel.getFirstName());
        contentValues.put(DataBaseSchema.PR_REG_USER_INFO.COLUMN_LASTNAME,userinfoModel.getLastName());
        contentValues.put(DataBaseSchema.PR_REG_USER_INFO.COLUMN_IS_LOGGED_IN,userinfoModel.isLoggedin());
        // insert returns the new row id, or -1 on failure, so the result is true only when a row
        // was written.
        return (sqLiteDatabase.insert(DataBaseSchema.PR_REG_USER_INFO.TABLE_NAME,null, contentValues) > 0);
    }

    public UserinfoModel getActiveUserInfo() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        UserinfoModel userinfoModel = null;
        // A true flag is stored as 1, which is the value this filter matches.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + DataBaseSchema.PR_REG_USER_INFO.TABLE_NAME + " where " + DataBaseSchema.PR_REG_USER_INFO.COLUMN_IS_LOGGED_IN + " = 1",null);
        // With no matching row the method returns null; with several, only the first row SQLite
        // returns is read.
        if (cursor.moveToFirst()) {
            userinfoModel = new UserinfoModel();
            userinfoModel.setFirstName(cursor.getString(cursor.getColumnIndex(DataBaseSchema.PR_REG_USER_INFO.COLUMN_FIRSTNAME)));
            userinfoModel.setLastName(cursor.getString(cursor.getColumnIndex(DataBaseSchema.PR_REG_USER_INFO.COLUMN_LASTNAME)));
            userinfoModel.isLoggedin(true);
        }
        cursor.close();
        return userinfoModel;
    }

    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
