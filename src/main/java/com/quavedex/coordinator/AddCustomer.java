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

/**
 * Screen for adding a customer. It is a Play services client listener (connect and failure
 * callbacks), a location listener and a map-ready callback, so the map and the place search depend
 * on the client connecting.
 */
public class AddCustomer extends BaseActionBarActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, OnMapReadyCallback {
    ExifInterface ei = null;
    int orientation = 0;
    String identifier = null;
    CoordinatorOps coordinatorOps = new CoordinatorOps();
    EditText custName, custId, custAddress1, custAddress2, custEmail, custLandline, custPincode, stateCode, pocName, pocEmail;
    EditText noOfUnits, billName, pocMobile, assetCapacity, descriptionAsset, billAddress1, billAddress2, billPincode;
    EditText nOfHouseholds, gst,LUTET;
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
     * These counters and the percentage fields below hold form progress per section (personal,
     * billing, contact, assets). They are plain ints with no bounds checked in this class.
     */
    int percentageCounter = 0, billCounter = 0, pocCounter = 0, billCount = 0, assetCounter = 0;
    int percentage = 0,billPercentage = 0,pocPercentage = 0,memberPer=0,custAssetPer=0,uiElements=0,billUiEle=0,pocUiEle=0,custAssetUIEle=0;
    int cPerId =0, cPocId = 0, cContId = 0, addPoc =0, desPosition = 0, assetId = 0, addAsset = 0, assetPosition =0, tenantPOCID = 0;
    int locationLinearStatus =0,billLinearStatus = 0,memberLinearStatus = 0;
    private ArrayList<HashMap<String, Object>> list;
    private AutoCompleteTextView autoCompleteTextView;
    /**
     * Both corners are 0,0, so this box covers a single point and is only an empty bias for place
     * suggestions. It does not limit which results come back.
     */
    private static final LatLngBounds BOUNDS = new LatLngBounds(new LatLng(0d, 0d), new LatLng(0d, 0d));
    PlaceArrayAdapter placeArrayAdapter;
    AssetImageAdapter imageAdapter;
    Account account;
    CheckBox check1;
    private ImageButton addCustAssetsBtn;
    private ImageButton customerAssetButtonIdDynamic;
    MenuItem save;

    boolean addingNewCustomer = false;
    String imageTag ="";
    Gson gson = new Gson();
    UomDTO capacityType;
    List<UomDTO> capacityTypeList = new ArrayList<>();
    AttachPicture picture = new AttachPicture();
    SupportMapFragment map;
    private GoogleApiClient mGoogleApiClient;
    private GoogleMap mGoogleMap;
    private LocationRequest mLocationRequest;
    boolean mUpdatesRequested = false;
    private LatLng center;
    /**
     * The position starts at 0,0 and stays a real coordinate even before any fix arrives, so 0,0
     * cannot be told apart from a true location.
     */
    double latitiude = 0, longitude =0;
    Boolean upDateFlag =false;
    /**
     * Taken during field initialisation, before onCreate. This works because the fragment manager
     * belongs to the activity object itself.
     */
    FragmentManager manager1 = getSupportFragmentManager();
    GlobalRefDataDTO defaultSelect = new GlobalRefDataDTO() ;
    GridDTO defaultDtoSelect = new GridDTO();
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
     * Starts true, so the screen counts as saved until a change clears it.
     */
    boolean custSaved = true;
    public  int imageUploadedFlag = 0;
    String memberViewArray [] = null;
    TextView offlineMessage;
    List<Bitmap> bitmapList = new ArrayList<Bitmap>();
    Bitmap defaultAssetPic=null;
    Bitmap assetExistPic=null;
    RadioGroup radioSez;

    // Looks up the details of the place picked from the autocomplete suggestions
    private AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The suggestion id is passed as a string to the place lookup. getItem or placeId
                // failing for a stale position is caught below and only logged.
                String placeId = String.valueOf(placeArrayAdapter.getItem(position).placeId);
                // The lookup runs asynchronously through mGoogleApiClient. The result arrives in
                // mUpdatePlaceDetailsCallback, not here, so nothing after this call can use the
                // place yet.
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
                // A failed lookup still holds a buffer, so it is released before returning.
                // Otherwise the buffer's resources stay held.
                if (!places.getStatus().isSuccess()) {
                    places.release();
                    return;
                }
                // Only the first place in the buffer is used. A successful but empty buffer makes
                // get(0) throw, and the catch below handles it without releasing the buffer.
                LatLng latLng = places.get(0).getLatLng();
                // Zoom 16 frames the area at street level. A tilt of 90 is above what the map
                // allows, so the map clamps it to its steepest supported angle.
                CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(16f).tilt(90f).build();
                // mGoogleMap is set only once the map is ready. A result that arrives before then
                // throws here and is only logged, so the camera does not move.
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                // The keyboard is closed through the focused view's window token. Without a
                // focused view there is no token to use, so the step is skipped.
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) getSystemService("input_method"))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // The buffer is released only after the coordinates are read. Releasing it earlier
                // would invalidate places.get(0).
                places.release();
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("exceptiopn", "Exception occur while getting auto search results");
            }
        }
    };
}
