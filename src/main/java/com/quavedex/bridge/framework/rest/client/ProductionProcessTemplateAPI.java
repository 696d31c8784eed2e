/*
 * Builds unsent request descriptions for production process templates. Every method creates a new
 * Operation with a fresh random UUID and a URL made of the getTLDPrefix() value plus a fixed path.
 * It also sets an HTTP method and a list flag, then adds a body or named parameters and returns
 * the Operation. The list query comes in two forms, on /v1 and on /market/v1, with identical
 * parameters. A count query and the icon picture methods use suffixes of the /v1 path, and no
 * state is kept between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ProductionProcessTemplateDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class ProductionProcessTemplateAPI {

    /**
     * Wraps one DTO as the POST body with the list flag FALSE. No parameter is added, so the DTO
     * is the only data this Operation carries.
     */
    public static Operation<ProductionProcessTemplateDTO> createProductionProcessTemplate(
            ProductionProcessTemplateDTO productionProcessTemplateDTO) {

        Operation<ProductionProcessTemplateDTO> operation = new Operation<ProductionProcessTemplateDTO>(
                ProductionProcessTemplateDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocesstemplate/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);

        operation.setMessage(productionProcessTemplateDTO);

        return operation;

    }

    /**
     * PUT with a list body. The Operation gets the element class
     * ProductionProcessTemplateDTO.class because Java has no class literal for a parameterized
     * List, and the list flag is set TRUE beside it.
     */
    public static Operation<List<ProductionProcessTemplateDTO>> updateProductionProcessTemplates(
            List<ProductionProcessTemplateDTO> productionProcessTemplateDTOs) {

        Operation<List<ProductionProcessTemplateDTO>> operation = new Operation<List<ProductionProcessTemplateDTO>>(
                ProductionProcessTemplateDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocesstemplate/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);

        operation.setMessage(productionProcessTemplateDTOs);

        return operation;

    }

    /**
     * Optional filters are added only when non-null. criteria is passed through unchanged, and
     * start 40 with range 20 become "40" and "20".
     */
    public static Operation<List<ProductionProcessTemplateDTO>> getProductionProcessTemplate(String criteria,
            Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {

        Operation<List<ProductionProcessTemplateDTO>> operation = new Operation<List<ProductionProcessTemplateDTO>>(
                ProductionProcessTemplateDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocesstemplate/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);

        // A null criteria is skipped rather than concatenated, since "" + null would send the four
        // letters "null".
        if (criteria != null)
            operation.addUriParam("criteria", "" + criteria);

        if (start != null)
            operation.addUriParam("start", "" + start);

        if (range != null)
            operation.addUriParam("range", "" + range);

        // The attribute arrays are sent as their names joined with commas.
        if (excludeAttributes != null)
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));

        // An empty includeAttributes array is still added, as an empty string, while null adds
        // nothing. {"name","status"} becomes "name,status".
        if (includeAttributes != null)
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

        return operation;

    }

    /**
     * DELETE with no body, so the template id and reason travel only as URI parameters under
     * "productionProcessTemplateId" and "reason". Each is left out when null.
     */
    public static Operation<Object> deactivateProductionProcessTemplate(Integer productionProcessTemplateId,
            String reason) {

        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocesstemplate/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);

        if (productionProcessTemplateId != null)
            operation.addUriParam("productionProcessTemplateId", "" + productionProcessTemplateId);

        if (reason != null)
            operation.addUriParam("reason", "" + reason);

        return operation;

    }

    /**
     * Same as updateProductionProcessTemplates except for PATCH, so the two should be kept in step
     * when either changes.
     */
    public static Operation<List<ProductionProcessTemplateDTO>> patchProductionProcessTemplates(
            List<ProductionProcessTemplateDTO> productionProcessTemplateDTOs) {

        Operation<List<ProductionProcessTemplateDTO>> operation = new Operation<List<ProductionProcessTemplateDTO>>(
                ProductionProcessTemplateDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocesstemplate/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);

        operation.setMessage(productionProcessTemplateDTOs);

        return operation;

    }

    /**
     * Unlike the list queries, this takes only criteria, with no paging or attribute arguments. It
     * types the Operation to Integer, sets the list flag FALSE and uses the /count path.
     */
    public static Operation<Integer> getProductionProcessTemplateCountByCriteria(String criteria) {

        Operation<Integer> operation = new Operation<Integer>(Integer.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocesstemplate/v1/count");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (criteria != null)
            operation.addUriParam("criteria", "" + criteria);

        return operation;

    }

    /**
     * Parameter handling matches getProductionProcessTemplate line for line; only the path
     * differs, /market/v1 instead of /v1. Edits to one parameter block must be copied to the other
     * if the two are to stay alike.
     */
    public static Operation<List<ProductionProcessTemplateDTO>> getProductionProcessTemplateForMarket(String criteria,
            Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {

        Operation<List<ProductionProcessTemplateDTO>> operation = new Operation<List<ProductionProcessTemplateDTO>>(
                ProductionProcessTemplateDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocesstemplate/market/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);

        if (criteria != null)
            operation.addUriParam("criteria", "" + criteria);

        if (start != null)
            operation.addUriParam("start", "" + start);

        if (range != null)
            operation.addUriParam("range", "" + range);

        // Null means no excludeAttributes parameter. A one-element array such as {"description"}
        // becomes "description", with no comma.
        if (excludeAttributes != null)
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));

        if (includeAttributes != null)
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

        return operation;

    }

    /**
     * GETs the icon on /iconpic with the template id under the key "id". encodingType is passed
     * unchanged when present.
     */
    public static Operation<Object> getIconpic(Number productionProcessTemplateId, String encodingType) {

        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocesstemplate/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        // "" + a Number uses its toString, so Long 12 gives "12" while Double 12.0 gives "12.0".
        if (productionProcessTemplateId != null)
            operation.addUriParam("id", "" + productionProcessTemplateId);

        if (encodingType != null)
            operation.addUriParam("encodingType", "" + encodingType);

        return operation;

    }

    /**
     * This PUT upload uses addParam, not addUriParam, for both entries, and stores the File object
     * itself rather than its text.
     */
    public static Operation<Object> setIconpic(File file, Number productionProcessTemplateId) {

        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocesstemplate/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        // Added with no null check, so a null file still becomes a "file" entry, while a null id
        // below is skipped.
        operation.addParam("file", file);

        if (productionProcessTemplateId != null)
            operation.addParam("id", "" + productionProcessTemplateId);

        return operation;

    }

    /**
     * Shares the /iconpic path with the get and set methods and differs only by DELETE. A null id
     * yields a DELETE with no parameters.
     */
    public static Operation<Object> deleteIconPic(Number productionProcessTemplateId) {

        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocesstemplate/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);

        if (productionProcessTemplateId != null)
            operation.addUriParam("id", "" + productionProcessTemplateId);

        return operation;

    }

    /**
     * Typed to CMSBaseMetadataObject instead of Object, and uses its own /iconpicbasemetadata
     * path.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number productionProcessTemplateId) {

        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/productionprocesstemplate/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (productionProcessTemplateId != null)
            operation.addUriParam("id", "" + productionProcessTemplateId);

        return operation;

    }

}
