/*
 * Fetches grid hierarchy setup data from a server and stores it in the local database. The
 * constructor reads the account name and stored password. doInBackground posts the city and tenant
 * ids through getResponse and parses the reply in getAllSetupData. For each usable message,
 * mapperForEntity deserializes a list of GridHierarchyDTO and files it into storeSetUpDataDTO by
 * grid system code. onPostExecute then runs on the UI thread and, unless exceptionStatus was set,
 * writes each filled list through DatabaseOperations before dismissing the progress dialog.
 */
package com.quavedex.asynctask;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.platform.dto.GridHierarchyDTO;
import com.quavedex.coordinator.R;
import com.quavedex.entity.StoreSetUpDataDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.List;

import org.apache.tika.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * To Load setup data from the Server
 * 
 *
 */
public class GetSetUpData extends AsyncTask<Void, Void, Void> {
	private Context context;
	private Account account;
	private static String TAG = "GetSetupData";
	/**
	 * Set when fetching throws an Exception or the server status code is not 1; when true,
	 * onPostExecute writes nothing, not even lists already collected.
	 */
	private boolean exceptionStatus = false;
	/**
	 * Account name and password are read once in the constructor and sent as the X-USER and X-PASS
	 * headers in getResponse.
	 */
	String  user;
	String  pass;
	/**
	 * Filled by mapperForEntity on the background thread and read by onPostExecute afterwards;
	 * each slot keeps the last list filed for its grid system.
	 */
	StoreSetUpDataDTO storeSetUpDataDTO = new StoreSetUpDataDTO();
	ProgressDialog progressDialog;
	
	/**
	 * Grid system codes, compared case-insensitively with the first element of each deserialized
	 * list to choose the slot of storeSetUpDataDTO that receives it.
	 */
	private final static String WARD_GS = "WARD_GS";
	private final static String PRABHAG_GS = "PRABHAG_GS";
	private final static String SLUM_GS = "SLUM_GS";
	private final static String POCKET_GS = "POCKET_GS";
	private final static String VASTI_GS = "VASTI_GS";
	
	public GetSetUpData(Context context,
			Account acc) {
		super();
		this.context = context;
		this.account = acc;
		AccountManager accountManager = AccountManager.get(context);
		user = acc.name;
		pass = accountManager.getPassword(acc);
	}

	@Override
	protected void onPreExecute() {
		try {
			
			// If showing the dialog throws, the error is only logged and progressDialog stays
			// null, which the null check in onPostExecute's finally block allows for.
			progressDialog = ProgressDialog.show(context, "",
					"Loading setup data..", true, false);
			
		} catch (Exception e) {
			Log.e("-->", "Exception occurred.. onPreExecute");
		}
	}

