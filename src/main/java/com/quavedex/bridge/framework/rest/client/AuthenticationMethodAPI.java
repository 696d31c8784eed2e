/*
 * Builds request descriptions for the authentication-method endpoints under
 * /api/authenticationmethod/v1. Each one is a fresh Operation with a random UUID and a URL
 * prefixed by BRBASEPrefixUtil.getTLDPrefix() at build time. Unlike the list updates, creation
 * sends no DTO message: tenant id, method and parameters all go as URI parameters. Listing,
 * counting, deactivation and the icon-picture calls attach only their non-null arguments.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AuthenticationMethodDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
  * The caller references the methods of the API and the system maps them appropriately.
  *
  */
public class AuthenticationMethodAPI {
	//Create New AuthenticationMethod
	public static Operation<AuthenticationMethodDTO> createAuthenticationMethod(Integer tenantId,String method,String parameters) {
		 // No message is set, so a new method is described wholly by tenantId, method and
		 // parameters. Any null among them is left out rather than sent empty, so
		 // createAuthenticationMethod(5, null, null) carries only tenantId "5".
		 Operation<AuthenticationMethodDTO> op = new Operation<>(AuthenticationMethodDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/authenticationmethod/v1");
		 op.setMethod(HttpRequestMethod.POST);
		 op.setIsListMessage(false);
		 if(tenantId != null){
			op.addUriParam("tenantId",""+tenantId);
		}

		 if(method != null){
			op.addUriParam("method",""+method);
		}

		 if(parameters != null){
			// parameters is sent as one URI parameter string exactly as given, with no splitting
			// or encoding in this code.
			op.addUriParam("parameters",""+parameters);
		}


		 return op;
	}

	
	//Update AuthenticationMethods
	public static Operation<List<AuthenticationMethodDTO>> updateAuthenticationMethods(List<AuthenticationMethodDTO> data) {
		 // Update takes a whole list under PUT; the Operation is built from the element class, and
		 // the list flag marks the list shape.
		 Operation<List<AuthenticationMethodDTO>> op = new Operation<>(AuthenticationMethodDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/authenticationmethod/v1");
		 op.setMethod(HttpRequestMethod.PUT);
		 op.setIsListMessage(true);
		 op.setMessage(data);

		 return op;
	}

	
	//Get the AuthenticationMethods
	public static Operation<List<AuthenticationMethodDTO>> getAuthenticationMethod(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes) {
		 // Same paging and attribute options as the app-details list read, but there is no
		 // features argument, so no X-FEATURES header is ever set here.
		 Operation<List<AuthenticationMethodDTO>> op = new Operation<>(AuthenticationMethodDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/authenticationmethod/v1");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(true);
		 if(criteria != null){
			op.addUriParam("criteria",""+criteria);
		}

		 if(start != null){
			// start and range go out as decimal text, so start 20 and range 10 become "20" and
			// "10"; either one is omitted when null.
			op.addUriParam("start",""+start);
		}

		 if(range != null){
			op.addUriParam("range",""+range);
		}

		 // The attribute arrays are sent as their names joined with commas.
		 if(excludeAttributes != null){
			// An empty array still adds the parameter, with an empty string as its value.
			op.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
		}

		 if(includeAttributes != null){
			op.addUriParam("includeAttributes",String.join(",", includeAttributes));
		}


		 return op;
	}

    
	//Deactive AuthenticationMethod
	public static Operation<Object> deactivateAuthenticationMethod(Integer authenticationMethodId,String reason) {
		 // Deactivation is a DELETE on the base path with no message; the id and reason are URI
		 // parameters.
		 Operation<Object> op = new Operation<>(Object.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/authenticationmethod/v1");
		 op.setMethod(HttpRequestMethod.DELETE);
		 op.setIsListMessage(false);
		 if(authenticationMethodId != null){
			op.addUriParam("authenticationMethodId",""+authenticationMethodId);
		}

		 if(reason != null){
			op.addUriParam("reason",""+reason);
		}


		 return op;
	}

    
	//Update AuthenticationMethods
	public static Operation<List<AuthenticationMethodDTO>> patchAuthenticationMethods(List<AuthenticationMethodDTO> data) {
		 // Identical to updateAuthenticationMethods except for the PATCH method.
		 Operation<List<AuthenticationMethodDTO>> op = new Operation<>(AuthenticationMethodDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/authenticationmethod/v1");
		 op.setMethod(HttpRequestMethod.PATCH);
		 op.setIsListMessage(true);
		 op.setMessage(data);

		 return op;
	}

    
	//Gell Count of AuthenticationMethods
	public static Operation<Integer> getAuthenticationMethodCountByCriteria(String criteria) {
		 // Returns an Integer from the count subpath; a null criteria sends no parameters.
		 Operation<Integer> op = new Operation<>(Integer.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/authenticationmethod/v1/count");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(false);
		 if(criteria != null){
			op.addUriParam("criteria",""+criteria);
		}


		 return op;
	}

    
	//Get Iconpic
	public static Operation<Object> getIconpic(Number id,String encodingType) {
		 Operation<Object> op = new Operation<>(Object.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/authenticationmethod/v1/iconpic");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(false);
		 if(id != null){
			// The Number id is rendered by toString, so Long 12 gives "12" and Double 12.5 gives
			// "12.5".
			op.addUriParam("id",""+id);
		}

		 if(encodingType != null){
			op.addUriParam("encodingType",""+encodingType);
		}


		 return op;
	}

    
	//Set Iconpic
	public static Operation<Object> setIconpic(File file,Number id) {
		 Operation<Object> op = new Operation<>(Object.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/authenticationmethod/v1/iconpic");
		 op.setMethod(HttpRequestMethod.PUT);
		 op.setIsListMessage(false);
		 // file goes through addParam without a null check, while id is added only when non-null.
		 op.addParam("file", file);
		 if(id != null){
			op.addParam("id",""+id);
		}


		 return op;
	}

    
	//Delete Iconpic
	public static Operation<Object> deleteIconPic(Number id) {
		 Operation<Object> op = new Operation<>(Object.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/authenticationmethod/v1/iconpic");
		 op.setMethod(HttpRequestMethod.DELETE);
		 op.setIsListMessage(false);
		 if(id != null){
			op.addUriParam("id",""+id);
		}


		 return op;
	}

    
	//Get Iconpic Base Metadata
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		 Operation<CMSBaseMetadataObject> op = new Operation<>(CMSBaseMetadataObject.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 // The base-metadata subpath result is typed CMSBaseMetadataObject instead of
                 // Object.
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/authenticationmethod/v1/iconpicbasemetadata");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(false);
		 if(id != null){
			op.addUriParam("id",""+id);
		}


		 return op;
	}

    

}
