/*
 * Robolectric tests of the member download, started by the GetMember button of
 * AdvanceMemberFilterActivity, and of the home screen's Update All Data item. Members are created
 * on the server directly through MemberManagementAPI and BridgeCoreAPI.coreAPI.dooNowOrThrow, and
 * a stale Member row is planted locally. After idle(), each test checks the Member table, the
 * preferName preferences and the next started activity. member() builds the MemberDTO the tests
 * create: a profile with a first name and life status alive, and a single working status dated
 * now.
 */
package com.quavedex.coordinator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.MemberWorkStatusHistoryDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.bridge.platform.dto.PersonProfileDTO;
import com.quavedex.testsupport.AppTestSupport;
import com.quavedex.utils.BridgeCoreAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: download a tenant's members (AdvanceMemberFilterActivity, GetAllMemberAsyncTask, MemberAsyncTask pages). */
@RunWith(RobolectricTestRunner.class)
public class MemberDownloadTest {

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void getMembersReplacesTheLocalMembersWithTheTenantsMembers() throws Exception {
        AppTestSupport.signIn();
        // one of them has no work status
        MemberDTO noStatus = member("Ramesh Jadhav");
        // A null status list is the case under test here, and that member must still end up in the
        // table.
        noStatus.setMemberWorkStatusHistoryList(null);
        // Both members are created on the server before the screen opens, so the download finds
        // them.
        for (MemberDTO member : new MemberDTO[]{member("Sunita Kamble"), noStatus}) {
            Operation<MemberDTO> create = MemberManagementAPI.createMember(true, null, member);
            BridgeCoreAPI.coreAPI.dooNowOrThrow(create);
        }
        // a member of an earlier download that the server no longer has
        DBConfig.sdbInitialSetUp.execSQL("insert into Member (MemberName, IEID) values ('Gone Member', '9')");

        AdvanceMemberFilterActivity screen = Robolectric.buildActivity(AdvanceMemberFilterActivity.class).setup().get();
        // The click starts the download; idle() lets its tasks and their callbacks finish before
        // the table is read.
        screen.findViewById(R.id.button_GetMember).performClick();
        idle();

        List<String> names = new ArrayList<String>();
        Cursor members = DBConfig.sdbInitialSetUp.rawQuery("select MemberName, IEID from Member order by MemberName", null);
        while (members.moveToNext()) {
            names.add(members.getString(0));
            // IEID is stored as text, and every downloaded member must carry a positive IE id
            // parsed from it.
            assertTrue(Integer.parseInt(members.getString(1)) > 0);
        }
        members.close();
        // Ordering by name gives a fixed list. The absence of Gone Member shows the old rows were
        // replaced, not merged.
        assertEquals(Arrays.asList("Ramesh Jadhav", "Sunita Kamble"), names);
        SharedPreferences prefs = screen.getSharedPreferences("preferName", Context.MODE_PRIVATE);
        // NumberofMembers holds how many members came down, 2 here.
        assertEquals(2, prefs.getInt("NumberofMembers", 0));
        assertTrue(prefs.getBoolean("isDataLoadDone", false));
        // A finished download moves on to HomeActivity.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void moreMembersThanOnePageComeInPagesThatEndTheLoadTogether() throws Exception {
        AppTestSupport.signIn();
        // 321 members are created so that the download needs more than one page.
        for (int i = 1; i <= 321; i++) {
            BridgeCoreAPI.coreAPI.dooNowOrThrow(MemberManagementAPI.createMember(true, null, member("Member " + i)));
        }

        AdvanceMemberFilterActivity screen = Robolectric.buildActivity(AdvanceMemberFilterActivity.class).setup().get();
        screen.findViewById(R.id.button_GetMember).performClick();
        idle();

        // count(distinct Id) equal to count(*) shows that no member was written twice by different
        // pages; the value 321 shows that none was lost.
        Cursor members = DBConfig.sdbInitialSetUp.rawQuery("select count(distinct Id), count(*) from Member", null);
        members.moveToFirst();
        assertEquals(321, members.getInt(0));
        assertEquals(321, members.getInt(1));
        members.close();
        SharedPreferences prefs = screen.getSharedPreferences("preferName", Context.MODE_PRIVATE);
        // countofThreadsExCmpd at 2 together with isDataLoadDone shows the load was marked done
        // only once both page tasks had completed.
        assertEquals(2, prefs.getInt("countofThreadsExCmpd", 0));
        assertTrue(prefs.getBoolean("isDataLoadDone", false));
    }

