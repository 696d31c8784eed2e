/*
 * Tests editing an existing member from start to finish. Each test puts a member on the server
 * through the member API and copies the server's member page into the local Member table. It then
 * opens the member list for a criteria string, clicks the first row and builds AddMember from the
 * intent that click queued. The tests check the local row after save, the JSON the sync adapter
 * sends, the customers listed, the fields filled and whether save is offered. serverMember and
 * memberList are package-private so the picture tests can reuse them.
 */
package com.quavedex.coordinator;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavedex.asynctask.GetMemberAsyncTask;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.platform.dto.CustomMemberDTO;
import com.quavedex.bridge.platform.dto.CustomTenantDTO;
import com.quavedex.bridge.platform.dto.IESkillDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.stub.PlatformServer;
import com.quavedex.testsupport.AppTestSupport;
import com.quavedex.utils.BridgeCoreAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.Arrays;
import java.util.List;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: edit a member (MemberHome row, AddMember with the member), saved and synced. */
@RunWith(RobolectricTestRunner.class)
public class MemberEditTest {

    /**
     * Returned by start(); read after the sync to see the bodies it received.
     */
    private PlatformServer server;
    /**
     * The signed-in account, which runSyncAdapter needs.
     */
    private Account account;

    @Before
    public void setUp() throws Exception {
        // start() must come before signIn(), which talks to the server and opens the app database
        // that every query below uses.
        server = AppTestSupport.start();
        account = AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void anEditedMemberIsSavedAndSyncPatchesIt() throws Exception {
        MemberDTO member = MemberDownloadTest.member("Kavita Pawar");
        member.setAliasId("M-201");
        // serverMember replaces every local Member row, so this member is the only one stored.
        serverMember(member);
        // Matches by alias id; the 0 for name leaves the name out, the form the filter screen
        // writes when that field is empty.
        MemberHome home = memberList("aliasId=M-201&&name=0");
        ListView list = (ListView) home.findViewById(R.id.memberListView);
        shadowOf(list).performItemClick(0);
        // The row click only queues an intent, so AddMember is built from that intent to receive
        // the clicked member.
        AddMember screen = Robolectric.buildActivity(AddMember.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Checking the loaded name first shows the form was filled from the member before it is
        // changed.
        assertEquals("Kavita Pawar", ((EditText) screen.findViewById(R.id.memberNameInput)).getText().toString());
        ((EditText) screen.findViewById(R.id.memberNameInput)).setText("Kavita S. Pawar");
        ((EditText) screen.findViewById(R.id.mobileInput)).setText("9822001122");

        // idle() runs the save's follow-up work, which waits on the main looper.
        shadowOf(screen).clickMenuItem(R.id.saveButton);
        idle();

        // The alias id is stored in the CompanyID column, so the saved row is found by the alias
        // set above.
        Cursor saved = DBConfig.sdbInitialSetUp.rawQuery("select MemberName, MemberMobile from Member where CompanyID = 'M-201'", null);
        assertTrue(saved.moveToFirst());
        assertEquals("Kavita S. Pawar", saved.getString(0));
        assertEquals("9822001122", saved.getString(1));
        saved.close();

        // The sync runs only after the local save, so what it sends must come from the edited row.
        AppTestSupport.runSyncAdapter(account);

        // Takes the first body recorded for the member path. The whole edited name must be in
        // firstName and the mobile in the first contact.
        JsonObject person = server.records("/api/member/v1").get(0).getAsJsonObject().getAsJsonObject("iE").getAsJsonObject("person");
        assertEquals("Kavita S. Pawar", person.getAsJsonObject("personProfile").get("firstName").getAsString());
        assertEquals("9822001122", person.getAsJsonArray("personContacts").get(0).getAsJsonObject()
                .getAsJsonObject("contact").get("contactValue").getAsString());
    }

    @Test
    public void aMembersScreenListsOnlyTheCustomersItIsAllocatedTo() {
        MemberDTO member = MemberDownloadTest.member("Kavita Pawar");
        member.setAliasId("M-201");
        serverMember(member);
        // The IEID stored on download is read back so the allocation lists can be built around the
        // real id.
        Cursor ie = DBConfig.sdbInitialSetUp.rawQuery("select IEID from Member where CompanyID = 'M-201'", null);
        assertTrue(ie.moveToFirst());
        String ieId = ie.getString(0);
        ie.close();
        // work allocations downloaded earlier: this member's, and one of a member whose id holds this one's
        allocation(41, "Green Valley", "[3," + ieId + "]");
        // For an id of 501 this list is "[5010]". It contains the id as text but not as an
        // element, so the expected single customer requires matching by whole ids, not by text.
        allocation(42, "Green Park", "[" + ieId + "0]");

        MemberHome home = memberList("aliasId=M-201&&name=0");
        shadowOf((ListView) home.findViewById(R.id.memberListView)).performItemClick(0);
        AddMember screen = Robolectric.buildActivity(AddMember.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Lets the customer load that was posted to the main looper finish before the adapter is
        // counted.
        idle();
        ListView customers = (ListView) screen.findViewById(R.id.customersListView);
        assertEquals(1, customers.getAdapter().getCount());
        assertEquals("Green Valley", customers.getAdapter().getItem(0));
    }

    /**
     * Adds a Customer row and an IEForContract row with the same CustomerID. The IEList field, a
     * bracketed comma-separated list of member IEIDs, links the member to that customer.
     */
    private static void allocation(int customerId, String customerName, String ieList) {
        ContentValues customer = new ContentValues();
        customer.put("CustomerID", customerId);
        customer.put("CustomerName", customerName);
        DBConfig.sdbInitialSetUp.insert("Customer", null, customer);
        ContentValues work = new ContentValues();
        work.put("CustomerID", customerId);
        work.put("IEList", ieList);
        DBConfig.sdbInitialSetUp.insert("IEForContract", null, work);
    }

    @Test
    public void aSecondSkillWithoutExperienceStillFillsTheRestOfTheForm() {
        MemberDTO member = MemberDownloadTest.member("Kavita Pawar");
        member.setAliasId("M-201");
        member.setNotes("Works mornings");
        // Unlike the first skill, the second has no experienceInMonths; the test requires the
        // notes to be shown even so.
        member.getiE().setiESkillList(Arrays.asList(new Gson().fromJson("[{\"skill\":{\"code\":\"SKILL.SEGREGATION\","
                + "\"name\":[{\"text\":\"Segregation\"}]},\"proficiencyLevel\":{\"label\":\"Expert\"},\"experienceInMonths\":30},"
                + "{\"skill\":{\"code\":\"SKILL.DOOR_TO_DOOR_COLLECTION\",\"name\":[{\"text\":\"Door to door collection\"}]},"
                + "\"proficiencyLevel\":{\"label\":\"Novice\"}}]", IESkillDTO[].class)));
        serverMember(member);
        MemberHome home = memberList("aliasId=M-201&&name=0");
        shadowOf((ListView) home.findViewById(R.id.memberListView)).performItemClick(0);
        AddMember screen = Robolectric.buildActivity(AddMember.class, shadowOf(home).getNextStartedActivity()).setup().get();

        assertEquals("Works mornings", ((EditText) screen.findViewById(R.id.commentsInput)).getText().toString());
    }

    @Test
    public void aPictureTakenWhileEditingGoesToThatMemberOnly() throws Exception {
        // This member and the next share a name, and their identifiers differ only by a leading 1.
        // The second serverMember call rewrites Member from the full server page, so both are
        // stored.
        MemberDTO other = MemberDownloadTest.member("Kavita Pawar");
        other.setIdentifier("17301_Kavita Pawar");
        serverMember(other);
        MemberDTO member = MemberDownloadTest.member("Kavita Pawar");
        member.setAliasId("M-201");
        member.setIdentifier("7301_Kavita Pawar");
        serverMember(member);
        // Only the M-201 member matches, so row 0 is the one whose identifier starts with 7301.
        MemberHome home = memberList("aliasId=M-201&&name=0");
        shadowOf((ListView) home.findViewById(R.id.memberListView)).performItemClick(0);
        AddMember screen = Robolectric.buildActivity(AddMember.class, shadowOf(home).getNextStartedActivity()).setup().get();
        MemberPictureTest.pick(screen, R.id.member_profilepicEditBtn);

        shadowOf(screen).clickMenuItem(R.id.saveButton);
        idle();

        // Sorted as text, "17301_…" comes before "7301_…" because '1' sorts before '7'. So the
        // first row is the other member and must have no picture.
        Cursor saved = DBConfig.sdbInitialSetUp.rawQuery("select Identifier, ProfilePic from Member order by Identifier", null);
        assertTrue(saved.moveToFirst());
        assertEquals("17301_Kavita Pawar", saved.getString(0));
        assertNull(saved.getString(1));
        assertTrue(saved.moveToNext());
        // The profile picture is saved under a name ending in the personImg view id plus .jpg.
        assertTrue(saved.getString(1).endsWith(R.id.personImg + ".jpg"));
        saved.close();
    }

    @Test
    public void aMemberCaredForByAnotherTenantCannotBeSaved() {
        MemberDTO member = MemberDownloadTest.member("Prakash Shinde");
        CustomTenantDTO swachPlus = new CustomTenantDTO();
        // Id 8 is not the signed-in user's tenant, which has id 7.
        swachPlus.setId(8);
        member.getiE().setCaretakerTenant(swachPlus);
        serverMember(member);
        // No alias is set, so the search goes by name with the alias field left at 0.
        MemberHome home = memberList("aliasId=0&&name=Prakash");
        shadowOf((ListView) home.findViewById(R.id.memberListView)).performItemClick(0);
        AddMember screen = Robolectric.buildActivity(AddMember.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // onCreateOptionsMenu is called on a RoboMenu directly so the visibility AddMember gives
        // the save item can be read.
        Menu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.saveButton).isVisible());
    }

    /** A member another device created, downloaded the way MemberAsyncTask does. */
    static void serverMember(MemberDTO member) {
        // createMember stores the member on the server. The page of up to 320 members read back is
        // what the app writes on download.
        Operation<MemberDTO> create = MemberManagementAPI.createMember(true, null, member);
        BridgeCoreAPI.coreAPI.dooNowOrThrow(create);
        Operation<List<CustomMemberDTO>> page = MemberManagementAPI.getCustomizeMember(null, 0, 320, null, null);
        BridgeCoreAPI.coreAPI.dooNowOrThrow(page);
        // Clearing Member first leaves the table holding exactly the members of the page.
        DBConfig.sdbInitialSetUp.delete("Member", null, null);
        DataBaseOperations.writeCustomMemberToDB(RuntimeEnvironment.getApplication(), page.getResult());
    }

    /** The member list MemberFilterActivity opens for the criteria. */
    static MemberHome memberList(String criteria) {
        // HomeActivity serves only as the context the task starts the list from.
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tasks run inline here, so the server call is done when execute returns; idle then runs
        // onPostExecute, which starts MemberHome.
        new GetMemberAsyncTask(start, MemberHome.class, true).execute(criteria);
        idle();
        Intent next = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(MemberHome.class, next).setup().get();
    }
}
