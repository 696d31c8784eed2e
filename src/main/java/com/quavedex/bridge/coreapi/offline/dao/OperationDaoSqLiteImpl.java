/*
 * Keeps a queue of operations and the integrator rows linked to them in SQLite, plus a string set
 * and a device id in shared preferences. open() must run before any database method, because it
 * assigns the database field they all use. Creating or updating writes the OPERATION row first,
 * then its INTEGRATOR rows with TARGET_IDENTIFIER set to the operation's identifier, then reads
 * the row back through getOperationByIdentifier, which also loads those integrators.
 * collectGarbage deletes old evaluated operations and then the integrator rows left pointing at
 * them. The EVALUATED flag is stored and compared as the text "true" or "false".
 */
package com.quavedex.bridge.coreapi.offline.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.quavedex.bridge.coreapi.offline.entity.IntegratorEntity;
import com.quavedex.bridge.coreapi.offline.entity.OperationEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperationDaoSqLiteImpl implements OperationDao {

    private static final Logger LOG = LoggerFactory.getLogger(OperationDaoSqLiteImpl.class.getName());
    /**
     * One-placeholder selection fragment. Its argument is Boolean.toString, so "true" or "false",
     * because the column holds text rather than a number.
     */
    private static final String EVALUATED_QUERY
        = OperationEntity.COLUMNS.EVALUATED.name() + "=? ";
    private static final String USER_QUERY
        = OperationEntity.COLUMNS.USER.name() + "=? ";
    /**
     * Deletes operations whose EVALUATED is 'true' and whose UPDATE_TIME is below the bound
     * argument. An operation is spared if it is the OPERATION_IDENTIFIER of an integrator whose
     * target (T) is still 'false'. Example: A is evaluated and old, and an integrator links A to
     * target B, which is not evaluated, so A stays. Once B is evaluated, the next run deletes A.
     */
    private static final String COLLECT_GARBAGE_OPERATIONS_QUERY
        = "DELETE FROM OPERATION WHERE "
            + OperationEntity.COLUMNS.EVALUATED.name() + " = '" + Boolean.TRUE + "' AND "
            + OperationEntity.COLUMNS.UPDATE_TIME.name() + " < ? AND "
            + OperationEntity.COLUMNS.IDENTIFIER.name() + " NOT IN "
            + "(SELECT S." + OperationEntity.COLUMNS.IDENTIFIER.name() + " "
                + "FROM OPERATION S, INTEGRATOR I, OPERATION T WHERE "
                    + "S." + OperationEntity.COLUMNS.EVALUATED.name() + " = '" + Boolean.TRUE + "' "
                    + "AND S." + OperationEntity.COLUMNS.IDENTIFIER.name()
                    + " = I." + IntegratorEntity.COLUMNS.OPERATION_IDENTIFIER.name() + " "
                    + "AND T." + OperationEntity.COLUMNS.IDENTIFIER.name()
                    + " = I." + IntegratorEntity.COLUMNS.TARGET_IDENTIFIER.name() + " "
                    + "AND T." + OperationEntity.COLUMNS.EVALUATED.name()
                    + " = '" + Boolean.FALSE + "')";
    /**
     * Removes integrator rows whose OPERATION_IDENTIFIER matches no remaining operation. It only
     * matches rows correctly if it runs after the operation delete in collectGarbage.
     */
    private static final String REMOVE_DANGLING_INTEGRATORS_QUERY
        = "DELETE FROM INTEGRATOR WHERE "
            + IntegratorEntity.COLUMNS.OPERATION_IDENTIFIER.name()
            + " NOT IN (SELECT " + OperationEntity.COLUMNS.IDENTIFIER.name() + " FROM OPERATION)";
    private final SQLiteHelper helper;
    /**
     * Stays null until open() is called; every query and write below dereferences it.
     */
    private SQLiteDatabase database;
    private final Context context;

    public OperationDaoSqLiteImpl(Context context) {
        helper = new SQLiteHelper(context);
        this.context = context;
    }

    @Override
    public void open() {
        // On first use, SQLiteHelper creates the database or upgrades it here.
        database = helper.getWritableDatabase();
    }

    @Override
    public void close() {
        helper.close();
    }

    @Override
    public OperationEntity getOperationByIdentifier(String identifier) {
        LOG.debug("-> getOperationByIdenfifier identifier = {}", identifier);

        String query = OperationEntity.COLUMNS.IDENTIFIER.name() + "=?";
        String[] selectionArgs = new String[]{identifier};

        // The identifier is the primary key, so at most one row comes back. The cursor is
        // closed once the row has been read.
        Cursor cursor = database.query("OPERATION",
                null, query, selectionArgs,
                null, null, null);
        cursor.moveToFirst();
        OperationEntity operationEntity = null;
        // An empty cursor is already after last, so an unknown identifier returns null and no
        // integrators are queried.
        if (!cursor.isAfterLast()) {
            operationEntity = ContentValueHelper.getOperationEntityFromCursor(cursor);
            List<IntegratorEntity> integrators = getIntegratorsOfOperation(
                    operationEntity.getOperationIdentifier());
            operationEntity.setIntegrators(integrators);
        }
        cursor.close();
        LOG.debug("<- getOperationByIdentifier operationEntity = {}", operationEntity);

        return operationEntity;
    }

    @Override
    public OperationEntity createOperation(OperationEntity operationEntity) {
        LOG.debug("-> createOperation operationEntity = {}" , operationEntity);

        // Overwrites any caller-supplied create time. This stamp is the first sort key in
        // findOperationsByUserAndEvaluated.
        operationEntity.setCreateTime(new Date());

        ContentValues values = ContentValueHelper.getOperationContentValues(operationEntity);
        database.insert("OPERATION", null, values);

        // Each integrator is stored with this operation as its target, which is the key
        // getIntegratorsOfOperation later filters on.
        createIntegratorsForOperation(operationEntity.getIntegrators(),
                operationEntity.getOperationIdentifier());

        // Reading back returns the row as stored, together with the integrators carrying their
        // database-assigned IDs.
        OperationEntity result = getOperationByIdentifier(operationEntity.getOperationIdentifier());
        LOG.debug("<- createOperation OperationEntity = {}" , result);

        return result;
    }

    @Override
    public OperationEntity updateOperation(OperationEntity operationEntity) {
        LOG.trace("-> updateOperation operationEntity = {}" , operationEntity);

        // collectGarbage compares UPDATE_TIME against its limit, so every update resets an
        // operation's age.
        operationEntity.setUpdateTime(new Date());

        ContentValues values = ContentValueHelper.getOperationContentValues(operationEntity);
        String whereClause = OperationEntity.COLUMNS.IDENTIFIER.name() + "=?";
        String[] whereArgs = new String[]{operationEntity.getOperationIdentifier()};
        database.update("OPERATION", values, whereClause, whereArgs);

        updateIntegratorsForOperation(operationEntity.getIntegrators(),
                operationEntity.getOperationIdentifier());

        OperationEntity result = getOperationByIdentifier(operationEntity.getOperationIdentifier());
        LOG.trace("<- updateOperation OperationEntity = {}" , result);

        return operationEntity;
    }

    private void updateIntegratorsForOperation(List<IntegratorEntity> integrators,
            String targetIdentifier) {
        LOG.trace("-> updateIntegratorsForOperation");

        // Only integrator rows that already exist are rewritten, matched by their ID. List entries
        // without a stored row insert nothing, and rows absent from the list are left in place.
        for (IntegratorEntity integrator : integrators) {
            ContentValues values = new ContentValues();
            values.put(IntegratorEntity.COLUMNS.INTEGRATOR.name(), integrator.getIntegrator());
            values.put(IntegratorEntity.COLUMNS.OPERATION_IDENTIFIER.name(),
                    integrator.getOperationIdentifier());
            values.put(IntegratorEntity.COLUMNS.TARGET_IDENTIFIER.name(), targetIdentifier);

            String whereClause = IntegratorEntity.COLUMNS.ID.name() + "=?";
            String[] whereArgs = new String[]{"" + integrator.getId()};
            database.update("INTEGRATOR", values, whereClause, whereArgs);
        }

        LOG.trace("<- updateIntegratorsForOperation");
    }

    @Override
    public void deleteOperation(String operationIdentifier) {
        LOG.info("-> deleteOperation operationIdentifier = {}" , operationIdentifier);

        String whereClause = OperationEntity.COLUMNS.IDENTIFIER.name() + "=?";
        String[] whereArgs = new String[]{operationIdentifier};
        // Integrator rows are not touched here. Those whose OPERATION_IDENTIFIER is this operation
        // disappear on the next collectGarbage.
        int count = database.delete("OPERATION", whereClause, whereArgs);

        LOG.info("<- deleteOperation rows deleted = {}" ,count);
    }

    @Override
    public void deleteIntegrator(Integer id) {
        LOG.info("-> deleteIntegrator id = {}", id);
        String whereClause = IntegratorEntity.COLUMNS.ID.name() + "=?";
        String[] whereArgs = new String[]{"" + id};
        int count = database.delete("INTEGRATOR", whereClause, whereArgs);
        LOG.info("<-deleteIntegrator rows deleted ={}", count);
    }

    @Override
    public void collectGarbage(long timeLimit) {
        LOG.info("-> collectGarbage timeLimit={}", timeLimit);
        // The delete must run before the dangling-integrator cleanup, so that links of operations
        // removed in this call are cleaned in the same pass.
        database.execSQL(COLLECT_GARBAGE_OPERATIONS_QUERY, new String[]{"" + timeLimit});
        database.execSQL(REMOVE_DANGLING_INTEGRATORS_QUERY);
        LOG.info("<- collectGarbage");
    }

    @Override
    public Long getPendingOperationCountFor(String userID) {
        LOG.trace("-> getPendingOperationCountFor userID = {}" , userID);

        String query = OperationEntity.COLUMNS.USER.name() + "=? AND " + EVALUATED_QUERY;
        // "false" is the text Boolean.FALSE produces, so this counts operations of the user that
        // are not yet evaluated.
        String[] selectionArgs = new String[]{userID, "false"};
        Long result = DatabaseUtils.queryNumEntries(database, "OPERATION", query, selectionArgs);

        LOG.trace("<- getPendingOperationCountFor returning = {}" , result);

        return result;
    }

    @Override
    public List<OperationEntity> findOperationsByUserAndEvaluated(String user, Boolean evaluated) {
        LOG.debug("-> findAllOperationsByUserAndEvaluated user={}, evaluated={}", user, evaluated);
        String query = parseQuery(user, evaluated);
        String[] params = parseParams(user, evaluated);

        // When both filters are null, the selection and the arguments are both null, and every
        // operation is returned. Rows come oldest first by CREATE_TIME, and ties are broken by
        // lower QUEUE_PRIORITY first.
        Cursor cursor = database.query("OPERATION", null, query, params, null, null,
            OperationEntity.COLUMNS.CREATE_TIME.name() + " ASC, "
            + OperationEntity.COLUMNS.QUEUE_PRIORITY.name() + " ASC");
        cursor.moveToFirst();
        // Unlike getOperationByIdentifier, the entities in this list are returned without their
        // integrators loaded.
        List<OperationEntity> operationEntityList = getOperationListFromCursor(cursor);
        cursor.close();

        LOG.debug("<- findAllOperationsByUserAndEvaluated returning {} OperationEntity = {}",
                operationEntityList.size(), operationEntityList);

        return operationEntityList;
    }

    @Override
    public List<IntegratorEntity> getIntegratorsOfOperation(String targetOperationIdentifier) {
        LOG.debug("-> getIntegratorsOfOperation targetOperationIdentifier = {}",
                targetOperationIdentifier);

        String query = IntegratorEntity.COLUMNS.TARGET_IDENTIFIER.name() + "=?";
        String[] selectionArgs = new String[]{targetOperationIdentifier};

        Cursor cursor = database.query("INTEGRATOR", null, query, selectionArgs, null, null, null);
        cursor.moveToFirst();

        List<IntegratorEntity> result = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            IntegratorEntity integratorEntity = new IntegratorEntity();
            // TARGET_IDENTIFIER is not copied into the entity; every row returned has the target
            // that was passed in.
            integratorEntity.setId(cursor.getInt(cursor.getColumnIndex(IntegratorEntity.COLUMNS.ID.name())));
            integratorEntity.setIntegrator(cursor.getString(cursor.getColumnIndex(IntegratorEntity.COLUMNS.INTEGRATOR.name())));
            integratorEntity.setOperationIdentifier(cursor.getString(
                    cursor.getColumnIndex(IntegratorEntity.COLUMNS.OPERATION_IDENTIFIER.name())));
            result.add(integratorEntity);
            cursor.moveToNext();
        }
        cursor.close();

        LOG.debug("<- getIntegratorsOfOperation List<IntegratorEntity> = {}" , result);

        return result;
    }

    private void createIntegratorsForOperation(List<IntegratorEntity> integrators,
        String targetIdentifier) {
        LOG.debug("-> createIntegrators integrators = {}" , integrators);

        // A plain insert per entry, so the database assigns a new ID each time. An empty list
        // inserts nothing.
        for (IntegratorEntity integrator : integrators) {
            ContentValues values = new ContentValues();
            values.put(IntegratorEntity.COLUMNS.INTEGRATOR.name(), integrator.getIntegrator());
            values.put(IntegratorEntity.COLUMNS.OPERATION_IDENTIFIER.name(),
                    integrator.getOperationIdentifier());
            values.put(IntegratorEntity.COLUMNS.TARGET_IDENTIFIER.name(), targetIdentifier);

            database.insert("INTEGRATOR", null, values);
        }

        LOG.debug("<- createIntegrators");
    }

    private static List<OperationEntity> getOperationListFromCursor(Cursor cursor) {
        // Rewinds the cursor itself, so callers may pass a cursor at any position.
        cursor.moveToFirst();
        List<OperationEntity> operationEntityList = new ArrayList<>();

        while (!cursor.isAfterLast()) {
            operationEntityList.add(ContentValueHelper.getOperationEntityFromCursor(cursor));
            cursor.moveToNext();
        }

        return operationEntityList;
    }

    /**
     * Must stay in step with parseParams: the user placeholder comes before the evaluated one.
     * Example: user "u1", evaluated false gives "USER=?  AND EVALUATED=? " with the arguments
     * ["u1", "false"].
     */
    private static String parseQuery(String user,
        Boolean evaluated) {

        String query;

        if (user != null) {
            if (evaluated != null) {
                query = USER_QUERY + " AND " + EVALUATED_QUERY;
            } else {
                query = USER_QUERY;
            }
        } else if (evaluated != null) {
            query = EVALUATED_QUERY;
        } else {
            query = null;
        }
        return query;
    }

    private static String[] parseParams(String user, Boolean evaluated) {
        List<String> params = new ArrayList<>();
        if (user != null) {
            params.add(user);
        }
        if (evaluated != null) {
            params.add(evaluated.toString());
        }
        // Returns null rather than an empty array, to match the null selection parseQuery gives
        // when there are no filters.
        return params.size() > 0 ? params.toArray(new String[params.size()]) : null;
    }

    /***  Preference based Implementation for 3way  */
    @Override
    public void appendPreferenceValue(String value) {
        // All preference methods share this file; the string set lives under GATEWAY-3WAY and the
        // device id under GATEWAY-DEVICEID.
        SharedPreferences  pref = context.getSharedPreferences("CORE-API-SYNC-3WAY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // copy, since the set returned by getStringSet must not be modified in place
        Set<String> _3wayQueue = new HashSet<String>(pref.getStringSet("GATEWAY-3WAY",new HashSet<String>()));
        // Being a set, it collapses duplicates: appending "a" twice leaves a single "a" to take.
        _3wayQueue.add(value);
        editor.putStringSet("GATEWAY-3WAY",_3wayQueue);
        editor.commit();
    }

    @Override
    public String getFirstPreferencevalue() {
        SharedPreferences  pref = context.getSharedPreferences("CORE-API-SYNC-3WAY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String resource = null;
        // copy, since the set returned by getStringSet must not be modified in place
        Set<String> _3wayQueue = new HashSet<String>(pref.getStringSet("GATEWAY-3WAY",new HashSet<String>()));

        // Takes whichever element the HashSet iterator yields first. That element need not be the
        // oldest appended value.
        if(_3wayQueue.size() > 0){

            Iterator<String> itr = _3wayQueue.iterator();
            if(itr.hasNext()){
                resource = itr.next();
                _3wayQueue.remove(resource);
            }
        }

        // The set is written back even when nothing was taken; commit writes synchronously before
        // the value is returned.
        editor.putStringSet("GATEWAY-3WAY",_3wayQueue);
        editor.commit();
        return resource;
    }

    @Override
    public Set<String> getPreferenceValue() {
        SharedPreferences  pref = context.getSharedPreferences("CORE-API-SYNC-3WAY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Returns the stored set itself; under the SharedPreferences contract, callers must not
        // modify it.
        return pref.getStringSet("GATEWAY-3WAY",new HashSet<String>());
    }

    @Override
    public void addDeviceInPreference(String deviceId) {
        SharedPreferences  pref = context.getSharedPreferences("CORE-API-SYNC-3WAY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("GATEWAY-DEVICEID", deviceId);
        editor.commit();
    }

    @Override
    public String getDeviceID() {
        SharedPreferences  pref = context.getSharedPreferences("CORE-API-SYNC-3WAY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Null when no device id has been saved.
        return pref.getString("GATEWAY-DEVICEID",null);
    }
}
