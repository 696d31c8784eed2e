/*
 * Builds request descriptions for the attachment and icon-picture endpoints under the QC question
 * attachment path, with one static factory per endpoint, and sends nothing itself. Each factory
 * creates an Operation typed with the expected response class and gives it a fresh random UUID as
 * its identifier. It joins the prefix from CommonTLDPrefixUtil.getTLDPrefix() with a fixed path,
 * sets the HTTP method, sets the list flag to FALSE and then adds only the non-null arguments as
 * parameters. The factories share no state, so they can be called in any order, and each returned
 * Operation is left for the caller to execute.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.AttachmentMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.Arrays;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Holds no fields, only static factories, and each call builds a new Operation, so nothing is
 * shared between two calls.
 */
public class QCQuestionAttachmentAPI {

    /**
     * POSTs a file to the attachment path; when qCQuestionId is given it becomes the qcQuestionId
     * parameter as decimal text, so 42 is sent as "42".
     */
    public static Operation<AttachmentDTO> createQCQuestionAttachment(java.lang.Integer qCQuestionId, File file) {
        Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
        // A new random identifier is made on each call, so building the same request twice gives
        // two different identifiers.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qccategory/qcquestion/attachment/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        // A null id is left out entirely rather than sent as the text null, so the request then
        // carries no qcQuestionId at all.
        if (qCQuestionId != null) {
            operation.addUriParam("qcQuestionId", qCQuestionId + "");
        }
        // The file is added on every call under the key file, even when it is null, and it goes
        // through addParam rather than addUriParam as the ids do.
        operation.addParam("file", file);
        return operation;
    }

    /**
     * Uses the same path as createQCQuestionAttachment but with PUT, and adds attachmentId next to
     * qcQuestionId; each id is sent only when it is non-null.
     */
    public static Operation<AttachmentDTO> updateQCQuestionAttachment(java.lang.Integer qCQuestionId,
            java.lang.Integer attachmentId, File file) {
        Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qccategory/qcquestion/attachment/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        if (qCQuestionId != null) {
            operation.addUriParam("qcQuestionId", qCQuestionId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        operation.addParam("file", file);
        return operation;
    }

    /**
     * The response is typed as plain Object, and the request carries only the two optional ids,
     * with no file and no body.
     */
    public static Operation<Object> deleteQCQuestionAttachment(java.lang.Integer qCQuestionId,
            java.lang.Integer attachmentId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qccategory/qcquestion/attachment/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (qCQuestionId != null) {
            operation.addUriParam("qcQuestionId", qCQuestionId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        return operation;
    }

    /**
     * Targets the /metadata sub-path with a CMSBaseMetadataObject response; the attribute filters
     * are comma-joined, so {"name","size"} is sent as "name,size".
     */
    public static Operation<CMSBaseMetadataObject> getQCQuestionAttachmentMetadata(java.lang.Integer qCQuestionId,
            java.lang.Integer attachmentId, String[] excludeAttributes, String[] includeAttributes) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qccategory/qcquestion/attachment/v1/metadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (qCQuestionId != null) {
            operation.addUriParam("qcQuestionId", qCQuestionId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        // Only null skips this parameter, so an empty array is still sent, as an empty string, and
        // a null element inside the array is joined as the text null.
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * Uses a GET on the same path as create, update and delete, with the response typed as Object;
     * encodingType, when given, is added before the ids.
     */
    public static Operation<Object> getQCQuestionAttachment(String encodingType, java.lang.Integer qCQuestionId,
            java.lang.Integer attachmentId) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qccategory/qcquestion/attachment/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        // encodingType is already a String, so appending "" leaves its value unchanged.
        if (encodingType != null) {
            operation.addUriParam("encodingType", encodingType + "");
        }
        if (qCQuestionId != null) {
            operation.addUriParam("qcQuestionId", qCQuestionId + "");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId + "");
        }
        return operation;
    }

    /**
     * Reads one question's attachments from the /all sub-path; the response class is String and
     * the list flag stays FALSE.
     */
    public static Operation<String> getQCQuestionAttachments(java.lang.Integer qCQuestionId,
            String[] excludeAttributes, String[] includeAttributes) {
        Operation<String> operation = new Operation<>(String.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qccategory/qcquestion/attachment/v1/all");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (qCQuestionId != null) {
            operation.addUriParam("qcQuestionId", qCQuestionId + "");
        }
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * Sends several question ids in one qcQuestionIds parameter on the /multiple sub-path.
     */
    public static Operation<String> getMultipleQCQuestionAttachments(java.lang.Integer[] qcQuestionIds,
            String[] excludeAttributes, String[] includeAttributes) {
        Operation<String> operation = new Operation<>(String.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qccategory/qcquestion/attachment/v1/multiple");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (qcQuestionIds != null) {
            // Each Integer goes through String.valueOf and the results are comma-joined, so {3, 7,
            // 12} gives "3,7,12". A null element becomes the text null, so {3, null} gives
            // "3,null", and an empty array gives an empty string.
            operation.addUriParam("qcQuestionIds", Arrays.stream(qcQuestionIds).map(String::valueOf).collect(Collectors.joining(",")));
        }
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * Takes no ids; only the optional attribute filters are added, on the master sub-path, with an
     * AttachmentMasterDTO response.
     */
    public static Operation<AttachmentMasterDTO> getQCQuestionAttachmentMaster(String[] excludeAttributes,
            String[] includeAttributes) {
        Operation<AttachmentMasterDTO> operation = new Operation<>(AttachmentMasterDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qccategory/qcquestion/attachment/master/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * Because id is a Number, its text follows the runtime type: an Integer 5 gives "5", but a
     * Double 5.0 gives "5.0".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qccategory/qcquestion/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }
        if (encodingType != null) {
            operation.addUriParam("encodingType", encodingType + "");
        }
        return operation;
    }

    /**
     * Unlike getIconpic and deleteIconPic, the id here is added through addParam together with the
     * file, not as a URI parameter.
     */
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qccategory/qcquestion/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", id + "");
        }
        return operation;
    }

    /**
     * A DELETE on the same iconpic path that carries only the optional id.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qccategory/qcquestion/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }
        return operation;
    }

    /**
     * Handles id the same way as getIconpic, but on the iconpicbasemetadata path with a
     * CMSBaseMetadataObject response.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qccategory/qcquestion/attachment/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }
        return operation;
    }

}
