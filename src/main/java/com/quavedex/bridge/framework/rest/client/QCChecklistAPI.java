/*
 * Builds one request descriptor that fetches checklist entries for a product SKU from
 * /api/qcchecklist/v1: a GET Operation with a random UUID and the list flag set.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.dto.QCChecklistDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

public class QCChecklistAPI  {
            
            						
						
			public static Operation<List<QCChecklistDTO>>getQCChecklist(Integer productSKUId,
				String[] excludeAttributes,				
					String[] includeAttributes				
	
		){

		
		
		
		Operation<List<QCChecklistDTO>> operation=new Operation<>(QCChecklistDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qcchecklist/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
	
			if(productSKUId!=null){
				operation.addUriParam("productSKUId",""+productSKUId);
			}

			// Attribute arrays are comma-joined, so {"name","status"} becomes "name,status"; a
			// null array or null productSKUId adds nothing.
			if(excludeAttributes!=null){
				operation.addUriParam("excludeAttributes",String.join(",",excludeAttributes));
			}

			if(includeAttributes!=null){
				operation.addUriParam("includeAttributes",String.join(",",includeAttributes));
			}

			
	
		
	

		
		return operation;
	}


	


		
    
}
