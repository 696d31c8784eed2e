/*
 * Reads a contract, its chosen version and the products that version names from the local SQLite
 * database on a worker thread, then hands them to the AddContract screen. The constructor keeps a
 * context, a customer and a caller map of record ids, display strings and entities. doInBackground
 * uses the map's record ids to run the queries, decodes the JSON columns with Gson, groups the
 * version's terms by contract product and rebuilds full DTOs from the passed entities.
 * onPreExecute shows a progress dialog; onPostExecute either opens AddContract with the results as
 * intent extras or shows a not-synced alert.
 */
package com.quavedex.contract;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractPartyDTO;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.bridge.platform.dto.CurrencyValueDTO;
import com.quavedex.bridge.platform.dto.CustomUserDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.ProductDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.coordinator.AddContract;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.entity.ContractEntity;
import com.quavedex.entity.ContractVersionEntity;
import com.quavedex.entity.ProductEntity;
import com.quavedex.utils.CoordinatorConstantTypes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one contract and the chosen version from the local database on a background thread, splits
 * its terms per product, and opens AddContract with the results.
 */
public class GetContractAsyncTask extends AsyncTask<Void, Integer, Map<String, Object>>{

	/**
	 * Used both to build the dialogs and to start AddContract, so it must be able to host dialogs.
	 */
	Context context;
	ProgressDialog progressDialog;
    /**
     * Caller's input map: contractVersionRecordId and contractRecordId must be numeric strings,
     * ContractObj and ContractVersionObj must hold entities, and the other string keys are only
     * forwarded to AddContract.
     */
    Map<String, Object> cHash;
    CustomerDTO customerDTO;
    /**
     * Products of the chosen version in stored order; this list drives both the term grouping and
     * the product query.
     */
    List<ContractProductDTO> cprDTOs = new ArrayList<ContractProductDTO>();
    List<ProductDTO> prods;
    List<ContractPartyDTO> cps;
    Gson gson = new Gson();
    
    /**
     * These lists and the other collection fields fill during doInBackground and are never
     * cleared, so each task instance serves a single run, as AsyncTask itself allows.
     */
    List<ContractEntity> contractEntityList = new ArrayList<ContractEntity>();
    List<ContractVersionEntity> contractVersionEntityList = new ArrayList<ContractVersionEntity>();
    List<ProductEntity> productEntityList=new ArrayList<ProductEntity>();
    /**
     * Day-month-four-digit-year pattern for the version's date columns; it is only used from
     * doInBackground, so one instance is not shared across threads.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

	/**
	 * Only stores its arguments; all database work waits until the task is executed.
	 */
	public GetContractAsyncTask(Context context,CustomerDTO customer,Map<String, Object> cHash) {
		this.context = context;
		this.customerDTO = customer;
		this.cHash = cHash;
	}

	/**
	 * Runs off the UI thread and returns a map keyed by the extra names onPostExecute reads, or an
	 * empty map when the contract or version row is missing.
	 */
	@Override
	protected Map<String, Object> doInBackground(Void... arg0) {
		Map<String, Object> hash = new HashMap<String, Object>();		
        Log.d("-->@@@@Ids", "" + cHash.get("contractVersionRecordId"));

    	// Integer.parseInt turns the id into a number before it is joined into the SQL, and a
    	// missing or non-numeric id throws NumberFormatException here, ending the background work.
    	String query = "select recordId,contractTerms from contractversion where recordId=" + Integer.parseInt((String) cHash.get("contractVersionRecordId"));
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query, null);
        List<ContractTermDTO> terms = new ArrayList<ContractTermDTO>();
        if(cursor!=null) {
            // With no matching version row nothing is read here. The terms read here are not used
            // later; contractTerms below is what gets split.
            if (cursor.moveToFirst()) {
                terms = (List<ContractTermDTO>) gson.fromJson(cursor.getString(cursor.getColumnIndex("contractTerms")), CoordinatorConstantTypes.contractTermType);
            }
            cursor.close();	
        }
        
