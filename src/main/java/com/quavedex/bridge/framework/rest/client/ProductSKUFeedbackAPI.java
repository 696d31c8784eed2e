package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.FeedbackDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * REST Client API for ProductSKUFeedback
 **/
public class ProductSKUFeedbackAPI {


        /**
        * Returns an {@link Operation} definition to process <b>POST /productsku/feedback/v1 </b> endpoint.
        * @param productSKUId Parameter - productSKUId
        * @param feedbackDTO {@link FeedbackDTO} instance
        * @return An {@link Operation} containing {@link FeedbackDTO} instance
        **/
        public static Operation<FeedbackDTO> createFeedback(Integer productSKUId, FeedbackDTO feedbackDTO) {

            // The operation is typed by FeedbackDTO and marked as a single message, so the body is
            // one DTO rather than a list.
            final Operation<FeedbackDTO> operation = new Operation<>(FeedbackDTO.class);
            // Each call draws a fresh random UUID as its identifier, so two operations built from
            // the same arguments still carry different identifiers.
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            // The path is appended to whatever prefix CommonTLDPrefixUtil returns when this method
            // runs; the prefix is read on every call and not kept here.
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productsku/feedback/v1");
            operation.setMethod(HttpRequestMethod.POST);
            operation.setIsListMessage(Boolean.FALSE);
            // A null productSKUId adds no productSKUId parameter at all, rather than an empty or
            // "null" value.
            if(productSKUId != null) {
                // Concatenating with "" turns the Integer into its decimal text, for example 42
                // becomes "42".
                operation.addUriParam("productSKUId", "" + productSKUId);
            }
            // The DTO is attached as given; this method does not check feedbackDTO for null.
            operation.setMessage(feedbackDTO);
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>PUT /productsku/feedback/v1 </b> endpoint.
        * @param productSKUId Parameter - productSKUId
        * @param feedbackDTOs List of {@link FeedbackDTO} instance
        * @return An {@link Operation} containing List<{@link FeedbackDTO}> instance
        **/
        public static Operation<List<FeedbackDTO>> updateFeedbacks(Integer productSKUId, List<FeedbackDTO> feedbackDTOs) {

            // Only the element class FeedbackDTO goes to the constructor, although the result type
            // is a list; the list shape is signalled by the flag set below.
            final Operation<List<FeedbackDTO>> operation = new Operation<>(FeedbackDTO.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productsku/feedback/v1");
            operation.setMethod(HttpRequestMethod.PUT);
            // TRUE here pairs with the list-typed result; keep the flag and the declared generic
            // type in step if either changes.
            operation.setIsListMessage(Boolean.TRUE);
            if(productSKUId != null) {
                operation.addUriParam("productSKUId", "" + productSKUId);
            }
            // The whole list is set as the message; an empty or null list is not rejected here.
            operation.setMessage(feedbackDTOs);
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>DELETE /productsku/feedback/v1 </b> endpoint.
        * @param productSKUId Parameter - productSKUId
        * @param feedbackId Parameter - feedbackId
        * @param reason Parameter - reason
        * @return An {@link Operation} containing {@link Object} instance
        **/
        public static Operation<Object> deactivateFeedback(Integer productSKUId, Integer feedbackId, String reason) {

            // No message is set for this DELETE; every input travels as a URI parameter.
            final Operation<Object> operation = new Operation<>(Object.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productsku/feedback/v1");
            operation.setMethod(HttpRequestMethod.DELETE);
            operation.setIsListMessage(Boolean.FALSE);
            if(productSKUId != null) {
                operation.addUriParam("productSKUId", "" + productSKUId);
            }
            // Each optional parameter is added on its own, so any subset of productSKUId,
            // feedbackId and reason may be sent.
            if(feedbackId != null) {
                operation.addUriParam("feedbackId", "" + feedbackId);
            }
            // reason is already a String, so the concatenation only keeps the same shape as the
            // numeric parameters.
            if(reason != null) {
                operation.addUriParam("reason", "" + reason);
            }
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>PATCH /productsku/feedback/v1 </b> endpoint.
        * @param productSKUId Parameter - productSKUId
        * @param feedbackDTOs List of {@link FeedbackDTO} instance
        * @return An {@link Operation} containing List<{@link FeedbackDTO}> instance
        **/
        public static Operation<List<FeedbackDTO>> patchFeedbacks(Integer productSKUId, List<FeedbackDTO> feedbackDTOs) {

            // This is built the same way as updateFeedbacks and differs only in using PATCH.
            final Operation<List<FeedbackDTO>> operation = new Operation<>(FeedbackDTO.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productsku/feedback/v1");
            operation.setMethod(HttpRequestMethod.PATCH);
            operation.setIsListMessage(Boolean.TRUE);
            if(productSKUId != null) {
                operation.addUriParam("productSKUId", "" + productSKUId);
            }
            operation.setMessage(feedbackDTOs);
            return operation;
        }

        /**
        * Returns an {@link Operation} definition to process <b>GET /productsku/feedback/v1 </b> endpoint.
        * @param productSKUId Parameter - productSKUId
        * @param criteria Parameter - criteria
        * @param start Parameter - start
        * @param range Parameter - range
        * @param includeAttributes Parameter - includeAttributes
        * @param excludeAttributes Parameter - excludeAttributes
        * @return An {@link Operation} containing List<{@link FeedbackDTO}> instance
        **/
        public static Operation<List<FeedbackDTO>> getFeedback(Integer productSKUId, String criteria, Integer start, Integer range, String[] includeAttributes, String[] excludeAttributes) {

            // This is a GET with a list result; filters go as URI parameters and no body is set.
            final Operation<List<FeedbackDTO>> operation = new Operation<>(FeedbackDTO.class);
            operation.setOperationIdentifier(UUID.randomUUID().toString());
            operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productsku/feedback/v1");
            operation.setMethod(HttpRequestMethod.GET);
            operation.setIsListMessage(Boolean.TRUE);
            if(productSKUId != null) {
                operation.addUriParam("productSKUId", "" + productSKUId);
            }
            if(criteria != null) {
                operation.addUriParam("criteria", "" + criteria);
            }
            // start and range are sent only when non-null, for example start 0 with range 20 gives
            // "0" and "20".
            if(start != null) {
                operation.addUriParam("start", "" + start);
            }
            if(range != null) {
                operation.addUriParam("range", "" + range);
            }
            if(includeAttributes != null) {
                operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
            }
            if(excludeAttributes != null) {
                operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
            }
            return operation;
        }
        /**
		       * Returns an {@link Operation} definition to process <b>GET /productsku/feedback/v1/iconpic</b> endpoint.
		       * @param id   Parameter -     id
		       * @param encodingType   Parameter -     encodingType
		       * @return An {@link Operation} containing  {@link Object} instance
		       **/
				public static Operation<Object> getIconpic(Number id, String encodingType) {
					
					// The iconpic builders take id as a Number, so any Number subclass is accepted
					// and rendered through its own toString.
					final Operation<Object> operation = new Operation<>(Object.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productsku/feedback/v1/iconpic");
					operation.setMethod(HttpRequestMethod.GET);
					operation.setIsListMessage(Boolean.FALSE);
					if(id != null) { 
						operation.addUriParam("id" , "" + id ); 
					}
					if(encodingType != null) { 
						operation.addUriParam("encodingType" , "" + encodingType ); 
					}
					return operation;
				}


				/**
		       * Returns an {@link Operation} definition to process <b>PUT /productsku/feedback/v1/iconpic</b> endpoint.
		       * @param file   Parameter -     file
		       * @param id   Parameter -     id
		       * @return An {@link Operation} containing  {@link Object} instance
		       **/
				public static Operation<Object> setIconpic(File file, Number id) {
					
					final Operation<Object> operation = new Operation<>(Object.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productsku/feedback/v1/iconpic");
					operation.setMethod(HttpRequestMethod.PUT);
					operation.setIsListMessage(Boolean.FALSE);
					// The file is added without a null check, while id is optional.
					operation.addParam("file", file);
					if(id != null) { 
						// Here id is registered through addParam, the same call used for the file,
						// not through addUriParam as in the other iconpic builders.
						operation.addParam("id" , "" + id ); 
					}
					return operation;
				}


				/**
		       * Returns an {@link Operation} definition to process <b>DELETE /productsku/feedback/v1/iconpic</b> endpoint.
		       * @param id   Parameter -     id
		       * @return An {@link Operation} containing  {@link Object} instance
		       **/
				public static Operation<Object> deleteIconPic(Number id) {
					
					final Operation<Object> operation = new Operation<>(Object.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productsku/feedback/v1/iconpic");
					operation.setMethod(HttpRequestMethod.DELETE);
					operation.setIsListMessage(Boolean.FALSE);
					if(id != null) { 
						operation.addUriParam("id" , "" + id ); 
					}
					return operation;
				}


				/**
		       * Returns an {@link Operation} definition to process <b>GET /productsku/feedback/v1/iconpicbasemetadata</b> endpoint.
		       * @param id   Parameter -     id
		       * @return An {@link Operation} containing  {@link CMSBaseMetadataObject} instance
		       **/
				public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
					
					// The result is typed as a single CMSBaseMetadataObject, matching the FALSE
					// list flag below.
					final Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
					operation.setOperationIdentifier(UUID.randomUUID().toString());
					operation.setUrl(  CommonTLDPrefixUtil.getTLDPrefix()+"/api/productsku/feedback/v1/iconpicbasemetadata");
					operation.setMethod(HttpRequestMethod.GET);
					operation.setIsListMessage(Boolean.FALSE);
					if(id != null) { 
						operation.addUriParam("id" , "" + id ); 
					}
					return operation;
				}


}
