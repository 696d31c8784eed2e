package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ProductStoryDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * REST Client API for ProductStory
 **/
public class ProductStoryAPI {


        /**
        * Returns an {@link Operation} definition to process <b>POST /productstory/v1 </b> endpoint.
        * @param productStoryDTO {@link ProductStoryDTO} instance
        * @return An {@link Operation} containing {@link ProductStoryDTO} instance
        **/
        public static Operation<ProductStoryDTO> createProductStory(ProductStoryDTO productStoryDTO) {

            // This creates a single story, so the operation is typed by ProductStoryDTO with the
            // list flag off.
            final Operation<ProductStoryDTO> operation = new Operation<>(ProductStoryDTO.class);
            // A new random identifier is drawn per call, so identifiers are never reused between
            // built operations.
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            // There are no URI parameters on this POST; the DTO body is the only input.
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/v1");
            operation.setMethod(HttpRequestMethod.POST);
            operation.setIsListMessage(Boolean.FALSE);
            // The DTO is passed through as given; this method does not check productStoryDTO for
            // null.
            operation.setMessage(productStoryDTO);
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>PUT /productstory/v1 </b> endpoint.
        * @param productStoryDTOs List of {@link ProductStoryDTO} instance
        * @return An {@link Operation} containing List<{@link ProductStoryDTO}> instance
        **/
        public static Operation<List<ProductStoryDTO>> updateProductStorys(List<ProductStoryDTO> productStoryDTOs) {

            // Only the element class is given to the constructor; the TRUE list flag below is what
            // marks the message as a list.
            final Operation<List<ProductStoryDTO>> operation = new Operation<>(ProductStoryDTO.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/v1");
            operation.setMethod(HttpRequestMethod.PUT);
            // The list flag must match the List generic type, otherwise the message shape and
            // declared result disagree.
            operation.setIsListMessage(Boolean.TRUE);
            // An empty or null list is passed through without a check.
            operation.setMessage(productStoryDTOs);
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>GET /productstory/v1 </b> endpoint.
        * @param criteria Parameter - criteria
        * @param start Parameter - start
        * @param range Parameter - range
        * @param excludeAttributes Parameter - excludeAttributes
        * @param includeAttributes Parameter - includeAttributes
        * @return An {@link Operation} containing List<{@link ProductStoryDTO}> instance
        **/
        public static Operation<List<ProductStoryDTO>> getProductStory(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {

            // Filters are all optional, and each null argument simply leaves that parameter out of
            // the request.
            final Operation<List<ProductStoryDTO>> operation = new Operation<>(ProductStoryDTO.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/v1");
            operation.setMethod(HttpRequestMethod.GET);
            operation.setIsListMessage(Boolean.TRUE);
            if(criteria != null) {
                operation.addUriParam("criteria", "" + criteria);
            }
            // Numeric paging values are sent as decimal text, for example start 40 becomes "40".
            if(start != null) {
                operation.addUriParam("start", "" + start);
            }
            if(range != null) {
                operation.addUriParam("range", "" + range);
            }
            // Note that excludeAttributes is added before includeAttributes here, the reverse of
            // the parameter order in the feedback GET.
            if(excludeAttributes != null) {
                operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
            }
            if(includeAttributes != null) {
                operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
            }
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>DELETE /productstory/v1 </b> endpoint.
        * @param productStoryId Parameter - productStoryId
        * @param reason Parameter - reason
        * @return An {@link Operation} containing {@link Object} instance
        **/
        public static Operation<Object> deactivateProductStory(Integer productStoryId, String reason) {

            // This DELETE carries no body; productStoryId and reason are only URI parameters.
            final Operation<Object> operation = new Operation<>(Object.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/v1");
            operation.setMethod(HttpRequestMethod.DELETE);
            operation.setIsListMessage(Boolean.FALSE);
            // When productStoryId is null, the parameter is omitted entirely and the request names
            // no story.
            if(productStoryId != null) {
                operation.addUriParam("productStoryId", "" + productStoryId);
            }
            if(reason != null) {
                operation.addUriParam("reason", "" + reason);
            }
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>PATCH /productstory/v1 </b> endpoint.
        * @param productStoryDTOs List of {@link ProductStoryDTO} instance
        * @return An {@link Operation} containing List<{@link ProductStoryDTO}> instance
        **/
        public static Operation<List<ProductStoryDTO>> patchProductStorys(List<ProductStoryDTO> productStoryDTOs) {

            // This is identical in shape to updateProductStorys apart from the PATCH method.
            final Operation<List<ProductStoryDTO>> operation = new Operation<>(ProductStoryDTO.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/v1");
            operation.setMethod(HttpRequestMethod.PATCH);
            operation.setIsListMessage(Boolean.TRUE);
            operation.setMessage(productStoryDTOs);
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>GET /productstory/v1/count </b> endpoint.
        * @param criteria Parameter - criteria
        * @return An {@link Operation} containing {@link Integer} instance
        **/
        public static Operation<Integer> getProductStoryCountByCriteria(String criteria) {

            // The result is typed as a single Integer, so the list flag stays FALSE.
            final Operation<Integer> operation = new Operation<>(Integer.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/v1/count");
            operation.setMethod(HttpRequestMethod.GET);
            operation.setIsListMessage(Boolean.FALSE);
            // A null criteria sends no criteria parameter at all.
            if(criteria != null) {
                operation.addUriParam("criteria", "" + criteria);
            }
            return operation;
        }
        /**
		       * Returns an {@link Operation} definition to process <b>GET /productstory/v1/iconpic</b> endpoint.
		       * @param id   Parameter -     id
		       * @param encodingType   Parameter -     encodingType
		       * @return An {@link Operation} containing  {@link Object} instance
		       **/
				public static Operation<Object> getIconpic(Number id, String encodingType) {
					
					// id accepts any Number and is rendered with that Number's own toString.
					final Operation<Object> operation = new Operation<>(Object.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/v1/iconpic");
					operation.setMethod(HttpRequestMethod.GET);
					operation.setIsListMessage(Boolean.FALSE);
					if(id != null) { 
						operation.addUriParam("id" , "" + id ); 
					}
					// encodingType is optional and is left out when null.
					if(encodingType != null) { 
						operation.addUriParam("encodingType" , "" + encodingType ); 
					}
					return operation;
				}


				/**
		       * Returns an {@link Operation} definition to process <b>PUT /productstory/v1/iconpic</b> endpoint.
		       * @param file   Parameter -     file
		       * @param id   Parameter -     id
		       * @return An {@link Operation} containing  {@link Object} instance
		       **/
				public static Operation<Object> setIconpic(File file, Number id) {
					
					final Operation<Object> operation = new Operation<>(Object.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/v1/iconpic");
					operation.setMethod(HttpRequestMethod.PUT);
					operation.setIsListMessage(Boolean.FALSE);
					// The file is added without a null check, while id is optional.
					operation.addParam("file", file);
					if(id != null) { 
						// id is registered through addParam, as the file is, rather than through
						// addUriParam as in the other iconpic builders.
						operation.addParam("id" , "" + id ); 
					}
					return operation;
				}


				/**
		       * Returns an {@link Operation} definition to process <b>DELETE /productstory/v1/iconpic</b> endpoint.
		       * @param id   Parameter -     id
		       * @return An {@link Operation} containing  {@link Object} instance
		       **/
				public static Operation<Object> deleteIconPic(Number id) {
					
					// This DELETE has no body; id is its only input and may be omitted when null.
					final Operation<Object> operation = new Operation<>(Object.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/v1/iconpic");
					operation.setMethod(HttpRequestMethod.DELETE);
					operation.setIsListMessage(Boolean.FALSE);
					if(id != null) { 
						operation.addUriParam("id" , "" + id ); 
					}
					return operation;
				}


				/**
		       * Returns an {@link Operation} definition to process <b>GET /productstory/v1/iconpicbasemetadata</b> endpoint.
		       * @param id   Parameter -     id
		       * @return An {@link Operation} containing  {@link CMSBaseMetadataObject} instance
		       **/
				public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
					
					// The result is a single metadata object typed as CMSBaseMetadataObject.
					final Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productstory/v1/iconpicbasemetadata");
					operation.setMethod(HttpRequestMethod.GET);
					operation.setIsListMessage(Boolean.FALSE);
					if(id != null) { 
						operation.addUriParam("id" , "" + id ); 
					}
					return operation;
				}


}
