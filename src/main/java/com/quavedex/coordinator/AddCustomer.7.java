package com.quavedex.coordinator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationListener;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.quavedex.adapter.ContListViewAdapter;
import com.quavedex.adapter.ContractVersionAdapter;
import com.quavedex.adapter.MemberGRDAdapter;
import com.quavedex.adapter.PlaceArrayAdapter;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.MLTextDTO;
import com.quavedex.contract.GetContractAsyncTask;
import com.quavedex.entity.ContractEntity;
import com.quavedex.entity.ContractVersionEntity;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.ContractOps;
import com.quavedex.utils.CoordinatorConstantTypes;
import com.quavedex.utils.CustomerEntity;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.Validation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddCustomer extends BaseActionBarActivity implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener,
		LocationListener, OnMapReadyCallback {
	List<GlobalRefDataDTO> stateCompleteList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> cityCompleteList = new ArrayList<GlobalRefDataDTO>();
	Gson gson = new Gson();
	GlobalRefDataDTO defaultSelect = new GlobalRefDataDTO();
	ArrayAdapter<GlobalRefDataDTO> stateAdapter, cityAdapter;
	Spinner countrySpinner, stateSpinner, citySpinner, paymentSpinner;

	private ArrayList<HashMap<String, Object>> list;
	ListView listView;
	
	private GoogleMap mGoogleMap;
	SupportMapFragment map;

	private GoogleApiClient mGoogleApiClient;
	private AutoCompleteTextView autoCompleteTextView;
	LinearLayout customerMapAutoCompleteLinearLayout;
	/**
	 * Both corners are (0,0), so these bounds cover a single point. They are passed to
	 * PlaceArrayAdapter as given.
	 */
	private static final LatLngBounds BOUNDS = new LatLngBounds(new LatLng(0, 0),
			new LatLng(0, 0));
	PlaceArrayAdapter placeArrayAdapter;
	ImageButton imageButtonClose;

	/**
	 * Resets state and city to a list that begins with the default entry. This is used when the
	 * country selection changes.
	 */
	public void defaultSelectForAllLinkCountry() {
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

	/**
	 * Resets only the city list, for when the state changes.
	 */
	public void defaultSelectForAllLinkState() {
		cityCompleteList.add(defaultSelect);
		cityAdapter = new MemberGRDAdapter(this,
				R.layout.spinner_item, cityCompleteList);
		cityAdapter.setDropDownViewResource(R.layout.custom_spinner);
		citySpinner.setAdapter(cityAdapter);
	}

	/**
	 * Returns false for null or empty input before the pattern is applied.
	 */
	public final static boolean isValidEmail(CharSequence target) {
		return !TextUtils.isEmpty(target)
				&& Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	EditText custName, custEmail, custLandline, custAddress1,
			custAddress2, custPincode;

	EditText pocName, pocEmail, pocMobile;
	Spinner custType, prabhagSpinner, wardSpinner, pocketSpinner;
	Spinner designationSpinner;
	EditText nOfHouseholds;

	ScrollView mainScrollView;

	@Override
	public void onBackPressed() {
		// CLEAR_TOP makes the filter screen return to an existing instance instead of stacking a
		// new one. This activity is then finished.
		Intent i = new Intent(AddCustomer.this, CustomerFilterActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
		super.onBackPressed();
	}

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
		
		// This map is dereferenced without a null check. The "ContractVersions" extra must be
		// present whenever "Contracts" is.
		final Map<String, List<ContractVersionEntity>> contractVersions = (Map<String, List<ContractVersionEntity>>) getIntent()
				.getSerializableExtra("ContractVersions");
		for (ContractEntity contractEntity : contractDtos) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("contractId", String.valueOf(contractEntity.getContractId()));
			map.put("contractRecordId", String.valueOf(contractEntity.getRecordId()));
			List<MLTextDTO> contractNames = gson.fromJson(
					contractEntity.getNameList(),
					CoordinatorConstantTypes.mlType);
			// Only the entry with language code "ENG" becomes the display name. If there is none,
			// "contractName" is never put for that row.
			for (MLTextDTO mlTextDTO : contractNames) {
				if (mlTextDTO.getLanguageCode().getLanguageCode().equals("ENG")) {
					map.put("contractName", mlTextDTO.getText());
					break;
				}
			}
			// Only contracts that have at least one version are kept. finalContractDTOs and list
			// are added to together, so index N in one matches index N in the other. The click
			// handler relies on this when it reads both with the same position.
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
		// The list sits inside mainScrollView. DOWN and MOVE keep the parent from taking the
		// gesture, and UP hands control back. On UP, the row under the finger is clicked by hand,
		// and true is returned so the list does not handle the click a second time. Any other
		// action is consumed.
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
		// Every row is measured here so the list can be given a fixed height equal to its full
		// content. That lets it show all rows inside mainScrollView without scrolling on its own.
		// If getWidth() runs before the first layout pass, it returns 0.
		int listviewWidth = contractListView.getWidth();
		int listviewWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
				listviewWidth, View.MeasureSpec.UNSPECIFIED);
		View itemView = null;
		int cumulativeHeight = 0;
		int adapterCount = contractListAdapter.getCount();
		for (int i = 0; i < adapterCount; i++) {

			// The previous row view is passed back in as convertView, so one view is reused for
			// every measurement, and the height is read before the next row overwrites it.
			itemView = contractListAdapter.getView(i, itemView,
					contractListView);

			// Layout params are set only on the first row. The reused view keeps them for every
			// later row.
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
		// Height is the sum of the measured row heights plus one divider between each pair of
		// rows. For example, 3 rows of 60 px with a 2 px divider give 180 + 2 * 2 = 184. With no
		// rows, count - 1 is -1, so the height becomes minus one divider height.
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
					

						SharedPreferences customOPref = getSharedPreferences(
								BridgeCoreAPI.currUser + "", Context.MODE_PRIVATE);
						
						String storedCustomerId = customOPref.getString("custFilterCriteria", null);	

						CustomerEntity customerEntity = new CustomerEntity();
						DatabaseOperations customerOps = new DatabaseOperations(getApplicationContext());
						// The customer is reloaded from local storage by its identifier, so the
						// dialog works with the stored record.
						customerEntity = customerOps.getCustomerEntity( customerDTO.getIdentifier());
						final CustomerDTO customerDT = formCustomerDTO(customerEntity);
						
						// The record id is read back from the row's own map, so it matches the
						// contract clicked rather than a list index. The map is looked up with an
						// int key here, while the build loop above used getRecordId().
						int position1 = Integer.parseInt(list.get(position).get("contractRecordId").toString());
						Log.d("-->@@RecordId",position1+"");
						 final List<ContractVersionEntity> cvs=contractVersions.get(position1);
						 Log.d("-->@@cvs", cvs.toString());
						 
						 // cvs is dereferenced here and in the log line above, before the
						 // null/empty check further down.
						 for(ContractVersionEntity ce : cvs){
							 Log.d("-->@@contractEntity", ce.getcontractRecordIdFK()+"");
						 }
							final ContractEntity contractEntity = finalContractDTOs.get(position);
							Log.d("-->@@@contractEntity",contractEntity.toString());
							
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
							// Dates are shown as day-month-year, for example 05-03-2021.
							map.put("contractEffFrom", new SimpleDateFormat(
									"dd-MM-yyyy")
									.format(contractVersionEntity.getEffectiveFromDate()));
							map.put("contractEffTo", new SimpleDateFormat(
									"dd-MM-yyyy")
									.format(contractVersionEntity.getEffectiveToDate()));
				// The stage is stored as a JSON GlobalRefDataDTO, and only its label is shown as
				// the status.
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

										SharedPreferences sharedPreferences = getSharedPreferences("preferName",0);
										// The selected version number is saved under "versionId"
										// in "preferName" before the contract task starts, so it
										// is already stored when the task runs. commit() writes
										// synchronously.
										int version= Integer.parseInt(contractVersionList.get(position).get("version").toString());
										sharedPreferences.edit().putInt("versionId", version).commit();
										
										 Log.d("-->@@id", contractVersionList.get(position).toString());
										
										
											// The task gets the customer rebuilt from the database
											// (customerDT), not the DTO passed in, along with the
											// clicked version row's map.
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
	 * Fixed fields are checked by Validation in insertion order, which is why a LinkedHashMap is
	 * used. After that, each dynamic point-of-contact row is checked. Returns false if any check
	 * fails.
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
		designationSpinner = (Spinner) findViewById(R.id.pocDesignationInputSpinner);
		pocMobile = (EditText) findViewById(R.id.custPocMobileInput);
		
		CheckBox cb = (CheckBox) findViewById(R.id.chkBill);
		
		Map<String, View> entries = new LinkedHashMap<String, View>();
		entries.put("custName", custName);
		entries.put("custType", custType);
		entries.put("email", custEmail);
		entries.put("phone", custLandline);
		entries.put("custAddress1", custAddress1);
		// wardSpinner, prabhagSpinner and pocketSpinner are not looked up in this method. They
		// carry whatever value they had before, which may be null.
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
		// Dynamic rows are 1-based, because their view tags are prefixed with the row number, for
		// example "1custPocNameInput" for the first child.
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
	 * Adds a place-search box to customerMapAutoCompleteLinearLayout and forces the soft keyboard
	 * open. The clear button is visible only while the field holds text.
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
	 * The adapter is only replaced when the list is non-empty. An empty list leaves the previous
	 * entries showing.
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

	String[] memberViewArray = null;
	EditText billName, billAddress1, billAddress2, billPincode;

	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	public void onMapReady(GoogleMap map) {

		mGoogleMap = map;

		mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		mGoogleMap.setBuildingsEnabled(true);
		mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
		

	}


}