	@Override
	protected void onPostExecute(Void result) {
		
		try {
			if (exceptionStatus) {
				Log.e("Error","***************** Error while loading data Part.*******************");
			} else {
				try {
					Log.i("inside postExecute", storeSetUpDataDTO.toString());
					// A list is written only if some response filled its slot; wards are also
					// given the serving city code.
					if (storeSetUpDataDTO.getWardDTOList() != null) {						
						DatabaseOperations.insertWardInDB(storeSetUpDataDTO.getWardDTOList(),BridgeCoreAPI.servingCityCode);
					}

					if (storeSetUpDataDTO.getPrabhagDTOList() != null) {
						DatabaseOperations.insertPrabhagInDB(storeSetUpDataDTO.getPrabhagDTOList());
					}
					if (storeSetUpDataDTO.getSlumDTOList() != null) {
						DatabaseOperations.insertSlumInDB(storeSetUpDataDTO.getSlumDTOList());
					}
					if (storeSetUpDataDTO.getPocketDTOList() != null) {
						DatabaseOperations.insertPocketInDB(storeSetUpDataDTO.getPocketDTOList());
					}
					if (storeSetUpDataDTO.getVastiDTOList() != null) {
						DatabaseOperations.insertVastiInDB(storeSetUpDataDTO.getVastiDTOList());
					}
				} catch (Exception e) {
						e.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("PostExecute Error",e.getMessage());
		} finally {
			// Dismissal sits in finally, so the dialog closes even when a database write throws.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// An Exception from the request or the parsing sets exceptionStatus, so nothing is
			// stored; an Error is only logged and leaves exceptionStatus as it was.
			getAllSetupData();
		} catch (Exception e) {
			exceptionStatus = true;
			Log.e("Exception","************************Exception Occur while fetching setup data***********");
			e.printStackTrace();
		} catch (Error e) {
			Log.e("Error","************************Error occur while fetching setup data***********");
			e.printStackTrace();
		}
		return null;
	}
	
	private void getAllSetupData() throws IOException, JSONException{
		
		String inputLine="";
		
		inputLine = getResponse();
		
		Log.i("-->@@"+TAG,"--> Response "+inputLine);
		
		// The whole body must be a JSON array; otherwise a JSONException is thrown here, reaches
		// doInBackground and sets exceptionStatus.
		JSONTokener tokener = new JSONTokener(inputLine);
		JSONArray array = new JSONArray(tokener);

		/* desirialize response */
		try {
			
			// Each element holds an operation descriptor, an execution status and a call list
			// under keys taken from string resources; the operation name and status code come from
			// the element, so every call in one list shares them.
			for (int i = 0; i < array.length(); i++) {
				JSONObject  API_OP_SETUP 			= 	 (JSONObject  )array.get(i);							 

				JSONObject  API_OP    				= 	 (JSONObject  )API_OP_SETUP.get(context.getString(R.string.appAPIOpSetup)); 
				JSONObject  EXECUTION_STATUS      	= 	 (JSONObject  )API_OP_SETUP.get(context.getString(R.string.executionStatus));
				JSONArray  	callList        			=    (JSONArray)API_OP_SETUP.get(context.getString(R.string.callList));
				
				for (int j = 0; j < callList.length(); j++) {
					String operationName = API_OP.getJSONObject(context.getString(R.string.api_op)).getString(context.getString(R.string.res_Type));
					String statusCode = EXECUTION_STATUS.getString(context.getString(R.string.statusCode));
					String responseCode =  callList.getJSONObject(j).getJSONObject(context.getString(R.string.res_DTO)).getString(context.getString(R.string.responseCode));					
					String messageData = callList.getJSONObject(j).getJSONObject(context.getString(R.string.res_DTO)).getString(context.getString(R.string.message));
					Log.i("-->@@" + TAG, "Message =" + messageData);
					// Only messages beginning with [ or { are mapped; both branches make the same
					// call, and any other message is skipped.
					if (messageData.startsWith("[")) {
												
						mapToEntity(operationName,statusCode,responseCode,messageData);
						
					} else if (messageData.startsWith("{")) {
						
						mapToEntity(operationName,statusCode,responseCode,messageData);
						
					}

				}
				
			}
		} catch (Exception e) {
			// A failure inside the loop, such as a missing key or a non-numeric code, skips the
			// remaining elements but does not set exceptionStatus, so lists filed so far are still
			// written.
			e.printStackTrace();
		}

	}
	
	 private void  mapToEntity(String operationName,String statusCode,String responseCode,String message) throws JSONException {

		 mapperForEntity(operationName, statusCode, responseCode, message);
		 
	 }
	
		private void mapperForEntity(String operationName, String statusCode, String responseCode, String message) throws JSONException {
			
			// Only operations named GRIDHIERARCHYDTO, matched after trimming and ignoring case,
			// are handled; other operations are ignored.
			if("GRIDHIERARCHYDTO".equalsIgnoreCase(operationName.trim())){
				
				// A status code other than 1 marks the whole task as failed; a non-numeric one
				// throws NumberFormatException, which getAllSetupData's catch absorbs.
				if(Integer.parseInt(statusCode) == 1){ //success
					Log.i("-->@@" + TAG, "--> status =" + statusCode);
						
						// Each call's own response code must be 200 for its message to be used;
						// any other code is only logged.
						if(Integer.parseInt(responseCode) == HttpURLConnection.HTTP_OK){
							Log.i("-->@@" + TAG, "--> responseCode =" + responseCode);
							GsonBuilder gsonBuilder = new GsonBuilder();
							// Dates arrive as JSON numbers of milliseconds since the epoch; for
							// example, 1000 becomes a Date one second after it.
							gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
																		  public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException 
																		  {
																		    return new Date(json.getAsJsonPrimitive().getAsLong());
																		  }
							});
							Gson gson= gsonBuilder.create();										   

							 List<GridHierarchyDTO> gridHierarchyDTo = gson.fromJson(message, new TypeToken<List<GridHierarchyDTO>>(){}.getType());
							 Log.i("-->@@" + TAG, "--> size =" + gridHierarchyDTo.size());
								 // An empty list is discarded. Otherwise the list is filed by its
								 // first element's code: a later list with the same code replaces
								 // an earlier one, and a list matching none of the five constants
								 // is dropped.
								 if(gridHierarchyDTo.size() > 0){
									 Log.i("inside If condition"," "+gridHierarchyDTo.size());
									 if(gridHierarchyDTo.get(0).getGrid().getGridSystem().getCode().equalsIgnoreCase(WARD_GS)){
										 Log.i("inside ward condition"," "+gridHierarchyDTo.get(0).getGrid().getGridSystem().getCode());
										 storeSetUpDataDTO.setWardDTOList(gridHierarchyDTo); 
									 }
									 else if(gridHierarchyDTo.get(0).getGrid().getGridSystem().getCode().equalsIgnoreCase(PRABHAG_GS)){
										 Log.i("inside Prabhag cond"," "+gridHierarchyDTo.get(0).getGrid().getGridSystem().getCode());
										 storeSetUpDataDTO.setPrabhagDTOList(gridHierarchyDTo);
									 }
									 else if(gridHierarchyDTo.get(0).getGrid().getGridSystem().getCode().equalsIgnoreCase(POCKET_GS)){
										 Log.i("inside Pocket condition"," "+gridHierarchyDTo.get(0).getGrid().getGridSystem().getCode());
										 storeSetUpDataDTO.setPocketDTOList(gridHierarchyDTo);
									 }
									 else if(gridHierarchyDTo.get(0).getGrid().getGridSystem().getCode().equalsIgnoreCase(SLUM_GS)){
										 Log.i("inside slum condition"," "+gridHierarchyDTo.get(0).getGrid().getGridSystem().getCode());
										 storeSetUpDataDTO.setSlumDTOList(gridHierarchyDTo);
									 }
									 else if(gridHierarchyDTo.get(0).getGrid().getGridSystem().getCode().equalsIgnoreCase(VASTI_GS)){
										 Log.i("inside vasti condition"," "+gridHierarchyDTo.get(0).getGrid().getGridSystem().getCode());
										 storeSetUpDataDTO.setVastiDTOList(gridHierarchyDTo);
									 }
									 
									 
								 }
								 Log.i("-->@@" + TAG, "--> gridHierarchyDTo =" + gridHierarchyDTo);
						}else{
							Log.e("-->@@", " Response Code not 200");
						}
					
				}else{
					exceptionStatus = true;
				}
				

			}
			
		}

		
		
