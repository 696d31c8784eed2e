/*
 * Builds Operation objects for the feedback attachments of a material transformation activity
 * instance, plus an icon image, without performing any request. Each static method starts a fresh
 * Operation with a random UUID, a URL of CommonTLDPrefixUtil.getTLDPrefix() followed by a fixed
 * path, an HTTP method and a single-or-list flag, then adds whichever identifiers are non-null.
 * Attachments are addressed by up to three ids, always under the keys mtaInstanceId, feedbackId
 * and attachmentId. Uploaded files go in through addParam instead of addUriParam. Nothing is
 * shared between calls, so the methods can be used in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.AttachmentMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class MaterialTransformationActivityInstanceFeedbackAttachmentAPI {

    /**
     * PUT that replaces one attachment's content. The three ids select the attachment, and the
     * file is added through addParam without a null check, so a null file is still added. The Java
     * parameter MTAInstanceId is stored under the lower-case key mtaInstanceId.
     */
    public static Operation<AttachmentDTO> updateMTAIAttachmentAttachment(Integer MTAInstanceId,Integer feedbackId,Integer attachmentId,File file)
    {
        // Given AttachmentDTO.class as the expected type of this single-message operation.
        Operation<AttachmentDTO> operation = new Operation(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/attachment/v1");
        operation.setMethod(HttpRequestMethod.PUT);

        operation.setIsListMessage(Boolean.FALSE);
        // Each id is optional, and leaving one null drops its parameter rather than adding an
        // empty value. To name a single attachment, all three must be supplied.
        if (MTAInstanceId != null) {
            operation.addUriParam("mtaInstanceId", MTAInstanceId+"");
        }
        if (feedbackId != null) {
            operation.addUriParam("feedbackId", feedbackId+"");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId+"");
        }
        operation.addParam("file",file);

        return operation;
    }
    /**
     * DELETE with the same three ids and the same base path as the update; only the HTTP method
     * tells the two apart.
     */
    public static Operation<Object> deleteMTAIFeedbackAttachment(Integer MTAInstanceId,Integer feedbackId,Integer attachmentId)
    {
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/attachment/v1");
        operation.setMethod(HttpRequestMethod.DELETE);

        operation.setIsListMessage(Boolean.FALSE);
        if (MTAInstanceId != null) {
            operation.addUriParam("mtaInstanceId", MTAInstanceId+"");
        }
        if (feedbackId != null) {
            operation.addUriParam("feedbackId", feedbackId+"");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId+"");
        }


        return operation;
    }
    /**
     * Same three ids, but a GET on the /metadata sub-path, typed to CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getMTAIFeedbackAttachmentMetadata(Integer MTAInstanceId,Integer feedbackId,Integer attachmentId)
    {
        Operation<CMSBaseMetadataObject> operation = new Operation(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/attachment/v1/metadata");
        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);
        if (MTAInstanceId != null) {
            operation.addUriParam("mtaInstanceId", MTAInstanceId+"");
        }
        if (feedbackId != null) {
            operation.addUriParam("feedbackId", feedbackId+"");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId+"");
        }


        return operation;
    }
    /**
     * Lists the attachments of one feedback through the /all sub-path and takes no attachmentId.
     * The constructor gets the element class AttachmentDTO while the declared type is a List, and
     * setIsListMessage(TRUE) is what marks it as a list.
     */
    public static Operation<List<AttachmentDTO>> getMTAIFeedbackAttachments(Integer MTAInstanceId,Integer feedbackId)
    {
        Operation<List<AttachmentDTO>> operation = new Operation(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/attachment/v1/all");
        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.TRUE);
        if (MTAInstanceId != null) {
            operation.addUriParam("mtaInstanceId", MTAInstanceId+"");
        }
        if (feedbackId != null) {
            operation.addUriParam("feedbackId", feedbackId+"");
        }


        return operation;
    }
    /**
     * Takes no arguments and adds no parameters: only the fixed master path, GET and the
     * single-message flag are set.
     */
    public static Operation<AttachmentMasterDTO> getMTAIFeedbackAttachmentMaster()
    {
        Operation<AttachmentMasterDTO> operation = new Operation(AttachmentMasterDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/attachment/master/v1");
        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);


        return operation;
    }
    /**
     * POST that uploads a new file under an instance and a feedback. It differs from
     * updateMTAIAttachmentAttachment only by using POST and taking no attachmentId. The file is
     * again added without a null check.
     */
    public static Operation<AttachmentDTO> createMTAIFeedbackAttachment(Integer MTAInstanceId,Integer feedbackId,File file)
    {
        Operation<AttachmentDTO> operation = new Operation(AttachmentDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/attachment/v1");
        operation.setMethod(HttpRequestMethod.POST);

        operation.setIsListMessage(Boolean.FALSE);
        if (MTAInstanceId != null) {
            operation.addUriParam("mtaInstanceId", MTAInstanceId+"");
        }
        if (feedbackId != null) {
            operation.addUriParam("feedbackId", feedbackId+"");
        }
        operation.addParam("file",file);

        return operation;
    }
    /**
     * GET on the base path with all three ids, typed to plain Object because Object.class is
     * passed in.
     */
    public static Operation<Object> getMTAIFeedbackAttachment(Integer MTAInstanceId,Integer feedbackId,Integer attachmentId)
    {
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/attachment/v1");
        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);
        if (MTAInstanceId != null) {
            operation.addUriParam("mtaInstanceId", MTAInstanceId+"");
        }
        if (feedbackId != null) {
            operation.addUriParam("feedbackId", feedbackId+"");
        }
        if (attachmentId != null) {
            operation.addUriParam("attachmentId", attachmentId+"");
        }


        return operation;
    }

    /**
     * Icon lookup keyed by a single Number id, whose text follows the runtime type's toString: a
     * Long 15 gives "15", while a Double 15 gives "15.0". encodingType is passed through as given
     * and omitted when null.
     */
    public static Operation<Object> getIconpic( Number id, String encodingType)
    {
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/attachment/v1/iconpic");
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
     * Uses addParam rather than addUriParam for both values. The file goes in unconditionally,
     * while a null id is skipped.
     */
    public static Operation<Object> setIconpic(File file, Number id)
    {
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);

        operation.setIsListMessage(Boolean.FALSE);

        operation.addParam("file",file);



        if(id!=null){
            operation.addParam("id", id+"");
        }




        return operation ;
    }
    /**
     * DELETE on the iconpic path with only the id.
     */
    public static Operation<Object> deleteIconPic( Number id){
        Operation<Object> operation = new Operation(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);

        operation.setIsListMessage(Boolean.FALSE);
        if(id!=null){
            operation.addUriParam("id", id+"");
        }


        return operation;
    }
    /**
     * GET on the iconpicbasemetadata path for the icon's metadata, typed to CMSBaseMetadataObject,
     * with the same null handling for id.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata( Number id)
    {
        Operation<CMSBaseMetadataObject> operation = new Operation(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(com.quavedex.bridge.framework.rest.client.CommonTLDPrefixUtil.getTLDPrefix()+"/api/mtainstance/feedback/attachment/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);
        if(id!=null){
            operation.addUriParam("id", id+"");
        }




        return operation;
    }

}
