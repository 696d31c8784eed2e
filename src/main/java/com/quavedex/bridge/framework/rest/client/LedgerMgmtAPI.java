package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.LedgerDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;

/**
 * Reason: This method is responsible for creating a Ledger.
 * @param ledger - Ledger
 * @return - LedgerDTO - Ledger with a identifier
 * 
 * Reason: This method used to bulk update the ledgers managed by the tenant.
 * @param ledger - ledger List of Objects
 * @return - LedgerDTO - List of ledger Objects that are updated.
 * 
 * Reason: This method returns the list of ledgers.
 * @param criteria - can by used to filter ledgers based on any field of the Ledger
 * @param start - this is the start point of the result.
 * @param range - this is max number of ledgers in the result
 * @param excludeAttributes - this is used to exclude certain attributes of the ledger from the result
 * @param includeAttributes - this is used to include certain attributes of the ledger from the result
 * @return - List of LedgerDTO Objects - list of matching ledgers
 * 
 * Reason: This method is responsible for deleting a Ledger
 * @param ledgerId - numeric Identifier of the ledger that you want to delete
 * @param reason - reason why you want to delete this ledger
 * @return - instance of Object Class
 * 
 * Reason: This method used to patch ledgers.
 * @param ledger - ledger List of Objects
 * @return - LedgerDTO - List of ledger Object that are updated.
 * 
 * Ledger: Returns the Iconpic attached to this Ledger.
 * @param id - Identifier of the ledger
 * @param encodingType - type of encoding to be used for content
 * @return - Object
 * 
 * Ledger: Attaches iconpic to the target ledger. If one exists, replace with the new one.
 * @param ledgerId - target ledger Id
 * @param file - file to be attached
 * @return - Status and Uri if any
 * 
 * Reason: Deletes the iconpic attached to the target Ledger
 * @param id - Identifier of the ledger
 * @return - Status and Uri if any
 * 
 * Ledger: Returns the metadata of the iconpic attached to the target Ledger. If no attachment is there target Ledger then a empty object is returned.
 * @param id - id of the target Ledger
 * @return - Metadata object
 */
public class LedgerMgmtAPI {
    /**
     * Builds a POST of one ledger as the message body. The Operation is only built here; the
     * request is not sent.
     */
    public static  com.quavedex.bridge.coreapi.Operation<LedgerDTO> createLedger(com.quavedex.bridge.platform.dto.LedgerDTO ledger){
        com.quavedex.bridge.coreapi.Operation<LedgerDTO> operation = new com.quavedex.bridge.coreapi.Operation<LedgerDTO>(LedgerDTO.class);
        // A fresh random UUID is made on every call.
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(ledger);
        return operation;
    }
    /**
     * The element class LedgerDTO is passed with a list flag of TRUE, so the body and the reply
     * are treated as lists of ledgers.
     */
    public static  com.quavedex.bridge.coreapi.Operation<List<LedgerDTO>> updateLedgers(java.util.List<LedgerDTO> ledger){
        com.quavedex.bridge.coreapi.Operation<List<LedgerDTO>> operation = new com.quavedex.bridge.coreapi.Operation<List<LedgerDTO>>(LedgerDTO.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(ledger);
        return operation;
    }
    /**
     * Builds a GET of ledgers. The base URL is shared with the POST, PUT, PATCH and DELETE calls;
     * only the method differs. A null filter is left out of the query.
     */
    public static  com.quavedex.bridge.coreapi.Operation<List<LedgerDTO>> getLedger(java.lang.String criteria, java.lang.Integer start,java.lang.Integer range, java.lang.String[] excludeAttributes, java.lang.String[] includeAttributes){
        com.quavedex.bridge.coreapi.Operation<List<LedgerDTO>> operation = new com.quavedex.bridge.coreapi.Operation<List<LedgerDTO>>(LedgerDTO.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if(criteria != null)
            operation.addUriParam("criteria", "" + criteria);
        if(start != null)
            operation.addUriParam("start", "" + start);
        if(range != null)
            operation.addUriParam("range", "" + range);
        if(excludeAttributes != null)
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        if(includeAttributes != null)
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
    }
    /**
     * Builds a DELETE. The ledger id and the reason are each sent only when not null.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Object> deactivateLedger(java.lang.Integer ledgerId,java.lang.String reason){
        com.quavedex.bridge.coreapi.Operation<Object> operation = new com.quavedex.bridge.coreapi.Operation<Object>(Object.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(ledgerId != null)
            operation.addUriParam("ledgerId", "" + ledgerId);
        if(reason != null)
            operation.addUriParam("reason", "" + reason);
        return operation;
    }
    /**
     * Builds a PATCH with a list body. It is built the same way as updateLedgers apart from the
     * method.
     */
    public static  com.quavedex.bridge.coreapi.Operation<List<LedgerDTO>> patchLedgers(java.util.List<LedgerDTO> ledger){
        com.quavedex.bridge.coreapi.Operation<List<LedgerDTO>> operation = new com.quavedex.bridge.coreapi.Operation<List<LedgerDTO>>(LedgerDTO.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(ledger);
        return operation;
    }
    /**
     * Builds a GET for the iconpic content of a ledger. A null encodingType is left out of the
     * query.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Object> getIconpic(java.lang.Number id,java.lang.String encodingType){
        com.quavedex.bridge.coreapi.Operation<Object> operation = new com.quavedex.bridge.coreapi.Operation<Object>(Object.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null)
            operation.addUriParam("id", "" + id);
        if(encodingType != null)
            operation.addUriParam("encodingType", "" + encodingType);
        return operation;
    }
    /**
     * Builds a PUT that replaces the iconpic of a ledger. The file and the id use addParam rather
     * than addUriParam. The file is added even when null.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Object> setIconpic(java.io.File file,java.lang.Number ledgerId){
        com.quavedex.bridge.coreapi.Operation<Object> operation = new com.quavedex.bridge.coreapi.Operation<Object>(Object.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if(ledgerId != null)
            operation.addParam("id", "" + ledgerId);
        return operation;
    }
    /**
     * Builds a DELETE of a ledger iconpic. A null id sends no id parameter.
     */
    public static  com.quavedex.bridge.coreapi.Operation<Object> deleteIconPic(java.lang.Number id){
        com.quavedex.bridge.coreapi.Operation<Object> operation = new com.quavedex.bridge.coreapi.Operation<Object>(Object.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }
    /**
     * Builds a GET for the iconpic metadata of a ledger. The reply is mapped to
     * CMSBaseMetadataObject.
     */
    public static  com.quavedex.bridge.coreapi.Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id){
        com.quavedex.bridge.coreapi.Operation<CMSBaseMetadataObject> operation = new com.quavedex.bridge.coreapi.Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(java.util.UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null)
            operation.addUriParam("id", "" + id);
        return operation;
    }
}
