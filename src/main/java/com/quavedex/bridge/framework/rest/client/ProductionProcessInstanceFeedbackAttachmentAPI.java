package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.AttachmentMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Static factory for feedback attachment operations on production process instances. Each method
 * returns a new, unsent Operation with a random identifier; ids go in URI parameters and files in
 * request parameters.
 */
public class ProductionProcessInstanceFeedbackAttachmentAPI {

     /** 
      * Create Production Process Instance Feedback Attachment. 
      * 
      * Create Production Process Instance Feedback Attachment. 
      * 
      * @param productionProcessInstanceId productionProcessInstanceId. 
      * 
      * @param feedbackId feedbackId. 
      * 
      * @param file file. 
      * 
      * @return the operation. 
      */    
    public static Operation<AttachmentDTO> createPPIFeedbackAttachment(Integer productionProcessInstanceId,Integer feedbackId,File file) {
        /* Initiate the Operation Class */
        Operation<AttachmentDTO> operation = new Operation<AttachmentDTO>(AttachmentDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Instance and feedback ids are URI parameters while the file is a request parameter, so
        // the POST carries both query values and an uploaded file.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/feedback/attachment/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        
        // Null ids are dropped from the URI rather than sent empty.
        if(productionProcessInstanceId != null)
            operation.addUriParam("productionProcessInstanceId",""+productionProcessInstanceId);
        if(feedbackId != null)
            operation.addUriParam("feedbackId",""+feedbackId);
        // The file is added even when null, unlike the ids above.
        operation.addParam("file",file);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Get Production Process Instance Feedback Attachment. 
      * 
      * Get Production Process Instance Feedback Attachment. 
      * 
      * @param productionProcessInstanceId productionProcessInstanceId. 
      * 
      * @param feedbackId feedbackId. 
      * 
      * @param attachmentId attachmentId. 
      * 
      * @return the operation. 
      */    
    public static Operation<Object> getPPIFeedbackAttachment(Integer productionProcessInstanceId,Integer feedbackId,Integer attachmentId) {
        /* Initiate the Operation Class */
        Operation<Object> operation = new Operation<Object>(Object.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The response type is Object because this endpoint returns the attachment content, not an
        // AttachmentDTO.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/feedback/attachment/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        
        if(productionProcessInstanceId != null)
            operation.addUriParam("productionProcessInstanceId",""+productionProcessInstanceId);
        if(feedbackId != null)
            operation.addUriParam("feedbackId",""+feedbackId);
        // All three ids are optional here; which combination identifies one attachment is decided
        // by the server.
        if(attachmentId != null)
            operation.addUriParam("attachmentId",""+attachmentId);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Update Production Process Instance Feedback Attachment. 
      * 
      * Update Production Process Instance Feedback Attachment. 
      * 
      * @param productionProcessInstanceId productionProcessInstanceId. 
      * 
      * @param feedbackId feedbackId. 
      * 
      * @param attachmentId attachmentId. 
      * 
      * @param file file. 
      * 
      * @return the operation. 
      */    
    public static Operation<AttachmentDTO> updatePPIAttachmentAttachment(Integer productionProcessInstanceId,Integer feedbackId,Integer attachmentId,File file) {
        /* Initiate the Operation Class */
        Operation<AttachmentDTO> operation = new Operation<AttachmentDTO>(AttachmentDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The update uses PUT on the same path as create and sends the replacement file with the
        // three ids.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/feedback/attachment/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        
        if(productionProcessInstanceId != null)
            operation.addUriParam("productionProcessInstanceId",""+productionProcessInstanceId);
        if(feedbackId != null)
            operation.addUriParam("feedbackId",""+feedbackId);
        if(attachmentId != null)
            operation.addUriParam("attachmentId",""+attachmentId);
        // As in create, the file is attached without a null check.
        operation.addParam("file",file);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Delete Production Process Instance Feedback Attachment. 
      * 
      * Delete Production Process Instance Feedback Attachment. 
      * 
      * @param productionProcessInstanceId productionProcessInstanceId. 
      * 
      * @param feedbackId feedbackId. 
      * 
      * @param attachmentId attachmentId. 
      * 
      * @return the operation. 
      */    
    public static Operation<Object> deletePPIFeedbackAttachment(Integer productionProcessInstanceId,Integer feedbackId,Integer attachmentId) {
        /* Initiate the Operation Class */
        Operation<Object> operation = new Operation<Object>(Object.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Delete sends the ids only as query parameters, with no body.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/feedback/attachment/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        
        if(productionProcessInstanceId != null)
            operation.addUriParam("productionProcessInstanceId",""+productionProcessInstanceId);
        if(feedbackId != null)
            operation.addUriParam("feedbackId",""+feedbackId);
        if(attachmentId != null)
            operation.addUriParam("attachmentId",""+attachmentId);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Get Production Process Instance Feedback Attachment Metadata. 
      * 
      * Get Production Process Instance Feedback Attachment Metadata. 
      * 
      * @param productionProcessInstanceId productionProcessInstanceId. 
      * 
      * @param feedbackId feedbackId. 
      * 
      * @param attachmentId attachmentId. 
      * 
      * @return the operation. 
      */    
    public static Operation<CMSBaseMetadataObject> getPPIFeedbackAttachmentMetadata(Integer productionProcessInstanceId,Integer feedbackId,Integer attachmentId) {
        /* Initiate the Operation Class */
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Returns CMSBaseMetadataObject for one attachment, a separate path from the content
        // fetch.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/feedback/attachment/v1/metadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        
        if(productionProcessInstanceId != null)
            operation.addUriParam("productionProcessInstanceId",""+productionProcessInstanceId);
        if(feedbackId != null)
            operation.addUriParam("feedbackId",""+feedbackId);
        if(attachmentId != null)
            operation.addUriParam("attachmentId",""+attachmentId);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Get All Production Process Instance Feedback Attachment. 
      * 
      * Get All Production Process Instance Feedback Attachment. 
      * 
      * @param productionProcessInstanceId productionProcessInstanceId. 
      * 
      * @param feedbackId feedbackId. 
      * 
      * @return the operation. 
      */    
    public static Operation<List<AttachmentDTO>> getPPIFeedbackAttachments(Integer productionProcessInstanceId,Integer feedbackId) {
        /* Initiate the Operation Class */
        Operation<List<AttachmentDTO>> operation = new Operation<List<AttachmentDTO>>(AttachmentDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The /all path returns a list, hence the true list flag with the element class
        // AttachmentDTO.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/feedback/attachment/v1/all");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
        
        if(productionProcessInstanceId != null)
            operation.addUriParam("productionProcessInstanceId",""+productionProcessInstanceId);
        if(feedbackId != null)
            operation.addUriParam("feedbackId",""+feedbackId);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Get Production Process Instance Feedback Attachment Master. 
      * 
      * Get Production Process Instance Feedback Attachment Master. 
      * 
      * @return the operation. 
      */    
    public static Operation<AttachmentMasterDTO> getPPIFeedbackAttachmentMaster() {
        /* Initiate the Operation Class */
        Operation<AttachmentMasterDTO> operation = new Operation<AttachmentMasterDTO>(AttachmentMasterDTO.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Takes no parameters; the master data comes back as one AttachmentMasterDTO.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/feedback/attachment/master/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Get Iconpic. 
      * 
      * Get Iconpic. 
      * 
      * @param id File Id. 
      * 
      * @param encodingType encodingType. 
      * 
      * @return the operation. 
      */    
    public static Operation<Object> getIconpic(Number id,String encodingType) {
        /* Initiate the Operation Class */
        Operation<Object> operation = new Operation<Object>(Object.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Icon endpoints follow the same pattern as the other two clients, under the attachment
        // path.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/feedback/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        
        if(id != null)
            operation.addUriParam("id",""+id);
        if(encodingType != null)
            operation.addUriParam("encodingType",""+encodingType);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * setIconpic 
      * 
      * setIconpic 
      * 
      * @param file file. 
      * 
      * @param id id. 
      * 
      * @return the operation. 
      */    
    public static Operation<Object> setIconpic(File file,Number id) {
        /* Initiate the Operation Class */
        Operation<Object> operation = new Operation<Object>(Object.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/feedback/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        // The file is added regardless of null; id becomes a request parameter only when present.
        operation.addParam("file",file);
        if(id != null)
            operation.addParam("id", ""+id);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Delete Icon Pic. 
      * 
      * Delete Icon Pic. 
      * 
      * @param id id. 
      * 
      * @return the operation. 
      */    
    public static Operation<Object> deleteIconPic(Number id) {
        /* Initiate the Operation Class */
        Operation<Object> operation = new Operation<Object>(Object.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/feedback/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
        
        if(id != null)
            operation.addUriParam("id",""+id);
        
        /* Return the operation */
        return operation;
    }

          
     /** 
      * Get Base metadata iconpic. 
      * 
      * Get Base metadata iconpic. 
      * 
      * @param id File Id. 
      * 
      * @return the operation. 
      */    
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        /* Initiate the Operation Class */
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);

        /* Set the UUID values */
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Metadata for the icon, not its content.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/productionprocessinstance/feedback/attachment/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
        
        if(id != null)
            operation.addUriParam("id",""+id);
        
        /* Return the operation */
        return operation;
    }

}
