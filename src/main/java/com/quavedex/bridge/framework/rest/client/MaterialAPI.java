/*
 * Builds request descriptions for material records and their icon pictures under the material
 * path. Each static method makes a new Operation with a random identifier, the common prefix plus
 * a fixed path, an HTTP method and a list flag. It then adds the non-null arguments as parameters,
 * sets any body and returns the Operation. Unlike the seller clients, the record calls take no
 * parent ids, so create, update and patch carry nothing but the body.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.MaterialDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class MaterialAPI {

    /**
     * POST with a single MaterialDTO body and no parameters at all; a null materialDTO is handed
     * to setMessage as it is.
     */
    public static Operation<MaterialDTO> createMaterial(MaterialDTO materialDTO) {
        Operation<MaterialDTO> operation =  new Operation<MaterialDTO>(MaterialDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/material/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);

        operation.setMessage(materialDTO);
        return operation;
    }

    /**
     * A raw Operation built with the element class, so it can be returned as a list-typed
     * Operation; the list flag marks the body as a list.
     */
    public static Operation<List<MaterialDTO>> updateMaterials(List<MaterialDTO> materialDTO) {
        Operation operation =  new Operation<MaterialDTO>(MaterialDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/material/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);

        operation.setMessage(materialDTO);
        return operation;
    }

    /**
     * GET with optional paging and filter parameters. For example, start 40 with range 20 sends
     * start=40 and range=20 as strings, and any null argument leaves its key out.
     */
    public static Operation<List<MaterialDTO>> getMaterial (String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes){
        Operation operation =  new Operation<MaterialDTO>(MaterialDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/material/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        if(criteria != null ) {
            operation.addUriParam("criteria","" + criteria);
        }
        if(start != null ) {
            operation.addUriParam("start","" + start);
        }
        if(range != null ) {
            operation.addUriParam("range","" + range);
        }
        // The attribute arrays are sent as their names joined with commas.
        if(excludeAttributes != null ) {
            // An empty array still sends the key with an empty value.
            operation.addUriParam("excludeAttributes",String.join(",", excludeAttributes));
        }
        if(includeAttributes != null ) {
            operation.addUriParam("includeAttributes",String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * DELETE addressed by materialId with an optional reason, both sent as parameters; the result
     * is typed Object.
     */
    public static Operation<Object> deactivateMaterial (Integer materialId,String reason){
        Operation<Object> operation =  new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/material/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if(materialId != null ) {
            operation.addUriParam("materialId","" + materialId);
        }
        if(reason != null ) {
            operation.addUriParam("reason","" + reason);
        }
        return operation;
    }

    /**
     * Identical to updateMaterials apart from PATCH in place of PUT.
     */
    public static Operation<List<MaterialDTO>> patchMaterials(List<MaterialDTO> materialDTO) {
        Operation operation =  new Operation<MaterialDTO>(MaterialDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/material/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);

        operation.setMessage(materialDTO);
        return operation;
    }

    /**
     * The Number id is turned into its toString form by "" + id, and the encoding type is added
     * only when given.
     */
    public static Operation<Object> getIconpic (Number id,String encodingType){
        Operation<Object> operation =  new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/material/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(id != null ) {
            operation.addUriParam("id","" + id);
        }

        if(encodingType != null ) {
            operation.addUriParam("encodingType","" + encodingType);
        }

        return operation;
    }

    /**
     * The file always goes through addParam, even when null. The id uses addParam as well, not
     * addUriParam, and is skipped when null.
     */
    public static Operation<Object> setIconpic (File file,Number id){
        Operation<Object> operation =  new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/material/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        operation.addParam("file",file);


        if(id != null ) {
            operation.addParam("id","" + id);
        }


        return operation;
    }

    /**
     * DELETE on iconpic; a null id leaves the operation with no parameters.
     */
    public static Operation<Object> deleteIconPic (Number id){
        Operation<Object> operation =  new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/material/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        if(id != null ) {
            operation.addUriParam("id","" + id);
        }

        return operation;
    }

    /**
     * Typed with CMSBaseMetadataObject, the only method in this class that names that result type;
     * it takes the same optional id as the other icon calls.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata (Number id){
        Operation<CMSBaseMetadataObject> operation =  new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/material/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        if(id != null ) {
            operation.addUriParam("id","" + id);
        }

        return operation;
    }

}
