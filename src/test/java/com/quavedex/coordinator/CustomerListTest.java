/*
 * Places customers on the stub platform through the client API, then drives the customer filter
 * screen. Its download button fetches a ward's or a tenant's customers into the local Customer
 * table, and its filter button lists matches in CustomerHome, where a row opens AddCustomer.
 * GREEN_VALLEY is the JSON fixture that the contract tests also parse into a CustomerDTO, and
 * ofSwachPlus derives a second customer from it under another tenant id. Download and listing each
 * use a freshly built filter screen, and each test signs in before either.
 */
package com.quavedex.coordinator;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.framework.rest.client.GovernanceAPI;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.testsupport.AppTestSupport;
import com.quavedex.utils.BridgeCoreAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: download the customers of a chosen ward; filter and list them; open one. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {

    /** A customer of tenant swach in ward W01, as another device sent it to the platform. */
    static final String GREEN_VALLEY = "{\"name\":\"Green Valley\",\"identifier\":\"GV-1\",\"customerTenant\":{\"id\":7},"
            + "\"customerMajorType\":{\"dataCode\":\"CUSTOMER_MAJOR_TYPE.B2C\"},"
            + "\"customerMinorType\":{\"dataCode\":\"CUSTOMER_MINOR_TYPE.SOCIETY\",\"label\":\"Housing society\"},"
            + "\"customerAddressList\":[{\"customerAddressType\":{\"dataCode\":\"CUSTOMER_ADDRESS_TYPE.PERMANENT\"},"
            + "\"address\":{\"addressLine1\":\"7 Paud Road\",\"pinCode\":\"411038\",\"country\":{\"dataCode\":\"IN\"},"
            + "\"state\":{\"dataCode\":\"IN-MH\"},\"city\":{\"dataCode\":\"IN-MH-Pune\"},\"localityGrid\":[{\"id\":111,"
            + "\"gridCode\":\"W01\",\"name\":\"Kothrud\",\"gridSystem\":{\"code\":\"WARD_GS\"}}]}},"
            + "{\"customerAddressType\":{\"dataCode\":\"CUSTOMER_ADDRESS_TYPE.BILLING\"},\"address\":{\"addressLine1\":\"7 Paud Road\","
            + "\"country\":{\"dataCode\":\"IN\"},\"state\":{\"dataCode\":\"IN-MH\"},\"city\":{\"dataCode\":\"IN-MH-Pune\"}}}],"
            + "\"customerContactPersonList\":[{\"contactPersonTypeMapList\":[{\"contactPersonType\":"
            + "{\"dataCode\":\"CONTACT_PERSON_TYPE.PRIMARY\"}}],\"person\":{\"personProfile\":{\"firstName\":\"Ravi Kulkarni\"},"
            + "\"personContacts\":[{\"contact\":{\"contactType\":{\"dataCode\":\"CONTACT_TYPE.MOBILE\"},\"contactValue\":\"9822000000\"}}]}}],"
            + "\"customerSize\":40,\"sez\":false}";

    /** A customer of the paired tenant swachplus, as it was sent to the platform under its tenant. */
    static CustomerDTO ofSwachPlus() throws Exception {
        // The create runs between governTenant and ungovernTenant, so only that request is made
        // under the paired tenant.
        BridgeCoreAPI.coreAPI.dooNowOrThrow(GovernanceAPI.governTenant(null, "swachplus"));
        Operation<CustomerDTO> create = CustomerAPI.createCustomer(new Gson().fromJson(
                GREEN_VALLEY.replace("{\"id\":7}", "{\"id\":8}").replace("GV-1", "GVP-1").replace("Green Valley", "Green Park"), CustomerDTO.class));
        BridgeCoreAPI.coreAPI.dooNowOrThrow(create);
        BridgeCoreAPI.coreAPI.dooNowOrThrow(GovernanceAPI.ungovernTenant());
        // getResult is read only after dooNowOrThrow has run the operation.
        return create.getResult();
    }

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void downloadedCustomerIsFilteredListedAndOpened() throws Exception {
        AppTestSupport.signIn();
        // The customer is created on the server through the client API, so only the download can
        // put it into the local table.
        BridgeCoreAPI.coreAPI.dooNowOrThrow(CustomerAPI.createCustomer(new Gson().fromJson(GREEN_VALLEY, CustomerDTO.class)));

        CustomerFilterActivity filter = Robolectric.buildActivity(CustomerFilterActivity.class).setup().get();
        // The ward spinner's Kothrud entry matches the fixture's grid with code W01.
        AddCustomerTest.select(filter, R.id.filterWardSpinner, "Kothrud");
        filter.findViewById(R.id.customerDownloadBtn).performClick();
        idle();
        Cursor downloaded = DBConfig.sdbInitialSetUp.rawQuery("select CustomerName from Customer where WardGridCode = 'W01'", null);
        assertTrue(downloaded.moveToFirst());
        assertEquals("Green Valley", downloaded.getString(0));
        downloaded.close();
        // After a download, the filter screen goes on to HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());

        filter = Robolectric.buildActivity(CustomerFilterActivity.class).setup().get();
        ((EditText) filter.findViewById(R.id.filterNameInput)).setText("green");
        filter.findViewById(R.id.customerFilterBtn).performClick();
        idle();
        Intent listed = shadowOf(filter).getNextStartedActivity();
        CustomerHome list = Robolectric.buildActivity(CustomerHome.class, listed).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.customerListView);
        assertEquals(1, rows.getAdapter().getCount());

        shadowOf(rows).performItemClick(0);
        idle();
        Intent opened = shadowOf(list).getNextStartedActivity();
        // Opening the row must leave no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AddCustomer customer = Robolectric.buildActivity(AddCustomer.class, opened).setup().get();
        assertEquals("Green Valley", ((EditText) customer.findViewById(R.id.customerNameInput)).getText().toString());
        // The pin comes from the permanent address, since the billing address in the fixture has
        // none.
        assertEquals("411038", ((EditText) customer.findViewById(R.id.custPin)).getText().toString());
    }

    @Test
    public void aWardsCustomerWithoutContactPersonsIsDownloadedWithTheOthers() throws Exception {
        AppTestSupport.signIn();
        BridgeCoreAPI.coreAPI.dooNowOrThrow(CustomerAPI.createCustomer(new Gson().fromJson(GREEN_VALLEY, CustomerDTO.class)));
        CustomerDTO noContacts = new Gson().fromJson(GREEN_VALLEY.replace("GV-1", "GV-2").replace("Green Valley", "Green Acres"), CustomerDTO.class);
        // The contact person list is set to null rather than emptied; the download must still
        // store both customers of the ward.
        noContacts.setCustomerContactPersonList(null);
        BridgeCoreAPI.coreAPI.dooNowOrThrow(CustomerAPI.createCustomer(noContacts));

        CustomerFilterActivity filter = Robolectric.buildActivity(CustomerFilterActivity.class).setup().get();
        AddCustomerTest.select(filter, R.id.filterWardSpinner, "Kothrud");
        filter.findViewById(R.id.customerDownloadBtn).performClick();
        idle();
        Cursor downloaded = DBConfig.sdbInitialSetUp.rawQuery("select count(*) from Customer where WardGridCode = 'W01'", null);
        downloaded.moveToFirst();
        assertEquals(2, downloaded.getInt(0));
        downloaded.close();
    }

    @Test
    public void thePairedTenantsCustomersAreDownloadedAndListedUnderThatTenant() throws Exception {
        AppTestSupport.signIn();
        // The paired tenant's customer exists only on the server until the download.
        ofSwachPlus();

        CustomerFilterActivity filter = Robolectric.buildActivity(CustomerFilterActivity.class).setup().get();
        AddCustomerTest.select(filter, R.id.filterTenantSpinner, "swachplus");
        filter.findViewById(R.id.customerDownloadBtn).performClick();
        idle();
        Cursor downloaded = DBConfig.sdbInitialSetUp.rawQuery("select CustomerName, CustomerTenant from Customer", null);
        assertTrue(downloaded.moveToFirst());
        assertEquals("Green Park", downloaded.getString(0));
        // The CustomerTenant column holds 8, the tenant id that ofSwachPlus gave the customer.
        assertEquals(8, downloaded.getInt(1));
        downloaded.close();

        filter = Robolectric.buildActivity(CustomerFilterActivity.class).setup().get();
        AddCustomerTest.select(filter, R.id.filterTenantSpinner, "swachplus");
        filter.findViewById(R.id.customerFilterBtn).performClick();
        idle();
        Intent listed = shadowOf(filter).getNextStartedActivity();
        // The filter screen may start other activities first, so intents are skipped until one for
        // CustomerHome.
        while (!CustomerHome.class.getName().equals(listed.getComponent().getClassName())) {
            listed = shadowOf(filter).getNextStartedActivity();
        }
        ListView rows = (ListView) Robolectric.buildActivity(CustomerHome.class, listed).setup().get().findViewById(R.id.customerListView);
        assertEquals(1, rows.getAdapter().getCount());
    }
}
