/*
 * Builds Operation request descriptions for products nested under a contract version of a
 * contract, plus icon picture endpoints. Every product method sends contractId and
 * contractVersionId as URI parameters, each only when non-null, so a caller that omits one gets a
 * URL without it rather than an error. Create, update, read, patch and deactivate share one base
 * path and differ only by HTTP method. Each Operation gets a random UUID identifier and a URL made
 * of CommonTLDPrefixUtil's prefix and a fixed path. List-typed methods set the list flag to TRUE.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Builds the REST operations of the contract product API.
 **/
public class ContractProductAPI {

	/**
	 * Method to construct API for create operation in the context of entity.
	 */
	public static Operation<ContractProductDTO> createContractProduct(Integer contractId, Integer contractVersionId,ContractProductDTO contractProductDTO) {

		// The single ContractProductDTO class is the response type; the DTO is the message and the
		// two parent ids are URI parameters.
		Operation<ContractProductDTO> operation = new Operation<  ContractProductDTO>(ContractProductDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractversion/contractproduct/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);

		if(contractId!=null)
			{
			// Skipped when null, because ""+null would otherwise send the literal text null.
			operation.addUriParam("contractId", ""+contractId);
		}
		if(contractVersionId!=null)
			{
			operation.addUriParam("contractVersionId", ""+contractVersionId);
		}
		operation.setMessage(contractProductDTO);
		return operation;
	}

	/**
	 * Method to construct API for update operation in the context of entity.
	 */
	public static Operation<List<  ContractProductDTO>> updateContractProducts(Integer contractId, Integer contractVersionId,List<  ContractProductDTO>  contractProductDTO) {

		// The raw declaration lets an Operation built with the element class be returned as a
		// list-typed Operation through an unchecked conversion.
		Operation operation = new Operation<   ContractProductDTO>( ContractProductDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractversion/contractproduct/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		
		if(contractId!=null)
			{
			operation.addUriParam("contractId", ""+contractId);
		}
		if(contractVersionId!=null)
			{
			operation.addUriParam("contractVersionId", ""+contractVersionId);
		}

		operation.setMessage(contractProductDTO);
		return operation;
	}


	/**
	 * Method to construct API for read operation in the context of entity.
	 */
	public static Operation<List<ContractProductDTO>> getContractProduct( Integer contractId, Integer contractVersionId, String criteria, Integer start, Integer range,String[] excludeAttributes,String[] includeAttributes){

		// Both parent ids come first, then the optional filters; each is added only when non-null,
		// so a call with all nulls yields an operation with no URI parameters.
		Operation operation = new Operation<  ContractProductDTO>(ContractProductDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractversion/contractproduct/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);

		if(contractId!=null)
			{
			operation.addUriParam("contractId", ""+contractId);
		}
		if(contractVersionId!=null)
			{
			operation.addUriParam("contractVersionId", ""+contractVersionId);
		}
		if(criteria!=null)
			{
			operation.addUriParam("criteria", ""+criteria);
		}
		if(start!=null)
			{
			operation.addUriParam("start", ""+start);
		}
		if(range!=null)
			{
			// range is passed through unchecked; with start 20 and range 10 the parameters are
			// "20" and "10".
			operation.addUriParam("range", ""+range);
		}
		// The attribute arrays are sent as their names joined with commas.
		if(excludeAttributes!=null)
			{
			// {"sku","price"} becomes "sku,price"; an empty array gives an empty string and a null
			// element becomes the text null.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes!=null)
			{
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}

	/**
	 * Method to construct API for deactivate operation in the context of entity.
	 */
	public static Operation<Object> deactivateContractProduct( Integer contractId, Integer contractVersionId, Integer contractProductId, String reason){

		// Deactivation is a DELETE on the base path; the product id and the optional reason join
		// the two parent ids as URI parameters.
		Operation<Object> operation = new Operation<  Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractversion/contractproduct/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if(contractId!=null)
			{
			operation.addUriParam("contractId", ""+contractId);
		}
		if(contractVersionId!=null)
			{
			operation.addUriParam("contractVersionId", ""+contractVersionId);
		}
		if(contractProductId!=null)
			{
			operation.addUriParam("contractProductId", ""+contractProductId);
		}
		if(reason!=null)
			{
			operation.addUriParam("reason", ""+reason);
		}
		return operation;
	}
	/**
	 * Same parameters and list body as updateContractProducts; only the HTTP method, PATCH,
	 * differs.
	 */
	public static Operation<List<  ContractProductDTO>> patchContractProducts(Integer contractId, Integer contractVersionId,List<  ContractProductDTO>  contractProductDTO) {

		Operation operation = new Operation<   ContractProductDTO>( ContractProductDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractversion/contractproduct/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		
		if(contractId!=null)
			{
			operation.addUriParam("contractId", ""+contractId);
		}
		if(contractVersionId!=null)
			{
			operation.addUriParam("contractVersionId", ""+contractVersionId);
		}

		// The list is set as the message even when null; only the ids are null-checked.
		operation.setMessage(contractProductDTO);
		return operation;
	}
	
	/**
	 * Icon read; a Number id is rendered by toString, so Integer 5 sends "5" and Double 5.0 sends
	 * "5.0".
	 */
	public static Operation<Object> getIconpic(Number id,String encodingType) {

		Operation<Object> operation = new Operation<  Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractversion/contractproduct/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if( id != null )
			operation.addUriParam( "id" , "" + id );

		if( encodingType != null )
			operation.addUriParam( "encodingType" , "" + encodingType );
		
		return operation;
	 }
 	  
    public static Operation<Object> setIconpic(File file,Number id) {

		Operation<Object> operation = new Operation<  Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractversion/contractproduct/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);

		// file is added without a null check, and id is added through addParam, not addUriParam as
		// in the other icon operations.
		operation.addParam("file", file);
		if( id != null )
			operation.addParam( "id" , "" + id );
		
		return operation;
	 }
    
    /**
     * Deletes by id alone; with a null id the DELETE carries no parameters at all.
     */
    public static Operation<Object> deleteIconPic(Number id) {

		Operation<Object> operation = new Operation<  Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractversion/contractproduct/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if( id != null )
			operation.addUriParam( "id" , "" + id );
		
		return operation;
	 }
    /**
     * Reads icon metadata from its own path, typed as CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

		Operation<CMSBaseMetadataObject> operation = new Operation<  CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractversion/contractproduct/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if( id != null )
			operation.addUriParam( "id" , "" + id );
		
		return operation;
	 }
	
	
	
}
