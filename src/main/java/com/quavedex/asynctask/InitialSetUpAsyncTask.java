/*
 * Runs the post-login setup on a background thread. It fetches tenant, user, contact and reference
 * data through the operation-based REST client and stores the results in static fields on
 * BridgeCoreAPI. It then resolves the serving city, state and country, posts one setup request,
 * and loads the returned grid hierarchies into the local database. onPreExecute must run first,
 * because it creates the progress dialog that doInBackground advances and hands to LoadAllData.
 * doInBackground reports its outcome only through isErrorOccurred, which onPostExecute reads to
 * either offer a retry or persist the session values and move on. The "LastLogin" and "preferName"
 * preference files carry state between runs and decide whether the next run loads for the first
 * time or wipes the tables and reloads.
 */
package com.quavedex.asynctask;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.minovan.baseapplibrary.LanguageDialog;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.DistributionNetworkAPI;
import com.quavedex.bridge.framework.rest.client.GlobalRefDataAPI;
import com.quavedex.bridge.framework.rest.client.GovernanceAPI;
import com.quavedex.bridge.framework.rest.client.TenantAPI;
import com.quavedex.bridge.framework.rest.client.TenantContactAPI;
import com.quavedex.bridge.framework.rest.client.TenantRefDataAPI;
import com.quavedex.bridge.framework.rest.client.UserAPI;
import com.quavedex.bridge.framework.rest.client.UserContactAPI;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.GridHierarchyDTO;
import com.quavedex.bridge.platform.dto.TenantContactDTO;
import com.quavedex.bridge.platform.dto.TenantDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.bridge.platform.dto.UserContactDTO;
import com.quavedex.bridge.platform.dto.UserDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.HomeActivity;
import com.quavedex.coordinator.R;
import com.quavedex.entity.StoreSetUpDataDTO;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.BridgeCoreAPIConstants;
import com.quavedex.utils.CoordinatorOps;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.LoadAllData;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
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
 * InitialSetUpAsyncTask performs following functions -
 * 1. Initially load all the data from the setup API
 * 2. show the progress of the data load
 * 3. loads all the classes and populates all the tables.
 * 4. Redirect the user to the corresponding starting activity of the app.
 * 5. If an error occurs while loading data, it displays an AlertDialog box to the user
 * which allows loading the data again in the background.
 *
 */
public class InitialSetUpAsyncTask extends AsyncTask<Void, Integer, Void> {

    /**
     * Key in the "preferName" preferences. onPostExecute sets it to true only after a run with no
     * error. doInBackground reads it, together with the stored tenant, to choose between the
     * first-load branch and the reload branch.
     */
    public static String IS_INITIAL_DATALOAD_DONE = "isInitialDataLoadDone";
    /**
     * Written as true next to the load flag on success; this class never reads it back.
     */
    public static String IS_USER_LOGGED_IN = "isUserLoggedIn";
    /**
     * Grid-system codes that mapperForEntity compares, ignoring case, with the first hierarchy
     * entry of a result. The match decides which list of storeSetUpDataDTO receives that result.
     */
    private final static String SLUM_GS = "SLUM_GS";
    private static final String VASTI_GS = "VASTI_GS";
    private static final String WARD_GS = "WARD_GS";
    private static final String PRABHAG_GS = "PRABHAG_GS";
    private static final String POCKET_GS = "POCKET_GS";
    /**
     * Prefix for the logs written while parsing and mapping the setup response.
     */
    private static String TAG = "GetSetupData";
    /**
     * Set when the current user's own preferences file already holds a language. onPostExecute
     * then opens the next activity directly instead of showing the language dialog.
     */
    boolean hasLang = false;
    /**
     * True only when the serving-city request and its parse finish without an exception, even if
     * no city was found in the result. When false, a warning toast about the default city is
     * shown.
     */
    boolean hasWorkingCityData = false;
    /**
     * The single success or failure result of the run; onPostExecute branches on it.
     */
    boolean isErrorOccurred = false;
    /**
     * Created on the UI thread in onPreExecute. doInBackground calls incrementProgressBy on it and
     * passes it to LoadAllData, so the task must be started with execute() for the dialog to
     * exist.
     */
    ProgressDialog progressDialog;
    /**
     * onPostExecute may replace this with HomeActivity when the stored customerPersistStatus is 1.
     */
    Class nextActivityClass;
    Activity activity;
    Context context;
    /**
     * Account name and password, sent as the X-USER and X-PASS headers by getResponse.
     */
    String user, pass;
    /**
     * Set by mapperForEntity when a grid-hierarchy result reports an execution status other than
     * 1. When set, the database inserts are skipped and the run counts as failed.
     */
    private boolean exceptionStatus = false;
    /**
     * Filled by mapperForEntity with one list per grid system. A later result for the same grid
     * system replaces the earlier list. The insert steps skip any list that is still null.
     */
    StoreSetUpDataDTO storeSetUpDataDTO = new StoreSetUpDataDTO();


    /**
     *  InitialSetUpAsyncTask Constructor.
     * @param activity - Activity. Stores the current activity.
     * @param nextActivityClass - Class. the class is called after job done.
     * @param account - Account of the user.
     */
    public InitialSetUpAsyncTask(Activity activity, Class nextActivityClass, Account account) {
        super();
        this.activity = activity;
        // activity and context refer to the same object. context is used for preferences, dialogs
        // and starting activities; activity is finished or handed to a retry task.
        this.context = activity;
        this.nextActivityClass = nextActivityClass;
        AccountManager am = AccountManager.get(context);
        user = account.name;
        // The password is read once per task instance. A retry creates a new instance, which reads
        // it again.
        pass = am.getPassword(account);
    }


