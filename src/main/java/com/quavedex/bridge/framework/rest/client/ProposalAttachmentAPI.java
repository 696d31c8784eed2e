/*
 * Builds request descriptors for the proposal attachment endpoints and an icon picture endpoint.
 * Every static factory creates a new Operation typed by the class it expects back, stamps it with
 * a new random UUID, and joins the prefix from CommonTLDPrefixUtil to a fixed path. It then sets
 * the HTTP method and list flag and adds whichever arguments are non-null as parameters. Nothing
 * here sends a request; callers pass the returned Operation on to be executed. The class has no
 * fields, so the factories share no state and can be called in any order.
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

public class ProposalAttachmentAPI  {
            
            						
						
						
						
			/**
			 * The File travels through addParam while identifiers go through addUriParam. The file
			 * is added even when null, whereas a null proposalId is simply left out.
			 */
			public static Operation<AttachmentDTO>createProposalAttachment(Integer proposalId,
				File file				
	
		){

		
		
		
		Operation<AttachmentDTO> operation=new Operation<>(AttachmentDTO.class);
		// A new random UUID is made per call, so two operations built from identical arguments
		// still carry distinct identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is read on every call, so a changed prefix affects only operations built
		// afterwards. Create, get, update and delete all share this path and differ only by HTTP
		// method.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/proposal/attachment/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
	
			// Skipping null keeps the parameter out entirely rather than sending the text null; a
			// value such as 42 becomes "42" through string concatenation.
			if(proposalId!=null){
				operation.addUriParam("proposalId",""+proposalId);
			}

			
				operation.addParam("file",file);
			
	
		
	

		
		return operation;
	}


	


			/**
			 * Typed only as Object, unlike the create and update factories, which expect
			 * AttachmentDTO.
			 */
			public static Operation<Object>getProposalAttachment(Integer proposalId,
				Integer attachmentId				
	
		){

		
		
		
		Operation<Object> operation=new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/proposal/attachment/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
	
			if(proposalId!=null){
				operation.addUriParam("proposalId",""+proposalId);
			}

			if(attachmentId!=null){
				operation.addUriParam("attachmentId",""+attachmentId);
			}

			
	
		
	

		
		return operation;
	}


	


			/**
			 * Same path as create but with PUT, and it addresses one attachment by both proposalId
			 * and attachmentId; the replacement file is added unconditionally.
			 */
			public static Operation<AttachmentDTO>updateProposalAttachment(Integer proposalId,
				Integer attachmentId,				
					File file				
	
		){

		
		
		
		Operation<AttachmentDTO> operation=new Operation<>(AttachmentDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/proposal/attachment/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
	
			if(proposalId!=null){
				operation.addUriParam("proposalId",""+proposalId);
			}

			if(attachmentId!=null){
				operation.addUriParam("attachmentId",""+attachmentId);
			}

			
				operation.addParam("file",file);
			
	
		
	

		
		return operation;
	}


	


			public static Operation<Object>deleteProposalAttachment(Integer proposalId,
				Integer attachmentId				
	
		){

		
		
		
		Operation<Object> operation=new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/proposal/attachment/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
	
			if(proposalId!=null){
				operation.addUriParam("proposalId",""+proposalId);
			}

			if(attachmentId!=null){
				operation.addUriParam("attachmentId",""+attachmentId);
			}

			
	
		
	

		
		return operation;
	}


	


			/**
			 * Targets the /metadata sub-path and expects a CMSBaseMetadataObject rather than the
			 * attachment itself.
			 */
			public static Operation<CMSBaseMetadataObject>getProposalAttachmentMetadata(Integer proposalId,
				Integer attachmentId				
	
		){

		
		
		
		Operation<CMSBaseMetadataObject> operation=new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/proposal/attachment/v1/metadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
	
			if(proposalId!=null){
				operation.addUriParam("proposalId",""+proposalId);
			}

			if(attachmentId!=null){
				operation.addUriParam("attachmentId",""+attachmentId);
			}

			
	
		
	

		
		return operation;
	}


	


			public static Operation<List<AttachmentDTO>>getProposalAttachments(Integer proposalId				
	
		){

		
		
		
		// The type token is the element class AttachmentDTO even though the declared type is a
		// List; the TRUE flag below is what marks the result as a list.
		Operation<List<AttachmentDTO>> operation=new Operation<>(AttachmentDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/proposal/attachment/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
	
			if(proposalId!=null){
				operation.addUriParam("proposalId",""+proposalId);
			}

			
	
		
	

		
		return operation;
	}


	


			/**
			 * Takes no arguments and adds no parameters, so every call yields the same URL and
			 * method, differing only in the random identifier.
			 */
			public static Operation<AttachmentMasterDTO>getProposalAttachmentMaster(
				
	
		){

		
		
		
		Operation<AttachmentMasterDTO> operation=new Operation<>(AttachmentMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/proposal/attachment/master/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
	
			
	
		
	

		
		return operation;
	}


	


        
     /**
      * The icon picture factories take a Number id, so its text follows that type's toString: an
      * Integer 7 gives "7", a Double 7.0 gives "7.0".
      */
     public static Operation<Object> getIconpic(Number id, String encodingType){
        
        Operation<Object> operation = new  Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/proposal/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null){
            operation.addUriParam("id", ""+id);
        }
            if(encodingType != null){
            operation.addUriParam("encodingType", ""+encodingType);
        }
        
        return operation;
    }
     
      /**
       * Unlike the get and delete variants, the id here goes through addParam next to the file
       * instead of addUriParam.
       */
      public static Operation<Object> setIconpic(File file, Number id){
        
        Operation<Object> operation = new  Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/proposal/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
            operation.addParam("file", file);
        if(id != null){
            operation.addParam("id", ""+id);
        }
        
        return operation;
    }
      
       public static Operation<Object> deleteIconPic(Number id){
        
        Operation<Object> operation = new  Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/proposal/attachment/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null){
            operation.addUriParam("id", ""+id);
        }
        
        return operation;
    }
       
        public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
        
        Operation<CMSBaseMetadataObject> operation = new  Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Base metadata uses its own iconpicbasemetadata path rather than a sub-path of iconpic.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/proposal/attachment/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null){
            operation.addUriParam("id", ""+id);
        }
        
        return operation;
    }
		
    
}
