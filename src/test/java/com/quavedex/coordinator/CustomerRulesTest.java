/*
 * Checks two rules of the customer screens, each after AppTestSupport starts the app and signs in.
 * A customer saved on the device and reopened for editing is refused with the not-synced message,
 * and the table keeps its one row with the first name. With no saved filter, the home screen's
 * customers button starts CustomerFilterActivity.
 */
package com.quavedex.coordinator;

import android.content.Intent;
import android.database.Cursor;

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

/** Rules of the customer screens: unsynced customers are not edited; no saved filter, no list. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRulesTest {

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void aNewCustomerIsNotEditedBeforeItIsSynced() throws Exception {
        AppTestSupport.signIn();
        AddCustomer add = Robolectric.buildActivity(AddCustomer.class).setup().get();
        // The expected stored name checked below must be the one this helper fills in.
        AddCustomerTest.fillRequiredFields(add);
        shadowOf(add).clickMenuItem(R.id.saveButton);
        idle();
        // After the save the screen starts AddCustomer again, and that intent reopens the saved
        // customer.
        Intent reopened = shadowOf(add).getNextStartedActivity();
        AddCustomer edit = Robolectric.buildActivity(AddCustomer.class, reopened).setup().get();
        AddCustomerTest.text(edit, R.id.customerNameInput, "Sai Kripa Annexe");

        shadowOf(edit).clickMenuItem(R.id.saveButton);
        idle();

        // The toast is compared with the string resource itself, so translations do not break the
        // check.
        assertEquals(edit.getString(R.string.CustomerDataNotSyncedMessage), ShadowToast.getTextOfLatestToast());
        Cursor names = DBConfig.sdbInitialSetUp.rawQuery("select CustomerName from Customer", null);
        assertTrue(names.moveToFirst());
        assertEquals("Sai Kripa Society", names.getString(0));
        // The refused edit added no second row.
        assertEquals(1, names.getCount());
        names.close();
    }

    @Test
    public void withoutASavedFilterTheCustomersButtonOpensTheFilter() throws Exception {
        AppTestSupport.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // A fresh sign-in has saved no filter yet.
        home.findViewById(R.id.homeCustomers).performClick();
        idle();

        assertEquals(CustomerFilterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
