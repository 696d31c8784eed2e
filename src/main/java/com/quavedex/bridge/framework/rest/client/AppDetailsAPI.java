/*
 * Builds, without sending, request descriptions for the app-details REST endpoints. Each static
 * method creates a fresh Operation, tags it with a random UUID, and sets the URL, the HTTP method
 * and the list flag. It then attaches either a DTO message or its non-null arguments as
 * parameters. URLs take BRBASEPrefixUtil.getTLDPrefix() when the operation is built, so the prefix
 * must be set first, and an operation built earlier keeps the old prefix. All methods share the
 * /api/appdetails/v1 base, with count, iconpic and iconpicbasemetadata subpaths.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AppDetailsDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
  * The caller references the methods of the API and the system maps them appropriately.
  *
  */
public class AppDetailsAPI {
	//Create New AppDetails
	public static Operation<AppDetailsDTO> createAppDetails(AppDetailsDTO data) {

		 // The single DTO is the message itself, so the list flag is false and the Operation is
		 // typed by that DTO class.
		 Operation<AppDetailsDTO> op = new Operation<>(AppDetailsDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
		 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/appdetails/v1");
		 op.setMethod(HttpRequestMethod.POST);
		 op.setIsListMessage(false);
		 op.setMessage(data);

		 return op;
	}

	
	//Update AppDetailss
	public static Operation<List<AppDetailsDTO>> updateAppDetailss(List<AppDetailsDTO> data) {
		 // The constructor gets the element class AppDetailsDTO, not List; the list flag set below
		 // is what marks the list shape.
		 Operation<List<AppDetailsDTO>> op = new Operation<>(AppDetailsDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/appdetails/v1");
		 op.setMethod(HttpRequestMethod.PUT);
		 op.setIsListMessage(true);
		 op.setMessage(data);

		 return op;
	}

	
	//Get the AppDetailss
	public static Operation<List<AppDetailsDTO>> getAppDetails(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes,String[] features) {
		 Operation<List<AppDetailsDTO>> op = new Operation<>(AppDetailsDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/appdetails/v1");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(true);
		 // Each argument left null is omitted, so passing all nulls sends the GET with no filters
		 // or paging. start and range go out as decimal text, so 0 and 50 become "0" and "50".
		 if(criteria != null){
			op.addUriParam("criteria",""+criteria);
		}

		 if(start != null){
			op.addUriParam("start",""+start);
		}

		 if(range != null){
			op.addUriParam("range",""+range);
		}

		 // The attribute arrays are sent as their names joined with commas.
		 if(excludeAttributes != null){
			// An empty array still adds the parameter, with an empty string as its value, and
			// {"name","icon"} becomes "name,icon".
			op.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
		}

		 if(includeAttributes != null){
			op.addUriParam("includeAttributes",String.join(",", includeAttributes));
		}

		 // Features travel as the X-FEATURES request header rather than a URI parameter, joined
		 // with commas the same way.
		 if(features != null){
			op.addRequestHeader("X-FEATURES",String.join(",", features));
		}


		 return op;
	}

    
	//Deactive AppDetails
	public static Operation<Object> deactivateAppDetails(Integer appDetailsId,String reason) {
		 // Deactivation is a DELETE on the base path that carries no message; the id and reason
		 // travel as URI parameters, and either one is dropped when null.
		 Operation<Object> op = new Operation<>(Object.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/appdetails/v1");
		 op.setMethod(HttpRequestMethod.DELETE);
		 op.setIsListMessage(false);
		 if(appDetailsId != null){
			op.addUriParam("appDetailsId",""+appDetailsId);
		}

		 if(reason != null){
			op.addUriParam("reason",""+reason);
		}


		 return op;
	}

    
	//Update AppDetailss
	public static Operation<List<AppDetailsDTO>> patchAppDetailss(List<AppDetailsDTO> data) {
		 // Same URL, list flag and element class as updateAppDetailss; only the HTTP method
		 // differs, PATCH instead of PUT.
		 Operation<List<AppDetailsDTO>> op = new Operation<>(AppDetailsDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/appdetails/v1");
		 op.setMethod(HttpRequestMethod.PATCH);
		 op.setIsListMessage(true);
		 op.setMessage(data);

		 return op;
	}

    
	//Gell Count of AppDetailss
	public static Operation<Integer> getAppDetailsCountByCriteria(String criteria) {
		 // The count subpath result is typed Integer, and a null criteria sends no parameters at
		 // all.
		 Operation<Integer> op = new Operation<>(Integer.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/appdetails/v1/count");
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
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/appdetails/v1/iconpic");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(false);
		 // Number ids are rendered by toString, so Integer 7 gives "7" but Double 7.0 gives "7.0".
		 if(id != null){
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
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/appdetails/v1/iconpic");
		 op.setMethod(HttpRequestMethod.PUT);
		 op.setIsListMessage(false);
		 // Unlike the other builders, file and id go through addParam rather than addUriParam; the
		 // file is attached even when null, while id is skipped when null.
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
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/appdetails/v1/iconpic");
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
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/appdetails/v1/iconpicbasemetadata");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(false);
		 if(id != null){
			op.addUriParam("id",""+id);
		}


		 return op;
	}

    

}
