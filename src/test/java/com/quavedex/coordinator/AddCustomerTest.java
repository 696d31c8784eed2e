/*
 * Robolectric tests drive the AddCustomer screen through its views and its save menu item. They
 * run against the PlatformServer returned by start(), whose records() lists the bodies posted to
 * an API path. The full path fills the required fields plus an asset, saves, and checks the local
 * Customer and CustomerAssets rows. It then runs SyncAdapter.onPerformSync directly and compares
 * the ids the server assigned with the ids stored locally. The static helpers find views by
 * resource id and are package-visible, and select accepts any activity.
 */
package com.quavedex.coordinator;

import android.accounts.Account;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavedex.bridge.coreapi.sync.SyncAdapter;
import com.quavedex.stub.PlatformServer;
import com.quavedex.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: add a customer with a contact person and an asset; a save with a required field empty. */
@RunWith(RobolectricTestRunner.class)
public class AddCustomerTest {

    /**
     * Kept from setUp so the tests can read what the app posted.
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
    public void savedCustomerAndAssetAreSyncedAndGetTheirIds() throws Exception {
        Account account = AppTestSupport.signIn();
        AddCustomer add = Robolectric.buildActivity(AddCustomer.class).setup().get();
        fillRequiredFields(add);
        select(add, R.id.compostingTypeSpinner, "Bin 120 L");
        text(add, R.id.assetCapacityInput, "120");
        select(add, R.id.assetCapacitySpinner, "L");
        text(add, R.id.noOfUnitsInput, "2");

        // Saving goes through the options menu item. idle() then runs whatever the save queued on
        // the main looper before the database is read.
        shadowOf(add).clickMenuItem(R.id.saveButton);
        idle();
        // The row is found by name because its Identifier is generated on save. That Identifier is
        // what links the asset row and the synced ids afterwards.
        Cursor saved = DBConfig.sdbInitialSetUp.rawQuery("select Identifier, CustomerID from Customer where CustomerName = ?", new String[]{"Sai Kripa Society"});
        assertTrue(saved.moveToFirst());
        String identifier = saved.getString(0);
        saved.close();
        Cursor asset = DBConfig.sdbInitialSetUp.rawQuery("select AssetId from CustomerAssets where Identifier = ?", new String[]{identifier});
        assertTrue(asset.moveToFirst());
        asset.close();

        // The adapter is called synchronously with a null provider client, so the upload runs
        // inside the test rather than through sync scheduling. The authority is the same one
        // ManualSyncTest checks sync requests against.
        new SyncAdapter(add.getApplicationContext(), true).onPerformSync(account, new Bundle(), "com.quavedex.coordinator", null, new SyncResult());

        // last() takes the most recent post to the path. Its id is the one the server assigned,
        // and the local CustomerID must equal it after the sync.
        JsonObject sent = last(server.records("/api/customer/v1"));
        assertEquals("Sai Kripa Society", sent.get("name").getAsString());
        Cursor ids = DBConfig.sdbInitialSetUp.rawQuery("select CustomerID from Customer where Identifier = ?", new String[]{identifier});
        assertTrue(ids.moveToFirst());
        assertEquals(sent.get("id").getAsInt(), ids.getInt(0));
        ids.close();
        // Same check for the asset: the AssetId stored locally must become the id the server gave
        // the posted asset.
        JsonObject sentAsset = last(server.records("/api/customerasset/v1"));
        Cursor assetIds = DBConfig.sdbInitialSetUp.rawQuery("select AssetId from CustomerAssets where Identifier = ?", new String[]{identifier});
        assertTrue(assetIds.moveToFirst());
        assertEquals(sentAsset.get("id").getAsInt(), assetIds.getInt(0));
        assetIds.close();
    }

    @Test
    public void saveWithoutPincodeShowsItsMessageAndSavesNothing() throws Exception {
        AppTestSupport.signIn();
        AddCustomer add = Robolectric.buildActivity(AddCustomer.class).setup().get();
        fillRequiredFields(add);
        // Only the pincode is cleared after every other required field is filled, so its message
        // is the one validation must produce.
        text(add, R.id.custPin, "");

        shadowOf(add).clickMenuItem(R.id.saveButton);
        idle();

        assertEquals("Please enter the Pincode", ShadowToast.getTextOfLatestToast());
        Cursor saved = DBConfig.sdbInitialSetUp.rawQuery("select count(*) from Customer", null);
        saved.moveToFirst();
        assertEquals(0, saved.getInt(0));
        saved.close();
        // No next started activity means the screen stayed where it was after the refused save.
        assertTrue(shadowOf(add).getNextStartedActivity() == null);
    }

    @Test
    public void aContactAddedToANewCustomerCanBeDeleted() throws Exception {
        AppTestSupport.signIn();
        AddCustomer add = Robolectric.buildActivity(AddCustomer.class).setup().get();
        // One press adds one contact row to the dynamicPoc container. The test expects that row's
        // delete button to carry the tag 1delImgBtn.
        add.findViewById(R.id.addNewPocbtn).performClick();
        LinearLayout contacts = (LinearLayout) add.findViewById(R.id.dynamicPoc);
        assertEquals(1, contacts.getChildCount());

        contacts.findViewWithTag("1delImgBtn").performClick();
        assertEquals(0, contacts.getChildCount());
    }

    /**
     * Fills what the save validation asks for. The spinner labels must exist in the lists the
     * screen loads, or select fails the test.
     */
    static void fillRequiredFields(AddCustomer add) {
        text(add, R.id.customerNameInput, "Sai Kripa Society");
        select(add, R.id.custTypeInputSpinner, "Housing society");
        text(add, R.id.custAddress1Input, "12 Karve Road");
        select(add, R.id.custWardIdInput, "Kothrud");
        text(add, R.id.custPin, "411038");
        ((RadioButton) add.findViewById(R.id.radioButtonNo)).setChecked(true);
        text(add, R.id.custPocNameInput, "Meena Joshi");
        text(add, R.id.custPocMobileInput, "9876543210");
        select(add, R.id.paymentSpinner, "Cash");
    }

    static void text(AddCustomer add, int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    /** Selects the row of the spinner that shows the given label. */
    static void select(android.app.Activity add, int id, String label) {
        // Labels are compared with the view each adapter row renders, so the adapter must return
        // TextViews. The first match is selected, and idle() lets any selection listener run
        // before the next field is set.
        Spinner spinner = (Spinner) add.findViewById(id);
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (label.equals(((TextView) adapter.getView(i, null, spinner)).getText().toString())) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        // A missing label fails at once, naming the label and the spinner's resource id.
        throw new AssertionError("no " + label + " in spinner " + id);
    }

    static JsonObject last(JsonArray records) {
        // The array must not be empty: JsonArray.get(-1) throws an IndexOutOfBoundsException.
        return records.get(records.size() - 1).getAsJsonObject();
    }
}
