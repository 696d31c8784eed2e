/*
 * Builds request descriptions for the role hierarchy endpoints and their icon picture subpaths,
 * without sending them. Each static method creates an Operation with a new random UUID, a URL of
 * BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method and a list flag. It attaches
 * the message body or the non-null arguments and returns it. Unlike the product-scoped builders,
 * the item methods here take no parent id, so create, update, patch and the query all address
 * /api/rolehierarchy/v1 directly. No state is shared between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.RoleHierarchyDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class RoleHierarchyAPI {
	
	/**
	 * PUT with the whole list as the body and no URI parameters. The Operation is raw with the
	 * element class RoleHierarchyDTO, and the list flag and unchecked cast give it its list type.
	 */
	public static Operation<List<RoleHierarchyDTO>> updateRoleHierarchys(List<RoleHierarchyDTO> _aRoleHierarchyDTOs){	
		Operation op=new Operation<RoleHierarchyDTO>(RoleHierarchyDTO.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/rolehierarchy/v1");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(true);
		
		op.setMessage(_aRoleHierarchyDTOs);
		
		return (Operation<List<RoleHierarchyDTO>>) op;
	}
	
	/**
	 * Paged, filtered GET. For example, criteria set with start 0, range 20 and nulls for the
	 * arrays sends criteria, "0" and "20", and leaves both attribute parameters off.
	 */
	public static Operation<List<RoleHierarchyDTO>> getRoleHierarchy(String criteria, Integer start, Integer range, String excludeAttributes[], String includeAttributes[]){	
		Operation op=new Operation<RoleHierarchyDTO>(RoleHierarchyDTO.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/rolehierarchy/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(true);
		
		if(criteria!=null)
			op.addUriParam("criteria", ""+criteria);
		if(start!=null)
			op.addUriParam("start", ""+start);
		if(range!=null)
			op.addUriParam("range", ""+range);
		// Arrays are comma-joined, so {"a","b"} is sent as "a,b".
		if(excludeAttributes!=null)
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes!=null)
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		
		return (Operation<List<RoleHierarchyDTO>>) op;
	}
	
	/**
	 * DELETE with no body. roleHierarchyId and reason are each sent only when non-null.
	 */
	public static Operation<Object> deactivateRoleHierarchy(Integer roleHierarchyId, String reason){	
		Operation<Object> op=new Operation<Object>(Object.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/rolehierarchy/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);
		
		if(roleHierarchyId!=null)
			op.addUriParam("roleHierarchyId", ""+roleHierarchyId);
		if(reason!=null)
			op.addUriParam("reason", ""+reason);
		
		return op;
	}
	
	/**
	 * Identical to updateRoleHierarchys except for the PATCH method.
	 */
	public static Operation<List<RoleHierarchyDTO>> patchRoleHierarchys( List<RoleHierarchyDTO> _aRoleHierarchyDTOs){	
		Operation op=new Operation<RoleHierarchyDTO>(RoleHierarchyDTO.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/rolehierarchy/v1");
		op.setMethod(HttpRequestMethod.PATCH);
		op.setIsListMessage(true);
		
		op.setMessage(_aRoleHierarchyDTOs);
		
		
		return (Operation<List<RoleHierarchyDTO>>) op;
	}
	
	/**
	 * POST of a single DTO with the list flag false, typed directly as Operation<RoleHierarchyDTO>
	 * so no cast is needed.
	 */
	public static Operation<RoleHierarchyDTO> createRoleHierarchy(RoleHierarchyDTO _aRoleHierarchyDTO){	
		Operation<RoleHierarchyDTO> op=new Operation<RoleHierarchyDTO>(RoleHierarchyDTO.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/rolehierarchy/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(false);
		
		op.setMessage(_aRoleHierarchyDTO);
		
		return op;
	}

	public static Operation<Object> getIconpic(Number id, String extension){	
		Operation<Object> op=new Operation<Object>(Object.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/rolehierarchy/v1/iconpic");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if(id!=null)
			op.addUriParam("id", ""+id);
		// The extension argument is sent as encodingType.
		if(extension!=null)
			op.addUriParam("encodingType", ""+extension);
		
		return op;
	}
	
	public static Operation<Object> setIconpic(File file, Number id){	
		Operation<Object> op=new Operation<Object>(Object.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/rolehierarchy/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(false);
		
		// The file is passed through addParam without a null check, while id is included only when
		// present.
		op.addParam("file", file);
		if(id!=null)
			op.addParam("id", ""+id);
		
		return op;
	}
	
	public static Operation<Object> deleteIconPic(Number id){	
		Operation<Object> op=new Operation<Object>(Object.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/rolehierarchy/v1/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);
		if(id!=null)
			op.addUriParam("id", ""+id);
		
		return op;
	}
	
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){	
		Operation<CMSBaseMetadataObject> op=new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		// GET on the metadata subpath, with the result typed as CMSBaseMetadataObject.
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/rolehierarchy/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if(id!=null)
			op.addUriParam("id", ""+id);
		
		return op;
	}

}
