package com.quavedex.workallocation;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.platform.dto.BridgeOrderDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;
import com.quavedex.bridge.platform.dto.WorkPackageDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.coordinator.DBConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Local storage of teams, work packages, bridge orders and order line items (tables Team,
 * WorkAllocation, BridgeOrder and OrderLineItem). Nested DTOs are kept as Gson JSON text. Rows
 * that came from the server are matched by their platform id, so a download updates them in place.
 */
public class WorkAllocationDBOps {

	static Gson gson = new Gson();

	/**
	 * Stores the work packages; a package with id 0 is a new local one and always gets a new row.
	 * Returns the values of the last package, with its RecordID when a row was inserted: the
	 * columns the screens read (WorkPackageID, AssignedToTeam) plus the rest of the package under
	 * the keys PlatformOperations.createWorkPackage reads.
	 */
	public ContentValues saveWorkAllocationIdDB(List<WorkPackageDTO> workPackages) {
		// Stays null when the list is empty, so callers get null for an empty download.
		ContentValues values = null;
		try {
			DBConfig.sdbInitialSetUp.beginTransaction();
			for (WorkPackageDTO wp : workPackages) {
				// A fresh map for each package, so only the last package's values are returned.
				values = new ContentValues();
				values.put(WorkAllocationConstants.DBParamWrkId, wp.getId());
				values.put(WorkAllocationConstants.DBParamAssignedToTeam, gson.toJson(wp.getAssignedToTeam()));
				// A package with a null or 0 id skips the update and always gets a new row.
				// Otherwise update comes first, and it inserts only when no row had that
				// WorkPackageID, so a download never duplicates a package.
				if (wp.getId() == null || wp.getId() == 0
						|| DBConfig.sdbInitialSetUp.update(WorkAllocationConstants.DBParamTableWorkAllocation, values,
						WorkAllocationConstants.DBParamWrkId + "=?", new String[]{String.valueOf(wp.getId())}) == 0) {
					// insertOrThrow makes a failed insert throw; the catch then ends the
					// transaction without setTransactionSuccessful, so no package of this call is
					// kept.
					long recordId = DBConfig.sdbInitialSetUp.insertOrThrow(WorkAllocationConstants.DBParamTableWorkAllocation, null, values);
					// RecordID is added only after the write, so it never becomes a column value.
					// updateWrkPackageId later finds the row by it.
					values.put(WorkAllocationConstants.RecordId, recordId);
				}
				// These keys are put after the row is written, so they travel only in the returned
				// values and are never stored in WorkAllocation.
				values.put(WorkAllocationConstants.DBParamWrkMajorType, gson.toJson(wp.getMajorType()));
				values.put(WorkAllocationConstants.DBParamWrkPackageTitle, wp.getTitle());
				values.put(WorkAllocationConstants.DBParamWrkPackageTenant, gson.toJson(wp.getTenant()));
				values.put(WorkAllocationConstants.DBParamWrkPackageDescription, wp.getDescription());
				values.put(WorkAllocationConstants.DBParamDomain, gson.toJson(wp.getDomain()));
				values.put(WorkAllocationConstants.DBParamStatus, gson.toJson(wp.getStatus()));
				values.put(WorkAllocationConstants.DBParamSupervisedBy, gson.toJson(wp.getSupervisedBy()));
			}
			DBConfig.sdbInitialSetUp.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("error in WorkAllocation", "" + e);
		} finally {
			// Always ends the transaction, so the shared database is never left inside it, even
			// after an exception.
			DBConfig.sdbInitialSetUp.endTransaction();
		}
		return values;
	}

	/**
	 * Sets the server id of the work package saved locally under the given RecordID.
	 */
	public static void updateWrkPackageId(WorkPackageDTO wp, String recordId) {
		ContentValues values = new ContentValues();
		values.put(WorkAllocationConstants.DBParamWrkId, wp.getId());
		// Matched by RecordID because a new local package was stored with id 0 or null and has no
		// server id to match on.
		DBConfig.sdbInitialSetUp.update(WorkAllocationConstants.DBParamTableWorkAllocation, values,
				WorkAllocationConstants.RecordId + "=?", new String[]{recordId});
	}

