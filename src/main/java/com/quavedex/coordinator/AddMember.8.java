package com.quavedex.coordinator;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.quavedex.bridge.platform.dto.AddressDTO;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.ContactDTO;
import com.quavedex.bridge.platform.dto.CustomTenantDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.IEProfessionalHistoryDTO;
import com.quavedex.bridge.platform.dto.IESkillDTO;
import com.quavedex.bridge.platform.dto.IETaggingDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.MemberWorkProductivityDTO;
import com.quavedex.bridge.platform.dto.MemberWorkStatusHistoryDTO;
import com.quavedex.bridge.platform.dto.PersonAddressDTO;
import com.quavedex.bridge.platform.dto.PersonBankDetailDTO;
import com.quavedex.bridge.platform.dto.PersonContactDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.bridge.platform.dto.PersonEducationDTO;
import com.quavedex.bridge.platform.dto.PersonFamilyDTO;
import com.quavedex.bridge.platform.dto.PersonIdentifierDTO;
import com.quavedex.bridge.platform.dto.PersonProfileDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.utils.BridgeCoreAPI;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Screen that collects a member's details and builds the MemberDTO sent for a new member or for an
 * update of an existing one.
 */
public class AddMember extends BaseActionBarActivity {
	
	
	EditText firstIdentificationInput;
	
	EditText productivityHours;
	EditText productivityVolume;
	EditText orgId;
	EditText familyMemName;
	EditText familyMemAge;
	EditText familyMemContact;
	Spinner familyRelationshipSpinner;
	Spinner workType;
	Spinner bloodGroup;
	GlobalRefDataDTO residentialCountry;
	Spinner country;
	Spinner lifeStatusSpinner;
	Spinner city;
	MemberDTO extras;
	TextView ageAsDate;
	GlobalRefDataDTO residentialState;
	Spinner firstWorkStatusSpinner;
	EditText comments;
	Spinner identification;
	Spinner skill;
	int totalExperienceInMonths = 0;
	Spinner proficiency;
	TextView workFrom;
	Spinner slum;
	RadioButton radioMarital;
	TextView workTo;
	int updateId ;
	EditText mobile;
	Spinner productivityWorkTypeSpinner;
	EditText addressLine1Input;
	EditText addressLine2Input;
	EditText age;
	EditText caste;
	
	EditText pinCode;
	TextView dob;
	EditText memberName;
	RadioButton radioDisability;
	RadioButton radioSexButton;
	TextView firstDoj;
	Spinner vasti;
	EditText branchName;
	EditText branchCode;
	EditText accountName;
	EditText bankName;
	EditText accountNumber;
	LinearLayout dynamicProductivity;

	RadioGroup rgDisabiltiy;
	RadioGroup rgOpinion;
	RadioGroup rgMarital;

	
	LinearLayout dynamicIdentificationLayout;
	LinearLayout dynamicSkill;


	LinearLayout dynamicStatusLayout;
	LinearLayout dynamicWorktype;
	

	
	GlobalRefDataDTO residentialCity;
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	Date dateOfBirth = null;
	Date ageAsOnDate = null;
	Date joiningDate = null;
	Spinner educationSpinner;
	Spinner educationFamilySpinner;
	Spinner state;


		Spinner ward;


	boolean updateRecord=false;
	
	List<GlobalRefDataDTO> workStatusList = new ArrayList<GlobalRefDataDTO>();
	LinearLayout dynamicFamily;

	IEDTO updateIEDTO=null;
	
	List<SkillDTO> skillList = new ArrayList<SkillDTO>();
	

 
	 
