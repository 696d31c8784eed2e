/*
 * Shows the details of a team handed over in the "Team" intent extra and lets the user assign that
 * team to work. onCreate fills the text views and two list adapters from the team, and reads the
 * manager's name from the local Member table. When the choose button is pressed, a work package is
 * built for the team, saved locally, and sent to the platform along with the "ContractProduct" and
 * "Contract" extras; a sync is then started and the screen moves to WorkAllocationHome. The
 * "TeamAssigned" extra decides whether the button is shown at all.
 */
package com.quavedex.coordinator;

import android.content.ContentValues;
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quavedex.adapter.AssetListViewAdapter;
import com.quavedex.adapter.MemberAdapter;
import com.quavedex.bridge.platform.dto.CustomTenantDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.DomainDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridHierarchyDTO;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.WorkPackageDTO;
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

public class ViewTeam extends BaseActionBarActivity{		
	
	TextView teamName;
	TextView teamAchievements;
	TextView teamDescription;
	TextView manager;
	TextView wards;
	Button chooseTeam;
	ListView assetListView;
	ListView memberListView;
	Gson gson = new Gson();
	
	/**
	 * Both helpers are built when the activity instance is created, so platformOps gets the value
	 * of BridgeCoreAPI.account at that moment. The click handler uses them together: dbOps turns
	 * the work packages into ContentValues, which platformOps then uses to create the package
	 * remotely.
	 */
	WorkAllocationDBOps dbOps = new WorkAllocationDBOps();	
	PlatformOperations platformOps = new PlatformOperations(this,BridgeCoreAPI.account);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.view_team);
		
		// The header colour is stored as a string resource and parsed into a colour value.
		getSupportActionBar()
        .setBackgroundDrawable(
                new ColorDrawable(Color
                        .parseColor(getResources().getString(
                                R.color.Header))));
		
		// setDisplayOptions with only DISPLAY_SHOW_CUSTOM turns off every other display flag, so
		// the inflated view with the "Team Details" title replaces the default title.
		ActionBar mActionBar = getSupportActionBar();
		LayoutInflater mInflater = getLayoutInflater();
		View mCustomView = mInflater.inflate(R.layout.custom_action_bar,null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.ActivityTitle);
		mTitleTextView.setText("Team Details");
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		
		teamName = (TextView)findViewById(R.id.teamNameInput);
		teamAchievements = (TextView)findViewById(R.id.achievementsInput);
		teamDescription = (TextView)findViewById(R.id.natureOfWorkInput);
		chooseTeam = (Button)findViewById(R.id.button);
		assetListView = (ListView)findViewById(R.id.assetsListViewID);
		memberListView = (ListView)findViewById(R.id.memberListViewID);
		wards = (TextView) findViewById(R.id.wardSpinner);
		manager = (TextView) findViewById(R.id.managerInput);
		
		//if user has allocated team then button should not be visible.
		Boolean teamAssigned = (Boolean) getIntent().getSerializableExtra("TeamAssigned");
		if(teamAssigned)
		{
			chooseTeam.setVisibility(View.GONE);
		}
		
		// The team is declared final because the anonymous click listener below captures it.
		final TeamEntity team = (TeamEntity) getIntent().getSerializableExtra("Team");
		
		teamName.setText(team.getTeamName());
		teamAchievements.setText(team.getNatureOfWork());
		teamDescription.setText(team.getDescription());		
		List<DNAssetDTO> assets = team.getAssetList();		
		AssetListViewAdapter assetAdapter = new AssetListViewAdapter(ViewTeam.this,assets);
		assetListView.setAdapter(assetAdapter);		
		List<IEDTO> members = team.getIeList();		
		MemberAdapter memberAdapter = new MemberAdapter(ViewTeam.this,members);
		memberListView.setAdapter(memberAdapter);
		
		//list of grid names to be displayed
		List<GridHierarchyDTO> listGrids = team.getServingGrids();
		// Each grid name is followed by " ,", and the last comma is then cut off: the grids A and
		// B give "A ,B ," and then "A ,B ". When the list is empty the length check fails and the
		// wards view keeps its layout text.
		String gridNames="";
		for(int i=0;i<listGrids.size();i++)
		{
			gridNames=gridNames+listGrids.get(i).getGrid().getName()+" ,";
		}
		if(gridNames.length()>1)
		{
			gridNames = gridNames.substring(0, gridNames.lastIndexOf(","));
			wards.setText(gridNames);
		}
		
		// The manager is found by matching the manager's actor id against IEID. Only the first row
		// is read, and when no row matches the manager view is left as it was.
		String teamManagerSQL="Select memberName from Member where IEID="+team.getManager().getActorId();
		Cursor cr = DBConfig.sdbInitialSetUp.rawQuery(teamManagerSQL,null);
		if(cr.moveToFirst())
		{
			cr.moveToFirst();
			String managerName = cr.getString(cr.getColumnIndex("MemberName"));
			manager.setText(managerName);
		}	
		
		chooseTeam.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ContractProductEntity contractProd = (ContractProductEntity) getIntent().getSerializableExtra("ContractProduct");
				ContractWorkEntity contract = (ContractWorkEntity) getIntent().getSerializableExtra("Contract");
				// The work package is wrapped in a one-element list because saveWorkAllocationIdDB
				// takes a list of packages.
				WorkPackageDTO dto = allocateWork(team);
				List<WorkPackageDTO> workpackages=new ArrayList<WorkPackageDTO>();
				workpackages.add(dto);
				ContentValues cv = dbOps.saveWorkAllocationIdDB(workpackages);
				// The steps run in order: the package is saved locally, the ContentValues from
				// that save are used to create it on the platform with the contract data, and only
				// then is a sync triggered.
				platformOps.createWorkPackage(cv,contractProd,contract);
				platformOps.triggerManualSync(BridgeCoreAPI.account);
				Toast.makeText(getApplicationContext(), "Team Assigned Succesfully", Toast.LENGTH_SHORT).show();
				// This activity is not finished here, so it stays on the back stack under
				// WorkAllocationHome.
				Intent intent = new Intent(ViewTeam.this,WorkAllocationHome.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * Builds a new package with id 0, titled and described from the team, assigned to the team's
	 * id, and supervised by the team's manager. It is tagged with fixed codes for major type,
	 * domain and an open status, and with the current tenant.
	 */
	private WorkPackageDTO allocateWork(TeamEntity teamEntity) {

		WorkPackageDTO workPackageDTO = new WorkPackageDTO();
		workPackageDTO.setId(0);		
		GlobalRefDataDTO majorType = new GlobalRefDataDTO();
		majorType.setDataCode("WORK_PACKAGE_MAJOR_TYPE.FULFILMENT");
		workPackageDTO.setMajorType(majorType);
		LinkedDTO assignedToTeam = new LinkedDTO();
		// The team id is stored as a string; Integer.parseInt throws NumberFormatException if it
		// is not a whole number.
		assignedToTeam.setId(Integer.parseInt(teamEntity.getTeamID()));
		workPackageDTO.setAssignedToTeam(assignedToTeam);
		workPackageDTO.setTitle(teamEntity.getTeamName());
		CustomTenantDTO tenant = new CustomTenantDTO();
		tenant.setId(BridgeCoreAPI.currTenant);
		workPackageDTO.setTenant(tenant);
		workPackageDTO.setDescription(teamEntity.getDescription());
		DomainDTO domain = new DomainDTO();
		domain.setDomainCode("domain.waste");
		workPackageDTO.setDomain(domain);		
		GlobalRefDataDTO status = new GlobalRefDataDTO();
		status.setDataCode("WORK_PACKAGE_STATUS.OPEN");
		workPackageDTO.setStatus(status);	
		workPackageDTO.setSupervisedBy(teamEntity.getManager());
		return workPackageDTO;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		getMenuInflater().inflate(R.menu.view_team_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		// About breaks out of the switch and reaches super's return value, while language and home
		// return true at once. Any other item is handled by the superclass.
		switch(item.getItemId())
		{
		case R.id.action_about:
			MenuOption.getAppDetails(this);
			break;

		case R.id.action_change_language:
			MenuOption.setLanguage(this);
			return true;

		case R.id.action_home:
			Intent i = new Intent(
					this.getApplicationContext(),
					HomeActivity.class);
			// With CLEAR_TOP, an existing HomeActivity in the task has the activities above it
			// removed, and this screen is also finished.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			return true;

		}
		return super.onOptionsItemSelected(item);
	}

}
