/*
 * Lists the products of one contract and routes a tap to a team screen. onCreate reads the
 * contract and its product list from the starting Intent and binds the list to
 * ContractProductListViewAdapter. Tapping a product that already has a team rebuilds that team
 * from the local database through getTeamDetails and then getTeam, and opens ViewTeam. Tapping a
 * product without a team opens TeamActivity with the contract and the product. The options menu
 * and the back key route to the home screens.
 */
package com.quavedex.coordinator;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.ContractProductListViewAdapter;
import com.quavedex.bridge.platform.dto.ActorDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.GridHierarchyDTO;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.OLIWorkPackageDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.bridge.platform.dto.PersonProfileDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.MenuOption;
import com.quavedex.workallocation.ContractProductEntity;
import com.quavedex.workallocation.ContractWorkEntity;
import com.quavedex.workallocation.PlatformOperations;
import com.quavedex.workallocation.TeamEntity;
import com.quavedex.workallocation.WorkAllocationDBOps;

import java.util.ArrayList;
import java.util.List;

public class ViewProductsOfContract extends BaseActionBarActivity
{

	// Products of the contract passed in by the caller...
	List<ContractProductEntity> cpList;

	/**
	 * Replaced in onCreate by the "Contract" Intent extra, then passed on unchanged to
	 * TeamActivity.
	 */
	ContractWorkEntity contractWorkEntity = new ContractWorkEntity();

	int loadData = 3;
	int range = 10;

	/**
	 * Shared by getTeamDetails and getTeam to parse the JSON stored in database columns.
	 */
	Gson gson = new Gson();

	WorkAllocationDBOps dbOps = new WorkAllocationDBOps();

