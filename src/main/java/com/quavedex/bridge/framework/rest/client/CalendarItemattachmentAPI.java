/*
 * Builds, without sending, Operation objects for the attachments of a calendar item: upload,
 * replace, delete, fetch one, fetch its metadata, list all, the attachment master, and the icon
 * picture calls. Each static method draws a fresh UUID for the identifier, joins the prefix from
 * BRBASEPrefixUtil.getTLDPrefix() with a fixed path, and sets the HTTP method. Ids and attribute
 * filters go in as URI parameters only when non-null, while files go through addParam. Each method
 * here sets the list flag to FALSE, since none is typed as a List. The methods keep no shared
 * state.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.AttachmentMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.UUID;

public class CalendarItemattachmentAPI {
	
	
	public static  Operation<AttachmentDTO> createCalendarItemAttachment(Integer calendarItemId,File multipartFile){
		Operation<AttachmentDTO> operation = new Operation<AttachmentDTO>(AttachmentDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItem/attachment/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		if(calendarItemId!=null){
			operation.addUriParam("calendarItemId", ""+calendarItemId);
		}
		// The calendar item id is a URI parameter, but the upload is added with addParam under the
		// key "file", whatever the argument is named. It is added even when multipartFile is null.
		operation.addParam("file", multipartFile);
		return operation;
	}
	
	public static  Operation<AttachmentDTO> updateCalendarItemAttachment(Integer calendarItemId,Integer attachmentId,File multipartFile){
		Operation<AttachmentDTO> operation = new Operation<AttachmentDTO>(AttachmentDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItem/attachment/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		if(calendarItemId!=null){
			operation.addUriParam("calendarItemId", ""+calendarItemId);
		}
		// Same URL and parameter names as create; only the PUT method and the extra attachmentId
		// tell the two calls apart.
		if(attachmentId!=null){
			operation.addUriParam("attachmentId", ""+attachmentId);
		}
		operation.addParam("file", multipartFile);
		return operation;
	}
	
	public static  Operation<Object> deleteCalendarItemAttachment(Integer calendarItemId,Integer attachmentId){
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItem/attachment/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		// Like the other DELETE calls in this file, this call sets no message; both ids are
		// optional URI parameters.
		if(calendarItemId!=null){
			operation.addUriParam("calendarItemId", ""+calendarItemId);
		}
		if(attachmentId!=null){
			operation.addUriParam("attachmentId", ""+attachmentId);
		}
		return operation;
	}
	
	public static  Operation<CMSBaseMetadataObject> getCalendarItemAttachmentMetadata(Integer calendarItemId,Integer attachmentId,String[] excludeAttributes,String[] includeAttributes){
		// The reply is read as one CMSBaseMetadataObject, not the AttachmentDTO that create and
		// update are typed with.
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItem/attachment/v1/metadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(calendarItemId!=null){
			operation.addUriParam("calendarItemId", ""+calendarItemId);
		}
		if(attachmentId!=null){
			operation.addUriParam("attachmentId", ""+attachmentId);
		}
		// The attribute arrays are sent as comma-separated attribute names.
		if(excludeAttributes!=null){
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes!=null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	
	public static  Operation<Object> getCalendarItemAttachment(Integer calendarItemId,Integer attachmentId){
		// The operation is typed with Object.class rather than a DTO. Its URL is the same as
		// create, update and delete, and GET is what selects the read.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItem/attachment/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(calendarItemId!=null){
			operation.addUriParam("calendarItemId", ""+calendarItemId);
		}
		if(attachmentId!=null){
			operation.addUriParam("attachmentId", ""+attachmentId);
		}
		return operation;
	}
	
	public static  Operation<String> getCalendarItemAttachments(Integer calendarItemId,String[] excludeAttributes,String[] includeAttributes){
		// Although this call fetches all attachments, the operation is typed as one String with
		// the list flag FALSE, not as a list.
		Operation<String> operation = new Operation<String>(String.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItem/attachment/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(calendarItemId!=null){
			operation.addUriParam("calendarItemId", ""+calendarItemId);
		}
		// The attribute arrays are joined with commas, so {"name","size"} becomes "name,size".
		// Each is skipped only when the array itself is null.
		if(excludeAttributes!=null){
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes!=null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	
	public static  Operation<AttachmentMasterDTO> getCalendarItemAttachmentMaster(String[] excludeAttributes,String[] includeAttributes){
		// No calendar item id is taken here, so the master request depends only on the optional
		// attribute filters.
		Operation<AttachmentMasterDTO> operation = new Operation<AttachmentMasterDTO>(AttachmentMasterDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItem/attachment/master/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(excludeAttributes!=null){
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes!=null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	
	public static  Operation<Object> getIconpic(Number id,String encodingType){
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItem/attachment/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		// As in each icon call here, the Number id is turned into text with ""+id. A null id or
		// encodingType leaves that parameter out.
		if(id!=null){
			operation.addUriParam("id", ""+id);
		}
		if(encodingType!=null){
			operation.addUriParam("encodingType", ""+encodingType);
		}
		return operation;
	}
	
	public static  Operation<Object> setIconpic(File file,Number id){
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItem/attachment/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file and id both go through addParam, as in the upload methods above, rather than
		// the URI parameters used by getIconpic.
		operation.addParam("file", file);
		if(id!=null){
			operation.addParam("id", ""+id);
		}
		return operation;
	}
	
	public static  Operation<Object> deleteIconPic(Number id){
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItem/attachment/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id!=null){
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
	
	public static  Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItem/attachment/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id!=null){
			// This call uses the same id handling as the icon calls but the separate
			// iconpicbasemetadata path, and reads back one CMSBaseMetadataObject.
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
}
