package com.quavedex.coordinator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app database (initialDataSetup.db) that every screen reads and writes through
 * sdbInitialSetUp. It is opened once per process; the tables that do not exist yet are created
 * from the schema in assets/initialDataSetup.sql.
 */
public class DBConfig {

    public static final String DB_NAME = "initialDataSetup.db";

    private static final String SCHEMA = "initialDataSetup.sql";

    public static SQLiteDatabase sdbInitialSetUp;

    private DBConfig() {
    }

    public static synchronized SQLiteDatabase open(Context context) {
        if (sdbInitialSetUp == null || !sdbInitialSetUp.isOpen()) {
            SQLiteDatabase database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            for (String statement : readSchema(context).split(";")) {
                // comment lines and the blank tail after the last statement carry no SQL
                String sql = statement.replaceAll("(?m)^--.*$", "").trim();
                if (!sql.isEmpty()) {
                    database.execSQL(sql);
                }
            }
            sdbInitialSetUp = database;
        }
        return sdbInitialSetUp;
    }

    private static String readSchema(Context context) {
        try {
            InputStream in = context.getAssets().open(SCHEMA);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the schema " + SCHEMA, e);
        }
    }
}
