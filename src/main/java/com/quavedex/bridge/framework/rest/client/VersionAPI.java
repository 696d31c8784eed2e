/*
 * Builds parameterless GET descriptors for the service's version information. Each comes with its
 * own random identifier and a URL under the BRBASEPrefixUtil prefix, and they share no state.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.dto.VersionDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VersionAPI{
/**
 * Reads a single VersionDTO, since the list flag is FALSE and no parameters are added.
 */
public static  Operation < VersionDTO > getVersion()

	{

        Operation < VersionDTO > operation = new Operation < VersionDTO >(VersionDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/version/"+"/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        return operation;
    }
public static  Operation < List < String > > getDependencies()

	{

        // The class given is String.class with the list flag TRUE, describing the reply as a list
        // of strings.
        Operation < List < String > > operation = new Operation < List < String > >(String.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/version/"+"/dependencies"+"/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        return operation;
    }
public static  Operation < Map < Object,Object > > getManifest()

	{

        // Declared as a map, but Operation receives Object.class and the list flag is FALSE, so
        // the reply is read as one object rather than a list.
        Operation < Map < Object,Object > > operation = new Operation < Map < Object,Object> >(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/version/"+"/manifest"+"/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        return operation;
    }
}
