/*
 * Creates or edits one customer record on a single scrolling form made of accordion sections for
 * personal details, contact persons, contracts, location, billing, members and assets. onCreate
 * binds the views and fills the reference-data spinners. It also wires the cascading location
 * spinners (ward to prabhag to pocket, slum to vasti, country to state to city). When the intent
 * carries a "customer" extra, it pre-fills every section and counts the filled fields to show a
 * completion percentage per section. The menu's save and copy-save actions validate the form and
 * build DTOs from the live views through formCustomerDTO and formCustomerAssetDTO. They write
 * those DTOs to the local SQLite database, hand them to SyncCalls and reopen this activity as an
 * update page. onActivityResult places camera or gallery pictures into the profile button or an
 * asset image grid, and a Google API client drives the map location picker and the place search
 * box.
 */
package com.quavedex.coordinator;

import android.accounts.Account;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.media.ExifInterface;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.minovan.baseapplibrary.logs.Logs;
import com.quavedex.adapter.AssetImageAdapter;
import com.quavedex.adapter.PlaceArrayAdapter;
import com.quavedex.bridge.accountlib.utils.GPSTracker;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.bridge.platform.dto.UomDTO;
import com.quavedex.listner.AddAssetCustomerListener;
import com.quavedex.listner.AddNewPocClickListener;
import com.quavedex.utils.AttachPicture;
import com.quavedex.utils.CoordinatorOps;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.GlobalRefDataUtil;
import com.quavedex.utils.MyGridView;
import com.quavedex.utils.TenantRefDataUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.GridListAdapter;
import com.quavedex.adapter.MemberGRDAdapter;
import com.quavedex.adapter.TRDListAdapter;
import com.quavedex.adapter.TenantAssetAdapter;
import com.quavedex.adapter.UOMListAdapter;
import com.quavedex.asynctask.MemberViewAsyncTask;
import com.quavedex.bridge.platform.dto.CustomerAddressDTO;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.CustomerContactDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.ExtraAttributeDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.contract.GetAllContractTemplatesTask;
import com.quavedex.labels.AddCustomerLabels;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CalculatePercentage;
import com.quavedex.utils.CustomerAssetEntity;
import com.quavedex.utils.NetworkStatus;
import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.GridView;
import com.quavedex.asynctask.GetCustomerImageAsyncTask;
import com.quavedex.utils.CustomUIDesign;
import com.quavedex.utils.UploadFile;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import com.quavedex.asynctask.DoSyncAsyncTask;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.utils.MenuOption;
import com.quavedex.utils.Validation;
import java.io.Serializable;
import com.quavedex.bridge.platform.dto.AddressDTO;
import com.quavedex.bridge.platform.dto.ContactDTO;
import com.quavedex.bridge.platform.dto.ContactPersonTypeMapDTO;
import com.quavedex.bridge.platform.dto.PersonContactDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.bridge.platform.dto.PersonProfileDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedCustomerTenantDTO;
import com.quavedex.utils.CustomerMapper;
import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.v4.app.ActivityCompat;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.MapFragment;
import com.quavedex.adapter.MemberGridAdapter;
import com.quavedex.bridge.platform.dto.UOMValueDTO;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import com.quavedex.adapter.ContListViewAdapter;
import com.quavedex.adapter.ContractVersionAdapter;
import com.quavedex.bridge.platform.dto.MLTextDTO;
import com.quavedex.contract.GetContractAsyncTask;
import com.quavedex.entity.ContractEntity;
import com.quavedex.entity.ContractVersionEntity;
import com.quavedex.utils.ContractOps;
import com.quavedex.utils.CoordinatorConstantTypes;
import com.quavedex.utils.CustomerEntity;
import java.text.SimpleDateFormat;
import android.widget.ListAdapter;

/**
 * The activity receives the Google API client's connection callbacks, with onConnected running
 * setupMap, and the map-ready callback that supplies mGoogleMap. The connection-failed, suspended
 * and location-listener callbacks at the end of the class have empty bodies.
 */
public class AddCustomer extends BaseActionBarActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, OnMapReadyCallback {
    ExifInterface ei = null;
    /**
     * Last EXIF orientation read in onActivityResult. Only the 90 and 180 degree values lead to a
     * rotation; any other value leaves the decoded bitmap as it is.
     */
    int orientation = 0;
    /**
     * Set in onCreate to a random four-digit string: (int)(Math.random()*9000) is 0 to 8999, and
     * adding 1000 gives 1000 to 9999. saveAssetImageInFolder uses it as the suffix of new asset
     * image folders, so every folder made during one screen session shares the same suffix.
     */
    String identifier = null;
    CoordinatorOps coordinatorOps = new CoordinatorOps();
    /**
     * Form inputs. initializingTextField, the billing checkbox listener, the save paths and
     * validateCustomerTmp assign several of them again with findViewById, so each field holds
     * whatever view the latest lookup returned.
     */
    EditText custName, custId, custAddress1, custAddress2, custEmail, custLandline, custPincode, stateCode, pocName, pocEmail;
    EditText noOfUnits, billName, pocMobile, assetCapacity, descriptionAsset, billAddress1, billAddress2, billPincode;
    EditText nOfHouseholds, gst,LUTET;
    /**
     * Labels for the per-section completion percentages. Edit mode fills them from the counters
     * below, while create mode and a successful save set them to blank text.
     */
    TextView custPinCodeText, customerVasti, locationPercent, billingPercent, custAssetPercent, memberPercent, wardLabel, prabhagLabel, pocketLabel, personalPercent, contractPercent, pocPercent;
    TextView textViewDes,custIDText,customerSlum;
    Spinner custType, paymentSpinner, designationSpinner, wardSpinner;
    Spinner prabhagSpinner, pocketSpinner, customerVastiSpinner,customerSlumSpinner, assetCapacitySpinner;
    Spinner compostingTypeSpinner;
    TenantAssetMasterDTO compostingType;
    Spinner citySpinner, stateSpinner, countrySpinner;
    RelativeLayout mapViewLayout,billRel,memberRel,custAssetRelative,relLayout1,relLayout2,relLayout3,markerLayout;
    ArrayAdapter<TenantRefDataDTO> designationAdapter, custTypeAdapter;
    ArrayAdapter<GlobalRefDataDTO> countryAdapter, stateAdapter, cityAdapter;
    ArrayAdapter<GridDTO> prabhagAdapter, pocketAdapter, vastiAdapter, slumAdapter, wardAdapter;
    ArrayAdapter<TenantRefDataDTO> paymentModeAdapter;
    TenantRefDataDTO paymentMode;
    TenantRefDataDTO customerType;
    RadioButton radioYes, radioNo;
    LinearLayout locLinear,billLinear,custAssetLinear,memberLinear,LUT_LL;
    ScrollView subScrollView;
    AddAssetCustomerListener addAssetCustomerListener;
    AddNewPocClickListener addNewPocClickListener;
    DatabaseOperations databaseOperations;
    LinearLayout customerMapAutoCompleteLinearLayout, dynamicPoc,dynamicCustAssets;
    ScrollView mainScrollView;
    ImageButton customerPic;
    ImageView mapDemoTransparent, cPerImageView, cPocImageView, cContImageView, memberTop,assetTop,locationTop,billArrow;
    FrameLayout mapFrameLayout;
    LinearLayout custPersonal, custContract, custPoc;
    ImageButton addPocBtn, imageButtonClose, addContractBtn, custImgEditBtn;
    /**
     * Fill counters for the percentage labels: percentageCounter for personal details, billCounter
     * as scratch for billing with its result kept in billCount, pocCounter for contact persons and
     * assetCounter for assets. Each one is raised once per filled value found while pre-filling an
     * existing customer.
     */
    int percentageCounter = 0, billCounter = 0, pocCounter = 0, billCount = 0, assetCounter = 0;
    /**
     * Results of CalculatePercentage.getPercentage and the totals passed to it. uiElements,
     * billUiEle, pocUiEle and custAssetUIEle hold how many fields each section is measured
     * against, and the remaining names hold the computed percentages.
     */
    int percentage = 0,billPercentage = 0,pocPercentage = 0,memberPer=0,custAssetPer=0,uiElements=0,billUiEle=0,pocUiEle=0,custAssetUIEle=0;
    /**
     * cPerId, cPocId, cContId, assetId and tenantPOCID are accordion flags, 0 for closed and 1 for
     * open. addPoc and addAsset start at 0 and are raised by addPocBtnClicked and
     * addCustAssetBtnClicked. desPosition and assetPosition are scratch spinner positions reused
     * while pre-filling rows.
     */
    int cPerId =0, cPocId = 0, cContId = 0, addPoc =0, desPosition = 0, assetId = 0, addAsset = 0, assetPosition =0, tenantPOCID = 0;
    /**
     * Accordion flags for the location, billing and member sections, following the same rule of 0
     * for closed and 1 for open. Each header's click handler flips its own flag and zeroes other
     * flags when it opens.
     */
    int locationLinearStatus =0,billLinearStatus = 0,memberLinearStatus = 0;
    /**
     * Rows for the contract list built in displayContracts. Each map holds contractId,
     * contractRecordId and the English contractName, in the same order as finalContractDTOs there,
     * so one list position picks both the row and the contract.
     */
    private ArrayList<HashMap<String, Object>> list;
    private AutoCompleteTextView autoCompleteTextView;
    /**
     * Both corners lie at latitude and longitude zero. This bounds object is passed unchanged to
     * PlaceArrayAdapter in ShowGoogleAutoSearch.
     */
    private static final LatLngBounds BOUNDS = new LatLngBounds(new LatLng(0d, 0d), new LatLng(0d, 0d));
    PlaceArrayAdapter placeArrayAdapter;
    AssetImageAdapter imageAdapter;
    Account account;
    CheckBox sameAsCustomerAddressCheckBox;
    private ImageButton addCustAssetsBtn;
    private ImageButton customerAssetButtonIdDynamic;
    MenuItem save;

    boolean addingNewCustomer = false;
    /**
     * Fallback tag used by onActivityResult when the view named in the image preferences cannot be
     * found or cast, and the dynamically added asset button is used instead.
     */
    String imageTag ="";
    Gson gson = new Gson();
    UomDTO capacityType;
    /**
     * onCreate replaces it with the volume units from DatabaseOperations.getAllUOM. Asset pre-fill
     * and the capacity spinner both match units against this list by symbol.
     */
    List<UomDTO> capacityTypeList = new ArrayList<>();
    AttachPicture picture = new AttachPicture();
    SupportMapFragment map;
    private GoogleApiClient mGoogleApiClient;
    private GoogleMap mGoogleMap;
    private LocationRequest mLocationRequest;
    /**
     * Set to false by initializeMapVariable.
     */
    boolean mUpdatesRequested = false;
    /**
     * Camera target, refreshed on every camera change in setupMap. Tapping the centre marker
     * copies it into latitiude and longitude.
     */
    private LatLng center;
    /**
     * Zero means no location has been taken yet. formCustomerDTO writes each coordinate into the
     * permanent address only when it is non-zero.
     */
    double latitiude = 0, longitude =0;
    /**
     * True when the intent carried an existing customer. It switches the state and city listeners
     * from the serving defaults to the customer's stored address, and it is passed to every
     * CoordinatorOps grid-loading call.
     */
    Boolean upDateFlag =false;
    FragmentManager manager1 = getSupportFragmentManager();
    /**
     * Placeholder entries. onCreate gives defaultSelect the label and data code "-Select-" and
     * puts it at index 0 of the country, state and city lists; defaultDtoSelect gets the name
     * "-Select-" for the ward-linked grid lists. The listeners detect these entries with ==
     * against the literal, which holds because both refer to the same interned string constant.
     */
    GlobalRefDataDTO defaultSelect = new GlobalRefDataDTO() ;
    GridDTO defaultDtoSelect = new GridDTO();
    /**
     * Backing lists for the location spinners, shared between onCreate's listeners and the
     * defaultSelect helpers. The listeners clear a list before refilling it, so the placeholder
     * appears once at the front after each rebuild.
     */
    List<GlobalRefDataDTO> countryCompleteList = new ArrayList<GlobalRefDataDTO>();
    List<GlobalRefDataDTO> stateCompleteList = new ArrayList<GlobalRefDataDTO>();
    List<GlobalRefDataDTO> cityCompleteList = new ArrayList<GlobalRefDataDTO>() ;
    List<GridDTO> prabhagCompleteList = new ArrayList<GridDTO>();
    List<GridDTO> pocketCompleteList = new ArrayList<GridDTO>();
    List<GridDTO> slumCompleteList = new ArrayList<GridDTO>();
    List<GridDTO> vastiCompleteList = new ArrayList<GridDTO>();

    Logs logs = null;
    GlobalRefDataUtil grdUtil;
    TenantRefDataUtil trdUtil;
    ListView listView;
    GlobalRefDataDTO currUserCountry;
    GlobalRefDataDTO currUserState;
    MyGridView custAssetImageLayout;
    /**
     * Starts true and becomes false when the edit-mode contract button fails validateCustomerTmp.
     * This class never sets it back to true, so later taps on that button show the "save the
     * customer data" toast.
     */
    boolean custSaved = true;
    /**
     * Public flag set to 1 when the image picker is opened from the profile button or its edit
     * button. formCustomerDTO then marks the customer's icon pic as "EXIST".
     */
    public  int imageUploadedFlag = 0;
    /**
     * Filled by autoPopuplateMemberDTOs from the member names it receives.
     */
    String memberViewArray [] = null;
    TextView offlineMessage;
    /**
     * Bitmaps behind the first asset's image grid. While the grid still has room, its last entry
     * is defaultAssetPic, the upload tile; onActivityResult swaps that tile out and back in, and
     * formCustomerAssetDTO drops it before saving. Pre-fill of extra asset rows reassigns this
     * field to new lists.
     */
    List<Bitmap> bitmapList = new ArrayList<Bitmap>();
    /**
     * defaultAssetPic is the upload tile, and assetExistPic stands for an asset whose images exist
     * but are not in a local folder. Both are decoded once in onCreate and later recognised with
     * Bitmap.sameAs, which compares pixels, so they must remain these same images.
     */
    Bitmap defaultAssetPic=null;
    Bitmap assetExistPic=null;
    RadioGroup radioSez;

