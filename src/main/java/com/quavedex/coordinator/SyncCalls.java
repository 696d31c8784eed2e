/*
 * Turns locally stored member, customer and coupon rows, passed in as ContentValues, into platform
 * DTOs and queues REST operations that push them to the server. Each sync method first builds its
 * DTO inside a try block. It reads JSON-encoded reference data from string columns with Gson and
 * related rows from the local SQLite database; a build failure ends the member and customer
 * methods before anything is sent. It then queues a primary create or patch operation on
 * BridgeCoreAPI.coreAPI, followed by dependent operations for nodes, pictures, assets and
 * attachments. Each dependent names the primary as its source through an integrator.
 */
package com.quavedex.coordinator;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.accountlib.AndroidSessionManager;
import com.quavedex.bridge.coreapi.CoreAPI;
import com.quavedex.bridge.coreapi.CoreAPIFactory;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.framework.rest.client.CustomerAssetAPI;
import com.quavedex.bridge.framework.rest.client.CustomerAssetAttachmentAPI;
import com.quavedex.bridge.framework.rest.client.DistributionNetworkAPI;
import com.quavedex.bridge.framework.rest.client.IECouponIssueAPI;
import com.quavedex.bridge.framework.rest.client.MemberBankAttachmentAPI;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.framework.rest.client.MemberidentifierAPI;
import com.quavedex.bridge.platform.dto.AddressDTO;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.ContactDTO;
import com.quavedex.bridge.platform.dto.CustomTenantDTO;
import com.quavedex.bridge.platform.dto.CustomerAddressDTO;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.CustomerContactDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.IECouponDTO;
import com.quavedex.bridge.platform.dto.IECouponIssueDTO;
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
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedCustomerTenantDTO;
import com.quavedex.member.DNOfflineHandler;
import com.quavedex.member.DNUpdateIntegrator;
import com.quavedex.member.MemberDNIntegrator;
import com.quavedex.member.MemberFinancePicIntegrator;
import com.quavedex.member.MemberIDpicIntegrator;
import com.quavedex.member.MemberProfilePicIntegrator;
import com.quavedex.member.UpdateBankDetailHandler;
import com.quavedex.member.UpdateDBResponseHandler;
import com.quavedex.member.UpdateDNID;
import com.quavedex.member.UpdateIdentifierAttachmentID;
import com.quavedex.member.UpdateMemberDNIntegrator;
import com.quavedex.member.UpdateMemberFinancePicIntegrator;
import com.quavedex.member.UpdateMemberHandler;
import com.quavedex.member.UpdateMemberIDpicIntegrator;
import com.quavedex.member.UpdateMemberProfilePicIntegrator;
import com.quavedex.member.handlers.ProfileImageHandler;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.AssetAttachmentIdHandler;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CreateCustomerIntegrator;
import com.quavedex.utils.CustomerAssetIntegrator;
import com.quavedex.utils.CustomerImageIntegrator;
import com.quavedex.utils.CustomerMapper;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.DeleteAssetImageIntegrator;
import com.quavedex.utils.UpdateCustomerAssetIntegrator;
import com.quavedex.utils.UpdateCustomerIntegrator;
import com.quavedex.utils.UpdateDBHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Each instance is bound to one Context and Account. The member and customer builders keep working
 * state in fields (memberDTO, customerDTO, createCustomerOp), so a call can see values left by an
 * earlier call on the same instance. One Gson instance parses every JSON column.
 */
public class SyncCalls {
    /**
     * Built in the constructor from a session for the given account. The sync methods below queue
     * their operations on BridgeCoreAPI.coreAPI, not on this field.
     */
    private CoreAPI coreAPI;
    /**
     * Passed to PersistDistributionNode when a new member's node is formed, and used for the Toast
     * messages in updateCustomer.
     */
    private Context context;
    private Account account;
    /**
     * One MemberDTO is reused across calls. createOrUpdateMember overwrites the fields it sets on
     * each call. The create branch sets createdDateTime and the update branch sets
     * updatedDateTime, and neither clears the other.
     */
    MemberDTO memberDTO = new MemberDTO();
    /**
     * Gson.fromJson returns null for a null string. That is why an absent optional column turns
     * into a null field rather than an error wherever fromJson is called without a guard.
     */
    Gson gson = new Gson();
    /**
     * createCustomer replaces this with a new CustomerDTO on every call, so no field carries over
     * from an earlier customer. updateCustomer uses its own local instance instead.
     */
    CustomerDTO customerDTO = new CustomerDTO();
    /**
     * createCustomer replaces this with the create operation it just queued. The customer's
     * profile picture upload then uses it as the source it is linked to.
     */
    Operation<CustomerDTO> createCustomerOp = new Operation<CustomerDTO>(CustomerDTO.class);

    public SyncCalls(Context context, Account account) {
        this.account = account;
        this.context = context;
        AndroidSessionManager sessionManager = new AndroidSessionManager(context, account);
        // The session manager ties the CoreAPI to this account, and the factory also receives the
        // Context.
        coreAPI = CoreAPIFactory.getCoreAPI(sessionManager, context);
    }

    /**
     * Method to trigger manual sync
     */
    public void triggerManualSync(Account account) {
        // Requests an immediate run of the sync adapter for the given account and the authority
        // com.quavedex.coordinator. SYNC_EXTRAS_MANUAL makes the request ignore the auto-sync
        // setting and backoff. SYNC_EXTRAS_EXPEDITED places it ahead of queued syncs. The account
        // argument is used, not the one given to the constructor.
        Bundle bundle = new Bundle();
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(account, "com.quavedex.coordinator", bundle);
    }

