package com.quavedex.coordinator;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.location.LocationListener;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minovan.baseapplibrary.logs.Logs;
import com.quavedex.bridge.platform.dto.AddressDTO;
import com.quavedex.bridge.platform.dto.ContactDTO;
import com.quavedex.bridge.platform.dto.ContactPersonTypeMapDTO;
import com.quavedex.bridge.platform.dto.CustomerAddressDTO;
import com.quavedex.bridge.platform.dto.CustomerContactDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.bridge.platform.dto.PersonContactDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.bridge.platform.dto.PersonProfileDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedCustomerTenantDTO;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CustomerMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AddCustomer extends BaseActionBarActivity
		implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener,
		LocationListener,
		OnMapReadyCallback {

	GlobalRefDataDTO currUserCountry;
	GlobalRefDataDTO currUserState;
	TenantRefDataDTO customerType;
	Spinner customerVastiSpinner,customerSlumSpinner;
	Gson gson = new Gson();
	ImageButton customerPic;
	double latitiude = 0.000000d, longitude = 0.000000d;
	Logs logs = null;
	public int imageUploadedFlag = 0;
	EditText gst;
	RadioGroup radioSez;

	/**
	 * This rewrites the IconPic row for the customer and returns the newly chosen file. It returns
	 * null when the picture still carries the default person tag.
	 */
	public File updatePicsInDB(CustomerDTO customerDTO) {

		// update customer image in db
		File file = null;
		ContentValues record = new ContentValues();

		// getTag() is dereferenced, so the picture button must have a tag set before this is
		// called.
		if (!customerPic.getTag().equals(getResources().getString(R.drawable.person))) {

			Random rand = new Random();
			// The random suffix gives each save a new file name. Two saves can collide only if
			// nextInt repeats.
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

			// This only updates an existing IconPic row. If the customer has none, nothing is
			// stored, and the Customer table's ProfilePicture is not touched here.
			DBConfig.sdbInitialSetUp.update("IconPic", record,
					"Identifier = ?",
					new String[] { String.valueOf(customerDTO.getIdentifier()) });

			return file;
		}
		return null;
	}

	/**
	 * On first save, this inserts the IconPic row and also copies the path into
	 * Customer.ProfilePicture. It returns null for the default picture.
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

			// The insert comes before the Customer update. Both are keyed by the same identifier,
			// and the Customer row must already exist for the update to take effect.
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
	 * This builds a new CustomerDTO from the form. Name, household size, GST and SEZ are set only
	 * when entered. The permanent address is always added, then the billing address, then one
	 * contact person per POC.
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
		// This tag is stored under the key R.drawable.person on custImgBtn. The plain tag compared
		// in the picture methods is a separate value.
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

		// Dynamic POC rows are looked up by a 1-based index prefix on their tags. For example, the
		// first child (index 0) is searched for "1custPocNameInput", so rows must be tagged
		// starting at 1 in child order.
		for (int i = 1; i<=pocCount; i++){

			View innerPocLayout = pocdynamic.getChildAt(i - 1);

			LinkedHashMap<String, Object> remPocMap = new LinkedHashMap<>();

			// findViewWithTag returns null when no view carries the tag. The later cast to
			// EditText or Spinner in the switch then fails when the value is dereferenced.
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
		if(!((EditText) custNameInput).getText().toString().equals(""))
			customerDTO.setName(((EditText) custNameInput) //name input
				.getText().toString().trim());

		// Integer.parseInt throws NumberFormatException for non-numeric or out-of-int-range text,
		// such as "3000000000".
		String noOfHousehold = custHouseholCount.getText().toString();
		if(!noOfHousehold.isEmpty())
			customerDTO.setCustomerSize(Integer.parseInt(noOfHousehold));
		// The flag is 1 only after an image upload. In that case "EXIST" marks that the customer
		// has an icon picture.
		if(imageUploadedFlag == 1)
		customerDTO.setIconpic("EXIST");
		customerDTO.setPaymentMode((TenantRefDataDTO) paymentSpinner.getSelectedItem());

		if (gst.getText() != null && !gst.getText().toString().isEmpty() && !gst.getText().toString().equals("")) {
			customerDTO.setGstinUIN(gst.getText().toString());
		}

		// -1 means no radio button is checked. findViewById(-1) gives null, so the button is used
		// only inside the check.
		int selectedId = radioSez.getCheckedRadioButtonId();
		RadioButton radioSEZButton = (RadioButton) findViewById(selectedId);
		Log.e("-->@@RadioSEZ", " "+selectedId);
		if (selectedId != -1) {
			Log.e("-->@@text", " "+radioSEZButton.getText().toString());
			if (radioSEZButton.getText().toString().equalsIgnoreCase("Yes")) {
				customerDTO.setSez(true);
			}
			else{
				customerDTO.setSez(false);
			}
		}
 		
 		// getSez() is unboxed here. If no SEZ radio is checked, setSez is never called, so this
 		// depends on the DTO's default value.
 		if(customerDTO.getSez() && extraAttrs!=null && !extraAttrs.getText().toString().equalsIgnoreCase("")) {
 			customerDTO.setExtraAttributeList(CustomerMapper.getExtraAttributeList(extraAttrs.getText().toString()));
 		}
		customerDTO
				.setCustomerMinorType((TenantRefDataDTO) custTypeInputSpinner
						.getSelectedItem());
		List<CustomerContactDTO> customerContactList = new ArrayList<>();
		// Email and landline both use the PRIMARY customer contact type. They are told apart only
		// by contact type MAIL versus WORK.
		if (!((EditText) custEmailIdInput).getText().toString().isEmpty()) {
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
			primaryEmailContact.setContactValue(((EditText) custEmailIdInput)
					.getText().toString());
			customerPrimaryEmailContact.setContact(primaryEmailContact);
			customerContactList.add(customerPrimaryEmailContact);
		}


		if (!((EditText) custLandlineInput).getText().toString().isEmpty()) {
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
					.setContactValue(((EditText) custLandlineInput).getText()
							.toString());
			customerPrimaryLandlineContact.setContact(primaryLandlineContact);
			customerContactList.add(customerPrimaryLandlineContact);
		}

		// The contact list is left unset, not empty, when neither email nor landline is entered.
		if (customerContactList.size() != 0)
			customerDTO.setCustomerContactList(customerContactList);
		List<CustomerAddressDTO> customerAddressList = new ArrayList<>();

		CustomerAddressDTO customerPrimaryAddress = new CustomerAddressDTO();
		customerPrimaryAddress.setId(0);
		GlobalRefDataDTO addressType = new GlobalRefDataDTO();
		addressType.setDataCode("CUSTOMER_ADDRESS_TYPE.PERMANENT");
		customerPrimaryAddress.setCustomerAddressType(addressType);
		AddressDTO address = new AddressDTO();
		address.setId(0);
		address.setAddressLine1(((EditText) custAddress1Input).getText()
				.toString());
		address.setAddressLine2(((EditText) custAddress2Input).getText()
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

			// The Language column is matched against the Gson JSON of an English LanguageDTO. The
			// stored value must be serialized the same way, field order included, or no row
			// matches and the city stays unset.
			Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(cityQuery,
					new String[] { String.valueOf(BridgeCoreAPI.servingCityCode), lang });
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
			// Position 0 is treated as the placeholder entry, so a city is set only for a real
			// selection.
			if (citySpinner.getSelectedItemPosition() != 0)
				address.setCity(cityN);
		}


		address.setPinCode(pinText.getText().toString());
		// Zero is the "no fix" value for these fields. A real coordinate of exactly 0.0 would also
		// be left unset.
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
		// Grids are attached only when a ward is chosen. Prabhag, pocket and the slum grids are
		// never sent without a ward. The order is ward, prabhag, pocket, then slum before vasti.
		if (ward != null && !"-Select-".equals(ward.getName())) {
			custGrids.add(ward);
			if (prabhag != null && !"-Select-".equals(prabhag.getName())) {
				custGrids.add(prabhag);
			}
			if (pocket != null && !"-Select-".equals(pocket.getName())) {
				custGrids.add(pocket);
			}
			// Slum and vasti grids apply only when the customer type is the SLUM minor type. Its
			// label is checked first to exclude the placeholder.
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
		// getText().toString() does not return null here, so a billing address is always added,
		// even when every billing field is empty.
		if (((EditText) billAdd1).getText().toString() != null) {
			CustomerAddressDTO customerBillingAddress = new CustomerAddressDTO();
			customerBillingAddress.setId(0);
			GlobalRefDataDTO addressType1 = new GlobalRefDataDTO();
			addressType1.setDataCode("CUSTOMER_ADDRESS_TYPE.BILLING");
			customerBillingAddress.setCustomerAddressType(addressType1);
			AddressDTO address1 = new AddressDTO();
			address1.setId(0);
			address1.setAddressLine1(((EditText) billAdd1).getText().toString());
			if(billNameActualInput.getText().toString() != null)
				address1.setNotes(((EditText) billNameActualInput ).getText().toString());
			if (((EditText) billAdd2).getText().toString() != null)
				address1.setAddressLine2(((EditText) billAdd2).getText()
						.toString());
			address1
					.setCountry((GlobalRefDataDTO) countrySpinner.getSelectedItem());
			// The billing address reuses the same state and city spinners as the permanent
			// address. Only country comes from its own spinner.
			address1.setState((GlobalRefDataDTO) stateSpinner.getSelectedItem());
			GlobalRefDataDTO bcity=(GlobalRefDataDTO) citySpinner.getSelectedItem();
			// This if has no braces, so it guards only the next statement, setCity. The billing
			// city is skipped when the placeholder at position 0 is selected.
			if (citySpinner.getSelectedItemPosition() != 0)

			address1.setCity(bcity);
			// With the same null check, the "000000" branch is not reached, so an empty pin stays
			// as an empty string.
			if(billPin.getText().toString()!=null)
				address1.setPinCode(billPin.getText().toString());
			else
				address1.setPinCode("000000");
			customerBillingAddress.setAddress(address1);
			customerAddressList.add(customerBillingAddress);
		}

		customerDTO.setCustomerAddressList(customerAddressList);
		List<CustomerContactPersonDTO> customerContactPersonList = new ArrayList<>();
		// Each map in mulPocList becomes one contact person. The maps are LinkedHashMaps, so
		// "personDesignation" is always read before "primary" and the SECONDARY switch below finds
		// the list it rewrites.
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

						// Each contact person always gets a primary mobile contact, even when the
						// field is blank. Email is added as non-primary only when it is filled in.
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
						// Whichever of mobile or email is reached first creates the person
						// contacts list, and the other appends to it.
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

					// A non-primary entry rewrites the contact person type already set under
					// "personDesignation" from PRIMARY to SECONDARY. Only the first (form) POC
					// keeps PRIMARY.
					case "primary":

						boolean primaryPoc = (Boolean) entry.getValue();
						if (!primaryPoc) {
							if (customerContactPersonDTO
									.getContactPersonTypeMapList() != null) {
								ContactPersonTypeMapDTO contactPersonTypeMapDTO = (ContactPersonTypeMapDTO) customerContactPersonDTO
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
		GlobalRefDataDTO custMajorType = new GlobalRefDataDTO();
		custMajorType.setDataCode("CUSTOMER_MAJOR_TYPE.B2C");
		customerDTO.setCustomerMajorType(custMajorType);
		customerDTO.setIsActive(true);
		LinkedCustomerTenantDTO linkedCoordinatorTenantDTO = new LinkedCustomerTenantDTO();
		// The customer is always created as an active B2C customer linked to the current tenant.
		// All DTO ids are 0, which marks new records.
		linkedCoordinatorTenantDTO.setId(BridgeCoreAPI.currTenant);
		customerDTO.setCustomerTenant(linkedCoordinatorTenantDTO);

		return customerDTO;
	}

}
