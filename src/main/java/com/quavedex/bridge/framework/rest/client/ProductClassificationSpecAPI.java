package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ProductClassificationSpecDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Static factories that each build an Operation describing one call on the product classification
 * spec endpoints. Nothing is sent here: the caller gets back an unsent Operation and decides when
 * and how to execute it. Every factory stamps a fresh random UUID as the operation identifier, so
 * two calls with identical arguments still yield operations with distinct identifiers.
 */
public class ProductClassificationSpecAPI {
/**
* Creates a Product Classification Spec
* @param message payload
* @return productClassificationSpecDTO
*/
public static Operation<ProductClassificationSpecDTO> createProductClassificationSpec(ProductClassificationSpecDTO message) {

// The Operation is typed by the DTO class so the response body can be mapped back to
// ProductClassificationSpecDTO.
Operation<ProductClassificationSpecDTO> operation = new Operation<ProductClassificationSpecDTO>(ProductClassificationSpecDTO.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
// The host prefix is read on every call rather than cached, so a change to the prefix takes effect
// on the next operation built.
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationspec/v1");
operation.setMethod(HttpRequestMethod.POST);
// False marks the payload as a single DTO; the update and patch factories set true because they
// send a list.
operation.setIsListMessage(false);
operation.setMessage(message);

return operation;
}

/**
* Updates multiple Product Classification Specs
* @param message payload
* @return productClassificationSpecDTO
*/
public static Operation<List<ProductClassificationSpecDTO>> updateProductClassificationSpecs(List<ProductClassificationSpecDTO> message) {

// For list payloads the Operation is still given the element class, not List, and
// setIsListMessage(true) marks the list. Keep the two in step when changing the payload shape.
Operation<List<ProductClassificationSpecDTO>> operation = new Operation<List<ProductClassificationSpecDTO>>(ProductClassificationSpecDTO.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
// Create, update, query and deactivate share this one URL and differ only by HTTP method, so the
// method line must not be changed on its own.
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationspec/v1");
operation.setMethod(HttpRequestMethod.PUT);
operation.setIsListMessage(true);
operation.setMessage(message);

return operation;
}

/**
* Query the Product Classification Specs, filtered by the given criteria.
* @param criteria A comma separated list of parameters which define the filtering criteria (optional)
* @param start The offset of the first result (starts from 0) (optional)
* @param range The amount of items returned (starts from 0) (optional)
* @param excludeAttributes The DTO attributes to be excluded (optional)
* @param includeAttributes The DTO attributes to be included (optional)
* @return productClassificationSpecDTO
*/
public static Operation<List<ProductClassificationSpecDTO>> getProductClassificationSpec(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {

// Query results come back as a list of DTOs, hence the element class plus the list flag below.
Operation<List<ProductClassificationSpecDTO>> operation = new Operation<List<ProductClassificationSpecDTO>>(ProductClassificationSpecDTO.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationspec/v1");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(true);

// Each filter is added only when non-null, so passing null leaves the parameter out of the request
// entirely rather than sending an empty value. An empty criteria string is not null and is still
// sent.
if(criteria != null) {
operation.addUriParam("criteria", "" + criteria);
}
// Start and range are passed through as given; this code does no bounds checking, so negative
// values reach the server unchanged.
if(start != null) {
operation.addUriParam("start", ""+ start);
}
if(range != null) {
operation.addUriParam("range", "" + range);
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
* Deactivates Product Classification Spec of given identifier
* @param productClassificationSpecId The Product Classification Spec identifier
* @param reason The reason for deactivation (optional)
* @return void
*/
public static Operation<Object> deactivateProductClassificationSpec(Integer productClassificationSpecId, String reason) {

// Deactivation expects no typed body back, hence Object as the response class.
Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationspec/v1");
operation.setMethod(HttpRequestMethod.DELETE);
operation.setIsListMessage(false);

// A null identifier is simply omitted; the operation is still built and returned, so the caller
// must supply the identifier for the server to know which spec to deactivate.
if(productClassificationSpecId != null) {
operation.addUriParam("productClassificationSpecId", "" + productClassificationSpecId);
}
if(reason != null) {
operation.addUriParam("reason", "" + reason);
}

return operation;
}

/**
* Partial updates multiple productClassificationSpec
* @param message payload
* @return ProductClassificationSpecDTO
*/
public static Operation<List<ProductClassificationSpecDTO>> patchProductClassificationSpecs(List<ProductClassificationSpecDTO> message) {

// PATCH carries the same list payload shape as PUT, and only the method tells the server to apply
// a partial update.
Operation<List<ProductClassificationSpecDTO>> operation = new Operation<List<ProductClassificationSpecDTO>>(ProductClassificationSpecDTO.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationspec/v1");
operation.setMethod(HttpRequestMethod.PATCH);
operation.setIsListMessage(true);
operation.setMessage(message);

return operation;
}

/**
* Provides the count of Product Classification Specs based on given criteria
* @param criteria Comma separated condition
* @return Integer
*/
public static Operation<Integer> getProductClassificationSpecCountByCriteria(String criteria) {

Operation<Integer> operation = new Operation<Integer>(Integer.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
// Count uses its own sub-path, and its response is mapped to Integer, not to a DTO.
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationspec/v1/count");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(false);

if(criteria != null) {
operation.addUriParam("criteria", "" + criteria);
}

return operation;
}

/**
* Service to get ICON pic of Product Classification Spec
* @param id The Product Classification Spec identifier
* @param encodingType The encoding type (optional)
* @return encodedFileString
*/
public static Operation<Object> getIconpic(Number id, String encodingType) {

// The icon content is returned as an encoded file string, so the response is left untyped as
// Object.
Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationspec/v1/iconpic");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(false);

if(id != null) {
operation.addUriParam("id", "" + id);
}
// When encodingType is null the parameter is left out, and the server's default applies.
if(encodingType != null) {
operation.addUriParam("encodingType", "" + encodingType);
}

return operation;
}

/**
* Service to upload iconPic of Product Classification Spec
* @param file The file to be saved
* @param id The Product Classification Spec identifier (optional)
* @return encodedFileString
*/
public static Operation<Object> setIconpic(File file, Number id) {

Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationspec/v1/iconpic");
operation.setMethod(HttpRequestMethod.PUT);
operation.setIsListMessage(false);

// The file is added unconditionally as a request parameter, not a URI parameter, so the upload
// travels in the request body alongside the optional id.
operation.addParam("file", file);
if(id != null) {
// The id here goes through addParam like the file, unlike the getter and delete factories, which
// put the id on the URI.
operation.addParam("id", ""+ id);
}

return operation;
}

/**
* Service to delete the metadata and file of Product Classification Spec
* @param id The Product Classification Spec identifier
* @return void
*/
public static Operation<Object> deleteIconPic(Number id) {

Operation<Object> operation = new Operation<Object>(Object.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationspec/v1/iconpic");
operation.setMethod(HttpRequestMethod.DELETE);
operation.setIsListMessage(false);

if(id != null) {
operation.addUriParam("id", "" + id);
}

return operation;
}

/**
* Service to get the base metadata of the icon pic of Product Classification Spec
* @param id The Product Classification Spec identifier
* @return cmsBaseMetadataObject
*/
public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
operation.setOperationIdentifier(UUID.randomUUID().toString());
// Icon metadata has its own sub-path, separate from the icon content path above.
operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productclassificationspec/v1/iconpicbasemetadata");
operation.setMethod(HttpRequestMethod.GET);
operation.setIsListMessage(false);

if(id != null) {
operation.addUriParam("id", "" + id);
}

return operation;
}

}
