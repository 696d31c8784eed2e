/*
 * Builds Operation request descriptions for contract scheduler records and their icon pictures.
 * The read and the patch share one base path and take no contract id. The read narrows its results
 * only through the optional criteria, paging and attribute parameters. Each method creates an
 * Operation with a random UUID identifier, a URL of CommonTLDPrefixUtil's prefix plus a fixed
 * path, and an HTTP method. It then adds only the non-null arguments.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ContractSchedulerDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Builds the REST operations of the contract scheduler API.
 **/
public class ContractShedulerAPI {

	/**
	 * Method to construct API for read operation in the context of entity.
	 */
	public static Operation<List<ContractSchedulerDTO>> getAllContract(String criteria, Integer start, Integer range,String[] excludeAttributes,String[] includeAttributes){

		// Built raw with the element class ContractSchedulerDTO.class so it can be returned as a
		// list-typed Operation, with the list flag set to TRUE.
		Operation operation = new Operation<  ContractSchedulerDTO>(ContractSchedulerDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/allContractScheduler/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);

		if(criteria!=null)
			{
			operation.addUriParam("criteria", ""+criteria);
		}
		if(start!=null)
			{
			// start and range are not checked; start 0 and range 25 send "0" and "25".
			operation.addUriParam("start", ""+start);
		}
		if(range!=null)
			{
			operation.addUriParam("range", ""+range);
		}
		// The arrays are sent as their attribute names separated by commas.
		if(excludeAttributes!=null)
			{
			// {"status"} gives "status", an empty array gives an empty string, and a null element
			// gives the text null.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes!=null)
			{
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}

	/**
	 * Sends the whole list as a PATCH body with no URI parameters; a null list is still set as the
	 * message.
	 */
	public static Operation<List<  ContractSchedulerDTO>> patchCustomContract(List<  ContractSchedulerDTO>  contractSchedulerDTO) {

		Operation operation = new Operation<   ContractSchedulerDTO>( ContractSchedulerDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/allContractScheduler/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(contractSchedulerDTO);
		return operation;
	}
	public static Operation<Object> getIconpic(Number id,String encodingType) {

		Operation<Object> operation = new Operation<  Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/allContractScheduler/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if( id != null )
			operation.addUriParam( "id" , "" + id );

		if( encodingType != null )
			operation.addUriParam( "encodingType" , "" + encodingType );
		
		return operation;
	 }
 	  
    /**
     * file gets no null check, and both values use addParam rather than addUriParam as in the
     * other icon operations.
     */
    public static Operation<Object> setIconpic(File file,Number id) {

		Operation<Object> operation = new Operation<  Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/allContractScheduler/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);

		operation.addParam("file", file);
		if( id != null )
			operation.addParam( "id" , "" + id );
		
		return operation;
	 }
    
    /**
     * A null id leaves the DELETE with no parameters.
     */
    public static Operation<Object> deleteIconPic(Number id) {

		Operation<Object> operation = new Operation<  Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/allContractScheduler/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if( id != null )
			operation.addUriParam( "id" , "" + id );
		
		return operation;
	 }
    /**
     * Metadata is read from its own iconpicbasemetadata path and typed as CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

		Operation<CMSBaseMetadataObject> operation = new Operation<  CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/allContractScheduler/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if( id != null )
			operation.addUriParam( "id" , "" + id );
		
		return operation;
	 }
	
	
	
}
