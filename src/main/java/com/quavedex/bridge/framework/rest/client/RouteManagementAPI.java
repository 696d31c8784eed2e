package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.RouteDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Static factories for route requests, whose URLs are built on CommonTLDPrefixUtil instead of
 * BRBASEPrefixUtil.
 */
public class RouteManagementAPI {
/**
     * CreateRoute
     * <ul>
     * <li>url : http://{host}:{port}/api/route/v1</li>
     * <li>HTTP Method Type : POST</li>
     * </ul>
     * @param route  sent as the request body
     */
public static Operation<RouteDTO> createRoute(RouteDTO route) {
		// Only builds the POST operation; the route DTO becomes the JSON body when the operation
		// is executed.
		Operation<RouteDTO> operation = new Operation<RouteDTO>(RouteDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/route/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		//Attach route in Body for http POST Request	
		operation.setMessage(route);
			
		return operation;
	}
	
	/**
     * Update Routes
     * <ul>
     * <li>url : http://{host}:{port}/api/route/v1</li>
     * <li>HTTP Method Type : PUT</li>
     * </ul>
     * @param routes  sent as the request body
     */
public static Operation<List<RouteDTO>> updateRoutes(List<RouteDTO> routes) {
		// The body is the whole list, the type stays RouteDTO and the list flag is true, so each
		// reply element is read as a RouteDTO.
		Operation<RouteDTO> operation = new Operation<RouteDTO>(RouteDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/route/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		//Attach routes in Body for http PUT Request	
		operation.setMessage(routes);
			
		return (Operation<List<RouteDTO>>) (Operation<?>)operation;
	}
	
	/**
     * Deactivate Route
     * <ul>
     * <li>url : http://{host}:{port}/api/route/v1</li>
     * <li>HTTP Method Type : DELETE</li>
     * </ul>
     * @param routeId  from queryParameter routeId
	* @param reason  from queryParameter reason
     */
public static Operation<Object> deactivateRoute(Integer routeId, String reason) {
		// The routeId and reason are optional query parameters, each left off when null.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/route/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		//Attach parameters as URI parameters
		if(routeId != null){
			operation.addUriParam("routeId" , "" + routeId);
		}
		if(reason != null){
			operation.addUriParam("reason" , "" + reason);
		}
			
		return operation;
	}
	
	/**
     * Patch Routes
     * <ul>
     * <li>url : http://{host}:{port}/api/route/v1</li>
     * <li>HTTP Method Type : PATCH</li>
     * </ul>
     * @param routes  sent as the request body
     */
public static Operation<List<RouteDTO>> patchRoutes(List<RouteDTO> routes) {
		// This has the same shape as updateRoutes and differs only in sending PATCH.
		Operation<RouteDTO> operation = new Operation<RouteDTO>(RouteDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/route/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		//Attach routes in Body for http PATCH Request	
		operation.setMessage(routes);
			
		return (Operation<List<RouteDTO>>) (Operation<?>)operation;
	}
	
	/**
     * Get Routes
     * <ul>
     * <li>url : http://{host}:{port}/api/route/v1</li>
     * <li>HTTP Method Type : GET</li>
     * </ul>
     * @param criteria  from queryParameter criteria
	* @param start  from queryParameter start
	* @param range  from queryParameter range
	* @param excludeAttributes  from queryParameter excludeAttributes, sent comma separated
	* @param includeAttributes  from queryParameter includeAttributes, sent comma separated
     */
public static Operation<List<RouteDTO>> getRoute(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		// Only this getter takes attribute filters; the arrays are sent as single comma-joined
		// values.
		Operation<RouteDTO> operation = new Operation<RouteDTO>(RouteDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/route/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		//Attach parameters as URI parameters
				if(criteria != null){
			operation.addUriParam("criteria" , "" + criteria);
		}
		if(start != null){
			operation.addUriParam("start" , "" + start);
		}
		if(range != null){
			operation.addUriParam("range" , "" + range);
		}
		// String.join puts commas between the elements, so {"a","b"} becomes "a,b", and an empty
		// array sends an empty value instead of omitting the parameter.
		if(excludeAttributes != null){
			operation.addUriParam("excludeAttributes" , String.join(",", excludeAttributes));
		}
		// A null array leaves the parameter out, while a null element inside it is joined as the
		// text "null".
		if(includeAttributes != null){
			operation.addUriParam("includeAttributes" , String.join(",", includeAttributes));
		}
			
		return (Operation<List<RouteDTO>>) (Operation<?>)operation;
	}
	
	/**
     * Get Icon Image
     * <ul>
     * <li>url : http://{host}:{port}/api/route/v1/iconpic</li>
     * <li>HTTP Method Type : GET</li>
     * </ul>
     * @param id  from queryParameter id
	* @param encodingType  from queryParameter encodingType
     */
public static Operation<Object> getIconpic(Number id, String encodingType) {
		// The icon image returns an untyped Object, and encodingType is optional.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/route/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		//Attach parameters as URI parameters
				if(id != null){
			operation.addUriParam("id" , "" + id);
		}
		if(encodingType != null){
			operation.addUriParam("encodingType" , "" + encodingType);
		}
			
		return operation;
	}
	
	/**
     * Set Icon Image
     * <ul>
     * <li>url : http://{host}:{port}/api/route/v1/iconpic</li>
     * <li>HTTP Method Type : PUT</li>
     * </ul>
     * @param file  from formDataParameter file
 * @param id  from formDataParameter id
     */
public static Operation<Object> setIconpic(File file, Number id) {
		// The upload sends the file and id as form data; only the id is skipped when null.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/route/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		//Attach file and params
		operation.addParam("file", file);
		if(id != null){
			operation.addParam("id" , "" + id);
		}
			
		return operation;
	}
	
	/**
     * Delete Icon Pic
     * <ul>
     * <li>url : http://{host}:{port}/api/route/v1/iconpic</li>
     * <li>HTTP Method Type : DELETE</li>
     * </ul>
     * @param id  from queryParameter id
     */
public static Operation<Object> deleteIconPic(Number id) {
		// Without an id, the DELETE is sent with no query parameter.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/route/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		//Attach parameters as URI parameters
				if(id != null){
			operation.addUriParam("id" , "" + id);
		}
			
		return operation;
	}
	
	/**
     * Get Icon Base Metadata
     * <ul>
     * <li>url : http://{host}:{port}/api/route/v1/iconpicbasemetadata</li>
     * <li>HTTP Method Type : GET</li>
     * </ul>
     * @param id  from queryParameter id
     */
public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		// The metadata is typed as CMSBaseMetadataObject, unlike the untyped image call.
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/route/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		//Attach parameters as URI parameters
				if(id != null){
			operation.addUriParam("id" , "" + id);
		}
			
		return operation;
	}
}
