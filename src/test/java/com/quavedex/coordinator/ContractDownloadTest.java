/*
 * Checks the two home menu downloads against the server AppTestSupport starts. The contract tests
 * first save and sync one contract from the app, then copy that server record as another device
 * would, removing its ids and timestamps so it is created as new, and post it through the core API
 * directly. After Update contracts they count local rows to see the new contracts arrive and keep
 * their own customer. The update-all tests delete reference tables or change two customers on the
 * server, then check the reload and that each customer keeps only its own fields.
 */
package com.quavedex.coordinator;

import android.database.Cursor;

import com.quavedex.bridge.coreapi.impl.GsonFactory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.framework.rest.client.CustomContractAPI;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.stub.PlatformServer;
import com.quavedex.testsupport.AppTestSupport;
import com.quavedex.utils.BridgeCoreAPI;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: the contract delta download ("Update contracts"); "update all data". */
@RunWith(RobolectricTestRunner.class)
public class ContractDownloadTest {

    /**
     * Kept from start() so the stored contract records can be read and copied.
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
    public void theContractsAnotherDeviceAddedAreDownloaded() throws Exception {
        AppTestSupport.signIn();
        // One synced contract puts a record on the server that the copies below are made from.
        AddContract created = ContractTest.newContract(EditCustomerTest.open(EditCustomerTest.downloaded(CustomerListTest.GREEN_VALLEY)));
        ContractTest.save(created);
        ContractTest.sync(created);
        // the sign-in set-up's products and template, and the contract saved here
        assertEquals(3, count("product"));
        assertEquals(1, count("contracttemplatedefault"));
        assertEquals(1, count("contract"));
        assertEquals(1, count("contractversion"));

        // another device adds a contract for the customer
        JsonObject first = server.records("/api/allContract/v1").get(0).getAsJsonObject();
        JsonObject version = first.getAsJsonArray("contractVersionList").get(0).getAsJsonObject();
        for (String stamp : new String[]{"id", "createdDateTime", "updatedDateTime"}) {
            first.remove(stamp);
            version.remove(stamp);
        }
        first.getAsJsonArray("nameList").get(0).getAsJsonObject().addProperty("text", "Garden waste contract");
        // Sent straight through the core API, not through the app's screens, so the app learns of
        // it only by downloading.
        BridgeCoreAPI.coreAPI.dooNowOrThrow(CustomContractAPI.createCustomContract(GsonFactory.getGson().fromJson(first, CustomContractDTO.class)));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.homeUpdateContracts);
        idle();
        // The synced contract plus the one added on the server.
        assertEquals(2, count("contract"));
    }

    @Test
    public void eachDownloadedContractKeepsItsOwnCustomer() throws Exception {
        AppTestSupport.signIn();
        CustomerDTO greenValley = EditCustomerTest.downloaded(CustomerListTest.GREEN_VALLEY);
        AddContract created = ContractTest.newContract(EditCustomerTest.open(greenValley));
        ContractTest.save(created);
        ContractTest.sync(created);

        // another device adds a customer, then a contract for it and one for Green Valley
        Operation<CustomerDTO> greenHills = CustomerAPI.createCustomer(new Gson().fromJson(
                CustomerListTest.GREEN_VALLEY.replace("GV-1", "GH-1").replace("Green Valley", "Green Hills"), CustomerDTO.class));
        BridgeCoreAPI.coreAPI.dooNowOrThrow(greenHills);
        for (Integer customer : new Integer[]{greenHills.getResult().getId(), greenValley.getId()}) {
            // deepCopy keeps the server's record unchanged, so the second pass starts from the
            // same template as the first.
            JsonObject contract = server.records("/api/allContract/v1").get(0).getAsJsonObject().deepCopy();
            JsonObject version = contract.getAsJsonArray("contractVersionList").get(0).getAsJsonObject();
            for (String stamp : new String[]{"id", "createdDateTime", "updatedDateTime"}) {
                contract.remove(stamp);
                version.remove(stamp);
            }
            // Only the party whose actor type is customer gets the new actorId; the other parties
            // stay as copied.
            for (JsonElement party : contract.getAsJsonArray("contractPartyList")) {
                JsonObject actor = party.getAsJsonObject().getAsJsonObject("party");
                if ("CONTRACT_ACTOR_TYPE.CUSTOMER".equals(actor.getAsJsonObject("actorType").get("dataCode").getAsString())) {
                    actor.addProperty("actorId", customer.toString());
                }
            }
            BridgeCoreAPI.coreAPI.dooNowOrThrow(CustomContractAPI.createCustomContract(GsonFactory.getGson().fromJson(contract, CustomContractDTO.class)));
        }

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.homeUpdateContracts);
        idle();
        // Green Valley has the synced contract plus its new one; the other customer has only the
        // one made for it.
        assertEquals(2, count("contract where customerIdentifier = 'GV-1' and customerId = " + greenValley.getId()));
        assertEquals(1, count("contract where customerIdentifier = 'GH-1' and customerId = " + greenHills.getResult().getId()));
    }

    @Test
    public void updateAllDataReloadsTheReferenceDataAndNamesWhatWasNeverDownloaded() throws Exception {
        AppTestSupport.signIn();
        // Emptying these tables makes the reload visible in the counts.
        DBConfig.sdbInitialSetUp.delete("TenantRefData", null, null);
        DBConfig.sdbInitialSetUp.delete("Ward", null, null);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.homeUpdateAllData);
        idle();
        // nothing of these was downloaded on this device yet: the update says so
        assertEquals(home.getString(R.string.UpdateMessage) + ".Customer,Contract and Member "
                + home.getString(R.string.DataDownloadMessage), ShadowToast.getTextOfLatestToast());
        // Both emptied tables are full again: 16 reference rows and 2 wards.
        assertEquals(16, count("TenantRefData"));
        assertEquals(2, count("Ward"));
    }

    @Test
    public void updateAllDataGivesEachChangedCustomerOnlyItsOwnFields() throws Exception {
        AppTestSupport.signIn();
        // Only the first customer has a GSTIN; the second is built from the same fixture without
        // one.
        CustomerDTO taxed = new Gson().fromJson(CustomerListTest.GREEN_VALLEY, CustomerDTO.class);
        taxed.setGstinUIN("27AAACG1234A1Z5");
        Operation<CustomerDTO> first = CustomerAPI.createCustomer(taxed);
        Operation<CustomerDTO> second = CustomerAPI.createCustomer(new Gson().fromJson(
                CustomerListTest.GREEN_VALLEY.replace("GV-1", "GV-2").replace("Green Valley", "Green Acres"), CustomerDTO.class));
        BridgeCoreAPI.coreAPI.dooNowOrThrow(first);
        BridgeCoreAPI.coreAPI.dooNowOrThrow(second);
        // Downloading the Kothrud ward stores both new customers locally, so the later update has
        // rows to change.
        CustomerFilterActivity filter = Robolectric.buildActivity(CustomerFilterActivity.class).setup().get();
        AddCustomerTest.select(filter, R.id.filterWardSpinner, "Kothrud");
        filter.findViewById(R.id.customerDownloadBtn).performClick();
        idle();
        // both change on the platform afterwards
        BridgeCoreAPI.coreAPI.dooNowOrThrow(CustomerAPI.updateCustomers(Arrays.asList(first.getResult(), second.getResult())));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.homeUpdateAllData);
        idle();
        // The GSTIN must stay on GV-1 and must not be copied onto GV-2, which stays null.
        assertEquals(1, count("Customer where Identifier = 'GV-1' and GSTIN = '27AAACG1234A1Z5'"));
        assertEquals(1, count("Customer where Identifier = 'GV-2' and GSTIN is null"));
    }

    /**
     * The argument is pasted after from, so it may carry a where clause; count(*) always returns
     * one row, so moveToFirst always succeeds.
     */
    private static int count(String table) {
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery("select count(*) from " + table, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
}
