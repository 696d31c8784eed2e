/*
 * Tests the member search over three members written straight into the local database, without the
 * server. A name or id typed on the filter screen becomes a criteria string, which is saved in the
 * user's preferences and opens the member list. A row of that list opens AddMember with the member
 * in its intent. The home screen's members entry goes to the filter until criteria are saved, and
 * to the list after that. The member helper builds the smallest DTO these screens show: a named,
 * alive person with a working status.
 */
package com.quavedex.coordinator;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.CustomMemberDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.MemberWorkStatusHistoryDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.bridge.platform.dto.PersonProfileDTO;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.testsupport.AppTestSupport;
import com.quavedex.utils.BridgeCoreAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: find members by id or name (MemberFilterActivity), list them (MemberHome) and open one (AddMember). */
@RunWith(RobolectricTestRunner.class)
public class MemberFindTest {

    @Before
    public void setUp() throws Exception {
        // The server is still needed, as signIn gets its session and set-up data from it.
        AppTestSupport.start();
        AppTestSupport.signIn();
        List<CustomMemberDTO> downloaded = new ArrayList<CustomMemberDTO>();
        downloaded.add(member("M-101", "Sunita Kamble", 501));
        downloaded.add(member("M-102", "Ramesh Jadhav", 502));
        downloaded.add(member("M-103", "Sunil More", 503));
        // Stored as a download would store them, with IE ids 501 to 503.
        DataBaseOperations.writeCustomMemberToDB(RuntimeEnvironment.getApplication(), downloaded);
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void searchByNameListsTheMatchesAndARowOpensTheMember() {
        MemberFilterActivity filter = Robolectric.buildActivity(MemberFilterActivity.class).setup().get();
        ((EditText) filter.findViewById(R.id.nameFilterInput)).setText("Suni");
        filter.findViewById(R.id.searchMembers).performClick();
        idle();

        // The empty id field is written as aliasId=0. The criteria are kept in the preferences
        // file named after the current user plus " Member".
        assertEquals("aliasId=0&&name=Suni", filter.getSharedPreferences(BridgeCoreAPI.currUser + " Member", Context.MODE_PRIVATE)
                .getString("filterCriteria", null));
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(MemberHome.class.getName(), next.getComponent().getClassName());
        MemberHome home = Robolectric.buildActivity(MemberHome.class, next).setup().get();
        ListView list = (ListView) home.findViewById(R.id.memberListView);
        // populateItems lays out the rows so getChildAt returns views.
        shadowOf(list).populateItems();
        // The typed prefix matches two of the three names, and row 0 is the first of them written.
        assertEquals(2, list.getCount());
        assertEquals("Sunita Kamble", ((TextView) list.getChildAt(0).findViewById(R.id.mName)).getText().toString());

        // Position 1 is the second match, the member with alias M-103.
        shadowOf(list).performItemClick(1);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(AddMember.class.getName(), open.getComponent().getClassName());
        // The member reaches AddMember as the serializable "members" extra.
        MemberDTO opened = (MemberDTO) open.getSerializableExtra("members");
        assertEquals("M-103", opened.getAliasId());
        AddMember screen = Robolectric.buildActivity(AddMember.class, open).setup().get();
        assertEquals("Sunil More", ((EditText) screen.findViewById(R.id.memberNameInput)).getText().toString());
    }

    @Test
    public void searchById() {
        MemberFilterActivity filter = Robolectric.buildActivity(MemberFilterActivity.class).setup().get();
        ((EditText) filter.findViewById(R.id.idFilterInput)).setText("M-102");
        filter.findViewById(R.id.searchMembers).performClick();
        idle();

        MemberHome home = Robolectric.buildActivity(MemberHome.class, shadowOf(filter).getNextStartedActivity()).setup().get();
        ListView list = (ListView) home.findViewById(R.id.memberListView);
        // A search by id lists only the member with that alias.
        assertEquals(1, list.getCount());
    }

    @Test
    public void theHomeMembersEntryOpensTheFilterUntilAFilterIsSavedThenItsList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No filterCriteria has been saved yet for this user, so the filter screen opens.
        home.findViewById(R.id.homeMembers).performClick();
        idle();
        assertEquals(MemberFilterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // commit() writes at once, so the next click reads the saved criteria.
        home.getSharedPreferences(BridgeCoreAPI.currUser + " Member", Context.MODE_PRIVATE).edit()
                .putString("filterCriteria", "aliasId=0&&name=Ramesh").commit();
        home.findViewById(R.id.homeMembers).performClick();
        idle();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(MemberHome.class.getName(), list.getComponent().getClassName());
        MemberHome members = Robolectric.buildActivity(MemberHome.class, list).setup().get();
        // The saved name criteria match one of the three members.
        assertEquals(1, ((ListView) members.findViewById(R.id.memberListView)).getCount());
    }

    /**
     * The member id is the IE id plus 1000 (501 gives 1501), so the two ids differ. The whole name
     * goes into firstName, and the status is dated now.
     */
    static CustomMemberDTO member(String aliasId, String name, int ieId) {
        PersonProfileDTO profile = new PersonProfileDTO();
        profile.setFirstName(name);
        GlobalRefDataDTO alive = new GlobalRefDataDTO();
        alive.setDataCode("LIFE_STATUS.ALIVE");
        profile.setLifeStatus(alive);
        PersonDTO person = new PersonDTO();
        person.setPersonProfile(profile);
        IEDTO ie = new IEDTO();
        ie.setId(new BigDecimal(ieId));
        ie.setPerson(person);
        GlobalRefDataDTO active = new GlobalRefDataDTO();
        active.setDataCode("MEMBER_WORK_STATUS.WORKING");
        MemberWorkStatusHistoryDTO status = new MemberWorkStatusHistoryDTO();
        status.setStatus(active);
        status.setStatusDate(new Date());
        CustomMemberDTO member = new CustomMemberDTO();
        member.setId(ieId + 1000);
        member.setAliasId(aliasId);
        member.setiE(ie);
        member.setMemberWorkStatusHistoryList(Collections.singletonList(status));
        return member;
    }
}
