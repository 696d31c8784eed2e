/*
 * Rebuilds a customer record from an edit form by taking the CustomerDTO passed to the Activity's
 * Intent under the "customer" key, overwriting its fields with what the form's views currently
 * hold, and returning it. Contact-person rows are gathered first as maps from field key to view:
 * the fixed row comes first, then one map per child of the dynamicPoc layout. Those maps are read
 * only later, when persons are merged. The merge runs in a fixed order: customer contacts, then
 * addresses, then contact persons. In each step, existing entries are matched by data code or by
 * position and updated, and missing ones are appended with id 0. The given latitude and longitude
 * go onto the permanent and billing addresses, and the major type is set to B2C on every call.
 */
package com.quavedex.coordinator;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.quavedex.bridge.platform.dto.AddressDTO;
import com.quavedex.bridge.platform.dto.ContactDTO;
import com.quavedex.bridge.platform.dto.ContactPersonTypeMapDTO;
import com.quavedex.bridge.platform.dto.CustomerAddressDTO;
import com.quavedex.bridge.platform.dto.CustomerContactDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.PersonContactDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.bridge.platform.dto.PersonProfileDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.utils.BridgeCoreAPI;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields; all work happens in the one static method, which reads every value it needs from
 * the Activity's views and Intent.
 */
public class UpdateCustomer {

