/*
 * Lists every row of the local Team table and, on a tap, loads that team's full record and opens
 * ViewTeam with it. onCreate reads the Contract and ContractProduct extras into fields before it
 * builds the list. The click listener passes those same fields on, together with the filled team
 * and a TeamAssigned flag of false. getTeamDetails parses the JSON columns with the shared Gson
 * instance and fills in each member's name from the Member table. The options menu leads to app
 * details, language change, home or team creation.
 */
package com.quavedex.coordinator;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.TeamListAdapter;
import com.quavedex.bridge.platform.dto.ActorDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.GridHierarchyDTO;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.bridge.platform.dto.PersonProfileDTO;
import com.quavedex.utils.MenuOption;
import com.quavedex.workallocation.ContractProductEntity;
import com.quavedex.workallocation.ContractWorkEntity;
import com.quavedex.workallocation.TeamEntity;

import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends BaseActionBarActivity {
	Gson gson = new Gson();
	/**
	 * contract and cp hold the extras from the starting intent and are only passed on, unchanged,
	 * to ViewTeam; they stay null if the caller set no extra.
	 */
	ContractWorkEntity contract;
	ContractProductEntity  cp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team);
		
		this.getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor(getResources().getString(
						R.color.Header))));
		
		ActionBar bar = getSupportActionBar();
		View title = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
		TextView barTitle = (TextView)title.findViewById(R.id.ActivityTitle);
		barTitle.setText("Team");
		bar.setCustomView(title);
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		
		// Declared final because the anonymous click listener reads tapped items from it.
		final ListView listView = (ListView)findViewById(R.id.teamListViewId);
		contract = (ContractWorkEntity) getIntent().getSerializableExtra("Contract");
		cp = (ContractProductEntity)getIntent().getSerializableExtra("ContractProduct");
		showListView(getAllTeams(), listView);
	}

	/**
	 * Reads only TeamName and TeamID; the remaining columns are loaded later, one tapped team at a
	 * time, by getTeamDetails. An empty table yields an empty list, never null.
	 */
	private List<TeamEntity> getAllTeams(){
		String query = "Select TeamName,TeamID from Team";
		Cursor c = DBConfig.sdbInitialSetUp.rawQuery(query, null);
		List<TeamEntity> teamsList = new ArrayList<TeamEntity>();

		if(c.moveToFirst()){
			c.moveToFirst();
			// A do-while is fine here because moveToFirst returned true, so at least one row
			// exists; the loop ends once moveToNext passes the last row.
			do{
				TeamEntity t = new TeamEntity();
				t.setTeamName(c.getString(c.getColumnIndex("TeamName")));
				t.setTeamID(c.getString(c.getColumnIndex("TeamID")));
				teamsList.add(t);
				c.moveToNext();
			}while(c.isAfterLast()==false);
		}
		return teamsList;
	}
	private void showListView(List<TeamEntity> teamList,final ListView listView){

		if(teamList!=null){

			// With an empty list no adapter is set and the list stays blank, but the click
			// listener below is still attached.
			if(teamList.size()!=0){
				TeamListAdapter listAdapter = new TeamListAdapter(this, teamList);
				listView.setAdapter(listAdapter);
			}			
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The cast relies on TeamListAdapter returning the TeamEntity it was given for
				// each position.
				TeamEntity t = (TeamEntity) listView.getItemAtPosition(position);
				TeamEntity team = getTeamDetails(t);
				Intent indent = new Intent(TeamActivity.this,ViewTeam.class);
				indent.putExtra("Team",team);
				indent.putExtra("Contract",contract);
				indent.putExtra("ContractProduct", cp);
				indent.putExtra("TeamAssigned", false);
				startActivity(indent);
			}
		});
	}
	/**
	 * Fills in and returns the same object it receives; if no row matches, the team comes back
	 * with only its name and ID. The match needs TeamName LIKE %name% and an exact TeamId, so
	 * "North" matches a row named "North East" only when the ids are also equal.
	 */
	private TeamEntity getTeamDetails(TeamEntity team){
		String query = "Select * from Team where TeamName like ? and TeamId="+team.getTeamID();
		Cursor c = DBConfig.sdbInitialSetUp.rawQuery(query, new String[]{"%"+team.getTeamName()+"%"});
		if(c.moveToFirst()){
			c.moveToFirst();
			team.setDescription(c.getString(c.getColumnIndex("NatureOfWork")));
			team.setNatureOfWork(c.getString(c.getColumnIndex("Achievements")));
			// Generic list types need a TypeToken so Gson builds DTO lists rather than maps; a
			// null column leaves the field null.
			team.setAssetList(gson.fromJson(c.getString(c.getColumnIndex("AssetList")), new TypeToken<List<DNAssetDTO>>(){}.getType()));
			team.setServingGrids((List<GridHierarchyDTO>)gson.fromJson(c.getString(c.getColumnIndex("ServingGrids")), new TypeToken<List<GridHierarchyDTO>>(){}.getType()));
			team.setManager(gson.fromJson(c.getString(c.getColumnIndex("TeamManager")), new TypeToken<ActorDTO>(){}.getType()));
			// A null IEList column is read as an empty list, as for a team with no members.
			List<IEDTO> iedtoList = gson.fromJson(c.getString(c.getColumnIndex("IEList")), new TypeToken<List<IEDTO>>(){}.getType());
			if(iedtoList==null) iedtoList = new ArrayList<IEDTO>();
			// Runs one Member query per listed id; a member with no Member row keeps its person
			// unset.
			for(int i=0;i<iedtoList.size();i++){
				IEDTO iedto = iedtoList.get(i);
				String iQuery = "Select MemberName from Member where IEID="+iedto.getId();
				Cursor cr = DBConfig.sdbInitialSetUp.rawQuery(iQuery, null);
				if(cr.moveToFirst()){
					cr.moveToFirst();
					PersonDTO personDTO = new PersonDTO();
					PersonProfileDTO personProfileDTO = new PersonProfileDTO();
					personProfileDTO.setFirstName(cr.getString(cr.getColumnIndex("MemberName")));
					personDTO.setPersonProfile(personProfileDTO);
					iedto.setPerson(personDTO);
				}
			}
			team.setIeList(iedtoList);
		}
		return team;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu;
		getMenuInflater().inflate(R.menu.team_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		switch (id) {
		// This case only breaks, so the return value comes from super.onOptionsItemSelected, while
		// the other handled items return true.
		case R.id.action_about:
			MenuOption.getAppDetails(this);
			break;
		case R.id.action_change_language:
			MenuOption.setLanguage(this);
			return true;

		case R.id.action_home:
			Intent intent = new Intent(
					getApplicationContext(),
					HomeActivity.class);
			// If HomeActivity is already in the back stack, CLEAR_TOP removes the activities above
			// it; finish also closes this one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;
			
		case R.id.createNew:
			Intent createTeamIntent = new Intent(
					getApplicationContext(),
					CreateTeam.class);
			
			startActivity(createTeamIntent);

			return true;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed() {

		// HomeActivity is started before the default back handling finishes this activity.
		startActivity(new Intent(this, HomeActivity.class));
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
