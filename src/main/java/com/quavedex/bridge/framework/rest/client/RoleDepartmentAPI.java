/*
 * Builds request descriptions for department lookups under a role and for that resource's icon
 * picture, without sending them. Each static method sets a new random UUID, a URL of
 * BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method and a list flag. It then adds
 * only the arguments that are non-null. No state is shared, so the calls are independent.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.DepartmentDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class RoleDepartmentAPI {
	
	/**
	 * Both keys are optional: a null roleCode or departmentId is left off the request, not sent as
	 * "null".
	 */
	public static Operation<DepartmentDTO> getDepartment(String roleCode, Integer departmentId){	
		Operation<DepartmentDTO> op=new Operation<DepartmentDTO>(DepartmentDTO.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/role/department/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if(roleCode!=null)
			op.addUriParam("roleCode", ""+roleCode);
		if(departmentId!=null)
			op.addUriParam("departmentId", ""+departmentId);
		
		return op;
	}
	
	public static Operation<List<DepartmentDTO>> getAllDepartments(String roleCode){	
		// Raw Operation with the element class DepartmentDTO. The list flag marks the response as
		// a list, and the unchecked cast on return only changes the static type.
		Operation op=new Operation<DepartmentDTO>(DepartmentDTO.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/role/department/v1/all");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(true);
		if(roleCode!=null)
			op.addUriParam("roleCode", ""+roleCode);
		
		return (Operation<List<DepartmentDTO>>) op;
	}

	public static Operation<Object> getIconpic(Number id, String extension){	
		Operation<Object> op=new Operation<Object>(Object.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/role/department/v1/iconpic");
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
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/role/department/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(false);
		
		// The file goes in through addParam without a null check. id is added only when present,
		// and its Number value is turned to text by ""+id.
		op.addParam("file", file);
		if(id!=null)
			op.addParam("id", ""+id);
		
		return op;
	}
	
	public static Operation<Object> deleteIconPic(Number id){	
		Operation<Object> op=new Operation<Object>(Object.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/role/department/v1/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);
		if(id!=null)
			op.addUriParam("id", ""+id);
		
		return op;
	}
	
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){	
		Operation<CMSBaseMetadataObject> op=new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		// GET on the metadata subpath, with the response typed as CMSBaseMetadataObject rather
		// than Object.
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/role/department/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if(id!=null)
			op.addUriParam("id", ""+id);
		
		return op;
	}

}