    /**
     * Needs an Activity whose layout contains every view looked up below and whose Intent carries
     * a CustomerDTO extra named "customer"; without that extra, the toString call below throws a
     * NullPointerException. The returned object is the one read from the Intent, changed in place.
     */
    public static CustomerDTO updateCustomerDTO(Activity editCustomerActivity, double lattitude, double longitude){
        // flag is reused for three jobs in turn: a MAIL customer contact was updated, then a
        // BILLING address was updated, then (reset per person) a MOBILE person contact was
        // updated.
        int flag = 0;
        CustomerDTO customerDTO;
        // Set to 1 once an existing WORK customer contact has taken the landline text, so that no
        // second WORK contact is appended.
        int ccPflag=0;
        // Each map stores the input views themselves, not their text, so the text is read only
        // when the contact persons are merged further down. Position in this list pairs with
        // position in the customer's contact-person list.
        List<Map<String,Object>> pocList = new ArrayList<Map<String,Object>>();
        // A LinkedHashMap keeps insertion order, so the switch statements later visit name,
        // designation, mobile and email in that order; for a new person this puts the MOBILE
        // contact before the MAIL contact.
        Map<String,Object> rootPoc = new LinkedHashMap<>();

        EditText customerNameInput = (EditText) editCustomerActivity.findViewById(R.id.customerNameInput);
        EditText customerEmailInput = (EditText) editCustomerActivity.findViewById(R.id.custEmailIdInput);
        Spinner customerTypeInput = (Spinner) editCustomerActivity.findViewById(R.id.custTypeInputSpinner);

        Spinner wardSpinner = (Spinner) editCustomerActivity.findViewById(R.id.custWardIdInput);
        Spinner prabhagIdSpinner = (Spinner) editCustomerActivity.findViewById(R.id.cPrabhagSpinner);
        Spinner pocketSpinner1 = (Spinner) editCustomerActivity.findViewById(R.id.cPocketSpinner);


        EditText landlineInput = (EditText) editCustomerActivity.findViewById(R.id.custLandlineInput);

        EditText custAddress1Input = (EditText) editCustomerActivity.findViewById(R.id.custAddress1Input);
        EditText custAddress2Input = (EditText) editCustomerActivity.findViewById(R.id.custAddress2Input);
        EditText custPinInput = (EditText) editCustomerActivity.findViewById(R.id.custPin);

        EditText billAddress1Input = (EditText) editCustomerActivity.findViewById(R.id.billAddress1Input);
        EditText billAddress2Input = (EditText) editCustomerActivity.findViewById(R.id.billAddress2Input);
        EditText billPinInput = (EditText) editCustomerActivity.findViewById(R.id.billPin);
        Spinner countrySpinner = (Spinner) editCustomerActivity.findViewById(R.id.countrySpinner);
        Spinner stateSpinner = (Spinner) editCustomerActivity.findViewById(R.id.stateSpinner);
        Spinner citySpinner = (Spinner) editCustomerActivity.findViewById(R.id.citySpinner);
        EditText billNameInput = editCustomerActivity.findViewById(R.id.billNameInput);
        EditText householdCountInput = editCustomerActivity.findViewById(R.id.custHouseholCountInput);

        EditText pocNameInput = editCustomerActivity.findViewById(R.id.custPocNameInput);
        Spinner pocDesignationInput = editCustomerActivity.findViewById(R.id.pocDesignationInput);
        EditText pocMobileInput = editCustomerActivity.findViewById(R.id.custPocMobileInput);
        EditText pocEmailInput = editCustomerActivity.findViewById(R.id.custPocEmailInput);





        // The extra must deserialize to a CustomerDTO, otherwise the cast fails with a
        // ClassCastException.
        customerDTO = (CustomerDTO) editCustomerActivity.getIntent().getSerializableExtra("customer");


        System.out.println("################## customer DTO"+customerDTO.toString());
        rootPoc.put("personName", pocNameInput);
        rootPoc.put("personDesignation",pocDesignationInput);
        rootPoc.put("personMobile", pocMobileInput);
        rootPoc.put("personEmail", pocEmailInput);

        // The fixed form row is index 0, so it pairs with the first existing contact person.
        pocList.add(rootPoc);

        LinearLayout dynamicPoc = editCustomerActivity.findViewById(R.id.dynamicPoc);
        int childCount = dynamicPoc.getChildCount();
        System.out.println("#################### child count"+childCount);

        // Views of dynamically added contact persons are tagged with a 1-based index prefix
        for (int i = 0; i < childCount && childCount !=0; i++) {
            // For example, the child at i = 1 is searched for tags like "2custPocNameInput" and
            // "2custPocMobileInput". The map then becomes pocList entry 2, because the fixed row
            // holds index 0.
            View inflatedLayout = dynamicPoc.getChildAt(i);
            Map<String, Object> remainingPoc = new LinkedHashMap<>();
            remainingPoc.put("personName", (EditText) inflatedLayout.findViewWithTag((i+1)+"custPocNameInput"));
            remainingPoc.put("personDesignation", (Spinner) inflatedLayout.findViewWithTag((i+1)+"pocDesignationInput"));
            remainingPoc.put("personMobile",  (EditText) inflatedLayout.findViewWithTag((i+1)+"custPocMobileInput"));
            remainingPoc.put("personEmail",  (EditText) inflatedLayout.findViewWithTag((i+1)+"custPocEmailInput"));
            System.out.println("rem poc $$$$$$$$$$$$$$$$$$$$$$$$$$$$$$" + remainingPoc);
            pocList.add(remainingPoc);
        }


        customerDTO.setName(customerNameInput.getText().toString());
        // The spinner's adapter must hold TenantRefDataDTO items for this cast to succeed.
        customerDTO.setCustomerMinorType((TenantRefDataDTO)customerTypeInput.getSelectedItem());
        // A blank household count never parses; a size that was already set is reset to 0, while a
        // size that was null stays null.
        if (!householdCountInput.getText().toString().trim().isEmpty()) {
            // Integer.parseInt throws NumberFormatException on text that is not a whole number.
            customerDTO.setCustomerSize(Integer.parseInt(householdCountInput.getText().toString()));
        }
        else if(customerDTO.getCustomerSize() != null){
            customerDTO.setCustomerSize(0);
        }

        List<CustomerContactDTO> customerContactDTOList = customerDTO.getCustomerContactList();
        // Existing contacts are matched by contact-type data code: MAIL takes the email input and
        // WORK takes the landline input, even when the input is empty. Other types are left
        // untouched.
        if(customerContactDTOList != null && customerContactDTOList.size() != 0) {
            ccPflag=0;
            flag=0;
            for(int i=0;!customerContactDTOList.isEmpty() && i<customerContactDTOList.size(); i++){
                CustomerContactDTO customerContactDTO =  customerContactDTOList.get(i);
                ContactDTO contactDTO = customerContactDTO.getContact();
                if(contactDTO.getContactType().getDataCode().equals("CONTACT_TYPE.MAIL")){
                    contactDTO.setContactValue(customerEmailInput.getText().toString());
                    customerContactDTO.setContact(contactDTO);
                    customerContactDTOList.set(i,customerContactDTO);

                    System.out.println("inside customer mail");
                    flag=1;

            }
            else if (contactDTO.getContactType().getDataCode().equals("CONTACT_TYPE.WORK")) {
                contactDTO.setContactValue(landlineInput.getText().toString());
                customerContactDTO.setContact(contactDTO);
                customerContactDTOList.set(i,customerContactDTO);
                System.out.println("inside customer phone");
                ccPflag=1;
            }
        }
    }
        // Contacts are appended only while the list has fewer than two entries. A list with MAIL
        // and WORK entries skips this block. A list holding only a MAIL entry can gain a WORK
        // contact if the landline input is non-empty.
        if(customerContactDTOList == null || customerContactDTOList.size()<2){
            int newListFlag;
            // newListFlag is 0 when appending to the customer's existing list and 1 when a fresh
            // list had to be created; i counts the entries added to that fresh list.
            if( customerContactDTOList != null && customerContactDTOList.size() >0 ){
                customerContactDTOList = customerDTO.getCustomerContactList();
                newListFlag = 0;
            }
            else {
                customerContactDTOList = new ArrayList<>();
                newListFlag = 1;
            }
            int i=0;
        // The email is appended only when its input is non-empty and no MAIL entry was updated
        // above. The new wrapper and contact both get id 0, with the PRIMARY customer-contact
        // type.
        if(!customerEmailInput.getText().toString().equals("") && flag==0){
            CustomerContactDTO newCustomerContactDTO = new CustomerContactDTO();
            ContactDTO newContactDTO = new ContactDTO();
            newCustomerContactDTO.setId(0);
            GlobalRefDataDTO newCustomerContactType = new GlobalRefDataDTO();
            newCustomerContactType.setDataCode("CUSTOMER_CONTACT_TYPE.PRIMARY");
            newCustomerContactDTO.setCustomerContactType(newCustomerContactType);
            newContactDTO.setId(0);
            GlobalRefDataDTO newContactType = new GlobalRefDataDTO();
            newContactType.setDataCode("CONTACT_TYPE.MAIL");
            newContactDTO.setContactType(newContactType);
            newContactDTO.setContactValue(customerEmailInput.getText().toString());
            newCustomerContactDTO.setContact(newContactDTO);
            customerContactDTOList.add(newCustomerContactDTO);

            System.out.println("inside customer mail new");
                if(newListFlag==1)
                i++;

        }
        // The same rule applies to the landline: it is appended as a WORK contact only when
        // non-empty and no WORK entry was updated.
        if (!landlineInput.getText().toString().equals("") && ccPflag==0 ) {
            CustomerContactDTO newCustomerContactDTO = new CustomerContactDTO();
            ContactDTO newContactDTO = new ContactDTO();
            newCustomerContactDTO = new CustomerContactDTO();
            newCustomerContactDTO.setId(0);
            GlobalRefDataDTO newCustomerContactType = new GlobalRefDataDTO();
            newCustomerContactType.setDataCode("CUSTOMER_CONTACT_TYPE.PRIMARY");
            newCustomerContactDTO.setCustomerContactType(newCustomerContactType);
            newContactDTO = new ContactDTO();
            newContactDTO.setId(0);
            GlobalRefDataDTO newContactType = new GlobalRefDataDTO();
            newContactType.setDataCode("CONTACT_TYPE.WORK");
            newContactDTO.setContactType(newContactType);
            newContactDTO.setContactValue(landlineInput.getText().toString());
            newCustomerContactDTO.setContact(newContactDTO);
            customerContactDTOList.add(newCustomerContactDTO);
            System.out.println("inside customer phone new");
            customerDTO.setCustomerContactList(customerContactDTOList);
            if(newListFlag==1){
                i++;
            }

        }

            // An existing list is always written back. A fresh list is attached only if something
            // was added to it: for example, a customer with no contacts and both inputs blank
            // keeps a null contact list.
            if (newListFlag==0){
                customerDTO.setCustomerContactList(customerContactDTOList);
            } else if(i>0){
                customerDTO.setCustomerContactList(customerContactDTOList);
            }
    }
        // The address merge updates the PERMANENT address from the customer address inputs and the
        // BILLING address from the bill inputs; both receive the passed coordinates.
        List<CustomerAddressDTO> customerAddressDTOList = customerDTO.getCustomerAddressList();
        // flag is reset here so that it can record whether a BILLING address was found.
        flag=0;
        // localityGridCleared becomes 1 when the selected ward is the "-Select-" placeholder. The locality grid is
        // then cleared to null and must not be restored from gridDTOList after the loop.
        int localityGridCleared = 0;
        for(int i=0; !customerAddressDTOList.isEmpty() && i<customerAddressDTOList.size(); i++){
            CustomerAddressDTO customerAddressDTO = customerAddressDTOList.get(i);
            AddressDTO addressDTO = customerAddressDTOList.get(i).getAddress();
            GlobalRefDataDTO customerAddressType = customerAddressDTOList.get(i).getCustomerAddressType();

            // The address type's data code picks the branch; an address of any other type is left
            // unchanged.
            if(customerAddressType.getDataCode().equals("CUSTOMER_ADDRESS_TYPE.PERMANENT")){
                addressDTO.setAddressLine1(custAddress1Input.getText().toString());
                addressDTO.setAddressLine2(custAddress2Input.getText().toString());
                addressDTO.setPinCode(custPinInput.getText().toString());
                addressDTO.setLatitude(lattitude);
                addressDTO.setLongitude(longitude);
                System.out.println("inside customer address");

                    // The loaded locality grid must be non-null, because isEmpty is called on it;
                    // an empty grid is rebuilt from the spinners in the else branch.
                    List<GridDTO> gridDTOList = addressDTO.getLocalityGrid();
                if(!gridDTOList.isEmpty()){
                    System.out.println("######### locality grid is not empty");
                    for(int q=0; q<gridDTOList.size(); q++){
                        GridDTO gridDTO = gridDTOList.get(q);
                        // Each loaded grid entry is replaced by the matching spinner selection,
                        // keyed on the grid system code WARD_GS, PRABHAG_GS or POCKET_GS. The
                        // ward check is made against what is selected now (the "-Select-" entry
                        // selects null); prabhag and pocket checks use the name that was loaded.
                        if(gridDTO.getGridSystem().getCode().equals("WARD_GS") && wardSpinner.getSelectedItem() != null && !"-Select-".equals(((GridDTO) wardSpinner.getSelectedItem()).getName())){
                            GridDTO selectedWard = (GridDTO) wardSpinner.getSelectedItem();
                            // The ward slot is replaced in place, so the list keeps its size and
                            // order.
                            gridDTOList.set(q,selectedWard);

                        }
                        else if(gridDTO.getGridSystem().getCode().equals("WARD_GS") && (wardSpinner.getSelectedItem() == null || "-Select-".equals(((GridDTO) wardSpinner.getSelectedItem()).getName()))){
                            // The loop still runs over gridDTOList after this, so prabhag and
                            // pocket slots are rewritten in a list that is no longer attached to
                            // the address.
                            addressDTO.setLocalityGrid(null);
                            localityGridCleared=1;
                        }
                        else if(gridDTO.getGridSystem().getCode().equals("PRABHAG_GS") && !"-Select-".equals(gridDTO.getName())){
                             GridDTO selectedPrabhag = (GridDTO) prabhagIdSpinner.getSelectedItem();
                            gridDTOList.set(q,selectedPrabhag);
                        }
                        else if(gridDTO.getGridSystem().getCode().equals("PRABHAG_GS") && "-Select-".equals(gridDTO.getName())){
                            // The slot becomes null rather than being removed: for example, [ward,
                            // prabhag named "-Select-"] becomes [selected ward, null].
                            gridDTOList.set(q,null);
                        }
                        else if(gridDTO.getGridSystem().getCode().equals("POCKET_GS") && !"-Select-".equals(gridDTO.getName())){
                             GridDTO selectedPocket = (GridDTO) pocketSpinner1.getSelectedItem();
                            gridDTOList.set(q,selectedPocket);
                        }
                        else if(gridDTO.getGridSystem().getCode().equals("POCKET_GS") && "-Select-".equals(gridDTO.getName())){
                             gridDTOList.set(q,null);
                       }
                    }
                    // The edited list is attached only when the ward step did not clear the grid.
                    if(localityGridCleared==0) {
                        addressDTO.setLocalityGrid(gridDTOList);

                    }
                }
                else{
                    System.out.println("######### locality grid is empty");
                    // All three spinner selections are read up front; a prabhag or pocket is kept
                    // only if a ward is selected.
                    GridDTO selectedGridDTO = (GridDTO) wardSpinner.getSelectedItem();
                    GridDTO selectedPrabhag=(GridDTO) prabhagIdSpinner.getSelectedItem();
                    GridDTO selectedPocket = (GridDTO) pocketSpinner1.getSelectedItem();

                    List<GridDTO> gridDTOList1 = new ArrayList<>();
                    // The ward is added whenever a selection exists, whatever its name. For
                    // example, ward W, prabhag "-Select-" and pocket P give [W, P], and no ward
                    // selection gives an empty list.
                    if(selectedGridDTO!= null){
                        System.out.println("######### inside new ward grid");
                        gridDTOList1.add(selectedGridDTO);
                        if(selectedPrabhag!=null&&(!"-Select-".equals(selectedPrabhag.getName())))
                            {
                                gridDTOList1.add(selectedPrabhag);
                            }
                            if (selectedPocket!=null&&(!"-Select-".equals(selectedPocket.getName()))){
                                gridDTOList1.add(selectedPocket);
                            }
                    }



                    // The address always leaves this branch with a non-null grid, which may be
                    // empty.
                    addressDTO.setLocalityGrid(gridDTOList1);

                }
                    // Writes the edited address back into its wrapper and into list slot i.
                    customerAddressDTO.setAddress(addressDTO);
                customerAddressDTOList.set(i,customerAddressDTO);
                customerAddressDTO.setAddress(addressDTO);
                customerAddressDTOList.set(i,customerAddressDTO);
            }
            else if(customerAddressType.getDataCode().equals("CUSTOMER_ADDRESS_TYPE.BILLING")){
                addressDTO.setAddressLine1(billAddress1Input.getText().toString());
                addressDTO.setAddressLine2(billAddress2Input.getText().toString());
                addressDTO.setPinCode(billPinInput.getText().toString());
                addressDTO.setNotes(billNameInput.getText().toString());
                addressDTO.setLatitude(lattitude);
                addressDTO.setLongitude(longitude);
                // With no city selected, a GlobalRefDataDTO carrying only
                // BridgeCoreAPI.servingCityCode is used instead; the state below falls back the
                // same way to servingStateCode.
                if((GlobalRefDataDTO)citySpinner.getSelectedItem()!=null)
                 addressDTO.setCity((GlobalRefDataDTO)citySpinner.getSelectedItem());
                else{
                    GlobalRefDataDTO cityDataDTO = new GlobalRefDataDTO();
                    cityDataDTO.setDataCode(BridgeCoreAPI.servingCityCode);
                    addressDTO.setCity(cityDataDTO);
                }
                if((GlobalRefDataDTO)stateSpinner.getSelectedItem()!=null)
                    addressDTO.setState((GlobalRefDataDTO)stateSpinner.getSelectedItem());
                else{
                    GlobalRefDataDTO stateDataDTO = new GlobalRefDataDTO();
                    stateDataDTO.setDataCode(BridgeCoreAPI.servingStateCode);
                    addressDTO.setState(stateDataDTO);
                }
                // The country has no fallback and is null when the spinner has no selection.
                addressDTO.setCountry((GlobalRefDataDTO)countrySpinner.getSelectedItem());
                customerAddressDTO.setAddress(addressDTO);
                customerAddressDTOList.set(i,customerAddressDTO);

                customerAddressDTO.setAddress(addressDTO);
                customerAddressDTOList.set(i,customerAddressDTO);
                // Marks that a BILLING address exists, so the block below does not append a second
                // one.
                flag=1;
            }
        }
        if(flag==0 && !billAddress1Input.getText().toString().equals("")){
            CustomerAddressDTO newCustomerAddressDTO = new CustomerAddressDTO();
            newCustomerAddressDTO.setId(0);
            GlobalRefDataDTO newAddressType = new GlobalRefDataDTO();
            newAddressType.setDataCode("CUSTOMER_ADDRESS_TYPE.BILLING");
            newCustomerAddressDTO.setCustomerAddressType(newAddressType);

            AddressDTO newBillingAddressDTO = new AddressDTO();
            newBillingAddressDTO.setId(0);
            newBillingAddressDTO.setAddressLine1(billAddress1Input.getText().toString());
            if(!billNameInput.getText().toString().equals("")) {
                newBillingAddressDTO.setNotes(billNameInput.getText().toString());
            }
            if(!billAddress2Input.getText().toString().equals("")) {
                newBillingAddressDTO.setAddressLine2(billAddress2Input.getText().toString());
            }
            newBillingAddressDTO.setCountry((GlobalRefDataDTO)countrySpinner.getSelectedItem());
            newBillingAddressDTO.setState((GlobalRefDataDTO)stateSpinner.getSelectedItem());
            newBillingAddressDTO.setCity((GlobalRefDataDTO)citySpinner.getSelectedItem());

            if(!billPinInput.getText().toString().equals("")) {
                newBillingAddressDTO.setPinCode(billPinInput.getText().toString());
            }
            newCustomerAddressDTO.setAddress(newBillingAddressDTO);
            customerAddressDTOList.add(newCustomerAddressDTO);
        }
        customerDTO.setCustomerAddressList(customerAddressDTOList);

        // Existing contact persons are paired with form rows by position, and the loop stops at
        // the shorter list. With 2 existing persons and 3 rows, rows 0 and 1 update those persons
        // and row 2 is appended further down.
        List<CustomerContactPersonDTO> customerContactPersonList = customerDTO.getCustomerContactPersonList();
        ContactPersonTypeMapDTO contactPersonTypeMapDTO;

        for(int i=0; i< customerContactPersonList.size() && i<pocList.size(); i++){
            CustomerContactPersonDTO customerContactPersonDTO = customerContactPersonList.get(i);
            PersonDTO personDTO = customerContactPersonDTO.getPerson();
            PersonProfileDTO personProfileDTO = personDTO.getPersonProfile();
            Map<String,Object> map = pocList.get(i);
            System.out.println("poclist setting first @@@@@@@= "+pocList.size());
            System.out.println("map first **** = "+map.size());
            boolean emailFlag = false;
            // Reset for each person so that a MOBILE match on the previous person does not
            // suppress appending a mobile for this one.
            flag = 0;
            for(Map.Entry entry: map.entrySet()){
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                switch(key){
                    case "personMobile":
                                EditText newEntry = (EditText) value;
                        System.out.println("^^^^^^^^^^^^^" +newEntry.getText().toString());
                        List<PersonContactDTO> personContactDTOList = customerContactPersonDTO.getPerson().getPersonContacts();

                        // If getPersonContacts() returns null, this loop is skipped and the null
                        // branch further down creates the list. A non-null list with no MOBILE
                        // entry gets one appended there.
                        for (int z = 0; personContactDTOList != null && z <= (personContactDTOList.size()-1); z++) {
                            PersonContactDTO contactDTO = personContactDTOList.get(z);

                            // Only the first MOBILE contact is updated; the break leaves any later
                            // MOBILE entries as they were.
                            if (contactDTO.getContact().getContactType().getDataCode().equals("CONTACT_TYPE.MOBILE")) {
                                contactDTO.getContact().setContactValue(newEntry.getText().toString());

                                personContactDTOList.set(z, contactDTO);

                                personDTO.setPersonContacts(personContactDTOList);
                                flag = 1;
                                break;

                            }
                        }
                        // With no MOBILE contact found, one is appended with id 0 even when the
                        // mobile input is empty.
                        if(flag==0){
                           PersonContactDTO personContactDTO = new PersonContactDTO();
                           personContactDTO.setId(0);
                           ContactDTO contactDTO = new ContactDTO();
                           contactDTO.setId(0);
                            GlobalRefDataDTO globalRefDataDTO = new GlobalRefDataDTO();
                            globalRefDataDTO.setDataCode("CONTACT_TYPE.MOBILE");
                            contactDTO.setContactType(globalRefDataDTO);
                            contactDTO.setContactValue(newEntry.getText().toString());
                            personContactDTO.setContact(contactDTO);
                            if (personContactDTOList != null){
                                   personDTO.getPersonContacts().add(personContactDTO);
                               } else {
                                   personContactDTOList = new ArrayList<>();
                                   personContactDTOList.add(personContactDTO);
                                   personDTO.setPersonContacts(personContactDTOList);
                               }
                              flag = 0;
                       }
                        ;break;

                    case "personName":
                        EditText newEntry1 = (EditText) value;
                                System.out.println("##################### inside person name");
                                System.out.println("^^^^^^^^^^^^^" + newEntry1.getText().toString());
                        // Only the first name is written; the person's other profile fields keep
                        // their loaded values.
                        personProfileDTO.setFirstName(newEntry1.getText().toString());
                        personDTO.setPersonProfile(personProfileDTO);

                                ; break;
                    case "personEmail":
                                EditText newEntry2 = (EditText) value;
                                System.out.println("^^^^^^^^^^^^^Inside email" +newEntry2.getText().toString());
                                System.out.println("################ POC EMAIL FALG VALue" +emailFlag);

                        List<PersonContactDTO> personContactDTOList2 = customerContactPersonDTO.getPerson().getPersonContacts();
                        // As with mobile, the first MAIL contact takes the email text and the loop
                        // stops there.
                        for (int z = 0; z <= (personContactDTOList2.size()-1); z++) {
                            PersonContactDTO contactDTO = personContactDTOList2.get(z);

                            if (contactDTO.getContact().getContactType().getDataCode().equals("CONTACT_TYPE.MAIL")) {
                                System.out.println("******************** Email inside if");
                                contactDTO.getContact().setContactValue(newEntry2.getText().toString());

                                personContactDTOList2.set(z, contactDTO);

                                personDTO.setPersonContacts(personContactDTOList2);
                                emailFlag = true;
                                break;

                            }
                        }
                        // With no MAIL contact found, one is appended even when the email input is
                        // empty, unlike new persons further down, who get an email only when it is
                        // non-empty.
                        if(!emailFlag) {
                            System.out.println("******************** Email flag is false");
                            PersonContactDTO personContactDTO = new PersonContactDTO();
                            personContactDTO.setId(0);
                            ContactDTO contactDTO = new ContactDTO();
                            contactDTO.setId(0);
                            GlobalRefDataDTO globalRefDataDTO = new GlobalRefDataDTO();
                            globalRefDataDTO.setDataCode("CONTACT_TYPE.MAIL");
                            contactDTO.setContactType(globalRefDataDTO);
                            contactDTO.setContactValue(newEntry2.getText().toString());
                            personContactDTO.setContact(contactDTO);
                            if(personContactDTOList2 != null){
                                System.out.println("############# Adding contact person dto");
                                personDTO.getPersonContacts().add(personContactDTO);

                            }
                            else{
                                System.out.println("############# Adding contact person dto ELSE :P");
                                personContactDTOList2 = new ArrayList<>();
                                personContactDTOList2.add(personContactDTO);
                                personDTO.setPersonContacts(personContactDTOList2);
                            }
                        }
                        ;break;
                    case "personDesignation":
                        Spinner spinner = (Spinner) value;
                                System.out.println("##################### inside person designation");
                                System.out.println("^^^^^^^^^^^^^" + spinner.getSelectedItem());
                        contactPersonTypeMapDTO = null;
                        List<ContactPersonTypeMapDTO> contactPersonTypeMapDTOList = customerContactPersonDTO.getContactPersonTypeMapList();

                                // A person with no designation maps gets a fresh list, holding one
                                // PRIMARY-typed map with the selected designation, or staying
                                // empty when nothing is selected.
                                if (contactPersonTypeMapDTOList.size() == 0)
                                {
                                    contactPersonTypeMapDTOList = new ArrayList<>();
                                    if (spinner.getSelectedItem()!=null) {
                                        contactPersonTypeMapDTO = new ContactPersonTypeMapDTO();
                                        contactPersonTypeMapDTO.setId(0);
                                        contactPersonTypeMapDTO.setDesignation((TenantRefDataDTO) spinner.getSelectedItem());

                                        GlobalRefDataDTO tmpGlobalRefDataDTO = new GlobalRefDataDTO();
                                        tmpGlobalRefDataDTO.setDataCode("CONTACT_PERSON_TYPE.PRIMARY");
                                        contactPersonTypeMapDTO.setContactPersonType(tmpGlobalRefDataDTO);
                                        contactPersonTypeMapDTOList.add(contactPersonTypeMapDTO);
                                    }
                                    customerContactPersonDTO.setContactPersonTypeMapList(contactPersonTypeMapDTOList);
                                }
                                else {

                                    // When a designation is selected, the loop breaks after the
                                    // first map, so only entry 0 receives it; with no selection,
                                    // no entry changes.
                                    for (int z=0; z< contactPersonTypeMapDTOList.size(); z++){
                                        contactPersonTypeMapDTO = customerContactPersonDTO.getContactPersonTypeMapList().get(z);
                                        if(spinner.getSelectedItem()!=null) {
                                            contactPersonTypeMapDTO.setDesignation((TenantRefDataDTO) spinner.getSelectedItem());

                                            contactPersonTypeMapDTOList.set(z, contactPersonTypeMapDTO);

                                            customerContactPersonDTO.setContactPersonTypeMapList(contactPersonTypeMapDTOList);
                                            break;
                                        }
                                    }

                                }

                            ;break;
                    default:
                        ;
                }

            }

            // Writes the person back, then replaces every list slot whose id equals this person's
            // id; slot i itself always matches, because this object came from that slot.
            customerContactPersonDTO.setPerson(personDTO);
            for(int y=0; y<customerContactPersonList.size(); y++){
                if(customerContactPersonList.get(y).getId() == customerContactPersonDTO.getId()){
                    customerContactPersonList.set(y,customerContactPersonDTO);
                }
            }
            System.out.println("poclist setting last @@@@@@@= "+pocList.size());
            System.out.println("map last **** = "+map.size());
        }
        // Rows beyond the existing person count become new persons. With 1 existing person and 3
        // rows, the sublist covers rows 1 and 2, and two persons with id 0 are appended.
        if (pocList.size() > customerContactPersonList.size()) {

            System.out.println("######################### 1 pocList"+pocList.size());
            System.out.println("######################### 2 ccpList"+customerContactPersonList.size());
            // subList is a view backed by pocList, read here only, never modified.
            List<Map<String, Object>> newPOCList = pocList.subList(customerContactPersonList.size(), pocList.size());
            System.out.println("######################### 3 sublist of pocList"+newPOCList.size());
            for (int i = 0; i < newPOCList.size(); i++) {
                CustomerContactPersonDTO addRoot = new CustomerContactPersonDTO();
                addRoot.setId(0);
                PersonDTO newRoot = new PersonDTO();
                newRoot.setId(0);
                PersonProfileDTO personProfileDTO = new PersonProfileDTO();
                personProfileDTO.setId(0);
                Map<String, Object> map = newPOCList.get(i);
                for (Map.Entry entry : map.entrySet()) {
                    String key = (String) entry.getKey();
                    Object newValue = entry.getValue();

                    switch (key) {
                        case "personName": EditText newRootEntryName = (EditText) newValue;
                                   System.out.println("^^^^^^^^^^^^^" +newRootEntryName.getText().toString());
                            // The profile is attached when the name is read, so a map without a
                            // personName key would leave the new person with no profile.
                            personProfileDTO.setFirstName(newRootEntryName.getText().toString());
                            newRoot.setPersonProfile(personProfileDTO);
                            break;
                        case "personMobile":
                            EditText newRootEntrytel = (EditText) newValue;
                            System.out.println("^^^^^^^^^^^^^" +newRootEntrytel.getText().toString());
                            // A mobile contact is always created for a new person, even from an
                            // empty input.
                            PersonContactDTO personContactDTO = new PersonContactDTO();
                            personContactDTO.setId(0);
                            ContactDTO contactDTO = new ContactDTO();
                            contactDTO.setId(0);
                            GlobalRefDataDTO globalRefDataDTO = new GlobalRefDataDTO();

                            globalRefDataDTO.setDataCode("CONTACT_TYPE.MOBILE");
                            contactDTO.setContactType(globalRefDataDTO);
                            contactDTO.setContactValue(newRootEntrytel.getText().toString());
                            personContactDTO.setContact(contactDTO);
                            if(newRoot.getPersonContacts() != null){
                                newRoot.getPersonContacts().add(personContactDTO);
                            }
                            else{
                                List<PersonContactDTO> personContactDTOList = new ArrayList<>();
                                personContactDTOList.add(personContactDTO);
                                newRoot.setPersonContacts(personContactDTOList);
                            }
                            break;
                        case "personEmail":
                                        EditText newRootEntryemail = (EditText) newValue;
                                        System.out.println("^^^^^^^^^^^^^" +newRootEntryemail.getText().toString());
                            // An email contact is created only when the email text is non-empty.
                            if (!newRootEntryemail.getText().toString().isEmpty()) {
                                PersonContactDTO contactDTO1 = new PersonContactDTO();
                                contactDTO1.setId(0);
                                ContactDTO contactDTO2 = new ContactDTO();
                                contactDTO2.setId(0);
                                GlobalRefDataDTO temp = new GlobalRefDataDTO();
                                temp.setDataCode("CONTACT_TYPE.MAIL");
                                contactDTO2.setContactType(temp);
                                contactDTO2.setContactValue(newRootEntryemail.getText().toString());
                                contactDTO1.setContact(contactDTO2);
                                if (newRoot.getPersonContacts() != null) {
                                    newRoot.getPersonContacts().add(contactDTO1);
                                } else {
                                    List<PersonContactDTO> personContactDTOList = new ArrayList<>();
                                    personContactDTOList.add(contactDTO1);
                                    newRoot.setPersonContacts(personContactDTOList);
                                }
                            }
                            break;
                        case "personDesignation": Spinner contactPersonTypeMapID = (Spinner) newValue;
                                          System.out.println("######### indide designation" +contactPersonTypeMapID.getSelectedItem());
                            // The designation list is always attached: it holds one PRIMARY-typed
                            // map when something is selected and is empty otherwise.
                            List<ContactPersonTypeMapDTO> contactPersonTypeMapDTOList=new ArrayList<>();
                            if (contactPersonTypeMapID.getSelectedItem()!=null)
                            {
                                ContactPersonTypeMapDTO maptt = new ContactPersonTypeMapDTO();
                                maptt.setId(0);
                            maptt.setDesignation((TenantRefDataDTO) contactPersonTypeMapID.getSelectedItem());
                            GlobalRefDataDTO tmpGlobalRefDataDTO = new GlobalRefDataDTO();
                            tmpGlobalRefDataDTO.setDataCode("CONTACT_PERSON_TYPE.PRIMARY");
                            maptt.setContactPersonType(tmpGlobalRefDataDTO);
                            contactPersonTypeMapDTOList.add(maptt);
                            }
                            addRoot.setContactPersonTypeMapList(contactPersonTypeMapDTOList);
                            break;
                        default:
                    }
                }
                addRoot.setPerson(newRoot);
                // Appending to the customer's own list means the setter below stores that same
                // list.
                customerContactPersonList.add(addRoot);
            }
        }
        customerDTO.setCustomerContactPersonList(customerContactPersonList);
        GlobalRefDataDTO customerType = new GlobalRefDataDTO();
        // The major type is overwritten with the B2C code on every call, replacing any loaded
        // value.
        customerType.setDataCode("CUSTOMER_MAJOR_TYPE.B2C");
        customerDTO.setCustomerMajorType(customerType);

        // Returns the Intent's CustomerDTO after all the merges above have changed it in place.
        return customerDTO;
    }
}
