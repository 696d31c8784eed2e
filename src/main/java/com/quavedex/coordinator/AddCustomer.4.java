package com.quavedex.coordinator;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.AssetImageAdapter;
import com.quavedex.asynctask.DoSyncAsyncTask;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CustomerAssetEntity;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.MenuOption;
import com.quavedex.utils.MyGridView;
import com.quavedex.utils.NetworkStatus;
import com.quavedex.utils.Validation;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for creating and editing one customer with its contact persons and composting assets. The
 * menu handler below holds all save logic. The Google API, location and map callbacks come from
 * the interfaces this class declares.
 */
public class AddCustomer extends BaseActionBarActivity implements
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener,
		OnMapReadyCallback {

	Spinner pocketSpinner, custType, wardSpinner, prabhagSpinner;
	LinearLayout dynamicPoc, dynamicCustAssets;
	private ArrayList<HashMap<String, Object>> list;
	EditText custName, custEmail, custLandline, custAddress1, custAddress2, custPincode,
			billAddress1, billAddress2, billPincode, billName, pocName, pocEmail,
			pocMobile, nOfHouseholds, noOfUnits, descriptionAsset, stateCode, assetCapacity;
	Spinner designationSpinner, compostingTypeSpinner, paymentSpinner, assetCapacitySpinner,
			countrySpinner, stateSpinner, citySpinner;
	Account account;
	TextView personalPercent, pocPercent, locationPercent, memberPercent, contractPercent;
	RadioGroup radioSez;
	Gson gson = new Gson();
	MenuItem save;
	DatabaseOperations databaseOperations;

	SupportMapFragment map;
	List<Bitmap> bitmapList = new ArrayList<Bitmap>();

	/**
	 * Handles the action bar. Home returns to HomeActivity, Sync starts a background sync, About
	 * shows app details. Copy-save always creates a new customer. Save either updates the customer
	 * passed in the intent or creates a new one. Every branch it handles returns true, so the
	 * framework does no further processing.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// A fresh DatabaseOperations is made on every menu press. The create paths call its
		// instance methods, so it must exist before either save branch runs.
		databaseOperations = new DatabaseOperations(getApplicationContext());
		int id = item.getItemId();
		if (id == R.id.homeButton) {

			Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
			// CLEAR_TOP removes activities above an existing HomeActivity instead of stacking
			// another one. finish() then drops this form from the back stack.
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
			finish();
			return true;

		} else if (id == R.id.Sync) {
			// Sync is started only when a network is reported. Otherwise the user only sees a
			// toast and nothing is queued.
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

			// Views are looked up again on every save so the fields read the current layout. Ward,
			// prabhag, pocket, state code and the asset fields are not looked up here, so they
			// must already have been assigned before this branch runs.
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
			designationSpinner = (Spinner) findViewById(R.id.pocDesignationInputSpinner);
			pocMobile = (EditText) findViewById(R.id.custPocMobileInput);
			paymentSpinner = (Spinner) findViewById(R.id.paymentSpinner);

			// Insertion order is kept by LinkedHashMap. Validation can then walk the fields in
			// on-screen order. Each value is the widget itself, not its text.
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

			// Validation covers only the fixed fields. The checks below can change the flag
			// afterwards: a later passing check can set it back to true.
			Boolean flag = new Validation(getApplicationContext(),
					copyData).Validate(copyData);

			Log.e("###################", compostingTypeSpinner.toString() + " \n"
					+ compostingTypeSpinner.getSelectedItem());
			// The first asset row must have a capacity and a capacity type once a composting type
			// is selected. With no composting type selected, this copy path does not check the
			// row.
			if (compostingTypeSpinner != null && compostingTypeSpinner.getSelectedItem() != null) {
				if ((compostingTypeSpinner.getSelectedItem() != null || compostingTypeSpinner
						.getSelectedItem().toString().trim().length() != 0)) {
					if (assetCapacity.getText() != null && assetCapacity.getText().toString().trim().length() != 0) {
						if (assetCapacity.getText() != null || assetCapacity.getText().toString().trim().length() != 0) {
							if (assetCapacitySpinner.getSelectedItem() != null && assetCapacitySpinner.getSelectedItem().toString().trim().length() != 0) {
								// This assignment overrides a failed result from Validate.
								// Whichever asset check runs last decides the flag.
								flag = true;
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

			LinearLayout ll = (LinearLayout) findViewById(R.id.dynamicPoc);
			int count = ll.getChildCount();
			// Dynamic contact rows are tagged with a 1-based prefix, while child indexes are
			// 0-based. Child i-1 carries tags such as "2custPocNameInput" when i is 2.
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
			// Extra asset rows use the same 1-based tag scheme as the contact rows. Each row's
			// result overwrites the flag, so a valid last row sets it back to true.
			for (int i = 1; i <= childCount; i++) {
				View nextChild = llCA.getChildAt(i - 1);

				Spinner compostingSpinner = (Spinner) nextChild.findViewWithTag(i + "compostingTypeSpinner");
				EditText capacity = (EditText) nextChild.findViewWithTag(i + "assetCapacityInput");
				Spinner assetCapacitySpinner = (Spinner) nextChild.findViewWithTag(i + "assetCapacitySpinner");

				if (compostingSpinner != null && compostingSpinner.getSelectedItem() != null) {
					if ((compostingSpinner.getSelectedItem() != null || compostingSpinner
							.getSelectedItem().toString().trim().length() != 0)) {
						if (capacity.getText() != null && capacity.getText().toString().trim().length() != 0) {
							if (capacity.getText() != null || capacity.getText().toString().trim().length() != 0) {
								if (assetCapacitySpinner.getSelectedItem() != null && assetCapacitySpinner.getSelectedItem().toString().trim().length() != 0) {
									flag = true;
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

			if (flag) {

				// Copy-save always builds a brand-new customer. The identifier is taken from what
				// writeToDatabase returns, not from the form.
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
					// The asset number must be a numeric string, because Integer.valueOf throws on
					// anything else.
					entity.setCustomAssetId(Integer.valueOf(assetDto.getAssetNumber()));
					entity.setAliasId(assetDto.getAliasId());
					entity.setIdentifier(assetDto.getCustomer().getIdentifier());
					entity.setFolderPath(assetDto.getIconpic());
					customerAssetEntityList.add(entity);
				}

				List<CustomerDTO> list = new ArrayList<CustomerDTO>();
				list.add(customerObj);

				Log.i("SWaCHPlus", "Before Inserting customer into database");
				ContentValues values = databaseOperations.writeToDatabase(list);
				Log.i("SWaCHPlus", "After Inserting customer into database");

				Log.i("SWaCHPlus", "Before Inserting asset into database");
				// The identifier is known only after the customer row is written. It is copied
				// onto every asset before the assets are inserted so they point at that row.
				String identifier = values.getAsString("Identifier");
				for (CustomerAssetDTO assetDTO : customerAssetList) {
					assetDTO.getCustomer().setIdentifier(identifier);
				}
				// When the first asset has no name, the form holds no real asset and nothing is
				// inserted. This assumes formCustomerAssetDTO always returns at least one entry.
				if (customerAssetList.get(0).getAsset().getName() != null) {
					databaseOperations.insertCustomerAssetsTODB(customerAssetList);
				}

				Log.i("SWaCHPlus", "After Inserting assets into Database");
				// save icons pictures
				Log.i("Before Inserting1", "Before Inserting image into database");
				// The icon pictures are stored after the customer row exists. The returned file is
				// passed on to the sync call.
				File file = savePicsInDB(customerObj);
				Log.i("After Inserting1", "Before Inserting image into database");

				SyncCalls syncCalls = new SyncCalls(getApplicationContext(), account);
				syncCalls.createCustomer(values, file, customerAssetList);
				syncCalls.triggerManualSync(BridgeCoreAPI.account);

				// The completion indicators are cleared before the screen is reopened.
				personalPercent.setText(" ");
				pocPercent.setText(" ");
				locationPercent.setText(" ");
				memberPercent.setText(" ");
				contractPercent.setText(" ");

				Toast.makeText(
						getApplicationContext(),
						"Customer saved successfully. Sync and Set appropriate filters to view the created customer or add the contract",
						Toast.LENGTH_LONG).show();

				// The screen reopens in update mode with the saved customer. The asset entities
				// are attached only when real assets exist, matching the insert condition above.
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
			designationSpinner = (Spinner) findViewById(R.id.pocDesignationInputSpinner);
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
			// it to false. Unlike copy-save, the asset checks here never set it back to true.
			Boolean flag = false;

			flag = new Validation(getApplicationContext(), enterData)
					.Validate(enterData);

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

			if (flag) {

				// These asset checks run only when the fixed fields and contacts have passed, so
				// the user sees one problem at a time.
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

				LinearLayout ll = (LinearLayout) findViewById(R.id.dynamicCustAssets);
				int count = ll.getChildCount();
				for (int i = 1; i <= count; i++) {
					View nextChild = ll.getChildAt(i - 1);
					// The image grid of each asset row gives the number of attached images. That
					// count decides whether an empty composting type is accepted for the row.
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
				Bundle bundle = getIntent().getExtras();
				// The update path runs only when the intent carries flagForUpdatePage and not
				// flagForCreatePage. With no extras, or with the create flag, the customer is
				// created instead. With extras that hold neither flag, nothing is saved.
				if (bundle != null && !bundle.containsKey("flagForCreatePage")) {
					if (bundle.containsKey("flagForUpdatePage")) {
						SharedPreferences customerUpdateSharedPreferences = getSharedPreferences(
								"preferName", 0);
						// The shared preference holds a JSON list of customer identifiers whose
						// changes have not been synced yet. Null or an empty string means the list
						// is empty.
						String changedCustomerIdentifiers = customerUpdateSharedPreferences
								.getString("ChangedCustomerIdentifiers", null);

						List<String> list = new ArrayList<String>();
						if (changedCustomerIdentifiers != null
								&& !changedCustomerIdentifiers.equalsIgnoreCase("")) {
							list = gson.fromJson(changedCustomerIdentifiers,
									List.class);
						}

						CustomerDTO customer = this.formCustomerDTO();
						CustomerDTO existingCustomerDTO = (CustomerDTO) this.getIntent()
								.getSerializableExtra("customer");
						// The form does not carry the identifier, so it is taken from the customer
						// passed in when this screen was opened.
						customer.setIdentifier(existingCustomerDTO.getIdentifier());
						
						// a customer whose earlier changes are not synced yet cannot be updated
						boolean customerupdating=true;
						if(null!=customer.getIdentifier()){
							// An identifier still in the pending list blocks the update. The user
							// is shown the not-synced message instead.
							if(list.contains(customer.getIdentifier())){
								customerupdating=false;
							}
						}
						
						if(customerupdating){

						// The stored assets are kept as JSON per entity and are turned back into
						// DTOs here. They are then compared with the assets built from the form.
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
							// Matching against stored assets runs only when real stored assets
							// exist. Otherwise every asset from the form is created as new.
							if (customerAssetDtoList != null && !customerAssetDtoList.isEmpty()
									&& customerAssetDtoList.get(0).getAsset() != null) {
								customerAssetListTmp = formCustomerAssetDTO(customer, customerAssetDtoList);

								createCustomerAssetList.addAll(customerAssetListTmp);
								// When the form has at least as many assets as are stored, assets
								// are matched by asset number and active flag. A match takes the
								// stored alias id and id and becomes an update. The rest stay in
								// the create list.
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

									// What is left in customerAssetDtoList after this call are the
									// stored assets with no counterpart in the form.
									customerAssetDtoList.removeAll(removeObj);

									Log.e("customerAssetExtraList", gson.toJson(customerAssetDtoList));

									// This builds an OR filter over the removed asset numbers. For
									// asset numbers 3 and 5 it is "CustomAssetId =3 OR
									// CustomAssetId =5 " after the trailing "OR" is cut off.
									String criteria = "";
									for (CustomerAssetDTO dtoList : customerAssetDtoList) {
										criteria += "CustomAssetId =" + dtoList.getAssetNumber() + " OR ";
									}

									criteria = criteria.substring(0, criteria.lastIndexOf("OR"));
									Log.e("criteria", criteria);

									// Only active rows of this customer are read back. Their
									// stored JSON is loaded so the records can be marked inactive
									// in full.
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
									// Removed assets are sent as updates with isActive false; they
									// are not deleted.
									for (CustomerAssetDTO dto : customerAssetDtoList) {
										dto.setIsActive(false);
									}
									Log.e("customerAssetList1", gson.toJson(customerAssetDtoList));
									updateCustAssetList.addAll(customerAssetDtoList);
									Log.e("updateCustAssetList", gson.toJson(updateCustAssetList));
									// In the removal case no new assets are created. A null create
									// list skips both the removeAll and the insert below.
									createCustomerAssetList = null;
								}

								Log.e("++++++++++++++++7", gson.toJson(updateCustAssetList));
								if (createCustomerAssetList != null) {
									// Matched assets were added to both lists, so they are removed
									// from the create list. Each asset is then either updated or
									// inserted, never both. This relies on DTO equality for
									// removeAll.
									createCustomerAssetList.removeAll(updateCustAssetList);
								}
								isUpdateSync = true;
							} else {
								customerAssetListTmp = this.formCustomerAssetDTO(customer, null);
								createCustomerAssetList.addAll(customerAssetListTmp);
							}
						}
						String cus = "Select CustomerID from Customer where Identifier = ?";
						SQLiteDatabase sdbInitialSetUp = DBConfig.sdbInitialSetUp;
						Cursor cursor = sdbInitialSetUp.rawQuery(cus,
								new String[] { String.valueOf(customer.getIdentifier()) });
						if (cursor != null) {
							cursor.moveToFirst();
							// The local CustomerID is looked up by identifier. It is needed to
							// read the stored contact persons below.
							customer.setId(cursor.getInt(cursor.getColumnIndex("CustomerID")));
						}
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
								// The stored contact JSON is read only when the customer has a
								// local id and is not in the pending list.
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
									// Stored ids are copied onto the edited contacts by position:
									// the first stored contact gives its ids to the first edited
									// one, and so on. Contacts beyond the stored count keep the
									// ids the form gave them.
									int k = 0;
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
						if (createCustomerAssetList != null && createCustomerAssetList.size() > 0) {
							if (createCustomerAssetList.get(0).getAsset().getName() != null) {
								DatabaseOperations.insertCustomerAssetsTODB(createCustomerAssetList);
							}
						}
						// save icons pictures

						String query = "select count(*) from IconPic where Identifier like ?";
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
						// A failure while queueing the update is only logged. The manual sync and
						// the screen refresh still run.
						try {
							syncCalls.updateCustomer(values, file, createCustomerAssetList, updateCustAssetList);
							Log.i("After updated",
									"After updating.........");
						} catch (Exception e) {
							e.printStackTrace();
							Log.i("ExceptionUpdate", e.getMessage());
						}

						syncCalls.triggerManualSync(BridgeCoreAPI.account);

						// Both outcomes reopen the screen with the customer, assets, contracts and
						// versions read back from the database. Only the toast text differs
						// depending on network state.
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
								// The assets are attached only when the first stored asset has a
								// name, which is the same rule used when inserting.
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
							// This message is shown when the customer still has unsynced changes.
							// Nothing was written in that case.
							String naviagteMessage = getResources().getString(R.string.CustomerDataNotSyncedMessage);
							Toast.makeText(getBaseContext(), naviagteMessage, Toast.LENGTH_LONG).show();
						}
					}
				} else {
					// Save is disabled before creating, so a second tap cannot insert the same
					// customer twice.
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
						// For a newly created asset the entity's local path holds the asset's
						// inactive reason, and its attachment id starts at 0.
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
					String identifier = values
							.getAsString("Identifier");
					// As with copy-save, the identifier generated by writeToDatabase is copied
					// onto every asset before they are inserted.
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

					Intent updatePage = new Intent(this, AddCustomer.class);
					updatePage.putExtra("flagForUpdatePage", true);
					for (CustomerContactPersonDTO con : customer.getCustomerContactPersonList()) {
						Log.e("-->@@custName", con.getPerson().getPersonProfile().getFirstName());

					}

					// The in-memory customer built from the form is passed on, not a copy re-read
					// from the database as in the update path.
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

}
