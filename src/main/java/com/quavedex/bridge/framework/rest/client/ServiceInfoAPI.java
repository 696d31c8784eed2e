/*
 * Builds a GET Operation for service information, typed to ServiceInfoDTO, with a random
 * identifier, a URL from BRBASEPrefixUtil.getTLDPrefix() and the list flag FALSE; it takes no
 * arguments and adds no headers or parameters.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.dto.ServiceInfoDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.UUID;

public class ServiceInfoAPI{
    public static Operation<ServiceInfoDTO> getServiceInfo(){
        Operation<ServiceInfoDTO> operation = new Operation<ServiceInfoDTO>(ServiceInfoDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/serviceinfo//v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        return operation;
    }
}
