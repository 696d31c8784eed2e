/*
 * Builds a single GET Operation with a random UUID identifier and no parameters, under
 * BRBASEPrefixUtil.getTLDPrefix(). The element class is String and the list flag is set, so the
 * reply is typed as a list of strings.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;

public class SwaggerGroupsNameAPI {

	public static Operation<List<String>> getSwaggerGroupsName() {
		Operation operation = new Operation(String.class);
		operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/swaggergroupsname//v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		return operation;
	}
}
