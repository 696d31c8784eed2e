/*
 * Exercises the contract screen end to end: a contract is made from the customer's template
 * dialog, saved with upload ticked and pushed through the sync adapter. The stub server's recorded
 * request bodies are then compared with the local contract and contract version tables. The static
 * helpers chain screens by taking the intent an activity started and building the next activity
 * from it, so each helper expects the screen its predecessor left. openVersion(AddContract) relies
 * on a saved contract screen having started the customer screen. ContractRulesTest reuses
 * newContract, and the coupon and customer tests share the same AppTestSupport start, sign-in and
 * stop.
 */
package com.quavedex.coordinator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavedex.bridge.coreapi.sync.SyncAdapter;
import com.quavedex.bridge.platform.dto.ContractHandlerDTO;
import com.quavedex.bridge.platform.dto.CurrencyValueDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.stub.PlatformServer;
import com.quavedex.testsupport.AppTestSupport;
import com.quavedex.utils.BridgeCoreAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: new contract from a default template; view, edit, sign and terminate a contract version;
 * allocate members to a signed contract.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {

    /**
     * The stub platform server that start returns; tests read the JSON bodies it recorded for each
     * API path.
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
    public void contractFromTheDefaultTemplateIsSavedAndSynced() throws Exception {
        AppTestSupport.signIn();
        AddContract contract = newContract(EditCustomerTest.open(EditCustomerTest.downloaded(CustomerListTest.GREEN_VALLEY)));
        // A title filled in before any input shows that the first default template was applied.
        assertEquals("Waste collection contract", ((EditText) contract.findViewById(R.id.contractTitleValue)).getText().toString());

        save(contract);
        // The calculated value is read from the screen after saving, to be compared with what sync
        // sends and what the version row stores.
        double value = Double.parseDouble(((TextView) contract.findViewById(R.id.contractValueTVCalc)).getText().toString());
        Cursor saved = DBConfig.sdbInitialSetUp.rawQuery("select contractId from contract where customerIdentifier = 'GV-1'", null);
        assertTrue(saved.moveToFirst());
        // Before sync the contractId column is 0; after sync the same column must equal the id in
        // the body the server recorded.
        assertEquals(0, saved.getInt(0));
        saved.close();
        sync(contract);

        // The last body recorded on the contract path is the one this sync sent; a new contract
        // goes as a draft carrying the value computed on screen.
        JsonObject sent = AddCustomerTest.last(server.records("/api/allContract/v1"));
        assertEquals("CONTRACT_VERSION_STAGE.DRAFT", stage(sent));
        assertEquals(value, sent.getAsJsonArray("contractVersionList").get(0).getAsJsonObject().getAsJsonObject("contractValue").get("value").getAsDouble(), 0);
        // The join links the contract to its version through the version's contractRecordIdFK,
        // which points at the contract's recordId. The version keeps its value as currency-value
        // JSON, which Gson parses back for the comparison.
        Cursor synced = DBConfig.sdbInitialSetUp.rawQuery("select c.contractId, v.contractValue from contract c join contractversion v on v.contractRecordIdFK = c.recordId where c.customerIdentifier = 'GV-1'", null);
        assertTrue(synced.moveToFirst());
        assertEquals(sent.get("id").getAsInt(), synced.getInt(0));
        assertEquals(value, new Gson().fromJson(synced.getString(1), CurrencyValueDTO.class).getValue(), 0);
        synced.close();

        // reopened, both products keep their terms and the contract its value
        AddContract opened = openVersion(contract);
        // Once the version has opened, no progress dialog may still be showing.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ProgressDialog && shown.isShowing());
        }
        ViewGroup products = (ViewGroup) opened.findViewById(R.id.contTermsProductNameLinear);
        // The two product blocks are found by tags 0productTermBigOuterLL and
        // 1productTermBigOuterLL, and each must hold exactly one term row after reopening.
        for (int i = 0; i < 2; i++) {
            assertEquals(1, ((ViewGroup) products.findViewWithTag(i + "productTermBigOuterLL")).getChildCount());
        }
        assertEquals(value, Double.parseDouble(value(opened)), 0);

        // back to the customer, from it back to this contract, and back again: still one contract
        opened.onBackPressed();
        // The intent from the first back press is consumed, so the one read after the second press
        // is checked. Its Contracts extra must list a single contract.
        shadowOf(opened).getNextStartedActivity();
        opened.onBackPressed();
        assertEquals(1, ((List<?>) shadowOf(opened).getNextStartedActivity().getSerializableExtra("Contracts")).size());
    }

    @Test
    public void aCustomerWithoutAHouseholdCountIsPricedAsOneDoor() throws Exception {
        AppTestSupport.signIn();
        // Removing the customerSize field from the fixture JSON leaves the customer's household
        // count unset.
        AddContract contract = newContract(EditCustomerTest.open(EditCustomerTest.downloaded(CustomerListTest.GREEN_VALLEY.replace("\"customerSize\":40,", ""))));
        // (60 a door + 2 a kg + 0.5 kg a day for 30 days, for one door, + 100 supervision) + 5 %
        assertEquals("201.60", value(contract));
    }

    @Test
    public void versionIsEditedSignedAndThenTerminated() throws Exception {
        AppTestSupport.signIn();
        // The downloaded DTO is kept so the customer screen can be reopened at the end without
        // going through any contract screen.
        CustomerDTO greenValley = EditCustomerTest.downloaded(CustomerListTest.GREEN_VALLEY);
        AddContract created = newContract(EditCustomerTest.open(greenValley));
        save(created);
        sync(created);

        AddContract draft = openVersion(created);
        assertEquals("Draft", ((TextView) draft.findViewById(R.id.contStatusEdittext)).getText().toString());
        ((EditText) draft.findViewById(R.id.contractTitleValue)).setText("Waste collection 2025");
        // The title edit and the signing are saved together, so the next sync must carry the
        // signed stage.
        sign(draft);
        save(draft);
        sync(draft);
        JsonObject signed = AddCustomerTest.last(server.records("/api/allContract/v1"));
        assertEquals("CONTRACT_VERSION_STAGE.SIGNED", stage(signed));

        AddContract toTerminate = openVersion(draft);
        // The handler chosen in sign must still be selected on reopening; its notes hold the
        // contact person's name that sign picked.
        ContractHandlerDTO signer = (ContractHandlerDTO) ((Spinner) toTerminate.findViewById(R.id.personListSpinner)).getSelectedItem();
        assertEquals("Ravi Kulkarni", signer.getHandler().getNotes());
        // On the signed version, the same button and its positive confirmation lead to the
        // terminated stage asserted after the next sync.
        toTerminate.findViewById(R.id.moveToSigned).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ((EditText) toTerminate.findViewById(R.id.terminatedRem)).setText("The society composts its own waste");
        save(toTerminate);
        sync(toTerminate);
        assertEquals("CONTRACT_VERSION_STAGE.TERMINATED", stage(AddCustomerTest.last(server.records("/api/allContract/v1"))));

        // Opened from a fresh customer screen rather than from a contract screen's return intent,
        // so the stage and remark shown come from what was stored.
        AddContract terminated = openVersion(EditCustomerTest.open(greenValley));
        assertEquals("Terminated", ((TextView) terminated.findViewById(R.id.contStatusEdittext)).getText().toString());
        assertEquals("The society composts its own waste", ((TextView) terminated.findViewById(R.id.terminatedRem)).getText().toString());
    }

    @Test
    public void membersAreAllocatedToASignedContract() throws Exception {
        AppTestSupport.signIn();
        // a member downloaded earlier
        ContentValues member = new ContentValues();
        // The member row is written straight to the Member table with IEID 501, the value the
        // allocation request must carry.
        member.put("CompanyID", "M-17");
        member.put("MemberName", "Sunita More");
        member.put("IEID", "501");
        DBConfig.sdbInitialSetUp.insert("Member", null, member);
        AddContract created = newContract(EditCustomerTest.open(EditCustomerTest.downloaded(CustomerListTest.GREEN_VALLEY)));
        save(created);
        sync(created);
        AddContract draft = openVersion(created);
        sign(draft);
        save(draft);
        sync(draft);

        AddContract signed = openVersion(draft);
        ((EditText) signed.findViewById(R.id.ieIDSearch)).setText("M-17");
        signed.findViewById(R.id.Search).performClick();
        ListView found = (ListView) signed.findViewById(R.id.ieListViewId);
        assertEquals(1, found.getAdapter().getCount());
        ((CheckBox) found.getAdapter().getView(0, null, found).findViewById(R.id.checkBoxIE)).performClick();
        signed.findViewById(R.id.AddToContractBtn).performClick();
        idle();
        sync(signed);

        // Allocation goes on sync to the allocateWork path, and its ieList carries the member's
        // IEID, not its CompanyID.
        JsonObject allocated = AddCustomerTest.last(server.records("/api/allContract/allocateWork/v1"));
        assertEquals(501, allocated.getAsJsonArray("ieList").get(0).getAsInt());
    }

    /** From the customer screen: the contract button, then the first default template. */
    static AddContract newContract(AddCustomer customer) {
        // The contract button opens a dialog of templates; item 0 is clicked, and the AddContract
        // intent that this starts is built into a set-up activity.
        customer.findViewById(R.id.addContractToCustBtn).performClick();
        idle();
        // The cast to the support-library AlertDialog is needed because ShadowDialog returns a
        // plain Dialog, which has no getListView.
        android.support.v7.app.AlertDialog templates = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        templates.getListView().performItemClick(null, 0, 0);
        idle();
        return Robolectric.buildActivity(AddContract.class, shadowOf(customer).getNextStartedActivity()).setup().get();
    }

    /** Signs the draft for the customer's contact person. */
    static void sign(AddContract draft) {
        // The confirmation's positive button is pressed first, and only then is the signer picked
        // from the person spinner.
        draft.findViewById(R.id.moveToSigned).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AddCustomerTest.select(draft, R.id.personListSpinner, "Ravi Kulkarni");
    }

    /** Saves with "upload to server" ticked and confirms. */
    static void save(AddContract contract) {
        CheckBox upload = (CheckBox) contract.findViewById(R.id.uploadContractChkBox);
        // The click happens only when the box is unticked, because a click on a ticked box would
        // untick it.
        if (!upload.isChecked()) {
            upload.performClick();
        }
        shadowOf(contract).clickMenuItem(R.id.saveButton);
        idle();
        // Save asks for confirmation, and its positive button commits the save.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Reopens the customer the contract screen returns to, then its first contract's version. */
    static AddContract openVersion(AddContract from) {
        // The contract screen may have started other activities first, so intents are skipped
        // until one for AddCustomer. If the queue runs out first, getNextStartedActivity gives
        // null and the loop throws.
        Intent back = shadowOf(from).getNextStartedActivity();
        while (!AddCustomer.class.getName().equals(back.getComponent().getClassName())) {
            back = shadowOf(from).getNextStartedActivity();
        }
        return openVersion(Robolectric.buildActivity(AddCustomer.class, back).setup().get());
    }

    /** The customer's first contract, then its first version. */
    static AddContract openVersion(AddCustomer customer) {
        ListView contracts = (ListView) customer.findViewById(R.id.contractListView);
        // The first row's view from the adapter is passed to the click; the versions dialog this
        // opens is then used to pick its first version.
        contracts.performItemClick(contracts.getAdapter().getView(0, null, contracts), 0, 0);
        Dialog versions = ShadowDialog.getLatestDialog();
        shadowOf((ListView) versions.findViewById(R.id.contractVersionListView)).performItemClick(0);
        idle();
        return Robolectric.buildActivity(AddContract.class, shadowOf(customer).getNextStartedActivity()).setup().get();
    }

    /** What the system's sync manager does when the app asks for a sync: runs the sync adapter. */
    static void sync(Activity activity) {
        // The adapter is called directly with the signed-in account, an empty extras bundle, the
        // app's authority string, no content provider client and a fresh SyncResult.
        new SyncAdapter(activity.getApplicationContext(), true).onPerformSync(BridgeCoreAPI.account, new Bundle(), "com.quavedex.coordinator", null, new SyncResult());
    }

    static String stage(JsonObject contract) {
        // Reads the data code of the first version's stage, for example
        // CONTRACT_VERSION_STAGE.DRAFT.
        return contract.getAsJsonArray("contractVersionList").get(0).getAsJsonObject().getAsJsonObject("stage").get("dataCode").getAsString();
    }

    /** Opens the contract value section and reads the calculated value. */
    static String value(AddContract contract) {
        // The value section is clicked open first; the calculated field is read only after that
        // click and an idle.
        contract.findViewById(R.id.contractValueAccLinear).performClick();
        idle();
        return ((TextView) contract.findViewById(R.id.contractValueTVCalc)).getText().toString();
    }
}
