/*
 * Opens the coupon screen from a member's row in MemberHome, adds a denomination row and submits.
 * The tests then check the Coupon table and what the sync adapter sent to the stub server's coupon
 * issue path. couponScreen first creates a member through MemberEditTest.serverMember and then
 * calls openCoupons. CouponHistoryTest calls openCoupons directly for a member it has already set
 * up, and it shares denominations for adding rows.
 */
package com.quavedex.coordinator;

import android.accounts.Account;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavedex.bridge.platform.dto.TenantCouponDenominationDTO;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.stub.PlatformServer;
import com.quavedex.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: issue coupons to a member (MemberHome row's coupon button, AddCoupon), saved and synced. */
@RunWith(RobolectricTestRunner.class)
public class CouponIssueTest {

    private PlatformServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.start();
        account = AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void couponsIssuedToAMemberAreSavedAndSynced() throws Exception {
        AddCoupon screen = couponScreen("Asha Gaikwad");
        denominations(screen, 10.0, "3");

        // Three coupons of 10 give 30.0, and five percent of that is 1.5.
        assertEquals("30.0", ((TextView) screen.findViewById(R.id.totalcouponsValInput)).getText().toString());
        assertEquals("1.5", ((TextView) screen.findViewById(R.id.dfivePercentVal)).getText().toString());
        screen.findViewById(R.id.paidRadioButton).performClick();
        shadowOf(screen).clickMenuItem(R.id.submitCouponDetail);
        idle();

        // RecordID is kept so that the same row can be found again after sync.
        Cursor saved = DBConfig.sdbInitialSetUp.rawQuery("select IEID, TotalAmount, FivePercentOfTotal, RecordID from Coupon", null);
        assertTrue(saved.moveToFirst());
        String ieId = saved.getString(0);
        assertEquals(30.0, saved.getDouble(1), 0);
        assertEquals(1.5, saved.getDouble(2), 0);
        int recordId = saved.getInt(3);
        saved.close();

        AppTestSupport.runSyncAdapter(account);

        JsonArray issued = server.records("/api/iecouponissue/v1");
        assertEquals(1, issued.size());
        JsonObject issue = issued.get(0).getAsJsonObject();
        // The issue is tied to the member through iE.id, which must equal the IEID stored locally.
        assertEquals(ieId, issue.getAsJsonObject("iE").get("id").getAsString());
        assertEquals(3, issue.getAsJsonArray("iECouponList").get(0).getAsJsonObject().get("count").getAsInt());
        Cursor back = DBConfig.sdbInitialSetUp.rawQuery("select CouponID from Coupon where RecordID = " + recordId, null);
        assertTrue(back.moveToFirst());
        // After sync, the local CouponID holds the id that the server gave the issue.
        assertEquals(issue.get("id").getAsInt(), back.getInt(0));
        back.close();
    }

    @Test
    public void aMemberNotOnTheServerGetsNoCouponsAndASubmitNeedsThePaymentStatus() throws Exception {
        // The member is written only to the local database with the custom-member writer, and its
        // coupon button is expected to refuse it.
        DataBaseOperations.writeCustomMemberToDB(RuntimeEnvironment.getApplication(),
                Collections.singletonList(MemberFindTest.member("M-301", "Nilesh Kale", 0)));
        MemberHome home = MemberEditTest.memberList("aliasId=M-301&&name=0");
        ListView list = (ListView) home.findViewById(R.id.memberListView);
        shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(R.id.mCouponIconButton).performClick();
        assertEquals("Member is not updated in the server.Please sync first and try again for creating coupon.", ShadowToast.getTextOfLatestToast());
        // Instead of the coupon screen, the next started activity is MemberHome.
        assertEquals(MemberHome.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        AddCoupon screen = couponScreen("Asha Gaikwad");
        denominations(screen, 10.0, "3");
        // No payment radio button is clicked, so the submit is refused with a toast and no Coupon
        // row is written.
        shadowOf(screen).clickMenuItem(R.id.submitCouponDetail);
        idle();
        assertEquals("Payment status is Mandatory ", ShadowToast.getTextOfLatestToast());
        Cursor coupons = DBConfig.sdbInitialSetUp.rawQuery("select count(*) from Coupon", null);
        coupons.moveToFirst();
        assertEquals(0, coupons.getInt(0));
        coupons.close();
    }

    /** The coupon screen of a downloaded member, opened by the coupon button of its MemberHome row. */
    static AddCoupon couponScreen(String name) {
        MemberEditTest.serverMember(MemberDownloadTest.member(name));
        return openCoupons(name);
    }

    static AddCoupon openCoupons(String name) {
        // The member list is filtered by name through the query string; the first row's coupon
        // button must start AddCoupon.
        MemberHome home = MemberEditTest.memberList("aliasId=0&&name=" + name);
        ListView list = (ListView) home.findViewById(R.id.memberListView);
        shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(R.id.mCouponIconButton).performClick();
        Intent coupons = shadowOf(home).getNextStartedActivity();
        assertEquals(AddCoupon.class.getName(), coupons.getComponent().getClassName());
        AddCoupon screen = Robolectric.buildActivity(AddCoupon.class, coupons).setup().get();
        idle();
        return screen;
    }

    /** Picks a denomination and a count on the issue page and adds them as a row. */
    static void denominations(AddCoupon screen, double denomination, String count) {
        Spinner spinner = (Spinner) screen.findViewById(R.id.ddenominationsSpinner);
        SpinnerAdapter adapter = spinner.getAdapter();
        // The search starts at index 1, so item 0 is never chosen. If several items have the same
        // denomination the last one wins, and if none match the selection is left unchanged.
        for (int i = 1; i < adapter.getCount(); i++) {
            if (((TenantCouponDenominationDTO) adapter.getItem(i)).getDenomination() == denomination) {
                spinner.setSelection(i);
            }
        }
        idle();
        ((EditText) screen.findViewById(R.id.dcouponsInput)).setText(count);
        // the first tap checks the entry, the next adds it as a row
        screen.findViewById(R.id.daddDenominations).performClick();
        screen.findViewById(R.id.daddDenominations).performClick();
        idle();
    }
}
