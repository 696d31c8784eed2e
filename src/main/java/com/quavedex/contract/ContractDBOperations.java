/*
 * Maps contract, contract-version, product, default-template and work-allocation DTOs onto rows of
 * a local database reached through DBConfig.sdbInitialSetUp, and reads contracts back as entities.
 * Nested objects and lists are stored as Gson JSON text, calendar dates as dd-MM-yyyy strings and
 * timestamps as epoch milliseconds in text, and getCustomerDetails parses the same formats back. A
 * contract made on the device is written by insertContractIntoDatabaseBeforeSync, which returns
 * the two local row ids that insertContractIntoDatabaseAfterSync and
 * updateContractIntoDatabaseBeforeSync take to address those same rows. Server contracts go in
 * through insertContractIntoDatabase and insertContractVersionIntoDatabase and are refreshed by
 * update methods keyed by server ids. Each version links to its contract through
 * contractRecordIdFK, which holds the contract row's recordId.
 */
package com.quavedex.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.platform.dto.ContractActorDTO;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractHandlerDTO;
import com.quavedex.bridge.platform.dto.ContractPartyDTO;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomContractVersionDTO;
import com.quavedex.bridge.platform.dto.CustomWorkAllocationDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.DefaultContractDTO;
import com.quavedex.bridge.platform.dto.DefaultContractTermDTO;
import com.quavedex.bridge.platform.dto.DefaultProductTermDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.ProductDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.entity.ContractEntity;
import com.quavedex.entity.ContractVersionEntity;
import com.quavedex.utils.BridgeCoreAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no database handle of its own: every read and write goes through the static
 * DBConfig.sdbInitialSetUp, while the Gson instance and date formatter below are per instance and
 * shared by all of its instance methods.
 */
public class ContractDBOperations {

	/**
	 * Static constants can be read without an instance, and they are the only constants the static
	 * lookup methods at the end of the class can use; the instance constants further down hold the
	 * remaining column names.
	 */
	public static final String PRODUCT_TABLE_NAME = "product";
	public static final String PRODUCT_COLUMN_PRODUCT_SKU_ID = "productSKUId";
	public static final String PRODUCT_COLUMN_PRODUCT_NAME = "productName";
	public static final String CONTRACT_VERSION_TABLE_NAME = "contractversion";
	public static final String CONTRACT_TABLE_NAME = "contract";
	public static final String CONTRACT_COLUMN_CUSTOMER_ID = "customerId";
	public static final String CONTRACT_COLUMN_CUSTOMER_IDENTIFIER = "customerIdentifier";
	/**
	 * Holds the version's term list as Gson JSON text, taken either from the version DTO or, in
	 * the before-sync methods, from a separate list the caller passes in.
	 */
	public static final String CONTRACT_VERSION_COLUMN_CONTRACT_TERMS = "contractTerms";
	public static final String CONTRACT_VERSION_COLUMN_CONTRACT_VERSION_ID = "contractVersionId";
	/**
	 * Holds the Gson JSON of the stage object rather than a bare value, so getStageByRecordId and
	 * getCustomerDetails hand back that JSON text.
	 */
	public static final String CONTRACT_VERSION_COLUMN_STAGE  = "stage";
	/**
	 * The same column name is reused by the template table; both are written as dd-MM-yyyy text
	 * through the shared dateFormat.
	 */
	public static final String CONTRACT_VERSION_COLUMN_EFFECTIVE_FROM_DATE = "effectiveFromDate";
	public static final String CONTRACT_VERSION_COLUMN_EFFECTIVE_TO_DATE = "effectiveToDate";
	/**
	 * One row per default contract template, matched on defaultContractId when
	 * updateDefaultContractTemplateIntoDatabase rewrites it.
	 */
	public static final String CONTRACT_TEMPLATE_DEFAULT_TABLE_NAME = "contracttemplatedefault";

	/**
	 * Shared serializer for every list, type and nested DTO stored as a JSON text column; a null
	 * argument is serialized to the text null rather than leaving the column empty.
	 */
	Gson gson = new Gson();
	/**
	 * Shared pattern for the effective, terminated and template dates, used both when writing and
	 * when getCustomerDetails parses them back; it keeps only day, month and year, so any time of
	 * day in the DTO is lost on the way in.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

	public final String PRODUCT_COLUMN_PRODUCT_ID = "productId";
	public final String PRODUCT_COLUMN_PRODUCT_CODE = "productCode";
	public final String PRODUCT_COLUMN_PRODUCT_SKU_NAME = "productSKUName";
	/**
	 * Holds the same text as CONTRACT_COLUMN_ISACTIVE; the product insert writes through that
	 * contract constant and the product update through this one, and both reach the isActive
	 * column.
	 */
	public final String PRODUCT_COLUMN_ISACTIVE = "isActive";
	public final String PRODUCT_COLUMN_CREATED_DATETIME = "createdDateTime";
	public final String PRODUCT_COLUMN_UPDATED_DATETIME = "updatedDateTime";

	/**
	 * Local row id of the contract and version tables; the before-sync and after-sync methods
	 * address rows by it, and a version's contractRecordIdFK holds its contract's value.
	 */
	public final String CONTRACT_COLUMN_RECORD_ID = "recordId";
	/**
	 * Server id of the contract; updateContractIntoDatabaseAfterSync, updateContractIntoDatabase
	 * and insertContractVersionIntoDatabase find contract rows by this column instead of recordId.
	 */
	public final String CONTRACT_COLUMN_CONTRACT_ID = "contractId";
	public final String CONTRACT_COLUMN_CONTRACT_MAJOR_TYPE = "contractMajorType";
	public final String CONTRACT_COLUMN_CONTRACT_MINOR_TYPE = "contractMinorType";
	public final String CONTRACT_COLUMN_NAME_LIST = "nameList";
	public final String CONTRACT_COLUMN_NOTES = "notes";
	public final String CONTRACT_COLUMN_CONTRACT_PARTY = "contractParty";
	public final String CONTRACT_COLUMN_DESCRIPTION_LIST = "descriptionList";
	public final String CONTRACT_COLUMN_CREATED_DATETIME = "createdDateTime";
	public final String CONTRACT_COLUMN_ISACTIVE = "isActive";
	public final String CONTRACT_COLUMN_UPDATED_DATETIME = "updatedDateTime";
	
	public final String CONTRACT_VERSION_COLUMN_TERMINATED_DATE = "terminatedDate";
	public final String CONTRACT_VERSION_COLUMN_TERMINATION_NOTES = "terminationNotes";
	public final String CONTRACT_VERSION_COLUMN_TERMINATED_BY = "terminatedBy";
	/**
	 * Written only by insertContractIntoDatabase and insertContractVersionIntoDatabase; the sync
	 * and update methods do not touch it, so a stored value survives later updates.
	 */
	public final String CONTRACT_BRIDGE_ORDER_LIST = "BridgeOrderList";
	public final String CONTRACT_VERSION_COLUMN_CONTRACT_PRODUCTS = "contractProducts";
	public final String CONTRACT_VERSION_COLUMN_NOTES = "notes";
	public final String CONTRACT_VERSION_COLUMN_CREATED_DATETIME = "createdDateTime";
	/**
	 * Set only when a version row is inserted and never by any update here, so an updated version
	 * keeps its link to the contract; getCustomerDetails and the static lookups query versions
	 * through it.
	 */
	public final String CONTRACT_COLUMN_CONTRACT_RECORD_ID_FK = "contractRecordIdFK";
	public final String CONTRACT_COLUMN_CONTRACT_Version_SIGNOFF_LIST = "contractVersionSignOffList";
	/**
	 * Lower-case spelling; SQLite matches column names without regard to case, so
	 * getCustomerDetails reading and filtering versions through CONTRACT_COLUMN_ISACTIVE reaches
	 * this same column.
	 */
	public final String CONTRACT_VERSION_COLUMN_ISACTIVE = "isactive";
	public final String CONTRACT_VERSION_COLUMN_VERSION = "version";
	/**
	 * Holds the Gson JSON of the version's contract value object.
	 */
	public final String CONTRACT_VERSION_COLUMN_CONTRACT_VALUE = "contractValue";

