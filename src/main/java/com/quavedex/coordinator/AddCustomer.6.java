package com.quavedex.coordinator;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.quavedex.adapter.AssetImageAdapter;
import com.quavedex.adapter.MemberGridAdapter;
import com.quavedex.bridge.platform.dto.CustomerAddressDTO;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.UOMValueDTO;
import com.quavedex.bridge.platform.dto.UomDTO;
import com.quavedex.utils.CustomerAssetEntity;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddCustomer extends BaseActionBarActivity implements
		GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,LocationListener,OnMapReadyCallback {
	
	//Layout Variables
	LinearLayout custPersonal,custPoc,custContract,custAssetLinear,locLinear,memberLinear,billLinear;
	LinearLayout dynamicCustAssets;
	RelativeLayout custAssetRelative,markerLayout,relLayout1,relLayout2,relLayout3,mapViewLayout, memberRel, billRel;
	MyGridView custAssetImageLayout;
	ImageView assetTop,locationTop,memberTop,billArrow,cPerImageView,cPocImageView,cContImageView;
	TextView locationPercent;
	Spinner customerSlumSpinner,customerVastiSpinner,pocketSpinner,prabhagSpinner;
	ArrayAdapter<GridDTO> pocketAdapter,prabhagAdapter,slumAdapter,vastiAdapter;
	private ArrayList<HashMap<String, Object>> list;

	
	//Map related variables
	private GoogleApiClient mGoogleApiClient;
	private GoogleMap mGoogleMap;
	SupportMapFragment map;
	private LocationRequest mLocationRequest;
    int locationLinearStatus = 0;
    boolean mapset = false;
    private LatLng center;
    Boolean upDateFlag = false;
    boolean mUpdatesRequested = false;
    double latitiude = 0.0;
    double longitude = 0.0;
      
    List<GridDTO> slumCompleteList = new ArrayList<GridDTO>();
    List<GridDTO> vastiCompleteList = new ArrayList<GridDTO>();
    List<GridDTO> prabhagCompleteList = new ArrayList<GridDTO>();
    List<GridDTO> pocketCompleteList = new ArrayList<GridDTO>();
    
    Gson gson = new Gson();
	
	GridDTO defaultDtoSelect = new GridDTO();
    Bitmap defaultAssetPic = null;
    Bitmap assetExistPic = null;
    
	/***
	 * Method Name          : formCustomerAssetDTO.
	 * @param               : CustomerDTO
	 * @param               : List<CustomerAssetDTO>
	 */
	private  List<CustomerAssetDTO> formCustomerAssetDTO(CustomerDTO customer, List<CustomerAssetDTO> customerAssetDtoIn) {
		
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
		
				// Position 0 of each spinner is the "select" entry, so a real choice is read only
				// when the selected id is non-zero; otherwise an empty master DTO is sent.
				if (compostingType.getSelectedItemId() != 0) {

					customerAssetMasterDto = (TenantAssetMasterDTO) compostingType
							.getSelectedItem();
				}
				// An empty unit count becomes 0; non-numeric text throws NumberFormatException,
				// which is not caught here.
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
				// Asset number for the primary form: the first stored asset's id when it is
				// positive, otherwise "1".
				String assetNo = (customerAssetList != null && customerAssetList.size() != 0 && customerAssetList.get(0).getCustomAssetId() > 0 ) ? String.valueOf(customerAssetList.get(0).getCustomAssetId()) : "1";
				AssetImageAdapter assetImageAdapter = (AssetImageAdapter) custAssetImageLayout
						.getAdapter();
				
				List<Bitmap> bitmapList = assetImageAdapter.list;
				
				// The adapter's list ends with the placeholder picture that opens the picker; drop
				// it so only real photos are counted and saved. This removes it from the adapter's
				// own list, not a copy.
				if(bitmapList.size() > 0 && bitmapList.get(bitmapList.size() - 1).sameAs(defaultAssetPic))
					bitmapList.remove(bitmapList.size() - 1);
				
				String assetMedia = null;
				
				if(bitmapList.size() > 0)
				{
					// A single picture equal to the "already saved" marker means the user kept the
					// stored photo unchanged: reuse the stored path from the incoming DTO's
					// InActiveReason field, or the literal "EXIST" when there is none, instead of
					// writing the file again.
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
						File imgFile = new  File(customerAssetDtoIn.get(0).getInActiveReason());
						if(imgFile.exists())
						{
							imgFile.delete();
							customerAssetDtoIn.get(0).setInActiveReason(null);
						}
					}
				}
				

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

		if (workTypeChildCount != 0) {
			int index = 0;
			for (int i = 1; i <= workTypeChildCount; i++) {
			
				View assetLayout = dynamicCustAssets.getChildAt(i - 1);

				// Views in each added row are found by tags prefixed with the 1-based row number,
				// e.g. "2compostingTypeSpinner" for the second added row, so the loop counter must
				// start at 1.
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

				// Asset number for dynamic row i: the stored asset at the same position (i, since
				// position 0 belongs to the primary form) when its id is positive; otherwise the
				// id at position index plus one; with no stored asset at that position, i + 1.
				// Example: with no stored assets, rows 1 and 2 get "2" and "3", following the
				// primary form's "1".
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
					if(customerNewAssetBitmap.size() == 1 && customerNewAssetBitmap.get(0).sameAs(assetExistPic))
					{
						Log.d("Match", "bitmaplist size 1" + customerNewAssetBitmap.size());
					// Same rule as the primary form, but the marker here is "Exist", differing in
					// case from "EXIST" above.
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
				
				// index is incremented before insertion so row i's DTOs land after the primary
				// form's at position 0; this assumes each earlier call added exactly one DTO.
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
		int playServiceStatus = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext());
		
		// Without Play Services the map and location client are never set up; a resolution dialog
		// is shown instead.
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
		mLocationRequest = LocationRequest.create();
		// Balanced-power location updates at most every 45 seconds; mUpdatesRequested starts false
		// so no updates are requested until asked.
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
		// setupMap runs from onConnected, so the map is only prepared after this connection
		// succeeds.
		mGoogleApiClient.connect();
	}
	
	/***
	 * Method Name          : setupMap.
	 */
	private void setupMap() {
		
		try {
			
			
			
			MapFragment mapFragment = (MapFragment) getFragmentManager()
					.findFragmentById(R.id.map);
			mapFragment.getMapAsync(this);
			
			// Needs either fine or coarse location; without both the map is left without the
			// my-location layer and marker.
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED&&
					ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				 Toast.makeText(getBaseContext(), "Permission not given", Toast.LENGTH_LONG).show();
				 return;
			 }
				
				// mGoogleMap is assigned by the map-ready callback; if that has not yet arrived
				// this throws and the outer catch swallows it.
				mGoogleMap.setMyLocationEnabled(true);
				markerLayout.setVisibility(View.VISIBLE);
			
				
			

			LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
			Location loc = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
			LatLng customerCurrentLocation = null;
			
			//Getting the current location if it exists
			if(loc != null && !upDateFlag && !mapset)
			{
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
				 // Only a stored latitude marks the location step complete (100%).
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
			// When no branch set a location the target stays null; building the camera then fails
			// and the catch ends the setup.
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
			// Markers are cleared on every camera move; the fixed markerLayout overlay stands in
			// for a pin at the map centre.
			mGoogleMap.clear();
			mGoogleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
				@Override
				public void onCameraChange(CameraPosition position) {
					// center tracks the current camera target so a tap on the overlay pins exactly
					// what sits under it.
					center = mGoogleMap.getCameraPosition().target;
					mGoogleMap.clear();
					markerLayout.setVisibility(View.VISIBLE);
				}
			});

			markerLayout.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// center is null until the camera has moved once, so an early tap lands in
					// this catch and shows the warning.
					try{
						LatLng Latlong = new LatLng(center.latitude,
								center.longitude);
						latitiude = Latlong.latitude;
						longitude = Latlong.longitude;
						mapset = true;
						// Setting mapset makes later setupMap calls recentre on this pinned point
						// instead of the device location.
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
		setupMap();
	}
	
	/***
	 * Method Name          : closeAllLayouts
	 */
	private void closeAllLayouts() {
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
    	
		vastiCompleteList.add(defaultDtoSelect);
		vastiAdapter = new MemberGridAdapter(
				this, R.layout.spinner_item,
				vastiCompleteList);
		vastiAdapter
				.setDropDownViewResource(R.layout.custom_spinner);
		customerVastiSpinner
				.setAdapter(vastiAdapter);
			
    }
}
