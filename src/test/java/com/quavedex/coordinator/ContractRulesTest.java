/*
 * Drives the contract screen of a downloaded customer through two invalid periods and reads each
 * refusal from the latest toast. It then counts the contract table to show that neither save wrote
 * a row. The support start and stop run around each test, and signing in has to come before the
 * customer screen is opened.
 */
package com.quavedex.coordinator;

import android.database.Cursor;
import android.widget.TextView;

import com.quavedex.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rules of a contract's period: it must not have ended, and lasts ten years at most. */
@RunWith(RobolectricTestRunner.class)
public class ContractRulesTest {

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void anEndedOrOverlongPeriodIsRefusedAndNothingIsSaved() throws Exception {
        AppTestSupport.signIn();
        AddContract contract = ContractTest.newContract(EditCustomerTest.open(EditCustomerTest.downloaded(CustomerListTest.GREEN_VALLEY)));
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy");
        TextView from = (TextView) contract.findViewById(R.id.effectiveFromInput);
        TextView to = (TextView) contract.findViewById(R.id.effectiveToInput);
        Calendar when = Calendar.getInstance();

        // The end date is two days before today, which breaks the rule that a contract's end must
        // not be before the present date, whatever the start.
        when.add(Calendar.DAY_OF_MONTH, -2);
        from.setText("01-01-2020");
        to.setText(day.format(when.getTime()));
        shadowOf(contract).clickMenuItem(R.id.saveButton);
        idle();
        assertEquals("Effective To must be greater than or equal to  present Date", ShadowToast.getTextOfLatestToast());

        // The calendar moves on from two days ago, so the period now runs from today to twelve
        // years less two days ahead. The end passes the present-date check, but the span is over
        // ten years, so the length rule refuses it.
        when.add(Calendar.YEAR, 12);
        from.setText(day.format(Calendar.getInstance().getTime()));
        to.setText(day.format(when.getTime()));
        shadowOf(contract).clickMenuItem(R.id.saveButton);
        idle();
        assertEquals("Contract Period cannot be more than 10 years", ShadowToast.getTextOfLatestToast());

        // Both saves were refused, so the contract table must still have no rows.
        Cursor contracts = DBConfig.sdbInitialSetUp.rawQuery("select count(*) from contract", null);
        contracts.moveToFirst();
        assertEquals(0, contracts.getInt(0));
        contracts.close();
    }
}
