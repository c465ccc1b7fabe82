/*
 * Holds the database file name, version, table name and column names that DBHelper builds its SQL
 * from; the private constructor stops instances being made.
 */
package com.lorbevex.lufe.database;

import android.provider.BaseColumns;

class DataBaseSchema {
    public static final String PHOTOLUFE_DATABASE_NAME = "parentrush.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database.
     */
    public static final int  PHOTOLUFE_DATABASE_VERSION = 1;
    private DataBaseSchema() {
    }


    public interface CommonColumns extends BaseColumns {
        public static final String COLUMN_UID = "uid";
    }


    public static abstract class PR_REG_USER_INFO implements CommonColumns {
        public static final String TABLE_NAME = "PR_REG_USER_INFO";
        public static final String COLUMN_FIRSTNAME = "FIRST_NAME";
        public static final String COLUMN_LASTNAME = "LAST_NAME";
        public static final String COLUMN_IS_LOGGED_IN = "LOGGED_IN";
    }
}