    @Override
    protected Void doInBackground(Void... voids) {
        // First phase: session, tenant and contact data. Any Exception or Error in this block
        // marks failure and ends the task before the serving city is looked up.
        try {
            Log.d("-->@@Directory", Environment.getExternalStorageDirectory().getAbsolutePath() + "");
            // Each request below is run through BridgeCoreAPI.coreAPI.dooNowOrThrow; anything it
            // throws lands in this block's catch.
            Operation<Object> operation = GovernanceAPI.ungovernTenant();
            BridgeCoreAPI.coreAPI.dooNowOrThrow(operation);
            //  get current tenant
            Operation<TenantDTO> tenantOperation = TenantAPI.getTenant(null, null, null, null);
            BridgeCoreAPI.coreAPI.dooNowOrThrow(tenantOperation);
            // Only a non-null result with an OK status fills the tenant and user statics.
            // Otherwise the error flag is set, yet the remaining requests still run with whatever
            // currTenant and currUser already held.
            if(tenantOperation.getResult()!=null && tenantOperation.getStatus()==HttpURLConnection.HTTP_OK) {
                BridgeCoreAPI.currTenant = tenantOperation.getResult().getId();
                BridgeCoreAPI.currentTenantName = tenantOperation.getResult().getName();
                BridgeCoreAPI.currentTenantLogin = tenantOperation.getResult().getLoginName();
                // Each finished step adds to a bar whose maximum is 100, set in onPreExecute.
                progressDialog.incrementProgressBy(1);
                //   get current user
                Operation<UserDTO> userOperation = UserAPI.getUser(null, null, null, null, null);
                BridgeCoreAPI.coreAPI.dooNowOrThrow(userOperation);
                BridgeCoreAPI.currUser = userOperation.getResult().getId();
                BridgeCoreAPI.currUserName = userOperation.getResult().getLogin();
                BridgeCoreAPI.currUserName = userOperation.getResult().getFirstName();
            }
            else{
                isErrorOccurred=true;
            }
            progressDialog.incrementProgressBy(1);

            //get user contact in App.
            Operation<List<UserContactDTO>> opUserContactList = UserContactAPI.getUserContactList("user.id=" + BridgeCoreAPI.currUser, null, null, null, null);
            opUserContactList.addUriParam("includeAttributes", "contact.contactType.dataCode,contact.contactValue ");
            BridgeCoreAPI.coreAPI.dooNowOrThrow(opUserContactList);
            List<UserContactDTO> userContactDTOList = opUserContactList.getResult();
            if (userContactDTOList != null && userContactDTOList.size() != 0 && userContactDTOList.size() > 0) {
                // Every mobile contact overwrites the static value, so when several exist the last
                // one in the list is kept.
                for (UserContactDTO userContactDTO : userContactDTOList) {
                    if ((userContactDTO.getContact() != null) && (userContactDTO.getContact().getContactType().getDataCode().equalsIgnoreCase("CONTACT_TYPE.MOBILE"))) {
                        BridgeCoreAPI.currentUserContact = userContactDTO.getContact().getContactValue();
                    }
                }
            }
            progressDialog.incrementProgressBy(1);
            //get tenant contact email and store in cached data.
            Operation<List<TenantContactDTO>> opGetAllTenantEmailContact = TenantContactAPI.getAllTenantContacts(BridgeCoreAPI.currTenant, true);
            BridgeCoreAPI.coreAPI.dooNowOrThrow(opGetAllTenantEmailContact);
            if (opGetAllTenantEmailContact.getStatus() != null && opGetAllTenantEmailContact.getStatus().equals(HttpURLConnection.HTTP_OK) && opGetAllTenantEmailContact.getResult().size() > 0) {
                for (TenantContactDTO tenantContactDTO : opGetAllTenantEmailContact.getResult()) {
                    if (tenantContactDTO.getContact().getContactType().getDataCode().equals("CONTACT_TYPE.MAIL")) {
                        BridgeCoreAPI.currentTenantEmailId.add(tenantContactDTO.getContact().getContactValue());
                    }
                }
            }
            progressDialog.incrementProgressBy(1);
            //check whether the tenant has a contract email notification template.
            Operation<List<TenantRefDataDTO>> operationTenantRefData = TenantRefDataAPI.getTenantRefData("TREF.CONTRACT_NOTIFICATION", null, null, null, null);
            BridgeCoreAPI.coreAPI.dooNowOrThrow(operationTenantRefData);
            if (operationTenantRefData.getStatus() != null && operationTenantRefData.getStatus().equals(HttpURLConnection.HTTP_OK) && operationTenantRefData.getResult().size() > 0) {
                for (TenantRefDataDTO tenantRefDataDTO : operationTenantRefData.getResult()) {
                    // The loop stops at the first matching entry, so after the loop the flag
                    // reflects whether any entry matched.
                    if (tenantRefDataDTO.getDataCode().equalsIgnoreCase("CONTRACT_NOTIFICATION.EMAIL")) {
                        BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable = true;
                        break;
                    } else BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable = false;
                }
            } else BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable = false;
            progressDialog.incrementProgressBy(1);

            // The criteria strings embed the tenant id; for example, tenant 7 gives "tenant.id=7
            // order by c.id desc". Both strings are stored in preferences on success.
            BridgeCoreAPI.customerDefCriteria = "tenant.id=" + (BridgeCoreAPI.currTenant) + " order by c.id desc";
            BridgeCoreAPI.memberDefCriteria = "tenant.id=" + (BridgeCoreAPI.currTenant) + " order by m.iE.person.personProfile.firstName asc";


            //get the last logged in user language.
            SharedPreferences sharedPref = context.getSharedPreferences(BridgeCoreAPI.currUser + "", Context.MODE_PRIVATE);
            String language = sharedPref.getString("language", null);
            if (language != null) hasLang = true;

        } catch (Exception e) {

            e.printStackTrace();
            isErrorOccurred=true;
            return null;

        } catch (Error e) {
            e.printStackTrace();
            isErrorOccurred=true;
            return null;
        }

        // Second phase: resolve the serving city, then either load for the first time or wipe and
        // reload. Failures here are caught by the outer catch below.
        GridDTO current_serving_city=null;
        try {
            // The inner try makes a failed city lookup non-fatal: the code falls back to the
            // default city and only clears hasWorkingCityData.
            try {
                System.out.println("--> getting current serving city");

                Operation<Map<DistributionNodeDTO, List<GridDTO>>> operation = DistributionNetworkAPI.getDistributionNodeParentGrids("CITY_GS");
                BridgeCoreAPI.coreAPI.dooNowOrThrow(operation);
                // The raw JSON is parsed again with Gson so that the map keys are read as plain
                // strings into a HashMap<String, List<GridDTO>>, rather than as
                // DistributionNodeDTO keys.
                String dataJsonString = operation.getRawResponse();
                progressDialog.incrementProgressBy(1);

                System.out.println("--------> raw response:" + dataJsonString);

                GsonBuilder gb = new GsonBuilder();
                // Dates arrive as epoch milliseconds and are wrapped in Date objects. A date value
                // that is not a JSON primitive throws and goes to the inner catch.
                gb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                    @Override
                    public Date deserialize(JsonElement json, Type t, JsonDeserializationContext c) throws JsonParseException {
                        return new Date(json.getAsJsonPrimitive().getAsLong());
                    }
                });
                Gson gson = gb.create();

                Type type = new TypeToken<HashMap<String, List<GridDTO>>>() {
                }.getType();
                // An empty response makes Gson return null, and entrySet then throws a
                // NullPointerException. The inner catch handles it: hasWorkingCityData becomes
                // false and the default city is used.
                HashMap<String, List<GridDTO>> resultMap = gson.fromJson(dataJsonString, type);

                current_serving_city = null;
                // HashMap iteration order is unspecified, so when several entries hold grids, the
                // city picked does not follow the order of the response.
                for (Map.Entry<String, List<GridDTO>> entry : resultMap.entrySet()) {
                    List<GridDTO> gridDTO = entry.getValue();
                    if (gridDTO != null && !gridDTO.isEmpty()) {
                        // the first grid of the first non-empty entry is taken as the serving city
                        current_serving_city = gridDTO.get(0);
                        break;
                    }
                }

                // This is reached even when every entry was empty. In that case the default city
                // is used below but no warning toast appears.
                hasWorkingCityData = true;
            } catch (Exception e) {
                hasWorkingCityData = false;
                e.printStackTrace();
                System.out.println(e);
            }

