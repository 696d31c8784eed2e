/*
 * Maps platform DTOs to rows of the local SQLite database held in DBConfig.sdbInitialSetUp, and
 * reads those rows back into DTOs or entity objects. It covers customers, coupon issues, tenant
 * and global reference data, equipment, coupon denominations, units of measure, customer assets
 * and the Ward, Prabhag, Pocket, Slum and Vasti locality tables. Nested objects are stored as Gson
 * JSON text in single columns and decoded on read, so writers and readers must agree on the
 * column-name constants declared at the top of the class. Methods that open a transaction mark it
 * successful only after their loop completes and end it in finally, so an exception their catch
 * logs rolls back the whole batch. The ...WithPlatformId methods copy server-assigned ids and
 * timestamps onto rows first stored locally, matching them by identifier, record id, coupon id,
 * asset id or alias id.
 */
package com.quavedex.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.CustomerAddressDTO;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.CustomerContactDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.GlobalRefClassDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.GridHierarchyDTO;
import com.quavedex.bridge.platform.dto.IECouponDTO;
import com.quavedex.bridge.platform.dto.IECouponIssueDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantCouponDenominationDTO;
import com.quavedex.bridge.platform.dto.TenantRefClassDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.bridge.platform.dto.UomDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Holds only static state and helpers except for the constructor and getCustomerEntity, which need
 * an instance; every query and write goes through the one shared database object in DBConfig, so
 * calls from different methods share its transaction state.
 */
public class DatabaseOperations {
    /**
     * Table names used to build the SQL below; the CouponDenomination and UOM tables are named
     * with literals inside their methods rather than through constants here.
     */
    public static final String COUPON_TABLE_NAME = "Coupon";
    public static final String CUSTOMER_TABLE_NAME = "Customer";
    public static final String TRD_TABLE_NAME = "TenantRefData";
    public static final String GRD_TABLE_NAME = "GlobalRefData";
    public static final String EQUIPMENT_TABLE_NAME = "Equipment";
    public static final String CUSTOMER_ASSET_TABLE = "CustomerAssets";
    public static final String WARD_TABLE_NAME = "Ward";
    public static final String SKILL_TABLE_NAME = "Skill";
    public static final String POCKET_TABLE_NAME = "Pocket";
    public static final String SLUM_TABLE_NAME = "Slum";
    public static final String VASTI_TABLE_NAME = "Vasti";
    public static final String PRABHAG_TABLE_NAME = "Prabhag";
    public static final String WORK_ALLOCATION = "IEForContract";

    public static final String WORK_DNCREATEDDATE = "createdDateTime";
    public static final String WORK_DNUPDATEDDATE = "updatedDateTime";
    public static final String WORK_CUSTOMERID = "CustomerID";
    public static final String WORK_IELIST = "IEList";
    public static final String WORK_CONTRACTID = "ContractID";

    /**
     * Customer and coupon rows store Date.getTime() milliseconds in these two columns;
     * DBParamCreatedDate further down names the same "CreatedDate" column for the reference-data
     * tables.
     */
    public static final String DBParameterCreatedDate = "CreatedDate";
    public static final String DBParameterUpdatedDate = "UpdatedDate";


    /**
     * Customer table columns. CustomerType, Ward, Prabhag, Pocket, Slum, Vasti, the three BA
     * location columns, Email, Landline, PaymentMode and POC hold JSON text written with the
     * shared Gson instance, while the remaining columns hold plain values.
     */
    public static final String DBParameterCustomerID = "CustomerID";
    public static final String DBParameterIdentifier = "Identifier";
    public static final String DBParameterCustomerTenant = "CustomerTenant";
    public static final String DBParameterCustomerName = "CustomerName";
    /**
     * The writers put the marker "EXIST" here when the DTO carries an icon picture, not the image
     * or a file path; getProfilePicPath returns this marker as stored.
     */
    public static final String DBProfilePic = "ProfilePicture";
    public static final String DBParameterCustomerType = "CustomerType";
    public static final String DBParameterPocket = "Pocket";
    public static final String DBParameterWard = "Ward";
    public static final String DBParameterPrabhag = "Prabhag";
    public static final String DBParameterVasti = "Vasti";
    public static final String DBParameterSlum = "Slum";
    public static final String DBParameterLat = "Latitude";
    public static final String DBParameterLong = "Longitude";
    public static final String DBParameterAddLine1 = "AddressLine1";
    public static final String DBParameterAddLine2 = "AddressLine2";
    public static final String DBParameterPin = "Pincode";
    public static final String DBParameterBillName = "BAName";
    public static final String DBParameterBillAdd1 = "BAAddressLine1";
    public static final String DBParameterBillAdd2 = "BAAddressLine2";
    /**
     * Country, state and city use these billing-prefixed columns for both permanent and billing
     * addresses, so the two address types share one value each.
     */
    public static final String DBParameterCountry = "BACountry";
    public static final String DBParameterState = "BAState";
    public static final String DBParameterCity = "BACity";
    public static final String DBParameterPostalCode = "BAPostalCode";
    public static final String DBParameterCustomerEmail = "Email";
    public static final String DBParameterLandline = "Landline";
    public static final String DBParameterNoOfHouses = "NoOfHouseholds";
    public static final String DBParameterPaymentMode = "PaymentMode";
    public static final String DBParameterPOC = "POC";
    /**
     * Receives the first extra attribute's value, and only for customers whose SEZ flag is true
     * and whose extra attribute list is non-empty.
     */
    public static String DBParamLUT = "LUT";
    public static final String DBParamGST = "GSTIN";
    public static final String DBParamSEZ = "SEZ";

    /**
     * Coupon table columns. Denominations holds the JSON list of coupon lines, TotalAmount the sum
     * computed from them, FivePercentOfTotal the payment value, IssueDate yyyy-MM-dd text and
     * PaymentStatus either "Paid" or "Not Paid".
     */
    public static final String DBParameterIEID = "IEID";
    public static final String DBParameterCouponId = "CouponID";
    public static final String DBParameterDenominations = "Denominations";
    public static final String DBParameterFivePerOfTotal = "FivePercentOfTotal";
    public static final String DBParameterTotalAmt = "TotalAmount";
    public static final String DBParameterIssueDate = "IssueDate";
    public static final String DBParameterPaymentStatus = "PaymentStatus";



    /**
     * Names the same "AssetDetails" column as DBParamCustAssetDetails, which holds the full
     * CustomerAssetDTO as JSON.
     */
    public static final String DBParamCustomerAsset = "AssetDetails";
    /**
     * Same column text as DBPramaAliasId below; inserts use this constant and the alias-id updates
     * use the other, so both address one AliasId column.
     */
    private static final String DBParamAliasId = "AliasId";

    /**
     * Customer-asset image columns: AssetImages takes an attachment path, localPath takes the
     * asset's inactive reason (or "" when there is none), and AttachmentID takes the attachment's
     * id.
     */
    private static final String DBParamAssetImageFolderPath = "AssetImages";
    private static final String DBParamAssetImageLocalPath = "localPath";
    private static final String DBParamAssetAttachmentID = "AttachmentID";

    /**
     * Columns shared by the TenantRefData and GlobalRefData tables; Language holds the LanguageDTO
     * as JSON, so lookups by language must bind that same JSON text.
     */
    public static final String DBParamDataCode = "DataCode";
    public static final String DBParamLabel = "Label";
    public static final String DBParamLanguage = "Language";
    public static final String DBParamCreatedDate = "CreatedDate";

    /**
     * Filled only for GlobalRefData, from the dash-separated parts of the data code, so that
     * getGlobalRefData can list the children of one country or state.
     */
    public static final String DBParamParentClassCode = "ParentClassCode";
    public static final String DBParamParentDataCode = "ParentDataCode";

    public static final String DBParamGlobalRefClassCode = "GlobalRefClassCode";
    public static final String DBParamGlobalRefClassName = "GlobalRefClassName";

    public static final String DBParamTenantRefClassCode = "TenantRefClassCode";
    public static final String DBParamTenantRefClassName = "TenantRefClassName";

    /**
     * Equipment columns; AssetType stores only the asset type's data code, and getEquipments
     * filters on that code.
     */
    public static final String DBParamAssetID = "AssetID";
    public static final String DBParamAssetName = "AssetName";
    public static final String DBParamAssetType = "AssetType";
    public static final String DBParamCouponType = "CouponType";

    /**
     * Coupon denomination columns: the platform id and the numeric value that coupon totals are
     * multiplied by.
     */
    public static final String DBParamDenominationID = "ID";
    public static final String DBParamDenominationValue = "DenominationValue";
    public static final String DBParamDenominationType = "DenominationType";

    /**
     * Stores the ward grid's code beside the Ward JSON on customer rows, written in the same step
     * as the Ward JSON.
     */
    private static final String DBParamWardGridCode = "WardGridCode";

    /**
     * UOM columns; MeasurementType holds only the measurement type's data code, which getAllUOM
     * filters on.
     */
    public static final String DBParamUOMCode = "Code";
    public static final String DBParamUOMMeasurmentType = "MeasurementType";
    public static final String DBParamUOMSymbol = "Symbol";
    /**
     * CustomerAssets columns. AssetId carries the platform id, isActive the boolean flag that
     * getCustomerAssets filters on, and CustomAssetId the asset number.
     */
    private static final String DBParamCustAssetId = "AssetId";
    private static final String DBParamIsActive = "isActive";
    private static final String DBParamCustomAssetId = "CustomAssetId";
    private static final String DBParamCustAssetDetails = "AssetDetails";

    /**
     * Asset timestamps use their own column names, unlike the CreatedDate and UpdatedDate columns
     * of the customer and coupon tables.
     */
    private static final String Asset_DBParamCreatedDateTime = "CreatedDateTime";
    private static final String Asset_DBParamUpdatedDateTime = "UpdatedDateTime";
    public static final String DBPramaAliasId = "AliasId";


    /**
     * One Gson instance both serialises and parses every JSON column, so the JSON written by the
     * insert methods has the same shape the readers parse.
     */
    private static final Gson gson = new Gson();
    /**
     * Static and set only by the constructor; writeToDatabase reads SharedPreferences through it,
     * so an instance must be constructed before a customer with id 0 is written, or that call
     * fails with a null context inside its transaction.
     */
    private static Context context;

    /**
     * Stores the given context into the static field, so the most recent construction wins for
     * every caller of the static methods.
     */
    public DatabaseOperations(Context context) {
        DatabaseOperations.context = context;
    }


