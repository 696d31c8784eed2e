/*
 * Runs WorkAllocationDBOps against the app's SQLite database, which DBConfig opens under
 * Robolectric. The tests write DTOs twice and count the rows that remain. Downloaded teams and
 * line items carry a server id and are expected to update their one row. Work packages saved
 * before the server assigns an id (id 0) each insert a row, and a later id goes to the one row
 * named by its record id.
 */
package com.quavedex.workallocation;

import android.content.ContentValues;
import android.database.Cursor;

import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;
import com.quavedex.bridge.platform.dto.WorkPackageDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;
import com.quavedex.coordinator.DBConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** How the local team, work package and line item rows are matched when they are written again. */
@RunWith(RobolectricTestRunner.class)
public class WorkAllocationDBOpsTest {

    /**
     * Some operations are instance methods on this object and others are static on the class.
     */
    private final WorkAllocationDBOps dbOps = new WorkAllocationDBOps();

    @Before
    public void setUp() {
        // Opening the database stores the handle in the static DBConfig.sdbInitialSetUp, which
        // both the operations and the rows helper use.
        DBConfig.open(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The shared handle is closed and set to null after each test, and setUp opens it again
        // for the next one.
        DBConfig.sdbInitialSetUp.close();
        DBConfig.sdbInitialSetUp = null;
    }

    @Test
    public void downloadsUpdateTheirRowsWhileEachNewWorkPackageGetsItsOwn() {
        dbOps.writeTeamToDB(Collections.singletonList(team(12, "Clean Pune")));
        dbOps.writeTeamToDB(Collections.singletonList(team(12, "Clean Pune East")));
        // Team 12 is written twice with a new name, and one row keeps the second name, so teams
        // are matched by id.
        assertEquals("1 Clean Pune East", rows("Select count(*), TeamName from Team"));

        OrderLineItemDTO lineItem = new OrderLineItemDTO();
        lineItem.setId(40);
        lineItem.setQuantity(1);
        WorkAllocationDBOps.WriteOlisToDB(Collections.singletonList(lineItem));
        lineItem.setCustomer(linked(600));
        // Line item 40 is written first without and then with customer 600. One row remains, and
        // its Customer column holds the customer as JSON text.
        WorkAllocationDBOps.WriteOlisToDB(Collections.singletonList(lineItem));
        assertEquals("1 {\"id\":600}", rows("Select count(*), Customer from OrderLineItem"));

        WorkPackageDTO pending = new WorkPackageDTO();
        pending.setId(0);
        pending.setAssignedToTeam(linked(12));
        // The same id-0 work package is saved twice. Each save returns ContentValues with a
        // different RecordId, so each save has its own row.
        String first = dbOps.saveWorkAllocationIdDB(Collections.singletonList(pending)).getAsString(WorkAllocationConstants.RecordId);
        String second = dbOps.saveWorkAllocationIdDB(Collections.singletonList(pending)).getAsString(WorkAllocationConstants.RecordId);
        assertNotEquals(first, second);
        WorkPackageDTO created = new WorkPackageDTO();
        created.setId(77);
        WorkAllocationDBOps.updateWrkPackageId(created, first);
        // Id 77 replaces 0 only in the row with the first record id, and the other row keeps 0,
        // which sorts to "0 77".
        assertEquals("0 77", rows("Select WorkPackageID from WorkAllocation order by WorkPackageID"));
    }

    @Test
    public void createdTeamIdGoesToTheUnsyncedTeamOfThatNameOnly() {
        dbOps.writeTeamToDB(Collections.singletonList(team(12, "Clean Pune")));
        ContentValues created = new ContentValues();
        created.put(WorkAllocationConstants.DBParamTeamName, "Clean Pune");
        created.put(WorkAllocationConstants.DBParamTeamID, "0");
        // A second team named "Clean Pune" is inserted straight into the table with TeamID "0", as
        // an unsynced team.
        DBConfig.sdbInitialSetUp.insert(WorkAllocationConstants.DBParamTableTeam, null, created);

        // Id 13 replaces only the 0, and downloaded team 12 of the same name stays, so the sorted
        // ids read "12 13".
        WorkAllocationDBOps.updateTeamId(team(13, "Clean Pune"));
        assertEquals("12 13", rows("Select TeamID from Team order by TeamID"));
    }

    private static DistributionNodeDTO team(int id, String name) {
        DistributionNodeDTO team = new DistributionNodeDTO();
        team.setId(id);
        team.setName(name);
        return team;
    }

    private static LinkedDTO linked(int id) {
        LinkedDTO linked = new LinkedDTO();
        linked.setId(id);
        return linked;
    }

    /** The rows' columns joined by spaces. */
    private static String rows(String sql) {
        Cursor c = DBConfig.sdbInitialSetUp.rawQuery(sql, null);
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) {
                // A space is added only before each value after the first, so one row of count and
                // name reads "1 Clean Pune East". Values from later rows are joined in the same
                // way.
                out.append(out.length() == 0 ? "" : " ").append(c.getString(i));
            }
        }
        c.close();
        return out.toString();
    }
}
