/*
 * Builds Operations for the skill endpoints on the single path BRBASEPrefixUtil.getTLDPrefix() +
 * /api/skill/v1, with icon operations on subpaths. The HTTP methods are create with POST, bulk
 * update with PUT, bulk patch with PATCH, query with GET and deactivate with DELETE. Create sends
 * one SkillDTO as the message, while update and patch send a list and set the list flag TRUE, as
 * does the query. Each method is independent and builds a new Operation with a random identifier.
 * Query and icon arguments are dropped when null; message bodies and the upload file are not
 * checked.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class SkillAPI{
    /**
     * The DTO is passed to setMessage without a null check, so a null skill is attached rather
     * than skipped.
     */
    public static Operation<SkillDTO> createSkill(SkillDTO skill){
        Operation<SkillDTO> operation = new Operation<SkillDTO>(SkillDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skill/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(skill);
        return operation;
    }
    public static Operation<List<SkillDTO>> updateSkills(List<SkillDTO> skill){
        // The raw constructor takes the element class SkillDTO while the variable has a List type,
        // which compiles with an unchecked-conversion warning; the TRUE list flag below goes with
        // it.
        Operation<List<SkillDTO>> operation = new Operation(SkillDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skill/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        // The whole list is set as one message, so all elements travel in a single PUT.
        operation.setMessage(skill);
        return operation;
    }
    /**
     * start and range are turned into text before being added; for example, start 0 and range 20
     * give "0" and "20". Any null argument is left out.
     */
    public static Operation<List<SkillDTO>> getSkill(String criteria, Integer start, Integer range){
        Operation<List<SkillDTO>> operation = new Operation(SkillDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skill/v1");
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
     * Deactivation is a DELETE on the collection path, with skillId and reason as URI parameters
     * rather than path segments; with both null the DELETE carries no parameters.
     */
    public static Operation<Object> deactivateSkill(Integer skillId, String reason){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skill/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(skillId != null) {
            operation.addUriParam("skillId", "" + skillId);
        }
        if(reason != null) {
            operation.addUriParam("reason", "" + reason);
        }
        return operation;
    }
    /**
     * Identical to updateSkills except for the PATCH method.
     */
    public static Operation<List<SkillDTO>> patchSkills(List<SkillDTO> skill){
        Operation<List<SkillDTO>> operation = new Operation(SkillDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skill/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(skill);
        return operation;
    }
    /**
     * The icon methods share the /iconpic subpath and differ by HTTP method. id is a Number, so a
     * Long 5 becomes "5" and a Double 5 becomes "5.0".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skill/v1/iconpic");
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
    public static Operation<Object> setIconpic(File file, Number id){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skill/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        // file is added with no null check, and id uses addParam here rather than the addUriParam
        // of the other icon methods.
        operation.addParam("file", file);
        if(id != null) {
            operation.addParam("id", "" + id);
        }
        return operation;
    }
    public static Operation<Object> deleteIconPic(Number id){
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skill/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/skill/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }
}
