/*
 * Builds request descriptors for user role hierarchy records and their icon pictures, all under an
 * /api/userrolehierarchy/v1 base taken from BRBASEPrefixUtil. Bodies go through setMessage, while
 * filters and identifiers go as URI parameters that are added only when not null. For the bulk and
 * search calls, the class given to Operation is the element class UserRoleHierarchyDTO, paired
 * with a list flag of TRUE. Single-object calls pass the reply class with FALSE instead. Each call
 * yields an independent Operation with its own random identifier, so no call depends on another.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.UserRoleHierarchyDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class UserRoleHierarchyAPI{
/**
 * The DTO is handed to setMessage as given. The list flag stays FALSE, so the reply is described
 * as a single UserRoleHierarchyDTO.
 */
public static  Operation < UserRoleHierarchyDTO > createUserRoleHierarchy(UserRoleHierarchyDTO userRoleHierarchyDTO )

	{

        Operation < UserRoleHierarchyDTO > operation = new Operation < UserRoleHierarchyDTO >(UserRoleHierarchyDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/userrolehierarchy"+"/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(userRoleHierarchyDTO);
        return operation;
    }
/**
 * Sends the whole list as one PUT body. The Operation is built with UserRoleHierarchyDTO.class
 * rather than List.class, and the TRUE list flag marks the body and reply as lists of that element
 * type.
 */
public static  Operation < List < UserRoleHierarchyDTO > > updateUserRoleHierarchys(List < UserRoleHierarchyDTO > userRoleHierarchyDTOs )

	{

        Operation < List < UserRoleHierarchyDTO>> operation = new Operation < List < UserRoleHierarchyDTO > >(UserRoleHierarchyDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/userrolehierarchy"+"/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(userRoleHierarchyDTOs);
        return operation;
    }
/**
 * A paged search in which start and range are sent as text, so start 0 and range 20 become "0" and
 * "20". Any null argument is left out of the query entirely.
 */
public static  Operation < List < UserRoleHierarchyDTO > > getUserRoleHierarchy(String criteria ,Integer start ,Integer range ,String[] excludeAttributes ,String[] includeAttributes)

	{

        Operation < List < UserRoleHierarchyDTO > > operation = new Operation < List < UserRoleHierarchyDTO > >(UserRoleHierarchyDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/userrolehierarchy"+"/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if(criteria != null)
        	operation.addUriParam("criteria", ""+criteria);
		if(start != null)
        	operation.addUriParam("start", ""+start);
		if(range != null)
        	operation.addUriParam("range", ""+range);
		// Attribute arrays are joined with commas, so {"name","level"} becomes "name,level". An
		// empty array still adds the parameter with an empty value, and String.join writes a null
		// element as the text null.
		if(excludeAttributes != null)
        	operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes != null)
        	operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
    }
/**
 * Deactivation is a DELETE carrying the id and an optional reason as URI parameters, with no body
 * set.
 */
public static  Operation < Object > deactivateUserRoleHierarchy(Integer userRoleHierarchyId ,String reason)

	{

        Operation < Object > operation = new Operation < Object >(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/userrolehierarchy"+"/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(userRoleHierarchyId != null)
        	operation.addUriParam("userRoleHierarchyId", ""+userRoleHierarchyId);
		if(reason != null)
        	operation.addUriParam("reason", ""+reason);
        return operation;
    }
/**
 * Identical in shape to updateUserRoleHierarchys except that it uses PATCH, so only the HTTP
 * method separates the two.
 */
public static  Operation < List < UserRoleHierarchyDTO > > patchUserRoleHierarchys(List < UserRoleHierarchyDTO > userRoleHierarchyDTOs )

	{

        Operation < List < UserRoleHierarchyDTO>> operation = new Operation < List < UserRoleHierarchyDTO > >(UserRoleHierarchyDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/userrolehierarchy"+"/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(userRoleHierarchyDTOs);
        return operation;
    }
/**
 * Returns a single Integer from the /v1/count path. Only criteria is sent, so no paging parameters
 * apply here.
 */
public static  Operation < Integer > getUserRoleHierarchyCountByCriteria(String criteria)

	{

        Operation < Integer > operation = new Operation < Integer >(Integer.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/userrolehierarchy"+"/v1/count");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(criteria != null)
        	operation.addUriParam("criteria", ""+criteria);
        return operation;
    }
public static Operation<Object> getIconpic(Number id,String encodingType) {
		Operation <Object> operation = new Operation <Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The icon calls append /v1/iconpic to the resource base, giving a path ending in
		// /userrolehierarchy/v1/iconpic.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userrolehierarchy" + "/v1/" + "iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
			operation.addUriParam("id", ""+id);
		if(encodingType != null)
			operation.addUriParam("encodingType", ""+encodingType);
		return operation;
	}

/**
 * file is always added through addParam, even when null, and id only when present. Both use
 * addParam, unlike the URI parameters used elsewhere in this class.
 */
public static Operation<Object> setIconpic(File file,Number id) {
		Operation <Object> operation = new Operation <Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userrolehierarchy" + "/v1/" + "iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		operation.addParam("file", file);
		if(id != null)
			operation.addParam("id", ""+id);
		return operation;
	}

/**
 * A DELETE whose only input is the optional id; with a null id the request carries no parameters.
 */
public static Operation<Object> deleteIconPic(Number id) {
		Operation <Object> operation = new Operation <Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userrolehierarchy" + "/v1/" + "iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
			operation.addUriParam("id", ""+id);
		return operation;
	}

/**
 * Same id handling as the icon calls, but the reply is typed to CMSBaseMetadataObject and the path
 * ends in iconpicbasemetadata.
 */
public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation <CMSBaseMetadataObject> operation = new Operation <CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userrolehierarchy" + "/v1/" + "iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
			operation.addUriParam("id", ""+id);
		return operation;
	}
}