        // The contract row is looked up by the caller's contractRecordId; only its contractParty
        // JSON is needed at this stage.
        query="select recordId,contractParty from contract where recordId=" + Integer.parseInt((String) cHash.get("contractRecordId"));
        cursor = DBConfig.sdbInitialSetUp.rawQuery(query, null);
        if(cursor!=null) {
            if (cursor.moveToFirst()) {
                do {
                	ContractEntity ce = new ContractEntity();
                	ce.setRecordId(cursor.getInt(cursor.getColumnIndex("recordId")));
                	ce.setContractParty(cursor.getString(cursor.getColumnIndex("contractParty")));                	
                	contractEntityList.add(ce);
                } while (cursor.moveToNext());
            }
            cursor.close();	
        }
        
        Map<Integer, List<ContractTermDTO>> cptMap = new HashMap<Integer, List<ContractTermDTO>>();
        // Reads the same version row again, this time keeping the products and terms JSON that the
        // grouping below uses.
        query="select recordId,contractProducts,contractTerms from contractversion where recordId=" + Integer.parseInt((String) cHash.get("contractVersionRecordId"));
        cursor = DBConfig.sdbInitialSetUp.rawQuery(query, null);
        if(cursor!=null) {
            if (cursor.moveToFirst()) {
                do {
                    ContractVersionEntity cve = new ContractVersionEntity();
                    cve.setRecordId(cursor.getInt(cursor.getColumnIndex("recordId")));
                    cve.setContractProducts(cursor.getString(cursor.getColumnIndex("contractProducts")));  
                    cve.setContractTerms(cursor.getString(cursor.getColumnIndex("contractTerms")));
                    Log.e("-->@@contractTerms",cursor.getString(cursor.getColumnIndex("contractTerms")));
                    contractVersionEntityList.add(cve);
                } while (cursor.moveToNext());
            }
            cursor.close();	
        }
        
        // Only the first row of each lookup is used; both queries select by recordId, so at most
        // one row is expected. An empty result returns an empty map so the not-synced alert shows.
        if (contractEntityList.isEmpty() || contractVersionEntityList.isEmpty()) {
            return hash;
        }
        // The type tokens in CoordinatorConstantTypes tell Gson the list element types, so each
        // JSON array becomes a typed list of DTOs.
        cps = (List<ContractPartyDTO>) gson.fromJson(contractEntityList.get(0).getContractParty(),CoordinatorConstantTypes.contractPartyType);
        List<ContractProductDTO> contractProds = (List<ContractProductDTO>) gson.fromJson(contractVersionEntityList.get(0).getContractProducts() , CoordinatorConstantTypes.contractProductType);
        List<ContractTermDTO> contractTerms = (List<ContractTermDTO>) gson.fromJson(contractVersionEntityList.get(0).getContractTerms() , CoordinatorConstantTypes.contractTermType);
        
        for (ContractProductDTO pcpDTO : contractProds) {
            cprDTOs.add(pcpDTO);
        }
        
        List<ContractTermDTO> termList = new ArrayList<ContractTermDTO>();
        for (ContractTermDTO pDTO : contractTerms) {
        	termList.add(pDTO);
        }
        
        //Seperation of CONTRACT PRODUCTS and TERMS
	      for (int i = 0; i < cprDTOs.size()+1; i++) {
	          List<ContractTermDTO> tempCTDTOList = new ArrayList<ContractTermDTO>();
	
	          if(i==cprDTOs.size()){
	              for (ContractTermDTO ctd : termList) {
	                  if(ctd.getContractProduct()==null){
	                      tempCTDTOList.add(ctd);
	                  }
	              }
	              // HashMap accepts a null key, so general terms are stored under null next to the
	              // per-product lists.
	              cptMap.put(null, tempCTDTOList);
	          }else{
	              for (ContractTermDTO ctd : termList) {
	                  // The null test keeps getId from being called on general terms. A term whose
	                  // product id matches none of the listed products goes into no list. Example:
	                  // products 4 and 9 with terms for 4, 4 and none give {4:[two terms], 9:[],
	                  // null:[one term]}; every product gets an entry even when empty.
	                  if(ctd.getContractProduct()!=null)
	                  if (ctd.getContractProduct().getId().equals(cprDTOs.get(i).getId())) {
	                      tempCTDTOList.add(ctd);
	                  }
	              }
	              cptMap.put(cprDTOs.get(i).getId(), tempCTDTOList);
	          }
	      }
        
