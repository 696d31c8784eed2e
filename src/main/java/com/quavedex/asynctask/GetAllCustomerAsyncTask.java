/*
 * Fetches customer records from the server for one or more query criteria, stores them locally,
 * then starts the contract load for those customers. Criteria come either from the criteria
 * constructor as one string or from grid codes, which getListOfCriteria splits into batches of
 * 100. doInBackground may govern the chosen tenant first, counts and pages each criterion 500 at a
 * time, and collects DTOs and ids into fields, since it returns null. onPostExecute reads those
 * fields and exceptionStatus, rewrites the Customer table and shared preferences, then calls
 * filterContract. The progress dialog is created in onPreExecute, advanced in doInBackground and
 * dismissed in onPostExecute.
 */
package com.quavedex.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.minovan.baseapplibrary.logs.Logs;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.framework.rest.client.GovernanceAPI;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.GovernanceContextDTO;
import com.quavedex.coordinator.ContextClass;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.HomeActivity;
import com.quavedex.coordinator.R;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.NetworkStatus;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * 
 * @purpose This class is used for fetching the customer data from server based
 *          on the grids selected by user
 * 
 */

public class GetAllCustomerAsyncTask extends
		AsyncTask<String, Integer, List<CustomerDTO>> {
	/**
	 * Bar runs from 0 to 100: 10 at start, 10 after governing, about 50 shared across the
	 * criteria, and 10 in onPostExecute.
	 */
	ProgressDialog progressDialog;
	/**
	 * The "preferName" store, opened in onPreExecute; doInBackground reads and writes it.
	 */
	SharedPreferences sharedPreferences;
	Logs logs = null;
	/**
	 * Set by any failed response or caught exception; when true, onPostExecute persists nothing
	 * and only shows an error.
	 */
	boolean exceptionStatus = false;
	/**
	 * Collects every page of every criterion, so a customer matched by two grid batches is added
	 * twice here but appears once in listOfCustomerId.
	 */
	List<CustomerDTO> customerDTOList = new ArrayList<CustomerDTO>();
	String TAG = "GetAllCustomerAsyncTask";
	List<String> listOfCriteria = new ArrayList<String>();
	/**
	 * A set, so each customer id is kept once however many criteria or pages return it;
	 * onPostExecute joins it into "customerIds".
	 */
	HashSet<Integer> listOfCustomerId = new HashSet<Integer>();
	Context context;
	/**
	 * Set only by the first constructor; when gridIdList is null it is the single criterion used.
	 */
	String criteria;
	String tenantLogin;
	/**
	 * Grid codes from the second constructor; null means the criteria constructor was used.
	 */
	List<String> gridIdList;
	boolean isOtherOptionSelected;
	/**
	 * Keys in "preferName" that filterContract resets before the contract load starts.
	 */
	String COUNT_OF_THREAD_EXECUTED="countofThreadsExCmpd";
	String IS_DATALOAD_DONE="isDataLoadDone";
	String DATALOAD_START_TIME="dataLoadStartTime";
	String COUNT_OF_THREAD="countofThreads";
	/**
	 * 1 while this task has governed a tenant, mirrored under "governFlag" in preferences, and
	 * passed on to GetContractDataAsyncTask.
	 */
	int governFlag=0;
	/**
	 * Stays true after ungoverning, so filterContract skips the contract load for a governed
	 * tenant.
	 */
	boolean isCustomerisGoverned=false;
	/**
	 * Constructor
	 * 
	 * @param context
	 * @param criteria
	 * @param tenantLogin
	 */
	public GetAllCustomerAsyncTask(Context context, String criteria,
			String tenantLogin) {
		// The criterion is used exactly as given, and gridIdList stays null.
		this.context = context;
		this.criteria = criteria;
		this.tenantLogin = tenantLogin;
		logs = new Logs(context, BridgeCoreAPI.appName);
	}
	
	/**
	 * Constructor
	 * 
	 * @param context
	 * @param gridIdList
	 * @param isOtherOptionSelected
	 * @param tenantLogin
	 */

	public GetAllCustomerAsyncTask(Context context, List<String> gridIdList,
			boolean isOtherOptionSelected, String tenantLogin) {
		// criteria stays null; the filter strings are built later from the grid codes.
		this.context = context;
		this.gridIdList = gridIdList;
		this.tenantLogin = tenantLogin;
		this.isOtherOptionSelected = isOtherOptionSelected;

		logs = new Logs(context, BridgeCoreAPI.appName);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		progressDialog
				.setMessage("Customer data load is in progress.Please wait...");
		progressDialog.setIndeterminate(false);
		progressDialog.setProgress(0);
		progressDialog.setMax(100);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// Must be opened here, because doInBackground uses this field without opening it.
		sharedPreferences = context.getSharedPreferences("preferName", Context.MODE_PRIVATE);

	}

	/**
	 * @purpose get the list/listOfCriteria of customer from server based on the
	 *          user selection and store the customer.ids list to listOfCustomer
	 *          Id set this is used to fetch contracts from server based on
	 *          customer list
	 * 
	 */

	@Override
	protected List<CustomerDTO> doInBackground(String... criteria) {
		// The execute arguments are not read; criteria come from the fields through
		// getListOfCriteria.
		try {
			progressDialog.incrementProgressBy(10);
			// Without a network nothing is fetched and exceptionStatus stays false, so
			// onPostExecute handles it as an empty result.
			if (NetworkStatus.isNetworkAvailable(context)) {
				// Governing happens only for a real tenant choice, not the "Select Tenant"
				// placeholder, and only when it differs from the current login.
				if (!tenantLogin.equalsIgnoreCase("Select Tenant")
						&& !BridgeCoreAPI.currentTenantLogin.equals(tenantLogin)) {

						Operation<Object> governOperation = GovernanceAPI
								.governTenant(null, tenantLogin);
						BridgeCoreAPI.coreAPI.dooNowOrThrow(governOperation);
						// Both 200 and 400 are treated as governed; the governed tenant's context
						// is then fetched to record its login and id.
						if (governOperation.getStatus().equals(HttpURLConnection.HTTP_OK)
								|| governOperation.getStatus().equals(HttpURLConnection.HTTP_BAD_REQUEST)) {
							Log.d("gov", "governing now");
							
							//If governing is done success fully then set the flag as 1
							governFlag=1;
							sharedPreferences.edit()
							.putInt("governFlag", governFlag)
							.commit();
							isCustomerisGoverned=true;
							
							Operation<GovernanceContextDTO> governContextOperation = GovernanceAPI
									.getGovernedTenant();
							// Limits the context response to the two attributes read below.
							governContextOperation.addUriParam(
									BridgeCoreAPI.includeAttributes,
									"id,loginName");

							BridgeCoreAPI.coreAPI
									.dooNowOrThrow(governContextOperation);
							int governStatus = governContextOperation
									.getStatus();
							if (governStatus == HttpURLConnection.HTTP_OK
									|| governStatus == HttpURLConnection.HTTP_PARTIAL) {

								GovernanceContextDTO governanceContextDTO = governContextOperation
										.getResult();
								// These static values are persisted to "LastLogin" in
								// onPostExecute.
								BridgeCoreAPI.governedTenantLogin = governanceContextDTO
										.getAccessedTenantLoginName();
								BridgeCoreAPI.governedTenantId = governanceContextDTO
										.getAccessedTenantId();
							} else {
								// The failure is flagged but loading continues, so onPostExecute
								// will refuse to persist.
								exceptionStatus = true;
								Log.e("-->@@custGovern",
										"Fail to get Response Cause ="
												+ governContextOperation
														.getMessage()
												+ "Raw Message ="
												+ governContextOperation
														.getRawResponse());
							}
						}
				}
					progressDialog.incrementProgressBy(10);
					int incrementedValue;
					incrementedValue = 5;
					List<String> criteriaList = getListOfCriteria();
					Log.e("-->@@criteriaList", "" + criteriaList);
					if (criteriaList != null) {
						// Half the bar is split evenly by integer division; for example, 3
						// criteria give 16 each, 48 in total.
						incrementedValue = 50 / criteriaList.size();
					}
					for (String customerCrit : criteriaList) {

						// Wards whose customer details were already loaded
						String avalndtls = sharedPreferences.getString(
								"wardsCustomerDetailsAvailable", "");
						// For example, `...gridCode IN("A","B")` splits into the field prefix and
						// `("A","B")`, and the brackets are then stripped to give `"A","B"`.
						String[] extractSubString = customerCrit.split("IN");
						String subStr = extractSubString[1];
						subStr = subStr.substring(1, subStr.length() - 1);
						String[] intersected_criteria_list = subStr.split(",");
						HashSet<String> pending_criteria_list = new HashSet<String>();
						String existingQuery = extractSubString[0];

						String subqueryStr = "";
						Gson gson = new Gson();
						HashSet<String> avblList = new HashSet<String>();
						// When codes are already recorded, each quoted code goes either to
						// existingQuery (already recorded) or to subqueryStr (new), and new codes
						// are recorded.
						if (!avalndtls.equalsIgnoreCase("")) {

							avblList = gson.fromJson(avalndtls,
									HashSet.class);
							String existingQuery_1 = existingQuery + " IN (";
							subqueryStr = existingQuery_1;

							boolean queryAdded = false;
							for (int i = 0; i < intersected_criteria_list.length; i++) {
								boolean isString = false;
								try {
									// Numeric entries parse without error and are left out of both
									// lists; only quoted codes are sorted.
									Integer.parseInt(intersected_criteria_list[i]);

								} catch (Exception e) {
									isString = true;
								}
								if(isString){
								// The quotes are stripped before the lookup, so `"A"` is checked
								// as A.
								if (intersected_criteria_list[i].length() > 0
										&& avblList
												.contains(intersected_criteria_list[i].substring(
														1,
														intersected_criteria_list[i]
																.length() - 1)))

								{
									queryAdded = true;
									existingQuery_1 = existingQuery_1
											+ intersected_criteria_list[i] + ",";
								} else {

									subqueryStr = subqueryStr
											+ intersected_criteria_list[i] + ",";
									if (intersected_criteria_list[i].length() > 1)
										avblList.add(intersected_criteria_list[i]
												.substring(
														1,
														intersected_criteria_list[i]
																.length() - 1));
								}
							}
							}
							// The trailing comma becomes ")", for example `... IN ("A",` becomes
							// `... IN ("A")`.
							if (queryAdded) {
								existingQuery = existingQuery_1.substring(0,
										existingQuery_1.length() - 1) + ")";
							} else {
								existingQuery = existingQuery_1;
							}

							subqueryStr = subqueryStr.substring(0,
									subqueryStr.length() - 1)
									+ ")";

						} else {

							// With nothing recorded yet, every quoted code is recorded without its
							// quotes.
							for (int i = 0; i < intersected_criteria_list.length; i++) {
								boolean isString = false;
								try {
									Integer.parseInt(intersected_criteria_list[i]);

								} catch (Exception e) {
									isString = true;
								}
								if (intersected_criteria_list[i].length() > 1 && isString) {
									avblList.add(intersected_criteria_list[i]
											.substring(
													1,
													intersected_criteria_list[i]
															.length() - 1));
								}
							}

						}

						// Store the updated set of loaded wards
						String jsonList = gson.toJson(avblList);
						sharedPreferences
								.edit()
								.putString("wardsCustomerDetailsAvailable",
										jsonList).commit();

						// existingQuery and subqueryStr only reach this log line; the requests
						// below are built from customerCrit.
						Log.d("-->@@Criteria", existingQuery + "--" + subqueryStr);

						// After the loop, this holds the last criterion processed.
						sharedPreferences.edit()
								.putString("customerCriteria", customerCrit)
								.apply();

						// The count and the pages both include customers lacking a locality grid.
						String customerOrNoLocalityCrit = customerCrit
								+ " or customerAddressList.address.localityGrid = null";
						// The count sets the number of pages to request.
						Operation<Integer> customerSize = CustomerAPI
								.getCustomerSize(customerOrNoLocalityCrit);
						BridgeCoreAPI.coreAPI.dooNowOrThrow(customerSize);
						Log.d("-->@@@@customerCrit", customerCrit);
						int size = customerSize.getResult();

						Log.d("Total Customers", "" + size);

						// Pages of 500: a count of 1234 requests offsets 0, 500 and 1000, and a
						// count of 0 requests nothing.
						for (int i = 0; i < size; i = i + 500) {
							Operation<List<CustomerDTO>> customerOperation = CustomerAPI
									.getCustomer(
											customerOrNoLocalityCrit,
											i,
											500,
											null,
											null
									);
							Log.e("-->@@Custcriteria", customerOrNoLocalityCrit);
							// The gzip header and the attribute list keep each page down to the
							// fields that are stored locally.
							customerOperation.addRequestHeader(
									"Accept-Encoding", "application/gzip");
							customerOperation
									.addUriParam(
											BridgeCoreAPI.includeAttributes,
											"id,iconpic,name,customerTenant.id,"
													+ 
												  "customerMajorType.dataCode,customerMajorType.label,"
													+ "customerMinorType.dataCode,customerMinorType.label,"
											+ "notes,customerAddressList.customerAddressType.label,customerAddressList.customerAddressType.dataCode,"
											+ "customerAddressList.id,customerAddressList.address.state.dataCode,customerAddressList.address.state.label,customerAddressList.address.id,"
											+ "customerAddressList.address.city.dataCode,customerAddressList.address.city.label,customerAddressList.address.pinCode,"
											+ "customerAddressList.address.longitude,customerAddressList.address.latitude,customerAddressList.address.addressLine1,"
											+"customerAddressList.address.addressLine2,customerAddressList.address.country.dataCode,customerAddressList.address.country.label,customerAddressList.address.localityGrid.entityType,customerAddressList.address.localityGrid.id,customerAddressList.address.localityGrid.gridCode,"
											+ "customerAddressList.address.localityGrid.name,customerAddressList.address.localityGrid.gridSystem.code,customerAddressList.address.localityGrid.gridSystem.distributionStrategy.dataCode,"
											+ "customerAddressList.address.localityGrid.gridSystem.entityType,customerAddressList.address.localityGrid.gridSystem.id,customerAddressList.address.localityGrid.gridSystem.name,"
											+ "customerAddressList.address.localityGrid.gridSystem.edgeLength.id,customerAddressList.address.localityGrid.gridSystem.edgeLength.uom.code,customerAddressList.address.localityGrid.gridSystem.edgeLength.value,"
											+ "customerAddressList.address.latitude,customerAddressList.address.longitude,customerAddressList.address.landmark,"
											+ "customerAddressList.address.addressLine2,customerAddressList.address.notes,customerContactList.id,"
											+ "customerContactList.contact.contactType.dataCode,customerContactList.contact.contactType.label,customerContactList.contact.contactValue,"
											+ "customerContactPersonList.id,customerContactPersonList.person.id,customerContactPersonList.person.personProfile.id,customerContactPersonList.person.personProfile.firstName,customerContactPersonList.person.personContacts.contact.id,"
											+ "customerContactPersonList.person.personContacts.contact.contactValue,customerContactPersonList.person.personContacts.contact.contactType.dataCode,customerContactPersonList.person.personContacts.contact.contactType.label,customerContactPersonList.person.personContacts.id,"
											+ "customerContactPersonList.contactPersonTypeMapList.id,customerContactPersonList.contactPersonTypeMapList.contactPersonType.dataCode,customerContactPersonList.contactPersonTypeMapList.contactPersonType.label,"
											+ "customerContactPersonList.contactPersonTypeMapList.designation.dataCode,customerContactPersonList.contactPersonTypeMapList.designation.label,"
											+ "customerSize,identifier,createdDateTime,updatedDateTime");

							BridgeCoreAPI.coreAPI.dooNowOrThrow(customerOperation);
							int CustOperationStatus = customerOperation
									.getStatus();
							
							// Only 200 or 206 with a result is collected; other statuses flag a
							// failure while the remaining pages are still requested.
							if ((CustOperationStatus == HttpURLConnection.HTTP_OK || CustOperationStatus == HttpURLConnection.HTTP_PARTIAL)
									&& customerOperation.getResult() != null) {
								
								for (CustomerDTO customerDTO : customerOperation
										.getResult()) {
									listOfCustomerId.add(customerDTO.getId());
									customerDTOList.add(customerDTO);
								}

							} else {
								exceptionStatus = true;
								Log.e("" + TAG,
										"Fail to get Response Cause ="
												+ customerOperation
														.getMessage()
												+ "Raw Message ="
												+ customerOperation
														.getRawResponse());
							}
						}
						progressDialog.incrementProgressBy(incrementedValue);
					}
					// Ungoverns only after every criterion has been loaded; the flag reset is
					// persisted, but isCustomerisGoverned keeps the fact for filterContract.
					if(governFlag==1){
					Operation<Object> governOperation = GovernanceAPI.ungovernTenant();
					BridgeCoreAPI.coreAPI.dooNowOrThrow(governOperation);
					governFlag=0;
					//saving the flag 
					sharedPreferences.edit()
					.putInt("governFlag", governFlag)
					.commit();
					}

			} else {
				// No internet connection display message
				Toast.makeText(context,
						"Please check your internet settings",
						Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
			// Any exception, including one thrown by dooNowOrThrow, ends the remaining criteria
			// and pages.
			e.printStackTrace();
			Log.e("" + TAG,
					"Error occur while fetching customer detail  Reason ="
							+ e.getCause() + "Message =" + e.getMessage());
			exceptionStatus = true;
		}

		// Results travel through customerDTOList and listOfCustomerId, not through this return
		// value.
		return null;
	}

	/**
	 * @purpose store the fetched customers and their ids, then start loading
	 *          the contracts for those customers and finish the progress bar
	 * 
	 */
	@Override
	protected void onPostExecute(List<CustomerDTO> result) {
		// Persists only when no step failed; otherwise it stays on the current screen with an
		// error toast.
		if (!exceptionStatus) {
			// "LastLogin" holds the persist status and the governed tenant; the customer ids go to
			// "preferName".
			SharedPreferences prefs = context.getSharedPreferences(
					"LastLogin", 0);
			SharedPreferences.Editor editor = prefs.edit();
			Log.d("-->@@@@listSize", "" + listOfCustomerId.size());
			// The Customer table is cleared before the check, so an empty result also leaves it
			// empty.
			DBConfig.sdbInitialSetUp
					.delete("Customer",
							null, null);

			if (customerDTOList.size() > 0) {
				progressDialog.incrementProgressBy(10);
				String customerIds = "";
				SharedPreferences sharedPref = context
						.getSharedPreferences("preferName", Context.MODE_PRIVATE);
				Log.d("-->@@@@listSize", "" + listOfCustomerId.size());
				if (listOfCustomerId.size() > 0) {
					for (Integer ids : listOfCustomerId) {
						// The ids are joined in set order, for example {3,7} gives "3,7,", and
						// lastIndexOf then drops the final comma.
						customerIds += ids + ",";
					}
					customerIds = customerIds.substring(0,
							customerIds.lastIndexOf(","));
					sharedPref.edit().putString("customerIds", customerIds)
							.commit();
					// Marks contracts as not yet loaded so that filterContract will start the
					// load.
					sharedPref.edit().putBoolean("contractDataLoadDone",false).commit();

				}
				// Removing and then putting the same key leaves the value at 1.
				if (prefs.contains("customerPersistStatus"))
					editor.remove("customerPersistStatus");

				editor.putInt("customerPersistStatus", 1);
				editor.apply();

				Log.i("CustomerDB", "Before Inserting Customer");
				DatabaseOperations.writeToDatabase(customerDTOList);
				Log.i("CustomerDB", "After Inserting Customer");
				editor.putString("governedTenantLogin",
						BridgeCoreAPI.governedTenantLogin);
				// The id is written only when present, while the login is written even if it is
				// null.
				if (BridgeCoreAPI.governedTenantId != null) {
					editor.putInt("governedTenantId",
							BridgeCoreAPI.governedTenantId);
				}
				editor.commit();
				
				// Reads back the ids that were just committed to "preferName".
				filterContract();
			}
			else{
				Toast.makeText(context, "No customer found for the given field/region",
						Toast.LENGTH_LONG).show();
			}
			
			// Display the application home screen
			
			Intent intent = new Intent(context, HomeActivity.class);
			// Home opens for both empty and non-empty results; the cast requires the context to be
			// an Activity.
			context.startActivity(intent);
			((Activity) context).finish();
			progressDialog.dismiss();

		} else {
			progressDialog.dismiss();
			String errorMessage = context.getResources().getString(
					R.string.unAvailabiltyofInternetConnMsg);
			Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
		}
	}

	private void filterContract() {

		// Reset the data load state before loading contracts
		SharedPreferences sharedPreferences = context
				.getSharedPreferences("preferName", Context.MODE_PRIVATE);
		// Resets the completion flag, the finished-thread count and the start time before any
		// contract load begins.
		sharedPreferences.edit().putBoolean(IS_DATALOAD_DONE, false).commit();
		sharedPreferences.edit().putInt(COUNT_OF_THREAD_EXECUTED,0).commit();
		 Long startime=Calendar.getInstance().getTimeInMillis();
		sharedPreferences.edit().putLong(DATALOAD_START_TIME,startime).apply();
		
		String customerIds = sharedPreferences.getString("customerIds", "");
		// Defaults to true, so when no value is stored the load is treated as already done.
		boolean contractDataLoadDone = sharedPreferences.getBoolean("contractDataLoadDone",true);
		String contractsList="";
		// Runs when gridIdList is null (criteria constructor) or non-empty; an empty grid list
		// only shows "Select Ward First".
		if (gridIdList == null || gridIdList.size() > 0) {
			
			if (!contractDataLoadDone&&!customerIds.equalsIgnoreCase("")) {

			String[] customerIdList = customerIds.split(",");
			// Contract ids already held in the local database are excluded from the server query.
			List<Integer> pendingSentList=DataBaseOperations.getContractIdList();
			
			
			if(pendingSentList.size()>0){
				
				for(Integer pendingContractIds : pendingSentList){
					contractsList=contractsList+pendingContractIds+",";
				}
				// For example, [11,12] gives "11,12".
				contractsList=contractsList.substring(0,contractsList.length()-1);
			}
			Log.d("-->@@customerIds",customerIds+"--" +pendingSentList.size());

			// here spliting the customer list to get the contracts.

			String[] customerIdsArray = customerIds.split(",");

			
			if (!customerIds.equalsIgnoreCase("")) {

				ContextClass contextClass = new ContextClass();
				Context currentContext = contextClass.getAppContext();
				if (NetworkStatus.isNetworkAvailable(currentContext)) {

					// For example, ids "3,7" with stored contract 11 give
					// "contractPartyList.party.actorId IN (3,7) and id not in (11)".
					String criteria = "contractPartyList.party.actorId IN ("
							+ customerIds + ")";
					
                  if(pendingSentList.size()>0)
                  {
                	  criteria = criteria+ " and id not in ("+contractsList+")";  
                  }
					Log.d("-->@@criteria", criteria);
					
					
						
						// For a governed tenant no contracts are requested, and the data load is
						// marked done at once.
						if(! isCustomerisGoverned){
					String msgContractLoadso =context.getResources().getString(R.string.contractDataLoadMessage);			
					 Toast.makeText(context, msgContractLoadso,
							 Toast.LENGTH_LONG).show();
						// The contract task receives the activity, the criteria, governFlag and
						// the split customer ids.
						new GetContractDataAsyncTask(
					((Activity) context),criteria,governFlag,customerIdsArray)
					.execute();
						}else{
							String msgContractLoad =context.getResources().getString(R.string.customerDataLoadSuccessMessage);			
							 Toast.makeText(context, msgContractLoad,
									 Toast.LENGTH_LONG).show();
							 sharedPreferences.edit().putBoolean(IS_DATALOAD_DONE, true).commit();
						}

				} else {
					// No internet connection display message
					Toast.makeText(currentContext,
							"Please check your internet settings",
							Toast.LENGTH_LONG).show();
				}

			}
			
			}
			else
			{
			String msgCustomerLoad =context.getResources().getString(R.string.newCustomerIsNotAvailableMessage);
			Toast.makeText(context, msgCustomerLoad, Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(context, "Select Ward First", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Quotes and joins the codes, so ["A","B"] gives `...gridCode IN("A","B")`; with isOther it
	 * also matches customers with no address or with a permanent address that has no grid.
	 */
	public String getFilterCriteria(List<String> modifiedList, boolean isOther) {

		String ids = "";
		for (String id : modifiedList) {

			ids = ids + "\"" + id + "\",";
		}
		if (ids.endsWith(",")) {
			ids = ids.substring(0, ids.length() - 1);
		}

		String criteria = "customerAddressList.address.localityGrid.gridCode IN("
				+ ids + ")";

		if (isOther) {
			criteria = criteria
					.concat(" OR (customerAddressList=null) OR (customerAddressList.address.localityGrid=null AND customerAddressList.customerAddressType.dataCode=\"CUSTOMER_ADDRESS_TYPE.PERMANENT\")\n");
		}

		return criteria;
	}

	/**
	 * Returns one criterion per batch of up to 100 codes; only the first batch carries the "other"
	 * clause, so those customers are requested once.
	 */
	public List<String> getListOfCriteria() {
		List<String> listOfCriteria = new ArrayList<>();
		try {
			if (gridIdList == null) {
				listOfCriteria.add(criteria);
			} else if (gridIdList.size() > 100) {
				int startAt = 0;
				int endAt = 100;
				// For example, 250 codes give the sublists [0,100), [100,200) and [200,250);
				// exactly 100 codes take the single-criterion branch.
				while (startAt < gridIdList.size()) {
					List<String> modifiedList = new ArrayList<>(gridIdList.subList(
							startAt, endAt));
					if (startAt == 0) {
						listOfCriteria.add(getFilterCriteria(modifiedList,
								isOtherOptionSelected));
					} else {
						listOfCriteria.add(getFilterCriteria(modifiedList, false));
					}
					startAt = startAt + 100;

					if ((gridIdList.size() - endAt) < 100) {
						endAt = endAt + (gridIdList.size() - endAt);
					} else {
						endAt = endAt + 100;
					}
				}

			} else {

				listOfCriteria.add(getFilterCriteria(gridIdList,
						isOtherOptionSelected));

			}
		} catch (Exception e) {

		}
		// An exception inside the try leaves only the criteria built before it.
		return listOfCriteria;

	}

}
