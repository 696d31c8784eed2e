/*
 * Builds unsent request descriptions for proposals. Each static method makes a new Operation with
 * a random UUID identifier, the getTLDPrefix() value joined to an /api/proposal/v1 path, an HTTP
 * method and a list flag, and returns it without running it. Create, update and patch put DTOs in
 * the message. Query, deactivate and the icon methods use named parameters, leaving out nulls
 * except for the upload file. No state is kept between calls, so call order does not matter.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ProposalDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class ProposalAPI {

    /**
     * POST of a single ProposalDTO with the list flag FALSE; no parameters are added.
     */
    public static Operation<ProposalDTO> createProposal(ProposalDTO proposalDTO) {

        Operation<ProposalDTO> operation = new Operation<ProposalDTO>(ProposalDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/proposal/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);

        operation.setMessage(proposalDTO);

        return operation;

    }

    /**
     * The Operation takes the element class ProposalDTO.class because a List class literal cannot
     * carry its type argument. The TRUE list flag is set alongside it.
     */
    public static Operation<List<ProposalDTO>> updateProposals(List<ProposalDTO> proposalDTOs) {

        Operation<List<ProposalDTO>> operation = new Operation<List<ProposalDTO>>(ProposalDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/proposal/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);

        operation.setMessage(proposalDTOs);

        return operation;

    }

    /**
     * Only non-null filters are added: start 0 and range 50 become "0" and "50". A null criteria
     * adds nothing, rather than the text "null".
     */
    public static Operation<List<ProposalDTO>> getProposal(String criteria, Integer start, Integer range,
            String[] excludeAttributes, String[] includeAttributes) {

        Operation<List<ProposalDTO>> operation = new Operation<List<ProposalDTO>>(ProposalDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/proposal/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);

        if (criteria != null)
            operation.addUriParam("criteria", "" + criteria);

        if (start != null)
            operation.addUriParam("start", "" + start);

        if (range != null)
            operation.addUriParam("range", "" + range);

        // The array is joined element by element, separated by commas.
        if (excludeAttributes != null)
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));

        // An empty array still adds includeAttributes with the value "", while null adds nothing.
        if (includeAttributes != null)
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

        return operation;

    }

    /**
     * DELETE with no body; proposalId and reason are URI parameters, and each is dropped when
     * null.
     */
    public static Operation<Object> deactivateProposal(Integer proposalId, String reason) {

        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/proposal/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);

        if (proposalId != null)
            operation.addUriParam("proposalId", "" + proposalId);

        if (reason != null)
            operation.addUriParam("reason", "" + reason);

        return operation;

    }

    /**
     * Identical to updateProposals apart from the PATCH method, so setup changes usually belong in
     * both.
     */
    public static Operation<List<ProposalDTO>> patchProposals(List<ProposalDTO> proposalDTOs) {

        Operation<List<ProposalDTO>> operation = new Operation<List<ProposalDTO>>(ProposalDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/proposal/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);

        operation.setMessage(proposalDTOs);

        return operation;

    }

    /**
     * The proposal id goes under the key "id". Because it is a Number, its toString is used, so
     * Double 3.0 is sent as "3.0".
     */
    public static Operation<Object> getIconpic(Number proposalId, String encodingType) {

        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/proposal/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (proposalId != null)
            operation.addUriParam("id", "" + proposalId);

        if (encodingType != null)
            operation.addUriParam("encodingType", "" + encodingType);

        return operation;

    }

    /**
     * Uses addParam, not addUriParam, for both entries. The File is added as an object and without
     * a null check, while a null proposalId is skipped.
     */
    public static Operation<Object> setIconpic(File file, Number proposalId) {

        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/proposal/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);

        if (proposalId != null)
            operation.addParam("id", "" + proposalId);

        return operation;

    }

    /**
     * Same /iconpic path as the get and set methods, distinguished only by DELETE. A null
     * proposalId gives a DELETE with no parameters.
     */
    public static Operation<Object> deleteIconPic(Number proposalId) {

        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/proposal/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);

        if (proposalId != null)
            operation.addUriParam("id", "" + proposalId);

        return operation;

    }

    /**
     * Typed to CMSBaseMetadataObject and uses the separate /iconpicbasemetadata path, with the id
     * under the key "id".
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number proposalId) {

        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/proposal/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (proposalId != null)
            operation.addUriParam("id", "" + proposalId);

        return operation;

    }

}
