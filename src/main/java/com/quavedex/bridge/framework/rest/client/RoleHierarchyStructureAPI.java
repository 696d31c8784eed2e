package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.RoleHierarchyStructureDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class RoleHierarchyStructureAPI {
/**
     * Create Role Hierarchy Structure
     * <ul>
     * <li>url : http://{host}:{port}/api/rolehierarchystructure/v1</li>
     * <li>HTTP Method Type : POST</li>
     * </ul>
     * @param roleHierarchyStructure  sent as the request body
     */
public static Operation<RoleHierarchyStructureDTO> createRoleHierarchyStructure(RoleHierarchyStructureDTO roleHierarchyStructure) {
		// Built with the DTO class as the response type, so the reply is read as a single
		// RoleHierarchyStructureDTO; this matches the false list flag set below.
		Operation<RoleHierarchyStructureDTO> operation = new Operation<RoleHierarchyStructureDTO>(RoleHierarchyStructureDTO.class);
		// Each call gets a fresh random identifier, so two operations built from the same
		// arguments still count as distinct requests.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The host part comes from BRBASEPrefixUtil, unlike the route client, which uses
		// CommonTLDPrefixUtil; keep the same prefix source as the rest of this class.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/rolehierarchystructure/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		//Attach roleHierarchyStructure in Body for http POST Request	
		operation.setMessage(roleHierarchyStructure);
			
		return operation;
	}
	
	/**
     * Update Role Hierarchy Structures
     * <ul>
     * <li>url : http://{host}:{port}/api/rolehierarchystructure/v1</li>
     * <li>HTTP Method Type : PUT</li>
     * </ul>
     * @param roleHierarchyStructures  sent as the request body
     */
public static Operation<List<RoleHierarchyStructureDTO>> updateRoleHierarchyStructures(List<RoleHierarchyStructureDTO> roleHierarchyStructures) {
		Operation<RoleHierarchyStructureDTO> operation = new Operation<RoleHierarchyStructureDTO>(RoleHierarchyStructureDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/rolehierarchystructure/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		// The list flag has to be true because the body is a list, while the operation's type
		// stays the element class.
		operation.setIsListMessage(true);
		//Attach roleHierarchyStructures in Body for http PUT Request	
		operation.setMessage(roleHierarchyStructures);
			
		// The operation is built with the element type because it deserializes each list element
		// as that class, and the double cast through Operation<?> is only there to make the
		// compiler accept the List return type; nothing is converted at runtime.
		return (Operation<List<RoleHierarchyStructureDTO>>) (Operation<?>)operation;
	}
	
	/**
     * Get Role Hierarchy Structures
     * <ul>
     * <li>url : http://{host}:{port}/api/rolehierarchystructure/v1</li>
     * <li>HTTP Method Type : GET</li>
     * </ul>
     * @param criteria  from queryParameter criteria
	* @param start  from queryParameter start
	* @param range  from queryParameter range
     */
public static Operation<List<RoleHierarchyStructureDTO>> getRoleHierarchyStructure(String criteria, Integer start, Integer range) {
		// A single list GET serves every lookup; the filter and paging come from the optional
		// query parameters below.
		Operation<RoleHierarchyStructureDTO> operation = new Operation<RoleHierarchyStructureDTO>(RoleHierarchyStructureDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/rolehierarchystructure/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		//Attach parameters as URI parameters
				if(criteria != null){
			operation.addUriParam("criteria" , "" + criteria);
		}
		// A null start or range is left off the URL entirely rather than sent as the text "null",
		// so the server falls back to its own defaults.
		if(start != null){
			operation.addUriParam("start" , "" + start);
		}
		if(range != null){
			operation.addUriParam("range" , "" + range);
		}
			
		return (Operation<List<RoleHierarchyStructureDTO>>) (Operation<?>)operation;
	}
	
	/**
     * Deactivate Role Hierarchy Structure
     * <ul>
     * <li>url : http://{host}:{port}/api/rolehierarchystructure/v1</li>
     * <li>HTTP Method Type : DELETE</li>
     * </ul>
     * @param roleHierarchyStructureId  from queryParameter roleHierarchyStructureId
	* @param reason  from queryParameter reason
     */
public static Operation<Object> deactivateRoleHierarchyStructure(Integer roleHierarchyStructureId, String reason) {
		// The response type is Object because the delete reply is not mapped to a DTO.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/rolehierarchystructure/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		//Attach parameters as URI parameters
		if(roleHierarchyStructureId != null){
			operation.addUriParam("roleHierarchyStructureId" , "" + roleHierarchyStructureId);
		}
		if(reason != null){
			operation.addUriParam("reason" , "" + reason);
		}
			
		return operation;
	}
	
	/**
     * Patch Role Hierarchy Structures
     * <ul>
     * <li>url : http://{host}:{port}/api/rolehierarchystructure/v1</li>
     * <li>HTTP Method Type : PATCH</li>
     * </ul>
     * @param roleHierarchyStructures  sent as the request body
     */
public static Operation<List<RoleHierarchyStructureDTO>> patchRoleHierarchyStructures(List<RoleHierarchyStructureDTO> roleHierarchyStructures) {
		// This builds the same list-bodied operation as the update method, differing only in the
		// PATCH verb.
		Operation<RoleHierarchyStructureDTO> operation = new Operation<RoleHierarchyStructureDTO>(RoleHierarchyStructureDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/rolehierarchystructure/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		//Attach roleHierarchyStructures in Body for http PATCH Request	
		operation.setMessage(roleHierarchyStructures);
			
		return (Operation<List<RoleHierarchyStructureDTO>>) (Operation<?>)operation;
	}
	
	/**
     * Get Icon Image
     * <ul>
     * <li>url : http://{host}:{port}/api/rolehierarchystructure/v1/iconpic</li>
     * <li>HTTP Method Type : GET</li>
     * </ul>
     * @param id  from queryParameter id
	* @param encodingType  from queryParameter encodingType
     */
public static Operation<Object> getIconpic(Number id, String encodingType) {
		// The icon image comes back untyped as Object; the optional encodingType query parameter
		// selects the format the server returns.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/rolehierarchystructure/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		//Attach parameters as URI parameters
				if(id != null){
			operation.addUriParam("id" , "" + id);
		}
		if(encodingType != null){
			operation.addUriParam("encodingType" , "" + encodingType);
		}
			
		return operation;
	}
	
	/**
     * Set Icon Image
     * <ul>
     * <li>url : http://{host}:{port}/api/rolehierarchystructure/v1/iconpic</li>
     * <li>HTTP Method Type : PUT</li>
     * </ul>
     * @param file  from formDataParameter file
 * @param id  from formDataParameter id
     */
public static Operation<Object> setIconpic(File file, Number id) {
		// The file and id are added with addParam rather than addUriParam, because this upload
		// sends them as form data and not in the query string.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/rolehierarchystructure/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		//Attach file and params
		operation.addParam("file", file);
		if(id != null){
			operation.addParam("id" , "" + id);
		}
			
		return operation;
	}
	
	/**
     * Delete Icon Pic
     * <ul>
     * <li>url : http://{host}:{port}/api/rolehierarchystructure/v1/iconpic</li>
     * <li>HTTP Method Type : DELETE</li>
     * </ul>
     * @param id  from queryParameter id
     */
public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/rolehierarchystructure/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		//Attach parameters as URI parameters
				if(id != null){
			operation.addUriParam("id" , "" + id);
		}
			
		return operation;
	}
	
	/**
     * Get Icon Base Metadata
     * <ul>
     * <li>url : http://{host}:{port}/api/rolehierarchystructure/v1/iconpicbasemetadata</li>
     * <li>HTTP Method Type : GET</li>
     * </ul>
     * @param id  from queryParameter id
     */
public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		// Unlike the icon image call, this one returns the metadata typed as
		// CMSBaseMetadataObject.
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/rolehierarchystructure/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		//Attach parameters as URI parameters
				if(id != null){
			operation.addUriParam("id" , "" + id);
		}
			
		return operation;
	}
}