    /**
     * Inserts one Customer row per DTO in a single transaction and returns the ContentValues of
     * the last row built, or null for an empty list. Optional fields are put only when present, so
     * absent ones take the column default. A DTO with id 0 gets a random CustomerID when 0 is
     * already taken, and its identifier is appended to the ChangedCustomerIdentifiers list in
     * preferences.
     */
    public static ContentValues writeToDatabase(List<CustomerDTO> customerDTO) {
        ContentValues initialValues = null;
        try {
            // Every insert below joins this transaction; the finally block ends it, and
            // setTransactionSuccessful runs only when the whole loop finishes, so an exception on
            // any customer discards all rows of the batch.
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (int i = 0; i < customerDTO.size(); i++) {
                if (!customerDTO.isEmpty()) {
                    initialValues = new ContentValues();
                    // A negative id leaves CustomerID unset; a null id throws on unboxing here,
                    // and the outer catch turns that into a rollback of the batch.
                    if (customerDTO.get(i).getId() >= 0) {
                        Log.d("-->@@Ids" ,customerDTO.get(i).getId()+"");
                        initialValues.put(DBParameterCustomerID, customerDTO.get(i).getId());
                    }
                    // Without a tenant on the DTO, the currTenant value held by BridgeCoreAPI is
                    // stored instead, so every inserted row has a tenant value.
                    if (customerDTO.get(i).getCustomerTenant() != null) {
                        Log.d("tenant-->","customer tenant->"+customerDTO.get(i).getCustomerTenant().getId());
                        initialValues.put(DBParameterCustomerTenant, customerDTO.get(i).getCustomerTenant().getId());
                    } else {
                        initialValues.put(DBParameterCustomerTenant, BridgeCoreAPI.currTenant);
                    }

                    if (customerDTO.get(i).getName() != null){
                        initialValues.put(DBParameterCustomerName, customerDTO.get(i).getName());
                    }
                    if (customerDTO.get(i).getIconpic() != null) {
                        initialValues.put(DBProfilePic, "EXIST");
                    }

                    // The minor type is stored whole as JSON; getCustomerFilter and
                    // getCustomerEntity parse it back as a TenantRefDataDTO and keep only its
                    // label.
                    if (customerDTO.get(i).getCustomerMinorType() != null) {
                        initialValues.put(DBParameterCustomerType, gson.toJson(customerDTO.get(i).getCustomerMinorType()));
                    }
                    if (customerDTO.get(i).getSez() != null) {
                        initialValues.put(DBParamSEZ, customerDTO.get(i).getSez());
                    }

                    if (customerDTO.get(i).getGstinUIN() != null) {
                        initialValues.put(DBParamGST, customerDTO.get(i).getGstinUIN());
                    }

                    // The LUT value needs SEZ to be exactly Boolean true and at least one extra
                    // attribute; for example, an SEZ customer with an empty attribute list stores
                    // GSTIN and SEZ but no LUT.
                    if ((customerDTO.get(i).getSez() != null) && (customerDTO.get(i).getSez().equals(true)) &&
                            (customerDTO.get(i).getExtraAttributeList() != null) &&
                            (customerDTO.get(i).getExtraAttributeList().size() > 0))
                        initialValues.put(DBParamLUT, customerDTO.get(i).getExtraAttributeList().get(0).
                                getAttributeValue());

                    // Identifier errors are contained here: the stack trace is logged and the row
                    // is still inserted, without an Identifier value.
                    try {
                        if (customerDTO.get(i).getIdentifier() != null) {
                            Log.i("Identifier", "Before reading customer identifier");
                            String identifier = customerDTO.get(i).getIdentifier();
                            // One trailing apostrophe is dropped, so "C-17'" is stored as "C-17";
                            // an empty identifier makes charAt(-1) throw, which the catch below
                            // logs, and no identifier is stored.
                            if (identifier.charAt(identifier.length() - 1) == '\'') {
                                identifier = identifier.substring(0, identifier.length() - 1);
                            }
                            initialValues.put(DBParameterIdentifier, identifier);
                            Log.i("Identifier", "Before reading customer identifier");
                        } else {
                            // With no identifier, one is made from a random int, an underscore and
                            // at most the first 20 characters of the name; a 28-character name
                            // "Riverside Apartments Phase 2" gives "<random int>_Riverside
                            // Apartments". It is also set back on the DTO, so the caller and the
                            // preference list below see the same value.
                            String custName = customerDTO.get(i).getName();
                            if (custName.length() > 20) {
                                custName = custName.substring(0, 20);
                            }
                            customerDTO.get(i).setIdentifier(new Random().nextInt() + "_" + custName);
                            Log.i("Identifier2", "Before reading customer identifier");
                            initialValues.put(DBParameterIdentifier, customerDTO.get(i).getIdentifier());
                            Log.i("Identifier2", "Before reading customer identifier");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("Identifier", e.getMessage());
                    }

                    // A MAIL contact fills Email and a WORK contact fills Landline, each as the
                    // whole contact DTO in JSON; when two contacts share a type, the later one in
                    // the list overwrites the earlier.
                    List<CustomerContactDTO> customerContactList = customerDTO.get(i).getCustomerContactList();
                    if (customerContactList != null && !customerContactList.isEmpty()) {
                        for (CustomerContactDTO cCDTO : customerContactList) {
                            if (cCDTO.getContact().getContactType().getDataCode().toString().equals("CONTACT_TYPE.MAIL")){
                                if (cCDTO.getContact() != null && cCDTO.getContact().getContactValue() != null) {
                                    initialValues.put(DBParameterCustomerEmail, gson.toJson(cCDTO));
                                }
                            }else if(cCDTO.getContact().getContactType().getDataCode().toString().equals("CONTACT_TYPE.WORK")){
                                if (cCDTO.getContact() != null && cCDTO.getContact().getContactValue() != null) {
                                    initialValues.put(DBParameterLandline, gson.toJson(cCDTO));
                                }
                            }
                        }
                    }

                    // A PERMANENT address fills the address lines, pin code, coordinates and
                    // locality grids, and a BILLING address fills the BA columns; both write the
                    // country, state and city keys, so the address that comes later in the list
                    // decides those three.
                    List<CustomerAddressDTO> customerAddressList = customerDTO.get(i).getCustomerAddressList();
                    if (customerAddressList != null && !customerAddressList.isEmpty()) {

                        for (CustomerAddressDTO cADTO : customerAddressList) {

                            if ("CUSTOMER_ADDRESS_TYPE.PERMANENT".equals(cADTO.getCustomerAddressType().getDataCode())) {

                                if (cADTO.getAddress().getAddressLine1() != null) {
                                    initialValues.put(DBParameterAddLine1, cADTO.getAddress().getAddressLine1());
                                }
                                if (cADTO.getAddress().getAddressLine2() != null) {
                                    initialValues.put(DBParameterAddLine2, cADTO.getAddress().getAddressLine2());
                                }
                                if (cADTO.getAddress().getPinCode() != null) {
                                    initialValues.put(DBParameterPin, cADTO.getAddress().getPinCode());
                                }
                                // The permanent branch reads the country's and state's data codes
                                // before storing them, while the billing branch below only checks
                                // that the country and state objects are non-null.
                                if (cADTO.getAddress().getCountry().getDataCode() != null) {
                                    initialValues.put(DBParameterCountry, gson.toJson(cADTO.getAddress().getCountry()));
                                }
                                if (cADTO.getAddress().getState().getDataCode() != null) {
                                    initialValues.put(DBParameterState, gson.toJson(cADTO.getAddress().getState()));
                                }
                                if (cADTO.getAddress().getCity() != null) {
                                    initialValues.put(DBParameterCity, gson.toJson(cADTO.getAddress().getCity()));
                                }
                                if (cADTO.getAddress().getLatitude() != null) {
                                    initialValues.put(DBParameterLat, cADTO.getAddress().getLatitude());
                                }
                                if (cADTO.getAddress().getLongitude() != null) {
                                    initialValues.put(DBParameterLong, cADTO.getAddress().getLongitude());
                                }
                                if (cADTO.getAddress().getLocalityGrid() != null) {
                                    // Each grid is routed by its grid system code to one column,
                                    // and a grid without a name is skipped; when several grids
                                    // share a system code, the last one with a name is kept.
                                    for (GridDTO grd : cADTO.getAddress().getLocalityGrid()) {
                                        if ((grd.getGridSystem().getCode().equals("WARD_GS")) && (grd.getName() != null)) {
                                            initialValues.put(DBParameterWard, gson.toJson(grd));
                                            initialValues.put(DBParamWardGridCode, grd.getGridCode());

                                        } else if ((grd.getGridSystem().getCode().equals("PRABHAG_GS")) && (grd.getName() != null)) {
                                            initialValues.put(DBParameterPrabhag, gson.toJson(grd));
                                        } else if ((grd.getGridSystem().getCode().equals("POCKET_GS")) && (grd.getName() != null)) {
                                            initialValues.put(DBParameterPocket, gson.toJson(grd));
                                        } else if (((grd.getGridSystem().getCode().equals("SLUM_GS"))) && (grd.getName() != null)) {
                                            initialValues.put(DBParameterSlum, gson.toJson(grd));
                                        } else if (((grd.getGridSystem().getCode().equals("VASTI_GS"))) && (grd.getName() != null)) {
                                            initialValues.put(DBParameterVasti, gson.toJson(grd));
                                        }
                                    }
                                }
                            } else if ("CUSTOMER_ADDRESS_TYPE.BILLING".equals(cADTO.getCustomerAddressType().getDataCode())) {
                                // The billing address's notes text is what fills the billing name
                                // column.
                                if (cADTO.getAddress().getNotes() != null) {
                                    initialValues.put(DBParameterBillName, cADTO.getAddress().getNotes());
                                }
                                if (cADTO.getAddress().getAddressLine1() != null) {
                                    initialValues.put(DBParameterBillAdd1, cADTO.getAddress().getAddressLine1());
                                }
                                if (cADTO.getAddress().getAddressLine2() != null) {
                                    initialValues.put(DBParameterBillAdd2, cADTO.getAddress().getAddressLine2());
                                }
                                if (cADTO.getAddress().getPinCode() != null) {
                                    initialValues.put(DBParameterPostalCode, cADTO.getAddress().getPinCode());
                                }
                                if (cADTO.getAddress().getCountry() != null) {

                                    initialValues.put(DBParameterCountry, gson.toJson(cADTO.getAddress().getCountry()));
                                }
                                if (cADTO.getAddress().getState() != null) {
                                    initialValues.put(DBParameterState, gson.toJson(cADTO.getAddress().getState()));
                                }
                                if (cADTO.getAddress().getCity() != null) {

                                    initialValues.put(DBParameterCity, gson.toJson(cADTO.getAddress().getCity()));
                                }

                            }


                        }
                    }
                    // The customer size is what fills the NoOfHouseholds column.
                    if (customerDTO.get(i).getCustomerSize() != null) {
                        initialValues.put(DBParameterNoOfHouses, customerDTO.get(i).getCustomerSize());
                    }
                    if (customerDTO.get(i).getPaymentMode() != null) {
                        initialValues.put(DBParameterPaymentMode, gson.toJson(customerDTO.get(i).getPaymentMode()));
                    }
                    // POC is written whenever the list exists.
                    if (customerDTO.get(i).getCustomerContactPersonList() != null) {
                        initialValues.put(DBParameterPOC, gson.toJson(customerDTO.get(i).getCustomerContactPersonList()));
                    }

                    if (customerDTO.get(i).getCreatedDateTime() != null) {
                        initialValues.put(DBParameterCreatedDate, customerDTO.get(i).getCreatedDateTime().getTime());
                    }
                    if (customerDTO.get(i).getUpdatedDateTime() != null) {
                        initialValues.put(DBParameterUpdatedDate, customerDTO.get(i).getUpdatedDateTime().getTime());
                    }
                    Log.i("Before Inserting", "Before Inserting into database");
                    // Only customers created locally with id 0 take this branch; customers with a
                    // platform id are inserted with that id as given.
                    if (customerDTO.get(i).getId() == 0) {
                        SharedPreferences prefer = context.getSharedPreferences(
                                "preferName", Context.MODE_PRIVATE);

                        List<String> customerIds = new ArrayList<String>();
                        Gson gson = new Gson();
                        // The stored value is a JSON array of identifiers; parsing it with
                        // List.class gives a list of strings, and a missing or empty entry starts
                        // a new list.
                        String customerIdString = prefer.getString("ChangedCustomerIdentifiers", null);
                        int sizeBefore = 0;
                        if (customerIdString != null && !customerIdString.equalsIgnoreCase("")) {
                            customerIds = gson.fromJson(customerIdString, List.class);
                            sizeBefore = customerIds.size();
                        }
                        Log.d("-->@@sizebefore",sizeBefore+"");
                        // Pick a random id until it no longer collides with a stored customer
                        int countOfId =  getCustomerIdCount(customerDTO.get(i).getId());
                        int idValue = customerDTO.get(i).getId();
                        while (countOfId != 0){
                            Random random = new Random();
                            idValue  = random.nextInt();
                            Log.e("-->@@newDBOId",idValue+"");
                            countOfId = getCustomerIdCount(idValue);
                        }
                        // The identifier is appended on every pass through this branch, so the
                        // list always grows by one and is saved below.
                        customerIds.add(customerDTO.get(i).getIdentifier());
                        // Only a newly drawn id replaces the 0 put earlier; when 0 was free, the
                        // row keeps CustomerID 0.
                        if (idValue != customerDTO.get(i).getId()){
                            initialValues.put(DBParameterCustomerID, idValue);
                        }
                        Log.d("-->@@sizeafter",sizeBefore+"");

                        if (customerIds != null && customerIds.size() > sizeBefore) {
                            // commit writes the preference synchronously, so the list is on disk
                            // before this customer's row is inserted.
                            prefer.edit().putString("ChangedCustomerIdentifiers", gson.toJson(customerIds)).commit();
                        }

                    }
                    // SQLiteDatabase.insert reports a rejected row by returning -1 rather than
                    // throwing, so a failed row neither stops the loop nor rolls back the batch.
                    DBConfig.sdbInitialSetUp.insert(CUSTOMER_TABLE_NAME, null, initialValues);
                    Log.i("Inserted", "After Inserting into database");
                }

            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error in customer db", e + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
        return initialValues;
    }


    /**
     * Counts Customer rows whose CustomerID equals the argument, which is concatenated into the
     * SQL as a number. A null argument becomes the text "= null", which SQL comparison never
     * satisfies, so the count is 0.
     */
    private static int getCustomerIdCount(Integer customerId) {

        int recCount = 0;
        String rawQuery = "Select count(*)"
                + " from " + CUSTOMER_TABLE_NAME
                + " where " + DBParameterCustomerID + " = " + customerId;
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, null);
        while (cursor.moveToNext()) {
            recCount = cursor.getInt(0);
        }
        return recCount;
    }

    private static String getIconPicFile(CustomerDTO currentCustomer, Context context) {
        String fileName = "2131296573.jpg";
        File path = null;
        Operation<Object> operation = CustomerAPI.getIconpic(currentCustomer.getId(), "ByteArray");
        BridgeCoreAPI.coreAPI.doo(operation);
        byte[] imgBytes = operation.getRawResponseBytes();
        Bitmap bMap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        System.out.println("************************ file got is:" + bMap);
        if (bMap != null) {
            UploadFile.convertBitmapToGivenFileName(context, bMap, fileName);
            ImageButton bt;
            bt = (ImageButton) ((Activity) context).findViewById(R.id.custImgBtn);
            bt.setTag(R.id.custImgBtn, "hasPic");
            path = new File(Environment.getExternalStorageDirectory().toString());
            for (File f : path.listFiles()) {
                if (f.getName().equals(fileName)) {
                    path = f;
                    break;
                }
            }
            System.out.println("^^^^^^^^^^^^^^^^^path...." + path.getAbsolutePath());
            if (path != null) {
                return path.toString();
            } else {
                return null;
            }
        } else {
            return null;
        }


    }

    /**
     * Returns one CustomerEntity per Customer row matching the WHERE clause text in args[0], which
     * is placed into the SQL verbatim, for example "CustomerTenant = 5". Only the ids, tenant,
     * name, type label and ward name are filled; the other columns are not read.
     */
    public static List<CustomerEntity> getCustomerFilter(String... args) {
        Log.i("getCustomerFilter", "Fetching customers");
        Cursor cursor = null;
        String rawQuery = "Select *"
                + " from " + CUSTOMER_TABLE_NAME
                + " where " + args[0];
        cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, null);
        Log.i("Query", rawQuery);
        List<CustomerEntity> customers = new ArrayList<CustomerEntity>();
        if (cursor.moveToFirst()) {
            do {
                CustomerEntity customerDTO = new CustomerEntity();
                // RecordID is read by its literal name, so the Customer table must have that
                // column or getColumnIndex returns -1.
                customerDTO.setRecordId(cursor.getInt(cursor.getColumnIndex("RecordID")));
                customerDTO.setCustomerId(cursor.getInt(cursor.getColumnIndex(DBParameterCustomerID)));
                customerDTO.setIdentifier(cursor.getString(cursor.getColumnIndex(DBParameterIdentifier)));
                customerDTO.setTenant(cursor.getInt(cursor.getColumnIndex(DBParameterCustomerTenant)));
                customerDTO.setCustomerName(cursor.getString(cursor.getColumnIndex(DBParameterCustomerName)));
                // Parse failures in the type JSON are caught and printed; the entity is still
                // added, with no customer type.
                try {
                    if (cursor.getString(cursor.getColumnIndex(DBParameterCustomerType)) != null) {
                        TenantRefDataDTO tenantRefDataDTO = gson.fromJson(cursor.getString(cursor.getColumnIndex(DBParameterCustomerType)), new TypeToken<TenantRefDataDTO>() {
                        }.getType());
                        System.out.println(tenantRefDataDTO);
                        customerDTO.setCustomerType(tenantRefDataDTO.getLabel());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The ward name comes from the Ward column's JSON; the full grid object is parsed
                // but only its name is kept.
                if (cursor.getString(cursor.getColumnIndex(DBParameterWard)) != null) {
                    GridDTO gridDTO = gson.fromJson(cursor.getString(cursor.getColumnIndex(DBParameterWard)), GridDTO.class);
                    customerDTO.setWard(gridDTO.getName());
                    Log.i("Ward", gridDTO.getName());
                }

                customers.add(customerDTO);
                Log.i("Customer", customerDTO.getCustomerName());
            } while (cursor.moveToNext());
            Log.i("getCustomerFilter", "Done with reading customers...");
        }
        cursor.close();
        return customers;

    }

    /**
     * Looks up one customer by its exact identifier, which is bound as a parameter. All matching
     * rows write into one entity, so with several matches the last row's values win, and with no
     * match an empty new entity is returned rather than null.
     */
    public CustomerEntity getCustomerEntity(String customerIdentifier){
        Log.i("getCustomerFilter", "Fetching customers");
        Cursor cursor = null;
        String rawQuery = "Select *"
                + " from " + CUSTOMER_TABLE_NAME
                + " where " + DBParameterIdentifier + " = ?;";
        CustomerEntity customerDTO = new CustomerEntity();
        // String.valueOf turns a null identifier into the text "null", which matches only a row
        // whose identifier is that text.
        cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, new String[]{String.valueOf(customerIdentifier)});
        Log.i("Query", rawQuery);
        List<CustomerEntity> customers = new ArrayList<CustomerEntity>();
        if (cursor.moveToFirst()) {
            do {
                customerDTO.setRecordId(cursor.getInt(cursor.getColumnIndex("RecordID")));
                customerDTO.setCustomerId(cursor.getInt(cursor.getColumnIndex(DBParameterCustomerID)));
                customerDTO.setIdentifier(cursor.getString(cursor.getColumnIndex(DBParameterIdentifier)));
                customerDTO.setTenant(cursor.getInt(cursor.getColumnIndex(DBParameterCustomerTenant)));
                System.out.println("Customer Id in getCustomerFilter"+customerDTO.getCustomerId());
                customerDTO.setCustomerName(cursor.getString(cursor.getColumnIndex(DBParameterCustomerName)));
                try {
                    if (cursor.getString(cursor.getColumnIndex(DBParameterCustomerType)) != null) {
                        TenantRefDataDTO tenantRefDataDTO = gson.fromJson(cursor.getString(cursor.getColumnIndex(DBParameterCustomerType)), new TypeToken<TenantRefDataDTO>() {
                        }.getType());
                        System.out.println(tenantRefDataDTO);
                        customerDTO.setCustomerType(tenantRefDataDTO.getLabel());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cursor.getString(cursor.getColumnIndex(DBParameterWard)) != null) {
                    GridDTO gridDTO = gson.fromJson(cursor.getString(cursor.getColumnIndex(DBParameterWard)), GridDTO.class);
                    customerDTO.setWard(gridDTO.getName());
                    Log.i("Ward", gridDTO.getName());
                }

                customers.add(customerDTO);
                Log.i("Customer", customerDTO.getCustomerName());
            } while (cursor.moveToNext());
            Log.i("getCustomerFilter", "Done with reading customers...");
        }
        cursor.close();
        return customerDTO;
    }


    /**
     * Inserts one Coupon row per issue in one transaction. The returned map carries "RecordID"
     * (the row id of the last insert, as an int) and "values" (that row's ContentValues). The map
     * is empty when the list is empty or the inserts were rolled back.
     */
    public static Map<String, Object> writeCouponsToDB(List<IECouponIssueDTO> couponsDTO) {
        ContentValues initialValues = null;
        Long recordID = null;
        Map<String, Object> map = new HashMap<String, Object>();

        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (int i = 0; i < couponsDTO.size(); i++) {
                if (!couponsDTO.isEmpty()) {
                    initialValues = new ContentValues();
                    // CouponID is put from the DTO's id even when that id is null, in which case
                    // the column receives SQL NULL.
                    initialValues.put(DBParameterCouponId, couponsDTO.get(i).getId());

                    if (couponsDTO.get(i).getiECouponList() != null) {
                        // The coupon lines are stored whole as JSON and also summed: TotalAmount
                        // is the total of count times denomination value over the lines, so two
                        // coupons of 10 and one of 50 give 2*10 + 1*50 = 70.
                        initialValues.put(DBParameterDenominations, gson.toJson(couponsDTO.get(i).getiECouponList()));

                        double totalPrice = 0;
                        for (int k = 0; k < couponsDTO.get(i).getiECouponList().size(); k++) {
                            totalPrice = totalPrice + couponsDTO.get(i).getiECouponList().get(k).getCount() * couponsDTO.get(i).getiECouponList().get(k).getDenomination().getDenomination();
                        }
                        initialValues.put(DBParameterTotalAmt, totalPrice);
                    }
                    // The payment value fills FivePercentOfTotal; a positive value marks the
                    // coupon "Paid", zero or a negative value marks it "Not Paid", and a null
                    // payment leaves both columns unset.
                    if (couponsDTO.get(i).getPayment() != null) {
                        initialValues.put(DBParameterFivePerOfTotal, couponsDTO.get(i).getPayment());
                        if (couponsDTO.get(i).getPayment() > 0) {
                            initialValues.put(DBParameterPaymentStatus, "Paid");
                        } else {
                            initialValues.put(DBParameterPaymentStatus, "Not Paid");
                        }
                    }
                    // The issue date keeps only its yyyy-MM-dd part in the default time zone,
                    // which is the pattern getCoupons parses back, so the time of day is lost.
                    if (couponsDTO.get(i).getIssueDate() != null) {
                        String DATE_FORMAT_NOW = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
                        String date = sdf.format(couponsDTO.get(i).getIssueDate());
                        initialValues.put(DBParameterIssueDate, date);
                    }
                    // getiE() must be non-null here; otherwise the exception reaches the catch,
                    // recordID becomes null and the whole batch rolls back. The IE id is stored as
                    // text.
                    if (couponsDTO.get(i).getiE().getId() != null) {
                        initialValues.put(DBParameterIEID, couponsDTO.get(i).getiE().getId().toString());
                    }
                    if (couponsDTO.get(i).getCreatedDateTime() != null) {
                        initialValues.put(DBParameterCreatedDate, couponsDTO.get(i).getCreatedDateTime().getTime());
                    }
                    if (couponsDTO.get(i).getUpdatedDateTime() != null) {
                        initialValues.put(DBParameterUpdatedDate, couponsDTO.get(i).getUpdatedDateTime().getTime());
                    }
                }
                Log.i("Before Inserting ", "Before Inserting Coupons into database");
                // Each pass overwrites recordID, so only the last row id survives; insert returns
                // -1 for a rejected row without throwing, so -1 can end up in the returned map.
                recordID = DBConfig.sdbInitialSetUp.insert(COUPON_TABLE_NAME, null, initialValues);

                System.out.println("RowId"+recordID);
                Log.i("Inserted", "After Inserting Coupons into database");
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("error in coupon db", e + "");
            // Clearing recordID on failure is what keeps the map empty for a rolled-back batch.
            recordID = null;
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }

        System.out.println("RecordId " + recordID);
        if (recordID != null) {

            // The long row id is narrowed to int; ids above Integer.MAX_VALUE would wrap to
            // negative values.
            Integer id = recordID.intValue();
            System.out.println("RecordId " + id);
            map.put("RecordID", id);
            map.put("values", initialValues);

        }

        return map;
    }

    /**
     * Returns every Coupon row matching the WHERE clause text, which is appended verbatim after
     * "where". TotalAmount, FivePercentOfTotal, PaymentStatus, the issue date and the coupon lines
     * are read back; IEID and the timestamps are not.
     */
    public static List<CouponEntity> getCoupons(String argumants) {
        Log.i("getCoupons", "Fetching coupons!!");
        Cursor cursor = null;
        String rawQuery = "Select *"
                + " from " + COUPON_TABLE_NAME
                + " where " + argumants;
        cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, null);
        Log.i("Query", rawQuery);
        List<CouponEntity> coupons = new ArrayList<CouponEntity>();
        // Uses the same yyyy-MM-dd pattern that the writers format with, so a stored "2020-01-31"
        // parses to midnight of that day in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (cursor.moveToFirst()) {
            do {
                CouponEntity coupon = new CouponEntity();
                coupon.setRecordId(cursor.getInt(cursor.getColumnIndex("RecordID")));
                coupon.setCouponId(cursor.getInt(cursor.getColumnIndex(DBParameterCouponId)));
                coupon.setTotalAmount(cursor.getDouble(cursor.getColumnIndex(DBParameterTotalAmt)));
                coupon.setFivePercentOfTotal(cursor.getDouble(cursor.getColumnIndex(DBParameterFivePerOfTotal)));

                try {
                    // A missing or unparsable issue date is logged and left unset.
                    String issueDate = cursor.getString(cursor.getColumnIndex(DBParameterIssueDate));
                    if (issueDate != null) {
                        Date date = sdf.parse(issueDate);
                        Log.i("issueDate", date.toString());
                        coupon.setIssueDate(date);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                coupon.setPaymentStatus(cursor.getString(cursor.getColumnIndex(DBParameterPaymentStatus)));

                // The Denominations column is parsed back into a list of IECouponDTO through a
                // TypeToken, keeping the element type for Gson.
                if (cursor.getString(cursor.getColumnIndex(DBParameterDenominations)) != null) {
                    List<IECouponDTO> list = gson.fromJson(cursor.getString(cursor.getColumnIndex(DBParameterDenominations)), new TypeToken<List<IECouponDTO>>() {
                    }.getType());
                    coupon.setIeCouponList(list);
                }

                coupons.add(coupon);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return coupons;
    }

    /**
     * Updates the Coupon row whose RecordID equals recordId once per list element. Every element
     * writes into the same values map, so keys set by an earlier element remain unless a later one
     * overwrites them. The returned map holds the final state, or is empty for an empty list. The
     * created time here comes from getAppCreatedDateTime rather than getCreatedDateTime.
     */
    public static ContentValues updateCoupons(List<IECouponIssueDTO> updateList, int recordId){

        ContentValues values = new ContentValues();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            ContentValues updateCoupons = null;

            for (int i = 0; i < updateList.size(); i++) {
                updateCoupons=values;
                updateCoupons.put(DBParameterCouponId, updateList.get(i).getId());

                //Denomination
                if (updateList.get(i).getiECouponList() != null) {
                    updateCoupons.put(DBParameterDenominations, gson.toJson(updateList.get(i).getiECouponList()));

                    double totalPrice = 0;
                    for (int k = 0; k < updateList.get(i).getiECouponList().size(); k++) {
                        // Same total as the insert: the sum over the lines of count times
                        // denomination value, stored as a double.
                        totalPrice = totalPrice + updateList.get(i).getiECouponList().get(k).getCount() * updateList.get(i).getiECouponList().get(k).getDenomination().getDenomination();
                    }
                    updateCoupons.put(DBParameterTotalAmt, totalPrice);
                }
                if (updateList.get(i).getPayment() != null) {
                    updateCoupons.put(DBParameterFivePerOfTotal, updateList.get(i).getPayment());
                    if (updateList.get(i).getPayment() > 0) {
                        updateCoupons.put(DBParameterPaymentStatus, "Paid");
                    } else {
                        updateCoupons.put(DBParameterPaymentStatus, "Not Paid");
                    }
                }

                //IssueDate
                if (updateList.get(i).getIssueDate() != null) {
                    String DATE_FORMAT_NOW = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
                    String date = sdf.format(updateList.get(i).getIssueDate());
                    updateCoupons.put(DBParameterIssueDate,date);
                }

                //iE Id
                if (updateList.get(i).getiE().getId() != null) {
                    updateCoupons.put(DBParameterIEID, updateList.get(i).getiE().getId().toString());
                }

                //createdDateTime
                if (updateList.get(i).getAppCreatedDateTime() != null) {
                    updateCoupons.put(DBParameterCreatedDate, updateList.get(i).getAppCreatedDateTime().getTime());
                }


                Log.i("UpdateCoupon","Before updating coupon");

                //Update Coupon
                DBConfig.sdbInitialSetUp.update(COUPON_TABLE_NAME, updateCoupons, "RecordID = '"+recordId+"'", null);
                Log.i("Coupon", "After updating coupon");


            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e("error in coupon db", e + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
        return values;
    }

    /**
     * Updates Coupon rows matched by CouponID, building a fresh map for each element, so no values
     * carry over between elements. A coupon whose id matches no row changes nothing, since update
     * never inserts. The returned map is the last one built, or an empty map for an empty list.
     */
    public static ContentValues updateCouponsForDBASync(List<IECouponIssueDTO> updateList){

        ContentValues values = new ContentValues();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            ContentValues updateCoupons = null;

            for (int i = 0; i < updateList.size(); i++) {
                values = new ContentValues();
                updateCoupons=values;
                updateCoupons.put(DBParameterCouponId, updateList.get(i).getId());

                //Denomination
                if (updateList.get(i).getiECouponList() != null) {
                    updateCoupons.put(DBParameterDenominations, gson.toJson(updateList.get(i).getiECouponList()));

                    double totalPrice = 0;
                    for (int k = 0; k < updateList.get(i).getiECouponList().size(); k++) {
                        totalPrice = totalPrice + updateList.get(i).getiECouponList().get(k).getCount() * updateList.get(i).getiECouponList().get(k).getDenomination().getDenomination();
                    }
                    updateCoupons.put(DBParameterTotalAmt, totalPrice);
                }
                if (updateList.get(i).getPayment() != null) {
                    updateCoupons.put(DBParameterFivePerOfTotal, updateList.get(i).getPayment());
                    if (updateList.get(i).getPayment() > 0) {
                        updateCoupons.put(DBParameterPaymentStatus, "Paid");
                    } else {
                        updateCoupons.put(DBParameterPaymentStatus, "Not Paid");
                    }
                }

                //IssueDate
                if (updateList.get(i).getIssueDate() != null) {
                    String DATE_FORMAT_NOW = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
                    String date = sdf.format(updateList.get(i).getIssueDate());
                    updateCoupons.put(DBParameterIssueDate,date);
                }

                //iE Id
                if (updateList.get(i).getiE().getId() != null) {
                    updateCoupons.put(DBParameterIEID, updateList.get(i).getiE().getId().toString());
                }

                //createdDateTime
                if (updateList.get(i).getAppCreatedDateTime() != null) {
                    updateCoupons.put(DBParameterCreatedDate, updateList.get(i).getAppCreatedDateTime().getTime());
                }


                Log.i("UpdateCoupon","Before updating coupon");

                //Update Coupon
                DBConfig.sdbInitialSetUp.update(COUPON_TABLE_NAME, updateCoupons, DBParameterCouponId+" = '"+updateList.get(i).getId()+"'", null);
                Log.i("Coupon", "After updating coupon");


            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e("error in coupon db", e + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
        return values;
    }

    /**
     * Updates Customer rows matched by identifier, one transaction for the batch, using the same
     * field mapping as writeToDatabase. It differs in these ways: there is no tenant fallback, the
     * identifier's trailing apostrophe is not stripped, UpdatedDate is not written, and billing
     * country and state are read through their data codes. Returns the map of the last customer,
     * or an empty map for an empty list.
     */
    public static ContentValues updateCustomer(List<CustomerDTO> updateList) {


        ContentValues values = new ContentValues();


        try {
            DBConfig.sdbInitialSetUp.beginTransaction();

            for (int i = 0; i < updateList.size(); i++) {

                // A fresh map per customer keeps values from leaking between rows; columns not put
                // here keep their stored values.
                values = new ContentValues();
                if (updateList.get(i).getId() != null) {
                    Log.d("-->@@customerIdinDO", updateList.get(i).getId()+"--"+updateList.get(i).getName());
                    values.put(DBParameterCustomerID, updateList.get(i).getId());
                }


                if (updateList.get(i).getName() != null) {
                    values.put(DBParameterCustomerName, updateList.get(i).getName());
                }

                if (updateList.get(i).getCustomerTenant() != null) {
                    Log.d("tenant-->","customer tenant->"+updateList.get(i).getCustomerTenant().getId());
                    values.put(DBParameterCustomerTenant, updateList.get(i).getCustomerTenant().getId());
                }

                if (updateList.get(i).getCustomerMinorType() != null) {
                    values.put(DBParameterCustomerType, gson.toJson(updateList.get(i).getCustomerMinorType()));
                }

                if (updateList.get(i).getIconpic() != null) {
                    values.put(DBProfilePic, "EXIST");
                }
                if (updateList.get(i).getIdentifier() != null) {
                    Log.i("Identifier", "Before reading customer identifier");
                    values.put(DBParameterIdentifier, updateList.get(i).getIdentifier());
                    Log.i("Identifier", "After reading customer identifier");
                }

                if (updateList.get(i).getSez() != null) {
                    values.put(DBParamSEZ, updateList.get(i).getSez());
                }

                if (updateList.get(i).getGstinUIN() != null) {
                    values.put(DBParamGST, updateList.get(i).getGstinUIN());
                }
                Log.e("-->@@"," "+updateList.get(i).getSez());

                if ((updateList.get(i).getSez() != null) && (updateList.get(i).getSez().equals(true))  &&
                        (updateList.get(i).getExtraAttributeList() != null) &&
                        (updateList.get(i).getExtraAttributeList().size() > 0))

                    values.put(DBParamLUT, updateList.get(i).getExtraAttributeList().get(0).
                            getAttributeValue());

                List<CustomerContactDTO> customerContactList = updateList.get(i).getCustomerContactList();
                if (customerContactList != null && !customerContactList.isEmpty()) {
                    for (CustomerContactDTO cCDTO : customerContactList) {
                        // A MAIL contact needs a contact value to be stored; a WORK contact is
                        // checked for both the contact object and its value before being stored.
                        if (cCDTO.getContact().getContactValue() != null && cCDTO.getContact().getContactType().getDataCode().equals("CONTACT_TYPE.MAIL")) {
                            Log.i("Contact1", cCDTO.getContact().getContactValue());
                            values.put(DBParameterCustomerEmail, gson.toJson(cCDTO));
                        } else if (cCDTO.getContact().getContactType().getDataCode().equals("CONTACT_TYPE.WORK")) {
                            if (cCDTO.getContact() != null && cCDTO.getContact().getContactValue() != null) {
                                Log.i("Contact1", cCDTO.getContact().getContactValue());
                                values.put(DBParameterLandline, gson.toJson(cCDTO));
                            }
                        }
                    }
                }


                List<CustomerAddressDTO> customerAddressList = updateList.get(i).getCustomerAddressList();
                if (customerAddressList != null && !customerAddressList.isEmpty()) {
                    for (CustomerAddressDTO cADTO : customerAddressList) {
                        // Permanent and billing addresses share the country, state and city keys,
                        // as in writeToDatabase, so the later address in the list decides them.
                        if ("CUSTOMER_ADDRESS_TYPE.PERMANENT".equals(cADTO.getCustomerAddressType().getDataCode())) {
                            if (cADTO.getAddress().getAddressLine1() != null) {
                                values.put(DBParameterAddLine1, cADTO.getAddress().getAddressLine1());
                            }
                            if (cADTO.getAddress().getAddressLine2() != null) {
                                values.put(DBParameterAddLine2, cADTO.getAddress().getAddressLine2());
                            }
                            if (cADTO.getAddress().getPinCode() != null) {
                                values.put(DBParameterPin, cADTO.getAddress().getPinCode());
                            }
                            if (cADTO.getAddress().getLatitude() != null) {
                                values.put(DBParameterLat, cADTO.getAddress().getLatitude());
                            }

                            if (cADTO.getAddress().getLongitude() != null) {
                                values.put(DBParameterLong, cADTO.getAddress().getLongitude());
                            }

                            if (cADTO.getAddress().getCountry().getDataCode() != null) {
                                values.put(DBParameterCountry, gson.toJson(cADTO.getAddress().getCountry()));
                            }

                            if (cADTO.getAddress().getState().getDataCode() != null) {
                                values.put(DBParameterState, gson.toJson(cADTO.getAddress().getState()));
                            }
                            if (cADTO.getAddress().getCity() != null) {
                                values.put(DBParameterCity, gson.toJson(cADTO.getAddress().getCity()));
                            }
                            if (cADTO.getAddress().getLocalityGrid() != null) {
                                for (GridDTO grd : cADTO.getAddress().getLocalityGrid()) {
                                    if ((grd.getGridSystem().getCode().equals("WARD_GS")) && (grd.getName() != null)) {
                                        values.put(DBParameterWard, gson.toJson(grd));
                                        values.put(DBParamWardGridCode, grd.getGridCode());
                                    } else if ((grd.getGridSystem().getCode().equals("PRABHAG_GS")) && (grd.getName() != null)) {
                                        values.put(DBParameterPrabhag, gson.toJson(grd));
                                    } else if ((grd.getGridSystem().getCode().equals("POCKET_GS")) && (grd.getName() != null)) {
                                        values.put(DBParameterPocket, gson.toJson(grd));
                                    } else if (((grd.getGridSystem().getCode().equals("SLUM_GS"))) && (grd.getName() != null)) {
                                        values.put(DBParameterSlum, gson.toJson(grd));
                                    } else if (((grd.getGridSystem().getCode().equals("VASTI_GS"))) && (grd.getName() != null)) {
                                        values.put(DBParameterVasti, gson.toJson(grd));
                                    }
                                }
                            }
                        } else if ("CUSTOMER_ADDRESS_TYPE.BILLING".equals(cADTO.getCustomerAddressType().getDataCode())) {
                            if (cADTO.getAddress().getNotes() != null) {
                                values.put(DBParameterBillName, cADTO.getAddress().getNotes());
                            }
                            if (cADTO.getAddress().getAddressLine1() != null) {
                                values.put(DBParameterBillAdd1, cADTO.getAddress().getAddressLine1());
                            }
                            if (cADTO.getAddress().getAddressLine2() != null) {
                                values.put(DBParameterBillAdd2, cADTO.getAddress().getAddressLine2());
                            }
                            if (cADTO.getAddress().getCountry().getDataCode() != null) {
                                values.put(DBParameterCountry, gson.toJson(cADTO.getAddress().getCountry()));
                            }
                            if (cADTO.getAddress().getState().getDataCode() != null) {
                                values.put(DBParameterState, gson.toJson(cADTO.getAddress().getState()));
                            }
                            if (cADTO.getAddress().getCity() != null) {
                                values.put(DBParameterCity, gson.toJson(cADTO.getAddress().getCity()));
                            }
                            if (cADTO.getAddress().getPinCode() != null) {
                                values.put(DBParameterPostalCode, cADTO.getAddress().getPinCode());
                            }
                        }


                    }
                }
                if (updateList.get(i).getCustomerSize() != null) {
                    values.put(DBParameterNoOfHouses, updateList.get(i).getCustomerSize());
                }
                if (updateList.get(i).getPaymentMode() != null) {
                    values.put(DBParameterPaymentMode, gson.toJson(updateList.get(i).getPaymentMode()));
                }
                if (updateList.get(i).getCustomerContactPersonList() != null) {
                    values.put(DBParameterPOC, gson.toJson(updateList.get(i).getCustomerContactPersonList()));
                }


                if (updateList.get(i).getCreatedDateTime() != null) {
                    values.put(DBParameterCreatedDate, updateList.get(i).getCreatedDateTime().getTime());
                }


                Log.i("Before update", "Before Updating into database");
                // Rows are found by the identifier as the DTO holds it; a null identifier binds
                // the text "null" and updates no customer with a real identifier.
                DBConfig.sdbInitialSetUp.update(CUSTOMER_TABLE_NAME, values, DBParameterIdentifier + " = ?", new String[]{String.valueOf(updateList.get(i).getIdentifier())});

            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("error in customer db", e + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
        return values;
    }

    /**
     * Inserts TenantRefData rows in one transaction, flattening each item's class into class code
     * and name columns and storing its language as JSON. One ContentValues is reused for all
     * items, and each put replaces the previous item's value for that key before the insert.
     */
    public static void writeTRDsToDB(List<TenantRefDataDTO> tenantRefDataDTO) {
        ContentValues initialValues = new ContentValues();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (int i = 0; i < tenantRefDataDTO.size(); i++) {
                if (!tenantRefDataDTO.isEmpty()) {
                    initialValues.put(DBParamDataCode, tenantRefDataDTO.get(i).getDataCode());
                    initialValues.put(DBParamLabel, tenantRefDataDTO.get(i).getLabel());
                    initialValues.put(DBParamLanguage, gson.toJson(tenantRefDataDTO.get(i).getLanguage()));
                    initialValues.put(DBParamTenantRefClassCode, tenantRefDataDTO.get(i).getTenantRefClass().getClassCode());
                    initialValues.put(DBParamTenantRefClassName, tenantRefDataDTO.get(i).getTenantRefClass().getName());
                    if (tenantRefDataDTO.get(i).getCreatedDateTime() != null) {
                        initialValues.put(DBParamCreatedDate, tenantRefDataDTO.get(i).getCreatedDateTime().getTime());
                    }
                }
                Log.i("Before Inserting", "Before Inserting TenantRefData into database");
                DBConfig.sdbInitialSetUp.insert(TRD_TABLE_NAME, null, initialValues);
                Log.i("Inserted", "After Inserting TenantRefData into database");
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("error in TRD db", e + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * Returns the TenantRefData rows of one class code, rebuilding each DTO with a language parsed
     * from JSON and a class object carrying only code and name; CreatedDate is not read back. A
     * null class code binds the text "null".
     */
    public static List<TenantRefDataDTO> getTenantRefData(String tenantRefClassCode) {
        Log.i("getTenantRefData", "Fetching getTenantRefData!!");
        Cursor cursor = null;
        String rawQuery = "Select *"
                + " from " + TRD_TABLE_NAME
                + " where " + DBParamTenantRefClassCode + " = ?";
        cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, new String[]{String.valueOf(tenantRefClassCode)});
        Log.i("Query", rawQuery);
        List<TenantRefDataDTO> tenantRefDataDTOList = new ArrayList<TenantRefDataDTO>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                TenantRefDataDTO tenantRefDataDTO = new TenantRefDataDTO();
                tenantRefDataDTO.setDataCode(cursor.getString(cursor.getColumnIndex(DBParamDataCode)));
                tenantRefDataDTO.setLabel(cursor.getString(cursor.getColumnIndex(DBParamLabel)));
                if (cursor.getString(cursor.getColumnIndex(DBParamLanguage)) != null) {
                    tenantRefDataDTO.setLanguage(gson.fromJson(cursor.getString(cursor.getColumnIndex(DBParamLanguage)), new TypeToken<LanguageDTO>() {
                    }.getType()));
                }
                TenantRefClassDTO tenantRefClassDTO = new TenantRefClassDTO();
                if (cursor.getString(cursor.getColumnIndex(DBParamTenantRefClassCode)) != null) {
                    tenantRefClassDTO.setClassCode(cursor.getString(cursor.getColumnIndex(DBParamTenantRefClassCode)));
                }
                if (cursor.getString(cursor.getColumnIndex(DBParamTenantRefClassName)) != null) {
                    tenantRefClassDTO.setName(cursor.getString(cursor.getColumnIndex(DBParamTenantRefClassName)));
                }
                tenantRefDataDTO.setTenantRefClass(tenantRefClassDTO);
                tenantRefDataDTOList.add(tenantRefDataDTO);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return tenantRefDataDTOList;
    }

    /**
     * Inserts GlobalRefData rows in one transaction, adding the alias id and a parent derived from
     * the data code. One ContentValues is reused, and all columns, including both parent keys, are
     * put again for every item.
     */
    public static void writeGRDsToDB(List<GlobalRefDataDTO> globalRefDataDTO) {
        ContentValues initialValues = new ContentValues();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (int i = 0; i < globalRefDataDTO.size(); i++) {
                if (!globalRefDataDTO.isEmpty()) {
                    initialValues.put(DBPramaAliasId, globalRefDataDTO.get(i).getAliasId());
                    initialValues.put(DBParamDataCode, globalRefDataDTO.get(i).getDataCode());
                    initialValues.put(DBParamLabel, globalRefDataDTO.get(i).getLabel());
                    initialValues.put(DBParamLanguage, gson.toJson(globalRefDataDTO.get(i).getLanguage()));
                    initialValues.put(DBParamGlobalRefClassCode, globalRefDataDTO.get(i).getGlobalRefClass().getClassCode());
                    // Parent is derived from the data code: "A-B-C" belongs to state "A-B", "A-B" to country "A"
                    String[] codeArr = globalRefDataDTO.get(i).getDataCode().split("-");
                    // A code with four or more parts also counts as a state child; for example,
                    // "A-B-C-D" stores parent class GREF.STATE and parent data code "A-B".
                    if (codeArr.length >= 3) {
                        initialValues.put(DBParamParentClassCode, "GREF.STATE");
                        initialValues.put(DBParamParentDataCode, codeArr[0] + "-" + codeArr[1]);
                    } else if (codeArr.length >= 2) {
                        initialValues.put(DBParamParentClassCode, "GREF.COUNTRY");
                        initialValues.put(DBParamParentDataCode, codeArr[0]);
                    } else {
                        // The cast picks the byte[] overload of put so that the key holds SQL
                        // NULL; a bare null literal would match more than one overload and not
                        // compile.
                        initialValues.put(DBParamParentClassCode, (byte[]) null);
                        initialValues.put(DBParamParentDataCode, (byte[]) null);
                    }
                    Log.i("Before Inserting", "Before Inserting GlobalRefData into database");
                    DBConfig.sdbInitialSetUp.insert(GRD_TABLE_NAME, null, initialValues);
                    Log.i("Inserted", "After Inserting GlobalRefData into database");
                }
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("error in insert GREF", e + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * Returns the AliasId of the first GlobalRefData row with this data code, or the string "0"
     * when no row matches.
     */
    public static String getStateCode(String dataCode) {
        String rawQuery = "Select AliasId"
                + " from GlobalRefData"
                + " where DataCode = ?";
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, new String[]{String.valueOf(dataCode)});
        String result = "0";
        if (cursor.moveToFirst()) {
            result = cursor.getString(cursor.getColumnIndex("AliasId"));
        }
        return result;
    }

    /**
     * Returns global reference rows of one class in the given language, sorted by label. When both
     * classCode and dataCode are given, only children of that parent are returned; if either is
     * null, the whole class is returned. The Language column holds LanguageDTO JSON, so the
     * language argument must be that same JSON text to match.
     */
    public static List<GlobalRefDataDTO> getGlobalRefData(String globalrefClass, String classCode, String dataCode, String language) {
        Log.i("getTenantRefData", "Fetching getTenantRefData!!");
        Cursor cursor = null;
        String rawQuery = "";
        String[] selectionArgs;
        if (classCode != null && dataCode != null) {
            rawQuery = "Select *"
                    + " from " + GRD_TABLE_NAME
                    + " where " + DBParamGlobalRefClassCode + " = ? AND " + DBParamParentClassCode + " = ?"
                    + " AND " + DBParamParentDataCode + " = ? AND " + DBParamLanguage + " = ?";
            // A null class or language is bound as the text "null" through String.valueOf and then
            // matches no normal row.
            selectionArgs = new String[]{String.valueOf(globalrefClass), classCode, dataCode, String.valueOf(language)};

        } else {
            rawQuery = "Select *"
                    + " from " + GRD_TABLE_NAME
                    + " where " + DBParamGlobalRefClassCode + " = ? AND " + DBParamLanguage + " = ?";
            selectionArgs = new String[]{String.valueOf(globalrefClass), String.valueOf(language)};
        }
        cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, selectionArgs);
        Log.i("Query", rawQuery);
        List<GlobalRefDataDTO> globalRefDataDTO = new ArrayList<GlobalRefDataDTO>();
        if (cursor.moveToFirst()) {
            do {
                GlobalRefDataDTO globalRefData = new GlobalRefDataDTO();
                globalRefData.setDataCode(cursor.getString(cursor.getColumnIndex(DBParamDataCode)));
                globalRefData.setLabel(cursor.getString(cursor.getColumnIndex(DBParamLabel)));
                if (cursor.getString(cursor.getColumnIndex(DBParamLanguage)) != null) {
                    globalRefData.setLanguage(gson.fromJson(cursor.getString(cursor.getColumnIndex(DBParamLanguage)), new TypeToken<LanguageDTO>() {
                    }.getType()));
                }
                GlobalRefClassDTO globalRefClassDTO = new GlobalRefClassDTO();
                if (cursor.getString(cursor.getColumnIndex(DBParamGlobalRefClassCode)) != null) {
                    globalRefClassDTO.setClassCode(cursor.getString(cursor.getColumnIndex(DBParamGlobalRefClassCode)));
                }
                // The class name is filled only if the row has one; writeGRDsToDB does not write
                // GlobalRefClassName.
                if (cursor.getString(cursor.getColumnIndex(DBParamGlobalRefClassName)) != null) {
                    globalRefClassDTO.setName(cursor.getString(cursor.getColumnIndex(DBParamGlobalRefClassName)));
                }
                globalRefData.setGlobalRefClass(globalRefClassDTO);
                globalRefDataDTO.add(globalRefData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // String.compareTo is case-sensitive, so "Zebra" sorts before "apple"; a row with a null
        // label throws NullPointerException here.
        Collections.sort(globalRefDataDTO, new Comparator<GlobalRefDataDTO>() {
            @Override
            public int compare(GlobalRefDataDTO g1, GlobalRefDataDTO g2) {
                return g1.getLabel().compareTo(g2.getLabel());
            }
        });
        return globalRefDataDTO;

    }

    /**
     * Writes back the platform's copy after a customer sync. The row whose identifier equals
     * this identifier is updated. A null created time throws.
     */
    public static void updateCustomerWithPlatformId(CustomerDTO storedCustomer) {
        System.out.println("########################################## customer response handler");
        ContentValues values = new ContentValues();
        // The platform id replaces whatever CustomerID the local insert stored, including a
        // randomly drawn one.
        values.put(DBParameterCustomerID, storedCustomer.getId());
        values.put(DBParameterCustomerName, storedCustomer.getName());
        values.put(DBParameterIdentifier, storedCustomer.getIdentifier());
        values.put(DBParameterPOC, gson.toJson(storedCustomer.getCustomerContactPersonList()));
        values.put(DBParameterCreatedDate, storedCustomer.getCreatedDateTime().getTime());
        // The row is matched on the exact identifier.
        DBConfig.sdbInitialSetUp.update(CUSTOMER_TABLE_NAME, values, DBParameterIdentifier + " = ?", new String[]{String.valueOf(storedCustomer.getIdentifier())});

        System.out.println("########################################## customer response handler done");
    }

    /**
     * Copies the platform coupon id, issue date, IE id and created time onto the Coupon row with
     * this record id, without a transaction. getiE() must be non-null.
     */
    public static void updateCouponWithPlatformId(IECouponIssueDTO storedCoupon, int recordID) {
        System.out.println("################### coupon response handler");
        ContentValues values = new ContentValues();
        values.put(DBParameterCouponId, storedCoupon.getId());
        if (storedCoupon.getIssueDate() != null) {
            String DATE_FORMAT_NOW = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
            String date = sdf.format(storedCoupon.getIssueDate());
            values.put(DBParameterIssueDate, date);
        }
        if (storedCoupon.getiE().getId() != null) {
            values.put(DBParameterIEID, storedCoupon.getiE().getId().toString());
        }
        if (storedCoupon.getCreatedDateTime() != null) {
            values.put(DBParameterCreatedDate, storedCoupon.getCreatedDateTime().getTime());
        }
        // The WHERE text spells the column RecordId; SQLite compares column names
        // case-insensitively, so it names the same RecordID column.
        DBConfig.sdbInitialSetUp.update(COUPON_TABLE_NAME, values, "RecordId = '" + recordID + "'", null);
        System.out.println("################### coupon response handler done");

    }

    /**
     * Rewrites one TenantRefData entry in its own transaction. Rows are matched on DataCode alone,
     * so rows of other classes that share the data code are rewritten too, including their class
     * columns.
     */
    public static void updateTRDS(TenantRefDataDTO tenantRefDataDTO) {

        ContentValues values = new ContentValues();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();

            values.put(DBParamDataCode, tenantRefDataDTO.getDataCode());
            values.put(DBParamLabel, tenantRefDataDTO.getLabel());
            values.put(DBParamLanguage, gson.toJson(tenantRefDataDTO.getLanguage()));
            values.put(DBParamTenantRefClassCode, tenantRefDataDTO.getTenantRefClass().getClassCode());
            values.put(DBParamTenantRefClassName, tenantRefDataDTO.getTenantRefClass().getName());
            if (tenantRefDataDTO.getCreatedDateTime() != null) {
                values.put(DBParamCreatedDate, tenantRefDataDTO.getCreatedDateTime().getTime());
            }

            Log.i("Before updating", "Before updating TenantRefData into database");

            //Update TenantRefData
            DBConfig.sdbInitialSetUp.update(TRD_TABLE_NAME, values, DBParamDataCode + " = ?", new String[]{String.valueOf(tenantRefDataDTO.getDataCode())});
            Log.i("updated", "After updating TenantRefData into database");

            DBConfig.sdbInitialSetUp.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e("error in TRD db", e + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * Rewrites one GlobalRefData entry matched by DataCode, recomputing the parent columns with
     * the same dash rule as writeGRDsToDB. AliasId is left as stored.
     */
    public static void updateGRDS(GlobalRefDataDTO globalRefDataDTO) {

        ContentValues values = new ContentValues();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            values.put(DBParamDataCode, globalRefDataDTO.getDataCode());
            values.put(DBParamLabel, globalRefDataDTO.getLabel());
            values.put(DBParamLanguage, gson.toJson(globalRefDataDTO.getLanguage()));
            values.put(DBParamGlobalRefClassCode, globalRefDataDTO.getGlobalRefClass().getClassCode());
            String[] codeArr = globalRefDataDTO.getDataCode().split("-");
            if (codeArr.length >= 3) {
                values.put(DBParamParentClassCode, "GREF.STATE");
                values.put(DBParamParentDataCode, codeArr[0] + "-" + codeArr[1]);
            } else if (codeArr.length >= 2) {
                values.put(DBParamParentClassCode, "GREF.COUNTRY");
                values.put(DBParamParentDataCode, codeArr[0]);
            } else {
                values.put(DBParamParentClassCode, (byte[]) null);
                values.put(DBParamParentDataCode, (byte[]) null);
            }
            Log.i("Before updating", "Before updating GlobalRefData into database");

            //Update GlobalRefData
            DBConfig.sdbInitialSetUp.update(GRD_TABLE_NAME, values, DBParamDataCode + " = ?", new String[]{String.valueOf(globalRefDataDTO.getDataCode())});
            Log.i("updated", "After updating GlobalRefData into database");

            DBConfig.sdbInitialSetUp.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e("error in updating GREF", e + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * Inserts Equipment rows in one transaction with the asset id, name and asset type data code;
     * a null asset type throws and rolls back the batch. One ContentValues is reused, and its keys
     * are overwritten for each asset.
     */
    public static void writeAssetsToDB(List<TenantAssetMasterDTO> assetMasterDTO) {
        ContentValues initialValues = new ContentValues();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (int i = 0; i < assetMasterDTO.size(); i++) {
                if (!assetMasterDTO.isEmpty()) {
                    initialValues.put(DBParamAssetID, assetMasterDTO.get(i).getId());
                    initialValues.put(DBParamAssetName, assetMasterDTO.get(i).getName());
                    initialValues.put(DBParamAssetType, assetMasterDTO.get(i).getAssetType().getDataCode());

                }
                Log.i("Before inserting", "Before inserting Equipment");
                DBConfig.sdbInitialSetUp.insert(EQUIPMENT_TABLE_NAME, null, initialValues);
                Log.i("After inserting", "After inserting Equipment");
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("error in assets db", e + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * Returns the equipment of one asset type data code; each DTO gets a GlobalRefDataDTO carrying
     * only that data code as its asset type.
     */
    public static List<TenantAssetMasterDTO> getEquipments(String assetType) {
        Log.i("getEquipments", "Fetching getEquipments!!");
        Cursor cursor = null;
        String rawQuery = "Select *"
                + " from " + EQUIPMENT_TABLE_NAME
                + " where " + DBParamAssetType + " = ?";
        cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, new String[]{String.valueOf(assetType)});
        Log.i("Query", rawQuery);
        List<TenantAssetMasterDTO> equipments = new ArrayList<TenantAssetMasterDTO>();
        if (cursor.moveToFirst()) {
            do {
                TenantAssetMasterDTO equipment = new TenantAssetMasterDTO();
                equipment.setId((Integer) cursor.getInt(cursor.getColumnIndex(DBParamAssetID)));
                GlobalRefDataDTO grd = new GlobalRefDataDTO();
                grd.setDataCode(cursor.getString(cursor.getColumnIndex(DBParamAssetType)));
                equipment.setAssetType(grd);
                equipment.setName(cursor.getString(cursor.getColumnIndex(DBParamAssetName)));
                equipments.add(equipment);
            } while (cursor.moveToNext());
        }
        return equipments;
    }

    /**
     * Inserts CouponDenomination rows with id and value in one transaction, reusing one
     * ContentValues whose two keys are overwritten for each item.
     */
    public static void writeDenominationsToDB(List<TenantCouponDenominationDTO> couponDenominationDTO) {
        ContentValues initialValues = new ContentValues();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (int i = 0; i < couponDenominationDTO.size(); i++) {
                if (!couponDenominationDTO.isEmpty()) {
                    initialValues.put(DBParamDenominationID, couponDenominationDTO.get(i).getId());
                    initialValues.put(DBParamDenominationValue, couponDenominationDTO.get(i).getDenomination());

                }
                Log.i("Before inserting", "Before inserting CouponDenomination");
                DBConfig.sdbInitialSetUp.insert("CouponDenomination", null, initialValues);
                Log.i("After inserting", "After inserting CouponDenomination");
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("error in Denomination", e + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * Reads the whole CouponDenomination table without a filter, in the order SQLite returns the
     * rows.
     */
    public static List<TenantCouponDenominationDTO> getDenominations() {
        Log.i("getDenominations", "Fetching getDenominations!!");
        Cursor cursor = null;
        String rawQuery = "Select *"
                + " from CouponDenomination";
        cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, null);
        Log.i("Query", rawQuery);
        List<TenantCouponDenominationDTO> denominations = new ArrayList<TenantCouponDenominationDTO>();
        if (cursor.moveToFirst()) {
            do {
                TenantCouponDenominationDTO denomination = new TenantCouponDenominationDTO();
                denomination.setId((Integer) cursor.getInt(cursor.getColumnIndex(DBParamDenominationID)));
                denomination.setDenomination((Double) cursor.getDouble(cursor.getColumnIndex(DBParamDenominationValue)));
                denominations.add(denomination);
            } while (cursor.moveToNext());
        }
        return denominations;
    }

    /**
     * Inserts one Ward row per hierarchy entry that has a grid, storing the grid JSON, the parent
     * grid's code as ParentZone, the city and both times as decimal millisecond text. Returns the
     * original grid objects of the entries processed. A null list inserts nothing; a null parent
     * grid throws, and the whole batch is rolled back.
     */
    public static List<GridDTO> insertWardInDB(List<GridHierarchyDTO> grids, String city) {
        Log.d("WRITING DB", "inside insertWardInDB");

        List<GridDTO> wards = new ArrayList<GridDTO>();
        ContentValues values = null;
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            if (grids != null) {
                for (GridHierarchyDTO newGridDTO : grids) {
                    if (newGridDTO.getGrid() != null) {
                        values = new ContentValues();
                        GridDTO parentZone = newGridDTO.getParentGrid();
                        // The stored JSON comes from the created copy. The update methods find
                        // rows by the grid code in this JSON.
                        GridDTO grid = GridDTOCreator.createGridDTO(newGridDTO.getGrid());
                        values.put(DBParameterWard, gson.toJson(grid));
                        values.put("ParentZone", parentZone.getGridCode());
                        if (newGridDTO.getCreatedDateTime() != null) {
                            // Grid tables keep times as text made by string concatenation, e.g.
                            // "1577836800000", unlike the integer millisecond columns of the
                            // customer table.
                            values.put("CreatedDateTime", newGridDTO.getCreatedDateTime().getTime() + "");
                        }
                        values.put("City", city);
                        if (newGridDTO.getUpdatedDateTime() != null) {
                            values.put("UpdatedDateTime", newGridDTO.getUpdatedDateTime().getTime() + "");
                        }
                        DBConfig.sdbInitialSetUp.insert(WARD_TABLE_NAME, null, values);
                        wards.add(newGridDTO.getGrid());
                    }
                }
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
            Log.d("WRITING DB", "inside insertWardInDB Successful");
        } catch (Exception exception) {
            Log.d("exception in Ward", exception.toString());
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
        return wards;
    }

    /**
     * Same as insertWardInDB for the Prabhag table, except that the parent code goes into
     * ParentWard and no city is stored.
     */
    public static List<GridDTO> insertPrabhagInDB(List<GridHierarchyDTO> grids) {
        Log.d("WRITING DB", "inside insertPrabhagInDB");
        List<GridDTO> prabhags = new ArrayList<GridDTO>();
        ContentValues values = null;
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            if (grids != null) {
                for (GridHierarchyDTO newGridDTO : grids) {
                    if (newGridDTO.getGrid() != null) {
                        values = new ContentValues();
                        GridDTO parentZone = newGridDTO.getParentGrid();
                        GridDTO grid = GridDTOCreator.createGridDTO(newGridDTO.getGrid());
                        values.put(DBParameterPrabhag, gson.toJson(grid));
                        values.put("ParentWard", parentZone.getGridCode());
                        if (newGridDTO.getCreatedDateTime() != null) {
                            values.put("CreatedDateTime", newGridDTO.getCreatedDateTime().getTime() + "");
                        }
                        if (newGridDTO.getUpdatedDateTime() != null) {
                            values.put("UpdatedDateTime", newGridDTO.getUpdatedDateTime().getTime() + "");
                        }
                        DBConfig.sdbInitialSetUp.insert(PRABHAG_TABLE_NAME, null, values);
                        prabhags.add(newGridDTO.getGrid());
                    }

                }
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
            Log.d("WRITING DB", "inside insertPrabhagInDB Successful");
        } catch (Exception exception) {
            Log.d("exception in Prabhag", exception.toString());
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
        return prabhags;
    }

    /**
     * Inserts Pocket rows with the parent code in ParentPrabhag. There is no null check on the
     * list, so a null list throws inside the try, is logged, and ends the transaction without
     * committing.
     */
    public static void insertPocketInDB(List<GridHierarchyDTO> grids) {
        Log.d("WRITING DB", "inside insertPocketInDB");
        ContentValues values = null;
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (GridHierarchyDTO newGridDTO : grids) {
                if (newGridDTO.getGrid() != null) {
                    values = new ContentValues();
                    GridDTO parentZone = newGridDTO.getParentGrid();
                    GridDTO grid = GridDTOCreator.createGridDTO(newGridDTO.getGrid());
                    values.put(DBParameterPocket, gson.toJson(grid));
                    values.put("ParentPrabhag", parentZone.getGridCode());
                    if (newGridDTO.getCreatedDateTime() != null) {
                        values.put("CreatedDateTime", newGridDTO.getCreatedDateTime().getTime() + "");
                    }
                    if (newGridDTO.getUpdatedDateTime() != null) {
                        values.put("UpdatedDateTime", newGridDTO.getUpdatedDateTime().getTime() + "");
                    }
                    DBConfig.sdbInitialSetUp.insert(POCKET_TABLE_NAME, null, values);
                }
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
            Log.d("WRITING DB", "inside insertPocketInDB Successful");
        } catch (Exception exception) {
            Log.d("exception in Pocket", exception.toString());
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * Same as insertPrabhagInDB for the Slum table; slums also record their parent code in
     * ParentWard.
     */
    public static List<GridDTO> insertSlumInDB(List<GridHierarchyDTO> grids) {
        Log.d("WRITING DB", "inside insertSlumInDB");
        List<GridDTO> slums = new ArrayList<GridDTO>();
        ContentValues values = null;
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            if (grids != null) {
                for (GridHierarchyDTO newGridDTO : grids) {
                    if (newGridDTO.getGrid() != null) {
                        values = new ContentValues();
                        GridDTO parentZone = newGridDTO.getParentGrid();
                        GridDTO grid = GridDTOCreator.createGridDTO(newGridDTO.getGrid());
                        values.put(DBParameterSlum, gson.toJson(grid));
                        values.put("ParentWard", parentZone.getGridCode());
                        if (newGridDTO.getCreatedDateTime() != null) {
                            values.put("CreatedDateTime", newGridDTO.getCreatedDateTime().getTime() + "");
                        }
                        if (newGridDTO.getUpdatedDateTime() != null) {
                            values.put("UpdatedDateTime", newGridDTO.getUpdatedDateTime().getTime() + "");
                        }
                        DBConfig.sdbInitialSetUp.insert(SLUM_TABLE_NAME, null, values);
                        slums.add(newGridDTO.getGrid());
                    }
                }
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
            Log.d("WRITING DB", "inside insertSlumInDB Successful");
        } catch (Exception exception) {
            Log.d("exception in Slum", exception.toString());
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
        return slums;
    }

    /**
     * Inserts Vasti rows with the parent code in ParentSlum; as with insertPocketInDB, a null list
     * is logged and nothing is written.
     */
    public static void insertVastiInDB(List<GridHierarchyDTO> grids) {
        Log.d("WRITING DB", "inside insertVastiInDB");
        ContentValues values = null;
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (GridHierarchyDTO newGridDTO : grids) {
                if (newGridDTO.getGrid() != null) {
                    values = new ContentValues();
                    GridDTO parentSlum = newGridDTO.getParentGrid();
                    GridDTO grid = GridDTOCreator.createGridDTO(newGridDTO.getGrid());
                    values.put(DBParameterVasti, gson.toJson(grid));
                    values.put("ParentSlum", parentSlum.getGridCode());
                    if (newGridDTO.getCreatedDateTime() != null) {
                        values.put("CreatedDateTime", newGridDTO.getCreatedDateTime().getTime() + "");
                    }
                    if (newGridDTO.getUpdatedDateTime() != null) {
                        values.put("UpdatedDateTime", newGridDTO.getUpdatedDateTime().getTime() + "");
                    }
                    DBConfig.sdbInitialSetUp.insert(VASTI_TABLE_NAME, null, values);
                }
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
            Log.d("WRITING DB", "inside insertVastiInDB Successful");
        } catch (Exception exception) {
            Log.d("exception in Vasti", exception.toString());
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * Finds the Ward rows whose stored JSON holds this grid's code ("gridCode":"..."), so a grid
     * whose name or other fields changed is still found. A null created time throws and rolls
     * back the whole batch.
     */
    public static void updateWardInDB(List<GridHierarchyDTO> grids, String city) {
        Log.d("WRITING DB", "inside insertWardInDB");

        List<GridDTO> wards = new ArrayList<GridDTO>();
        ContentValues values = null;
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            if (grids != null) {
                for (GridHierarchyDTO newGridDTO : grids) {
                    if (newGridDTO.getGrid() != null) {
                        values = new ContentValues();
                        GridDTO parentZone = newGridDTO.getParentGrid();
                        // The update stores the grid as received, not the GridDTOCreator copy made
                        // on insert, so later rows hold the received JSON.
                        GridDTO grid = newGridDTO.getGrid();
                        values.put(DBParameterWard, gson.toJson(grid));
                        values.put("ParentZone", parentZone.getGridCode());
                        values.put("CreatedDateTime", newGridDTO.getCreatedDateTime().getTime() + "");
                        values.put("City", city);
                        if (newGridDTO.getUpdatedDateTime() != null) {
                            values.put("UpdatedDateTime", newGridDTO.getUpdatedDateTime().getTime() + "");
                        }
                        // The pattern includes the JSON-quoted code, so code W1 searches for
                        // "gridCode":"W1" with its closing quote and does not match a row whose
                        // JSON holds "gridCode":"W12". Gson writes no spaces after colons by
                        // default, which this text relies on.
                        DBConfig.sdbInitialSetUp.update(WARD_TABLE_NAME, values, "instr(" + DBParameterWard + ", ?) > 0", new String[]{"\"gridCode\":" + gson.toJson(grid.getGridCode())});
                        wards.add(newGridDTO.getGrid());
                    }
                }
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
            Log.d("WRITING DB", "inside insertWardInDB Successful");
        } catch (Exception exception) {
            Log.d("exception in Ward", exception.toString());
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * The match is by the grid code in the Prabhag JSON, as in updateWardInDB.
     */
    public static void updatePrabhagInDB(List<GridHierarchyDTO> grids) {
        Log.d("WRITING DB", "inside insertPrabhagInDB");
        List<GridDTO> prabhags = new ArrayList<GridDTO>();
        ContentValues values = null;
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            if (grids != null) {
                for (GridHierarchyDTO newGridDTO : grids) {
                    if (newGridDTO.getGrid() != null) {
                        values = new ContentValues();
                        GridDTO parentZone = newGridDTO.getParentGrid();
                        GridDTO grid = newGridDTO.getGrid();
                        values.put(DBParameterPrabhag, gson.toJson(grid));
                        // Prabhag rows record their parent code in ParentWard, as on insert.
                        values.put("ParentWard", parentZone.getGridCode());
                        values.put("CreatedDateTime", newGridDTO.getCreatedDateTime().getTime() + "");
                        if (newGridDTO.getUpdatedDateTime() != null) {
                            values.put("UpdatedDateTime", newGridDTO.getUpdatedDateTime().getTime() + "");
                        }
                        DBConfig.sdbInitialSetUp.update(PRABHAG_TABLE_NAME, values, "instr(" + DBParameterPrabhag + ", ?) > 0", new String[]{"\"gridCode\":" + gson.toJson(grid.getGridCode())});
                        prabhags.add(newGridDTO.getGrid());
                    }

                }
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
            Log.d("WRITING DB", "inside insertPrabhagInDB Successful");
        } catch (Exception exception) {
            Log.d("exception in Prabhag", exception.toString());
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * The match is by the grid code in the Slum JSON, as in updateWardInDB.
     */
    public static void updateSlumInDB(List<GridHierarchyDTO> grids) {
        Log.d("WRITING DB", "inside insertSlumInDB");
        List<GridDTO> slums = new ArrayList<GridDTO>();
        ContentValues values = null;
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            if (grids != null) {
                for (GridHierarchyDTO newGridDTO : grids) {
                    if (newGridDTO.getGrid() != null) {
                        values = new ContentValues();
                        GridDTO parentZone = newGridDTO.getParentGrid();
                        GridDTO grid = newGridDTO.getGrid();
                        values.put(DBParameterSlum, gson.toJson(grid));
                        // Slum rows record their parent code in ParentWard, as on insert.
                        values.put("ParentWard", parentZone.getGridCode());
                        values.put("CreatedDateTime", newGridDTO.getCreatedDateTime().getTime() + "");
                        if (newGridDTO.getUpdatedDateTime() != null) {
                            values.put("UpdatedDateTime", newGridDTO.getUpdatedDateTime().getTime() + "");
                        }
                        DBConfig.sdbInitialSetUp.update(SLUM_TABLE_NAME, values, "instr(" + DBParameterSlum + ", ?) > 0", new String[]{"\"gridCode\":" + gson.toJson(grid.getGridCode())});
                        slums.add(newGridDTO.getGrid());
                    }
                }
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
            Log.d("WRITING DB", "inside insertSlumInDB Successful");
        } catch (Exception exception) {
            Log.d("exception in Slum", exception.toString());
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * The match is by the grid code in the Pocket JSON, as in updateWardInDB. A null list throws.
     */
    public static void updatePocketInDB(List<GridHierarchyDTO> grids) {
        Log.d("WRITING DB", "inside insertPocketInDB");
        ContentValues values = null;
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (GridHierarchyDTO newGridDTO : grids) {
                if (newGridDTO.getGrid() != null) {
                    values = new ContentValues();
                    GridDTO parentZone = newGridDTO.getParentGrid();
                    GridDTO grid = newGridDTO.getGrid();
                    values.put(DBParameterPocket, gson.toJson(grid));
                    // Pocket rows record their parent code in ParentPrabhag, as on insert.
                    values.put("ParentPrabhag", parentZone.getGridCode());
                    values.put("CreatedDateTime", newGridDTO.getCreatedDateTime().getTime() + "");
                    if (newGridDTO.getUpdatedDateTime() != null) {
                        values.put("UpdatedDateTime", newGridDTO.getUpdatedDateTime().getTime() + "");
                    }
                    DBConfig.sdbInitialSetUp.update(POCKET_TABLE_NAME, values, "instr(" + DBParameterPocket + ", ?) > 0", new String[]{"\"gridCode\":" + gson.toJson(grid.getGridCode())});
                }
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
            Log.d("WRITING DB", "inside insertPocketInDB Successful");
        } catch (Exception exception) {
            Log.d("exception in Pocket", exception.toString());
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * The match is by the grid code in the Vasti JSON, as in updateWardInDB. A null list throws.
     */
    public static void updateVastiInDB(List<GridHierarchyDTO> grids) {
        Log.d("WRITING DB", "inside insertVastiInDB");
        ContentValues values = null;
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (GridHierarchyDTO newGridDTO : grids) {
                if (newGridDTO.getGrid() != null) {
                    values = new ContentValues();
                    GridDTO parentSlum = newGridDTO.getParentGrid();
                    GridDTO grid = newGridDTO.getGrid();
                    values.put(DBParameterVasti, gson.toJson(grid));
                    // Vasti rows record their parent code in ParentSlum, as on insert.
                    values.put("ParentSlum", parentSlum.getGridCode());
                    values.put("CreatedDateTime", newGridDTO.getCreatedDateTime().getTime() + "");
                    if (newGridDTO.getUpdatedDateTime() != null) {
                        values.put("UpdatedDateTime", newGridDTO.getUpdatedDateTime().getTime() + "");
                    }
                    DBConfig.sdbInitialSetUp.update(VASTI_TABLE_NAME, values, "instr(" + DBParameterVasti + ", ?) > 0", new String[]{"\"gridCode\":" + gson.toJson(grid.getGridCode())});
                }
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
            Log.d("WRITING DB", "inside insertVastiInDB Successful");
        } catch (Exception exception) {
            Log.d("exception in Vasti", exception.toString());
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * Writes back the platform copy of each customer by an exact match on the identifier. A
     * null created or updated time throws and stops the loop. Earlier customers stay written,
     * because there is no transaction here.
     */
    public static void updatePOCWithPlatformId(List<CustomerDTO> storedCustomers) {
        ContentValues values = new ContentValues();
        System.out.println("########################################## customer POC response handler");
        for (CustomerDTO customerDTO : storedCustomers) {
            values.put(DBParameterCustomerID, customerDTO.getId());
            values.put(DBParameterCustomerName, customerDTO.getName());
            values.put(DBParameterIdentifier, customerDTO.getIdentifier());
            values.put(DBParameterPOC, gson.toJson(customerDTO.getCustomerContactPersonList()));
            values.put(DBParameterCreatedDate, customerDTO.getCreatedDateTime().getTime());
            values.put(DBParameterUpdatedDate, customerDTO.getUpdatedDateTime().getTime());
            DBConfig.sdbInitialSetUp.update(CUSTOMER_TABLE_NAME, values, DBParameterIdentifier + " = ?", new String[]{String.valueOf(customerDTO.getIdentifier())});
        }
        System.out.println("########################################## customer POC response handler done");
    }

    /**
     * Only the updated time is copied onto coupons matched by CouponID. A coupon with no updated
     * time is skipped.
     */
    public static void updateCouponUPWithPlatformId(List<IECouponIssueDTO> storedCoupons) {
        System.out.println("################### coupon response handler");
        for (IECouponIssueDTO storedCoupon : storedCoupons) {
            ContentValues values = new ContentValues();
            if (storedCoupon.getUpdatedDateTime() != null) {
                values.put(DBParameterUpdatedDate, storedCoupon.getUpdatedDateTime().getTime());
                DBConfig.sdbInitialSetUp.update(COUPON_TABLE_NAME, values, DBParameterCouponId + " = '" + storedCoupon.getId() + "'", null);
            }
        }
        System.out.println("################### coupon response handler done");

    }

    /**
     * Copies only the platform updated time onto CustomerAssets rows matched by the AssetId
     * column, with no transaction; an asset without an updated time is skipped, and an asset whose
     * id matches no row changes nothing.
     */
    public static void updateAssetUPWithPlatformId(List<CustomerAssetDTO> storedCustomerAssets) {
        System.out.println("################### coupon response handler");
        for (CustomerAssetDTO storedCustomerAsset : storedCustomerAssets) {
            ContentValues values = new ContentValues();
            if (storedCustomerAsset.getUpdatedDateTime() != null) {
                values.put(Asset_DBParamUpdatedDateTime, storedCustomerAsset.getUpdatedDateTime().getTime());
                DBConfig.sdbInitialSetUp.update(CUSTOMER_ASSET_TABLE, values, DBParamCustAssetId + " = '" + storedCustomerAsset.getId() + "'", null);
            }
        }
        System.out.println("################### CustomerAssets response handler done");

    }


    /**
     * Inserts one CustomerAssets row per DTO in one transaction, storing the whole DTO as JSON
     * alongside the columns that the readers and updates filter on. Returns the last map built, or
     * null for an empty list.
     */
    public static ContentValues insertCustomerAssetsTODB(List<CustomerAssetDTO> customerAsset) {
        ContentValues initialValues = null;
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (int i = 0; i < customerAsset.size(); i++) {
                if (!customerAsset.isEmpty()) {
                    initialValues = new ContentValues();
                    initialValues.put(DBParamCustAssetId, customerAsset.get(i).getId());

                    initialValues.put(DBParamAliasId, customerAsset.get(i).getAliasId());
                    initialValues.put(DBParamCustAssetDetails, gson.toJson(customerAsset.get(i)));
                    // The asset is linked to its customer through the customer's identifier, which
                    // getCustomerAssets later binds; a null customer throws and rolls back the
                    // batch.
                    initialValues.put(DBParameterIdentifier, customerAsset.get(i).getCustomer().getIdentifier());
                    initialValues.put(DBParamIsActive, customerAsset.get(i).getIsActive());
                    initialValues.put(DBParamCustomAssetId, customerAsset.get(i).getAssetNumber());
                    if ((customerAsset.get(i).getAttachmentList() != null) && (customerAsset.get(i).getAttachmentList().size() > 0)) {
                        // The first attachment's path gates the image columns, but the last
                        // attachment's path and id are stored; a list whose first path is null
                        // stores no image even if its last entry has one.
                        if (customerAsset.get(i).getAttachmentList().get(0).getPath() != null) {
                            // The most recent attachment is the last one in the list
                            int lastItemIdx = customerAsset.get(i).getAttachmentList().size() - 1;
                            if (customerAsset.get(i).getAttachmentList().get(lastItemIdx).getPath() != null) {
                                initialValues.put(DBParamAssetImageFolderPath, customerAsset.get(i).getAttachmentList().get(lastItemIdx).getPath());
                                initialValues.put(DBParamAssetAttachmentID, customerAsset.get(i).getAttachmentList().get(lastItemIdx).getId());
                            }
                        }
                    }
                    // The localPath column receives the inactive reason, or "" when there is none,
                    // so it is never NULL on insert.
                    if(customerAsset.get(i).getInActiveReason() != null){
                        initialValues.put(DBParamAssetImageLocalPath, customerAsset.get(i).getInActiveReason());
                    }else{
                        initialValues.put(DBParamAssetImageLocalPath, "");
                    }

                    if (customerAsset.get(i).getCreatedDateTime() != null) {
                        initialValues.put(Asset_DBParamCreatedDateTime, customerAsset.get(i).getCreatedDateTime().getTime());
                    }

                    if (customerAsset.get(i).getUpdatedDateTime() != null) {
                        initialValues.put(Asset_DBParamUpdatedDateTime, customerAsset.get(i).getUpdatedDateTime().getTime());
                    }

                }
                Log.i("Before insert", "Before inserting customer assets into database");
                DBConfig.sdbInitialSetUp.insert(CUSTOMER_ASSET_TABLE, null, initialValues);
                Log.i("After insert", "After inserting customer assets into database");
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("error in assets db", e.getMessage() + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
        return initialValues;
    }

    /**
     * Returns the active assets of one customer, matched by exact identifier and isActive = 1.
     * Boolean flags put through ContentValues are stored as 1 or 0, so rows written with isActive
     * false are excluded. The asset DTO is handed over as its raw JSON string.
     */
    public static List<CustomerAssetEntity> getCustomerAssets(CustomerDTO customerDTO) {
        String argumants = DBParameterIdentifier + " = ? AND " + DBParamIsActive + " = " + 1;
        Log.i("getCustomerAssets", "Fetching customers assets");
        Cursor cursor = null;
        String rawQuery = "Select *"
                + " from " + CUSTOMER_ASSET_TABLE
                + " where " + argumants;
        cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, new String[]{String.valueOf(customerDTO.getIdentifier())});
        Log.i("Query", rawQuery);
        List<CustomerAssetEntity> customerAssets = new ArrayList<CustomerAssetEntity>();
        if (cursor.moveToFirst()) {
            do {
                CustomerAssetEntity customerAssetEntity = new CustomerAssetEntity();
                customerAssetEntity.setCustomerAssetDTO(cursor.getString(cursor.getColumnIndex(DBParamCustAssetDetails)));
                customerAssetEntity.setCustomAssetId(cursor.getInt(cursor.getColumnIndex(DBParamCustomAssetId)));
                customerAssetEntity.setIdentifier(cursor.getString(cursor.getColumnIndex(DBParameterIdentifier)));
                customerAssetEntity.setAliasId(cursor.getString(cursor.getColumnIndex(DBParamAliasId)));
                customerAssetEntity.setAssetId(cursor.getInt(cursor.getColumnIndex(DBParamCustAssetId)));
                customerAssetEntity.setLocalPath(cursor.getString(cursor.getColumnIndex(DBParamAssetImageLocalPath)));
                customerAssetEntity.setFolderPath(cursor.getString(cursor.getColumnIndex(DBParamAssetImageFolderPath)));
                customerAssetEntity.setAttachmentID(cursor.getInt(cursor.getColumnIndex(DBParamAssetAttachmentID)));
                customerAssets.add(customerAssetEntity);
                Log.i("Customer", customerAssetEntity.toString().toString());
            } while (cursor.moveToNext());
            Log.i("getCustomerFilter", "Done with reading customers...");
        }
        cursor.close();
        return customerAssets;

    }

    /**
     * Inserts UOM rows with code, measurement type data code and symbol in one transaction; a null
     * measurement type throws and rolls back. One ContentValues is reused, and its keys are
     * overwritten for each unit.
     */
    public static void writeUOMToDB(List<UomDTO> uoms) {
        ContentValues initialValues = new ContentValues();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (int i = 0; i < uoms.size(); i++) {
                if (!uoms.isEmpty()) {
                    initialValues.put(DBParamUOMCode, uoms.get(i).getCode());
                    initialValues.put(DBParamUOMMeasurmentType, uoms.get(i).getMeasurementType().getDataCode());
                    initialValues.put(DBParamUOMSymbol, uoms.get(i).getSymbol());
                }
                Log.i("Before inserting", "Before inserting UOM");
                DBConfig.sdbInitialSetUp.insert("UOM", null, initialValues);
                Log.i("After inserting", "After inserting UOM");
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("error in UOM db", e + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * Returns the units of one measurement type data code; each rebuilt DTO gets a
     * GlobalRefDataDTO carrying only that code.
     */
    public static List<UomDTO> getAllUOM(String measurementType) {
        Log.i("getAllUOM", "Fetching getAllUOM!!");
        Cursor cursor = null;
        String rawQuery = "Select * from UOM where " + DBParamUOMMeasurmentType + " = ?";
        cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, new String[]{String.valueOf(measurementType)});
        Log.i("Query", rawQuery);
        List<UomDTO> uoms = new ArrayList<UomDTO>();
        if (cursor.moveToFirst()) {
            do {
                UomDTO uomDTO = new UomDTO();
                uomDTO.setCode(cursor.getString(cursor.getColumnIndex(DBParamUOMCode)));
                GlobalRefDataDTO measurmentType = new GlobalRefDataDTO();
                measurmentType.setDataCode(cursor.getString(cursor.getColumnIndex(DBParamUOMMeasurmentType)));
                uomDTO.setMeasurementType(measurmentType);
                uomDTO.setSymbol(cursor.getString(cursor.getColumnIndex(DBParamUOMSymbol)));
                uoms.add(uomDTO);
            } while (cursor.moveToNext());
        }
        return uoms;
    }


    /**
     * Writes the platform copy of each asset onto the row with the same AliasId, setting AssetId
     * to the platform id and replacing the stored JSON. There is no transaction, so an exception
     * stops the loop and leaves earlier assets updated.
     */
    public static void updateCustomerAssetWithPlatformId(List<CustomerAssetDTO> storedCustomerAssets) {
        System.out.println("########################################## customer Asset response handler");
        for (int i = 0; i < storedCustomerAssets.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(DBParamCustAssetId, storedCustomerAssets.get(i).getId());
            values.put(DBParamCustAssetDetails, gson.toJson(storedCustomerAssets.get(i)));
            values.put(DBParamIsActive, storedCustomerAssets.get(i).getIsActive());
            values.put(DBParameterIdentifier, storedCustomerAssets.get(i).getCustomer().getIdentifier());

            if (storedCustomerAssets.get(i).getCreatedDateTime() != null) {
                values.put(Asset_DBParamCreatedDateTime, storedCustomerAssets.get(i).getCreatedDateTime().getTime());
            }

            if (storedCustomerAssets.get(i).getUpdatedDateTime() != null) {
                values.put(Asset_DBParamUpdatedDateTime, storedCustomerAssets.get(i).getUpdatedDateTime().getTime());
            }
            DBConfig.sdbInitialSetUp.update(CUSTOMER_ASSET_TABLE, values, DBPramaAliasId + " = ?", new String[]{String.valueOf(storedCustomerAssets.get(i).getAliasId())});
        }
        System.out.println("########################################## customer Asset response handler done");
    }

    /**
     * Updates CustomerAssets rows in one transaction, matching both alias id and customer
     * identifier. Unlike the insert, it takes the first attachment's path and id; an asset with no
     * attachment or a null first path resets the image path to "" and AttachmentID to 0.
     */
    public static void updateCustomerAssets(List<CustomerAssetDTO> updateList) {


        ContentValues values = new ContentValues();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            for (int i = 0; i < updateList.size(); i++) {
                if (!updateList.isEmpty()) {
                    values = new ContentValues();
                    values.put(DBParamCustAssetId, updateList.get(i).getId());
                    values.put(DBParamCustAssetDetails, gson.toJson(updateList.get(i)));
                    values.put(DBParamIsActive, updateList.get(i).getIsActive());
                    values.put(DBParameterIdentifier, updateList.get(i).getCustomer().getIdentifier());
                    if ((updateList.get(i).getAttachmentList() != null) && (updateList.get(i).getAttachmentList().size() > 0)) {
                        if (updateList.get(i).getAttachmentList().get(0).getPath() != null){
                            Log.d("Debug update","inside not null");
                            values.put(DBParamAssetImageFolderPath, updateList.get(i).getAttachmentList().get(0).getPath());
                            values.put(DBParamAssetAttachmentID, updateList.get(i).getAttachmentList().get(0).getId());
                        }else{
                            Log.d("Debug update","inside null");
                            values.put(DBParamAssetImageFolderPath, "");
                            values.put(DBParamAssetAttachmentID, 0);
                        }
                    }else {
                        Log.d("Debug update","inside null");
                        values.put(DBParamAssetImageFolderPath, "");
                        values.put(DBParamAssetAttachmentID, 0);
                    }
                    // The inactive reason is put even when null, so a null reason clears localPath
                    // to SQL NULL here, whereas the insert stores "".
                    values.put(DBParamAssetImageLocalPath, updateList.get(i).getInActiveReason());
                    if (updateList.get(i).getCreatedDateTime() != null) {
                        values.put(Asset_DBParamCreatedDateTime, updateList.get(i).getCreatedDateTime().getTime());
                    }

                    if (updateList.get(i).getUpdatedDateTime() != null) {
                        values.put(Asset_DBParamUpdatedDateTime, updateList.get(i).getUpdatedDateTime().getTime());
                    }


                }
                Log.i("Before update", "Before updating customer assets into database");
                // The identifier is matched with LIKE inside % wildcards, so any stored identifier
                // containing it matches; an underscore in the identifier, as in the generated
                // ones, also acts as a LIKE single-character wildcard. The returned row count is
                // only logged, and 0 means nothing matched.
                int row = DBConfig.sdbInitialSetUp.update(CUSTOMER_ASSET_TABLE, values, DBPramaAliasId + " = ? AND " + DBParameterIdentifier + " like ?",
                        new String[]{String.valueOf(updateList.get(i).getAliasId()), "%" + updateList.get(i).getCustomer().getIdentifier() + "%"});


                Log.d("Debug update", "row updated" + row);
                Log.i("After update", "After updating customer assets into database");
            }

            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("error in assets db", e + "");
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    public static void deleteFileAfterUpdate(AttachmentDTO storedPath) {
    }

    /**
     * Records a newly stored attachment's id and path on the CustomerAssets rows with the given
     * alias id, without a transaction.
     */
    public static void updateAssetAttachmentID(AttachmentDTO storedAttachment, String aliasId) {
        ContentValues values = new ContentValues();
        values.put(DBParamAssetAttachmentID, storedAttachment.getId());
        values.put(DBParamAssetImageFolderPath, storedAttachment.getPath());
        DBConfig.sdbInitialSetUp.update(CUSTOMER_ASSET_TABLE, values, DBPramaAliasId + " = ?", new String[]{String.valueOf(aliasId)});
    }

    /**
     * Returns the ProfilePicture value of the customer with this identifier, which the writers set
     * to "EXIST". It returns "" for a null identifier or when no row matches, and null when the
     * column is empty; with several matches, the last row read wins.
     */
    public static String getProfilePicPath(String customerIdentifier) {
        String path = "";
        if (customerIdentifier != null) {
            String rawQuery = "Select " + DBProfilePic
                    + " from " + CUSTOMER_TABLE_NAME
                    + " where " + DBParameterIdentifier + " = ?";
            Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, new String[]{customerIdentifier});

            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex(DBProfilePic);
                path = cursor.getString(columnIndex);
            }

        }


        return path;
    }

    /**
     * Returns the CustomerID stored for this identifier, or 0 when no row matches; with several
     * matches, the last row read wins. Because a locally created customer may itself be stored
     * with CustomerID 0, a result of 0 does not by itself mean the customer is absent.
     */
    public static int getCustomerId(String currentCustomerIdentifier) {
        Log.e("-->@@identifier"," "+currentCustomerIdentifier);
        int customerId = 0;
        String rawQuery = "Select " + DBParameterCustomerID
                + " from " + CUSTOMER_TABLE_NAME
                + " where " + DBParameterIdentifier + " = ?";
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(rawQuery, new String[]{String.valueOf(currentCustomerIdentifier)});
        while (cursor.moveToNext()) {
            int columnIndex = cursor.getColumnIndex(DBParameterCustomerID);
            customerId = cursor.getInt(columnIndex);
        }
        return customerId;
    }
}
