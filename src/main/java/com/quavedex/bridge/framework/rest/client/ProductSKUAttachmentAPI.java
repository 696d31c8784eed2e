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
 * Static factories for product SKU attachment operations. Each factory only builds an unsent
 * Operation with a fresh random identifier. Attachment content goes as a file parameter, while
 * identifiers and filters go on the URI.
 */
public class ProductSKUAttachmentAPI {
/**
* Updates the attachment specified by the identifier for the product sku with identifier productSKUId.
* @param productSKUId The product sku identifier
* @param attachmentId The Attachment identifier (optional)
* @param file The file to be saved
* @return attachmentDTO
*/
public static Operation<AttachmentDTO> updateProductSKUAttachment(Integer productSKUId, Integer attachmentId, File file) {

// Update replies with the stored attachment mapped to AttachmentDTO.
Operation<AttachmentDTO> operation = new Operation<AttachmentDTO>(AttachmentDTO.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/productsku/attachment/v1");
operation.setMethod(HttpRequestMethod.PUT);
operation.setIsListMessage(false);

// The SKU and attachment identifiers go on the URI and the file goes in the body; a null
// identifier is left out.
if(productSKUId != null) {
operation.addUriParam("productSKUId", "" + productSKUId);
}
if(attachmentId != null) {
operation.addUriParam("attachmentId", "" + attachmentId);
}
// The file is added without a null check, unlike the URI parameters above.
operation.addParam("file", file);

return operation;
}

/**
* Deletes the productSKU Attachment specified by attachmentId for overall Product SKU
* @param productSKUId The identity of a product sku
* @param attachmentId The productSKUAttachment identifier
* @return void
*/
public static Operation<Object> deleteProductSKUAttachment(Integer productSKUId, Integer attachmentId) {

Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/productsku/attachment/v1");
operation.setMethod(HttpRequestMethod.DELETE);
operation.setIsListMessage(false);

if(productSKUId != null) {
operation.addUriParam("productSKUId", "" + productSKUId);
}
if(attachmentId != null) {
operation.addUriParam("attachmentId", "" + attachmentId);
}

return operation;
}

/**
* Gives the metadata for given productSKU attachment identifier
* @param productSKUId The product sku identifier
* @param attachmentId The productSKU attachment identifier
* @param excludeAttributes The DTO attributes to be excluded (optional)
* @param includeAttributes The DTO attributes to be included (optional)
* @return cmsBaseMetadataObject
*/
public static Operation<CMSBaseMetadataObject> getProductSKUAttachmentMetadata(Integer productSKUId, Integer attachmentId, String[] excludeAttributes, String[] includeAttributes) {

// Metadata is read from its own sub-path and mapped to CMSBaseMetadataObject, not AttachmentDTO.
Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/productsku/attachment/v1/metadata");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(false);

if(productSKUId != null) {
operation.addUriParam("productSKUId", "" + productSKUId);
}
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
* Gives the content of file for given productSKU attachment identifier
* @param encodingType The encoding type
* @param productSKUId The product sku identifier
* @param attachmentId The productSKUAttachment Identifier
* @return encodedFileString
*/
public static Operation<Object> getProductSKUAttachment(String encodingType, Integer productSKUId, Integer attachmentId) {

// Content retrieval shares the base URL with create, update and delete; only GET distinguishes it.
// The result is an encoded file string, so the response stays Object.
Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/productsku/attachment/v1");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(false);

// Parameters are appended in argument order, and each only when non-null.
if(encodingType != null) {
operation.addUriParam("encodingType", "" + encodingType);
}
if(productSKUId != null) {
operation.addUriParam("productSKUId", "" + productSKUId);
}
if(attachmentId != null) {
operation.addUriParam("attachmentId", "" + attachmentId);
}

return operation;
}

/**
* Gives the productSKU Attachments specified by productSKUId for overall Product SKU
* @param productSKUId The identity of a product sku
* @param excludeAttributes The DTO attributes to be excluded (optional)
* @param includeAttributes The DTO attributes to be included (optional)
* @return resultsWrapperAsString
*/
public static Operation<String> getProductSKUAttachments(Integer productSKUId, String[] excludeAttributes, String[] includeAttributes) {

// The response is kept as a raw String, a results wrapper serialized as text, so the caller must
// parse it.
Operation<String> operation = new Operation<String>(String.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
// All attachments of one SKU are read from the /all sub-path; the /multiple path below serves
// several SKUs at once.
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/productsku/attachment/v1/all");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(false);

if(productSKUId != null) {
operation.addUriParam("productSKUId", "" + productSKUId);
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
* Gives productSKU Attachment metadata specified by productSKUIds for overall Product SKU
* @param productSKUIds The identity of a product sku
* @param excludeAttributes The DTO attributes to be excluded (optional)
* @param includeAttributes The DTO attributes to be included (optional)
* @return resultsWrapperAsString
*/
public static Operation<String> getMultipleProductSKUAttachments(Integer[] productSKUIds, String[] excludeAttributes, String[] includeAttributes) {

// This also returns the wrapper as a String, for a batch of SKU identifiers.
Operation<String> operation = new Operation<String>(String.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/productsku/attachment/v1/multiple");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(false);

// Only a non-null array adds the parameter; an empty array is not null and is still sent.
if(productSKUIds != null) {
operation.addUriParam("productSKUIds", Arrays.stream(productSKUIds).map(String::valueOf).collect(Collectors.joining(",")));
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
* Gives the Attachments master information for the product sku
* @param excludeAttributes The DTO attributes to be excluded (optional)
* @param includeAttributes The DTO attributes to be included (optional)
* @return attachmentMasterDTO
*/
public static Operation<AttachmentMasterDTO> getProductSKUAttachmentMaster(String[] excludeAttributes, String[] includeAttributes) {

// Master information is not tied to any SKU, so only attribute filters are sent.
Operation<AttachmentMasterDTO> operation = new Operation<AttachmentMasterDTO>(AttachmentMasterDTO.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
// This path sits under attachment/master rather than the attachment/v1 base used elsewhere in this
// class.
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/productsku/attachment/master/v1");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(false);

if(excludeAttributes != null) {
operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
}
if(includeAttributes != null) {
operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
}

return operation;
}

/**
* Creates the attachment for the product sku with identifier productSKUId, with the content of the given file
* @param productSKUId The product sku identifier
* @param category The category of the attachment (optional)
* @param seqNumber The sequence number of the attachment (optional)
* @param file The file to be saved
* @return attachmentDTO
*/
public static Operation<AttachmentDTO> createProductSKUAttachment(Integer productSKUId, String category, Integer seqNumber, File file) {

// Create uses POST on the same base URL as update (PUT) and delete (DELETE).
Operation<AttachmentDTO> operation = new Operation<AttachmentDTO>(AttachmentDTO.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/productsku/attachment/v1");
operation.setMethod(HttpRequestMethod.POST);
operation.setIsListMessage(false);

if(productSKUId != null) {
operation.addUriParam("productSKUId", "" + productSKUId);
}
// category and seqNumber are optional; when null they are omitted and the server's own defaults
// apply.
if(category != null) {
operation.addUriParam("category", "" + category);
}
if(seqNumber != null) {
operation.addUriParam("seqNumber", "" + seqNumber);
}
// The file is appended last, after the URI parameters, as a body parameter.
operation.addParam("file", file);

return operation;
}

/**
* Service to get ICON pic of Product Sku attachment
* @param id The identifier
* @param encodingType The encoding type (optional)
* @return encodedFileString
*/
public static Operation<Object> getIconpic(Number id, String encodingType) {

// Icon content comes back as an encoded string, so the response is untyped.
Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/productsku/attachment/v1/iconpic");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(false);

if(id != null) {
operation.addUriParam("id", "" + id);
}
if(encodingType != null) {
operation.addUriParam("encodingType", "" + encodingType);
}

return operation;
}

/**
* Service to upload iconPic of Product Sku attachment
* @param file The file to be saved
* @param id The identifier (optional)
* @return encodedFileString
*/
public static Operation<Object> setIconpic(File file, Number id) {

Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/productsku/attachment/v1/iconpic");
operation.setMethod(HttpRequestMethod.PUT);
operation.setIsListMessage(false);

// The file and the optional id both travel as body parameters, not on the URI.
operation.addParam("file", file);
if(id != null) {
operation.addParam("id", ""+ id);
}

return operation;
}

/**
* Service to delete the metadata and file of Product Sku attachment icon pic
* @param id The identifier
* @return void
*/
public static Operation<Object> deleteIconPic(Number id) {

// Delete removes both metadata and file server-side; the id is sent on the URI when present.
Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/productsku/attachment/v1/iconpic");
operation.setMethod(HttpRequestMethod.DELETE);
operation.setIsListMessage(false);

if(id != null) {
operation.addUriParam("id", "" + id);
}

return operation;
}

/**
* Service to get the base metadata of the icon pic of Product Sku attachment
* @param id The identifier
* @return cmsBaseMetadataObject
*/
public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
// The icon metadata path is separate from the icon content path and is mapped to
// CMSBaseMetadataObject.
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/product/productsku/attachment/v1/iconpicbasemetadata");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(false);

if(id != null) {
operation.addUriParam("id", "" + id);
}

return operation;
}

}
