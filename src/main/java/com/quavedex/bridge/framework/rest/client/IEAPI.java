/*
 * Builds request descriptions for the IE endpoints and their icon picture endpoints, and returns
 * them without sending. Each static method makes a new Operation with a random identifier and a
 * URL from getTLDPrefix() plus a fixed path. It then sets the HTTP method and the list flag, and
 * adds only the non-null arguments as URI parameters, request headers or plain parameters. The v1
 * path serves create, update, search, deactivate and patch, told apart only by HTTP method. The
 * methods share no state, so they can be called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

public class IEAPI {
	
	/**
	Creates a single IE.
	*/
	public static Operation<IEDTO> createIE(Boolean ieDuplicateCheck,String[] excludeAttributes,String[] includeAttributes,String pass,IEDTO msg_obj)
	{
		// This is a single-object call, so the constructor gets IEDTO.class and the list flag is
		// FALSE.
		Operation<IEDTO> operation = new Operation<IEDTO>(IEDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is read at build time, so each call picks up the prefix current at that
		// moment.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/ie/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(Boolean.FALSE);
		if(ieDuplicateCheck != null)
		{
			// The Boolean is sent as true or false; when it is null, the parameter is left out
			// rather than sent as false.
			operation.addUriParam("ieDuplicateCheck", ""+ieDuplicateCheck);
		}
		if(excludeAttributes != null)
		{
			// The attribute arrays are sent as their names joined with commas.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes != null)
		{
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		if(pass != null)
		{
			// pass goes in the X-PASS request header, not in the URI. It is the only argument in
			// this class sent as a header.
			operation.addRequestHeader("X-PASS", ""+pass);
		}
		operation.setMessage(msg_obj);
		return operation;
	}
	
	/**
	Updates/creates a list of IEs.
	*/
	public static Operation<List<IEDTO>> updateIEs(String[] excludeAttributes,String[] includeAttributes,List<IEDTO> msg_obj)
	{
		// For the list payload, the constructor gets the element class IEDTO.class and the list
		// flag is TRUE. The whole list is set as the message of one request.
		Operation<List<IEDTO>> operation = new Operation<List<IEDTO>>(IEDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/ie/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.TRUE);
		if(excludeAttributes != null)
		{
			// An empty array still adds excludeAttributes with an empty value, and a null element
			// is joined as the text null. For example, {"a", null} becomes a,null.
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes != null)
		{
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		operation.setMessage(msg_obj);
		return operation;
	}
	
	/**
	Returns a list of IE based on the searching criteria.
	*/
	public static Operation<List<IEDTO>> getIE(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes)
	{
		Operation<List<IEDTO>> operation = new Operation<List<IEDTO>>(IEDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/ie/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(criteria != null)
		{
			// criteria is passed through as text and is not checked here.
			operation.addUriParam("criteria", ""+criteria);
		}
		if(start != null)
		{
			// start and range are sent as plain decimals, so start 100 and range 50 become
			// start=100 and range=50; a null value leaves that parameter out.
			operation.addUriParam("start", ""+start);
		}
		if(range != null)
		{
			operation.addUriParam("range", ""+range);
		}
		if(excludeAttributes != null)
		{
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes != null)
		{
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	
	/**
	Returns a list of IE based on the searching criteria.
	*/
	public static Operation<List<IEDTO>> getIEv2(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes)
	{
		Operation<List<IEDTO>> operation = new Operation<List<IEDTO>>(IEDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// Apart from the v2 path, this is built exactly as getIE is, with the same parameters and
		// the same list flag.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/ie/v2");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		if(criteria != null)
		{
			operation.addUriParam("criteria", ""+criteria);
		}
		if(start != null)
		{
			operation.addUriParam("start", ""+start);
		}
		if(range != null)
		{
			operation.addUriParam("range", ""+range);
		}
		if(excludeAttributes != null)
		{
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes != null)
		{
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return operation;
	}
	
	/**
	Deactivate a Single IE.
	*/
	public static Operation<Object> deactivateIE(BigDecimal iEId,String reason)
	{
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/ie/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(iEId != null)
		{
			// BigDecimal.toString can use exponent form: new BigDecimal("1E+3") is sent as 1E+3,
			// while new BigDecimal("12.50") keeps its scale as 12.50.
			operation.addUriParam("iEId", ""+iEId);
		}
		if(reason != null)
		{
			operation.addUriParam("reason", ""+reason);
		}
		return operation;
	}
	
	/**
	Partially updates/creates a list of IEs.
	*/
	public static Operation<List<IEDTO>> patchIEs(String[] excludeAttributes,String[] includeAttributes,List<IEDTO> msg_obj)
	{
		Operation<List<IEDTO>> operation = new Operation<List<IEDTO>>(IEDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/ie/v1");
		// PATCH on the v1 path, with the same parameters and list payload as updateIEs.
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(Boolean.TRUE);
		if(excludeAttributes != null)
		{
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes != null)
		{
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		operation.setMessage(msg_obj);
		return operation;
	}
	
	/**
	Returns the number of IEs matching the given searching criterion.
	*/
	public static Operation<Integer> getIESize(String criteria)
	{
		// The expected result is one Integer count, so the constructor gets Integer.class and the
		// list flag is FALSE.
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/ie/v1/size");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(criteria != null)
		{
			// Without criteria, the Operation is sent with no parameters at all.
			operation.addUriParam("criteria", ""+criteria);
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
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/ie/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
		{
			// A Number is sent through its own toString, so a Double 3.0 becomes 3.0 and an
			// Integer 3 becomes 3.
			operation.addUriParam("id", ""+id);
		}
		if(encodingType != null)
		{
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
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/ie/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file and id go through addParam rather than addUriParam, and the file is added even
		// when it is null.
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
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/ie/v1/iconpic");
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
		// The iconpicbasemetadata subpath expects one CMSBaseMetadataObject per id, with the list
		// flag FALSE.
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/ie/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null)
		{
			operation.addUriParam("id", ""+id);
		}
		return operation;
	}
}
