/*
 * Static factory methods that each build an Operation for one HTTP call to the cache endpoints and
 * return it without sending it, so the caller decides when to run it. Every method gives the
 * operation a fresh random UUID as its identifier, builds the URL from the prefix returned by
 * BRBASEPrefixUtil.getTLDPrefix() plus a fixed path, and picks the HTTP method. Each argument is
 * added as a URI parameter only when it is non-null. The class has no fields, so calls share no
 * state.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.dto.CacheInfoDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class CacheManagementAPI {
	
	
	public static  Operation<List<Object>> getCacheData(String cacheName){
		// The constructor takes the element class, Object, not List. The TRUE list flag below is
		// what marks the reply as a list; in this file the flag is TRUE exactly for the methods
		// whose type is a List.
		Operation<List<Object>> operation = new Operation<List<Object>>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/cache/v1/data");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		// Java turns a null in ""+cacheName into the text "null", so this check is what leaves the
		// parameter out.
		if(cacheName!=null){
			operation.addUriParam("cacheName", ""+cacheName);
		}
		return operation;
	}
	
	public static  Operation<List<Object>> getSessionData(){
		Operation<List<Object>> operation = new Operation<List<Object>>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/cache/v1/session/data");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		return operation;
	}
	
	public static  Operation<List<CacheInfoDTO>> getAllCache(){
		Operation<List<CacheInfoDTO>> operation = new Operation<List<CacheInfoDTO>>(CacheInfoDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/cache/v1/all");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		return operation;
	}
	
	public static  Operation<List<Integer>> getCacheSizes(String[] cacheNames){
		Operation<List<Integer>> operation = new Operation<List<Integer>>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/cache/v1/size");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		// The value carries the names joined with commas.
		if(cacheNames!=null){
			operation.addUriParam("cacheName", String.join(",", cacheNames));
		}
		return operation;
	}
	
	public static  Operation<Boolean> clearCache(String cacheName,Object[] args){
		Operation<Boolean> operation = new Operation<Boolean>(Boolean.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix()+"/api/cache/v1/data");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		if(cacheName!=null){
			operation.addUriParam("cacheName", ""+cacheName);
		}
		// Like cacheNames above, the arg value carries the elements joined with commas.
		if(args!=null){
			// String.valueOf turns each element into text, so {5, "x"} becomes "5,x" and a null
			// element becomes "null". The arg parameter is skipped only when the whole array is
			// null.
			operation.addUriParam("arg", Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(",")));
		}
		return operation;
	}
}
