/*
 * Builds request descriptions for the holiday calendar endpoints, their item endpoints and the
 * icon picture endpoints, without sending anything. Each static method makes a new Operation with
 * a random identifier and a URL made of the getTLDPrefix() result plus a fixed path. It then sets
 * the HTTP method and the list flag, adds the non-null arguments, and returns it. The calendar
 * methods share one path, and the item methods share the item subpath; within each group, only the
 * HTTP method tells the operations apart. No state is kept between calls, so the calls need no
 * particular order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.HolidayCalendarDTO;
import com.quavedex.bridge.platform.dto.HolidayCalendarItemDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class HolidayCalendarAPI {
	
	/**
	Updates HolidayCalendar
	*/
	public static Operation<HolidayCalendarDTO> updateHolidayCalendar(HolidayCalendarDTO msg_obj)
	{
		// A calendar update carries no separate id parameter; the only input is the DTO set as the
		// message, which is sent with PUT.
		Operation<HolidayCalendarDTO> operation = new Operation<HolidayCalendarDTO>(HolidayCalendarDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The URL is fixed at build time from the current prefix, so Operations already built keep
		// the old prefix if it changes later.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(msg_obj);
		return operation;
	}
	
	/**
	Creates a new holiday calendar.
	*/
	public static Operation<HolidayCalendarDTO> createHolidayCalendar(HolidayCalendarDTO msg_obj)
	{
		Operation<HolidayCalendarDTO> operation = new Operation<HolidayCalendarDTO>(HolidayCalendarDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1");
		// The path and payload are the same as in updateHolidayCalendar; only POST instead of PUT
		// tells the two apart.
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		operation.setMessage(msg_obj);
		return operation;
	}
	
	/**
	Deactivates a HolidayCalendar based on id.
	*/
	public static Operation<Object> deActivateHolidayCalendar(Integer holidayCalendarId)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		// If holidayCalendarId is null the parameter is simply left out. The DELETE is then built
		// with no id at all, since this method does no checks.
		if(holidayCalendarId != null)
		{
			operation.addUriParam("holidayCalendarId", ""+holidayCalendarId);
		}
		return operation;
	}
	
	/**
	Returns a list of holiday calendars under a tenant.
	*/
	public static Operation<List<HolidayCalendarDTO>> getAllHolidayCalendars()
	{
		Operation<List<HolidayCalendarDTO>> operation = new Operation<List<HolidayCalendarDTO>>(HolidayCalendarDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The /all subpath takes no arguments, so the Operation has no parameters and no message.
		// The constructor gets the element class HolidayCalendarDTO.class, and the list flag is
		// TRUE.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		return operation;
	}
	
	/**
	Returns a list of holiday calendar items under a holiday calendar.
	*/
	public static Operation<List<HolidayCalendarItemDTO>> getAllHolidayCalendarItems(Integer holidayCalendarId)
	{
		// The list flag is TRUE, and the constructor gets the element class
		// HolidayCalendarItemDTO.class rather than a List type.
		Operation<List<HolidayCalendarItemDTO>> operation = new Operation<List<HolidayCalendarItemDTO>>(HolidayCalendarItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1/item");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(holidayCalendarId != null)
		{
			// ""+holidayCalendarId turns the Integer into decimal text, so 42 is sent as
			// holidayCalendarId=42.
			operation.addUriParam("holidayCalendarId", ""+holidayCalendarId);
		}
		return operation;
	}
	
	/**
	Updates a holiday calendar item.
	*/
	public static Operation<HolidayCalendarItemDTO> updateHolidayCalendarItem(Integer holidayCalendarId,HolidayCalendarItemDTO msg_obj)
	{
		Operation<HolidayCalendarItemDTO> operation = new Operation<HolidayCalendarItemDTO>(HolidayCalendarItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1/item");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		if(holidayCalendarId != null)
		{
			// The owning calendar is named by a URI parameter, while the item itself is set as the
			// message body.
			operation.addUriParam("holidayCalendarId", ""+holidayCalendarId);
		}
		operation.setMessage(msg_obj);
		return operation;
	}
	
	/**
	Creates a new holiday calendar item.
	*/
	public static Operation<HolidayCalendarItemDTO> createHolidayCalendarItem(Integer holidayCalendarId,HolidayCalendarItemDTO msg_obj)
	{
		Operation<HolidayCalendarItemDTO> operation = new Operation<HolidayCalendarItemDTO>(HolidayCalendarItemDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1/item");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		if(holidayCalendarId != null)
		{
			// The item is created under the calendar given here. The calendar id is a URI
			// parameter and the new item is the message body.
			operation.addUriParam("holidayCalendarId", ""+holidayCalendarId);
		}
		operation.setMessage(msg_obj);
		return operation;
	}
	
	/**
	Deletes HolidayCalendarItem
	*/
	public static Operation<Object> deleteHolidayCalendarItem(Integer holidayCalendarId,Integer holidayCalendarItemId)
	{
		// Deleting an item takes both ids as URI parameters and no body. Each id is optional, so a
		// null one is left out.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1/item");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(holidayCalendarId != null)
		{
			operation.addUriParam("holidayCalendarId", ""+holidayCalendarId);
		}
		if(holidayCalendarItemId != null)
		{
			operation.addUriParam("holidayCalendarItemId", ""+holidayCalendarItemId);
		}
		return operation;
	}
	
	/**
	Returns a holiday calendar under a tenant.
	*/
	public static Operation<HolidayCalendarDTO> getHolidayCalendar(Integer holidayCalendarId)
	{
		Operation<HolidayCalendarDTO> operation = new Operation<HolidayCalendarDTO>(HolidayCalendarDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// GET on the same path that create, update and deactivate use; the list flag is FALSE, so
		// one calendar is expected.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(holidayCalendarId != null)
		{
			operation.addUriParam("holidayCalendarId", ""+holidayCalendarId);
		}
		return operation;
	}
	
	/**
	Returns the content of an iconpic file.
	*/
	public static Operation<Object> getIconpic(Number id,String encodingType)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
		{
			// A Number is sent through its own toString, so a Long 9 becomes 9 but a Double 9.0
			// becomes 9.0.
			operation.addUriParam("id", ""+id);
		}
		if(encodingType != null)
		{
			// encodingType is passed through as text and is not checked here.
			operation.addUriParam("encodingType", ""+encodingType);
		}
		return operation;
	}
	
	/**
	Uploads a file to the cms.
	*/
	public static Operation<Object> setIconpic(File file,Number id)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file and id go through addParam rather than addUriParam. The file is added even when
		// it is null, while the id is added only when non-null.
		operation.addParam("file", file);
		if(id != null)
		{
			operation.addParam("id", ""+id);
		}
		return operation;
	}
	
	/**
	Deletes an iconpic file.
	*/
	public static Operation<Object> deleteIconPic(Number id)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
		{
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
	
	/**
	Returns the base metadata of an iconpic file.
	*/
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id)
	{
		// The iconpicbasemetadata subpath returns one CMSBaseMetadataObject per id, not the file
		// content that getIconpic fetches.
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/tenant/holidaycalendar/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
		{
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
}