		/**
		 * Posts cityId and tenantId from BridgeCoreAPI, both as strings, to the URL in a string
		 * resource, with the credentials and LOGIN=1 as headers, then returns the whole body
		 * decoded as UTF-8.
		 */
		private String getResponse() throws IOException, JSONException {

			HttpURLConnection connection = null;
			connection = (HttpURLConnection) new URL(context.getString(R.string.url)).openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("X-USER", user);
			connection.setRequestProperty("X-PASS", pass);
			connection.setRequestProperty("LOGIN", String.valueOf(1));
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setUseCaches(false);
			JSONObject jsonObject = new JSONObject();
			
			// get cityId.tenentId
			Log.e("servingCityId", "*****************************" + BridgeCoreAPI.servingCityId);
			jsonObject.put("cityId", String.valueOf(BridgeCoreAPI.servingCityId));
			jsonObject.put("tenantId", String.valueOf(BridgeCoreAPI.currTenant));
			

			OutputStream out = new BufferedOutputStream(connection.getOutputStream());
			out.write(jsonObject.toString().getBytes());
			out.flush();

			// For an error status, getInputStream throws IOException, which propagates to
			// doInBackground and sets exceptionStatus.
			InputStream inputStream = connection.getInputStream();
			return IOUtils.toString(inputStream, "UTF-8");
		}
		 
		/**
		 * Reads the stream one character at a time into a StringBuilder; try-with-resources closes
		 * the reader, and the NewApi suppression covers that construct.
		 */
		@SuppressLint("NewApi")
		private StringBuilder fileToBuffer(InputStream stream) throws IOException{
			StringBuilder fileContent = new StringBuilder();

			try (BufferedReader buffer = new BufferedReader(new InputStreamReader(stream))) {
			int read;
			while ((read = buffer.read()) != -1) 
						fileContent.append((char)read);
			}

			return fileContent;
	}
}
