/*
 * Builds request descriptions for the attachments of product classifications under
 * /api/productclassification/attachment. Each static method returns a new Operation with a fresh
 * random UUID, the current CommonTLDPrefixUtil prefix plus a fixed path, an HTTP verb and a list
 * flag that is false in every method here. Attachments are addressed by a productClassificationId
 * together with an attachmentId. Create, update, delete and single fetch share the /attachment/v1
 * path and differ only by verb and parameters. Null arguments are left out, arrays are sent as
 * comma-joined values, and a master path and a set of iconpic paths complete the file. Nothing is
 * sent from here, and no state is kept between calls.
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

public class ProductClassificationAttachmentAPI {

    /**
     * Each id is converted with String.valueOf and the results are joined with commas, so {3, 8,
     * 15} becomes "3,8,15". The response is typed as String rather than as a DTO.
     */
    public static Operation<String> getMultipleProductClassificaationAttachments(Integer[] productClassificationIds, String[] excludeAttributes, String[] includeAttributes ) {
        Operation<String> operation = new Operation<>(String.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/attachment/v1/multiple");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        // When the id array itself is null the parameter is omitted, but an empty array is still
        // added, as an empty string.
        if(productClassificationIds != null)
        	operation.addUriParam("productClassificationIds", Arrays.stream(productClassificationIds).map(String::valueOf).collect(Collectors.joining(",")));
        if(excludeAttributes != null)
        	operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        if(includeAttributes != null)
        	operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
     }

    /**
     * Serves one classification from the /all sub-path, while
     * getMultipleProductClassificaationAttachments takes an id array and uses the /multiple
     * sub-path.
     */
    public static Operation<String> getProductClassificaationAttachments(Integer productClassificationId, String[] excludeAttributes, String[] includeAttributes ) {
        Operation<String> operation = new Operation<>(String.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/attachment/v1/all");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(productClassificationId != null)
        	operation.addUriParam("productClassificationId", productClassificationId + "");
        if(excludeAttributes != null)
        	operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        if(includeAttributes != null)
        	operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
     }

    /**
     * productClassificationId, category and seqNumber go as URI parameters, each skipped when
     * null, so seqNumber 2 is sent as "2". The file goes through addParam, even when it is null.
     */
    public static Operation<AttachmentDTO> createProductClassificaationAttachment(Integer productClassificationId, String category, Integer seqNumber, File file ) {
        Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/attachment/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        if(productClassificationId != null)
        	operation.addUriParam("productClassificationId", productClassificationId + "");
        if(category != null)
        	operation.addUriParam("category", category + "");
        if(seqNumber != null)
        	operation.addUriParam("seqNumber", seqNumber + "");
        operation.addParam("file", file);
        return operation;
     }

    /**
     * Both ids go as URI parameters; either one left null is dropped from the Operation rather
     * than rejected. The replacement file is added through addParam without a null check.
     */
    public static Operation<AttachmentDTO> updateProductClassificaationAttachment(Integer productClassificationId, Integer attachmentId, File file ) {
        Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/attachment/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        if(productClassificationId != null)
        	operation.addUriParam("productClassificationId", productClassificationId + "");
        if(attachmentId != null)
        	operation.addUriParam("attachmentId", attachmentId + "");
        operation.addParam("file", file);
        return operation;
     }

    /**
     * Typed to Object because no body is attached and no DTO is declared for the reply; the two
     * ids are the only parameters.
     */
    public static Operation<Object> deleteProductClassificaationAttachment(Integer productClassificationId, Integer attachmentId ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/attachment/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if(productClassificationId != null)
        	operation.addUriParam("productClassificationId", productClassificationId + "");
        if(attachmentId != null)
        	operation.addUriParam("attachmentId", attachmentId + "");
        return operation;
     }

    /**
     * Takes the same ids as the single fetch plus the attribute filters, but uses the /metadata
     * sub-path and is typed to CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getProductClassificaationAttachmentMetadata(Integer productClassificationId, Integer attachmentId, String[] excludeAttributes, String[] includeAttributes ) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/attachment/v1/metadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(productClassificationId != null)
        	operation.addUriParam("productClassificationId", productClassificationId + "");
        if(attachmentId != null)
        	operation.addUriParam("attachmentId", attachmentId + "");
        if(excludeAttributes != null)
        	operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        if(includeAttributes != null)
        	operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
     }

    /**
     * Shares the /attachment/v1 path with create, update and delete; only the GET verb tells them
     * apart. encodingType is added before the ids, and only when non-null.
     */
    public static Operation<Object> getProductClassificaationAttachment(String encodingType, Integer productClassificationId, Integer attachmentId ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/attachment/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(encodingType != null)
        	operation.addUriParam("encodingType", encodingType + "");
        if(productClassificationId != null)
        	operation.addUriParam("productClassificationId", productClassificationId + "");
        if(attachmentId != null)
        	operation.addUriParam("attachmentId", attachmentId + "");
        return operation;
     }

    /**
     * Takes no id: only the attribute filters are sent, to the separate /attachment/master/v1
     * path, and the reply is typed as a single AttachmentMasterDTO.
     */
    public static Operation<AttachmentMasterDTO> getProductClassificaationAttachmentMaster(String[] excludeAttributes, String[] includeAttributes ) {
        Operation<AttachmentMasterDTO> operation = new Operation<>(AttachmentMasterDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/attachment/master/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(excludeAttributes != null)
        	operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        if(includeAttributes != null)
        	operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        return operation;
     }

    /**
     * Has the same shape as ProductClassificationAPI.getIconpic but sits under /attachment/v1, so
     * the two build different URLs for the same arguments. A Long 7 as id is sent as "7".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(id != null)
        	operation.addUriParam("id", id + "");
        if(encodingType != null)
        	operation.addUriParam("encodingType", encodingType + "");
        return operation;
     }

    /**
     * id goes through addParam next to the file, while the get and delete icon methods here send
     * id as a URI parameter. The file is added even when null.
     */
    public static Operation<Object> setIconpic(File file, Number id ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        operation.addParam("file", file);
        if(id != null)
        	operation.addParam("id", id + "");
        return operation;
     }

    /**
     * Uses the same /iconpic path as the attachment get and set methods; only the DELETE verb
     * separates them.
     */
    public static Operation<Object> deleteIconPic(Number id ) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if(id != null)
        	operation.addUriParam("id", id + "");
        return operation;
     }

    /**
     * Reads from the iconpicbasemetadata sub-path under /attachment/v1 and is typed to
     * CMSBaseMetadataObject rather than Object.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id ) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassification/attachment/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(id != null)
        	operation.addUriParam("id", id + "");
        return operation;
     }

}
