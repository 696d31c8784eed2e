package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.bridge.platform.dto.RoleDTO;
import com.quavedex.bridge.platform.dto.UserDTO;
import com.quavedex.bridge.platform.dto.UserGroupDTO;
import com.quavedex.bridge.platform.dto.UserRoleMapDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Class to define the methods signatures to access APIs defined in the
 * following WebService: Tenant/User
 */
public class UserAPI {


	
	/**
	 * User Read API by id
	 * 
	 * @param tenantId System generated Id of the Tenant
	 * @param userId Id/Code of the user
	 * @param login User Login Name
	 * @param excludeAttributes Attributes to be excluded
	 * @param includeAttributes Attributes to be included
	 * @return Operation with response object UserDTO
	 */
	public static Operation<UserDTO> getUser(Integer tenantId, Integer userId, String login, String[] excludeAttributes, String[] includeAttributes) {
		Operation<UserDTO> operation = new Operation<UserDTO>(UserDTO.class);
		// Every call builds a new Operation with a fresh random identifier, so no two operations
		// share an identifier even for identical arguments.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		// Each parameter is added only when non-null, so a null argument leaves the parameter out
		// of the request rather than sending an empty or "null" value. No combination of
		// parameters is enforced here; any or all may be null.
		if(tenantId!= null) 
			operation.addUriParam("tenantId", tenantId + "");
		if(userId!= null) 
			operation.addUriParam("userId", userId + "");
		if(login!= null) 
			operation.addUriParam("login", login + "");
		if(excludeAttributes!= null) 
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes!= null) 
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}

	/**
	 * User Read All API
	 * 
	 * @param tenantId System generated Id of the Tenant
	 * @param start Start Index to be used for pagination
	 * @param range Range to be used to get the user list
	 * @param includeInactive Flag to indicate whether to include inactive users
	 * @param excludeAttributes Attributes to be excluded
	 * @param includeAttributes Attributes to be included
	 * @return Operation with response object as user list
	 */
	public static Operation<List<UserDTO>> getAllUsers(Integer tenantId, Integer start, Integer range, Boolean includeInactive, String[] excludeAttributes, String[] includeAttributes) {
		// For list responses the operation is built with the element class, UserDTO, not List,
		// because the generic type is erased at run time; setIsListMessage(true) below tells the
		// caller to read the response as a list of that class.
		Operation<List<UserDTO>> operation = new Operation<List<UserDTO>>(UserDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		// Null arguments are skipped, so omitting start and range leaves paging to the server's
		// defaults.
		if(tenantId!= null) 
			operation.addUriParam("tenantId", tenantId + "");
		if(start!= null) 
			operation.addUriParam("start", start + "");
		if(range!= null) 
			operation.addUriParam("range", range + "");
		if(includeInactive!= null) 
			operation.addUriParam("includeInactive", includeInactive + "");
		if(excludeAttributes!= null) 
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes!= null) 
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}

	/**
	 * Get Language of current user
	 * 
	 * @return Operation with response object LanguageDTO
	 */
	public static Operation<LanguageDTO> getCurrentUserLanguage() {
		Operation<LanguageDTO> operation = new Operation<LanguageDTO>(LanguageDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//lang/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);

		return operation;
	}

	/**
	 * Change Language of Current user
	 * 
	 * @param langCode Code of the language to be changed
	 * @return Operation with response object as Object
	 */
	public static Operation<Object> changeUserLanguage(String langCode) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// Same path as getCurrentUserLanguage; POST here versus GET there is the only thing
		// separating a change from a read.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//lang/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		// A null langCode builds a POST with no language parameter at all; nothing here rejects
		// it.
		if(langCode!= null) 
			operation.addUriParam("langCode", langCode + "");
		return operation;
	}

	/**
	 * User Read API by criteria
	 * 
	 * @param criteria Criteria to be used for user Search
	 * @param start Start Index to be used for pagination
	 * @param range Range to be used to get the user list
	 * @param excludeAttributes Attributes to be excluded
	 * @param includeAttributes Attributes to be included
	 * @return Operation with response object as UserDTO
	 */
	public static Operation<UserDTO> getUserByCriteria(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<UserDTO> operation = new Operation<UserDTO>(UserDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//v2");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(criteria!= null) 
			operation.addUriParam("criteria", criteria + "");
		// start and range are sent as their decimal text, for example 20 becomes "20"; negative
		// values are passed through unchanged.
		if(start!= null) 
			operation.addUriParam("start", start + "");
		if(range!= null) 
			operation.addUriParam("range", range + "");
		if(excludeAttributes!= null) 
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes!= null) 
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}

	/**
	 * User Update API
	 * 
	 * @param tenantId System generated Id of the Tenant
	 * @param user Updated User dto
	 * @return Operation with response object as UserDTO
	 */
	public static Operation<UserDTO> updateUser(Integer tenantId, UserDTO user) {
		// Same path as getUser, createUser and deactivateUser; PUT marks this as the update, so
		// the method line must not be changed on its own.
		Operation<UserDTO> operation = new Operation<UserDTO>(UserDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		if(tenantId!= null) 
			operation.addUriParam("tenantId", tenantId + "");
		// The user DTO becomes the request body and is set even when null; only tenantId goes into
		// the URI.
		operation.setMessage(user);
		return operation;
	}

	/**
	 * User Delete API
	 * 
	 * @param tenantId System generated Id of the Tenant
	 * @param userId Id/Code of the user
	 * @param loginName User login name
	 * @param reason Reason for deletion
	 * @return Operation with response object as Object
	 */
	public static Operation<Object> deactivateUser(Integer tenantId, Integer userId, String loginName, String reason) {
		// Despite the name, this sends an HTTP DELETE to the same path used for read, create and
		// update.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(tenantId!= null) 
			operation.addUriParam("tenantId", tenantId + "");
		if(userId!= null) 
			operation.addUriParam("userId", userId + "");
		if(loginName!= null) 
			operation.addUriParam("loginName", loginName + "");
		if(reason!= null) 
			operation.addUriParam("reason", reason + "");
		return operation;
	}

	/**
	 * User Create API
	 * 
	 * @param tenantId System generated Id of the Tenant
	 * @param password Password for the user, sent in the X-PASS header
	 * @param user New User dto
	 * @return Operation with response object as UserDTO
	 */
	public static Operation<UserDTO> createUser(Integer tenantId, String password, UserDTO user) {
		// Same path as updateUser; POST marks this as the create.
		Operation<UserDTO> operation = new Operation<UserDTO>(UserDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		if(tenantId!= null) 
			operation.addUriParam("tenantId", tenantId + "");
		// The password goes into a request header rather than a URI parameter, so it stays out of
		// the query string that addUriParam builds for the other values; a null password leaves
		// the header off entirely.
		if(password!= null) 
			operation.addRequestHeader("X-PASS", password + "");
		// As in updateUser, the DTO is the body and the tenant id is a URI parameter.
		operation.setMessage(user);
		return operation;
	}


	/**
	 * Get All Usergroups to which a user has membership
	 * 
	 * @param userId Id/Code of the user
	 * @param userLogin User Login Name
	 * @param excludeAttributes Attributes to be excluded
	 * @param includeAttributes Attributes to be included
	 * @return Operation with response object as UserGroup list
	 */
	public static Operation<List<UserGroupDTO>> getUserGroupsOfAUser(Integer userId, String userLogin, String[] excludeAttributes, String[] includeAttributes) {
		// As with the other list calls, the element class is passed in and the list flag below is
		// set to true; the two must change together or the response is read with the wrong shape.
		Operation<List<UserGroupDTO>> operation = new Operation<List<UserGroupDTO>>(UserGroupDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//usergroup/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		if(userId!= null) 
			operation.addUriParam("userId", userId + "");
		if(userLogin!= null) 
			operation.addUriParam("userLogin", userLogin + "");
		if(excludeAttributes!= null) 
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes!= null) 
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}


	/**
	 * Get Role assigned to a user by id
	 * 
	 * @param roleCode Id/Code of the Role
	 * @param userId Id/Code of the user
	 * @param userLogin User Login Name
	 * @param excludeAttributes Attributes to be excluded
	 * @param includeAttributes Attributes to be included
	 * @return Operation with response object as Role Dto
	 */
	public static Operation<RoleDTO> getRoleAssignedToUser(String roleCode, Integer userId, String userLogin, String[] excludeAttributes, String[] includeAttributes) {
		Operation<RoleDTO> operation = new Operation<RoleDTO>(RoleDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//role/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(roleCode!= null) 
			operation.addUriParam("roleCode", roleCode + "");
		if(userId!= null) 
			operation.addUriParam("userId", userId + "");
		if(userLogin!= null) 
			operation.addUriParam("userLogin", userLogin + "");
		if(excludeAttributes!= null) 
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes!= null) 
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}


	/**
	 * Get Role assigned to a user by login
	 * 
	 * @param roleCode Id/Code of the Role
	 * @param userLogin User Login Name
	 * @param excludeAttributes Attributes to be excluded
	 * @param includeAttributes Attributes to be included
	 * @return Operation with response object as UserRoleMap Dto
	 */
	public static Operation<UserRoleMapDTO> getRoleAssignedToUser(String roleCode, String userLogin, String[] excludeAttributes, String[] includeAttributes) {
		// This overload differs from the one above only by dropping userId, and it targets the v2
		// path with a UserRoleMapDTO result. The choice between them is made by argument types at
		// compile time, so passing a null Integer userId still selects the v1 variant.
		Operation<UserRoleMapDTO> operation = new Operation<UserRoleMapDTO>(UserRoleMapDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//role/v2");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(roleCode!= null) 
			operation.addUriParam("roleCode", roleCode + "");
		if(userLogin!= null) 
			operation.addUriParam("userLogin", userLogin + "");
		if(excludeAttributes!= null) 
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes!= null) 
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}


	/**
	 * Map user to role
	 * 
	 * @param roleCode Id/Code of the Role
	 * @param userLogin User Login Name
	 * @return Operation with response object as UserRoleMap Dto
	 */
	public static Operation<UserRoleMapDTO> addUserToRole(String roleCode, String userLogin) {
		// This two-argument form posts to the role v2 path and returns a UserRoleMapDTO, while the
		// three-argument form below posts to v1 and returns a plain Object; the paths and result
		// types must stay paired with their signatures.
		Operation<UserRoleMapDTO> operation = new Operation<UserRoleMapDTO>(UserRoleMapDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//role/v2");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		if(roleCode!= null) 
			operation.addUriParam("roleCode", roleCode + "");
		if(userLogin!= null) 
			operation.addUriParam("userLogin", userLogin + "");
		return operation;
	}


	/**
	 * Map user to role by id or login
	 * 
	 * @param roleCode Id/Code of the Role
	 * @param userId Id/Code of the user
	 * @param userLogin User Login Name
	 * @return Operation with response object as Object
	 */
	public static Operation<Object> addUserToRole(String roleCode, Integer userId, String userLogin) {
		// Shares its path with deactivateUserFromRole and getRoleAssignedToUser; only the HTTP
		// method set below tells the server which action is meant.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//role/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		if(roleCode!= null) 
			operation.addUriParam("roleCode", roleCode + "");
		if(userId!= null) 
			operation.addUriParam("userId", userId + "");
		if(userLogin!= null) 
			operation.addUriParam("userLogin", userLogin + "");
		return operation;
	}


	/**
	 * Remove a user from a role
	 * 
	 * @param rolecode Id/Code of the Role
	 * @param userId Id/Code of the user
	 * @param userLogin User Login Name
	 * @param reason Reason of the deletion
	 * @return Operation with response object as Object
	 */
	public static Operation<Object> deactivateUserFromRole(String rolecode, Integer userId, String userLogin, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//role/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		// The Java argument is spelled rolecode, but the URI parameter name stays "roleCode" to
		// match the other role calls.
		if(rolecode!= null) 
			operation.addUriParam("roleCode", rolecode + "");
		if(userId!= null) 
			operation.addUriParam("userId", userId + "");
		if(userLogin!= null) 
			operation.addUriParam("userLogin", userLogin + "");
		if(reason!= null) 
			operation.addUriParam("reason", reason + "");
		return operation;
	}


	/**
	 * Get All Roles the user is mapped to
	 * 
	 * @param userId Id/Code of the user
	 * @param userLogin User Login Name
	 * @param excludeAttributes Attributes to be excluded
	 * @param includeAttributes Attributes to be included
	 * @return Operation with response object as Role dto list
	 */
	public static Operation<List<RoleDTO>> getAllRolesOfuser(Integer userId, String userLogin, String[] excludeAttributes, String[] includeAttributes) {
		// The element class RoleDTO plus the list flag below is what lets the response be read as
		// a list of roles; keep them in step.
		Operation<List<RoleDTO>> operation = new Operation<List<RoleDTO>>(RoleDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//role/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		if(userId!= null) 
			operation.addUriParam("userId", userId + "");
		if(userLogin!= null) 
			operation.addUriParam("userLogin", userLogin + "");
		if(excludeAttributes!= null) 
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes!= null) 
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}

	/**
	 * Get User Count By Criteria
	 * 
	 * @param criteria Criteria to be used for user Search
	 * @return Operation with response object as Integer
	 */
	public static Operation<Integer> getUserCountByCriteria(String criteria) {
		// The count comes back as a single Integer, so the list flag below stays false.
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		// A null criteria sends no filter, leaving the server to decide what is counted.
		if(criteria!= null) 
			operation.addUriParam("criteria", criteria + "");
		return operation;
	}

	/**
	 * Get User Role Count By Criteria
	 * 
	 * @param criteria Criteria to be used to do Search
	 * @return Operation with response object as Integer
	 */
	public static Operation<Integer> getUserRoleCountByCriteria(String criteria) {
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//role/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(criteria!= null) 
			operation.addUriParam("criteria", criteria + "");
		return operation;
	}

	/**
	 * Get User Role Map  By Criteria
	 * 
	 * @param criteria Criteria to be used
	 * @param start Start Index to be used for pagination
	 * @param range Range to be used to get the role list
	 * @param excludeAttributes Attributes to be Excluded
	 * @param includeAttributes Attributes to be Included
	 * @return Operation with response object as UserRoleMap Dto list
	 */
	public static Operation<List<UserRoleMapDTO>> getUserRoleMapByCriteria(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		// The element class UserRoleMapDTO plus the list flag below marks this as a list response.
		Operation<List<UserRoleMapDTO>> operation = new Operation<List<UserRoleMapDTO>>(UserRoleMapDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user//role/criteria/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		if(criteria!= null) 
			operation.addUriParam("criteria", criteria + "");
		if(start!= null) 
			operation.addUriParam("start", start + "");
		if(range!= null) 
			operation.addUriParam("range", range + "");
		if(excludeAttributes!= null) 
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes!= null) 
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}

	/**
	 * Get User icon pic
	 * 
	 * @param id Id of the user
	 * @param encodingType Encoding Type of the file
	 * @return Operation with response object as Object
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The icon picture paths use a single slash after "user", unlike the other paths in this
		// class; the GET, PUT and DELETE calls must keep the same path to address the same
		// picture.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		// id is a Number, so any numeric type is accepted; string concatenation turns it into its
		// toString form, for example 42L becomes "42" and 4.0 becomes "4.0".
		if(id!= null) 
			operation.addUriParam("id", id + "");
		if(encodingType!= null) 
			operation.addUriParam("encodingType", encodingType + "");
		return operation;
	}

	/**
	 * Set User icon pic
	 * 
	 * @param file Image file to upload
	 * @param id Id of the user
	 * @return Operation with response object as Object
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		// The file and id are added with addParam rather than addUriParam, so they travel as
		// request parameters alongside the upload instead of in the URI, unlike every other call
		// in this class. The file is added even when null; only the id is guarded.
		operation.addParam("file", file);
		// The id is sent as text even though it is added with addParam alongside the file object.
		if(id!= null) 
			operation.addParam("id", id + "");
		return operation;
	}

	/**
	 * Delete User icon pic
	 * 
	 * @param id Id of the user whose icon pic is to be deleted
	 * @return Operation with response object as Object
	 */
	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/v1/iconpic");
		// Same path as getIconpic and setIconpic; DELETE is what makes this a removal.
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id!= null) 
			operation.addUriParam("id", id + "");
		return operation;
	}

	/**
	 * Get user icon pic metadata
	 * 
	 * @param id Id of the user
	 * @return Operation with response object as CMSBase metadataobject
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// This reads only the metadata of the stored picture, returned as a CMSBaseMetadataObject,
		// from its own path separate from the picture content.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/tenant/user/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id!= null) 
			operation.addUriParam("id", id + "");
		return operation;
	}

}