	/**
	 * Stores team distribution nodes under the keys that CreateTeam hands to
	 * PlatformOperations.createTeam: description is NatureOfWork and notes is Achievements.
	 */
	public void writeTeamToDB(List<DistributionNodeDTO> teams) {
		try {
			DBConfig.sdbInitialSetUp.beginTransaction();
			for (DistributionNodeDTO team : teams) {
				ContentValues values = new ContentValues();
				// TeamID is text, and the update below matches on the same String.valueOf form, so
				// a null id is stored and matched as "null".
				values.put(WorkAllocationConstants.DBParamTeamID, String.valueOf(team.getId()));
				values.put(WorkAllocationConstants.DBParamTeamName, team.getName());
				values.put(WorkAllocationConstants.DBParamTeamManager, gson.toJson(team.getManager()));
				values.put(WorkAllocationConstants.DBParamNatureOfWork, team.getDescription());
				values.put(WorkAllocationConstants.DBParamAchievements, team.getNotes());
				values.put(WorkAllocationConstants.DBParamIEList, gson.toJson(team.getiEList()));
				values.put(WorkAllocationConstants.DBParamServingGrids, gson.toJson(team.getDistributionNodeServingGridList()));
				values.put(WorkAllocationConstants.DBParamAssetList, gson.toJson(team.getdNAssetList()));
				if (DBConfig.sdbInitialSetUp.update(WorkAllocationConstants.DBParamTableTeam, values,
						WorkAllocationConstants.DBParamTeamID + "=?", new String[]{String.valueOf(team.getId())}) == 0) {
					// Plain insert returns -1 instead of throwing, so one failed team does not
					// roll back the others.
					DBConfig.sdbInitialSetUp.insert(WorkAllocationConstants.DBParamTableTeam, null, values);
				}
			}
			DBConfig.sdbInitialSetUp.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("error in Team", "" + e);
		} finally {
			DBConfig.sdbInitialSetUp.endTransaction();
		}
	}

	/**
	 * The create response carries no local key, so the new team row (TeamID 0) is found by name.
	 */
	public static void updateTeamId(DistributionNodeDTO team) {
		ContentValues values = new ContentValues();
		values.put(WorkAllocationConstants.DBParamTeamID, String.valueOf(team.getId()));
		// Every row with this name and TeamID "0" gets the id, so two new teams with the same name
		// would both take it.
		DBConfig.sdbInitialSetUp.update(WorkAllocationConstants.DBParamTableTeam, values,
				WorkAllocationConstants.DBParamTeamName + "=? and " + WorkAllocationConstants.DBParamTeamID + "=?",
				new String[]{team.getName(), "0"});
	}

	/**
	 * Stores order line items. Customer and ProductSkuID hold the JSON of an id-only LinkedDTO and
	 * BridgeOrder the bridge order id, the forms PlatformOperations.getOliDTO looks them up by.
	 */
	public static void WriteOlisToDB(List<OrderLineItemDTO> olis) {
		try {
			DBConfig.sdbInitialSetUp.beginTransaction();
			for (OrderLineItemDTO oli : olis) {
				ContentValues values = new ContentValues();
				values.put(WorkAllocationConstants.oliId, oli.getId());
				values.put(WorkAllocationConstants.oliPrice, gson.toJson(oli.getPrice()));
				// With no bridge order id the column is left out, so an update keeps the value
				// already stored.
				if (oli.getBridgeOrder() != null && oli.getBridgeOrder().getId() != null) {
					values.put(WorkAllocationConstants.oliBo, oli.getBridgeOrder().getId().toString());
				}
				if (oli.getCustomer() != null) {
					values.put(WorkAllocationConstants.oliCustomer, gson.toJson(linkedId(oli.getCustomer().getId())));
				}
				if (oli.getProductSKU() != null) {
					values.put(WorkAllocationConstants.oliProdSkuId, gson.toJson(linkedId(oli.getProductSKU().getId())));
				}
				values.put(WorkAllocationConstants.oliFulfillerTenant, gson.toJson(oli.getFulfillerTenant()));
				values.put(WorkAllocationConstants.oliWorkPackageList, gson.toJson(oli.getoLIWorkPackageList()));
				if (DBConfig.sdbInitialSetUp.update(WorkAllocationConstants.OLITable, values,
						WorkAllocationConstants.oliId + "=?", new String[]{String.valueOf(oli.getId())}) == 0) {
					DBConfig.sdbInitialSetUp.insert(WorkAllocationConstants.OLITable, null, values);
				}
			}
			DBConfig.sdbInitialSetUp.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("error in OrderLineItem", "" + e);
		} finally {
			DBConfig.sdbInitialSetUp.endTransaction();
		}
	}

