/*
 * Tests the quotation preview. A contract is created for a downloaded customer, saved, synced and
 * reopened as its version. Its send-email button must start QuotationWebViewActivity, whose
 * WebView receives HTML naming the contact person and the collection service.
 */
package com.quavedex.coordinator;

import android.webkit.WebView;

import com.quavedex.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the quotation preview of a contract. */
@RunWith(RobolectricTestRunner.class)
public class QuotationTest {

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void quotationOfTheContractIsShownAsAPage() throws Exception {
        AppTestSupport.signIn();
        AddContract created = ContractTest.newContract(EditCustomerTest.open(EditCustomerTest.downloaded(CustomerListTest.GREEN_VALLEY)));
        ContractTest.save(created);
        ContractTest.sync(created);
        AddContract contract = ContractTest.openVersion(created);

        contract.findViewById(R.id.buttonSendEmail).performClick();
        idle();
        QuotationWebViewActivity preview = Robolectric.buildActivity(QuotationWebViewActivity.class,
                shadowOf(contract).getNextStartedActivity()).setup().get();
        // The page is the data last passed to loadDataWithBaseURL.
        String page = shadowOf((WebView) preview.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Contact Person : Ravi Kulkarni"));
        assertTrue(page.contains("Door to door collection"));
        // Table markup must arrive as real tags, not escaped into entities.
        assertTrue(page.contains("<table") && !page.contains("&lt;table"));
    }
}
