/*
 * Builds request descriptions for the related-products endpoints but does not send them. Each
 * static method creates an Operation and gives it a new random UUID identifier, a URL made of
 * CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method and a list flag. It then
 * attaches whichever arguments are non-null and returns the Operation. The methods share no state,
 * so they may be called in any order, and each call returns its own object for the caller to
 * execute.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.RelatedProductsDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class RelatedProductsAPI {
	
	/**
	 * Builds a POST with a single DTO as the body. productId, when given, is sent as a URI
	 * parameter rather than inside the body, so 42 becomes the text "42" through ""+productId.
	 */
	public static Operation<RelatedProductsDTO> createRelatedProducts(Integer productId, RelatedProductsDTO _aRelatedProductsDTO){	
		Operation<RelatedProductsDTO> op=new Operation<RelatedProductsDTO>(RelatedProductsDTO.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/product/related/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(false);
		if(productId!=null)
			op.addUriParam("productId", ""+productId);
		op.setMessage(_aRelatedProductsDTO);
		
		return op;
	}
	
	public static Operation<List<RelatedProductsDTO>> updateRelatedProductss(Integer productId, List<RelatedProductsDTO> _aRelatedProductsDTOs){	
		// The Operation is created as a raw type with the element class RelatedProductsDTO.class.
		// setIsListMessage(true) marks the body as a list, and the generic cast on return is
		// unchecked, so nothing verifies the type at runtime.
		Operation op=new Operation<RelatedProductsDTO>(RelatedProductsDTO.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/product/related/v1");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(true);
		if(productId!=null)
			op.addUriParam("productId", ""+productId);
		op.setMessage(_aRelatedProductsDTOs);
		
		return (Operation<List<RelatedProductsDTO>>) op;
	}
	
	/**
	 * Builds a paged, filtered GET. Each of the six arguments is optional, and a null one is left
	 * off the request instead of being sent as "null".
	 */
	public static Operation<List<RelatedProductsDTO>> getRelatedProducts(Integer productId, String criteria, Integer start, Integer range, String excludeAttributes[], String includeAttributes[]){	
		Operation op=new Operation<RelatedProductsDTO>(RelatedProductsDTO.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/product/related/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(true);
		if(productId!=null)
			op.addUriParam("productId", ""+productId);
		if(criteria!=null)
			op.addUriParam("criteria", ""+criteria);
		if(start!=null)
			op.addUriParam("start", ""+start);
		if(range!=null)
			op.addUriParam("range", ""+range);
		// The attribute arrays are joined with commas, so {"name","price"} is sent as
		// "name,price".
		if(excludeAttributes!=null)
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes!=null)
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
	
		return (Operation<List<RelatedProductsDTO>>) op;
	}
	
	/**
	 * Builds a DELETE with no body. The target id and the reason travel only as URI parameters,
	 * and the response is left untyped as Object.
	 */
	public static Operation<Object> deactivateRelatedProducts(Integer productId, Integer relatedProductsId, String reason){	
		Operation<Object> op=new Operation<Object>(Object.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/product/related/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);
		if(productId!=null)
			op.addUriParam("productId", ""+productId);
		if(relatedProductsId!=null)
			op.addUriParam("relatedProductsId", ""+relatedProductsId);
		if(reason!=null)
			op.addUriParam("reason", ""+reason);
		
		
		return op;
	}
	
	/**
	 * Built the same way as updateRelatedProductss; only the HTTP method is PATCH instead of PUT.
	 */
	public static Operation<List<RelatedProductsDTO>> patchRelatedProductss(Integer productId, List<RelatedProductsDTO> _aRelatedProductsDTOs){	
		Operation op=new Operation<RelatedProductsDTO>(RelatedProductsDTO.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/product/related/v1");
		op.setMethod(HttpRequestMethod.PATCH);
		op.setIsListMessage(true);
		if(productId!=null)
			op.addUriParam("productId", ""+productId);
		op.setMessage(_aRelatedProductsDTOs);
		
		return (Operation<List<RelatedProductsDTO>>) op;
	}

	public static Operation<Object> getIconpic(Number id, String extension){	
		Operation<Object> op=new Operation<Object>(Object.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/product/related/v1/iconpic");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if(id!=null)
			op.addUriParam("id", ""+id);
		// The extension argument is sent under the parameter name encodingType, not extension.
		if(extension!=null)
			op.addUriParam("encodingType", ""+extension);
		
		return op;
	}
	
	public static Operation<Object> setIconpic(File file, Number id){	
		Operation<Object> op=new Operation<Object>(Object.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/product/related/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(false);
		
		// Unlike the other builders, this one uses addParam instead of addUriParam. The file is
		// added even when it is null, while id is added only when non-null.
		op.addParam("file", file);
		if(id!=null)
			op.addParam("id", ""+id);
		
		return op;
	}
	
	public static Operation<Object> deleteIconPic(Number id){	
		Operation<Object> op=new Operation<Object>(Object.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/product/related/v1/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);
		if(id!=null)
			op.addUriParam("id", ""+id);
		
		return op;
	}
	
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){	
		Operation<CMSBaseMetadataObject> op=new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier( UUID.randomUUID().toString());
		// Same id-only query as deleteIconPic, but a GET on the metadata path whose result is
		// typed as CMSBaseMetadataObject.
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/product/related/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);
		if(id!=null)
			op.addUriParam("id", ""+id);
		
		return op;
	}

}