	/**
	 *  Method to Create a MemberDTO with all the required value set.
	 * @return MemberDTO with updated values
	 * @throws ParseException 
	 */
	private MemberDTO formMemberDto() throws ParseException
	{
		// Shared 1-based loop counter for every dynamic-row loop below. Row views are found by
		// tags built as i + name, so row 1 carries tags like "1skillSpinner".
		int i = 1;
		
		AddressDTO address = new AddressDTO();
		
		// On update, the address keeps the id of the first stored person address. This assumes the
		// person being updated has at least one address; an empty list would throw here.
		if(!updateRecord)
			address.setId(0);
		else
			address.setId(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getId());
		
		if(addressLine1Input.getText().toString().isEmpty())
			address.setAddressLine1("Unspecified");
		else
			address.setAddressLine1(addressLine1Input.getText().toString());
		
		address.setAddressLine2(addressLine2Input.getText().toString());
		
		
		// Position 0 is the placeholder entry, so nothing chosen falls back to the residential
		// country. The same rule applies to state.
		if(country.getSelectedItemPosition() == 0){
			address.setCountry(residentialCountry);
		}else{
		address.setCountry((GlobalRefDataDTO)country.getSelectedItem());
		}
		
		if(state.getSelectedItemPosition() == 0){
			address.setState(residentialState);
		}else{
			address.setState((GlobalRefDataDTO)state.getSelectedItem());
		}
		// The city follows the state: if the resulting state equals the residential state, the
		// residential city is used and the city spinner is ignored. Otherwise the city is set only
		// when a non-placeholder city is chosen, and stays unset if not.
		if(address.getState().equals(residentialState)){
			address.setCity(residentialCity);
		}else if(city.getSelectedItemPosition()!= 0 ){
		address.setCity((GlobalRefDataDTO)city.getSelectedItem());
		}
		// An empty pin code, or the literal "Unspecified", is sent as "000000".
		if(!pinCode.getText().toString().isEmpty() && !pinCode.getText().toString().equalsIgnoreCase("Unspecified") ){
			address.setPinCode(pinCode.getText().toString());
		}else{
			address.setPinCode("000000");
		}

		/* fetching locality grid values */
		
		
		GridDTO wardGrid = (GridDTO)ward.getSelectedItem();
		GridDTO slumGrid = (GridDTO)slum.getSelectedItem();
		GridDTO vastiGrid = (GridDTO)vasti.getSelectedItem();	
		
		
		List<GridDTO> localityGrids= new ArrayList<GridDTO>();
		
		// Slum and vasti are checked only inside the ward branch. If the ward is still "-Select-",
		// the locality list stays empty whatever slum and vasti show. Only vasti is null-checked;
		// ward and slum must always have a selected item.
		if(!(wardGrid.getName().equals("-Select-"))){
			localityGrids.add(wardGrid);
		
		if(!(slumGrid.getName().equals("-Select-"))){
			localityGrids.add(slumGrid);
		}
		if((vastiGrid != null) && !(vastiGrid.getName().equals("-Select-"))){
			localityGrids.add(vastiGrid);
		}
		
		}
		address.setLocalityGrid(localityGrids);
		
		
		
		/* setting the member bank details */
		PersonBankDetailDTO bankDetail=new PersonBankDetailDTO();

	
 
		// A new record, or a person with no stored bank details, gets id 0. Otherwise the first
		// stored bank detail's id and its attachments are reused, so the update targets that row.
		if(!updateRecord || updateIEDTO.getPerson().getPersonBankDetailList().size() == 0)
			bankDetail.setId(0);
		else if (updateIEDTO.getPerson().getPersonBankDetailList().size() != 0) {
			bankDetail.setId(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getId());
			if(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getAttachmentList() != null 
					&&  updateIEDTO.getPerson().getPersonBankDetailList().get(0).getAttachmentList().size() != 0){
				bankDetail.setAttachmentList(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getAttachmentList());
			}
			}
		
		// Every empty bank field is sent as "Unspecified" rather than blank.
		if(accountName.getText().toString().isEmpty())
			bankDetail.setAccountName("Unspecified");
		else
			bankDetail.setAccountName(accountName.getText().toString());
		
		if(accountNumber.getText().toString().isEmpty())
			bankDetail.setAccountNumber("Unspecified");
		else
			bankDetail.setAccountNumber(accountNumber.getText().toString());
		
		if(bankName.getText().toString().isEmpty())
			bankDetail.setBankName("Unspecified");
		else
			bankDetail.setBankName(bankName.getText().toString());
		
		if(branchName.getText().toString().isEmpty())
			bankDetail.setBranchName("Unspecified");
		else
			bankDetail.setBranchName(branchName.getText().toString());
		
		if(branchCode.getText().toString().isEmpty())
			bankDetail.setBranchCode("Unspecified");
		else
			bankDetail.setBranchCode(branchCode.getText().toString());
		
		List<PersonBankDetailDTO> bankDetails = new ArrayList<PersonBankDetailDTO>();
		
		// Exactly one bank detail is always sent, even when every field is "Unspecified".
		bankDetails.add(0, bankDetail);
	

		/* start of setting the identifier details */
		PersonIdentifierDTO identifier = new PersonIdentifierDTO();
		
		// On update, the primary identifier reuses the first stored identifier's id. Only the id
		// of its first attachment is carried over, wrapped in a new AttachmentDTO.
		if(!updateRecord || updateIEDTO.getPerson().getPersonIdentifierList().size() == 0)
			identifier.setId(0);
		else if (updateIEDTO.getPerson().getPersonIdentifierList().size() != 0) {
			identifier.setId(updateIEDTO.getPerson().getPersonIdentifierList().get(0).getId());
			if(updateIEDTO.getPerson().getPersonIdentifierList().get(0).getAttachmentList() != null 
					&& updateIEDTO.getPerson().getPersonIdentifierList().get(0).getAttachmentList().size() != 0 ){
				List<AttachmentDTO> attachmentItems = new ArrayList<AttachmentDTO>();
				AttachmentDTO attachmentItem = new AttachmentDTO();
				attachmentItem.setId(updateIEDTO.getPerson().getPersonIdentifierList().get(0).getAttachmentList().get(0).getId());
				attachmentItems.add(attachmentItem);
				identifier.setAttachmentList(attachmentItems);
			}
		}
		List<PersonIdentifierDTO> identifiers = new ArrayList<PersonIdentifierDTO>();
		// The primary identifier is added only when a type other than the placeholder is chosen;
		// the number is taken as typed. It is always inserted at index 0, ahead of the dynamic
		// rows.
		if(identification.getSelectedItemPosition() != 0)
		{
			identifier.setIdentifierType((GlobalRefDataDTO)identification.getSelectedItem());
			identifier.setIdentifierNumber(firstIdentificationInput.getText().toString());
			identifiers.add(0, identifier);
		}
		
		/* end of setting the identifier details */
		
		/* starting  of creating IESkillDTO */
		
		List<IESkillDTO> skills = new ArrayList<IESkillDTO>();
		
		IESkillDTO ieSkill = new IESkillDTO();
		
		// This uses getSelectedItemId, not the position, to detect the placeholder. The primary
		// skill reuses the first stored skill's id on update, or 0 if there is none.
		if(skill.getSelectedItemId() != 0)
		{
			ieSkill.setSkill((SkillDTO)skill.getSelectedItem());
			
			if(!updateRecord)
				ieSkill.setId(0);
			else if(updateIEDTO.getiESkillList().size() != 0)
			{
				ieSkill.setId(updateIEDTO.getiESkillList().get(0).getId());
			}
			else
				ieSkill.setId(0);
			if(proficiency.getSelectedItemId() != 0)
				ieSkill.setProficiencyLevel((GlobalRefDataDTO)proficiency.getSelectedItem());
			
			// totalExperienceInMonths is a field that defaults to 0 and is not computed in this
			// method.
			ieSkill.setExperienceInMonths(totalExperienceInMonths);
			
			skills.add(0, ieSkill);
		}
		
		/* start of creating IEProfessionalHistoryDTO */
		List<IEProfessionalHistoryDTO> histories = new ArrayList<IEProfessionalHistoryDTO>();
		IEProfessionalHistoryDTO history = new IEProfessionalHistoryDTO();
		
		// The primary work history reuses the first stored history id on update. It is sent only
		// when a work type is chosen.
		history.setId(0);
		if(updateRecord && updateIEDTO.getiEProfessionalHistoryList().size() != 0)
			history.setId(updateIEDTO.getiEProfessionalHistoryList().get(0).getId());

		if(workType.getSelectedItemPosition() != 0)
		{
			history.setWorkType((GlobalRefDataDTO)workType.getSelectedItem());
			
			// A missing "from" date defaults to now. A missing "to" date is left unset.
			if(!workFrom.getText().toString().isEmpty())
				history.setFromDate(dateFormat.parse(workFrom.getText().toString()));
			else
				history.setFromDate(new Date());
		
			if(!workTo.getText().toString().isEmpty())
				history.setToDate(dateFormat.parse(workTo.getText().toString()));
		
			histories.add(0, history);
			
		}
		/* finally we are setting this within IEDTO being created */
	
		/* start of creating PersonProfileDTO */
		PersonProfileDTO profile = new PersonProfileDTO();
		if(!updateRecord)
			profile.setId(0);
		else{
			// On update, this assumes the stored person has a profile.
			profile.setId(updateIEDTO.getPerson().getPersonProfile().getId());
		}
		profile.setFirstName(memberName.getText().toString());
		if(!dob.getText().toString().isEmpty())
		{
			dateOfBirth = dateFormat.parse(dob.getText().toString());
			profile.setDateOfBirth(dateOfBirth);
		}
		// The age is parsed only when it does not start with ".". Any other non-integer text, such
		// as "25.5", makes parseInt throw NumberFormatException.
		if(!age.getText().toString().isEmpty() && !age.getText().toString().startsWith("."))
			profile.setAge(Integer.parseInt(age.getText().toString()));
		profile.setCaste(caste.getText().toString());
		if(!ageAsDate.getText().toString().isEmpty()){
			ageAsOnDate=dateFormat.parse(ageAsDate.getText().toString());
			profile.setAgeAsOnDate(ageAsOnDate);
		}
		profile.setLifeStatus((GlobalRefDataDTO)lifeStatusSpinner.getSelectedItem());
		
		if(bloodGroup.getSelectedItemId() != 0){
			profile.setBloodGroup((GlobalRefDataDTO)bloodGroup.getSelectedItem());
		}
 	
		// getCheckedRadioButtonId returns -1 when nothing is checked. findViewById(-1) then yields
		// no view, so the button text is read only after the -1 check.
		int radioSexId = rgOpinion.getCheckedRadioButtonId();
		radioSexButton = (RadioButton) findViewById(radioSexId);
		
		GlobalRefDataDTO genderCode = new GlobalRefDataDTO();
		if(radioSexId != -1)
		{
			
			// Any checked option other than Male or Female maps to GENDER.TRANSGENDER, matched by
			// the button label ignoring case.
			if (radioSexButton.getText().toString().equalsIgnoreCase("Male")) {
				genderCode.setDataCode("GENDER.MALE");
			} else if (radioSexButton.getText().toString().equalsIgnoreCase("Female")) {
				genderCode.setDataCode("GENDER.FEMALE");
			} else {
				genderCode.setDataCode("GENDER.TRANSGENDER");

			}

			profile.setGender(genderCode);
		}
		
		
		int radioDisabilityId = rgDisabiltiy.getCheckedRadioButtonId();
		radioDisability = (RadioButton) findViewById(radioDisabilityId);
		GlobalRefDataDTO disabilityCode = new GlobalRefDataDTO();
		if (radioDisabilityId != -1) {
			// Any label other than "Yes" maps to DISABILITY_STATUS.FALSE.
			if (radioDisability.getText().toString()
					.equalsIgnoreCase("Yes")) {
				disabilityCode.setDataCode("DISABILITY_STATUS.TRUE");
			} else{
				disabilityCode.setDataCode("DISABILITY_STATUS.FALSE");

			}
			
			profile.setDisabilityStatus(disabilityCode);
		}
		
		int radioMaritalId = rgMarital.getCheckedRadioButtonId();
		radioMarital = (RadioButton) findViewById(radioMaritalId);
		GlobalRefDataDTO maritalCode = new GlobalRefDataDTO();
		if (radioMaritalId != -1) {

			// Any label other than "Single" or "Married" maps to MARITAL_STATUS.WIDOWED.
			if (radioMarital.getText().toString()
					.equalsIgnoreCase("Single")) {
				maritalCode.setDataCode("MARITAL_STATUS.UNMARRIED");
			} else if(radioMarital.getText().toString().equalsIgnoreCase("Married")){
				maritalCode.setDataCode("MARITAL_STATUS.MARRIED");
			}else{
				maritalCode.setDataCode("MARITAL_STATUS.WIDOWED");
			}
			
			profile.setMaritalStatus(maritalCode);
		}
	
				

		/* setting the person contact details */
		
		ContactDTO contact = new ContactDTO();
		contact.setId(0);
		
		// The contact and the person-contact link reuse the ids of the first stored person contact
		// when one exists.
		if(updateRecord && updateIEDTO.getPerson().getPersonContacts().size() != 0)
			contact.setId(updateIEDTO.getPerson().getPersonContacts().get(0).getContact().getId());
		
		GlobalRefDataDTO contactType = new GlobalRefDataDTO();
		contactType.setDataCode("CONTACT_TYPE.MOBILE");
		contact.setContactType(contactType);
		
		contact.setContactValue(mobile.getText().toString());
		
		
		PersonContactDTO personContact = new PersonContactDTO();
		List<PersonContactDTO> personContacts = new ArrayList<PersonContactDTO>();
		
		personContact.setId(0);
		if(updateRecord && updateIEDTO.getPerson().getPersonContacts().size() != 0)
			personContact.setId(updateIEDTO.getPerson().getPersonContacts().get(0).getId());
		
		// The mobile contact is attached only when a number was typed. An empty field sends no
		// contact at all.
		if(!mobile.getText().toString().isEmpty()){
			personContact.setContact(contact);
			personContacts.add(0, personContact);

		}
		
		
		
		PersonAddressDTO personAddress = new PersonAddressDTO();
		
		// Exactly one permanent address is always sent; on update it reuses the first stored
		// link's id.
		if(!updateRecord)
			personAddress.setId(0);
		else
			personAddress.setId(updateIEDTO.getPerson().getPersonAddresses().get(0).getId());
		
		personAddress.setAddress(address);
		
		GlobalRefDataDTO addressType = new GlobalRefDataDTO();
		addressType.setDataCode("PERSON_ADDRESS_TYPE.PERMANENT");
		personAddress.setAddressType(addressType);
		
		
		List<PersonAddressDTO> personAddresses = new ArrayList<PersonAddressDTO>();
		
		personAddresses.add(0, personAddress);
		
		/* code for the dynamic identification layout starts here */
		
		int numOfIdentification = dynamicIdentificationLayout.getChildCount();
		List identifierIds = new ArrayList();
		if (numOfIdentification != 0) {

			for (i = 1; i <= numOfIdentification; i++) {
				View dynamicId = (View) dynamicIdentificationLayout.getChildAt(i - 1);
				Spinner identificationDynamicSpinner = (Spinner) dynamicId.findViewWithTag(i+"identificationDynamicSpinner");
				EditText identificationEditText = (EditText) dynamicId.findViewWithTag(i+"identificationDynamicEditText");
				
				PersonIdentifierDTO identifierItem = new PersonIdentifierDTO();
				
				// Dynamic identifier row i maps to stored identifier index i, because index 0
				// belongs to the primary identifier. For example, row 1 reuses stored entry 1 when
				// the stored list has at least 2 entries.
				if(updateRecord && updateIEDTO.getPerson().getPersonIdentifierList().size() >= (i+1) ){
					identifierItem.setId(updateIEDTO.getPerson().getPersonIdentifierList().get(i).getId());
					// Stored ids matched to rows are collected here, but the list is not read
					// later in this method.
					identifierIds.add(updateIEDTO.getPerson().getPersonIdentifierList().get(i).getId());
					
					if(updateIEDTO.getPerson().getPersonIdentifierList().get(i).getAttachmentList() != null 
							&&  updateIEDTO.getPerson().getPersonIdentifierList().get(i).getAttachmentList().size() != 0){
						List<AttachmentDTO> itemAttachments = new ArrayList<AttachmentDTO>();
						AttachmentDTO itemAttachment = new AttachmentDTO();
						itemAttachment.setId(updateIEDTO.getPerson().getPersonIdentifierList().get(i).getAttachmentList().get(0).getId());
						itemAttachments.add(itemAttachment);
						identifierItem.setAttachmentList(itemAttachments);
					}
					
				}
				else
					identifierItem.setId(0);
					
				// A row left on the placeholder type is dropped. Its matched id is still recorded
				// above.
				if (identificationDynamicSpinner.getSelectedItemPosition() != 0){
					identifierItem.setIdentifierType((GlobalRefDataDTO)identificationDynamicSpinner.getSelectedItem());
					identifierItem.setIdentifierNumber(identificationEditText.getText().toString());
					identifiers.add(identifierItem);
				}
				
				
			}
		}
		
		
		/* code for the dynamic skill layout starts here */
		
		int numOfSkill = dynamicSkill.getChildCount();

		if (numOfSkill != 0) // checking whether any dynamic spinner layout is
								// added or not
		{
			int j = 0;
			for (i = 1; i <= numOfSkill; i++) {
				View dynamicSkill = (View) this.dynamicSkill.getChildAt(i - 1);
				Spinner dynamicSkillSpinner = (Spinner) dynamicSkill
						.findViewWithTag(i + "skillSpinner");
				Spinner skillProfSpinner = (Spinner) dynamicSkill
						.findViewWithTag(i + "profSpinner");
				EditText dynamicExperienceYears = (EditText) dynamicSkill
						.findViewWithTag(i + "experienceYears");
				EditText dynamicExperienceMonth = (EditText) dynamicSkill
						.findViewWithTag(i + "experienceMonth");

				// ieSkill is reassigned per row. After the loop it refers to the last row's
				// object, which the UNSPECIFIED fallback below reuses.
				ieSkill = new IESkillDTO();
				
				// Dynamic skills always get id 0, so on update they are sent as new rows. Their
				// proficiency is taken even if it is the placeholder.
				if (dynamicSkillSpinner.getSelectedItemPosition() != 0) {
					ieSkill.setSkill((SkillDTO) dynamicSkillSpinner
							.getSelectedItem());
					ieSkill.setId(0);
					ieSkill.setProficiencyLevel((GlobalRefDataDTO)skillProfSpinner
							.getSelectedItem());					
					
					int totalMonths=0;
					
					// Experience is years * 12 + months, with either field allowed to be blank.
					// For example, 2 years and 3 months gives 27; 2 years alone gives 24.
					// Non-numeric text throws.
					if(!dynamicExperienceYears.getText().toString().isEmpty() && !dynamicExperienceMonth.getText().toString().isEmpty())
					{
						int yearToMonth = (Integer.parseInt(dynamicExperienceYears.getText().toString())*12);
						
						totalMonths=Integer.parseInt(dynamicExperienceMonth.getText().toString()) + yearToMonth;
					}
					
				else if(!dynamicExperienceYears.getText().toString().isEmpty() && dynamicExperienceMonth.getText().toString().isEmpty())
					totalMonths=(Integer.parseInt(dynamicExperienceYears.getText().toString())*12);
				
				else if(dynamicExperienceYears.getText().toString().isEmpty() && !dynamicExperienceMonth.getText().toString().isEmpty())
				{
					totalMonths=Integer.parseInt(dynamicExperienceMonth.getText().toString());
				}
				ieSkill.setExperienceInMonths(totalMonths);
				// j counts only the added rows, so they are appended after the primary skill at
				// index 0.
				skills.add(j, ieSkill);
				j++;
			}
		}
		}
		
		/* code for the dynamic  work type layout starts here */
		
		int numOfWorkType = dynamicWorktype.getChildCount();
	
		if (numOfWorkType != 0) // checking whether any dynamic spinner layout is
								// added or not
		{
			int k = 0;
			for (i = 1; i <= numOfWorkType; i++) {
				View dynamicWorkType = (View) dynamicWorktype.getChildAt(i - 1);
				Spinner workTypeSpinner = (Spinner) dynamicWorkType
						.findViewWithTag(i + "workTypeSpinner");
			 
	 
				TextView fromCalendarTextDateWorkType = (TextView) dynamicWorkType
						.findViewWithTag(i + "fromCalendarWorkType");
				TextView calendarTextDateTo = (TextView) dynamicWorkType
						.findViewWithTag(i + "workTypeCalendarTo");

				
				IEProfessionalHistoryDTO historyItem = new IEProfessionalHistoryDTO();
				
				historyItem.setId(0);
				
				// Dynamic work-history rows always use id 0 and are appended in row order. They
				// use the same from/to date defaults as the primary row.
				if (workTypeSpinner.getSelectedItemPosition() != 0) {
					historyItem.setWorkType((GlobalRefDataDTO)workTypeSpinner.getSelectedItem());
					
					if(!fromCalendarTextDateWorkType.getText().toString().isEmpty())
						historyItem.setFromDate(dateFormat.parse(fromCalendarTextDateWorkType.getText().toString()));
					else
						historyItem.setFromDate(new Date());
						
				
					if(!calendarTextDateTo.getText().toString().isEmpty())
						historyItem.setToDate(dateFormat.parse(calendarTextDateTo.getText().toString()));
					histories.add(k, historyItem);
					k++;
				}
				}
			}
		/* Actual person object starts here */
		PersonDTO person = new PersonDTO();
		
		if(!updateRecord)
			person.setId(0);
		else
			person.setId(updateIEDTO.getPerson().getId());
		
		person.setPersonAddresses(personAddresses);
		person.setPersonBankDetailList(bankDetails);
		person.setPersonProfile(profile);
		
		// Education is sent only when the selected label is not "-Select-". It is matched by the
		// item's toString, not by position.
		if(educationSpinner.getSelectedItem().toString() != null && !educationSpinner.getSelectedItem().toString().equals("-Select-"))
		{
		List<PersonEducationDTO> educations = new ArrayList<PersonEducationDTO>();
		PersonEducationDTO education = new PersonEducationDTO();
		education.setId(0);
		education.setEducation(educationSpinner.getSelectedItem().toString());
		educations.add(education);
		person.setPersonEducationList(educations);
		} 
		
		
		PersonFamilyDTO family = new PersonFamilyDTO();
		List<PersonFamilyDTO> families = new ArrayList<PersonFamilyDTO>();
		
		
		// The primary family member is added only when a name is typed.
		if(!familyMemName.getText().toString().isEmpty())
		{
			family.setId(0);
			family.setMemberName(familyMemName.getText().toString());
			
			if(!familyMemAge.getText().toString().isEmpty())
				family.setAge(Integer.parseInt(familyMemAge.getText().toString()));
			if(familyRelationshipSpinner.getSelectedItemPosition() != 0)
				family.setRelationship((GlobalRefDataDTO)familyRelationshipSpinner.getSelectedItem());
			
		
			if(educationFamilySpinner.getSelectedItemPosition() != 0)
				family.setEducationLevel(educationFamilySpinner.getSelectedItem().toString());
			
		
			if(!familyMemContact.getText().toString().isEmpty())
			{
				ContactDTO familyContact = new ContactDTO();
				familyContact.setId(0);
				
				GlobalRefDataDTO familyContactType = new GlobalRefDataDTO();
				familyContactType.setDataCode("CONTACT_TYPE.MOBILE");
				familyContact.setContactType(familyContactType);
				
				familyContact.setContactValue(familyMemContact.getText().toString());
				
				family.setContact(familyContact);
			}
			
			families.add(family);
		}
		
		
 
 		
		if(identifiers.size() != 0)
					person.setPersonIdentifierList(identifiers);
		
		if(personContacts.size() != 0)
		{
			person.setPersonContacts(personContacts);
		}
		
		int numOfFamily = dynamicFamily.getChildCount();

		if (numOfFamily != 0) // checking whether any dynamic spinner layout is
								// added or not
		{
			int l = 0;
			for (i = 1; i <= numOfFamily; i++) {
				View dynamicFamily = (View) this.dynamicFamily.getChildAt(i - 1);
				Spinner familyRelationInput = (Spinner) dynamicFamily
						.findViewWithTag(i + "familyRelationInput");
				
				Spinner familyMemEduSpinner=(Spinner) dynamicFamily
						.findViewWithTag(i + "familyMemEduSpinner");
				
				EditText familyMemAge = (EditText) dynamicFamily
						.findViewWithTag(i + "FamilyMemAgeEditText");
				
				EditText familyMemName = (EditText) dynamicFamily
						.findViewWithTag(i + "FamilyMemNameEditText");
				
				EditText familyMemContact = (EditText) dynamicFamily
						.findViewWithTag(i + "FamilyMemContactEditText");
				
	 
				PersonFamilyDTO familyItem = new PersonFamilyDTO();
				
				// For a dynamic family row with an empty name, an empty PersonFamilyDTO is still
				// added to the list.
				if(!familyMemName.getText().toString().isEmpty())
				{
					familyItem.setId(0);
					familyItem.setMemberName(familyMemName.getText().toString());
					
					if(familyMemEduSpinner.getSelectedItemPosition() != 0)
						familyItem.setEducationLevel(familyMemEduSpinner.getSelectedItem().toString());
					
					if(familyRelationInput.getSelectedItemPosition() != 0)
					{
						familyItem.setRelationship((GlobalRefDataDTO)familyRelationInput.getSelectedItem());
					}
					
					if(!familyMemAge.getText().toString().isEmpty())
						familyItem.setAge(Integer.parseInt(familyMemAge.getText().toString()));
						
					if(!familyMemContact.getText().toString().isEmpty())
					{
						ContactDTO familyItemContact = new ContactDTO();
						familyItemContact.setId(0);
						
						GlobalRefDataDTO familyItemContactType = new GlobalRefDataDTO();
						familyItemContactType.setDataCode("CONTACT_TYPE.MOBILE");
						familyItemContact.setContactType(familyItemContactType);
						
						familyItemContact.setContactValue(familyMemContact.getText().toString());
						
						familyItem.setContact(familyItemContact);
					}
				}
				families.add(l , familyItem);
				l++;
		
				
				}
		}
		if(families.size() > 0)
		{
			person.setPersonFamilyList(families);
		}
		
		CustomTenantDTO caretakerTenant = new CustomTenantDTO();
		// The caretaker tenant is the current tenant held by BridgeCoreAPI. The same object is
		// also used as the single tagging target.
		caretakerTenant.setId(BridgeCoreAPI.currTenant);
		
		
		
		IEDTO ieDto = new IEDTO();
		
		if(!updateRecord)
			ieDto.setId(BigDecimal.ZERO);
		else
			ieDto.setId(updateIEDTO.getId());
		
		ieDto.setPerson(person);
		ieDto.setCaretakerTenant(caretakerTenant);
		
		
		List<IETaggingDTO> taggings = new ArrayList<IETaggingDTO>();
		IETaggingDTO tagging = new IETaggingDTO();
		tagging.setId(0);
		
		tagging.setTaggedToTenant(caretakerTenant);
		
		taggings.add(tagging);
		
		ieDto.setiETaggingList(taggings);
		
		if(histories.size() != 0)
			ieDto.setiEProfessionalHistoryList(histories);
		
		// When no skill was chosen anywhere, the skill whose code is "UNSPECIFIED" is sent with
		// NOVICE proficiency. If skillList has no such entry, the IE gets no skill list.
		if(skills.size() == 0){
			for(int j =0 ; j< skillList.size() ; j++){
				if(skillList.get(j).getCode().equals("UNSPECIFIED")){
					ieSkill.setSkill(skillList.get(j));
					ieSkill.setId(0);
					GlobalRefDataDTO groupSkilllevel = new GlobalRefDataDTO();
					groupSkilllevel.setDataCode("PROFICIENCY_LEVEL.NOVICE");
					groupSkilllevel.setLabel("Novice");
					ieSkill.setProficiencyLevel(groupSkilllevel);
					skills.add(ieSkill);
					ieDto.setiESkillList(skills);
					break;
				}
			}
		}else
		ieDto.setiESkillList(skills);
		
		 	
		/*
		 * creating the Member DTO and inserting it with the above created IEDTO
		 * object
		 */
		
		MemberDTO member = new MemberDTO();
		
		
		MemberWorkStatusHistoryDTO workStatus = new MemberWorkStatusHistoryDTO();

		// Only an update carries the alias id from orgId and the icon from the passed-in extras.
		if(!updateRecord){
			member.setId(0);
			
		}else{
			member.setId(updateId);
			member.setAliasId(orgId.getText().toString());
			member.setIconpic(extras.getIconpic());
		}
		member.setIsActive(true);
		
		member.setNotes(comments.getText().toString());
		
		List<MemberWorkStatusHistoryDTO> workStatuses = new ArrayList<MemberWorkStatusHistoryDTO>();
		
		workStatus.setId(0);
		// A placeholder first work status defaults to the entry with data code
		// MEMBER_WORK_STATUS.WORKING. If several entries match, the last one wins.
		if(firstWorkStatusSpinner.getSelectedItemId() == 0L){
			for(int k =0 ; k <  workStatusList.size() ; k++){
				if(workStatusList.get(k).getDataCode().equals("MEMBER_WORK_STATUS.WORKING"))
					workStatus.setStatus(workStatusList.get(k));
			}
		}else{
			workStatus.setStatus((GlobalRefDataDTO)firstWorkStatusSpinner.getSelectedItem());
		}
		
		// The first joining date must hold dd/MM/yyyy text. An empty or malformed value throws
		// ParseException out of this method.
		joiningDate=dateFormat.parse(firstDoj.getText().toString());
		workStatus.setStatusDate(joiningDate);
		workStatuses.add(workStatus);
		member.setMemberWorkStatusHistoryList(workStatuses);
		
	
		int numOfStatus = dynamicStatusLayout.getChildCount();
		
		if (numOfStatus != 0) // checking whether any dynamic spinner layout is
			// added or not
		{
	  
			for (i = 1; i <= numOfStatus; i++) {
				MemberDTO memberDynamic = new MemberDTO();
				View dynamicStatus = (View) dynamicStatusLayout.getChildAt(i - 1);
				Spinner workStatusSpinner = (Spinner) dynamicStatus
						.findViewWithTag(i + "workStatusSpinner");
				TextView joiningDateInput = (TextView) dynamicStatus
						.findViewWithTag(i + "joiningDateInput");

			
			
				MemberWorkStatusHistoryDTO statusItem = new MemberWorkStatusHistoryDTO();
				
				statusItem.setId(0);
				
				// Dynamic status rows are appended to the same list already set on the member, so
				// they are sent with it.
				if (workStatusSpinner.getSelectedItemPosition() != 0) {
					statusItem.setStatus((GlobalRefDataDTO)workStatusSpinner.getSelectedItem());
					
					// A malformed dynamic date is only logged. The previous joiningDate value is
					// then reused for this row.
					try {
						joiningDate=dateFormat.parse(joiningDateInput.getText().toString());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					Date dNow = Calendar.getInstance().getTime();
					SimpleDateFormat jobDate = new SimpleDateFormat("dd/MM/yyyy");
					String strD = jobDate.format(dNow);
					statusItem.setStatusDate(joiningDate);
					workStatuses.add(statusItem);
					
					memberDynamic.setMemberWorkStatusHistoryList(workStatuses);
				}
				}
			}
		
		 
		MemberWorkProductivityDTO productivity= new MemberWorkProductivityDTO();
			
		List<MemberWorkProductivityDTO> productivities = new ArrayList<MemberWorkProductivityDTO>();
		
		productivity.setId(0);
		// One productivity entry is always sent, with whatever work type is selected, including
		// the placeholder.
		productivity.setWorkType((GlobalRefDataDTO)productivityWorkTypeSpinner.getSelectedItem());	
		
		// The blank check uses trim, but parseDouble also accepts surrounding whitespace.
		if(!productivityVolume.getText().toString().trim().isEmpty())
		{
			productivity.setUnitsServed(Double.parseDouble(productivityVolume.getText().toString()));
		}
		if(!productivityHours.getText().toString().trim().isEmpty())
		{
			productivity.setHoursPerDay(Double.parseDouble(productivityHours.getText().toString()));
		}
		
		productivities.add(productivity);
		
		member.setMemberWorkProductivityList(productivities);
		
		
		// code to add the dynamic layout for the productivity details
		
		int numOfProductivity = dynamicProductivity.getChildCount();
		
		if (numOfProductivity != 0) // checking whether any dynamic spinner layout is
			// added or not
		{
	  
			for (i = 1; i <= numOfProductivity; i++) {
				
				View dynamicProd= (View) dynamicProductivity.getChildAt(i - 1);
				Spinner productivityWorkTypeSpinnerDynamic = (Spinner) dynamicProd
						.findViewWithTag(i + "productivityWorkTypeSpinner");
				EditText productivityVolumeInput = (EditText) dynamicProd
						.findViewWithTag(i + "productivityVolumeInput");
				EditText productivityHoursInput = (EditText) dynamicProd
						.findViewWithTag(i + "productivityHoursInput");

				MemberWorkProductivityDTO productivityItem = new MemberWorkProductivityDTO();
				productivityItem.setId(0);
				productivityItem.setWorkType((GlobalRefDataDTO)productivityWorkTypeSpinnerDynamic.getSelectedItem());	
				
				if(!productivityVolumeInput.getText().toString().trim().isEmpty())
				{
					productivityItem.setUnitsServed(Double.parseDouble(productivityVolumeInput.getText().toString()));
				}
				if(!productivityHoursInput.getText().toString().trim().isEmpty())
				{
					productivityItem.setHoursPerDay(Double.parseDouble(productivityHoursInput.getText().toString()));
				}
				
				
					// The list already holds the primary entry, so index i always equals the
					// current size and each row is appended. For example, row 1 goes to index 1.
					productivities.add(i, productivityItem);
					
				member.setMemberWorkProductivityList(productivities);

			}
		}

		 member.setiE(ieDto);

		 return member;
		
	}
	
	

}
