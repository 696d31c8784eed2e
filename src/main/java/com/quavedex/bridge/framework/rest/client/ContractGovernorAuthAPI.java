/*
 * Builds Operation request descriptions for an authorization endpoint and its icon picture
 * endpoints; nothing here sends them. Each method follows the same steps. It creates an Operation
 * typed by the expected response class, tags it with a fresh random UUID string, and sets the URL
 * to CommonTLDPrefixUtil's prefix plus a fixed path. It then sets the HTTP method and list flag,
 * and adds only the non-null arguments as parameters. The three icon methods share one path and
 * differ only in HTTP method, while the metadata read uses its own path.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.UUID;

/**
 * Builds the REST operations of the contract governor authorization API.
 **/
public class ContractGovernorAuthAPI {

	/**
	 * Method to construct API for the authorize operation of a contract governor.
	 */
	public static Operation<Boolean> authorizeGovernor(Integer contractId, Integer governedTenantId) {

		// Boolean.class is the response type; no message is set, so both ids travel only as URI
		// parameters.
		Operation<Boolean> operation = new Operation<  Boolean>(Boolean.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contractgovernor/auth/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);

		if(contractId!=null)
			{
			// A null id is left out entirely, because ""+null would otherwise send the literal
			// text null.
			operation.addUriParam("contractId", ""+contractId);
		}
		if(governedTenantId!=null)
			{
			operation.addUriParam("governedTenantId", ""+governedTenantId);
		}
		return operation;
	}
  /**
   * Reads the icon picture; id may be any Number, so a Double 3.0 is sent as "3.0" while an
   * Integer 3 is sent as "3".
   */
  public static Operation<Object> getIconpic(Number id,String encodingType) {

		Operation<Object> operation = new Operation<  Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contractgovernor/auth/v1/iconpic");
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contractgovernor/auth/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);

		// The file is added with no null check, and both file and id go through addParam rather
		// than addUriParam, unlike the other icon operations.
		operation.addParam("file", file);
		if( id != null )
			operation.addParam( "id" , "" + id );
		
		return operation;
	}
  
  public static Operation<Object> deleteIconPic(Number id) {

		Operation<Object> operation = new Operation<  Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contractgovernor/auth/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);

		if( id != null )
			operation.addUriParam( "id" , "" + id );
		
		return operation;
	}
  public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

		Operation<CMSBaseMetadataObject> operation = new Operation<  CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() +"/api/contractgovernor/auth/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);

		if( id != null )
			operation.addUriParam( "id" , "" + id );
		
		return operation;
	}
	
	
	
}
