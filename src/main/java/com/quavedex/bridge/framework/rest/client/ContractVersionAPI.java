/*
 * Builds request descriptions for contract versions that are nested under a contract, along with a
 * count query, a lookup of contracts through versions and icon endpoints. Each static method
 * creates a new Operation with a random UUID identifier, a URL of
 * CommonTLDPrefixUtil.getTLDPrefix() and a fixed path, an HTTP method and a list flag. It adds the
 * non-null arguments as parameters, sets a body for create, update and patch, and returns the
 * operation unsent. The create, update, get, deactivate and patch methods share one path, while
 * the size, contract and icon methods add their own subpaths. Nothing is stored between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class ContractVersionAPI {

	/**
	 * GET on /size, typed as Integer with the list flag FALSE because one number is expected back.
	 * A null criteria leaves the operation with no parameters.
	 */
	public static Operation<Integer> getContractVersionSize(final String criteria){
		final Operation<Integer> operation = new Operation<Integer>(Integer.class);
		// Each call gets its own random UUID, so identical requests remain distinguishable by
		// identifier.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/v1/size");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(criteria != null){
			operation.addUriParam("criteria", criteria+"");			
        }
		return operation;
	}
	
	/**
	 * contractId is optional here: 42 becomes "42" and null is omitted. The version DTO is set as
	 * the single message.
	 */
	public static Operation<ContractVersionDTO> createContractVersion(final Integer contractId,
																final ContractVersionDTO contractVersion){
		final Operation<ContractVersionDTO> operation = new Operation<ContractVersionDTO>(ContractVersionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		if(contractId != null){
			operation.addUriParam("contractId", contractId+"");			
        }
		operation.setMessage(contractVersion);
		return operation;
	}
	
	public static Operation<List<ContractVersionDTO>> updateContractVersions(final Integer contractId,
																final List<ContractVersionDTO> contractVersions){
		// The element class is passed because List<ContractVersionDTO> has no class literal. The
		// TRUE list flag and the PUT method mark this as a bulk update on the shared path.
		final Operation<List<ContractVersionDTO>> operation = new Operation<List<ContractVersionDTO>>(ContractVersionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		if(contractId != null){
			operation.addUriParam("contractId", contractId+"");			
        }
		operation.setMessage(contractVersions);
		return operation;
	}
	
	/**
	 * GET with no message. Each of the six arguments is added only when non-null, so with
	 * contractId 3 and all others null the operation carries just contractId "3".
	 */
	public static Operation<List<ContractVersionDTO>> getContractVersion(final Integer contractId,
																final String criteria,
																final Integer start,
																final Integer range,
																final String[] excludeAttributes,
																final String[] includeAttributes){
		final Operation<List<ContractVersionDTO>> operation = new Operation<List<ContractVersionDTO>>(ContractVersionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(contractId != null){
			operation.addUriParam("contractId", contractId+"");			
        }
		if(criteria != null){
			operation.addUriParam("criteria", criteria+"");			
        }
		if(start != null){
			operation.addUriParam("start", start+"");			
        }
		// start and range go as decimal text, so start 40 and range 20 give "40" and "20". Their
		// values are not checked here.
		if(range != null){
			operation.addUriParam("range", range+"");			
        }
		if(excludeAttributes != null){
			// Array arguments are sent as their elements joined with commas.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));			
        }
		// Joined the same way as excludeAttributes, so {"id","name"} becomes "id,name". A null
		// element becomes the text "null".
		if(includeAttributes != null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));			
        }
		return operation;
	}
	
	/**
	 * DELETE naming both the contract and the version by id, with an optional reason. No message
	 * is set, and the response is typed as Object.
	 */
	public static Operation<Object> deactivateContractVersion(final Integer contractId,
																final Integer contractVersionId,
																final String reason){
		final Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(contractId != null){
			operation.addUriParam("contractId", contractId+"");			
        }
		if(contractVersionId != null){
			operation.addUriParam("contractVersionId", contractVersionId+"");			
        }
		if(reason != null){
			operation.addUriParam("reason", reason+"");			
        }
		return operation;
	}
	
	/**
	 * Same as updateContractVersions except that it uses PATCH, so the two differ only in HTTP
	 * method.
	 */
	public static Operation<List<ContractVersionDTO>> patchContractVersions(final Integer contractId,
																final List<ContractVersionDTO> contractVersions){
		final Operation<List<ContractVersionDTO>> operation = new Operation<List<ContractVersionDTO>>(ContractVersionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		if(contractId != null){
			operation.addUriParam("contractId", contractId+"");			
        }
		operation.setMessage(contractVersions);
		return operation;
	}
	
	/**
	 * GET on the /contract subpath, with the result typed as a list of ContractDTO rather than
	 * versions. Unlike getContractVersion it takes no contractId, so among its arguments only
	 * criteria can narrow the result.
	 */
	public static Operation<List<ContractDTO>> getContractByContractVersion(final String criteria,
																final Integer start,
																final Integer range,
																final String[] excludeAttributes,
																final String[] includeAttributes){
		// ContractDTO.class is passed because the list holds contracts, not versions.
		final Operation<List<ContractDTO>> operation = new Operation<List<ContractDTO>>(ContractDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/v1/contract");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(criteria != null){
			operation.addUriParam("criteria", criteria+"");			
        }
		if(start != null){
			operation.addUriParam("start", start+"");			
        }
		if(range != null){
			operation.addUriParam("range", range+"");			
        }
		// Arrays are comma-joined here as in getContractVersion, so {"a","b"} becomes "a,b".
		if(excludeAttributes != null){
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));			
        }
		if(includeAttributes != null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));			
        }
		return operation;
	}
	
	//Start of Image APIs
	public static Operation<Object> getIconpic(final Number id,
					final String encodingType){
		// id is turned into text through toString, so Integer 9 gives "9" and Double 9.0 gives
		// "9.0". encodingType is added only when non-null.
		final Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/v1/iconpic");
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file is added through addParam with no null check, and id also uses addParam here
		// rather than addUriParam.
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
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", id+"");
		}
    return operation;
	}
	
	/**
	 * Uses the /iconpicbasemetadata path and types the result as CMSBaseMetadataObject rather than
	 * Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(final Number id){
		final Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/contract/contractversion/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null){
			operation.addUriParam("id", id+"");
		}
    return operation;
	}
	//End of Image APIs

}