	/**
	 * Only the id is set, so the stored JSON depends on nothing but the id.
	 */
	private static LinkedDTO linkedId(Integer id) {
		LinkedDTO linked = new LinkedDTO();
		linked.setId(id);
		return linked;
	}

	/**
	 * Saves the work packages that the server now lists on each patched order line item.
	 */
	public static void updateWrkPackageInOLI(List<OrderLineItemDTO> olis) {
		// No transaction here. An id that has no row is not inserted, because the update simply
		// changes 0 rows.
		for (OrderLineItemDTO oli : olis) {
			ContentValues values = new ContentValues();
			values.put(WorkAllocationConstants.oliWorkPackageList, gson.toJson(oli.getoLIWorkPackageList()));
			DBConfig.sdbInitialSetUp.update(WorkAllocationConstants.OLITable, values,
					WorkAllocationConstants.oliId + "=?", new String[]{String.valueOf(oli.getId())});
		}
	}

	/**
	 * Keeps the ids of the bridge orders; the contract screens find a product's line item by them.
	 */
	public void writeBOtoDB(List<BridgeOrderDTO> bridgeOrders) {
		try {
			DBConfig.sdbInitialSetUp.beginTransaction();
			for (BridgeOrderDTO bo : bridgeOrders) {
				ContentValues values = new ContentValues();
				// Only the id is kept. Updating it to the same value keeps one row per bridge
				// order.
				values.put(WorkAllocationConstants.BridgeOrderID, String.valueOf(bo.getId()));
				if (DBConfig.sdbInitialSetUp.update(WorkAllocationConstants.BridgeOrderTable, values,
						WorkAllocationConstants.BridgeOrderID + "=?", new String[]{String.valueOf(bo.getId())}) == 0) {
					DBConfig.sdbInitialSetUp.insert(WorkAllocationConstants.BridgeOrderTable, null, values);
				}
			}
			DBConfig.sdbInitialSetUp.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("error in BridgeOrder", "" + e);
		} finally {
			DBConfig.sdbInitialSetUp.endTransaction();
		}
	}

	/**
	 * Sets the server id of the bridge order saved locally under the given RecordID.
	 */
	public static void updateBridgeOrderId(BridgeOrderDTO bo, String recordId) {
		ContentValues values = new ContentValues();
		values.put(WorkAllocationConstants.BridgeOrderID, String.valueOf(bo.getId()));
		DBConfig.sdbInitialSetUp.update(WorkAllocationConstants.BridgeOrderTable, values,
				WorkAllocationConstants.RecordId + "=?", new String[]{recordId});
	}

	/**
	 * Adds the bridge order to the BridgeOrderList of the contract version with the given id.
	 */
	public static void updateContractVersionWithBridgeOrder(BridgeOrderDTO bo, String contractVersionId) {
		String[] args = new String[]{contractVersionId};
		Cursor c = DBConfig.sdbInitialSetUp.rawQuery("Select BridgeOrderList from " + ContractDBOperations.CONTRACT_VERSION_TABLE_NAME
				+ " where " + ContractDBOperations.CONTRACT_VERSION_COLUMN_CONTRACT_VERSION_ID + "=?", args);
		// With no contract version row under that id, nothing is changed.
		if (c.moveToFirst()) {
			List<LinkedBigDecimalDTO> boList = gson.fromJson(c.getString(c.getColumnIndex("BridgeOrderList")),
					new TypeToken<List<LinkedBigDecimalDTO>>() {}.getType());
			// Gson returns null for a null column, so an empty list is started then.
			if (boList == null) {
				boList = new ArrayList<LinkedBigDecimalDTO>();
			}
			LinkedBigDecimalDTO linkedBo = new LinkedBigDecimalDTO();
			linkedBo.setId(bo.getId());
			// There is no check for an id already in the list, so each call appends one entry.
			boList.add(linkedBo);
			ContentValues values = new ContentValues();
			values.put("BridgeOrderList", gson.toJson(boList));
			DBConfig.sdbInitialSetUp.update(ContractDBOperations.CONTRACT_VERSION_TABLE_NAME, values,
					ContractDBOperations.CONTRACT_VERSION_COLUMN_CONTRACT_VERSION_ID + "=?", args);
		}
		// Closed on both branches.
		c.close();
	}
}