        // Builds an OR chain of SKU conditions, one per contract product.
        String SKUIds="";
        
        //Making a query for fetching products		
		//Fetching the products based on SKUID only
        for(ContractProductDTO  cp: cprDTOs){
        	// Example: SKUs 5 and 7 give "productSKUId=5 OR productSKUId=7 OR ".
        	SKUIds += "productSKUId="+cp.getProductSKU().getId()+" OR ";
        }
        
        prods = new ArrayList<ProductDTO>();
        // With no contract products the string stays empty, the product query is skipped and the
        // Products extra is an empty list.
        if(!SKUIds.isEmpty()){
        	// lastIndexOf finds the final OR and the -1 also drops the space before it, so the
        	// example becomes "productSKUId=5 OR productSKUId=7".
        	query = "select * from product where " + SKUIds.substring(0, SKUIds.lastIndexOf("OR")-1);    
		    cursor = DBConfig.sdbInitialSetUp.rawQuery(query, null);
		    if (cursor != null) {
	            if (cursor.moveToFirst()) {
	                do {
	                	ProductEntity pe = new ProductEntity();
	                	pe.setProductId(cursor.getInt(cursor.getColumnIndex("productId")));
	                	pe.setProductName(cursor.getString(cursor.getColumnIndex("productName")));
	                	pe.setProductSKUId(cursor.getInt(cursor.getColumnIndex("productSKUId")));
	                	pe.setProductSKUName(cursor.getString(cursor.getColumnIndex("productSKUName")));
	                	pe.setProductCode(cursor.getString(cursor.getColumnIndex("productCode")));  
	                	productEntityList.add(pe);
	                } while (cursor.moveToNext());
	            }
	            cursor.close();	
	        }
        }
              
        // These are the entities the caller put in cHash; the helper methods below refill them in
        // place from the database before building DTOs.
        ContractEntity contractEntity = (ContractEntity)cHash.get("ContractObj");
        ContractVersionEntity contractVersionEntity = (ContractVersionEntity)cHash.get("ContractVersionObj");
        
        com.quavedex.bridge.platform.dto.ContractDTO cDTO = getContractDTOFromEntity(contractEntity);
        com.quavedex.bridge.platform.dto.ContractVersionDTO cvDTO = getContractVersionDTOFromEntity(contractVersionEntity);
        
		// The keys here must match the ones onPostExecute reads back.
		hash.put("ContractParties", cps);
		hash.put("ContractProducts", cprDTOs);
		hash.put("Products", productEntityList);
		hash.put("ProductTerms", cptMap);		
		hash.put("ContractObj", cDTO);
		hash.put("ContractVersionObj", cvDTO);
		