            if (current_serving_city == null) { // default to Pune when no serving city is found
                BridgeCoreAPI.servingCityCode = "IN-MH-Pune";
                BridgeCoreAPI.servingCountryCode = "IN";
                BridgeCoreAPI.servingStateCode = "IN-MH";
                BridgeCoreAPI.servingCityId = 1;
            } else {
                // A found city also needs its state and country. Both come from global reference
                // data: the state is looked up by city code, then the country by state code.
                BridgeCoreAPI.servingCityId = current_serving_city.getId();
                BridgeCoreAPI.servingCityCode = current_serving_city.getGridCode();

                Operation<List<GlobalRefDataDTO>> stateOperation = GlobalRefDataAPI.getGlobalRefData("GREF.STATE", "GREF.CITY", BridgeCoreAPI.servingCityCode, null, null, null);
                BridgeCoreAPI.coreAPI.dooNowOrThrow(stateOperation);
                List<GlobalRefDataDTO> grds = stateOperation.getResult();
                progressDialog.incrementProgressBy(1);

                // Only the first result is used. An empty result list throws
                // IndexOutOfBoundsException, which the outer catch turns into a failed run rather
                // than a fallback to the default.
                BridgeCoreAPI.servingStateCode = grds.get(0).getDataCode();
                Operation<List<GlobalRefDataDTO>> countryOperation = GlobalRefDataAPI.getGlobalRefData("GREF.COUNTRY", "GREF.STATE", BridgeCoreAPI.servingStateCode, null, null, null);
                BridgeCoreAPI.coreAPI.dooNowOrThrow(countryOperation);
                BridgeCoreAPI.servingCountryCode = countryOperation.getResult().get(0).getDataCode();
                progressDialog.incrementProgressBy(1);
            }
            Log.e("servingCityId", "***********************************" + BridgeCoreAPI.servingCityId + "");

