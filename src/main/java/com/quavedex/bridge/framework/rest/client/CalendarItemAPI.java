/*
 * Builds, without sending, Operation objects for the calendar item endpoints: create, bulk update
 * and patch, paged search, count, deactivation, and the icon picture read, upload, delete and
 * metadata calls. Each static method draws a fresh UUID as the operation identifier and joins the
 * prefix from BRBASEPrefixUtil.getTLDPrefix() with a fixed path. It then sets the HTTP method and
 * either a message body or parameters. Optional arguments are added only when non-null, so a null
 * just leaves that parameter out. The methods share no state and can be called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CalendarItemDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CalendarItemAPI {
	
	
	public static  Operation<CalendarItemDTO> createCalendarItem(CalendarItemDTO calendarItemDTO){
		Operation<CalendarItemDTO> operation = new Operation<CalendarItemDTO>(CalendarItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendaritem/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		// The DTO is set as the message, in line with the FALSE list flag and the single
		// CalendarItemDTO result type.
		operation.setMessage(calendarItemDTO);
		return operation;
	}
	
	public static  Operation<List<CalendarItemDTO>> updateCalendarItems(List<CalendarItemDTO> calendarItemDTOs){
		// As in every List-returning method here, the constructor gets the element class
		// CalendarItemDTO while the generic type is a List, and the TRUE list flag marks the list.
		// The whole list becomes the message.
		Operation<List<CalendarItemDTO>> operation = new Operation<List<CalendarItemDTO>>(CalendarItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendaritem/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(calendarItemDTOs);
		return operation;
	}
	
	public static  Operation<List<CalendarItemDTO>> getCalendarItem(String criteria,Integer start,Integer range){
		Operation<List<CalendarItemDTO>> operation = new Operation<List<CalendarItemDTO>>(CalendarItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendaritem/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		// criteria, start and range are each optional, because ""+ on a null would send the text
		// "null". For example, start=0 and range=null send only start=0, plus criteria if it is
		// given.
		if(criteria!=null){
			operation.addUriParam("criteria", ""+criteria);
		}
		if(start!=null){
			operation.addUriParam("start", ""+start);
		}
		if(range!=null){
			operation.addUriParam("range", ""+range);
		}
		return operation;
	}
	
	public static  Operation<Object> deactivateCalendarItem(Integer calendarItemId,String reason){
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendaritem/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		// Both the item id and the reason go in as URI parameters, since no message is set for
		// this DELETE.
		if(calendarItemId!=null){
			operation.addUriParam("calendarItemId", ""+calendarItemId);
		}
		if(reason!=null){
			operation.addUriParam("reason", ""+reason);
		}
		return operation;
	}
	
	public static  Operation<List<CalendarItemDTO>> patchCalendarItems(List<CalendarItemDTO> calendarItemDTOs){
		Operation<List<CalendarItemDTO>> operation = new Operation<List<CalendarItemDTO>>(CalendarItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendaritem/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(calendarItemDTOs);
		return operation;
	}
	
	public static  Operation<Integer> getCalendarItemCountByCriteria(String criteria){
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// This call sends the same criteria parameter as the search, but its reply is one Integer,
		// so the list flag is FALSE.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendaritem//v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(criteria!=null){
			operation.addUriParam("criteria", ""+criteria);
		}
		return operation;
	}
	
	public static  Operation<Object> getIconpic(Number id,String encodingType){
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendaritem/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		// id is a Number, so ""+id uses the text form of its subtype: Long 7 sends "7" and Double
		// 7.0 sends "7.0".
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
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendaritem/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// Here the file and id are added with addParam rather than addUriParam. The file is always
		// added; the id only when it is non-null.
		operation.addParam("file", file);
		if(id!=null){
			operation.addParam("id", ""+id);
		}
		return operation;
	}
	
	public static  Operation<Object> deleteIconPic(Number id){
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendaritem/v1/iconpic");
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
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/calendaritem/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id!=null){
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
}
