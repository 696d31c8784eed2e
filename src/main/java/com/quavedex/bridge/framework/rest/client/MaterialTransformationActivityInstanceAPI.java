/*
 * Builds request descriptors for the material transformation activity instance endpoints without
 * sending anything. Each static method creates a fresh Operation and gives it a random UUID
 * identifier, a URL made of CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, an HTTP method
 * and a single-or-list flag. It then attaches the non-null arguments and returns the Operation.
 * The class keeps no state and needs no call order. Create, update, patch, read and deactivate
 * share one base path and differ only by HTTP method, while the iconpic paths handle an icon image
 * and its metadata.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.MTAInstanceDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class MaterialTransformationActivityInstanceAPI {

    /**
     * POST whose body is the single DTO. The parent id goes in as a URI parameter, and a null id
     * leaves the productionProcessInstanceId parameter out entirely rather than sending it empty.
     */
    public static Operation<MTAInstanceDTO> createMTAInstance(Integer productionProcessInstanceId,MTAInstanceDTO mTAInstance)
    {
        // The raw constructor is given MTAInstanceDTO.class, which sets the expected type for this
        // operation.
        Operation<MTAInstanceDTO> operation = new Operation(MTAInstanceDTO.class);
        // A new random UUID on every call, so two operations built from identical arguments still
        // carry distinct identifiers.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The prefix is read on every call, so a change in what getTLDPrefix returns affects
        // operations built afterwards, not ones already built.
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/mtainstance/v1");
        operation.setMethod(HttpRequestMethod.POST);

        operation.setIsListMessage(Boolean.FALSE);
        if (productionProcessInstanceId != null) {
            // Integer plus an empty string gives its decimal text; for example, 1207 becomes
            // "1207".
            operation.addUriParam("productionProcessInstanceId", productionProcessInstanceId+"");
        }

        operation.setMessage(mTAInstance);

        return operation;
    }
    public static Operation<List<MTAInstanceDTO>> updateMTAInstances(Integer productionProcessInstanceId,List<MTAInstanceDTO> mTAInstances)
    {
        // For list operations the constructor still receives the element class MTAInstanceDTO, not
        // List. The setIsListMessage(TRUE) call below is what records that the message is a list.
        Operation<List<MTAInstanceDTO>> operation = new Operation(MTAInstanceDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/mtainstance/v1");
        operation.setMethod(HttpRequestMethod.PUT);

        operation.setIsListMessage(Boolean.TRUE);
        if (productionProcessInstanceId != null) {
            operation.addUriParam("productionProcessInstanceId", productionProcessInstanceId+"");
        }

        operation.setMessage(mTAInstances);

        return operation;
    }
    /**
     * Paged, filtered GET in which every argument is optional and each null one omits its
     * parameter. start and range are passed through unchecked as decimal text; for example, start
     * 0 and range 50 give "0" and "50".
     */
    public static Operation<List<MTAInstanceDTO>> getMTAInstance(Integer productionProcessInstanceId,String criteria,Integer start,Integer range,String[] excludeAttributes, String[] includeAttributes)
    {
        Operation<List<MTAInstanceDTO>> operation = new Operation(MTAInstanceDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/mtainstance/v1");
        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.TRUE);
        if (productionProcessInstanceId != null) {
            operation.addUriParam("productionProcessInstanceId", productionProcessInstanceId+"");
        }
        if (criteria != null) {
            operation.addUriParam("criteria", criteria+"");
        }
        if (start != null) {
            operation.addUriParam("start", start+"");
        }
        if (range != null) {
            operation.addUriParam("range", range+"");
        }
        // The attribute arrays are sent as their names joined with commas.
        if (excludeAttributes != null) {
            // For example, {"name", "status"} becomes "name,status". An empty array still adds the
            // parameter with an empty value, which differs from passing null.
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }


        return operation;
    }
    /**
     * DELETE carrying the parent id, the instance id and a free-text reason as URI parameters,
     * typed to plain Object. The instance key here is spelled mTAInstanceId, unlike the
     * mtaInstanceId key used by the feedback builders.
     */
    public static Operation<Object> deactivateMTAInstance(Integer productionProcessInstanceId,Integer mTAInstanceId,String reason)
    {
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/mtainstance/v1");
        operation.setMethod(HttpRequestMethod.DELETE);

        operation.setIsListMessage(Boolean.FALSE);
        if (productionProcessInstanceId != null) {
            operation.addUriParam("productionProcessInstanceId", productionProcessInstanceId+"");
        }
        if (mTAInstanceId != null) {
            operation.addUriParam("mTAInstanceId", mTAInstanceId+"");
        }
        if (reason != null) {
            operation.addUriParam("reason", reason+"");
        }



        return operation;
    }
    /**
     * Same shape as updateMTAInstances, but uses PATCH.
     */
    public static Operation<List<MTAInstanceDTO>> patchMTAInstances(Integer productionProcessInstanceId,List<MTAInstanceDTO> mTAInstances)
    {
        Operation<List<MTAInstanceDTO>> operation = new Operation(MTAInstanceDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/mtainstance/v1");
        operation.setMethod(HttpRequestMethod.PATCH);

        operation.setIsListMessage(Boolean.TRUE);
        if (productionProcessInstanceId != null) {
            operation.addUriParam("productionProcessInstanceId", productionProcessInstanceId+"");
        }

        operation.setMessage(mTAInstances);

        return operation;
    }

    /**
     * id is a Number, so its text follows the runtime type's toString: an Integer 9 gives "9",
     * while a Double 9 gives "9.0". encodingType is omitted when null.
     */
    public static Operation<Object> getIconpic( Number id, String encodingType)
    {
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/mtainstance/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);
        if(id!=null){
            operation.addUriParam("id", id+"");
        }

        if(encodingType!=null){
            operation.addUriParam("encodingType", encodingType+"");
        }




        return operation ;
    }

    /**
     * Unlike the other builders, this one uses addParam rather than addUriParam for both the file
     * and the id. The file is added even when null, while a null id is left out.
     */
    public static Operation<Object> setIconpic(File file, Number id)
    {
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/mtainstance/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);

        operation.setIsListMessage(Boolean.FALSE);

        operation.addParam("file",file);



        if(id!=null){
            operation.addParam("id", id+"");
        }




        return operation ;
    }
    /**
     * DELETE on the iconpic path, keyed by id alone.
     */
    public static Operation<Object> deleteIconPic( Number id){
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/mtainstance/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);

        operation.setIsListMessage(Boolean.FALSE);
        if(id!=null){
            operation.addUriParam("id", id+"");
        }


        return operation;
    }
    /**
     * Same id handling as getIconpic, but on the iconpicbasemetadata path and typed to
     * CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata( Number id)
    {
        Operation<CMSBaseMetadataObject> operation = new Operation(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/mtainstance/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);
        if(id!=null){
            operation.addUriParam("id", id+"");
        }




        return operation;
    }

}