	PlatformOperations platformOps = new PlatformOperations(this, BridgeCoreAPI.account);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contract_product_listview);

		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getString(R.color.Header))));
		ActionBar mActionBar = getSupportActionBar();
		LayoutInflater mInflater = getLayoutInflater();
		// Passing Our Own Custom ActionBar...
		View mCustomView = mInflater.inflate(R.layout.custom_action_bar, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.ActivityTitle);
		mTitleTextView.setText("View/Assign Teams");

		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		// The caller must supply a serializable list under "ContractProduct" and a
		// ContractWorkEntity under "Contract". The list cast is unchecked, so a wrong element type
		// only shows up when an item is used.
		cpList = (List<ContractProductEntity>) getIntent().getSerializableExtra("ContractProduct");

		contractWorkEntity = (ContractWorkEntity) getIntent().getSerializableExtra("Contract");

		final ListView listView = (ListView) findViewById(R.id.productListViewId);
		listView.setAdapter(new ContractProductListViewAdapter(this, cpList));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parentView, View childView, int position, long id)
			{
				System.out.println("Inside list View");
				ContractProductEntity contractProductEntity = (ContractProductEntity) listView.getItemAtPosition(position);
				// getTeamAssigned picks the route: an assigned team is loaded locally and shown
				// with TeamAssigned set to true, otherwise the user goes to team assignment.
				if (contractProductEntity.getTeamAssigned())
				{

					TeamEntity teamEntity = getTeamDetails(contractProductEntity);

					Intent intent = new Intent(getApplicationContext(), ViewTeam.class);

					intent.putExtra("Team", teamEntity);

					intent.putExtra("TeamAssigned", true);

					startActivity(intent);

				}
				else
				{
					Intent intent = new Intent(getApplicationContext(), TeamActivity.class);
					intent.putExtra("Contract", contractWorkEntity);
					// The extra name that onCreate reads as a list carries a single product here.
					intent.putExtra("ContractProduct", contractProductEntity);
					startActivity(intent);
				}

			}

		});

	}

	/**
	 * Finds the team for a product by taking only the first work package on the product and
	 * reading the AssignedToTeam JSON of its WorkAllocation row. It then loads that team id
	 * through getTeam. If there is no WorkAllocation row, it returns an empty TeamEntity.
	 */
	private TeamEntity getTeamDetails(ContractProductEntity contractProductEntity)
	{

		int workPackageId = contractProductEntity.getWrkPackageId().get(0).getWorkPackage().getId();

		TeamEntity teamEntity = new TeamEntity();

		// The work package id is an int joined into the SQL text, and only the first matching row
		// is read.
		String sQuery = "Select AssignedToTeam from WorkAllocation where WorkPackageID=" + workPackageId;

		Cursor wrkCursor = DBConfig.sdbInitialSetUp.rawQuery(sQuery, null);

		if (wrkCursor.moveToFirst())
		{
			wrkCursor.moveToFirst();
			Integer teamId;

			// AssignedToTeam holds a LinkedDTO as JSON, and only its id is used.
			LinkedDTO teamLinkedDTO = gson.fromJson(wrkCursor.getString(wrkCursor.getColumnIndex("AssignedToTeam")), new TypeToken<LinkedDTO>()
			{
			}.getType());
			teamId = teamLinkedDTO.getId();

			teamEntity = getTeam(teamId);
		}

		return teamEntity;
	}

	/**
	 * Builds a TeamEntity from the Team row with the given id, parsing the AssetList,
	 * ServingGrids, TeamManager and IEList columns from JSON. If no such row exists, the entity
	 * comes back with no fields or member list set.
	 */
	private TeamEntity getTeam(Integer teamId)
	{

		TeamEntity teamEntity = new TeamEntity();

		String Query = "Select * from Team where  TeamId=" + teamId;
		Cursor teamCursor = DBConfig.sdbInitialSetUp.rawQuery(Query, null);
		if (teamCursor.moveToFirst())
		{
			teamCursor.moveToFirst();
			teamEntity.setTeamName(teamCursor.getString(teamCursor.getColumnIndex("TeamName")));
			teamEntity.setDescription(teamCursor.getString(teamCursor.getColumnIndex("NatureOfWork")));
			teamEntity.setNatureOfWork(teamCursor.getString(teamCursor.getColumnIndex("Achievements")));
			teamEntity.setAssetList(gson.fromJson(teamCursor.getString(teamCursor.getColumnIndex("AssetList")), new TypeToken<List<DNAssetDTO>>()
			{
			}.getType()));

			teamEntity.setServingGrids(gson.fromJson(teamCursor.getString(teamCursor.getColumnIndex("ServingGrids")), new TypeToken<List<GridHierarchyDTO>>()
			{
			}.getType()));
			teamEntity.setManager(gson.fromJson(teamCursor.getString(teamCursor.getColumnIndex("TeamManager")), new TypeToken<ActorDTO>()
			{
			}.getType()));

			List<IEDTO> ieList = gson.fromJson(teamCursor.getString(teamCursor.getColumnIndex("IEList")), new TypeToken<List<IEDTO>>()
			{
			}.getType());
			// A null IEList column is read as an empty list, as for a team with no members.
			if (ieList == null)
			{
				ieList = new ArrayList<IEDTO>();
			}

			// Each member needs its own Member query by IEID. When a row exists, the member name
			// becomes the first name of a new PersonDTO profile; when none exists, the IEDTO keeps
			// whatever person it was parsed with.
			for (int i = 0; i < ieList.size(); i++)
			{
				IEDTO ieDTO = ieList.get(i);
				String sQuery = "Select MemberName from Member where IEID=" + ieDTO.getId();
				Cursor memberCursor = DBConfig.sdbInitialSetUp.rawQuery(sQuery, null);

				if (memberCursor.moveToFirst())
				{
					memberCursor.moveToFirst();
					PersonDTO person = new PersonDTO();
					PersonProfileDTO pro = new PersonProfileDTO();
					pro.setFirstName(memberCursor.getString(memberCursor.getColumnIndex("MemberName")));
					person.setPersonProfile(pro);
					ieDTO.setPerson(person);
				}

			}

			teamEntity.setIeList(ieList);

		}

		return teamEntity;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.product_view_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
		int id = item.getItemId();
		if (id == R.id.action_home)
		{
			Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP reuses a HomeActivity already in the task and removes the
			// screens above it, and finish() also closes this screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.finish();
			return true;
		}
		else if (id == R.id.action_about)
		{

			// This branch does not return, so after the details are shown the call falls through
			// to super.onOptionsItemSelected.
			MenuOption.getAppDetails(ViewProductsOfContract.this);

		}
		else if (id == R.id.action_change_language)
		{
			MenuOption.setLanguage(ViewProductsOfContract.this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
	{

		// WorkAllocationHome is started before super.onBackPressed() finishes this screen, so back
		// leads there rather than to the screen that opened this one.
		startActivity(new Intent(ViewProductsOfContract.this, WorkAllocationHome.class));
		super.onBackPressed();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

	}
}
