package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.UserDTO;
import com.quavedex.bridge.platform.dto.UserRoleMapDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Static factories for role-to-user requests; each one only builds an Operation and sends nothing
 * itself.
 */
public class RoleUserAPI {
/**
     * Get User details on Role Basis
     * <ul>
     * <li>url : http://{host}:{port}/api/role/user/v1</li>
     * <li>HTTP Method Type : GET</li>
     * </ul>
     * @param roleCode  from queryParameter roleCode
     * @param userId  from queryParameter userId
     * @param userLogin  from queryParameter userLogin
     */
public static Operation<UserDTO> getUser(String roleCode, Integer userId, String userLogin) {
		// This returns one UserDTO, and any mix of roleCode, userId and userLogin may be given;
		// null ones are left off the query.
		Operation<UserDTO> operation = new Operation<UserDTO>(UserDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/role/user/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		//Attach parameters as URI parameters
				if(roleCode != null){
			operation.addUriParam("roleCode" , "" + roleCode);
		}
		if(userId != null){
			operation.addUriParam("userId" , "" + userId);
		}
		if(userLogin != null){
			operation.addUriParam("userLogin" , "" + userLogin);
		}
			
		return operation;
	}
	
	/**
     * Get Users Assigned to Role
     * <ul>
     * <li>url : http://{host}:{port}/api/role/user/v1/all</li>
     * <li>HTTP Method Type : GET</li>
     * </ul>
     * @param roleCode  from queryParameter roleCode
     */
public static Operation<List<UserDTO>> getAllUsersAssignedtoRole(String roleCode) {
		// This is a list of UserDTO under the /all path, so the list flag is true with the element
		// class UserDTO.
		Operation<UserDTO> operation = new Operation<UserDTO>(UserDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/role/user/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		//Attach parameters as URI parameters
				if(roleCode != null){
			operation.addUriParam("roleCode" , "" + roleCode);
		}
			
		// The cast through Operation<?> only changes the generic type; the object still holds the
		// element class UserDTO.
		return (Operation<List<UserDTO>>) (Operation<?>)operation;
	}
	
	/**
     * Get All Users with their Role mappings
     * <ul>
     * <li>url : http://{host}:{port}/api/role/user/v2</li>
     * <li>HTTP Method Type : GET</li>
     * </ul>
     * @param criteria  from queryParameter criteria
	* @param start  from queryParameter start
	* @param range  from queryParameter range
     */
public static Operation<List<UserRoleMapDTO>> getAllUsers(String criteria, Integer start, Integer range) {
		// This calls the v2 endpoint and returns UserRoleMapDTO elements, not UserDTO, so callers
		// moving from the v1 methods get a different element type.
		Operation<UserRoleMapDTO> operation = new Operation<UserRoleMapDTO>(UserRoleMapDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/role/user/v2");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		//Attach parameters as URI parameters
				if(criteria != null){
			operation.addUriParam("criteria" , "" + criteria);
		}
		if(start != null){
			operation.addUriParam("start" , "" + start);
		}
		if(range != null){
			operation.addUriParam("range" , "" + range);
		}
			
		return (Operation<List<UserRoleMapDTO>>) (Operation<?>)operation;
	}
	
	/**
     * Get Icon Image
     * <ul>
     * <li>url : http://{host}:{port}/api/role/user/v1/iconpic</li>
     * <li>HTTP Method Type : GET</li>
     * </ul>
     * @param id  from queryParameter id
	* @param encodingType  from queryParameter encodingType
     */
public static Operation<Object> getIconpic(Number id, String encodingType) {
		// The icon endpoints below mirror those in the other clients and differ only in the
		// /api/role/user/v1 path.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/role/user/v1/iconpic");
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
     * <li>url : http://{host}:{port}/api/role/user/v1/iconpic</li>
     * <li>HTTP Method Type : PUT</li>
     * </ul>
     * @param file  from formDataParameter file
 * @param id  from formDataParameter id
     */
public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/role/user/v1/iconpic");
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
     * <li>url : http://{host}:{port}/api/role/user/v1/iconpic</li>
     * <li>HTTP Method Type : DELETE</li>
     * </ul>
     * @param id  from queryParameter id
     */
public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/role/user/v1/iconpic");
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
     * <li>url : http://{host}:{port}/api/role/user/v1/iconpicbasemetadata</li>
     * <li>HTTP Method Type : GET</li>
     * </ul>
     * @param id  from queryParameter id
     */
public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/role/user/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		//Attach parameters as URI parameters
				if(id != null){
			operation.addUriParam("id" , "" + id);
		}
			
		return operation;
	}
}
