package com.quavedex.coordinator;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.platform.dto.AddressDTO;
import com.quavedex.bridge.platform.dto.CustomerAddressDTO;
import com.quavedex.bridge.platform.dto.CustomerContactDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedCustomerTenantDTO;
import com.quavedex.utils.CustomerEntity;
import com.quavedex.utils.CustomerMapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddCustomer extends BaseActionBarActivity implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, LocationListener,
		OnMapReadyCallback {

	private ArrayList<HashMap<String, Object>> list;

	Gson gson = new Gson();

	/**
	 * Builds the upload DTO for one customer from its row in the local Customer table. Every
	 * matching row writes into the same DTO, so if several rows match, the values of the last row
	 * win. If no row matches, an empty DTO is returned.
	 */
	private CustomerDTO formCustomerDTO(CustomerEntity myCustomer) {

		Log.d("-->@@customerIden",
				myCustomer.getIdentifier() + "--" + myCustomer.getTenant());

		String selectCustomerQuery = "Select * from Customer where Identifier=?"
				+ " and CustomerTenant="
				+ myCustomer.getTenant();

		Cursor cur = DBConfig.sdbInitialSetUp.rawQuery(selectCustomerQuery,
				new String[] { String.valueOf(myCustomer.getIdentifier()) });
		CustomerDTO myCustomerDTO = new CustomerDTO();

		// Each nullable JSON column is checked before parsing, so a missing value leaves that
		// field unset on the DTO.
		if (cur.moveToFirst()) {
			do {
				myCustomerDTO.setId(cur.getInt(cur.getColumnIndex("CustomerID")));
				myCustomerDTO.setName(cur.getString(cur.getColumnIndex("CustomerName")));
				// A failure while reading the picture column is printed and skipped, so the rest
				// of the row is still mapped.
				try {
					if (cur.getString(cur.getColumnIndex("ProfilePicture")) != null)
						myCustomerDTO.setIconpic(cur.getString(cur.getColumnIndex("ProfilePicture")));
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println(e.getMessage());
				}

				// The stored minor type is parsed only when the entity passed in already carries a
				// customer type.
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

				// Every customer built here gets the B2C major type, whatever the row holds.
				GlobalRefDataDTO customerMajorType = new GlobalRefDataDTO();
				customerMajorType.setDataCode("CUSTOMER_MAJOR_TYPE.B2C");
				myCustomerDTO.setCustomerMajorType(customerMajorType);

				List<CustomerContactDTO> custContactList = new ArrayList<CustomerContactDTO>();
				if (null != cur.getString(cur.getColumnIndex("Email"))) {

					// A contact is kept only when its parsed type code is MAIL. Any other type is
					// dropped, so the list can end up empty.
					CustomerContactDTO custContactEmaiDTO = gson.fromJson(cur.getString(cur.getColumnIndex("Email")),new TypeToken<CustomerContactDTO>() {}.getType());
					String typeCode = custContactEmaiDTO.getContact().getContactType().getDataCode();
					if (typeCode.equals("CONTACT_TYPE.MAIL")) {

						custContactList.add(custContactEmaiDTO);
					}

				}
				if (null != cur.getString(cur.getColumnIndex("Landline"))) {
					// Only a WORK contact type is kept from the Landline column.
					CustomerContactDTO custContactLandLineDTO = gson.fromJson(cur.getString(cur.getColumnIndex("Landline")),new TypeToken<CustomerContactDTO>() {}.getType());
					String typeCode = custContactLandLineDTO.getContact().getContactType().getDataCode();
					if (typeCode.equals("CONTACT_TYPE.WORK")) {
						custContactList.add(custContactLandLineDTO);
					}
				}

				myCustomerDTO.setCustomerContactList(custContactList);

				// The list always holds two entries in this order: the PERMANENT address first,
				// then the BILLING address. Both have id 0.
				List<CustomerAddressDTO> customerAddressList = new ArrayList<CustomerAddressDTO>();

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

					// The permanent address takes its country, state and city from the BA*
					// columns. These are the same values the billing address uses below.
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

					// Each locality column is kept only when its grid system code matches that
					// column: WARD_GS, PRABHAG_GS, POCKET_GS, SLUM_GS or VASTI_GS.
					List<GridDTO> localityGrid = new ArrayList<GridDTO>();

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
					// Errors while reading Pocket are caught and printed, so the Slum and Vasti
					// grids are still added.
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
						// The billing name is stored in the address notes field.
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

				myCustomerDTO.setCustomerSize(cur.getInt(cur.getColumnIndex("NoOfHouseholds")));
				// A stored household count of 0 is sent as 1, so the customer size is never 0.
				if(cur.getInt(cur.getColumnIndex("NoOfHouseholds")) == 0)
					myCustomerDTO.setCustomerSize(1);

				if (null != cur.getString(cur.getColumnIndex("PaymentMode"))) {
					TenantRefDataDTO tenentRefData = gson.fromJson(cur.getString(cur.getColumnIndex("PaymentMode")), new TypeToken<TenantRefDataDTO>() {}.getType());
					myCustomerDTO.setPaymentMode(tenentRefData);
				}

				if (null != cur.getString(cur.getColumnIndex("POC"))) {
					// POC holds a JSON array of contact persons. The list is set only when it
					// parses to a non-null value.
					List<CustomerContactPersonDTO> contactPersonList = gson.fromJson(cur.getString(cur.getColumnIndex("POC")),
							new TypeToken<List<CustomerContactPersonDTO>>() {}.getType());

					if (null != contactPersonList) {
						myCustomerDTO.setCustomerContactPersonList(contactPersonList);
					}
				}

				LinkedCustomerTenantDTO customerTenantDTO = new LinkedCustomerTenantDTO();
				// Only the tenant id is filled. The rest of the linked tenant DTO stays at its
				// defaults.
				customerTenantDTO.setId((cur.getInt(cur.getColumnIndex("CustomerTenant"))));
				myCustomerDTO.setCustomerTenant(customerTenantDTO);

				if(null != cur.getString(cur.getColumnIndex("SEZ"))) {
				// The flag is true only for the text "1". Any other non-null value gives false. A
				// null column leaves the flag unset.
				if(cur.getString(cur.getColumnIndex("SEZ")).equalsIgnoreCase("1"))
					myCustomerDTO.setSez(true);
				else
					myCustomerDTO.setSez(false);
				}

				// Extra attributes are read from LUT only for SEZ customers with a non-empty LUT
				// value.
				if(myCustomerDTO.getSez() && null != cur.getString(cur.getColumnIndex("LUT")) && !(cur.getString(cur.getColumnIndex("LUT")).equalsIgnoreCase(""))) {
					myCustomerDTO.setExtraAttributeList(CustomerMapper.getExtraAttributeList(cur.getString(cur.getColumnIndex("LUT"))));
				}
			}while (cur.moveToNext());
		}

		Log.d("-->@@customerDto", myCustomerDTO.toString());
		return myCustomerDTO;
	}

	/**
	 * Edit field that consumes the Enter key, so pressing it does not reach the default handling.
	 */
	class MyTextView extends EditText {
		public MyTextView(Context context) {
			super(context);
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				// Returning true marks the Enter event as handled.
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
	}


	/**
	 * Sizes a ListView to the full height of all its rows, with dividers between them, so it can
	 * sit inside a scrolling parent without scrolling itself. For example, 3 rows of 40 px with a
	 * 2 px divider give 40*3 + 2*2 = 124.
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
			// The previous row view is passed back in as the convert view, so the adapter may
			// reuse it while measuring.
			view = listAdapter.getView(i, view, listView);
			// Layout params are set only on the first row view, before its measure call.
			if (i == 0) {
				view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}

			// Height is measured UNSPECIFIED, so each row reports its natural height.
			view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += view.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * Empty callbacks required by the Google API client, location listener and map interfaces.
	 * They have no effect.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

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
