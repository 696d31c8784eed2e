/*
 * Robolectric tests of manual sync through HomeActivity's Sync menu item. queueCustomerWithAsset
 * saves a Customer row and queues its creation through SyncCalls without contacting the server.
 * The first test checks the toast and the single sync request, then runs the adapter by hand and
 * checks delivery. The second runs the adapter while the server is down, then restarts the server,
 * signs in again and reopens the database before a second run. The third checks that an empty
 * queue deletes only pictures with the app's own names from external storage.
 */
package com.quavedex.coordinator;

import android.accounts.Account;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Environment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavedex.bridge.coreapi.sync.SyncHelper;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.stub.PlatformServer;
import com.quavedex.testsupport.AppTestSupport;
import com.quavedex.utils.BridgeCoreAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: manual sync of what was queued offline; what a sync cannot send waits for the next; an empty queue. */
@RunWith(RobolectricTestRunner.class)
public class ManualSyncTest {

    /**
     * Reassigned when the second test restarts the server, so that assertDelivered reads the new
     * server's records.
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
    public void syncSendsTheQueuedCustomerThenItsAssetAndRecordsTheirIds() throws Exception {
        Account account = AppTestSupport.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        queueCustomerWithAsset(home, account);
        // Queuing alone must post nothing; the post happens only when the adapter runs.
        assertEquals(0, server.records("/api/customer/v1").size());

        shadowOf(home).clickMenuItem(R.id.Sync);
        idle();
        // The toast is the starting message with the queue size appended, here 2 for the customer
        // and its asset.
        assertEquals(home.getString(R.string.syncStartingMessage) + 2, ShadowToast.getTextOfLatestToast());
        // The menu item only requests a sync, counted here through ShadowContentResolver; the
        // adapter itself is then run by runSyncAdapter.
        assertEquals(1, ShadowContentResolver.getStatus(account, "com.quavedex.coordinator").syncRequests);
        AppTestSupport.runSyncAdapter(account);
        assertDelivered();
    }

    @Test
    public void whatASyncCouldNotSendStaysQueuedForTheNext() throws Exception {
        Account account = AppTestSupport.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        queueCustomerWithAsset(home, account);
        AppTestSupport.stop();
        AppTestSupport.runSyncAdapter(account);
        // With the server stopped, both queued operations must remain queued.
        assertEquals(Long.valueOf(2), SyncHelper.getQueueSize(BridgeCoreAPI.coreAPI));

        // the server is back (a new session for the user)
        server = AppTestSupport.start();
        // The second run works with a new account session and a database opened again through
        // DBConfig.open, on the same local queue.
        account = AppTestSupport.signInAccount();
        DBConfig.open(home);
        AppTestSupport.runSyncAdapter(account);
        // A queue size of zero means both the customer and the asset that waited on it were sent.
        assertEquals(Long.valueOf(0), SyncHelper.getQueueSize(BridgeCoreAPI.coreAPI));
        assertDelivered();
    }

    @Test
    public void withNothingQueuedSyncSaysSoAndDeletesOnlyTheAppsUploadedPictures() throws Exception {
        AppTestSupport.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the copy of a member's ID picture that a sync uploaded, a row's picture, and the user's own
        ContentValues identifier = new ContentValues();
        identifier.put("Identifier", "M-SYNC-1");
        identifier.put("Id", 1);
        // The Identifier row makes M-SYNC-1_1.jpg count as an app picture: the part of its name
        // before the last underscore must be a stored Identifier.
        DBConfig.sdbInitialSetUp.insert("Identifier", null, identifier);
        File picture = new File(Environment.getExternalStorageDirectory(), "M-SYNC-1_1.jpg");
        File rowPicture = new File(Environment.getExternalStorageDirectory(), "1imageButton.jpg");
        File usersOwn = new File(Environment.getExternalStorageDirectory(), "IMG_0001.jpg");
        // createNewFile returns false if a file of that name already exists, and the later
        // existence checks would then prove nothing.
        assertTrue(picture.createNewFile() && rowPicture.createNewFile() && usersOwn.createNewFile());

        shadowOf(home).clickMenuItem(R.id.Sync);
        idle();
        // With nothing queued, the menu item reports completion instead of starting a sync, and
        // the picture deletion is expected to have finished after idle().
        assertEquals(home.getString(R.string.syncCompleteMessage), ShadowToast.getTextOfLatestToast());
        assertFalse(picture.exists());
        assertFalse(rowPicture.exists());
        // IMG_0001.jpg matches none of the app's name patterns, so it must survive.
        assertTrue(usersOwn.exists());
    }

    /** A customer saved on the device and queued with its asset, as the customer screen does. */
    private static void queueCustomerWithAsset(HomeActivity home, Account account) {
        // The customer row is inserted first, and the same ContentValues go to createCustomer with
        // one asset: tenant asset 334, named Bin 120 L, count 2.
        ContentValues customer = new ContentValues();
        customer.put("Identifier", "C-SYNC-1");
        customer.put("CustomerName", "Sai Niwas");
        customer.put("CustomerTenant", 7);
        customer.put("SEZ", "false");
        DBConfig.sdbInitialSetUp.insert("Customer", null, customer);
        TenantAssetMasterDTO bin = new TenantAssetMasterDTO();
        bin.setId(334);
        bin.setName("Bin 120 L");
        CustomerAssetDTO asset = new CustomerAssetDTO();
        asset.setAsset(bin);
        asset.setCount(2);
        // This only queues the work. The first test shows that nothing reaches the server until
        // the adapter runs.
        new SyncCalls(home, account).createCustomer(customer, null, Collections.singletonList(asset));
    }

    /** The customer reached the server and has its id locally; its asset was sent for it. */
    private void assertDelivered() {
        // The customer's server id must be stored locally and must also be the customer the asset
        // was posted for. Together these show the asset went out after the customer got its id.
        JsonObject sent = last(server.records("/api/customer/v1"));
        assertEquals("Sai Niwas", sent.get("name").getAsString());
        int customerId = sent.get("id").getAsInt();
        Cursor stored = DBConfig.sdbInitialSetUp.rawQuery("select CustomerID from Customer where Identifier = ?", new String[]{"C-SYNC-1"});
        assertTrue(stored.moveToFirst());
        assertEquals(customerId, stored.getInt(0));
        stored.close();
        JsonObject sentAsset = last(server.records("/api/customerasset/v1"));
        assertEquals(customerId, sentAsset.getAsJsonObject("customer").get("id").getAsInt());
    }

    private static JsonObject last(JsonArray records) {
        return records.get(records.size() - 1).getAsJsonObject();
    }
}