    @Test
    public void aTenantWithoutMembersLeavesNoneOnTheDeviceAndSaysSo() throws Exception {
        AppTestSupport.signIn();
        // This old row must be cleared even when the server returns no members.
        DBConfig.sdbInitialSetUp.execSQL("insert into Member (MemberName, IEID) values ('Gone Member', '9')");

        AdvanceMemberFilterActivity screen = Robolectric.buildActivity(AdvanceMemberFilterActivity.class).setup().get();
        screen.findViewById(R.id.button_GetMember).performClick();
        idle();

        // The empty result is reported with memberNotAvailableMessage, and the screen still goes
        // on to HomeActivity.
        assertEquals(screen.getString(R.string.memberNotAvailableMessage), ShadowToast.getTextOfLatestToast());
        Cursor members = DBConfig.sdbInitialSetUp.rawQuery("select count(*) from Member", null);
        members.moveToFirst();
        assertEquals(0, members.getInt(0));
        members.close();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateAllDataAppliesTheChangeOfAMemberWithoutAnAddress() throws Exception {
        AppTestSupport.signIn();
        MemberDTO member = member("Sunita Kamble");
        member.setIdentifier("7_Sunita Kamble");
        MemberEditTest.serverMember(member);
        // it changes on the platform afterwards
        Operation<List<MemberDTO>> stored = MemberManagementAPI.getMember(null, null, null, null, null);
        // Every filter is null; get(0) below relies on this test's member being first in the
        // result.
        BridgeCoreAPI.coreAPI.dooNowOrThrow(stored);
        MemberDTO changed = stored.getResult().get(0);
        changed.getiE().getPerson().getPersonProfile().setFirstName("Sunita Pawar");
        // The short pause keeps the update from sharing the creation's millisecond.
        Thread.sleep(5);
        BridgeCoreAPI.coreAPI.dooNowOrThrow(MemberManagementAPI.updateMembers(Collections.singletonList(changed)));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Update All Data must fetch the changed member and rewrite its stored name from Sunita
        // Kamble to Sunita Pawar.
        shadowOf(home).clickMenuItem(R.id.homeUpdateAllData);
        idle();
        Cursor members = DBConfig.sdbInitialSetUp.rawQuery("select MemberName from Member", null);
        assertTrue(members.moveToFirst());
        assertEquals("Sunita Pawar", members.getString(0));
        members.close();
    }

    static MemberDTO member(String name) {
        PersonProfileDTO profile = new PersonProfileDTO();
        profile.setFirstName(name);
        GlobalRefDataDTO alive = new GlobalRefDataDTO();
        alive.setDataCode("LIFE_STATUS.ALIVE");
        profile.setLifeStatus(alive);
        PersonDTO person = new PersonDTO();
        person.setPersonProfile(profile);
        IEDTO ie = new IEDTO();
        ie.setPerson(person);
        GlobalRefDataDTO active = new GlobalRefDataDTO();
        active.setDataCode("MEMBER_WORK_STATUS.WORKING");
        MemberWorkStatusHistoryDTO status = new MemberWorkStatusHistoryDTO();
        status.setStatus(active);
        status.setStatusDate(new Date());
        MemberDTO member = new MemberDTO();
        member.setiE(ie);
        member.setMemberWorkStatusHistoryList(Collections.singletonList(status));
        return member;
    }
}
