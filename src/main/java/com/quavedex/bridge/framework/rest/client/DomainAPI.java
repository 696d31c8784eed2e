/*
 * Builds request descriptors for the domain endpoints, with every URL rooted at
 * BRBASEPrefixUtil.getTLDPrefix() rather than the common prefix used elsewhere. Each method
 * returns a new Operation with its own random UUID and sends nothing itself. Null arguments are
 * left out of the parameters, and no method attaches a body.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.DomainDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class DomainAPI {

    /**
     * The no-argument overload targets the /all subpath and expects a list of DomainDTO, so the
     * list flag is true.
     */
    public static Operation<List<DomainDTO>> getDomain() {

        Operation<List<DomainDTO>> operation = new Operation<List<DomainDTO>>(DomainDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/domain/v1/all");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.TRUE);

        return operation;
    }

    /**
     * The single-domain overload sends the code as a URI parameter on the base path and types the
     * reply as one DomainDTO. A null code still yields a GET, just without the parameter.
     */
    public static Operation<DomainDTO> getDomain(String domainCode) {

        Operation<DomainDTO> operation = new Operation<DomainDTO>(DomainDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/domain/v1");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);

        if (domainCode != null) {

            operation.addUriParam("domainCode", "" + domainCode);

        }

        return operation;
    }

    /**
     * id and encodingType are both optional. For example, id 7 with a null encodingType sends only
     * id="7".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/domain/v1/iconpic");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {

            operation.addUriParam("id", "" + id);

        }

        if (encodingType != null) {

            operation.addUriParam("encodingType", "" + encodingType);

        }

        return operation;
    }

    /**
     * The file and id travel as plain params, not URI params. The file param is set
     * unconditionally, while the id is added only when non-null.
     */
    public static Operation<Object> setIconpic(File file, Number id) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/domain/v1/iconpic");

        operation.setMethod(HttpRequestMethod.PUT);

        operation.setIsListMessage(Boolean.FALSE);

        operation.addParam("file", file);

        if (id != null) {

            operation.addParam("id", "" + id);

        }

        return operation;
    }

    /**
     * DELETE on the same iconpic path that getIconpic reads, keyed only by the optional id URI
     * parameter.
     */
    public static Operation<Object> deleteIconPic(Number id) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/domain/v1/iconpic");

        operation.setMethod(HttpRequestMethod.DELETE);

        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {

            operation.addUriParam("id", "" + id);

        }

        return operation;
    }

    /**
     * Reads metadata describing the stored picture rather than its content, typed as
     * CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/domain/v1/iconpicbasemetadata");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {

            operation.addUriParam("id", "" + id);

        }

        return operation;
    }

}
