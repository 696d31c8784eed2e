package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.TaxInformationDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
* API wrapper for TaxInformation
*
*/
public class TaxInformationAPI {

	/**
	 * API to create new instance of TaxInformationDTO into the persistence store.
	 *
	 *
	 *@param taxInformationDTO to be created.
	 * @return TaxInformationDTO
	 */
	public static Operation<TaxInformationDTO> createTaxInformation(TaxInformationDTO taxInformationDTO){
		// Each call only builds a request descriptor; nothing is sent here, so the caller must
		// hand the returned Operation to whatever executes it.
		Operation<TaxInformationDTO> operation = new Operation<>(TaxInformationDTO.class);
		// A fresh random identifier is drawn on every call, so two Operations built from the same
		// input never share an identifier.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix comes from CommonTLDPrefixUtil, not the BRBASE prefix that the tenant
		// wrappers use; keep the two apart when copying a method between classes.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()  + "/api/taxinformation/v1");
		operation.setMethod(HttpRequestMethod.POST);
		// FALSE because the body is a single DTO; this flag must agree with what setMessage
		// receives.
		operation.setIsListMessage(Boolean.FALSE);
		// The DTO is attached as given, with no null check, so a null DTO yields a POST with no
		// message.
		operation.setMessage(taxInformationDTO);
		return operation;
	}

	/**
	 * API to update the provided list of instances of type TaxInformationDTO with whatever is provided.
	 *
	 *
	 *@param taxInformationDTOs list to be updated.
	 * @return List of TaxInformationDTO
	 */
	public static Operation<List<TaxInformationDTO>> updateTaxInformations(List<TaxInformationDTO> taxInformationDTOs){
		// The Operation is typed by the element class TaxInformationDTO while the method returns a
		// list Operation; the list flag below is what marks it as a list.
		Operation operation = new Operation<>(TaxInformationDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()  + "/api/taxinformation/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		// TRUE because the body is the whole list; flipping it while still passing a List would
		// mismatch payload and flag.
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(taxInformationDTOs);
		return operation;
	}

	/**
	 * API to fetch instances of TaxInformation by criteria
	 *
	 * @param criteria list
	 * @param start offset for list
	 * @param range size of return list
	 * @param excludeAttributes attributes to exclude
	 * @param includeAttributes attributes to include
	 * @param features sent in the X-FEATURES header
	 * @return List of TaxInformationDTO
	 */
	public static Operation<List<TaxInformationDTO>> getTaxInformation(String criteria,Integer start,Integer range,String[] excludeAttributes,String[] includeAttributes,String[] features){
		Operation operation = new Operation<>(TaxInformationDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/taxinformation/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.TRUE);
		// Every query value is optional; a null argument leaves its parameter out entirely instead
		// of sending the text "null".
		if(criteria != null) operation.addUriParam("criteria", criteria+"");
		// start and range are sent as decimal text, for example start 20 and range 10 become "20"
		// and "10".
		if(start != null) operation.addUriParam("start", start+"");
		if(range != null) operation.addUriParam("range", range+"");
		if(excludeAttributes != null) operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes != null) operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		// features travels as a request header, not a query parameter, unlike the other filters in
		// this method.
		if(features != null) operation.addRequestHeader("X-FEATURES", String.join(",", features));
		return operation;
	}

	/**
	 * API to deactivate the instance of type TaxInformation with the given id.
	 *
	 *
	 *@param taxInformationId of the object to be deactivated
	 *@param reason for the deactivation
	 * @return Object
	 */
	public static Operation<Object> deactivateTaxInformation(Integer taxInformationId, String reason){
		// Deactivation expects no entity back, hence the Object result type.
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()  + "/api/taxinformation/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		// If taxInformationId is null the DELETE is built with no id parameter at all.
		if(taxInformationId != null) operation.addUriParam("taxInformationId", taxInformationId+"");
		if(reason != null) operation.addUriParam("reason", reason+"");
		return operation;
	}

	/**
	 * API to patch the provided list of instances of type TaxInformation.
	 *
	 *
	 *@param taxInformationDTOs are partial entities of the type TaxInformation to be patched.
	 * @return List of TaxInformationDTO
	 */
	public static Operation<List<TaxInformationDTO>> patchTaxInformations(List<TaxInformationDTO> taxInformationDTOs){
		Operation operation = new Operation<>(TaxInformationDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix()  + "/api/taxinformation/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		// PATCH carries partial DTOs as a list, so the list flag stays TRUE, just as for the PUT
		// update.
		operation.setIsListMessage(Boolean.TRUE);
		operation.setMessage(taxInformationDTOs);
		return operation;
	}

	/**
	 * Api to fetch count  by criteria
	 *
	 * @param criteria list
	 * @return number of TaxInformationDTO
	 */
	public static Operation<Integer> getTaxInformationCountByCriteria(String criteria){
		Operation<Integer> operation = new Operation<>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The count uses its own /count path under the same base; only the optional criteria
		// filter is passed.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/taxinformation/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		// FALSE because the response is one Integer, not a list.
		operation.setIsListMessage(Boolean.FALSE);
		if(criteria != null) operation.addUriParam("criteria", criteria+"");
		return operation;
	}

	/**
	 * API to get the icon picture of the instance of type TaxInformation for the provided id.
	 *
	 *
	 *@param id of the object to get the picture
	 * @return Object
	 */
	public static Operation<Object> getIconpic(Number id,String encodingType){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/taxinformation/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		// The id is a Number so any numeric type works; it is sent as its decimal text, for
		// example 42L becomes "42".
		if(id != null) operation.addUriParam("id", id+"");
		if(encodingType != null) operation.addUriParam("encodingType", encodingType+"");
		return operation;
	}
	
	/**
	 * API to set the icon picture of the instance of type TaxInformation for the provided id.
	 *
	 *
	 *@param id of the object for which the icon picture is provided
	 *
	 * @return Object
	 */
	public static Operation<Object> setIconpic(File file,Number id){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/taxinformation/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(Boolean.FALSE);
		// The file is attached even when null, whereas id is added only when present.
		operation.addParam("file", file);
		// Here id goes through addParam alongside the file, not through addUriParam as in the
		// other icon methods.
		if(id != null) operation.addParam("id", id+"");
		return operation;
	}
	
	/**
	 * API to delete the icon picture of the instance of type TaxInformationDTO for the provided id.
	 *
	 *
	 *@param id of the object from which the icon picture need to be deleted
	 *
	 */
	public static Operation<Object> deleteIconPic(Number id){
		Operation<Object> operation = new Operation<>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/taxinformation/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(Boolean.FALSE);
		// Without an id the DELETE goes to the bare iconpic path with no parameter.
		if(id != null) operation.addUriParam("id", id+"");
		return operation;
	}

	/**
	 * Get Base Metadata for an object.
	 *
	 * @param id of the object
	 * @return CMSBaseMetadataObject
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id){
		Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// Metadata has its own path, separate from /iconpic, and returns a CMSBaseMetadataObject
		// instead of raw content.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/taxinformation/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(Boolean.FALSE);
		if(id != null) operation.addUriParam("id", id+"");
		return operation;
	}

}
