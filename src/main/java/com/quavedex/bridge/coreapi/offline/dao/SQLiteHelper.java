/*
 * Defines the SQLite database behind the operation queue: an OPERATION table keyed by its text
 * identifier and an INTEGRATOR table linking operations by identifier. SQLiteOpenHelper calls
 * onCreate for a new database, which builds the full current schema. It calls onUpgrade when the
 * stored version is lower than DATABASE_VERSION.
 */
package com.quavedex.bridge.coreapi.offline.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quavedex.bridge.coreapi.offline.entity.IntegratorEntity;
import com.quavedex.bridge.coreapi.offline.entity.OperationEntity;

public class SQLiteHelper extends SQLiteOpenHelper {


    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases the next
     * time they are opened.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "SYNC_QUEUE_DB";

    /**
     * Column names come from the enum constants. EVALUATED is TEXT because the DAO compares it
     * with 'true' or 'false', and a new row's ATTEMPT_COUNT defaults to 0.
     */
    private static final String CREATE_OPERATION_TABLE
        = "CREATE TABLE OPERATION("
        + OperationEntity.COLUMNS.IDENTIFIER + " TEXT PRIMARY KEY, "
        + OperationEntity.COLUMNS.URL + " TEXT, "
        + OperationEntity.COLUMNS.METHOD + " TEXT, "
        + OperationEntity.COLUMNS.MESSAGE + " TEXT, "
        + OperationEntity.COLUMNS.STATUS + " INTEGER, "
        + OperationEntity.COLUMNS.RESULT + " BLOB, "
        + OperationEntity.COLUMNS.RESPONSE_HANDLER + " TEXT, "
        + OperationEntity.COLUMNS.PARAMS + " TEXT, "
        + OperationEntity.COLUMNS.URI_PARAMS + " TEXT, "
        + OperationEntity.COLUMNS.REQUEST_HEADERS + " TEXT, "
        + OperationEntity.COLUMNS.RESPONSE_HEADERS + " TEXT,"
        + OperationEntity.COLUMNS.MESSAGE_DTO_CLASS + " TEXT, "
        + OperationEntity.COLUMNS.IS_LIST_MESSAGE + " TEXT,"
        + OperationEntity.COLUMNS.EVALUATED + " TEXT, "
        + OperationEntity.COLUMNS.USER + " TEXT, "
        + OperationEntity.COLUMNS.UPDATE_TIME + " INTEGER, "
        + OperationEntity.COLUMNS.META_JSON + " TEXT, "
        + OperationEntity.COLUMNS.CREATE_TIME + " INTEGER, "
        + OperationEntity.COLUMNS.QUEUE_PRIORITY + " INTEGER, "
        + OperationEntity.COLUMNS.ATTEMPT_COUNT + " INTEGER DEFAULT 0, "
        + OperationEntity.COLUMNS.NEXT_ATTEMPT + " INTEGER);";

    /**
     * ID is assigned by SQLite on insert. The two identifier columns refer to OPERATION rows by
     * value only, without a foreign key, so the DAO cleans orphans itself.
     */
    private static final String CREATE_INTEGRATOR_TABLE
        = "CREATE TABLE INTEGRATOR("
        + IntegratorEntity.COLUMNS.ID + " INTEGER PRIMARY KEY autoincrement, "
        + IntegratorEntity.COLUMNS.INTEGRATOR + " TEXT, "
        + IntegratorEntity.COLUMNS.TARGET_IDENTIFIER + " TEXT, "
        + IntegratorEntity.COLUMNS.OPERATION_IDENTIFIER + " TEXT);";

    public SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //creating required tables
        db.execSQL(CREATE_OPERATION_TABLE);
        db.execSQL(CREATE_INTEGRATOR_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Moving from version 1 to 2 adds the two retry columns. Existing rows get ATTEMPT_COUNT 0
        // and a null NEXT_ATTEMPT.
        if (newVersion > oldVersion) {
            db.execSQL("ALTER TABLE OPERATION ADD " + OperationEntity.COLUMNS.ATTEMPT_COUNT + " INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE OPERATION ADD " + OperationEntity.COLUMNS.NEXT_ATTEMPT + " INTEGER");
        }
    }
}
