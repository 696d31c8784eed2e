/*
 * Builds, without sending, Operation objects for feedback on a calendar item agenda, plus that
 * feedback's icon picture calls. Each static method draws a fresh UUID as the identifier, joins
 * the prefix from BRBASEPrefixUtil.getTLDPrefix() with a fixed path, and sets the HTTP method. It
 * then adds parameters and, for create, update and patch, a message body. The agenda id scopes
 * each feedback call and is added as a URI parameter only when non-null. Nothing is shared between
 * methods, so they can be called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.FeedbackDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CalendarItemAgendaFeedbackManagementAPI {
	
	
	public static  Operation<FeedbackDTO> createFeedback(Integer calendarItemAgendaId,FeedbackDTO feedbackDTO){
		Operation<FeedbackDTO> operation = new Operation<FeedbackDTO>(FeedbackDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItemAgenda/feedback/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		// The agenda id goes in the URI while the FeedbackDTO is the message, so this one call
		// carries both a parameter and a body.
		if(calendarItemAgendaId!=null){
			operation.addUriParam("calendarItemAgendaId", ""+calendarItemAgendaId);
		}
		operation.setMessage(feedbackDTO);
		return operation;
	}
	
	public static  Operation<List<FeedbackDTO>> updateFeedbacks(Integer calendarItemAgendaId,List<FeedbackDTO> feedbackDTOs){
		// The element class FeedbackDTO together with the TRUE list flag describes the List
		// result; patchFeedbacks and getFeedback use the same pairing.
		Operation<List<FeedbackDTO>> operation = new Operation<List<FeedbackDTO>>(FeedbackDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItemAgenda/feedback/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		if(calendarItemAgendaId!=null){
			operation.addUriParam("calendarItemAgendaId", ""+calendarItemAgendaId);
		}
		operation.setMessage(feedbackDTOs);
		return operation;
	}
	
	public static  Operation<Object> deactivateFeedback(Integer calendarItemAgendaId,Integer feedbackId,String reason){
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItemAgenda/feedback/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(calendarItemAgendaId!=null){
			operation.addUriParam("calendarItemAgendaId", ""+calendarItemAgendaId);
		}
		// All three keys are optional and checked on their own. With feedbackId=12 and a null
		// agenda id and reason, only feedbackId=12 is sent.
		if(feedbackId!=null){
			operation.addUriParam("feedbackId", ""+feedbackId);
		}
		if(reason!=null){
			operation.addUriParam("reason", ""+reason);
		}
		return operation;
	}
	
	public static  Operation<List<FeedbackDTO>> patchFeedbacks(Integer calendarItemAgendaId,List<FeedbackDTO> feedbackDTOs){
		Operation<List<FeedbackDTO>> operation = new Operation<List<FeedbackDTO>>(FeedbackDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItemAgenda/feedback/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		if(calendarItemAgendaId!=null){
			operation.addUriParam("calendarItemAgendaId", ""+calendarItemAgendaId);
		}
		operation.setMessage(feedbackDTOs);
		return operation;
	}
	
	public static  Operation<List<FeedbackDTO>> getFeedback(Integer calendarItemAgendaId,String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes){
		Operation<List<FeedbackDTO>> operation = new Operation<List<FeedbackDTO>>(FeedbackDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItemAgenda/feedback/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(calendarItemAgendaId!=null){
			operation.addUriParam("calendarItemAgendaId", ""+calendarItemAgendaId);
		}
		// Each filter and paging value is added only when non-null. For example, start=10 and
		// range=20 with nothing else send just those two parameters, each as its decimal text.
		if(criteria!=null){
			operation.addUriParam("criteria", ""+criteria);
		}
		if(start!=null){
			operation.addUriParam("start", ""+start);
		}
		if(range!=null){
			operation.addUriParam("range", ""+range);
		}
		// Both attribute arrays are sent as their elements joined with commas.
		if(excludeAttributes!=null){
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		// The two arrays are checked separately, so one can be sent without the other. An empty
		// array still adds its parameter, with an empty value.
		if(includeAttributes!=null){
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	
	public static  Operation<Object> getIconpic(Number id,String encodingType){
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItemAgenda/feedback/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		// id accepts any Number subtype and ""+id turns it into text, so Integer 3 sends "3".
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
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItemAgenda/feedback/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file and id go through addParam, not addUriParam as in the other methods here. The
		// file is added in every case and the id only when non-null.
		operation.addParam("file", file);
		if(id!=null){
			operation.addParam("id", ""+id);
		}
		return operation;
	}
	
	public static  Operation<Object> deleteIconPic(Number id){
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItemAgenda/feedback/v1/iconpic");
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
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendarItemAgenda/feedback/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		// The id is handled as in the other icon methods, but the reply is read as one
		// CMSBaseMetadataObject.
		if(id!=null){
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
}
