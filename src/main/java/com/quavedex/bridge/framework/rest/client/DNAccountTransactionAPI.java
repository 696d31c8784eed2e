/*
 * Builds Operation descriptors for the dnaccounttransaction endpoint under /api/dnaccount and for
 * its iconpic and iconpicbasemetadata sub-paths. Each static method starts a new Operation for the
 * expected response class and assigns it a random UUID as identifier. It joins the TLD prefix with
 * a fixed path, chooses the HTTP method and list flag, attaches optional arguments only when
 * non-null, and returns the Operation. The methods share no state, so they may be called in any
 * order, and every call yields a separate Operation with its own identifier.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.DNAccountTransactionDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Class provides APIs to build operations on DNAccountTransaction resource.
 * The TLD prefix from CommonTLDPrefixUtil is pre-pended to the resource path
 * for the url.
 */
public class DNAccountTransactionAPI {
    /**
     * The parent account id goes into a URI parameter, not into the path, so dNAccountId 12 adds
     * "12". A null id omits the parameter, and the request then carries only the DTO sent with
     * POST.
     */
    public static Operation<DNAccountTransactionDTO> createDNAccountTransaction(
            Integer dNAccountId, DNAccountTransactionDTO message) {
        Operation<DNAccountTransactionDTO> operation = new Operation<DNAccountTransactionDTO>(
                DNAccountTransactionDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/dnaccount/dnaccounttransaction/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        if (dNAccountId != null) {
            operation.addUriParam("dNAccountId", "" + dNAccountId);
        }
        operation.setMessage(message);
        return operation;
    }

    /**
     * Builds with the element class DNAccountTransactionDTO and marks the message as a list. The
     * raw cast then lets the method return it under the declared List type without a compile-time
     * check of that generic argument.
     */
    public static Operation<List<DNAccountTransactionDTO>> updateDNAccountTransactions(
            Integer dNAccountId, List<DNAccountTransactionDTO> message) {
        Operation<DNAccountTransactionDTO> operation = new Operation<DNAccountTransactionDTO>(
                DNAccountTransactionDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/dnaccount/dnaccounttransaction/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        if (dNAccountId != null) {
            operation.addUriParam("dNAccountId", "" + dNAccountId);
        }
        operation.setMessage(message);
        return (Operation) operation;
    }

    /**
     * All filters are optional. The criteria string is forwarded verbatim with no parsing, and
     * start and range are converted by concatenation, so start 50 and range 10 become "50" and
     * "10".
     */
    public static Operation<List<DNAccountTransactionDTO>> getDNAccountTransaction(
            Integer dNAccountId, String criteria, Integer start,
            Integer range, String excludeAttributes[],
            String includeAttributes[]) {
        Operation<DNAccountTransactionDTO> operation = new Operation<DNAccountTransactionDTO>(
                DNAccountTransactionDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/dnaccount/dnaccounttransaction/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (dNAccountId != null) {
            operation.addUriParam("dNAccountId", "" + dNAccountId);
        }
        if (criteria != null) {
            operation.addUriParam("criteria", "" + criteria);
        }
        if (start != null) {
            operation.addUriParam("start", "" + start);
        }
        if (range != null) {
            operation.addUriParam("range", "" + range);
        }
        // The attribute arrays are added as comma-separated lists of their attribute names.
        if (excludeAttributes != null) {
            // For {"amount"} the value is just "amount", with no comma. An empty array still adds
            // the parameter with an empty value, and a null element becomes the text null.
            operation.addUriParam("excludeAttributes",
                    String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes",
                    String.join(",", includeAttributes));
        }
        return (Operation) operation;
    }

    /**
     * Deactivation maps to DELETE with an Object response. The transaction id, parent account id
     * and reason are each optional URI parameters, so omitting dNAccountTransactionId still builds
     * and returns an Operation.
     */
    public static Operation<Object> deactivateDNAccountTransaction(
            Integer dNAccountId, Integer dNAccountTransactionId, String reason) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/dnaccount/dnaccounttransaction/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (dNAccountId != null) {
            operation.addUriParam("dNAccountId", "" + dNAccountId);
        }
        if (dNAccountTransactionId != null) {
            operation.addUriParam("dNAccountTransactionId",
                    "" + dNAccountTransactionId);
        }
        if (reason != null) {
            operation.addUriParam("reason", "" + reason);
        }
        return (Operation) operation;
    }

    /**
     * Identical to updateDNAccountTransactions apart from using PATCH.
     */
    public static Operation<List<DNAccountTransactionDTO>> patchDNAccountTransactions(
            Integer dNAccountId, List<DNAccountTransactionDTO> message) {
        Operation<DNAccountTransactionDTO> operation = new Operation<DNAccountTransactionDTO>(
                DNAccountTransactionDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/dnaccount/dnaccounttransaction/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        if (dNAccountId != null) {
            operation.addUriParam("dNAccountId", "" + dNAccountId);
        }
        operation.setMessage(message);
        return (Operation) operation;
    }

    /**
     * Takes the id as a Number, so any numeric type is accepted. Concatenation relies on its
     * toString, giving "7" for an Integer 7 and "7.5" for a Double 7.5.
     */
    public static Operation<Object> getIconpic(Number id,
                                                       String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/dnaccount/dnaccounttransaction/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        if (encodingType != null) {
            operation.addUriParam("encodingType", "" + encodingType);
        }
        return (Operation) operation;
    }

    /**
     * The file and id are added through addParam, not addUriParam, so they are stored apart from
     * the URI parameters. The file is added unconditionally, including a null file, and id only
     * when present.
     */
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/dnaccount/dnaccounttransaction/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", "" + id);
        }
        return (Operation) operation;
    }

    /**
     * Uses DELETE on the iconpic path. Without an id the Operation has no parameters besides its
     * URL.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/dnaccount/dnaccounttransaction/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return (Operation) operation;
    }

    /**
     * The only icon builder here that types its response, using CMSBaseMetadataObject from the
     * iconpicbasemetadata path.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
                CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
                + "/api/dnaccount/dnaccounttransaction/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return (Operation) operation;
    }

}
