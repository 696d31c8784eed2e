/*
 * Builds request descriptions for the applicable-boundary-master endpoints. Each call makes a
 * fresh Operation with a random UUID and a URL under /api/applicableboundarymaster/v1, prefixed by
 * BRBASEPrefixUtil.getTLDPrefix() at build time, and adds only its non-null arguments as
 * parameters. One method lists boundary conditions; the rest read, replace, delete or describe an
 * icon picture by numeric id.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.BoundaryConditionMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
  * The caller references the methods of the API and the system maps them appropriately.
  *
  */
public class ApplicableBoundaryMasterAPI {
	//Get Applicable Boundary Condition List
	public static Operation<List<BoundaryConditionMasterDTO>> getApplicableBoundaryConditions(String entityName) {
		 // The result is a list of BoundaryConditionMasterDTO, filtered by entityName when given;
		 // a null name sends the GET with no parameters.
		 Operation<List<BoundaryConditionMasterDTO>> op = new Operation<>(BoundaryConditionMasterDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/applicableboundarymaster/v1");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(true);
		 if(entityName != null){
			op.addUriParam("entityName",""+entityName);
		}


		 return op;
	}

    
	//Get Iconpic
	public static Operation<Object> getIconpic(Number id,String encodingType) {
		 Operation<Object> op = new Operation<>(Object.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 // encodingType is passed through as given, and the operation is typed Object, so
                 // the caller decides how to read the result.
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/applicableboundarymaster/v1/iconpic");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(false);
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
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/applicableboundarymaster/v1/iconpic");
		 op.setMethod(HttpRequestMethod.PUT);
		 op.setIsListMessage(false);
		 // file is added unconditionally through addParam, whereas id is added only when non-null,
		 // as its toString text.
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
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/applicableboundarymaster/v1/iconpic");
		 op.setMethod(HttpRequestMethod.DELETE);
		 op.setIsListMessage(false);
		 if(id != null){
			op.addUriParam("id",""+id);
		}


		 return op;
	}

    
	//Get Iconpic Base Metadata
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		 // Metadata comes back typed as CMSBaseMetadataObject from the separate
		 // iconpicbasemetadata subpath.
		 Operation<CMSBaseMetadataObject> op = new Operation<>(CMSBaseMetadataObject.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/applicableboundarymaster/v1/iconpicbasemetadata");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(false);
		 if(id != null){
			op.addUriParam("id",""+id);
		}


		 return op;
	}

    

}
