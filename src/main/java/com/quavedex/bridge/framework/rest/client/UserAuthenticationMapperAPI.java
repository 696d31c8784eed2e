/*
 * Static builders of Operation objects for user authentication mapper records and their icon
 * pictures. Each Operation is stamped with a fresh random identifier, a URL from
 * BRBASEPrefixUtil.getTLDPrefix() plus a path under /api/userauthenticationmapper/v1, an HTTP
 * method and a list flag. Data flows only from arguments into the returned Operation: non-null
 * scalars become URI parameters, DTOs or DTO lists become the message, and string arrays become
 * comma-joined text. The class has no fields, so methods share no state and need no call order.
 * Create, bulk update, criteria read, deactivate and patch all use the same base path, told apart
 * by HTTP method.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.UserAuthenticationMapperDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class UserAuthenticationMapperAPI{

	
	/**
	 * Create sends a single DTO by POST as the message and adds no URI parameters, so the body is
	 * the only input sent.
	 */
	public static Operation<UserAuthenticationMapperDTO> createUserAuthenticationMapper(UserAuthenticationMapperDTO userAuthenticationMapper){
		Operation<UserAuthenticationMapperDTO> userAuthenticationMapper_createUserAuthenticationMapper = new Operation<>(com.quavedex.bridge.platform.dto.UserAuthenticationMapperDTO.class);
		userAuthenticationMapper_createUserAuthenticationMapper.setOperationIdentifier(UUID.randomUUID().toString());
		userAuthenticationMapper_createUserAuthenticationMapper.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userauthenticationmapper/v1");
		userAuthenticationMapper_createUserAuthenticationMapper.setMethod(HttpRequestMethod.POST);
		userAuthenticationMapper_createUserAuthenticationMapper.setIsListMessage(Boolean.FALSE);
		userAuthenticationMapper_createUserAuthenticationMapper.setMessage(userAuthenticationMapper);
			
		return userAuthenticationMapper_createUserAuthenticationMapper;
	}

	
	/**
	 * Bulk update sends the whole list with PUT and the list flag TRUE. Unlike the address and
	 * contact list updates, it takes no include or exclude attribute parameters.
	 */
	public static Operation<List<UserAuthenticationMapperDTO>> updateUserAuthenticationMappers(List<UserAuthenticationMapperDTO> userAuthenticationMapperList){
		// The element class is passed even though the declared result is a List; the TRUE list
		// flag set below accompanies it.
		Operation<List<UserAuthenticationMapperDTO>> userAuthenticationMapper_updateUserAuthenticationMappers = new Operation<>(com.quavedex.bridge.platform.dto.UserAuthenticationMapperDTO.class);
		userAuthenticationMapper_updateUserAuthenticationMappers.setOperationIdentifier(UUID.randomUUID().toString());
		userAuthenticationMapper_updateUserAuthenticationMappers.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userauthenticationmapper/v1");
		userAuthenticationMapper_updateUserAuthenticationMappers.setMethod(HttpRequestMethod.PUT);
		userAuthenticationMapper_updateUserAuthenticationMappers.setIsListMessage(Boolean.TRUE);
		userAuthenticationMapper_updateUserAuthenticationMappers.setMessage(userAuthenticationMapperList);
			
		return userAuthenticationMapper_updateUserAuthenticationMappers;
	}

	
	/**
	 * Despite its singular name, this returns a list. It is a GET on the base path with optional
	 * criteria, paging and attribute filters, each added only when non-null.
	 */
	public static Operation<List<UserAuthenticationMapperDTO>> getUserAuthenticationMapper(String criteria,
		Integer start,
		Integer range,
		String[] excludeAttributes,
		String[] includeAttributes){
		Operation<List<UserAuthenticationMapperDTO>> userAuthenticationMapper_getUserAuthenticationMapper = new Operation<>(com.quavedex.bridge.platform.dto.UserAuthenticationMapperDTO.class);
		userAuthenticationMapper_getUserAuthenticationMapper.setOperationIdentifier(UUID.randomUUID().toString());
		userAuthenticationMapper_getUserAuthenticationMapper.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userauthenticationmapper/v1");
		userAuthenticationMapper_getUserAuthenticationMapper.setMethod(HttpRequestMethod.GET);
		userAuthenticationMapper_getUserAuthenticationMapper.setIsListMessage(Boolean.TRUE);
		if(criteria!=null){userAuthenticationMapper_getUserAuthenticationMapper.addUriParam("criteria", ""+criteria);}
		if(start!=null){userAuthenticationMapper_getUserAuthenticationMapper.addUriParam("start", ""+start);}
		// Paging values go as decimal text; for example, start 0 and range 25 give "0" and "25".
		if(range!=null){userAuthenticationMapper_getUserAuthenticationMapper.addUriParam("range", ""+range);}
		// A null array skips the parameter, while {"name","type"} becomes "name,type". A non-null
		// empty array still adds the parameter.
		if(excludeAttributes!=null){userAuthenticationMapper_getUserAuthenticationMapper.addUriParam("excludeAttributes", String.join(",", excludeAttributes));}
		if(includeAttributes!=null){userAuthenticationMapper_getUserAuthenticationMapper.addUriParam("includeAttributes", String.join(",", includeAttributes));}

			
		return userAuthenticationMapper_getUserAuthenticationMapper;
	}

	
	/**
	 * Deactivation is a DELETE carrying the id and reason as URI parameters. Both are optional, so
	 * a call with both null sends a DELETE to the bare base path.
	 */
	public static Operation<Object> deactivateUserAuthenticationMapper(Integer userAuthenticationMapperId,
		String reason){
		Operation<Object> userAuthenticationMapper_deactivateUserAuthenticationMapper = new Operation<>(Object.class);
		userAuthenticationMapper_deactivateUserAuthenticationMapper.setOperationIdentifier(UUID.randomUUID().toString());
		userAuthenticationMapper_deactivateUserAuthenticationMapper.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userauthenticationmapper/v1");
		userAuthenticationMapper_deactivateUserAuthenticationMapper.setMethod(HttpRequestMethod.DELETE);
		userAuthenticationMapper_deactivateUserAuthenticationMapper.setIsListMessage(Boolean.FALSE);
		if(userAuthenticationMapperId!=null){userAuthenticationMapper_deactivateUserAuthenticationMapper.addUriParam("userAuthenticationMapperId", ""+userAuthenticationMapperId);}
		if(reason!=null){userAuthenticationMapper_deactivateUserAuthenticationMapper.addUriParam("reason", ""+reason);}

			
		return userAuthenticationMapper_deactivateUserAuthenticationMapper;
	}

	
	/**
	 * PATCH counterpart of updateUserAuthenticationMappers, with the same path, list body and TRUE
	 * list flag.
	 */
	public static Operation<List<UserAuthenticationMapperDTO>> patchUserAuthenticationMappers(List<UserAuthenticationMapperDTO> userAuthenticationMapperList){
		Operation<List<UserAuthenticationMapperDTO>> userAuthenticationMapper_patchUserAuthenticationMappers = new Operation<>(com.quavedex.bridge.platform.dto.UserAuthenticationMapperDTO.class);
		userAuthenticationMapper_patchUserAuthenticationMappers.setOperationIdentifier(UUID.randomUUID().toString());
		userAuthenticationMapper_patchUserAuthenticationMappers.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userauthenticationmapper/v1");
		userAuthenticationMapper_patchUserAuthenticationMappers.setMethod(HttpRequestMethod.PATCH);
		userAuthenticationMapper_patchUserAuthenticationMappers.setIsListMessage(Boolean.TRUE);
		userAuthenticationMapper_patchUserAuthenticationMappers.setMessage(userAuthenticationMapperList);
			
		return userAuthenticationMapper_patchUserAuthenticationMappers;
	}

	
	/**
	 * The count uses Integer.class and a FALSE list flag, so the result is declared as one number.
	 * When criteria is null, no filter parameter is added.
	 */
	public static Operation<Integer> getUserAuthenticationMapperCountByCriteria(String criteria){
		Operation<Integer> userAuthenticationMapper_getUserAuthenticationMapperCountByCriteria = new Operation<>(Integer.class);
		userAuthenticationMapper_getUserAuthenticationMapperCountByCriteria.setOperationIdentifier(UUID.randomUUID().toString());
		// The count has its own /count path, so it is not confused with the list GET on the base
		// path.
		userAuthenticationMapper_getUserAuthenticationMapperCountByCriteria.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userauthenticationmapper/v1/count");
		userAuthenticationMapper_getUserAuthenticationMapperCountByCriteria.setMethod(HttpRequestMethod.GET);
		userAuthenticationMapper_getUserAuthenticationMapperCountByCriteria.setIsListMessage(Boolean.FALSE);
		if(criteria!=null){userAuthenticationMapper_getUserAuthenticationMapperCountByCriteria.addUriParam("criteria", ""+criteria);}

			
		return userAuthenticationMapper_getUserAuthenticationMapperCountByCriteria;
	}

	
	/**
	 * Reads the icon picture as an untyped Object. id follows its runtime Number type when turned
	 * into text, so Long 9 gives "9" and Double 9.0 gives "9.0".
	 */
	public static Operation<Object> getIconpic(Number id,
		String encodingType){
		Operation<Object> userAuthenticationMapper_getIconpic = new Operation<>(Object.class);
		userAuthenticationMapper_getIconpic.setOperationIdentifier(UUID.randomUUID().toString());
		userAuthenticationMapper_getIconpic.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userauthenticationmapper/v1/iconpic");
		userAuthenticationMapper_getIconpic.setMethod(HttpRequestMethod.GET);
		userAuthenticationMapper_getIconpic.setIsListMessage(Boolean.FALSE);
		if(id!=null){userAuthenticationMapper_getIconpic.addUriParam("id", ""+id);}
		if(encodingType!=null){userAuthenticationMapper_getIconpic.addUriParam("encodingType", ""+encodingType);}

			
		return userAuthenticationMapper_getIconpic;
	}

	
	/**
	 * Upload adds file and id through addParam, not addUriParam. file is added even when null,
	 * while id is added only when non-null, as its string form.
	 */
	public static Operation<Object> setIconpic(File file,
		Number id){
		Operation<Object> userAuthenticationMapper_setIconpic = new Operation<>(Object.class);
		userAuthenticationMapper_setIconpic.setOperationIdentifier(UUID.randomUUID().toString());
		userAuthenticationMapper_setIconpic.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userauthenticationmapper/v1/iconpic");
		userAuthenticationMapper_setIconpic.setMethod(HttpRequestMethod.PUT);
		userAuthenticationMapper_setIconpic.setIsListMessage(Boolean.FALSE);
		userAuthenticationMapper_setIconpic.addParam("file", file);
		if(id!=null){userAuthenticationMapper_setIconpic.addParam("id", ""+id);}

			
		return userAuthenticationMapper_setIconpic;
	}

	
	/**
	 * DELETE on the same iconpic path used for reading and upload; only the HTTP method differs.
	 */
	public static Operation<Object> deleteIconPic(Number id){
		Operation<Object> userAuthenticationMapper_deleteIconPic = new Operation<>(Object.class);
		userAuthenticationMapper_deleteIconPic.setOperationIdentifier(UUID.randomUUID().toString());
		userAuthenticationMapper_deleteIconPic.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userauthenticationmapper/v1/iconpic");
		userAuthenticationMapper_deleteIconPic.setMethod(HttpRequestMethod.DELETE);
		userAuthenticationMapper_deleteIconPic.setIsListMessage(Boolean.FALSE);
		if(id!=null){userAuthenticationMapper_deleteIconPic.addUriParam("id", ""+id);}

			
		return userAuthenticationMapper_deleteIconPic;
	}

	
	/**
	 * Metadata for the icon comes from its own path and is typed as CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
		Operation<CMSBaseMetadataObject> userAuthenticationMapper_getIconpicBaseMetadata = new Operation<>(com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject.class);
		userAuthenticationMapper_getIconpicBaseMetadata.setOperationIdentifier(UUID.randomUUID().toString());
		userAuthenticationMapper_getIconpicBaseMetadata.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/userauthenticationmapper/v1/iconpicbasemetadata");
		userAuthenticationMapper_getIconpicBaseMetadata.setMethod(HttpRequestMethod.GET);
		userAuthenticationMapper_getIconpicBaseMetadata.setIsListMessage(Boolean.FALSE);
		if(id!=null){userAuthenticationMapper_getIconpicBaseMetadata.addUriParam("id", ""+id);}

			
		return userAuthenticationMapper_getIconpicBaseMetadata;
	}

}
