/*
 * Opens or creates the app's "account.db" SQLite database through SQLiteOpenHelper. On first open,
 * onCreate builds the User table, keyed by an autoincrement id with a unique userId and non-null
 * login, tenant, modeKey and password columns. When DATABASE_VERSION rises, onUpgrade drops User
 * and recreates it, discarding every stored row.
 */
package com.quavedex.bridge.accountlib.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

// database version

    private static final int DATABASE_VERSION = 1;

    // database name
    private static String DB_NAME = "account.db";

    // constructor
    public DBHelper(Context contex) {
        super(contex, DB_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String CREATE_USER_TABLE = "";
        // SQL errors are printed and swallowed, so a failed create leaves the database opened
        // without a User table. SQLite does not enforce the VARCHAR lengths, and isActive defaults
        // to 0.
        try {
            CREATE_USER_TABLE = "CREATE TABLE User ( \n" +
                    "    id          INTEGER         PRIMARY KEY AUTOINCREMENT,\n" +
                    "    userId      INTEGER         NOT NULL\n" +
                    "                                UNIQUE,\n" +
                    "    loginName   VARCHAR( 250 )  NOT NULL,\n" +
                    "    tenantName  VARCHAR( 250 )  NOT NULL,\n" +
                    "    modeKey     VARCHAR( 50 )   NOT NULL,\n" +
                    "    password     VARCHAR( 50 )   NOT NULL,\n" +
                    "    isActive    BOOLEAN         DEFAULT ( 0 ),\n" +
                    "    createdDate VARCHAR(20),\n" +
                    "    updatedDate VARCHAR(20) \n" +
                    ")";
            sqLiteDatabase.execSQL(CREATE_USER_TABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {

        // drop table if exists
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS User");

        // create table again
        onCreate(sqLiteDatabase);

    }
}
