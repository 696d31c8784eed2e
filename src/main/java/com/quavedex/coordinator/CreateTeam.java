package com.quavedex.coordinator;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quavedex.adapter.IEAdapter;
import com.quavedex.bridge.platform.dto.ActorDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeServingGridDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.bridge.platform.dto.PersonProfileDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;
import com.quavedex.listner.AddAssetsTeamListener;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CoordinatorOps;
import com.quavedex.workallocation.PlatformOperations;
import com.quavedex.workallocation.WorkAllocationConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for a new team: name, nature of work, achievements, a manager and members from the IEDetails
 * table, serving wards of the user's city and assets. Save stores the team with TeamID 0 and hands
 * the same values to PlatformOperations.createTeam, whose response handler writes the id back.
 */
public class CreateTeam extends BaseActionBarActivity {

	Gson gson = new Gson();
	EditText teamName;
	EditText natureOfWork;
	EditText achievements;
	Spinner managerSpinner;
	MultiSelectSpinner membersSpinner;
	MultiSelectSpinner wardsSpinner;
	LinearLayout dynamicAssets;
	List<IEDTO> ieList;
	List<GridDTO> wards;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_team);

		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getString(R.color.Header))));
		ActionBar bar = getSupportActionBar();
		View title = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
		TextView barTitle = (TextView) title.findViewById(R.id.ActivityTitle);
		barTitle.setText(R.string.create_team_title);
		bar.setCustomView(title);
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		teamName = (EditText) findViewById(R.id.createTeamNameInput);
		natureOfWork = (EditText) findViewById(R.id.createTeamNatureOfWorkInput);
		achievements = (EditText) findViewById(R.id.createTeamAchievementsInput);
		managerSpinner = (Spinner) findViewById(R.id.createTeamManagerSpinner);
		membersSpinner = (MultiSelectSpinner) findViewById(R.id.createTeamMembersSpinner);
		wardsSpinner = (MultiSelectSpinner) findViewById(R.id.createTeamWardsSpinner);
		dynamicAssets = (LinearLayout) findViewById(R.id.createTeamDynamicAssets);

		ieList = getIEs();
		managerSpinner.setAdapter(new IEAdapter(this, R.layout.spinner_item, ieList));
		List<String> ieNames = new ArrayList<String>();
		for (IEDTO ie : ieList) {
			ieNames.add(ie.getPerson().getPersonProfile().getFirstName());
		}
		membersSpinner.setItems(ieNames);

		wards = CoordinatorOps.getWardsOfACity(BridgeCoreAPI.servingCityCode);
		List<String> wardNames = new ArrayList<String>();
		for (GridDTO ward : wards) {
			wardNames.add(ward.getName());
		}
		wardsSpinner.setItems(wardNames);

		findViewById(R.id.createTeamAddAsset).setOnClickListener(
				new AddAssetsTeamListener(this, dynamicAssets, 0, getSupportFragmentManager()));
	}

	/**
	 * The IEs downloaded by GetIEDetailsTask, each with its id and first name.
	 */
	private List<IEDTO> getIEs() {
		List<IEDTO> ies = new ArrayList<IEDTO>();
		Cursor c = DBConfig.sdbInitialSetUp.rawQuery("Select distinct " + WorkAllocationConstants.DBParamIEID + ", "
				+ WorkAllocationConstants.DBParamIEName + " from " + WorkAllocationConstants.DBParamIEDetails, null);
		while (c.moveToNext()) {
			IEDTO ie = new IEDTO();
			ie.setId(new BigDecimal(c.getString(0)));
			PersonProfileDTO profile = new PersonProfileDTO();
			profile.setFirstName(c.getString(1));
			PersonDTO person = new PersonDTO();
			person.setPersonProfile(profile);
			ie.setPerson(person);
			ies.add(ie);
		}
		c.close();
		return ies;
	}

	private ContentValues formTeam() {
		ContentValues team = new ContentValues();
		team.put(WorkAllocationConstants.DBParamTeamName, teamName.getText().toString().trim());
		team.put(WorkAllocationConstants.DBParamTeamID, "0");

		IEDTO managerIE = (IEDTO) managerSpinner.getSelectedItem();
		ActorDTO manager = new ActorDTO();
		manager.setId(0);
		manager.setActorId(managerIE.getId().toString());
		GlobalRefDataDTO actorType = new GlobalRefDataDTO();
		actorType.setDataCode("ACTOR_TYPE.IE");
		manager.setActorType(actorType);
		team.put(WorkAllocationConstants.DBParamTeamManager, gson.toJson(manager));

		team.put(WorkAllocationConstants.DBParamNatureOfWork, natureOfWork.getText().toString());
		team.put(WorkAllocationConstants.DBParamAchievements, achievements.getText().toString());

		List<LinkedBigDecimalDTO> members = new ArrayList<LinkedBigDecimalDTO>();
		for (Integer i : membersSpinner.getSelectedIndicies()) {
			LinkedBigDecimalDTO member = new LinkedBigDecimalDTO();
			member.setId(ieList.get(i).getId());
			members.add(member);
		}
		team.put(WorkAllocationConstants.DBParamIEList, gson.toJson(members));

		List<DistributionNodeServingGridDTO> servingGrids = new ArrayList<DistributionNodeServingGridDTO>();
		for (Integer i : wardsSpinner.getSelectedIndicies()) {
			DistributionNodeServingGridDTO servingGrid = new DistributionNodeServingGridDTO();
			servingGrid.setId(0);
			servingGrid.setGrid(wards.get(i));
			servingGrids.add(servingGrid);
		}
		team.put(WorkAllocationConstants.DBParamServingGrids, gson.toJson(servingGrids));

		// Asset sections are tagged 1..n by AddAssetsTeamListener; one without equipment is left out.
		List<DNAssetDTO> assets = new ArrayList<DNAssetDTO>();
		for (int l = 1; l <= dynamicAssets.getChildCount(); l++) {
			View section = dynamicAssets.getChildAt(l - 1);
			Spinner equipment = (Spinner) section.findViewWithTag(l + "assetEquipmentSpinner");
			EditText serialNumber = (EditText) section.findViewWithTag(l + "serialNumberEditText");
			Spinner condition = (Spinner) section.findViewWithTag(l + "assetEquipmentConditionSpinner");
			if (equipment.getSelectedItemId() != 0) {
				assets.addAll(DistributionNodeMemberAsset.getDNAssetDTOList((TenantAssetMasterDTO) equipment.getSelectedItem(), null,
						serialNumber.getText().toString(),
						condition.getSelectedItemId() != 0 ? (TenantRefDataDTO) condition.getSelectedItem() : null));
			}
		}
		team.put(WorkAllocationConstants.DBParamAssetList, gson.toJson(assets));
		return team;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.create_team_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.saveTeam) {
			if (teamName.getText().toString().trim().isEmpty() || managerSpinner.getSelectedItem() == null) {
				Toast.makeText(this, R.string.create_team_missing, Toast.LENGTH_SHORT).show();
				return true;
			}
			ContentValues team = formTeam();
			DBConfig.sdbInitialSetUp.insert(WorkAllocationConstants.DBParamTableTeam, null, team);
			// The major type only goes to the server; the Team table keeps no column for it.
			GlobalRefDataDTO majorType = new GlobalRefDataDTO();
			majorType.setDataCode("DISTRIBUTION_NODE_MAJOR_TYPE.TEAM");
			team.put(WorkAllocationConstants.DBParamTeamMajorType, gson.toJson(majorType));
			PlatformOperations platformOps = new PlatformOperations(this, BridgeCoreAPI.account);
			platformOps.createTeam(team);
			platformOps.triggerManualSync(BridgeCoreAPI.account);
			Toast.makeText(getApplicationContext(), R.string.create_team_saved, Toast.LENGTH_SHORT).show();
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
