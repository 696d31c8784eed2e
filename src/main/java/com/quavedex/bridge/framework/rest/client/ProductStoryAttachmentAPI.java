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
 * REST Client API for ProductStoryAttachment
 **/
public class ProductStoryAttachmentAPI {



        /**
        * Returns an {@link Operation} definition to process <b>POST /productstory/attachment/v1 </b> endpoint.
        * @param productStoryId Parameter - productStoryId
        * @param category Parameter - category
        * @param seqNumber Parameter - seqNumber
        * @param file Parameter - file
        * @return An {@link Operation} containing {@link AttachmentDTO} instance
        **/
        public static Operation<AttachmentDTO> createProductStoryAttachment(Integer productStoryId, String category, Integer seqNumber, File file) {

            // A single AttachmentDTO is expected back, so the list flag is FALSE.
            final Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
            // A fresh random identifier is drawn per call.
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            // The URL is the current prefix plus the attachment path, read each time the method
            // runs.
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/attachment/v1");
            operation.setMethod(HttpRequestMethod.POST);
            operation.setIsListMessage(Boolean.FALSE);
            // productStoryId, category and seqNumber are each optional URI parameters, and a null
            // one is left out.
            if(productStoryId != null) {
                operation.addUriParam("productStoryId", "" + productStoryId);
            }
            if(category != null) {
                operation.addUriParam("category", "" + category);
            }
            if(seqNumber != null) {
                // seqNumber is sent as decimal text, for example 3 becomes "3".
                operation.addUriParam("seqNumber", "" + seqNumber);
            }
            // The file is added through addParam without a null check, unlike the optional URI
            // parameters above.
            operation.addParam("file", file);
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>PUT /productstory/attachment/v1 </b> endpoint.
        * @param productStoryId Parameter - productStoryId
        * @param attachmentId Parameter - attachmentId
        * @param file Parameter - file
        * @return An {@link Operation} containing {@link AttachmentDTO} instance
        **/
        public static Operation<AttachmentDTO> updateProductStoryAttachment(Integer productStoryId, Integer attachmentId, File file) {

            // The update returns a single AttachmentDTO.
            final Operation<AttachmentDTO> operation = new Operation<>(AttachmentDTO.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/attachment/v1");
            operation.setMethod(HttpRequestMethod.PUT);
            operation.setIsListMessage(Boolean.FALSE);
            if(productStoryId != null) {
                operation.addUriParam("productStoryId", "" + productStoryId);
            }
            // attachmentId is optional and is omitted when null.
            if(attachmentId != null) {
                operation.addUriParam("attachmentId", "" + attachmentId);
            }
            // The file is always added, even when it is null.
            operation.addParam("file", file);
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>DELETE /productstory/attachment/v1 </b> endpoint.
        * @param productStoryId Parameter - productStoryId
        * @param attachmentId Parameter - attachmentId
        * @return An {@link Operation} containing {@link Object} instance
        **/
        public static Operation<Object> deleteProductStoryAttachment(Integer productStoryId, Integer attachmentId) {

            // This DELETE sets no body; both identifiers go as URI parameters.
            final Operation<Object> operation = new Operation<>(Object.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/attachment/v1");
            operation.setMethod(HttpRequestMethod.DELETE);
            operation.setIsListMessage(Boolean.FALSE);
            if(productStoryId != null) {
                operation.addUriParam("productStoryId", "" + productStoryId);
            }
            // With attachmentId null, only productStoryId is sent.
            if(attachmentId != null) {
                operation.addUriParam("attachmentId", "" + attachmentId);
            }
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>GET /productstory/attachment/v1/metadata </b> endpoint.
        * @param productStoryId Parameter - productStoryId
        * @param attachmentId Parameter - attachmentId
        * @param excludeAttributes Parameter - excludeAttributes
        * @param includeAttributes Parameter - includeAttributes
        * @return An {@link Operation} containing {@link CMSBaseMetadataObject} instance
        **/
        public static Operation<CMSBaseMetadataObject> getProductStoryAttachmentMetadata(Integer productStoryId, Integer attachmentId, String[] excludeAttributes, String[] includeAttributes) {

            // This returns one CMSBaseMetadataObject for the attachment metadata path.
            final Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/attachment/v1/metadata");
            operation.setMethod(HttpRequestMethod.GET);
            operation.setIsListMessage(Boolean.FALSE);
            if(productStoryId != null) {
                operation.addUriParam("productStoryId", "" + productStoryId);
            }
            // Each of the four arguments is independent, so any subset may be present.
            if(attachmentId != null) {
                operation.addUriParam("attachmentId", "" + attachmentId);
            }
            if(excludeAttributes != null) {
                operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
            }
            if(includeAttributes != null) {
                operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
            }
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>GET /productstory/attachment/v1 </b> endpoint.
        * @param productStoryId Parameter - productStoryId
        * @param attachmentId Parameter - attachmentId
        * @return An {@link Operation} containing {@link Object} instance
        **/
        public static Operation<Object> getProductStoryAttachment(Integer productStoryId, Integer attachmentId) {

            // The result type is Object, so no specific response class is bound here.
            final Operation<Object> operation = new Operation<>(Object.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/attachment/v1");
            operation.setMethod(HttpRequestMethod.GET);
            operation.setIsListMessage(Boolean.FALSE);
            if(productStoryId != null) {
                operation.addUriParam("productStoryId", "" + productStoryId);
            }
            if(attachmentId != null) {
                // attachmentId is sent as decimal text when present.
                operation.addUriParam("attachmentId", "" + attachmentId);
            }
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>GET /productstory/attachment/v1/all </b> endpoint.
        * @param productStoryId Parameter - productStoryId
        * @param excludeAttributes Parameter - excludeAttributes
        * @param includeAttributes Parameter - includeAttributes
        * @return An {@link Operation} containing {@link String} instance
        **/
        public static Operation<String> getProductStoryAttachments(Integer productStoryId, String[] excludeAttributes, String[] includeAttributes) {

            // The result is typed as String with the list flag FALSE, so the response is a single
            // String even though the path ends in all.
            final Operation<String> operation = new Operation<>(String.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/attachment/v1/all");
            operation.setMethod(HttpRequestMethod.GET);
            operation.setIsListMessage(Boolean.FALSE);
            // A null productStoryId leaves the parameter out.
            if(productStoryId != null) {
                operation.addUriParam("productStoryId", "" + productStoryId);
            }
            if(excludeAttributes != null) {
                operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
            }
            if(includeAttributes != null) {
                operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
            }
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>GET /productstory/attachment/v1/multiple </b> endpoint.
        * @param productStoryIds Parameter - productStoryIds
        * @param excludeAttributes Parameter - excludeAttributes
        * @param includeAttributes Parameter - includeAttributes
        * @return An {@link Operation} containing {@link String} instance
        **/
        public static Operation<String> getMultipleProductStoryAttachments(Integer productStoryIds[], String[] excludeAttributes, String[] includeAttributes) {

            // This also returns a single String; the list flag stays FALSE.
            final Operation<String> operation = new Operation<>(String.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/attachment/v1/multiple");
            operation.setMethod(HttpRequestMethod.GET);
            operation.setIsListMessage(Boolean.FALSE);
            // productStoryIds is an array and is checked only for null, not for being empty.
            if(productStoryIds != null) {
                operation.addUriParam("productStoryIds", Arrays.stream(productStoryIds).map(String::valueOf).collect(Collectors.joining(",")));
            }
            if(excludeAttributes != null) {
                operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
            }
            if(includeAttributes != null) {
                operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
            }
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>GET /productstory/attachment/master/v1 </b> endpoint.
        * @param excludeAttributes Parameter - excludeAttributes
        * @param includeAttributes Parameter - includeAttributes
        * @return An {@link Operation} containing {@link AttachmentMasterDTO} instance
        **/
        public static Operation<AttachmentMasterDTO> getProductStoryAttachmentMaster(String[] excludeAttributes, String[] includeAttributes) {

            // The master lookup takes no identifier; only the attribute filters are optional
            // parameters.
            final Operation<AttachmentMasterDTO> operation = new Operation<>(AttachmentMasterDTO.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/attachment/master/v1");
            operation.setMethod(HttpRequestMethod.GET);
            operation.setIsListMessage(Boolean.FALSE);
            // Each filter is added only when non-null.
            if(excludeAttributes != null) {
                operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
            }
            if(includeAttributes != null) {
                operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
            }
            return operation;
        }
        /**
		       * Returns an {@link Operation} definition to process <b>GET /productstory/attachment/v1/iconpic</b> endpoint.
		       * @param id   Parameter -     id
		       * @param encodingType   Parameter -     encodingType
		       * @return An {@link Operation} containing  {@link Object} instance
		       **/
				public static Operation<Object> getIconpic(Number id, String encodingType) {
					
					// id accepts any Number subclass and is rendered through its toString.
					final Operation<Object> operation = new Operation<>(Object.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/attachment/v1/iconpic");
					operation.setMethod(HttpRequestMethod.GET);
					operation.setIsListMessage(Boolean.FALSE);
					if(id != null) { 
						operation.addUriParam("id" , "" + id ); 
					}
					// encodingType is left out when null.
					if(encodingType != null) { 
						operation.addUriParam("encodingType" , "" + encodingType ); 
					}
					return operation;
				}


				/**
		       * Returns an {@link Operation} definition to process <b>PUT /productstory/attachment/v1/iconpic</b> endpoint.
		       * @param file   Parameter -     file
		       * @param id   Parameter -     id
		       * @return An {@link Operation} containing  {@link Object} instance
		       **/
				public static Operation<Object> setIconpic(File file, Number id) {
					
					// This follows the same pattern as the other setIconpic builders, with the
					// file always added.
					final Operation<Object> operation = new Operation<>(Object.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/attachment/v1/iconpic");
					operation.setMethod(HttpRequestMethod.PUT);
					operation.setIsListMessage(Boolean.FALSE);
					operation.addParam("file", file);
					if(id != null) { 
						// id goes through addParam, like the file, not through addUriParam.
						operation.addParam("id" , "" + id ); 
					}
					return operation;
				}


				/**
		       * Returns an {@link Operation} definition to process <b>DELETE /productstory/attachment/v1/iconpic</b> endpoint.
		       * @param id   Parameter -     id
		       * @return An {@link Operation} containing  {@link Object} instance
		       **/
				public static Operation<Object> deleteIconPic(Number id) {
					
					// There is no body; id is the only, optional, parameter.
					final Operation<Object> operation = new Operation<>(Object.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/attachment/v1/iconpic");
					operation.setMethod(HttpRequestMethod.DELETE);
					operation.setIsListMessage(Boolean.FALSE);
					if(id != null) { 
						operation.addUriParam("id" , "" + id ); 
					}
					return operation;
				}


				/**
		       * Returns an {@link Operation} definition to process <b>GET /productstory/attachment/v1/iconpicbasemetadata</b> endpoint.
		       * @param id   Parameter -     id
		       * @return An {@link Operation} containing  {@link CMSBaseMetadataObject} instance
		       **/
				public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
					
					// This returns a single CMSBaseMetadataObject for the iconpic metadata path.
					final Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/attachment/v1/iconpicbasemetadata");
					operation.setMethod(HttpRequestMethod.GET);
					operation.setIsListMessage(Boolean.FALSE);
					// A null id sends no id parameter.
					if(id != null) { 
						operation.addUriParam("id" , "" + id ); 
					}
					return operation;
				}


}
