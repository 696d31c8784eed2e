/*
 * Builds request descriptions for the question option endpoints under the qcquestionoption path,
 * covering create, bulk update and patch, filtered and paged reads, counts, deactivation and icon
 * pictures. Each static factory makes a fresh Operation with a random UUID identifier, a URL
 * formed from the CommonTLDPrefixUtil prefix and a fixed path, and an HTTP method. It then
 * attaches either a DTO body through setMessage or the non-null arguments as parameters. The bulk
 * update, patch and paged read set the list flag TRUE, and every other factory sets it FALSE.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.QCQuestionOptionDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Holds only stateless static factories, so every call returns an independent Operation.
 */
public class QCQuestionOptionAPI {

    /**
     * Sends a single DTO as the body with the list flag FALSE; there is no null check, so a null
     * DTO is handed to setMessage as it is.
     */
    public static Operation<QCQuestionOptionDTO> createQCQuestionOption(QCQuestionOptionDTO qCQuestionOptionDTO) {
        Operation<QCQuestionOptionDTO> operation = new Operation<>(QCQuestionOptionDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qcquestionoption/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(qCQuestionOptionDTO);
        return operation;
    }

    /**
     * The raw Operation type lets an operation built with the element class QCQuestionOptionDTO be
     * returned as Operation<List<QCQuestionOptionDTO>>. The list flag is set TRUE to go with the
     * list body.
     */
    public static Operation<List<QCQuestionOptionDTO>> updateQCQuestionOptions(List<QCQuestionOptionDTO> qCQuestionOptionDTOs) {
        Operation operation = new Operation<>(QCQuestionOptionDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qcquestionoption/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(qCQuestionOptionDTOs);
        return operation;
    }

    /**
     * criteria, start and range are each added only when non-null, so a start of 20 and a range of
     * 10 are sent as "20" and "10", and leaving both null adds neither.
     */
    public static Operation<List<QCQuestionOptionDTO>> getQCQuestionOption(String criteria, java.lang.Integer start,
            java.lang.Integer range, String[] excludeAttributes, String[] includeAttributes) {
        Operation operation = new Operation<>(QCQuestionOptionDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qcquestionoption/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (criteria != null) {
            operation.addUriParam("criteria", criteria + "");
        }
        if (start != null) {
            operation.addUriParam("start", start + "");
        }
        if (range != null) {
            operation.addUriParam("range", range + "");
        }
        // The filters are joined with commas, so {"id","label"} becomes "id,label"; an empty array
        // is still sent, as an empty string.
        if (excludeAttributes != null) {
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * A DELETE whose id goes under the key qCQuestionOptionId, written exactly so; the key text is
     * sent as given, so changing its case changes the request.
     */
    public static Operation<Object> deactivateQCQuestionOption(java.lang.Integer qCQuestionOptionId, String reason) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qcquestionoption/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (qCQuestionOptionId != null) {
            operation.addUriParam("qCQuestionOptionId", qCQuestionOptionId + "");
        }
        if (reason != null) {
            operation.addUriParam("reason", reason + "");
        }
        return operation;
    }

    /**
     * Built like updateQCQuestionOptions but with PATCH, so the same raw-type and list-flag rules
     * apply.
     */
    public static Operation<List<QCQuestionOptionDTO>> patchQCQuestionOptions(
            List<QCQuestionOptionDTO> qCQuestionOptionDTOs) {
        Operation operation = new Operation<>(QCQuestionOptionDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qcquestionoption/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(qCQuestionOptionDTOs);
        return operation;
    }

    /**
     * Handles criteria the same way as getQCQuestionOption, but on the /count path with an Integer
     * response and with no paging or attribute filters.
     */
    public static Operation<java.lang.Integer> getQCQuestionOptionCountByCriteria(String criteria) {
        Operation<java.lang.Integer> operation = new Operation<>(java.lang.Integer.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qcquestionoption/v1/count");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (criteria != null) {
            operation.addUriParam("criteria", criteria + "");
        }
        return operation;
    }

    /**
     * The icon-picture factories match those of the attachment API and differ only in the
     * qcquestionoption path; the id text depends on the runtime type of the Number.
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qcquestionoption/v1/iconpic");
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
     * The file is added on every call, and the id, when present, goes through addParam beside it
     * rather than as a URI parameter.
     */
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qcquestionoption/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", id + "");
        }
        return operation;
    }

    /**
     * A DELETE on the iconpic path that carries only the optional id.
     */
    public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qcquestionoption/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }
        return operation;
    }

    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(
                CommonTLDPrefixUtil.getTLDPrefix() + "/api/qcquestionoption/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", id + "");
        }
        return operation;
    }
}
