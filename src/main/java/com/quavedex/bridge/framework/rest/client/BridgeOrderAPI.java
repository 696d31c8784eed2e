/*
 * Builds request descriptions for the bridge-order endpoints under /api/bridgeorder/v1. Each call
 * makes a fresh Operation with a random UUID, an HTTP method and a list flag, plus either a DTO
 * message or its non-null arguments as parameters. Unlike the other builders here, these URLs take
 * their prefix from CommonTLDPrefixUtil.getTLDPrefix() rather than BRBASEPrefixUtil, read when the
 * operation is built. Setting BRBASEPrefixUtil therefore leaves these calls unchanged.
 * Deactivation takes a BigDecimal id, while the icon-picture calls take any Number.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.BridgeOrderDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

/**
  * The caller references the methods of the API and the system maps them appropriately.
  *
  */
public class BridgeOrderAPI {
	//Gell Count of BridgeOrders
	public static Operation<Integer> getBridgeOrderCount(String criteria) {
		 // A null criteria sends the GET to the count subpath with no parameters; the result is
		 // typed Integer.
		 Operation<Integer> op = new Operation<>(Integer.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/bridgeorder/v1/count");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(false);
		 if(criteria != null){
			op.addUriParam("criteria",""+criteria);
		}


		 return op;
	}

    
	//Create New BridgeOrder
	public static Operation<BridgeOrderDTO> createBridgeOrder(BridgeOrderDTO data) {
		 // The single DTO becomes the message, so the list flag is false.
		 Operation<BridgeOrderDTO> op = new Operation<>(BridgeOrderDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/bridgeorder/v1");
		 op.setMethod(HttpRequestMethod.POST);
		 op.setIsListMessage(false);
		 op.setMessage(data);

		 return op;
	}

	
	//Update BridgeOrders
	public static Operation<List<BridgeOrderDTO>> updateBridgeOrders(List<BridgeOrderDTO> data) {
		 // The Operation is built from the element class BridgeOrderDTO, and the list flag marks
		 // that the message is a list.
		 Operation<List<BridgeOrderDTO>> op = new Operation<>(BridgeOrderDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/bridgeorder/v1");
		 op.setMethod(HttpRequestMethod.PUT);
		 op.setIsListMessage(true);
		 op.setMessage(data);

		 return op;
	}

	
	//Get the BridgeOrders
	public static Operation<List<BridgeOrderDTO>> getBridgeOrder(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes) {
		 // Only the non-null arguments become parameters; the attribute arrays are sent as their
		 // names joined with commas.
		 Operation<List<BridgeOrderDTO>> op = new Operation<>(BridgeOrderDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/bridgeorder/v1");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(true);
		 if(criteria != null){
			// criteria is sent as given; start and range go as decimal text, so 100 and 25 become
			// "100" and "25".
			op.addUriParam("criteria",""+criteria);
		}

		 if(start != null){
			op.addUriParam("start",""+start);
		}

		 if(range != null){
			op.addUriParam("range",""+range);
		}

		 if(excludeAttributes != null){
			// An empty array still adds the parameter with an empty string, and {"id","status"}
			// becomes "id,status".
			op.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
		}

		 if(includeAttributes != null){
			op.addUriParam("includeAttributes",String.join(",", includeAttributes));
		}


		 return op;
	}

    
	//Deactive BridgeOrder
	public static Operation<Object> deactivateBridgeOrder(BigDecimal bridgeOrderId,String reason) {
		 // Deactivation is a DELETE on the base path with no message, carrying the id and reason
		 // as URI parameters.
		 Operation<Object> op = new Operation<>(Object.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/bridgeorder/v1");
		 op.setMethod(HttpRequestMethod.DELETE);
		 op.setIsListMessage(false);
		 if(bridgeOrderId != null){
			// The BigDecimal is turned to text by toString, which can use exponent form: new
			// BigDecimal("1E+3") is sent as "1E+3", not "1000".
			op.addUriParam("bridgeOrderId",""+bridgeOrderId);
		}

		 if(reason != null){
			op.addUriParam("reason",""+reason);
		}


		 return op;
	}

    
	//Update BridgeOrders
	public static Operation<List<BridgeOrderDTO>> patchBridgeOrders(List<BridgeOrderDTO> data) {
		 // Same as updateBridgeOrders except that the method is PATCH.
		 Operation<List<BridgeOrderDTO>> op = new Operation<>(BridgeOrderDTO.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/bridgeorder/v1");
		 op.setMethod(HttpRequestMethod.PATCH);
		 op.setIsListMessage(true);
		 op.setMessage(data);

		 return op;
	}

    
	//Get Iconpic
	public static Operation<Object> getIconpic(Number id,String encodingType) {
		 Operation<Object> op = new Operation<>(Object.class);
		 op.setOperationIdentifier(UUID.randomUUID().toString());
                 op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/bridgeorder/v1/iconpic");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(false);
		 if(id != null){
			// The Number id is rendered by toString, so Integer 9 gives "9" and Double 9.0 gives
			// "9.0"; encodingType is passed as given.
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
                 op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/bridgeorder/v1/iconpic");
		 op.setMethod(HttpRequestMethod.PUT);
		 op.setIsListMessage(false);
		 // file goes through addParam without a null check, while id is added only when non-null,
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
                 op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/bridgeorder/v1/iconpic");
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
                 // The base-metadata subpath result is typed CMSBaseMetadataObject; a null id
                 // sends the GET with no parameters.
                 op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/bridgeorder/v1/iconpicbasemetadata");
		 op.setMethod(HttpRequestMethod.GET);
		 op.setIsListMessage(false);
		 if(id != null){
			op.addUriParam("id",""+id);
		}


		 return op;
	}

    

}
