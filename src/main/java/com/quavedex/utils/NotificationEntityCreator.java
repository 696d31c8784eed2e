/*
 * Gathers everything needed for a contract-terms notification from the local SQLite tables and
 * packs it into a CustomerContactNotificationEntity. getCustomerContactMappedEntity drives the
 * work. It follows the contract row to its customer identifier, reads that customer's address,
 * contacts, area and POC JSON, then loads the contract version's terms JSON and the product table.
 * Next it reduces the active billing and penalty terms to ContractTermDetailEntity rows, builds a
 * file number, and copies all collected fields into a new entity. Each step stores its results in
 * instance fields that later steps and setValuesToEntity read, so the calls must run in that
 * order.
 */
package com.quavedex.utils;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.platform.dto.ContactDTO;
import com.quavedex.bridge.platform.dto.ContactPersonTypeMapDTO;
import com.quavedex.bridge.platform.dto.ContractTermAttributeDTO;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.MLTextDTO;
import com.quavedex.bridge.platform.dto.PersonContactDTO;
import com.quavedex.bridge.platform.dto.PersonProfileDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.entity.ContractTermDetailEntity;
import com.quavedex.entity.CustomerContactNotificationEntity;

import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationEntityCreator
{
    private String customerBAName;
    private String customerBAAddressLine1;
    private String customerBAAddressLine2;
    private String customerBACity;
    private String customerBAPinCode;
    private String customerEmailId;
    private String customerWardName;
    private String customerPrabhagName;
    private String customerContactNumber;
    private Integer noOfHouseHolds;
    /**
     * The four POC lists are appended to and never reset, so a second call on the same instance
     * adds to the entries from the first call.
     */
    private List<String> pocNames = new ArrayList<>();
    private List<String> pocDesignations = new ArrayList<>();
    private List<String> pocEmailIds = new ArrayList<>();
    private List<String> pocNumber = new ArrayList<>();
    private List<ContractTermDetailEntity> contractTermDetailEntityList;
    private String contractVersionStageDataCode;
    /**
     * Maps product SKU id to product name. It is filled before mapContractTermAndPrices, which
     * looks names up here.
     */
    private Map<Integer,String> productNameSKUMap=new HashMap<>();
    private Integer contractVersionPlatformId=0;
    private Context context;
    private String contractPeriod;
    private String fileNo;

    public NotificationEntityCreator(Context context)
    {
        this.context = context;
        // Stays 0 when no customer row matches, and that 0 is then copied into the entity.
        noOfHouseHolds=0;
    }

    /**
     * Reads the keys "contractRowId" and "contractVersionRowId". getProductDetail must run before
     * mapContractTermAndPrices, because mapping reads productNameSKUMap; with the map still empty,
     * every product name would come out null.
     */
    public CustomerContactNotificationEntity getCustomerContactMappedEntity(Map<String, Integer> mappedRowIdsMap) {
        Integer contractRowId=mappedRowIdsMap.get("contractRowId");
        Integer contractVerisonRowId=mappedRowIdsMap.get("contractVersionRowId");
        String customerIdentifier=getCustomerIdentifierFromContract(contractRowId);
        getCustomerDetailFromIdentifier(customerIdentifier);
        List<ContractTermDTO> customerContractDetailList=getCustomerContractDetails(contractVerisonRowId);
        productNameSKUMap = getProductDetail();
        contractTermDetailEntityList=mapContractTermAndPrices(customerContractDetailList);
        fileNo=prepareContractFileNo();
        return setValuesToEntity();
    }

    private String prepareContractFileNo()
    {
        String tenantName = "";
        tenantName=BridgeCoreAPI.currentTenantName;
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which matches the index into DateFormatSymbols.getMonths.
        // The year string keeps its last two digits. So tenant name T, month index 0 and a year
        // ending in 30 give "T /admin-quot/" + the default locale's first month name + "30/".
        return tenantName + " /admin-quot/"+getMonthForInt(calendar.get(Calendar.MONTH))+String.valueOf(calendar.get(Calendar.YEAR)).substring(2)+"/";
    }
    private String getMonthForInt(Integer num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        // getMonths returns 13 entries, the last of them empty in Gregorian locales, so only
        // indexes 0 to 11 are looked up; any other index yields "wrong".
        if (num >= 0 && num <= 11 ) {
            month = months[num];
        }
        return month;
    }

    private String getCustomerIdentifierFromContract(Integer contractRowId) {
        String customerIdentifier="";
        String query = "select * from contract where recordId="+ contractRowId;
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query,null);
        // When several rows match, the last row's identifier wins. When none match, the empty
        // string is returned and the customer lookup then searches for an empty identifier.
        if (cursor.moveToNext()) {
            do {
                customerIdentifier=cursor.getString(cursor.getColumnIndex("customerIdentifier"));
            } while(cursor.moveToNext());
        }
        cursor.close();
        return customerIdentifier;
    }

    private Map<Integer, String> getProductDetail()
    {
        Map<Integer,String> productNameSKUMap=new HashMap<>();
        String query = "select * from product";
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query,null);
        if (cursor.moveToNext())
        {
            do
            {
                // A SKU id that appears more than once keeps the name from the last row read.
                productNameSKUMap.put(cursor.getInt(cursor.getColumnIndex("productSKUId")),cursor.getString(cursor.getColumnIndex("productName")));
            } while(cursor.moveToNext());
        }
        cursor.close();
        return productNameSKUMap;
    }

    private CustomerContactNotificationEntity setValuesToEntity()
    {
        CustomerContactNotificationEntity customerContactNotificationEntity = new CustomerContactNotificationEntity();
        customerContactNotificationEntity.setCustomerBillingAddressLine1(customerBAAddressLine1);
        customerContactNotificationEntity.setCustomerBillingAddressLine2(customerBAAddressLine2);
        customerContactNotificationEntity.setCustomerBillingCity(customerBACity);
        customerContactNotificationEntity.setCustomerBillingName(customerBAName);
        customerContactNotificationEntity.setCustomerBillingPinCode(customerBAPinCode);
        customerContactNotificationEntity.setCustomerEmailId(customerEmailId);
        customerContactNotificationEntity.setCustomerContactNumber(customerContactNumber);
        customerContactNotificationEntity.setCustomerWard(customerWardName);
        customerContactNotificationEntity.setPrabhagName(customerPrabhagName);
        customerContactNotificationEntity.setPocDesignations(pocDesignations);
        customerContactNotificationEntity.setPocEmailIds(pocEmailIds);
        customerContactNotificationEntity.setPocNames(pocNames);
        customerContactNotificationEntity.setPocNumber(pocNumber);
        customerContactNotificationEntity.setContractTermDetailEntityList(contractTermDetailEntityList);
        customerContactNotificationEntity.setContractVersionStageDataCode(contractVersionStageDataCode);
        customerContactNotificationEntity.setContractPeriod(contractPeriod);
        customerContactNotificationEntity.setFileNo(fileNo);
        customerContactNotificationEntity.setNoOfHouseHolds(noOfHouseHolds);
        return customerContactNotificationEntity;
    }

    /**
     * Only terms whose type data code is BILLING or PENALTY, compared case-insensitively, produce
     * an entry; other types are dropped. Every entry holds one flat code list with one code per
     * attribute and one flat value list with every value of every attribute. The two lists line up
     * index by index only when each attribute has exactly one value. For example, attribute A with
     * values v1 and v2 plus attribute B with v3 gives codes [A, B] and values [v1, v2, v3].
     */
    private List<ContractTermDetailEntity> mapContractTermAndPrices(List<ContractTermDTO> customerContractDetailList)
    {
        List<ContractTermDetailEntity> contractTermDetailEntityList = new ArrayList<>();
        for(ContractTermDTO contractTermDTO : customerContractDetailList)
        {
            if(contractTermDTO.getTermType().getDataCode().equalsIgnoreCase("CONTRACT_TERM_TYPE.BILLING"))
            {
                ContractTermDetailEntity contractTermDetailEntity = new ContractTermDetailEntity();
                if(contractTermDTO.getContractProduct()!=null)
                {
                    Integer productSkuId = contractTermDTO.getContractProduct().getProductSKU().getId();
                    contractTermDetailEntity.setProductSkuId(productSkuId);
                    // A SKU id missing from the product table gives a null product name.
                    contractTermDetailEntity.setProductName(productNameSKUMap.get(productSkuId));
                    List<ContractTermAttributeDTO> contractTermAttributeDTOList = contractTermDTO.getContractTermAttributeList();
                    List<String> contractValueList = new ArrayList<>();
                    List<String> contractCodeList = new ArrayList<>();
                    for (ContractTermAttributeDTO contractTermAttributeDTO : contractTermAttributeDTOList)
                    {
                        contractCodeList.add(contractTermAttributeDTO.getcTAttribMaster().getCode());
                        for (MLTextDTO mlTextDTO : contractTermAttributeDTO.getAttributeValueList())
                        {
                            contractValueList.add(mlTextDTO.getText());
                        }
                    }
                    contractTermDetailEntity.setContractCode(contractCodeList);
                    contractTermDetailEntity.setContractValue(contractValueList);
                    contractTermDetailEntityList.add(contractTermDetailEntity);
                }
                else
                {
                    List<ContractTermAttributeDTO> contractTermAttributeDTOList = contractTermDTO.getContractTermAttributeList();
                    List<String> contractValueList = new ArrayList<>();
                    List<String> contractCodeList = new ArrayList<>();
                    // A billing term without a product is marked with SKU id -1 and the
                    // general-terms name, the same markers used for penalty terms below.
                    contractTermDetailEntity.setProductSkuId(-1);
                    contractTermDetailEntity.setProductName(AppConstants.generalTerms);
                    for (ContractTermAttributeDTO contractTermAttributeDTO : contractTermAttributeDTOList)
                    {
                        contractCodeList.add(contractTermAttributeDTO.getcTAttribMaster().getCode());
                        for (MLTextDTO mlTextDTO : contractTermAttributeDTO.getAttributeValueList())
                        {
                            contractValueList.add(mlTextDTO.getText());
                        }
                    }
                    contractTermDetailEntity.setContractCode(contractCodeList);
                    contractTermDetailEntity.setContractValue(contractValueList);
                    contractTermDetailEntityList.add(contractTermDetailEntity);
                }


            }

            else if(contractTermDTO.getTermType().getDataCode().equalsIgnoreCase("CONTRACT_TERM_TYPE.PENALTY")) {
                ContractTermDetailEntity contractTermDetailEntity = new ContractTermDetailEntity();
                List<ContractTermAttributeDTO> contractTermAttributeDTOList = contractTermDTO.getContractTermAttributeList();
                List<String> contractValueList = new ArrayList<>();
                List<String> contractCodeList = new ArrayList<>();
                contractTermDetailEntity.setProductSkuId(-1);
                contractTermDetailEntity.setProductName(AppConstants.generalTerms);
                for (ContractTermAttributeDTO contractTermAttributeDTO : contractTermAttributeDTOList)
                {
                    // Penalty codes are built as the fixed prefix plus the text of the first entry
                    // in the attribute master's name list, not from its code. For example, a first
                    // name text "Late" gives "CONTRACT_TERM_TYPE.PENALTY_Late".
                    contractCodeList.add("CONTRACT_TERM_TYPE.PENALTY_"+contractTermAttributeDTO.getcTAttribMaster().getNameList().get(0).getText());
                    for (MLTextDTO mlTextDTO : contractTermAttributeDTO.getAttributeValueList())
                    {
                        contractValueList.add(mlTextDTO.getText());
                    }
                }
                contractTermDetailEntity.setContractCode(contractCodeList);
                contractTermDetailEntity.setContractValue(contractValueList);
                contractTermDetailEntityList.add(contractTermDetailEntity);
            }

        }
        return contractTermDetailEntityList;
    }

    /**
     * Besides returning the active terms, it sets contractVersionStageDataCode,
     * contractVersionPlatformId and contractPeriod as side effects. When no row matches, it
     * returns an empty list and those fields keep their earlier values.
     */
    private List<ContractTermDTO> getCustomerContractDetails(Integer contractVersionRowId)
    {
        List<ContractTermDTO> customerContractDetailList = new ArrayList<>();
        String contractTermJSON = "";
        String contractStage = "";
        String effectiveFromDate = "";
        String effectiveToDate = "";
        String query = "select * from contractversion where recordId=" + contractVersionRowId;
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query, null);
        if (cursor.moveToNext()) {
            do {
                contractTermJSON = cursor.getString(cursor.getColumnIndex("contractTerms"));
                contractStage = cursor.getString(cursor.getColumnIndex("stage"));
                contractVersionStageDataCode =  parseContractVersion(contractStage);
                contractVersionPlatformId=cursor.getInt(cursor.getColumnIndex("contractVersionId"));
                effectiveFromDate = cursor.getString(cursor.getColumnIndex("effectiveFromDate"));
                effectiveToDate = cursor.getString(cursor.getColumnIndex("effectiveToDate"));
                // The dates are joined as stored, for example "01-04 TO 31-03" for stored values
                // "01-04" and "31-03".
                contractPeriod=effectiveFromDate+" TO "+effectiveToDate;
                customerContractDetailList = parseContractTermJSONToDTO(contractTermJSON);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return customerContractDetailList;
    }

    private void getCustomerDetailFromIdentifier(String customerIdentifier)
    {
        String query = "select * from Customer where Identifier = ?";
        // The identifier is trimmed and bound as a parameter. Only the first matching row is used.
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query,new String[]{customerIdentifier.trim()});
        if(cursor!=null)
        {
            if (cursor.moveToFirst())
            {
                // The helpers below all read from the same cursor row, so they must run while the
                // cursor is still open and positioned, that is, before close.
                noOfHouseHolds=cursor.getInt(cursor.getColumnIndex("NoOfHouseholds"));
                getCustomerAddress(cursor);
                getCustomerContactDetail(cursor);
                getCustomerAreaDetail(cursor);
                getCustomerPOCDetails(cursor);
            }
            cursor.close();
        }
    }

    private void getCustomerPOCDetails(Cursor cursor)
    {
        String POCJSON = cursor.getString(cursor.getColumnIndex("POC"));
        jsonTOPOCMapper(POCJSON);
    }

    /**
     * Mobile contacts go to pocNumber and mail contacts go to pocEmailIds; other contact types are
     * ignored. A person may add zero or several entries to each list, so these lists do not line
     * up with pocNames by index.
     */
    private void getPOCContactDetails(List<PersonContactDTO> personContactDTOList)
    {
        for(PersonContactDTO personContactDTO : personContactDTOList)
        {
            if(personContactDTO.getContact().getContactType().getDataCode().equalsIgnoreCase("CONTACT_TYPE.MOBILE"))
            {
                pocNumber.add(personContactDTO.getContact().getContactValue());
            }

            else if(personContactDTO.getContact().getContactType().getDataCode().equalsIgnoreCase("CONTACT_TYPE.MAIL"))
            {
                pocEmailIds.add(personContactDTO.getContact().getContactValue());
            }
        }
    }

    private void getPOCDesignation(List<ContactPersonTypeMapDTO> contactPersonTypeMapDTOList)
    {
        for(ContactPersonTypeMapDTO contactPersonTypeMapDTO:contactPersonTypeMapDTOList)
        {
            // Entries without a designation are skipped, so pocDesignations can be shorter than
            // pocNames.
            if(contactPersonTypeMapDTO.getDesignation()!=null)
                pocDesignations.add(contactPersonTypeMapDTO.getDesignation().getLabel());
        }
    }

    private void getPOCName(PersonProfileDTO personProfileDTO)
    {
        pocNames.add(personProfileDTO.getFirstName());
    }

    private void getCustomerAreaDetail(Cursor cursor) {
        String wardJSON = cursor.getString(cursor.getColumnIndex("Ward"));
        String prabhagJSON = cursor.getString(cursor.getColumnIndex("Prabhag"));
        customerWardName = jsonToValueMapperArea(wardJSON);
        customerPrabhagName = jsonToValueMapperArea(prabhagJSON);
    }

    private void getCustomerContactDetail(Cursor cursor) {
        String emailIdJSON = cursor.getString(cursor.getColumnIndex("Email"));
        String contactJSON = cursor.getString(cursor.getColumnIndex("Landline"));
        customerEmailId = jsonToValueMapperContact(emailIdJSON);
        customerContactNumber = jsonToValueMapperContact(contactJSON);
    }

    private void getCustomerAddress(Cursor cursor)
    {
        customerBAName = cursor.getString(cursor.getColumnIndex("BAName"));
        customerBAAddressLine1 = cursor.getString(cursor.getColumnIndex("BAAddressLine1"));
        customerBAAddressLine2 = cursor.getString(cursor.getColumnIndex("BAAddressLine2"));
        customerBAPinCode=cursor.getString(cursor.getColumnIndex("BAPostalCode"));
        String customerBACityJSON = cursor.getString(cursor.getColumnIndex("BACity"));
        // A null city column leaves customerBACity at its previous value, null on a fresh
        // instance.
        if(customerBACityJSON!=null)
            customerBACity = parseCityJSON(customerBACityJSON);
    }

    private String parseCityJSON(String customerBACityJSON)
    {
        Gson gson = new Gson();
        GlobalRefDataDTO cityDTO = gson.fromJson(customerBACityJSON,GlobalRefDataDTO.class);
        return cityDTO.getLabel();
    }

    /**
     * Null or empty JSON maps to an empty string. Otherwise the JSON is read as a ContactDTO and
     * its contact value is returned; the same method is used for both the email and the landline
     * columns.
     */
    private String jsonToValueMapperContact(String Json ) {
        Gson gson = new Gson();
        String email;
        if(Json!=null && !Json.isEmpty()) {
            ContactDTO contactDTO = gson.fromJson(Json, ContactDTO.class);
            email = contactDTO.getContactValue();
        }
        else
            email = "";
        return email;
    }

    /**
     * Null or empty JSON maps to an empty string. Otherwise the JSON is read as a GridDTO and its
     * name is returned, which serves both the ward and the prabhag columns.
     */
    private String jsonToValueMapperArea(String Json ) {
        Gson gson = new Gson();
        String area;
        if(Json!=null && !Json.isEmpty()) {
            GridDTO gridDTO = gson.fromJson(Json, GridDTO.class);
            area = gridDTO.getName();
        }
        else
            area = "";
        return area;
    }

    private void jsonTOPOCMapper(String POCJson ) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type List<CustomerContactPersonDTO>
        // at runtime, so Gson builds typed DTOs rather than generic maps.
        Type listType = new TypeToken<List<CustomerContactPersonDTO>>() {}.getType();
        List<CustomerContactPersonDTO> customerContactPersonDTOList = gson.fromJson(POCJson, listType);
        for (CustomerContactPersonDTO customerContactPersonDTO : customerContactPersonDTOList)
        {
            // Each person adds exactly one entry to pocNames, taken from the profile's first name.
            getPOCName(customerContactPersonDTO.getPerson().getPersonProfile());
            getPOCContactDetails(customerContactPersonDTO.getPerson().getPersonContacts());
            if(customerContactPersonDTO.getContactPersonTypeMapList()!=null && !customerContactPersonDTO.getContactPersonTypeMapList().isEmpty())
                getPOCDesignation(customerContactPersonDTO.getContactPersonTypeMapList());
        }
    }

    /**
     * The stage column holds a GlobalRefDataDTO as JSON, and only its data code is kept.
     */
    private String parseContractVersion(String contractStage) {
        Gson gson = new Gson();
        GlobalRefDataDTO contractVersionStageDTO = gson.fromJson(contractStage,GlobalRefDataDTO.class);
        return contractVersionStageDTO.getDataCode();
    }

    private List<ContractTermDTO> parseContractTermJSONToDTO(String contractTermJSON)
    {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ContractTermDTO>>() {}.getType();
        List<ContractTermDTO> customerContactTermDetailDTOList = gson.fromJson(contractTermJSON, listType);
        List<ContractTermDTO> activeList=new ArrayList<>();
        // Inactive terms are dropped here, so mapContractTermAndPrices only ever sees active ones.
        for(ContractTermDTO contractTermDTO : customerContactTermDetailDTOList)
        {
            if(contractTermDTO.getIsActive())
                activeList.add(contractTermDTO);
        }
        return activeList;
    }

}
