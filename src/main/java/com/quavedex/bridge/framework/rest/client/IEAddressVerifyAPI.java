/*
 * Builds request descriptors for an address-verification endpoint and its icon-picture
 * sub-resource. Each static method creates a new Operation, gives it a fresh random identifier,
 * and sets a URL made from BRBASEPrefixUtil.getTLDPrefix() plus a fixed path. It then sets the
 * HTTP method, marks the payload as a single object, adds any non-null arguments, and returns the
 * Operation to the caller. The methods share no state, so they can be called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AddressDTO;
import com.quavedex.bridge.platform.dto.VerificationDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.math.BigDecimal;
import java.util.UUID;

public class IEAddressVerifyAPI {
    /**
     * Sends the address as the PUT body. iEId becomes a URI parameter only when it is non-null. ""
     * + iEId uses BigDecimal.toString, so a scaled value keeps its scale: 12.50 is sent as
     * "12.50". A null iEId drops only the parameter; the message is still set.
     */
    public static Operation<VerificationDTO> verifyIEAddress(BigDecimal iEId, AddressDTO operationInput) {
        Operation<VerificationDTO> operation =
                new Operation<VerificationDTO>(VerificationDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/address/verify/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        if (iEId != null)
            operation.addUriParam("iEId", "" + iEId);
        operation.setMessage(operationInput);
        return operation;
    }


    /**
     * The result type is Object because the response is left untyped here. Either argument may be
     * null, and then that parameter is left out of the request.
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/address/verify/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null)
            operation.addUriParam("id", "" + id);
        if (encodingType != null)
            operation.addUriParam("encodingType", "" + encodingType);
        return operation;
    }


    /**
     * Unlike the other methods, this one passes file and id through addParam rather than
     * addUriParam. The file is added even when it is null, while id is skipped when it is null.
     */
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/address/verify/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        operation.addParam("file", file);
        if (id != null)
            operation.addParam("id", "" + id);
        return operation;
    }


    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/address/verify/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if (id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }


    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation =
                new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Joining the two literals gives "/api/ie/address/verify/v1/iconpicbasemetadata", next to
        // the "/iconpic" path used above. The response is typed as CMSBaseMetadataObject rather
        // than Object.
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/ie/address/verify"+ "/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if (id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }
}
