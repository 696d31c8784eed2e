/*
 * Copies member records between server-side DTOs and the local SQLite tables Member and
 * Identifier, and adds read helpers for the Skill, Customer, Contract and ContractVersion tables.
 * All of this goes through the single shared handle DBConfig.sdbInitialSetUp. Each member row is
 * keyed locally by an Identifier string, and its Identifier rows carry the same string plus a
 * position number. Insert methods create these rows, update methods find them by exact Identifier,
 * and the ...WithPlatformId methods patch server-assigned ids onto rows found by a LIKE match.
 * Nested objects are stored as Gson JSON text, dates as dd/MM/yyyy strings and timestamps as
 * getTime() numbers. The two image helpers download bytes through the bridge API, decode and save
 * them, and tag an ImageButton in the calling Activity.
 */
package com.quavedex.member;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.MemberBankAttachmentAPI;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.CustomMemberDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeServingGridDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.MLTextDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.PersonIdentifierDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.R;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.UploadFile;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds only static methods and no fields, so every bit of state lives in the shared database
 * handle and in the rows these methods write. Callers therefore need DBConfig.sdbInitialSetUp to
 * be open before calling any of them.
 */
public class DataBaseOperations {
    // The filter has the form "aliasId=<id>&&name=<name>"; a value of 0 means no filter on that field.
    public static List<MemberEntity> getMemberFilter(String resultData){
        // The query starts as an unfiltered select. A company filter turns it into a WHERE on
        // CompanyID with a bound ? argument. A name filter adds a LIKE clause whose %value%
        // literal is quoted by DatabaseUtils.sqlEscapeString rather than bound. For example,
        // "aliasId=7&&name=ra" builds "Select * from Member where CompanyID=? AND MemberName like
        // '%ra%' " with arguments ["7"], and "aliasId=0&&name=0" returns every Member row.
        List memberList = new ArrayList();
        String mSelect = "Select * from Member";
        List<String> selectionArgs = new ArrayList<>();
        Log.d("res",resultData);
        // The input must contain "&&" so that split[1] exists, or this line throws
        // ArrayIndexOutOfBoundsException. Each part must also carry a non-empty value after "=",
        // because String.split drops trailing empty strings and c1[1] or c2[1] would then be
        // missing.
        String[] split = resultData.split("&&");
        Log.d("split",split[0]+"#########"+split[1]);
        // check records whether a WHERE clause already exists, so the name filter below joins with
        // AND instead of starting its own WHERE.
        boolean check = false;
        if (!split[0].equals("aliasId=0")){
            check = true;
            String[] c1 = split[0].split("=");
            Log.d("c1",c1[0]);
            mSelect = "Select * from Member where CompanyID=?";
            selectionArgs.add(c1[1]);
        }
        // Only the text between the first and second "=" becomes the name value. A name that
        // itself contains "=" is therefore cut at that character.
        String[] c2 = split[1].split("=");
        if (!split[1].equals("name=0") && check == true){
            mSelect =  mSelect +" AND MemberName like "+DatabaseUtils.sqlEscapeString("%"+c2[1]+"%")+" ";
        } else if (!split[1].equals("name=0") && check == false){
            mSelect = mSelect + " where MemberName like "+DatabaseUtils.sqlEscapeString("%"+c2[1]+"%")+" ";
        }
      // When there is no company filter, selectionArgs is an empty array, which matches the query
      // having no ? placeholders.
      Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(mSelect,selectionArgs.toArray(new String[0]));
      // Rows come back in the table's natural order with no ORDER BY. An empty result skips the
      // loop because moveToFirst leaves the cursor after the last row.
      for (cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
          MemberEntity memberEntity =  new MemberEntity();
          // RecordId is read as text and parsed as an int, and IEID is turned into a BigDecimal.
          // Both columns must hold numeric, non-null values for every row, or the whole call
          // throws.
          memberEntity.setRecordId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("RecordId"))));
          memberEntity.setId(cursor.getString(cursor.getColumnIndex("CompanyID")));
          memberEntity.setMemberName(cursor.getString(cursor.getColumnIndex("MemberName")));
          memberEntity.setMemPhone(cursor.getString(cursor.getColumnIndex("MemberMobile")));
          // ResWard holds the Gson JSON of a ward GridDTO, so the entity receives that JSON text
          // rather than a plain ward name. Rows written by writeCustomMemberToDB have no ResWard
          // and give null here.
          memberEntity.setWard(cursor.getString(cursor.getColumnIndex("ResWard")));
          memberEntity.setiEId(new BigDecimal(cursor.getString(cursor.getColumnIndex("IEID"))));
          memberList.add(memberEntity);
      }

        return memberList;
    }

    /**
     * Each CustomMemberDTO becomes one Member row, and each of its person identifiers becomes one
     * Identifier row, all inside a single transaction. Any exception is logged,
     * setTransactionSuccessful is skipped, and endTransaction then rolls back every row inserted
     * by this call. The DTO must carry a non-null iE, person, person profile and iE id, or the
     * NullPointerException aborts the whole batch.
     */
    public static void writeCustomMemberToDB(Context context,List<CustomMemberDTO> memberList){
        Gson gson = new Gson();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();

            // An empty list runs no passes and commits an empty transaction.
            for (int j = 0; memberList.size() >0 && j < memberList.size(); j++) {
                Log.d("-->@@@@id",memberList.get(0).getId()+"");
                // A new ContentValues is made for each member, so columns set for one member
                // cannot carry over into the next row.
                CustomMemberDTO memberDTO = memberList.get(j);
                ContentValues values = new ContentValues();
                // ProfilePic receives only the marker "EXIST" and not the picture itself.
                // updateMemberPicWithPlatformId can later overwrite this column with the icon
                // value fetched from the server.
                if (memberDTO.getIconpic()!=null){
                    values.put("ProfilePic", "EXIST");
                }
                String identifier;
                // Identifier is the local key tying this Member row to its Identifier rows. When
                // the DTO has none, one is made from a random int, which may be negative, then "_"
                // and the first name, for example "-4821_<firstName>".
                if(memberDTO.getIdentifier()==null){
                    identifier = new Random().nextInt()+"_"+memberDTO.getiE().getPerson().getPersonProfile().getFirstName();
                }
                else{
                    identifier = memberDTO.getIdentifier();
                }
                values.put("Identifier", identifier);
                values.put("Id",memberDTO.getId());
                values.put("PersonProfileID", memberDTO.getiE().getPerson().getPersonProfile().getId());
                values.put("PersonId", memberDTO.getiE().getPerson().getId());
                values.put("CompanyID", memberDTO.getAliasId());
                // toString on the iE id makes a null iE id throw here, which rolls back the whole
                // batch.
                values.put("IEID", memberDTO.getiE().getId().toString());

                if (memberDTO.getiE().getPerson().getPersonProfile().getLifeStatus() != null) {
                    values.put("LifeStatus", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getLifeStatus()));
                }
                // Work status and status date come only from the first history entry. A null or
                // empty history list leaves both columns unset instead of throwing, unlike
                // writeToDataBase.
                if (memberDTO.getMemberWorkStatusHistoryList() != null && memberDTO.getMemberWorkStatusHistoryList().size() != 0 && memberDTO.getMemberWorkStatusHistoryList().get(0).getStatus() != null) {
                    values.put("WorkStatus", gson.toJson(memberDTO.getMemberWorkStatusHistoryList().get(0).getStatus()));
                }
                if (memberDTO.getMemberWorkStatusHistoryList() != null && memberDTO.getMemberWorkStatusHistoryList().size() != 0 && memberDTO.getMemberWorkStatusHistoryList().get(0).getStatusDate() != null) {
                    // Dates are stored as dd/MM/yyyy text in the device's default time zone, so 5
                    // March 2021 is stored as "05/03/2021". Any code that reads these columns back
                    // has to parse that exact pattern.
                    values.put("StatusDate", new SimpleDateFormat("dd/MM/yyyy").format(memberDTO.getMemberWorkStatusHistoryList().get(0).getStatusDate()));
                }
                // MemberName holds the first name only. getMemberFilter's LIKE search runs against
                // this column.
                values.put("MemberName", memberDTO.getiE().getPerson().getPersonProfile().getFirstName());
                if (memberDTO.getiE().getPerson().getPersonContacts() != null && memberDTO.getiE().getPerson().getPersonContacts().size() != 0) {
                    // Only the first contact's value is stored. The contact entry must hold a
                    // non-null contact object.
                    values.put("MemberMobile", memberDTO.getiE().getPerson().getPersonContacts().get(0).getContact().getContactValue());
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getGender() != null) {
                    values.put("Gender", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getGender()));
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getCaste() != null) {
                    values.put("Caste", memberDTO.getiE().getPerson().getPersonProfile().getCaste());
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getDateOfBirth() != null) {
                    values.put("DateOfBirth", new SimpleDateFormat("dd/MM/yyyy").format(memberDTO.getiE().getPerson().getPersonProfile().getDateOfBirth()));
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getAge() != null) {
                    values.put("Age", memberDTO.getiE().getPerson().getPersonProfile().getAge());
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getAgeAsOnDate() != null) {
                    values.put("AgeAsOnDate", new SimpleDateFormat("dd/MM/yyyy").format(memberDTO.getiE().getPerson().getPersonProfile().getAgeAsOnDate()));
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getBloodGroup() != null) {
                    values.put("BloodGroup", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getBloodGroup()));
                }
                if (memberDTO.getiE().getPerson().getPersonEducationList() != null && memberDTO.getiE().getPerson().getPersonEducationList().size() != 0) {
                    // Only the first education entry is stored as the highest education, so the
                    // meaning depends on the order the server sends.
                    values.put("HighestEducation", memberDTO.getiE().getPerson().getPersonEducationList().get(0).getEducation());
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getDisabilityStatus() != null) {
                    values.put("DisabilityStatus", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getDisabilityStatus()));
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getMaritalStatus() != null) {
                    values.put("MaritalStatus", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getMaritalStatus()));
                }
                // Only the first address is used, and its getAddress() must be non-null. Country,
                // State and City are written even when null, because Gson serializes null as the
                // text "null".
                if (memberDTO.getiE().getPerson().getPersonAddresses() != null && memberDTO.getiE().getPerson().getPersonAddresses().size() != 0) {
                    if (memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine1() != null) {
                        values.put("AddressLine1", memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine1());
                    }
                    if (memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine2() != null) {
                        values.put("AddressLine2", memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine2());
                    }
                    // Unlike writeToDataBase, this path does not sort locality grids into ResWard,
                    // ResSlum or ResVasti, so those columns stay empty for rows inserted here.
                    values.put("Country", gson.toJson(memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getCountry()));
                    values.put("State", gson.toJson(memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getState()));
                    values.put("City", gson.toJson(memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getCity()));

                }

                // Only the first bank detail is stored. Each text field is copied only when
                // non-null, so a missing value leaves the column at its table default.
                if (memberDTO.getiE().getPerson().getPersonBankDetailList() != null && memberDTO.getiE().getPerson().getPersonBankDetailList().size() != 0) {
                    if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAccountName() != null) {
                        values.put("AccountHolderName", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAccountName());
                    }
                    if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAccountNumber() != null) {
                        values.put("AccountNumber", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAccountNumber());
                    }
                    if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBankName() != null) {
                        values.put("BankName", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBankName());
                    }
                    if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBranchName() != null) {
                        values.put("BranchName", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBranchName());
                    }
                    if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBranchCode() != null) {
                        values.put("BranchCode", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBranchCode());
                    }

                    // BankDocImage is only the marker "EXIST". BankAttachmentID keeps the first
                    // attachment's id, which getBankDocImage later uses to download that file.
                    if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList() != null &&
                            memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList().size() != 0) {
                        values.put("BankDocImage", "EXIST");
                        values.put("BankAttachmentID", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList().get(0).getId());
                    }
                    values.put("BankDetailID",memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getId());
                }
                // Skill, professional history, productivity and family lists are stored whole as
                // JSON arrays. Empty lists are skipped, so the column stays unset rather than
                // holding "[]".
                if (memberDTO.getiE().getiESkillList() != null && memberDTO.getiE().getiESkillList().size() != 0) {
                    values.put("SkillDetails", gson.toJson(memberDTO.getiE().getiESkillList()));
                }
                if (memberDTO.getiE().getiEProfessionalHistoryList() != null && memberDTO.getiE().getiEProfessionalHistoryList().size() != 0) {
                    values.put("WorkTypeDetails", gson.toJson(memberDTO.getiE().getiEProfessionalHistoryList()));
                }
                if (memberDTO.getMemberWorkProductivityList() != null && memberDTO.getMemberWorkProductivityList().size() != 0) {
                    values.put("ProductivityDetails", gson.toJson(memberDTO.getMemberWorkProductivityList()));
                }
                if (memberDTO.getiE().getPerson().getPersonFamilyList() != null && memberDTO.getiE().getPerson().getPersonFamilyList().size() != 0) {
                    values.put("FamilyDetails", gson.toJson(memberDTO.getiE().getPerson().getPersonFamilyList()));
                }
                if (memberDTO.getNotes() != null) {
                    values.put("Comments", memberDTO.getNotes());
                }
                // Identifier rows are inserted before the Member row but in the same transaction,
                // so they share its commit or rollback. Id is the list position (0, 1, 2 and so
                // on), and the update methods later combine it with Identifier and IdType to find
                // a row. getIdentifierType() must be non-null for both IdName and IdType.
                if (memberDTO.getiE().getPerson().getPersonIdentifierList() != null && memberDTO.getiE().getPerson().getPersonIdentifierList().size() != 0){
                    for (int i = 0; i < memberDTO.getiE().getPerson().getPersonIdentifierList().size(); i++) {
                        PersonIdentifierDTO personIdentifierDTO = memberDTO.getiE().getPerson().getPersonIdentifierList().get(i);
                        Log.d("-->@@@@iEID",memberDTO.getiE().getId()+"");
                        Log.d("-->@@@@identifierId",personIdentifierDTO.getId()+"");

                        ContentValues val = new ContentValues();
                        val.put("IdName", gson.toJson(personIdentifierDTO.getIdentifierType()));
                        val.put("IdNumber", personIdentifierDTO.getIdentifierNumber());
                        val.put("Identifier", identifier);
                        val.put("IdType",personIdentifierDTO.getIdentifierType().getDataCode());
                        val.put("Id", i);
                        val.put("IdentifierID",personIdentifierDTO.getId());

                        // Only the first attachment of an identifier is recorded, together with
                        // the "EXIST" marker in IdImage.
                        if (personIdentifierDTO.getAttachmentList() != null && personIdentifierDTO.getAttachmentList().size() > 0){
                            val.put("IdImage", "EXIST");
                            val.put("IdentifierAttachmentID", personIdentifierDTO.getAttachmentList().get(0).getId());
                        }
                        DBConfig.sdbInitialSetUp.insert("Identifier", null, val);
                    }
                }
                if (memberDTO.getiE().getCaretakerTenant()!=null) {
                    values.put("CareTakerTenantID", memberDTO.getiE().getCaretakerTenant().getId());
                }
                // PinCode falls back to the text "Unspecified" only when an address exists. With
                // no address at all, the column stays unset.
                if (memberDTO.getiE().getPerson().getPersonAddresses() != null && memberDTO.getiE().getPerson().getPersonAddresses().size() != 0) {
                    if (memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getPinCode() != null) {
                        values.put("PinCode", memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getPinCode());
                    } else {
                        values.put("PinCode", "Unspecified");
                    }
                }

                // Only the first distribution node is used, and its manager must be non-null.
                // NewDNFlag is false when that node is present and true when the list is null or
                // empty. A list whose first element is null writes no flag at all.
                List<DistributionNodeDTO> distributionNodeList = memberDTO.getDistributionNodeDTO();
                if (distributionNodeList != null && distributionNodeList.size() > 0) {
                    DistributionNodeDTO distributionNodeDTO = distributionNodeList.get(0);
                    if (distributionNodeDTO != null) {
                        values.put("DNId", distributionNodeDTO.getId());
                        values.put("DNManagerId", distributionNodeDTO.getManager().getId());
                        if (distributionNodeDTO.getdNAssetList()!= null && distributionNodeDTO.getdNAssetList().size() != 0) {
                            values.put("EquipmentDetails", gson.toJson(distributionNodeDTO.getdNAssetList()));
                        }
                        // WorkingPocket stores the JSON array of grids taken from the node's
                        // serving-grid entries, in list order. It is left unset when the node has
                        // no serving grids.
                        List<GridDTO> gridDTOList = new ArrayList<>();
                        if (distributionNodeDTO.getDistributionNodeServingGridList() != null && distributionNodeDTO.getDistributionNodeServingGridList().size() > 0) {
                            List<DistributionNodeServingGridDTO> gridList = distributionNodeDTO.getDistributionNodeServingGridList();

                            for (int g = 0; g < gridList.size(); g++) {
                                gridDTOList.add(gridList.get(g).getGrid());
                            }

                            values.put("WorkingPocket", gson.toJson(gridDTOList));
                        }
                        values.put("NewDNFlag", false);
                    }
                } else {
                    values.put("NewDNFlag", true);
                }

                // Timestamps are stored as the values returned by getTime(). They are only written
                // when present.
                if (memberDTO.getCreatedDateTime() != null) {
                    values.put("CreatedDateTime", memberDTO.getCreatedDateTime().getTime());
                }
                if (memberDTO.getUpdatedDateTime() != null) {
                    values.put("UpdatedDateTime", memberDTO.getUpdatedDateTime().getTime());
                }
                // SQLiteDatabase.insert returns -1 on a constraint failure instead of throwing, so
                // a rejected row does not roll back the batch. The return value is not checked.
                DBConfig.sdbInitialSetUp.insert("Member", null, values);
            }
            // The transaction is marked successful only after every member has been inserted.
            // Reaching this line is what makes endTransaction commit rather than roll back.
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error in product", "" + e);
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }

    }

    /**
     * Inserts Member and Identifier rows from MemberDTOs in one transaction, much like
     * writeCustomMemberToDB. The difference is that equipment, working pocket and NewDNFlag come
     * from the arguments and are the same for every row, and no DNId is written. It returns the
     * ContentValues of the last member processed, or an empty set for an empty list. After an
     * exception it returns whatever was built before the failure, even though those rows were
     * rolled back.
     */
    public static ContentValues writeToDataBase(Context context,List<MemberDTO> memberList,List<DNAssetDTO> dnAssetList,List<GridDTO> gridDTOList,Boolean newDNFlag){

        Log.d("Writing DB","writing Member");


        MemberDTO memberDTO = new MemberDTO();
        ContentValues values = new ContentValues();
        Gson gson = new Gson();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();

            // Each member here must have a non-empty work status history and at least one address,
            // because both are read with get(0) unguarded. A member without them throws and rolls
            // back the whole batch.
            for (int j = 0; memberList.size() >0 && j < memberList.size(); j++) {

                memberDTO = memberList.get(j);
                // The values variable is replaced for each member, so the returned object
                // describes only the last row.
                values = new ContentValues();

                if (memberDTO.getIconpic()!=null){
                    values.put("ProfilePic", "EXIST");
                }
                String identifier;
                if(memberDTO.getIdentifier()==null){
                    // A missing identifier is made in the same way as in writeCustomMemberToDB,
                    // from a random int plus "_" plus the first name.
                    identifier = new Random().nextInt()+"_"+memberDTO.getiE().getPerson().getPersonProfile().getFirstName();
                }
                else{
                    identifier = memberDTO.getIdentifier();
                }
                values.put("Identifier", identifier);
                values.put("Id",memberDTO.getId());
                values.put("PersonProfileID", memberDTO.getiE().getPerson().getPersonProfile().getId());
                values.put("PersonId", memberDTO.getiE().getPerson().getId());
                values.put("CompanyID", memberDTO.getAliasId());
                values.put("IEID", memberDTO.getiE().getId().toString());

                if (memberDTO.getiE().getPerson().getPersonProfile().getLifeStatus() != null) {
                    values.put("LifeStatus", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getLifeStatus()));
                }
                if (memberDTO.getMemberWorkStatusHistoryList().get(0).getStatus() != null) {
                    values.put("WorkStatus", gson.toJson(memberDTO.getMemberWorkStatusHistoryList().get(0).getStatus()));
                }
                if (memberDTO.getMemberWorkStatusHistoryList().get(0).getStatusDate() != null) {
                    values.put("StatusDate", new SimpleDateFormat("dd/MM/yyyy").format(memberDTO.getMemberWorkStatusHistoryList().get(0).getStatusDate()));
                }
                values.put("MemberName", memberDTO.getiE().getPerson().getPersonProfile().getFirstName());
                if (memberDTO.getiE().getPerson().getPersonContacts() != null && memberDTO.getiE().getPerson().getPersonContacts().size() != 0) {
                    values.put("MemberMobile", memberDTO.getiE().getPerson().getPersonContacts().get(0).getContact().getContactValue());
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getGender() != null) {
                    values.put("Gender", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getGender()));
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getCaste() != null) {
                    values.put("Caste", memberDTO.getiE().getPerson().getPersonProfile().getCaste());
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getDateOfBirth() != null) {
                    values.put("DateOfBirth", new SimpleDateFormat("dd/MM/yyyy").format(memberDTO.getiE().getPerson().getPersonProfile().getDateOfBirth()));
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getAge() != null) {
                    values.put("Age", memberDTO.getiE().getPerson().getPersonProfile().getAge());
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getAgeAsOnDate() != null) {
                    values.put("AgeAsOnDate", new SimpleDateFormat("dd/MM/yyyy").format(memberDTO.getiE().getPerson().getPersonProfile().getAgeAsOnDate()));
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getBloodGroup() != null) {
                    values.put("BloodGroup", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getBloodGroup()));
                }
                if (memberDTO.getiE().getPerson().getPersonEducationList() != null && memberDTO.getiE().getPerson().getPersonEducationList().size() != 0) {
                    values.put("HighestEducation", memberDTO.getiE().getPerson().getPersonEducationList().get(0).getEducation());
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getDisabilityStatus() != null) {
                    values.put("DisabilityStatus", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getDisabilityStatus()));
                }
                if (memberDTO.getiE().getPerson().getPersonProfile().getMaritalStatus() != null) {
                    values.put("MaritalStatus", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getMaritalStatus()));
                }
                // The first address is read without a null or size check. That address's lines,
                // country, state, city and locality grids all feed the columns below.
                if (memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine1()!=null) {
                    values.put("AddressLine1", memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine1());
                }
                if (memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine2()!=null) {
                    values.put("AddressLine2", memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine2());
                }
                values.put("Country", gson.toJson(memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getCountry()));
                values.put("State", gson.toJson(memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getState()));
                values.put("City", gson.toJson(memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getCity()));

                // Locality grids are sorted by grid-system code, ignoring case: WARD_GS goes to
                // ResWard, SLUM_GS to ResSlum and VASTI_GS to ResVasti, and other codes are
                // skipped. If two grids share a code, the later one wins. Every grid must have a
                // non-null grid system and code.
                List<GridDTO> personGridDTOList = memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getLocalityGrid();
                for (int i = 0; personGridDTOList != null && i < personGridDTOList.size(); i++) {
                    if (personGridDTOList.get(i).getGridSystem().getCode().equalsIgnoreCase("WARD_GS")) {
                        values.put("ResWard", gson.toJson(personGridDTOList.get(i)));
                    } else if (personGridDTOList.get(i).getGridSystem().getCode().equalsIgnoreCase("SLUM_GS")) {
                        values.put("ResSlum", gson.toJson(personGridDTOList.get(i)));
                    } else if (personGridDTOList.get(i).getGridSystem().getCode().equalsIgnoreCase("VASTI_GS")) {
                        values.put("ResVasti", gson.toJson(personGridDTOList.get(i)));
                    }

                }
                // BankDetailID is set before the per-field checks here. The order has no effect
                // because all the puts target the same ContentValues.
                if (memberDTO.getiE().getPerson().getPersonBankDetailList()!=null && memberDTO.getiE().getPerson().getPersonBankDetailList().size()!=0) {
                    values.put("BankDetailID",memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getId());
                    if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAccountName() != null) {
                        values.put("AccountHolderName", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAccountName());
                    }
                    if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAccountNumber() != null) {
                        values.put("AccountNumber", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAccountNumber());
                    }
                    if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBankName() != null) {
                        values.put("BankName", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBankName());
                    }
                    if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBranchName() != null) {
                        values.put("BranchName", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBranchName());
                    }
                    if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBranchCode() != null) {
                        values.put("BranchCode", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBranchCode());
                    }
                    if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList()!=null && memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList().size()!=0) {
                        values.put("BankDocImage", "EXIST");
                        values.put("BankAttachmentID", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList().get(0).getId());
                    }
                }

                if (memberDTO.getiE().getiESkillList()!=null && memberDTO.getiE().getiESkillList().size()!=0) {
                    values.put("SkillDetails", gson.toJson(memberDTO.getiE().getiESkillList()));
                }
                if (memberDTO.getiE().getiEProfessionalHistoryList()!=null && memberDTO.getiE().getiEProfessionalHistoryList().size()!=0) {
                    values.put("WorkTypeDetails", gson.toJson(memberDTO.getiE().getiEProfessionalHistoryList()));
                }
                if (memberDTO.getMemberWorkProductivityList()!=null && memberDTO.getMemberWorkProductivityList().size()!=0) {
                    values.put("ProductivityDetails",gson.toJson(memberDTO.getMemberWorkProductivityList()));
                }
                if (memberDTO.getiE().getPerson().getPersonFamilyList()!=null && memberDTO.getiE().getPerson().getPersonFamilyList().size()!=0) {
                    values.put("FamilyDetails", gson.toJson(memberDTO.getiE().getPerson().getPersonFamilyList()));
                }
                if (memberDTO.getNotes()!=null) {
                    values.put("Comments", memberDTO.getNotes());
                }
                // The Identifier rows follow the same layout as in writeCustomMemberToDB: IdName
                // holds the JSON of the type, IdType holds its data code, and Id holds the list
                // position.
                if (memberDTO.getiE().getPerson().getPersonIdentifierList()!=null && memberDTO.getiE().getPerson().getPersonIdentifierList().size()!=0) {
                    for (int i = 0; i < memberDTO.getiE().getPerson().getPersonIdentifierList().size(); i++) {
                        PersonIdentifierDTO personIdentifierDTO = memberDTO.getiE().getPerson().getPersonIdentifierList().get(i);
                        ContentValues value = new ContentValues();
                        value.put("IdName", gson.toJson(personIdentifierDTO.getIdentifierType()));
                        value.put("IdNumber", personIdentifierDTO.getIdentifierNumber());
                        value.put("Identifier", identifier);
                        value.put("IdType",personIdentifierDTO.getIdentifierType().getDataCode());
                        value.put("IdentifierID",personIdentifierDTO.getId());
                        value.put("Id", i);
                        if (personIdentifierDTO.getAttachmentList()!=null && personIdentifierDTO.getAttachmentList().size()>0){
                            value.put("IdImage", "EXIST");
                            value.put("IdentifierAttachmentID", personIdentifierDTO.getAttachmentList().get(0).getId());
                        }
                            DBConfig.sdbInitialSetUp.insert("Identifier", null, value);
                    }
                }
               if (memberDTO.getiE().getCaretakerTenant()!=null) {
                    values.put("CareTakerTenantID", memberDTO.getiE().getCaretakerTenant().getId());
                }
                // A missing pin code is stored here as "000000". The other write and update paths
                // store "Unspecified" instead, so code that reads PinCode should allow for both.
                if (memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getPinCode()!=null) {
                    values.put("PinCode", memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getPinCode());
                } else{
                    values.put("PinCode", "000000");
                }

                // These two puts repeat values already set above. ContentValues.put replaces the
                // earlier entry, so the row is unchanged.
                values.put("PersonId", memberDTO.getiE().getPerson().getId());
                values.put("PersonProfileID", memberDTO.getiE().getPerson().getPersonProfile().getId());
                // dnAssetList and gridDTOList are serialized as given. A null list is stored as
                // the text "null", and an empty one as "[]".
                values.put("EquipmentDetails", gson.toJson(dnAssetList));
                values.put("WorkingPocket", gson.toJson(gridDTOList));
                values.put("NewDNFlag", newDNFlag);

                DBConfig.sdbInitialSetUp.insert("Member", null, values);
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
            Log.d("Writing DB","writing Member ends");
        } catch (Exception e) {
            // Only the exception text is logged. Since setTransactionSuccessful was not reached,
            // the finally block rolls back every insert from this call.
            Log.e("error in product", "" + e);
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
        return values;
    }

    /**
     * Downloads a member's icon as raw bytes and decodes them into a Bitmap. If that works, it
     * saves the image under a fixed file name through UploadFile and marks the Activity's
     * personImg button with the tag "hasPic". It then looks for a file with that name at the top
     * level of external storage. It returns that file's path, the storage root's own path if no
     * such file is listed, or null when the bytes are not a decodable image.
     */
    private static String GetIconPicFile(Integer id, Context context) {
        Operation<Object> op = MemberManagementAPI.getIconpic(id, "ByteArray");
        // The operation must run before getRawResponseBytes is read. The bytes must be non-null,
        // because imgBytes.length is used directly.
        BridgeCoreAPI.coreAPI.dooNowOrThrow(op);
        byte[] imgBytes = op.getRawResponseBytes();

        // BitmapFactory.decodeByteArray returns null when the bytes are not a supported image.
        // That null is what drives the method to return null.
        Bitmap btm = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        String imgPath=null;
        String fileName="2131296955.jpg";
        File file1=null;
        if (btm != null) {
            UploadFile.convertBitmapToGivenFileName(context, btm, fileName);
            // context must be an Activity whose current layout contains personImg, or the cast or
            // setTag throws. The tag is stored under the key R.id.personImg, so readers must use
            // that same key.
            ImageButton imgBtn=(ImageButton)((Activity)context).findViewById(R.id.personImg);
            imgBtn.setTag(R.id.personImg, "hasPic");
            // Falls back to the storage directory itself when the saved file isn't listed
            file1=new File(Environment.getExternalStorageDirectory().toString());

            // listFiles returns null when the directory cannot be read, so this loop needs a
            // readable external storage root. Only the root is searched, not subdirectories.
            File tempFiles[] = file1.listFiles();
            for (File f : tempFiles) {
                if (f.getName().equals(fileName)) {
                    file1 = f;
                    break;
                }
            }
        }
        // file1 is null only when decoding failed, so imgPath stays null in exactly that case.
        if (file1 != null) {
            imgPath = file1.toString();
        }

        return imgPath;
    }

    /**
     * Downloads the first attachment of the member's first bank detail. Both lists must be
     * non-empty and non-null, or the call throws before any request is made. It decodes, saves and
     * tags the passbookImg button in the same way as GetIconPicFile. It returns the saved file's
     * absolute path, the storage root's path if that file is not listed, or null when the bytes
     * are not an image.
     */
    public static String getBankDocImage(MemberDTO memberDTO, Context context) {

        Operation<Object> AttanchedFile = MemberBankAttachmentAPI.getMemberBankAttachment(memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getId(),memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList().get(0).getId());
        BridgeCoreAPI.coreAPI.dooNowOrThrow(AttanchedFile);

        byte[] imgBytes = AttanchedFile.getRawResponseBytes();
        // The response bytes must be non-null. A body that is not an image skips the save and the
        // tagging and returns null.
        Bitmap btm = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        String fileName="2131296949.jpg";
        if (btm != null) {
            UploadFile.convertBitmapToGivenFileName(context, btm, fileName);
            ImageButton imgBtn=(ImageButton)((Activity)context).findViewById(R.id.passbookImg);
            imgBtn.setTag(R.id.passbookImg, "hasPic");
            // Falls back to the storage directory itself when the saved file isn't listed
            File file1=new File(Environment.getExternalStorageDirectory().toString());

            // As in GetIconPicFile, this needs a readable storage root because listFiles can
            // return null.
            File tempFiles[] = file1.listFiles();
            for (File f : tempFiles) {
                if (f.getName().equals(fileName)) {
                    file1 = f;
                    break;
                }
            }
            return file1.getAbsolutePath();
        }

        return null;
    }

    /**
     * Rewrites existing Member rows, matched by exact Identifier, from CustomMemberDTOs without a
     * transaction, so members updated before a failure stay updated. Its Identifier rows are
     * upserted as it goes. A member whose Identifier matches no row changes nothing in Member,
     * because update only affects existing rows. CompanyID, PersonId, PersonProfileID, DNId and
     * DNManagerId are not written here and keep their stored values. It returns the ContentValues
     * of the last member.
     */
    public static ContentValues updateCustomMemberToDataBase(Context context,List<CustomMemberDTO> memberList){

        ContentValues values = new ContentValues();
        Gson gson = new Gson();
        for (int i = 0; i < memberList.size(); i++) {
            if (!memberList.isEmpty() && memberList.size() > 0) {
                values = new ContentValues();
                values.put("Id",memberList.get(i).getId());
                values.put("IEID", memberList.get(i).getiE().getId().toString());
                if (memberList.get(i).getiE().getPerson().getPersonProfile().getLifeStatus() != null) {
                    values.put("LifeStatus", gson.toJson(memberList.get(i).getiE().getPerson().getPersonProfile().getLifeStatus()));
                }
                // As in writeCustomMemberToDB, a null or empty history list leaves WorkStatus and
                // StatusDate untouched instead of throwing.
                if (memberList.get(i).getMemberWorkStatusHistoryList() != null && memberList.get(i).getMemberWorkStatusHistoryList().size() != 0 && memberList.get(i).getMemberWorkStatusHistoryList().get(0).getStatus() != null) {
                    values.put("WorkStatus", gson.toJson(memberList.get(i).getMemberWorkStatusHistoryList().get(0).getStatus()));
                }
                if (memberList.get(i).getMemberWorkStatusHistoryList() != null && memberList.get(i).getMemberWorkStatusHistoryList().size() != 0 && memberList.get(i).getMemberWorkStatusHistoryList().get(0).getStatusDate() != null) {
                    values.put("StatusDate", new SimpleDateFormat("dd/MM/yyyy").format(memberList.get(i).getMemberWorkStatusHistoryList().get(0).getStatusDate()));
                }
                values.put("MemberName", memberList.get(i).getiE().getPerson().getPersonProfile().getFirstName());
                if (memberList.get(i).getiE().getPerson().getPersonContacts() != null && memberList.get(i).getiE().getPerson().getPersonContacts().size() != 0) {
                    values.put("MemberMobile", memberList.get(i).getiE().getPerson().getPersonContacts().get(0).getContact().getContactValue());
                }
                if (memberList.get(i).getiE().getPerson().getPersonProfile().getGender() != null) {
                    values.put("Gender", gson.toJson(memberList.get(i).getiE().getPerson().getPersonProfile().getGender()));
                }
                if (memberList.get(i).getiE().getPerson().getPersonProfile().getCaste() != null) {
                    values.put("Caste", memberList.get(i).getiE().getPerson().getPersonProfile().getCaste());
                }
                if (memberList.get(i).getiE().getPerson().getPersonProfile().getDateOfBirth() != null) {
                    values.put("DateOfBirth", new SimpleDateFormat("dd/MM/yyyy").format(memberList.get(i).getiE().getPerson().getPersonProfile().getDateOfBirth()));
                }
                if (memberList.get(i).getiE().getPerson().getPersonProfile().getAge() != null) {
                    values.put("Age", memberList.get(i).getiE().getPerson().getPersonProfile().getAge());
                }
                if (memberList.get(i).getiE().getPerson().getPersonProfile().getAgeAsOnDate() != null) {
                    values.put("AgeAsOnDate", new SimpleDateFormat("dd/MM/yyyy").format(memberList.get(i).getiE().getPerson().getPersonProfile().getAgeAsOnDate()));
                }
                if (memberList.get(i).getiE().getPerson().getPersonProfile().getBloodGroup() != null) {
                    values.put("BloodGroup", gson.toJson(memberList.get(i).getiE().getPerson().getPersonProfile().getBloodGroup()));
                }
                if (memberList.get(i).getiE().getPerson().getPersonEducationList() != null && memberList.get(i).getiE().getPerson().getPersonEducationList().size() != 0) {
                    values.put("HighestEducation", memberList.get(i).getiE().getPerson().getPersonEducationList().get(0).getEducation());
                }
                if (memberList.get(i).getiE().getPerson().getPersonProfile().getDisabilityStatus() != null) {
                    values.put("DisabilityStatus", gson.toJson(memberList.get(i).getiE().getPerson().getPersonProfile().getDisabilityStatus()));
                }
                if (memberList.get(i).getiE().getPerson().getPersonProfile().getMaritalStatus() != null) {
                    values.put("MaritalStatus", gson.toJson(memberList.get(i).getiE().getPerson().getPersonProfile().getMaritalStatus()));
                }
                // The whole address block, including the residence grids, is skipped when the
                // member has no address, so the stored address columns keep their old values.
                if (memberList.get(i).getiE().getPerson().getPersonAddresses() != null && memberList.get(i).getiE().getPerson().getPersonAddresses().size() != 0) {
                    if (memberList.get(i).getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine1()!=null) {
                        values.put("AddressLine1", memberList.get(i).getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine1());
                    }
                    if (memberList.get(i).getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine2()!=null) {
                        values.put("AddressLine2", memberList.get(i).getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine2());
                    }
                    values.put("Country", gson.toJson(memberList.get(i).getiE().getPerson().getPersonAddresses().get(0).getAddress().getCountry()));
                    values.put("State", gson.toJson(memberList.get(i).getiE().getPerson().getPersonAddresses().get(0).getAddress().getState()));
                    values.put("City", gson.toJson(memberList.get(i).getiE().getPerson().getPersonAddresses().get(0).getAddress().getCity()));

                    List<GridDTO> personGridDTOList = memberList.get(i).getiE().getPerson().getPersonAddresses().get(0).getAddress().getLocalityGrid();
                    for (int j = 0; personGridDTOList != null && j < personGridDTOList.size(); j++) {
                        if (personGridDTOList.get(j).getGridSystem().getCode().equalsIgnoreCase("WARD_GS")) {
                            values.put("ResWard", gson.toJson(personGridDTOList.get(j)));
                        } else if (personGridDTOList.get(j).getGridSystem().getCode().equalsIgnoreCase("SLUM_GS")) {
                            values.put("ResSlum", gson.toJson(personGridDTOList.get(j)));
                        } else if (personGridDTOList.get(j).getGridSystem().getCode().equalsIgnoreCase("VASTI_GS")) {
                            values.put("ResVasti", gson.toJson(personGridDTOList.get(j)));
                        }

                    }
                }
                // Bank columns are overwritten only for fields that are non-null. A field that
                // became null on the server keeps its old local value.
                if (memberList.get(i).getiE().getPerson().getPersonBankDetailList()!=null && memberList.get(i).getiE().getPerson().getPersonBankDetailList().size()!=0) {
                    if (memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getAccountName() != null) {
                        values.put("AccountHolderName", memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getAccountName());
                    }
                    if (memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getAccountNumber() != null) {
                        values.put("AccountNumber", memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getAccountNumber());
                    }
                    if (memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getBankName() != null) {
                        values.put("BankName", memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getBankName());
                    }
                    if (memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getBranchName() != null) {
                        values.put("BranchName", memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getBranchName());
                    }
                    if (memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getBranchCode() != null) {
                        values.put("BranchCode", memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getBranchCode());
                    }
                    if (memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList() != null &&
                            memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList().size() != 0){
                        values.put("BankDocImage", "EXIST");
                        values.put("BankAttachmentID", memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList().get(0).getId());
                    }
                    values.put("BankDetailID",memberList.get(i).getiE().getPerson().getPersonBankDetailList().get(0).getId());
                }

                if (memberList.get(i).getiE().getiESkillList() != null && memberList.get(i).getiE().getiESkillList().size() != 0) {
                    values.put("SkillDetails", gson.toJson(memberList.get(i).getiE().getiESkillList()));
                }
                if (memberList.get(i).getiE().getiEProfessionalHistoryList() != null && memberList.get(i).getiE().getiEProfessionalHistoryList().size() != 0) {
                    values.put("WorkTypeDetails", gson.toJson(memberList.get(i).getiE().getiEProfessionalHistoryList()));
                }
                if (memberList.get(i).getMemberWorkProductivityList() != null && memberList.get(i).getMemberWorkProductivityList().size() != 0) {
                    values.put("ProductivityDetails",gson.toJson(memberList.get(i).getMemberWorkProductivityList()));
                }
                if (memberList.get(i).getiE().getPerson().getPersonFamilyList() != null && memberList.get(i).getiE().getPerson().getPersonFamilyList().size() != 0) {
                    values.put("FamilyDetails", gson.toJson(memberList.get(i).getiE().getPerson().getPersonFamilyList()));
                }
                if (memberList.get(i).getNotes()!=null) {
                    values.put("Comments", memberList.get(i).getNotes());
                }
                if (memberList.get(i).getIconpic()!=null){
                    values.put("ProfilePic", "EXIST");
                }
                // Each identifier is upserted. The update matches on Identifier, position j and
                // IdType, and when it changes zero rows a new row is inserted. For example, the
                // second identifier of type X for member "abc" targets Identifier='abc' and Id=1
                // and IdType='X'. A null member identifier becomes the text "null" through
                // String.valueOf and matches only rows holding that literal text.
                if (memberList.get(i).getiE().getPerson().getPersonIdentifierList() != null && memberList.get(i).getiE().getPerson().getPersonIdentifierList().size() != 0){
                    for (int j = 0; j < memberList.get(i).getiE().getPerson().getPersonIdentifierList().size(); j++) {
                        PersonIdentifierDTO personIdentifierDTO = memberList.get(i).getiE().getPerson().getPersonIdentifierList().get(j);
                        ContentValues val = new ContentValues();
                        val.put("IdName", gson.toJson(personIdentifierDTO.getIdentifierType()));
                        val.put("IdNumber", personIdentifierDTO.getIdentifierNumber());
                        // The member's own identifier is used as is, with no random fallback,
                        // because this path updates rows that should already exist.
                        val.put("Identifier", memberList.get(i).getIdentifier());
                        val.put("IdType", personIdentifierDTO.getIdentifierType().getDataCode());
                        val.put("Id", j);
                        val.put("IdentifierID", personIdentifierDTO.getId());
                        if (personIdentifierDTO.getAttachmentList() != null && personIdentifierDTO.getAttachmentList().size() > 0) {
                            val.put("IdImage", "EXIST");
                            val.put("IdentifierAttachmentID", personIdentifierDTO.getAttachmentList().get(0).getId());
                        }
                        if (DBConfig.sdbInitialSetUp.update("Identifier", val, "Identifier =? and Id=" + j + " and IdType=?",
                                new String[]{String.valueOf(memberList.get(i).getIdentifier()), String.valueOf(personIdentifierDTO.getIdentifierType().getDataCode())})==0){
                            DBConfig.sdbInitialSetUp.insert("Identifier", null, val);
                        }
                    }
                }
                if (memberList.get(i).getiE().getCaretakerTenant()!=null) {
                    values.put("CareTakerTenantID", memberList.get(i).getiE().getCaretakerTenant().getId());
                }
                // The "Unspecified" fallback applies only when an address exists. With no address,
                // PinCode is left as stored.
                if (memberList.get(i).getiE().getPerson().getPersonAddresses() != null && memberList.get(i).getiE().getPerson().getPersonAddresses().size() != 0) {
                    if (memberList.get(i).getiE().getPerson().getPersonAddresses().get(0).getAddress().getPinCode()!=null) {
                        values.put("PinCode", memberList.get(i).getiE().getPerson().getPersonAddresses().get(0).getAddress().getPinCode());
                    } else{
                        values.put("PinCode", "Unspecified");
                    }
                }

                // NewDNFlag is set to false only when a non-null first node is present. Otherwise
                // the stored flag is left unchanged, and unlike the insert path it is never set to
                // true here. Equipment and working pocket are replaced only when their lists are
                // non-empty.
                List<DistributionNodeDTO> distributionNodeList = memberList.get(i).getDistributionNodeDTO();
                if (distributionNodeList != null && distributionNodeList.size() > 0) {
                    DistributionNodeDTO distributionNodeDTO = distributionNodeList.get(0);
                    if (distributionNodeDTO != null) {
                        if (distributionNodeDTO.getdNAssetList()!= null && distributionNodeDTO.getdNAssetList().size()>0) {
                            values.put("EquipmentDetails", gson.toJson(distributionNodeDTO.getdNAssetList()));
                        }
                        List<DistributionNodeServingGridDTO> gridList = distributionNodeDTO.getDistributionNodeServingGridList();
                        List<GridDTO> gridDTOList = new ArrayList<>();
                        if (gridList!=null && gridList.size() >0){
                            for (int j = 0; j < gridList.size(); j++) {
                                gridDTOList.add(gridList.get(j).getGrid());
                            }

                            values.put("WorkingPocket", gson.toJson(gridDTOList));
                        }

                        values.put("NewDNFlag", false);
                    }
                }


                // Timestamps are written only when present, so a null date on the DTO leaves the
                // stored value unchanged.
                if (memberList.get(i).getCreatedDateTime() != null) {
                    values.put("CreatedDateTime", memberList.get(i).getCreatedDateTime().getTime());
                }
                if (memberList.get(i).getUpdatedDateTime() != null) {
                    values.put("UpdatedDateTime", memberList.get(i).getUpdatedDateTime().getTime());
                }
                 // The Member update uses an exact Identifier match, while the ...WithPlatformId
                 // methods below use a LIKE substring match.
                 DBConfig.sdbInitialSetUp.update("Member", values, "Identifier =?" , new String[]{String.valueOf(memberList.get(i).getIdentifier())});
            }
        }
        return values;

    }

    /**
     * Rewrites one member's Member row and upserts its Identifier rows, using a distribution node,
     * grids and flag supplied by the caller. dnDTO must be non-null, and the member needs a
     * non-empty work status history and at least one address, because all three are used
     * unguarded. Nothing is wrapped in a transaction, so the identifier upserts are kept even if
     * the Member update below fails. The method returns the values written to Member.
     */
    public static ContentValues updateDataBase(Context context,MemberDTO memberDTO,DistributionNodeDTO dnDTO,List<GridDTO> gridDTOList,Boolean newDNFlag){

        ContentValues values = new ContentValues();
        Gson gson = new Gson();
        values.put("CompanyID", memberDTO.getAliasId());
        values.put("Id",memberDTO.getId());
        values.put("IEID", memberDTO.getiE().getId().toString());
        // The Identifier column is overwritten with the same value the WHERE clause matches on, so
        // the key of the row stays the same.
        values.put("Identifier", memberDTO.getIdentifier());
        values.put("PersonId", memberDTO.getiE().getPerson().getId());
        values.put("PersonProfileID", memberDTO.getiE().getPerson().getPersonProfile().getId());
        // DNId is always taken from dnDTO. DNManagerId is written only when a manager is present,
        // and otherwise keeps its stored value.
        values.put("DNId",dnDTO.getId());
        if (dnDTO.getManager()!=null) {
            values.put("DNManagerId", dnDTO.getManager().getId());
        }
        if (memberDTO.getiE().getPerson().getPersonProfile().getLifeStatus()!=null) {
            values.put("LifeStatus", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getLifeStatus()));
        }

        if (memberDTO.getMemberWorkStatusHistoryList().get(0).getStatus() != null) {
            values.put("WorkStatus", gson.toJson(memberDTO.getMemberWorkStatusHistoryList().get(0).getStatus()));
        }
        if (memberDTO.getMemberWorkStatusHistoryList().get(0).getStatusDate() != null) {
            values.put("StatusDate", new SimpleDateFormat("dd/MM/yyyy").format(memberDTO.getMemberWorkStatusHistoryList().get(0).getStatusDate()));
        }
        values.put("MemberName", memberDTO.getiE().getPerson().getPersonProfile().getFirstName());
        if (memberDTO.getiE().getPerson().getPersonContacts() != null && memberDTO.getiE().getPerson().getPersonContacts().size()!=0) {
            values.put("MemberMobile", memberDTO.getiE().getPerson().getPersonContacts().get(0).getContact().getContactValue());
        }
        if (memberDTO.getiE().getPerson().getPersonProfile().getGender() != null) {
            values.put("Gender", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getGender()));
        }
        if (memberDTO.getiE().getPerson().getPersonProfile().getCaste()!=null) {
            values.put("Caste", memberDTO.getiE().getPerson().getPersonProfile().getCaste());
        }
        if (memberDTO.getiE().getPerson().getPersonProfile().getDateOfBirth() != null) {
            values.put("DateOfBirth", new SimpleDateFormat("dd/MM/yyyy").format(memberDTO.getiE().getPerson().getPersonProfile().getDateOfBirth()));
        }
        if (memberDTO.getiE().getPerson().getPersonProfile().getAge() != null) {
            values.put("Age", memberDTO.getiE().getPerson().getPersonProfile().getAge());
        }
        if (memberDTO.getiE().getPerson().getPersonProfile().getAgeAsOnDate() != null) {
            values.put("AgeAsOnDate", new SimpleDateFormat("dd/MM/yyyy").format(memberDTO.getiE().getPerson().getPersonProfile().getAgeAsOnDate()));
        }
        if (memberDTO.getiE().getPerson().getPersonProfile().getBloodGroup() != null) {
            values.put("BloodGroup", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getBloodGroup()));
        }
        if (memberDTO.getiE().getPerson().getPersonEducationList()!=null && memberDTO.getiE().getPerson().getPersonEducationList().size()!=0) {
            values.put("HighestEducation", memberDTO.getiE().getPerson().getPersonEducationList().get(0).getEducation());
        }
        if (memberDTO.getiE().getPerson().getPersonProfile().getDisabilityStatus()!=null) {
            values.put("DisabilityStatus", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getDisabilityStatus()));
        }
        if (memberDTO.getiE().getPerson().getPersonProfile().getMaritalStatus()!=null) {
            values.put("MaritalStatus", gson.toJson(memberDTO.getiE().getPerson().getPersonProfile().getMaritalStatus()));
        }
        if (memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine1()!=null) {
            values.put("AddressLine1", memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine1());
        }
        if (memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine2()!=null) {
            values.put("AddressLine2", memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getAddressLine2());
        }
        values.put("Country", gson.toJson(memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getCountry()));
        values.put("State", gson.toJson(memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getState()));
        values.put("City", gson.toJson(memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getCity()));

        // The residence grid sorting matches writeToDataBase: codes are compared ignoring case,
        // unknown codes are skipped, and later duplicates win.
        List<GridDTO> personGridDTOList = memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getLocalityGrid();
        for (int i = 0; personGridDTOList != null && i < personGridDTOList.size(); i++) {
            if (personGridDTOList.get(i).getGridSystem().getCode().equalsIgnoreCase("WARD_GS")) {
                values.put("ResWard", gson.toJson(personGridDTOList.get(i)));
            } else if (personGridDTOList.get(i).getGridSystem().getCode().equalsIgnoreCase("SLUM_GS")) {
                values.put("ResSlum", gson.toJson(personGridDTOList.get(i)));
            } else if (personGridDTOList.get(i).getGridSystem().getCode().equalsIgnoreCase("VASTI_GS")) {
                values.put("ResVasti", gson.toJson(personGridDTOList.get(i)));
            }

        }
        if (memberDTO.getiE().getPerson().getPersonBankDetailList()!=null&& memberDTO.getiE().getPerson().getPersonBankDetailList().size()!=0) {
            if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAccountName() != null) {
                values.put("AccountHolderName", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAccountName());
            }
            if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAccountNumber() != null) {
                values.put("AccountNumber", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAccountNumber());
            }
            if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBankName() != null) {
                values.put("BankName", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBankName());
            }
            if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBranchName() != null) {
                values.put("BranchName", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBranchName());
            }
            if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBranchCode() != null) {
                values.put("BranchCode", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getBranchCode());
            }
            if (memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList()!=null && memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList().size()!=0) {
                values.put("BankDocImage", "EXIST");
                values.put("BankAttachmentID", memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getAttachmentList().get(0).getId());
            }
            values.put("BankDetailID",memberDTO.getiE().getPerson().getPersonBankDetailList().get(0).getId());
        }

        if (memberDTO.getiE().getiESkillList()!=null && memberDTO.getiE().getiESkillList().size()!=0) {
            values.put("SkillDetails", gson.toJson(memberDTO.getiE().getiESkillList()));
        }
        if (memberDTO.getiE().getiEProfessionalHistoryList()!=null && memberDTO.getiE().getiEProfessionalHistoryList().size()!=0) {
            values.put("WorkTypeDetails", gson.toJson(memberDTO.getiE().getiEProfessionalHistoryList()));
        }
        if (memberDTO.getMemberWorkProductivityList()!=null && memberDTO.getMemberWorkProductivityList().size()!=0) {
            values.put("ProductivityDetails", gson.toJson(memberDTO.getMemberWorkProductivityList()));
        }
        if (memberDTO.getiE().getPerson().getPersonFamilyList()!=null && memberDTO.getiE().getPerson().getPersonFamilyList().size()!=0) {
            values.put("FamilyDetails", gson.toJson(memberDTO.getiE().getPerson().getPersonFamilyList()));
        }
        if (memberDTO.getNotes()!=null) {
            values.put("Comments", memberDTO.getNotes());
        }

       if (memberDTO.getiE().getPerson().getPersonIdentifierList()!=null && memberDTO.getiE().getPerson().getPersonIdentifierList().size()!=0) {
           for (int i = 0; i < memberDTO.getiE().getPerson().getPersonIdentifierList().size(); i++) {
                PersonIdentifierDTO personIdentifierDTO = memberDTO.getiE().getPerson().getPersonIdentifierList().get(i);
                ContentValues value = new ContentValues();
                value.put("IdName", gson.toJson(personIdentifierDTO.getIdentifierType()));
                value.put("IdNumber", personIdentifierDTO.getIdentifierNumber());
                value.put("Identifier", memberDTO.getIdentifier());
               value.put("IdType",personIdentifierDTO.getIdentifierType().getDataCode());
               value.put("Id", i);
               value.put("IdentifierID",personIdentifierDTO.getId());
               if (personIdentifierDTO.getAttachmentList() != null && personIdentifierDTO.getAttachmentList().size() > 0) {
                   value.put("IdImage", "EXIST");
                   value.put("IdentifierAttachmentID", personIdentifierDTO.getAttachmentList().get(0).getId());
               }
                // The WHERE clause spells the column IDType while the rows are written with
                // IdType. SQLite compares column names ignoring case, so it matches the same
                // column used by updateCustomMemberToDataBase.
                if (DBConfig.sdbInitialSetUp.update("Identifier", value, "Identifier =? and Id=" + i + " and IDType=?",
                        new String[]{String.valueOf(memberDTO.getIdentifier()), String.valueOf(personIdentifierDTO.getIdentifierType().getDataCode())})==0){
                    DBConfig.sdbInitialSetUp.insert("Identifier", null, value);
                }
            }
        }
        if (memberDTO.getiE().getCaretakerTenant()!=null) {
            values.put("CareTakerTenantID", memberDTO.getiE().getCaretakerTenant().getId());
        }
        // Here a missing pin code is stored as "Unspecified". Because the address list is read
        // with get(0), a member without any address throws before this point.
        if (memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getPinCode()!=null) {
            values.put("PinCode", memberDTO.getiE().getPerson().getPersonAddresses().get(0).getAddress().getPinCode());
        } else{
            values.put("PinCode", "Unspecified");
        }
        // Equipment comes from dnDTO's asset list and is stored even when null, as the text
        // "null". The caller's grids and flag replace whatever the row held.
        values.put("EquipmentDetails", gson.toJson(dnDTO.getdNAssetList()));
        values.put("WorkingPocket",gson.toJson(gridDTOList));
        values.put("NewDNFlag",newDNFlag);
        DBConfig.sdbInitialSetUp.update("Member", values, "Identifier =?" , new String[]{String.valueOf(memberDTO.getIdentifier())});

        return values;
    }

    /**
     * Copies server-assigned ids (company, member, IEID, person, profile, created time and first
     * bank detail id) onto local rows after the server has saved the member. Rows are found with
     * Identifier LIKE %identifier%, which matches any Identifier containing the text. SQLite LIKE
     * ignores ASCII case and treats _ as a one-character wildcard. getCreatedDateTime() must be
     * non-null, or the call throws before any update runs.
     */
    public static void updateMemberWithPlatformId(MemberDTO memberTO){

        ContentValues values = new ContentValues();
        values.put("CompanyID", memberTO.getAliasId());
        values.put("Id",memberTO.getId());
        values.put("IEID", memberTO.getiE().getId().toString());
        values.put("PersonId", memberTO.getiE().getPerson().getId());
        values.put("PersonProfileID", memberTO.getiE().getPerson().getPersonProfile().getId());
        values.put("CreatedDateTime", memberTO.getCreatedDateTime().getTime());
        if (memberTO.getiE().getPerson().getPersonBankDetailList()!=null && memberTO.getiE().getPerson().getPersonBankDetailList().size()>0){
            values.put("BankDetailID",memberTO.getiE().getPerson().getPersonBankDetailList().get(0).getId());
        }
        DBConfig.sdbInitialSetUp.update("Member", values, "Identifier like ?" , new String[]{"%"+ memberTO.getIdentifier()+"%"});
        // The server identifier ids are written back by list position, so entry i updates the
        // Identifier row with Id=i. This relies on the server returning identifiers in the order
        // in which they were stored locally.
        if (memberTO.getiE().getPerson().getPersonIdentifierList()!=null && memberTO.getiE().getPerson().getPersonIdentifierList().size()>0){
            for (int i = 0; i < memberTO.getiE().getPerson().getPersonIdentifierList().size(); i++) {
                ContentValues values1 = new ContentValues();
                values1.put("IdentifierID",memberTO.getiE().getPerson().getPersonIdentifierList().get(i).getId());
                DBConfig.sdbInitialSetUp.update("Identifier", values1, "Identifier like ? and Id="+i, new String[]{"%"+ memberTO.getIdentifier()+"%"});
            }
        }
    }
    /**
     * Only the first member of the list is used, and the list must be non-empty. It must have a
     * non-null UpdatedDateTime, which is written to every row whose identifier contains the
     * member's identifier text. The lowercase column name still matches Identifier because SQLite
     * ignores case in column names.
     */
    public static void updateMemberUPWithPlatformId(List<MemberDTO> memberList){

        MemberDTO memberTO = memberList.get(0);
        ContentValues values = new ContentValues();

        values.put("UpdatedDateTime", memberTO.getUpdatedDateTime().getTime());

        DBConfig.sdbInitialSetUp.update("Member", values, "identifier like ?"  , new String[]{"%"+ memberTO.getIdentifier()+"%"});
    }

    /**
     * Fetches the member from the server with a filter identifier='...', doubling single quotes so
     * that a'b is sent as 'a''b'. It asks for the iconpic attribute to be included and stores the
     * first result's icon in ProfilePic, replacing the "EXIST" marker. The server must return at
     * least one member, or get(0) throws.
     */
    public static void updateMemberPicWithPlatformId(String identifier){
        Gson gson = new Gson();
        ContentValues values = new ContentValues();
        Operation<List<MemberDTO>> op = MemberManagementAPI.getMember("identifier='"+identifier.replace("'", "''")+"'",  null, null, null, null);
        op.addUriParam(BridgeCoreAPI.includeAttributes,"iconpic");
        BridgeCoreAPI.coreAPI.dooNowOrThrow(op);
        values.put("ProfilePic", op.getResult().get(0).getIconpic());
        DBConfig.sdbInitialSetUp.update("Member", values, "identifier like ?"  , new String[]{"%"+ identifier+"%"});
    }
    /**
     * Inserts one Skill row per SkillDTO in a single transaction. One ContentValues is reused,
     * which is harmless because all five keys are set again on each pass. Each skill needs a
     * non-empty name list and a non-null CreatedDateTime. A failure, including a null list, is
     * logged and rolls back every insert from this call.
     */
    public static void writeSkillsToDB(List<SkillDTO> skillList){
        ContentValues values = new ContentValues();
        try {
            DBConfig.sdbInitialSetUp.beginTransaction();
            if (!skillList.isEmpty()) {
                for (int i = 0; i < skillList.size(); i++) {
                    values.put("Id", skillList.get(i).getId());
                    values.put("SkillType", skillList.get(i).getSkillType());
                    values.put("Code", skillList.get(i).getCode());
                    // Only the first localized name text is kept. getSkills rebuilds a
                    // single-entry name list from it.
                    values.put("Name", (skillList.get(i).getName().get(0)).getText());
                    values.put("CreatedDateTime", skillList.get(i).getCreatedDateTime().getTime());
                    Log.i("writeSkillsToDB", "Before writing skills ");
                    DBConfig.sdbInitialSetUp.insert("Skill", null, values);
                    Log.i("writeSkillsToDB", "After writing skills ");
                }
            }
            DBConfig.sdbInitialSetUp.setTransactionSuccessful();
        }catch (Exception e) {
            Log.e("error in skill table", "" + e);
        } finally {
            DBConfig.sdbInitialSetUp.endTransaction();
        }
    }

    /**
     * Rebuilds SkillDTOs from every Skill row with id, type, code and a one-element name list. The
     * name entry is given id 0 because the table keeps no id for it. CreatedDateTime is not read
     * back. An empty table yields an empty list because moveToFirst returns false.
     */
    public static List<SkillDTO> getSkills(){
        List<SkillDTO> list = new ArrayList<>();
        Log.i("getPictures", "Before Fetching getPictures!!");

        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery("Select * from Skill", null);
        Log.i("Query", "Select * from Skill");
        if (cursor.moveToFirst()) {
            do
            {

                SkillDTO skillDTO = new SkillDTO();
                skillDTO.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                skillDTO.setSkillType(cursor.getString(cursor.getColumnIndex("SkillType")));
                skillDTO.setCode(cursor.getString(cursor.getColumnIndex("Code")));
                List<MLTextDTO> mldto = new ArrayList<>();
                MLTextDTO mlTextDTO = new MLTextDTO();
                mlTextDTO.setId(0);
                mlTextDTO.setText(cursor.getString(cursor.getColumnIndex("Name")));
                mldto.add(mlTextDTO);
                skillDTO.setName(mldto);
                list.add(skillDTO);
            } while (cursor.moveToNext());
        }
        return list;
    }
    /**
     * Records a server-side distribution node on the matching member rows and clears NewDNFlag.
     * The node's manager must be non-null. Rows are found with the same contains-style LIKE match
     * as the other ...WithPlatformId updates.
     */
    public static void updateDNId(DistributionNodeDTO distributionNodeDTO,String identifier){
        ContentValues values = new ContentValues();
        values.put("DNId", distributionNodeDTO.getId());
        values.put("DNManagerId", distributionNodeDTO.getManager().getId());
        values.put("NewDNFlag", false);
        DBConfig.sdbInitialSetUp.update("Member", values, "identifier like ?" , new String[]{"%"+ identifier +"%"});
    }

    /**
     * Despite the method name, this writes the attachment id into BankAttachmentID, which
     * getBankDocImage uses for downloads. BankDetailID is left unchanged.
     */
    public static void updateBankDetailID(AttachmentDTO attachmentDTO, String identifier) {
        ContentValues values = new ContentValues();
        values.put("BankAttachmentID",attachmentDTO.getId());
        DBConfig.sdbInitialSetUp.update("Member", values, "Identifier like ?"  , new String[]{"%"+ identifier+"%"});
    }

    /**
     * identifiers[0] is the identifier's position (the Id column) and identifiers[1] is the member
     * identifier text matched with LIKE. For example, {"1", "abc"} sets IdentifierAttachmentID on
     * the second Identifier row of any member whose Identifier contains "abc".
     */
    public static void updateIdentifierAttachmentID(AttachmentDTO attachmentDTO, String[] identifiers) {

        ContentValues values = new ContentValues();
        values.put("IdentifierAttachmentID",attachmentDTO.getId());
        DBConfig.sdbInitialSetUp.update("Identifier", values, "Identifier like ? and Id=?", new String[]{"%"+ identifiers[1]+"%", String.valueOf(identifiers[0])});
    }

    /**
     * Returns customer names, filtered to the given ward grid codes when the list is non-empty and
     * unfiltered otherwise. One ? placeholder is built per code and the codes are bound as
     * arguments. For example, ["W1","W2"] gives "?,?," and then "?,?", producing WHERE
     * WardGridCode In (?,?). A null or empty list passes null arguments and returns every
     * customer.
     */
    public static List<String> getCustomerNameList(List<String> gridCode) {
        List<String> customerNameList = new ArrayList<>();
        String gridCodeList = "";
        String mSelect = "Select CustomerName from Customer";
        String[] selectionArgs = null;

        if (gridCode!=null && gridCode.size()>0){
            selectionArgs = new String[gridCode.size()];
            int index = 0;
            for (String str : gridCode) {
                gridCodeList = gridCodeList + "?,";
                selectionArgs[index++] = String.valueOf(str);
                Log.e("-->@@@@gridCode",str);
            }
            // The text after the last comma is cut off, so the trailing comma from the loop does
            // not reach the SQL.
            String s = gridCodeList.substring(0, gridCodeList.lastIndexOf(","));
            Log.e("-->@@gridCodeString",s);
            mSelect = "Select CustomerName from Customer where WardGridCode In ("+s+")";
        }
        Log.e("-->@@Query",mSelect);
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(mSelect, selectionArgs);
        // moveToNext on a fresh cursor moves to the first row, so this loop reads every row and
        // does nothing on an empty result.
        while (cursor.moveToNext())
        {
            customerNameList.add(cursor.getString(0));
        }

        return customerNameList;

    }

    /**
     * Returns every MemberName in table order, including duplicates and nulls.
     */
    public static List<String> getMemberList() {
        List<String> memberNameList = new ArrayList<>();

        String mSelect = "Select MemberName from Member";

        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(mSelect, null);
        while (cursor.moveToNext())
        {
            memberNameList.add(cursor.getString(0));
        }

        return memberNameList;
    }

    /**
     * Returns every CustomerID read as an int, in table order.
     */
    public static List<Integer> getCustomerIdList() {
        List<Integer> customerIdList = new ArrayList<>();
        String mSelect = "Select CustomerID from Customer";
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(mSelect, null);
        while (cursor.moveToNext()){
            customerIdList.add(cursor.getInt(0));
        }
        return customerIdList;
    }

    /**
     * Returns every contractId read as an int, in table order.
     */
    public static List<Integer> getContractIdList() {
        List<Integer> contractIdList = new ArrayList<>();
        String mSelect = "Select contractId from Contract";
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(mSelect, null);
        while (cursor.moveToNext()){
            contractIdList.add(cursor.getInt(0));
        }
        return contractIdList;
    }

    /**
     * The id is placed into the SQL text directly. A null id gives "contractId=null", which
     * matches no row, so the result is 0. When several rows match, the last one read wins, and 0
     * also means no match.
     */
    public static int getRecordId(Integer latestContractId) {
        int recordId=0;
        String mSelect = "SELECT recordId from Contract where contractId="+latestContractId;
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(mSelect, null);
        while (cursor.moveToNext()){
            recordId = cursor.getInt(0);

        }
        return recordId;
    }

    /**
     * Despite the parameter name, the given number is written into the IdentifierID column. The
     * row is chosen as in updateIdentifierAttachmentID: position identifiers[0] of any member
     * whose Identifier contains identifiers[1].
     */
    public static void updateAttachmentID(Integer attachmentId, String[] identifiers) {

        ContentValues values = new ContentValues();
        values.put("IdentifierID",attachmentId);
        DBConfig.sdbInitialSetUp.update("Identifier", values, "Identifier like ? and Id=?", new String[]{"%"+ identifiers[1]+"%", String.valueOf(identifiers[0])});
    }

    /**
     * Counts how many of the named tables have no rows. Each name is placed into the SQL text
     * directly, so it must be a valid table name or rawQuery throws. For example, tables [A, B, C]
     * with only B empty return 1, and an empty name list returns 0.
     */
    public static int getEmptyTableCount(List<String> tableNames) {
        int emptyCount = 0;
        for (String str:tableNames){
            String mSelect = "Select count(*) from "+str;

            Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(mSelect, null);
            while (cursor.moveToNext())
            {
                if (cursor.getInt(0)==0){
                    emptyCount = emptyCount + 1;
                }
            }
        }
        return emptyCount;
    }

    /**
     * Runs a select built from caller-supplied column list, table and condition text. The
     * condition is required, since " where " is always added. It returns the first listed column
     * from the last row read, as a string, or null when nothing matches. Only split[0] is read, so
     * "Id,Name" returns the Id value.
     */
    public static Object getData(String tableName,  String columnList, String condition) {
        String mSelect = "Select "+columnList+" from "+tableName+" where "+condition;
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(mSelect, null);
        String id = null;
        String[] split = columnList.split(",");
        while (cursor.moveToNext())
        {
            id = cursor.getString(cursor.getColumnIndex(split[0]));

        }
        // The cursor is closed before returning, after its value has been copied into id.
        cursor.close();
        return id;
    }

    /**
     * First collects the record ids of the customer's contracts into a comma list, for example
     * "3,7," which is then trimmed to "3,7". It then returns each matching ContractVersion
     * sign-off list as raw stored text. A customer with no contracts skips the second query and
     * returns an empty list. A null customerIdentifier becomes the text "null" through
     * String.valueOf.
     */
    public static List<String> getContractSignoffList(String customerIdentifier) {
        String recordIds = "";
        List<String> signOffList = new ArrayList<>();
        String mSelect = "Select recordId from Contract where customerIdentifier = ?";

        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(mSelect, new String[]{String.valueOf(customerIdentifier)});
        while (cursor.moveToNext()){
            recordIds = recordIds + cursor.getInt(cursor.getColumnIndex("recordId")) + ",";
        }
        if (!recordIds.equalsIgnoreCase("")) {
            // The record ids come from integer reads, so they are placed directly into the IN
            // clause. The last comma is removed so the list is valid SQL.
            String contractVersionSelect = "Select contractVersionSignOffList from ContractVersion where contractRecordIdFK in ("+recordIds.substring(0,recordIds.lastIndexOf(","))+");";
            Cursor cursor1 = DBConfig.sdbInitialSetUp.rawQuery(contractVersionSelect, null);
            while (cursor1.moveToNext()) {
                Log.e("-->@@contractVersion", " "+cursor1.getColumnIndex("contractVersionSignOffList") +" "+cursor1.getString(cursor1.getColumnIndex("contractVersionSignOffList"))+"--"+cursor1.getColumnCount()+"--"+cursor1.getCount());
                signOffList.add(cursor1.getString(cursor1.getColumnIndex("contractVersionSignOffList")));
            }
        }
        return signOffList;

    }

    private static String GetIdentityPicFile(Integer id, Context context) {
        return null;
    }
}