            // With no stored tenant, or with the load flag false or absent, the first-load branch
            // runs. After a successful run both values are present, so later runs take the reload
            // branch.
            SharedPreferences sharedPreferencesLastLogin = context.getSharedPreferences("LastLogin", Context.MODE_PRIVATE);
            String lastLoggedTenant = sharedPreferencesLastLogin.getString("lastLoginTenant", null);
            SharedPreferences sharedPre = context.getSharedPreferences("preferName", Context.MODE_PRIVATE);
            boolean isLoaded = sharedPre.getBoolean(IS_INITIAL_DATALOAD_DONE, false);

            //when the data load has never been done.
            if (lastLoggedTenant == null || isLoaded == false) {

                //Shared Preferences starts here from where the details of the last logged in tenant will be stored.
                SharedPreferences.Editor editor = context.getSharedPreferences("LastLogin", Context.MODE_PRIVATE).edit();
                // The tenant and user are recorded before the data is fetched, so they stay saved
                // even if the load that follows fails.
                editor.putString("lastLoginTenant", BridgeCoreAPI.currTenant + "");
                editor.putString("lastLoginUser", "" + BridgeCoreAPI.currUser);
                editor.apply();

                // getAllSetupData passes up IOException and JSONException from the request and
                // from the top-level array parse, failing the whole run. Errors inside individual
                // items are caught within it.
                getAllSetupData();

                if (exceptionStatus) {
                    Log.e("Error", "***************** Error while loading data Part.*******************");
                } else {
                    try {
                        Log.i("inside postExecute", storeSetUpDataDTO.toString());

                        /*Insert data into the db and do not return the below dtos because it was a background job*/
                        if (storeSetUpDataDTO.getWardDTOList() != null) {
                            DatabaseOperations.insertWardInDB(storeSetUpDataDTO.getWardDTOList(), BridgeCoreAPI.servingCityCode);
                        }
                        // The steps in this branch add 2+2+2+4+2 = 12 to the progress bar.
                        progressDialog.incrementProgressBy(2);


                        if (storeSetUpDataDTO.getPrabhagDTOList() != null) {
                            DatabaseOperations.insertPrabhagInDB(storeSetUpDataDTO.getPrabhagDTOList());
                        }
                        progressDialog.incrementProgressBy(2);

                        if (storeSetUpDataDTO.getSlumDTOList() != null) {
                            DatabaseOperations.insertSlumInDB(storeSetUpDataDTO.getSlumDTOList());
                        }
                        progressDialog.incrementProgressBy(2);

                        if (storeSetUpDataDTO.getPocketDTOList() != null) {
                            DatabaseOperations.insertPocketInDB(storeSetUpDataDTO.getPocketDTOList());
                        }
                        progressDialog.incrementProgressBy(4);

                        if (storeSetUpDataDTO.getVastiDTOList() != null) {
                            DatabaseOperations.insertVastiInDB(storeSetUpDataDTO.getVastiDTOList());
                        }
                        progressDialog.incrementProgressBy(2);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // The result of loadAllData is combined with any earlier error, including one set
                // when the tenant lookup failed or a setup status was not 1.
                isErrorOccurred=  new LoadAllData(context, progressDialog).loadAllData() || isErrorOccurred || exceptionStatus;

            //If the data is already loaded once then on the basis of current logged in user we will check for the tenant
            //and user combination.
            }else {
                // throws for a malformed stored tenant id
                Integer.parseInt(lastLoggedTenant);

                //a different user logged in last time: reset its persisted customer status and filters.
                if (!sharedPreferencesLastLogin.getString("lastLoginUser", "-").equalsIgnoreCase("-")
                        && !sharedPreferencesLastLogin.getString("lastLoginUser", "-").equalsIgnoreCase("" + BridgeCoreAPI.currUser)) {
                    // Runs only when a previous user is recorded (not the "-" default) and it
                    // differs from the current one. customerPersistStatus is written as 0 just
                    // below in every case, so after this branch onPostExecute never redirects to
                    // HomeActivity.
                    SharedPreferences.Editor userEditor = context.getSharedPreferences("LastLogin", Context.MODE_PRIVATE).edit();
                    userEditor.remove("customerPersistStatus");
                    userEditor.putString("lastLoginUser", "" + BridgeCoreAPI.currUser);
                    userEditor.apply();
                    context.getSharedPreferences(context.getString(R.string.advanceFilter_SharedPref), Context.MODE_PRIVATE).edit().clear().apply();
                }
                // The clear() of the whole "preferName" file further down removes both values
                // written here. The load flag therefore reads false until onPostExecute sets it to
                // true on success.
                sharedPre.edit().putBoolean(IS_INITIAL_DATALOAD_DONE, false).apply();
                sharedPre.edit().putInt("governFlag", 0).commit();

                //Shared Preferences starts here from where the details of the last logged in tenant will be stored.
                SharedPreferences.Editor editor = context.getSharedPreferences("LastLogin", Context.MODE_PRIVATE).edit();
                editor.putString("lastLoginTenant", BridgeCoreAPI.currTenant + "");
                editor.putString("lastLoginUser", "" + BridgeCoreAPI.currUser);
                editor.putInt("customerPersistStatus", 0);
                editor.apply();
                context.getSharedPreferences(context.getString(R.string.advanceFilter_SharedPref), Context.MODE_PRIVATE).edit().clear().apply();
                sharedPre.edit().clear().apply();

                //clear the previously loaded data before loading it again.
                DBConfig.sdbInitialSetUp.delete("Equipment", null, null);
                DBConfig.sdbInitialSetUp.delete("GlobalRefData", null, null);
                DBConfig.sdbInitialSetUp.delete("IconPic", null, null);
                DBConfig.sdbInitialSetUp.delete("Identifier", null, null);
                DBConfig.sdbInitialSetUp.delete("Member", null, null);
                DBConfig.sdbInitialSetUp.delete("Pocket", null, null);
                DBConfig.sdbInitialSetUp.delete("Prabhag", null, null);
                DBConfig.sdbInitialSetUp.delete("Slum", null, null);
                DBConfig.sdbInitialSetUp.delete("Vasti", null, null);
                DBConfig.sdbInitialSetUp.delete("Ward", null, null);
                DBConfig.sdbInitialSetUp.delete("Skill", null, null);
                DBConfig.sdbInitialSetUp.delete("Contract", null, null);
                DBConfig.sdbInitialSetUp.delete("ContractTemplateDefault", null, null);
                DBConfig.sdbInitialSetUp.delete("ContractVersion", null, null);
                DBConfig.sdbInitialSetUp.delete("Coupon", null, null);
                DBConfig.sdbInitialSetUp.delete("CouponDenomination", null, null);
                DBConfig.sdbInitialSetUp.delete("Customer", null, null);
                DBConfig.sdbInitialSetUp.delete("Product", null, null);
                DBConfig.sdbInitialSetUp.delete("TenantRefData", null, null);
                DBConfig.sdbInitialSetUp.delete("UOM", null, null);
                DBConfig.sdbInitialSetUp.delete("CustomerAssets", null, null);
                DBConfig.sdbInitialSetUp.delete("IEForContract", null, null);
                // In this branch the progress bar gains 4 here, 4 after the fetch and 4 after the
                // inserts, 12 in all.
                progressDialog.incrementProgressBy(4);

                // Same fetch and mapping as in the first-load branch. It refills storeSetUpDataDTO
                // and may set exceptionStatus.
                getAllSetupData();
                progressDialog.incrementProgressBy(4);

                if (exceptionStatus) {
                    Log.e("Error", "***************** Error while loading data Part.*******************");
                } else {
                    try {
                        Log.i("inside postExecute", storeSetUpDataDTO.toString());

                        /*Insert data into the db and do not return the below dtos because it was a background job*/
                        if (storeSetUpDataDTO.getWardDTOList() != null)
                            DatabaseOperations.insertWardInDB(storeSetUpDataDTO.getWardDTOList(), BridgeCoreAPI.servingCityCode);
                        if (storeSetUpDataDTO.getPrabhagDTOList() != null)
                            DatabaseOperations.insertPrabhagInDB(storeSetUpDataDTO.getPrabhagDTOList());
                        if (storeSetUpDataDTO.getSlumDTOList() != null)
                            DatabaseOperations.insertSlumInDB(storeSetUpDataDTO.getSlumDTOList());
                        if (storeSetUpDataDTO.getPocketDTOList() != null)
                            DatabaseOperations.insertPocketInDB(storeSetUpDataDTO.getPocketDTOList());
                        if (storeSetUpDataDTO.getVastiDTOList() != null)
                            DatabaseOperations.insertVastiInDB(storeSetUpDataDTO.getVastiDTOList());
                        progressDialog.incrementProgressBy(4);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // As in the first-load branch, this result together with earlier errors decides success in onPostExecute.
                isErrorOccurred =  new LoadAllData(context, progressDialog).loadAllData() || isErrorOccurred || exceptionStatus;

            }
        } catch (Exception e) {
            e.printStackTrace();
            isErrorOccurred=true;
            return null;
        } catch (Error e) {
            e.printStackTrace();
            isErrorOccurred=true;
            return null;
        }

        // The result type is Void; onPostExecute learns the outcome only from isErrorOccurred,
        // hasLang and hasWorkingCityData.
        return null;
    }

    /**
     * save all the details provided by the BridgeCoreAPI for future use.
     * @param context - contex of the calling class.
     */
    private void saveBridgeCoreAPIConstants(Context context) {
        // Copies the static session values into one preferences file under keys from
        // BridgeCoreAPIConstants. It is called only from onPostExecute after a successful run. The
        // account and the tenant e-mail list are written as JSON strings made with a default Gson.
        SharedPreferences bridgeCoreAPIConstantsSharedPref = context.getSharedPreferences(BridgeCoreAPIConstants.BRIDGECOREAPICONSTANTSSF, Context.MODE_PRIVATE);
        SharedPreferences.Editor bridgeCoreAPIConstantsSharedPrefEditor = bridgeCoreAPIConstantsSharedPref.edit();

        Gson gson = new Gson();
        String account = gson.toJson(BridgeCoreAPI.account);
        String currentTenantEmailId = gson.toJson(BridgeCoreAPI.currentTenantEmailId);


        bridgeCoreAPIConstantsSharedPrefEditor.putInt(BridgeCoreAPIConstants.CURRENTTENANT, BridgeCoreAPI.currTenant);
        bridgeCoreAPIConstantsSharedPrefEditor.putInt(BridgeCoreAPIConstants.CURRENTUSER, BridgeCoreAPI.currUser);
        bridgeCoreAPIConstantsSharedPrefEditor.putString(BridgeCoreAPIConstants.CUSTOMERDEFCRITERIA, BridgeCoreAPI.customerDefCriteria);
        bridgeCoreAPIConstantsSharedPrefEditor.putString(BridgeCoreAPIConstants.MEMBERDEFCRITERIA, BridgeCoreAPI.memberDefCriteria);
        bridgeCoreAPIConstantsSharedPrefEditor.putString(BridgeCoreAPIConstants.SERVINGCITYCODE, BridgeCoreAPI.servingCityCode);
        bridgeCoreAPIConstantsSharedPrefEditor.putInt(BridgeCoreAPIConstants.SERVINGCITYID, BridgeCoreAPI.servingCityId);
        bridgeCoreAPIConstantsSharedPrefEditor.putString(BridgeCoreAPIConstants.SERVINGSTATECODE, BridgeCoreAPI.servingStateCode);
        bridgeCoreAPIConstantsSharedPrefEditor.putString(BridgeCoreAPIConstants.SERVINGCOUNTRYCODE, BridgeCoreAPI.servingCountryCode);
        bridgeCoreAPIConstantsSharedPrefEditor.putString(BridgeCoreAPIConstants.ACCOUNT, account);
        bridgeCoreAPIConstantsSharedPrefEditor.putString(BridgeCoreAPIConstants.CURRENTUSERNAME, BridgeCoreAPI.currUserName);
        bridgeCoreAPIConstantsSharedPrefEditor.putString(BridgeCoreAPIConstants.CURRENTUSERCONSTANTS, BridgeCoreAPI.currentUserContact);
        bridgeCoreAPIConstantsSharedPrefEditor.putString(BridgeCoreAPIConstants.CURRENTTENANTNAME, BridgeCoreAPI.currentTenantName);
        bridgeCoreAPIConstantsSharedPrefEditor.putString(BridgeCoreAPIConstants.CURRENTTENANTEMAILID, currentTenantEmailId);
        bridgeCoreAPIConstantsSharedPrefEditor.putBoolean(BridgeCoreAPIConstants.ISTENANTEMAILNOTIFICATIONTEMPLATEAVAILABLE, BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable);
        bridgeCoreAPIConstantsSharedPrefEditor.putString(BridgeCoreAPIConstants.CURRENTTENANTLOGIN, BridgeCoreAPI.currentTenantLogin);
        bridgeCoreAPIConstantsSharedPrefEditor.putString(BridgeCoreAPIConstants.GOVERNEDTENANTLOGIN, BridgeCoreAPI.governedTenantLogin);

        // governedTenantId is a boxed Integer and putInt needs a primitive, so a null id is stored
        // as 0.
        int id=0;
        if(BridgeCoreAPI.governedTenantId!=null)
            id=BridgeCoreAPI.governedTenantId;

        bridgeCoreAPIConstantsSharedPrefEditor.putInt(BridgeCoreAPIConstants.GOVERNEDTENANTID, id);
        // commit writes synchronously on the UI thread, so the values are on disk before the next
        // activity starts.
        bridgeCoreAPIConstantsSharedPrefEditor.commit();

    }



    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground. It builds the horizontal, non-cancelable
        // dialog with a range of 0 to 100 that every later incrementProgressBy call advances.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("IGG Coordinator");
        progressDialog.setMessage("Loading....Please wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Left empty because progress is applied straight to the dialog instead of through
     * publishProgress.
     */
    @Override
    protected void onProgressUpdate(Integer... progress) {
    }

    @Override
    protected void onPostExecute(Void aVoid) {


        /**
         * Initally user data is loaded from the Setup API and the loadAll data of all the other classes in one by one order.
         * If any error occurs during any load, then the isErrorOccurred instance vaiable becomes true.
         * else false.
         */
        if (isErrorOccurred) {

            // On failure the progress dialog closes and a non-cancelable alert offers Retry or
            // Cancel. Cancel finishes the activity.
            progressDialog.dismiss();
            SharedPreferences.Editor sp=context.getSharedPreferences("LastLogin", Context.MODE_PRIVATE).edit();
            sp.putString("lastLoginTenant", " ");

            final String errormsg = context.getResources().getString(R.string.DataLoadDownloadErrorMessage);

            AlertDialog.Builder alertDialogAtHome = new AlertDialog.Builder(context);
            alertDialogAtHome.setMessage(errormsg);
            alertDialogAtHome.setCancelable(false);
            alertDialogAtHome.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // An AsyncTask instance can run only once, so Retry builds a new one. It
                    // always targets HomeActivity and uses BridgeCoreAPI.account, not the class
                    // and account this task was built with.
                    InitialSetUpAsyncTask asyncTask = new InitialSetUpAsyncTask(activity, HomeActivity.class, BridgeCoreAPI.account);
                    asyncTask.execute();

                }
            });
            alertDialogAtHome.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ((Activity) context).finish();
                }
            });


            alertDialogAtHome.show();

        }else {
            // On success the load and login flags are stored first. Together with the saved
            // tenant, they make the next run take the reload branch.
            SharedPreferences sharedPreferences = context.getSharedPreferences("preferName", Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean(IS_INITIAL_DATALOAD_DONE, true).apply();
            sharedPreferences.edit().putBoolean(IS_USER_LOGGED_IN, true).apply();

            /*save initial data*/
            saveBridgeCoreAPIConstants(context);

            //Shared Preferences starts here from where the details of the last logged in tenant will be stored.
            SharedPreferences sharedPreferencesLastLogin = context.getSharedPreferences("LastLogin", Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedPreferencesLastLoginEditor = sharedPreferencesLastLogin.edit();


            /*warn the user if no working city could be found for the user */
            if (!hasWorkingCityData) {
                Toast.makeText(context, "Warning!: No working city found for user. Defaulting to Pune city", Toast.LENGTH_SHORT).show();
            }

            // A stored status of 1 switches the target to HomeActivity. The reload branch always
            // writes 0, so only a run through the first-load branch can see a 1 written elsewhere.
            int status = sharedPreferencesLastLogin.getInt("customerPersistStatus", 0);
            if (status == 1) {
                nextActivityClass = HomeActivity.class;
            }

            // With a known language, the next activity starts with FROM set to 1 and this activity
            // finishes.
            if (hasLang) {
                Intent iNext = new Intent(context, nextActivityClass);
                iNext.putExtra(AppConstants.FROM, 1);
                context.startActivity(iNext);
                progressDialog.dismiss();
                activity.finish();

            } else {
                // Without a stored language, a language dialog opens instead. It receives the
                // target class name, the current language code and the single role "ENG".
                String[] roles = {"ENG"};
                String langCode = CoordinatorOps.getCurrentLanguage().getLanguageCode();
                LanguageDialog languageDialog = new LanguageDialog(context, nextActivityClass.getName(), context.getResources().getString(R.string.app_label_name), BridgeCoreAPI.coreAPI, langCode);

                Log.e("!!!!!!!AFTER dialog", langCode);
                languageDialog.showNowOrThrow(roles);

                progressDialog.dismiss();
            }

        }
    }

    /**
     * getAllsetupData is a method to fetch the data at-once for the first time and then parsing it into one by one corresponding entities.
     * @throws IOException - Exception for break of read write communication with the server.
     * @throws JSONException - Exception is thrown for any improper format for JSON formatting of the passing JSON response as a parameter.
     */
    private void getAllSetupData() throws IOException, JSONException {

        // The response must be a JSON array whose elements hold the setup, the execution status
        // and the call list under keys taken from string resources. For each call, the response
        // code and message come from that call. Only messages beginning with "[" or "{" are
        // mapped; for example, a message of plain text is logged and skipped.
        String rawResponse = getResponse();

        Log.i("-->@@" + TAG, "--> Response " + rawResponse);

        JSONTokener token = new JSONTokener(rawResponse);
        // A response that is not a JSON array throws JSONException out to doInBackground's outer
        // catch.
        JSONArray array = new JSONArray(token);

        // Any exception while walking the elements is printed and ends the loop. Results mapped
        // before it stay in storeSetUpDataDTO, and later elements are not processed.
        try {

            for (int i = 0; i < array.length(); i++) {

                JSONObject obj = (JSONObject) array.get(i);
                JSONObject setupJsonObject = (JSONObject) obj.get(context.getString(R.string.appAPIOpSetup));
                JSONObject executionStatusJsonObject = (JSONObject) obj.get(context.getString(R.string.executionStatus));
                JSONArray callJsonObjList = (JSONArray) obj.get(context.getString(R.string.callList));

                for (int j = 0; j < callJsonObjList.length(); j++) {

                    // resType and status come from the element, not from the call, so they are the
                    // same for every call in the inner loop.
                    String resType = setupJsonObject.getJSONObject(context.getString(R.string.api_op)).getString(context.getString(R.string.res_Type));
                    String status = executionStatusJsonObject.getString(context.getString(R.string.statusCode));
                    String responseCode = callJsonObjList.getJSONObject(j).getJSONObject(context.getString(R.string.res_DTO)).getString(context.getString(R.string.responseCode));
                    String msg = callJsonObjList.getJSONObject(j).getJSONObject(context.getString(R.string.res_DTO)).getString(context.getString(R.string.message));

                    Log.i("-->@@" + TAG, "Message =" + msg);


                    // Both branches pass the message on unchanged; the checks only filter out
                    // messages that are not JSON.
                    if (msg.startsWith("[")) {//If the message type is JSONArray
                        mapToEntity(resType, status, responseCode, msg);

                    } else if (msg.startsWith("{")) {//If the message type is JSONObject
                        mapToEntity(resType, status, responseCode, msg);

                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     *
     * @param resType - String. denotes the group name mapping to the classes for which it has loaded the data.
     * @param status - String. the status code of the execution status.
     * @param responseCode - String. the response code of the call.
     * @param msg - message received from the URL.
     * @throws JSONException - Exception is thrown for any improper format for JSON formatting of the passing JSON response as a parameter.
     */
    private void mapToEntity(String resType, String status, String responseCode, String msg) throws JSONException {

        // Passes its arguments through to mapperForEntity unchanged.
        mapperForEntity(resType, status, responseCode, msg);


    }

    /**
     * mapperForEntity is a method to set data in a generalized method according to the table-entity mapping.
     *
     * @param resType      - String. denotes the group name mapping to the classes for which it has loaded the data.
     * @param status       - String. the status code of the execution status.
     * @param responseCode - String. the response code of the call.
     * @param msg          - message received from the URL.
     */
    private void mapperForEntity(String resType, String status, String responseCode, String msg) throws JSONException {

        //mapping the full group of tables,
        if ("GRIDHIERARCHYDTO".equalsIgnoreCase(resType.trim())) {
            // Only results whose resType is GRIDHIERARCHYDTO (ignoring case and surrounding
            // spaces) are handled; other types are dropped silently. A non-numeric status throws
            // NumberFormatException, which getAllSetupData catches.
            if (Integer.parseInt(status) == 1) {
                Log.i("-->@@" + TAG, "--> status =" + status);

                // A response code other than 200 is only logged and leaves exceptionStatus
                // unchanged, so that result is simply missing.
                if (Integer.parseInt(responseCode) == HttpURLConnection.HTTP_OK) {
                    Log.i("-->@@" + TAG, "--> responseCode =" + responseCode);

                    GsonBuilder gb = new GsonBuilder();
                    gb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        public Date deserialize(JsonElement json, Type t, JsonDeserializationContext c) throws JsonParseException {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    // Same epoch-millisecond Date handling as the serving-city parse.
                    Gson customgson = gb.create();
                    Type type = new TypeToken<List<GridHierarchyDTO>>() {
                    }.getType();
                    List<GridHierarchyDTO> gridHierarchyDTO = customgson.fromJson(msg, type);

                    Log.i("-->@@" + TAG, "--> size =" + gridHierarchyDTO.size());

                    if (gridHierarchyDTO.size() > 0) {
                        Log.i("inside If condition", " " + gridHierarchyDTO.size());

                        // The grid system of the first entry routes the whole list, which is not
                        // split by entry. An empty list or an unknown code leaves
                        // storeSetUpDataDTO as it was.
                        if (gridHierarchyDTO.get(0).getGrid().getGridSystem().getCode().equalsIgnoreCase(WARD_GS)) {
                            Log.i("inside ward condition", " " + gridHierarchyDTO.get(0).getGrid().getGridSystem().getCode());
                            storeSetUpDataDTO.setWardDTOList(gridHierarchyDTO);

                        } else if (gridHierarchyDTO.get(0).getGrid().getGridSystem().getCode().equalsIgnoreCase(PRABHAG_GS)) {
                            Log.i("inside Prabhag cond", " " + gridHierarchyDTO.get(0).getGrid().getGridSystem().getCode());
                            storeSetUpDataDTO.setPrabhagDTOList(gridHierarchyDTO);

                        } else if (gridHierarchyDTO.get(0).getGrid().getGridSystem().getCode().equalsIgnoreCase(POCKET_GS)) {
                            Log.i("inside Pocket condition", " " + gridHierarchyDTO.get(0).getGrid().getGridSystem().getCode());
                            storeSetUpDataDTO.setPocketDTOList(gridHierarchyDTO);

                        } else if (gridHierarchyDTO.get(0).getGrid().getGridSystem().getCode().equalsIgnoreCase(SLUM_GS)) {
                            Log.i("inside slum condition", " " + gridHierarchyDTO.get(0).getGrid().getGridSystem().getCode());
                            storeSetUpDataDTO.setSlumDTOList(gridHierarchyDTO);


                        } else if (gridHierarchyDTO.get(0).getGrid().getGridSystem().getCode().equalsIgnoreCase(VASTI_GS)) {
                            Log.i("inside vasti condition", " " + gridHierarchyDTO.get(0).getGrid().getGridSystem().getCode());
                            storeSetUpDataDTO.setVastiDTOList(gridHierarchyDTO);


                        }


                    }
                    Log.i("-->@@" + TAG, "--> gridHierarchyDTo =" + gridHierarchyDTO);

                } else Log.e("-->@@", " Response Code not 200");

            } else    //status is not 1
                exceptionStatus = true;

        }
    }

    /**
     * sets requested property of the HttpUrlConnection.
     * @return response in string format.
     * @throws IOException - Exception for break of read write communication with the server.
     * @throws JSONException - Exception is thrown for any improper format for JSON formatting of the passing JSON response as a parameter.
     */
    private String getResponse() throws IOException, JSONException {

        // POSTs a JSON body with the city and tenant ids as strings, plus credentials and a LOGIN
        // header of "1". For example, servingCityId 1 and tenant 7 give
        // {"cityId":"1","tenantId":"7"}. It must run after the serving city is resolved, because
        // the body reads servingCityId.
        URL url = new URL(context.getString(R.string.url));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("X-USER", user);
        connection.setRequestProperty("X-PASS", pass);
        connection.setRequestProperty("LOGIN", String.valueOf(1));
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setUseCaches(false);

        JSONObject jsonInput = new JSONObject();
        Log.e("servingCityId", "*****************************" + BridgeCoreAPI.servingCityId + "");
        jsonInput.put("cityId", String.valueOf(BridgeCoreAPI.servingCityId));
        jsonInput.put("tenantId", String.valueOf(BridgeCoreAPI.currTenant));

        OutputStream os = new BufferedOutputStream(connection.getOutputStream());
        os.write(jsonInput.toString().getBytes());
        os.flush();

        // For an error status, HttpURLConnection.getInputStream throws IOException, which fails
        // the run through doInBackground's catch. A successful body is read as UTF-8.
        return IOUtils.toString(connection.getInputStream(), "UTF-8");
    }

    /**
     * Null-tolerant comparison that puts nulls first. Two nulls give 0, compareFn(null, 5) gives
     * Integer.MIN_VALUE, compareFn(5, null) gives Integer.MAX_VALUE, and two non-null values use
     * compareTo.
     */
    static <T extends Comparable<T>> int compareFn(T a, T b) {
        if (a == null) {
            return b == null ? 0 : Integer.MIN_VALUE;
        } else {
            if (b == null) {
                return Integer.MAX_VALUE;
            } else {
                return a.compareTo(b);
            }
        }
    }
}
