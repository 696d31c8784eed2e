/*
 * Builds unsent request descriptions for a governance REST service. It covers starting governance
 * of a tenant through a v1 or v2 POST, ending it with a DELETE, reading the current governance
 * context with a GET, and icon requests. Each static method creates a fresh Operation with a
 * random identifier, a URL under the BRBASEPrefixUtil prefix, an HTTP method and a list flag that
 * is FALSE in every builder here. The methods share no state.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.GovernanceContextDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.UUID;

public class GovernanceAPI {

	/**
	 * Sends the tenant only as query parameters, with no body. Either argument may be null, and a
	 * null one is simply left out.
	 */
	public static Operation<Object> governTenant(Integer tenantId, String tenantLogin) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/governance/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		if (tenantId != null) {
			operation.addUriParam("tenantId", "" + tenantId);
		}
		if (tenantLogin != null) {
			operation.addUriParam("tenantLogin", "" + tenantLogin);
		}
		return operation;
	}

	/**
	 * <p>version 2</p>
	 * @param tenantId an {@link Integer} instance
	 * @param tenantLogin a {@link String} instance
	 * @param userId an {@link Integer} instance
	 * @param userLogin a {@link String} instance
	 * @return the governance operation
	 */
	public static Operation<Object> newGovernTenant(Integer tenantId, String tenantLogin,
			Integer userId,
			String userLogin) {
		// Posts to the v2 path and adds userId and userLogin to the two tenant parameters that
		// governTenant sends to v1.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/governance/v2");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		if (tenantId != null) {
			operation.addUriParam("tenantId", "" + tenantId);
		}
		if (tenantLogin != null) {
			operation.addUriParam("tenantLogin", "" + tenantLogin);
		}
		if (userId != null) {
			operation.addUriParam("userId", "" + userId);
		}
		if (userLogin != null) {
			operation.addUriParam("userLogin", "" + userLogin);
		}
		return operation;
	}
	
	/**
	 * Carries no parameters and no body; only the DELETE method separates it from governTenant's
	 * POST to the same v1 path.
	 */
	public static Operation<Object> ungovernTenant() {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/governance/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		return operation;
	}

	/**
	 * Issues a GET on that same v1 path and decodes the result as a single GovernanceContextDTO.
	 */
	public static Operation<GovernanceContextDTO> getGovernedTenant() {
		Operation<GovernanceContextDTO> operation = new Operation<GovernanceContextDTO>(
				GovernanceContextDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/governance/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		return operation;
	}

	/**
	 * iconOf travels under the parameter name encodingType, and the Number id is rendered by its
	 * toString.
	 */
	public static Operation<Object> getIconpic(Number objectID, String iconOf) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/governance/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (objectID != null) {
			operation.addUriParam("id", "" + objectID);
		}
		if (iconOf != null) {
			operation.addUriParam("encodingType", "" + iconOf);
		}
		return operation;
	}

	public static Operation<Object> setIconpic(File image, Number objectID) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/governance/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The image and id go through addParam rather than addUriParam. The file is always added,
		// and the id only when non-null.
		operation.addParam("file", image);
		if (objectID != null) {
			operation.addParam("id", "" + objectID);
		}
		return operation;
	}

	/**
	 * Issues a DELETE on the iconpic path shared with getIconpic and setIconpic.
	 */
	public static Operation<Object> deleteIconPic(Number objectID) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/governance/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if (objectID != null) {
			operation.addUriParam("id", "" + objectID);
		}
		return operation;
	}

	/**
	 * Reads metadata from its own iconpicbasemetadata path and decodes it as a
	 * CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number objectID) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
				CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/governance/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if (objectID != null) {
			operation.addUriParam("id", "" + objectID);
		}
		return operation;
	}

}
