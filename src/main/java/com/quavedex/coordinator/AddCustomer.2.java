package com.quavedex.coordinator;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.reflect.TypeToken;
import com.minovan.baseapplibrary.logs.Logs;
import com.quavedex.adapter.AssetImageAdapter;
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
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.bridge.platform.dto.UomDTO;
import com.quavedex.contract.GetAllContractTemplatesTask;
import com.quavedex.labels.AddCustomerLabels;
import com.quavedex.listner.AddAssetCustomerListener;
import com.quavedex.listner.AddNewPocClickListener;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.AttachPicture;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CalculatePercentage;
import com.quavedex.utils.CoordinatorOps;
import com.quavedex.utils.CustomerAssetEntity;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.GlobalRefDataUtil;
import com.quavedex.utils.MyGridView;
import com.quavedex.utils.NetworkStatus;
import com.quavedex.utils.TenantRefDataUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AddCustomer extends BaseActionBarActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, OnMapReadyCallback {
    String identifier = null;
    AddAssetCustomerListener addAssetCustomerListener;
    AddNewPocClickListener addNewPocClickListener;
    ListView listView;
    MyGridView custAssetImageLayout;
    AssetImageAdapter imageAdapter;
    private ArrayList<HashMap<String, Object>> list;


    ScrollView mainScrollView;
    RelativeLayout relLayout1, relLayout2, relLayout3, mapViewLayout,markerLayout, billRel, memberRel, custAssetRelative;
    ImageButton addPocBtn, addContractBtn, customerPic, custImgEditBtn;
    TextView personalPercent, pocPercent, contractPercent, locationPercent, billingPercent
            , memberPercent, customerSlum, customerVasti, custPinCodeText, wardLabel, prabhagLabel, pocketLabel, custAssetPercent;
    Spinner custType, paymentSpinner, wardSpinner, designationSpinner, prabhagSpinner, pocketSpinner, countrySpinner
            , stateSpinner, citySpinner, customerSlumSpinner, customerVastiSpinner, compostingTypeSpinner, assetCapacitySpinner;
    ArrayAdapter<TenantRefDataDTO> custTypeAdapter, paymentModeAdapter, designationAdapter;
    ArrayAdapter<GridDTO> wardAdapter;
    ArrayAdapter<GlobalRefDataDTO> countryAdapter, stateAdapter, cityAdapter;

    CheckBox check1;
    LinearLayout custPersonal, custPoc, custContract, locLinear, billLinear, memberLinear, custAssetLinear;

    RadioGroup radioSez;
    RadioButton radioNo, radioYes;
    ImageView cPerImageView, cPocImageView, cContImageView, locationTop, memberTop, billArrow, assetTop;
    LinearLayout dynamicCustAssets;
    private ImageButton addCustAssetsBtn;
    CoordinatorOps coordinatorOps = new CoordinatorOps();
    Account account;
    TextView custIDText, textViewDes;
    EditText custAddress1, custAddress2, custLandline, custEmail, custName, custPincode,
            billAddress1, billAddress2, billPincode, billName, nOfHouseholds, pocName, pocMobile, custId, LUTET, pocEmail, gst, stateCode;
    EditText descriptionAsset, assetCapacity, noOfUnits;
    LinearLayout dynamicPoc, LUT_LL, customerMapAutoCompleteLinearLayout;
    UomDTO capacityType;
    TenantAssetMasterDTO compostingType;
    int cPerId = 0, cPocId = 0, cContId = 0;
    int addPoc = 0, desPosition = 0, assetId = 0, addAsset = 0, assetPosition = 0,tenantPOCID=0, locationLinearStatus = 0, billLinearStatus = 0,memberLinearStatus=0;
    SupportMapFragment map;
    DatabaseOperations databaseOperations;
    FrameLayout mapFrameLayout;
    ImageView mapDemoTransparent;
    TextView offlineMessage;
    Boolean upDateFlag = false;
    GlobalRefDataUtil grdUtil;
    TenantRefDataUtil trdUtil;
    TenantRefDataDTO customerType;
    TenantRefDataDTO paymentMode;

    List<GlobalRefDataDTO> countryCompleteList = new ArrayList<>();
    List<GlobalRefDataDTO> stateCompleteList = new ArrayList<>();
    List<GlobalRefDataDTO> cityCompleteList = new ArrayList<>();
    List<GridDTO> slumCompleteList = new ArrayList<>();
    List<GridDTO> vastiCompleteList = new ArrayList<>();

    GlobalRefDataDTO currUserCountry;

    GlobalRefDataDTO currUserState;


    AttachPicture picture=new AttachPicture();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        logs=new Logs(getApplicationContext(), BridgeCoreAPI.appName);
        account = BridgeCoreAPI.account;
        LanguageDTO language = new LanguageDTO();
        language.setLanguage("English");
        language.setLanguageCode("ENG");
        String locationDTOString = gson.toJson(language);
        grdUtil = new GlobalRefDataUtil(getApplicationContext());
        trdUtil = new TenantRefDataUtil(getApplicationContext());
        databaseOperations = new DatabaseOperations(getApplicationContext());
        checkIfGooglePlayServiceAvailable();
        GPSTracker gpsTracker = new GPSTracker(AddCustomer.this);
        if (!gpsTracker.canGetLocation()) {
            gpsTracker.showSettingsAlert();
        }
        if (!NetworkStatus.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "You are Offline, Please enable the data connection for map location", Toast.LENGTH_LONG).show();
        }
        AddCustomerLabels.setLabelsForActivity(this);
        String curCity = BridgeCoreAPI.servingCityCode;

        currUserCountry = new GlobalRefDataDTO();
        currUserCountry.setDataCode(BridgeCoreAPI.servingCountryCode);

        currUserState = new GlobalRefDataDTO();
        currUserState.setDataCode(BridgeCoreAPI.servingStateCode);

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
        radioNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioNo.isChecked()) {
                    LUTET.setText("");
                    LUT_LL.setVisibility(LinearLayout.GONE);
                }
            }
        });

        stateCode.setEnabled(false);

        Fragment fragment = getFragmentManager().findFragmentById(R.id.map);
        ViewGroup.LayoutParams params = fragment.getView().getLayoutParams();

        // On tablets the map fragment is given a fixed height of 500 pixels.
        if (AppConstants.isTablet(getBaseContext())) {
            params.height = 500;
            fragment.getView().setLayoutParams(params);
        }

        check1 = (CheckBox) findViewById(R.id.chkBill);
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

        // This tenant shows the prabhag level under the label "Area".
        if(BridgeCoreAPI.currentTenantLogin.equalsIgnoreCase("smsmum")){
            prabhagLabel.setText("Area");
            prabhagSpinner.setPrompt("Area");
        }

        String[] hidePrabhag = new String[]{"Ward", "Prabhag", "Pocket"};
        TextView[] textTag = new TextView[]{wardLabel, prabhagLabel, pocketLabel};
        Spinner[] spinnerTag = new Spinner[]{wardSpinner, prabhagSpinner, pocketSpinner};

        // The ward, prabhag and pocket fields are passed together, matched by index with their
        // labels and spinners.
        hideEmptyListLocationField(hidePrabhag, textTag, spinnerTag);

        // On tablets the scroll view padding comes from string resources, which must parse as
        // integers.
        if (AppConstants.isTablet(getBaseContext())) {
            String newTop = getResources().getString(R.string.vertical_margin);
            String newHorizontal = getResources().getString(R.string.horizantal_margin);
            int topMargin = Integer.parseInt(newTop);
            int horizantalMargin = Integer.parseInt(newHorizontal);
            mainScrollView.setPadding(horizantalMargin, topMargin, horizantalMargin, topMargin);
        }

        // While a finger is down or moving inside the contract area, the outer ScrollView is told
        // not to take over the gesture. Lifting the finger gives scrolling back to it.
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

        custPersonal.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
        custPoc.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
        custContract.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
        locLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
        memberLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
        billLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));
        custAssetLinear.setBackgroundColor(Color.parseColor(getResources().getString(R.color.Accordian_closed)));

        final CustomerDTO personalDetails = (CustomerDTO) getIntent().getSerializableExtra("customer");

        if(personalDetails !=null)
        Log.d("-->@@extras", personalDetails.toString());
        if (personalDetails != null) {
            if(personalDetails.getIdentifier() != null) {
                // The current customer's identifier is stored in shared preferences so other
                // screens can read it. A new customer stores null, clearing any identifier left
                // from a previous customer.
                getSharedPreferences("preferName", MODE_PRIVATE).edit().putString(Constants.presentCustomerIdentifier, personalDetails.getIdentifier()).apply();
            }
        } else {
            getSharedPreferences("preferName", MODE_PRIVATE).edit().putString(Constants.presentCustomerIdentifier, null).apply();
        }
        Log.d("SWaCHPlus", "Customer DTO in onCreate" + gson.toJson(personalDetails));
        @SuppressWarnings("unchecked")
        final List<CustomerAssetEntity> customerAssetVO = (List<CustomerAssetEntity>) getIntent().getSerializableExtra("CustomerAssets");
        // The random suffix keeps picture file names distinct between sessions. Only the part
        // before "_" is used when the saved file is looked up later.
        int random = new Random().nextInt();
        // The part before "_" is the name of the locally saved profile picture
        final String fileName = "2131296573_"+random+".jpg";
        listView = (ListView) findViewById(R.id.membersListView);
        setListViewHeightBasedOnChildren(listView);

        // Members list scrolling must not be intercepted by the outer ScrollView.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            // Setting on Touch Listener for handling the touch inside ListView
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // A four-digit identifier between 1000 and 9999, since Math.random() times 9000 truncates
        // to 0 through 8999 and 1000 is added.
        identifier = String.valueOf((int)(Math.random()*9000)+1000);
        if (personalDetails != null) {
            listView.setEmptyView(findViewById(R.id.emptyMembers));
            MemberViewAsyncTask member = new MemberViewAsyncTask(AddCustomer.this);
            try {
                member.execute(personalDetails);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        addNewPocClickListener = new AddNewPocClickListener(AddCustomer.this, dynamicPoc, addPoc,personalDetails);
        addPocBtnClicked();

        addAssetCustomerListener=new AddAssetCustomerListener(AddCustomer.this,dynamicCustAssets,addAsset);
        addCustAssetBtnClicked();



        // Before a customer exists, the contract button only tells the user to create the customer
        // first. For existing customers this listener is replaced further down.
        addContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Customer should be created in order to create contract", Toast.LENGTH_SHORT).show();
            }
        });


        List<TenantRefDataDTO> custTypes = trdUtil.getCustomerMinorTypes();
        custTypeAdapter = new TRDListAdapter(AddCustomer.this, R.layout.spinner_item, custTypes);
        custTypeAdapter.setDropDownViewResource(R.layout.custom_spinner);
        custType.setAdapter(custTypeAdapter);

        List<GridDTO> wardsOfACity = CoordinatorOps.getWardsOfACity(curCity);

        // Wards are sorted by name so that the spinner order, and the name lookup used later to
        // select a ward, follow one ordering.
        Collections.sort(wardsOfACity, new Comparator<GridDTO>() {
            @Override
            public int compare(GridDTO grid1, GridDTO grid2) {
                return grid1.getName().compareTo(grid2.getName());
            }
        });

        wardAdapter = new GridListAdapter(AddCustomer.this, R.layout.spinner_item, wardsOfACity);
        wardAdapter.setDropDownViewResource(R.layout.custom_spinner);
        wardSpinner.setAdapter(wardAdapter);


        List<TenantRefDataDTO> paymentMode = trdUtil.getPaymentMode();
        paymentModeAdapter = new TRDListAdapter(AddCustomer.this, R.layout.spinner_item, paymentMode);
        paymentModeAdapter.setDropDownViewResource(R.layout.custom_spinner);
        paymentSpinner.setAdapter(paymentModeAdapter);


        List<TenantAssetMasterDTO> assetTypes = DatabaseOperations.getEquipments("TENANT_ASSET_TYPE.CUSTOMER_EQUIPMENT");
        ArrayAdapter<TenantAssetMasterDTO> assetAdapter= new TenantAssetAdapter(AddCustomer.this, R.layout.spinner_item, assetTypes);
        assetAdapter.setDropDownViewResource(R.layout.custom_spinner);
        compostingTypeSpinner.setAdapter(assetAdapter);

        // The volume units list backs both the fixed capacity spinner and the symbol lookups made
        // for asset rows.
        capacityTypeList.clear();
        capacityTypeList = DatabaseOperations.getAllUOM("MEASUREMENT_TYPE.VOLUME");
        ArrayAdapter<UomDTO> uomDTOpanvel=new UOMListAdapter(AddCustomer.this,R.layout.spinner_item,capacityTypeList);
        uomDTOpanvel.setDropDownViewResource(R.layout.custom_spinner);
        assetCapacitySpinner.setAdapter(uomDTOpanvel);




        List<TenantRefDataDTO> desig = trdUtil.getPOCDesignations();
        designationAdapter = new TRDListAdapter(AddCustomer.this, R.layout.spinner_item, desig);
        designationAdapter.setDropDownViewResource(R.layout.custom_spinner);
        designationSpinner.setAdapter(designationAdapter);

        custAssetImageLayout= (MyGridView) findViewById(R.id.lnrImages);
        defaultAssetPic= BitmapFactory.decodeResource(getResources(), R.drawable.uploadasset);
        assetExistPic=BitmapFactory.decodeResource(getResources(), R.drawable.downloadasset);

        if (personalDetails != null) {
            upDateFlag = true;
            Log.d("SwachPlus", personalDetails.getCustomerTenant().getId() + "curr tenant" + BridgeCoreAPI.currTenant);
            // The contract button is shown only when the customer belongs to the tenant currently
            // logged in.
            if (!personalDetails.getCustomerTenant().getId().equals(BridgeCoreAPI.currTenant)) {
                Log.d("SwachPlus", "Inside not same tenant");
                addContractBtn.setVisibility(View.GONE);
            } else {
                Log.d("", "Same tenant");
                addContractBtn.setVisibility(View.VISIBLE);
            }
        }


        custType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {
                customerType = (TenantRefDataDTO) custType.getSelectedItem();
                if (customerType != null) {
                    if (!(customerType.getLabel().equals("-Select-")) && customerType.getDataCode().equals("CUSTOMER_MINOR_TYPE.SLUM")) {
                        customerSlum.setVisibility(View.VISIBLE);
                        customerVasti.setVisibility(View.VISIBLE);
                        customerSlumSpinner.setVisibility(View.VISIBLE);
                        customerVastiSpinner.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) custPinCodeText.getLayoutParams();
                        params.addRule(RelativeLayout.BELOW, R.id.customerVastiSpinner);
                        // Position 0 is the "-Select-" entry, so slums are loaded only once a real
                        // ward has been chosen.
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


        wardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {
                GridDTO selectedWard = (GridDTO) wardSpinner.getSelectedItem();
                // Choosing a ward reloads the lower levels: for slum customers both prabhag and
                // slum lists are loaded, otherwise only prabhag. The "-Select-" entry or no
                // selection clears every dependent list and resets their spinners.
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

        prabhagSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {
                GridDTO selectedPrabhag = (GridDTO) prabhagSpinner.getSelectedItem();
                // Choosing a prabhag loads its pockets; choosing "-Select-" clears the pocket list
                // and resets its spinner.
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

        pocketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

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

        // A new customer starts the asset grid with only the upload placeholder and no asset or
        // attachment id.
        if(!upDateFlag) {
            bitmapList.add(defaultAssetPic);
            imageAdapter=new AssetImageAdapter(AddCustomer.this,null, bitmapList, false, 0, 0);
            custAssetImageLayout.setAdapter(imageAdapter);
        }

        final CustomerDTO finalPersonalDetails = personalDetails;
        customerSlumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                GridDTO slum = (GridDTO) customerSlumSpinner.getSelectedItem();
                // Choosing a slum loads its vastis; choosing "-Select-" clears the vasti list and
                // resets the linked spinner.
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

        custPersonal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each header works like an accordion. Opening one sets its own flag to 1, resets
                // every other flag to 0, shows only its body and marks only its own arrow as open.
                // Clicking an open header closes all sections.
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


        locLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The map is set up each time the location section is opened.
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
        customerPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = (String) customerPic.getTag(R.id.custImgBtn);
                String img = (String) customerPic.getTag();

                File imgFile = null;
                // The value "EXISTS" means the stored path is not used here; only other non-null
                // values are looked up as a local profile picture path.
                if (finalPersonalDetails1 != null && finalPersonalDetails1.getIconpic() != null && !finalPersonalDetails1.getIconpic().equalsIgnoreCase("EXISTS")) {
                    String localPath = DatabaseOperations.getProfilePicPath(finalPersonalDetails1.getIdentifier());
                    if(!localPath.equalsIgnoreCase("")){
                        imgFile  = new  File(localPath);
                    }

                }
                File fileSaved = null;
                if(fileName != null) {
                    // The saved profile picture is looked for under the prefix before "_" plus
                    // ".jpg" in external storage, not under the full random name.
                    String fileName1 = fileName.split("_")[0] + ".jpg";
                    fileSaved = new File(Environment.getExternalStorageDirectory().toString() + "/"+fileName1);
                }
                // With no picture chosen and no local file, an existing customer that has an icon
                // fetches it, while a new customer opens the picker. Otherwise the local file,
                // then the saved file, is shown in the zoom view, and as a last resort the image
                // is fetched.
                if (tag == null && !img.equals("selected") &&  (imgFile == null ||!(imgFile.exists()))) {
                    if(finalPersonalDetails1 != null && finalPersonalDetails1.getIconpic() != null){
                        getImage(finalPersonalDetails1);
                    }else {
                        picture.selectImage(AddCustomer.this, R.id.custImgBtn, 0, null, false);
                        customerPic.setFocusable(true);
                        customerPic.setFocusableInTouchMode(true);
                        customerPic.requestFocus();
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

        String stateCod = DatabaseOperations.getStateCode(stateCodeValue);

        Log.d("StateCode", "%%%%%%%%%%%%%%%%%%%%%%%%%1 " + stateCod);

        if (stateCod != null && !stateCod.isEmpty()) {
            Log.d("StateCode", "%%%%%%%%%%%%%%%%%%%%%%%%% IF");
            // The state code field is briefly enabled to set its text and then disabled again, so
            // it stays read-only.
            stateCode.setEnabled(true);

            stateCode.setText(stateCod);

            stateCode.setEnabled(false);
        }

        new TypeToken<List<GlobalRefDataDTO>>() {
        }.getType();



        countryCompleteList = new ArrayList<GlobalRefDataDTO>();
        defaultSelect.setLabel("-Select-");
        defaultSelect.setDataCode("-Select-");
        // "-Select-" is always item 0, so index 0 means nothing chosen in the country, state and
        // city spinners.
        countryCompleteList.add(defaultSelect);

        List<GlobalRefDataDTO> countryObjList = grdUtil.getCountries(locationDTOString);
        for (GlobalRefDataDTO country : countryObjList) {
            countryCompleteList.add(country);
        }


        countryAdapter = new MemberGRDAdapter(this, R.layout.spinner_item, countryCompleteList);
        countryAdapter.setDropDownViewResource(R.layout.custom_spinner);
        countrySpinner.setAdapter(countryAdapter);

        // The serving country is preselected. That fires the country listener, which in turn fills
        // the state list.
        for (int i = 0; i < countryCompleteList.size(); i++) {
            if (countryCompleteList.get(i).getDataCode().equals(servingCountry)) {
                countrySpinner.setSelection(i);
            }
        }


        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                LanguageDTO language = new LanguageDTO();
                language.setLanguage("English");
                language.setLanguageCode("ENG");
                String locationDTOString = gson.toJson(language);
                GlobalRefDataDTO selectedCounrty = (GlobalRefDataDTO) countrySpinner.getSelectedItem();
                // A real country reloads the states with "-Select-" first, then preselects the
                // serving state, or in update mode the customer's own state. "-Select-" clears the
                // state and city lists.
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

                            // In update mode the state to preselect comes from the address at
                            // index 1 of the customer's address list, so that list must hold at
                            // least two entries here; when that address has a state, the matching
                            // entry is selected with animation, otherwise the serving state is
                            // selected.
                            if (personalDetails.getCustomerAddressList().get(1).getAddress().getState() != null && stateCompleteList.get(i).getDataCode().equals(personalDetails.getCustomerAddressList().get(1).getAddress().getState().getDataCode())) {
                                stateSpinner.setSelection(i, true);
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

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                LanguageDTO language = new LanguageDTO();
                language.setLanguage("English");
                language.setLanguageCode("ENG");
                String locationDTOString = gson.toJson(language);
                GlobalRefDataDTO selectedState = (GlobalRefDataDTO) stateSpinner.getSelectedItem();
                // A real state fills the read-only state code field and reloads the cities, then
                // preselects the serving city or the customer's own city.
                if (selectedState.getDataCode() != null && !(selectedState.getDataCode() == "-Select-")) {
                    cityCompleteList.clear();
                    cityCompleteList.add(defaultSelect);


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

                            // The city is chosen the same way as the state: the address at index 1
                            // supplies the city, and the serving city code is used when that
                            // address has none.
                            if (personalDetails.getCustomerAddressList().get(1).getAddress().getCity() != null && cityCompleteList.get(i).getDataCode().equals(personalDetails.getCustomerAddressList().get(1).getAddress().getCity().getDataCode())) {
                                citySpinner.setSelection(i, true);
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


        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            @SuppressLint("WrongViewCast")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                billAddress1 = (EditText) findViewById(R.id.billAddress1Input);
                billAddress2 = (EditText) findViewById(R.id.billAddress2Input);
                billPincode = (EditText) findViewById(R.id.billPin);
                billName = (EditText) findViewById(R.id.billNameInput);
                // Ticking the box copies the customer's name, address lines and pin code into the
                // billing fields once; later edits are not mirrored. Unticking clears the billing
                // fields.
                if (isChecked) {
                    custAddress1 = (EditText) findViewById(R.id.custAddress1Input);
                    custAddress2 = (EditText) findViewById(R.id.custAddress2Input);
                    custPincode = (EditText) findViewById(R.id.custPin);
                    custName = (EditText) findViewById(R.id.customerNameInput);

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

        // The transparent image over the map takes the touch so that map pans are not stolen by
        // the scroll view. It returns true on ACTION_UP and for any other action, which consumes
        // those events.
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


        descriptionAsset.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter assumes a 500-character description. For example, 120 typed
                // characters shows "380 characters left".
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

        custIDText = (TextView) findViewById(R.id.customerId);
        custIDText.setVisibility(View.GONE);
        custId = (EditText) findViewById(R.id.cusomerIdInput);
        custId.setVisibility(View.GONE);
        custId.setEnabled(false);

        initializingTextField();

        if (personalDetails != null) {
            addContractBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logs.appendLog("Context", getApplicationContext() + "   " + getApplicationContext());

                    // A contract can be created only after validation passes and the customer has
                    // been saved. A failed validation clears the saved flag.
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
            displayContracts(personalDetails);
            // Customer ids are shown read-only in update mode.
            Map<String, GlobalRefDataDTO> addressGetMap = new LinkedHashMap<>();
            Map<String, GlobalRefDataDTO> custLocMap = new LinkedHashMap<>();

            custIDText.setVisibility(View.VISIBLE);
            custId.setVisibility(View.VISIBLE);


            List<CustomerContactDTO> customerContact = personalDetails.getCustomerContactList();
            List<CustomerAddressDTO> customerAddress = personalDetails.getCustomerAddressList();
            List<CustomerContactPersonDTO> customerContactPerson = personalDetails.getCustomerContactPersonList();

            custId.setText(String.valueOf(personalDetails.getId()));
            custId.setEnabled(false);
            percentageCounter++;

            custName.setText(personalDetails.getName());
            percentageCounter++;
            ArrayAdapter<TenantRefDataDTO> custAdapter = (ArrayAdapter<TenantRefDataDTO>) custType.getAdapter();
            // The customer type is matched by label. A slum type also shows the slum and vasti
            // fields and moves the pin code below the vasti spinner.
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


            // A permanent address with locality grids preselects its first grid as the ward,
            // matched by name. A billing address preselects its country, which triggers the state
            // and city preselection.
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


            for (int i = 0; customerContact != null && (!customerContact.isEmpty()) && (i < customerContact.size()); i++) {
                if (customerContact.get(i).getContact().getContactType().getDataCode().equals("CONTACT_TYPE.MAIL")) {
                    custEmail.setText(customerContact.get(i).getContact().getContactValue());
                    percentageCounter++;
                } else if (customerContact.get(i).getContact().getContactType().getDataCode().equals("CONTACT_TYPE.WORK")) {
                    custLandline.setText(customerContact.get(i).getContact().getContactValue());
                    percentageCounter++;
                }
            }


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
                        // Each locality grid level of the permanent address counts as one filled
                        // field.
                        percentageCounter = percentageCounter + gridLoc.size();
                    }

                } else if (customerAddress.get(i).getCustomerAddressType().getDataCode().equals("CUSTOMER_ADDRESS_TYPE.BILLING")) {

                    billAddress1.setText(customerAddress.get(i).getAddress().getAddressLine1());
                    billAddress2.setText(customerAddress.get(i).getAddress().getAddressLine2());
                    billPincode.setText(customerAddress.get(i).getAddress().getPinCode());
                    billName.setText(customerAddress.get(i).getAddress().getNotes());

                    if (check1.isChecked()) {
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
                        // When the checkbox is ticked, any non-null field counts; otherwise empty
                        // strings are also excluded.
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
                if ((custAddress1.getText().toString().compareTo(billAddress1.getText().toString()) == 0)) {
                    if ((custAddress2.getText().toString().compareTo(billAddress2.getText().toString()) == 0)) {
                        if (custPincode.getText().toString().compareTo(billPincode.getText().toString()) == 0) {
                            check1.setChecked(true);
                        } else {
                            check1.setChecked(false);
                        }
                    } else {
                        check1.setChecked(false);
                    }
                } else {
                    check1.setChecked(false);
                }
            } else {
                check1.setChecked(false);
            }

            if (personalDetails.getCustomerSize() != null) {
                Log.e("-->@@houseHold", personalDetails.getCustomerSize().toString());
                nOfHouseholds.setText(personalDetails.getCustomerSize().toString());
                percentageCounter++;
            }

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

            if (personalDetails.getIconpic() != null) {
                customerPic.setBackgroundColor(getResources().getColor(R.color.imgExists));
                percentageCounter++;
            }
            // Six fields make up the first asset's section; each extra asset row adds six more
            // below.
            custAssetUIEle=0+6;
            Log.e("CustomerExtras", gson.toJson(customerAssetVO));
            // The first stored asset fills the fixed asset fields; the remaining assets are loaded
            // into dynamic rows below.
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
                        // A local folder that exists loads its images. A local folder that is
                        // gone, or only a server folder path, shows the "exists" picture;
                        // otherwise only the upload placeholder is shown.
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
                                // The upload placeholder tile is appended after the loaded images
                                // only while five or fewer are present. For example, three photos
                                // become four tiles, and six photos get no placeholder.
                                if(bitmapList.size()<=5){
                                    bitmapList.add(defaultAssetPic);
                                }
                                // The image adapter carries the asset id and attachment id of the
                                // first asset, so that images picked later in this grid belong to
                                // that asset.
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
                if (custAssetCount!=1) {
                    // Each pass clicks the add-asset button once, so after custAssetCount - 1
                    // passes there is one dynamic row for every asset after the first. The first
                    // asset fills the fixed fields above.
                    for (int n = 0; n < custAssetCount - 1; n++) {
                        addCustAssetsBtn.performClick();
                        // This loop rebuilds one property map for each asset from index 1 onward
                        // and appends it to propertyList. Dynamic row j reads propertyList.get(j),
                        // so row 0 gets the second asset, row 1 the third, and so on.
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
                            propertyMap.put("AssetImage",customerAssetVO.get(j).getLocalPath()+"#"+customerAssetVO.get(j).getFolderPath()+"#"+customerAssetVO.get(j).getAssetId()+"#"+customerAssetVO.get(j).getAttachmentID());
                            propertyList.add(propertyMap);
                        }

                        // Every dynamic asset row adds 6 to the asset field total, matching the
                        // six fixed asset fields counted in custAssetUIEle.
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
                                        // Dynamic row widgets are found by tag, made from a
                                        // 1-based row number plus the field name. Row 0 is tagged
                                        // "1assetCapacitySpinner", row 1 is tagged
                                        // "2assetCapacitySpinner".
                                        Spinner spinner1 = (Spinner) view1.findViewWithTag((j+1)+"assetCapacitySpinner");
                                        UomDTO uomDTO=(UomDTO)object;
                                        for(int k=0;k<capacityTypeList.size();k++){
                                            if(uomDTO.getSymbol().equals(capacityTypeList.get(k).getSymbol())) {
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
                                            // The string stored under "AssetImage" has four
                                            // '#'-separated parts: local path, folder path, asset
                                            // id and attachment id. Because it is built by
                                            // concatenation, a null part arrives as the text
                                            // "null", which is why the checks below compare
                                            // against "null".
                                            paths = object.toString().split("#");
                                            Log.d("Match", paths[0] + "folder" + paths[1] + "donno" + paths[2]);
                                            String path=paths[0];
                                            Log.d("Files", "Path: " + path);
                                            File directory = new File(path);
                                            // A local folder that still exists is loaded from
                                            // disk. A local path set to a folder that is gone, or
                                            // only a folder path being set, shows the "exists on
                                            // server" picture instead; with neither, only the
                                            // upload placeholder is shown.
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
                                                    // The upload placeholder is added only while the
                                                    // grid holds five images or fewer, so it is the last
                                                    // tile and there are at most six tiles.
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
                                        // paths[2] and paths[3] hold the asset id and attachment
                                        // id parsed from the "AssetImage" string, so this call
                                        // needs that entry to have been split above.
                                        imageAdapter = new AssetImageAdapter(AddCustomer.this, null, bitmapList, defaultImg, Integer.parseInt(paths[2]), Integer.parseInt(paths[3]));
                                        assetImage.setAdapter(imageAdapter);
                                        break;
                                }
                            }
                        }
                    }

                }
            } else {
                bitmapList.add(defaultAssetPic);
                imageAdapter = new AssetImageAdapter(AddCustomer.this, null, bitmapList, false, 0, 0);
                custAssetImageLayout.setAdapter(imageAdapter);
            }
            // The asset completion percentage is the share of filled asset fields out of
            // custAssetUIEle. For example, 4 filled out of 6 gives the first-row share.
            custAssetPer= CalculatePercentage.getPercentage(assetCounter,custAssetUIEle);
            custAssetPercent.setText(custAssetPer +"%");

            if(customerType !=null && customerType.getDataCode().equals("CUSTOMER_MINOR_TYPE.SLUM")){
                // The personal section counts 16 fields, plus 2 for the slum and vasti spinners
                // when the customer type is slum.
                uiElements = 16+2;
            } else {
                uiElements = 16+0;
            }
            if (personalDetails.getGstinUIN() != null) {
                gst.setText(personalDetails.getGstinUIN());
                percentageCounter++;
            }

            Log.d("SEZ", "%%%%%%%%%%%%%%%%%%  " + personalDetails.getSez());

            // A null SEZ value is treated as "No".
            if (personalDetails.getSez() != null && personalDetails.getSez()) {
                radioYes.setChecked(true);
            } else {
                radioNo.setChecked(true);
            }

            // When SEZ is yes, the first extra attribute's value is shown as the LUT text.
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
            // One more field is always counted here, whichever SEZ option was set above.
            percentageCounter++;
            percentage = CalculatePercentage.getPercentage(percentageCounter, uiElements);
            personalPercent.setText(percentage + "%");

            // The billing section has six fields: address 1, pin code, state, country, city and
            // name. billCount was computed from the billing address in the loop above.
            billUiEle = 6;
            billPercentage = CalculatePercentage.getPercentage(billCount,billUiEle);
            billingPercent.setText(billPercentage+"%");

            final int conPerSize = customerContactPerson.size();

            // With no contact persons, placeholder hints are shown; otherwise the first contact
            // fills the fixed fields.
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
                // The designation comes from the first type mapping of the contact person and is
                // matched to the designation list by label.
                for (int j = 0; !(customerContactPerson.get(0).getContactPersonTypeMapList().size() == 0) && (j < desig.size()); j++) {
                    if (customerContactPerson.get(0).getContactPersonTypeMapList().get(0).getDesignation() != null && (customerContactPerson.get(0).getContactPersonTypeMapList().get(0).getDesignation().getLabel().equals(desig.get(j).getLabel()))) {
                        desPosition = desAdapter.getPosition(desig.get(j));
                        designationSpinner.setSelection(desPosition);
                        pocCounter++;
                    }
                }
            }
            // The first contact person has four fields: name, mobile, email and designation. Each
            // extra dynamic row adds four more below.
            pocUiEle = 3+1;
            List<Map<String, Object>> mapPoc1 = new ArrayList<Map<String, Object>>();
            // One add-contact click is made per contact person after the first, and each dynamic
            // row l is then filled from mapPoc1.get(l), which holds contact person l + 1.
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
                                // Contact row widgets are tagged with a 1-based row number plus
                                // the field name, for example "1custPocNameInput" for the first
                                // dynamic row.
                                EditText pM = (EditText) view1.findViewWithTag((l+1)+"custPocNameInput");
                                System.out.println(""+view1.toString());
                                pM.setText(object.toString());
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
                                EditText pName = (EditText) view1.findViewWithTag((l+1)+"custPocMobileInput");
                                pName.setText(object.toString());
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
            pocPercentage =  CalculatePercentage.getPercentage(pocCounter,pocUiEle);
            pocPercent.setText(pocPercentage+"%");

        } else {
            // A new customer shows blank completion percentages.
            personalPercent.setText(" ");
            pocPercent.setText(" ");
            locationPercent.setText(" ");
            memberPercent.setText(" ");
            contractPercent.setText(" ");
            billingPercent.setText("");
            displayContracts(null);

        }
        ShowGoogleAutoSearch();


    }

}
