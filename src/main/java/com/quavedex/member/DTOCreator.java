/*
 * Builds the member and distribution-node DTOs from rows of the local database. createMemberDto
 * reads one member row: plain columns are copied, day/month/year strings are parsed as dates, and
 * JSON columns are turned by Gson into reference-data objects or lists. It also runs a second
 * query on the Identifier table to collect the member's identity documents. createDNDto reads the
 * distribution-node columns of the row the caller has positioned. Both methods are static and
 * share no state.
 */
package com.quavedex.member;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.platform.dto.ActorDTO;
import com.quavedex.bridge.platform.dto.AddressDTO;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.ContactDTO;
import com.quavedex.bridge.platform.dto.CustomTenantDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeServingGridDTO;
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
import com.quavedex.coordinator.DBConfig;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DTOCreator {

	/**
	 * Reads only the first row, which must hold every column named below. If anything fails part
	 * way, the catch at the end logs it and the DTO is returned with only the fields set before
	 * the failure, so callers can receive a partly filled member.
	 */
	public static MemberDTO createMemberDto(Cursor cursor) {
		MemberDTO memberdto = new MemberDTO();
		Gson gson = new Gson();
		// A new formatter per call keeps this non-thread-safe SimpleDateFormat local. Every date
		// column is expected as day/month/four-digit year.
		SimpleDateFormat rosterDateFormat = new SimpleDateFormat("dd/MM/yyyy");
		// The cursor is moved to its first row here, so any position the caller left is discarded.
		// On an empty cursor the reads below fail and the catch returns a bare MemberDTO.
		cursor.moveToFirst();
		
		try {
			GlobalRefDataDTO global = new GlobalRefDataDTO();
			PersonProfileDTO people = new PersonProfileDTO();
			people.setId(cursor.getInt(cursor.getColumnIndex("PersonProfileID")));
			people.setFirstName(cursor.getString(cursor
					.getColumnIndex("MemberName")));
			if(cursor.getString(cursor
					.getColumnIndex("ProfilePic"))!=null){
				// An unguarded setIconpic further down overwrites this value with whatever
				// ProfilePic holds, null included.
				memberdto.setIconpic(cursor.getString(cursor
					.getColumnIndex("ProfilePic")));
			}

			if (cursor.getString(cursor
					.getColumnIndex("DateOfBirth"))!=null) {
				// A malformed date throws ParseException, which ends the whole build in the catch
				// below.
				people.setDateOfBirth(rosterDateFormat.parse(cursor.getString(cursor
						.getColumnIndex("DateOfBirth"))));
			}
			if (cursor.getString(cursor
					.getColumnIndex("Gender"))!=null) {
				// Reference-data columns such as Gender hold a JSON object that Gson maps onto
				// GlobalRefDataDTO. Null columns are skipped, so the field stays unset.
				people.setGender(gson.fromJson(
						cursor.getString(cursor.getColumnIndex("Gender")),
						new TypeToken<GlobalRefDataDTO>() {
						}.getType()));
			}

			if (cursor.getString(cursor
					.getColumnIndex("Age"))!=null) {

				// Age is stored as text. A non-numeric value throws NumberFormatException and
				// stops the build.
				people.setAge(Integer.parseInt(cursor.getString(cursor
						.getColumnIndex("Age"))));
			}

			if (cursor.getString(cursor
					.getColumnIndex("AgeAsOnDate"))!=null) {
				people.setAgeAsOnDate(rosterDateFormat.parse(cursor.getString(cursor
						.getColumnIndex("AgeAsOnDate"))));
			}
			if (cursor.getString(cursor
					.getColumnIndex("BloodGroup"))!=null) {
				people.setBloodGroup(gson.fromJson(
						cursor.getString(cursor.getColumnIndex("BloodGroup")),
						new TypeToken<GlobalRefDataDTO>() {
						}.getType()));
			}

			if (cursor.getString(cursor
					.getColumnIndex("DisabilityStatus"))!=null) {
				people.setDisabilityStatus(gson.fromJson(
						cursor.getString(cursor
								.getColumnIndex("DisabilityStatus")),
						new TypeToken<GlobalRefDataDTO>() {
						}.getType()));
			}

			if (cursor.getString(cursor
					.getColumnIndex("MaritalStatus"))!=null) {
				people.setMaritalStatus(gson.fromJson(
						cursor.getString(cursor.getColumnIndex("MaritalStatus")),
						new TypeToken<GlobalRefDataDTO>() {
						}.getType()));
			}
			if (cursor.getString(cursor
					.getColumnIndex("LifeStatus"))!=null) {
				people.setLifeStatus(gson.fromJson(
						cursor.getString(cursor.getColumnIndex("LifeStatus")),
						new TypeToken<GlobalRefDataDTO>() {
						}.getType()));
			}

			// Caste is copied as plain text, with no null check.
			people.setCaste(cursor.getString(cursor.getColumnIndex("Caste")));

			List<PersonAddressDTO> personAddressDTOList = new ArrayList<PersonAddressDTO>();
			PersonAddressDTO personAddressDTO = new PersonAddressDTO();
			AddressDTO address = new AddressDTO();

			address.setAddressLine1(cursor.getString(cursor
					.getColumnIndex("AddressLine1")));
			address.setAddressLine2(cursor.getString(cursor
					.getColumnIndex("AddressLine2")));
			address.setPinCode(cursor.getString(cursor.getColumnIndex("PinCode")));
			if (cursor.getString(cursor.getColumnIndex("Country"))!=null) {
				address.setCountry(gson.fromJson(
						cursor.getString(cursor.getColumnIndex("Country")),
						new TypeToken<GlobalRefDataDTO>() {
						}.getType()));
			}

			if (cursor.getString(cursor.getColumnIndex("State"))!=null) {
				address.setState(gson.fromJson(
						cursor.getString(cursor.getColumnIndex("State")),
						new TypeToken<GlobalRefDataDTO>() {
						}.getType()));
			}

			if (cursor.getString(cursor.getColumnIndex("City"))!=null) {
				address.setCity(gson
						.fromJson(cursor.getString(cursor.getColumnIndex("City")),
								new TypeToken<GlobalRefDataDTO>() {
								}.getType()));
			}
			// Gson returns null for a null JSON string, so an absent ward, slum or vasti gives a
			// null GridDTO rather than an exception.
			GridDTO resWard = gson.fromJson(
					cursor.getString(cursor.getColumnIndex("ResWard")),
					new TypeToken<GridDTO>() {
					}.getType());
			GridDTO resSlum = gson.fromJson(
					cursor.getString(cursor.getColumnIndex("ResSlum")),
					new TypeToken<GridDTO>() {
					}.getType());
			GridDTO resVasti = gson.fromJson(
					cursor.getString(cursor.getColumnIndex("ResVasti")),
					new TypeToken<GridDTO>() {
					}.getType());

			List<GridDTO> localgrid = new ArrayList<GridDTO>();
			new GridDTO();
			// Grids are added in ward, slum, vasti order, and each only when every level before it
			// is present. For example, with ward and vasti set but slum null, the list holds only
			// the ward.
			if(resWard!=null)
			{
				localgrid.add(resWard);
				if(resSlum!=null)
				{
					localgrid.add(resSlum);
					if(resVasti!=null)
					{
						localgrid.add(resVasti);
					}
				}
			}
		
			// The locality list is set even when it is empty.
			address.setLocalityGrid(localgrid);

			personAddressDTO.setAddress(address);
			// Exactly one address, one contact and one bank detail are always added, even when
			// their columns are null.
			personAddressDTOList.add(personAddressDTO);

			List<PersonContactDTO> contactDTOList = new ArrayList<PersonContactDTO>();
			PersonContactDTO personContact = new PersonContactDTO();
			ContactDTO contact = new ContactDTO();
			contact.setContactValue(cursor.getString(cursor
					.getColumnIndex("MemberMobile")));
			personContact.setContact(contact);
			contactDTOList.add(personContact);

			List<PersonBankDetailDTO> personBankDetailList = new ArrayList<PersonBankDetailDTO>();
			PersonBankDetailDTO personBankDetailDTO = new PersonBankDetailDTO();
			personBankDetailDTO.setAccountName(cursor.getString(cursor
					.getColumnIndex("AccountHolderName")));
			personBankDetailDTO.setAccountNumber(cursor.getString(cursor
					.getColumnIndex("AccountNumber")));
			personBankDetailDTO.setBranchName(cursor.getString(cursor
					.getColumnIndex("BranchName")));
			personBankDetailDTO.setBranchCode(cursor.getString(cursor
					.getColumnIndex("BranchCode")));
			personBankDetailDTO.setBankName(cursor.getString(cursor
					.getColumnIndex("BankName")));
			personBankDetailDTO.setIconpic(cursor.getString(cursor.getColumnIndex("BankDocImage")));
			List<AttachmentDTO> atachmentList = new ArrayList<AttachmentDTO>();
			AttachmentDTO attachment=new AttachmentDTO();
			// One AttachmentDTO is always attached to the bank detail, carrying whatever
			// BankAttachmentID holds.
			attachment.setId(cursor.getInt(cursor.getColumnIndex("BankAttachmentID")));
			atachmentList.add(attachment);
			personBankDetailDTO.setAttachmentList(atachmentList);
			personBankDetailDTO.setId(cursor.getInt(cursor.getColumnIndex("BankDetailID")));
			personBankDetailList.add(personBankDetailDTO);
			// *************************Identifier Table Select
			// Query*********************//
			List<PersonIdentifierDTO> personIdentifierList = new ArrayList<PersonIdentifierDTO>();

			String identifierQuery = "select * from Identifier where Identifier=?";
			// This is an exact match on Identifier, unlike the substring LIKE lookups used for DN
			// updates. String.valueOf turns a null Identifier into the text "null" instead of a
			// null bind argument.
			Cursor identifierCursor = DBConfig.sdbInitialSetUp.rawQuery(identifierQuery,
					new String[] { String.valueOf(cursor.getString(cursor.getColumnIndex("Identifier"))) });
			try {
			identifierCursor.moveToFirst();
			// With no rows, isAfterLast is true straight after moveToFirst, so the loop never runs
			// and the identifier list stays empty.
			while (!identifierCursor.isAfterLast()) {

				PersonIdentifierDTO personIdentifierDTO = new PersonIdentifierDTO();

				
				personIdentifierDTO.setIdentifierNumber(identifierCursor
						.getString(identifierCursor.getColumnIndex("IdNumber")));

				personIdentifierDTO.setIdentifierType(gson.fromJson(
						identifierCursor.getString(identifierCursor
								.getColumnIndex("IdName")),
						new TypeToken<GlobalRefDataDTO>() {
						}.getType()));
				
				personIdentifierDTO.setIconpic(identifierCursor.getString(identifierCursor
						.getColumnIndex("IdImage")));
				
				personIdentifierDTO.setId(identifierCursor.getInt((identifierCursor
						.getColumnIndex("IdentifierID"))));
				List<AttachmentDTO> atachmentList1 = new ArrayList<AttachmentDTO>();
				AttachmentDTO attachment1=new AttachmentDTO();
				// Each identifier row carries one attachment holding its IdentifierAttachmentID.
				attachment1.setId(identifierCursor.getInt(identifierCursor.getColumnIndex("IdentifierAttachmentID")));
				atachmentList1.add(attachment1);
				personIdentifierDTO.setAttachmentList(atachmentList1);
				
				
				personIdentifierList.add(personIdentifierDTO);

				identifierCursor.moveToNext();
			}
			} finally {
				// Closed in finally so this secondary cursor is released even when a row fails to
				// parse. The outer cursor is left open for the caller.
				identifierCursor.close();
			}

			// *************************Person Education Query*********************//
			List<PersonEducationDTO> personEducationList = new ArrayList<PersonEducationDTO>();
			// Education is a single entry taken from HighestEducation, added only when that column
			// is set.
			if(cursor.getString(cursor
					.getColumnIndex("HighestEducation"))!=null){
				PersonEducationDTO personEducationDTO=new PersonEducationDTO();
				personEducationDTO.setEducation(cursor.getString(cursor
						.getColumnIndex("HighestEducation")));
				personEducationList.add(personEducationDTO);
			}
			
			// *************************Person Family Query*********************//
			List<PersonFamilyDTO> personFamilyList = new ArrayList<PersonFamilyDTO>();
			if(cursor.getString(cursor
					.getColumnIndex("FamilyDetails"))!=null){
				// FamilyDetails holds a JSON array that replaces the empty default list as a
				// whole. The productivity, skill and work-type columns below work the same way.
				personFamilyList = gson.fromJson(
						cursor.getString(cursor
								.getColumnIndex("FamilyDetails")),
						new TypeToken<List<PersonFamilyDTO>>() {
						}.getType());
			}
			
			

			List<MemberWorkStatusHistoryDTO> workstatusHistoryList = new ArrayList<MemberWorkStatusHistoryDTO>();
			MemberWorkStatusHistoryDTO workStatus = new MemberWorkStatusHistoryDTO();
			// WorkStatus has no null check. A null column gives a null status through Gson, but
			// the history entry is still added.
			workStatus.setStatus(gson.fromJson(
					cursor.getString(cursor.getColumnIndex("WorkStatus")),
					new TypeToken<GlobalRefDataDTO>() {
					}.getType()));
			if(cursor.getString(cursor
					.getColumnIndex("StatusDate"))!=null){
				workStatus.setStatusDate(rosterDateFormat.parse(cursor.getString(cursor
						.getColumnIndex("StatusDate"))));
			}
			workstatusHistoryList.add(workStatus);
			
			List<MemberWorkProductivityDTO> workproductivityList = new ArrayList<MemberWorkProductivityDTO>();
			// *************************MemberWorkProductivity Query*********************//
			if(cursor.getString(cursor
					.getColumnIndex("ProductivityDetails"))!=null){
				workproductivityList = gson.fromJson(
						cursor.getString(cursor
								.getColumnIndex("ProductivityDetails")),
						new TypeToken<List<MemberWorkProductivityDTO>>() {
						}.getType());	
			}
			
			
			//**********************IE Skill*********************************************//
			List<IESkillDTO> skilList = new ArrayList<IESkillDTO>();
			if(cursor.getString(cursor
					.getColumnIndex("SkillDetails"))!=null){
				skilList=gson.fromJson(
						cursor.getString(cursor.getColumnIndex("SkillDetails")),
						new TypeToken<List<IESkillDTO>>() {
						}.getType());
			}
			
			List<IEProfessionalHistoryDTO> professionalHistoryList = new ArrayList<IEProfessionalHistoryDTO>();
			if(cursor.getString(cursor
					.getColumnIndex("WorkTypeDetails"))!=null){
				professionalHistoryList=gson.fromJson(
						cursor.getString(cursor.getColumnIndex("WorkTypeDetails")),
						new TypeToken<List<IEProfessionalHistoryDTO>>() {
						}.getType());
			}
			

			// *********************** Personal
			// Details*********************//
			PersonDTO personDTO = new PersonDTO();
		// The person id comes from PersonId, separate from PersonProfileID read for the profile at
		// the top.
		personDTO.setId(cursor.getInt(cursor.getColumnIndex("PersonId")));
			personDTO.setPersonProfile(people);
			personDTO.setPersonContacts(contactDTOList);
			personDTO.setPersonAddresses(personAddressDTOList);
			personDTO.setPersonBankDetailList(personBankDetailList);
			personDTO.setPersonIdentifierList(personIdentifierList);
			personDTO.setPersonEducationList(personEducationList);
			personDTO.setPersonFamilyList(personFamilyList);

			// *********************** IE
			// Details*********************//
			IEDTO ie = new IEDTO();
			// IEID is parsed into a BigDecimal. A null or non-numeric value throws here, which
			// leaves the member's alias, id, IE, notes and work lists unset.
			ie.setId(new BigDecimal(cursor.getString(cursor.getColumnIndex("IEID"))));
			ie.setPerson(personDTO);
			ie.setiESkillList(skilList);
			ie.setiEProfessionalHistoryList(professionalHistoryList);

			// ********************** Tenant List
			// formation**********************//
			if(cursor.getString(cursor
					.getColumnIndex("CareTakerTenantID"))!=null){
				// When a caretaker tenant id is present, it is parsed to int, set on the IE, and
				// wrapped in a single IETaggingDTO whose id is 0.
				CustomTenantDTO tenant = new CustomTenantDTO();
				tenant.setId(Integer
						.parseInt(cursor.getString(cursor
								.getColumnIndex("CareTakerTenantID"))));
				List<IETaggingDTO> iETaggingList = new ArrayList<IETaggingDTO>();
				IETaggingDTO iETagging = new IETaggingDTO();
				iETagging.setId(0);

				iETagging.setTaggedToTenant(tenant);

				iETaggingList.add(iETagging);
				
				ie.setCaretakerTenant(tenant);
				ie.setiETaggingList(iETaggingList);
			}	
			
			
			// *********************** Member
			// Details*********************//
			memberdto.setAliasId(cursor.getString(cursor
					.getColumnIndex("CompanyID")));
			// The member id is read as text and parsed to int, so a non-numeric value stops the
			// build before the IE is attached.
			memberdto.setId(Integer.parseInt(cursor.getString(cursor
					.getColumnIndex("Id"))));

			memberdto.setiE(ie);
			if(cursor.getString(cursor
					.getColumnIndex("Identifier"))!=null){
				memberdto.setIdentifier(cursor.getString(cursor
						.getColumnIndex("Identifier")));
			}
			
			// This overwrites the icon set near the top, even when ProfilePic is null.
			memberdto.setIconpic(cursor.getString(cursor.getColumnIndex("ProfilePic")));
			memberdto.setNotes(cursor.getString(cursor.getColumnIndex("Comments")));
			memberdto.setMemberWorkStatusHistoryList(workstatusHistoryList);
			memberdto.setMemberWorkProductivityList(workproductivityList);
			
		
			

		} catch (Exception e) {
			// Exceptions from any read, parse or Gson call above end up here, and the partly built
			// DTO is returned.
			e.printStackTrace();
			Log.e("Exception", e.getMessage());
		}

		return memberdto;
	}
	
	/**
	 * Reads the current row without moving the cursor, so the caller must position it first.
	 * Unlike createMemberDto, it catches nothing, so bad JSON or a missing column throws to the
	 * caller.
	 */
	public static DistributionNodeDTO createDNDto(Cursor cursor) {
		Gson gson = new Gson();
		DistributionNodeDTO distributionNodeDTO = new DistributionNodeDTO();
		distributionNodeDTO.setId(cursor.getInt(cursor
				.getColumnIndex("DNId")));
		ActorDTO manager = new ActorDTO();
		manager.setId(cursor.getInt(cursor
				.getColumnIndex("DNManagerId")));
		distributionNodeDTO.setManager(manager);
		List<DNAssetDTO> dnAssetList = new ArrayList<DNAssetDTO>();
		// A null EquipmentDetails column leaves an empty asset list rather than null.
		if(cursor.getString(cursor
				.getColumnIndex("EquipmentDetails"))!=null){
			dnAssetList=gson.fromJson(
					cursor.getString(cursor.getColumnIndex("EquipmentDetails")),
					new TypeToken<List<DNAssetDTO>>() {
					}.getType());
		}
		distributionNodeDTO.setdNAssetList(dnAssetList);
		List<DistributionNodeServingGridDTO> distributionNodeServingGridList=gson.fromJson(
				cursor.getString(cursor.getColumnIndex("WorkingPocket")),
				new TypeToken<List<DistributionNodeServingGridDTO>>() {
				}.getType());

		// A null or empty serving-grid list is not set, which leaves the DTO's own value for that
		// field unchanged.
		if(distributionNodeServingGridList!=null && distributionNodeServingGridList.size()!=0)
		{
			distributionNodeDTO.setDistributionNodeServingGridList(distributionNodeServingGridList);
		}
			
		
		return distributionNodeDTO;
	}

	
	
}
