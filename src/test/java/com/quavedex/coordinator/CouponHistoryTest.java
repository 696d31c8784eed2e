/*
 * Seeds the Coupon table through DatabaseOperations.writeCouponsToDB with issues that issue
 * builds, then opens the member's coupon screen through CouponIssueTest. The tests check the
 * history page of its pager, the filter dialog and the detail page that a history row opens. The
 * pager's item 1 is the history list and item 2 the detail, as the tests show by switching pages
 * and asserting the current item. The account from setup runs the sync adapter, after which the
 * stub server's recorded coupon issues are read.
 */
package com.quavedex.coordinator;

import android.accounts.Account;
import android.app.Dialog;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.IECouponDTO;
import com.quavedex.bridge.platform.dto.IECouponIssueDTO;
import com.quavedex.bridge.platform.dto.TenantCouponDenominationDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;
import com.quavedex.stub.PlatformServer;
import com.quavedex.testsupport.AppTestSupport;
import com.quavedex.utils.DatabaseOperations;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: a member's coupon history with its date and paid filter; setting a coupon's payment status. */
@RunWith(RobolectricTestRunner.class)
public class CouponHistoryTest {

    private PlatformServer server;
    /**
     * The account that signIn returned, which runSyncAdapter needs.
     */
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
    public void theHistoryListsTheMembersCouponsAndTheFilterKeepsThePaidOnesOfTheDates() throws Exception {
        // One downloaded member is created, and its IEID is read from the Member table so the
        // seeded issues can point at it.
        MemberEditTest.serverMember(MemberDownloadTest.member("Asha Gaikwad"));
        Cursor member = DBConfig.sdbInitialSetUp.rawQuery("select IEID from Member", null);
        member.moveToFirst();
        int ieId = member.getInt(0);
        member.close();
        List<IECouponIssueDTO> downloaded = new ArrayList<IECouponIssueDTO>();
        downloaded.add(issue(ieId, "2023-12-20", 2.5));
        downloaded.add(issue(ieId, "2024-01-10", 2.5));
        downloaded.add(issue(ieId, "2024-03-15", 0.0));
        // This fourth issue belongs to the next IEID, so the member's history lists three issues,
        // not four.
        downloaded.add(issue(ieId + 1, "2024-01-12", 2.5));
        DatabaseOperations.writeCouponsToDB(downloaded);
        AddCoupon screen = CouponIssueTest.openCoupons("Asha Gaikwad");

        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        ListView history = (ListView) screen.findViewById(R.id.CouponsListView);
        assertEquals(3, history.getCount());

        shadowOf(screen).clickMenuItem(R.id.filterCoupons);
        idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.fromDateInput)).setText("01-01-2024");
        ((TextView) filter.findViewById(R.id.toDateInput)).setText("31-03-2024");
        // Paid is chosen together with the first quarter of 2024. The December issue falls before
        // the range, and the March issue, seeded with payment 0.0, is dropped by the paid choice.
        // Only the January issue with payment 2.5 is left.
        filter.findViewById(R.id.paidRadioButton).performClick();
        filter.findViewById(R.id.okButton).performClick();
        idle();

        assertEquals(1, history.getCount());
        // Rows must be populated before getChildAt returns views; the issue date is shown as
        // dd-MM-yyyy.
        shadowOf(history).populateItems();
        assertEquals("10-01-2024", ((TextView) history.getChildAt(0).findViewById(R.id.cIssueDate)).getText().toString());

        // a filter that matches nothing empties the list and says so; the next filter lists again
        filter(screen, "01-02-2024", "28-02-2024");
        assertEquals(0, history.getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.NoItems).getVisibility());
        // Empty dates, with no radio button clicked in this dialog, bring back all three issues
        // and hide NoItems again.
        filter(screen, "", "");
        assertEquals(3, history.getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.NoItems).getVisibility());
    }

    @Test
    public void aDownloadedCouponWithoutAnIssueDateIsListedAndOpens() throws Exception {
        MemberEditTest.serverMember(MemberDownloadTest.member("Asha Gaikwad"));
        Cursor member = DBConfig.sdbInitialSetUp.rawQuery("select IEID from Member", null);
        member.moveToFirst();
        int ieId = member.getInt(0);
        member.close();
        IECouponIssueDTO undated = issue(ieId, "2024-01-10", 2.5);
        // The second issue is stored with no issue date; the history must still list both issues,
        // and a row click must still reach the detail page.
        undated.setIssueDate(null);
        DatabaseOperations.writeCouponsToDB(Arrays.asList(issue(ieId, "2023-12-20", 2.5), undated));
        AddCoupon screen = CouponIssueTest.openCoupons("Asha Gaikwad");

        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        idle();
        ListView history = (ListView) screen.findViewById(R.id.CouponsListView);
        assertEquals(2, history.getCount());
        shadowOf(history).performItemClick(0);
        idle();
        assertEquals(2, pager.getCurrentItem());
    }

    /** Filters the history by issue dates (dd-MM-yyyy, or empty) through the filter dialog. */
    private static void filter(AddCoupon screen, String from, String to) {
        shadowOf(screen).clickMenuItem(R.id.filterCoupons);
        idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.fromDateInput)).setText(from);
        ((TextView) filter.findViewById(R.id.toDateInput)).setText(to);
        filter.findViewById(R.id.okButton).performClick();
        idle();
    }

    @Test
    public void aCouponMarkedPaidInItsDetailIsSavedAndSynced() throws Exception {
        AddCoupon issue = CouponIssueTest.couponScreen("Asha Gaikwad");
        // Four coupons of 10 make a total of 40, and five percent of that is 2.0.
        CouponIssueTest.denominations(issue, 10.0, "4");
        // The issue is submitted as not paid, so the change to paid made later on the detail page
        // is what gets stored and synced.
        issue.findViewById(R.id.notPaidRadioButton).performClick();
        shadowOf(issue).clickMenuItem(R.id.submitCouponDetail);
        idle();
        AppTestSupport.runSyncAdapter(account);

        AddCoupon screen = CouponIssueTest.openCoupons("Asha Gaikwad");
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        idle();
        shadowOf((ListView) screen.findViewById(R.id.CouponsListView)).performItemClick(0);
        idle();
        assertEquals(2, pager.getCurrentItem());
        // The detail page's fields carry a d prefix; its total shows the saved 40.0.
        assertEquals("40.0", ((TextView) screen.findViewById(R.id.dtotalcouponsValInput)).getText().toString());
        // The first child of the denomination layout is a row whose first child is the
        // denomination spinner and whose second is the count.
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.ddynamicDenominationsLayout)).getChildAt(0)).getChildAt(0);
        assertEquals(10.0, ((TenantCouponDenominationDTO) ((Spinner) row.getChildAt(0)).getSelectedItem()).getDenomination(), 0);
        assertEquals("4", ((TextView) row.getChildAt(1)).getText().toString());
        screen.findViewById(R.id.dpaidRadioButton).performClick();
        shadowOf(screen).clickMenuItem(R.id.submitCouponDetail);
        idle();

        Cursor saved = DBConfig.sdbInitialSetUp.rawQuery("select FivePercentOfTotal, PaymentStatus from Coupon", null);
        assertTrue(saved.moveToFirst());
        // Five percent of 40 stays 2.0 after the status change, and PaymentStatus becomes Paid.
        assertEquals(2.0, saved.getDouble(0), 0);
        assertEquals("Paid", saved.getString(1));
        saved.close();
        AppTestSupport.runSyncAdapter(account);
        // The payment sent to the server is the five-percent value, 2.0.
        assertEquals(2.0, server.records("/api/iecouponissue/v1").get(0).getAsJsonObject().get("payment").getAsDouble(), 0);
    }

    /**
     * Builds a downloaded issue with id 0: one coupon of denomination 50, linked to the member by
     * IEID, with the given payment and a date parsed from yyyy-MM-dd.
     */
    static IECouponIssueDTO issue(int ieId, String issueDate, double payment) throws Exception {
        TenantCouponDenominationDTO fifty = new TenantCouponDenominationDTO();
        fifty.setId(344);
        fifty.setDenomination(50.0);
        IECouponDTO coupons = new IECouponDTO();
        coupons.setCount(1);
        coupons.setDenomination(fifty);
        LinkedBigDecimalDTO ie = new LinkedBigDecimalDTO();
        ie.setId(new BigDecimal(ieId));
        IECouponIssueDTO issue = new IECouponIssueDTO();
        issue.setId(0);
        issue.setiE(ie);
        issue.setiECouponList(Collections.singletonList(coupons));
        issue.setPayment(payment);
        issue.setIssueDate(new SimpleDateFormat("yyyy-MM-dd").parse(issueDate));
        return issue;
    }
}
