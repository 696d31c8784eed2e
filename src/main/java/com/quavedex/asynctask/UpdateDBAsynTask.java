/*
 * Refreshes a local database (sdbInitialSetUp) from the platform's REST services on a background
 * thread while a horizontal progress dialog is shown. doInBackground runs a fixed sequence of
 * steps. Reference tables are wiped and refilled once their fetch returns. Grid tables are
 * refilled from one POST to a setup endpoint, which getAllSetupData and mapperForEntity parse into
 * storeSetUpDataDTO. The larger tables are filled in full when empty, or else updated by asking
 * the server for rows newer than the local maximum created and updated timestamps, except
 * Customer, contract and Member, whose names go into listofDataNotAvailable when empty. That list
 * and exceptionStatus are the shared state onPostExecute reads to pick the closing toast, and
 * onPreExecute must run first because it creates progressDialog and sharedPreferences.
 */
package com.quavedex.asynctask;

import static com.quavedex.coordinator.DBConfig.sdbInitialSetUp;
import static com.quavedex.utils.BridgeCoreAPI.coreAPI;
import static com.quavedex.utils.BridgeCoreAPI.currTenant;
import static com.quavedex.utils.BridgeCoreAPI.servingCityCode;
import static com.quavedex.utils.BridgeCoreAPI.servingCityId;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomContractAPI;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.framework.rest.client.CustomerAssetAPI;
import com.quavedex.bridge.framework.rest.client.DefaultContractAPI;
import com.quavedex.bridge.framework.rest.client.DefaultContractTermAPI;
import com.quavedex.bridge.framework.rest.client.DefaultProductTermAPI;
import com.quavedex.bridge.framework.rest.client.GlobalRefDataAPI;
import com.quavedex.bridge.framework.rest.client.IECouponIssueAPI;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.framework.rest.client.ProductAPI;
import com.quavedex.bridge.framework.rest.client.SkillAPI;
import com.quavedex.bridge.framework.rest.client.TenantAssetMasterAPI;
import com.quavedex.bridge.framework.rest.client.TenantCouponDenominationAPI;
import com.quavedex.bridge.framework.rest.client.TenantRefDataAPI;
import com.quavedex.bridge.framework.rest.client.UOMAPI;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomMemberDTO;
import com.quavedex.bridge.platform.dto.CustomWorkAllocationDTO;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.DefaultContractDTO;
import com.quavedex.bridge.platform.dto.DefaultContractTermDTO;
import com.quavedex.bridge.platform.dto.DefaultProductTermDTO;
import com.quavedex.bridge.platform.dto.DefaultTermAttributeDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.GridHierarchyDTO;
import com.quavedex.bridge.platform.dto.IECouponIssueDTO;
import com.quavedex.bridge.platform.dto.ProductDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantCouponDenominationDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.bridge.platform.dto.UomDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.coordinator.R;
import com.quavedex.entity.StoreSetUpDataDTO;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.tika.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The Integer parameters given to execute are not read by doInBackground, and progress is not sent
 * through publishProgress; it goes straight into progressDialog with incrementProgressBy. The
 * steps in doInBackground add 4, 4, 12, 4, 4, 4, 4, 4, 8, 8, 8, 8, 4, 4, 8 and 12, which sum to
 * 100, the dialog's maximum, when every step reaches its increment. An increment that is skipped,
 * for an empty result or a failure, leaves the bar short of full when the dialog closes.
 */
public class UpdateDBAsynTask extends AsyncTask<Integer, Integer, Void> {

	/**
	 * Caller's context. It hosts the progress dialog and the toasts, opens both preference files,
	 * and supplies every string resource that names a JSON key of the setup response or the setup
	 * URL.
	 */
	Context context;
	ProgressDialog progressDialog;

	/**
	 * Shared Gson used only to read the ward and grid code lists stored as JSON strings in the
	 * advance filter preferences; mapperForEntity builds its own Gson with a Date adapter instead
	 * of using this one.
	 */
	private Gson gson = new Gson();
	/**
	 * Grid system codes. Each one is compared, ignoring case, with the grid system code of the
	 * first entry of a grid hierarchy response to decide which storeSetUpDataDTO list that
	 * response fills.
	 */
	private static final String PRABHAG_GS = "PRABHAG_GS";
	private static final String WARD_GS = "WARD_GS";
	private static final String POCKET_GS = "POCKET_GS";
	private static final String SLUM_GS = "SLUM_GS";
	private static final String VASTI_GS = "VASTI_GS";
	/**
	 * Account name and the password AccountManager holds for it, read once in the constructor and
	 * sent as the X-USER and X-PASS headers of the setup request in getResponse.
	 */
	String user;
	String pass;
	private Account account;
	private static String TAG = "GetSetupData";
	/**
	 * Failure flag. It is set by the outer catch of doInBackground, by an Exception from
	 * getAllSetupData, by a setup response whose execution status is not 1 and by customer pages
	 * whose status is neither 200 nor 206. When set after getAllSetupData the grid tables keep
	 * their old rows; in onPostExecute it only produces the failure toast when
	 * listofDataNotAvailable is empty.
	 */
	private boolean exceptionStatus = false;
	int count = 0;
	/**
	 * Offset and page size of the contract paging loops in doInBackground, kept as fields and
	 * reset to 0 and 100 before each loop starts.
	 */
	int start;
	int range;

	/**
	 * Result holders for individual fetches. Each is assigned the operation's result list, so an
	 * ArrayList created just before a fetch is replaced by that result rather than filled.
	 */
	private List<TenantRefDataDTO> trdList;
	private List<GlobalRefDataDTO> grdList;
	private List<CustomWorkAllocationDTO> wrkList;
	private List<SkillDTO> skillList;
	private List<IECouponIssueDTO> couponList;
	private List<CustomerAssetDTO> customerAssetDTOList;
	List<GridDTO> wardList;

	/**
	 * Receives the parsed grid hierarchy lists from mapperForEntity while getAllSetupData runs;
	 * doInBackground later inserts each non-null list into its grid table. A grid system missing
	 * from the response leaves its list null, and because all five tables are cleared first, that
	 * table ends up empty.
	 */
	StoreSetUpDataDTO storeSetUpDataDTO = new StoreSetUpDataDTO();
	/**
	 * Opened as "preferName" in onPreExecute; doInBackground reads the customerCriteria and
	 * contractCriteria strings from it.
	 */
	SharedPreferences sharedPreferences;
	/**
	 * Names of tables that were empty and so were not downloaded. Each entry begins with a comma,
	 * as in ",Customer", so onPostExecute can concatenate the entries and strip the first
	 * character to get a comma-separated list.
	 */
	List<String> listofDataNotAvailable = new ArrayList<String>();
	/**
	 * customerDTOList is the accumulator that customerUpdateByCreatedDateOperation and
	 * getAllCustomerBasedOnFilterCriteria append pages to. It is not cleared between criteria
	 * blocks and is written to the database once, after all blocks of a pass are processed.
	 */
	private List<CustomerDTO> customerList, customerDTOList = new ArrayList<>();
	/**
	 * Grid codes taken from the advance filter preference; getListOfCriteria turns them into one
	 * IN criteria per block of at most 100 codes. It stays the empty list set here when the
	 * preference holds "-".
	 */
	List<String> gridIdList = new ArrayList<>();
	/**
	 * Set when the stored ward list contains "Other" in any letter case; getListOfCriteria then
	 * adds the no-address clause to the first criteria block only.
	 */
	boolean isOtherOptionSelected = false;
	/**
	 * Maximum created and updated timestamps read from local tables as strings. Each is pasted
	 * without quotes into a server criteria such as "createdDateTime>" + value, so the text sent
	 * is exactly what the local column holds.
	 */
	String wardCreatedDate = null;
	String wardUpdatedDate = null;
	private String couponCreatedDate = null;
	private String couponUpdatedDate = null;
	private String skillCreatedDate = null;
	private String assetCreatedDate = null;
	private String assetUpdatedDate = null;

	private String customerCreatedDate = null;
	private String customerUpdatedDate = null;

	List<ProductDTO> productList;
	String prodCreatedDate = null;
	String prodUpdatedDate = null;
	String contCreatedDate = null, contUpdatedDate = null,
			contTempCreatedDate = null, contTempUpdatedDate = null,
			contVersionCreatedDate = null;
	/**
	 * Writer used for IEForContract, product, default contract template, contract and contract
	 * version rows.
	 */
	ContractDBOperations contractDBOperations = new ContractDBOperations();
	private String wrkCreatedDate = null;
	private String wrkUpdatedDate = null;
	/**
	 * Reset to 0 before each page request; updateMemberbyUpdatedDateTime adds one for every page
	 * it splits after an OutOfMemoryError.
	 */
	int outofMemoryErrorCount = 0;

	/**
	 * Copies the account's name and password at construction, before any dialog exists;
	 * userAccount must be non-null because its name is read at once.
	 */
	public UpdateDBAsynTask(Context myContext, Account userAccount) {
		context = myContext;
		AccountManager am = AccountManager.get(context);
		user = userAccount.name;
		pass = am.getPassword(userAccount);
	}

