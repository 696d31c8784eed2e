/*
 * Builds request descriptors for the QC resource at /api/qc/v1 and its icon picture endpoints.
 * Each factory returns a new Operation carrying a random UUID, the prefixed URL, the HTTP method
 * and a list flag. Bulk update, create and patch attach a DTO or DTO list as the message. Query,
 * count and deactivate pass their arguments as URI parameters and omit any that are null. Create,
 * bulk update, query, deactivate and patch share one path and are told apart only by method.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.QCDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class QCAPI  {
            
            						
						
			/**
			 * The whole list becomes the message of a single PUT; QCDTO.class is the type token,
			 * and the TRUE list flag marks the payload as a list.
			 */
			public static Operation<List<QCDTO>>updateQCs(List<QCDTO> dTOList	
	
		){

		
			
		Operation<List<QCDTO>> operation=new Operation<>(QCDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
			operation.setMessage(dTOList	);
	
		
	

		
		return operation;
	}


	


			public static Operation<QCDTO>createQC(QCDTO dTO	
	
		){

		
			
		Operation<QCDTO> operation=new Operation<>(QCDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
			operation.setMessage(dTO	);
	
		
	

		
		return operation;
	}


	


			/**
			 * Paging and projection are all optional: start and range are added only when given,
			 * and each attribute array is joined with commas, so {"name","code"} becomes
			 * "name,code".
			 */
			public static Operation<List<QCDTO>>getQC(String criteria,
				Integer start,				
					Integer range,				
					String[] excludeAttributes,				
					String[] includeAttributes				
	
		){

		
		
		
		Operation<List<QCDTO>> operation=new Operation<>(QCDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
	
			if(criteria!=null){
				operation.addUriParam("criteria",""+criteria);
			}

			if(start!=null){
				operation.addUriParam("start",""+start);
			}

			if(range!=null){
				operation.addUriParam("range",""+range);
			}

			if(excludeAttributes!=null){
				// An empty array still adds the parameter with an empty joined value; only null
				// leaves it out.
				operation.addUriParam("excludeAttributes",String.join(",",excludeAttributes));
			}

			if(includeAttributes!=null){
				operation.addUriParam("includeAttributes",String.join(",",includeAttributes));
			}

			
	
		
	

		
		return operation;
	}


	


			/**
			 * Deactivation is a DELETE on the shared path, with qCId and the optional reason
			 * carried as URI parameters rather than in a message body.
			 */
			public static Operation<Object>deactivateQC(Integer qCId,
				String reason				
	
		){

		
		
		
		Operation<Object> operation=new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
	
			if(qCId!=null){
				operation.addUriParam("qCId",""+qCId);
			}

			if(reason!=null){
				operation.addUriParam("reason",""+reason);
			}

			
	
		
	

		
		return operation;
	}


	


			/**
			 * Same shape as updateQCs but with PATCH: the full DTO list is set as the message and
			 * the list flag is TRUE.
			 */
			public static Operation<List<QCDTO>>patchQCs(List<QCDTO> dTOList	
	
		){

		
			
		Operation<List<QCDTO>> operation=new Operation<>(QCDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
			operation.setMessage(dTOList	);
	
		
	

		
		return operation;
	}


	


			/**
			 * Uses the /count sub-path with an Integer type token; a null criteria adds no filter
			 * parameter.
			 */
			public static Operation<Integer>getQCCountByCriteria(String criteria				
	
		){

		
		
		
		Operation<Integer> operation=new Operation<>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
	
			if(criteria!=null){
				operation.addUriParam("criteria",""+criteria);
			}

			
	
		
	

		
		return operation;
	}


	
        /**
         * The four icon picture factories follow the same pattern as those in
         * ProposalAttachmentAPI, with only the base path changed to /api/qc/v1.
         */
        public static Operation<Object> getIconpic(Number id, String encodingType){
        
        Operation<Object> operation = new  Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/v1/iconpic");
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
       * The id is added with addParam next to the file, not as a URI parameter, and the file is
       * added even when null.
       */
      public static Operation<Object> setIconpic(File file, Number id){
        
        Operation<Object> operation = new  Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/v1/iconpic");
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
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/v1/iconpic");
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
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null){
            operation.addUriParam("id", ""+id);
        }
        
        return operation;
    }
		
    
}
