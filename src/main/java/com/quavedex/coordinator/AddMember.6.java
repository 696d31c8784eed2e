package com.quavedex.coordinator;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quavedex.asynctask.GetMemberAsyncTask;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CustomValidator;
import com.quavedex.utils.MenuOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddMember extends BaseActionBarActivity {

	EditText memberName, experienceYears, experienceMonths, productivityHours,
			familyMemName, assetSerialNumber;
	Spinner proficiency, skill, familyRelationshipSpinner, equipmentSpinner, conditionSpinner,
			identification;
	LinearLayout dynamicSkill, dynamicWorktype, dynamicProductivity, dynamicAssets,
			dynamicFamily;
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	ImageButton cam;
	DistributionNodeDTO dnDTO = null;
	TextView workFrom, workTo, assetIssueDateInput;
	TenantRefDataDTO assetCondition;
	TenantAssetMasterDTO assetEquipment;
	Date assetIssuedDate = null;
	boolean updateFlag = false;
	int totalExperienceInMonths = 0;
	List<GridDTO> updatedGrids = new ArrayList<GridDTO>();
	MemberDTO extras;
	Gson gson = new Gson();

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case (R.id.action_about): {

			MenuOption.getAppDetails(AddMember.this);
			return true;

		}
		case (android.R.id.home): {
			// Going up reloads the member list rather than just finishing, so the list shows
			// current data.
			new GetMemberAsyncTask(this, MemberHome.class).execute("");
			return true;
		}
		case (R.id.action_home): {
			Intent i = new Intent(getApplicationContext(), HomeActivity.class);
			// Clears activities above Home so back does not return here.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			return true;
		}

		case (R.id.saveButton): {
			// Every check below runs even after one fails, so several toasts may show at once;
			// saving happens only if none set this flag.
			Boolean iserror = false;

			Map<String, String> ddd = new LinkedHashMap<String, String>();
			ddd.put("name", memberName.getText().toString());
			if (CustomValidator.validationSuccessSave(this, ddd)) {
				try {
					if (!experienceYears.getText().toString().isEmpty()
							&& !experienceMonths.getText().toString().isEmpty()) {
						int months = Integer.parseInt(experienceMonths
								.getText().toString());
						// Months must be under 12 to stay a remainder of years; e.g. 3 years and 5
						// months gives 12*3+5 = 41. Negative input is not rejected here.
						if (months < 12) {
							totalExperienceInMonths = (12 * Integer
									.parseInt(experienceYears.getText()
											.toString()))
									+ months;
						} else {
							Toast.makeText(getApplicationContext(),
									"Please enter experience in months between 1 to 11",
									Toast.LENGTH_SHORT)
									.show();
							iserror = true;
						}
					} else if (experienceYears.getText().toString().isEmpty()
							&& !experienceMonths.getText().toString()
									.isEmpty()) {
						int months = Integer.parseInt(experienceMonths
								.getText().toString());
						if (months < 12) {
							totalExperienceInMonths = months;
						} else {
							Toast.makeText(getApplicationContext(),
									"Please enter experience in months between 1 to 11",
									Toast.LENGTH_SHORT)
									.show();
							iserror = true;
						}
					} else if (!experienceYears.getText().toString().isEmpty()
							&& experienceMonths.getText().toString().isEmpty()) {
						totalExperienceInMonths = 12 * Integer
								.parseInt(experienceYears.getText().toString());
					} else {
						// Both fields empty counts as zero experience rather than an error.
						totalExperienceInMonths = 0;
					}
				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(),
							"Invalid Experience", Toast.LENGTH_SHORT).show();
					iserror = true;
					e.printStackTrace();
				}

				if (!workFrom.getText().toString().isEmpty()
						&& !workTo.getText().toString().isEmpty()) {
					if (!CheckDates(workFrom.getText().toString(), workTo
							.getText().toString())) {
						iserror = true;
						Toast.makeText(getApplicationContext(),
								"From date should be less than to date",
								Toast.LENGTH_SHORT).show();
					}
				}

				int worktypeViewsCount = dynamicWorktype.getChildCount();
				if (worktypeViewsCount != 0) {
					// Child i-1 carries views tagged with prefix i; the tags must match how the
					// rows were built or findViewWithTag returns null.
					for (int i = 1; i <= worktypeViewsCount; i++) {
						View view = dynamicWorktype.getChildAt(i - 1);
						TextView wrkfrm = (TextView) view
								.findViewWithTag(i + "fromCalendarWorkType");
						TextView wrkto = (TextView) view
								.findViewWithTag(i + "workTypeCalendarTo");

						if (!wrkfrm.getText().toString().isEmpty()
								&& !wrkto.getText().toString().isEmpty()) {
							if (!CheckDates(wrkfrm.getText().toString(), wrkto
									.getText().toString())) {
								iserror = true;
								Toast.makeText(getApplicationContext(),
										"From date should be less than to date for work type",
										Toast.LENGTH_SHORT).show();
							}
						}

					}
				}

				// Skill and proficiency must be chosen together or both left at id 0.
				if (skill.getSelectedItemId() == 0
						&& proficiency.getSelectedItemId() != 0) {
					Toast.makeText(getApplicationContext(),
							"Please enter Skills", Toast.LENGTH_SHORT).show();
					iserror = true;
				} else if (skill.getSelectedItemId() != 0
						&& proficiency.getSelectedItemId() == 0) {
					Toast.makeText(getApplicationContext(),
							"Please enter proficiency level",
							Toast.LENGTH_SHORT).show();
					iserror = true;
				}
				int skillViewsCount = dynamicSkill.getChildCount();
				if (skillViewsCount != 0) {
					for (int i = 1; i <= skillViewsCount; i++) {
						View view = dynamicSkill.getChildAt(i - 1);
						Spinner skill = (Spinner) view.findViewWithTag(i
								+ "skillSpinner");
						Spinner proficiency = (Spinner) view.findViewWithTag(i
								+ "profSpinner");

						if (skill.getSelectedItemId() == 0
								&& proficiency.getSelectedItemId() != 0) {
							iserror = true;
							Toast.makeText(getApplicationContext(),
									"Please enter Skills", Toast.LENGTH_SHORT)
									.show();
						} else if (skill.getSelectedItemId() != 0
								&& proficiency.getSelectedItemId() == 0) {
							iserror = true;
							Toast.makeText(getApplicationContext(),
									"Please enter proficiency level",
									Toast.LENGTH_SHORT).show();
						}

					}
				}

				if (!productivityHours.getText().toString().isEmpty()) {

					// Only values above 24 are rejected; a non-numeric entry makes parseDouble
					// throw NumberFormatException, which is not caught here.
					if (Double.compare(Double.parseDouble(productivityHours
							.getText().toString()), 24d) > 0) {
						Toast.makeText(
								getApplicationContext(),
								"Please enter productivity hours per day between 0 to 24",
								Toast.LENGTH_SHORT).show();
						iserror = true;

					}
				}

				int productivityViewsCount = dynamicProductivity
						.getChildCount();
				if (productivityViewsCount != 0) {
					for (int i = 1; i <= productivityViewsCount; i++) {
						View view = dynamicProductivity.getChildAt(i - 1);
						EditText productivityHours = (EditText) view
								.findViewWithTag(i + "productivityHoursInput");

						if (!productivityHours.getText().toString().isEmpty()) {
							if (Double.compare(
									Double.parseDouble(productivityHours
											.getText().toString()), 24d) > 0) {
								iserror = true;
								Toast.makeText(
										getApplicationContext(),
										"Please enter productivity hours per day between 0 to 24",
										Toast.LENGTH_SHORT).show();
							}
						}

					}

				}

				// When the main family name is filled without a relationship, the dynamic family
				// rows are not checked in that pass.
				if (!familyMemName.getText().toString().isEmpty()
						&& familyRelationshipSpinner.getSelectedItemPosition() == 0) {
					Toast.makeText(getApplicationContext(),
							"Please select the relationship in family/friend details",
							Toast.LENGTH_SHORT).show();
					iserror = true;
				} else if(dynamicFamily.getChildCount() != 0){

					int familyViewsCount = dynamicFamily.getChildCount();
					for (int i = 1; i <= familyViewsCount; i++) {
						View view = dynamicFamily.getChildAt(i - 1);
						EditText familyMemName = (EditText) view
								.findViewWithTag(i + "FamilyMemNameEditText");
						Spinner familyRelation = (Spinner) view
								.findViewWithTag(i + "familyRelationInput");

						if (familyRelation.getSelectedItemPosition() == 0
								&& !familyMemName.getText().toString()
										.isEmpty()) {
							Toast.makeText(
									getApplicationContext(),
									"Please select the relationship in family/friend details",
									Toast.LENGTH_SHORT).show();
							iserror = true;
						}
					}
				}
				

				// A camera tag other than the open-camera resource means a photo was taken, and
				// then an ID proof type is required.
				if (!cam.getTag().equals(
						this.getResources().getString(R.drawable.open_camera))
						&& identification.getSelectedItemPosition() == 0) {
					Toast.makeText(getApplicationContext(),
							"Please select the ID Proof", Toast.LENGTH_SHORT)
							.show();
					iserror = true;
				}

				if (!iserror) {
					try {

						MemberDTO memberDTO = formMemberDto();
						SyncCalls synch = new SyncCalls(this,
								BridgeCoreAPI.account);
						// A new member is written locally first so the database assigns the
						// Identifier before pictures and sync use it.
						if (!updateFlag) {

							Log.d("--->", updateFlag + "");

							List<MemberDTO> memberDTOList = new ArrayList<MemberDTO>();
							memberDTOList.add(memberDTO);
							List<GridDTO> updatedGridList = new ArrayList<GridDTO>();
							ContentValues memberContentValues = DataBaseOperations
									.writeToDataBase(this, memberDTOList,
											getDNAssets(), updatedGrids,
											false);
							// The identifier comes back from the local insert and must be set
							// before savePicsInDB links pictures to the member.
							memberDTO.setIdentifier(memberContentValues
									.getAsString("Identifier"));
							savePicsInDB(memberDTO);
							Log.d("--->", memberDTO.toString());
							synch.createOrUpdateMember(memberContentValues,
									updateFlag, dnDTO, extras);
							synch.triggerManualSync(BridgeCoreAPI.account);

							Toast.makeText(
									this,
									"Member created successfully. Sync and Set appropriate filters to view the created member.",
									Toast.LENGTH_SHORT).show();
						}

						else {

							// Keep the existing identifier when updating the member
							memberDTO.setIdentifier(extras.getIdentifier());

							List<DNAssetDTO> dnAssetDTOList = UpdateOrFormDN(dnDTO);

							PersistDistributionNode persistDN = new PersistDistributionNode();

							ContentValues memberContentValues = new ContentValues();

							// Defaults to new when no Member row matches the identifier.
							boolean isNewDN = true;

							// Read whether the member's distribution node is still flagged as new
							String query = "Select NewDNFlag from Member where Identifier=?";
							Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(
									query, new String[] { String.valueOf(extras.getIdentifier()) });
							if (cursor.moveToFirst()) {
								cursor.moveToFirst();
								if (cursor
										.getInt(cursor
												.getColumnIndex("NewDNFlag")) == 1) {
									isNewDN = true;
								} else {
									isNewDN = false;
								}
							}

							DistributionNodeDTO distributionNodeDTO = new DistributionNodeDTO();

							// A node still flagged new gets a freshly formed DTO with no id; an
							// existing node keeps the current id and manager so the update targets
							// the same node.
							if (isNewDN) {
								dnDTO = persistDN.formDistNodeWithoutPersist(
										this, null, updatedGrids, dnAssetDTOList);

								Log.d("MemberDN", "New DN FLAg" + isNewDN
										+ "DN" + gson.toJson(dnDTO));

								memberContentValues = DataBaseOperations
										.updateDataBase(this, memberDTO, dnDTO,
												updatedGrids, isNewDN);

							} else {

								distributionNodeDTO = persistDN
										.formDistNodeWithoutPersist(this, null,
												updatedGrids, dnAssetDTOList);
								// Without copying the id the update would be treated as a
								// different node.
								distributionNodeDTO.setId(dnDTO.getId());
								distributionNodeDTO.setManager(dnDTO
										.getManager());
								Log.i("DN DTO IN ADDMEMBER",
										gson.toJson(distributionNodeDTO));

								Log.d("MemberDN", "New DN FLAg" + isNewDN);

								memberContentValues = DataBaseOperations
										.updateDataBase(this, memberDTO,
												distributionNodeDTO,
												updatedGrids, isNewDN);

							}

							savePicsInDB(memberDTO);

							// Sync must receive the same node DTO that was written to the database
							// in the branch above.
							if (isNewDN) {
								synch.createOrUpdateMember(memberContentValues,
										updateFlag, dnDTO, extras);
							} else {
								synch.createOrUpdateMember(memberContentValues,
										updateFlag, distributionNodeDTO, extras);
							}

							synch.triggerManualSync(BridgeCoreAPI.account);

							Toast.makeText(
									this,
									"Member updated successfully. Sync and Set appropriate filters to view the updated member.",
									Toast.LENGTH_SHORT).show();
						}

						// Returns to the member list only after a successful save; validation
						// errors keep the user on this screen.
						new GetMemberAsyncTask(this, MemberHome.class)
								.execute("");

					} catch (ParseException e1) {
						e1.printStackTrace();

					}

				}

			}
			return true;
		}

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Collects the main asset row, then each dynamic asset row whose equipment spinner is off
	 * position id 0, into one list in screen order. Unselected rows add nothing, so an empty list
	 * means no equipment was chosen.
	 */
	private List<DNAssetDTO> UpdateOrFormDN(DistributionNodeDTO dnDTO) {

		List<DNAssetDTO> dnAssetDTOList = new ArrayList<>();
		int i = 0;

		// Item id 0 is treated as the placeholder entry; only a real selection produces assets.
		if (equipmentSpinner.getSelectedItemId() != 0) {

			assetEquipment = (TenantAssetMasterDTO) equipmentSpinner
					.getSelectedItem();

			if (conditionSpinner.getSelectedItemId() != 0) {
				assetCondition = (TenantRefDataDTO) conditionSpinner
						.getSelectedItem();
			} else
				assetCondition = null;

			if (!assetIssueDateInput.getText().toString().isEmpty()) {
				try {
					assetIssuedDate = dateFormat.parse(assetIssueDateInput
							.getText().toString());

				} catch (ParseException e) {
					// On a parse failure assetIssuedDate keeps whatever it held before, which may
					// be a date from an earlier save.
					e.printStackTrace();
				}
			}

			// Inserted at index 0 so the main-row assets come before any dynamic rows appended
			// below.
			dnAssetDTOList
					.addAll(0,
							DistributionNodeMemberAsset.getDNAssetDTOList(
									assetEquipment, assetIssuedDate,
									assetSerialNumber.getText().toString(),
									assetCondition));

		}

		int assetssViewsCount = dynamicAssets.getChildCount();
		if (assetssViewsCount != 0) {
			// Dynamic rows are tagged from 1, so child k-1 holds views tagged with prefix k;
			// reordering or removing children without retagging breaks these lookups.
			for (int k = 1; k <= assetssViewsCount; k++) {
				View view = dynamicAssets.getChildAt(k - 1);
				Spinner assetEquipmentSpinner = (Spinner) view
						.findViewWithTag(k + "assetEquipmentSpinner");
				TextView assetIssueDateInput = (TextView) view
						.findViewWithTag(k + "issuedDateInput");
				EditText assetSerialNumber = (EditText) view
						.findViewWithTag(k + "serialNumberEditText");
				Spinner assetEquipmentConditionSpinner = (Spinner) view
						.findViewWithTag(k + "assetEquipmentConditionSpinner");

				if (assetEquipmentSpinner.getSelectedItemId() != 0) {

					assetEquipment = (TenantAssetMasterDTO) assetEquipmentSpinner
							.getSelectedItem();

					if (assetEquipmentConditionSpinner.getSelectedItemId() != 0) {
						assetCondition = (TenantRefDataDTO) assetEquipmentConditionSpinner
								.getSelectedItem();
					} else
						assetCondition = null;

					if (!assetIssueDateInput.getText().toString().isEmpty()) {
						try {
							assetIssuedDate = dateFormat
									.parse(assetIssueDateInput.getText()
											.toString());

						} catch (ParseException e) {
							assetIssuedDate = null;
							e.printStackTrace();
						}
					}

					// Counts only rows with equipment selected, so i is the list position after
					// the first-row assets plus earlier dynamic rows, not the view index k.
					i++;
					// The index never passes the end of the list, e.g. when the first asset is not selected
					dnAssetDTOList
							.addAll(Math.min(i, dnAssetDTOList.size()),
									DistributionNodeMemberAsset.getDNAssetDTOList(
											assetEquipment,
											assetIssuedDate,
											assetSerialNumber.getText()
													.toString(), assetCondition));
				}

			}

		}

		return dnAssetDTOList;
	}

}
