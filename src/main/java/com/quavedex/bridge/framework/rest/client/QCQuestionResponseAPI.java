/*
 * Builds request descriptions for the question response endpoints under the qc/qcresponse path,
 * with bulk create, update and patch, filtered reads, counts, deactivation and icon pictures. Each
 * static factory returns a new Operation carrying a random UUID identifier, a URL formed from the
 * CommonTLDPrefixUtil prefix and the qcquestionresponse path, and an HTTP method. Every factory
 * except the icon ones adds qCId and qCResponseId where they are given, followed by any filters or
 * a list body. The create, update, patch and paged-read factories set the list flag TRUE with the
 * element class QCQuestionResponseDTO, and the others set it FALSE.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.QCQuestionResponseDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Holds no state; the four list factories return raw Operation objects so that an element-typed
 * operation fits a List return type.
 */
public class QCQuestionResponseAPI {

    /**
     * A PUT of a list of DTOs; qCId and qCResponseId are added as parameters before the body is
     * set, and either id is dropped when it is null.
     */
    public static Operation<List<QCQuestionResponseDTO>> updateQCQuestionResponses(java.lang.Integer qCId,
            java.lang.Integer qCResponseId, List<QCQuestionResponseDTO> qCQuestionResponseDTOs) {
        Operation operation = new Operation<>(QCQuestionResponseDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/qcquestionresponse/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        if (qCId != null) {
            operation.addUriParam("qCId", qCId + "");
        }
        if (qCResponseId != null) {
            operation.addUriParam("qCResponseId", qCResponseId + "");
        }
        // The list becomes the body with no null or empty check, so an empty list is still sent as
        // the message.
        operation.setMessage(qCQuestionResponseDTOs);
        return operation;
    }

    /**
     * Takes seven optional arguments, and each one is skipped when null. For example, qCId 4,
     * qCResponseId 9, start 0 and range 25 are added as "4", "9", "0" and "25", while a null
     * criteria adds nothing.
     */
    public static Operation<List<QCQuestionResponseDTO>> getQCQuestionResponse(java.lang.Integer qCId,
            java.lang.Integer qCResponseId, String criteria, java.lang.Integer start, java.lang.Integer range,
            String[] excludeAttributes, String[] includeAttributes) {
        Operation operation = new Operation<>(QCQuestionResponseDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/qcquestionresponse/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (qCId != null) {
            operation.addUriParam("qCId", qCId + "");
        }
        if (qCResponseId != null) {
            operation.addUriParam("qCResponseId", qCResponseId + "");
        }
        if (criteria != null) {
            operation.addUriParam("criteria", criteria + "");
        }
        if (start != null) {
            operation.addUriParam("start", start + "");
        }
        if (range != null) {
            operation.addUriParam("range", range + "");
        }
        // Attribute arrays are comma-joined, so {"score","note"} becomes "score,note", and a null
        // element is written as the text null.
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * A DELETE that can carry three ids plus a reason; qCQuestionResponseId appears only in this
     * factory, and the reason text is sent as given.
     */
    public static Operation<Object> deactivateQCQuestionResponse(java.lang.Integer qCId, java.lang.Integer qCResponseId,
            java.lang.Integer qCQuestionResponseId, String reason) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/qcquestionresponse/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (qCId != null) {
            operation.addUriParam("qCId", qCId + "");
        }
        if (qCResponseId != null) {
            operation.addUriParam("qCResponseId", qCResponseId + "");
        }
        if (qCQuestionResponseId != null) {
            operation.addUriParam("qCQuestionResponseId", qCQuestionResponseId + "");
        }
        if (reason != null) {
            operation.addUriParam("reason", reason + "");
        }
        return operation;
    }

    /**
     * Built like updateQCQuestionResponses but with PATCH, so the same id handling, raw type and
     * list flag apply.
     */
    public static Operation<List<QCQuestionResponseDTO>> patchQCQuestionResponses(java.lang.Integer qCId,
            java.lang.Integer qCResponseId, List<QCQuestionResponseDTO> qCQuestionResponseDTOs) {
        Operation operation = new Operation<>(QCQuestionResponseDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/qcquestionresponse/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        if (qCId != null) {
            operation.addUriParam("qCId", qCId + "");
        }
        if (qCResponseId != null) {
            operation.addUriParam("qCResponseId", qCResponseId + "");
        }
        operation.setMessage(qCQuestionResponseDTOs);
        return operation;
    }

    /**
     * Counts by criteria on the /count path with an Integer response; the same two ids may narrow
     * the request, and no paging or attribute filters are sent.
     */
    public static Operation<java.lang.Integer> getQCQuestionResponseCountByCriteria(java.lang.Integer qCId,
            java.lang.Integer qCResponseId, String criteria) {
        Operation<java.lang.Integer> operation = new Operation<>(
                java.lang.Integer.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/qcquestionresponse/v1/count");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (qCId != null) {
            operation.addUriParam("qCId", qCId + "");
        }
        if (qCResponseId != null) {
            operation.addUriParam("qCResponseId", qCResponseId + "");
        }
        if (criteria != null) {
            operation.addUriParam("criteria", criteria + "");
        }
        return operation;
    }

    /**
     * A POST with the same shape as update and patch, so a whole list of DTOs travels in one
     * request under the optional ids.
     */
    public static Operation<List<QCQuestionResponseDTO>> createQCQuestionResponses(java.lang.Integer qCId,
            java.lang.Integer qCResponseId, List<QCQuestionResponseDTO> qCQuestionResponseDTOs) {
        Operation operation = new Operation<>(QCQuestionResponseDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/qcquestionresponse/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.TRUE);
        if (qCId != null) {
            operation.addUriParam("qCId", qCId + "");
        }
        if (qCResponseId != null) {
            operation.addUriParam("qCResponseId", qCResponseId + "");
        }
        operation.setMessage(qCQuestionResponseDTOs);
        return operation;
    }

    /**
     * The icon factories take only an id plus encodingType or a file, and unlike the other
     * factories here they never add qCId or qCResponseId.
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/qcquestionresponse/v1/iconpic");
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
     * The file is added on every call, and the id, when given, goes through addParam with it, so a
     * Long 8 is sent as "8".
     */
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/qcquestionresponse/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", id + "");
        }
        return operation;
    }

    /**
     * A DELETE on the iconpic path that carries only the optional id as a URI parameter.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/qcquestionresponse/v1/iconpic");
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
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/qcquestionresponse/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }
        return operation;
    }
}