    /**
     * Builds memberDTO from one member row df, then either creates it (isUpdate false) or patches
     * it (isUpdate true). Picture, passbook and identifier-image uploads are queued behind the
     * member operation. Date columns use dd/MM/yyyy. Columns such as Gender, BloodGroup, Country
     * and WorkStatus hold GlobalRefDataDTO JSON. df1 is read only in the update branch, as the
     * node to create or patch.
     */
    public void createOrUpdateMember(ContentValues df, Boolean isUpdate, DistributionNodeDTO df1, MemberDTO memberPatchDTO) {
        // Day, month and four-digit year separated by slashes. It parses DateOfBirth, AgeAsOnDate
        // and StatusDate, and is reused to parse the update timestamp.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // Any parse or lookup failure below is logged and the build stops at that point. The
        // member is then not sent.
        try {
            GlobalRefDataDTO globalRefDto = new GlobalRefDataDTO();

            PersonProfileDTO profile = new PersonProfileDTO();
            // getAsInteger gives null when the column is missing or cannot be converted, and that
            // null is passed on as the profile id.
            profile.setId(df.getAsInteger("PersonProfileID"));
            profile.setFirstName(df.getAsString("MemberName"));

            // Each optional column is read only when present. A present but malformed date or JSON
            // value throws, and the catch below ends the method.
            if(df.getAsString("DateOfBirth") != null)
                profile.setDateOfBirth(sdf.parse(df.getAsString("DateOfBirth")));
            if (df.getAsString("Gender") != null)
                profile.setGender(gson.fromJson(df.getAsString("Gender"), new TypeToken<GlobalRefDataDTO>() {}.getType()));
            // Age must be integer text: "42" gives 42, while "42.0" throws NumberFormatException
            // and stops the build.
            if(df.getAsString("Age") != null)
                profile.setAge(Integer.parseInt(df.getAsString("Age")));
            if(df.getAsString("AgeAsOnDate") != null)
                profile.setAgeAsOnDate(sdf.parse(df.getAsString("AgeAsOnDate")));
            if (df.getAsString("BloodGroup") != null)
                profile.setBloodGroup(gson.fromJson(df.getAsString("BloodGroup"), new TypeToken<GlobalRefDataDTO>() {}.getType()));
            if (df.getAsString("DisabilityStatus") != null)
                profile.setDisabilityStatus(gson.fromJson(df.getAsString("DisabilityStatus"), new TypeToken<GlobalRefDataDTO>() {}.getType()));
            if (df.getAsString("MaritalStatus") != null)
                profile.setMaritalStatus(gson.fromJson(df.getAsString("MaritalStatus"), new TypeToken<GlobalRefDataDTO>() {}.getType()));
            if (df.getAsString("LifeStatus") != null)
                profile.setLifeStatus(gson.fromJson(df.getAsString("LifeStatus"), new TypeToken<GlobalRefDataDTO>() {}.getType()));
            profile.setCaste(df.getAsString("Caste"));

            // A single permanent address is added on every build, with id 0 for both the link and
            // the address record. Its fields are null where their columns are absent.
            List<PersonAddressDTO> addressList = new ArrayList<>();
            PersonAddressDTO addressperson = new PersonAddressDTO();
            addressperson.setId(0);

            AddressDTO address = new AddressDTO();
            address.setId(0);
            address.setAddressLine1(df.getAsString("AddressLine1"));
            address.setAddressLine2(df.getAsString("AddressLine2"));
            address.setPinCode(df.getAsString("PinCode"));
            if (df.getAsString("Country") != null)
                address.setCountry(gson.fromJson(df.getAsString("Country"), new TypeToken<GlobalRefDataDTO>() {}.getType()));
            if (df.getAsString("State") != null)
                address.setState(gson.fromJson(df.getAsString("State"), new TypeToken<GlobalRefDataDTO>() {}.getType()));
            if (df.getAsString("City") != null)
                address.setCity(gson.fromJson(df.getAsString("City"), new TypeToken<GlobalRefDataDTO>() {}.getType()));
            GridDTO ward;
            GridDTO slum;
            GridDTO vasti;
            // Ward, slum and vasti are GridDTO JSON. A missing column gives null here because
            // fromJson returns null for null input.
            ward =  gson.fromJson(df.getAsString("ResWard"), new TypeToken<GridDTO>() {}.getType());
            slum =  gson.fromJson(df.getAsString("ResSlum"), new TypeToken<GridDTO>() {}.getType());
            vasti =  gson.fromJson(df.getAsString("ResVasti"), new TypeToken<GridDTO>() {}.getType());
            // The locality grid is cumulative: a level is added only when every level above it is
            // present. With ward and vasti set but slum missing, the list is [ward]. With no ward
            // the list is empty, even if slum and vasti are set.
            List<GridDTO> gr = new ArrayList<>();
            if(ward!=null) {
                gr.add(ward);
                if (slum!=null) {
                    gr.add(slum);
                    if (vasti!=null)
                        gr.add(vasti);
                }
            }
            address.setLocalityGrid(gr);

            addressperson.setAddress(address);
            GlobalRefDataDTO addressType = new GlobalRefDataDTO();
            addressType.setDataCode("PERSON_ADDRESS_TYPE.PERMANENT");
            addressperson.setAddressType(addressType);
            addressList.add(addressperson);

            List<PersonContactDTO> contactList = new ArrayList<>();
            // The mobile contact is added only when MemberMobile is present, so the contact list
            // can be empty.
            if (df.getAsString("MemberMobile") != null) {
                PersonContactDTO personContact = new PersonContactDTO();

                personContact.setId(0);
                ContactDTO contact = new ContactDTO();
                contact.setId(0);

                GlobalRefDataDTO contactDTO = new GlobalRefDataDTO();
                contactDTO.setDataCode("CONTACT_TYPE.MOBILE");
                contact.setContactType(contactDTO);

                contact.setContactValue(df.getAsString("MemberMobile"));
                personContact.setContact(contact);
                contactList.add(personContact);
            }

            /**********************Account Details***********************/
            List<PersonBankDetailDTO> bankList = new ArrayList<>();
            // Exactly one bank detail entry is sent, even when every bank column is null.
            // BankDetailID carries the id of the existing bank record.
            PersonBankDetailDTO accDetails = new PersonBankDetailDTO();
            accDetails.setId(df.getAsInteger("BankDetailID"));
            accDetails.setAccountName(df.getAsString("AccountHolderName"));
            accDetails.setAccountNumber(df.getAsString("AccountNumber"));
            accDetails.setBranchName(df.getAsString("BranchName"));
            accDetails.setBranchCode(df.getAsString("BranchCode"));
            accDetails.setBankName(df.getAsString("BankName"));
            bankList.add(accDetails);

            /**********************Identifier Details************************/

            List<PersonIdentifierDTO> ViewIdList = new ArrayList<>();
            // Identifiers come from the local Identifier table, not from df. Every row whose
            // Identifier column equals the member's identifier becomes one PersonIdentifierDTO.
            // IdName holds the identifier type as GlobalRefDataDTO JSON.
            String NewIORegistrationID = df.getAsString("Identifier");
            String selectQuery1 = "select * from Identifier where Identifier=?";
            Cursor c1 = DBConfig.sdbInitialSetUp.rawQuery(selectQuery1, new String[]{String.valueOf(NewIORegistrationID)});
            // On an empty result isAfterLast is true straight after moveToFirst, so the loop body
            // never runs and the identifier list stays empty.
            c1.moveToFirst();

            while (!c1.isAfterLast()) {
                PersonIdentifierDTO identify = new PersonIdentifierDTO();
                identify.setId(c1.getInt(c1.getColumnIndex("IdentifierID")));
                identify.setIdentifierNumber(c1.getString(c1.getColumnIndex("IdNumber")));
                GlobalRefDataDTO data = new GlobalRefDataDTO();
                data = gson.fromJson(c1.getString(c1.getColumnIndex("IdName")), new TypeToken<GlobalRefDataDTO>() {}.getType());
                identify.setIdentifierType(data);
                ViewIdList.add(identify);
                c1.moveToNext();
            }

            List<PersonEducationDTO> educationList=new ArrayList<>();
            if (df.getAsString("HighestEducation") != null) {
                PersonEducationDTO education = new PersonEducationDTO();
                education.setId(0);
                education.setEducation(df.getAsString("HighestEducation"));
                educationList.add(education);
            }
            List<PersonFamilyDTO> recievedFamilyTypeDto2 = new ArrayList<>();
            List<MemberWorkProductivityDTO> recievedProductivityTypeDto2 = new ArrayList<>();
            List<IESkillDTO> recievedSkillTypeDto1 = new ArrayList<>();
            List<IEProfessionalHistoryDTO> recievedWorkTypeDto2 = new ArrayList<>();

            String currentFamilyDetails = df.getAsString("FamilyDetails");
            // FamilyDetails, ProductivityDetails, SkillDetails and WorkTypeDetails are JSON
            // arrays. An absent column yields a null list, which is set on the DTO as it is.
            List<PersonFamilyDTO> recievedFamilyTypeDto = gson.fromJson(currentFamilyDetails, new TypeToken<List<PersonFamilyDTO>>() {}.getType());
            List<MemberWorkStatusHistoryDTO> statusTypeDto1 = new ArrayList<>();
            // One status history entry is added on every build. Its status is null when WorkStatus
            // is absent, and its date is set only when StatusDate is present.
            MemberWorkStatusHistoryDTO statusTypeDto = new MemberWorkStatusHistoryDTO();
            statusTypeDto.setId(0);
            GlobalRefDataDTO status = gson.fromJson(df.getAsString("WorkStatus"), new TypeToken<GlobalRefDataDTO>() {}.getType());
            statusTypeDto.setStatus(status);
            if(df.getAsString("StatusDate") != null) {
                statusTypeDto.setStatusDate(sdf.parse(df.getAsString("StatusDate")));
            }
            statusTypeDto1.add(statusTypeDto);

            String productivityDto = df.getAsString("ProductivityDetails");
            List<MemberWorkProductivityDTO> recievedProductivityTypeDto1 = gson.fromJson(productivityDto, new TypeToken<List<MemberWorkProductivityDTO>>() {}.getType());

            String currentSkillDto = df.getAsString("SkillDetails");
            List<IESkillDTO> recievedSkillTypeDto = gson.fromJson(currentSkillDto, new TypeToken<List<IESkillDTO>>() {}.getType());

            String workTypeDTO = df.getAsString("WorkTypeDetails");
            List<IEProfessionalHistoryDTO> recievedWorkTypeDto1 = gson.fromJson(workTypeDTO, new TypeToken<List<IEProfessionalHistoryDTO>>() {}.getType());

            /******************************* IE ***************************/

            PersonDTO personType = new PersonDTO();
            personType.setId(df.getAsInteger("PersonId"));
            personType.setPersonProfile(profile);
            personType.setPersonContacts(contactList);
            personType.setPersonAddresses(addressList);
            personType.setPersonBankDetailList(bankList);
            personType.setPersonIdentifierList(ViewIdList);

            personType.setPersonEducationList(educationList);
            personType.setPersonFamilyList(recievedFamilyTypeDto);

            CustomTenantDTO customTenantDto = new CustomTenantDTO();
            // CareTakerTenantID must be integer text. The same tenant object is both the IE's
            // caretaker and the tenant of its single tagging entry.
            customTenantDto.setId(Integer.parseInt(df.getAsString("CareTakerTenantID")));

            List<IETaggingDTO> recievedListTagDTO = new ArrayList<>();
            IETaggingDTO recievedTagDto = new IETaggingDTO();

            recievedTagDto.setId(0);
            recievedTagDto.setTaggedToTenant(customTenantDto);
            recievedListTagDTO.add(recievedTagDto);
            IEDTO recievedIETypeDto = new IEDTO();
            // IEID is parsed as a BigDecimal, so "17" and "17.0" are both accepted. A null or
            // blank value throws and stops the build.
            recievedIETypeDto.setId(new BigDecimal(df.getAsString("IEID")));
            recievedIETypeDto.setOnBoardDateTime( new SimpleDateFormat("dd-MM-yyyy").parse("21-12-1999") );
            recievedIETypeDto.setPerson(personType);
            recievedIETypeDto.setiESkillList(recievedSkillTypeDto);
            recievedIETypeDto.setiEProfessionalHistoryList(recievedWorkTypeDto1);
            recievedIETypeDto.setCaretakerTenant(customTenantDto);
            recievedIETypeDto.setiETaggingList(recievedListTagDTO);

            // CompanyID becomes the alias id. The Identifier column set two lines below is also
            // the key for every local lookup and meta JSON in both branches.
            memberDTO.setAliasId(df.getAsString("CompanyID"));
            // The member id must be numeric text. Otherwise the build ends here and the member is
            // not sent.
            memberDTO.setId(Integer.parseInt(df.getAsString("Id")));
            memberDTO.setiE(recievedIETypeDto);
            memberDTO.setIdentifier(df.getAsString("Identifier"));
            // ProfilePic is sent as the stored icon reference. The picture file itself is uploaded
            // separately from the IconPic table further down.
            memberDTO.setIconpic(df.getAsString("ProfilePic"));
            memberDTO.setNotes(df.getAsString("Comments"));
            memberDTO.setMemberWorkStatusHistoryList(statusTypeDto1);
            memberDTO.setMemberWorkProductivityList(recievedProductivityTypeDto1);

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Exception", ex.getMessage());
            return;
        }
        if (!isUpdate) {
            // The current time is formatted to dd/MM/yyyy and parsed back, which drops the time of
            // day: a call at 14:35 stores midnight of the same local day. A parse failure only
            // logs, and leaves any earlier createdDateTime on memberDTO.
            Date d = new Date();
            CharSequence createdDate = new SimpleDateFormat("dd/MM/yyyy").format(d.getTime());
            try {
                Date date = new SimpleDateFormat("dd/MM/yyyy").parse(String.valueOf(createdDate));
                memberDTO.setCreatedDateTime(date);
            } catch (Exception e) {
                Log.d("time conversion", e.getMessage());
            }
            memberDTO.setIsActive(true);
            Log.i("MEMBER DTO", gson.toJson(memberDTO));

            // The member create is queued before every other operation in this branch, because
            // each later one names createMemberOp as its source. Its response goes to
            // UpdateDBResponseHandler.
            final Operation<MemberDTO> createMemberOp = MemberManagementAPI
                    .createMember(true, null, memberDTO);
            createMemberOp.addRequestHeader("Accept-Encoding","application/gzip");
            createMemberOp.addRequestHeader("x-pass","YOUR_X_PASS");
            BridgeCoreAPI.coreAPI.doo(createMemberOp.handleResponseWith(new UpdateDBResponseHandler()));

            // The member's distribution node is formed from the equipment and working-pocket JSON
            // without saving it locally. Both lists stay empty when their columns are absent.
            PersistDistributionNode persistDistributionNode = new PersistDistributionNode();
            List<DNAssetDTO>equipList=new ArrayList<>();
            List<GridDTO>workingPockets=new ArrayList<>();
            if(df.getAsString("EquipmentDetails")!=null) {
                equipList = gson.fromJson(df.getAsString("EquipmentDetails"), new TypeToken<List<DNAssetDTO>>() {}.getType());
            }
            if(df.getAsString("WorkingPocket")!=null) {
                workingPockets = gson.fromJson(df.getAsString("WorkingPocket"), new TypeToken<List<GridDTO>>() {}.getType());
            }
            Operation<DistributionNodeDTO> createDnOp = DistributionNetworkAPI.createDistributionNode(persistDistributionNode.formDistNodeWithoutPersist(context, null, workingPockets, equipList));
            createDnOp.addRequestHeader("Accept-Encoding", "application/gzip");

            // The member identifier is the meta JSON. MemberDNIntegrator links this node creation
            // to createMemberOp, and UpdateDNID handles the response.
            createDnOp.setMetaJson(memberDTO.getIdentifier());
            createDnOp.integrateWith(new MemberDNIntegrator().setSource(createMemberOp));
            BridgeCoreAPI.coreAPI.doo(createDnOp.handleResponseWith(new UpdateDNID()));

            //handler for IconPicPatch call

            String selectQuery = "select * from IconPic where Identifier = ?";
            // Only the IconPic rows of this member's own identifier are read.
            Cursor c = DBConfig.sdbInitialSetUp.rawQuery(selectQuery, new String[]{String.valueOf(df.getAsString("Identifier"))});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                File f1;
                Operation<Object> iconPicOp;
                Operation<AttachmentDTO> createMemberBankAttachment;
                // Only PicType values PersonImage and Passbook are uploaded. Rows of any other
                // type, and rows whose Location file is missing, are skipped without a message.
                String picType = c.getString(c.getColumnIndex("PicType"));

                if (picType.equals("PersonImage")) {
                    f1 = new File(c.getString(c.getColumnIndex("Location")));
                    if (f1.exists()) {
                        Log.e("-->@@&&&&&&&fileName", " " + f1.getAbsolutePath());
                        // setIconpic gets 0 as its numeric argument. The link to the created
                        // member comes through MemberProfilePicIntegrator, with createMemberOp as
                        // the source.
                        iconPicOp = MemberManagementAPI.setIconpic(f1, 0);
                        iconPicOp.setMetaJson(memberDTO.getIdentifier());
                        iconPicOp.integrateWith(new MemberProfilePicIntegrator().setSource(createMemberOp));
                        BridgeCoreAPI.coreAPI.doo(iconPicOp.handleResponseWith(new ProfileImageHandler()));
                    }
                }
                if (picType.equals("Passbook")){
                    f1 = new File(c.getString(c.getColumnIndex("Location")));
                    if (f1.exists()){
                        // The passbook image goes up as a bank attachment with 0 as its numeric
                        // argument. It is linked to the member create through
                        // MemberFinancePicIntegrator and handled by UpdateBankDetailHandler.
                        createMemberBankAttachment = MemberBankAttachmentAPI.createMemberBankAttachment(0 , f1);
                        createMemberBankAttachment.setMetaJson(memberDTO.getIdentifier());
                        createMemberBankAttachment.integrateWith(new MemberFinancePicIntegrator().setSource(createMemberOp));
                        BridgeCoreAPI.coreAPI.doo(createMemberBankAttachment.handleResponseWith(new UpdateBankDetailHandler()));
                    }
                }
                c.moveToNext();
            }
            Operation createIDpicOperation;
            File f4;
            String selectQuery4 = "select * from Identifier where Identifier=?";
            // Identifier rows are read again, this time for their IdImage paths. In this branch,
            // rows with a null IdImage are skipped.
            Cursor c4 = DBConfig.sdbInitialSetUp.rawQuery(selectQuery4, new String[]{String.valueOf(df.getAsString("Identifier"))});
            c4.moveToFirst();
            while (!c4.isAfterLast()) {
                if (c4.getString(c4.getColumnIndex("IdImage")) != null) {

                    f4 = new File(c4.getString(c4.getColumnIndex("IdImage")));
                    // Each image is copied to the external storage root as <Identifier>_<Id>.jpg,
                    // so member M12 with row Id 3 gives M12_3.jpg. A repeated sync overwrites that
                    // file, because copyFile truncates its target.
                    String newFileNmae=df.getAsString("Identifier")+"_"+c4.getInt(c4.getColumnIndex("Id"))+".jpg";
                    File f5 = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), newFileNmae);
                    if (f4.exists())
                    {
                        try {
                        // A createNewFile failure is printed and ignored. copyFile opens the
                        // target itself, so the copy is still attempted.
                        if (!f5.exists())
                        {
                            try {
                                f5.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                            try {
                                copyFile(f4, f5);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            Log.d("-->@@@@@ErrorText","Error while copying file.....");
                        }
                    }
                    // The upload names the copied file f5. Its meta JSON is the row Id and the
                    // member identifier joined by a comma, for example 3,M12.
                    createIDpicOperation = MemberidentifierAPI.createMemberIdentifierAttachment(0,  f5);
                    createIDpicOperation.setMetaJson(c4.getString(c4.getColumnIndex("Id")) + "," + memberDTO.getIdentifier());
                    createIDpicOperation.integrateWith(new MemberIDpicIntegrator().setSource(createMemberOp));
                    BridgeCoreAPI.coreAPI.doo(createIDpicOperation.handleResponseWith(new UpdateIdentifierAttachmentID()));
                }
                c4.moveToNext();
            }

        } else {
            // updatedDateTime is cut to the start of the current local day, in the same way as
            // createdDateTime in the create branch.
            Date d = new Date();
            CharSequence updateD = new SimpleDateFormat("dd/MM/yyyy").format(d.getTime());
            try {
                Date date = sdf.parse(String.valueOf(updateD));
                memberDTO.setUpdatedDateTime(date);
            } catch (Exception e) {
                Log.d("time conversion", e.getMessage());
            }
            // The patch endpoint takes a list, so the single member is wrapped in a one-item list.
            // patchMember then becomes the source for every operation below.
            List<MemberDTO> memberList=new ArrayList<>();
            memberList.add(memberDTO);
            memberDTO.setIsActive(true);
            Log.d("-->@@memberIds123",""+memberDTO.getId());
            Operation<List<MemberDTO>> patchMember = MemberManagementAPI
                    .patchMembers(memberList);
            patchMember.addRequestHeader("Accept-Encoding","application/gzip");
            BridgeCoreAPI.coreAPI.doo(patchMember.handleResponseWith(new UpdateMemberHandler()));

            // NewDNFlag chooses between creating df1 as a new node and patching it in place.
            // Either way the node operation carries the member identifier as meta JSON and is
            // linked to patchMember.
            if(df.getAsBoolean("NewDNFlag")) {
                final Operation<DistributionNodeDTO> createDnOp = DistributionNetworkAPI.createDistributionNode(df1);
                createDnOp.addRequestHeader("Accept-Encoding", "application/gzip");
                createDnOp.setMetaJson(memberDTO.getIdentifier());
                createDnOp.integrateWith(new UpdateMemberDNIntegrator().setSource(patchMember));
                BridgeCoreAPI.coreAPI.doo(createDnOp.handleResponseWith(new UpdateDNID()));
            }else {
                List<DistributionNodeDTO> dnList = new ArrayList<DistributionNodeDTO>();
                dnList.add(df1);
                Log.d("DN IN SYNCCALLS",gson.toJson(df1));
                // The existing node is patched as a one-item list, and its response goes to
                // DNOfflineHandler rather than UpdateDNID.
                final Operation<List<DistributionNodeDTO>> updateDnOp = DistributionNetworkAPI.patchDistributionNodes(dnList);
                updateDnOp.addRequestHeader("Accept-Encoding", "application/gzip");
                updateDnOp.setMetaJson(memberDTO.getIdentifier());
                updateDnOp.integrateWith(new DNUpdateIntegrator().setSource(patchMember));
                BridgeCoreAPI.coreAPI.doo(updateDnOp.handleResponseWith(new DNOfflineHandler()));

            }

            Operation<Object> iconPicOp;
            File file;
            String query = "select * from IconPic where Identifier = ?";
            // This uses the same exact match as the create path. Pictures are chained to
            // patchMember instead of createMemberOp.
            Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query, new String[]{String.valueOf(df.getAsString("Identifier"))});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The same PicType rules apply as in the create branch. Only the integrators
                // differ, so the uploads follow the patch rather than a create.
                String type = cursor.getString(cursor.getColumnIndex("PicType"));
                if (type.equals("PersonImage")) {
                    file = new File(cursor.getString(cursor.getColumnIndex("Location")));
                    if (file.exists()) {
                        iconPicOp = MemberManagementAPI.setIconpic(file, 0);
                        iconPicOp.setMetaJson(memberDTO.getIdentifier());
                        iconPicOp.integrateWith(new UpdateMemberProfilePicIntegrator().setSource(patchMember));
                        BridgeCoreAPI.coreAPI.doo(iconPicOp.handleResponseWith(new ProfileImageHandler()));
                    }
                }
                if (type.equals("Passbook")) {
                    file = new File(cursor.getString(cursor.getColumnIndex("Location")));
                    if (file.exists()) {
                        Operation<AttachmentDTO> bankAttachmentOp = MemberBankAttachmentAPI.createMemberBankAttachment(0, file);
                        bankAttachmentOp.setMetaJson(memberDTO.getIdentifier());
                        bankAttachmentOp.integrateWith(new UpdateMemberFinancePicIntegrator().setSource(patchMember));
                        BridgeCoreAPI.coreAPI.doo(bankAttachmentOp.handleResponseWith(new UpdateBankDetailHandler()));
                    }
                }
                cursor.moveToNext();
            }
            String query3 = "select * from Identifier where Identifier=?";
            Cursor cursor3 = DBConfig.sdbInitialSetUp.rawQuery(query3, new String[]{String.valueOf(df.getAsString("Identifier"))});
            cursor3.moveToFirst();
            // For each identifier row of this member, a row with an image is copied and uploaded
            // as in the create branch, with its upload linked to patchMember.
            while (!cursor3.isAfterLast()) {
                if (cursor3.getString(cursor3.getColumnIndex("IdImage")) != null) {
                    file = new File(cursor3.getString(cursor3.getColumnIndex("IdImage")));
                    String newFileNmae = df.getAsString("Identifier") + "_" + cursor3.getInt(cursor3.getColumnIndex("Id")) + ".jpg";
                    File f5 = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), newFileNmae);
                    if (file.exists()) {
                        try {
                            Log.d("-->@@@@filePath", f5.getAbsolutePath() + "--" + file.getAbsolutePath());
                            if (!f5.exists()) {
                                try {
                                    f5.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                copyFile(file, f5);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.d("-->@@filePathAfter", file.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("-->@@@@@ErrorText", "Error while copying file.....");
                        }
                    }
                    // The meta JSON is again the row Id and the member identifier joined by a
                    // comma, and the response goes to UpdateIdentifierAttachmentID.
                    Operation identifierPicOp = MemberidentifierAPI.createMemberIdentifierAttachment(0, f5);
                    identifierPicOp.setMetaJson(cursor3.getString(cursor3.getColumnIndex("Id")) + "," + memberDTO.getIdentifier());
                    identifierPicOp.integrateWith(new UpdateMemberIDpicIntegrator().setSource(patchMember));
                    BridgeCoreAPI.coreAPI.doo(identifierPicOp.handleResponseWith(new UpdateIdentifierAttachmentID()));

                } else if (cursor3.getInt(cursor3.getColumnIndex("IdentifierID")) != 0) {
                    Log.d("-->@@@@identifierId", "" + cursor3.getInt(cursor3.getColumnIndex("IdentifierID")));
                    String selectimageQuery = "Update Identifier set IdImage = 'EXIST' where IdentifierID = " + cursor3.getInt(cursor3.getColumnIndex("IdentifierID"));
                    DBConfig.sdbInitialSetUp.execSQL(selectimageQuery);
                }
                cursor3.moveToNext();
            }
        }
    }

    /**
     * Sync call to create customer
     */

    public void createCustomer(final ContentValues customerValues, File profilePic, List<CustomerAssetDTO> assetList) {
        // ProfilePicture is the column holding the customer's current picture reference. It is
        // copied to iconpic only when present.
        final String PROFILE_PIC_COUPON = "ProfilePicture";
        customerDTO = new CustomerDTO();
        try {
            customerDTO.setId(customerValues.getAsInteger("CustomerID"));
            customerDTO.setIdentifier(customerValues.getAsString("Identifier"));
            LinkedCustomerTenantDTO customerTenantDTO = new LinkedCustomerTenantDTO();
            // Only the id of the customer tenant is sent; getAsInteger gives null for a missing or
            // non-numeric column.
            customerTenantDTO.setId(customerValues.getAsInteger("CustomerTenant"));
            customerDTO.setCustomerTenant(customerTenantDTO);
            if (customerValues.getAsString(PROFILE_PIC_COUPON) != null)
                customerDTO.setIconpic(customerValues.getAsString(PROFILE_PIC_COUPON));
            customerDTO.setName(customerValues.getAsString("CustomerName"));
            if (customerValues.getAsString("CustomerType") != null) {
                TenantRefDataDTO customerType = gson.fromJson(customerValues.getAsString("CustomerType"), new TypeToken<TenantRefDataDTO>() {
                }.getType());
                customerDTO.setCustomerMinorType(customerType);
            }
            // SEZ text is trimmed and compared without case, so " TRUE " sets true, while "yes" or
            // "1" sets false.
            if (customerValues.getAsString("SEZ") != null) {
                String str = customerValues.getAsString("SEZ").trim();
                if (str.equalsIgnoreCase("true"))
                    customerDTO.setSez(true);
                else
                    customerDTO.setSez(false);
            }
            if ((customerValues.getAsString("GSTIN")) != null)
                customerDTO.setGstinUIN((customerValues.getAsString("GSTIN")));

            // The LUT extra attributes are sent only for an SEZ customer whose LUT column is
            // present and not empty. CustomerMapper builds the list from that single string.
            if (customerDTO.getSez() && (customerValues.getAsString(DatabaseOperations.DBParamLUT)) != null && !(customerValues.getAsString(DatabaseOperations.DBParamLUT).equalsIgnoreCase("")))
                customerDTO.setExtraAttributeList(CustomerMapper.getExtraAttributeList(customerValues.getAsString(DatabaseOperations.DBParamLUT)));

            GlobalRefDataDTO globalMajorType = new GlobalRefDataDTO();
            // Every customer created here has the major type CUSTOMER_MAJOR_TYPE.B2C. Only the
            // minor type comes from the row.
            globalMajorType.setDataCode("CUSTOMER_MAJOR_TYPE.B2C");
            customerDTO.setCustomerMajorType(globalMajorType);

            List<CustomerContactDTO> customerContactList = new ArrayList<>();
            // Email and Landline hold CustomerContactDTO JSON. Each is kept only if its contact
            // type code is the expected one, so an email stored with type CONTACT_TYPE.WORK is
            // dropped.
            if ((customerValues.getAsString("Email")) != null) {
                CustomerContactDTO email = gson.fromJson(customerValues.getAsString("Email"), new TypeToken<CustomerContactDTO>() {
                }.getType());
                if (email.getContact().getContactType().getDataCode().equals("CONTACT_TYPE.MAIL"))
                    customerContactList.add(email);
            }
            if ((customerValues.getAsString("Landline")) != null) {
                CustomerContactDTO landLine = gson.fromJson(customerValues.getAsString("Landline"), new TypeToken<CustomerContactDTO>() {
                }.getType());
                if (landLine.getContact().getContactType().getDataCode().equals("CONTACT_TYPE.WORK"))
                    customerContactList.add(landLine);
            }
            customerDTO.setCustomerContactList(customerContactList);

            List<CustomerAddressDTO> customerAddressList = new ArrayList<>();
            // Two address entries are prepared, one permanent and one billing, each with id 0 and
            // its own type object.
            CustomerAddressDTO addressDTOPermanent = new CustomerAddressDTO();
            addressDTOPermanent.setId(0);
            GlobalRefDataDTO permanentAddressType = new GlobalRefDataDTO();
            permanentAddressType.setDataCode("CUSTOMER_ADDRESS_TYPE.PERMANENT");
            addressDTOPermanent.setCustomerAddressType(permanentAddressType);


            CustomerAddressDTO addressDTOBilling = new CustomerAddressDTO();
            addressDTOBilling.setId(0);
            GlobalRefDataDTO billingAddressType = new GlobalRefDataDTO();
            billingAddressType.setDataCode("CUSTOMER_ADDRESS_TYPE.BILLING");
            addressDTOBilling.setCustomerAddressType(billingAddressType);

            AddressDTO permanentAddress = new AddressDTO();
            permanentAddress.setId(0);
            // Holds the parsed BAState so the billing address can reuse it. It stays null when
            // BAState is absent.
            GlobalRefDataDTO globalAddr1Dto = null;

            // The type is compared with the object assigned to it just above, so this block runs
            // as long as equals is reflexive.
            if (addressDTOPermanent.getCustomerAddressType().equals(permanentAddressType)) {

            permanentAddress.setAddressLine1(customerValues.getAsString("AddressLine1"));
            permanentAddress.setAddressLine2(customerValues.getAsString("AddressLine2"));

            // The permanent address also reads the BA-prefixed country, state and city columns, so
            // both addresses end up with the same country, state and city.
            if (customerValues.getAsString("BACountry") != null) {
                GlobalRefDataDTO country = gson.fromJson(customerValues.getAsString("BACountry"), new TypeToken<GlobalRefDataDTO>() {
                }.getType());
                permanentAddress.setCountry(country);
            }

            if (customerValues.getAsString("BAState") != null) {
                GlobalRefDataDTO state = gson.fromJson(customerValues.getAsString("BAState"), new TypeToken<GlobalRefDataDTO>() {
                }.getType());
                globalAddr1Dto = state;
                permanentAddress.setState(state);
            }

            if (customerValues.getAsString("BACity") != null) {
                GlobalRefDataDTO city = gson.fromJson(customerValues.getAsString("BACity"), new TypeToken<GlobalRefDataDTO>() {
                }.getType());
                permanentAddress.setCity(city);
            }

            permanentAddress.setPinCode(customerValues.getAsString("Pincode"));
            // getAsDouble gives null for a missing or non-numeric column, and that null is passed
            // to the setters.
            permanentAddress.setLatitude(customerValues.getAsDouble("Latitude"));
            permanentAddress.setLongitude(customerValues.getAsDouble("Longitude"));
            // Unlike the member address, each locality level here is independent. A level is added
            // when its column is present and its grid system code matches, in the order ward,
            // prabhag, pocket, slum, vasti. A Ward value whose code is SLUM_GS is dropped, not
            // moved.
            List<GridDTO> gridList = new ArrayList<>();

            if (customerValues.getAsString("Ward") != null) {
                GridDTO ward = gson.fromJson(customerValues.getAsString("Ward"), new TypeToken<GridDTO>() {
                }.getType());
                if (ward.getGridSystem().getCode().equals("WARD_GS"))
                    gridList.add(ward);
            }

            if (customerValues.getAsString("Prabhag") != null) {
                GridDTO prabhag = gson.fromJson(customerValues.getAsString("Prabhag"), new TypeToken<GridDTO>() {
                }.getType());
                if (prabhag.getGridSystem().getCode().equals("PRABHAG_GS"))
                    gridList.add(prabhag);
            }

            if (customerValues.getAsString("Pocket") != null) {
                GridDTO pocket = gson.fromJson(customerValues.getAsString("Pocket"), new TypeToken<GridDTO>() {
                }.getType());
                if (pocket.getGridSystem().getCode().equals("POCKET_GS"))
                    gridList.add(pocket);
            }

            if (customerValues.getAsString("Slum") != null) {
                GridDTO slum = gson.fromJson(customerValues.getAsString("Slum"), new TypeToken<GridDTO>() {
                }.getType());
                if (slum.getGridSystem().getCode().equals("SLUM_GS"))
                    gridList.add(slum);
            }

            if (customerValues.getAsString("Vasti") != null) {
                GridDTO vasti = gson.fromJson(customerValues.getAsString("Vasti"), new TypeToken<GridDTO>() {
                }.getType());
                if (vasti.getGridSystem().getCode().equals("VASTI_GS"))
                    gridList.add(vasti);
            }

            permanentAddress.setLocalityGrid(gridList);

            addressDTOPermanent.setAddress(permanentAddress);
            customerAddressList.add(addressDTOPermanent);
        }

            if (addressDTOBilling.getCustomerAddressType().equals(billingAddressType)) {

            AddressDTO billingAddress = new AddressDTO();
            billingAddress.setId(0);

            // The billing contact name from BAName is stored in the address notes.
            billingAddress.setNotes(customerValues.getAsString("BAName"));
            billingAddress.setAddressLine1(customerValues.getAsString("BAAddressLine1"));
            billingAddress.setAddressLine2(customerValues.getAsString("BAAddressLine2"));
            billingAddress.setPinCode(customerValues.getAsString("BAPostalCode"));
            // The billing state is the object parsed for the permanent address, not a fresh parse.
            billingAddress.setState(globalAddr1Dto);
            if (customerValues.getAsString("BACountry") != null) {
                GlobalRefDataDTO country = gson.fromJson(customerValues.getAsString("BACountry"), new TypeToken<GlobalRefDataDTO>() {
                }.getType());
                billingAddress.setCountry(country);
            }

            if (customerValues.getAsString("BACity") != null) {
                GlobalRefDataDTO city = gson.fromJson(customerValues.getAsString("BACity"), new TypeToken<GlobalRefDataDTO>() {
                }.getType());
                billingAddress.setCity(city);
            }
            addressDTOBilling.setAddress(billingAddress);

            customerAddressList.add(addressDTOBilling);
        }
            customerDTO.setCustomerAddressList(customerAddressList);
            // NoOfHouseholds becomes the customer size and is null when absent or non-numeric.
            customerDTO.setCustomerSize(customerValues.getAsInteger("NoOfHouseholds"));
            if (customerValues.getAsString("PaymentMode") != null) {
                TenantRefDataDTO paymentModeDTO = gson.fromJson(customerValues.getAsString("PaymentMode"), new TypeToken<TenantRefDataDTO>() {
                }.getType());
                customerDTO.setPaymentMode(paymentModeDTO);
            }

            if ((customerValues.getAsString("POC")) != null) {
                // POC holds a JSON array of contact persons. A column that parses to null leaves
                // the list unset.
                List<CustomerContactPersonDTO> customerContactPersonDTOList = gson.fromJson(customerValues.getAsString("POC"), new TypeToken<List<CustomerContactPersonDTO>>() {
                }.getType());
                if (customerContactPersonDTOList != null)
                    customerDTO.setCustomerContactPersonList(customerContactPersonDTOList);
            }
            // CreatedDate and UpdatedDate hold epoch milliseconds as text. "60000" gives one
            // minute after the epoch, while a formatted date string throws NumberFormatException
            // and ends the method before sending.
            if (customerValues.getAsString("CreatedDate") != null) {
                Long tmp = Long.parseLong(customerValues.getAsString("CreatedDate"));
                Date createdDate = new Date(tmp);
                customerDTO.setCreatedDateTime(createdDate);
            }

            if (customerValues.getAsString("UpdatedDate") != null) {
                Long tmp = Long.parseLong(customerValues.getAsString("UpdatedDate"));
                Date updatedDate = new Date(tmp);
                customerDTO.setUpdatedDateTime(updatedDate);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Exception ", ex.getMessage());
            return;
        }
        Log.e("CustomerJson", "Customer Json " + gson.toJson(customerDTO));
        // The create call is built only after every field above has parsed. setMessage attaches
        // the built DTO to the operation, and UpdateDBHandler handles the response.
        Operation<CustomerDTO> operation = CustomerAPI.createCustomer(customerDTO);
        operation.addRequestHeader("Accept-Encoding", "application/gzip");
        Log.i("Before UpdateDBHandler", "yet to execute handler");
        operation.setMessage(customerDTO);
        BridgeCoreAPI.coreAPI.doo(operation.handleResponseWith(new UpdateDBHandler()));
        if (assetList != null && !assetList.isEmpty()) {
            Log.e("Customer Asset", assetList.get(0).toString());
        }
        Log.e("Customer Asset", gson.toJson(assetList));
        Log.i("After UpdateDBHandler", " executed handler");

        // Assets are sent only when the list is non-empty and its first asset has a name. Only the
        // first entry is checked, so a later asset without a name still goes into the bulk call.
        if (assetList != null && assetList.size() > 0 && assetList.get(0).getAsset().getName() != null) {
            /*  Logic for the asset integration is done here with the customer creation call  */

            /******************** Sending Create Asset bulk call ***************/

            Operation<List<CustomerAssetDTO>> assetDTOCreateOperation = CustomerAssetAPI
                    .createCustomerAsset(assetList);

            // The customer identifier as meta JSON, together with CustomerAssetIntegrator, ties
            // the bulk asset create to the customer create operation.
            assetDTOCreateOperation.setMetaJson(customerDTO.getIdentifier());
            assetDTOCreateOperation.integrateWith(new CustomerAssetIntegrator().setSource(operation));
            BridgeCoreAPI.coreAPI
                    .doo(assetDTOCreateOperation
                            .handleResponseWith(new CustomerAssetIdHandler()));

            // index is the asset's position in assetList and grows for every asset, including
            // those without photos. The second asset's attachment therefore uses index 1 even when
            // the first asset had none.
            int index = 0;

            for (CustomerAssetDTO cAssetDto : assetList) {
                // InActiveReason is used as the path of the asset's photo file or folder. The zip
                // is written next to it as <path>.zip, so /x/asset1 becomes /x/asset1.zip.
                if (cAssetDto.getInActiveReason() != null) {
                    boolean success = zipFileAtPath(
                            cAssetDto.getInActiveReason(),
                            cAssetDto.getInActiveReason() + ".zip");
                    Log.i("Zip Success", success + "");

                    if (success) {
                        /************* Send Customer Asset Attachment bulk call *********************/
                        File attachment = new File(
                                cAssetDto.getInActiveReason() + ".zip");

                        if (attachment.exists() && attachment.canRead()) {
                            Operation attchmntOperation = CustomerAssetAttachmentAPI
                                    .createCustomerAssetAttachment(index, attachment);

                            // The meta JSON joins the customer identifier, the asset alias id and
                            // the zip path with &, for example C7&A1&/x/asset1.zip.
                            attchmntOperation.setMetaJson(customerDTO.getIdentifier()+ "&" + cAssetDto.getAliasId() + "&" + attachment.getPath());
                            attchmntOperation.integrateWith(new CustomerImageIntegrator().setSource(assetDTOCreateOperation));
                            BridgeCoreAPI.coreAPI.doo(attchmntOperation.handleResponseWith(new AssetAttachmentIdHandler()));
                        } else {
                            Log.e("Sync Call",
                                    "createCustomer: Asset Creation.."
                                            + attachment.exists() + "\n"
                                            + attachment.canRead());
                        }

                    }
                }
                index++;
            }
        }



                // The operation just queued is stored in the field, and the picture upload below
                // links to it as its source.
                createCustomerOp = operation;

                if (profilePic != null) {
                    // The picture path is stored under filePath in the shared preferences before
                    // any copy or upload.
                    AppConstants.getSharedPreferences().edit().putString("filePath", profilePic.getAbsolutePath()).apply();
                    // The source picture is found by cutting the absolute path at its first
                    // underscore and adding .jpg, so /pics/C7_1.jpg is filled from /pics/C7.jpg.
                    // The cut is made on the whole path, so an underscore in a directory name
                    // moves it.
                    String indentifier = profilePic.getAbsolutePath().split("_")[0];
                    File file = new File(indentifier + ".jpg");
                    if (!profilePic.exists()) {
                        try {
                            profilePic.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // copyFile returns without writing when the source is missing. profilePic
                        // then keeps its previous contents and is still uploaded if it exists and
                        // can be read.
                        copyFile(file, profilePic);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e("-->@@filePath", " " + profilePic + "--0");
                    if (profilePic != null && profilePic.exists() && profilePic.canRead()) {
                        Operation<Object> bulkOp = CustomerAPI.setIconpic(profilePic, 0);
                        Log.i("AddImageOperation = {}", bulkOp.toString());
                        bulkOp.setMetaJson(customerDTO.getIdentifier());
                        // CreateCustomerIntegrator links the picture upload to createCustomerOp,
                        // and ProfileImageHandler handles the response.
                        bulkOp.integrateWith(new CreateCustomerIntegrator().setSource(createCustomerOp));
                        BridgeCoreAPI.coreAPI.doo(bulkOp.handleResponseWith(new ProfileImageHandler()));
                    }
                }

            }

    /**
     * Copies source to target with FileChannel.transferFrom, from position 0 up to the source's
     * size. Opening the FileOutputStream first truncates the target. A missing source is a silent
     * no-op, and other I/O errors reach the caller.
     */
    private void copyFile(final File source, final File target) throws IOException {
        if (!source.exists()) {
            return;
        }
        final FileChannel inChannel = new FileInputStream(source).getChannel();
        final FileChannel outChannel = new FileOutputStream(target).getChannel();
        if (outChannel != null && inChannel != null) {
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        }
        if (inChannel != null) {
            inChannel.close();
        }
        if (outChannel != null) {
            outChannel.close();
        }
    }

    /**
     * Patches an existing customer built from df in the same way as createCustomer. It then
     * patches the assets in updateList, creates those in newList and re-uploads the profile
     * picture, each linked to the patch. Differences from createCustomer: iconpic is set even when
     * null, GSTIN defaults to an empty string, and the LUT is not checked for an empty value.
     * Country, city and state are parsed without null checks, so absent columns give null values.
     */
    public void updateCustomer(final ContentValues df, File profilePic, List<CustomerAssetDTO> newList, List<CustomerAssetDTO> updateList) {
        final String PROFILE_PIC_COUPON = "ProfilePicture";
        // This local DTO leaves the customerDTO field and createCustomerOp as they were.
        CustomerDTO customerDTO = new CustomerDTO();
        try {
            customerDTO.setId(df.getAsInteger("CustomerID"));
            customerDTO.setIdentifier(df.getAsString("Identifier"));
            LinkedCustomerTenantDTO customerTenantDTO = new LinkedCustomerTenantDTO();
            customerTenantDTO.setId(df.getAsInteger("CustomerTenant"));
            customerDTO.setCustomerTenant(customerTenantDTO);
            customerDTO.setIconpic(df.getAsString(PROFILE_PIC_COUPON));
            customerDTO.setName(df.getAsString("CustomerName"));
            if (df.getAsString("CustomerType") != null) {
                TenantRefDataDTO customerType = gson.fromJson(df.getAsString("CustomerType"), new TypeToken<TenantRefDataDTO>() {
                }.getType());
                customerDTO.setCustomerMinorType(customerType);
            }
            GlobalRefDataDTO globalMajorType = new GlobalRefDataDTO();
            globalMajorType.setDataCode("CUSTOMER_MAJOR_TYPE.B2C");
            customerDTO.setCustomerMajorType(globalMajorType);

            List<CustomerContactDTO> customerContactList = new ArrayList<>();
            if (df.getAsString("Email") != null) {
                CustomerContactDTO email = gson.fromJson(df.getAsString("Email"), new TypeToken<CustomerContactDTO>() {
                }.getType());
                if (email.getContact().getContactType().getDataCode().equals("CONTACT_TYPE.MAIL"))
                    customerContactList.add(email);
            }
            if (df.getAsString("SEZ") != null) {
                Log.e("-->@@SEZ", " " + df.getAsString("SEZ"));
                String str = df.getAsString("SEZ").trim();
                if (str.equalsIgnoreCase("true"))
                    customerDTO.setSez(true);
                else
                    customerDTO.setSez(false);
            }
            if ((customerDTO.getSez()) && (df.getAsString(DatabaseOperations.DBParamLUT)) != null)
                customerDTO.setExtraAttributeList(CustomerMapper.getExtraAttributeList(df.getAsString(DatabaseOperations.DBParamLUT)));

            // An absent GSTIN is sent as an empty string rather than being left unset.
            if (df.getAsString("GSTIN") != null)
                customerDTO.setGstinUIN(df.getAsString("GSTIN"));
            else
                customerDTO.setGstinUIN("");
            if (df.getAsString("Landline") != null) {
                CustomerContactDTO landLine = gson.fromJson(df.getAsString("Landline"), new TypeToken<CustomerContactDTO>() {
                }.getType());
                if (landLine.getContact().getContactType().getDataCode().equals("CONTACT_TYPE.WORK"))
                    customerContactList.add(landLine);
            }
            customerDTO.setCustomerContactList(customerContactList);

            List<CustomerAddressDTO> customerAddressList = new ArrayList<>();
            CustomerAddressDTO addressDTOPermanent = new CustomerAddressDTO();
            addressDTOPermanent.setId(0);
            GlobalRefDataDTO permanentAddressType = new GlobalRefDataDTO();
            permanentAddressType.setDataCode("CUSTOMER_ADDRESS_TYPE.PERMANENT");
            addressDTOPermanent.setCustomerAddressType(permanentAddressType);


            CustomerAddressDTO addressDTOBilling = new CustomerAddressDTO();
            addressDTOBilling.setId(0);
            GlobalRefDataDTO billingAddressType = new GlobalRefDataDTO();
            billingAddressType.setDataCode("CUSTOMER_ADDRESS_TYPE.BILLING");
            addressDTOBilling.setCustomerAddressType(billingAddressType);

            AddressDTO permanentAddress = new AddressDTO();
            permanentAddress.setId(0);
            // BAState is parsed once, before both addresses, and shared by them. A missing column
            // yields null.
            GlobalRefDataDTO globalAddr1Dto = gson.fromJson(df.getAsString("BAState"), new TypeToken<GlobalRefDataDTO>() {
            }.getType());

            if (addressDTOPermanent.getCustomerAddressType().equals(permanentAddressType)) {

                permanentAddress.setAddressLine1(df.getAsString("AddressLine1"));
                permanentAddress.setAddressLine2(df.getAsString("AddressLine2"));

                GlobalRefDataDTO country = gson.fromJson(df.getAsString("BACountry"), new TypeToken<GlobalRefDataDTO>() {
                }.getType());
                permanentAddress.setCountry(country);

                permanentAddress.setState(globalAddr1Dto);
                GlobalRefDataDTO city = gson.fromJson(df.getAsString("BACity"), new TypeToken<GlobalRefDataDTO>() {
                }.getType());
                permanentAddress.setCity(city);

                permanentAddress.setPinCode(df.getAsString("Pincode"));
                permanentAddress.setLatitude(df.getAsDouble("Latitude"));
                permanentAddress.setLongitude(df.getAsDouble("Longitude"));
                List<GridDTO> gridList = new ArrayList<>();

                if (df.getAsString("Ward") != null) {
                    GridDTO ward = gson.fromJson(df.getAsString("Ward"), new TypeToken<GridDTO>() {
                    }.getType());
                    if (ward.getGridSystem().getCode().equals("WARD_GS"))
                        gridList.add(ward);
                }

                if (df.getAsString("Prabhag") != null) {
                    GridDTO prabhag = gson.fromJson(df.getAsString("Prabhag"), new TypeToken<GridDTO>() {
                    }.getType());
                    if (prabhag.getGridSystem().getCode().equals("PRABHAG_GS"))
                        gridList.add(prabhag);
                }

                if (df.getAsString("Pocket") != null) {
                    GridDTO pocket = gson.fromJson(df.getAsString("Pocket"), new TypeToken<GridDTO>() {
                    }.getType());
                    if (pocket.getGridSystem().getCode().equals("POCKET_GS"))
                        gridList.add(pocket);
                }

                if (df.getAsString("Slum") != null) {
                    GridDTO slum = gson.fromJson(df.getAsString("Slum"), new TypeToken<GridDTO>() {
                    }.getType());
                    if (slum.getGridSystem().getCode().equals("SLUM_GS"))
                        gridList.add(slum);
                }

                if (df.getAsString("Vasti") != null) {
                    GridDTO vasti = gson.fromJson(df.getAsString("Vasti"), new TypeToken<GridDTO>() {
                    }.getType());
                    if (vasti.getGridSystem().getCode().equals("VASTI_GS"))
                        gridList.add(vasti);
                }


                permanentAddress.setLocalityGrid(gridList);

                addressDTOPermanent.setAddress(permanentAddress);
                customerAddressList.add(addressDTOPermanent);
            }

            if (addressDTOBilling.getCustomerAddressType().equals(billingAddressType)) {

                AddressDTO billingAddress = new AddressDTO();
                billingAddress.setId(0);

                billingAddress.setNotes(df.getAsString("BAName"));
                billingAddress.setAddressLine1(df.getAsString("BAAddressLine1"));
                billingAddress.setAddressLine2(df.getAsString("BAAddressLine2"));
                billingAddress.setPinCode(df.getAsString("BAPostalCode"));
                GlobalRefDataDTO country = gson.fromJson(df.getAsString("BACountry"), new TypeToken<GlobalRefDataDTO>() {
                }.getType());
                billingAddress.setCountry(country);
                billingAddress.setState(globalAddr1Dto);
                GlobalRefDataDTO city = gson.fromJson(df.getAsString("BACity"), new TypeToken<GlobalRefDataDTO>() {
                }.getType());
                billingAddress.setCity(city);

                addressDTOBilling.setAddress(billingAddress);

                customerAddressList.add(addressDTOBilling);
            }
            customerDTO.setCustomerAddressList(customerAddressList);
            customerDTO.setCustomerSize(df.getAsInteger("NoOfHouseholds"));
            if (df.getAsString("PaymentMode") != null) {
                TenantRefDataDTO paymentModeDTO = gson.fromJson(df.getAsString("PaymentMode"), new TypeToken<TenantRefDataDTO>() {
                }.getType());
                customerDTO.setPaymentMode(paymentModeDTO);
            }
            if ((df.getAsString("POC")) != null) {
                List<CustomerContactPersonDTO> customerContactPersonDTOList = gson.fromJson(df.getAsString("POC"), new TypeToken<List<CustomerContactPersonDTO>>() {
                }.getType());
                if (customerContactPersonDTOList != null)
                    customerDTO.setCustomerContactPersonList(customerContactPersonDTOList);
            }

            if (df.getAsString("CreatedDate") != null) {
                Long tmp = Long.parseLong(df.getAsString("CreatedDate"));
                Date createdDate = new Date(tmp);
                customerDTO.setCreatedDateTime(createdDate);
            }

            if (df.getAsString("UpdatedDate") != null) {
                Long tmp = Long.parseLong(df.getAsString("UpdatedDate"));
                Date updatedDate = new Date(tmp);
                customerDTO.setUpdatedDateTime(updatedDate);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i("Exception", ex.getMessage());
            return;
        }
        List<CustomerDTO> customerList = new ArrayList<>();
        customerList.add(customerDTO);
        Log.e("CustomerJson update", "Customer Json " + gson.toJson(customerDTO));
        // The single-item patch is the source for every asset, attachment and picture operation
        // queued below, and UpdateCustomerIdHandler handles its response.
        Operation<List<CustomerDTO>> operation = CustomerAPI.patchCustomers(customerList);
        Log.e("-->@@", "Patch Operation calling**********************************************");

        BridgeCoreAPI.coreAPI.doo(operation.handleResponseWith(new UpdateCustomerIdHandler()));
        Log.i("After UpdateDBHandler", " executed handler");
        // The same first-entry name check as in createCustomer decides whether any asset patch is
        // sent.
        if (updateList != null && updateList.size() > 0 && updateList.get(0).getAsset().getName() != null) {
            Log.d("MatchAsset", "UpdateList Size" + updateList.size());

			/******************** Sending Patch Asset bulk call ***************/
            Operation<List<CustomerAssetDTO>> assetDTOPatchOperation = CustomerAssetAPI.patchCustomerAssets(updateList);

            assetDTOPatchOperation.setMetaJson(customerDTO.getIdentifier());
            assetDTOPatchOperation.integrateWith(new UpdateCustomerAssetIntegrator().setSource(operation));
            BridgeCoreAPI.coreAPI.doo(assetDTOPatchOperation.handleResponseWith(new UpdateCustomerAssetIdHandler()));

            // index counts every asset in updateList, so attachment and delete calls address the
            // asset's position in that list.
            int index = 0;

            for (CustomerAssetDTO cAssetDto : updateList) {
                // An asset with a photo path is zipped and attached. An asset without one instead
                // gets a delete of the attachment at its index, with attachment id 0 and no
                // response handler.
                if (cAssetDto.getInActiveReason() != null) {
                    boolean success = zipFileAtPath(cAssetDto.getInActiveReason(), cAssetDto.getInActiveReason() + ".zip");
                    Log.i("Zip Success", success + "");

                    if (success) {
                        /************* Send Customer Asset Attachment bulk call *********************/
                        File attachment = new File(cAssetDto.getInActiveReason() + ".zip");

                        if (attachment.exists()) {
                            Operation attchmntOperation = CustomerAssetAttachmentAPI.createCustomerAssetAttachment(index, attachment);
                            attchmntOperation.setMetaJson(customerDTO.getIdentifier() + "&" + cAssetDto.getAliasId() + "&" + attachment.getPath());
                            attchmntOperation.integrateWith(new CustomerImageIntegrator().setSource(assetDTOPatchOperation));
                            BridgeCoreAPI.coreAPI.doo(attchmntOperation.handleResponseWith(new AssetAttachmentIdHandler()));
                        } else {
                            // A missing zip is reported to the user with a Toast, where
                            // createCustomer writes a log line instead.
                            Toast.makeText(context, "File does not exist", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Operation<Object> deleteAttachmentOp = CustomerAssetAttachmentAPI.deleteCustomerAssetAttachment(index, 0);
                    deleteAttachmentOp.integrateWith(new DeleteAssetImageIntegrator().setSource(assetDTOPatchOperation));
                    BridgeCoreAPI.coreAPI.doo(deleteAttachmentOp);
                }
                index++;
            }

        }

        // New assets are created in bulk and linked to the customer patch through
        // UpdateCustomerAssetIntegrator. Unlike updateList, an asset without a photo path gets no
        // further call.
        if (newList != null && newList.size() > 0 && newList.get(0).getAsset().getName() != null) {
            /******************** Sending Asset bulk call ***************/

            Operation<List<CustomerAssetDTO>> assetDTOCreateOperation = CustomerAssetAPI
                    .createCustomerAsset(newList);

            assetDTOCreateOperation.setMetaJson(customerDTO.getIdentifier());
            assetDTOCreateOperation.integrateWith(new UpdateCustomerAssetIntegrator().setSource(operation));
            BridgeCoreAPI.coreAPI.doo(assetDTOCreateOperation.handleResponseWith(new CustomerAssetIdHandler()));
            // This index restarts at 0, so positions refer to newList and not to updateList.
            int index = 0;

            for (CustomerAssetDTO cAssetDto : newList) {
                if (cAssetDto.getInActiveReason() != null) {
                    boolean success = zipFileAtPath(cAssetDto.getInActiveReason(), cAssetDto.getInActiveReason() + ".zip");
                    Log.i("Zip Success", success + "");
                    if (success) {

                        /************* Send Customer Asset Attachment bulk call *********************/
                        File attachment = new File(cAssetDto.getInActiveReason() + ".zip");

                        if (attachment.exists()) {
                            Operation attchmntOperation = CustomerAssetAttachmentAPI.createCustomerAssetAttachment(index, attachment);
                            attchmntOperation.setMetaJson(customerDTO.getIdentifier() + "&" + cAssetDto.getAliasId() + "&" + attachment.getPath());
                            attchmntOperation.integrateWith(new CustomerImageIntegrator().setSource(assetDTOCreateOperation));
                            BridgeCoreAPI.coreAPI.doo(attchmntOperation.handleResponseWith(new AssetAttachmentIdHandler()));
                        } else {
                            Toast.makeText(context, "File does not exist", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                index++;
            }
        }

        if (profilePic != null) {
            // The same underscore rule as in createCustomer finds the source picture. Here the
            // path is not written to shared preferences.
            String indentifier = profilePic.getAbsolutePath().split("_")[0];
            File file = new File(indentifier + ".jpg");
            if (!profilePic.exists()) {
                try {
                    profilePic.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                copyFile(file, profilePic);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e("-->@@filePath", " " + profilePic.getAbsolutePath() + "--0");
            // The upload is linked to the patch through UpdateCustomerIntegrator and is queued
            // without a response handler.
            if (profilePic != null && profilePic.exists() && profilePic.canRead()) {
                Operation<Object> bulkOp = CustomerAPI.setIconpic(profilePic, 0);
                bulkOp.setMetaJson(customerDTO.getIdentifier());
                bulkOp.integrateWith(new UpdateCustomerIntegrator().setSource(operation));
                BridgeCoreAPI.coreAPI.doo(bulkOp);
            }
        }


    }

    /**
     * Builds a new coupon issue with id 0 for the IE given by IEID, and sends it with the customer
     * id as meta JSON. A build error is logged but does not stop the call: the issue is sent with
     * the fields set before the failure.
     */
    public void createCoupon(final ContentValues df, int customerId) {
        IECouponIssueDTO couponIssue = new IECouponIssueDTO();
        try {
            couponIssue.setId(0);
            LinkedBigDecimalDTO iE = new LinkedBigDecimalDTO();
            iE.setId(new BigDecimal(df.getAsString("IEID")));
            couponIssue.setiE(iE);
            // Coupon dates use yyyy-MM-dd, unlike the dd/MM/yyyy format of the member columns.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (df.getAsString("IssueDate") != null) {
                couponIssue.setIssueDate(sdf.parse(df.getAsString("IssueDate")));
            }
            // Payment is the FivePercentOfTotal column as a Double, null when absent or
            // non-numeric.
            couponIssue.setPayment(df.getAsDouble("FivePercentOfTotal"));
            if (df.getAsString("Denominations") != null) {
                // Denominations holds a JSON array of IECouponDTO and is set only when present.
                List<IECouponDTO> coupons = gson.fromJson(df.getAsString("Denominations"), new TypeToken<List<IECouponDTO>>() {
                }.getType());
                couponIssue.setiECouponList(coupons);
            }

            // CreatedDate and UpdatedDate are epoch milliseconds as text, parsed as in the
            // customer methods.
            if (df.getAsString("CreatedDate") != null) {
                Long tmp = Long.parseLong(df.getAsString("CreatedDate"));
                Date createdDate = new Date(tmp);
                couponIssue.setCreatedDateTime(createdDate);
            }

            if (df.getAsString("UpdatedDate") != null) {
                Long tmp = Long.parseLong(df.getAsString("UpdatedDate"));
                Date updatedDate = new Date(tmp);
                couponIssue.setUpdatedDateTime(updatedDate);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i("Exception", ex.getMessage());
        }
        Operation<IECouponIssueDTO> operation = IECouponIssueAPI.createIECouponIssue(couponIssue);
        // The customer id travels as meta JSON so that UpdateCouponHandler can relate the response
        // to it.
        operation.setMetaJson(Integer.toString(customerId));
        BridgeCoreAPI.coreAPI.doo(operation.handleResponseWith(new UpdateCouponHandler()));
    }

    /**
     * Patches coupon issue CouponID. Unlike createCoupon, the IE is set only when IEID is present,
     * and no denominations list is sent. As in createCoupon, a build error is logged and the patch
     * is still sent.
     */
    public void updateCoupon(ContentValues df, int customerID) {
        IECouponIssueDTO couponIssue = new IECouponIssueDTO();
        try {
            couponIssue.setId(df.getAsInteger("CouponID"));
            LinkedBigDecimalDTO iE = new LinkedBigDecimalDTO();
            if (df.getAsString("IEID") != null) {
                iE.setId(new BigDecimal(df.getAsString("IEID")));
                couponIssue.setiE(iE);
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (df.getAsString("IssueDate") != null) {
                couponIssue.setIssueDate(sdf.parse(df.getAsString("IssueDate")));
            }
            couponIssue.setPayment(df.getAsDouble("FivePercentOfTotal"));
            if (df.getAsString("CreatedDate") != null) {
                Long tmp = Long.parseLong(df.getAsString("CreatedDate"));
                Date createdDate = new Date(tmp);
                couponIssue.setCreatedDateTime(createdDate);
            }

            if (df.getAsString("UpdatedDate") != null) {
                Long tmp = Long.parseLong(df.getAsString("UpdatedDate"));
                Date updatedDate = new Date(tmp);
                couponIssue.setUpdatedDateTime(updatedDate);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i("ExceptionCoupon", ex.getMessage());
        }
        List<IECouponIssueDTO> couponList = new ArrayList<>();
        couponList.add(couponIssue);
        // The patch endpoint takes a list, so the issue is wrapped in a one-item list, and
        // UpdateCouponIdHandler handles the response.
        Operation<List<IECouponIssueDTO>> operation = IECouponIssueAPI.patchIECouponIssues(couponList);
        operation.setMetaJson(Integer.toString(customerID));
        BridgeCoreAPI.coreAPI.doo(operation.handleResponseWith(new UpdateCouponIdHandler()));
    }

    /**
     * Writes sourcePath into a new zip at toLocation and returns true, or false if any step
     * throws. A directory is zipped recursively, with entry names relative to its parent, so the
     * folder's own name starts each entry. A single file becomes one entry named by its last path
     * component.
     */
    public boolean zipFileAtPath(String sourcePath, String toLocation) {
        final int BUFFER = 2048;
        File sourceFile = new File(sourcePath);
        try {
            BufferedInputStream origin;
            // FileOutputStream creates or truncates toLocation, so zipping the same asset again
            // replaces the previous archive.
            FileOutputStream dest = new FileOutputStream(toLocation);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            if (sourceFile.isDirectory()) {
                // For /sd/asset1 the parent /sd has length 3, so /sd/asset1/p.jpg is stored as the
                // entry /asset1/p.jpg.
                zipSubFolder(out, sourceFile, sourceFile.getParent().length());
            } else {
                byte data[] = new byte[BUFFER];
                FileInputStream fi = new FileInputStream(sourcePath);
                origin = new BufferedInputStream(fi, BUFFER);
                ZipEntry entry = new ZipEntry(getLastPathComponent(sourcePath));
                out.putNextEntry(entry);
                int count;
                // Copies the file in chunks of up to 2048 bytes until read returns -1 at end of
                // file.
                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
            }
            // close finishes the open entry and writes the zip's central directory. Without that
            // step the archive is incomplete.
            out.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Adds every file under folder, depth first, naming each entry by cutting basePathLength
     * characters off its path. basePathLength stays the same through the recursion, so nested
     * files keep their subfolder names. An empty folder adds no entry.
     */
    private void zipSubFolder(ZipOutputStream out, File folder,
                              int basePathLength) throws IOException {
        final int BUFFER = 2048;

        File[] fileList = folder.listFiles();
        BufferedInputStream origin = null;
        for (File file : fileList) {
            if (file.isDirectory()) {
                zipSubFolder(out, file, basePathLength);
            } else {
                String unmodifiedFilePath = file.getPath();
                String relativePath = unmodifiedFilePath
                        .substring(basePathLength);
                // Each file gets its own buffered stream, closed once the file's bytes are written
                // into the current entry.
                FileInputStream fi = new FileInputStream(unmodifiedFilePath);
                origin = new BufferedInputStream(fi, BUFFER);
                ZipEntry entry = new ZipEntry(relativePath);
                out.putNextEntry(entry);
                int count;
                byte data[] = new byte[BUFFER];
                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
        }
    }

    /**
     * Returns the text after the last slash, so a/b/c.jpg gives c.jpg. split drops trailing empty
     * strings, so a/b/ gives b, and / gives an empty array, which the length check turns into the
     * empty string.
     */
    public String getLastPathComponent(String filePath) {
        String[] segments = filePath.split("/");
        if (segments.length == 0)
            return "";
        return segments[segments.length - 1];
    }

}
