/*
 * Tests editing a downloaded customer, and copying a customer that belongs to another tenant. The
 * helpers reproduce the download path. downloaded creates the customer on the stub server through
 * CustomerAPI and writes the server's answer to the local table. addBin stores one bin asset tied
 * to that customer. open runs ViewCustomerAsyncTask and builds AddCustomer from the intent the
 * task starts. Edits are saved locally from the save menu item, and a SyncAdapter run sends them.
 * The test then reads them back from the bodies the server recorded.
 */
package com.quavedex.coordinator;

import android.accounts.Account;
import android.app.Activity;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.sync.SyncAdapter;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.contract.ViewCustomerAsyncTask;
import com.quavedex.stub.PlatformServer;
import com.quavedex.testsupport.AppTestSupport;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: open and edit a customer; copy another tenant's customer. */
@RunWith(RobolectricTestRunner.class)
public class EditCustomerTest {

    /**
     * Stub platform returned by AppTestSupport.start; its records show what sync sent.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.start();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void editedCustomerIsSavedAndPatchedOnThePlatform() throws Exception {
        Account account = AppTestSupport.signIn();
        // The local query below shows this customer's identifier is GV-1.
        CustomerDTO customer = downloaded(CustomerListTest.GREEN_VALLEY);
        addBin(customer);
        AddCustomer edit = open(customer);
        // The composting spinner starts on the asset that addBin stored for this customer.
        assertEquals("Bin 120 L", ((TenantAssetMasterDTO) ((Spinner) edit.findViewById(R.id.compostingTypeSpinner)).getSelectedItem()).getName());
        AddCustomerTest.text(edit, R.id.customerNameInput, "Green Valley Phase 2");

        shadowOf(edit).clickMenuItem(R.id.saveButton);
        idle();
        // A rename keeps the identifier, so the row is still found by GV-1.
        Cursor saved = DBConfig.sdbInitialSetUp.rawQuery("select CustomerName from Customer where Identifier = 'GV-1'", null);
        assertTrue(saved.moveToFirst());
        assertEquals("Green Valley Phase 2", saved.getString(0));
        saved.close();

        // Runs one sync on the test thread with empty extras and a null provider client.
        new SyncAdapter(edit.getApplicationContext(), true).onPerformSync(account, new Bundle(), "com.quavedex.coordinator", null, new SyncResult());
        // The last body recorded for the customer endpoint is taken as the patch; it keeps the
        // identifier and carries the new name.
        JsonObject patched = AddCustomerTest.last(server.records("/api/customer/v1"));
        assertEquals("GV-1", patched.get("identifier").getAsString());
        assertEquals("Green Valley Phase 2", patched.get("name").getAsString());
    }

    @Test
    public void syncingAnEditLeavesACustomerWhoseIdentifierContainsTheEditedOne() throws Exception {
        Account account = AppTestSupport.signIn();
        CustomerDTO customer = downloaded(CustomerListTest.GREEN_VALLEY);
        // A second customer, GV-10, whose identifier begins with GV-1; the test checks that
        // syncing GV-1's edit leaves GV-10's row with its own name.
        downloaded(CustomerListTest.GREEN_VALLEY.replace("GV-1", "GV-10").replace("Green Valley", "Green Valley Annexe"));
        AddCustomer edit = open(customer);
        AddCustomerTest.text(edit, R.id.customerNameInput, "Green Valley Phase 2");
        shadowOf(edit).clickMenuItem(R.id.saveButton);
        idle();

        new SyncAdapter(edit.getApplicationContext(), true).onPerformSync(account, new Bundle(), "com.quavedex.coordinator", null, new SyncResult());
        Cursor other = DBConfig.sdbInitialSetUp.rawQuery("select CustomerName from Customer where Identifier = 'GV-10'", null);
        assertTrue(other.moveToFirst());
        assertEquals("Green Valley Annexe", other.getString(0));
        other.close();
    }

    @Test
    public void anotherTenantsCustomerIsCopiedAsANewCustomerOfTheLoginTenant() throws Exception {
        AppTestSupport.signIn();
        // Replacing the tenant object id 7 with 8 makes the customer belong to tenant 8, while the
        // copy checked below carries tenant 7.
        CustomerDTO customer = downloaded(CustomerListTest.GREEN_VALLEY.replace("{\"id\":7}", "{\"id\":8}"));
        addBin(customer);
        AddCustomer other = open(customer);

        // a failed check stops the copy, though the bin is filled in
        AddCustomerTest.text(other, R.id.customerNameInput, "");
        shadowOf(other).clickMenuItem(R.id.action_copy_save);
        idle();
        // A save refused by the name check starts no activity.
        assertTrue(shadowOf(other).getNextStartedActivity() == null);
        AddCustomerTest.text(other, R.id.customerNameInput, "Green Valley");

        shadowOf(other).clickMenuItem(R.id.action_copy_save);
        idle();
        // Ordering by tenant puts the copy (tenant 7) first and the original (tenant 8) second,
        // and exactly two rows must exist.
        Cursor copies = DBConfig.sdbInitialSetUp.rawQuery("select Identifier, CustomerTenant from Customer order by CustomerTenant", null);
        assertTrue(copies.moveToFirst());
        assertEquals(7, copies.getInt(1));
        // The copy gets an identifier of its own instead of the original's GV-1.
        assertNotEquals("GV-1", copies.getString(0));
        assertTrue(copies.moveToNext());
        assertEquals(8, copies.getInt(1));
        assertTrue(!copies.moveToNext());
        copies.close();
        // the screen reopens on the copy and its bin
        AddCustomer copy = Robolectric.buildActivity(AddCustomer.class, shadowOf(other).getNextStartedActivity()).setup().get();
        // The copy's screen shows the same bin, so the asset came across with the copy.
        assertEquals("Bin 120 L", ((TenantAssetMasterDTO) ((Spinner) copy.findViewById(R.id.compostingTypeSpinner)).getSelectedItem()).getName());
    }

    /** Its bin, as the asset download stores it. */
    static void addBin(CustomerDTO customer) {
        // The customer's id and identifier are spliced into the asset JSON, so the stored asset is
        // linked to that customer.
        DatabaseOperations.insertCustomerAssetsTODB(Collections.singletonList(new Gson().fromJson("{\"id\":340,"
                + "\"assetNumber\":\"1\",\"count\":2,\"isActive\":true,\"aliasId\":\"gv-bin\",\"customer\":{\"id\":"
                + customer.getId() + ",\"identifier\":\"" + customer.getIdentifier() + "\"},\"asset\":{\"id\":334,\"name\":\"Bin 120 L\"},"
                + "\"capacity\":{\"value\":120.0,\"uom\":{\"code\":\"UOM.VOLUME.L\",\"symbol\":\"L\"}}}", CustomerAssetDTO.class)));
    }

    /** The customer on the platform and in the local table, as a customer download leaves it. */
    static CustomerDTO downloaded(String json) throws Exception {
        // The server answer, with the id it assigned, becomes the result; dooNowOrThrow runs the
        // operation at once and throws when it fails.
        Operation<CustomerDTO> create = CustomerAPI.createCustomer(new Gson().fromJson(json, CustomerDTO.class));
        BridgeCoreAPI.coreAPI.dooNowOrThrow(create);
        // The server's version, not the input JSON, is what goes into the local table.
        DatabaseOperations.writeToDatabase(Collections.singletonList(create.getResult()));
        return create.getResult();
    }

    /** Opens the customer as the customer list does. */
    static AddCustomer open(CustomerDTO customer) {
        // A bare Activity gives the task a context and records the intent it starts.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        new ViewCustomerAsyncTask(list, customer).execute();
        idle();
        AddCustomer opened = Robolectric.buildActivity(AddCustomer.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Opening must prefill the name field with the customer's name.
        assertEquals(customer.getName(), ((EditText) opened.findViewById(R.id.customerNameInput)).getText().toString());
        return opened;
    }
}
