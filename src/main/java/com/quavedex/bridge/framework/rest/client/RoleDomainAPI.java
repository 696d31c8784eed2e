/*
 * Builds request descriptions for domain lookups under a role and for the matching icon picture
 * endpoints, without sending them. Each static method fills an Operation with a new random UUID, a
 * URL of BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method and a list flag. It
 * adds a parameter only when its argument is non-null. The methods keep no shared state.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.DomainDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class RoleDomainAPI {
	
	public static Operation<List<DomainDTO>> getAllDomains(String roleCode){	
		// Raw Operation with the element class DomainDTO. setIsListMessage(true) carries the list
		// shape, and the return cast is unchecked.
		Operation op=new Operation<DomainDTO>(DomainDTO.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/role/domain/v1/all");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(true);
		if(roleCode!=null)
			op.addUriParam("roleCode", ""+roleCode);
		
		return (Operation<List<DomainDTO>>) op;
	}
	
	/**
	 * Single-domain GET keyed by roleCode and domainCode, each included only when non-null.
	 */
	public static Operation<DomainDTO> getDomain(String roleCode, String domainCode){	
		Operation<DomainDTO> op=new Operation<DomainDTO>(DomainDTO.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/role/domain/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if(roleCode!=null)
			op.addUriParam("roleCode", ""+roleCode);
		if(domainCode!=null)
			op.addUriParam("domainCode", ""+domainCode);
		
		return op;
	}

	public static Operation<Object> getIconpic(Number id, String extension){	
		Operation<Object> op=new Operation<Object>(Object.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/role/domain/v1/iconpic");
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
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/role/domain/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(false);
		
		// addParam is used here rather than addUriParam. The file is added unconditionally, and id
		// is added only when non-null.
		op.addParam("file", file);
		if(id!=null)
			op.addParam("id", ""+id);
		
		return op;
	}
	
	public static Operation<Object> deleteIconPic(Number id){	
		Operation<Object> op=new Operation<Object>(Object.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/role/domain/v1/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);
		if(id!=null)
			op.addUriParam("id", ""+id);
		
		return op;
	}
	
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){	
		Operation<CMSBaseMetadataObject> op=new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		// Metadata lookup; the result is typed as CMSBaseMetadataObject.
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/role/domain/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if(id!=null)
			op.addUriParam("id", ""+id);
		
		return op;
	}

}
