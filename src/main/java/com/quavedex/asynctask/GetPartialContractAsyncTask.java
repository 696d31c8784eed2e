/*
 * Loads one page of active customer contracts from the bridge API, looks up the identifiers of the
 * customers named in them, and stores both through ContractDBOperations. Several instances share
 * progress through the "preferName" preferences. The constructor clears the error flag, every
 * caught failure sets it, and onPostExecute advances the executed-task counter against the stored
 * total only when no error is recorded. That advance shows a percentage toast, or a completion
 * toast and notification for the last task. The flag is also reread before the customer request
 * and the database write, which are skipped while it is set.
 */
package com.quavedex.asynctask;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.quavedex.bridge.accountlib.AndroidSessionManager;
import com.quavedex.bridge.coreapi.CoreAPI;
import com.quavedex.bridge.coreapi.CoreAPIFactory;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomContractAPI;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.coordinator.ContextClass;
import com.quavedex.coordinator.R;
import com.quavedex.utils.BridgeCoreAPI;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetPartialContractAsyncTask extends
		AsyncTask<Void, Void, Void> {

	private static final String NUMBER_OF_CONTRACTS = "NumberofContracts";
	
	/**
	 * start and range are the page offset and page size passed to getAllContract.
	 */
	int start, range, count;
	/**
	 * Static, so all instances share it. It is refreshed from preferences before each guarded step
	 * because other tasks may set it.
	 */
	private static boolean isErrorOccured;
	int outOfMemoryCount=0;
	ProgressDialog progressDialog;
	Context context;
	SharedPreferences sharedPreferences;
	String IS_DATALOAD_DONE="isDataLoadDone",COUNT_OF_THREAD="countofThreads",COUNT_OF_THREAD_EXECUTED="countofThreadsExCmpd",IS_ERROR_OCCURRED="isErrorOcurredWhileLoadingData",DATALOAD_START_TIME="dataLoadStartTime";
	int totalThreads;
	boolean isOutOfMemoryErrorOccurred=false;
	String customerIdsCriteria;
	
	
	int governFlag=0;
	String[] customerIds=null;


	public GetPartialContractAsyncTask(int count,int start,int range,Context context,int totalThreads,String customerIdsCriteria,int governFlag, String[] customerIds) {
		this.start=start;
		this.range=range;
		this.count=count;
		this.context=context;
		this.totalThreads=totalThreads;
		this.customerIdsCriteria=customerIdsCriteria;
		sharedPreferences = context.getSharedPreferences(
				"preferName", Context.MODE_PRIVATE);
		// Creating an instance resets the shared error flag to false for every task using these
		// preferences.
		sharedPreferences.edit().putBoolean(IS_ERROR_OCCURRED,false).commit();
		this.governFlag=governFlag;
		this.customerIds=customerIds;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		
		if(count > 5){
			count = 5;
		}
		loadCustomContractData();
		return null;
	}


	private void loadCustomContractData(){
		try {
			List<CustomContractDTO> customcontracts = null;
			new ContextClass();
			// This local context shadows the field and is used only to build the session-bound
			// CoreAPI for the contract request.
			Context context = ContextClass.getAppContext();
			CoreAPI coreAPIs= CoreAPIFactory.getCoreAPI(new AndroidSessionManager(context,BridgeCoreAPI.account),context);
			
			String customerIdCriteria[]=null;
			if(customerIds != null){
				if(customerIds.length%100 > 0)
					customerIdCriteria=new String[customerIds.length/100+1];
				else
					customerIdCriteria=new String[customerIds.length/100];
			}
			
			Log.e("-->@@customerIds", " "+(customerIds != null ? customerIds.length : 0)+"--"+customerIds);
			if(customerIds != null && customerIds.length>100){
				int count=0;
				int ii=0;
				for (int i = 0; i < customerIds.length; i++) {
					if(count<100){
						customerIdCriteria[ii]=customerIds[i]+",";
						count++;
					}else{
						customerIdCriteria[ii]=customerIdCriteria[ii].substring(0, customerIdCriteria[ii].length()-1);
						ii++;
						count=0;
					}
				}
			}
			
			String[] contcriteria=null;
			if(customerIdCriteria != null && customerIdCriteria.length>0){
				contcriteria = new String[customerIdCriteria.length];
				for(int i=0;i<customerIdCriteria.length;i++){
					
					contcriteria[i]=
						"contractPartyList.party.actorId IN (" +customerIdCriteria[i]+")";
				}
				
			}else{
				contcriteria=new String[1];
				contcriteria[0] = customerIdsCriteria;
			}
			// Combines the active filter, the customer actor type and the customerIdsCriteria
			// passed to the constructor. The result is also saved as "contractCriteria" in the
			// preferences.
			String criteria = "isActive ='true' and contractPartyList.party.actorType.dataCode='CONTRACT_ACTOR_TYPE.CUSTOMER' and "+ customerIdsCriteria;
			sharedPreferences.edit().putString("contractCriteria", criteria).apply();
			Log.d("-->@@criteria", criteria);
			Operation getOp = CustomContractAPI.getAllContract(criteria, start, range, false, null, null);
			// Asks for a gzip-encoded reply and excludes the customer attribute from each
			// contract, since customers are fetched separately below.
			getOp.addRequestHeader("Accept-Encoding", "application/gzip");
			getOp.addParam("excludeAttributes", "customer");
			coreAPIs.dooNowOrThrow(getOp);

			// Any reply other than 200 with a body goes to the else branch, which records an
			// error.
			if (getOp.getResult() != null
					&& getOp.getStatus() == HttpURLConnection.HTTP_OK) {
				Log.d("-->@@customStatus", ""+getOp.getStatus());
				customcontracts = (List<CustomContractDTO>) getOp.getResult();
				Map<String,String> custArray=new HashMap<String,String>();
				if (customcontracts != null
						&& customcontracts.size() != 0) {
					
					// Collects the distinct actorIds of parties whose actor type is
					// CONTRACT_ACTOR_TYPE.CUSTOMER, in first-seen order.
					List<String> ids=new ArrayList<String>();
					for(CustomContractDTO contractDTO:customcontracts){
						for(int idx=0;idx<contractDTO.getContractPartyList().size();idx++){
							if((contractDTO.getContractPartyList().get(idx).getParty().getActorType().getDataCode()).equals("CONTRACT_ACTOR_TYPE.CUSTOMER")){
								String id=contractDTO.getContractPartyList().get(idx).getParty().getActorId();
								if(!ids.contains(id))
									ids.add(id);
							}
						}
					}
					String custCriteria="id in (";
					for(String s:ids){
						custCriteria=custCriteria+s+",";
					}
					// The trailing comma is trimmed, so ids A and B turn "id in (A,B," into "id in
					// (A,B)".
					custCriteria=custCriteria.substring(0, custCriteria.lastIndexOf(","))+")";
					Log.e("*******custCriteria", ""+custCriteria);
					Operation<List<CustomerDTO>> customerOp = CustomerAPI.getCustomer(custCriteria, null, null, null, null);
					customerOp.addRequestHeader("Accept-Encoding", "application/gzip");
					// Limits each customer to id and identifier, which are the only two fields
					// custArray uses.
					customerOp.addUriParam(BridgeCoreAPI.includeAttributes,"id,identifier");  
					isErrorOccured = sharedPreferences.getBoolean(IS_ERROR_OCCURRED, false);
					if(!isErrorOccured)
						BridgeCoreAPI.coreAPI.dooNowOrThrow(customerOp);
					
					List<CustomerDTO> customerDTOs=customerOp.getResult();
					if(customerDTOs.size() != 0){
						for(int idx=0;idx<customerDTOs.size();idx++){
							// custArray maps each customer id, as a string, to its identifier and
							// is passed to insertContractIntoDatabase along with the contracts.
							custArray.put(customerDTOs.get(idx).getId().toString(), customerDTOs.get(idx).getIdentifier());
						}
						ContractDBOperations contractDBOperations = new ContractDBOperations();
						isErrorOccured = sharedPreferences.getBoolean(IS_ERROR_OCCURRED, false);
						if(!isErrorOccured){
							contractDBOperations.insertContractIntoDatabase(customcontracts,custArray);
						}
					}
				}
			} else{
				Log.e("-->@@" , "Custom Contract Returning null value--" +getOp.getStatus());
				try {
					// Throwing and catching at once records the same error flag that the outer
					// handlers set.
					throw new Exception();
				} catch (Exception e) {
					sharedPreferences.edit().putBoolean(IS_ERROR_OCCURRED, true).commit();
					isErrorOccured=true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			sharedPreferences.edit().putBoolean(IS_ERROR_OCCURRED, true).commit();
			isErrorOccured=true;
		}catch (OutOfMemoryError e){
			e.printStackTrace();
			sharedPreferences.edit().putBoolean(IS_ERROR_OCCURRED, true).commit();
			isErrorOccured=true;
		}
	}


	@Override
	public void onPostExecute(Void s) {
		
		// A failed run reports nothing and leaves the executed counter unchanged.
		isErrorOccured = sharedPreferences.getBoolean(IS_ERROR_OCCURRED, false);
		if(!isErrorOccured){
			String title;
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					"preferName", Context.MODE_PRIVATE);
			int totalThreadCount = sharedPreferences.getInt(COUNT_OF_THREAD,0);
			int cuttentExecutedThreads = sharedPreferences.getInt(COUNT_OF_THREAD_EXECUTED,0);
			int NumberOfContracts = sharedPreferences.getInt(NUMBER_OF_CONTRACTS,0);
			NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context);
			notBuilder.setSmallIcon(R.drawable.notificationicon);
			String messageTitle = context.getResources().getString(R.string.contractDataLoadTitle);
			String messageText = context.getResources().getString(R.string.contractDataLoadSuccessMessage);
			notBuilder.setContentTitle(messageTitle);
			NotificationManager not = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// When the executed count equals the stored total, this is the last task. It marks
			// both done keys, shows the completion toast and posts a notification that uses the
			// count as its id, and still increments the counter.
			if(cuttentExecutedThreads == totalThreadCount){
				
				sharedPreferences.edit().putBoolean(IS_DATALOAD_DONE, true).commit();
				String completionMessage = context.getResources().getString(R.string.contractDataLoadCompletionMsg);
				Toast.makeText(context, completionMessage, Toast.LENGTH_LONG).show();
				notBuilder.setContentText(messageText);
				not.notify(cuttentExecutedThreads, notBuilder.build());
				
				sharedPreferences.edit().putBoolean("contractDataLoadDone", true).commit();
				sharedPreferences.edit().putInt(COUNT_OF_THREAD_EXECUTED, cuttentExecutedThreads + 1).commit();
				
			}else {
				// Both counts are shifted by one and divided as integers, so 2 executed of 7 total
				// gives 100*3/8 = 37.
				int percentage = ((100 * (cuttentExecutedThreads+1)) / (totalThreadCount + 1));
				title = percentage+"% "+context.getResources().getString(R.string.percentageContractDataLoadedMsg);
				String details = ((cuttentExecutedThreads+1)*25 +" "+ context.getResources().getString(R.string.outOf) +" "+NumberOfContracts+" "+context.getResources().getString(R.string.msg_contract_loaded));
				
				// The percentage toast shows only when the executed count is 0, 4, 8 and so on.
				if(cuttentExecutedThreads%4 == 0){
					Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
				}
				sharedPreferences.edit().putInt(COUNT_OF_THREAD_EXECUTED, cuttentExecutedThreads + 1).commit();
				Long startTime = Calendar.getInstance().getTimeInMillis();
				// DATALOAD_START_TIME is rewritten with the current time after each task that is
				// not the last.
				sharedPreferences.edit().putLong(DATALOAD_START_TIME, startTime).apply();
			}
			
		}
		
	}
}