	/**
	 * Server id of the default template, copied from the DTO on insert and used as the match key
	 * on update.
	 */
	public final String CONTRACT_TEMPLATE_DEFAULT_COLUMN_CONTRACT_ID = "defaultContractId";
	public final String CONTRACT_TEMPLATE_DEFAULT_COLUMN_EFFECTIVE_FROM_DATE = "effectiveFromDate";
	public final String CONTRACT_TEMPLATE_DEFAULT_COLUMN_EFFECTIVE_TO_DATE = "effectiveToDate";
	public final String CONTRACT_TEMPLATE_DEFAULT_COLUMN_CONTRACT_MAJOR_TYPE = "contractMajorType";
	public final String CONTRACT_TEMPLATE_DEFAULT_COLUMN_CONTRACT_MINOR_TYPE = "contractMinorType";
	public final String CONTRACT_TEMPLATE_DEFAULT_COLUMN_DEFAULT_CONTRACT_NAME = "defaultContractName";
	public final String CONTRACT_TEMPLATE_DEFAULT_COLUMN_DEFAULT_CONTRACT_NOTES = "defaultContractNotes";
	public final String CONTRACT_TEMPLATE_DEFAULT_COLUMN_DEFAULT_CONTRACT_TERMS = "defaultContractTerms";
	public final String CONTRACT_TEMPLATE_DEFAULT_COLUMN_DEFAULT_PRODUCT_TERMS = "defaultProductTerms";
	public final String CONTRACT_TEMPLATE_DEFAULT_COLUMN_CREATED_DATETIME = "createdDateTime";
	public final String CONTRACT_TEMPLATE_DEFAULT_COLUMN_UPDATED_DATETIME = "updatedDateTime";
	public final String CONTRACT_TEMPLATE_DEFAULT_COLUMN_ISACTIVE = "isActive";
	

/**
 * Instance-level. Each getCustomerDetails call replaces it with a new list, so earlier results
 * are not carried into the returned list.
 */
List<ContractEntity> contractEntityList = new ArrayList<ContractEntity>();
/**
 * Starts as null; getCustomerDetails assigns a new list for each contract it reads, so after a
 * call it holds the versions of the last contract, and it keeps its earlier value when no contract
 * matched.
 */
List<ContractVersionEntity> contractVersionEntityList = null ;

/**
 * Inserts one product row per DTO inside one transaction. Exceptions are logged and swallowed:
 * since setTransactionSuccessful is then skipped, endTransaction in the finally block rolls back
 * every row of the batch and the caller sees neither rows nor an error.
 */
public void insertProductIntoDatabase(List<ProductDTO> productDTOs){

		Log.d("WRITING DB", "inside insertProductIntoDatabase");
		try
		{
		DBConfig.sdbInitialSetUp.beginTransaction();

		for (ProductDTO productDTO : productDTOs) {
			// A product with an empty SKU list is skipped; for the rest only the first SKU's id
			// and name are stored. isEmpty is called directly, so a null SKU list throws and the
			// catch rolls back the whole batch.
			if(!productDTO.getProductSKUList().isEmpty()){
	            ContentValues Values = new ContentValues();
	            Values.put(PRODUCT_COLUMN_PRODUCT_ID, productDTO.getId());
	            Values.put(PRODUCT_COLUMN_PRODUCT_NAME, productDTO.getName());
	            Values.put(PRODUCT_COLUMN_PRODUCT_CODE, productDTO.getProductCode());
	            Values.put(PRODUCT_COLUMN_PRODUCT_SKU_ID, productDTO.getProductSKUList().get(0).getId());
	            Values.put(PRODUCT_COLUMN_PRODUCT_SKU_NAME, productDTO.getProductSKUList().get(0).getName());
	            // Uses the contract constant, whose text isActive is also the product column's
	            // name.
	            Values.put(CONTRACT_COLUMN_ISACTIVE, productDTO.getIsActive());
				if(productDTO.getCreatedDateTime()!= null){
					// Timestamps are kept as epoch milliseconds in text, e.g. a getTime() of 1500
					// is stored as 1500; a null date leaves the column out of the insert.
					Values.put(CONTRACT_COLUMN_CREATED_DATETIME, productDTO.getCreatedDateTime().getTime()+"");
				}
				if(productDTO.getUpdatedDateTime()!= null){
					Values.put(CONTRACT_COLUMN_UPDATED_DATETIME, productDTO.getUpdatedDateTime().getTime()+"");
				}
			// insert reports a rejected row through its return value instead of throwing, so one
			// failed product neither stops the loop nor prevents the commit.
			DBConfig.sdbInitialSetUp.insert(PRODUCT_TABLE_NAME, null, Values);
			}
			}

			DBConfig.sdbInitialSetUp.setTransactionSuccessful();
			Log.d("WRITING DB", "writing product Successful");
		}
		catch(Exception e)
		{
			Log.e("error in product",e+"");
		}
		finally
		{
			DBConfig.sdbInitialSetUp.endTransaction();
		}
		Log.d("WRITING DB", "writing product ENDS");
	
	}

/**
 * Inserts one template row with its contract terms and product terms stored as JSON lists, using
 * the same handling as insertProductIntoDatabase: any exception is logged, the row is rolled back
 * and nothing reaches the caller.
 */
public void insertDefaultContractTemplateIntoDatabase(DefaultContractDTO defaultContractDTO, List<DefaultProductTermDTO> defaultProductTermDTOList, List<DefaultContractTermDTO> defaultContractTermDTOList){

	try
	{
		DBConfig.sdbInitialSetUp.beginTransaction();

      ContentValues Values = new ContentValues();
			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_CONTRACT_ID, defaultContractDTO.getId());
			// Both effective dates are required here: formatting a null date throws, which rolls
			// the row back.
			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_EFFECTIVE_FROM_DATE, dateFormat.format(defaultContractDTO.getEffectiveFrom()));
      Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_EFFECTIVE_TO_DATE, dateFormat.format(defaultContractDTO.getEffectiveTo()));
      // The major type is serialized even when null, whereas a null minor type or null notes
      // leaves its column out.
      Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_CONTRACT_MAJOR_TYPE, gson.toJson(defaultContractDTO.getContractMajorType()));
      if(defaultContractDTO.getContractMinorType() != null){
				Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_CONTRACT_MINOR_TYPE, gson.toJson(defaultContractDTO.getContractMinorType()));
			}
			// The name also passes through Gson, so a plain string is stored with JSON quotes,
			// e.g. Basic becomes "Basic" in the column.
			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_DEFAULT_CONTRACT_NAME, gson.toJson(defaultContractDTO.getName()));
			if(defaultContractDTO.getNotes() != null){
				Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_DEFAULT_CONTRACT_NOTES, defaultContractDTO.getNotes());
			}
			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_DEFAULT_CONTRACT_TERMS, gson.toJson(defaultContractTermDTOList));
			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_DEFAULT_PRODUCT_TERMS, gson.toJson(defaultProductTermDTOList));
			if(defaultContractDTO.getCreatedDateTime()!= null){
				Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_CREATED_DATETIME, defaultContractDTO.getCreatedDateTime().getTime()+"");
			}
			if(defaultContractDTO.getUpdatedDateTime()!= null){
				Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_UPDATED_DATETIME, defaultContractDTO.getUpdatedDateTime().getTime()+"");
			}
			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_ISACTIVE, defaultContractDTO.getIsActive());

	DBConfig.sdbInitialSetUp.insert(CONTRACT_TEMPLATE_DEFAULT_TABLE_NAME, null, Values);
		DBConfig.sdbInitialSetUp.setTransactionSuccessful();
		Log.d("WRITING DB", "writing DefaultContractTemplate Successful");
	}
	catch(Exception e)
	{
		Log.e("error DefaultTemplate",e+"");
	}
	finally
	{
		DBConfig.sdbInitialSetUp.endTransaction();
	}
	Log.d("WRITING DB", "writing DefaultTemplate ENDS");

}

/**
 * Inserts each server contract followed by all of its versions, giving every version the recordId
 * of the contract row just inserted as contractRecordIdFK, and fills customerId and
 * customerIdentifier from the contract's customer party.
 */
