/*
 * Builds request descriptions for the contract-term endpoints that sit under a contract version.
 * Each static method creates a new Operation, gives it a fresh random UUID identifier and sets a
 * URL made of CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path. It then picks the HTTP method
 * and the list flag, adds only the non-null arguments as parameters and returns the operation
 * without sending it. The create, update, get, deactivate and patch methods share one path and
 * differ only in method, list flag, parameters and body. The icon methods use an /iconpic or
 * /iconpicbasemetadata subpath, and since no state is kept, calls may come in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Has only static factory methods and no fields, and each call reads the prefix anew when it
 * builds the URL.
 */
public class ContractTermAPI {

	/**
	 * Sends a single DTO as the body with the list flag FALSE. Each id becomes text, so 42 becomes
	 * "42", and a null id is left out rather than sent as "null".
	 */
	public static Operation<ContractTermDTO> createContractTerm(final Integer contractId,
																final Integer contractVersionId,
																final ContractTermDTO contractTerm){
		final Operation<ContractTermDTO> operation = new Operation<ContractTermDTO>(ContractTermDTO.class);
		// A new random UUID is made per call, so two operations built from identical arguments
		// still carry different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/contractterm/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		if(contractId != null){
			operation.addUriParam("contractId", contractId+"");			
        }
		if(contractVersionId != null){
			operation.addUriParam("contractVersionId", contractVersionId+"");			
        }
		// The term is set as the message without any null check.
		operation.setMessage(contractTerm);
		return operation;
	}
	
	/**
	 * Uses PUT on the same path as create. The element class is passed to the constructor, not
	 * List, because Java has no class literal for List<ContractTermDTO>; the TRUE list flag goes
	 * with it.
	 */
	public static Operation<List<ContractTermDTO>> updateContractTerms(final Integer contractId,
																final Integer contractVersionId,
																final List<ContractTermDTO> contractTerms){
		final Operation<List<ContractTermDTO>> operation = new Operation<List<ContractTermDTO>>(ContractTermDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/contractterm/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		if(contractId != null){
			operation.addUriParam("contractId", contractId+"");			
        }
		if(contractVersionId != null){
			operation.addUriParam("contractVersionId", contractVersionId+"");			
        }
		operation.setMessage(contractTerms);
		return operation;
	}
	
	/**
	 * Builds a GET with no message. Every id, filter, paging value and attribute array is optional
	 * and is added only when non-null, so with all seven arguments null the operation carries no
	 * parameters.
	 */
	public static Operation<List<ContractTermDTO>> getContractTerm(final Integer contractId,
																final Integer contractVersionId,
																final String criteria,
																final Integer start,
																final Integer range,
																final String[] excludeAttributes,
																final String[] includeAttributes){
		final Operation<List<ContractTermDTO>> operation = new Operation<List<ContractTermDTO>>(ContractTermDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/contractterm/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(contractId != null){
			operation.addUriParam("contractId", contractId+"");			
        }
		if(contractVersionId != null){
			operation.addUriParam("contractVersionId", contractVersionId+"");			
        }
		if(criteria != null){
			operation.addUriParam("criteria", criteria+"");			
        }
		if(start != null){
			// start and range are sent as decimal text, so start 20 and range 10 give "20" and
			// "10". Their signs and sizes are not checked here.
			operation.addUriParam("start", start+"");			
        }
		if(range != null){
			operation.addUriParam("range", range+"");			
        }
		if(excludeAttributes != null){
			// The array's elements are sent as one comma-separated value.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));			
        }
		if(includeAttributes != null){
			// Joined the same way as excludeAttributes, so {"name","status"} becomes
			// "name,status". A null element inside the array is written as the text "null" by
			// String.join.
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));			
        }
		return operation;
	}
	
	/**
	 * Uses DELETE on the shared path with no message and Object as the response type. The term is
	 * named by contractTermId, and an optional reason can go with it, both sent as parameters.
	 */
	public static Operation<Object> deactivateContractTerm(final Integer contractId,
																final Integer contractVersionId,
																final Integer contractTermId,
																final String reason){
		final Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/contractterm/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(contractId != null){
			operation.addUriParam("contractId", contractId+"");			
        }
		if(contractVersionId != null){
			operation.addUriParam("contractVersionId", contractVersionId+"");			
        }
		if(contractTermId != null){
			operation.addUriParam("contractTermId", contractTermId+"");			
        }
		if(reason != null){
			operation.addUriParam("reason", reason+"");			
        }
		return operation;
	}
	
	/**
	 * Same shape as updateContractTerms except that it uses PATCH, so the two differ only in HTTP
	 * method.
	 */
	public static Operation<List<ContractTermDTO>> patchContractTerms(final Integer contractId,
																final Integer contractVersionId,
																final List<ContractTermDTO> contractTerms){
		final Operation<List<ContractTermDTO>> operation = new Operation<List<ContractTermDTO>>(ContractTermDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/contractterm/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		if(contractId != null){
			operation.addUriParam("contractId", contractId+"");			
        }
		if(contractVersionId != null){
			operation.addUriParam("contractVersionId", contractVersionId+"");			
        }
		operation.setMessage(contractTerms);
		return operation;
	}
	
	//Start of Image APIs
	public static Operation<Object> getIconpic(final Number id,
					final String encodingType){
		// Reads through the /iconpic subpath by numeric id, with an optional encodingType. A
		// Number becomes text through its toString, so Integer 7 gives "7" but Double 7.0 gives
		// "7.0".
		final Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/contractterm/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", id+"");
		}
		if(encodingType != null){
			operation.addUriParam("encodingType", encodingType+"");
		}
    return operation;
	}
	
	public static Operation<Object> setIconpic(final File file,
					final Number id){
		final Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/contractterm/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file goes through addParam, not addUriParam, and no null check guards it. id also
		// uses addParam here, unlike the other icon methods.
		operation.addParam("file", file);
		if(id != null){
			operation.addParam("id", id+"");
		}
    return operation;
	}
	
	/**
	 * DELETE on the /iconpic subpath, with the optional id as its only parameter.
	 */
	public static Operation<Object> deleteIconPic(final Number id){
		final Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/contractterm/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", id+"");
		}
    return operation;
	}
	
	/**
	 * Uses the separate /iconpicbasemetadata path and types the result as CMSBaseMetadataObject
	 * rather than Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(final Number id){
		final Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/contractterm/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", id+"");
		}
    return operation;
	}
	//End of Image APIs
}