		return hash;
	}
	
	/**
	 * Runs on the UI thread before doInBackground, so the dialog is already showing while the
	 * queries run.
	 */
	@Override
	protected void onPreExecute() {
		// Non-cancelable indeterminate dialog; it stays up until the load finishes or the user
		// acknowledges the not-synced alert.
		progressDialog = ProgressDialog.show(context, "", "Loading...", true,false);
	}

	/**
	 * Runs on the UI thread with doInBackground's map.
	 */
	@Override
	protected void onPostExecute(Map<String, Object> result) {
				
		// result.isEmpty() runs before the null test, so a null result would throw before the
		// second check. doInBackground returns an empty map when the contract or version row is
		// missing.
		if (result.isEmpty() || result == null) {
			// No record found
			new AlertDialog.Builder(context)
					.setTitle("Information")
					.setMessage("This contract is not yet synced. Please try manual sync")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// On this path the progress dialog is dismissed once the alert
									// is acknowledged.
									progressDialog.dismiss();
								}
							}).show();
		} else {
			
			// Caller strings are forwarded unchanged from cHash, and the loaded objects come from
			// the result map.
			Intent intent = new Intent(context, AddContract.class);
			Log.e("-->@@SEZGETCONT"," "+customerDTO.getSez());
			intent.putExtra("customer", customerDTO);

			intent.putExtra("contractId", (String) cHash.get("contractId"));
			intent.putExtra("contractName", (String) cHash.get("contractName"));
			intent.putExtra("contractEffFrom", (String) cHash.get("contractEffFrom"));
			intent.putExtra("contractEffTo", (String) cHash.get("contractEffTo"));
			intent.putExtra("contractStatus", (String) cHash.get("contractStatus"));
			intent.putExtra("contractVersionRecordId", (String) cHash.get("contractVersionRecordId"));
			intent.putExtra("contractRecordId", (String) cHash.get("contractRecordId"));
			
			intent.putExtra("ContractObj", (com.quavedex.bridge.platform.dto.ContractDTO) result.get("ContractObj"));
			intent.putExtra("ContractVersionObj", (com.quavedex.bridge.platform.dto.ContractVersionDTO) result.get("ContractVersionObj"));
			// These casts need the runtime collection types: cprDTOs and productEntityList are
			// ArrayLists and cptMap is a HashMap, so the Serializable putExtra overloads accept
			// them.
			intent.putExtra("ContractParties", (ArrayList<ContractPartyDTO>) result.get("ContractParties"));
			intent.putExtra("ContractProducts", (ArrayList<ContractProductDTO>) result.get("ContractProducts"));
			intent.putExtra("Products", (ArrayList<ProductEntity>) result.get("Products"));
			intent.putExtra("ProductTerms", (HashMap<Integer, List<ContractTermDTO>>) result.get("ProductTerms"));
 
			// The dialog is dismissed before AddContract starts, while this task's context is
			// still in front.
			progressDialog.dismiss();
			context.startActivity(intent);
		}		
	}	
	
	/**
	 * Re-reads the contract row for the entity's recordId, copies each column into the passed
	 * entity (changing the caller's object), and then maps the entity to a ContractDTO, decoding
	 * its JSON columns with Gson.
	 */
	private com.quavedex.bridge.platform.dto.ContractDTO getContractDTOFromEntity(ContractEntity contractEntity){
		System.out.println("GetContractasync task recordID=" + contractEntity.getRecordId());
		String query= "Select * from Contract where recordId="+contractEntity.getRecordId();
		Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query, null); 
		ContractDTO cDTO = new ContractDTO();
        if(cursor!=null)
        {
	        cursor.moveToFirst();
	        
	        contractEntity.setRecordId(cursor.getInt(cursor.getColumnIndex("recordId")));
	        contractEntity.setContractId(cursor.getInt(cursor.getColumnIndex("contractId")));
	        contractEntity.setNameList(cursor.getString(cursor.getColumnIndex("nameList")));
	        contractEntity.setContractMajorType(cursor.getString(cursor.getColumnIndex("contractMajorType")));
	        contractEntity.setContractMinorType(cursor.getString(cursor.getColumnIndex("contractMinorType")));
	        contractEntity.setNotes(cursor.getString(cursor.getColumnIndex("notes")));	        
	        contractEntity.setContractParty(cursor.getString(cursor.getColumnIndex("contractParty")));
	        contractEntity.setDescriptionList(cursor.getString(cursor.getColumnIndex("descriptionList")));
	        contractEntity.setCustomerId(cursor.getInt(cursor.getColumnIndex("customerId")));
	        contractEntity.setCustomerIdentifier(cursor.getString(cursor.getColumnIndex("customerIdentifier")));	        
	        // createdDateTime is only overwritten when the column holds a value, so a null column
	        // keeps whatever the entity already had.
	        if (cursor.getString(cursor.getColumnIndex("createdDateTime")) != null) {
	        	contractEntity.setCreatedDateTime(cursor.getString(cursor.getColumnIndex("createdDateTime"))); 
			}
	        contractEntity.setIsActive(cursor.getInt(cursor.getColumnIndex("isActive")));	        	        
        }
        
        cDTO.setId(contractEntity.getContractId());    	    	        
        cDTO.setContractMajorType((GlobalRefDataDTO)gson.fromJson(contractEntity.getContractMajorType(), CoordinatorConstantTypes.grdType));
        cDTO.setContractMinorType((TenantRefDataDTO)gson.fromJson(contractEntity.getContractMinorType(), CoordinatorConstantTypes.trdType));

        if (contractEntity.getCreatedDateTime() != null) {
        	// The stored value is read as a count of milliseconds since the epoch; a non-numeric
        	// string throws NumberFormatException, which this method does not catch.
        	long dt = Long.parseLong(contractEntity.getCreatedDateTime());
			cDTO.setCreatedDateTime(new Date(dt));			
		}        
        
        // The name and description lists are decoded only when present, so a null column leaves
        // the DTO's list unset.
        if (contractEntity.getNameList() != null) {
        	cDTO.setNameList((List) gson.fromJson(contractEntity.getNameList(), CoordinatorConstantTypes.mlType));
		}        
        
        cDTO.setNotes(contractEntity.getNotes());
        if (contractEntity.getDescriptionList() != null) {
			cDTO.setDescriptionList((List)gson.fromJson(contractEntity.getDescriptionList(), CoordinatorConstantTypes.mlType));
		}
        
        // Only the value 1 counts as active; 0 or any other number gives false.
        if(contractEntity.getIsActive() == 1)
        	cDTO.setIsActive(true);
        else
        	cDTO.setIsActive(false);    	
    	
		return cDTO;		
	}
	
	/**
	 * Re-reads the version row for the entity's recordId, copies its columns into the passed
	 * entity, and maps that entity to a ContractVersionDTO with Gson decoding for the JSON fields.
	 */
	private ContractVersionDTO getContractVersionDTOFromEntity(ContractVersionEntity contractVersionEntity){
		System.out.println("GetContractasync task recordID=" + contractVersionEntity.getRecordId());
		String query= "Select * from ContractVersion where recordId="+contractVersionEntity.getRecordId();
		Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query, null);         
        
		// With no matching row the entity keeps the values it came with and the DTO is built from
		// those.
		if(cursor!=null && cursor.moveToFirst()) {
	        
	        contractVersionEntity.setRecordId(cursor.getInt(cursor.getColumnIndex("recordId")));
	        contractVersionEntity.setContractVersionId(cursor.getInt(cursor.getColumnIndex("contractVersionId")));
	        contractVersionEntity.setStage(cursor.getString(cursor.getColumnIndex("stage")));
	        // A ParseException skips the rest of this block: a bad effectiveToDate, for example,
	        // leaves createdDateTime and the termination fields unread, while the columns read
	        // after the catch are still copied.
	        try {
	        	contractVersionEntity.setEffectiveFromDate(dateFormat.parse(cursor.getString(cursor.getColumnIndex("effectiveFromDate"))));
	        	if (cursor.getString(cursor.getColumnIndex("effectiveToDate")) != null) {
	        		contractVersionEntity.setEffectiveToDate(dateFormat.parse(cursor.getString(cursor.getColumnIndex("effectiveToDate"))));
	        	}
		        if (cursor.getString(cursor.getColumnIndex("createdDateTime")) != null) {
		        	contractVersionEntity.setCreatedDateTime(cursor.getString(cursor.getColumnIndex("createdDateTime"))); 
				}
		        // terminatedBy and terminationNotes are only copied when a terminatedDate is
		        // stored.
		        if (cursor.getString(cursor.getColumnIndex("terminatedDate")) != null) {
		        	contractVersionEntity.setTerminatedDate(dateFormat.parse(cursor.getString(cursor.getColumnIndex("terminatedDate"))));
		        	contractVersionEntity.setTerminatedBy(cursor.getString(cursor.getColumnIndex("terminatedBy"))); 
		        	contractVersionEntity.setTerminationNotes(cursor.getString(cursor.getColumnIndex("terminationNotes"))); 
				}			    			        
			} catch (ParseException e) {
				e.printStackTrace();
			}
	        contractVersionEntity.setContractProducts(cursor.getString(cursor.getColumnIndex("contractProducts")));  
	        contractVersionEntity.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
	        contractVersionEntity.setContractTerms(cursor.getString(cursor.getColumnIndex("contractTerms")));
	        contractVersionEntity.setContractVersionSignOffList(cursor.getString(cursor.getColumnIndex("contractVersionSignOffList")));
	        contractVersionEntity.setVersion(cursor.getString(cursor.getColumnIndex("version")));
	        contractVersionEntity.setcontractRecordIdFK(cursor.getInt(cursor.getColumnIndex("contractRecordIdFK")));
	        contractVersionEntity.setIsActive(cursor.getInt(cursor.getColumnIndex("isActive")));
	        contractVersionEntity.setContractValue(cursor.getString(cursor.getColumnIndex("contractValue")));	        
	
        }
		
		ContractVersionDTO cvDTO = new ContractVersionDTO();
		cvDTO.setId(contractVersionEntity.getContractVersionId());

		cvDTO.setEffectiveFrom(contractVersionEntity.getEffectiveFromDate());
		cvDTO.setEffectiveTo(contractVersionEntity.getEffectiveToDate());
		cvDTO.setTerminationNotes(contractVersionEntity.getTerminationNotes());
		cvDTO.setTerminatedDate(contractVersionEntity.getTerminatedDate());		

		// The anonymous TypeToken subclass captures CurrencyValueDTO as the target type for the
		// contractValue JSON.
		cvDTO.setContractValue((CurrencyValueDTO) gson.fromJson(contractVersionEntity.getContractValue(), new TypeToken<CurrencyValueDTO>(){}.getType()));
		
		// A missing or non-numeric createdDateTime is caught and logged here, leaving the DTO's
		// created date unset instead of ending the task.
		try{
			long dt = Long.parseLong(contractVersionEntity.getCreatedDateTime());
			cvDTO.setCreatedDateTime(new Date(dt));
			}catch(Exception e){
			Log.e("exception in date parse",e.getMessage());
		}
    	
		// terminatedBy holds a JSON user object, decoded only when present.
		if (contractVersionEntity.getTerminatedBy() != null) {
			cvDTO.setTerminatedBy((CustomUserDTO)gson.fromJson(contractVersionEntity.getTerminatedBy(), CoordinatorConstantTypes.customUserType));
		}        

		if (contractVersionEntity.getStage() != null) {
			cvDTO.setStage((GlobalRefDataDTO)gson.fromJson(contractVersionEntity.getStage(), CoordinatorConstantTypes.grdType));
		}
		cvDTO.setNotes(contractVersionEntity.getNotes());

		// The sign-off list is decoded from JSON only when the column had a value.
		if (contractVersionEntity.getContractVersionSignOffList() != null) {
			
			cvDTO.setContractVersionSignOffList((List)gson.fromJson(contractVersionEntity.getContractVersionSignOffList(), CoordinatorConstantTypes.contractVersionSignOffType));    			
		}

		// As with the contract, only 1 maps to active.
		if(contractVersionEntity.getIsActive() == 1)
			cvDTO.setIsActive(true);
		else
			cvDTO.setIsActive(false);
		
		cvDTO.setVersion(contractVersionEntity.getVersion());
		
		return cvDTO;		
	}
	

}
