/*
 * Builds Operations for the skill bucket endpoints under BRBASEPrefixUtil.getTLDPrefix() +
 * /api/skillbucket/v1, with icon operations on subpaths. The requests match SkillAPI: POST creates
 * from one SkillBucketDTO, PUT and PATCH send lists, GET queries a list and DELETE deactivates.
 * The list-returning methods pass the element class to a raw Operation constructor and set the
 * list flag TRUE; the rest set it FALSE. No state is shared, and each call returns a new Operation
 * with its own random identifier. Query and icon arguments are left out when null.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.SkillBucketDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class SkillBucketAPI{
    /**
     * The parameter is named skill but holds a SkillBucketDTO; it is passed to setMessage without
     * a null check.
     */
    public static Operation<SkillBucketDTO> createSkillBucket(SkillBucketDTO skill){
        Operation<SkillBucketDTO> operation = new Operation<SkillBucketDTO>(SkillBucketDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbucket/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(skill);
        return operation;
    }
    public static Operation<List<SkillBucketDTO>> updateSkillBuckets(List<SkillBucketDTO> skill){
        // Unchecked raw construction with the element class, matched by the TRUE list flag set
        // below.
        Operation<List<SkillBucketDTO>> operation = new Operation(SkillBucketDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbucket/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(skill);
        return operation;
    }
    /**
     * Each of criteria, start and range becomes a URI parameter only when set. start 10 with range
     * 5 gives the parameters "10" and "5", and with all three null the GET has no parameters.
     */
    public static Operation<List<SkillBucketDTO>> getSkillBucket(String criteria, Integer start, Integer range){
        Operation<List<SkillBucketDTO>> operation = new Operation(SkillBucketDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbucket/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if(criteria != null) {
            operation.addUriParam("criteria", "" + criteria);
        }
        if(start != null) {
            operation.addUriParam("start", "" + start);
        }
        if(range != null) {
            operation.addUriParam("range", "" + range);
        }
        return operation;
    }
    /**
     * The id is sent under the name skillBucketId, not id, together with an optional reason, both
     * as URI parameters of the DELETE.
     */
    public static Operation<Object> deactivateSkillBucket(Integer skillBucketId, String reason){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbucket/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(skillBucketId != null) {
            operation.addUriParam("skillBucketId", "" + skillBucketId);
        }
        if(reason != null) {
            operation.addUriParam("reason", "" + reason);
        }
        return operation;
    }
    /**
     * Same message and list flag as updateSkillBuckets; only the HTTP method differs, PATCH
     * instead of PUT.
     */
    public static Operation<List<SkillBucketDTO>> patchSkillBuckets(List<SkillBucketDTO> skill){
        Operation<List<SkillBucketDTO>> operation = new Operation(SkillBucketDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbucket/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(skill);
        return operation;
    }
    /**
     * encodingType is passed through as text and only when non-null. The text for id depends on
     * its Number type; for example, Integer 3 gives "3".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbucket/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null) {
            operation.addUriParam("id", "" + id);
        }
        if(encodingType != null) {
            operation.addUriParam("encodingType", "" + encodingType);
        }
        return operation;
    }
    /**
     * Unlike the other icon methods, id here goes through addParam, and the file is added even
     * when null.
     */
    public static Operation<Object> setIconpic(File file, Number id){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbucket/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if(id != null) {
            operation.addParam("id", "" + id);
        }
        return operation;
    }
    /**
     * DELETE on the shared /iconpic subpath, identified only by the optional id URI parameter.
     */
    public static Operation<Object> deleteIconPic(Number id){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbucket/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }
    /**
     * Declares CMSBaseMetadataObject as the result class and uses the iconpicbasemetadata subpath;
     * otherwise it is shaped like getIconpic without encodingType.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skillbucket/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }
}
