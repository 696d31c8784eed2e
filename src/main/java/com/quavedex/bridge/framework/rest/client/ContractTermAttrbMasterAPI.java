/*
 * Builds request descriptions for the contract-term attribute master endpoints, which sit at a
 * top-level path that takes no contract or version ids. Each static method makes a new Operation
 * with a random UUID identifier, a URL of CommonTLDPrefixUtil.getTLDPrefix() plus the path, an
 * HTTP method and a list flag. It adds the non-null arguments as parameters and returns the
 * operation unsent. Create, update, get, deactivate and patch share one path, and the icon methods
 * use /iconpic and /iconpicbasemetadata. No state is kept between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ContractTermAttribMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class ContractTermAttrbMasterAPI {

	/**
	 * POST with one DTO as the message and no parameters, so the body alone carries the data.
	 */
	public static Operation<ContractTermAttribMasterDTO> createContractTermAttribMaster(final ContractTermAttribMasterDTO contractTermAttribMaster){
		final Operation<ContractTermAttribMasterDTO> operation = new Operation<ContractTermAttribMasterDTO>(ContractTermAttribMasterDTO.class);
		// A fresh random UUID is made per call, so repeated calls with the same DTO still yield
		// distinct identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contracttermattribmaster/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(contractTermAttribMaster);
		return operation;
	}
	
	public static Operation<List<ContractTermAttribMasterDTO>> updateContractTermAttribMasters(final List<ContractTermAttribMasterDTO> contractTermAttribMasters){
		// The element class goes to the constructor because a List class literal cannot carry its
		// type argument; the TRUE list flag goes with it.
		final Operation<List<ContractTermAttribMasterDTO>> operation = new Operation<List<ContractTermAttribMasterDTO>>(ContractTermAttribMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contracttermattribmaster/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		// The list is set as the message without a null or emptiness check.
		operation.setMessage(contractTermAttribMasters);
		return operation;
	}
	
	/**
	 * GET with no message. All five arguments are optional and each is added only when non-null,
	 * so all nulls yield an operation with just its URL and method.
	 */
	public static Operation<List<ContractTermAttribMasterDTO>> getContractTermAttribMaster(final String criteria,
																final Integer start,
																final Integer range,
																final String[] excludeAttributes,
																final String[] includeAttributes){
		final Operation<List<ContractTermAttribMasterDTO>> operation = new Operation<List<ContractTermAttribMasterDTO>>(ContractTermAttribMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contracttermattribmaster/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(criteria != null){
			operation.addUriParam("criteria", criteria+"");			
        }
		// Paging values go as decimal text, so start 0 and range 50 give "0" and "50". Nothing
		// bounds them here.
		if(start != null){
			operation.addUriParam("start", start+"");			
        }
		if(range != null){
			operation.addUriParam("range", range+"");			
        }
		// The array elements are sent as a comma-separated list.
		if(excludeAttributes != null){
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));			
        }
		// Joined like excludeAttributes, so {"code","label"} becomes "code,label".
		if(includeAttributes != null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));			
        }
		return operation;
	}
	
	/**
	 * DELETE with no body. The id and the optional reason are parameters, and the response is
	 * typed as Object.
	 */
	public static Operation<Object> deactivateContractTermAttribMaster(final Integer contractTermAttribMasterId,
																final String reason){
		final Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contracttermattribmaster/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(contractTermAttribMasterId != null){
			operation.addUriParam("contractTermAttribMasterId", contractTermAttribMasterId+"");			
        }
		if(reason != null){
			operation.addUriParam("reason", reason+"");			
        }
		return operation;
	}
	
	/**
	 * Identical to updateContractTermAttribMasters except that it uses PATCH.
	 */
	public static Operation<List<ContractTermAttribMasterDTO>> patchContractTermAttribMasters(final List<ContractTermAttribMasterDTO> contractTermAttribMasters){
		final Operation<List<ContractTermAttribMasterDTO>> operation = new Operation<List<ContractTermAttribMasterDTO>>(ContractTermAttribMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contracttermattribmaster/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(contractTermAttribMasters);
		return operation;
	}
	
	//Start of Image APIs
	public static Operation<Object> getIconpic(final Number id,
					final String encodingType){
		// id is turned into text through toString, so Long 5 gives "5" and Double 5.0 gives "5.0".
		// encodingType is added only when given.
		final Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contracttermattribmaster/v1/iconpic");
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contracttermattribmaster/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file goes through addParam with no null check, and id also uses addParam here,
		// unlike the other icon methods, which use addUriParam.
		operation.addParam("file", file);
		if(id != null){
			operation.addParam("id", id+"");
		}
    return operation;
	}
	
	/**
	 * DELETE on /iconpic, with the optional id as its only parameter.
	 */
	public static Operation<Object> deleteIconPic(final Number id){
		final Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contracttermattribmaster/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", id+"");
		}
    return operation;
	}
	
	/**
	 * Uses the /iconpicbasemetadata path and types the result as CMSBaseMetadataObject instead of
	 * Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(final Number id){
		final Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contracttermattribmaster/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", id+"");
		}
    return operation;
	}
	//End of Image APIs

}