@SuppressWarnings("unchecked")
	public void insertContractIntoDatabase(List<CustomContractDTO> customContractDTOs, Map<String, String> contractIdentifiers){

		Integer contractRecordId;
		Log.d("WRITING DB", "inside insertContractIntoDatabase");
		try
		{
			// All contracts and their versions go into one transaction. Either the whole list is
			// committed, or, on any exception, none of it is, and the exception is passed on to
			// the caller.
			DBConfig.sdbInitialSetUp.beginTransaction();

		for (int i=0; i< customContractDTOs.size();i++){

			CustomContractDTO customContractDTO = customContractDTOs.get(i);
            ContentValues Values = new ContentValues();
            Values.put(CONTRACT_COLUMN_CONTRACT_ID, customContractDTO.getId());
            Values.put(CONTRACT_COLUMN_CONTRACT_MAJOR_TYPE, gson.toJson(customContractDTO.getContractMajorType()));
			// Unlike the template insert, a null minor type is not skipped here and is stored as
			// the text null.
			Values.put(CONTRACT_COLUMN_CONTRACT_MINOR_TYPE, gson.toJson(customContractDTO.getContractMinorType()));
			Values.put(CONTRACT_COLUMN_NAME_LIST, gson.toJson(customContractDTO.getNameList()));
			Values.put(CONTRACT_COLUMN_NOTES, customContractDTO.getNotes());
			Values.put(CONTRACT_COLUMN_CONTRACT_PARTY, gson.toJson(customContractDTO.getContractPartyList()));
			Values.put(CONTRACT_COLUMN_ISACTIVE, customContractDTO.getIsActive());
			Values.put(CONTRACT_COLUMN_DESCRIPTION_LIST, gson.toJson(customContractDTO.getDescriptionList()));
			// createdDateTime is required for every contract: a null date throws, and the catch
			// rolls back the whole list.
			Values.put(CONTRACT_COLUMN_CREATED_DATETIME, String.valueOf(customContractDTO.getCreatedDateTime().getTime()));
			// Every party is checked; each one whose actor type code is
			// CONTRACT_ACTOR_TYPE.CUSTOMER overwrites customerId, so with two customer parties the
			// later one's actorId is kept.
			for (int k=0; k< customContractDTO.getContractPartyList().size();k++){
				if(customContractDTO.getContractPartyList().get(k).getParty().getActorType().getDataCode().equals("CONTRACT_ACTOR_TYPE.CUSTOMER")){
					String customerIdentifierString = customContractDTO.getContractPartyList().get(k).getParty().getActorId();
					Values.put(CONTRACT_COLUMN_CUSTOMER_ID, customerIdentifierString);
					// The identifier is looked up by the customer's actorId, e.g. actorId 42 with
					// a map entry from 42 to C-7 stores C-7; an empty map leaves the column out,
					// while a non-empty map without that key stores null.
					if(!contractIdentifiers.isEmpty()){
						Values.put(CONTRACT_COLUMN_CUSTOMER_IDENTIFIER, contractIdentifiers.get(customerIdentifierString));
					}
		        }
	        }
			if(customContractDTO.getUpdatedDateTime()!= null){
				Values.put(CONTRACT_COLUMN_UPDATED_DATETIME, customContractDTO.getUpdatedDateTime().getTime()+"");
			}

			// The long row id is narrowed to int and reused as the foreign key of every version of
			// this contract.
			contractRecordId = (int) DBConfig.sdbInitialSetUp.insert(CONTRACT_TABLE_NAME, null, Values);

			// Contract Version values

				List<CustomContractVersionDTO> customContractVersionDTOList = customContractDTO.getContractVersionList();
				// A null version list throws and rolls back the batch; an empty one inserts the
				// contract with no versions.
				for(CustomContractVersionDTO customContractVersionDTO : customContractVersionDTOList){
					ContentValues contractVersionValues = new ContentValues();
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VERSION_ID, customContractVersionDTO.getId());
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_FROM_DATE, dateFormat.format(customContractVersionDTO.getEffectiveFrom()));
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_TO_DATE, dateFormat.format(customContractVersionDTO.getEffectiveTo()));
					// The termination fields are written only together and only when a terminated
					// date exists; terminatedBy and terminationNotes are left out otherwise, even
					// if set.
					if(customContractVersionDTO.getTerminatedDate() != null){
						contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_DATE, dateFormat.format(customContractVersionDTO.getTerminatedDate()));
						contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_BY, gson.toJson(customContractVersionDTO.getTerminatedBy()));
						contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATION_NOTES, customContractVersionDTO.getTerminationNotes());
					}
					contractVersionValues.put(CONTRACT_BRIDGE_ORDER_LIST, gson.toJson(customContractVersionDTO.getBridgeOrderList()));
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_STAGE, gson.toJson(customContractVersionDTO.getStage()));
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_PRODUCTS, gson.toJson(customContractVersionDTO.getContractProductList()));
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_TERMS, gson.toJson(customContractVersionDTO.getContractTermList()));
					if(customContractVersionDTO.getNotes()!= null){
						contractVersionValues.put(CONTRACT_VERSION_COLUMN_NOTES, customContractVersionDTO.getNotes());
					}
					Log.d("-->@@createdTime", "" + customContractVersionDTO.getCreatedDateTime().getTime());
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_CREATED_DATETIME, String.valueOf(customContractVersionDTO.getCreatedDateTime().getTime()));
					contractVersionValues.put(CONTRACT_COLUMN_CONTRACT_Version_SIGNOFF_LIST, gson.toJson(customContractVersionDTO.getContractVersionSignOffList()));
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_ISACTIVE, customContractVersionDTO.getIsActive());
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_VERSION, customContractVersionDTO.getVersion());
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VALUE, gson.toJson(customContractVersionDTO.getContractValue()));
					contractVersionValues.put(CONTRACT_COLUMN_CONTRACT_RECORD_ID_FK, contractRecordId);
					// insertOrThrow raises on a rejected row, unlike insert, so one bad version
					// aborts and rolls back every contract passed in this call.
					DBConfig.sdbInitialSetUp.insertOrThrow(CONTRACT_VERSION_TABLE_NAME, null, contractVersionValues);
				}
			}

			DBConfig.sdbInitialSetUp.setTransactionSuccessful();
			Log.d("WRITING DB", "writing Contract Successful");
		}
		catch(Exception e)
		{
			Log.e("error Contract",e+"");
			throw new RuntimeException(e);
		}
		finally
		{
			DBConfig.sdbInitialSetUp.endTransaction();
		}
		Log.d("WRITING DB", "writing Contract ENDS");

	}

	/**
	 * Writes a contract made on the device and one version of it, with no transaction around the
	 * two inserts, and returns their local row ids. Products and terms come from the caller's
	 * lists rather than from the version DTO, and neither row gets a createdDateTime.
	 */
	public Map<String, Integer> insertContractIntoDatabaseBeforeSync(ContractDTO contractDTO, ContractPartyDTO contractPartyDTO, ContractVersionDTO contractVersiondto, List<ContractProductDTO> existingProductList, List<ContractTermDTO> existingTermList, CustomerDTO customerDTO)
	{
		Log.d("WRITING DB", "inside insertContractIntoDatabaseBeforeSync");
		Map<String, Integer> contractRateCardMap = new HashMap<>();
		Integer contractRowId, contractVersionRowId;

		ContentValues contractValues = new ContentValues();
		contractValues.put(CONTRACT_COLUMN_CONTRACT_ID, contractDTO.getId());
		contractValues.put(CONTRACT_COLUMN_CONTRACT_MAJOR_TYPE, gson.toJson(contractDTO.getContractMajorType()));
		contractValues.put(CONTRACT_COLUMN_CONTRACT_MINOR_TYPE, gson.toJson(contractDTO.getContractMinorType()));
		contractValues.put(CONTRACT_COLUMN_NAME_LIST, gson.toJson(contractDTO.getNameList()));
		contractValues.put(CONTRACT_COLUMN_NOTES, contractDTO.getNotes());

		// A single party object serializes to something like {"id":0}, which the branch below
		// wraps as [{"id":0}]; text already in array form is stored as it is.
		String contractPartyString = gson.toJson(contractPartyDTO);

		// the party column always holds a JSON array
		if(contractPartyString.startsWith("{") && contractPartyString.endsWith("}")){
			contractValues.put(CONTRACT_COLUMN_CONTRACT_PARTY, "["+contractPartyString+"]");
		}else{
			contractValues.put(CONTRACT_COLUMN_CONTRACT_PARTY, contractPartyString);
		}
		// isActive is set to true for the contract row whatever the DTO holds.
		contractValues.put(CONTRACT_COLUMN_ISACTIVE,true);
		List<String> empty = new ArrayList<>();
		// A null description list is replaced by an empty one, so the column holds [] rather than
		// the text null.
		List<String> descList = contractDTO.getDescriptionList()!=null?contractDTO.getDescriptionList(): empty;
		contractValues.put(CONTRACT_COLUMN_DESCRIPTION_LIST, gson.toJson(descList));
		// Only this one party is checked: when it is not the customer, customerId is left out,
		// while customerIdentifier is still taken from customerDTO.
		if(contractPartyDTO.getParty().getActorType().getDataCode().equals("CONTRACT_ACTOR_TYPE.CUSTOMER")){
			contractValues.put(CONTRACT_COLUMN_CUSTOMER_ID,contractPartyDTO.getParty().getActorId());
		}
		contractValues.put(CONTRACT_COLUMN_CUSTOMER_IDENTIFIER, customerDTO.getIdentifier());

		// The contract's row id becomes the version's contractRecordIdFK below and is also
		// returned to the caller.
		contractRowId = (int) DBConfig.sdbInitialSetUp.insert(CONTRACT_TABLE_NAME, null, contractValues);

		ContentValues contractVersionValues = new ContentValues();
		contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VERSION_ID, contractVersiondto.getId());
		contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_FROM_DATE, dateFormat.format(contractVersiondto.getEffectiveFrom()));
		contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_TO_DATE, dateFormat.format(contractVersiondto.getEffectiveTo()));
		if(contractVersiondto.getTerminatedDate() != null){
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_DATE, dateFormat.format(contractVersiondto.getTerminatedDate()));
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_BY, gson.toJson(contractVersiondto.getTerminatedBy()));
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATION_NOTES, contractVersiondto.getTerminationNotes());
		}
		contractVersionValues.put(CONTRACT_VERSION_COLUMN_STAGE, gson.toJson(contractVersiondto.getStage()));
		contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_PRODUCTS, gson.toJson(existingProductList));
		contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_TERMS, gson.toJson(existingTermList));
		if(contractVersiondto.getNotes()!= null){
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_NOTES, contractVersiondto.getNotes());
		}
		contractVersionValues.put(CONTRACT_COLUMN_CONTRACT_Version_SIGNOFF_LIST, gson.toJson(contractVersiondto.getContractVersionSignOffList()));
		contractVersionValues.put(CONTRACT_VERSION_COLUMN_ISACTIVE, contractVersiondto.getIsActive());
		contractVersionValues.put(CONTRACT_VERSION_COLUMN_VERSION, contractVersiondto.getVersion());
		// A null contract value leaves the column out here, whereas the other version writers
		// store the text null.
		if(contractVersiondto.getContractValue() != null){
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VALUE, gson.toJson(contractVersiondto.getContractValue()));
		}
		contractVersionValues.put(CONTRACT_COLUMN_CONTRACT_RECORD_ID_FK, contractRowId);
		contractVersionRowId = (int) DBConfig.sdbInitialSetUp.insert(CONTRACT_VERSION_TABLE_NAME, null, contractVersionValues);

		// e.g. rows given ids 12 and 30 yield {contractRowId=12, contractVersionRowId=30}; these
		// are the values insertContractIntoDatabaseAfterSync takes as Integers and
		// updateContractIntoDatabaseBeforeSync takes as strings.
		contractRateCardMap.put("contractRowId", contractRowId);
		contractRateCardMap.put("contractVersionRowId", contractVersionRowId);
		Log.d("WRITING DB", "writing insertContractIntoDatabaseBeforeSync ENDS");
		return contractRateCardMap;

	}

	/**
	 * Overwrites the rows made by insertContractIntoDatabaseBeforeSync with the server's copy,
	 * addressing them by the recordIds that call returned. Every contract in the list updates the
	 * same contract row and every version the same version row, so with several of either the last
	 * one's values remain. No transaction wraps the updates, and contractRecordIdFK and
	 * BridgeOrderList are not written.
	 */
	public void insertContractIntoDatabaseAfterSync(List<CustomContractDTO> customContractDTOList, Integer contractRowId, Integer contractVersionRowId)
	{
		Log.d("WRITING DB", "inside insertContractIntoDatabaseAfterSync");

		for (CustomContractDTO customContractDTO : customContractDTOList){
	        ContentValues contractValues = new ContentValues();
	        System.out.println(".................. ContractID" + customContractDTO.getId() );
	        contractValues.put(CONTRACT_COLUMN_CONTRACT_ID, customContractDTO.getId());
	        contractValues.put(CONTRACT_COLUMN_CONTRACT_MAJOR_TYPE, gson.toJson(customContractDTO.getContractMajorType()));
			contractValues.put(CONTRACT_COLUMN_CONTRACT_MINOR_TYPE, gson.toJson(customContractDTO.getContractMinorType()));
			contractValues.put(CONTRACT_COLUMN_NAME_LIST, gson.toJson(customContractDTO.getNameList()));
			contractValues.put(CONTRACT_COLUMN_NOTES, customContractDTO.getNotes());
			contractValues.put(CONTRACT_COLUMN_CONTRACT_PARTY, gson.toJson(customContractDTO.getContractPartyList()));
			contractValues.put(CONTRACT_COLUMN_ISACTIVE, customContractDTO.getIsActive());
			contractValues.put(CONTRACT_COLUMN_DESCRIPTION_LIST, gson.toJson(customContractDTO.getDescriptionList()));
			contractValues.put(CONTRACT_COLUMN_CREATED_DATETIME, customContractDTO.getCreatedDateTime().getTime()+"");
			// Customer parties overwrite customerId as in insertContractIntoDatabase, but
			// customerIdentifier is not written, so the value stored before sync stays.
			for (int k=0; k< customContractDTO.getContractPartyList().size();k++){
				if(customContractDTO.getContractPartyList().get(k).getParty().getActorType().getDataCode().equals("CONTRACT_ACTOR_TYPE.CUSTOMER")){
					contractValues.put(CONTRACT_COLUMN_CUSTOMER_ID, customContractDTO.getContractPartyList().get(k).getParty().getActorId());

		        }
	        }
			if(customContractDTO.getUpdatedDateTime() != null)
				contractValues.put(CONTRACT_COLUMN_UPDATED_DATETIME, customContractDTO.getUpdatedDateTime().getTime()+"");
			// The row id is concatenated into the where clause, e.g. 12 gives recordId=12; a null
			// id gives recordId=null, which SQL comparison never matches, so nothing is updated.
			DBConfig.sdbInitialSetUp.update(CONTRACT_TABLE_NAME, contractValues, CONTRACT_COLUMN_RECORD_ID+"="+contractRowId, null);

			List<CustomContractVersionDTO> customContractVersionDTOList = customContractDTO.getContractVersionList();
			for (CustomContractVersionDTO customContractVersionDTO : customContractVersionDTOList){
				ContentValues contractVersionValues = new ContentValues();
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VERSION_ID, customContractVersionDTO.getId());
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_FROM_DATE, dateFormat.format(customContractVersionDTO.getEffectiveFrom()));
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_TO_DATE, dateFormat.format(customContractVersionDTO.getEffectiveTo()));
				if(customContractVersionDTO.getTerminatedDate() != null){
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_DATE, dateFormat.format(customContractVersionDTO.getTerminatedDate()));
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_BY, gson.toJson(customContractVersionDTO.getTerminatedBy()));
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATION_NOTES, customContractVersionDTO.getTerminationNotes());
				}
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_STAGE, gson.toJson(customContractVersionDTO.getStage()));
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_PRODUCTS, gson.toJson(customContractVersionDTO.getContractProductList()));
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_TERMS, gson.toJson(customContractVersionDTO.getContractTermList()));
				if(customContractVersionDTO.getNotes()!= null){
					contractVersionValues.put(CONTRACT_VERSION_COLUMN_NOTES, customContractVersionDTO.getNotes());
				}
				contractVersionValues.put(CONTRACT_COLUMN_CONTRACT_Version_SIGNOFF_LIST, gson.toJson(customContractVersionDTO.getContractVersionSignOffList()));
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_CREATED_DATETIME, customContractVersionDTO.getCreatedDateTime().getTime()+"");
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_ISACTIVE, customContractVersionDTO.getIsActive());
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_VERSION, customContractVersionDTO.getVersion());
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VALUE, gson.toJson(customContractVersionDTO.getContractValue()));

				DBConfig.sdbInitialSetUp.update(CONTRACT_VERSION_TABLE_NAME, contractVersionValues, CONTRACT_COLUMN_RECORD_ID+"="+contractVersionRowId, null);
			}
		}
		Log.d("WRITING DB", "writing insertContractIntoDatabaseAfterSync ENDS");
	}

	/**
	 * Rewrites a local contract row and version row, addressed by recordId strings, from the DTOs
	 * and lists given. Every entry of existingContractVersionList is written to the same version
	 * row with the same product and term lists, so the last entry's fields remain. customerId,
	 * customerIdentifier, updatedDateTime and the version's createdDateTime are left as stored,
	 * and no transaction is used.
	 */
	public void updateContractIntoDatabaseBeforeSync(String contractRowId, String contractVersionRowId, ContractDTO contractDTO, List<ContractVersionDTO> existingContractVersionList, List<ContractTermDTO> existingContractTermList, List<ContractProductDTO> existingContractProductList, List<ContractPartyDTO> existingContractPartyList) {

		Log.d("WRITING DB", "inside updateContractIntoDatabaseBeforeSync");

		Map<String, String> contractRateCardMap = new HashMap<>();

		ContentValues contractValues = new ContentValues();
		contractValues.put(CONTRACT_COLUMN_CONTRACT_ID, contractDTO.getId());
		contractValues.put(CONTRACT_COLUMN_CONTRACT_MAJOR_TYPE, gson.toJson(contractDTO.getContractMajorType()));
		// A null minor type leaves the stored value in place instead of overwriting it.
		if(contractDTO.getContractMinorType() != null)
			contractValues.put(CONTRACT_COLUMN_CONTRACT_MINOR_TYPE, gson.toJson(contractDTO.getContractMinorType()));
		contractValues.put(CONTRACT_COLUMN_NAME_LIST, gson.toJson(contractDTO.getNameList()));
		contractValues.put(CONTRACT_COLUMN_NOTES, contractDTO.getNotes());
		contractValues.put(CONTRACT_COLUMN_ISACTIVE, contractDTO.getIsActive());
		contractValues.put(CONTRACT_COLUMN_DESCRIPTION_LIST, gson.toJson(contractDTO.getDescriptionList()));
		if(contractDTO.getCreatedDateTime() != null)
			contractValues.put(CONTRACT_COLUMN_CREATED_DATETIME, contractDTO.getCreatedDateTime().getTime() + "");

		// A list serializes to [...] and takes the else branch; a null list serializes to the text
		// null, which is stored as it is.
		String contractPartyString = gson.toJson(existingContractPartyList);
		if(contractPartyString.startsWith("{") && contractPartyString.endsWith("}")){
			contractValues.put(CONTRACT_COLUMN_CONTRACT_PARTY, "["+contractPartyString+"]");
		}else{
			contractValues.put(CONTRACT_COLUMN_CONTRACT_PARTY, contractPartyString);
		}

		// The row id is passed as a bound argument, so a string such as 12 is compared as a value
		// rather than spliced into the SQL.
		DBConfig.sdbInitialSetUp.update(CONTRACT_TABLE_NAME, contractValues, CONTRACT_COLUMN_RECORD_ID+"=?", new String[]{String.valueOf(contractRowId)});

		for (ContractVersionDTO contractVersionDTO : existingContractVersionList){
			ContentValues contractVersionValues = new ContentValues();
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VERSION_ID, contractVersionDTO.getId());
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_FROM_DATE, dateFormat.format(contractVersionDTO.getEffectiveFrom()));
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_TO_DATE, dateFormat.format(contractVersionDTO.getEffectiveTo()));
			if(contractVersionDTO.getTerminatedDate() != null){
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_DATE, dateFormat.format(contractVersionDTO.getTerminatedDate()));
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_BY, gson.toJson(contractVersionDTO.getTerminatedBy()));
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATION_NOTES, contractVersionDTO.getTerminationNotes());
			}
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_STAGE, gson.toJson(contractVersionDTO.getStage()));
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_PRODUCTS, gson.toJson(existingContractProductList));
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_TERMS, gson.toJson(existingContractTermList));

			if(contractVersionDTO.getNotes()!= null){
				contractVersionValues.put(CONTRACT_VERSION_COLUMN_NOTES, contractVersionDTO.getNotes());
			}
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_STAGE, gson.toJson(contractVersionDTO.getStage()));
			contractVersionValues.put(CONTRACT_COLUMN_CONTRACT_Version_SIGNOFF_LIST, gson.toJson(contractVersionDTO.getContractVersionSignOffList()));
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_ISACTIVE, contractVersionDTO.getIsActive());
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_VERSION, contractVersionDTO.getVersion());
			contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VALUE, gson.toJson(contractVersionDTO.getContractValue()));

			DBConfig.sdbInitialSetUp.update(CONTRACT_VERSION_TABLE_NAME, contractVersionValues, CONTRACT_COLUMN_RECORD_ID+"=?", new String[]{String.valueOf(contractVersionRowId)});

		}
		Log.d("WRITING DB", "writing updateContractIntoDatabaseBeforeSync ENDS");

	}
	
	/**
	 * Refreshes stored contracts and their versions from server DTOs, finding each contract row by
	 * contractId and each version row by contractVersionId rather than by local recordId. An id
	 * with no stored row changes nothing and creates no row, and no transaction wraps the updates.
	 */
	public void updateContractIntoDatabaseAfterSync(List<CustomContractDTO> contractDTOs){

		Log.d("WRITING DB", "inside updateContractIntoDatabaseAfterSync");
			for(CustomContractDTO customContractDTO : contractDTOs){
		            ContentValues Values = new ContentValues();
		            Values.put(CONTRACT_COLUMN_CONTRACT_ID, customContractDTO.getId());
		            Values.put(CONTRACT_COLUMN_CONTRACT_MAJOR_TYPE, gson.toJson(customContractDTO.getContractMajorType()));
					if(customContractDTO.getContractMinorType() != null)
						Values.put(CONTRACT_COLUMN_CONTRACT_MINOR_TYPE, gson.toJson(customContractDTO.getContractMinorType()));
					Values.put(CONTRACT_COLUMN_NAME_LIST, gson.toJson(customContractDTO.getNameList()));
					Values.put(CONTRACT_COLUMN_NOTES, customContractDTO.getNotes());
					Values.put(CONTRACT_COLUMN_CONTRACT_PARTY, gson.toJson(customContractDTO.getContractPartyList()));
					Values.put(CONTRACT_COLUMN_ISACTIVE, customContractDTO.getIsActive());
					Values.put(CONTRACT_COLUMN_DESCRIPTION_LIST, gson.toJson(customContractDTO.getDescriptionList()));
					Values.put(CONTRACT_COLUMN_CREATED_DATETIME, customContractDTO.getCreatedDateTime().getTime()+"");
					for (int k=0; k< customContractDTO.getContractPartyList().size();k++){
						if(customContractDTO.getContractPartyList().get(k).getParty().getActorType().getDataCode().equals("CONTRACT_ACTOR_TYPE.CUSTOMER")){
							Values.put(CONTRACT_COLUMN_CUSTOMER_ID, customContractDTO.getContractPartyList().get(k).getParty().getActorId());

				        }
			        }
					if(customContractDTO.getUpdatedDateTime() != null)
						Values.put(CONTRACT_COLUMN_UPDATED_DATETIME, customContractDTO.getUpdatedDateTime().getTime()+"");
					// The server id is concatenated into the where clause, e.g. id 55 gives
					// contractId=55.
					DBConfig.sdbInitialSetUp.update(CONTRACT_TABLE_NAME, Values, CONTRACT_COLUMN_CONTRACT_ID+"="+customContractDTO.getId(), null);

					// Contract Version values

						List<CustomContractVersionDTO> customContractVersionDTOList = customContractDTO.getContractVersionList();
						for(CustomContractVersionDTO customContractVersionDTO : customContractVersionDTOList){
							ContentValues contractVersionValues = new ContentValues();
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VERSION_ID, customContractVersionDTO.getId());
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_FROM_DATE, dateFormat.format(customContractVersionDTO.getEffectiveFrom()));
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_TO_DATE, dateFormat.format(customContractVersionDTO.getEffectiveTo()));
							if(customContractVersionDTO.getTerminatedDate() != null){
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_DATE, dateFormat.format(customContractVersionDTO.getTerminatedDate()));
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_BY, gson.toJson(customContractVersionDTO.getTerminatedBy()));
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATION_NOTES, customContractVersionDTO.getTerminationNotes());
							}
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_STAGE, gson.toJson(customContractVersionDTO.getStage()));
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_PRODUCTS, gson.toJson(customContractVersionDTO.getContractProductList()));
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_TERMS, gson.toJson(customContractVersionDTO.getContractTermList()));
							if(customContractVersionDTO.getNotes()!= null){
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_NOTES, customContractVersionDTO.getNotes());
							}
							contractVersionValues.put(CONTRACT_COLUMN_CONTRACT_Version_SIGNOFF_LIST, gson.toJson(customContractVersionDTO.getContractVersionSignOffList()));
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_ISACTIVE, customContractVersionDTO.getIsActive());
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_VERSION, customContractVersionDTO.getVersion());
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VALUE, gson.toJson(customContractVersionDTO.getContractValue()));

							// Matched on the server version id; the version's createdDateTime,
							// contractRecordIdFK and BridgeOrderList keep their stored values.
							DBConfig.sdbInitialSetUp.update(CONTRACT_VERSION_TABLE_NAME, contractVersionValues, CONTRACT_VERSION_COLUMN_CONTRACT_VERSION_ID+"="+customContractVersionDTO.getId(), null);
						
					}
			}
			Log.d("WRITING DB", "writing updateContractIntoDatabaseAfterSync ENDS");

		}
	
	/**
	 * Matches rows like updateContractIntoDatabaseAfterSync but does not rewrite the contractId or
	 * contractVersionId columns, which stay as the match keys; unlike that method it does write
	 * each version's createdDateTime.
	 */
	public void updateContractIntoDatabase(List<CustomContractDTO> contractDTOs){

					Log.d("WRITING DB", "inside updateContractIntoDatabase");
		
				for(CustomContractDTO customContractDTO : contractDTOs){
			            ContentValues Values = new ContentValues();
			            Values.put(CONTRACT_COLUMN_CONTRACT_MAJOR_TYPE, gson.toJson(customContractDTO.getContractMajorType()));
						if(customContractDTO.getContractMinorType() != null)
							Values.put(CONTRACT_COLUMN_CONTRACT_MINOR_TYPE, gson.toJson(customContractDTO.getContractMinorType()));
						Values.put(CONTRACT_COLUMN_NAME_LIST, gson.toJson(customContractDTO.getNameList()));
						Values.put(CONTRACT_COLUMN_NOTES, customContractDTO.getNotes());
						Values.put(CONTRACT_COLUMN_CONTRACT_PARTY, gson.toJson(customContractDTO.getContractPartyList()));
						Values.put(CONTRACT_COLUMN_ISACTIVE, customContractDTO.getIsActive());
						Values.put(CONTRACT_COLUMN_DESCRIPTION_LIST, gson.toJson(customContractDTO.getDescriptionList()));
						Values.put(CONTRACT_COLUMN_CREATED_DATETIME, customContractDTO.getCreatedDateTime().getTime()+"");
						for (int k=0; k< customContractDTO.getContractPartyList().size();k++){
							if(customContractDTO.getContractPartyList().get(k).getParty().getActorType().getDataCode().equals("CONTRACT_ACTOR_TYPE.CUSTOMER")){
								Values.put(CONTRACT_COLUMN_CUSTOMER_ID, customContractDTO.getContractPartyList().get(k).getParty().getActorId());

					        }
				        }
						if(customContractDTO.getUpdatedDateTime() != null)
							Values.put(CONTRACT_COLUMN_UPDATED_DATETIME, customContractDTO.getUpdatedDateTime().getTime()+"");
						DBConfig.sdbInitialSetUp.update(CONTRACT_TABLE_NAME, Values, CONTRACT_COLUMN_CONTRACT_ID+"="+customContractDTO.getId(), null);

						// Contract Version values

							List<CustomContractVersionDTO> customContractVersionDTOList = customContractDTO.getContractVersionList();
							for(CustomContractVersionDTO customContractVersionDTO : customContractVersionDTOList){
								ContentValues contractVersionValues = new ContentValues();
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_FROM_DATE, dateFormat.format(customContractVersionDTO.getEffectiveFrom()));
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_TO_DATE, dateFormat.format(customContractVersionDTO.getEffectiveTo()));
								if(customContractVersionDTO.getTerminatedDate() != null){
									contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_DATE, dateFormat.format(customContractVersionDTO.getTerminatedDate()));
									contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_BY, gson.toJson(customContractVersionDTO.getTerminatedBy()));
									contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATION_NOTES, customContractVersionDTO.getTerminationNotes());
								}
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_STAGE, gson.toJson(customContractVersionDTO.getStage()));
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_PRODUCTS, gson.toJson(customContractVersionDTO.getContractProductList()));
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_TERMS, gson.toJson(customContractVersionDTO.getContractTermList()));
								if(customContractVersionDTO.getNotes()!= null){
									contractVersionValues.put(CONTRACT_VERSION_COLUMN_NOTES, customContractVersionDTO.getNotes());
								}
								// The version's created time is required here: a null date throws,
								// and with no transaction the rows already updated in this call
								// stay changed.
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_CREATED_DATETIME, customContractVersionDTO.getCreatedDateTime().getTime()+"");
								contractVersionValues.put(CONTRACT_COLUMN_CONTRACT_Version_SIGNOFF_LIST, gson.toJson(customContractVersionDTO.getContractVersionSignOffList()));
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_ISACTIVE, customContractVersionDTO.getIsActive());
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_VERSION, customContractVersionDTO.getVersion());
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VALUE, gson.toJson(customContractVersionDTO.getContractValue()));
								DBConfig.sdbInitialSetUp.update(CONTRACT_VERSION_TABLE_NAME, contractVersionValues, CONTRACT_VERSION_COLUMN_CONTRACT_VERSION_ID+"="+customContractVersionDTO.getId(), null);
							
						}
						
				}
				Log.d("WRITING DB", "writing insertContractIntoDatabase ENDS");

		}
	
	/**
	 * Updates product rows matched by productId inside one transaction, storing the first SKU's id
	 * and name; products with an empty SKU list are skipped and productId itself is not rewritten.
	 */
	public void updateProductIntoDatabase(List<ProductDTO> productDTOs){

		Log.d("WRITING DB", "inside updateProductIntoDatabase");
		DBConfig.sdbInitialSetUp.beginTransaction();
		for (ProductDTO productDTO : productDTOs) {
			if(!productDTO.getProductSKUList().isEmpty()){
	            ContentValues Values = new ContentValues();
	            Values.put(PRODUCT_COLUMN_PRODUCT_NAME, productDTO.getName());
	            Values.put(PRODUCT_COLUMN_PRODUCT_CODE, productDTO.getProductCode());
	            Values.put(PRODUCT_COLUMN_PRODUCT_SKU_ID, productDTO.getProductSKUList().get(0).getId());
	            Values.put(PRODUCT_COLUMN_PRODUCT_SKU_NAME, productDTO.getProductSKUList().get(0).getName());
	            Values.put(PRODUCT_COLUMN_ISACTIVE, productDTO.getIsActive());
				if(productDTO.getCreatedDateTime() != null){
					Values.put(PRODUCT_COLUMN_CREATED_DATETIME, productDTO.getCreatedDateTime().getTime()+"");
				}
				if(productDTO.getUpdatedDateTime() != null){
					Values.put(PRODUCT_COLUMN_UPDATED_DATETIME, productDTO.getUpdatedDateTime().getTime()+"");
				}
							
				// A productId with no stored row changes nothing; this method never inserts.
				DBConfig.sdbInitialSetUp.update(PRODUCT_TABLE_NAME, Values, PRODUCT_COLUMN_PRODUCT_ID+"="+productDTO.getId(), null);
			}
		}
		DBConfig.sdbInitialSetUp.setTransactionSuccessful();
		DBConfig.sdbInitialSetUp.endTransaction();
		Log.d("WRITING DB", "writing product ENDS");
	
	}
	
	/**
	 * Updates the template row whose defaultContractId equals the DTO id, inside one transaction;
	 * the id column is not rewritten, and a null minor type, notes or timestamp leaves the stored
	 * value in place.
	 */
	public void updateDefaultContractTemplateIntoDatabase(DefaultContractDTO defaultContractDTO, List<DefaultProductTermDTO> defaultProductTermDTOList, List<DefaultContractTermDTO> defaultContractTermDTOList){

	    	Log.d("WRITING DB", "inside insertDefaultContractTemplateIntoDatabase");
	    	DBConfig.sdbInitialSetUp.beginTransaction();
	        ContentValues Values = new ContentValues();
  			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_EFFECTIVE_FROM_DATE, dateFormat.format(defaultContractDTO.getEffectiveFrom()));
  			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_EFFECTIVE_TO_DATE, dateFormat.format(defaultContractDTO.getEffectiveTo()));
  			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_CONTRACT_MAJOR_TYPE, gson.toJson(defaultContractDTO.getContractMajorType()));
			if(defaultContractDTO.getContractMinorType() != null){
				Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_CONTRACT_MINOR_TYPE, gson.toJson(defaultContractDTO.getContractMinorType()));
			}
			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_DEFAULT_CONTRACT_NAME, gson.toJson(defaultContractDTO.getName()));
			if(defaultContractDTO.getNotes() != null){
				Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_DEFAULT_CONTRACT_NOTES, defaultContractDTO.getNotes());
			}
			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_DEFAULT_CONTRACT_TERMS, gson.toJson(defaultContractTermDTOList));
			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_DEFAULT_PRODUCT_TERMS, gson.toJson(defaultProductTermDTOList));
			if(defaultContractDTO.getCreatedDateTime() != null){
				Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_CREATED_DATETIME, defaultContractDTO.getCreatedDateTime().getTime()+"");
			}
			if(defaultContractDTO.getUpdatedDateTime() != null){
				Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_UPDATED_DATETIME, defaultContractDTO.getUpdatedDateTime().getTime()+"");
			}
			Values.put(CONTRACT_TEMPLATE_DEFAULT_COLUMN_ISACTIVE, defaultContractDTO.getIsActive());				
					
			// Both term lists replace the stored JSON in full rather than being merged with it.
			DBConfig.sdbInitialSetUp.update(CONTRACT_TEMPLATE_DEFAULT_TABLE_NAME, Values, CONTRACT_TEMPLATE_DEFAULT_COLUMN_CONTRACT_ID+"="+defaultContractDTO.getId(), null);
	    	
			DBConfig.sdbInitialSetUp.setTransactionSuccessful();
			DBConfig.sdbInitialSetUp.endTransaction();
	    	Log.d("WRITING DB", "writing insertDefaultContractTemplateIntoDatabase ENDS");
	
	}
	
	/**
	 * Loads every contract whose customerIdentifier equals the customer's identifier, then runs
	 * one query per contract for its active versions. The result maps Contracts to the list of
	 * ContractEntity, ContractVersions to a map from recordId to that contract's versions, and
	 * Customer to the DTO passed in. Example: contracts with recordIds 7 and 9, where 7 has two
	 * active versions and 9 none, give ContractVersions {7=[v1, v2], 9=[]}.
	 */
	public Map<String, Object> getCustomerDetails(CustomerDTO customerDTO){

		String selectQuery = "select * from contract where customerIdentifier=?";
		contractEntityList = new ArrayList<ContractEntity>();
		Map<String, Object> viewContract = new HashMap<>();
		Map<Integer, List<ContractVersionEntity>> contractIdWithContractVersionsMap = new HashMap<Integer, List<ContractVersionEntity>>();
		Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(selectQuery, new String[]{String.valueOf(customerDTO.getIdentifier())});

		// When no contract matches, moveToFirst is false, the version loop runs zero times, and
		// the map holds an empty list and an empty version map.
		if(cursor != null && cursor.moveToFirst()){
		do{

			ContractEntity contract=new ContractEntity();
			contract.setRecordId(cursor.getInt(cursor.getColumnIndex(CONTRACT_COLUMN_RECORD_ID)));
			contract.setContractId(cursor.getInt(cursor.getColumnIndex(CONTRACT_COLUMN_CONTRACT_ID)));
			contract.setNameList(cursor.getString(cursor.getColumnIndex(CONTRACT_COLUMN_NAME_LIST)));
			contract.setContractMajorType(cursor.getString(cursor.getColumnIndex(CONTRACT_COLUMN_CONTRACT_MAJOR_TYPE)));
			contract.setContractMinorType(cursor.getString(cursor.getColumnIndex(CONTRACT_COLUMN_CONTRACT_MINOR_TYPE)));
			contract.setNotes(cursor.getString(cursor.getColumnIndex(CONTRACT_COLUMN_NOTES)));
			contract.setContractParty(cursor.getString(cursor.getColumnIndex(CONTRACT_COLUMN_CONTRACT_PARTY)));
			contract.setDescriptionList(cursor.getString(cursor.getColumnIndex(CONTRACT_COLUMN_DESCRIPTION_LIST)));
			contract.setCustomerId(cursor.getInt(cursor.getColumnIndex(CONTRACT_COLUMN_CUSTOMER_ID)));
			contract.setCustomerIdentifier(cursor.getString(cursor.getColumnIndex(CONTRACT_COLUMN_CUSTOMER_IDENTIFIER)));
			// A null createdDateTime leaves the entity's field unset instead of copying null.
			if(cursor.getString(cursor.getColumnIndex(CONTRACT_COLUMN_CREATED_DATETIME)) != null){
				contract.setCreatedDateTime(cursor.getString(cursor.getColumnIndex(CONTRACT_COLUMN_CREATED_DATETIME)));
			}
			contract.setIsActive(cursor.getInt(cursor.getColumnIndex(CONTRACT_COLUMN_ISACTIVE)));
			contractEntityList.add(contract);

			}while(cursor.moveToNext());
		}

		for(int i=0;i<contractEntityList.size();i++){
			// A new list is needed for each contract because the map keeps the reference; reusing
			// one list would make every key share the same versions.
			contractVersionEntityList = new ArrayList<>();
			// The filter names the contract's isActive constant, which SQLite resolves to the
			// lower-case version column; only versions stored as 1 are returned, and a Boolean
			// true put through ContentValues is stored as 1.
			String selectContractVersionQuery = "select * from "+CONTRACT_VERSION_TABLE_NAME+" where "+CONTRACT_COLUMN_CONTRACT_RECORD_ID_FK+"="+contractEntityList.get(i).getRecordId()
			+" and "+CONTRACT_COLUMN_ISACTIVE+" = 1";
			Cursor cursorForContractVersion = DBConfig.sdbInitialSetUp .rawQuery(selectContractVersionQuery,null);
			
			if(cursorForContractVersion != null && cursorForContractVersion.moveToFirst()){

			do{
				ContractVersionEntity contractVersion=new ContractVersionEntity();
				contractVersion.setRecordId(cursorForContractVersion.getInt(cursorForContractVersion.getColumnIndex(CONTRACT_COLUMN_RECORD_ID)));
				contractVersion.setContractVersionId(cursorForContractVersion.getInt(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_CONTRACT_VERSION_ID)));
				contractVersion.setStage(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_STAGE)));
				// Dates are parsed with the same dd-MM-yyyy formatter used to write them; a
				// ParseException skips the remaining date and termination fields of that version,
				// but the version is still added with its other columns.
				try
				{
					contractVersion.setEffectiveFromDate(dateFormat.parse(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_EFFECTIVE_FROM_DATE))));
					// The end date is optional on read even though every writer here formats it
					// unconditionally.
					if(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_EFFECTIVE_TO_DATE)) != null){
						contractVersion.setEffectiveToDate(dateFormat.parse(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_EFFECTIVE_TO_DATE))));
					}
					if(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_CREATED_DATETIME)) != null){
						contractVersion.setCreatedDateTime(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_CREATED_DATETIME)));
					}
					// terminatedBy and terminationNotes are read only when a terminated date is
					// stored, mirroring how the writers set all three together.
					if(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_TERMINATED_DATE)) !=null)
							{
								contractVersion.setTerminatedDate(dateFormat.parse(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_TERMINATED_DATE))));
								contractVersion.setTerminatedBy(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_TERMINATED_BY)));
								contractVersion.setTerminationNotes(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_TERMINATION_NOTES)));
								}

					}catch (ParseException e) {
					e.printStackTrace();
					}
				contractVersion.setContractProducts(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_CONTRACT_PRODUCTS)));
				contractVersion.setNotes(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_NOTES)));
				contractVersion.setContractTerms(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_CONTRACT_TERMS)));
				contractVersion.setContractVersionSignOffList(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_COLUMN_CONTRACT_Version_SIGNOFF_LIST)));
				contractVersion.setVersion(cursorForContractVersion.getString(cursorForContractVersion.getColumnIndex(CONTRACT_VERSION_COLUMN_VERSION)));
				contractVersion.setcontractRecordIdFK(cursorForContractVersion.getInt(cursorForContractVersion.getColumnIndex(CONTRACT_COLUMN_CONTRACT_RECORD_ID_FK)));
				contractVersion.setIsActive(cursorForContractVersion.getInt(cursorForContractVersion.getColumnIndex(CONTRACT_COLUMN_ISACTIVE)));
				contractVersionEntityList.add(contractVersion);
				}while(cursorForContractVersion.moveToNext());
			}
			// Keyed by local recordId, not by server contractId.
			contractIdWithContractVersionsMap.put(contractEntityList.get(i).getRecordId(), contractVersionEntityList);

		}
		viewContract.put("Contracts", contractEntityList);
		viewContract.put("ContractVersions", contractIdWithContractVersionsMap);
		viewContract.put("Customer", customerDTO);
		return viewContract;
	
	}
	
	/**
	 * Builds the two parties of a new contract, tenant first as seller and the given customer
	 * second as buyer, with one facilitator handler per contact person attached to the customer
	 * party. Every id set on these DTOs is 0.
	 */
	public List<ContractPartyDTO> getContractParties(CustomerDTO dto){
		
		List<ContractPartyDTO> contractParties = new ArrayList<>();
		
		//addding tenant party
		ContractPartyDTO contractPartyDTO1 = new ContractPartyDTO();
		contractPartyDTO1.setId(0);
		
		ContractActorDTO contractActorDTO1 = new ContractActorDTO();
		contractActorDTO1.setId(0);
		// The tenant's actorId is BridgeCoreAPI.currTenant as text; a null currTenant throws here.
		contractActorDTO1.setActorId(BridgeCoreAPI.currTenant.toString());
		
		GlobalRefDataDTO globalRefData = new GlobalRefDataDTO();
		globalRefData.setDataCode("CONTRACT_ACTOR_TYPE.TENANT");
		contractActorDTO1.setActorType(globalRefData);
		
		contractPartyDTO1.setParty(contractActorDTO1);
		
		GlobalRefDataDTO globalRefData2 = new GlobalRefDataDTO();
		globalRefData2.setDataCode("CONTRACT_PARTY_ROLE.SELLER");
		contractPartyDTO1.setPartyRole(globalRefData2);
		
		contractParties.add(contractPartyDTO1);
		
		
		//addding customer party
		ContractPartyDTO contractPartyDTO2 = new ContractPartyDTO();
		contractPartyDTO2.setId(0);
		
		ContractActorDTO contractActorDTO2 = new ContractActorDTO();
		contractActorDTO2.setId(0);
		// The customer id as text becomes the actorId that the insert methods later recognise
		// through CONTRACT_ACTOR_TYPE.CUSTOMER and store as customerId.
		contractActorDTO2.setActorId(dto.getId().toString());
		
		GlobalRefDataDTO globalRefData3 = new GlobalRefDataDTO();
		globalRefData3.setDataCode("CONTRACT_ACTOR_TYPE.CUSTOMER");
		contractActorDTO2.setActorType(globalRefData3);
		
		contractPartyDTO2.setParty(contractActorDTO2);
		
		GlobalRefDataDTO globalRefData4 = new GlobalRefDataDTO();
		globalRefData4.setDataCode("CONTRACT_PARTY_ROLE.BUYER");
		contractPartyDTO2.setPartyRole(globalRefData4);
		
		List<ContractHandlerDTO> contractHandlerDTOs = new ArrayList<>();
		
		// An empty contact list yields an empty handler list; a null list throws.
		for(CustomerContactPersonDTO personDTO : dto.getCustomerContactPersonList()){
			ContractHandlerDTO contractHandlerDTO = new ContractHandlerDTO();
			contractHandlerDTO.setId(0);
			
			ContractActorDTO contractActorDTO = new ContractActorDTO();
			contractActorDTO.setId(0);
			contractActorDTO.setActorId(personDTO.getPerson().getId().toString());
			
			GlobalRefDataDTO globalRefDataDTO = new GlobalRefDataDTO();
			globalRefDataDTO.setDataCode("CONTRACT_ACTOR_TYPE.PERSON");
			contractActorDTO.setActorType(globalRefDataDTO);
			
			Log.e("-->@@contactPersonDB", personDTO.getPerson().getPersonProfile().getFirstName());
			// The handler's notes carry the person's first name, read through the person and its
			// profile, so a contact whose person or profile is null throws.
			contractActorDTO.setNotes(personDTO.getPerson().getPersonProfile().getFirstName());
			contractHandlerDTO.setHandler(contractActorDTO);
			
			GlobalRefDataDTO globalRefDataDTO2 = new GlobalRefDataDTO();
			globalRefDataDTO2.setDataCode("CONTRACT_HANDLER_ROLE.FACILITATOR");
			contractHandlerDTO.setHandlerRole(globalRefDataDTO2);
			
			contractHandlerDTOs.add(contractHandlerDTO);
		}
		
		// Only the customer party gets a handler list; the tenant party's is never set.
		contractPartyDTO2.setContractHandlerList(contractHandlerDTOs);
		
		contractParties.add(contractPartyDTO2);
		
		return contractParties;
	}
	
	/**
	 * Inserts one IEForContract row per work allocation inside one transaction, marking each with
	 * CreateStatus true. Failures are logged and the whole batch is rolled back without being
	 * reported to the caller.
	 */
	public void writeIEForContract(List<CustomWorkAllocationDTO> customWorkAllocationDTOList) {
		try {
			DBConfig.sdbInitialSetUp.beginTransaction();
			for (CustomWorkAllocationDTO customWorkAllocationDTO : customWorkAllocationDTOList) {

				ContentValues Values = new ContentValues();
				// A null or zero contract id leaves ContractID out of the row; updateContractID
				// can later set it on rows matched by ContractRowID.
				if (customWorkAllocationDTO.getContractId() != null
						&& customWorkAllocationDTO.getContractId() != 0) {
					Values.put("ContractID", customWorkAllocationDTO.getContractId());
				}
				// The IE list is stored as JSON only when it has entries; null or empty leaves the
				// column out.
				if (customWorkAllocationDTO.getIeList() != null && customWorkAllocationDTO.getIeList().size() != 0) {
					Values.put("IEList", gson.toJson(customWorkAllocationDTO.getIeList()));
				}
				Values.put("CustomerID", customWorkAllocationDTO.getCustomerId());
				if (customWorkAllocationDTO.getdNAppCreatedDatetime() != null) {
					// Dates here use dd/MM/yyyy with slashes, unlike the dd-MM-yyyy of the
					// contract tables, so one formatter cannot parse both kinds of column.
					Values.put(CONTRACT_COLUMN_CREATED_DATETIME,
							new SimpleDateFormat("dd/MM/yyyy").format(customWorkAllocationDTO.getdNAppCreatedDatetime()));
				}
				if (customWorkAllocationDTO.getdNAppUpdatedDatetime() != null) {
					Values.put(CONTRACT_COLUMN_UPDATED_DATETIME, new SimpleDateFormat("dd/MM/yyyy")
							.format(customWorkAllocationDTO.getdNAppUpdatedDatetime()));
				}
				Values.put("CreateStatus", true);
				DBConfig.sdbInitialSetUp.insert("IEForContract", null, Values);
			}
			DBConfig.sdbInitialSetUp.setTransactionSuccessful();
		}

		catch (Exception e) {
			Log.e("error in work alloc", e + "");
		} finally {
			System.out.println("Writing ieforcontract transaction successful");
			DBConfig.sdbInitialSetUp.endTransaction();
		}

	}

	/**
	 * Updates IEForContract rows matched by ContractID inside one transaction, leaving
	 * CreateStatus as stored; errors are logged and roll back the batch without reaching the
	 * caller.
	 */
	public void updateIEForContract(List<CustomWorkAllocationDTO> customWorkAllocationDTOList) {

		try {
			DBConfig.sdbInitialSetUp.beginTransaction();
			for (CustomWorkAllocationDTO customWorkAllocationDTO : customWorkAllocationDTOList) {

				ContentValues Values = new ContentValues();
				if (customWorkAllocationDTO.getContractId() != null
						&& customWorkAllocationDTO.getContractId() != 0) {
					Values.put("ContractID", customWorkAllocationDTO.getContractId());
				}
				if (customWorkAllocationDTO.getIeList() != null && customWorkAllocationDTO.getIeList().size() != 0) {
					Values.put("IEList", gson.toJson(customWorkAllocationDTO.getIeList()));
				}
				Values.put("CustomerID", customWorkAllocationDTO.getCustomerId());
				if (customWorkAllocationDTO.getdNAppCreatedDatetime() != null) {
					Values.put(CONTRACT_COLUMN_CREATED_DATETIME,
							new SimpleDateFormat("dd/MM/yyyy").format(customWorkAllocationDTO.getdNAppCreatedDatetime()));
				}
				if (customWorkAllocationDTO.getdNAppUpdatedDatetime() != null) {
					Values.put(CONTRACT_COLUMN_UPDATED_DATETIME, new SimpleDateFormat("dd/MM/yyyy")
							.format(customWorkAllocationDTO.getdNAppUpdatedDatetime()));
				}

				// The id is concatenated, so a null contract id gives ContractID=null, which SQL
				// comparison never matches, and that allocation updates nothing.
				DBConfig.sdbInitialSetUp.update("IEForContract", Values,
						"ContractID=" + customWorkAllocationDTO.getContractId(), null);
			}
			DBConfig.sdbInitialSetUp.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("error in work alloc", e + "");
		} finally {
			System.out.println("Updating ieforcontract transaction successful");
			DBConfig.sdbInitialSetUp.endTransaction();
		}
	}
	
	/**
	 * Sets ContractID to the given id and CreateStatus to true on every IEForContract row whose
	 * ContractRowID equals the bound value, outside any transaction.
	 */
	public void updateContractID(Integer contractId, String contractRowId){
		
		ContentValues Values = new ContentValues();
		Values.put("ContractID", contractId);
		Values.put("CreateStatus", true);
		DBConfig.sdbInitialSetUp.update("IEForContract", Values, "ContractRowID=?", new String[]{String.valueOf(contractRowId)});
		
	}

	/**
	 * Adds versions to contracts already stored, inside one transaction, and rethrows any failure
	 * as RuntimeException after rollback. savedSyncTime must be epoch milliseconds in decimal
	 * text; anything Long.valueOf cannot parse throws and aborts the batch.
	 */
	public void insertContractVersionIntoDatabase(List<CustomContractDTO> customContractDTOs, String savedSyncTime){
		try
		{
			DBConfig.sdbInitialSetUp.beginTransaction();

			for (int i=0; i< customContractDTOs.size();i++){
				
				CustomContractDTO customContractDTO = customContractDTOs.get(i);
				// Looks up the local recordId by server contractId; with several matching rows the
				// last one read wins, and with none ctRowId stays 0 and the contract's versions
				// are all skipped.
				String getRowId = "Select " +CONTRACT_COLUMN_RECORD_ID+ " from " +CONTRACT_TABLE_NAME + " where " +CONTRACT_COLUMN_CONTRACT_ID+ " = " +customContractDTO.getId();
				Cursor cursorForRecordId = DBConfig.sdbInitialSetUp.rawQuery(getRowId, null);
				int ctRowId = 0;
				while(cursorForRecordId.moveToNext()){
					ctRowId = cursorForRecordId.getInt(cursorForRecordId.getColumnIndex(CONTRACT_COLUMN_RECORD_ID));
				}
				
				Log.d("-->ctRowID", "" + ctRowId);

				// only versions created after the last sync are added to an existing contract
				if(ctRowId != 0){
				List<CustomContractVersionDTO> customContractVersionDTOList = customContractDTO.getContractVersionList();
					for(CustomContractVersionDTO customContractVersionDTO : customContractVersionDTOList){
						// Each version needs a createdDateTime; a null one throws and rolls back
						// every contract in the call.
						Long lastPersistedTime = customContractVersionDTO.getCreatedDateTime().getTime();
						Log.d("-->vijk", lastPersistedTime +"--"+savedSyncTime);
						// compareTo is positive only for a strictly newer version: with
						// savedSyncTime 1000, a version created at 1500 is inserted, while one
						// created at 1000 or at 900 is skipped.
						int savedTime = lastPersistedTime.compareTo(Long.valueOf(savedSyncTime));
						Log.d("-->value", "" + savedTime);
						if(savedTime > 0){
							Log.d("-->@@contract", "" + customContractVersionDTO.getId());

							ContentValues contractVersionValues = new ContentValues();
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VERSION_ID, customContractVersionDTO.getId());
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_FROM_DATE, dateFormat.format(customContractVersionDTO.getEffectiveFrom()));
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_EFFECTIVE_TO_DATE, dateFormat.format(customContractVersionDTO.getEffectiveTo()));
							if(customContractVersionDTO.getTerminatedDate() != null){
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_DATE, dateFormat.format(customContractVersionDTO.getTerminatedDate()));
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATED_BY, gson.toJson(customContractVersionDTO.getTerminatedBy()));
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_TERMINATION_NOTES, customContractVersionDTO.getTerminationNotes());
							}
							contractVersionValues.put(CONTRACT_BRIDGE_ORDER_LIST, gson.toJson(customContractVersionDTO.getBridgeOrderList()));
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_STAGE, gson.toJson(customContractVersionDTO.getStage()));
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_PRODUCTS, gson.toJson(customContractVersionDTO.getContractProductList()));
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_TERMS, gson.toJson(customContractVersionDTO.getContractTermList()));
							if(customContractVersionDTO.getNotes()!= null){
								contractVersionValues.put(CONTRACT_VERSION_COLUMN_NOTES, customContractVersionDTO.getNotes());
							}
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_CREATED_DATETIME, String.valueOf(customContractVersionDTO.getCreatedDateTime().getTime()));
							contractVersionValues.put(CONTRACT_COLUMN_CONTRACT_Version_SIGNOFF_LIST, gson.toJson(customContractVersionDTO.getContractVersionSignOffList()));
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_ISACTIVE, customContractVersionDTO.getIsActive());
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_VERSION, customContractVersionDTO.getVersion());
							contractVersionValues.put(CONTRACT_VERSION_COLUMN_CONTRACT_VALUE, gson.toJson(customContractVersionDTO.getContractValue()));
							// The foreign key is stored as the text of the looked-up row id, e.g.
							// 12.
							contractVersionValues.put(CONTRACT_COLUMN_CONTRACT_RECORD_ID_FK, String.valueOf(ctRowId));
							// insertOrThrow raises on a rejected row, so one failing version
							// aborts and rolls back every contract in this call.
							DBConfig.sdbInitialSetUp.insertOrThrow(CONTRACT_VERSION_TABLE_NAME, null, contractVersionValues);
						}
					}
				}
			}

			DBConfig.sdbInitialSetUp.setTransactionSuccessful();
		}
		catch(Exception e)
		{
			Log.e("error Contract",e+"");
			throw new RuntimeException(e);
		}
		finally
		{
			DBConfig.sdbInitialSetUp.endTransaction();
		}
		Log.d("WRITING DB", "writing Contract ENDS");

	}

	/**
	 * Returns the server contractId of the contract row with the given recordId, or 0 when none
	 * matches; the query selects a single column, so index 0 is that column.
	 */
	public static int getContractIdByRecordId(int contractRecordId) {

		String selectContractIdQuery = "Select contractId from " +CONTRACT_TABLE_NAME+ " where recordId = " +contractRecordId;
		Cursor cursorForContractId = DBConfig.sdbInitialSetUp.rawQuery(selectContractIdQuery, null);
		int contractId = 0;
		while(cursorForContractId.moveToNext()){
			contractId = cursorForContractId.getInt(0);
		}
		return contractId;
	}

	/**
	 * Returns the sign-off list JSON of a version linked to the contract recordId; with several
	 * versions the last row the cursor yields wins, and the query sets no order.
	 */
	public static String getContractVersionSignoffListByRecordId(int contractRecordId) {

		String contractVersionSignoffList="";
		String selectcontractVersionSignoffListQuery = "Select contractVersionSignOffList from " +CONTRACT_VERSION_TABLE_NAME+ " where contractRecordIdFK = '"+contractRecordId+"';";
		Cursor cursorForContractVersionSignoffList = DBConfig.sdbInitialSetUp.rawQuery(selectcontractVersionSignoffListQuery, null);
		while(cursorForContractVersionSignoffList.moveToNext()){
			contractVersionSignoffList = cursorForContractVersionSignoffList.getString(0);
		}
		return contractVersionSignoffList;
	}
	
	/**
	 * Returns the stored stage JSON of a version linked to the contract recordId; with several
	 * versions the last row read wins, and the query sets no order.
	 */
	public static String getStageByRecordId(int contractRecordId){
		String stage = "";
		
		Log.d("-->@@recordId", "" + contractRecordId);
		String selectStageQuery = "Select "+CONTRACT_VERSION_COLUMN_STAGE+" from "+CONTRACT_VERSION_TABLE_NAME+" where contractRecordIdFK = '"+contractRecordId+"';";
		Log.d("-->@@Query", selectStageQuery);
		Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(selectStageQuery, null);
		while(cursor.moveToNext()){
			stage = cursor.getString(0);
		}
		return stage;
	}

    }