    // Looks up the details of the place picked from the autocomplete suggestions
    private AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The suggestion's placeId goes to the Places API, and the reply arrives later in
            // mUpdatePlaceDetailsCallback. Any failure here, such as a position without an item,
            // is only logged.
            try {
                String placeId = String.valueOf(placeArrayAdapter.getItem(position).placeId);
                Places.GeoDataApi.getPlaceById(mGoogleApiClient, placeId)
                        .setResultCallback(mUpdatePlaceDetailsCallback);
            } catch (Exception e) {
                Log.e("exception", "Exception Occur while get Response item count");
            }
        }
    };

    // Moves the map camera to the selected place and hides the keyboard
    private ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback = new ResultCallback<PlaceBuffer>() {
        @Override
        public void onResult(PlaceBuffer places) {
            try {
                // On a failed lookup the buffer is released and the camera stays where it was.
                if (!places.getStatus().isSuccess()) {
                    places.release();
                    return;
                }
                // Only the first place in the buffer is used. It is shown at zoom 16 with the
                // camera tilted 90 degrees, the same framing that setupMap uses.
                LatLng latLng = places.get(0).getLatLng();
                CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(16f).tilt(90f).build();
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                // The keyboard is hidden only when some view has focus, because that view's window
                // token is needed to close it.
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) getSystemService("input_method"))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // The buffer is released on the success path too, after its first place has been
                // read.
                places.release();
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("exceptiopn", "Exception occur while getting auto search results");
            }
        }
    };

    /**
     * Becomes true once the centre marker is tapped. From then on, setupMap centres on the stored
     * latitiude and longitude instead of the last GPS fix or the saved address.
     */
    boolean mapset = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters. The API client is built before ShowGoogleAutoSearch at the end,
        // views are bound before their listeners, and reference lists are loaded before edit-mode
        // pre-fill selects from them. initializingTextField also runs before that pre-fill writes
        // into the text fields it binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        logs=new Logs(getApplicationContext(), BridgeCoreAPI.appName);
        account = BridgeCoreAPI.account;
        // The language object is serialised to JSON and passed as the language key to
        // grdUtil.getCountries. The country and state listeners build the same string again for
        // states and cities.
        LanguageDTO language = new LanguageDTO();
        language.setLanguage("English");
        language.setLanguageCode("ENG");
        String locationDTOString = gson.toJson(language);
        grdUtil = new GlobalRefDataUtil(getApplicationContext());
        trdUtil = new TenantRefDataUtil(getApplicationContext());
        databaseOperations = new DatabaseOperations(getApplicationContext());
        // Builds and connects mGoogleApiClient when Play Services are present.
        // ShowGoogleAutoSearch at the end of onCreate passes that client to PlaceArrayAdapter.
        checkIfGooglePlayServiceAvailable();
        GPSTracker gpsTracker = new GPSTracker(AddCustomer.this);
        // A missing location source only raises the settings prompt, and the screen still opens.
        if (!gpsTracker.canGetLocation()) {
            gpsTracker.showSettingsAlert();
        }
        // Being offline only produces a warning; the map and the place search both need the data
        // connection.
        if (!NetworkStatus.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "You are Offline, Please enable the data connection for map location", Toast.LENGTH_LONG).show();
        }
        AddCustomerLabels.setLabelsForActivity(this);
        String curCity = BridgeCoreAPI.servingCityCode;

        // Only the data codes are set on these two objects. formCustomerDTO uses currUserCountry
        // as the permanent address country and currUserState when no state is selected. It also
        // compares the chosen state's code with currUserState to decide how the city is resolved.
        currUserCountry = new GlobalRefDataDTO();
        currUserCountry.setDataCode(BridgeCoreAPI.servingCountryCode);

        currUserState = new GlobalRefDataDTO();
        currUserState.setDataCode(BridgeCoreAPI.servingStateCode);

        // Placeholder text shown as the first entry of the location spinners.
        defaultSelect.setLabel("-Select-");
        defaultDtoSelect.setName("-Select-");
        defaultSelect.setDataCode("-Select-");
        mainScrollView = (ScrollView) findViewById(R.id.addCustomerScrollView);
        personalPercent = (TextView) findViewById(R.id.customerTopTextView2);
        pocPercent = (TextView) findViewById(R.id.pocTextView2);
        memberPercent = (TextView) findViewById(R.id.memberImageView2);
        contractPercent = (TextView) findViewById(R.id.custContractTextView2);
        locationPercent = (TextView) findViewById(R.id.locationTopTextView2);
        billingPercent = (TextView) findViewById(R.id.billingTopTextView2);
        customerSlum = (TextView) findViewById(R.id.customerSlum);
        customerVasti = (TextView) findViewById(R.id.customerVasti);
        custPinCodeText = (TextView) findViewById(R.id.custPinCode);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getString(R.color.Header))));
        offlineMessage = (TextView) findViewById(R.id.custMessage);
        custPersonal = (LinearLayout) findViewById(R.id.customerTopLinear);
        custPoc = (LinearLayout) findViewById(R.id.pocLinear);
        custContract = (LinearLayout) findViewById(R.id.custContractLinear);
        dynamicPoc = (LinearLayout) findViewById(R.id.dynamicPoc);
        locLinear = (LinearLayout) findViewById(R.id.locationLinear);
        memberLinear = (LinearLayout) findViewById(R.id.memberLinear);
        billLinear = (LinearLayout) findViewById(R.id.billingTopLinear);
        custType = (Spinner) findViewById(R.id.custTypeInputSpinner);
        paymentSpinner = (Spinner) findViewById(R.id.paymentSpinner);
        wardSpinner = (Spinner) findViewById(R.id.custWardIdInput);
        designationSpinner = (Spinner) findViewById(R.id.pocDesignationInput);
        prabhagSpinner = (Spinner) findViewById(R.id.cPrabhagSpinner);
        pocketSpinner = (Spinner) findViewById(R.id.cPocketSpinner);
        countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
        stateSpinner = (Spinner) findViewById(R.id.stateSpinner);
        citySpinner = (Spinner) findViewById(R.id.citySpinner);
        customerSlumSpinner = (Spinner) findViewById(R.id.customerSlumSpinner);
        customerVastiSpinner = (Spinner) findViewById(R.id.customerVastiSpinner);
        relLayout1 = (RelativeLayout) findViewById(R.id.rel1);
        relLayout2 = (RelativeLayout) findViewById(R.id.rel2);
        relLayout3 = (RelativeLayout) findViewById(R.id.lin3);
        mapViewLayout = (RelativeLayout) findViewById(R.id.mapView);
        markerLayout = (RelativeLayout) findViewById(R.id.locationMarker1);
        billRel = (RelativeLayout) findViewById(R.id.relBill);
        memberRel = (RelativeLayout) findViewById(R.id.memberView);
        mapFrameLayout = (FrameLayout) findViewById(R.id.mapFrameLayout);
        customerMapAutoCompleteLinearLayout = (LinearLayout) findViewById(R.id.customerMapAutoCompleteLinearLayout);
        mapDemoTransparent = (ImageView) findViewById(R.id.map_demo_transparent_image);
        gst = (EditText) findViewById(R.id.gstIDInput);
        radioNo = (RadioButton) findViewById(R.id.radioButtonNo);
        radioYes = (RadioButton) findViewById(R.id.radioButtonYes);
        radioSez = (RadioGroup) findViewById(R.id.radioSEZ);
        stateCode = (EditText) findViewById(R.id.stateCodeInput);
        LUTET = (EditText) findViewById(R.id.LUT_ET);
        LUT_LL = (LinearLayout) findViewById(R.id.LUT_LL);

        // Tapping Yes shows the LUT input row.
        radioYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioYes.isChecked()) {
                    LUT_LL.setVisibility(LinearLayout.VISIBLE);
                } else {
                    LUT_LL.setVisibility(LinearLayout.VISIBLE);
                }
            }
        });
        // Tapping No empties the LUT box and hides its row. formCustomerDTO reads the LUT text
        // only when SEZ is true, so with No nothing from this box is saved.
        radioNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioNo.isChecked()) {
                    LUTET.setText("");
                    LUT_LL.setVisibility(LinearLayout.GONE);
                }
            }
        });

        // The state code box is read-only. The serving state's code is written into it further
        // down by enabling the box briefly, and the state listener overwrites it on each state
        // choice.
        stateCode.setEnabled(false);

        // The map fragment's view must already exist after setContentView, because its layout
        // params are read here. Tablets get a fixed map height of 500 pixels.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.map);
        ViewGroup.LayoutParams params = fragment.getView().getLayoutParams();

        if (AppConstants.isTablet(getBaseContext())) {
            params.height = 500;
            fragment.getView().setLayoutParams(params);
        }

        sameAsCustomerAddressCheckBox = (CheckBox) findViewById(R.id.chkBill);
        cPerImageView = (ImageView) findViewById(R.id.customerTopImageView);
        cPocImageView = (ImageView) findViewById(R.id.pocImageView);
        cContImageView = (ImageView) findViewById(R.id.custContractImageView);
        locationTop = (ImageView) findViewById(R.id.locationTopImageView);
        memberTop = (ImageView) findViewById(R.id.memberImageView);
        billArrow = (ImageView) findViewById(R.id.billingTopImageView);
        customerPic = (ImageButton) findViewById(R.id.custImgBtn);
        customerPic.setBackgroundColor(0);
        custImgEditBtn = (ImageButton) findViewById(R.id.customer_profilepicEditBtn);
        custImgEditBtn.setBackgroundColor(getResources().getColor(R.color.Background));


        dynamicCustAssets = (LinearLayout) findViewById(R.id.dynamicCustAssets);
        custAssetLinear = (LinearLayout) findViewById(R.id.custAssetLinear);
        custAssetPercent = (TextView) findViewById(R.id.assetTopTextView2);
        compostingTypeSpinner = (Spinner) findViewById(R.id.compostingTypeSpinner);
        custAssetRelative = (RelativeLayout) findViewById(R.id.custAssetRelative);
        assetTop = (ImageView) findViewById(R.id.customerAssetTopImageView);
        addCustAssetsBtn = (ImageButton)findViewById(R.id.addCustomerAssets);
        textViewDes = (TextView) findViewById(R.id.textViewDescription);
        noOfUnits = (EditText) findViewById(R.id.noOfUnitsInput);
        descriptionAsset = (EditText) findViewById(R.id.descriptionInput);
        assetCapacity = (EditText) findViewById(R.id.assetCapacityInput);
        assetCapacitySpinner = (Spinner) findViewById(R.id.assetCapacitySpinner);
        prabhagLabel=(TextView)findViewById(R.id.prabhag);
        wardLabel=(TextView)findViewById(R.id.ward);
        pocketLabel=(TextView)findViewById(R.id.pocket);

        // For the tenant login "smsmum", the prabhag label and spinner prompt read "Area". The
        // comparison ignores case.
        if(BridgeCoreAPI.currentTenantLogin.equalsIgnoreCase("smsmum")){
            prabhagLabel.setText("Area");
            prabhagSpinner.setPrompt("Area");
        }

        // The three arrays are aligned by index: table name i controls label i and spinner i. The
        // Ward, Prabhag and Pocket fields are hidden when their table holds no rows.
        String[] hidePrabhag = new String[]{"Ward", "Prabhag", "Pocket"};
        TextView[] textTag = new TextView[]{wardLabel, prabhagLabel, pocketLabel};
        Spinner[] spinnerTag = new Spinner[]{wardSpinner, prabhagSpinner, pocketSpinner};

        hideEmptyListLocationField(hidePrabhag, textTag, spinnerTag);

        // Tablet padding comes from string resources parsed as integers, so those resources must
        // hold plain whole numbers.
        if (AppConstants.isTablet(getBaseContext())) {
            String newTop = getResources().getString(R.string.vertical_margin);
            String newHorizontal = getResources().getString(R.string.horizantal_margin);
            int topMargin = Integer.parseInt(newTop);
            int horizantalMargin = Integer.parseInt(newHorizontal);
            mainScrollView.setPadding(horizantalMargin, topMargin, horizantalMargin, topMargin);
        }

        // While a finger is down or moving on the contract section, the outer scroll view is told
        // not to intercept, so the inner contract list can scroll. On lift, interception is
        // allowed again and the event is consumed.
        relLayout3.setOnTouchListener(new ListView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mainScrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    case MotionEvent.ACTION_UP:
                        mainScrollView.requestDisallowInterceptTouchEvent(false);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        mainScrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    default:
                        return false;
                }
            }
        });


        addPocBtn = (ImageButton) findViewById(R.id.addNewPocbtn);
        addContractBtn = (ImageButton) findViewById(R.id.addContractToCustBtn);
        // Every section starts collapsed. The slum and vasti fields stay hidden until the customer
        // type is the slum type.
        relLayout1.setVisibility(View.GONE);
        relLayout2.setVisibility(View.GONE);
        relLayout3.setVisibility(View.GONE);
        mapViewLayout.setVisibility(View.GONE);
        billRel.setVisibility(View.GONE);
        memberRel.setVisibility(View.GONE);
        memberRel.setVisibility(View.GONE);
        customerSlum.setVisibility(View.GONE);
        customerVasti.setVisibility(View.GONE);
        customerSlumSpinner.setVisibility(View.GONE);
        customerVastiSpinner.setVisibility(View.GONE);
        custAssetRelative.setVisibility(View.GONE);

        // Headers start in the closed colour to match the collapsed sections. The header click
        // handlers and closeAllLayouts keep colour, arrow and visibility in step.
        custPersonal.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
        custPoc.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
        custContract.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
        locLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
        memberLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
        billLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
        custAssetLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));

        // The "customer" extra decides the mode: null means a new customer is being created,
        // otherwise the form is filled from this DTO.
        final CustomerDTO personalDetails = (CustomerDTO) getIntent().getSerializableExtra("customer");

        if(personalDetails !=null)
        Log.d("-->@@extras", personalDetails.toString());
        // The identifier of the customer on screen is kept in the "preferName" preferences under
        // Constants.presentCustomerIdentifier. Opening a new customer stores null there, and an
        // existing customer without an identifier leaves the earlier value in place.
        if (personalDetails != null) {
            if(personalDetails.getIdentifier() != null) {
                getSharedPreferences("preferName", MODE_PRIVATE).edit().putString(Constants.presentCustomerIdentifier, personalDetails.getIdentifier()).apply();
            }
        } else {
            getSharedPreferences("preferName", MODE_PRIVATE).edit().putString(Constants.presentCustomerIdentifier, null).apply();
        }
        Log.d("SWaCHPlus", "Customer DTO in onCreate" + gson.toJson(personalDetails));
        // Asset rows sent along with an existing customer. Each entity carries its asset as JSON,
        // plus local and folder image paths, an asset id and an attachment id.
        @SuppressWarnings("unchecked")
        final List<CustomerAssetEntity> customerAssetVO = (List<CustomerAssetEntity>) getIntent().getSerializableExtra("CustomerAssets");
        // The random suffix only makes the name unique. The profile button's click handler keeps
        // just the part before "_" plus ".jpg" when it looks for the saved picture, so the suffix
        // never reaches that lookup.
        int random = new Random().nextInt();
        // The part before "_" is the name of the locally saved profile picture
        final String fileName = "2131296573_"+random+".jpg";
        listView = (ListView) findViewById(R.id.membersListView);
        // The helper returns without resizing while the list has no adapter.
        setListViewHeightBasedOnChildren(listView);

        // Any touch on the member list stops the parent from intercepting, so the list scrolls
        // inside the page. Returning false lets the list handle the event itself.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            // Setting on Touch Listener for handling the touch inside ListView
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Gives a number from 1000 to 9999; for example, Math.random() returning 0.42 yields
        // (int)3780 + 1000 = 4780.
        identifier = String.valueOf((int)(Math.random()*9000)+1000);
        // In edit mode the member list shows its empty view until members arrive.
        // MemberViewAsyncTask receives the customer, and autoPopuplateMemberDTOs is the public
        // method that puts member names into this list.
        if (personalDetails != null) {
            listView.setEmptyView(findViewById(R.id.emptyMembers));
            MemberViewAsyncTask member = new MemberViewAsyncTask(AddCustomer.this);
            try {
                member.execute(personalDetails);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The listener is built while addPoc is still 0. addPocBtnClicked raises the field
        // afterwards, but the listener keeps the value it was given, because Java passes ints by
        // value.
        addNewPocClickListener = new AddNewPocClickListener(AddCustomer.this, dynamicPoc, addPoc,personalDetails);
        addPocBtnClicked();

        // Same ordering for asset rows: the listener receives addAsset as 0, and then
        // addCustAssetBtnClicked raises the field and attaches the listener to the add button.
        addAssetCustomerListener=new AddAssetCustomerListener(AddCustomer.this,dynamicCustAssets,addAsset);
        addCustAssetBtnClicked();



        // In create mode the contract button only explains that the customer must exist first.
        // Edit mode replaces this listener further down.
        addContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Customer should be created in order to create contract", Toast.LENGTH_SHORT).show();
            }
        });


        // Customer minor types from tenant reference data fill the type spinner. Edit mode later
        // selects the stored type by matching labels.
        List<TenantRefDataDTO> custTypes = trdUtil.getCustomerMinorTypes();
        custTypeAdapter = new TRDListAdapter(AddCustomer.this, R.layout.spinner_item, custTypes);
        custTypeAdapter.setDropDownViewResource(R.layout.custom_spinner);
        custType.setAdapter(custTypeAdapter);

        // Wards of the serving city are sorted by name with String.compareTo, which is
        // case-sensitive, so "Zone" sorts before "ward". Edit pre-fill finds the stored ward in
        // this sorted list and selects it through the adapter position.
        List<GridDTO> wardsOfACity = CoordinatorOps.getWardsOfACity(curCity);

        Collections.sort(wardsOfACity, new Comparator<GridDTO>() {
            @Override
            public int compare(GridDTO grid1, GridDTO grid2) {
                return grid1.getName().compareTo(grid2.getName());
            }
        });

        wardAdapter = new GridListAdapter(AddCustomer.this, R.layout.spinner_item, wardsOfACity);
        wardAdapter.setDropDownViewResource(R.layout.custom_spinner);
        wardSpinner.setAdapter(wardAdapter);


        // This local list shadows the paymentMode field for the rest of onCreate. Edit-mode code
        // writes the field through this.paymentMode and reads the labels from the list.
        List<TenantRefDataDTO> paymentMode = trdUtil.getPaymentMode();
        paymentModeAdapter = new TRDListAdapter(AddCustomer.this, R.layout.spinner_item, paymentMode);
        paymentModeAdapter.setDropDownViewResource(R.layout.custom_spinner);
        paymentSpinner.setAdapter(paymentModeAdapter);


        // Asset types come from the equipment master for the customer-equipment type code. Edit
        // pre-fill uses the same list to match stored assets by name.
        List<TenantAssetMasterDTO> assetTypes = DatabaseOperations.getEquipments("TENANT_ASSET_TYPE.CUSTOMER_EQUIPMENT");
        ArrayAdapter<TenantAssetMasterDTO> assetAdapter= new TenantAssetAdapter(AddCustomer.this, R.layout.spinner_item, assetTypes);
        assetAdapter.setDropDownViewResource(R.layout.custom_spinner);
        compostingTypeSpinner.setAdapter(assetAdapter);

        capacityTypeList.clear();
        // Capacity units are the volume units. Asset pre-fill and formCustomerAssetDTO match them
        // by symbol against this list.
        capacityTypeList = DatabaseOperations.getAllUOM("MEASUREMENT_TYPE.VOLUME");
        ArrayAdapter<UomDTO> capacityUomAdapter=new UOMListAdapter(AddCustomer.this,R.layout.spinner_item,capacityTypeList);
        capacityUomAdapter.setDropDownViewResource(R.layout.custom_spinner);
        assetCapacitySpinner.setAdapter(capacityUomAdapter);




        // POC designations. Pre-fill matches stored designations against this list by label.
        List<TenantRefDataDTO> desig = trdUtil.getPOCDesignations();
        designationAdapter = new TRDListAdapter(AddCustomer.this, R.layout.spinner_item, desig);
        designationAdapter.setDropDownViewResource(R.layout.custom_spinner);
        designationSpinner.setAdapter(designationAdapter);

        // The grid is bound here and again by initializingTextField. The two tile bitmaps are
        // decoded once and shared by every asset grid on the screen.
        custAssetImageLayout= (MyGridView) findViewById(R.id.lnrImages);
        defaultAssetPic= BitmapFactory.decodeResource(getResources(), R.drawable.uploadasset);
        assetExistPic=BitmapFactory.decodeResource(getResources(), R.drawable.downloadasset);

        // Edit mode: the contract button is hidden when the customer's tenant id differs from the
        // current tenant. onCreateOptionsMenu applies the same tenant test to choose between save
        // and copy-save.
        if (personalDetails != null) {
            upDateFlag = true;
            Log.d("SwachPlus", personalDetails.getCustomerTenant().getId() + "curr tenant" + BridgeCoreAPI.currTenant);
            if (!personalDetails.getCustomerTenant().getId().equals(BridgeCoreAPI.currTenant)) {
                Log.d("SwachPlus", "Inside not same tenant");
                addContractBtn.setVisibility(View.GONE);
            } else {
                Log.d("", "Same tenant");
                addContractBtn.setVisibility(View.VISIBLE);
            }
        }


        // Choosing the slum type shows the slum and vasti fields and moves the pin code label
        // below the vasti spinner. If a ward other than the one at position 0 is already chosen,
        // that ward's slums are loaded. Other types hide the four slum and vasti views.
        custType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {
                // The customerType field is also read by the ward listener, formCustomerDTO and
                // edit pre-fill, so it follows the latest type selection.
                customerType = (TenantRefDataDTO) custType.getSelectedItem();
                if (customerType != null) {
                    if (!(customerType.getLabel().equals("-Select-")) && customerType.getDataCode().equals("CUSTOMER_MINOR_TYPE.SLUM")) {
                        customerSlum.setVisibility(View.VISIBLE);
                        customerVasti.setVisibility(View.VISIBLE);
                        customerSlumSpinner.setVisibility(View.VISIBLE);
                        customerVastiSpinner.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) custPinCodeText.getLayoutParams();
                        params.addRule(RelativeLayout.BELOW, R.id.customerVastiSpinner);
                        if(wardSpinner.getSelectedItemPosition() != 0) {
                            GridDTO ward = (GridDTO) wardSpinner.getSelectedItem();
                            coordinatorOps.setSlumOfAWardWithProgress(ward.getGridCode(), AddCustomer.this, upDateFlag, personalDetails);
                        }
                    } else {
                        customerSlum.setVisibility(View.GONE);
                        customerVasti.setVisibility(View.GONE);
                        customerSlumSpinner.setVisibility(View.GONE);
                        customerVastiSpinner.setVisibility(View.GONE);
                    }
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // A real ward loads its prabhags, and its slums too when the customer type is the slum
        // type. The placeholder, or no selection at all, clears the prabhag, pocket, slum and
        // vasti lists and rebuilds their spinners with only the placeholder. As a result, no child
        // value from an earlier ward survives.
        wardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {
                GridDTO selectedWard = (GridDTO) wardSpinner.getSelectedItem();
                if (selectedWard != null && !(selectedWard.getName() == "-Select-")) {
                    customerType = (TenantRefDataDTO) custType.getSelectedItem();
                    if (customerType != null && customerType.getDataCode().equals("CUSTOMER_MINOR_TYPE.SLUM")) {
                        coordinatorOps.setPrabhagAndSlumOfAWardWithProgress(selectedWard.getGridCode(), AddCustomer.this, upDateFlag, personalDetails);
                    } else {
                        coordinatorOps.setPrabhagOfAWardWithProgress(selectedWard.getGridCode(), AddCustomer.this, upDateFlag, personalDetails);
                    }
                } else if (selectedWard != null && selectedWard.getName() == "-Select-") {
                    pocketCompleteList.clear();
                    prabhagCompleteList.clear();
                    slumCompleteList.clear();
                    vastiCompleteList.clear();
                    defaultSelectForAllLinkWardHavingSlumAndPrabhag();
                } else if (selectedWard == null) {
                    pocketCompleteList.clear();
                    prabhagCompleteList.clear();
                    slumCompleteList.clear();
                    vastiCompleteList.clear();
                    defaultSelectForAllLinkWardHavingSlumAndPrabhag();

                } else {
                    pocketCompleteList.clear();
                    vastiCompleteList.clear();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A prabhag with a grid code loads its pockets. The placeholder clears the pocket list and
        // leaves the pocket spinner with only the placeholder entry.
        prabhagSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {
                GridDTO selectedPrabhag = (GridDTO) prabhagSpinner.getSelectedItem();
                if (selectedPrabhag.getGridCode() != null && !(selectedPrabhag.getName() == "-Select-")) {
                    coordinatorOps.setPocketOfAPrabhagWithProgress(selectedPrabhag.getGridCode(), AddCustomer.this, upDateFlag, personalDetails);
                } else if (selectedPrabhag != null && selectedPrabhag.getName() == "-Select-") {
                    pocketCompleteList.clear();
                    defaultSelectedForAllLinkPrabhag();
                } else {
                    pocketCompleteList.clear();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The pocket selection is read straight from the spinner when saving, so no work is needed
        // here.
        pocketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The paymentMode field follows the spinner's current selection.
        paymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                AddCustomer.this.paymentMode = (TenantRefDataDTO) paymentSpinner.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // compostingType follows the first asset's type spinner; edit pre-fill may also set it
        // directly from the stored asset.
        compostingTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                compostingType = (TenantAssetMasterDTO) compostingTypeSpinner.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // capacityType follows the first asset's unit spinner; edit pre-fill may also set it from
        // the stored asset's unit.
        assetCapacitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                capacityType = (UomDTO) assetCapacitySpinner.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A new customer's first asset grid starts with only the upload tile. Edit mode builds
        // this grid during pre-fill instead, depending on what image paths the stored asset has.
        if(!upDateFlag) {
            bitmapList.add(defaultAssetPic);
            imageAdapter=new AssetImageAdapter(AddCustomer.this,null, bitmapList, false, 0, 0);
            custAssetImageLayout.setAdapter(imageAdapter);
        }

        // Final copies of personalDetails, so the anonymous listeners below can read it.
        final CustomerDTO finalPersonalDetails = personalDetails;
        // Choosing a slum loads its vastis. The placeholder clears the vasti list and leaves only
        // the placeholder entry.
        customerSlumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                GridDTO slum = (GridDTO) customerSlumSpinner.getSelectedItem();
                if (slum.getGridCode() != null && !(slum.getName() == "-Select-")) {
                    coordinatorOps.setVastiOfASlumWithProgress(slum.getGridCode(), AddCustomer.this, upDateFlag, finalPersonalDetails);
                } else if (slum != null && slum.getName() == "-Select-") {
                    vastiCompleteList.clear();
                    defaultSelectedForAllLinkSlum();
                } else {
                    vastiCompleteList.clear();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Accordion header for personal details. Opening it sets its own flag to 1 and the other
        // section flags to 0, shows only relLayout1, and paints this header open with a down arrow
        // and the rest closed with right arrows. A second tap sets the flag to 0 and lets
        // closeAllLayouts hide every section. The other header handlers below follow the same
        // pattern, each with its own section view.
        custPersonal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cPerId == 0) {
                    cPerId = 1;
                    cPocId = 0;
                    cContId = 0;
                    billLinearStatus=0;
                    locationLinearStatus = 0;
                    memberLinearStatus=0;
                    assetId = 0;
                    tenantPOCID=0;
                    relLayout1.setVisibility(View.VISIBLE);
                    relLayout2.setVisibility(View.GONE);
                    relLayout3.setVisibility(View.GONE);
                    billRel.setVisibility(View.GONE);
                    memberRel.setVisibility(View.GONE);
                    mapViewLayout.setVisibility(View.GONE);
                    markerLayout.setVisibility(View.GONE);
                    custAssetRelative.setVisibility(View.GONE);

                    custPersonal.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_open)));
                    custPoc.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custContract.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    billLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    locLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    memberLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custAssetLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    cPerImageView.setImageResource(R.drawable.arrow_down);
                    cPocImageView.setImageResource(R.drawable.arrow_right);
                    cContImageView.setImageResource(R.drawable.arrow_right);
                    billArrow.setImageResource(R.drawable.arrow_right);
                    locationTop.setImageResource(R.drawable.arrow_right);
                    memberTop.setImageResource(R.drawable.arrow_right);
                    assetTop.setImageResource(R.drawable.arrow_right);
                } else {
                    cPerId = 0;
                    closeAllLayouts();
                }


            }

        });

        // Billing header, which opens billRel with the same toggle pattern.
        billLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(billLinearStatus == 0) {
                    billLinearStatus = 1;
                    cPerId = 0;
                    cPocId = 0;
                    cContId = 0;
                    memberLinearStatus=0;
                    locationLinearStatus = 0;
                    assetId = 0;
                    tenantPOCID=0;
                    relLayout1.setVisibility(View.GONE);
                    relLayout2.setVisibility(View.GONE);
                    relLayout3.setVisibility(View.GONE);
                    billRel.setVisibility(View.VISIBLE);
                    memberRel.setVisibility(View.GONE);
                    mapViewLayout.setVisibility(View.GONE);
                    markerLayout.setVisibility(View.GONE);
                    custAssetRelative.setVisibility(View.GONE);

                    billLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_open)));
                    custPersonal.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custPoc.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custContract.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    locLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    memberLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custAssetLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    cPerImageView.setImageResource(R.drawable.arrow_right);
                    cPocImageView.setImageResource(R.drawable.arrow_right);
                    cContImageView.setImageResource(R.drawable.arrow_right);
                    billArrow.setImageResource(R.drawable.arrow_down);
                    locationTop.setImageResource(R.drawable.arrow_right);
                    memberTop.setImageResource(R.drawable.arrow_right);
                    assetTop.setImageResource(R.drawable.arrow_right);
                } else {
                    billLinearStatus = 0;
                    closeAllLayouts();
                }

            }

        });


        // Location header. setupMap runs before the section opens, so the map is already
        // positioned when it becomes visible, and the marker layout is shown with it.
        locLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(locationLinearStatus==0) {
                    setupMap();
                    locationLinearStatus = 1;
                    cPocId = 0;
                    cContId = 0;
                    billLinearStatus = 0;
                    memberLinearStatus=0;
                    assetId = 0;
                    tenantPOCID=0;
                    mapViewLayout.setVisibility(View.VISIBLE);
                    markerLayout.setVisibility(View.VISIBLE);
                    relLayout1.setVisibility(View.GONE);
                    relLayout2.setVisibility(View.GONE);
                    relLayout3.setVisibility(View.GONE);
                    billRel.setVisibility(View.GONE);
                    memberRel.setVisibility(View.GONE);
                    custAssetRelative.setVisibility(View.GONE);

                    custPersonal.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custPoc.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custContract.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    billLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    locLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_open)));
                    memberLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custAssetLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    cPerImageView.setImageResource(R.drawable.arrow_right);
                    cPocImageView.setImageResource(R.drawable.arrow_right);
                    cContImageView.setImageResource(R.drawable.arrow_right);
                    billArrow.setImageResource(R.drawable.arrow_right);
                    locationTop.setImageResource(R.drawable.arrow_down);
                    memberTop.setImageResource(R.drawable.arrow_right);
                    assetTop.setImageResource(R.drawable.arrow_right);
                } else {
                    locationLinearStatus = 0;
                    closeAllLayouts();
                }
            }

        });

        // Members header, which opens memberRel.
        memberLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (memberLinearStatus == 0) {
                    memberLinearStatus = 1;
                    cPocId = 0;
                    cContId = 0;
                    billLinearStatus = 0;
                    locationLinearStatus = 0;
                    assetId = 0;
                    tenantPOCID = 0;
                    mapViewLayout.setVisibility(View.GONE);
                    markerLayout.setVisibility(View.GONE);
                    relLayout1.setVisibility(View.GONE);
                    relLayout2.setVisibility(View.GONE);
                    relLayout3.setVisibility(View.GONE);
                    billRel.setVisibility(View.GONE);
                    memberRel.setVisibility(View.VISIBLE);
                    custAssetRelative.setVisibility(View.GONE);

                    custPersonal.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custPoc.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custContract.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    billLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    locLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    memberLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_open)));
                    custAssetLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    cPerImageView.setImageResource(R.drawable.arrow_right);
                    cPocImageView.setImageResource(R.drawable.arrow_right);
                    cContImageView.setImageResource(R.drawable.arrow_right);
                    billArrow.setImageResource(R.drawable.arrow_right);
                    locationTop.setImageResource(R.drawable.arrow_right);
                    memberTop.setImageResource(R.drawable.arrow_down);
                    assetTop.setImageResource(R.drawable.arrow_right);
                } else {
                    memberLinearStatus = 0;
                    closeAllLayouts();
                }

            }

        });


        // Contact person header, which opens relLayout2 holding the fixed contact fields and the
        // added contact rows.
        custPoc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cPocId == 0) {
                    cPerId = 0;
                    cPocId = 1;
                    cContId = 0;
                    locationLinearStatus = 0;
                    billLinearStatus = 0;
                    memberLinearStatus = 0;
                    assetId = 0;
                    tenantPOCID = 0;
                    relLayout1.setVisibility(View.GONE);
                    relLayout2.setVisibility(View.VISIBLE);
                    relLayout3.setVisibility(View.GONE);
                    mapViewLayout.setVisibility(View.GONE);
                    markerLayout.setVisibility(View.GONE);
                    billRel.setVisibility(View.GONE);
                    memberRel.setVisibility(View.GONE);
                    custAssetRelative.setVisibility(View.GONE);

                    custPersonal.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custPoc.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_open)));
                    custContract.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    locLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    memberLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    billLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custAssetLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    cPerImageView.setImageResource(R.drawable.arrow_right);
                    cPocImageView.setImageResource(R.drawable.arrow_down);
                    cContImageView.setImageResource(R.drawable.arrow_right);
                    billArrow.setImageResource(R.drawable.arrow_right);
                    locationTop.setImageResource(R.drawable.arrow_right);
                    memberTop.setImageResource(R.drawable.arrow_right);
                    assetTop.setImageResource(R.drawable.arrow_right);
                } else {
                    cPocId = 0;
                    closeAllLayouts();
                }

            }

        });


        // Asset header, which opens custAssetRelative holding the first asset and the added asset
        // rows.
        custAssetLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (assetId == 0) {
                    cPerId = 0;
                    cPocId = 0;
                    cContId = 0;
                    locationLinearStatus = 0;
                    billLinearStatus = 0;
                    memberLinearStatus = 0;
                    assetId = 1;
                    tenantPOCID = 0;
                    relLayout1.setVisibility(View.GONE);
                    relLayout2.setVisibility(View.GONE);
                    relLayout3.setVisibility(View.GONE);
                    mapViewLayout.setVisibility(View.GONE);
                    markerLayout.setVisibility(View.GONE);
                    billRel.setVisibility(View.GONE);
                    memberRel.setVisibility(View.GONE);
                    custAssetRelative.setVisibility(View.VISIBLE);

                    custPersonal.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custPoc.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custContract.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    locLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    memberLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    billLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custAssetLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_open)));
                    cPerImageView.setImageResource(R.drawable.arrow_right);
                    cPocImageView.setImageResource(R.drawable.arrow_right);
                    cContImageView.setImageResource(R.drawable.arrow_right);
                    billArrow.setImageResource(R.drawable.arrow_right);
                    locationTop.setImageResource(R.drawable.arrow_right);
                    memberTop.setImageResource(R.drawable.arrow_right);
                    assetTop.setImageResource(R.drawable.arrow_down);
                } else {
                    assetId = 0;
                    closeAllLayouts();
                }

            }

        });


        // Contract header, which opens relLayout3 holding the contract list.
        custContract.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cContId == 0) {
                    cPerId = 0;
                    cPocId = 0;
                    cContId = 1;
                    billLinearStatus = 0;
                    locationLinearStatus = 0;
                    assetId = 0;
                    tenantPOCID = 0;
                    relLayout1.setVisibility(View.GONE);
                    relLayout2.setVisibility(View.GONE);
                    relLayout3.setVisibility(View.VISIBLE);
                    billRel.setVisibility(View.GONE);
                    markerLayout.setVisibility(View.GONE);
                    mapViewLayout.setVisibility(View.GONE);
                    memberRel.setVisibility(View.GONE);
                    custAssetRelative.setVisibility(View.GONE);

                    custPersonal.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custPoc.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custContract.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_open)));
                    locLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    memberLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    billLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    custAssetLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
                    cPerImageView.setImageResource(R.drawable.arrow_right);
                    cPocImageView.setImageResource(R.drawable.arrow_right);
                    cContImageView.setImageResource(R.drawable.arrow_down);
                    billArrow.setImageResource(R.drawable.arrow_right);
                    locationTop.setImageResource(R.drawable.arrow_right);
                    memberTop.setImageResource(R.drawable.arrow_right);
                    assetTop.setImageResource(R.drawable.arrow_right);
                } else {
                    cContId = 0;
                    closeAllLayouts();
                }
            }

        });
        final CustomerDTO finalPersonalDetails1 = personalDetails;
        // Profile picture tap. imgFile is the locally stored picture of an existing customer whose
        // icon pic is set and is not "EXISTS"; fileSaved is the picture saved under the name
        // derived from fileName. If there is no keyed tag, the plain tag is not "selected" and
        // there is no local file, an existing picture is fetched; otherwise the picker opens. In
        // the remaining cases the first existing file among imgFile and fileSaved is opened in the
        // zoom screen, and fetching is the fallback.
        customerPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = (String) customerPic.getTag(R.id.custImgBtn);
                String img = (String) customerPic.getTag();

                File imgFile = null;
                if (finalPersonalDetails1 != null && finalPersonalDetails1.getIconpic() != null && !finalPersonalDetails1.getIconpic().equalsIgnoreCase("EXISTS")) {
                    String localPath = DatabaseOperations.getProfilePicPath(finalPersonalDetails1.getIdentifier());
                    // An empty path leaves imgFile null, which the checks below treat as no local
                    // picture.
                    if(!localPath.equalsIgnoreCase("")){
                        imgFile  = new  File(localPath);
                    }

                }
                File fileSaved = null;
                if(fileName != null) {
                    String fileName1 = fileName.split("_")[0] + ".jpg";
                    fileSaved = new File(Environment.getExternalStorageDirectory().toString() + "/"+fileName1);
                }
                if (tag == null && !img.equals("selected") &&  (imgFile == null ||!(imgFile.exists()))) {
                    if(finalPersonalDetails1 != null && finalPersonalDetails1.getIconpic() != null){
                        getImage(finalPersonalDetails1);
                    }else {
                        picture.selectImage(AddCustomer.this, R.id.custImgBtn, 0, null, false);
                        customerPic.setFocusable(true);
                        customerPic.setFocusableInTouchMode(true);
                        customerPic.requestFocus();
                        // Marks that a new picture was requested, so formCustomerDTO will set the
                        // icon pic to "EXIST".
                        imageUploadedFlag = 1;
                    }
                } else {
                    if (imgFile != null && imgFile.exists()) {
                        Intent loadIntent = new Intent(getApplicationContext(), ZoomInZoomOut.class);
                        loadIntent.putExtra("image", imgFile.getAbsolutePath());
                        startActivity(loadIntent);
                    } else if(fileSaved.exists()){
                        Intent loadIntent = new Intent(getApplicationContext(), ZoomInZoomOut.class);
                        loadIntent.putExtra("image", fileSaved.getAbsolutePath());
                        startActivity(loadIntent);
                    } else {
                        getImage(finalPersonalDetails1);
                    }
                }
            }

        });
        // The edit button opens the picker even when a picture exists, and it sets the same upload
        // flag.
        custImgEditBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                picture.selectImage(AddCustomer.this, R.id.custImgBtn, 0, null, false);
                customerPic.setFocusable(true);
                customerPic.setFocusableInTouchMode(true);
                customerPic.requestFocus();
                imageUploadedFlag = 1;
            }
        });


        final String servingCountry=BridgeCoreAPI.servingCountryCode;

        final String curState = BridgeCoreAPI.servingStateCode;

        String stateCodeValue = BridgeCoreAPI.servingStateCode;

        Log.d("StateCode", "%%%%%%%%%%%%%%%%%%%%%%%%% " + stateCodeValue);

        // The serving state's code is looked up in the local database. The box is enabled just
        // long enough to set the text and is then locked again.
        String stateCod = DatabaseOperations.getStateCode(stateCodeValue);

        Log.d("StateCode", "%%%%%%%%%%%%%%%%%%%%%%%%%1 " + stateCod);

        if (stateCod != null && !stateCod.isEmpty()) {
            Log.d("StateCode", "%%%%%%%%%%%%%%%%%%%%%%%%% IF");
            stateCode.setEnabled(true);

            stateCode.setText(stateCod);

            stateCode.setEnabled(false);
        }

        new TypeToken<List<GlobalRefDataDTO>>() {
        }.getType();



        // The country list gets the placeholder at index 0, followed by every country in the order
        // getCountries returns them.
        countryCompleteList = new ArrayList<GlobalRefDataDTO>();
        defaultSelect.setLabel("-Select-");
        defaultSelect.setDataCode("-Select-");
        countryCompleteList.add(defaultSelect);

        List<GlobalRefDataDTO> countryObjList = grdUtil.getCountries(locationDTOString);
        for (GlobalRefDataDTO country : countryObjList) {
            countryCompleteList.add(country);
        }


        countryAdapter = new MemberGRDAdapter(this, R.layout.spinner_item, countryCompleteList);
        countryAdapter.setDropDownViewResource(R.layout.custom_spinner);
        countrySpinner.setAdapter(countryAdapter);

        // The loop does not stop at the first match, so if two entries share the serving country's
        // code, the later one is selected. setSelection fires the country listener, which fills
        // the states.
        for (int i = 0; i < countryCompleteList.size(); i++) {
            if (countryCompleteList.get(i).getDataCode().equals(servingCountry)) {
                countrySpinner.setSelection(i);
            }
        }


        // A real country rebuilds the state list with the placeholder first, then its states. A
        // new customer gets the serving state selected. An existing customer gets the state of
        // address index 1, which is the billing address in lists built by formCustomerDTO,
        // stopping at the first match; the serving state is the fallback when that state is
        // missing or not found. The placeholder clears states and cities and leaves both spinners
        // holding just the placeholder.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                LanguageDTO language = new LanguageDTO();
                language.setLanguage("English");
                language.setLanguageCode("ENG");
                String locationDTOString = gson.toJson(language);
                GlobalRefDataDTO selectedCounrty = (GlobalRefDataDTO) countrySpinner.getSelectedItem();
                if (selectedCounrty.getDataCode() != null && !(selectedCounrty.getDataCode() == "-Select-")) {
                    stateCompleteList.clear();
                    stateCompleteList.add(defaultSelect);
                    List<GlobalRefDataDTO> stateObjList = new ArrayList<GlobalRefDataDTO>();
                    stateObjList = grdUtil.getStates(selectedCounrty.getDataCode(), locationDTOString);
                    for (GlobalRefDataDTO state : stateObjList) {
                        stateCompleteList.add(state);
                    }

                    stateAdapter = new MemberGRDAdapter(AddCustomer.this, R.layout.spinner_item, stateCompleteList);
                    stateAdapter.setDropDownViewResource(R.layout.custom_spinner);
                    stateSpinner.setAdapter(stateAdapter);

                    for (int i = 0; i < stateCompleteList.size(); i++) {
                        if (!upDateFlag) {
                            if (stateCompleteList.get(i).getDataCode().equals(curState)) {
                                stateSpinner.setSelection(i);
                            }
                        } else {

                            if (personalDetails.getCustomerAddressList().get(1).getAddress().getState() != null && stateCompleteList.get(i).getDataCode().equals(personalDetails.getCustomerAddressList().get(1).getAddress().getState().getDataCode())) {
                                stateSpinner.setSelection(i, true);
                                break;
                            } else if (stateCompleteList.get(i).getDataCode().equals(curState)) {
                                stateSpinner.setSelection(i);
                            }
                        }
                    }
                } else {
                    stateCompleteList.clear();
                    cityCompleteList.clear();
                    defaultSelectForAllLinkCountry();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A real state writes its code into the state code box and rebuilds the city list the same
        // way. A new customer gets the serving city; otherwise the city of address index 1 is
        // used, with the serving city as fallback. The placeholder leaves the city spinner holding
        // only the placeholder.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                LanguageDTO language = new LanguageDTO();
                language.setLanguage("English");
                language.setLanguageCode("ENG");
                String locationDTOString = gson.toJson(language);
                GlobalRefDataDTO selectedState = (GlobalRefDataDTO) stateSpinner.getSelectedItem();
                if (selectedState.getDataCode() != null && !(selectedState.getDataCode() == "-Select-")) {
                    cityCompleteList.clear();
                    cityCompleteList.add(defaultSelect);


                    // The lookup uses the selected state's data code. An empty or missing result
                    // keeps the previous text in the box.
                    String stateCodeValue = DatabaseOperations.getStateCode(selectedState.getDataCode());

                    if (stateCodeValue != null && !stateCodeValue.isEmpty()) {
                        stateCode.setText(stateCodeValue);
                    }

                    List<GlobalRefDataDTO> cityObjList = new ArrayList<GlobalRefDataDTO>();
                    cityObjList = grdUtil.getCities(selectedState.getDataCode(), locationDTOString);
                    for (GlobalRefDataDTO city : cityObjList) {
                        cityCompleteList.add(city);
                    }

                    cityAdapter = new MemberGRDAdapter(AddCustomer.this, R.layout.spinner_item, cityCompleteList);
                    cityAdapter.setDropDownViewResource(R.layout.custom_spinner);
                    citySpinner.setAdapter(cityAdapter);

                    for (int i = 0; i < cityCompleteList.size(); i++) {
                        if (!upDateFlag) {
                            if (cityCompleteList.get(i).getDataCode().equals(curCity)) {
                                citySpinner.setSelection(i);
                            }
                        } else {

                            if (personalDetails.getCustomerAddressList().get(1).getAddress().getCity() != null && cityCompleteList.get(i).getDataCode().equals(personalDetails.getCustomerAddressList().get(1).getAddress().getCity().getDataCode())) {
                                citySpinner.setSelection(i, true);
                                break;
                            } else if (cityCompleteList.get(i).getDataCode().equals(curCity)) {
                                citySpinner.setSelection(i);
                            }
                        }
                    }
                } else {
                    cityCompleteList.clear();
                    defaultSelectForAllLinkState();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Ticking copies the customer's two address lines, pin code and name into the billing
        // fields, and unticking empties them. The copy is a one-time snapshot: later edits to the
        // customer fields are not mirrored unless the box is ticked again.
        sameAsCustomerAddressCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            @SuppressLint("WrongViewCast")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                billAddress1 = (EditText) findViewById(R.id.billAddress1Input);
                billAddress2 = (EditText) findViewById(R.id.billAddress2Input);
                billPincode = (EditText) findViewById(R.id.billPin);
                billName = (EditText) findViewById(R.id.billNameInput);
                if (isChecked) {
                    custAddress1 = (EditText) findViewById(R.id.custAddress1Input);
                    custAddress2 = (EditText) findViewById(R.id.custAddress2Input);
                    custPincode = (EditText) findViewById(R.id.custPin);
                    custName = (EditText) findViewById(R.id.customerNameInput);

                    // Reattaches the Enter-key toast handler to the name field this listener just
                    // fetched.
                    onPressEnterKeyTextChangeHandler(custName);

                    billAddress1.setText(custAddress1.getText().toString());
                    billAddress2.setText(custAddress2.getText().toString());
                    billPincode.setText(custPincode.getText().toString());
                    billName.setText(custName.getText().toString());

                } else {
                    billAddress1.setText("");
                    billAddress2.setText("");
                    billPincode.setText("");
                    billName.setText("");
                }
            }

        });

        // Transparent image over the map. It follows the same touch rule as the contract section,
        // so dragging the map does not scroll the page, except that other actions are consumed
        // here.
        mapDemoTransparent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mainScrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events once again.
                        mainScrollView.requestDisallowInterceptTouchEvent(false);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        mainScrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    default:
                        return true;
                }
            }

        });


        // Remaining characters are 500 minus the current length; for example, 120 typed characters
        // show "380 characters left".
        descriptionAsset.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int counter = 500 - s.length();
                textViewDes.setText(String.valueOf(counter)+" characters left");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The customer id row is hidden for new customers; edit mode shows it read-only further
        // down.
        custIDText = (TextView) findViewById(R.id.customerId);
        custIDText.setVisibility(View.GONE);
        custId = (EditText) findViewById(R.id.cusomerIdInput);
        custId.setVisibility(View.GONE);
        custId.setEnabled(false);

        // Binds the remaining text fields. The edit pre-fill right below writes into custEmail,
        // custLandline, nOfHouseholds and the POC fields, which are first assigned here.
        initializingTextField();

        if (personalDetails != null) {
            // In edit mode the contract button validates the form first. Only a valid form with
            // custSaved still true starts loading the contract templates for this customer; a
            // failed validation sets custSaved to false.
            addContractBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logs.appendLog("Context", getApplicationContext() + "   " + getApplicationContext());

                    if (validateCustomerTmp()) {
                        if (custSaved) {
                            new GetAllContractTemplatesTask(AddCustomer.this, finalPersonalDetails1).execute();
                        } else {
                            Toast.makeText(getApplicationContext(), "Please save the customer data", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        custSaved = false;
                    }
                }
            });
            // Lists the contracts passed in the intent for this customer; it returns early when
            // the intent carries none.
            displayContracts(personalDetails);
            Map<String, GlobalRefDataDTO> addressGetMap = new LinkedHashMap<>();
            Map<String, GlobalRefDataDTO> custLocMap = new LinkedHashMap<>();

            custIDText.setVisibility(View.VISIBLE);
            custId.setVisibility(View.VISIBLE);


            List<CustomerContactDTO> customerContact = personalDetails.getCustomerContactList();
            List<CustomerAddressDTO> customerAddress = personalDetails.getCustomerAddressList();
            List<CustomerContactPersonDTO> customerContactPerson = personalDetails.getCustomerContactPersonList();

            // Pre-fill starts counting filled personal fields. The id counts once and the name
            // counts once, whatever their values.
            custId.setText(String.valueOf(personalDetails.getId()));
            custId.setEnabled(false);
            percentageCounter++;

            custName.setText(personalDetails.getName());
            percentageCounter++;
            // Selects the stored customer type by label and counts it. The stored type also
            // becomes customerType, and the slum type shows the slum and vasti fields before the
            // spinner's listener fires.
            ArrayAdapter<TenantRefDataDTO> custAdapter = (ArrayAdapter<TenantRefDataDTO>) custType.getAdapter();
            for (int i = 0; i < custTypes.size(); i++) {
                if (personalDetails.getCustomerMinorType() != null) {
                    customerType = personalDetails.getCustomerMinorType();
                    if (personalDetails.getCustomerMinorType().getLabel().equals(custTypes.get(i).getLabel())) {
                        percentageCounter++;
                        int position = custAdapter.getPosition(custTypes.get(i));
                        custType.setSelection(position);
                    }
                    if (customerType.getDataCode().equals("CUSTOMER_MINOR_TYPE.SLUM")) {
                        customerSlum.setVisibility(View.VISIBLE);
                        customerVasti.setVisibility(View.VISIBLE);
                        customerSlumSpinner.setVisibility(View.VISIBLE);
                        customerVastiSpinner.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams pinCodeParams = (RelativeLayout.LayoutParams) custPinCodeText.getLayoutParams();
                        pinCodeParams.addRule(RelativeLayout.BELOW, R.id.customerVastiSpinner);
                    }
                }
            }


            // For the permanent address with locality grids, the ward is chosen by the name of the
            // first grid, and the ward listener then uses it to load prabhags. For the billing
            // address, the country is chosen by data code, which starts the state and city
            // cascade.
            for (int i = 0; customerAddress != null && (!customerAddress.isEmpty()) && (i < customerAddress.size()); i++) {
                if ((customerAddress.get(i).getCustomerAddressType().getDataCode().equals("CUSTOMER_ADDRESS_TYPE.PERMANENT")) && (customerAddress.get(i).getAddress().getLocalityGrid() != null && !customerAddress.get(i).getAddress().getLocalityGrid().isEmpty())) {
                    ArrayAdapter<GridDTO> wardAd = (ArrayAdapter<GridDTO>) wardSpinner.getAdapter();

                    for (int m = 0; m < wardsOfACity.size(); m++) {
                        if (customerAddress.get(i).getAddress().getLocalityGrid().get(0).getName().equals(wardsOfACity.get(m).getName())) {

                            int position = wardAd.getPosition(wardsOfACity.get(m));
                            wardSpinner.setSelection(position, true);
                        }

                    }
                } else if (customerAddress.get(i).getCustomerAddressType().getDataCode().equals("CUSTOMER_ADDRESS_TYPE.BILLING")) {
                    ArrayAdapter<GlobalRefDataDTO> countryAd = (ArrayAdapter<GlobalRefDataDTO>) countrySpinner.getAdapter();

                    for (int m = 0; m < countryCompleteList.size(); m++) {
                        if ((customerAddress.get(i).getAddress().getCountry() != null) && customerAddress.get(i).getAddress().getCountry().getDataCode().equals(countryCompleteList.get(m).getDataCode())) {
                            int position = countryAd.getPosition(countryCompleteList.get(m));
                            countrySpinner.setSelection(position, true);
                        }
                    }

                }
            }


            // Each mail contact fills the email box and each work contact fills the landline box,
            // one count each. A second contact of the same type overwrites the box and counts
            // again.
            for (int i = 0; customerContact != null && (!customerContact.isEmpty()) && (i < customerContact.size()); i++) {
                if (customerContact.get(i).getContact().getContactType().getDataCode().equals("CONTACT_TYPE.MAIL")) {
                    custEmail.setText(customerContact.get(i).getContact().getContactValue());
                    percentageCounter++;
                } else if (customerContact.get(i).getContact().getContactType().getDataCode().equals("CONTACT_TYPE.WORK")) {
                    custLandline.setText(customerContact.get(i).getContact().getContactValue());
                    percentageCounter++;
                }
            }


            // An address list that is null or empty shows "Unspecified" hints in the address and
            // pin code boxes.
            if ((customerAddress != null && customerAddress.isEmpty()) || customerAddress == null) {
                custAddress1.setHint("Unspecified");
                custPincode.setHint("Unspecified");
            }


            for (int i = 0; customerAddress != null && (!customerAddress.isEmpty()) && (i < customerAddress.size()); i++) {
                if (customerAddress.get(i).getCustomerAddressType().getDataCode().equals("CUSTOMER_ADDRESS_TYPE.PERMANENT")) {
                    custAddress1.setText(customerAddress.get(i).getAddress().getAddressLine1());
                    custAddress2.setText(customerAddress.get(i).getAddress().getAddressLine2());
                    custPincode.setText(customerAddress.get(i).getAddress().getPinCode());
                    if (customerAddress.get(i).getAddress().getAddressLine1() != null) {
                        percentageCounter++;
                    }
                    if (customerAddress.get(i).getAddress().getPinCode() != null) {
                        percentageCounter++;
                    }
                    if (customerAddress.get(i).getAddress().getLocalityGrid() != null) {
                        List<GridDTO> gridLoc = customerAddress.get(i).getAddress().getLocalityGrid();
                        percentageCounter = percentageCounter + gridLoc.size();
                    }

                } else if (customerAddress.get(i).getCustomerAddressType().getDataCode().equals("CUSTOMER_ADDRESS_TYPE.BILLING")) {

                    billAddress1.setText(customerAddress.get(i).getAddress().getAddressLine1());
                    billAddress2.setText(customerAddress.get(i).getAddress().getAddressLine2());
                    billPincode.setText(customerAddress.get(i).getAddress().getPinCode());
                    billName.setText(customerAddress.get(i).getAddress().getNotes());

                    if (sameAsCustomerAddressCheckBox.isChecked()) {
                        if (customerAddress.get(i).getAddress().getAddressLine1() != null) {
                            billCounter++;
                        }
                        if (customerAddress.get(i).getAddress().getPinCode() != null) {
                            billCounter++;
                        }
                        if (customerAddress.get(i).getAddress().getState() != null) {
                            billCounter++;
                        }
                        if (customerAddress.get(i).getAddress().getCountry() != null) {
                            billCounter++;
                        }
                        if (customerAddress.get(i).getAddress().getCity() != null) {
                            billCounter++;
                        }
                        if (customerAddress.get(i).getAddress().getNotes() != null) {
                            billCounter++;
                        }
                        // billCount keeps the result and billCounter is reset, so a second billing
                        // address replaces the count instead of adding to it.
                        billCount = billCounter;
                        billCounter = 0;
                    } else {

                        if (customerAddress.get(i).getAddress().getAddressLine1() != null && !customerAddress.get(i).getAddress().getAddressLine1().equals("")) {
                            billCounter++;
                        }
                        if (customerAddress.get(i).getAddress().getPinCode() != null && !customerAddress.get(i).getAddress().getPinCode().equals("")) {
                            billCounter++;
                        }
                        if (customerAddress.get(i).getAddress().getState() != null) {
                            billCounter++;
                        }
                        if (customerAddress.get(i).getAddress().getCountry() != null) {
                            billCounter++;
                        }
                        if (customerAddress.get(i).getAddress().getCity() != null) {
                            billCounter++;
                        }
                        if (customerAddress.get(i).getAddress().getNotes() != null && !customerAddress.get(i).getAddress().getNotes().equals("")) {
                            billCounter++;
                        }
                        billCount = billCounter;
                        billCounter = 0;

                    }


                }
            }

            // Tick the checkbox when the billing address equals the customer address
            if (custName.getText().toString().compareTo(billName.getText().toString()) == 0) {
                // Name, both address lines and pin code must all match exactly, including case and
                // spaces, for the box to be ticked. Ticking runs the checkbox listener, which
                // copies the same values into the billing fields again.
                if ((custAddress1.getText().toString().compareTo(billAddress1.getText().toString()) == 0)) {
                    if ((custAddress2.getText().toString().compareTo(billAddress2.getText().toString()) == 0)) {
                        if (custPincode.getText().toString().compareTo(billPincode.getText().toString()) == 0) {
                            sameAsCustomerAddressCheckBox.setChecked(true);
                        } else {
                            sameAsCustomerAddressCheckBox.setChecked(false);
                        }
                    } else {
                        sameAsCustomerAddressCheckBox.setChecked(false);
                    }
                } else {
                    sameAsCustomerAddressCheckBox.setChecked(false);
                }
            } else {
                sameAsCustomerAddressCheckBox.setChecked(false);
            }

            // The household count is shown and counted when present.
            if (personalDetails.getCustomerSize() != null) {
                Log.e("-->@@houseHold", personalDetails.getCustomerSize().toString());
                nOfHouseholds.setText(personalDetails.getCustomerSize().toString());
                percentageCounter++;
            }

            // Selects the stored payment mode by label. The loop reads the local list, while
            // this.paymentMode is the field that the payment spinner's listener also sets.
            ArrayAdapter<TenantRefDataDTO> paymentAd = (ArrayAdapter<TenantRefDataDTO>) paymentSpinner.getAdapter();
            for (int i = 0; i < paymentMode.size(); i++) {
                if (personalDetails.getPaymentMode() != null) {
                    this.paymentMode = personalDetails.getPaymentMode();
                    if (personalDetails.getPaymentMode().getLabel().equals(paymentMode.get(i).getLabel())) {
                        percentageCounter++;
                        int position = paymentAd.getPosition(paymentMode.get(i));
                        paymentSpinner.setSelection(position);
                    }
                }
            }


            Log.i("custBitmap", "Before getting custBitMap");

            // A stored icon pic colours the profile button and counts once.
            if (personalDetails.getIconpic() != null) {
                customerPic.setBackgroundColor(getResources().getColor(R.color.imgExists));
                percentageCounter++;
            }
            // The first asset is measured against six fields: type, capacity, unit, count,
            // description and images. Each extra asset row adds six more further down.
            custAssetUIEle=0+6;
            Log.e("CustomerExtras", gson.toJson(customerAssetVO));
            // Only the first stored asset fills the fixed fields, because the loop body runs for
            // index 0 alone; extra assets go into added rows afterwards. bitmapList is still empty
            // here, because the create-mode seed of the upload tile is skipped in edit mode.
            if(customerAssetVO !=null && !customerAssetVO.isEmpty() && customerAssetVO.size()>0) {
                int custAssetCount=customerAssetVO.size();
                Log.d("custAssetCount",""+custAssetCount);
                ArrayAdapter<TenantAssetMasterDTO> compAdapter=(ArrayAdapter<TenantAssetMasterDTO>)compostingTypeSpinner.getAdapter();
                ArrayAdapter<UomDTO> capacityTypeAdapter=(ArrayAdapter<UomDTO>)assetCapacitySpinner.getAdapter();
                for(int i=0;i<custAssetCount;i++) {
                    if (i == 0) {
                        CustomerAssetDTO customerAsset=gson.fromJson(customerAssetVO.get(0).getCustomerAssetDTO(),new TypeToken<CustomerAssetDTO>(){}.getType());
                        for (int j = 0; j < assetTypes.size(); j++) {
                            if (customerAsset.getAsset().getName() != null) {
                                compostingType = customerAsset.getAsset();
                                if (compostingType != null && compostingType.getName().equals(assetTypes.get(j).getName())) {
                                    assetCounter++;
                                    int position = compAdapter.getPosition(assetTypes.get(j));
                                    compostingTypeSpinner.setSelection(position);
                                }
                            }
                        }
                        // Only a positive capacity is shown and counted.
                        if (customerAsset.getCapacity().getValue() >0) {
                            assetCapacity.setText(customerAsset.getCapacity().getValue().toString());
                            assetCounter++;
                        }
                        for (int j = 0; j < capacityTypeList.size(); j++) {
                            if (customerAsset.getCapacity().getUom().getSymbol() != null) {
                                capacityType = customerAsset.getCapacity().getUom();
                                if (capacityType != null && capacityType.getSymbol().equals(capacityTypeList.get(j).getSymbol())) {
                                    assetCounter++;
                                    int position = capacityTypeAdapter.getPosition(capacityTypeList.get(j));
                                    assetCapacitySpinner.setSelection(position);
                                }
                            }
                        }

                        if (customerAsset.getCount()!=null && customerAsset.getCount() > 0) {
                            noOfUnits.setText(customerAsset.getCount().toString());
                            assetCounter++;
                        }
                        if (customerAsset.getNotes()!=null) {
                            descriptionAsset.setText(customerAsset.getNotes());
                            assetCounter++;
                        }
                        // A local folder path is listed and each file in it is decoded into the
                        // grid. The upload tile is appended while five or fewer images are
                        // present, so 3 files give 3 images plus the tile and 6 files give no
                        // tile. If the path's folder is gone, the exist tile is shown with the
                        // adapter's flag set to true. Without a local path, a folder path also
                        // shows the exist tile; otherwise only the upload tile is shown.
                        if (customerAssetVO.get(0).getLocalPath() != null && !customerAssetVO.get(0).getLocalPath().isEmpty()) {
                            Log.d("Match", customerAssetVO.get(0).getLocalPath());
                            String path = customerAssetVO.get(0).getLocalPath();
                            Log.d("Files", "Path: " + path);
                            File directory = new File(path);
                            if (directory.exists()) {
                                File[] files = directory.listFiles();
                                Log.d("Files", "Size: " + files.length);
                                for (int k1 = 0; k1 < files.length; k1++) {
                                    String bitmapData = files[k1].getPath();
                                    Bitmap selectedImage = BitmapFactory.decodeFile(bitmapData);
                                    bitmapList.add(selectedImage);
                                }
                                if(bitmapList.size()<=5){
                                    bitmapList.add(defaultAssetPic);
                                }
                                // The adapter receives the first entity's asset id and attachment
                                // id along with the bitmaps.
                                imageAdapter=new AssetImageAdapter(AddCustomer.this,null, bitmapList, false, customerAssetVO.get(0).getAssetId(), customerAssetVO.get(0).getAttachmentID());
                                custAssetImageLayout.setAdapter(imageAdapter);
                            } else {
                                bitmapList.add(assetExistPic);
                                imageAdapter=new AssetImageAdapter(AddCustomer.this,null, bitmapList, true, customerAssetVO.get(0).getAssetId(), customerAssetVO.get(0).getAttachmentID());
                                custAssetImageLayout.setAdapter(imageAdapter);
                            }
                            assetCounter++;
                        } else if(customerAssetVO.get(0).getFolderPath() != null && !customerAssetVO.get(0).getFolderPath().isEmpty()){
                            Log.d("debug####",customerAssetVO.get(0).getFolderPath());
                            bitmapList.add(assetExistPic);
                            imageAdapter=new AssetImageAdapter(AddCustomer.this,null, bitmapList, true, customerAssetVO.get(0).getAssetId(), customerAssetVO.get(0).getAttachmentID());
                            custAssetImageLayout.setAdapter(imageAdapter);
                            assetCounter++;
                        }else {
                            Log.d("debug####","defaultfalse"+bitmapList.size());
                            bitmapList.add(defaultAssetPic);
                            imageAdapter = new AssetImageAdapter(AddCustomer.this, null, bitmapList, false, customerAssetVO.get(0).getAssetId(), customerAssetVO.get(0).getAttachmentID());
                            custAssetImageLayout.setAdapter(imageAdapter);
                        }

                    }
                }
                logs.appendLog("customerAssetCount",String.valueOf(custAssetCount));
                List<Map<String,Object>> propertyList=new ArrayList<>();
                // Extra assets. Each pass taps the add button to create one more row, rebuilds the
                // property maps for assets 1 onwards and appends them to propertyList, then fills
                // every row j from entry j. The first pass has already appended all extra assets
                // in order, so row j gets asset j+1. For 3 assets there are 2 passes: the first
                // fills row 0, the second fills rows 0 and 1, and custAssetUIEle grows by 6 and
                // then by 12, reaching 24.
                if (custAssetCount!=1) {
                    for (int n = 0; n < custAssetCount - 1; n++) {
                        addCustAssetsBtn.performClick();
                        for(int j=1;j<custAssetCount;j++){
                            Map<String,Object> propertyMap = new LinkedHashMap<>();
                            compAdapter=(ArrayAdapter<TenantAssetMasterDTO>)compostingTypeSpinner.getAdapter();
                            CustomerAssetDTO customerAsset=gson.fromJson(customerAssetVO.get(j).getCustomerAssetDTO(),new TypeToken<CustomerAssetDTO>(){}.getType());
                            for (int l = 0; l < assetTypes.size(); l++) {
                                if (customerAsset.getAsset() != null) {
                                    compostingType = customerAsset.getAsset();
                                    if (customerAsset.getAsset().getName().equals(assetTypes.get(l).getName())) {
                                        propertyMap.put("CompostingType",assetTypes.get(compAdapter.getPosition(assetTypes.get(l))));
                                    }
                                }
                            }
                            propertyMap.put("Capacity",customerAsset.getCapacity().getValue());
                            capacityTypeAdapter=(ArrayAdapter<UomDTO>)assetCapacitySpinner.getAdapter();
                            for (int c = 0; c < capacityTypeList.size(); c++) {
                                if(customerAsset.getCapacity() !=null) {
                                    capacityType = customerAsset.getCapacity().getUom();
                                    if (customerAsset.getCapacity().getUom().getSymbol().equals(capacityTypeList.get(c).getSymbol())) {
                                        int position = capacityTypeAdapter.getPosition(capacityTypeList.get(c));
                                        propertyMap.put("CapacityType",capacityTypeList.get(position));
                                    }
                                }
                            }
                            propertyMap.put("NoOfUnits",customerAsset.getCount());
                            propertyMap.put("Description",customerAsset.getNotes());
                            // The image data travels as one string,
                            // "localPath#folderPath#assetId#attachmentId". A null path turns into
                            // the text "null" through string concatenation, which is why the
                            // checks below compare against "null".
                            propertyMap.put("AssetImage",customerAssetVO.get(j).getLocalPath()+"#"+customerAssetVO.get(j).getFolderPath()+"#"+customerAssetVO.get(j).getAssetId()+"#"+customerAssetVO.get(j).getAttachmentID());
                            propertyList.add(propertyMap);
                        }

                        for(int j=0;j<dynamicCustAssets.getChildCount();j++){
                            custAssetUIEle+=6;
                            View view1 = dynamicCustAssets.getChildAt(j);
                            Iterator<?> iterator1 = propertyList.get(j).entrySet().iterator();
                            while (iterator1.hasNext()) {
                                Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator1.next();
                                String key=entry.getKey();
                                Object object=entry.getValue();
                                switch(key){
                                    case "CapacityType":
                                        // Row views are found by tag: the 1-based row number
                                        // followed by the field name, such as
                                        // "2assetCapacitySpinner" in the second row. Rows must
                                        // carry these tags for the lookups to find their views.
                                        Spinner spinner1 = (Spinner) view1.findViewWithTag((j+1)+"assetCapacitySpinner");
                                        UomDTO uomDTO=(UomDTO)object;
                                        for(int k=0;k<capacityTypeList.size();k++){
                                            if(uomDTO.getSymbol().equals(capacityTypeList.get(k).getSymbol())) {
                                                // The last unit with a matching symbol decides the
                                                // position. When no symbol matches, assetPosition
                                                // keeps its previous value.
                                                assetPosition =capacityTypeAdapter.getPosition(capacityTypeList.get(k));
                                            }
                                        }
                                        spinner1.setSelection(assetPosition);
                                        assetCounter++;
                                        break;
                                    case "CompostingType":
                                        Spinner spinner = (Spinner) view1.findViewWithTag((j+1)+"compostingTypeSpinner");
                                        TenantAssetMasterDTO compostingType=(TenantAssetMasterDTO)object;
                                        for(int k=0;k<assetTypes.size();k++){
                                            if(compostingType.getName().equals(assetTypes.get(k).getName())) {
                                                assetPosition=compAdapter.getPosition(assetTypes.get(k));
                                            }
                                        }
                                        spinner.setSelection(assetPosition);
                                        assetCounter++;
                                        break;
                                    case "Capacity":
                                        EditText assetCapacity=(EditText)view1.findViewWithTag((j+1)+"assetCapacityInput");
                                        assetCapacity.setText(object.toString());
                                        assetCounter++;
                                        break;
                                    case "NoOfUnits":
                                        EditText noOfUnits = (EditText) view1.findViewWithTag((j+1)+"noOfUnitsInput");
                                        // A unit count of zero or less leaves the box empty and is
                                        // not counted.
                                        if(Integer.valueOf(object.toString())>0) {
                                            noOfUnits.setText(object.toString());
                                            assetCounter++;
                                        }
                                        break;
                                    case "Description":
                                        EditText description = (EditText) view1.findViewWithTag((j+1)+"descriptionInput");
                                        if(object !=null) {
                                            description.setText(object.toString());
                                            assetCounter++;
                                        }
                                        break;
                                    case "AssetImage":
                                        MyGridView assetImage = (MyGridView) view1.findViewWithTag((j+1)+"assetImage");
                                        Log.d("Match dynamic",assetImage.getTag().toString());
                                        boolean defaultImg = false;
                                        String paths[]=null;
                                        if(object !=null) {
                                            bitmapList = new ArrayList<>();
                                            paths = object.toString().split("#");
                                            Log.d("Match", paths[0] + "folder" + paths[1] + "donno" + paths[2]);
                                            String path=paths[0];
                                            Log.d("Files", "Path: " + path);
                                            File directory = new File(path);
                                            // With a real local path, a missing folder shows the
                                            // exist tile and counts once. An existing folder has
                                            // every file decoded, counts once, and gets the upload
                                            // tile while five or fewer images are present. Without
                                            // a local path, the folder path decides between the
                                            // exist tile and the upload tile.
                                            if(path != null && !path.isEmpty() && !path.equals("null")) {
                                                if (!directory.exists()) {
                                                    bitmapList.add(assetExistPic);
                                                    assetCounter++;
                                                    defaultImg=true;
                                                } else {
                                                    File[] files = directory.listFiles();
                                                    Log.d("Files", "Size: " + files.length);
                                                    for (int k = 0; k < files.length; k++) {
                                                        String bitmapData = files[k].getPath();
                                                        Bitmap selectedImage = BitmapFactory.decodeFile(bitmapData);
                                                        bitmapList.add(selectedImage);
                                                    }
                                                    assetCounter++;
                                                    if(bitmapList.size()<=5){
                                                        bitmapList.add(defaultAssetPic);
                                                    }
                                                }
                                            }else {
                                                if(paths[1] != null && !paths[1].isEmpty() && !paths[1].equals("null")){
                                                    bitmapList.add(assetExistPic);
                                                    assetCounter++;
                                                    defaultImg=true;
                                                } else {
                                                    bitmapList.add(defaultAssetPic);
                                                }
                                            }
                                        } else {
                                            bitmapList.add(defaultAssetPic);
                                        }
                                        // The adapter's flag is true only when the exist tile
                                        // stands in for the images. The asset id and attachment id
                                        // are the third and fourth parts of the joined string.
                                        imageAdapter = new AssetImageAdapter(AddCustomer.this, null, bitmapList, defaultImg, Integer.parseInt(paths[2]), Integer.parseInt(paths[3]));
                                        assetImage.setAdapter(imageAdapter);
                                        break;
                                }
                            }
                        }
                    }

                }
            } else {
                // No stored assets, so the first grid gets only the upload tile.
                bitmapList.add(defaultAssetPic);
                imageAdapter = new AssetImageAdapter(AddCustomer.this, null, bitmapList, false, 0, 0);
                custAssetImageLayout.setAdapter(imageAdapter);
            }
            // Asset percentage from the filled fields against custAssetUIEle; for example, a
            // single asset with type, capacity and unit filled gives 3 against 6.
            custAssetPer= CalculatePercentage.getPercentage(assetCounter,custAssetUIEle);
            custAssetPercent.setText(custAssetPer +"%");

            // Sixteen personal fields, plus slum and vasti for the slum type, giving 18.
            if(customerType !=null && customerType.getDataCode().equals("CUSTOMER_MINOR_TYPE.SLUM")){
                uiElements = 16+2;
            } else {
                uiElements = 16+0;
            }
            if (personalDetails.getGstinUIN() != null) {
                gst.setText(personalDetails.getGstinUIN());
                percentageCounter++;
            }

            Log.d("SEZ", "%%%%%%%%%%%%%%%%%%  " + personalDetails.getSez());

            // SEZ true checks Yes, and false or missing checks No, so exactly one of the two is
            // checked after this step.
            if (personalDetails.getSez() != null && personalDetails.getSez()) {
                radioYes.setChecked(true);
            } else {
                radioNo.setChecked(true);
            }

            // With Yes checked, the LUT row is shown and filled from the first extra attribute's
            // value, when there is one.
            if (radioYes.isChecked()) {
                LUT_LL.setVisibility(LinearLayout.VISIBLE);
                List<ExtraAttributeDTO> extraAttributes = personalDetails.getExtraAttributeList();
                if(extraAttributes != null && extraAttributes.size() > 0) {
                    ExtraAttributeDTO attributeDTO = extraAttributes.get(0);
                    if(attributeDTO != null && attributeDTO.getAttributeValue() != null) {
                        LUTET.setText(attributeDTO.getAttributeValue());
                    }
                }

            }
            percentageCounter++;
            percentage = CalculatePercentage.getPercentage(percentageCounter, uiElements);
            personalPercent.setText(percentage + "%");

            billUiEle = 6;
            billPercentage = CalculatePercentage.getPercentage(billCount,billUiEle);
            billingPercent.setText(billPercentage+"%");

            // The first contact person fills the fixed POC fields: first name, then mobile and
            // email from its contacts, then designation by label from its first type map. Each
            // filled value counts once. When there are no contact persons, "Unspecified" hints are
            // shown instead.
            final int conPerSize = customerContactPerson.size();

            if (conPerSize == 0) {
                pocName.setHint("Unspecified");
                pocMobile.setHint("Unspecified");
            } else {
                pocName.setText(customerContactPerson.get(0).getPerson().getPersonProfile().getFirstName());
                pocCounter++;
            }

            if (customerContactPerson.size() != 0) {
                for (int i = 0; i < customerContactPerson.get(0).getPerson().getPersonContacts().size(); i++) {
                    if (customerContactPerson.get(0).getPerson().getPersonContacts().get(i).getContact().getContactType().getDataCode().equals("CONTACT_TYPE.MOBILE")) {
                        pocMobile.setText((customerContactPerson.get(0).getPerson().getPersonContacts().get(i).getContact().getContactValue().toString()));
                        pocCounter++;
                    } else if (customerContactPerson.get(0).getPerson().getPersonContacts().get(i).getContact().getContactType().getDataCode().equals("CONTACT_TYPE.MAIL")) {
                        pocEmail.setText((customerContactPerson.get(0).getPerson().getPersonContacts().get(i).getContact().getContactValue().toString()));
                        pocCounter++;
                    }
                }
            }
            ArrayAdapter<TenantRefDataDTO> desAdapter = (ArrayAdapter<TenantRefDataDTO>) designationSpinner.getAdapter();
            if (customerContactPerson.size() != 0) {
                for (int j = 0; !(customerContactPerson.get(0).getContactPersonTypeMapList().size() == 0) && (j < desig.size()); j++) {
                    if (customerContactPerson.get(0).getContactPersonTypeMapList().get(0).getDesignation() != null && (customerContactPerson.get(0).getContactPersonTypeMapList().get(0).getDesignation().getLabel().equals(desig.get(j).getLabel()))) {
                        desPosition = desAdapter.getPosition(desig.get(j));
                        designationSpinner.setSelection(desPosition);
                        pocCounter++;
                    }
                }
            }
            // The primary contact is measured against four fields: name, designation, mobile and
            // email. Each extra contact row adds four per pass.
            pocUiEle = 3+1;
            List<Map<String, Object>> mapPoc1 = new ArrayList<Map<String, Object>>();
            // Extra contact persons follow the same pattern as extra assets. Each pass taps the
            // add button, rebuilds maps for persons 1 onwards into mapPoc1, then fills every row l
            // from entry l by tags such as "2custPocMobileInput". The keys are "pN" for name, "pM"
            // for mobile, "personEmail" and "personDesignation". For 3 persons, pocUiEle goes from
            // 4 to 8 to 16.
            for (int i = 0; conPerSize != 1 && (i < conPerSize - 1); i++) {
                addPocBtn.performClick();
                for (int j = 1; j < conPerSize; j++) {
                    Map<String, Object> obj = new LinkedHashMap<String, Object>();
                    desAdapter = (ArrayAdapter<TenantRefDataDTO>) designationSpinner.getAdapter();
                    if (customerContactPerson.size() != 0) {
                        for (int k = 0; !(customerContactPerson.get(j).getContactPersonTypeMapList().size() == 0) && (k < desig.size()); k++) {
                            if (customerContactPerson.get(j).getContactPersonTypeMapList().get(0).getDesignation() != null && (customerContactPerson.get(j).getContactPersonTypeMapList().get(0).getDesignation().getLabel().equals(desig.get(k).getLabel()))) {
                                desPosition = desAdapter.getPosition(desig.get(k));
                                obj.put("personDesignation", desig.get(desPosition));
                            }
                        }
                    }
                    obj.put("pN", personalDetails.getCustomerContactPersonList().get(j).getPerson().getPersonProfile().getFirstName());
                    for (int k = 0; k < personalDetails.getCustomerContactPersonList().get(j).getPerson().getPersonContacts().size(); k++) {
                        if (personalDetails.getCustomerContactPersonList().get(j).getPerson().getPersonContacts().get(k).getContact().getContactType().getDataCode().equals("CONTACT_TYPE.MAIL")) {
                            obj.put("personEmail", personalDetails.getCustomerContactPersonList().get(j).getPerson().getPersonContacts().get(k).getContact().getContactValue());
                        } else if (personalDetails.getCustomerContactPersonList().get(j).getPerson().getPersonContacts().get(k).getContact().getContactType().getDataCode().equals("CONTACT_TYPE.MOBILE")) {
                            obj.put("pM", personalDetails.getCustomerContactPersonList().get(j).getPerson().getPersonContacts().get(k).getContact().getContactValue());
                        }
                    }
                    mapPoc1.add(obj);
                }
                View view1 = dynamicPoc.getChildAt(i);

                for (int l = 0; l < dynamicPoc.getChildCount(); l++) {
                    pocUiEle+=4;
                    view1 = dynamicPoc.getChildAt(l);
                    Iterator<?> iterator = mapPoc1.get(l).entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
                        String key = entry.getKey();
                        Object object = entry.getValue();
                        switch (key) {
                            case "pN":
                                EditText pocNameInput = (EditText) view1.findViewWithTag((l+1)+"custPocNameInput");
                                System.out.println(""+view1.toString());
                                pocNameInput.setText(object.toString());
                                pocCounter++;
                                break;
                            case "personDesignation":
                                Spinner desSpinner = (Spinner) view1.findViewWithTag((l+1)+"pocDesignationInput");
                                TenantRefDataDTO dto = (TenantRefDataDTO) object;
                                for (int k = 0; k < desig.size(); k++) {
                                    if (dto.getLabel().equals(desig.get(k).getLabel())) {
                                        desPosition = desAdapter.getPosition(desig.get(k));
                                    }
                                }
                                desSpinner.setSelection(desPosition);
                                pocCounter++;
                                break;
                            case "pM":
                                EditText pocMobileInput = (EditText) view1.findViewWithTag((l+1)+"custPocMobileInput");
                                pocMobileInput.setText(object.toString());
                                pocCounter++;
                                break;
                            case "personEmail":
                                EditText pE = (EditText) view1.findViewWithTag((l+1)+"custPocEmailInput");
                                pE.setText(object.toString());
                                pocCounter++;
                                break;
                        }
                    }
                }

            }
            // POC percentage; for example, only the primary name and mobile filled gives 2 against
            // 4.
            pocPercentage =  CalculatePercentage.getPercentage(pocCounter,pocUiEle);
            pocPercent.setText(pocPercentage+"%");

        } else {
            // New customer: the percentage labels are blanked, and displayContracts returns at
            // once for null.
            personalPercent.setText(" ");
            pocPercent.setText(" ");
            locationPercent.setText(" ");
            memberPercent.setText(" ");
            contractPercent.setText(" ");
            billingPercent.setText("");
            displayContracts(null);

        }
        // Relies on mGoogleApiClient, which checkIfGooglePlayServiceAvailable builds earlier in
        // onCreate when Play Services are available.
        ShowGoogleAutoSearch();


    }

	/* starting asyncTask to get customer icon image */

	private void getImage(CustomerDTO customerDTO){

		// The stored picture is downloaded by GetCustomerImageAsyncTask only when a network is
		// available; offline, a toast explains that it cannot be loaded.
		if(NetworkStatus.isNetworkAvailable(getBaseContext()))
			new GetCustomerImageAsyncTask(this).execute(customerDTO);
		else{
			String imageLoadMsg=getResources().getString(R.string.imageLoadMsg);

			Toast.makeText(getApplicationContext(), imageLoadMsg, Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * Table names come only from the caller's array and are joined into the SQL text, so they must
	 * be plain table names. A count of zero hides the matching label and spinner; a null label
	 * skips hiding that pair.
	 */
	private void hideEmptyListLocationField(String[] tables,TextView[] textViewList,Spinner[] spinnerList){
		for (int i = 0; i < tables.length; i++) {
			String query="Select count(*) from "+tables[i];
			Cursor cursor=DBConfig.sdbInitialSetUp.rawQuery(query, null);
			while(cursor.moveToNext()){

				int count=cursor.getInt(0);
				if(count==0){
					if(textViewList[i]!=null){
						textViewList[i].setVisibility(View.GONE);
						spinnerList[i].setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Rebinds the form views by id and sets their text size. customerPic gets a keyed tag under
	 * R.drawable.person with the value "UPDATE-TRUE". The picture click handler reads a different
	 * key, R.id.custImgBtn, and reads the plain tag separately.
	 */
	private void initializingTextField()
	{
		custIDText=(TextView)findViewById(R.id.customerId);
		custId = (EditText)findViewById(R.id.cusomerIdInput);
		custName = (EditText)findViewById(R.id.customerNameInput);
		onPressEnterKeyTextChangeHandler(custName);
		custType = (Spinner)findViewById(R.id.custTypeInputSpinner);
		custEmail=(EditText)findViewById(R.id.custEmailIdInput);
		custLandline= (EditText)findViewById(R.id.custLandlineInput); 
		custAddress1=(EditText) findViewById(R.id.custAddress1Input);
		custAddress2=(EditText) findViewById(R.id.custAddress2Input);
		wardSpinner= (Spinner)findViewById(R.id.custWardIdInput);
		prabhagSpinner= (Spinner)findViewById(R.id.cPrabhagSpinner);
		pocketSpinner= (Spinner)findViewById(R.id.cPocketSpinner);
		designationSpinner = (Spinner)findViewById(R.id.pocDesignationInput);
		custPincode=(EditText) findViewById(R.id.custPin);
		billAddress1=(EditText) findViewById(R.id.billAddress1Input);
		billAddress2=(EditText) findViewById(R.id.billAddress2Input);
		billPincode=(EditText) findViewById(R.id.billPin);
		billName= (EditText)findViewById(R.id.billNameInput);
		countrySpinner= (Spinner)findViewById(R.id.countrySpinner);
		stateSpinner= (Spinner)findViewById(R.id.stateSpinner);
		citySpinner= (Spinner)findViewById(R.id.citySpinner);
		nOfHouseholds=(EditText) findViewById(R.id.custHouseholCountInput);
		pocName = (EditText)findViewById(R.id.custPocNameInput);
		pocEmail = (EditText)findViewById(R.id.custPocEmailInput);
		pocMobile = (EditText)findViewById(R.id.custPocMobileInput);
		customerPic=(ImageButton)findViewById(R.id.custImgBtn);
		customerPic.setTag(R.drawable.person,"UPDATE-TRUE"); //image icon need to upload
		paymentSpinner=(Spinner) findViewById(R.id.paymentSpinner);
		sameAsCustomerAddressCheckBox=(CheckBox)findViewById(R.id.chkBill);
		noOfUnits=(EditText) findViewById(R.id.noOfUnitsInput);
		descriptionAsset=(EditText) findViewById(R.id.descriptionInput);
		
		assetCapacity=(EditText) findViewById(R.id.assetCapacityInput);
		assetCapacitySpinner=(Spinner) findViewById(R.id.assetCapacitySpinner);
		custAssetImageLayout=(MyGridView) findViewById(R.id.lnrImages);			

		// LUTET is in the text size list; it is bound in onCreate before this method runs.
		CustomUIDesign.setTextSize(new TextView[] {custName,custId,custEmail,custAddress1,custAddress2,custPincode,nOfHouseholds,billName,
				billAddress1,billAddress2,billPincode,pocName,pocMobile,pocEmail,assetCapacity,noOfUnits,descriptionAsset,LUTET });	
	}

	//Method on handling key for enter
	private void onPressEnterKeyTextChangeHandler(EditText customerNameInput){
		// Pressing Enter in the field shows the validity message. Returning false lets the key
		// still reach the field.
		customerNameInput.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				Log.d("-->@@@@keyCode",event.getAction()+"--"+keyCode+"--"+KeyEvent.ACTION_DOWN+"--"+KeyEvent.KEYCODE_ENTER);


				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {

					case KeyEvent.KEYCODE_ENTER:
						String messages=getResources().getString(R.string.validityMessage);
						Toast.makeText(getBaseContext(),messages, Toast.LENGTH_LONG).show();
						return false;

					}
				}
				return false;
			}
		});

	}
	/**
	 * Raises addPoc after the listener was built with the old value, then attaches that listener
	 * to the add button.
	 */
	private void addPocBtnClicked(){
		addPoc=addPoc+1;
		addPocBtn.setOnClickListener(addNewPocClickListener);
	}


	/**
	 * Same for assets: raises addAsset and attaches the asset listener to the add-asset button.
	 */
	private void addCustAssetBtnClicked(){
		addAsset=addAsset+1;
		addCustAssetsBtn.setOnClickListener(addAssetCustomerListener);
	}	



	/**
	 * Handles both picture sources, with request 1 for the camera and request 2 for the gallery,
	 * and processes only RESULT_OK. The "ImageButtonPreference" preferences must already name the
	 * target: "imgButton" is a view id, "assetFlag" says whether that view is an asset grid, and
	 * "dynamicAsset" says whether the grid belongs to an added asset row.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		Log.d("Match", "Im inside activityResult");
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {

			Log.d("Inside onActivityResult"," -1"); //resultcode
			SharedPreferences Pref = getApplicationContext().getSharedPreferences("ImageButtonPreference",
					0);
			ImageButton personImg=(ImageButton)findViewById(R.id.personImg);
			boolean dynamicOrNot = Pref.getBoolean("dynamicAsset", false);
			boolean flag = Pref.getBoolean("assetFlag", false);

			int imgButton=0;
			String imageTag=null;

			// The preferences name the view that started the capture: with "assetFlag" set it is a
			// GridView, otherwise an ImageButton. If that lookup or cast fails, the dynamically
			// added asset button and the activity's own imageTag are used instead; without such a
			// button the result is dropped.
			try
			{
				imgButton=Pref.getInt("imgButton", 0);
				if(flag){
					imageTag=(String)((GridView)findViewById(imgButton)).getTag();
				}
				else{
					personImg=(ImageButton)findViewById(imgButton);
					imageTag=(String)personImg.getTag();
				}
			}catch(Exception e){
				Log.d("new asset","new identification asset");
				e.printStackTrace(); //for null pointer exception
				if (customerAssetButtonIdDynamic == null) {
					return;
				}
				// The dynamic asset button becomes the target, with its id and this activity's
				// imageTag.
				imgButton=customerAssetButtonIdDynamic.getId();
				imageTag=this.imageTag;
				personImg = customerAssetButtonIdDynamic;
			}
			switch (requestCode) {
			// Camera result. The camera's file is expected as "temp.jpg" in the external storage
			// root. The first file with that name is decoded, turned upright from its EXIF
			// orientation, scaled to the pic_width resource and written to a new file that
			// replaces f_temp. If no such file exists, f_temp stays the storage root folder.
			case 1:
				File f_temp = new File(Environment.getExternalStorageDirectory().toString());

				for (File temp_f : f_temp.listFiles()) {

					if (temp_f.getName().equals("temp.jpg")) { //check if anyone other image name is given then file not found error may come
						Bitmap bitmap = UploadFile.createBitmap(temp_f.getAbsolutePath());
						//here we test image orientation and if necessary we rotate the image

						try {
							ei = new ExifInterface(temp_f.getAbsolutePath());

							orientation= ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
							switch (orientation) {
							case ExifInterface.ORIENTATION_ROTATE_90:
								bitmap = UploadFile.rotateBitmap(bitmap, 90);
								break;
							case ExifInterface.ORIENTATION_ROTATE_180:
								bitmap = UploadFile.rotateBitmap(bitmap, 180);
								break;
							}

						} catch (Exception e) {

							System.out.println(e);
						}

						Bitmap uploadedBitmap = UploadFile.resizeBitmapToWidth(bitmap,Integer.parseInt(getResources().getString(R.string.pic_width)));

						f_temp = UploadFile.convertBitmapToFile(getApplicationContext(),uploadedBitmap);
						break;
					}

				}

				File destination;
				// The copy is named after imageTag for the open_camera drawable id or the id 123,
				// and otherwise after the target's view id; for example, id 123 with tag "4" gives
				// "4.jpg".
				if (imgButton==R.drawable.open_camera || imgButton == 123) {
					destination = new File(Environment.getExternalStorageDirectory(),imageTag+".jpg");
				}
				else {
					destination = new File(Environment
							.getExternalStorageDirectory(), imgButton+".jpg"); //Here we give the button id as name of the file not image tag as name
				}
				InputStream in;
				OutputStream out;
				// Copies the prepared image into the destination in 1024-byte chunks; a failure is
				// only printed.
				byte[] buf = new byte[1024];
				try {
					in = new FileInputStream(f_temp);	

					out = new FileOutputStream(destination);
					//copy file from one to another
					int len;

					while ((len = in.read(buf)) > 0 ){
						out.write(buf, 0, len);
					}
				} catch (Exception e) {
					System.out.println(e);
				}
				Bitmap bitmap = UploadFile.createBitmap(f_temp.getAbsolutePath());

				// Profile or single image button: the scaled bitmap is shown. A tag that does not
				// start with a digit becomes "selected", which the profile click handler reads as
				// a chosen picture. A tag that starts with a digit is kept, and the button's id
				// becomes 234.
				if(!flag){
					personImg.setImageBitmap(UploadFile.resizeBitmap(bitmap));
					if(!Character.isDigit(personImg.getTag().toString().charAt(0)))
						personImg.setTag("selected");
					else
						personImg.setId(234);
				}
				else{
					Log.d("Asset","true");
					// Asset image: the bitmap is scaled for the grid, and the "GridTag"
					// preferences hold the tag of the target grid.
					Bitmap bit=UploadFile.resizeBitmapAsset(bitmap);

					SharedPreferences gridImg = getApplicationContext().getSharedPreferences("GridTag",Context.MODE_PRIVATE); 
					String tag=gridImg.getString("gridTag", ""); //1assetImage
					Log.d("Match", tag);

					// First asset grid, used when the target is not dynamic and the stored tag is
					// the text "null". The trailing upload tile is removed, the new image
					// appended, and the tile put back while five or fewer images remain. So [a,
					// tile] becomes [a, b, tile], while five images plus the tile become six
					// images with no tile, which makes six the most a grid holds.
					if(!dynamicOrNot && tag.equals("null")){ //for first asset
						Log.d("firstAsset","true");
						MyGridView gridview = (MyGridView) findViewById(R.id.lnrImages); //need to reassign for configfuration change
						if (null != gridview){
							List<Bitmap> bitList = ((AssetImageAdapter)gridview.getAdapter()).list; //
							bitList.remove(bitList.size()-1);       // to remove the add icon
							bitList.add(bit);
							if (!(bitList.size()>5))
								bitList.add(defaultAssetPic); //re-add the add icon
							imageAdapter.notifyDataSetChanged(); //this for using global adapter
							custAssetImageLayout.invalidateViews();  //Need to invoke this method inorder to redraw
						}
					}


					else{ //Dynamic Asset

						Log.d("dynamicAsset","true");
						LinearLayout dyn=(LinearLayout)findViewById(R.id.dynamicCustAssets);
						int n=dyn.getChildCount();
						for(int number=1;number<=n;number++)
						{
							View row=dyn.getChildAt(number-1);
							Log.d("Match",""+tag);
							// The stored tag is compared including surrounding double quotes,
							// while the grid itself is found by the unquoted tag such as
							// "2assetImage". Only the first matching row is updated.
							if(tag.equals("\""+number+"assetImage\"")){
								Log.d("Match","Match found");
								MyGridView gridview1 = (MyGridView) row.findViewWithTag(number+"assetImage");
								if (null != gridview1){
									Log.d("Match","gridView found");
									AssetImageAdapter adapter=(AssetImageAdapter)gridview1.getAdapter();
									List<Bitmap> bitList = adapter.list; //
									bitList.remove(bitList.size()-1);       // to remove the add icon
									bitList.add(bit);
									if (!(bitList.size()>5))
										bitList.add(defaultAssetPic); //re-add the add icon
									adapter.notifyDataSetChanged();
									gridview1.invalidateViews();  //Need to invoke this method inorder to redraw
								}
								break;
							}
						}
					}
				}
				break;

			// Gallery result. The file path comes from the MediaStore DATA column of the returned
			// URI; the image is then decoded, turned upright, scaled to pic_width and saved.
			case 2:
				Bitmap intentBitmap=null;

				Uri selectedImageUri = data.getData(); //gallery image uri
				String[] filePath = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImageUri, filePath, null, null, null);
				cursor.moveToFirst();
				String uriPath = cursor.getString(cursor.getColumnIndex(filePath[0]));
				cursor.close();
				System.out.println("*****set new path");


				intentBitmap=UploadFile.createBitmap(uriPath);
				if(intentBitmap!=null){

					try {
						ei = new ExifInterface(uriPath);

						orientation= ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
						System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^orientation....gallery:"+orientation); 
						switch (orientation) {
						case ExifInterface.ORIENTATION_ROTATE_90:
							intentBitmap = UploadFile.rotateBitmap(intentBitmap, 90);

							break;
						case ExifInterface.ORIENTATION_ROTATE_180:
							intentBitmap = UploadFile.rotateBitmap(intentBitmap, 180);
							break;
						}

					} catch (Exception e) {

						System.out.println(e);
					} 

					Bitmap uploadedBitmap = UploadFile.resizeBitmapToWidth(intentBitmap,Integer.parseInt(getResources().getString(R.string.pic_width)));

					// Saved under imageTag for the open_camera drawable id or the id 234, which
					// this method gives to digit-tagged buttons after a first picture; otherwise
					// saved under the view id.
					if (imgButton==R.drawable.open_camera || imgButton == 234) {
						UploadFile.convertBitmapToGivenFileName(getApplicationContext(), uploadedBitmap,imageTag+".jpg");
					}
					else {
						UploadFile.convertBitmapToGivenFileName(getApplicationContext(), uploadedBitmap,imgButton+".jpg");
					}
					// The picture is placed by the same rules as in the camera case: either on the
					// button, or into the first or a dynamic asset grid.
					if(!flag){
						personImg.setImageBitmap(UploadFile.resizeBitmap(uploadedBitmap));
						if(!Character.isDigit(personImg.getTag().toString().charAt(0)))
						{personImg.setTag("selected");
						}
						else
						{
							personImg.setId(234);
						}
					}
					else
					{
						Bitmap bit=UploadFile.resizeBitmapAsset(uploadedBitmap);

                         
						SharedPreferences gridImg = getApplicationContext().getSharedPreferences("GridTag",Context.MODE_PRIVATE); 
						String tag=gridImg.getString("gridTag", "");

						if(!dynamicOrNot && tag.equals("null")){
							MyGridView gridview = (MyGridView) findViewById(R.id.lnrImages); //need to reassign for configfuration change
							if (null != gridview){
								List<Bitmap> bitList = ((AssetImageAdapter)gridview.getAdapter()).list; //
								bitList.remove(bitList.size()-1);       // to remove the add icon
								bitList.add(bit);
								if (!(bitList.size()>5))
									bitList.add(defaultAssetPic); //re-add the add icon
								imageAdapter.notifyDataSetChanged(); //this for using global adapter
								custAssetImageLayout.invalidateViews();  //Need to invoke this method inorder to redraw
							}
						}
						else{ //Dynamic Asset

							LinearLayout dyn=(LinearLayout)findViewById(R.id.dynamicCustAssets);
							int n=dyn.getChildCount();
							for(int number=1;number<=n;number++)
							{
								View row=dyn.getChildAt(number-1);
								Log.d("Match",""+tag);
								if(tag.equals("\""+number+"assetImage\"")){
									Log.d("Match","Match found");
									MyGridView gridview1 = (MyGridView) row.findViewWithTag(number+"assetImage");
									if (null != gridview1){
										Log.d("Match","gridView found");
										AssetImageAdapter adapter=(AssetImageAdapter)gridview1.getAdapter();
										List<Bitmap> bitList = adapter.list; //
										bitList.remove(bitList.size()-1);       // to remove the add icon
										bitList.add(bit);
										if (!(bitList.size()>5))
											bitList.add(defaultAssetPic); //re-add the add icon
										adapter.notifyDataSetChanged();
										gridview1.invalidateViews();  //Need to invoke this method inorder to redraw
									}
									break;
								}
							}
						}
					}
				}
				else{
					// When no bitmap could be made from the path, the image error toast is shown
					// and nothing else changes.
					String imageErrorMsg=getResources().getString(R.string.imageErrorMsg);
					Toast.makeText(getBaseContext(),imageErrorMsg, Toast.LENGTH_LONG).show();
				}
			}			

		}
	}
	/**
	 * Writes one asset's grid images to a folder and returns the folder path, or null when writing
	 * fails. The folder is the path stored in the inActiveReason of the input DTO at index count.
	 * When that is missing or does not exist, a folder named count + "_" + identifier, such as
	 * "0_4821", is made in external storage.
	 */
	private String saveAssetImageInFolder(List<Bitmap> list,int count, List<CustomerAssetDTO> customerAssetDTOList){
		OutputStream fOut = null;
		File file=null;
		String path=null;
		if(customerAssetDTOList!=null&&customerAssetDTOList.size()>count&&customerAssetDTOList.get(count)!=null
				&&customerAssetDTOList.get(count).getInActiveReason()!=null){
			Log.d("Match","iconpic"+customerAssetDTOList.get(count).getInActiveReason());
			file=new File(customerAssetDTOList.get(count).getInActiveReason());
			if(!file.exists()){
				Log.d("Match","Dir not found");
				String dirName=count+"_"+identifier;
				file = new File(Environment.getExternalStorageDirectory(), dirName);
				if (!file.exists()) {		
					file.mkdirs();
				}//if end
			}
		}//if end
		else{
			Log.d("Match","iconpic is null:new dir");
			String dirName=count+"_"+identifier;
			file = new File(Environment.getExternalStorageDirectory(), dirName);
			if (!file.exists()) {	
				file.mkdirs();
			}//if end

		}
		// Images become files named "0", "1" and so on, saved as full-quality JPEGs and replacing
		// any file of the same name.
		int i=0;
		try {
			for(Bitmap compressdBitmap:list){
				Log.d("Match","Adding file"+i);
				File src = new File(file,""+i);
				if(src.exists())
					src.delete();
				fOut = new FileOutputStream(src);
				compressdBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut); // saving the Bitmap to a file as a JPEG at full quality
				fOut.flush();
				fOut.close();

				i++;
				Log.d("Match","Value of i"+i);
			}//for end
			// delete leftover files beyond the current image count
			int fileCount=file.listFiles().length;
			// For example, a folder holding 5 files that receives 3 images has files 0 to 2
			// rewritten, a fileCount of 5, and files 3 and 4 deleted.
			while(i<fileCount){
				Log.d("Match","Value of i"+i+"  No of Files"+file.listFiles().length);

				File src = new File(file,""+i);
				if(src.exists())
					src.delete();
				i++;
				Log.d("Match","Value of i"+i);
			}
			// The returned path is what formCustomerAssetDTO passes on as the asset's media value.
			path=file.toString();
		} catch (Exception e) {
			Log.e("saveToExternalStorage()", e.getMessage());
		} 
		return path;



	}



	/**
	 * The menu shows save for a new customer or one of the current tenant, and copy-save for a
	 * customer of another tenant.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.add_customer, menu);

		 
		CustomerDTO customerDto = (CustomerDTO)getIntent().getSerializableExtra("customer");
		 save= menu.findItem(R.id.saveButton);
		save.setEnabled(true);
		MenuItem save_copy= menu.findItem(R.id.action_copy_save);
		if(customerDto!=null && customerDto.getCustomerTenant()!=null && (!(customerDto.getCustomerTenant().getId().equals(BridgeCoreAPI.currTenant))))
		{
			Log.d("SwachPlus", "Menu Inside not same tenant");
			
			save.setVisible(false);
			save_copy.setVisible(true);
			
		}
		else{
			Log.d("SwachPlus", "Menu Inside  same tenant");
			save.setVisible(true);
			save_copy.setVisible(false);
		}
		// On phones the icons are set by menu position 0, 1 and 2, so the first three items in the
		// menu resource must be home, sync and save, in that order.
		if(!AppConstants.isTablet(getBaseContext())){
			int[]itemList={R.id.action_home,R.id.Sync,R.id.saveButton};
			int[]drawableList={R.drawable.home_small,R.drawable.sync_xsmall,R.drawable.save_small};
			for(int i=0;i<itemList.length;i++){
				CustomUIDesign.setIcon(menu.getItem(i),drawableList[i]);
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// A fresh DatabaseOperations is made for each menu action.
		databaseOperations = new DatabaseOperations(getApplicationContext());
		int id = item.getItemId();
		// Home clears the activities above HomeActivity and closes this one.
		if (id == R.id.homeButton) {

			Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
			finish();
			return true;

		} else if (id == R.id.Sync) {
			// Sync runs only when a network is available; otherwise a toast asks for internet.
			if (NetworkStatus.isNetworkAvailable(getApplicationContext())) {
				new DoSyncAsyncTask(AddCustomer.this).execute();
			} else {
				Toast.makeText(getApplicationContext(), "Please enable internet to sync data!",
						Toast.LENGTH_SHORT).show();
			}
			return true;

		} else if (id == R.id.action_about) {
			MenuOption.getAppDetails(this);
			return true;

		} else if (id == R.id.action_copy_save) {

			// Copy-save stores a customer of another tenant as a new customer of the current one.
			// The views are fetched again and handed to Validation in a map keyed by field name.
			custName = (EditText) findViewById(R.id.customerNameInput);
			onPressEnterKeyTextChangeHandler(custName);
			custType = (Spinner) findViewById(R.id.custTypeInputSpinner);
			custEmail = (EditText) findViewById(R.id.custEmailIdInput);
			custLandline = (EditText) findViewById(R.id.custLandlineInput);
			custAddress1 = (EditText) findViewById(R.id.custAddress1Input);
			custAddress2 = (EditText) findViewById(R.id.custAddress2Input);
			custPincode = (EditText) findViewById(R.id.custPin);
			billAddress1 = (EditText) findViewById(R.id.billAddress1Input);
			billAddress2 = (EditText) findViewById(R.id.billAddress2Input);
			billPincode = (EditText) findViewById(R.id.billPin);
			billName = (EditText) findViewById(R.id.billNameInput);
			countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
			stateSpinner = (Spinner) findViewById(R.id.stateSpinner);
			citySpinner = (Spinner) findViewById(R.id.citySpinner);
			nOfHouseholds = (EditText) findViewById(R.id.custHouseholCountInput);
			pocName = (EditText) findViewById(R.id.custPocNameInput);
			pocEmail = (EditText) findViewById(R.id.custPocEmailInput);
			designationSpinner = (Spinner) findViewById(R.id.pocDesignationInput);
			pocMobile = (EditText) findViewById(R.id.custPocMobileInput);
			paymentSpinner = (Spinner) findViewById(R.id.paymentSpinner);

			LinkedHashMap<String, Object> copyData = new LinkedHashMap<String, Object>();
			copyData.put("custName", custName);
			copyData.put("custType", custType);
			copyData.put("email", custEmail);
			copyData.put("phone", custLandline);
			copyData.put("custAddress1", custAddress1);
			// ward
			copyData.put("ward", wardSpinner);
			// prabhag
			copyData.put("prabhag", prabhagSpinner);
			// pocket
			copyData.put("pocket", pocketSpinner);
			copyData.put("custPincode", custPincode);
			copyData.put("radioSez", radioSez);
			copyData.put("statCode", stateCode);
			copyData.put("pocName", pocName);
			copyData.put("pocMobile", pocMobile);
			copyData.put("pocEmail", pocEmail);
			copyData.put("paymentMode", paymentSpinner);

			copyData.put("compostType", compostingTypeSpinner);
			copyData.put("capacity", assetCapacity);
			copyData.put("capacitySpinner", assetCapacitySpinner);
			copyData.put("noOfUnits", noOfUnits);
			copyData.put("desc", descriptionAsset);
			copyData.put("noOfHouseholds", nOfHouseholds);

			// Validation covers only the fixed fields. The checks below can only turn the flag
			// to false.
			Boolean flag = new Validation(getApplicationContext(),
					copyData).Validate(copyData);

			Log.e("###################", compostingTypeSpinner.toString() + " \n"
					+ compostingTypeSpinner.getSelectedItem());
			// First asset checks: with a type selected the capacity must be filled, and with a
			// capacity the unit must be chosen. Each failure shows a centred toast and clears
			// flag.
			if (compostingTypeSpinner != null && compostingTypeSpinner.getSelectedItem() != null) {
				if ((compostingTypeSpinner.getSelectedItem() != null || compostingTypeSpinner
						.getSelectedItem().toString().trim().length() != 0)) {
					if (assetCapacity.getText() != null && assetCapacity.getText().toString().trim().length() != 0) {
						if (assetCapacity.getText() != null || assetCapacity.getText().toString().trim().length() != 0) {
							if (assetCapacitySpinner.getSelectedItem() != null && assetCapacitySpinner.getSelectedItem().toString().trim().length() != 0) {
							} else {
								Toast toast = Toast
										.makeText(getApplicationContext(),
												"Please choose the Capacity Type ", Toast.LENGTH_SHORT);

								toast.setGravity(Gravity.CENTER, 0, 0);

								toast.show();

								flag = false;
							}

						}
					} else {
						Toast toast = Toast.makeText(getApplicationContext(),
								"Please enter the Capacity of Composting Type", Toast.LENGTH_SHORT);

						toast.setGravity(Gravity.CENTER, 0, 0);

						toast.show();

						flag = false;
					}

				}
			}

			// Every extra contact row needs a name, a mobile of exactly 10 characters after
			// trimming and, if given, a valid email. A missing name, a missing mobile or a bad
			// email stops the loop; a wrong-length mobile does not, so later rows are still
			// checked.
			LinearLayout ll = (LinearLayout) findViewById(R.id.dynamicPoc);
			int count = ll.getChildCount();
			for (int i = 1; i <= count; i++) {
				View nextChild = ll.getChildAt(i - 1);
				EditText askForPocName = (EditText) nextChild.findViewWithTag(i + "custPocNameInput");
				EditText askForPocMobileNo = (EditText) nextChild.findViewWithTag(i + "custPocMobileInput");
				EditText askForPocEmail = (EditText) nextChild.findViewWithTag(i + "custPocEmailInput");

				if (askForPocName.getText() == null || askForPocName.getText().toString().trim().length() == 0) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"Please enter the Name of Point of Contact " + i, Toast.LENGTH_SHORT);

					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

					flag = false;
					break;
				} else if (askForPocMobileNo.getText() == null || askForPocMobileNo.getText().toString().trim().length() == 0) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"Please enter the Mobile Number of the Point of contact " + i, Toast.LENGTH_SHORT);

					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

					flag = false;
					break;
				} else if (askForPocMobileNo.getText().toString().trim().length() != 10) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"Please enter the valid 10 digit Mobile Number of Point of Contact " + i, Toast.LENGTH_SHORT);

					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

					flag = false;
				} else if (askForPocEmail.getText().length() != 0) {
					CharSequence customerPocEmail = askForPocEmail.getText().toString().trim();
					if (!isValidEmail(customerPocEmail)) {
						Toast toast = Toast
								.makeText(
										getApplicationContext(),
										"Invalid email address syntax in Customer Details. Expecting 'user@domain.org' for Point of Contact "
												+ i, Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						flag = false;
						break;
					}
				}
			}

			LinearLayout llCA = (LinearLayout) findViewById(R.id.dynamicCustAssets);
			int childCount = llCA.getChildCount();
			// Extra asset rows use the same 1-based tag scheme as the contact rows.
			for (int i = 1; i <= childCount; i++) {
				View nextChild = llCA.getChildAt(i - 1);

				Spinner compostingSpinner = (Spinner) nextChild.findViewWithTag(i + "compostingTypeSpinner");
				EditText capacity = (EditText) nextChild.findViewWithTag(i + "assetCapacityInput");
				Spinner assetCapacitySpinner = (Spinner) nextChild.findViewWithTag(i + "assetCapacitySpinner");

				// Extra asset rows get the same type, capacity and unit checks as the first asset,
				// using the row-number tags.
				if (compostingSpinner != null && compostingSpinner.getSelectedItem() != null) {
					if ((compostingSpinner.getSelectedItem() != null || compostingSpinner
							.getSelectedItem().toString().trim().length() != 0)) {
						if (capacity.getText() != null && capacity.getText().toString().trim().length() != 0) {
							if (capacity.getText() != null || capacity.getText().toString().trim().length() != 0) {
								if (assetCapacitySpinner.getSelectedItem() != null && assetCapacitySpinner.getSelectedItem().toString().trim().length() != 0) {
								} else {
									Toast toast = Toast
											.makeText(getApplicationContext(),
													"Please choose the Capacity Type ", Toast.LENGTH_SHORT);

									toast.setGravity(Gravity.CENTER, 0, 0);

									toast.show();

									flag = false;
								}

							}
						} else {
							Toast toast = Toast.makeText(getApplicationContext(),
									"Please enter the Capacity of Composting Type", Toast.LENGTH_SHORT);

							toast.setGravity(Gravity.CENTER, 0, 0);

							toast.show();

							flag = false;
						}

					}
				}
			}

			// Valid form: the customer DTO and its assets are built from the views. The assets are
			// then wrapped as entities holding their JSON, asset number, alias, owner identifier
			// and folder path, with attachment id 0.
			if (flag) {

				CustomerDTO customerObj = formCustomerDTO();

				Log.d("SWaCHPlus", "Customer DTO" + gson.toJson(customerObj));

				List<CustomerAssetDTO> customerAssetList = new ArrayList<CustomerAssetDTO>();

				if (customerObj != null) {
					customerAssetList = formCustomerAssetDTO(customerObj, null);

					Log.d("SWaCHPlus", "Customer Asset DTO" + gson.toJson(customerAssetList));
				}

				List<CustomerAssetEntity> customerAssetEntityList = new ArrayList<CustomerAssetEntity>();
				for (CustomerAssetDTO assetDto : customerAssetList) {
					CustomerAssetEntity entity = new CustomerAssetEntity();

					entity.setCustomerAssetDTO(gson.toJson(assetDto));
					entity.setCustomAssetId(Integer.valueOf(assetDto.getAssetNumber()));
					entity.setAliasId(assetDto.getAliasId());
					entity.setIdentifier(assetDto.getCustomer().getIdentifier());
					entity.setFolderPath(assetDto.getIconpic());
					entity.setAttachmentID(0);
					customerAssetEntityList.add(entity);
				}

				List<CustomerDTO> list = new ArrayList<CustomerDTO>();
				list.add(customerObj);

				Log.i("SWaCHPlus", "Before Inserting customer into database");
				// writeToDatabase returns the stored row's values, and its "Identifier" is copied
				// onto every asset so the assets link to the new row.
				ContentValues values = databaseOperations.writeToDatabase(list);
				Log.i("SWaCHPlus", "After Inserting customer into database");

				Log.i("SWaCHPlus", "Before Inserting asset into database");
				String identifier = values.getAsString("Identifier");
				for (CustomerAssetDTO assetDTO : customerAssetList) {
					assetDTO.getCustomer().setIdentifier(identifier);
				}
				// Assets are written only when the first asset's type has a name.
				if (customerAssetList.get(0).getAsset().getName() != null) {
					databaseOperations.insertCustomerAssetsTODB(customerAssetList);
				}

				Log.i("SWaCHPlus", "After Inserting assets into Database");
				// save icons pictures
				Log.i("Before Inserting1", "Before Inserting image into database");
				// savePicsInDB records a new picture path only when the profile button's tag
				// differs from the default. The file it returns goes to SyncCalls together with
				// the stored values and the assets, and a manual sync is then requested.
				File file = savePicsInDB(customerObj);
				Log.i("After Inserting1", "Before Inserting image into database");

				SyncCalls syncCalls = new SyncCalls(getApplicationContext(), account);
				syncCalls.createCustomer(values, file, customerAssetList);
				syncCalls.triggerManualSync(BridgeCoreAPI.account);

				personalPercent.setText(" ");
				pocPercent.setText(" ");
				locationPercent.setText(" ");
				memberPercent.setText(" ");
				contractPercent.setText(" ");

				Toast.makeText(
						getApplicationContext(),
						"Customer saved successfully. Sync and Set appropriate filters to view the created customer or add the contract",
						Toast.LENGTH_LONG).show();

				// The screen reopens as an update page for the saved customer, carrying its asset
				// entities when assets were written.
				Intent updatePage = new Intent(this, AddCustomer.class);
				updatePage.putExtra("flagForUpdatePage", true);
				updatePage.putExtra("customer", customerObj);

				if (customerAssetList.get(0).getAsset().getName() != null) {
					updatePage.putExtra("CustomerAssets", (Serializable) customerAssetEntityList);
				}

				startActivity(updatePage);
			}
			return true;
		} else if (id == R.id.saveButton) {

			// Save rebinds the same views and builds the same keyed map for Validation.
			custName = (EditText) findViewById(R.id.customerNameInput);
			onPressEnterKeyTextChangeHandler(custName);
			custType = (Spinner) findViewById(R.id.custTypeInputSpinner);
			custEmail = (EditText) findViewById(R.id.custEmailIdInput);
			custLandline = (EditText) findViewById(R.id.custLandlineInput);
			custAddress1 = (EditText) findViewById(R.id.custAddress1Input);
			custAddress2 = (EditText) findViewById(R.id.custAddress2Input);
			custPincode = (EditText) findViewById(R.id.custPin);
			billAddress1 = (EditText) findViewById(R.id.billAddress1Input);
			billAddress2 = (EditText) findViewById(R.id.billAddress2Input);
			billPincode = (EditText) findViewById(R.id.billPin);
			billName = (EditText) findViewById(R.id.billNameInput);

			countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
			stateSpinner = (Spinner) findViewById(R.id.stateSpinner);
			citySpinner = (Spinner) findViewById(R.id.citySpinner);
			nOfHouseholds = (EditText) findViewById(R.id.custHouseholCountInput);
			pocName = (EditText) findViewById(R.id.custPocNameInput);
			pocEmail = (EditText) findViewById(R.id.custPocEmailInput);
			designationSpinner = (Spinner) findViewById(R.id.pocDesignationInput);
			pocMobile = (EditText) findViewById(R.id.custPocMobileInput);
			paymentSpinner = (Spinner) findViewById(R.id.paymentSpinner);
			radioSez = (RadioGroup) findViewById(R.id.radioSEZ);

			LinkedHashMap<String, Object> enterData = new LinkedHashMap<String, Object>();
			enterData.put("custName", custName);
			enterData.put("custType", custType);
			enterData.put("email", custEmail);
			enterData.put("phone", custLandline);
			enterData.put("custAddress1", custAddress1);
			// ward
			enterData.put("ward", wardSpinner);
			// prabhag
			enterData.put("prabhag", prabhagSpinner);
			// pocket
			enterData.put("pocket", pocketSpinner);

			enterData.put("custPincode", custPincode);
			enterData.put("radioSez", radioSez);
			enterData.put("stateCode", stateCode);
			enterData.put("pocName", pocName);

			enterData.put("pocMobile", pocMobile);
			enterData.put("pocEmail", pocEmail);
			enterData.put("paymentMode", paymentSpinner);
			enterData.put("compostType", compostingTypeSpinner);
			enterData.put("capacity", assetCapacity);
			enterData.put("capacitySpinner", assetCapacitySpinner);
			enterData.put("noOfUnits", noOfUnits);
			enterData.put("desc", descriptionAsset);
			enterData.put("noOfHouseholds", nOfHouseholds);

			// On save, Validate decides the initial value. The contact checks below can only turn
			// it to false. As in copy-save, the asset checks never set it back to true.
			Boolean flag = false;

			flag = new Validation(getApplicationContext(), enterData)
					.Validate(enterData);

			// Extra contact rows get the same checks as in copy-save, with the same rule that only
			// a wrong-length mobile lets the loop continue.
			LinearLayout llPoc = (LinearLayout) findViewById(R.id.dynamicPoc);
			int childCountPoc = llPoc.getChildCount();
			for (int i = 1; i <= childCountPoc; i++) {
				View nextChildPoc = llPoc.getChildAt(i - 1);
				EditText askForPocName = (EditText) nextChildPoc
						.findViewWithTag(i + "custPocNameInput");
				EditText askForPocMobileNo = (EditText) nextChildPoc
						.findViewWithTag(i + "custPocMobileInput");
				EditText askForPocEmail = (EditText) nextChildPoc
						.findViewWithTag(i + "custPocEmailInput");

				if (askForPocName.getText() == null
						|| askForPocName.getText().toString().trim().length() == 0) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"Please enter the Name of Point of Contact " + i,
							Toast.LENGTH_SHORT);

					toast.setGravity(Gravity.CENTER, 0, 0);

					toast.show();

					flag = false;
					break;
				} else if (askForPocMobileNo.getText() == null
						|| askForPocMobileNo.getText().toString().trim().length() == 0) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"Please enter the Mobile Number of the Point of contact " + i,
							Toast.LENGTH_SHORT);

					toast.setGravity(Gravity.CENTER, 0, 0);

					toast.show();

					flag = false;
					break;
				} else if (askForPocMobileNo.getText().toString().trim().length() != 10) {
					Toast toast = Toast
							.makeText(
									getApplicationContext(),
									"Please enter the valid 10 digit Mobile Number of Point of Contact "
											+ i,
									Toast.LENGTH_SHORT);

					toast.setGravity(Gravity.CENTER, 0, 0);

					toast.show();

					flag = false;
				} else if (askForPocEmail.getText().length() != 0) {
					CharSequence customerPocEmail = askForPocEmail.getText().toString().trim();
					if (!isValidEmail(customerPocEmail)) {
						Toast toast = Toast
								.makeText(
										getApplicationContext(),
										"Invalid email address syntax in Customer Details. Expecting 'user@domain.org' for Point of Contact "
												+ i, Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						flag = false;
						break;
					}
				}
			}

			// Asset checks run only if every check so far passed. With no type chosen for the
			// first asset, a grid holding more than one bitmap, such as one image plus the upload
			// tile, requires a type.
			if (flag) {

				Log.e("###################", compostingTypeSpinner.toString() + " \n" + compostingTypeSpinner.getSelectedItem());
				if (compostingTypeSpinner != null && compostingTypeSpinner.getSelectedItem() != null) {
					if ((compostingTypeSpinner.getSelectedItem() != null || compostingTypeSpinner.getSelectedItem().toString().trim().length() != 0)) {
						if (assetCapacity.getText() != null && assetCapacity.getText().toString().trim().length() != 0) {
							if (assetCapacity.getText() != null || assetCapacity.getText().toString().trim().length() != 0) {
								if (assetCapacitySpinner.getSelectedItem() == null || assetCapacitySpinner.getSelectedItem().toString().trim().length() == 0) {
									Toast toast = Toast.makeText(getApplicationContext(),
											"Please choose the Capacity Type ", Toast.LENGTH_SHORT);

									toast.setGravity(Gravity.CENTER, 0, 0);

									toast.show();

									flag = false;
								}
							}
						} else {
							Toast toast = Toast.makeText(getApplicationContext(),
									"Please enter the Capacity of Composting Type", Toast.LENGTH_SHORT);

							toast.setGravity(Gravity.CENTER, 0, 0);

							toast.show();

							flag = false;
						}

					}
				} else {
					// when the arrayadapter length is more than 1 [ default last
					// value]
					if (compostingTypeSpinner != null
							&& (compostingTypeSpinner.getSelectedItem() == null || compostingTypeSpinner
									.getSelectedItem().toString().trim().length() == 0)
							&& bitmapList.size() > 1) {
						Toast toast = Toast.makeText(getApplicationContext(),
								"Please choose the Composting Type", Toast.LENGTH_SHORT);

						toast.setGravity(Gravity.CENTER, 0, 0);

						toast.show();

						flag = false;
					}
				}

				// Extra asset rows follow the same rules, each using its own grid adapter's list
				// for the image test.
				LinearLayout ll = (LinearLayout) findViewById(R.id.dynamicCustAssets);
				int count = ll.getChildCount();
				for (int i = 1; i <= count; i++) {
					View nextChild = ll.getChildAt(i - 1);
					MyGridView gridView = (MyGridView) nextChild.findViewWithTag(i + "assetImage");
					AssetImageAdapter imageAdapter = (AssetImageAdapter) gridView.getAdapter();
					Spinner compostingSpinner = (Spinner) nextChild.findViewWithTag(i + "compostingTypeSpinner");
					EditText capacity = (EditText) nextChild.findViewWithTag(i + "assetCapacityInput");
					Spinner assetCapacitySpinner = (Spinner) nextChild.findViewWithTag(i + "assetCapacitySpinner");

					if (compostingSpinner != null && compostingSpinner.getSelectedItem() != null) {
						if ((compostingSpinner.getSelectedItem() != null || compostingSpinner.getSelectedItem().toString().trim().length() != 0)) {
							if (capacity.getText() != null && capacity.getText().toString().trim().length() != 0) {
								if (capacity.getText() != null || capacity.getText().toString().trim().length() != 0) {
									if (assetCapacitySpinner.getSelectedItem() == null || assetCapacitySpinner.getSelectedItem().toString().trim().length() == 0) {
										Toast toast = Toast.makeText(getApplicationContext(),
												"Please choose the Capacity Type ", Toast.LENGTH_SHORT);

										toast.setGravity(Gravity.CENTER, 0, 0);

										toast.show();

										flag = false;
									}
								}
							} else {
								Toast toast = Toast.makeText(getApplicationContext(),
										"Please enter the Capacity of Composting Type", Toast.LENGTH_SHORT);

								toast.setGravity(Gravity.CENTER, 0, 0);

								toast.show();

								flag = false;
							}

						}
					} else {
						// when the arrayadapter length is more than 1 [ default last
						// value]
						if (compostingSpinner != null && (compostingSpinner.getSelectedItem() == null || compostingSpinner.getSelectedItem().toString().trim().length() == 0)
								&& imageAdapter.list.size() > 1) {
							Toast toast = Toast.makeText(getApplicationContext(),
									"Please choose the Composting Type", Toast.LENGTH_SHORT);

							toast.setGravity(Gravity.CENTER, 0, 0);

							toast.show();

							flag = false;
						}
					}

				}
			}
			if (flag) {
				// Mode choice: with no extras, or with "flagForCreatePage", a new customer is
				// created. With "flagForUpdatePage" and no create flag, the customer is updated.
				// Extras carrying neither key lead to no save.
				Bundle bundle = getIntent().getExtras();
				if (bundle != null && !bundle.containsKey("flagForCreatePage")) {
					if (bundle.containsKey("flagForUpdatePage")) {
						SharedPreferences customerUpdateSharedPreferences = getSharedPreferences(
								"preferName", 0);
						// "ChangedCustomerIdentifiers" is a JSON list of identifiers. A customer
						// listed there is not updated, and a toast shows the not-synced message.
						String changedCustomerIdentifiers = customerUpdateSharedPreferences
								.getString("ChangedCustomerIdentifiers", null);

						List<String> list = new ArrayList<String>();
						if (changedCustomerIdentifiers != null
								&& !changedCustomerIdentifiers.equalsIgnoreCase("")) {
							list = gson.fromJson(changedCustomerIdentifiers,
									List.class);
						}

						// The edited DTO takes the identifier of the customer passed in the
						// intent.
						CustomerDTO customer = this.formCustomerDTO();
						CustomerDTO existingCustomerDTO = (CustomerDTO) this.getIntent()
								.getSerializableExtra("customer");
						customer.setIdentifier(existingCustomerDTO.getIdentifier());
						
						// a customer whose earlier changes are not synced yet cannot be updated
						boolean customerupdating=true;
						if(null!=customer.getIdentifier()){
							if(list.contains(customer.getIdentifier())){
								customerupdating=false;
							}
						}
						
						if(customerupdating){

						// The customer's stored assets are parsed back into DTOs, so the form's
						// assets can be matched against them.
						List<CustomerAssetEntity> customerAssetList = DatabaseOperations.getCustomerAssets(customer);
						Log.e("Customer Assetold ", gson.toJson(customerAssetList));
						List<CustomerAssetDTO> customerAssetDtoList = new ArrayList<CustomerAssetDTO>();

						if (customerAssetList != null) {
							for (CustomerAssetEntity customerAssetEntity : customerAssetList) {
								customerAssetDtoList
										.add((CustomerAssetDTO) gson
												.fromJson(
														customerAssetEntity
																.getCustomerAssetDTO(),
														new TypeToken<CustomerAssetDTO>() {
														}.getType()));
							}
						}

						List<CustomerAssetDTO> customerAssetListTmp = new ArrayList<CustomerAssetDTO>();
						List<CustomerAssetDTO> updateCustAssetList = new ArrayList<CustomerAssetDTO>();
						List<CustomerAssetDTO> createCustomerAssetList = new ArrayList<CustomerAssetDTO>();
						Boolean isUpdateSync = false;
						if (customer != null) {
							// When stored assets exist, the new list is built with them as input,
							// so existing image folders are reused.
							if (customerAssetDtoList != null && !customerAssetDtoList.isEmpty()
									&& customerAssetDtoList.get(0).getAsset() != null) {
								customerAssetListTmp = formCustomerAssetDTO(customer, customerAssetDtoList);

								createCustomerAssetList.addAll(customerAssetListTmp);
								// Same number of rows as stored or more: a new asset matching a
								// stored one by asset number and active flag takes the stored
								// alias and id and goes to the update list. What remains in the
								// create list afterwards are the new assets.
								if (customerAssetListTmp.size() >= customerAssetDtoList.size()) {

									for (int j = 0; j < customerAssetListTmp.size()
											&& customerAssetListTmp.size() > 0; j++) {
										for (int k = 0; k < customerAssetDtoList.size()
												&& customerAssetDtoList.size() > 0; k++) {
											if (customerAssetListTmp
													.get(j)
													.getAssetNumber()
													.equals(customerAssetDtoList
															.get(k)
															.getAssetNumber())
													&& customerAssetListTmp
															.get(j)
															.getIsActive()
															.equals(customerAssetDtoList
																	.get(k)
																	.getIsActive())) {
												customerAssetListTmp.get(j)
														.setAliasId(
																customerAssetDtoList
																		.get(k)
																		.getAliasId());
												customerAssetListTmp.get(j)
														.setId(customerAssetDtoList
																.get(k).getId());
												updateCustAssetList
														.add(customerAssetListTmp
																.get(j));
											}
										}
									}
								} else {
									// assets removed in the form: match the remaining ones and deactivate the rest
									List<CustomerAssetDTO> removeObj = new ArrayList<CustomerAssetDTO>();
									// Fewer rows than stored: new assets are matched to stored
									// ones by type name and capacity value and take their alias
									// and id. Matched stored assets are set aside, so the others
									// can be deactivated.
									for (int m = 0; m < customerAssetDtoList.size()
											&& customerAssetDtoList.size() > 0; m++) {
										for (int p = 0; p < customerAssetListTmp.size()
												&& customerAssetListTmp.size() > 0; p++) {
											if ((customerAssetListTmp.get(p)
													.getAsset().getName())
													.equals((customerAssetDtoList
															.get(m)
															.getAsset()
															.getName()))
													&& customerAssetListTmp
															.get(p)
															.getCapacity()
															.getValue()
															.equals(customerAssetDtoList
																	.get(m)
																	.getCapacity()
																	.getValue())) {
												customerAssetListTmp
														.get(p)
														.setAliasId(
																customerAssetDtoList
																		.get(m)
																		.getAliasId());
												customerAssetListTmp
														.get(p)
														.setId(customerAssetDtoList
																.get(m).getId());
												removeObj.add(customerAssetDtoList
														.get(m));
											}
										}

									}

									customerAssetDtoList.removeAll(removeObj);

									Log.e("customerAssetExtraList", gson.toJson(customerAssetDtoList));

									// The unmatched stored assets are read again from the database
									// by asset number. Numbers 2 and 3 build "CustomAssetId =2 OR
									// CustomAssetId =3 OR ", and cutting at the last "OR" leaves
									// "CustomAssetId =2 OR CustomAssetId =3 ".
									String criteria = "";
									for (CustomerAssetDTO dtoList : customerAssetDtoList) {
										criteria += "CustomAssetId =" + dtoList.getAssetNumber() + " OR ";
									}

									criteria = criteria.substring(0, criteria.lastIndexOf("OR"));
									Log.e("criteria", criteria);

									String assetQuery = "Select * from CustomerAssets where Identifier = ?"
											+ " AND isActive =1 AND " + criteria;

									Log.e("query", assetQuery);

									SQLiteDatabase sdbInitialSetUp = DBConfig.sdbInitialSetUp;
									Cursor assetCursor = sdbInitialSetUp.rawQuery(assetQuery, new String[] {
											String.valueOf(customerAssetListTmp.get(0).getCustomer().getIdentifier()) });
									customerAssetDtoList = new ArrayList<CustomerAssetDTO>();
									if (assetCursor.moveToFirst()) {
										do {
											CustomerAssetDTO customerAssetDTO = new CustomerAssetDTO();
											customerAssetDTO = gson
													.fromJson(
															assetCursor
																	.getString(assetCursor
																			.getColumnIndex("AssetDetails")),
															new TypeToken<CustomerAssetDTO>() {
															}.getType());

											customerAssetDtoList.add(customerAssetDTO);

											Log.i("Customer", customerAssetDTO
													.toString().toString());
										} while (assetCursor.moveToNext());
										Log.i("getCustomerFilter", "Done with reading customers...");
									}

									assetCursor.close();

									Log.e("customerAssetList", gson.toJson(customerAssetDtoList));
									// The re-read assets are marked inactive and sent as updates.
									// No asset is created in this case, so the create list is set
									// to null.
									for (CustomerAssetDTO dto : customerAssetDtoList) {
										dto.setIsActive(false);
									}
									Log.e("customerAssetList1", gson.toJson(customerAssetDtoList));
									updateCustAssetList.addAll(customerAssetDtoList);
									Log.e("updateCustAssetList", gson.toJson(updateCustAssetList));
									createCustomerAssetList = null;
								}

								Log.e("++++++++++++++++7", gson.toJson(updateCustAssetList));
								if (createCustomerAssetList != null) {
									createCustomerAssetList.removeAll(updateCustAssetList);
								}
								// isUpdateSync records that stored assets were matched, which
								// enables the asset update further down.
								isUpdateSync = true;
							} else {
								// No stored assets, so every asset from the form is new.
								customerAssetListTmp = this.formCustomerAssetDTO(customer, null);
								createCustomerAssetList.addAll(customerAssetListTmp);
							}
						}
						// The local CustomerID is looked up by identifier and set on the DTO.
						String cus = "Select CustomerID from Customer where Identifier = ?";
						SQLiteDatabase sdbInitialSetUp = DBConfig.sdbInitialSetUp;
						Cursor cursor = sdbInitialSetUp.rawQuery(cus,
								new String[] { String.valueOf(customer.getIdentifier()) });
						if (cursor != null) {
							cursor.moveToFirst();
							customer.setId(cursor.getInt(cursor.getColumnIndex("CustomerID")));
						}
						// Stored contact-person ids are restored only when this customer is absent
						// from the changed list. Otherwise pocAtt stays empty and the edited
						// persons keep id 0.
						if (customer.getCustomerContactPersonList().size() != 0) {
							Log.d("-->@@@@Ids", customer.getId() + "");
							Log.d("-->@@@@@POC", customer.getCustomerContactPersonList().get(0)
									.toString());
							SharedPreferences customerSharedPreferences = getSharedPreferences(
									"preferName", 0);
							List<String> newList = new ArrayList<String>();
							Gson gson = new Gson();
							String changedValue = customerSharedPreferences.getString(
									"ChangedCustomerIdentifiers", null);
							int ii = 0;
							if (changedValue != null && !changedValue.equalsIgnoreCase("")) {
								newList = gson.fromJson(changedValue,
										List.class);
								ii = newList.size();
							}

							if (customer.getIdentifier() != null) {
								String pocAtt = "";
								if (customer.getId() != 0) {
									if (ii == 0 || !newList.contains(customer
											.getIdentifier())) {
										String existingIdentifierquery = "Select POC from Customer where customerId = "
												+ customer.getId();
										Cursor valueOfCus;
										valueOfCus = sdbInitialSetUp
												.rawQuery(existingIdentifierquery,
														null);
										while (valueOfCus.moveToNext()) {
											pocAtt = valueOfCus.getString(0);
										}
									}
								}

								// copy the stored contact person ids onto the edited contacts
								if (!pocAtt.equalsIgnoreCase("")) {
									List<CustomerContactPersonDTO> customerTmpContactPerson = customer
											.getCustomerContactPersonList();
									CustomerContactPersonDTO[] newArray = gson
											.fromJson(
													pocAtt,
													CustomerContactPersonDTO[].class);
									Log.d("-->@@IdsofCustomer", customerTmpContactPerson.size() + "");
									int k = 0;
									// Ids are copied by position: the k-th edited person gets the
									// k-th stored person's ids for the link, the person and the
									// profile. With 3 stored and 4 edited persons, the fourth
									// keeps id 0.
									for (CustomerContactPersonDTO p : customerTmpContactPerson) {
										if (k < newArray.length) {
											p.setId(newArray[k].getId());
											p.getPerson().setId(
													newArray[k].getPerson()
															.getId());
											p.getPerson()
													.getPersonProfile()
													.setId(newArray[k]
															.getPerson()
															.getPersonProfile()
															.getId());
											Log.d("-->@@Id", newArray[k].getId() + "--"
													+ newArray[k].getPerson().getId() + "--"
													+ newArray[k].getPerson().getPersonProfile().getId());
										}
										k++;
									}
									customer.setCustomerContactPersonList(customerTmpContactPerson);

								}
							}
						}
						List<CustomerDTO> list1 = new ArrayList<CustomerDTO>();
						list1.add(customer);

						// The customer row is updated, and the returned values go to
						// SyncCalls.updateCustomer below.
						ContentValues values = DatabaseOperations.updateCustomer(list1);
						if (isUpdateSync && updateCustAssetList.size() != 0) {
							if (updateCustAssetList.get(0).getAsset().getName() != null) {

								// Drop attachments of assets without an inactive reason
								for (CustomerAssetDTO assetDto : updateCustAssetList) {
									if (assetDto.getInActiveReason() == null) {
										assetDto.setAttachmentList(null);
									}
								}

								DatabaseOperations.updateCustomerAssets(updateCustAssetList);
							}
						}
						// New assets are inserted when the first one's type has a name. The list
						// is null in the fewer-rows case, so nothing is inserted then.
						if (createCustomerAssetList != null && createCustomerAssetList.size() > 0) {
							if (createCustomerAssetList.get(0).getAsset().getName() != null) {
								DatabaseOperations.insertCustomerAssetsTODB(createCustomerAssetList);
							}
						}
						// save icons pictures

						String query = "select count(*) from IconPic where Identifier like ?";
						// The picture row is found with LIKE "%identifier%". No match means the
						// path is inserted; one or more matches means it is updated.
						Cursor cursor1 = sdbInitialSetUp.rawQuery(query,
								new String[] { "%" + customer.getIdentifier() + "%" });
						File file = null;

						if (cursor1 != null) {
							cursor1.moveToFirst();
							int count = cursor1.getInt(0);
							if (count == 0) {
								Log.i("Before Inserting1", "Before Inserting image into database");
								file = savePicsInDB(customer);
								Log.i("After Inserting1", "After Inserting image into database");
							} else {
								Log.i("Before Updating1", "Before updating into database");
								file = updatePicsInDB(customer);
								Log.i("After Updating1", "After updating into database");
							}
						}
						SyncCalls syncCalls = new SyncCalls(getApplicationContext(), account);
						Log.i("updating1",
								"After updating into database55555555555");
						// A failure while handing the update to SyncCalls is printed and logged;
						// the manual sync and the reload still run.
						try {
							syncCalls.updateCustomer(values, file, createCustomerAssetList, updateCustAssetList);
							Log.i("After updated",
									"After updating.........");
						} catch (Exception e) {
							e.printStackTrace();
							Log.i("ExceptionUpdate", e.getMessage());
						}

						syncCalls.triggerManualSync(BridgeCoreAPI.account);

						// Both branches reopen the page as an update page with fresh details from
						// ContractDBOperations: the customer, its assets when the first has a type
						// name, and its contracts and contract versions. Only the toast text
						// depends on the connection state.
						if (!NetworkStatus
								.isNetworkAvailable(getApplicationContext())) {
							Toast.makeText(
									getApplicationContext(),
									"Customer updated successfully. Sync and Set appropriate filters to view the updated customer.",
									Toast.LENGTH_LONG).show();

							Intent updatePage = new Intent(this,
									AddCustomer.class);
							updatePage.putExtra("flagForUpdatePage", true);
							ContractDBOperations contractDBdata = new ContractDBOperations();
							Log.e("-->@@resSEZ", " " + customer.getSez());

							Map<String, Object> responsesata = contractDBdata
									.getCustomerDetails(customer);
							updatePage.putExtra("customer",
									(CustomerDTO) responsesata.get("Customer"));

							List<CustomerAssetEntity> customerAssets = DatabaseOperations.getCustomerAssets((CustomerDTO) responsesata.get("Customer"));

							if (customerAssets != null && customerAssets.size() > 0
									&& ((CustomerAssetDTO) gson.fromJson(customerAssets.get(0).getCustomerAssetDTO(),
													new TypeToken<CustomerAssetDTO>() {
													}.getType()))
											.getAsset().getName() != null) {
								updatePage.putExtra("CustomerAssets", (ArrayList<CustomerAssetEntity>) customerAssets);
							}

							updatePage.putExtra("Contracts",
									(ArrayList) responsesata.get("Contracts"));
							updatePage.putExtra("ContractVersions",(HashMap<String, Object>)responsesata.get("ContractVersions"));

							startActivity(updatePage);
						} else {

							Toast.makeText(getApplicationContext(),
									"Customer Details updated successfully",
									Toast.LENGTH_LONG).show();

							Intent updatePage = new Intent(this,
									AddCustomer.class);
							updatePage.putExtra("flagForUpdatePage", true);
							ContractDBOperations contractDBdata = new ContractDBOperations();
							Log.e("-->@@resSEZ", " " + customer.getSez());

							Map<String, Object> responsesata = contractDBdata
									.getCustomerDetails(customer);
							updatePage.putExtra("customer",
									(CustomerDTO) responsesata.get("Customer"));

							List<CustomerAssetEntity> customerAssets = DatabaseOperations.getCustomerAssets((CustomerDTO) responsesata.get("Customer"));

							if (customerAssets != null && customerAssets.size() > 0
									&& ((CustomerAssetDTO) gson.fromJson(customerAssets.get(0).getCustomerAssetDTO(),
													new TypeToken<CustomerAssetDTO>() {
													}.getType()))
											.getAsset().getName() != null) {
								updatePage.putExtra("CustomerAssets", (ArrayList<CustomerAssetEntity>) customerAssets);
							}

							updatePage.putExtra("Contracts",
									(ArrayList) responsesata.get("Contracts"));
							updatePage.putExtra("ContractVersions",(HashMap<String, Object>)responsesata.get("ContractVersions"));
							startActivity(updatePage);

						}
						}else{
							String naviagteMessage = getResources().getString(R.string.CustomerDataNotSyncedMessage);
							Toast.makeText(getBaseContext(), naviagteMessage, Toast.LENGTH_LONG).show();
						}
					}
				} else {
					// Create path: the save item is disabled, so a second tap cannot store the
					// customer twice while the page reopens.
					save.setEnabled(false);
					CustomerDTO customer = this.formCustomerDTO();
					List<CustomerAssetDTO> customerAssetList = new ArrayList<CustomerAssetDTO>();

					if (customer != null) {
						customerAssetList = formCustomerAssetDTO(customer, null);
						Log.e("Customer Asset0 ", gson.toJson(customerAssetList));
					}

					List<CustomerAssetEntity> customerAssetEntityList = new ArrayList<CustomerAssetEntity>();
					for (CustomerAssetDTO assetDto : customerAssetList) {
						CustomerAssetEntity entity = new CustomerAssetEntity();

						entity.setCustomerAssetDTO(gson.toJson(assetDto));
						entity.setCustomAssetId(Integer.valueOf(assetDto
								.getAssetNumber()));
						entity.setAliasId(assetDto.getAliasId());
						entity.setIdentifier(assetDto.getCustomer()
								.getIdentifier());
						// Unlike copy-save, the entity's local path comes from the asset DTO's
						// inActiveReason, the field this class also reads as the local image
						// folder, and no folder path is set.
						entity.setLocalPath(assetDto.getInActiveReason());
						entity.setAttachmentID(0);
						customerAssetEntityList.add(entity);
					}

					List<CustomerDTO> list = new ArrayList<CustomerDTO>();
					list.add(customer);

					Log.i("Before Inserting1", "Before Inserting into database");
					ContentValues values = databaseOperations
							.writeToDatabase(list);
					Log.i("After Inserting1", "After Inserting into database");

					Log.i("Before Inserting1", "Before Inserting into database");
					Log.e("Customer Asset1 ", gson.toJson(customerAssetList));
					// The new row's identifier replaces the one each asset was built with, so
					// inserted assets point at the stored customer.
					String identifier = values
							.getAsString("Identifier");
					for (CustomerAssetDTO assetDTO : customerAssetList) {
						assetDTO.getCustomer().setIdentifier(identifier);
					}
					if (customerAssetList.get(0).getAsset().getName() != null) {
						databaseOperations
								.insertCustomerAssetsTODB(customerAssetList);
					}
					Log.e("Customer Asset2 ", gson.toJson(customerAssetList));
					Log.e("Customer Asset3 ", gson.toJson(customerAssetList));
					Log.i("After Inserting1", "After Inserting into database");
					// save icons pictures
					Log.i("Before Inserting1",
							"Before Inserting image into database");
					File file = savePicsInDB(customer);
					Log.i("After Inserting1",
							"Before Inserting image into database");

					SyncCalls syncCalls = new SyncCalls(
							getApplicationContext(), account);
					syncCalls.createCustomer(values, file, customerAssetList);
					syncCalls.triggerManualSync(BridgeCoreAPI.account);

					personalPercent.setText(" ");
					pocPercent.setText(" ");
					locationPercent.setText(" ");
					memberPercent.setText(" ");
					contractPercent.setText(" ");

					Toast.makeText(
							getApplicationContext(),
							"Customer saved successfully. Sync and Set appropriate filters to view the created customer or add the contract",
							Toast.LENGTH_LONG).show();

					// The reopened page receives the customer DTO built from the form, not one
					// reloaded from the database.
					Intent updatePage = new Intent(this, AddCustomer.class);
					updatePage.putExtra("flagForUpdatePage", true);
					for (CustomerContactPersonDTO con : customer.getCustomerContactPersonList()) {
						Log.e("-->@@custName", con.getPerson().getPersonProfile().getFirstName());

					}

					updatePage.putExtra("customer", customer);

					if (customerAssetList.get(0).getAsset().getName() != null) {
						updatePage.putExtra("CustomerAssets",
								(Serializable) customerAssetEntityList);
					}

					startActivity(updatePage);
				}
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds a new random picture path and stores it as the Location of the customer's IconPic
	 * rows, then returns the file. When the profile button's tag equals
	 * getResources().getString(R.drawable.person), nothing changes and null is returned. Only the
	 * path is produced here; this method writes no image bytes.
	 */
	public File updatePicsInDB(CustomerDTO customerDTO) {

		// update customer image in db
		File file = null;
		ContentValues record = new ContentValues();

		if (!customerPic.getTag().equals(getResources().getString(R.drawable.person))) {

			Random rand = new Random();
			String imgFileName = "2131296573_"
					+ rand.nextInt() + ".jpg";
			file = new File(Environment.getExternalStorageDirectory()
					.toString(), imgFileName);
			Log.i("imagepath", file.toString());
			System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^to find file:"
					+ imgFileName);

			record.put("Identifier", customerDTO.getIdentifier());
			record.put("PicType", "CustomerImage");
			record.put("Location", file.toString());

			DBConfig.sdbInitialSetUp.update("IconPic", record,
					"Identifier = ?",
					new String[] { String.valueOf(customerDTO.getIdentifier()) });

			return file;
		}
		return null;
	}

	/**
	 * Uses the same tag test as updatePicsInDB, but inserts a new IconPic row and writes the
	 * absolute path into the Customer row's ProfilePicture. It returns null when nothing was
	 * recorded.
	 */
	private File savePicsInDB(CustomerDTO customerDTO) {

		// insert customer image in db

		File file = null;
		ContentValues record = new ContentValues();
		ContentValues record1 = new ContentValues();

		if (!customerPic.getTag().equals(getResources().getString(R.drawable.person))) {
			logs.appendLog("Image", "Image attached");
			Random rand = new Random();
			String imgFileName = "2131296573_"
					+ rand.nextInt() + ".jpg";
			file = new File(Environment.getExternalStorageDirectory()
					.toString(), imgFileName);
			Log.i("imagepath", file.toString());
			System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^to find file:"
					+ imgFileName);

			record.put("Identifier", customerDTO.getIdentifier());
			record.put("PicType", "CustomerImage");
			record.put("Location", file.toString());

			DBConfig.sdbInitialSetUp.insert("IconPic", null, record);

			// Put profile picture path in customer table
			record1.put("ProfilePicture", file.getAbsolutePath());
			DBConfig.sdbInitialSetUp.update("Customer", record1,
					"Identifier = ?",
					new String[] { String.valueOf(customerDTO.getIdentifier()) });

		}
		return file;
	}





	/**
	 * Builds a complete CustomerDTO from the current views, giving each object it creates the id
	 * 0. The fixed primary contact goes first in mulPocList, followed by the extra rows in row
	 * order.
	 */
	@SuppressLint("WrongViewCast")
	private CustomerDTO formCustomerDTO() {

		LinkedHashMap<String, Object> pocMap = null;
		List<LinkedHashMap<String, Object>> mulPocList = new ArrayList<>();
		CheckBox chkBill = (CheckBox) findViewById(R.id.chkBill);
		EditText custNameInput = (EditText) findViewById(R.id.customerNameInput);
		onPressEnterKeyTextChangeHandler(custNameInput);

		EditText custEmailIdInput = (EditText) findViewById(R.id.custEmailIdInput);
		ImageButton custImgId = (ImageButton) findViewById(R.id.custImgBtn);
		// The keyed tag is set again on every build.
		custImgId.setTag(R.drawable.person, "UPDATE-TRUE");
		Spinner custTypeInputSpinner = (Spinner) findViewById(R.id.custTypeInputSpinner);
		Spinner custWardIdInput = (Spinner) findViewById(R.id.custWardIdInput);
		Spinner cPrabhagSpinner = (Spinner) findViewById(R.id.cPrabhagSpinner);
		Spinner paymentSpinner = (Spinner) findViewById(R.id.paymentSpinner);
		Spinner cPocketSpinner = (Spinner) findViewById(R.id.cPocketSpinner);
		EditText custLandlineInput = (EditText) findViewById(R.id.custLandlineInput);
		EditText custAddress1Input = (EditText) findViewById(R.id.custAddress1Input);
		EditText custAddress2Input = (EditText) findViewById(R.id.custAddress2Input);
		EditText pinText=(EditText) findViewById(R.id.custPin);

		EditText custHouseholCount =(EditText) findViewById(R.id.custHouseholCountInput);

		EditText billAdd1 = (EditText) findViewById(R.id.billAddress1Input);
		EditText billAdd2 = (EditText) findViewById(R.id.billAddress2Input);
		EditText billPin=(EditText) findViewById(R.id.billPin);
		EditText billNameActualInput = (EditText) findViewById(R.id.billNameInput);
		Spinner countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
		Spinner stateSpinner = (Spinner) findViewById(R.id.stateSpinner);
		Spinner citySpinner = (Spinner) findViewById(R.id.citySpinner);
		EditText extraAttrs = (EditText)this.findViewById(R.id.LUT_ET);


		EditText custPocNameInput = (EditText) findViewById(R.id.custPocNameInput);
		Spinner pocDesignationInput = (Spinner) findViewById(R.id.pocDesignationInput);
		EditText custPocMobileInput = (EditText) findViewById(R.id.custPocMobileInput);
		EditText custPocEmailInput = (EditText) findViewById(R.id.custPocEmailInput);

		// The primary contact's views, marked primary. The maps are LinkedHashMaps, so later
		// iteration follows this key order.
		pocMap = new LinkedHashMap<>();
		pocMap.put("personName", custPocNameInput);
		pocMap.put("personDesignation", pocDesignationInput);
		pocMap.put("personMobile", custPocMobileInput);
		pocMap.put("personEmail", custPocEmailInput);
		pocMap.put("primary", true);
		mulPocList.add(pocMap);

		// GETTING REST MULTIPLE POC DETAILS
		LinearLayout pocdynamic = (LinearLayout) findViewById(R.id.dynamicPoc);
		int pocCount = pocdynamic.getChildCount();

		// Extra rows are found by their 1-based tags and marked not primary.
		for (int i = 1; i<=pocCount; i++){

			View innerPocLayout = pocdynamic.getChildAt(i - 1);

			LinkedHashMap<String, Object> remPocMap = new LinkedHashMap<>();

			remPocMap.put("personName", (EditText) innerPocLayout
					.findViewWithTag(i+"custPocNameInput"));


			remPocMap.put("personDesignation",
					(Spinner) innerPocLayout.findViewWithTag(i+"pocDesignationInput"));
			remPocMap.put("personMobile",
					(EditText) innerPocLayout.findViewWithTag(i+"custPocMobileInput"));
			remPocMap.put("personEmail",
					(EditText) innerPocLayout.findViewWithTag(i+"custPocEmailInput"));
			remPocMap.put("primary", false);

			logs.appendLog("rem poc ", remPocMap.toString());

			mulPocList.add(remPocMap);
		}

		// GETTING CUSTOMER DETAILS

		CustomerDTO customerDTO = new CustomerDTO();
		customerDTO.setId(0);
		// An empty name leaves the DTO's name unset; otherwise the trimmed text is used.
		if(!custNameInput.getText().toString().equals(""))
			customerDTO.setName(custNameInput //name input
				.getText().toString().trim());

		// The household count is parsed as an int when the box is not empty.
		String noOfHousehold = custHouseholCount.getText().toString();
		if(!noOfHousehold.isEmpty())
			customerDTO.setCustomerSize(Integer.parseInt(noOfHousehold));
		if(imageUploadedFlag == 1)
		customerDTO.setIconpic("EXIST");
		customerDTO.setPaymentMode((TenantRefDataDTO) paymentSpinner.getSelectedItem());

		if (gst.getText() != null && !gst.getText().toString().isEmpty() && !gst.getText().toString().equals("")) {
			customerDTO.setGstinUIN(gst.getText().toString());
		}

		// SEZ comes from the checked radio button's text: "Yes" in any letter case gives true, and
		// the other button gives false.
		int selectedId = radioSez.getCheckedRadioButtonId();
		RadioButton radioSEZButton = (RadioButton) findViewById(selectedId);
		Log.e("-->@@RadioSEZ", " "+selectedId);
		if (selectedId != View.NO_ID) {
			Log.e("-->@@text", " "+radioSEZButton.getText().toString());
			if (radioSEZButton.getText().toString().equalsIgnoreCase("Yes")) {
				customerDTO.setSez(true);
			}
			else{
				customerDTO.setSez(false);
			}
		}
 		
 		// The LUT value becomes the extra attribute list only for SEZ customers with non-empty
 		// text.
 		if(customerDTO.getSez() && extraAttrs!=null && !extraAttrs.getText().toString().equalsIgnoreCase("")) {
 			customerDTO.setExtraAttributeList(CustomerMapper.getExtraAttributeList(extraAttrs.getText().toString()));
 		}
		customerDTO
				.setCustomerMinorType((TenantRefDataDTO) custTypeInputSpinner
						.getSelectedItem());
		List<CustomerContactDTO> customerContactList = new ArrayList<>();
		// Email and landline each become a primary customer contact, typed MAIL and WORK, only
		// when filled. With neither filled, the contact list is left unset.
		if (!custEmailIdInput.getText().toString().isEmpty()) {
			CustomerContactDTO customerPrimaryEmailContact = new CustomerContactDTO();
			customerPrimaryEmailContact.setId(0);
			GlobalRefDataDTO customerContactType = new GlobalRefDataDTO();
			customerContactType
					.setDataCode("CUSTOMER_CONTACT_TYPE.PRIMARY");
			customerPrimaryEmailContact
					.setCustomerContactType(customerContactType);
			ContactDTO primaryEmailContact = new ContactDTO();
			primaryEmailContact.setId(0);
			GlobalRefDataDTO contactType = new GlobalRefDataDTO();
			contactType.setDataCode("CONTACT_TYPE.MAIL");
			primaryEmailContact.setContactType(contactType);
			primaryEmailContact.setContactValue(custEmailIdInput
					.getText().toString());
			customerPrimaryEmailContact.setContact(primaryEmailContact);
			customerContactList.add(customerPrimaryEmailContact);
		}


		if (!custLandlineInput.getText().toString().isEmpty()) {
			CustomerContactDTO customerPrimaryLandlineContact = new CustomerContactDTO();
			customerPrimaryLandlineContact.setId(0);
			GlobalRefDataDTO customerContactType2 = new GlobalRefDataDTO();
			customerContactType2
					.setDataCode("CUSTOMER_CONTACT_TYPE.PRIMARY");
			customerPrimaryLandlineContact
					.setCustomerContactType(customerContactType2);
			ContactDTO primaryLandlineContact = new ContactDTO();
			primaryLandlineContact.setId(0);
			GlobalRefDataDTO contactType2 = new GlobalRefDataDTO();
			contactType2.setDataCode("CONTACT_TYPE.WORK");
			primaryLandlineContact.setContactType(contactType2);
			primaryLandlineContact
					.setContactValue(custLandlineInput.getText()
							.toString());
			customerPrimaryLandlineContact.setContact(primaryLandlineContact);
			customerContactList.add(customerPrimaryLandlineContact);
		}

		if (customerContactList.size() != 0)
			customerDTO.setCustomerContactList(customerContactList);
		List<CustomerAddressDTO> customerAddressList = new ArrayList<>();

		// The permanent address goes first in the address list, and its country is the serving
		// country in every case.
		CustomerAddressDTO customerPrimaryAddress = new CustomerAddressDTO();
		customerPrimaryAddress.setId(0);
		GlobalRefDataDTO addressType = new GlobalRefDataDTO();
		addressType.setDataCode("CUSTOMER_ADDRESS_TYPE.PERMANENT");
		customerPrimaryAddress.setCustomerAddressType(addressType);
		AddressDTO address = new AddressDTO();
		address.setId(0);
		address.setAddressLine1(custAddress1Input.getText()
				.toString());
		address.setAddressLine2(custAddress2Input.getText()
				.toString());
		address.setCountry(currUserCountry);
		GlobalRefDataDTO stateN = (GlobalRefDataDTO) stateSpinner.getSelectedItem();

		if (stateN != null) {
			Log.i("Setting State ", stateN.getLabel());
			address.setState(stateN);
			Log.i("After Setting State ", stateN.getLabel());
		} else {
			address.setState(currUserState);
		}
		GlobalRefDataDTO cityN = (GlobalRefDataDTO) citySpinner.getSelectedItem();
		// In the current user's state the serving city is used; otherwise the selected city
		if (address.getState().getDataCode().equals(currUserState.getDataCode())) {
			LanguageDTO language = new LanguageDTO();
			language.setLanguage("English");
			language.setLanguageCode("ENG");
			String lang = gson.toJson(language);
			String cityQuery = "Select * from GlobalRefData where DataCode = ? AND Language = ?";

			Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(cityQuery,
					new String[] { String.valueOf(BridgeCoreAPI.servingCityCode), lang });
			// The serving city row is looked up with the English language JSON; if no row matches,
			// the city stays unset.
			if (cursor != null && cursor.moveToFirst()) {
				GlobalRefDataDTO gfd = new GlobalRefDataDTO();
				gfd.setDataCode(cursor.getString(cursor
						.getColumnIndex("DataCode")));
				gfd.setLabel(cursor.getString(cursor
						.getColumnIndex("Label")));
				gfd.setLanguage((LanguageDTO) gson.fromJson(
						cursor.getString(cursor
								.getColumnIndex("Language")),
						new TypeToken<LanguageDTO>() {
						}.getType()));

				address.setCity(gfd);

			}
		} else {
			// Outside the user's state, a city is set only when something other than the
			// placeholder at position 0 is selected.
			if (citySpinner.getSelectedItemPosition() != 0)
				address.setCity(cityN);
		}


		address.setPinCode(pinText.getText().toString());
		// Coordinates are stored only when non-zero, so an address with no picked location carries
		// none.
		if(latitiude!=0.0000) {
			address.setLatitude(latitiude);
		}
		if(longitude!=0.0000) {
			address.setLongitude(longitude);
		}
		GridDTO ward = (GridDTO) custWardIdInput
				.getSelectedItem();
		GridDTO prabhag = (GridDTO) cPrabhagSpinner.getSelectedItem();
		GridDTO pocket = (GridDTO) cPocketSpinner.getSelectedItem();
		List<GridDTO> custGrids = new ArrayList<>();
		// Locality grids are set only when a real ward is chosen, in the order ward, prabhag,
		// pocket, then slum and vasti for the slum type. Without a ward no grid list is set. Edit
		// pre-fill reads the ward as the first grid.
		if (ward != null && !"-Select-".equals(ward.getName())) {
			custGrids.add(ward);
			if (prabhag != null && !"-Select-".equals(prabhag.getName())) {
				custGrids.add(prabhag);
			}
			if (pocket != null && !"-Select-".equals(pocket.getName())) {
				custGrids.add(pocket);
			}
			if(customerType!=null && !customerType.getLabel().equals("-Select-") && customerType.getDataCode().equals("CUSTOMER_MINOR_TYPE.SLUM")) {
				GridDTO vasti = (GridDTO) customerVastiSpinner.getSelectedItem();
				GridDTO slum = (GridDTO) customerSlumSpinner.getSelectedItem();
				if(slum!=null && !slum.getName().equals("-Select-"))
					custGrids.add(slum);
				if(vasti!=null && !vasti.getName().equals("-Select-"))
					custGrids.add(vasti);
			}

			address.setLocalityGrid(custGrids);
		}

		customerPrimaryAddress.setAddress(address);
		customerAddressList.add(customerPrimaryAddress);
		// The billing address comes second, built from the billing boxes and the country, state
		// and city spinners. Its city is set only when a non-placeholder position is chosen. The
		// state and city listeners read the address at index 1 when editing.
		if (billAdd1.getText().toString() != null) {
			CustomerAddressDTO customerBillingAddress = new CustomerAddressDTO();
			customerBillingAddress.setId(0);
			GlobalRefDataDTO addressType1 = new GlobalRefDataDTO();
			addressType1.setDataCode("CUSTOMER_ADDRESS_TYPE.BILLING");
			customerBillingAddress.setCustomerAddressType(addressType1);
			AddressDTO address1 = new AddressDTO();
			address1.setId(0);
			address1.setAddressLine1(billAdd1.getText().toString());
			if(billNameActualInput.getText().toString() != null)
				address1.setNotes(billNameActualInput.getText().toString());
			if (billAdd2.getText().toString() != null)
				address1.setAddressLine2(billAdd2.getText()
						.toString());
			address1
					.setCountry((GlobalRefDataDTO) countrySpinner.getSelectedItem());
			address1.setState((GlobalRefDataDTO) stateSpinner.getSelectedItem());
			GlobalRefDataDTO bcity=(GlobalRefDataDTO) citySpinner.getSelectedItem();
			if (citySpinner.getSelectedItemPosition() != 0)

			address1.setCity(bcity);
			if(billPin.getText().toString()!=null)
				address1.setPinCode(billPin.getText().toString());
			else
				address1.setPinCode("000000");
			customerBillingAddress.setAddress(address1);
			customerAddressList.add(customerBillingAddress);
		}

		customerDTO.setCustomerAddressList(customerAddressList);
		List<CustomerContactPersonDTO> customerContactPersonList = new ArrayList<>();
		// Each contact map becomes a CustomerContactPersonDTO. Keys are handled in insertion
		// order, so "primary" comes after "personDesignation". That way the type map made for the
		// designation already exists when an extra contact's type is switched from PRIMARY to
		// SECONDARY.
		for (Map<String, Object> pocElements : mulPocList) {
			CustomerContactPersonDTO customerContactPersonDTO = new CustomerContactPersonDTO();
			customerContactPersonDTO.setId(0);
			PersonDTO personDTO = new PersonDTO();
			personDTO.setId(0);
			PersonProfileDTO profile = new PersonProfileDTO();
			profile.setId(0);
			for (Map.Entry<String, Object> entry : pocElements.entrySet()) {
				switch (entry.getKey()) {

					case "personName":

						String firstName = ((EditText) entry.getValue())
								.getText().toString();
						profile.setFirstName(firstName);
						personDTO.setPersonProfile(profile);
						break;

					case "personDesignation":

						TenantRefDataDTO designation=null;
						List<ContactPersonTypeMapDTO> cpMapList = new ArrayList<ContactPersonTypeMapDTO>();
						ContactPersonTypeMapDTO contactPersonType = new ContactPersonTypeMapDTO();
						contactPersonType.setId(0);
						Spinner designationSpinner = (Spinner) entry.getValue();
						if(designationSpinner.getSelectedItem() != null) {
							designation = (TenantRefDataDTO) designationSpinner.getSelectedItem();
							contactPersonType.setDesignation(designation);
						}
						GlobalRefDataDTO refDTO = new GlobalRefDataDTO();
						refDTO.setDataCode("CONTACT_PERSON_TYPE.PRIMARY");
						contactPersonType.setContactPersonType(refDTO);
						cpMapList.add(contactPersonType);
						customerContactPersonDTO
								.setContactPersonTypeMapList(cpMapList);
						break;
					case "personMobile":

						// The mobile is added as the person's primary contact whatever its text;
						// the email is added only when filled, as a non-primary contact.
						EditText custPocMobile = (EditText) entry.getValue();
						PersonContactDTO personContact = new PersonContactDTO();

						personContact.setId(0);
						ContactDTO contact = new ContactDTO();
						contact.setId(0);
						GlobalRefDataDTO contactType = new GlobalRefDataDTO();
						contactType.setDataCode("CONTACT_TYPE.MOBILE");
						contact.setContactType(contactType);
						contact.setContactValue(custPocMobile.getText()
								.toString());
						personContact.setIsPrimary(true);
						personContact.setContact(contact);
						if (personDTO.getPersonContacts() != null) {
							personDTO.getPersonContacts().add(personContact);
						} else {
							List<PersonContactDTO> personContactList = new ArrayList<PersonContactDTO>();
							personContactList.add(personContact);
							personDTO.setPersonContacts(personContactList);
						}
						break;

					case "personEmail":

						EditText custPocEmail = (EditText) entry.getValue();
						if(!custPocEmail.getText().toString().isEmpty()) {
							PersonContactDTO personEmailContact = new PersonContactDTO();
							personEmailContact.setId(0);
							ContactDTO mailContact = new ContactDTO();
							mailContact.setId(0);
							GlobalRefDataDTO contactTypeMail = new GlobalRefDataDTO();
							contactTypeMail.setDataCode("CONTACT_TYPE.MAIL");
							mailContact.setContactType(contactTypeMail);
							mailContact.setContactValue(custPocEmail.getText().toString());
							personEmailContact.setContact(mailContact);
							personEmailContact.setIsPrimary(false);
							if (personDTO.getPersonContacts() != null) {
								personDTO.getPersonContacts().add(personEmailContact);
							} else {
								List<PersonContactDTO> personContactList = new ArrayList<PersonContactDTO>();
								personContactList.add(personEmailContact);
								personDTO.setPersonContacts(personContactList);
							}
						}
						break;

					case "primary":

						boolean primaryPoc = (Boolean) entry.getValue();
						if (!primaryPoc) {
							if (customerContactPersonDTO
									.getContactPersonTypeMapList() != null) {
								ContactPersonTypeMapDTO contactPersonTypeMapDTO = customerContactPersonDTO
										.getContactPersonTypeMapList().get(0);
								GlobalRefDataDTO refDTO1 = new GlobalRefDataDTO();
								refDTO1.setDataCode("CONTACT_PERSON_TYPE.SECONDARY");
								contactPersonTypeMapDTO.setContactPersonType(refDTO1);
							}
						}
						break;
				}
			}

			customerContactPersonDTO.setPerson(personDTO);
			customerContactPersonList.add(customerContactPersonDTO);
		}
		customerDTO.setCustomerContactPersonList(customerContactPersonList);
		// Every customer built here is B2C, active and owned by the current tenant.
		GlobalRefDataDTO custMajorType = new GlobalRefDataDTO();
		custMajorType.setDataCode("CUSTOMER_MAJOR_TYPE.B2C");
		customerDTO.setCustomerMajorType(custMajorType);
		customerDTO.setIsActive(true);
		LinkedCustomerTenantDTO linkedCoordinatorTenantDTO = new LinkedCustomerTenantDTO();
		linkedCoordinatorTenantDTO.setId(BridgeCoreAPI.currTenant);
		customerDTO.setCustomerTenant(linkedCoordinatorTenantDTO);

		return customerDTO;
	}
    
	/***
	 * Method Name          : formCustomerAssetDTO.
	 * @param               : CustomerDTO
	 * @param               : List<CustomerAssetDTO>
	 */
	private  List<CustomerAssetDTO> formCustomerAssetDTO(CustomerDTO customer, List<CustomerAssetDTO> customerAssetDtoIn) {
		
		// The customer's stored asset entities supply existing asset numbers for the rows.
		// customerAssetDtoIn supplies existing image folders and is null for copy-save and new
		// customers.
		List<CustomerAssetEntity> customerAssetList = DatabaseOperations.getCustomerAssets(customer);

		Spinner compostingType = (Spinner) findViewById(R.id.compostingTypeSpinner);			
		Spinner capacitySpinner = (Spinner) findViewById(R.id.assetCapacitySpinner);
		EditText noOfUnits = (EditText) findViewById(R.id.noOfUnitsInput);
		EditText descriptionSeg = (EditText) findViewById(R.id.descriptionInput);
		EditText assetCapacity = (EditText) findViewById(R.id.assetCapacityInput);
		custAssetImageLayout = (MyGridView) findViewById(R.id.lnrImages);

		List<CustomerAssetDTO> customerAssetDtoList = new ArrayList<CustomerAssetDTO>();
		
		UOMValueDTO customerAssetUOMValueDTO = new UOMValueDTO();
		customerAssetUOMValueDTO.setId(0);
		TenantAssetMasterDTO customerAssetMasterDto = new TenantAssetMasterDTO();
		
				// A selected item id of 0 leaves an empty asset master; the unit spinner follows
				// the same rule.
				if (compostingType.getSelectedItemId() != 0) {

					customerAssetMasterDto = (TenantAssetMasterDTO) compostingType
							.getSelectedItem();
				}
				int numberOfUnits = (!noOfUnits.getText().toString().isEmpty()) ? Integer
						.valueOf(noOfUnits.getText().toString())
						: 0;
		
				if (capacitySpinner.getSelectedItemId() != 0) {

					customerAssetUOMValueDTO
							.setUom((UomDTO) capacitySpinner.getSelectedItem());
				}
				if (!assetCapacity.getText().toString().isEmpty()) {

					customerAssetUOMValueDTO.setValue(Double.valueOf(assetCapacity
							.getText().toString()));
				}
				String description = (!descriptionSeg.getText().toString().isEmpty()) ? descriptionSeg
						.getText().toString() : null;
				// The first asset number is the first stored entity's number when it is positive,
				// and "1" otherwise.
				String assetNo = (customerAssetList != null && customerAssetList.size() != 0 && customerAssetList.get(0).getCustomAssetId() > 0 ) ? String.valueOf(customerAssetList.get(0).getCustomAssetId()) : "1";
				AssetImageAdapter assetImageAdapter = (AssetImageAdapter) custAssetImageLayout
						.getAdapter();
				
				List<Bitmap> bitmapList = assetImageAdapter.list;
				
				// The upload tile is dropped from the end before saving. This removes it from the
				// adapter's own list, which is the list the grid is showing.
				if(bitmapList.size() > 0 && bitmapList.get(bitmapList.size() - 1).sameAs(defaultAssetPic))
					bitmapList.remove(bitmapList.size() - 1);
				
				String assetMedia = null;
				
				if(bitmapList.size() > 0)
				{
					// If only the exist tile is present, the stored folder from the input list is
					// kept, or "EXIST" is used when there is none. Any other images are written to
					// folder 0.
					if(bitmapList.size() == 1 && bitmapList.get(0).sameAs(assetExistPic))
					{
						if(customerAssetDtoIn != null && customerAssetDtoIn.size() > 0 && customerAssetDtoIn.get(0).getInActiveReason() != null)
							assetMedia = customerAssetDtoIn.get(0).getInActiveReason();
						else
							assetMedia = "EXIST";
					}
					else
					{
						Log.d("Match", "Asset Images to save 1" + bitmapList.size());
						assetMedia = saveAssetImageInFolder(bitmapList,0,customerAssetDtoIn);
					}
				}
				else
				{
					// Delete the Existing Image in the App Folder
					if(bitmapList.size() == 0 && customerAssetDtoIn != null && customerAssetDtoIn.size() > 0 && customerAssetDtoIn.get(0).getInActiveReason() != null)
					{
						// With no images left and a stored path present, the existing file or
						// folder is deleted and the path cleared on the input DTO.
						File imgFile = new  File(customerAssetDtoIn.get(0).getInActiveReason());
						if(imgFile.exists())
						{
							imgFile.delete();
							customerAssetDtoIn.get(0).setInActiveReason(null);
						}
					}
				}
				

		// The first asset's DTOs go at the front of the result.
		customerAssetDtoList.addAll(0, CustomerAsset
				.getCustomerAssetDTOList(customerAssetMasterDto,
						customerAssetUOMValueDTO,
						Integer.valueOf(numberOfUnits), description,
						customer, assetNo, assetMedia));
		
		Log.e("CustomerAsset0 ", gson.toJson(customerAssetDtoList));
		
		int workTypeChildCount = dynamicCustAssets.getChildCount();
		System.out
				.println("workTypeSpinner.workTypeChildCount ******** = "
						+ workTypeChildCount);

		// Extra rows are read through their tag prefixes 1 to n, in the same order as they appear
		// on screen.
		if (workTypeChildCount != 0) {
			int index = 0;
			for (int i = 1; i <= workTypeChildCount; i++) {
			
				View assetLayout = dynamicCustAssets.getChildAt(i - 1);

				Spinner compostingTypeSpinner = (Spinner) assetLayout.findViewWithTag(i+"compostingTypeSpinner");	
				EditText assetCapacityEditTxt = (EditText) assetLayout.findViewWithTag(i+"assetCapacityInput");
				Spinner assetCapacitySpinner = (Spinner) assetLayout.findViewWithTag(i+"assetCapacitySpinner");
				EditText noOfUnitsSpinner = (EditText) assetLayout.findViewWithTag(i+"noOfUnitsInput");
				EditText descriptionSegEditTxt = (EditText) assetLayout.findViewWithTag(i+"descriptionInput");
				MyGridView customerAssetImageGrid = (MyGridView) assetLayout.findViewWithTag(i+"assetImage");

				System.out.println("compostingType.getSelectedItemPosition()-->"+compostingTypeSpinner.getSelectedItemPosition());
				System.out.println("capacitySpinner.getSelectedItemPosition()-->"+assetCapacitySpinner.getSelectedItemPosition());
						
				TenantAssetMasterDTO customerAssetNewMasterDto =  new TenantAssetMasterDTO();
				
				TenantAssetMasterDTO masterDto = (compostingTypeSpinner.getSelectedItemId() != 0) ? (TenantAssetMasterDTO) compostingTypeSpinner
						.getSelectedItem() : customerAssetNewMasterDto;
				
				int numberOfUnit = (!noOfUnitsSpinner.getText().toString().isEmpty()) ? Integer
						.valueOf(noOfUnitsSpinner.getText().toString())
						: 0;
				UOMValueDTO customerAssetNewUOMValueDTO = new UOMValueDTO();
				customerAssetNewUOMValueDTO.setId(0);
				
				if (assetCapacitySpinner.getSelectedItemId() != 0) {

					customerAssetNewUOMValueDTO
							.setUom((UomDTO) assetCapacitySpinner.getSelectedItem());
				}
				if (!assetCapacityEditTxt.getText().toString().isEmpty()) {

					customerAssetNewUOMValueDTO.setValue(Double.valueOf(assetCapacityEditTxt
							.getText().toString()));
				}
				String customerAssetDecription = (!descriptionSegEditTxt.getText()
						.toString().isEmpty()) ? descriptionSegEditTxt.getText()
						.toString() : null;
				String assetNo2;

				// Row i takes stored entity i's number when it is positive. A stored entity i
				// without one gets the number of the stored entity at position index, the count of
				// rows done so far, plus 1. With no stored entity the number is i+1, so a new
				// customer with two extra rows numbers its assets "1", "2" and "3".
				if (customerAssetList != null && customerAssetList.size() > i && customerAssetList.get(i).getCustomAssetId() > 0) {
					assetNo2 = String.valueOf(customerAssetList.get(i).getCustomAssetId());
				} else if (customerAssetList != null && customerAssetList.size() > i) {
					assetNo2 = String.valueOf(customerAssetList.get(index).getCustomAssetId() + 1);
				}
				else {
					assetNo2 = String.valueOf(i + 1);
				}
				
				AssetImageAdapter customerNewAssetImageAdapter = (AssetImageAdapter) customerAssetImageGrid
						.getAdapter();
				
				List<Bitmap> customerNewAssetBitmap = customerNewAssetImageAdapter.list;
				
				if(customerNewAssetBitmap.size() > 0 && customerNewAssetBitmap.get(customerNewAssetBitmap.size() - 1).sameAs(defaultAssetPic))
					customerNewAssetBitmap.remove(customerNewAssetBitmap.size() - 1);
				
				String customerAssetNewMedia = null;
				
				if(customerNewAssetBitmap.size() > 0)
				{
					// If only the exist tile is present, the stored folder i is kept, or "Exist"
					// is used; any other images are saved to folder i.
					if(customerNewAssetBitmap.size() == 1 && customerNewAssetBitmap.get(0).sameAs(assetExistPic))
					{
						Log.d("Match", "bitmaplist size 1" + customerNewAssetBitmap.size());
					if(customerAssetDtoIn != null && customerAssetDtoIn.size() > i && customerAssetDtoIn.get(i).getInActiveReason() != null)
						{
							Log.d("Match", "local path" + customerAssetDtoIn.get(i).getInActiveReason());
							customerAssetNewMedia = customerAssetDtoIn.get(i).getInActiveReason();
						}
						else
						{
							Log.d("Match", "local path Exisit");
							
							customerAssetNewMedia = "Exist";	
						}
					}
					else
					{
						Log.d("Match", "Asset Image to save 2" + customerNewAssetBitmap.size());
						customerAssetNewMedia = saveAssetImageInFolder(customerNewAssetBitmap,i,customerAssetDtoIn);
					}
				}
				else
				{
					// Delete the Existing Image in the App Folder
					if(customerNewAssetBitmap.size() == 0 && customerAssetDtoIn != null && customerAssetDtoIn.size() > i && customerAssetDtoIn.get(i).getInActiveReason() != null)
					{
						Log.d("Match", "bitmaplist is empty");
						File imgFile = new  File(customerAssetDtoIn.get(i).getInActiveReason());
						if(imgFile.exists())
						{
							imgFile.delete();
							customerAssetDtoIn.get(i).setInActiveReason(null);
						}
					}
				}
				Log.e("assetNo", assetNo2);
				
				// index counts the rows handled so far. With one DTO per call, the rows land right
				// after the first asset in row order.
				index++;
				customerAssetDtoList.addAll(index, CustomerAsset.getCustomerAssetDTOList(
						masterDto,
						customerAssetNewUOMValueDTO, Integer
								.valueOf(numberOfUnit),
						customerAssetDecription, customer, assetNo2,
						customerAssetNewMedia));
				
				Log.e("CustomerAsset10******* ", gson.toJson(customerAssetDtoList));
			}
		}
		
		Log.e("CustomerAsset1 ", gson.toJson(customerAssetDtoList));
		
		  
	      Log.e("Composting DTO ", customerAssetDtoList.toString().toString().toString());
		
		return customerAssetDtoList;
	}
	
	
	/***
	 * Method Name          : checkIfGooglePlayServiceAvailable.
	 */
	/**
	 * Check if Google play service is available
	 */
	private void checkIfGooglePlayServiceAvailable() {
		// Missing or outdated Play Services show the library's error dialog with request code 10,
		// and the API client is not built. Otherwise initializeMapVariable builds and connects it.
		int playServiceStatus = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext());
		
		if (playServiceStatus != ConnectionResult.SUCCESS) {
			// Google Play Services are not available

			GooglePlayServicesUtil.getErrorDialog(playServiceStatus, this,
					10).show();
					
		} else {
			initializeMapVariable();
		}

	}
	
	/***
	 * Method Name          : initializeMapVariable.
	 */
	private void initializeMapVariable() {
		// Location requests repeat every 45000 ms, which is 45 seconds, at balanced power
		// accuracy. The client carries the Places geo data API and the location API. connect is
		// asynchronous, and onConnected then runs setupMap.
		mLocationRequest = LocationRequest.create();
		mLocationRequest.setInterval(45000);
		mLocationRequest
				.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		mUpdatesRequested = false;
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addApi(Places.GEO_DATA_API).addApi(LocationServices.API)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
		mGoogleApiClient.connect();
	}
	
	/***
	 * Method Name          : setupMap.
	 */
	private void setupMap() {
		
		// Positions the location picker. mGoogleMap is set only in onMapReady, which getMapAsync
		// delivers later, so until then the calls on it end in the catch block below.
		try {
			
			
			
			MapFragment mapFragment = (MapFragment) getFragmentManager()
					.findFragmentById(R.id.map);
			mapFragment.getMapAsync(this);
			
			// Without either location permission a toast is shown and the method stops.
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED&&
					ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				 Toast.makeText(getBaseContext(), "Permission not given", Toast.LENGTH_LONG).show();
				 return;
			 }
				
				mGoogleMap.setMyLocationEnabled(true);
				markerLayout.setVisibility(View.VISIBLE);
			
				
			

			LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
			Location loc = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
			LatLng customerCurrentLocation = null;
			
			//Getting the current location if it exists
			if(loc != null && !upDateFlag && !mapset)
			{
				// Choosing the centre: a new customer without a marker tap uses the last known
				// fix. An existing customer without a tap uses the permanent address's latitude
				// and longitude and shows 100% for location. After a tap the stored point is used;
				// otherwise a GPS toast is shown.
				customerCurrentLocation = new LatLng(LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient).getLatitude(), LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient).getLongitude());
				latitiude =  customerCurrentLocation.latitude;
				longitude =  customerCurrentLocation.longitude;
			}
			else if(upDateFlag && !mapset)
			{
				// Finding the permanent address of the customer
				CustomerDTO castCustomer = (CustomerDTO)getIntent().getSerializableExtra("customer");
				CustomerAddressDTO customerAddressDto = null;
				List<CustomerAddressDTO> customerAddressDtoList = castCustomer.getCustomerAddressList();
				for (CustomerAddressDTO customerAddress : customerAddressDtoList)
				{
					if(customerAddress.getCustomerAddressType().getDataCode().equals("CUSTOMER_ADDRESS_TYPE.PERMANENT"))
					{
						customerAddressDto = customerAddress;
						break;
					}
				}
				 if(customerAddressDto.getAddress().getLatitude()!= null)
				 {
					 customerCurrentLocation =  new LatLng(customerAddressDto.getAddress().getLatitude(), customerAddressDto.getAddress().getLongitude());
					 locationPercent.setText("100%");
					 latitiude =  customerCurrentLocation.latitude;
					 longitude =  customerCurrentLocation.longitude;
				 }
			}
			else if(mapset)
			{
				customerCurrentLocation = new LatLng(latitiude, longitude);
			}
			else
				Toast.makeText(getApplicationContext(), "GPS NOT ENABLED !!!", Toast.LENGTH_SHORT).show();
			// Camera at zoom 16 and tilt 90, the same framing used for place search results.
			CameraPosition cameraPosition = new CameraPosition.Builder()
					.target(customerCurrentLocation).zoom(16).tilt(90)
					.build();
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED&&
					ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					return;
			}
					
			mGoogleMap.setMyLocationEnabled(true);
			
			mGoogleMap.setBuildingsEnabled(true);
			mGoogleMap.animateCamera(CameraUpdateFactory
					.newCameraPosition(cameraPosition));
			// Clears map overlays, and the camera listener clears them again on every move, so the
			// fixed marker layout is the only pointer shown.
			mGoogleMap.clear();
			mGoogleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
				@Override
				public void onCameraChange(CameraPosition position) {
					// center follows the camera target after every move.
					center = mGoogleMap.getCameraPosition().target;
					mGoogleMap.clear();
					markerLayout.setVisibility(View.VISIBLE);
				}
			});

			// Tapping the marker stores the centre as the customer's location and sets mapset.
			// locationLinearStatus goes to 0, so the next header tap runs the opening branch
			// again. center stays null until the camera first moves, and a tap before then ends in
			// the "Map Not Responding" toast.
			markerLayout.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						LatLng Latlong = new LatLng(center.latitude,
								center.longitude);
						latitiude = Latlong.latitude;
						longitude = Latlong.longitude;
						mapset = true;
						locationLinearStatus = 0;
						Toast.makeText(getApplication(), "Location set", Toast.LENGTH_SHORT).show();
					 }catch(Exception e){
						 Toast.makeText(getApplication(), "Map Not Responding !!!", Toast.LENGTH_SHORT).show();
						 e.printStackTrace();
					 }
				}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