	/**
	 * Shows a non-cancelable determinate bar running from 0 to 100 on the caller's context, so the
	 * user cannot dismiss it while doInBackground runs; onPostExecute dismisses it.
	 */
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle("IGG Coordinator");
		progressDialog.setMessage("Updating data..Please wait..");
		progressDialog.setIndeterminate(false);
		progressDialog.setProgress(0);
		progressDialog.setMax(100);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// Opened here rather than in doInBackground. AsyncTask runs onPreExecute on the main
		// thread before doInBackground starts, so the field is set before the customer step reads
		// it.
		sharedPreferences = context.getSharedPreferences("preferName", Context.MODE_PRIVATE);
	}

	/**
	 * Chooses one of three toasts. A non-empty listofDataNotAvailable wins even when
	 * exceptionStatus is also set; otherwise the failure message appears when exceptionStatus is
	 * set, and the success message when it is not.
	 */
	@Override
	protected void onPostExecute(Void result) {
		progressDialog.dismiss();
		String dataMessage = "";
		if (listofDataNotAvailable.size() > 0) {
			// Entries are concatenated as they are stored, so [",Customer", ",Member"] gives
			// ",Customer,Member".
			for (String data : listofDataNotAvailable) {
				Log.d("-->@@@@data", data);
				dataMessage += data;
			}
			// Drops the leading comma: ",Customer,Member" becomes "Customer,Member", and a single
			// entry ",Contract" becomes "Contract".
			dataMessage = dataMessage.substring(1, dataMessage.length());
			if (listofDataNotAvailable.size() > 1) {
				// The last comma becomes " and ": "Customer,Contract,Member" turns into
				// "Customer,Contract and Member". A single entry has no comma left after the
				// leading one is dropped, which is why this runs only for two or more entries.
				int i = dataMessage.lastIndexOf(",");
				dataMessage = dataMessage.substring(0, i) + " and "
						+ dataMessage.substring(i + 1, dataMessage.length());
			}
			String downloadMessage  = context.getResources().getString(R.string.DataDownloadMessage);
			// The final text is UpdateMessage, a period, the joined table names, a space and
			// DataDownloadMessage, for example UpdateMessage + ".Customer and Member " +
			// DataDownloadMessage.
			String message = context.getResources().getString(R.string.UpdateMessage)+"."+dataMessage +" " + downloadMessage;
			
			Toast.makeText(context, message,Toast.LENGTH_LONG).show();
		} else if (exceptionStatus) {
			Toast.makeText(context, "Data update failed. Please try again.",
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, "Data updated successfully",
					Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	/**
	 * Each step is a blocking request through coreAPI.dooNowOrThrow followed by database writes,
	 * and the steps run in the order written. The outer try means an exception escaping any step
	 * ends all remaining steps and sets exceptionStatus. Only the setup-data fetch, the grid
	 * inserts and the customer section have their own catches that let later steps continue.
	 */
	@Override
	protected Void doInBackground(Integer... params) {

		// Existing reference data is deleted from DB only after its fetch succeeds
		
		// Grid tables are deleted only when their new data is inserted below

		

		try {
			progressDialog.incrementProgressBy(4);
			// GlobalRefData is requested for the ENG language code only, so rows for other
			// languages are not stored by this step.
			Operation<List<GlobalRefDataDTO>> globGRDOperation = GlobalRefDataAPI
					.getGlobalRefDataByCriteria("language.languageCode='ENG'",
							null, null, null, null);
			// The full-table requests in this method add this gzip header; the incremental
			// requests for skills, IEForContract, coupons, assets, products, templates and changed
			// contracts do not.
			globGRDOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			coreAPI.dooNowOrThrow(globGRDOperation);
			sdbInitialSetUp.delete("GlobalRefData", null, null);

			// An empty result leaves GlobalRefData empty, because the delete already ran, and
			// skips this step's 4 progress points.
			grdList = globGRDOperation.getResult();
			if (!grdList.isEmpty()) {
				DatabaseOperations.writeGRDsToDB(grdList);
				progressDialog.incrementProgressBy(4);
			}

			// The setup fetch has its own catch so that its failure does not stop the later steps.
			// An Exception sets exceptionStatus, which keeps the grid tables untouched below; an
			// Error is only logged and leaves exceptionStatus as it was, so the grid tables are
			// then replaced with whatever storeSetUpDataDTO holds at that point.
			try {
				// Update Ward, Prabhag, Pocket, Slum, Vasti
				getAllSetupData();
			} catch (Exception e) {
				exceptionStatus = true;
				Log.e("Exception",
						"************************Exception Occur while fetching setup data***********");
				e.printStackTrace();
			} catch (Error e) {
				Log.e("Error",
						"************************Error occur while fetching setup data***********");
				e.printStackTrace();
			}

			// Grid tables are filled only when no failure was flagged. On failure they keep their
			// previous data.
			if (exceptionStatus) {
				Log.e("Error",
						"***************** Error while loading data Part.*******************");
			} else { // If Ward, Prabhag, Pocket, Slum, Vasti are not empty
						// then loading into DB
				try {
					Log.i("inside postExecute",
							storeSetUpDataDTO.toString());
					// The five grid tables are cleared together before any insert, so a list that
					// is null leaves its table empty rather than keeping its old rows. An
					// exception from a delete or insert is printed and swallowed here:
					// exceptionStatus stays false and the 12 progress points are not added.
					sdbInitialSetUp.delete("Ward", null, null);
					sdbInitialSetUp.delete("Prabhag", null, null);
					sdbInitialSetUp.delete("Pocket", null, null);
					sdbInitialSetUp.delete("Slum", null, null);
					sdbInitialSetUp.delete("Vasti", null, null);
					if (storeSetUpDataDTO.getWardDTOList() != null) {
						// Of the five inserts, only the ward insert is given servingCityCode.
						DatabaseOperations.insertWardInDB(
								storeSetUpDataDTO.getWardDTOList(),
								servingCityCode);
					}
					if (storeSetUpDataDTO.getPrabhagDTOList() != null) {
						DatabaseOperations.insertPrabhagInDB(storeSetUpDataDTO
								.getPrabhagDTOList());
					}
					if (storeSetUpDataDTO.getSlumDTOList() != null) {
						DatabaseOperations.insertSlumInDB(storeSetUpDataDTO
								.getSlumDTOList());
					}
					if (storeSetUpDataDTO.getPocketDTOList() != null) {
						DatabaseOperations.insertPocketInDB(storeSetUpDataDTO
								.getPocketDTOList());
					}
					if (storeSetUpDataDTO.getVastiDTOList() != null) {
						DatabaseOperations.insertVastiInDB(storeSetUpDataDTO
								.getVastiDTOList());
					}
					progressDialog.incrementProgressBy(12);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// TenantRefData is fetched without criteria and replaces its table after the request
			// returns, the same way as GlobalRefData.
			Operation<List<TenantRefDataDTO>> getTRDOperation = TenantRefDataAPI
					.getTenantRefDataByCriteria(null, null, null, null, null);
			getTRDOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			coreAPI.dooNowOrThrow(getTRDOperation);
			sdbInitialSetUp.delete("TenantRefData", null, null);

			trdList = getTRDOperation.getResult();
			// As with GlobalRefData, an empty result leaves the table empty and skips the progress
			// points.
			if (!trdList.isEmpty()) {
				DatabaseOperations.writeTRDsToDB(trdList);
				progressDialog.incrementProgressBy(4);
			}

			// Asset masters are limited to the current tenant and to four attributes, and are
			// stored in the Equipment table.
			Operation<List<TenantAssetMasterDTO>> getAssetOperation = TenantAssetMasterAPI
					.getTenantAssetMaster("tenant.id=" + currTenant, null,
							null, null, null);
			getAssetOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			getAssetOperation
					.addUriParam(
							BridgeCoreAPI.includeAttributes,
							"id,name,assetType.dataCode,assetType.label");
			coreAPI.dooNowOrThrow(getAssetOperation);
			sdbInitialSetUp.delete("Equipment", null, null);

			List<TenantAssetMasterDTO> tenAstMasDTO = getAssetOperation
					.getResult();
			if (!tenAstMasDTO.isEmpty()) {
				DatabaseOperations.writeAssetsToDB(tenAstMasDTO);
				progressDialog.incrementProgressBy(4);
			}

			Operation<List<TenantCouponDenominationDTO>> getDenominationOperation = TenantCouponDenominationAPI
					.getTenantCouponDenomination("tenant.id=" + currTenant,
							null, null, null, null);
			getDenominationOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			coreAPI.dooNowOrThrow(getDenominationOperation);
			sdbInitialSetUp.delete("CouponDenomination", null, null);

			// GET/SAVE COUPON DENOMINATIONS
			if (getDenominationOperation.getResult() != null
					&& !getDenominationOperation.getResult().isEmpty()) {
				DatabaseOperations.writeDenominationsToDB(getDenominationOperation
						.getResult());
				progressDialog.incrementProgressBy(4);
			}

			// Skill Operation
			Cursor skill = sdbInitialSetUp.rawQuery(
					"Select count(*) from Skill", null);
			if (skill != null) {
				skill.moveToFirst();
				if (skill.getInt(0) == 0) {
					Operation<List<SkillDTO>> skillOperation = SkillAPI
							.getSkill(null, null, null);
					skillOperation.addRequestHeader("Accept-Encoding", "application/gzip");
					coreAPI.dooNowOrThrow(skillOperation);
					DataBaseOperations.writeSkillsToDB(skillOperation
							.getResult());
					progressDialog.incrementProgressBy(4);
				} else {
					Cursor cursor = sdbInitialSetUp.rawQuery(
							"select max(CreatedDateTime) as CreatedDateTime from Skill",
							null);
					if (cursor != null && cursor.moveToFirst()) {
						skillCreatedDate = cursor.getString(cursor
								.getColumnIndex("CreatedDateTime"));
					}
					// When rows exist but every CreatedDateTime is null, max returns null and no
					// request is sent, yet the 4 progress points below are still added.
					if (skillCreatedDate != null) {
						skillList = new ArrayList<SkillDTO>();
						// The incremental request also filters on the current tenant, which the
						// full download does not.
						String criteria = "createdDateTime>" + skillCreatedDate
								+ " AND tenant.id=" + currTenant;
						Operation<List<SkillDTO>> skillOperation = SkillAPI
								.getSkill(criteria, null, null);
						coreAPI.dooNowOrThrow(skillOperation);

						skillList = skillOperation.getResult();

						if (!skillList.isEmpty()) {
							DataBaseOperations.writeSkillsToDB(skillList);
						} else
							Log.d("WRITING DB", "No New Skill Exists");
					}
					progressDialog.incrementProgressBy(4);
				}
			}

			// Getting UOM from CRM
			Operation<List<UomDTO>> getUomOperation = UOMAPI.getUom(null, null,
					null);
			getUomOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			getUomOperation
					.addUriParam(BridgeCoreAPI.includeAttributes,
							"code,measurementType.dataCode,symbol");
			coreAPI.dooNowOrThrow(getUomOperation);
			sdbInitialSetUp.delete("UOM", null, null);
			List<UomDTO> uomListFromCRM = getUomOperation.getResult();
			if (!uomListFromCRM.isEmpty()) {
				DatabaseOperations.writeUOMToDB(uomListFromCRM);
				progressDialog.incrementProgressBy(4);
			}

			/** ------IE for Contract Information Operation------ */

			Cursor wrkAllocation = sdbInitialSetUp.rawQuery(
					"Select count(*) from IEForContract", null);
			if (wrkAllocation != null) {
				wrkAllocation.moveToFirst();
				if (wrkAllocation.getInt(0) == 0) {
					Operation<List<CustomWorkAllocationDTO>> getWorkAllOperation = CustomContractAPI
							.getAllocatedWork(null);
					getWorkAllOperation.addRequestHeader("Accept-Encoding", "application/gzip");
					coreAPI.dooNowOrThrow(getWorkAllOperation);

					List<CustomWorkAllocationDTO> listOfWork = getWorkAllOperation
							.getResult();
					// On the full path a null result is skipped; the incremental paths call
					// isEmpty on the result directly.
					if (listOfWork != null)
						contractDBOperations.writeIEForContract(listOfWork);
				} else {
					// One query returns both maxima, so the created and updated cutoffs are taken
					// from the same table state.
					Cursor cursor = sdbInitialSetUp
							.rawQuery(
									"select max(createdDateTime) as createdDateTime,max(updatedDateTime) as updatedDateTime from IEForContract",
									null);
					if (cursor != null && cursor.moveToFirst()) {
						wrkCreatedDate = cursor.getString(cursor
								.getColumnIndex("createdDateTime"));
						wrkUpdatedDate = cursor.getString(cursor
								.getColumnIndex("updatedDateTime"));
					}
					if (wrkCreatedDate != null) {
						String criteria = "dNAppCreatedDatetime>" + wrkCreatedDate
								+ " AND tenant.id=" + currTenant;
						wrkList = new ArrayList<CustomWorkAllocationDTO>();
						Operation<List<CustomWorkAllocationDTO>> workOperation = CustomContractAPI
								.getAllocatedWork(criteria);
						coreAPI.dooNowOrThrow(workOperation);
						wrkList = workOperation.getResult();
						if (!wrkList.isEmpty()) {
							contractDBOperations.writeIEForContract(wrkList);
						} else
							Log.d("WRITING DB", "No New WorkAllocation Exists");
					}
					// The updated pass runs after the created pass, so rows inserted just above
					// are already local when updateIEForContract receives the changed rows.
					if (wrkUpdatedDate != null) {
						String criteria = "dNAppUpdatedDatetime>" + wrkUpdatedDate
								+ " AND tenant.id=" + currTenant;
						wrkList = new ArrayList<CustomWorkAllocationDTO>();
						Operation<List<CustomWorkAllocationDTO>> workOperation = CustomContractAPI
								.getAllocatedWork(criteria);
						coreAPI.dooNowOrThrow(workOperation);
						wrkList = workOperation.getResult();
						if (!wrkList.isEmpty()) {
							contractDBOperations.updateIEForContract(wrkList);
						} else
							Log.d("WRITING DB", "No Work Allocation updated");
					}
				}
				progressDialog.incrementProgressBy(8);
			}
			Log.d("DebugUpdate", "IEForContract DONE");
			// Customer fetching based on the Selected Ward.
			try {
				List<CustomerDTO> customerDTOList = new ArrayList<CustomerDTO>();
				SharedPreferences myPrefs = context.getSharedPreferences(
						context.getString(R.string.advanceFilter_SharedPref),
						Context.MODE_PRIVATE);

				// Both values default to "-" when the advance filter preferences were never saved.
				// The ward value is a JSON list of ward codes and the grid value a JSON list of
				// grid codes.
				String gridCodeFromPref = myPrefs.getString(
						"finalCriteriaGirdCode", "-");
				String wardCodeFromPref = myPrefs.getString(
						"selectedWard_GridCode", "-");

				Log.d("DebugUpdate", "Ward GridCode List" + wardCodeFromPref
						+ "///" + gridCodeFromPref);

				if (!gridCodeFromPref.equalsIgnoreCase("")
						|| !gridCodeFromPref.equalsIgnoreCase("-")) {
					Type wardListType = new TypeToken<List<String>>() {
					}.getType();

					// Check whether "Other" was chosen in the ward filter
					if (!wardCodeFromPref.equalsIgnoreCase("")
							&& !wardCodeFromPref.equalsIgnoreCase("-")) {

						// Any ward equal to "Other", ignoring case, sets isOtherOptionSelected;
						// the flag is never cleared here, it only starts false.
						List<String> wardCodeList = gson.fromJson(
								wardCodeFromPref, wardListType);
						if (wardCodeList.size() > 0) {
							for (String ward : wardCodeList) {
								if (ward.equalsIgnoreCase("Other")) {
									isOtherOptionSelected = true;
								}
							}
						}
					}

					// Grid codes used to build the customer criteria
					Type gridCode = new TypeToken<List<String>>() {
					}.getType();

					// A stored grid list replaces gridIdList; the "-" default keeps the empty list
					// from field initialisation, which getFilterCriteria turns into "IN()".
					if (!gridCodeFromPref.equalsIgnoreCase("-")) {
						gridIdList = gson.fromJson(gridCodeFromPref, gridCode);
					}

				}

				Cursor customerCountCursor = sdbInitialSetUp
						.rawQuery(
								"Select count(*) from Customer",
								null);
				if (customerCountCursor != null) {
					customerCountCursor.moveToFirst();
					// An empty Customer table is not filled here; the name is queued for the
					// closing message and the section still adds its 8 progress points.
					if (customerCountCursor.getInt(0) == 0) {
						listofDataNotAvailable.add(",Customer");
						progressDialog.incrementProgressBy(8);
					} else {
						// The Customer table keeps its timestamps in CreatedDate and UpdatedDate,
						// not in the *DateTime columns the other tables use.
						Cursor mCursor = sdbInitialSetUp
								.rawQuery(
										"select max(CreatedDate) as CreatedDate,max(UpdatedDate) as UpdatedDate from Customer",
										null);
						if (mCursor != null && mCursor.moveToFirst()) {
							customerCreatedDate = mCursor.getString(mCursor
									.getColumnIndex("CreatedDate"));
							customerUpdatedDate = mCursor.getString(mCursor
									.getColumnIndex("UpdatedDate"));
							
							Log.d("-->@@" + TAG, "CreatedDate ="
									+ customerCreatedDate + "  ,UpdateDate ="
									+ customerUpdatedDate);
						}
						// Read the PreferenceManager for criteria of customer
						// fetching.
						String customerCriteria = sharedPreferences.getString("customerCriteria", null);

						// New customers: the criteria "createdDateTime > <max CreatedDate> AND
						// tenant.id=<tenant>" is combined with each grid criteria, fetched in
						// pages of 500 and inserted once at the end.
						if (customerCreatedDate != null) {
							updateCustomerBasedOnCreatedDate(customerCreatedDate, "createdDateTime", customerCriteria);
						}

						// Changed customers are requested by updatedDateTime and tenant in a
						// single unpaged request and passed to DatabaseOperations.updateCustomer.
						if (customerUpdatedDate != null) {
							updateCustomerBasedOnUpdatedDate(customerCreatedDate, "updatedDateTime", customerCriteria);
						}
						progressDialog.incrementProgressBy(8);
					}
				}
			} catch (Exception e) {
				Log.e("Exception", "Customer Update" + e.getMessage());
			}

			Log.d("DebugUpdate", "Customer Update DONE");

			// Coupon

			Cursor couponCursor = sdbInitialSetUp.rawQuery(
					"Select count(*) from Coupon", null);
					
			if (couponCursor != null) {
				couponCursor.moveToFirst();
				if (couponCursor.getInt(0) == 0) {
					Operation<List<IECouponIssueDTO>> getICOperation = IECouponIssueAPI
							.getIECouponIssue(null, null, null, null, null);
					getICOperation.addRequestHeader("Accept-Encoding", "application/gzip");
					getICOperation
							.addUriParam(
									BridgeCoreAPI.includeAttributes,
									"id,iE.id,iECouponList.id,iECouponList.count,iECouponList.denomination.denomination,payment,issueDate,createdDateTime,updatedDateTime");
					coreAPI.dooNowOrThrow(getICOperation);
					if (getICOperation.getResult() != null)
						DatabaseOperations.writeCouponsToDB(getICOperation
								.getResult());
				} else {
					Cursor cursor = sdbInitialSetUp.rawQuery(
							"select max(CreatedDate) as CreatedDate,max(UpdatedDate) as UpdatedDate from Coupon",
							null);
					if (cursor != null && cursor.moveToFirst()) {
						couponCreatedDate = cursor.getString(cursor
								.getColumnIndex("CreatedDate"));
						couponUpdatedDate = cursor.getString(cursor
								.getColumnIndex("UpdatedDate"));
					}
					if (couponCreatedDate != null) {
						couponList = new ArrayList<IECouponIssueDTO>();
						String criteria = "createdDateTime>" + couponCreatedDate
								+ " AND tenant.id=" + currTenant;
						Operation<List<IECouponIssueDTO>> getICOperation = IECouponIssueAPI
								.getIECouponIssue(criteria, null, null, null,
										null);
						getICOperation
								.addUriParam(
										BridgeCoreAPI.includeAttributes,
										"id,iE.id,iECouponList.id,iECouponList.count,iECouponList.denomination.denomination,payment,issueDate,createdDateTime,updatedDateTime");
						coreAPI.dooNowOrThrow(getICOperation);

						couponList = getICOperation.getResult();

						if (!couponList.isEmpty()) {
							DatabaseOperations.writeCouponsToDB(couponList);
						} else
							Log.d("WRITING DB", "No New Coupon Exists");
					}

					if (couponUpdatedDate != null) {
						couponList = new ArrayList<IECouponIssueDTO>();
						String criteria = "updatedDateTime>" + couponUpdatedDate
								+ " AND tenant.id=" + currTenant;
						Operation<List<IECouponIssueDTO>> getICOperation = IECouponIssueAPI
								.getIECouponIssue(criteria, null, null, null,
										null);
						getICOperation
								.addUriParam(
										BridgeCoreAPI.includeAttributes,
										"id,iE.id,iECouponList.id,iECouponList.count,iECouponList.denomination.denomination,payment,issueDate,createdDateTime,updatedDateTime");
						coreAPI.dooNowOrThrow(getICOperation);

						couponList = getICOperation.getResult();

						if (!couponList.isEmpty()) {
							DatabaseOperations
									.updateCouponsForDBASync(couponList);
						} else
							Log.d("WRITING DB", "No Coupon updated");
					}
				}
				progressDialog.incrementProgressBy(8);
			}
			Log.d("DebugUpdate", "Coupon DONE");

			// Customer Asset
			Cursor cursor = sdbInitialSetUp.rawQuery(
					"Select count(*) from CustomerAssets", null);
			if (cursor != null) {
				cursor.moveToFirst();
				if (cursor.getInt(0) == 0) {
					Operation<List<CustomerAssetDTO>> getCAOperation = CustomerAssetAPI
							.getCustomerAsset("isActive = 1", null, null, null,
									null);
					getCAOperation.addRequestHeader("Accept-Encoding", "application/gzip");
					getCAOperation
							.addUriParam(
									BridgeCoreAPI.includeAttributes,
									"aliasId,asset.assetType,asset.id,assetNumber,asset.name,capacity.id,capacity.uom.code,capacity.uom.measurementType.dataCode,capacity.uom.symbol,capacity.value,count,createdDateTime,customer.id,customer.name,customer.identifier,customer.customerMajorType.dataCode,id,isActive,notes,updatedDateTime,attachmentList.path,attachmentList.id,attachmentList.name,iconpic");
					coreAPI.dooNowOrThrow(getCAOperation);
					List<CustomerAssetDTO> getCAResult = getCAOperation
							.getResult();
					// The full path null-checks its result; the incremental paths below call
					// isEmpty directly.
					if (getCAResult != null) {
						Log.i("CustomerDB",
								"Before inserting Customer Assets");
						DatabaseOperations
								.insertCustomerAssetsTODB(getCAResult);
						Log.i("CustomerDB",
								"After inserting Customer Assets");
					}
				} else {
					Cursor mCursor = sdbInitialSetUp
							.rawQuery(
									"select max(CreatedDateTime) as CreatedDateTime ,max(UpdatedDateTime) as UpdatedDateTime from CustomerAssets",
									null);
					if (mCursor != null && mCursor.moveToFirst()) {
						assetCreatedDate = mCursor.getString(mCursor
								.getColumnIndex("CreatedDateTime"));
						assetUpdatedDate = mCursor.getString(mCursor
								.getColumnIndex("UpdatedDateTime"));
					}
					if (assetCreatedDate != null) {
						customerAssetDTOList = new ArrayList<CustomerAssetDTO>();
						String criteria = "isActive = 1 AND createdDateTime>"
								+ assetCreatedDate + " AND tenant.id="
								+ currTenant;
						Operation<List<CustomerAssetDTO>> getCustomerAssetOperation = CustomerAssetAPI
								.getCustomerAsset(criteria, null, null, null,
										null);
						coreAPI.dooNowOrThrow(getCustomerAssetOperation);

						customerAssetDTOList = getCustomerAssetOperation.getResult();

						if (!customerAssetDTOList.isEmpty()) {
							DatabaseOperations
									.insertCustomerAssetsTODB(customerAssetDTOList);
						} else
							Log.d("WRITING DB",
									"No New customer Asset Exist");
					}

					if (assetUpdatedDate != null) {
						customerAssetDTOList = new ArrayList<CustomerAssetDTO>();
						String criteria = "isActive = 1 AND updatedDateTime>"
								+ assetUpdatedDate + " AND tenant.id="
								+ currTenant;
						Operation<List<CustomerAssetDTO>> getCustomerAssetOperation = CustomerAssetAPI
								.getCustomerAsset(criteria, null, null, null,
										null);
						coreAPI.dooNowOrThrow(getCustomerAssetOperation);

						customerAssetDTOList = getCustomerAssetOperation.getResult();

						if (!customerAssetDTOList.isEmpty()) {
							DatabaseOperations
									.updateCustomerAssets(customerAssetDTOList);
						} else
							Log.d("WRITING DB",
									"No New customer Asset Exist");

					}
				}
			}
			// Added outside the count check, so these 8 points are counted even when the count
			// cursor is null.
			progressDialog.incrementProgressBy(8);

			Log.d("DebugUpdate", "Customer Asset DONE");

			// Product And Contract

			Cursor prodCursor = sdbInitialSetUp.rawQuery(
					"Select count(*) from product", null);
			if (prodCursor != null) {
				prodCursor.moveToFirst();
				if (prodCursor.getInt(0) == 0) {
					Operation<List<ProductDTO>> getProductOperation = ProductAPI
							.getProduct("tenant.id=" + currTenant, null, null,
									null, null);
					getProductOperation.addRequestHeader("Accept-Encoding", "application/gzip");
					coreAPI.dooNowOrThrow(getProductOperation);
					productList = getProductOperation.getResult();
					if (!productList.isEmpty()) {
						contractDBOperations
								.insertProductIntoDatabase(productList);
					} else
						Log.d("WRITING DB", "No Product Exists");

				} else {
					Cursor mCursor = sdbInitialSetUp
							.rawQuery(
									"select max(createdDateTime) as createdDateTime,max(updatedDateTime) as updatedDateTime from product",
									null);
					if (mCursor != null && mCursor.moveToFirst()) {
						prodCreatedDate = mCursor.getString(mCursor
								.getColumnIndex("createdDateTime"));
						prodUpdatedDate = mCursor.getString(mCursor
								.getColumnIndex("updatedDateTime"));
					}
					if (prodCreatedDate != null) {
						productList = new ArrayList<ProductDTO>();
						String criteria = "createdDateTime>" + prodCreatedDate
								+ " AND tenant.id=" + currTenant;
						Operation<List<ProductDTO>> getProductOperation = ProductAPI
								.getProduct(criteria, null, null, null, null);
						coreAPI.dooNowOrThrow(getProductOperation);
						productList = getProductOperation.getResult();
						if (!productList.isEmpty()) {
							contractDBOperations
									.insertProductIntoDatabase(productList);
						} else
							Log.d("WRITING DB", "No New Product Exists");
					}
					if (prodUpdatedDate != null) {
						productList = new ArrayList<ProductDTO>();
						String criteria = "updatedDateTime>" + prodUpdatedDate
								+ " AND tenant.id=" + currTenant;
						Operation<List<ProductDTO>> getProductOperation = ProductAPI
								.getProduct(criteria, null, null, null, null);
						coreAPI.dooNowOrThrow(getProductOperation);
						productList = getProductOperation.getResult();
						if (!productList.isEmpty()) {
							contractDBOperations
									.updateProductIntoDatabase(productList);

						} else
							Log.d("WRITING DB", "No Updated Product Exists");

					}

				}
				progressDialog.incrementProgressBy(4);

			}

			Log.d("DebugUpdate", "Contract1 DONE");

			// ContractTemplateDefault

			Cursor contTempCursor = sdbInitialSetUp.rawQuery(
					"Select count(*) from contracttemplatedefault", null);
			if (contTempCursor != null) {
				contTempCursor.moveToFirst();
				if (contTempCursor.getInt(0) == 0) {
					String criteria = "contractMajorType.dataCode='CONTRACT_MAJOR_TYPE.SALES_CONTRACT' AND isActive=1";
					Operation<List<DefaultContractDTO>> getDefaultTemplateOperation = DefaultContractAPI
							.getDefaultContract(criteria, null, null, null,
									null);
					getDefaultTemplateOperation.addRequestHeader("Accept-Encoding", "application/gzip");
					getDefaultTemplateOperation
							.addUriParam(
									BridgeCoreAPI.includeAttributes,
									"id,contractMajorType.dataCode,contractMajorType.label,name.text,name.id,name.languageCode,"
											+ "contractMinorType.dataCode,contractMinorType.label,effectiveFrom,effectiveTo,isActive,createdDateTime,updatedDateTime");
					coreAPI.dooNowOrThrow(getDefaultTemplateOperation);
					// One template produces three requests in total, so the request count grows
					// with the number of active sales-contract templates.
					if (getDefaultTemplateOperation.getResult() != null
							&& !getDefaultTemplateOperation.getResult()
									.isEmpty()) {

						for (DefaultContractDTO contractDefaultTemplateDto : getDefaultTemplateOperation
								.getResult()) {
							Operation<List<DefaultProductTermDTO>> getDefaultProductTermOperation = DefaultProductTermAPI
									.getDefaultProductTerm(
											contractDefaultTemplateDto.getId(),
											null, null, null, null, null);
							getDefaultProductTermOperation.addRequestHeader("Accept-Encoding", "application/gzip");
							getDefaultProductTermOperation
									.addUriParam(
											BridgeCoreAPI.includeAttributes,
											"id,defaultTermAttributeList.id,defaultTermAttributeList.attributeValueList.text,"
													+ "defaultTermAttributeList.attributeValueList.id,defaultTermAttributeList.cTAttribMaster.id,"
													+ "defaultTermAttributeList.cTAttribMaster.code,defaultTermAttributeList.cTAttribMaster.dataType.dataCode,"
													+ "defaultTermAttributeList.cTAttribMaster.dataType.label,defaultTermAttributeList.cTAttribMaster.termType.dataCode,"
													+ "defaultTermAttributeList.cTAttribMaster.termType.label,defaultTermAttributeList.cTAttribMaster.nameList.id,"
													+ "defaultTermAttributeList.cTAttribMaster.nameList.text,termType.dataCode,termType.label,"
													+ "name.id,name.text,productSKU,notes,isActive");
							coreAPI.dooNowOrThrow(getDefaultProductTermOperation);

							List<DefaultProductTermDTO> defaultProductTermDTOList = getDefaultProductTermOperation
									.getResult();

							// Each product term's attribute list is sorted in place by notes
							// through compareFn: attributes with null notes come first and the
							// rest follow in the natural order of their notes. The database layer
							// receives the lists in this order.
							for (DefaultProductTermDTO defaultProductTermDTO : defaultProductTermDTOList) {
								Collections.sort(defaultProductTermDTO
										.getDefaultTermAttributeList(),
										new Comparator<DefaultTermAttributeDTO>() {
											@Override
											public int compare(
													DefaultTermAttributeDTO dto1,
													DefaultTermAttributeDTO dto2) {
												return compareFn(
														dto1.getNotes(),
														dto2.getNotes());
											}
										});
							}

							Operation<List<DefaultContractTermDTO>> getDefaultContractTermOperation = DefaultContractTermAPI
									.getDefaultContractTerm(
											contractDefaultTemplateDto.getId(),
											null, null, null, null, null);
							getDefaultContractTermOperation.addRequestHeader("Accept-Encoding", "application/gzip");
							getDefaultContractTermOperation
									.addUriParam(
											BridgeCoreAPI.includeAttributes,
											"id,defaultTermAttributeList.id,"
													+ "defaultTermAttributeList.attributeValueList.text,defaultTermAttributeList.attributeValueList.id,"
													+ "defaultTermAttributeList.cTAttribMaster.id,defaultTermAttributeList.cTAttribMaster.code,defaultTermAttributeList.cTAttribMaster.languageCode,"
													+ "defaultTermAttributeList.cTAttribMaster.dataType.dataCode,defaultTermAttributeList.cTAttribMaster.dataType.label,"
													+ "defaultTermAttributeList.cTAttribMaster.termType.dataCode,defaultTermAttributeList.cTAttribMaster.termType.label,"
													+ "defaultTermAttributeList.cTAttribMaster.nameList.id,defaultTermAttributeList.cTAttribMaster.nameList.text,"
													+ "termType.dataCode,termType.label,name.id,name.text,notes,"
													+ "defaultTermAttributeList.notes,isActive");
							coreAPI.dooNowOrThrow(getDefaultContractTermOperation);

							List<DefaultContractTermDTO> defaultContractTermDTOList;

							defaultContractTermDTOList = getDefaultContractTermOperation
									.getResult();

							// The template and both term lists are stored only when the contract
							// term request returned a list.
							if (defaultContractTermDTOList != null) {
								for (DefaultContractTermDTO defaultContractTermDTO : defaultContractTermDTOList) {
									Collections
											.sort(defaultContractTermDTO
													.getDefaultTermAttributeList(),
													new Comparator<DefaultTermAttributeDTO>() {

														@Override
														public int compare(
																DefaultTermAttributeDTO dto1,
																DefaultTermAttributeDTO dto2) {
															return compareFn(
																	dto1.getNotes(),
																	dto2.getNotes());
														}
													});
								}

								contractDBOperations
										.insertDefaultContractTemplateIntoDatabase(
												contractDefaultTemplateDto,
												defaultProductTermDTOList,
												defaultContractTermDTOList);
							}
						}
					}

				} else {
					Cursor mCursor = sdbInitialSetUp
							.rawQuery(
									"select max(createdDateTime) as createdDateTime,max(updatedDateTime) as updatedDateTime from contracttemplatedefault",
									null);
					if (mCursor != null && mCursor.moveToFirst()) {
						contTempCreatedDate = mCursor.getString(mCursor
								.getColumnIndex("createdDateTime"));
						contTempUpdatedDate = mCursor.getString(mCursor
								.getColumnIndex("updatedDateTime"));
					}

					// Templates created after the local maximum are fetched with the same
					// sales-contract and active filters, go through the same term requests and
					// sorting, and are inserted; no tenant filter is added to this criteria.
					if (contTempCreatedDate != null) {

						String criteria = "createdDateTime>"
								+ contTempCreatedDate
								+ " AND contractMajorType.dataCode='CONTRACT_MAJOR_TYPE.SALES_CONTRACT' AND isActive=1";
						Operation<List<DefaultContractDTO>> getDefaultTemplateOperation = DefaultContractAPI
								.getDefaultContract(criteria, null, null, null,
										null);

						getDefaultTemplateOperation
								.addUriParam(
										BridgeCoreAPI.includeAttributes,
										"id,contractMajorType.dataCode,contractMajorType.label,name.text,name.id,name.languageCode,"
												+ "contractMinorType.dataCode,contractMinorType.label,effectiveFrom,effectiveTo,isActive,createdDateTime,updatedDateTime");
						coreAPI.dooNowOrThrow(getDefaultTemplateOperation);
						List<DefaultContractDTO> defaultTemplateDTOUpdateList = getDefaultTemplateOperation
								.getResult();
						if (!defaultTemplateDTOUpdateList.isEmpty()) {

							for (DefaultContractDTO contractDefaultTemplateDto : defaultTemplateDTOUpdateList) {

								Operation<List<DefaultProductTermDTO>> getDefaultProductTermOperation = DefaultProductTermAPI
										.getDefaultProductTerm(
												contractDefaultTemplateDto
														.getId(), null, null,
												null, null, null);

								getDefaultProductTermOperation
										.addUriParam(
												BridgeCoreAPI.includeAttributes,
												"id,defaultTermAttributeList.id,defaultTermAttributeList.attributeValueList.text,"
														+ "defaultTermAttributeList.attributeValueList.id,defaultTermAttributeList.cTAttribMaster.id,"
														+ "defaultTermAttributeList.cTAttribMaster.code,defaultTermAttributeList.cTAttribMaster.dataType.dataCode,"
														+ "defaultTermAttributeList.cTAttribMaster.dataType.label,defaultTermAttributeList.cTAttribMaster.termType.dataCode,"
														+ "defaultTermAttributeList.cTAttribMaster.termType.label,defaultTermAttributeList.cTAttribMaster.nameList.id,"
														+ "defaultTermAttributeList.cTAttribMaster.nameList.text,termType.dataCode,termType.label,"
														+ "name.id,name.text,productSKU,notes,isActive");
								coreAPI.dooNowOrThrow(getDefaultProductTermOperation);

								List<DefaultProductTermDTO> defaultProductTermDTOList = getDefaultProductTermOperation
										.getResult();

								for (DefaultProductTermDTO defaultProductTermDTO : defaultProductTermDTOList) {
									Collections
											.sort(defaultProductTermDTO
													.getDefaultTermAttributeList(),
													new Comparator<DefaultTermAttributeDTO>() {
														@Override
														public int compare(
																DefaultTermAttributeDTO dto1,
																DefaultTermAttributeDTO dto2) {
															return compareFn(
																	dto1.getNotes(),
																	dto2.getNotes());
														}
													});
								}

								Operation<List<DefaultContractTermDTO>> getDefaultContractTermOperation = DefaultContractTermAPI
										.getDefaultContractTerm(
												contractDefaultTemplateDto
														.getId(), null, null,
												null, null, null);
								getDefaultContractTermOperation
										.addUriParam(
												BridgeCoreAPI.includeAttributes,
												"id,defaultTermAttributeList.id,"
														+ "defaultTermAttributeList.attributeValueList.text,defaultTermAttributeList.attributeValueList.id,"
														+ "defaultTermAttributeList.cTAttribMaster.id,defaultTermAttributeList.cTAttribMaster.code,defaultTermAttributeList.cTAttribMaster.languageCode,"
														+ "defaultTermAttributeList.cTAttribMaster.dataType.dataCode,defaultTermAttributeList.cTAttribMaster.dataType.label,"
														+ "defaultTermAttributeList.cTAttribMaster.termType.dataCode,defaultTermAttributeList.cTAttribMaster.termType.label,"
														+ "defaultTermAttributeList.cTAttribMaster.nameList.id,defaultTermAttributeList.cTAttribMaster.nameList.text,"
														+ "termType.dataCode,termType.label,name.id,name.text,notes,"
														+ "defaultTermAttributeList.notes,isActive");
								coreAPI.dooNowOrThrow(getDefaultContractTermOperation);

								List<DefaultContractTermDTO> defaultContractTermDTOList;

								defaultContractTermDTOList = getDefaultContractTermOperation
										.getResult();

								if (defaultContractTermDTOList != null) {
									for (DefaultContractTermDTO defaultContractTermDTO : defaultContractTermDTOList) {

										Collections
												.sort(defaultContractTermDTO
														.getDefaultTermAttributeList(),
														new Comparator<DefaultTermAttributeDTO>() {
															@Override
															public int compare(
																	DefaultTermAttributeDTO dto1,
																	DefaultTermAttributeDTO dto2) {
																return compareFn(
																		dto1.getNotes(),
																		dto2.getNotes());
															}
														});

									}

									contractDBOperations
											.insertDefaultContractTemplateIntoDatabase(
													contractDefaultTemplateDto,
													defaultProductTermDTOList,
													defaultContractTermDTOList);

								}
							}

						} else
							Log.d("WRITING DB", "No New DefaultTemplate Exists");
					}
					// Templates updated after the local maximum go through the same term requests
					// and sorting but are written with updateDefaultContractTemplateIntoDatabase.
					if (contTempUpdatedDate != null) {

						String criteria = "updatedDateTime>"
								+ contTempUpdatedDate
								+ " AND contractMajorType.dataCode='CONTRACT_MAJOR_TYPE.SALES_CONTRACT' AND isActive=1";
						Operation<List<DefaultContractDTO>> getDefaultTemplateOperation = DefaultContractAPI
								.getDefaultContract(criteria, null, null, null,
										null);

						getDefaultTemplateOperation
								.addUriParam(
										BridgeCoreAPI.includeAttributes,
										"id,contractMajorType.dataCode,contractMajorType.label,name.text,name.id,name.languageCode,"
												+ "contractMinorType.dataCode,contractMinorType.label,effectiveFrom,effectiveTo,isActive,createdDateTime,updatedDateTime");
						coreAPI.dooNowOrThrow(getDefaultTemplateOperation);
						List<DefaultContractDTO> defaultTemplateDTOUpdateList = getDefaultTemplateOperation
								.getResult();
						if (!defaultTemplateDTOUpdateList.isEmpty()) {

							for (DefaultContractDTO contractDefaultTemplateDto : defaultTemplateDTOUpdateList) {

								Operation<List<DefaultProductTermDTO>> getDefaultProductTermOperation = DefaultProductTermAPI
										.getDefaultProductTerm(
												contractDefaultTemplateDto
														.getId(), null, null,
												null, null, null);

								getDefaultProductTermOperation
										.addUriParam(
												BridgeCoreAPI.includeAttributes,
												"id,defaultTermAttributeList.id,defaultTermAttributeList.attributeValueList.text,"
														+ "defaultTermAttributeList.attributeValueList.id,defaultTermAttributeList.cTAttribMaster.id,"
														+ "defaultTermAttributeList.cTAttribMaster.code,defaultTermAttributeList.cTAttribMaster.dataType.dataCode,"
														+ "defaultTermAttributeList.cTAttribMaster.dataType.label,defaultTermAttributeList.cTAttribMaster.termType.dataCode,"
														+ "defaultTermAttributeList.cTAttribMaster.termType.label,defaultTermAttributeList.cTAttribMaster.nameList.id,"
														+ "defaultTermAttributeList.cTAttribMaster.nameList.text,termType.dataCode,termType.label,"
														+ "name.id,name.text,productSKU,notes,isActive");
								coreAPI.dooNowOrThrow(getDefaultProductTermOperation);

								List<DefaultProductTermDTO> defaultProductTermDTOList = getDefaultProductTermOperation
										.getResult();

								for (DefaultProductTermDTO defaultProductTermDTO : defaultProductTermDTOList) {
									Collections
											.sort(defaultProductTermDTO
													.getDefaultTermAttributeList(),
													new Comparator<DefaultTermAttributeDTO>() {
														@Override
														public int compare(
																DefaultTermAttributeDTO dto1,
																DefaultTermAttributeDTO dto2) {
															return compareFn(
																	dto1.getNotes(),
																	dto2.getNotes());
														}
													});
								}

								Operation<List<DefaultContractTermDTO>> getDefaultContractTermOperation = DefaultContractTermAPI
										.getDefaultContractTerm(
												contractDefaultTemplateDto
														.getId(), null, null,
												null, null, null);
								getDefaultContractTermOperation
										.addUriParam(
												BridgeCoreAPI.includeAttributes,
												"id,defaultTermAttributeList.id,"
														+ "defaultTermAttributeList.attributeValueList.text,defaultTermAttributeList.attributeValueList.id,"
														+ "defaultTermAttributeList.cTAttribMaster.id,defaultTermAttributeList.cTAttribMaster.code,defaultTermAttributeList.cTAttribMaster.languageCode,"
														+ "defaultTermAttributeList.cTAttribMaster.dataType.dataCode,defaultTermAttributeList.cTAttribMaster.dataType.label,"
														+ "defaultTermAttributeList.cTAttribMaster.termType.dataCode,defaultTermAttributeList.cTAttribMaster.termType.label,"
														+ "defaultTermAttributeList.cTAttribMaster.nameList.id,defaultTermAttributeList.cTAttribMaster.nameList.text,"
														+ "termType.dataCode,termType.label,name.id,name.text,notes,"
														+ "defaultTermAttributeList.notes,isActive");
								coreAPI.dooNowOrThrow(getDefaultContractTermOperation);

								List<DefaultContractTermDTO> defaultContractTermDTOList;

								defaultContractTermDTOList = getDefaultContractTermOperation
										.getResult();

								if (defaultContractTermDTOList != null) {
									for (DefaultContractTermDTO defaultContractTermDTO : defaultContractTermDTOList) {

										Collections
												.sort(defaultContractTermDTO
														.getDefaultTermAttributeList(),
														new Comparator<DefaultTermAttributeDTO>() {
															@Override
															public int compare(
																	DefaultTermAttributeDTO dto1,
																	DefaultTermAttributeDTO dto2) {
																return compareFn(
																		dto1.getNotes(),
																		dto2.getNotes());
															}
														});
									}

									contractDBOperations
											.updateDefaultContractTemplateIntoDatabase(
													contractDefaultTemplateDto,
													defaultProductTermDTOList,
													defaultContractTermDTOList);

								}
							}

						} else
							Log.d("WRITING DB",
									"No Updated DefaultTemplate Exists");
					}

				}
				progressDialog.incrementProgressBy(4);
			}

			Log.d("DebugUpdate", "Contract2 DONE");
			// Contract

			Cursor contractCursor = sdbInitialSetUp.rawQuery(
					"Select count(*) from contract", null);
			contractCursor.moveToFirst();
			Log.d("contractCursr", "" + contractCursor.getInt(0));
			// Contracts are incremental only: an empty table is queued for the closing message
			// instead of being downloaded.
			if (contractCursor.getInt(0) == 0) {
				listofDataNotAvailable.add(",Contract");
			} else {

				Cursor mCursor = sdbInitialSetUp
						.rawQuery(
								"select max(createdDateTime) as createdDateTime,max(updatedDateTime) as updatedDateTime from contract",
								null);
				// One query gives both contract cutoffs; the version cutoff comes from the
				// separate contractversion table below.
				if (mCursor != null && mCursor.moveToFirst()) {
					contCreatedDate = mCursor.getString(mCursor
							.getColumnIndex("createdDateTime"));
					contUpdatedDate = mCursor.getString(mCursor
							.getColumnIndex("updatedDateTime"));
				}
				Cursor mCursor3 = sdbInitialSetUp
						.rawQuery(
								"select max(createdDateTime) as createdDateTime from contractversion",
								null);
				// The version cutoff is read once here; updateContractVersion uses it for every
				// page of the created-date pass.
				if (mCursor3 != null && mCursor3.moveToFirst()) {
					contVersionCreatedDate = mCursor3.getString(mCursor3
							.getColumnIndex("createdDateTime"));
				}
				String contractCriteria = sharedPreferences.getString(
						"contractCriteria", null);

				if (contCreatedDate != null) {
					String criteria = "createdDateTime>"
							+ contCreatedDate
							+ " AND contractPartyList.party.actorType.dataCode='CONTRACT_ACTOR_TYPE.CUSTOMER'";
					Log.d("-->@@criteria", criteria);
					// This first request asks only for ids so that the size of its result can
					// drive the paging below; full contracts are then fetched page by page. Only
					// contracts with a customer party are considered.
					Operation<List<CustomContractDTO>> getContractOperation = CustomContractAPI
							.getAllContract(criteria, null, null, false, null,
									null);
					getContractOperation.addUriParam("includeAttributes", "id");
					getContractOperation.addRequestHeader("Accept-Encoding", "application/gzip");
					coreAPI.dooNowOrThrow(getContractOperation);
					// A status other than HTTP 200 skips this pass without setting
					// exceptionStatus.
					if (getContractOperation.getStatus() == HttpURLConnection.HTTP_OK) {
						List<CustomContractDTO> contractDTOCr = getContractOperation
								.getResult();
						// Pages of 100: with 250 matching contracts, quotient 2 and remainder 50
						// give calls (start 0, range 100), (100, 100) and (200, 50). start
						// advances by the previous range before range switches to the remainder,
						// so each offset is a multiple of 100.
						int contractSize = contractDTOCr.size();
						int rangeQuotient = contractSize / 100;
						int rangeRemainder = contractSize % 100;
						start = 0;
						range = 100;
						for (int i = 0; i <= rangeQuotient; i++) {
							if (i != 0) {
								start += range;
							}
							if (i == rangeQuotient) {
								range = rangeRemainder;
							}
							// Reset before every page so the splits of each page are counted from
							// zero.
							outofMemoryErrorCount = 0;
							updateContractbyCreatedDateTime(criteria, start,
									range);
						}
					}
				}

				if (contUpdatedDate != null) {
					String criteria = "updatedDateTime>"
							+ contUpdatedDate
							+ " AND contractPartyList.party.actorType.dataCode='CONTRACT_ACTOR_TYPE.CUSTOMER'";
					// Changed contracts are counted and paged the same way, but each page is
					// written through updateContractIntoDatabase.
					Operation<List<CustomContractDTO>> getContractOperation = CustomContractAPI
							.getAllContract(criteria, null, null, false, null,
									null);
					getContractOperation.addUriParam("includeAttributes", "id");
					coreAPI.dooNowOrThrow(getContractOperation);
					Log.d("-->@@criteria", criteria);
					if (getContractOperation.getStatus() == HttpURLConnection.HTTP_OK) {
						List<CustomContractDTO> contractDTOUp = getContractOperation
								.getResult();
						int contractSize = contractDTOUp.size();
						int rangeQuotient = contractSize / 100;
						int rangeRemainder = contractSize % 100;
						start = 0;
						range = 100;
						for (int i = 0; i <= rangeQuotient; i++) {
							if (i != 0) {
								start += range;
							}
							if (i == rangeQuotient) {
								range = rangeRemainder;
							}
							outofMemoryErrorCount = 0;
							updateContractbyUpdatedDateTime(criteria, start,
									range);
						}

					}
				}
			}

			progressDialog.incrementProgressBy(8);

			Log.d("DebugUpdate", "Contract3 DONE");

			// Getting Member from CRM

			// Getting Member from DB

			Cursor memberCountCursor = sdbInitialSetUp.rawQuery(
					"Select count(*) from Member", null);
			if (memberCountCursor != null) {
				memberCountCursor.moveToFirst();
				// Members are also incremental only; an empty table is queued for the closing
				// message.
				if (memberCountCursor.getInt(0) == 0) {
					listofDataNotAvailable.add(",Member");
				} else {
					Cursor mCursor = sdbInitialSetUp
							.rawQuery(
									"select max(CreatedDateTime) as CreatedDateTime,max(UpdatedDateTime) as UpdatedDateTime,max(Id) as Id from Member",
									null);
					String memberCreatedDate = null;
					String memberUpdatedDate = null;

					// Member timestamps come from the CreatedDateTime and UpdatedDateTime columns;
					// max(Id) is also selected but not read.
					if (mCursor != null && mCursor.moveToFirst()) {
						memberCreatedDate = mCursor.getString(mCursor
								.getColumnIndex("CreatedDateTime"));
						memberUpdatedDate = mCursor.getString(mCursor
								.getColumnIndex("UpdatedDateTime"));
					}
					Operation<Integer> getMemSizeOpOperation = MemberManagementAPI
							.getMemberSize(null);
					coreAPI.dooNowOrThrow(getMemSizeOpOperation);
					Integer totalSize = getMemSizeOpOperation.getResult();
					// Each count uses the same criteria text as the page requests that follow it,
					// so the loop bound and the pages describe the same set of members.
					Operation<Integer> getCreatedMem = MemberManagementAPI
							.getMemberSize("createdDateTime>"
									+ memberCreatedDate + " AND tenant.id="
									+ currTenant);
					coreAPI.dooNowOrThrow(getCreatedMem);
					Integer mememberCount = getCreatedMem.getResult();

					Operation<Integer> getCountforMemberUpdate = MemberManagementAPI
							.getMemberSize("updatedDateTime>"
									+ memberUpdatedDate + " AND tenant.id="
									+ currTenant);
					coreAPI.dooNowOrThrow(getCountforMemberUpdate);

					Integer memberUpdateCount = getCountforMemberUpdate
							.getResult();

					// Page sizes differ per pass: created members are requested 240 at a time and
					// updated ones 250. With 600 created members the created loop calls offsets 0,
					// 240 and 480, each asking for 240.
					int updatedPageSize = 250;
					int createdPageSize = 240;
					if (mememberCount > 0) {
						if (memberCreatedDate != null) {
							List<CustomMemberDTO> memberDTOList = new ArrayList<CustomMemberDTO>();
							System.out.println("Total Members create"
									+ mememberCount);
							String criteria = "createdDateTime>" + memberCreatedDate
									+ " AND tenant.id=" + currTenant;
							for (int i = 0; i < mememberCount; i = (i + createdPageSize)) {
								outofMemoryErrorCount = 0;
								updateMemberbyCreatedTime(criteria, i, createdPageSize);
							}

						} else
							Log.d("WRITING DB", "No New Member Exists");
					}

					if (memberUpdateCount > 0) {
						if (memberUpdatedDate != null) {
							System.out.println("Total Members Update"
									+ memberUpdateCount);
							String criteria = "updatedDateTime>" + memberUpdatedDate
									+ " AND tenant.id=" + currTenant;
							// With 251 updated members this loop calls offset 0 and offset 250,
							// both asking for 250; the second request starts at the last member.
							for (int i = 0; i < memberUpdateCount; i = (i + updatedPageSize)) {
								outofMemoryErrorCount = 0;
								updateMemberbyUpdatedDateTime(criteria, i, updatedPageSize);
							}
						} else
							Log.d("WRITING DB", "No Updated Member Exists");
					}
				}
				// Added inside the null check on the member count cursor, whether or not the table
				// was empty.
				progressDialog.incrementProgressBy(12);
				Log.d("DebugUpdate", "Member DONE");
			}

		} catch (Exception e) {
			exceptionStatus = true;
			Log.e("ERROR WRITING DB", e.toString());
		}
		return null;
	}

	/**
	 * Fetches customers whose updatedDateTime is after the customerUpdatedDate field, for the
	 * current tenant, in one request without paging and without the grid criteria, and updates
	 * them through DatabaseOperations.updateCustomer. It has no catch of its own, so an exception
	 * returns to the customer section of doInBackground.
	 */
	private void updateCustomerBasedOnUpdatedDate(String createdDate,
			String datetime, String customerCriteria2) {

		customerList = new ArrayList<>();

		String criteria = "updatedDateTime>" + customerUpdatedDate + " AND tenant.id="
				+ currTenant;
		Log.d("-->@@customerCrtLngth", " " + customerCriteria2.length());
		Log.d("-->@@criteria", criteria);

		List<String> criteriaList = getListOfCriteria();
		Operation<List<CustomerDTO>> getCustomerOperation = CustomerAPI
				.getCustomer(criteria, null, null, null, null);
		getCustomerOperation
				.addUriParam(
						BridgeCoreAPI.includeAttributes,
						"id,iconpic,name,customerTenant.id,customerMajorType.dataCode,"
								+ "customerMajorType.label,customerMinorType.dataCode,customerMinorType.label,notes,customerAddressList.customerAddressType.label,"
								+ "customerAddressList.customerAddressType.dataCode,customerAddressList.id,customerAddressList.address.state.dataCode,customerAddressList.address.state.label,customerAddressList.address.id,"
								+ "customerAddressList.address.city.dataCode,customerAddressList.address.city.label,customerAddressList.address.pinCode,customerAddressList.address.longitude,customerAddressList.address.latitude,"
								+ "customerAddressList.address.addressLine1,customerAddressList.address.addressLine2,customerAddressList.address.country.dataCode,customerAddressList.address.country.label,"
								+ "customerAddressList.address.localityGrid.entityType,customerAddressList.address.localityGrid.id,customerAddressList.address.localityGrid.gridCode,customerAddressList.address.localityGrid.name,"
								+ "customerAddressList.address.localityGrid.gridSystem.code,customerAddressList.address.localityGrid.gridSystem.distributionStrategy.dataCode,customerAddressList.address.localityGrid.gridSystem.entityType,"
								+ "customerAddressList.address.localityGrid.gridSystem.id,customerAddressList.address.localityGrid.gridSystem.name,customerAddressList.address.localityGrid.gridSystem.edgeLength.id,"
								+ "customerAddressList.address.localityGrid.gridSystem.edgeLength.uom.code,customerAddressList.address.localityGrid.gridSystem.edgeLength.value,customerAddressList.address.latitude,customerAddressList.address.longitude,customerAddressList.address.landmark,"
								+ "customerAddressList.address.addressLine2,customerAddressList.address.notes,customerContactList.id,customerContactList.contact.contactType.dataCode,customerContactList.contact.contactType.label,"
								+ "customerContactList.contact.contactValue,customerContactPersonList.id,customerContactPersonList.person.id,customerContactPersonList.person.personProfile.id,"
								+ "customerContactPersonList.person.personProfile.firstName,customerContactPersonList.person.personContacts.contact.id,customerContactPersonList.person.personContacts.contact.contactValue,"
								+ "customerContactPersonList.person.personContacts.contact.contactType.dataCode,customerContactPersonList.person.personContacts.contact.contactType.label,customerContactPersonList.person.personContacts.id,"
								+ "customerContactPersonList.contactPersonTypeMapList.id,customerContactPersonList.contactPersonTypeMapList.contactPersonType.dataCode,customerContactPersonList.contactPersonTypeMapList.contactPersonType.label,"
								+ "customerContactPersonList.contactPersonTypeMapList.designation.dataCode,customerContactPersonList.contactPersonTypeMapList.designation.label,customerSize,identifier,createdDateTime,updatedDateTime");
		coreAPI.dooNowOrThrow(getCustomerOperation);
		customerList = getCustomerOperation.getResult();

		// An empty result is only logged; nothing in the Customer table changes.
		if (!customerList.isEmpty()) {
			DatabaseOperations.updateCustomer(customerList);
		} else
			Log.d("WRITING DB", "No Customer updated");
	}

	// Below Method is for getting member based on updated time stamp

	private void updateMemberbyUpdatedDateTime(String criteria2, int i, int rang) {

		try {

			Operation<List<CustomMemberDTO>> getMem = MemberManagementAPI
					.getCustomizeMember(criteria2, i, rang, null, null);
			getMem.addUriParam(
					BridgeCoreAPI.includeAttributes,
					"aliasId,notes,createdDateTime,updatedDateTime,iconpic,id,identifier,memberWorkStatusHistoryList,"
							+ "memberWorkProductivityList,iE.id,iE.caretakerTenant,iE.iESkillList,iE.iEProfessionalHistoryList,iE.person.id,"
							+ "iE.person.personAddresses.address.addressLine1,iE.person.personContacts,iE.person.personBankDetailList,iE.person.personIdentifierList,"
							+ "iE.person.personEducationList,iE.person.personFamilyList,iE.person.personProfile,distributionNodeDTO.id,distributionNodeDTO.name,distributionNodeDTO.manager,"
							+ "distributionNodeDTO.majorType,distributionNodeDTO.dNAssetList,distributionNodeDTO.distributionNodeServingGridList,iE.person.personAddresses.address.addressLine2,iE.person.personAddresses.address.country,"
							+ "iE.person.personAddresses.address.city,iE.person.personAddresses.address.state,iE.person.personAddresses.address.pinCode");

			// Logs the full criteria and attribute list at error level on every page, including
			// successful ones.
			Log.e("-->@@criteria--IA",
					criteria2
							+ "--"
							+ "aliasId,notes,createdDateTime,updatedDateTime,iconpic,id,identifier,memberWorkStatusHistoryList,"
							+ "memberWorkProductivityList,iE.id,iE.caretakerTenant,iE.iESkillList,iE.iEProfessionalHistoryList,"
							+ "iE.person.id,"
							+ "iE.person.personAddresses.address.addressLine1,iE.person.personContacts,iE.person.personBankDetailList,"
							+ "iE.person.personIdentifierList,"
							+ "iE.person.personEducationList,iE.person.personFamilyList,iE.person.personProfile,"
							+ "distributionNodeDTO.id,distributionNodeDTO.name,distributionNodeDTO.manager,distributionNodeDTO.majorType,distributionNodeDTO.dNAssetList,"
							+ "distributionNodeDTO.distributionNodeServingGridList,iE.person.personAddresses.address.addressLine2,"
							
							+ "iE.person.personAddresses.address.country,"
							+ "iE.person.personAddresses.address.city,iE.person.personAddresses.address.state,iE.person.personAddresses.address.pinCode");

			getMem.addRequestHeader("Accept-Encoding", "application/gzip");
			coreAPI.dooNowOrThrow(getMem);
			// The status is only printed; success is judged by the result list alone.
			int status = getMem.getStatus();

			System.out.println("status" + status + "   " + i);

			List<CustomMemberDTO> memberDTOList = getMem.getResult();

			// A null or empty page writes nothing and does not end the caller's loop, which is
			// bounded by the count fetched beforehand.
			if (memberDTOList != null && !memberDTOList.isEmpty()) {
				Log.i("MemberDB", "Before Inserting member");
				DataBaseOperations.updateCustomMemberToDataBase(context,
						memberDTOList);
				Log.i("MemberDB", "After Inserting member");
			}

		} catch (OutOfMemoryError e) {
			// On OutOfMemoryError the page is retried as two halves, the second starting where the
			// first ends, recursively. For example, 250 becomes calls of 125 at i and i + 125.
			// Recursion stops once the half reaches 0, which is when rang is 1.
			int incrementer = rang / 2;
			if (incrementer == 0) {
				return;
			}
			outofMemoryErrorCount += 1;
			
			for (int j = 0; j < 2; j++) {
				updateMemberbyUpdatedDateTime(criteria2, i + j * incrementer, j == 0 ? incrementer : rang - incrementer);
			}
		}

	}

	// Below Method is for getting member based on created time stamp

	private void updateMemberbyCreatedTime(String criteria2, int i, int rang) {
		try {

			Operation<List<CustomMemberDTO>> getMem = MemberManagementAPI
					.getCustomizeMember(criteria2, i, rang, null, null);
			getMem.addUriParam(
					BridgeCoreAPI.includeAttributes,
					"aliasId,notes,createdDateTime,updatedDateTime,iconpic,id,identifier,memberWorkStatusHistoryList,"
							+ "memberWorkProductivityList,iE.id,iE.caretakerTenant,iE.iESkillList,iE.iEProfessionalHistoryList,iE.person.id,"
							+ "iE.person.personAddresses.address.addressLine1,iE.person.personContacts,iE.person.personBankDetailList,iE.person.personIdentifierList,"
							+ "iE.person.personEducationList,iE.person.personFamilyList,iE.person.personProfile,distributionNodeDTO.id,distributionNodeDTO.name,distributionNodeDTO.manager,"
							+ "distributionNodeDTO.majorType,distributionNodeDTO.dNAssetList,distributionNodeDTO.distributionNodeServingGridList,iE.person.personAddresses.address.addressLine2,iE.person.personAddresses.address.country,"
							+ "iE.person.personAddresses.address.city,iE.person.personAddresses.address.state,iE.person.personAddresses.address.pinCode");
			Log.e("-->@@criteria--IACT",
					criteria2
							+ "--"
							+ "aliasId,notes,createdDateTime,updatedDateTime,iconpic,id,identifier,memberWorkStatusHistoryList,"
							+ "memberWorkProductivityList,iE.id,iE.caretakerTenant,iE.iESkillList,iE.iEProfessionalHistoryList,iE.person.id,"
							+ "iE.person.personAddresses.address.addressLine1,iE.person.personContacts,iE.person.personBankDetailList,iE.person.personIdentifierList,"
							+ "iE.person.personEducationList,iE.person.personFamilyList,iE.person.personProfile,distributionNodeDTO.id,distributionNodeDTO.name,distributionNodeDTO.manager,"
							+ "distributionNodeDTO.majorType,distributionNodeDTO.dNAssetList,distributionNodeDTO.distributionNodeServingGridList,iE.person.personAddresses.address.addressLine2,iE.person.personAddresses.address.country,"
							+ "iE.person.personAddresses.address.city,iE.person.personAddresses.address.state,iE.person.personAddresses.address.pinCode");

			getMem.addRequestHeader("Accept-Encoding", "application/gzip");
			coreAPI.dooNowOrThrow(getMem);
			int status = getMem.getStatus();

			System.out.println("status" + status + "   " + i);

			List<CustomMemberDTO> lstMemCr = getMem.getResult();

			if (lstMemCr != null && !lstMemCr.isEmpty()) {
				Log.i("MemberDB", "Before Inserting member");
				DataBaseOperations.writeCustomMemberToDB(context, lstMemCr);
				Log.i("MemberDB", "After Inserting member");
			}
		} catch (OutOfMemoryError e) {
			// Same halving retry as the updated-date variant: two calls covering the two halves of
			// the page, ending when the half is 0. This variant does not increment outofMemoryErrorCount.
			int incrementer = rang / 2;
			if (incrementer == 0) {
				return;
			}
			for (int j = 0; j < 2; j++) {
				updateMemberbyCreatedTime(criteria2, i + j * incrementer, j == 0 ? incrementer : rang - incrementer);
			}
		}
	}

	/**
	 * Fetches one page of changed contracts and passes a non-empty page to
	 * updateContractIntoDatabase. In the halving the second half takes the odd item: rang 25 at
	 * offset i becomes 12 at i and 13 at i + 12.
	 */
	private void updateContractbyUpdatedDateTime(String criteria2, int i,
			int rang) {
		try {

			Operation<List<CustomContractDTO>> getContractOperation = CustomContractAPI
					.getAllContract(criteria2, i, rang, false, null, null);

			coreAPI.dooNowOrThrow(getContractOperation);
			List<CustomContractDTO> contractDTOUp = getContractOperation
					.getResult();
			if (!contractDTOUp.isEmpty()) {

				contractDBOperations
						.updateContractIntoDatabase(contractDTOUp);

			} else
				Log.d("WRITING DB", "No Updated Contract Exists");
		} catch (OutOfMemoryError e) {
			// Halving retry for contract pages: each OutOfMemoryError re-requests the page as two
			// halves, and gives up when the half reaches 0.
			int incrementer = rang / 2;
			if (incrementer == 0) {
				return;
			}
			for (int j = 0; j < 2; j++) {
				updateContractbyUpdatedDateTime(criteria2, i + j * incrementer, j == 0 ? incrementer : rang - incrementer);
			}
		}

	}

	/**
	 * Fetches one page of new contracts and resolves each customer party's actorId to that
	 * customer's identifier before inserting. Distinct customer actor ids are collected in
	 * first-seen order, a single "id in (...)" customer request returns id and identifier for
	 * them, and the resulting map goes with the contracts to insertContractIntoDatabase. Contract
	 * versions are refreshed before each insert.
	 */
	private void updateContractbyCreatedDateTime(String criteria2, int i,
			int rang) {
		try {

			Operation<List<CustomContractDTO>> getContractOperation = CustomContractAPI
					.getAllContract(criteria2, i, rang, false, null, null);
			getContractOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			coreAPI.dooNowOrThrow(getContractOperation);
			List<CustomContractDTO> contractDTOCr = getContractOperation
					.getResult();
			if (!contractDTOCr.isEmpty()) {

				Map<String, String> partyNoUID = new HashMap<String, String>();
				if (contractDTOCr.size() != 0) {

					List<String> partyIdList = new ArrayList<String>();
					for (CustomContractDTO contractDTO : contractDTOCr) {
						for (int l = 0; l < contractDTO.getContractPartyList().size(); l++) {
							// Only parties whose actor type data code is
							// CONTRACT_ACTOR_TYPE.CUSTOMER contribute ids, and contains() keeps
							// each id once per page.
							if (contractDTO.getContractPartyList().get(l)
									.getParty().getActorType().getDataCode()
									.equals("CONTRACT_ACTOR_TYPE.CUSTOMER")) {
								String actorId = contractDTO
										.getContractPartyList().get(l)
										.getParty().getActorId();
								if (!partyIdList.contains(actorId)) {
									partyIdList.add(actorId);
								}
							}
						}
					}
					// For actor ids 7 and 9 the loop builds "id in (7,9,"; cutting at the last
					// comma and appending ")" gives "id in (7,9)". Ids are inserted without
					// quotes.
					String criteria = "id in (";
					for (String actorId : partyIdList) {
						criteria += actorId + ",";
					}
					criteria = criteria.substring(0, criteria.lastIndexOf(","));
					criteria += ")";
					Operation<List<CustomerDTO>> getCustomerOperation = CustomerAPI
							.getCustomer(criteria, null, null, null, null);
					getCustomerOperation.addUriParam(
							BridgeCoreAPI.includeAttributes, "id,identifier");
					coreAPI.dooNowOrThrow(getCustomerOperation);
					List<CustomerDTO> customerListtemp = getCustomerOperation
							.getResult();

					// Keys are customer ids turned into strings, the same form as the String
					// actorIds collected above.
					for (int p = 0; p < customerListtemp.size(); p++) {
						partyNoUID.put(
								String.valueOf(customerListtemp.get(p).getId()),
								customerListtemp.get(p).getIdentifier());
					}

				}

				// Versions are refreshed on every page, including pages that hold no new
				// contracts.
				updateContractVersion();

				contractDBOperations.insertContractIntoDatabase(contractDTOCr,
						partyNoUID);

			} else {

				updateContractVersion();
				Log.d("WRITING DB", "No New Contract Exists");
			}
		} catch (OutOfMemoryError e) {
			// On an OutOfMemoryError anywhere in the page, including the customer lookup or the
			// insert, the whole page is repeated as two halves, each with its own customer
			// request, until the half reaches 0.
			int incrementer = rang / 2;
			if (incrementer == 0) {
				return;
			}
			for (int j = 0; j < 2; j++) {
				updateContractbyCreatedDateTime(criteria2, i + j * incrementer, j == 0 ? incrementer : rang - incrementer);
			}
		}
	}

	/**
	 * Fetches contracts with a customer party that have versions created after
	 * contVersionCreatedDate, in one unpaged request, and hands them with that cutoff to
	 * insertContractVersionIntoDatabase. The cutoff is read once in doInBackground, so every call
	 * in one run sends the same request; results are stored only on HTTP 200.
	 */
	private void updateContractVersion() {
		String criteria = "contractVersionList.createdDateTime > "
				+ contVersionCreatedDate
				+ " AND contractPartyList.party.actorType.dataCode='CONTRACT_ACTOR_TYPE.CUSTOMER'";
		Log.d("-->vCriteria", criteria);
		Operation<List<CustomContractDTO>> getVersionOperation = CustomContractAPI
				.getAllContract(criteria, null, null, false, null, null);
		coreAPI.dooNowOrThrow(getVersionOperation);
		if (getVersionOperation.getStatus() == HttpURLConnection.HTTP_OK) {
			List<CustomContractDTO> versionDTO = getVersionOperation
					.getResult();

			contractDBOperations.insertContractVersionIntoDatabase(versionDTO,
					contVersionCreatedDate);
		}
	}

	/**
	 * Fetches customers per grid criteria without any date filter. For each criteria the count is
	 * requested, then pages of 500 are appended to customerDTOList, which is written once with
	 * writeToDatabase at the end; exceptions are logged without setting exceptionStatus.
	 */
	private void getAllCustomerBasedOnFilterCriteria(){
		try {
			customerList = new ArrayList<>();
			List<String> criteriaList = getListOfCriteria();

			for (String filterCriteria : criteriaList) {

				// Getting size of All Customer for given Criteria
				Operation<Integer> customerSizeOp = CustomerAPI
						.getCustomerSize(filterCriteria);
				Log.d("-->@@" + TAG,
						" Update Customer --> Criteria =" + filterCriteria);
				coreAPI.dooNowOrThrow(customerSizeOp);
				int customerSize = customerSizeOp.getResult();
				Log.d("Total Customers", "" + customerSize);
				// Condition check for till the last customer for given criteria
				for (int currentCustIndex = 0; currentCustIndex < customerSize;) {

					/***
					 * For getting customer We give only Criteria, Ranging Parameter
					 * and Attributes[ include only those fields we want ].
					 *
					 */
					// Next Operation Get Customer
					Operation<List<CustomerDTO>> getAllCustomerOperationByCriteria = CustomerAPI
							.getCustomer(filterCriteria, currentCustIndex,
									500, null, null);
					getAllCustomerOperationByCriteria.addRequestHeader("Accept-Encoding", "application/gzip");
					// [ include only those fields we want ]
					getAllCustomerOperationByCriteria
							.addUriParam(
									BridgeCoreAPI.includeAttributes,
									"id,iconpic,name,customerTenant.id,customerMajorType.dataCode,"
											+ "customerMajorType.label,customerMinorType.dataCode,customerMinorType.label,notes,customerAddressList.customerAddressType.label,"
											+ "customerAddressList.customerAddressType.dataCode,customerAddressList.id,customerAddressList.address.state.dataCode,customerAddressList.address.state.label,customerAddressList.address.id,"
											+ "customerAddressList.address.city.dataCode,customerAddressList.address.city.label,customerAddressList.address.pinCode,customerAddressList.address.longitude,customerAddressList.address.latitude,"
											+ "customerAddressList.address.addressLine1,customerAddressList.address.addressLine2,customerAddressList.address.country.dataCode,customerAddressList.address.country.label,"
											+ "customerAddressList.address.localityGrid.entityType,customerAddressList.address.localityGrid.id,customerAddressList.address.localityGrid.gridCode,customerAddressList.address.localityGrid.name,"
											+ "customerAddressList.address.localityGrid.gridSystem.code,customerAddressList.address.localityGrid.gridSystem.distributionStrategy.dataCode,customerAddressList.address.localityGrid.gridSystem.entityType,"
											+ "customerAddressList.address.localityGrid.gridSystem.id,customerAddressList.address.localityGrid.gridSystem.name,customerAddressList.address.localityGrid.gridSystem.edgeLength.id,"
											+ "customerAddressList.address.localityGrid.gridSystem.edgeLength.uom.code,customerAddressList.address.localityGrid.gridSystem.edgeLength.value,customerAddressList.address.latitude,customerAddressList.address.longitude,customerAddressList.address.landmark,"
											+ "customerAddressList.address.addressLine2,customerAddressList.address.notes,customerContactList.id,customerContactList.contact.contactType.dataCode,customerContactList.contact.contactType.label,"
											+ "customerContactList.contact.contactValue,customerContactPersonList.id,customerContactPersonList.person.id,customerContactPersonList.person.personProfile.id,"
											+ "customerContactPersonList.person.personProfile.firstName,customerContactPersonList.person.personContacts.contact.id,customerContactPersonList.person.personContacts.contact.contactValue,"
											+ "customerContactPersonList.person.personContacts.contact.contactType.dataCode,customerContactPersonList.person.personContacts.contact.contactType.label,customerContactPersonList.person.personContacts.id,"
											+ "customerContactPersonList.contactPersonTypeMapList.id,customerContactPersonList.contactPersonTypeMapList.contactPersonType.dataCode,customerContactPersonList.contactPersonTypeMapList.contactPersonType.label,"
											+ "customerContactPersonList.contactPersonTypeMapList.designation.dataCode,customerContactPersonList.contactPersonTypeMapList.designation.label,customerSize,identifier,createdDateTime,updatedDateTime");

					/***
					 * Hit URI for Get Customer and wait for response
					 */
					coreAPI.dooNowOrThrow(getAllCustomerOperationByCriteria);

					// Fetching status code
					int getAllCustomerOperationByCriteriaStatusCode = getAllCustomerOperationByCriteria
							.getStatus();
					/**
					 * Check success or failure [Either For 200 or 206]
					 */
					// If Success or SuccessPartial
				

					if (getAllCustomerOperationByCriteriaStatusCode == HttpURLConnection.HTTP_OK
							|| getAllCustomerOperationByCriteriaStatusCode == HttpURLConnection.HTTP_PARTIAL) {

						List<CustomerDTO> pageAllCustomerByCriteria = null;

						/**
						 * Collect the fetched page of customers. Each
						 * request fetches up to 500 customers.
						 */
						pageAllCustomerByCriteria = getAllCustomerOperationByCriteria
								.getResult();

						if (pageAllCustomerByCriteria != null
								&& pageAllCustomerByCriteria.size() > 0) {

							Log.d("-->@@" + TAG, " -->  CustomerSize = "
									+ pageAllCustomerByCriteria.size());

							for (CustomerDTO customer : pageAllCustomerByCriteria) {
								customerDTOList.add(customer);
							}
						}

						// Offsets move by 500 whatever the page returned: 1,200 customers give
						// requests at 0, 500 and 1000, the last returning up to 200.
						currentCustIndex = currentCustIndex + 500;


					} else {
						// Otherwise Failure
						exceptionStatus = true;
						Log.e("-->@@" + TAG, "Fail to get Response Cause ="
								+ getAllCustomerOperationByCriteria.getMessage()
								+ "Raw Message ="
								+ getAllCustomerOperationByCriteria
										.getRawResponse());
					}
				}

			}
		
			if (!customerDTOList.isEmpty()) {
				DatabaseOperations.writeToDatabase(customerDTOList);
			} else
				Log.d("WRITING DB", "No New Customer Exists");

		} catch (Exception e) {
			Log.e("-->@@" + TAG, " Exception Occur during updating customer");
			Log.e("-->@@" + TAG, " Cause =" + e.getCause() + "  Message = "
					+ e.getMessage());
		}
	}

	/**
	 * Builds "<datetime> > <createdDate> AND tenant.id=<tenant>", runs
	 * customerUpdateByCreatedDateOperation once per grid criteria from getListOfCriteria, and
	 * writes the accumulated customerDTOList with writeToDatabase once at the end. Exceptions are
	 * logged here without setting exceptionStatus, so the caller still runs the updated-date pass.
	 */
	private void updateCustomerBasedOnCreatedDate(String createdDate,
			String datetime, String customerCriteria2) {

		try {

			customerList = new ArrayList<>();
			Log.d("-->currTenant", "" + currTenant);

			String criteria = datetime + " > " + createdDate + " AND tenant.id="
					+ currTenant;

			Log.d("-->@@customerCrtLngth", " " + customerCriteria2.length());
			Log.d("-->@@criteria", criteria);

			List<String> criteriaList = getListOfCriteria();
			
			for (String customerCriteria : criteriaList) {
				Log.d("-->@@CreateCustomercrit", customerCriteria+ "--" + criteria);
				customerUpdateByCreatedDateOperation(criteria,customerCriteria);
			}
			
			// Pages from every criteria block are written in one call, so nothing is stored if a
			// later block throws before this line.
			if (!customerDTOList.isEmpty()) {
				DatabaseOperations.writeToDatabase(customerDTOList);
			} else
				Log.d("WRITING DB", "No New Customer Exists");

		} catch (Exception e) {
			Log.e("-->@@" + TAG, " Exception Occur during updating customer");
			Log.e("-->@@" + TAG, " Cause =" + e.getCause() + "  Message = "
					+ e.getMessage());
		}
	}

	/**
	 * Joins the date criteria and one grid criteria with " AND ", for example "createdDateTime > X
	 * AND tenant.id=5 AND customerAddressList.address.localityGrid.gridCode IN(\"A1\")", then
	 * requests the count for that text and walks it in pages of 500, appending each page to
	 * customerDTOList. When "Other" is in the block, the grid criteria is fully parenthesised, so
	 * its OR clauses stay inside the AND.
	 */
	private void customerUpdateByCreatedDateOperation(String criteria,String customerCriteria) {
		// Getting size of All Customer for given Criteria
		Operation<Integer> customerSizeOp = CustomerAPI
				.getCustomerSize(criteria.concat(" AND ").concat(customerCriteria));
		Log.d("-->@@" + TAG, " Upated Customer --> Criteria =" + criteria.concat(" AND ").concat(customerCriteria));
		coreAPI.dooNowOrThrow(customerSizeOp);
		int customerSize = customerSizeOp.getResult();
		Log.d("Total Customers", "" + customerSize);
		// Condition check for till the last customer for given criteria
		for (int currentCustIndex = 0; currentCustIndex < customerSize;) {

			/***
			 * For getting customer We give only Criteria, Ranging Parameter
			 * and Attributes[ include only those fields we want ].
			 *
			 */
			// Next Operation Get Customer
			Operation<List<CustomerDTO>> getAllCustomerOperationByCriteria = CustomerAPI
					.getCustomer(criteria.concat(" AND ").concat(customerCriteria), currentCustIndex,
							500, null, null);
			getAllCustomerOperationByCriteria.addRequestHeader("Accept-Encoding", "application/gzip");
			// [ include only those fields we want ]
			getAllCustomerOperationByCriteria
					.addUriParam(
							BridgeCoreAPI.includeAttributes,
							"id,iconpic,name,customerTenant.id,customerMajorType.dataCode,"
									+ "customerMajorType.label,customerMinorType.dataCode,customerMinorType.label,notes,customerAddressList.customerAddressType.label,"
									+ "customerAddressList.customerAddressType.dataCode,customerAddressList.id,customerAddressList.address.state.dataCode,customerAddressList.address.state.label,customerAddressList.address.id,"
									+ "customerAddressList.address.city.dataCode,customerAddressList.address.city.label,customerAddressList.address.pinCode,customerAddressList.address.longitude,customerAddressList.address.latitude,"
									+ "customerAddressList.address.addressLine1,customerAddressList.address.addressLine2,customerAddressList.address.country.dataCode,customerAddressList.address.country.label,"
									+ "customerAddressList.address.localityGrid.entityType,customerAddressList.address.localityGrid.id,customerAddressList.address.localityGrid.gridCode,customerAddressList.address.localityGrid.name,"
									+ "customerAddressList.address.localityGrid.gridSystem.code,customerAddressList.address.localityGrid.gridSystem.distributionStrategy.dataCode,customerAddressList.address.localityGrid.gridSystem.entityType,"
									+ "customerAddressList.address.localityGrid.gridSystem.id,customerAddressList.address.localityGrid.gridSystem.name,customerAddressList.address.localityGrid.gridSystem.edgeLength.id,"
									+ "customerAddressList.address.localityGrid.gridSystem.edgeLength.uom.code,customerAddressList.address.localityGrid.gridSystem.edgeLength.value,customerAddressList.address.latitude,customerAddressList.address.longitude,customerAddressList.address.landmark,"
									+ "customerAddressList.address.addressLine2,customerAddressList.address.notes,customerContactList.id,customerContactList.contact.contactType.dataCode,customerContactList.contact.contactType.label,"
									+ "customerContactList.contact.contactValue,customerContactPersonList.id,customerContactPersonList.person.id,customerContactPersonList.person.personProfile.id,"
									+ "customerContactPersonList.person.personProfile.firstName,customerContactPersonList.person.personContacts.contact.id,customerContactPersonList.person.personContacts.contact.contactValue,"
									+ "customerContactPersonList.person.personContacts.contact.contactType.dataCode,customerContactPersonList.person.personContacts.contact.contactType.label,customerContactPersonList.person.personContacts.id,"
									+ "customerContactPersonList.contactPersonTypeMapList.id,customerContactPersonList.contactPersonTypeMapList.contactPersonType.dataCode,customerContactPersonList.contactPersonTypeMapList.contactPersonType.label,"
									+ "customerContactPersonList.contactPersonTypeMapList.designation.dataCode,customerContactPersonList.contactPersonTypeMapList.designation.label,customerSize,identifier,createdDateTime,updatedDateTime");

			/***
			 * Hit URI for Get Customer and wait for response
			 */
			coreAPI.dooNowOrThrow(getAllCustomerOperationByCriteria);

			// Fetching status code
			int getAllCustomerOperationByCriteriaStatusCode = getAllCustomerOperationByCriteria
					.getStatus();
			/**
			 * Check success or failure [Either For 200 or 206]
			 */
			// If Success or SuccessPartial
			if (getAllCustomerOperationByCriteriaStatusCode == HttpURLConnection.HTTP_OK
					|| getAllCustomerOperationByCriteriaStatusCode == HttpURLConnection.HTTP_PARTIAL) {

				// Both 200 and 206 count as success; the page is read the same way for either.
				List<CustomerDTO> pageAllCustomerByCriteria = null;

				/**
				 * Collect the fetched page of customers. Each
				 * request fetches up to 500 customers.
				 */
				pageAllCustomerByCriteria = getAllCustomerOperationByCriteria
						.getResult();

				if (pageAllCustomerByCriteria != null
						&& pageAllCustomerByCriteria.size() > 0) {

					for (CustomerDTO customer : pageAllCustomerByCriteria) {
						Log.d("-->cus", customer.toString());
						customerDTOList.add(customer);
					}
				}

				currentCustIndex = currentCustIndex + 500;


			

			} else {
				// Otherwise Failure
				exceptionStatus = true;
				Log.e("-->@@" + TAG, "Fail to get Response Cause ="
						+ getAllCustomerOperationByCriteria.getMessage()
						+ "Raw Message ="
						+ getAllCustomerOperationByCriteria.getRawResponse());
			}
		}

	
	}

	/**
	 * Null-tolerant comparison used to sort term attributes: two nulls are equal, a null sorts
	 * before any non-null value (Integer.MIN_VALUE or Integer.MAX_VALUE supplies the sign), and
	 * two non-null values use compareTo. Collections.sort only looks at the sign of the result.
	 */
	static <T extends Comparable<T>> int compareFn(final T x, final T y) {
		return x == null ? y == null ? 0 : Integer.MIN_VALUE : y == null ? Integer.MAX_VALUE
				: x.compareTo(y);

	}

	/**
	 * Sends the setup request and walks the JSON array it returns. Each element carries a setup
	 * object, an execution status object and a call list, found under keys held in string
	 * resources. Messages starting with "[" or "{" are passed on and others are skipped. Parse
	 * failures before the loop propagate to the setup catch in doInBackground, which sets
	 * exceptionStatus; failures inside the loop are printed and end the walk without setting it.
	 */
	private void getAllSetupData() throws IOException, JSONException {
		String jsonResponse = getResponse();
		Log.i("-->@@" + TAG, "--> Response " + jsonResponse);
		JSONTokener tokener = new JSONTokener(jsonResponse);
		JSONArray jsonArray = new JSONArray(tokener);
		try {

			for (int i = 0, sizeRes = jsonArray.length(); i < sizeRes; i++) {

				JSONObject resjsonObj = (JSONObject) jsonArray.get(i);
				JSONObject setupJsonObject = (JSONObject) resjsonObj
						.get(context.getString(R.string.appAPIOpSetup));
				JSONObject executionStatusJsonObject = (JSONObject) resjsonObj
						.get(context.getString(R.string.executionStatus));
				JSONArray callList = (JSONArray) resjsonObj
						.get(context.getString(R.string.callList));

				for (int m = 0, sizeCallList = callList.length(); m < sizeCallList; m++) {

					// resType and statusCode do not depend on m, so every call in one element is
					// mapped with the same resource type and execution status; only responseCode
					// and message come from the call's own response DTO.
					String resType = setupJsonObject.getJSONObject(
							context.getString(R.string.api_op)).getString(
							context.getString(R.string.res_Type));
					
					String statusCode = executionStatusJsonObject
							.getString(context.getString(R.string.statusCode));
					
					String responseCode = callList
							.getJSONObject(m)
							.getJSONObject(context.getString(R.string.res_DTO))
							.getString(context.getString(R.string.responseCode));

					String message = callList
							.getJSONObject(m)
							.getJSONObject(context.getString(R.string.res_DTO))
							.getString(context.getString(R.string.message));

					Log.i("-->@@" + TAG, "Message =" + message);
					if (message.startsWith("[")) {
						mapToEntity(resType, statusCode, responseCode, message);
					} else if (message.startsWith("{")) {
						mapToEntity(resType, statusCode, responseCode, message);
					}
					
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void mapToEntity(String resType, String statusCode,
			String responseCode, String message) throws JSONException {
		mapperForEntity(resType, statusCode, responseCode, message);
	}

	/**
	 * Handles only GRIDHIERARCHYDTO responses, trimmed and in any case; other resource types are
	 * ignored. An execution status other than 1 sets exceptionStatus, and a response code other
	 * than 200 is only logged. A good message is parsed as a List of GridHierarchyDTO and routed
	 * by the grid system code of its first entry, so a later response for the same grid system
	 * replaces the earlier list.
	 */
	private void mapperForEntity(String resType, String statusCode,
			String responseCode, String message) throws JSONException {
		int status;
		GsonBuilder gsonBuilder;
		Gson gson;

		
		
		if ("GRIDHIERARCHYDTO".equalsIgnoreCase(resType.trim())) {
			// A non-numeric status or response code throws NumberFormatException, which reaches
			// the catch in getAllSetupData and stops the walk.
			status = Integer.parseInt(statusCode);
			List<GridHierarchyDTO> gridHierarchyDTOList;
			if (status == 1) {
				Log.i("-->@@" + TAG, "--> status =" + statusCode);
				if (Integer.parseInt(responseCode) == HttpURLConnection.HTTP_OK) {
					Log.i("-->@@" + TAG, "--> responseCode =" + responseCode);
					gsonBuilder = new GsonBuilder();
					gsonBuilder.registerTypeAdapter(Date.class,
							new JsonDeserializer<Date>() {
								@Override
								public Date deserialize(JsonElement json,
										Type typeOfT,
										JsonDeserializationContext context)
										throws JsonParseException {
									// Dates arrive as JSON numbers and are read as epoch
									// milliseconds.
									return new Date(json.getAsJsonPrimitive()
											.getAsLong());
								}
							});
					gson = gsonBuilder.create();
					Type type = new TypeToken<List<GridHierarchyDTO>>() {
					}.getType();
					gridHierarchyDTOList = gson.fromJson(message, type);
					Log.i("-->@@" + TAG, "--> size ="
							+ gridHierarchyDTOList.size());
					// An empty list, or one whose first grid system code matches none of the five
					// constants, leaves storeSetUpDataDTO unchanged.
					if (gridHierarchyDTOList.size() > 0) {

						Log.i("inside If condition", " "
								+ gridHierarchyDTOList.size());

						if (gridHierarchyDTOList.get(0).getGrid()
								.getGridSystem().getCode()
								.equalsIgnoreCase(WARD_GS)) {
							Log.i("inside ward condition", " "
									+ gridHierarchyDTOList.get(0).getGrid()
											.getGridSystem().getCode());
							storeSetUpDataDTO
									.setWardDTOList(gridHierarchyDTOList);
						} else if (gridHierarchyDTOList.get(0).getGrid()
								.getGridSystem().getCode()
								.equalsIgnoreCase(PRABHAG_GS)) {
							Log.i("inside Prabhag cond", " "
									+ gridHierarchyDTOList.get(0).getGrid()
											.getGridSystem().getCode());
							storeSetUpDataDTO
									.setPrabhagDTOList(gridHierarchyDTOList);
						} else if (gridHierarchyDTOList.get(0).getGrid()
								.getGridSystem().getCode()
								.equalsIgnoreCase(POCKET_GS)) {
							Log.i("inside Pocket condition", " "
									+ gridHierarchyDTOList.get(0).getGrid()
											.getGridSystem().getCode());
							storeSetUpDataDTO
									.setPocketDTOList(gridHierarchyDTOList);
						} else if (gridHierarchyDTOList.get(0).getGrid()
								.getGridSystem().getCode()
								.equalsIgnoreCase(SLUM_GS)) {
							Log.i("inside slum condition", " "
									+ gridHierarchyDTOList.get(0).getGrid()
											.getGridSystem().getCode());
							storeSetUpDataDTO
									.setSlumDTOList(gridHierarchyDTOList);
						} else if (gridHierarchyDTOList.get(0).getGrid()
								.getGridSystem().getCode()
								.equalsIgnoreCase(VASTI_GS)) {
							Log.i("inside vasti condition", " "
									+ gridHierarchyDTOList.get(0).getGrid()
											.getGridSystem().getCode());
							storeSetUpDataDTO
									.setVastiDTOList(gridHierarchyDTOList);
						}

					}
					Log.i("-->@@" + TAG, "--> gridHierarchyDTo ="
							+ gridHierarchyDTOList);
				} else {

					Log.e("-->@@", " Response Code not 200");
				}
			} else {
				exceptionStatus = true;
			}
		}
	}

	/**
	 * Posts {"cityId": "<servingCityId>", "tenantId": "<currTenant>"}, both as strings, to the URL
	 * in the url resource with the account credentials and a LOGIN header of 1, and returns the
	 * whole body decoded as UTF-8. HttpURLConnection's getInputStream throws an IOException for
	 * error statuses, which reaches the setup catch in doInBackground and sets exceptionStatus.
	 */
	private String getResponse() throws IOException,
			JSONException {

		URL url = new URL(context.getString(R.string.url));
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setDoInput(true);
		con.setDoOutput(true);
		con.setRequestMethod("POST");
		con.setRequestProperty("X-USER", user);
		con.setRequestProperty("X-PASS", pass);
		con.setRequestProperty("LOGIN", String.valueOf(1));
		con.setRequestProperty("Content-Type", "application/json");
		con.setUseCaches(false);

		JSONObject jsonObj = new JSONObject();
		Log.e("servingCityId", "*****************************"+servingCityId);
		jsonObj.put("cityId", String.valueOf(servingCityId));
		jsonObj.put("tenantId", String.valueOf(currTenant));

		OutputStream os = new BufferedOutputStream(con.getOutputStream());
		// getBytes() uses the platform default charset, which on Android is UTF-8, matching the
		// application/json content type.
		os.write(jsonObj.toString().getBytes());
		os.flush();

		return IOUtils.toString(con.getInputStream(),"UTF-8");
	
	}

	/**
	 * Builds one grid filter: ["A1","B2"] gives customerAddressList.address.localityGrid.gridCode
	 * IN("A1","B2"), and an empty list gives IN(). Each code is wrapped in double quotes.
	 */
	public String getFilterCriteria(List<String> gridList, boolean isOtherSelected) {

		String crit = "";
		for (String str : gridList) {
			crit += "\"" + str + "\",";
		}
		// Removes only the single trailing comma left by the loop; a list with no codes has none
		// to remove.
		crit = (crit.endsWith(",")) ? crit.substring(0, crit.length() - 1) : crit;

		crit = "customerAddressList.address.localityGrid.gridCode IN(" + crit + ")";

		// When "Other" is selected, the criteria also matches customers with no address, and
		// customers with a permanent address that has no locality grid. The clause is OR-joined
		// onto the IN condition and the whole is wrapped in parentheses.
		if (isOtherSelected) {
			crit = "(" + crit.concat(" OR (customerAddressList=null) OR (customerAddressList.address.localityGrid=null AND customerAddressList.customerAddressType.dataCode=\"CUSTOMER_ADDRESS_TYPE.PERMANENT\"))\n");

		}

		Log.d("-->@@" + TAG, "<--  getFilterCriteria  Criteria = " + crit);
		return crit;
	}
	
	/**
	 * Splits gridIdList into blocks of at most 100 codes and returns one criteria per block; 100
	 * codes or fewer give a single criteria. With 250 codes the blocks are 0–100, 100–200 and
	 * 200–250. An exception is logged and the criteria built so far are returned.
	 */
	public List<String> getListOfCriteria() {
			Log.d("-->@@" + TAG, " --> getListOfCriteria ");

			// For Storing Final Criteria[For Updating Customer]
			List<String> criteriaList = new ArrayList<String>();
			try {
				
				// Dividing GridList into multiple List each having Size 100.
				if (gridIdList.size() > 100) {
					List<String> tempWardIDList = new ArrayList<String>();

					// One criteria per block of at most 100 grid codes.
					for (int gridIdRange = 100, prevGridIdRange = 0; prevGridIdRange < gridIdList
							.size();) {

						// Current Grid List
						tempWardIDList = new ArrayList<String>(gridIdList.subList(
								prevGridIdRange, gridIdRange));

						Log.d("-->@@" + TAG,
								"Current Grid  size = " + tempWardIDList.size());
						Log.d("-->@@" + TAG, "Current Grid IDs  = "
								+ tempWardIDList.toString());

						/**
						 * Creating criteria[based on gridId] by calling
						 * getFilterCriteria() method; the "Other" option is
						 * only added to the first block.
						 */
						String selectedCriteria;
						// Only the block starting at 0 carries the "Other" clause, so customers
						// without a locality grid are matched once rather than once per block.
						if (prevGridIdRange == 0) {
							selectedCriteria = getFilterCriteria(tempWardIDList,
									isOtherOptionSelected);
							Log.d("-->@@" + TAG, "--> Criteria = "
									+ selectedCriteria);

						} else {
							selectedCriteria = getFilterCriteria(tempWardIDList,
									false);
							Log.d("-->@@" + TAG, "--> Criteria = "
									+ selectedCriteria);

						}

						/** Adding Criteria in the criteria List. */
						criteriaList.add(selectedCriteria);

						Log.d("-->@@" + TAG, " Before gridIdRange ="
								+ gridIdRange);
							// Next end: after the block ending at 100, 250 codes leave 150, so the
							// end moves by 100 to 200; the 50 left then move it to 250. With
							// exactly 200 codes the end stays at 200 after the second block and
							// the loop stops because the start has reached the size.
							prevGridIdRange = gridIdRange;
							// Move the range end to the next block.
							if (gridIdList.size() - gridIdRange < 100)
								gridIdRange += (gridIdList.size() - gridIdRange);
							else
								gridIdRange += 100;

							Log.d("-->@@" + TAG, " After gridIdRange ="
									+ gridIdRange);

						
					}
				} else {
					// Up to 100 codes fit in one criteria, so the "Other" flag goes straight onto
					// it.
					String selectedCriteria = getFilterCriteria(gridIdList,isOtherOptionSelected);
						Log.d("-->@@" + TAG, "--> Criteria = "
								+ selectedCriteria);

						/** Adding Criteria in the criteria List. */
						criteriaList.add(selectedCriteria);
					

				}
				
			} catch (Exception ex) {
				Log.e("-->@@" + TAG, " Cause =" + ex.getCause()
						+ "  , Message =" + ex.getMessage());
				Log.e("-->@@" + TAG, " Exception occur...");
			
			}

			return criteriaList;
		}
	
}
