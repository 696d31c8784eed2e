/*
 * Brings the local product, contract-template and contract tables up to date with the server in
 * one background pass. For each table it reads the newest createdDateTime and updatedDateTime
 * already stored. It then asks the server for records created or updated after those marks and
 * hands any results to ContractDBOperations to insert or update. The tables are handled in a fixed
 * order: products, then default templates, then customer contracts. All of it runs inside one try
 * block, so the first exception is logged and every later step is skipped.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomContractAPI;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.framework.rest.client.DefaultContractAPI;
import com.quavedex.bridge.framework.rest.client.DefaultContractTermAPI;
import com.quavedex.bridge.framework.rest.client.DefaultProductTermAPI;
import com.quavedex.bridge.framework.rest.client.ProductAPI;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.DefaultContractDTO;
import com.quavedex.bridge.platform.dto.DefaultContractTermDTO;
import com.quavedex.bridge.platform.dto.DefaultProductTermDTO;
import com.quavedex.bridge.platform.dto.DefaultTermAttributeDTO;
import com.quavedex.bridge.platform.dto.ProductDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.BridgeCoreAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateDBForContractAsynTask extends AsyncTask<Void, Integer, Void> {

	Context context;
	ProgressDialog progressDialog;
	List<ProductDTO> productList;
	
	/**
	 * High-water marks read from the local tables. A mark left null means that table gave no
	 * maximum, and the matching fetch step is skipped.
	 */
	String prodCreatedDate=null;
	String prodUpdatedDate=null;
	String contCreatedDate=null;
	String contUpdatedDate=null;
	String contTempCreatedDate=null;
	String contTempUpdatedDate=null;

	/**
	 * Performs every local insert and update; this task only fetches, sorts and prepares the data
	 * it passes in.
	 */
	ContractDBOperations contractDBOperations = new ContractDBOperations();
	
	public UpdateDBForContractAsynTask(Context context) {
		this.context = context;
	}

	/**
	 * Runs the whole sync on the worker thread and returns null, so no result or progress reaches
	 * the UI.
	 */
	@Override
	protected Void doInBackground(Void... params) {
		try {
			// On an empty table MAX still returns one row, but with NULL columns, so both marks
			// stay null and neither product fetch runs.
			Cursor productCursor = DBConfig.sdbInitialSetUp.rawQuery("select max(createdDateTime) as createdDateTime,max(updatedDateTime) as updatedDateTime from product", null);
			if (productCursor != null) {
				if (productCursor.moveToFirst()) {
					prodCreatedDate = productCursor.getString(productCursor.getColumnIndex("createdDateTime"));
					prodUpdatedDate = productCursor.getString(productCursor.getColumnIndex("updatedDateTime"));
				}
			}
			if(prodCreatedDate != null){
				productList = new ArrayList<>();
				// The stored mark is concatenated as-is, without quotes, into the server filter,
				// and the filter is limited to the current tenant.
				Operation<List<ProductDTO>> createdProductsOperation = ProductAPI.getProduct("createdDateTime>" + prodCreatedDate + " AND tenant.id="+ BridgeCoreAPI.currTenant, null, null, null, null);
				// dooNowOrThrow must run before getResult is read. If it throws, the outer catch
				// ends the whole sync.
				BridgeCoreAPI.coreAPI.dooNowOrThrow(createdProductsOperation);
				productList = createdProductsOperation.getResult();
				if(!productList.isEmpty()){
					contractDBOperations.insertProductIntoDatabase(productList);
				}else{
					Log.d("WRITING DB", "No New Product Exists");
				}
			}
			// This step runs independently of the created step, so a product that passes both
			// filters is sent first to insert and then to update.
			if(prodUpdatedDate != null){
				productList = new ArrayList<>();
				Operation<List<ProductDTO>> updatedProductsOperation = ProductAPI.getProduct("updatedDateTime>" + prodUpdatedDate + " AND tenant.id="+ BridgeCoreAPI.currTenant, null, null, null, null);
				BridgeCoreAPI.coreAPI.dooNowOrThrow(updatedProductsOperation);
				productList = updatedProductsOperation.getResult();
				if(!productList.isEmpty()){
					contractDBOperations.updateProductIntoDatabase(productList);
				}else{
					Log.d("WRITING DB", "No Updated Product Exists");
				}
			}
			// Templates use their own marks from contracttemplatedefault, and both template
			// branches request only active sales-contract templates.
			Cursor defaultContractCursor = DBConfig.sdbInitialSetUp.rawQuery("select max(createdDateTime) as createdDateTime,max(updatedDateTime) as updatedDateTime from contracttemplatedefault", null);
			if (defaultContractCursor != null) {
				if (defaultContractCursor.moveToFirst()) {
					contTempCreatedDate = defaultContractCursor.getString(defaultContractCursor.getColumnIndex("createdDateTime"));
					contTempUpdatedDate = defaultContractCursor.getString(defaultContractCursor.getColumnIndex("updatedDateTime"));
				}
			}
			if(contTempCreatedDate != null){
				Operation<List<DefaultContractDTO>> createdDefaultTemplateOperation = DefaultContractAPI.getDefaultContract("createdDateTime>" + contTempCreatedDate + " AND contractMajorType.dataCode='CONTRACT_MAJOR_TYPE.SALES_CONTRACT' AND isActive=1", null, null, null, null);
				createdDefaultTemplateOperation.addUriParam(BridgeCoreAPI.includeAttributes, "id,contractMajorType.dataCode,contractMajorType.label,name.text,name.id,name.languageCode,contractMinorType.dataCode,contractMinorType.label,effectiveFrom,effectiveTo,isActive,createdDateTime,updatedDateTime");
				BridgeCoreAPI.coreAPI.dooNowOrThrow(createdDefaultTemplateOperation);
				List<DefaultContractDTO> createDefaultContractList = createdDefaultTemplateOperation.getResult();
				if(!createDefaultContractList.isEmpty()){
					for(DefaultContractDTO defaultContractDTO : createDefaultContractList){
						// Each returned template costs two more server requests, one for its
						// product terms and one for its contract terms, both keyed by the template
						// id.
						Operation<List<DefaultProductTermDTO>> defaultProductTermOp = DefaultProductTermAPI.getDefaultProductTerm(defaultContractDTO.getId(), null, null, null, null, null);
						// This attribute list asks for productSKU, which the contract-term list
						// below leaves out. The contract-term list adds languageCode and
						// defaultTermAttributeList.notes instead.
						defaultProductTermOp.addUriParam(BridgeCoreAPI.includeAttributes, "id,defaultTermAttributeList.id,defaultTermAttributeList.attributeValueList.text,defaultTermAttributeList.attributeValueList.id,defaultTermAttributeList.cTAttribMaster.id,defaultTermAttributeList.cTAttribMaster.code,defaultTermAttributeList.cTAttribMaster.dataType.dataCode,defaultTermAttributeList.cTAttribMaster.dataType.label,defaultTermAttributeList.cTAttribMaster.termType.dataCode,defaultTermAttributeList.cTAttribMaster.termType.label,defaultTermAttributeList.cTAttribMaster.nameList.id,defaultTermAttributeList.cTAttribMaster.nameList.text,termType.dataCode,termType.label,name.id,name.text,productSKU,notes,isActive");
						BridgeCoreAPI.coreAPI.dooNowOrThrow(defaultProductTermOp);
						List<DefaultProductTermDTO> defaultProductTermList = defaultProductTermOp.getResult();
						for(DefaultProductTermDTO defaultProductTermDTO : defaultProductTermList){
							// Sorts each term's attribute list in place by its notes through
							// compareFn before the list reaches the database layer. Attributes
							// with null notes come first, and two nulls compare equal.
							Collections.sort(defaultProductTermDTO.getDefaultTermAttributeList(), new Comparator<DefaultTermAttributeDTO>() {
								@Override
								public int compare(DefaultTermAttributeDTO lhs,DefaultTermAttributeDTO rhs) {
									return compareFn(lhs.getNotes(), rhs.getNotes());
								}
							});
						}
						Operation<List<DefaultContractTermDTO>> defaultContractTermOp = DefaultContractTermAPI.getDefaultContractTerm(defaultContractDTO.getId(), null, null, null, null, null);
						defaultContractTermOp.addUriParam(BridgeCoreAPI.includeAttributes, "id,defaultTermAttributeList.id,defaultTermAttributeList.attributeValueList.text,defaultTermAttributeList.attributeValueList.id,defaultTermAttributeList.cTAttribMaster.id,defaultTermAttributeList.cTAttribMaster.code,defaultTermAttributeList.cTAttribMaster.languageCode,defaultTermAttributeList.cTAttribMaster.dataType.dataCode,defaultTermAttributeList.cTAttribMaster.dataType.label,defaultTermAttributeList.cTAttribMaster.termType.dataCode,defaultTermAttributeList.cTAttribMaster.termType.label,defaultTermAttributeList.cTAttribMaster.nameList.id,defaultTermAttributeList.cTAttribMaster.nameList.text,termType.dataCode,termType.label,name.id,name.text,notes,defaultTermAttributeList.notes,isActive");
						BridgeCoreAPI.coreAPI.dooNowOrThrow(defaultContractTermOp);
						List<DefaultContractTermDTO> defaultContractTermList = defaultContractTermOp.getResult();
						// The template is written only when the contract-term result is non-null;
						// otherwise it is skipped without a log line.
						if(defaultContractTermList != null){
							for(DefaultContractTermDTO defaultContractTermDTO : defaultContractTermList){
								Collections.sort(defaultContractTermDTO.getDefaultTermAttributeList(), new Comparator<DefaultTermAttributeDTO>() {
									@Override
									public int compare(DefaultTermAttributeDTO lhs,DefaultTermAttributeDTO rhs) {
										return compareFn(lhs.getNotes(), rhs.getNotes());
									}
								});
							}
							// The template, its product terms and its contract terms are saved
							// together in one call per template.
							contractDBOperations.insertDefaultContractTemplateIntoDatabase(defaultContractDTO,defaultProductTermList,defaultContractTermList);
						}
					}
				}else{
					Log.d("WRITING DB","No New DefaultTemplate Exists");
				}
			}
			// Follows the same fetch, sort and save sequence as the created branch, but ends in
			// updateDefaultContractTemplateIntoDatabase.
			if(contTempUpdatedDate != null){
				Operation<List<DefaultContractDTO>> updatedDefaultTemplateOperation = DefaultContractAPI.getDefaultContract("updatedDateTime>" + contTempUpdatedDate + " AND contractMajorType.dataCode='CONTRACT_MAJOR_TYPE.SALES_CONTRACT' AND isActive=1", null, null, null, null);
				updatedDefaultTemplateOperation.addUriParam(BridgeCoreAPI.includeAttributes, "id,contractMajorType.dataCode,contractMajorType.label,name.text,name.id,name.languageCode,contractMinorType.dataCode,contractMinorType.label,effectiveFrom,effectiveTo,isActive,createdDateTime,updatedDateTime");
				BridgeCoreAPI.coreAPI.dooNowOrThrow(updatedDefaultTemplateOperation);
				List<DefaultContractDTO> updateDefaultContractList = updatedDefaultTemplateOperation.getResult();
				// Every template returned here has both term lists fetched again in full, even if
				// only the template itself changed.
				if(!updateDefaultContractList.isEmpty()){
					for(DefaultContractDTO defaultContractDTO : updateDefaultContractList){
						Operation<List<DefaultProductTermDTO>> defaultProductTermOp = DefaultProductTermAPI.getDefaultProductTerm(defaultContractDTO.getId(), null, null, null, null, null);
						defaultProductTermOp.addUriParam(BridgeCoreAPI.includeAttributes, "id,defaultTermAttributeList.id,defaultTermAttributeList.attributeValueList.text,defaultTermAttributeList.attributeValueList.id,defaultTermAttributeList.cTAttribMaster.id,defaultTermAttributeList.cTAttribMaster.code,defaultTermAttributeList.cTAttribMaster.dataType.dataCode,defaultTermAttributeList.cTAttribMaster.dataType.label,defaultTermAttributeList.cTAttribMaster.termType.dataCode,defaultTermAttributeList.cTAttribMaster.termType.label,defaultTermAttributeList.cTAttribMaster.nameList.id,defaultTermAttributeList.cTAttribMaster.nameList.text,termType.dataCode,termType.label,name.id,name.text,productSKU,notes,isActive");
						BridgeCoreAPI.coreAPI.dooNowOrThrow(defaultProductTermOp);
						List<DefaultProductTermDTO> defaultProductTermList = defaultProductTermOp.getResult();
						for(DefaultProductTermDTO defaultProductTermDTO : defaultProductTermList){
							Collections.sort(defaultProductTermDTO.getDefaultTermAttributeList(), new Comparator<DefaultTermAttributeDTO>() {
								@Override
								public int compare(DefaultTermAttributeDTO lhs,DefaultTermAttributeDTO rhs) {
									return compareFn(lhs.getNotes(), rhs.getNotes());
								}
							});
						}
						Operation<List<DefaultContractTermDTO>> defaultContractTermOp = DefaultContractTermAPI.getDefaultContractTerm(defaultContractDTO.getId(), null, null, null, null, null);
						defaultContractTermOp.addUriParam(BridgeCoreAPI.includeAttributes, "id,defaultTermAttributeList.id,defaultTermAttributeList.attributeValueList.text,defaultTermAttributeList.attributeValueList.id,defaultTermAttributeList.cTAttribMaster.id,defaultTermAttributeList.cTAttribMaster.code,defaultTermAttributeList.cTAttribMaster.languageCode,defaultTermAttributeList.cTAttribMaster.dataType.dataCode,defaultTermAttributeList.cTAttribMaster.dataType.label,defaultTermAttributeList.cTAttribMaster.termType.dataCode,defaultTermAttributeList.cTAttribMaster.termType.label,defaultTermAttributeList.cTAttribMaster.nameList.id,defaultTermAttributeList.cTAttribMaster.nameList.text,termType.dataCode,termType.label,name.id,name.text,notes,defaultTermAttributeList.notes,isActive");
						BridgeCoreAPI.coreAPI.dooNowOrThrow(defaultContractTermOp);
						List<DefaultContractTermDTO> defaultContractTermList = defaultContractTermOp.getResult();
						if(defaultContractTermList != null){
							for(DefaultContractTermDTO defaultContractTermDTO : defaultContractTermList){
								Collections.sort(defaultContractTermDTO.getDefaultTermAttributeList(), new Comparator<DefaultTermAttributeDTO>() {
									@Override
									public int compare(DefaultTermAttributeDTO lhs,DefaultTermAttributeDTO rhs) {
										return compareFn(lhs.getNotes(), rhs.getNotes());
									}
								});
							}
							contractDBOperations.updateDefaultContractTemplateIntoDatabase(defaultContractDTO,defaultProductTermList,defaultContractTermList);
						}
					}
				}else{
					Log.d("WRITING DB","No Updated DefaultTemplate Exists");
				}
			}
			// Contracts use marks read from the contract table, with the same empty-table
			// behaviour as products.
			Cursor cutomContractCursor = DBConfig.sdbInitialSetUp.rawQuery("select max(createdDateTime) as createdDateTime,max(updatedDateTime) as updatedDateTime from contract", null);
			if (cutomContractCursor != null) {
				if (cutomContractCursor.moveToFirst()) {
					contCreatedDate = cutomContractCursor.getString(cutomContractCursor.getColumnIndex("createdDateTime"));
					contUpdatedDate = cutomContractCursor.getString(cutomContractCursor.getColumnIndex("updatedDateTime"));
				}
			}
			if(contCreatedDate != null){
				Operation<List<CustomContractDTO>> customContractOperation = CustomContractAPI.getAllContract("createdDateTime>" + contCreatedDate + " AND contractPartyList.party.actorType.dataCode='CONTRACT_ACTOR_TYPE.CUSTOMER'", null, null, false, null, null);
				BridgeCoreAPI.coreAPI.dooNowOrThrow(customContractOperation);
				List<CustomContractDTO> customContractDTOList = customContractOperation.getResult();
				if(!customContractDTOList.isEmpty()){
					// Maps each customer id, as a string, to that customer's identifier.
					// insertContractIntoDatabase receives it as a raw Map.
					Map actorIdToIdentifier = new HashMap<>();
					List<String> actorIdForCust = new ArrayList<>();
					for(CustomContractDTO customContractDTO : customContractDTOList){
						// Collects each customer party's actorId once, even when it appears in
						// several contracts or several times in one contract.
						for(int i = 0; i < customContractDTO.getContractPartyList().size(); i++){
							if(customContractDTO.getContractPartyList().get(i).getParty().getActorType().getDataCode().equals("CONTRACT_ACTOR_TYPE.CUSTOMER")){
								String actorId = customContractDTO.getContractPartyList().get(i).getParty().getActorId();
								if(!actorIdForCust.contains(actorId)){
									actorIdForCust.add(actorId);
								}
							}
						}
					}
					// Builds an id-in filter from the distinct actor ids. For example, ids 12 and
					// 40 give "id in (12,40,", which is cut at the last comma and closed to give
					// "id in (12,40)".
					String actorIdFilter = "id in (";
					for(String actorId : actorIdForCust){
						actorIdFilter += actorId + ",";
					}
					actorIdFilter = actorIdFilter.substring(0, actorIdFilter.lastIndexOf(","));
					actorIdFilter += ")";
					Operation<List<CustomerDTO>> customerApiOp = CustomerAPI.getCustomer(actorIdFilter, null, null,null,null);
					// Only id and identifier are requested, and these are the two values the map
					// below uses.
					customerApiOp.addUriParam(BridgeCoreAPI.includeAttributes, "id,identifier");
					BridgeCoreAPI.coreAPI.dooNowOrThrow(customerApiOp);
					List<CustomerDTO> customerDTOList = customerApiOp.getResult();
					// Actor ids are paired with customers by each customer's own id, so the order
					// of the server's results does not matter.
					for(int i = 0; i < customerDTOList.size(); i++){
						actorIdToIdentifier.put(String.valueOf(customerDTOList.get(i).getId()), customerDTOList.get(i).getIdentifier());
					}
					// All new contracts are saved in one call, together with the map built from a
					// single customer request.
					contractDBOperations.insertContractIntoDatabase(customContractDTOList, actorIdToIdentifier);
				}else{
					Log.d("WRITING DB", "No New Contract Exists");
				}
			}
			// Updated contracts are saved without any customer identifier lookup.
			if(contUpdatedDate != null){
				Operation<List<CustomContractDTO>> updatedContractOp = CustomContractAPI.getAllContract("updatedDateTime>" + contUpdatedDate + " AND contractPartyList.party.actorType.dataCode='CONTRACT_ACTOR_TYPE.CUSTOMER'", null, null, false, null, null);
				BridgeCoreAPI.coreAPI.dooNowOrThrow(updatedContractOp);
				List<CustomContractDTO> updatedContractList = updatedContractOp.getResult();
				if(!updatedContractList.isEmpty()){
					contractDBOperations.updateContractIntoDatabase(updatedContractList);
				}else{
					Log.d("WRITING DB", "No Updated Contract Exists");
				}
			}
		} catch (Exception e) {
			// Any failure in any step lands here. Steps that already finished are not undone here,
			// and later steps are not attempted.
			Log.e("ERROR WRITING DB", e.toString());
		}
		return null;
	}
	
	// null values sort before all non-null values
	static <T extends Comparable<T>> int compareFn(T left, T right) {
		// When both values are non-null, the result comes from their natural compareTo; for
		// example, notes "a" and "b" give a negative result, so "a" sorts first. Collections.sort
		// reads only the sign of the value returned.
		return left == null ? (right == null ? 0 : Integer.MIN_VALUE) : right == null ? Integer.MAX_VALUE : left.compareTo(right);
	}

}
