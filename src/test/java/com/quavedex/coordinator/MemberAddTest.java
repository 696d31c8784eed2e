/*
 * Tests the AddMember screen, with AppTestSupport starting the stub server and signing in before
 * each test. A full save writes Member and Identifier rows on the device and sends nothing until a
 * sync run. The sync posts the member and writes the server's ids back into the row. A save
 * without a name shows a toast and stores nothing. The main skill and family member stay first in
 * the stored JSON arrays. A skill row added after a delete is saved, and a ward's slum spinner
 * lists only that ward's slums. The select helpers pick spinner entries by code and fail when the
 * code is not offered.
 */
package com.quavedex.coordinator;

import android.accounts.Account;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.stub.PlatformServer;
import com.quavedex.utils.BridgeCoreAPI;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: add a member (AddMember), saved on the device and sent by Sync with its ids written back. */
@RunWith(RobolectricTestRunner.class)
public class MemberAddTest {

    private PlatformServer server;
    /**
     * Signed-in account, which the sync run in the first test needs.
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
    public void aNewMemberIsSavedAndSyncSendsItAndWritesBackItsIds() throws Exception {
        AddMember screen = Robolectric.buildActivity(AddMember.class).setup().get();
        text(screen, R.id.memberNameInput, "Lata Shinde");
        text(screen, R.id.mobileInput, "9876543210");
        // Reference-data spinners are matched on the entry's data code.
        select(screen, R.id.lifeStatusSpinner, "LIFE_STATUS.ALIVE");
        select(screen, R.id.workStatusSpinner, "MEMBER_WORK_STATUS.WORKING");
        select(screen, R.id.firstIdentificationSpinner, "PERSON_IDENTIFIER.AADHAAR");
        text(screen, R.id.firstIdentificationEditText, "123456789012");
        select(screen, R.id.skillSpinner, "SKILL.SEGREGATION");
        select(screen, R.id.ProficiencyLevelSpinner, "PROFICIENCY_LEVEL.EXPERT");
        text(screen, R.id.familyMemberNameInput, "Vijay Shinde");
        text(screen, R.id.familyAgeInput, "42");
        select(screen, R.id.familyRelationSpinner, "PERSON_RELATIONSHIP_TYPE.SPOUSE");

        shadowOf(screen).clickMenuItem(R.id.saveButton);
        idle();

        // The member's Identifier from this row links its identification and its later write-back
        // rows.
        Cursor saved = DBConfig.sdbInitialSetUp.rawQuery("select Identifier, SkillDetails, FamilyDetails from Member where MemberName = ?", new String[]{"Lata Shinde"});
        assertTrue(saved.moveToFirst());
        String identifier = saved.getString(0);
        // Skills and family are stored as JSON text in their own columns.
        assertTrue(saved.getString(1).contains("SKILL.SEGREGATION"));
        assertTrue(saved.getString(2).contains("Vijay Shinde"));
        saved.close();
        // The identification number goes to a separate Identifier table keyed by the member's
        // Identifier.
        Cursor ids = DBConfig.sdbInitialSetUp.rawQuery("select IdNumber from Identifier where Identifier = ?", new String[]{identifier});
        assertTrue(ids.moveToFirst());
        assertEquals("123456789012", ids.getString(0));
        ids.close();
        // Saving alone sends nothing to the server.
        assertEquals(0, server.records("/api/member/v1").size());

        AppTestSupport.runSyncAdapter(account);

        JsonArray members = server.records("/api/member/v1");
        assertEquals(1, members.size());
        JsonObject sent = members.get(0).getAsJsonObject();
        // The person data sits under iE.person in the posted body.
        JsonObject person = sent.getAsJsonObject("iE").getAsJsonObject("person");
        assertEquals("Lata Shinde", person.getAsJsonObject("personProfile").get("firstName").getAsString());
        assertEquals("123456789012", person.getAsJsonArray("personIdentifierList").get(0).getAsJsonObject().get("identifierNumber").getAsString());
        assertEquals("Vijay Shinde", person.getAsJsonArray("personFamilyList").get(0).getAsJsonObject().get("memberName").getAsString());
        // Id, IEID, DNId and CompanyID are the ids that sync writes back into the local row.
        Cursor back = DBConfig.sdbInitialSetUp.rawQuery("select Id, IEID, DNId, CompanyID from Member where Identifier = ?", new String[]{identifier});
        assertTrue(back.moveToFirst());
        // Id comes from the member's id, IEID from iE's id, and CompanyID from the aliasId.
        assertEquals(sent.get("id").getAsInt(), back.getInt(0));
        assertEquals(sent.getAsJsonObject("iE").get("id").getAsInt(), back.getInt(1));
        assertEquals(sent.get("aliasId").getAsString(), back.getString(3));
        JsonObject node = null;
        // Finds the distribution node whose manager actorId equals the member's iE id; if more
        // than one matches, the last one wins.
        for (com.google.gson.JsonElement e : server.records("/api/distributionnode/v1")) {
            JsonObject n = e.getAsJsonObject();
            if (n.has("manager") && sent.getAsJsonObject("iE").get("id").getAsString().equals(n.getAsJsonObject("manager").get("actorId").getAsString())) {
                node = n;
            }
        }
        assertNotNull(node);
        // DNId holds the id of that distribution node.
        assertEquals(node.get("id").getAsInt(), back.getInt(2));
        back.close();
    }

    @Test
    public void aSaveWithoutTheNameShowsItsMessageAndSavesNothing() {
        AddMember screen = Robolectric.buildActivity(AddMember.class).setup().get();
        text(screen, R.id.mobileInput, "9876543210");

        shadowOf(screen).clickMenuItem(R.id.saveButton);
        idle();

        // The exact message text is checked, not a resource.
        assertEquals("Please provide name details", ShadowToast.getTextOfLatestToast());
        Cursor members = DBConfig.sdbInitialSetUp.rawQuery("select count(*) from Member", null);
        members.moveToFirst();
        assertEquals(0, members.getInt(0));
        members.close();
        // The screen stays open after the refused save.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theMainSkillAndFamilyMemberStayAheadOfTheAddedRows() {
        AddMember screen = Robolectric.buildActivity(AddMember.class).setup().get();
        text(screen, R.id.memberNameInput, "Lata Shinde");
        select(screen, R.id.skillSpinner, "SKILL.SEGREGATION");
        select(screen, R.id.ProficiencyLevelSpinner, "PROFICIENCY_LEVEL.EXPERT");
        screen.findViewById(R.id.addSkillButton).performClick();
        // The first added row is child 0 of the dynamic container, and its views' tags carry the
        // prefix "1".
        View skillRow = ((ViewGroup) screen.findViewById(R.id.dynamicSkill)).getChildAt(0);
        select((Spinner) skillRow.findViewWithTag("1skillSpinner"), "SKILL.DOOR_TO_DOOR_COLLECTION");
        select((Spinner) skillRow.findViewWithTag("1profSpinner"), "PROFICIENCY_LEVEL.NOVICE");
        text(screen, R.id.familyMemberNameInput, "Vijay Shinde");
        select(screen, R.id.familyRelationSpinner, "PERSON_RELATIONSHIP_TYPE.SPOUSE");
        screen.findViewById(R.id.addFamilyMember).performClick();
        View familyRow = ((ViewGroup) screen.findViewById(R.id.dynamicFamily)).getChildAt(0);
        ((EditText) familyRow.findViewWithTag("1FamilyMemNameEditText")).setText("Meena Shinde");
        select((Spinner) familyRow.findViewWithTag("1familyRelationInput"), "PERSON_RELATIONSHIP_TYPE.DAUGHTER");

        shadowOf(screen).clickMenuItem(R.id.saveButton);
        idle();

        Cursor saved = DBConfig.sdbInitialSetUp.rawQuery("select SkillDetails, FamilyDetails from Member", null);
        assertTrue(saved.moveToFirst());
        // Entry 0 must be the main skill and entry 1 the added row; family is checked the same
        // way.
        JsonArray skills = JsonParser.parseString(saved.getString(0)).getAsJsonArray();
        assertEquals("SKILL.SEGREGATION", skills.get(0).getAsJsonObject().getAsJsonObject("skill").get("code").getAsString());
        assertEquals("SKILL.DOOR_TO_DOOR_COLLECTION", skills.get(1).getAsJsonObject().getAsJsonObject("skill").get("code").getAsString());
        JsonArray family = JsonParser.parseString(saved.getString(1)).getAsJsonArray();
        assertEquals("Vijay Shinde", family.get(0).getAsJsonObject().get("memberName").getAsString());
        assertEquals("Meena Shinde", family.get(1).getAsJsonObject().get("memberName").getAsString());
        saved.close();
    }

    @Test
    public void aSkillRowAddedAfterADeleteIsSaved() {
        AddMember screen = Robolectric.buildActivity(AddMember.class).setup().get();
        text(screen, R.id.memberNameInput, "Lata Shinde");
        ViewGroup rows = (ViewGroup) screen.findViewById(R.id.dynamicSkill);
        screen.findViewById(R.id.addSkillButton).performClick();
        screen.findViewById(R.id.addSkillButton).performClick();
        // Deletes the first added row through its delete button, leaving one row before the third
        // add.
        rows.getChildAt(0).findViewWithTag("1delImgBtn").performClick();
        screen.findViewById(R.id.addSkillButton).performClick();
        // After the delete and the new add, the new row is child 1; its spinners are reached by
        // child position (1 and 3) instead of by tag.
        ViewGroup added = (ViewGroup) rows.getChildAt(1);
        select((Spinner) added.getChildAt(1), "SKILL.DOOR_TO_DOOR_COLLECTION");
        select((Spinner) added.getChildAt(3), "PROFICIENCY_LEVEL.NOVICE");

        shadowOf(screen).clickMenuItem(R.id.saveButton);
        idle();

        Cursor saved = DBConfig.sdbInitialSetUp.rawQuery("select SkillDetails from Member", null);
        assertTrue(saved.moveToFirst());
        // The row added after the delete still reaches SkillDetails.
        assertTrue(saved.getString(0).contains("SKILL.DOOR_TO_DOOR_COLLECTION"));
        saved.close();
    }

    @Test
    public void aWardOffersOnlyItsOwnSlums() {
        // a slum of ward W010, whose code holds W01's
        DBConfig.sdbInitialSetUp.execSQL("insert into Slum (Slum, ParentWard) values ('{\"gridCode\":\"S10\",\"name\":\"Other slum\"}', 'W010')");
        AddMember screen = Robolectric.buildActivity(AddMember.class).setup().get();
        // Each spinner is selected after the one before it has loaded, so idle runs between them
        // to let the dependent spinner fill.
        select(screen, R.id.stateSpinner, BridgeCoreAPI.servingStateCode);
        idle();
        select(screen, R.id.citySpinner, BridgeCoreAPI.servingCityCode);
        idle();
        Spinner ward = (Spinner) screen.findViewById(R.id.residingWardSpinner);
        for (int i = 0; i < ward.getCount(); i++) {
            // Selects the ward whose grid code is exactly W01.
            if ("W01".equals(((GridDTO) ward.getItemAtPosition(i)).getGridCode())) {
                ward.setSelection(i);
            }
        }
        idle();

        Spinner slum = (Spinner) screen.findViewById(R.id.slumNameSpinner);
        // Besides the entry at position 0, only S01 is offered, so the W010 slum is left out.
        assertEquals(2, slum.getCount());
        assertEquals("S01", ((GridDTO) slum.getItemAtPosition(1)).getGridCode());
    }

    static void text(AddMember screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Selects the spinner entry with the given data code (reference data) or code (skills). */
    static void select(AddMember screen, int id, String code) {
        select((Spinner) screen.findViewById(id), code);
    }

    /**
     * Entries are checked in adapter order, and the first one whose code matches is selected.
     */
    static void select(Spinner spinner, String code) {
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Null entries have no code and are skipped.
            if (item == null) {
                continue;
            }
            // Any item that is not a SkillDTO is cast to GlobalRefDataDTO, so a spinner holding
            // another type would throw ClassCastException.
            String itemCode = item instanceof SkillDTO ? ((SkillDTO) item).getCode() : ((GlobalRefDataDTO) item).getDataCode();
            if (code.equals(itemCode)) {
                spinner.setSelection(i);
                return;
            }
        }
        // A code the spinner does not offer fails the test with the code in the message.
        throw new AssertionError(code + " not offered");
    }
}
