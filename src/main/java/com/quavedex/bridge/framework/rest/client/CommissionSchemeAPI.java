/*
 * Builds request descriptions for the commission scheme endpoints. Each method creates a new
 * Operation for its response type with a random identifier and a URL of the shared prefix plus a
 * fixed path, then sets the HTTP method and whether the body is a list. Query-style arguments
 * become URI parameters only when non-null, and write methods attach the caller's DTO or list as
 * the message. Nothing is kept between calls except the prefix, which is read at build time.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CommissionSchemeDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CommissionSchemeAPI
{
	/**
	 * Creates one scheme by POST, with the DTO as a single (non-list) message.
	 */
	public static Operation<CommissionSchemeDTO> createCommissionScheme(CommissionSchemeDTO message) {
		Operation<CommissionSchemeDTO> operation = new Operation<CommissionSchemeDTO>(CommissionSchemeDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/commissionscheme/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
	
	operation.setMessage(message);
	
		return operation;
	}
	
	/**
	 * Bulk update by PUT. The list goes in as the message, and the element-typed Operation is
	 * returned through a raw cast to its List type.
	 */
	public static Operation<List<CommissionSchemeDTO>> updateCommissionSchemes(List<CommissionSchemeDTO> message) {
		Operation<CommissionSchemeDTO> operation = new Operation<CommissionSchemeDTO>(CommissionSchemeDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/commissionscheme/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
	
	operation.setMessage(message);
	
		return (Operation) operation;
	}
	
	/**
	 * Paged query. start 0 with range 50 adds start "0" and range "50", and leaving both null
	 * sends no paging parameters at all.
	 */
	public static Operation<List<CommissionSchemeDTO>> getCommissionScheme(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<CommissionSchemeDTO> operation = new Operation<CommissionSchemeDTO>(CommissionSchemeDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/commissionscheme/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);		if(criteria!=null){
			operation.addUriParam("criteria", criteria + "");
			
		}
		if(start!=null){
			operation.addUriParam("start", start + "");
			
		}
		if(range!=null){
			operation.addUriParam("range", range + "");
			
		}
		if(excludeAttributes!=null){
			// A null array adds nothing, but a non-null array always adds a value, with the names
			// comma-separated.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
			
		}
		if(includeAttributes!=null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
			
		}
	
		return (Operation) operation;
	}
	
	/**
	 * Deactivation is a DELETE naming the scheme by commissionSchemeId, with an optional reason
	 * and no body.
	 */
	public static Operation<Object> deactivateCommissionScheme(Integer commissionSchemeId, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/commissionscheme/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(commissionSchemeId!=null){
			operation.addUriParam("commissionSchemeId", commissionSchemeId + "");
			
		}
		if(reason!=null){
			operation.addUriParam("reason", reason + "");
			
		}
	
		return operation;
	}
	
	/**
	 * The PATCH form of the update: the same list body and flag, with only the method changed.
	 */
	public static Operation<List<CommissionSchemeDTO>> patchCommissionSchemes(List<CommissionSchemeDTO> message) {
		Operation<CommissionSchemeDTO> operation = new Operation<CommissionSchemeDTO>(CommissionSchemeDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/commissionscheme/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
	
	operation.setMessage(message);
	
		return (Operation) operation;
	}
	
	/**
	 * Counts schemes matching criteria at /count. A null criteria sends the count request with no
	 * parameters.
	 */
	public static Operation<Integer> getCommissionSchemeCountByCriteria(String criteria) {
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/commissionscheme/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(criteria!=null){
			operation.addUriParam("criteria", criteria + "");
			
		}
	
		return operation;
	}
	
	/**
	 * Fetches an icon by id, with an optional encodingType added as given.
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/commissionscheme/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id!=null){
			operation.addUriParam("id", id + "");
			
		}
		if(encodingType!=null){
			operation.addUriParam("encodingType", encodingType + "");
			
		}
	
		return operation;
	}
	
	/**
	 * Unlike the other methods, this one uses addParam for its values. The file is added
	 * unconditionally, and the id only when non-null.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/commissionscheme/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", file);
		if(id!=null){
			operation.addParam("id", id + "");
			
		}
		return operation;
	}
	
	/**
	 * Removes the icon by DELETE on the same /iconpic path, keyed only by id.
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/commissionscheme/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id!=null){
			operation.addUriParam("id", id + "");
			
		}
	
		return operation;
	}
	
	/**
	 * Metadata about the icon comes from iconpicbasemetadata and is typed as
	 * CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/commissionscheme/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id!=null){
			operation.addUriParam("id", id + "");
			
		}
	
		return operation;
	}
	

}
