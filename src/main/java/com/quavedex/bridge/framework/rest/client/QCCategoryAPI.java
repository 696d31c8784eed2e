/*
 * Builds request descriptors for QC categories at /api/qc/qccategory/v1, plus icon picture
 * endpoints. Every category factory except the icon ones takes qCId first and adds it as a URI
 * parameter when non-null, so the parent QC scopes creates, updates, queries, deactivations,
 * patches and counts alike. Message bodies, either a single DTO or a DTO list, go in through
 * setMessage after the URI parameters. Each call returns an independent Operation with its own
 * random UUID.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.QCCategoryDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class QCCategoryAPI  {
            
            						
						
			/**
			 * Combines a URI parameter with a body: qCId picks the parent QC and dTO becomes the
			 * message of the POST.
			 */
			public static Operation<QCCategoryDTO>createQCCategory(Integer qCId,
				QCCategoryDTO dTO				
	
		){

		
			
		Operation<QCCategoryDTO> operation=new Operation<>(QCCategoryDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
	
			if(qCId!=null){
				operation.addUriParam("qCId",""+qCId);
			}

			
			operation.setMessage(dTO	);
	
		
	

		
		return operation;
	}


	


			/**
			 * Bulk PUT of categories under one QC; the element class is the type token and the
			 * TRUE list flag marks the payload as a list.
			 */
			public static Operation<List<QCCategoryDTO>>updateQCCategorys(Integer qCId,
				List<QCCategoryDTO> dTOList				
	
		){

		
			
		Operation<List<QCCategoryDTO>> operation=new Operation<>(QCCategoryDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
	
			if(qCId!=null){
				operation.addUriParam("qCId",""+qCId);
			}

			
			operation.setMessage(dTOList	);
	
		
	

		
		return operation;
	}


	


			/**
			 * Query over one QC's categories; each optional filter is added only when non-null,
			 * and attribute arrays are comma-joined, so {"id","label"} becomes "id,label".
			 */
			public static Operation<List<QCCategoryDTO>>getQCCategory(Integer qCId,
				String criteria,				
					Integer start,				
					Integer range,				
					String[] excludeAttributes,				
					String[] includeAttributes				
	
		){

		
		
		
		Operation<List<QCCategoryDTO>> operation=new Operation<>(QCCategoryDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
	
			if(qCId!=null){
				operation.addUriParam("qCId",""+qCId);
			}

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
				operation.addUriParam("excludeAttributes",String.join(",",excludeAttributes));
			}

			if(includeAttributes!=null){
				operation.addUriParam("includeAttributes",String.join(",",includeAttributes));
			}

			
	
		
	

		
		return operation;
	}


	


			/**
			 * DELETE identified by both the parent qCId and qCCategoryId. A null qCCategoryId is
			 * omitted, leaving only qCId and any reason as parameters.
			 */
			public static Operation<Object>deactivateQCCategory(Integer qCId,
				Integer qCCategoryId,				
					String reason				
	
		){

		
		
		
		Operation<Object> operation=new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
	
			if(qCId!=null){
				operation.addUriParam("qCId",""+qCId);
			}

			if(qCCategoryId!=null){
				operation.addUriParam("qCCategoryId",""+qCCategoryId);
			}

			if(reason!=null){
				operation.addUriParam("reason",""+reason);
			}

			
	
		
	

		
		return operation;
	}


	


			/**
			 * PATCH counterpart of updateQCCategorys, with the same parameters and list message.
			 */
			public static Operation<List<QCCategoryDTO>>patchQCCategorys(Integer qCId,
				List<QCCategoryDTO> dTOList				
	
		){

		
			
		Operation<List<QCCategoryDTO>> operation=new Operation<>(QCCategoryDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
	
			if(qCId!=null){
				operation.addUriParam("qCId",""+qCId);
			}

			
			operation.setMessage(dTOList	);
	
		
	

		
		return operation;
	}


	


			/**
			 * Counts the categories under qCId that match criteria, using the /count sub-path and
			 * an Integer type token.
			 */
			public static Operation<Integer>getQCCategoryCountByCriteria(Integer qCId,
				String criteria				
	
		){

		
		
		
		Operation<Integer> operation=new Operation<>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
	
			if(qCId!=null){
				operation.addUriParam("qCId",""+qCId);
			}

			if(criteria!=null){
				operation.addUriParam("criteria",""+criteria);
			}

			
	
		
	

		
		return operation;
	}


	
        /**
         * The icon picture factories take no qCId and are addressed only by their Number id, whose
         * text follows its toString; for example, a Long 12 gives "12".
         */
        public static Operation<Object> getIconpic(Number id, String encodingType){
        
        Operation<Object> operation = new  Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/v1/iconpic");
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
       * The id rides with the file through addParam rather than addUriParam.
       */
      public static Operation<Object> setIconpic(File file, Number id){
        
        Operation<Object> operation = new  Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/v1/iconpic");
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
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/v1/iconpic");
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
        // Base metadata comes from the separate iconpicbasemetadata path.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if(id != null){
            operation.addUriParam("id", ""+id);
        }
        
        return operation;
    }
		
    
}
