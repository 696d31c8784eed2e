/*
 * Builds Operation request descriptions for contract parties under a contract, a lookup of
 * contracts by party, and icon picture endpoints. Create, update, read, patch and deactivate all
 * use the same base path and are told apart only by HTTP method: POST, PUT, GET, PATCH and DELETE.
 * Each method makes a new Operation with a random UUID identifier and a URL formed from
 * CommonTLDPrefixUtil's prefix and a fixed path. Parameters are added only for non-null arguments.
 * Bodies are handed to setMessage unchanged, and setIsListMessage is TRUE exactly for the methods
 * whose return type is a List.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractPartyDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Builds the REST operations of the contract party API.
 **/
public class ContractPartyAPI {

	/**
	 * Method to construct API for create operation in the context of entity.
	 */
	public static Operation<ContractPartyDTO> createContractParty(Integer contractId,ContractPartyDTO contractPartyDTO) {

		// The single DTO class is the response type; contractId goes in the URI while the DTO
		// becomes the message.
		Operation<ContractPartyDTO> operation = new Operation<  ContractPartyDTO>(ContractPartyDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractparty/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);

		if(contractId!=null)
			{
			operation.addUriParam("contractId", ""+contractId);
		}
		// A null contractPartyDTO is still passed to setMessage; only contractId has a null check.
		operation.setMessage(contractPartyDTO);
		return operation;
	}

	/**
	 * Method to construct API for update operation in the context of entity.
	 */
	public static Operation<List<  ContractPartyDTO>> updateContractPartys(Integer contractId,List<  ContractPartyDTO>  contractPartyDTO) {

		// Declared raw so an Operation built with the element class ContractPartyDTO.class can be
		// returned as Operation<List<ContractPartyDTO>> through an unchecked conversion; the list
		// nature is carried here only by setIsListMessage(TRUE).
		Operation operation = new Operation<   ContractPartyDTO>( ContractPartyDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractparty/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		
		if(contractId!=null)
			{
			operation.addUriParam("contractId", ""+contractId);
		}

		operation.setMessage(contractPartyDTO);
		return operation;
	}


	/**
	 * Method to construct API for read operation in the context of entity.
	 */
	public static Operation<List<ContractPartyDTO>> getContractParty( Integer contractId, String criteria, Integer start, Integer range,String[] excludeAttributes,String[] includeAttributes){

		// Same raw-type pattern of element class plus list flag; all six filters are optional and
		// each is added only when non-null.
		Operation operation = new Operation<  ContractPartyDTO>(ContractPartyDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractparty/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);

		if(contractId!=null)
			{
			operation.addUriParam("contractId", ""+contractId);
		}
		if(criteria!=null)
			{
			operation.addUriParam("criteria", ""+criteria);
		}
		if(start!=null)
			{
			// start and range are sent as given with no bounds check, so start 0 and range 50 add
			// "0" and "50".
			operation.addUriParam("start", ""+start);
		}
		if(range!=null)
			{
			operation.addUriParam("range", ""+range);
		}
		// The attribute arrays are sent as their names joined with commas.
		if(excludeAttributes!=null)
			{
			// For {"name","role"} this sends "name,role"; an empty array sends an empty string,
			// and a null element becomes the text null.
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
	public static Operation<Object> deactivateContractParty( Integer contractId, Integer contractPartyId, String reason){

		// DELETE on the shared base path with the list flag FALSE; the reason text, when given,
		// travels as a URI parameter next to both ids.
		Operation<Object> operation = new Operation<  Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractparty/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if(contractId!=null)
			{
			operation.addUriParam("contractId", ""+contractId);
		}
		if(contractPartyId!=null)
			{
			operation.addUriParam("contractPartyId", ""+contractPartyId);
		}
		if(reason!=null)
			{
			operation.addUriParam("reason", ""+reason);
		}
		return operation;
	}
	/**
	 * PATCH variant of the list update: identical parameters and list body, differing from
	 * updateContractPartys only in HTTP method.
	 */
	public static Operation<List<  ContractPartyDTO>> patchContractPartys(Integer contractId,List<  ContractPartyDTO>  contractPartyDTO) {

		Operation operation = new Operation<   ContractPartyDTO>( ContractPartyDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractparty/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		
		if(contractId!=null)
			{
			operation.addUriParam("contractId", ""+contractId);
		}

		operation.setMessage(contractPartyDTO);
		return operation;
	}
	
	/**
	 * Returns contracts, not parties: the raw Operation is built with ContractDTO.class on the
	 * /contract sub-path and takes no contractId, only the shared filter parameters.
	 */
	public static Operation<List<  ContractDTO>> getContractByContractParty(String criteria, Integer start, Integer range,String[] excludeAttributes,String[] includeAttributes){

		Operation operation = new Operation<  ContractDTO>(ContractDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractparty/v1/contract");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);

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
			operation.addUriParam("range", ""+range);
		}
		if(excludeAttributes!=null)
			{
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes!=null)
			{
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	/**
	 * Icon read; encodingType, when given, is sent as is, and id is rendered by toString, so a
	 * Long 12 is sent as "12".
	 */
	public static Operation<Object> getIconpic(Number id,String encodingType) {

		Operation<Object> operation = new Operation<  Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractparty/v1/iconpic");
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractparty/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);

		// The file is added without a null check, and both file and id use addParam rather than
		// addUriParam as the other icon calls do.
		operation.addParam("file", file);
		if( id != null )
			operation.addParam( "id" , "" + id );
		
		return operation;
	 }
    
    public static Operation<Object> deleteIconPic(Number id) {

		Operation<Object> operation = new Operation<  Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractparty/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if( id != null )
			operation.addUriParam( "id" , "" + id );
		
		return operation;
	 }
    /**
     * Icon metadata comes from the separate iconpicbasemetadata path and is typed as
     * CMSBaseMetadataObject rather than Object.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

		Operation<CMSBaseMetadataObject> operation = new Operation<  CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contract/contractparty/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if( id != null )
			operation.addUriParam( "id" , "" + id );
		
		return operation;
	 }
	
	
	
}