/***
 * Method Name          : onConnected.
 */
	@Override
	public void onConnected(Bundle connectionHint) {
		// Runs once the API client connects, so the last known location is available to setupMap.
		setupMap();
	}
	
	/***
	 * Method Name          : closeAllLayouts
	 */
	private void closeAllLayouts() {
		// Hides every section body and the marker, and paints every header closed with a right
		// arrow. The calling header resets its own flag before calling.
		markerLayout.setVisibility(View.GONE);
		relLayout1.setVisibility(View.GONE);
		billRel.setVisibility(View.GONE);
		memberRel.setVisibility(View.GONE);
		relLayout2.setVisibility(View.GONE);
		relLayout3.setVisibility(View.GONE);
		mapViewLayout.setVisibility(View.GONE);
		markerLayout.setVisibility(View.GONE);
		custAssetRelative.setVisibility(View.GONE);
		custPersonal.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
		custPoc.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
		custContract.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
		locLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
		memberLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
		billLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
		custAssetLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
		
		cPerImageView.setImageResource(R.drawable.arrow_right);
		cPocImageView.setImageResource(R.drawable.arrow_right);
		cContImageView.setImageResource(R.drawable.arrow_right);
		locationTop.setImageResource(R.drawable.arrow_right);
		memberTop.setImageResource(R.drawable.arrow_right);
		billArrow.setImageResource(R.drawable.arrow_right);
		assetTop.setImageResource(R.drawable.arrow_right);
	}
	
	
	/***
	 * Method Name          : defaultSelectForAllLinkWardHavingSlumAndPrabhag
	 */
	 // Adds the default selection entry to each spinner
    public void defaultSelectForAllLinkWardHavingSlumAndPrabhag()
    {
    	 // Appends the placeholder to the prabhag, pocket, slum and vasti lists and gives each
    	 // spinner a new adapter over its list. Callers clear the lists first, so the placeholder
    	 // ends up as the only entry.
    	 prabhagCompleteList.add(defaultDtoSelect);
    	 prabhagAdapter = new MemberGridAdapter(
					this, R.layout.spinner_item,
					prabhagCompleteList);
			prabhagAdapter
					.setDropDownViewResource(R.layout.custom_spinner);
			prabhagSpinner
					.setAdapter(prabhagAdapter);
				
				
			pocketCompleteList.add(defaultDtoSelect);
			pocketAdapter = new MemberGridAdapter(
					this, R.layout.spinner_item,
					pocketCompleteList);
			pocketAdapter
					.setDropDownViewResource(R.layout.custom_spinner);
			pocketSpinner
					.setAdapter(pocketAdapter);
			
			
			 slumCompleteList.add(defaultDtoSelect);
				slumAdapter = new MemberGridAdapter(
						this, R.layout.spinner_item,
						slumCompleteList);
				slumAdapter
						.setDropDownViewResource(R.layout.custom_spinner);
				customerSlumSpinner
						.setAdapter(slumAdapter);

				
			vastiCompleteList.add(defaultDtoSelect);
			vastiAdapter = new MemberGridAdapter(
					this, R.layout.spinner_item,
					vastiCompleteList);
			vastiAdapter
					.setDropDownViewResource(R.layout.custom_spinner);
			customerVastiSpinner
					.setAdapter(vastiAdapter);
    
    }
    
    /***
	 * Method Name          : defaultSelectedForAllLinkPrabhag
	 */
    
    public void defaultSelectedForAllLinkPrabhag()
    {
    	  // Same for the pocket list and spinner alone, after the caller has cleared the list.
    	  pocketCompleteList.add(defaultDtoSelect);
			pocketAdapter = new MemberGridAdapter(
					this, R.layout.spinner_item,
					pocketCompleteList);
			pocketAdapter
					.setDropDownViewResource(R.layout.custom_spinner);
			pocketSpinner
					.setAdapter(pocketAdapter);
			
    }
    
    /***
  	 * Method Name          : defaultSelectedForAllLinkSlum
  	 */
    
    public void defaultSelectedForAllLinkSlum()
    {
    	
		// Same for the vasti list and spinner alone.
		vastiCompleteList.add(defaultDtoSelect);
		vastiAdapter = new MemberGridAdapter(
				this, R.layout.spinner_item,
				vastiCompleteList);
		vastiAdapter
				.setDropDownViewResource(R.layout.custom_spinner);
		customerVastiSpinner
				.setAdapter(vastiAdapter);
			
    }

	public void defaultSelectForAllLinkCountry() {
		// Leaves the state and city spinners holding just the placeholder, after the caller
		// cleared both lists.
		stateCompleteList.add(defaultSelect);
		stateAdapter = new MemberGRDAdapter(this,
				R.layout.spinner_item, stateCompleteList);
		stateAdapter
				.setDropDownViewResource(R.layout.custom_spinner);
		stateSpinner.setAdapter(stateAdapter);
		cityCompleteList.add(defaultSelect);
		cityAdapter = new MemberGRDAdapter(this,
				R.layout.spinner_item, cityCompleteList);
		cityAdapter.setDropDownViewResource(R.layout.custom_spinner);
		citySpinner.setAdapter(cityAdapter);
	}

	public void defaultSelectForAllLinkState() {
		// Leaves the city spinner holding just the placeholder.
		cityCompleteList.add(defaultSelect);
		cityAdapter = new MemberGRDAdapter(this,
				R.layout.spinner_item, cityCompleteList);
		cityAdapter.setDropDownViewResource(R.layout.custom_spinner);
		citySpinner.setAdapter(cityAdapter);
	}

	public final static boolean isValidEmail(CharSequence target) {
		return !TextUtils.isEmpty(target)
				&& Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	@Override
	public void onBackPressed() {
		// Back opens the customer filter screen, clearing activities above it, and closes this
		// one.
		Intent i = new Intent(AddCustomer.this, CustomerFilterActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
		super.onBackPressed();
	}

	/**
	 * Fills the contract list from the "Contracts" and "ContractVersions" intent extras. The
	 * customer argument only decides whether the list is built and is used again when a contract
	 * is tapped.
	 */
	protected void displayContracts(final CustomerDTO customerDTO) {

		if (customerDTO == null) {
			return;
		}

		list = new ArrayList<HashMap<String, Object>>();
		ContractOps contractOps = new ContractOps();
		final List<ContractEntity> finalContractDTOs = new ArrayList<ContractEntity>();

		final List<ContractEntity> contractDtos = (List<ContractEntity>) getIntent()
				.getSerializableExtra("Contracts");
		if (contractDtos == null) {
			return;
		}
		
		final Map<String, List<ContractVersionEntity>> contractVersions = (Map<String, List<ContractVersionEntity>>) getIntent()
				.getSerializableExtra("ContractVersions");
		// Each contract's English name is taken from its multilingual name list. Only contracts
		// with at least one version enter list and finalContractDTOs, which keeps the two aligned
		// by position.
		for (ContractEntity contractEntity : contractDtos) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("contractId", String.valueOf(contractEntity.getContractId()));
			map.put("contractRecordId", String.valueOf(contractEntity.getRecordId()));
			List<MLTextDTO> contractNames = gson.fromJson(
					contractEntity.getNameList(),
					CoordinatorConstantTypes.mlType);
			for (MLTextDTO mlTextDTO : contractNames) {
				if (mlTextDTO.getLanguageCode().getLanguageCode().equals("ENG")) {
					map.put("contractName", mlTextDTO.getText());
					break;
				}
			}
			List<ContractVersionEntity> contEntity = contractVersions.get(contractEntity.getRecordId());
			if(contEntity != null && contEntity.size() != 0){
				finalContractDTOs.add(contractEntity);
			list.add(map);
			}
		}

		final ListView contractListView = (ListView) findViewById(R.id.contractListView);
		final ContListViewAdapter contractListAdapter = new ContListViewAdapter(
				this, list);
		contractListView.setAdapter(contractListAdapter);
		// This handler consumes the lift, so the item click is triggered here from the pointer
		// position. Down and move keep the outer scroll view from intercepting.
		contractListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					mainScrollView.requestDisallowInterceptTouchEvent(true);
					break;
				case MotionEvent.ACTION_UP:
					mainScrollView.requestDisallowInterceptTouchEvent(false);
					int position = contractListView.pointToPosition(
							(int) event.getX(), (int) event.getY());
					if (position != ListView.INVALID_POSITION) {
						View vb = contractListView
								.getChildAt(position
										- contractListView
												.getFirstVisiblePosition());
						contractListView.performItemClick(vb, position,
								contractListView
										.getItemIdAtPosition(position));
					}

					return true;
				case MotionEvent.ACTION_DOWN:
					mainScrollView.requestDisallowInterceptTouchEvent(true);
					break;
				default:
					return true;
				}

				return false;
			}
		});
		// The list is sized to show every row without scrolling: the measured row heights plus the
		// dividers between rows. For example, 3 rows of 120 px with 2 px dividers give 364 px, the
		// same sum setListViewHeightBasedOnChildren uses.
		int listviewWidth = contractListView.getWidth();
		int listviewWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
				listviewWidth, View.MeasureSpec.UNSPECIFIED);
		View itemView = null;
		int cumulativeHeight = 0;
		int adapterCount = contractListAdapter.getCount();
		for (int i = 0; i < adapterCount; i++) {

			itemView = contractListAdapter.getView(i, itemView,
					contractListView);

			if (i == 0) {
				itemView.setLayoutParams(new ViewGroup.LayoutParams(
						listviewWidthMeasureSpec, ViewGroup.LayoutParams.WRAP_CONTENT));
			}

			itemView.measure(listviewWidthMeasureSpec,
					View.MeasureSpec.UNSPECIFIED);
			cumulativeHeight += itemView.getMeasuredHeight();
		}

		ViewGroup.LayoutParams layoutParams = contractListView
				.getLayoutParams();
		layoutParams.height = cumulativeHeight
				+ (contractListView.getDividerHeight() * (contractListAdapter
						.getCount() - 1));
		contractListView.setLayoutParams(layoutParams);
		contractListView.requestLayout();

		// onClick Listener for individual itemRows of Contracts Listview
		contractListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, final View view,
							int position, long id) {

						String value = String.valueOf(customerDTO);
						Log.e("-->@@customerDto", value + "");
					

						// The customer is reloaded from the database through the static
						// formCustomerDTO, so the contract task gets the stored data rather than
						// the form's.
						SharedPreferences customOPref = getSharedPreferences(
								BridgeCoreAPI.currUser + "", Context.MODE_PRIVATE);
						
						String storedFilterCriteria = customOPref.getString("custFilterCriteria", null);	

						CustomerEntity customerEntity = new CustomerEntity();
						DatabaseOperations customerOps = new DatabaseOperations(getApplicationContext());
						customerEntity = customerOps.getCustomerEntity( customerDTO.getIdentifier());
						final CustomerDTO customerDT = formCustomerDTO(customerEntity);
						
						// The tapped row's contract record id is used as the key for its versions.
						int position1 = Integer.parseInt(list.get(position).get("contractRecordId").toString());
						Log.d("-->@@RecordId",position1+"");
						 final List<ContractVersionEntity> cvs=contractVersions.get(position1);
						 Log.d("-->@@cvs", cvs.toString());
						 
						 for(ContractVersionEntity ce : cvs){
							 Log.d("-->@@contractEntity", ce.getcontractRecordIdFK()+"");
						 }
							final ContractEntity contractEntity = finalContractDTOs.get(position);
							Log.d("-->@@@contractEntity",contractEntity.toString());
							
						// One dialog row per version, with dates formatted day-month-year. An
						// open-ended version shows an empty end date, and the stage label comes
						// from the stage JSON.
						final List<HashMap<String, Object>> contractVersionList = new ArrayList<HashMap<String, Object>>();
						if (cvs != null && !cvs.isEmpty()) {
						for (ContractVersionEntity contractVersionEntity : cvs) {
							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("contractId",
									String.valueOf(contractEntity
											.getContractId()));
							Log.d("-->@@ContractVersionIds",contractEntity.getRecordId()+"");
							map.put("contractRecordId",String.valueOf(contractEntity.getRecordId()));
							List<MLTextDTO> contractNames = gson.fromJson(
									contractEntity.getNameList(),
									CoordinatorConstantTypes.mlType);
							for (MLTextDTO mlTextDTO : contractNames) {
								if (mlTextDTO.getLanguageCode()
										.getLanguageCode().equals("ENG")) {
									map.put("contractName",mlTextDTO.getText());
									break;
								}
							}
							map.put("contractEffFrom", new SimpleDateFormat(
									"dd-MM-yyyy")
									.format(contractVersionEntity.getEffectiveFromDate()));
							map.put("contractEffTo", contractVersionEntity.getEffectiveToDate() == null ? "" : new SimpleDateFormat(
									"dd-MM-yyyy")
									.format(contractVersionEntity.getEffectiveToDate()));
				map.put("contractStatus",((GlobalRefDataDTO) gson.fromJson(contractVersionEntity.getStage(),CoordinatorConstantTypes.grdType)).getLabel());
							map.put("ContractObj", contractEntity);
							map.put("ContractVersionObj", contractVersionEntity);
							map.put("contractVersionId", String.valueOf(contractVersionEntity.getContractVersionId()));
							map.put("version", contractVersionEntity.getVersion());
							map.put("contractRecordId",String.valueOf(contractEntity.getRecordId()));
							map.put("contractVersionRecordId",String.valueOf(contractVersionEntity.getRecordId()));
							contractVersionList.add(map);
						}
						}
						final ContractVersionAdapter contractAdapter = new ContractVersionAdapter(
								AddCustomer.this, contractVersionList);
						final Dialog dialog = new Dialog(view.getContext());
						LayoutInflater mInflater = LayoutInflater.from(view
								.getContext());
						View layoutView = mInflater.inflate(
								R.layout.activity_contract_version_listview,
								null);
						ListView contractVersionListView = (ListView) layoutView
								.findViewById(R.id.contractVersionListView);
						contractVersionListView.setAdapter(contractAdapter);
						contractVersionListView
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {

										// Picking a version stores its number under "versionId" in
										// "preferName", then loads that contract version for the
										// customer.
										SharedPreferences sharedPreferences = getSharedPreferences("preferName",Context.MODE_PRIVATE);
										int version= Integer.parseInt(contractVersionList.get(position).get("version").toString());
										sharedPreferences.edit().putInt("versionId", version).commit();
										
										 Log.d("-->@@id", contractVersionList.get(position).toString());
										
										
											new GetContractAsyncTask(AddCustomer.this, customerDT,(HashMap<String, Object>) parent.getItemAtPosition(position)).execute();

										
									}
								});
						dialog.setContentView(layoutView);
						dialog.setTitle("Contract Version List:-");
						dialog.setCancelable(true);
						dialog.show();

					}
				});
	}

	/**
	 * Runs the same checks as save for the fixed fields and the extra contact rows, without the
	 * asset checks, and returns the result. The contract button relies on it.
	 */
	public boolean validateCustomerTmp() {

		custName = (EditText) findViewById(R.id.customerNameInput);
		onPressEnterKeyTextChangeHandler(custName);
		custType = (Spinner) findViewById(R.id.custTypeInputSpinner);
		custEmail = (EditText) findViewById(R.id.custEmailIdInput);
		custLandline = (EditText) findViewById(R.id.custLandlineInput);
		custAddress1 = (EditText) findViewById(R.id.custAddress1Input);
		custAddress2 = (EditText) findViewById(R.id.custAddress2Input);
		custPincode = (EditText) findViewById(R.id.custPin);
		billAddress1 = (EditText) findViewById(R.id.billAddress1Input);
		billAddress2 = (EditText) findViewById(R.id.billAddress2Input);
		billPincode = (EditText) findViewById(R.id.billPin);
		billName = (EditText) findViewById(R.id.billNameInput);
		countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
		stateSpinner = (Spinner) findViewById(R.id.stateSpinner);
		citySpinner = (Spinner) findViewById(R.id.citySpinner);
		paymentSpinner = (Spinner) findViewById(R.id.paymentSpinner);
		nOfHouseholds = (EditText) findViewById(R.id.custHouseholCountInput);
		pocName = (EditText) findViewById(R.id.custPocNameInput);
		pocEmail = (EditText) findViewById(R.id.custPocEmailInput);
		designationSpinner = (Spinner) findViewById(R.id.pocDesignationInput);
		pocMobile = (EditText) findViewById(R.id.custPocMobileInput);
		
		CheckBox cb = (CheckBox) findViewById(R.id.chkBill);
		
		Map<String, View> entries = new LinkedHashMap<String, View>();
		entries.put("custName", custName);
		entries.put("custType", custType);
		entries.put("email", custEmail);
		entries.put("phone", custLandline);
		entries.put("custAddress1", custAddress1);
		entries.put("ward", wardSpinner);
		entries.put("prabhag", prabhagSpinner);
		entries.put("pocket", pocketSpinner);
		entries.put("custPincode", custPincode);
		entries.put("pocName", pocName);
		entries.put("pocMobile", pocMobile);
		entries.put("pocEmail", pocEmail);
		entries.put("paymentMode", paymentSpinner);
		entries.put("noOfHouseholds", nOfHouseholds);
		
		Validation validator = new Validation(getApplicationContext(), (LinkedHashMap) entries);
		Boolean result = validator.Validate((LinkedHashMap) entries);

		List<String> contactPerson = new ArrayList<String>();

		LinearLayout custLL = (LinearLayout) findViewById(R.id.dynamicPoc);
		int childCount = custLL.getChildCount();
		for (int row = 1; row <= childCount; row++) {
			View chield = custLL.getChildAt(row - 1);

			EditText custAddress1 = (EditText) chield
					.findViewWithTag(row + "custPocNameInput");
			EditText mobile = (EditText) chield.findViewWithTag(row
					+ "custPocMobileInput");
			EditText emailId = (EditText) chield
					.findViewWithTag(row + "custPocEmailInput");

			if (custAddress1.getText() == null
					|| custAddress1.getText().toString().trim().length() == 0) {
				Toast toast = Toast.makeText(getApplicationContext(),
						"Please enter the Name of Point of Contact " + row,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				result = false;
				break;
			} else if (mobile.getText() == null
					|| mobile.getText().toString().trim().length() == 0) {
				Toast toast = Toast.makeText(getApplicationContext(),
						"Please enter the Mobile Number of the Point of contact " + row,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				result = false;
				break;
			} else if (mobile.getText().toString().trim().length() != 10) {

				Toast toast = Toast
						.makeText(
								getApplicationContext(),
								"Please enter the valid 10 digit Mobile Number of Point of Contact "
										+ row, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				result = false;
			} else if (emailId.getText().length() != 0
					&& !isValidEmail(emailId.getText().toString().trim())) {
				Toast toast = Toast
						.makeText(
								getApplicationContext(),
								"Invalid email address syntax in Customer Details. Expecting 'user@domain.org' for Point of Contact "
										+ row, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * Adds the place search box above the map, gives it focus and forces the keyboard open.
	 * Suggestions come from PlaceArrayAdapter using the API client and BOUNDS, and picking one
	 * runs mAutocompleteClickListener. The clear button is visible only while the box holds text.
	 */
	private void ShowGoogleAutoSearch() {
		Log.i("Inside", "Inside ShowGoogleAutoSearch ");

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.map_search_layout, null);		
		customerMapAutoCompleteLinearLayout.addView(layout);
		autoCompleteTextView = (AutoCompleteTextView) layout
				.findViewById(R.id.autoCompleteTextView_search);
		autoCompleteTextView.setFocusable(true);
		autoCompleteTextView.requestFocus();
		final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
		placeArrayAdapter = new PlaceArrayAdapter(this,
				android.R.layout.simple_list_item_1, mGoogleApiClient, BOUNDS,
				null);
		Log.e("-->@@placeAdapter", placeArrayAdapter+"");
		
		
		autoCompleteTextView.setAdapter(placeArrayAdapter);
		autoCompleteTextView.setOnItemClickListener(mAutocompleteClickListener);

		imageButtonClose = (ImageButton) layout
				.findViewById(R.id.imageButton_close);
		imageButtonClose.setVisibility(View.INVISIBLE);
		
		imageButtonClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				autoCompleteTextView.setText("");
				imageButtonClose.setVisibility(View.INVISIBLE);
			}
		});

		autoCompleteTextView
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						imageButtonClose.setVisibility(View.VISIBLE);
						return false;
					}
				});

		autoCompleteTextView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (autoCompleteTextView.getText().length() == 0) {
					imageButtonClose.setVisibility(View.INVISIBLE);
				} else {
					imageButtonClose.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Puts the member names into the member list. An empty list leaves the list unchanged, so the
	 * empty view set in onCreate keeps showing.
	 */
	public void autoPopuplateMemberDTOs(List<String> memberList) {
		memberViewArray = memberList.toArray(new String[memberList.size()]);
		if (memberViewArray != null && memberViewArray.length != 0) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.customer_custom_list_view, memberViewArray);

			listView.setAdapter(adapter);
			listView.invalidate();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	public void onMapReady(GoogleMap map) {

		// Keeps the map for setupMap and the place search, with the normal map type, buildings and
		// zoom controls.
		mGoogleMap = map;

		mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		mGoogleMap.setBuildingsEnabled(true);
		mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
		

	}

	/**
	 * Rebuilds a CustomerDTO from the Customer table row matching the entity's identifier and
	 * tenant, parsing the JSON columns with Gson. If several rows match, each one overwrites the
	 * DTO, so the last row wins.
	 */
	static CustomerDTO formCustomerDTO(CustomerEntity myCustomer) {
		Gson gson = new Gson();

		Log.d("-->@@customerIden",
				myCustomer.getIdentifier() + "--" + myCustomer.getTenant());

		// The identifier is a bound parameter, while the tenant is joined into the query text.
		String selectCustomerQuery = "Select * from Customer where Identifier=?"
				+ " and CustomerTenant="
				+ myCustomer.getTenant();

		Cursor cur = DBConfig.sdbInitialSetUp.rawQuery(selectCustomerQuery,
				new String[] { String.valueOf(myCustomer.getIdentifier()) });
		CustomerDTO myCustomerDTO = new CustomerDTO();

		if (cur.moveToFirst()) {
			do {
				myCustomerDTO.setId(cur.getInt(cur.getColumnIndex("CustomerID")));
				myCustomerDTO.setName(cur.getString(cur.getColumnIndex("CustomerName")));
				try {
					if (cur.getString(cur.getColumnIndex("ProfilePicture")) != null)
						myCustomerDTO.setIconpic(cur.getString(cur.getColumnIndex("ProfilePicture")));
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println(e.getMessage());
				}

				if (null != myCustomer.getCustomerType()) {

					if (null != cur.getString(cur
							.getColumnIndex("CustomerType"))) {

						TenantRefDataDTO customerMinorType = gson.fromJson(cur.getString(cur.getColumnIndex("CustomerType")), new TypeToken<TenantRefDataDTO>() {}.getType());
						myCustomerDTO.setCustomerMinorType(customerMinorType);
					}
				}

				if (null != cur.getString(cur.getColumnIndex("Identifier"))) {
					String identifier = cur.getString(cur
							.getColumnIndex("Identifier"));

					// Drop a trailing single quote from the stored identifier
					if (identifier.charAt(identifier.length() - 1) == '\'') {
						identifier = identifier.substring(0, identifier.length() - 1);
					}
					myCustomerDTO.setIdentifier(identifier);
				}

				GlobalRefDataDTO customerMajorType = new GlobalRefDataDTO();
				customerMajorType.setDataCode("CUSTOMER_MAJOR_TYPE.B2C");
				myCustomerDTO.setCustomerMajorType(customerMajorType);

				List<CustomerContactDTO> custContactList = new ArrayList<CustomerContactDTO>();
				// The Email and Landline columns are kept only when their contact type is MAIL and
				// WORK respectively.
				if (null != cur.getString(cur.getColumnIndex("Email"))) {

					CustomerContactDTO custContactEmaiDTO = gson.fromJson(cur.getString(cur.getColumnIndex("Email")),new TypeToken<CustomerContactDTO>() {}.getType());
					String typeCode = custContactEmaiDTO.getContact().getContactType().getDataCode();
					if (typeCode.equals("CONTACT_TYPE.MAIL")) {

						custContactList.add(custContactEmaiDTO);
					}

				}
				if (null != cur.getString(cur.getColumnIndex("Landline"))) {
					CustomerContactDTO custContactLandLineDTO = gson.fromJson(cur.getString(cur.getColumnIndex("Landline")),new TypeToken<CustomerContactDTO>() {}.getType());
					String typeCode = custContactLandLineDTO.getContact().getContactType().getDataCode();
					if (typeCode.equals("CONTACT_TYPE.WORK")) {
						custContactList.add(custContactLandLineDTO);
					}
				}

				myCustomerDTO.setCustomerContactList(custContactList);

				List<CustomerAddressDTO> customerAddressList = new ArrayList<CustomerAddressDTO>();

				// The permanent address takes its lines, pin code and coordinates from the
				// customer columns, but its country, state and city from the BA columns, the same
				// columns the billing address uses.
				if (true) {
					CustomerAddressDTO customerAddressDTO = new CustomerAddressDTO();
					customerAddressDTO.setId(0);

					GlobalRefDataDTO customerAddressType = new GlobalRefDataDTO();
					customerAddressType.setDataCode("CUSTOMER_ADDRESS_TYPE.PERMANENT");

					customerAddressDTO.setCustomerAddressType(customerAddressType);

					AddressDTO addressDTO = new AddressDTO();
					addressDTO.setId(0);
					addressDTO.setAddressLine1(cur.getString(cur.getColumnIndex("AddressLine1")));
					addressDTO.setAddressLine2(cur.getString(cur.getColumnIndex("AddressLine2")));

					if (null != cur.getString(cur.getColumnIndex("BACountry"))) {
						GlobalRefDataDTO custBACountryD = gson.fromJson(cur.getString(cur.getColumnIndex("BACountry")), new TypeToken<GlobalRefDataDTO>() {}.getType());
						addressDTO.setCountry(custBACountryD);
					}

					if (null != cur.getString(cur.getColumnIndex("BAState"))) {
						GlobalRefDataDTO custBAStateD = gson.fromJson(cur.getString(cur.getColumnIndex("BAState")), new TypeToken<GlobalRefDataDTO>() {}.getType());
						addressDTO.setState(custBAStateD);
					}

					if (null != cur.getString(cur.getColumnIndex("BACity"))) {
						GlobalRefDataDTO custBACityD = gson.fromJson(cur.getString(cur.getColumnIndex("BACity")), new TypeToken<GlobalRefDataDTO>() {}.getType());
						addressDTO.setCity(custBACityD);
					}

					addressDTO.setPinCode(cur.getString(cur.getColumnIndex("Pincode")));
					addressDTO.setLatitude(cur.getDouble(cur.getColumnIndex("Latitude")));
					addressDTO.setLongitude(cur.getDouble(cur.getColumnIndex("Longitude")));

					List<GridDTO> localityGrid = new ArrayList<GridDTO>();

					// Each grid column is kept only when its grid system code matches: WARD_GS,
					// PRABHAG_GS, POCKET_GS, SLUM_GS or VASTI_GS. The ward comes first, so edit
					// pre-fill finds it at index 0.
					if (null != cur.getString(cur.getColumnIndex("Ward"))) {
						GridDTO gridDTO = gson.fromJson(cur.getString(cur.getColumnIndex("Ward")), new TypeToken<GridDTO>() {}.getType());
						String gridSystemCode = gridDTO.getGridSystem().getCode();
						if (gridSystemCode.equals("WARD_GS")) {
							localityGrid.add(gridDTO);
						}
					}
					if (null != cur.getString(cur.getColumnIndex("Prabhag"))) {

						GridDTO gridDTO = gson.fromJson(cur.getString(cur.getColumnIndex("Prabhag")), new TypeToken<GridDTO>() {}.getType());
						String gridSystemCode = gridDTO.getGridSystem().getCode();
						if (gridSystemCode.equals("PRABHAG_GS")) {
							localityGrid.add(gridDTO);
						}

					}
					try {
						if (null != cur.getString(cur.getColumnIndex("Pocket"))) {

							GridDTO gridDTO = gson.fromJson(cur.getString(cur.getColumnIndex("Pocket")), new TypeToken<GridDTO>() {}.getType());
							String gridSystemCode = gridDTO.getGridSystem().getCode();
							if (gridSystemCode.equals("POCKET_GS")) {
								localityGrid.add(gridDTO);
							}

						}
					} catch (Exception e) {

						e.printStackTrace();
					}
					if (null != cur.getString(cur.getColumnIndex("Slum"))) {
						GridDTO gridDTO = gson.fromJson(cur.getString(cur.getColumnIndex("Slum")), new TypeToken<GridDTO>() {}.getType());
						String gridSystemCode = gridDTO.getGridSystem().getCode();
						if (gridSystemCode.equals("SLUM_GS")) {
							localityGrid.add(gridDTO);
						}
					}
					if (null != cur.getString(cur.getColumnIndex("Vasti"))) {
						GridDTO gridDTO = gson.fromJson(cur.getString(cur.getColumnIndex("Vasti")), new TypeToken<GridDTO>() {}.getType());
						String gridSystemCode = gridDTO.getGridSystem().getCode();
						if (gridSystemCode.equals("VASTI_GS")) {
							localityGrid.add(gridDTO);
						}
					}

					addressDTO.setLocalityGrid(localityGrid);
					customerAddressDTO.setAddress(addressDTO);
					customerAddressList.add(customerAddressDTO);
				}

				// The billing address comes second, built from the BA columns with BAName as its
				// notes.
				if (true) {
					CustomerAddressDTO customerAddressDTO = new CustomerAddressDTO();
					customerAddressDTO.setId(0);

					GlobalRefDataDTO customerAddressType = new GlobalRefDataDTO();
					customerAddressType.setDataCode("CUSTOMER_ADDRESS_TYPE.BILLING");

					customerAddressDTO.setCustomerAddressType(customerAddressType);

					AddressDTO addressDTO = new AddressDTO();
					addressDTO.setId(0);
					if (null != cur.getString(cur.getColumnIndex("BAAddressLine1"))) {
						addressDTO.setAddressLine1(cur.getString(cur.getColumnIndex("BAAddressLine1")));
					}
					if (null != cur.getString(cur.getColumnIndex("BAAddressLine2"))) {
						addressDTO.setAddressLine2(cur.getString(cur.getColumnIndex("BAAddressLine2")));
					}
					if (null != cur.getString(cur.getColumnIndex("BAPostalCode"))) {
						addressDTO.setPinCode(cur.getString(cur.getColumnIndex("BAPostalCode")));
					}
					if (null != cur.getString(cur.getColumnIndex("BAName"))) {
						addressDTO.setNotes(cur.getString(cur.getColumnIndex("BAName")));
					}

					if (null != cur.getString(cur.getColumnIndex("BACountry"))) {
						GlobalRefDataDTO custBACountryD = gson.fromJson(cur.getString(cur.getColumnIndex("BACountry")), new TypeToken<GlobalRefDataDTO>() {}.getType());
						addressDTO.setCountry(custBACountryD);
					}

					if (null != cur.getString(cur.getColumnIndex("BACity"))) {
						GlobalRefDataDTO custBACityD = gson.fromJson(cur.getString(cur.getColumnIndex("BACity")), new TypeToken<GlobalRefDataDTO>() {}.getType());
						addressDTO.setCity(custBACityD);
					}

					if (null != cur.getString(cur.getColumnIndex("BAState"))) {
						GlobalRefDataDTO custBAStateD = gson.fromJson(cur.getString(cur.getColumnIndex("BAState")), new TypeToken<GlobalRefDataDTO>() {}.getType());
						addressDTO.setState(custBAStateD);
					}

					customerAddressDTO.setAddress(addressDTO);
					customerAddressList.add(customerAddressDTO);
				}

				myCustomerDTO.setCustomerAddressList(customerAddressList);

				// A stored household count of 0 becomes 1.
				myCustomerDTO.setCustomerSize(cur.getInt(cur.getColumnIndex("NoOfHouseholds")));
				if(cur.getInt(cur.getColumnIndex("NoOfHouseholds")) == 0)
					myCustomerDTO.setCustomerSize(1);

				if (null != cur.getString(cur.getColumnIndex("PaymentMode"))) {
					TenantRefDataDTO tenentRefData = gson.fromJson(cur.getString(cur.getColumnIndex("PaymentMode")), new TypeToken<TenantRefDataDTO>() {}.getType());
					myCustomerDTO.setPaymentMode(tenentRefData);
				}

				// The POC column holds the JSON list of contact persons; a list that parses to
				// null is not set.
				if (null != cur.getString(cur.getColumnIndex("POC"))) {
					List<CustomerContactPersonDTO> contactPersonList = gson.fromJson(cur.getString(cur.getColumnIndex("POC")),
							new TypeToken<List<CustomerContactPersonDTO>>() {}.getType());

					if (null != contactPersonList) {
						myCustomerDTO.setCustomerContactPersonList(contactPersonList);
					}
				}

				LinkedCustomerTenantDTO customerTenantDTO = new LinkedCustomerTenantDTO();
				customerTenantDTO.setId((cur.getInt(cur.getColumnIndex("CustomerTenant"))));
				myCustomerDTO.setCustomerTenant(customerTenantDTO);

				// An SEZ value of "1" means true, any other stored text means false, and null
				// leaves the value unset.
				if(null != cur.getString(cur.getColumnIndex("SEZ"))) {
				if(cur.getString(cur.getColumnIndex("SEZ")).equalsIgnoreCase("1"))
					myCustomerDTO.setSez(true);
				else
					myCustomerDTO.setSez(false);
				}

				if(myCustomerDTO.getSez() && null != cur.getString(cur.getColumnIndex("LUT")) && !(cur.getString(cur.getColumnIndex("LUT")).equalsIgnoreCase(""))) {
					myCustomerDTO.setExtraAttributeList(CustomerMapper.getExtraAttributeList(cur.getString(cur.getColumnIndex("LUT"))));
				}
			}while (cur.moveToNext());
		}

		Log.d("-->@@customerDto", myCustomerDTO.toString());
		return myCustomerDTO;
	}

	/**
	 * EditText that consumes Enter key-down events, so Enter does not reach the text.
	 */
	class MyTextView extends EditText {
		public MyTextView(Context context) {
			super(context);
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
	}


	/**
	 * Sets the list's height to the sum of its measured rows plus the dividers, so the list shows
	 * every row inside the page's scroll view. Without an adapter it does nothing.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// nothing much we can do
			return;
		}

		int desiredWidth = View.MeasureSpec.makeMeasureSpec(
				listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
		View view = null;
		int totalHeight = 0;

		for (int i = 0; i < listAdapter.getCount(); i++) {
			view = listAdapter.getView(i, view, listView);
			if (i == 0) {
				view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}

			view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += view.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * Connection failures and suspensions are ignored. setupMap runs from onConnected and from the
	 * location header.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

	/**
	 * This class makes no location update request, and the location listener callbacks do nothing.
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
