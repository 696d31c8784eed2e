/*
 * Refreshes the local GlobalRefData table from the server for a fixed set of reference classes.
 * All local rows are loaded as DataCode/Label pairs and the server's full list for those classes
 * is fetched. Each fetched entry is then matched by DataCode: a changed label triggers updateGRDS,
 * and no match triggers writeGRDsToDB. Local rows missing from the server are left untouched.
 */
package com.quavedex.asynctask;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.GlobalRefDataAPI;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import java.util.ArrayList;
import java.util.List;

public class UpdateDBForGRDsAsyncTask extends AsyncTask<Void, Integer, Void> {

	private Context context;
	private List<GlobalRefDataDTO> grdList;

	public UpdateDBForGRDsAsyncTask(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		try {

			// Only DataCode and Label are copied into each DTO, since the matching below compares
			// nothing else.
			Cursor cursorSelectGRD = DBConfig.sdbInitialSetUp
					.rawQuery("select * from GlobalRefData", null);
			List<GlobalRefDataDTO> existingGRDs = new ArrayList<GlobalRefDataDTO>();
			if (cursorSelectGRD.moveToFirst()) {
				do {
					GlobalRefDataDTO globalRefDataDTO = new GlobalRefDataDTO();
					globalRefDataDTO.setDataCode(cursorSelectGRD
							.getString(cursorSelectGRD
									.getColumnIndex("DataCode")));
					globalRefDataDTO.setLabel(cursorSelectGRD
							.getString(cursorSelectGRD.getColumnIndex("Label")));
					existingGRDs.add(globalRefDataDTO);
				} while (cursorSelectGRD.moveToNext());
			}

			
			// Unlike the timestamp-driven tasks, this requests every entry in the 24 listed
			// classes on each run; the class codes are joined with OR, so an entry matches if its
			// class is any one of them.
			Operation<List<GlobalRefDataDTO>> grdOperation = GlobalRefDataAPI
					.getGlobalRefDataByCriteria(
							"globalRefClass.classCode = 'GREF.STATE' "
							+ "OR globalRefClass.classCode = 'GREF.COUNTRY' "
									+ "OR globalRefClass.classCode = 'GREF.CITY' "
									+ "OR globalRefClass.classCode ='GREF.BLOOD_GROUP' "
									+ "OR globalRefClass.classCode ='GREF.PERSON_RELATIONSHIP_TYPE' "
									+ "OR globalRefClass.classCode ='GREF.LIFE_STATUS' "
									+ "OR globalRefClass.classCode ='GREF.PERSON_IDENTIFIER' "
									+ "OR globalRefClass.classCode ='GREF.PROFICIENCY_LEVEL' "
									+ "OR globalRefClass.classCode ='GREF.WORK_TYPE' "
									+ "OR globalRefClass.classCode ='GREF.MEMBER_WORK_STATUS' "
									+ "OR globalRefClass.classCode ='GREF.GRID_SYSTEM_DISTRIBUTION' "
									+ "OR globalRefClass.classCode ='GREF.GRID_SYSTEM_TYPE' "
									+ "OR globalRefClass.classCode ='GREF.CONTRACT_MAJOR_TYPE' "
									+ "OR globalRefClass.classCode ='GREF.CONTRACT_PARTY_ROLE' "
									+ "OR globalRefClass.classCode ='GREF.CONTRACT_HANDLER_ROLE' "
									+ "OR globalRefClass.classCode ='GREF.CONTRACT_VERSION_STAGE' "
									+ "OR globalRefClass.classCode ='GREF.CONTRACT_ACTOR_TYPE' "
									+ "OR globalRefClass.classCode = 'GREF.CONTRACT_BILLING_ITEM_WD_MEASUREMENT' "
									+ "OR globalRefClass.classCode ='GREF.CONTRACT_PRICING_TYPE' "
									+ "OR globalRefClass.classCode ='GREF.CONTRACT_BILLING_PERIOD' "
									+ "OR globalRefClass.classCode ='GREF.CONTRACT_BILLING_TYPE' "
									+ "OR globalRefClass.classCode ='GREF.CONTRACT_TERM_TYPE' "
									+ "OR globalRefClass.classCode ='GREF.CONTRACT_TERM_ATTR_DATATYPE' "
									+ "OR globalRefClass.classCode ='GREF.WASTE_TYPE'", null, null,
							null, null);
			
			BridgeCoreAPI.coreAPI.dooNowOrThrow(grdOperation);
			grdList = grdOperation.getResult();

			// Both lists must be non-empty; with an empty local table nothing is inserted here and
			// only the log line below is written.
			if (!existingGRDs.isEmpty() && !grdList.isEmpty()) {
				// Insert fetched GRDs missing locally; update those whose label changed
				List<GlobalRefDataDTO> unmatchedGRDs = new ArrayList<>();
				unmatchedGRDs.addAll(existingGRDs);
				boolean toDB;
				// Example: local rows A/"x" and B/"y", server entries A/"x2" and C/"z". A matches
				// with a different label, so updateGRDS runs and A leaves unmatchedGRDs. C finds
				// no match and is written as a new row. B gets no call and stays in the table.
				for (int i = 0; i < grdList.size(); i++) {
					toDB = true;
					// Each matched local row is removed from unmatchedGRDs, so a later server entry with
					// the same DataCode finds no match and is inserted as new.
					for (int j = 0; j < unmatchedGRDs.size(); j++) {
						if (grdList.get(i).getDataCode()
								.compareTo(unmatchedGRDs.get(j).getDataCode()) != 0) {
							continue;
						}

						else {
							// compareTo needs non-null values: a null DataCode or Label on either
							// side throws, which the catch reports and which stops the remaining
							// entries from being processed.
							if (grdList.get(i).getLabel()
									.compareTo(unmatchedGRDs.get(j).getLabel()) != 0) {

								DatabaseOperations.updateGRDS(grdList.get(i));

							}
							toDB = false;
							unmatchedGRDs.remove(j);
							break;

						}
					}
					if (toDB) {
						// writeGRDsToDB takes a list, so each new entry is wrapped on its own and
						// new entries are written one call at a time.
						List<GlobalRefDataDTO> tempChanged = new ArrayList<>();
						tempChanged.add(grdList.get(i));

						DatabaseOperations.writeGRDsToDB(tempChanged);

					} else {
						Log.d("WRITING DB", "No new GRD Exists");

					}
				}
			} else {
				Log.d("WRITING DB", "No New GRD Exists");

			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("ERROR WRITING DB", e.toString());
		}

		return null;
	}

}
