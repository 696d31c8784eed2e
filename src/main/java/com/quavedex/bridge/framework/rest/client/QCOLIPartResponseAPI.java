/*
 * Builds request descriptions for one nested REST resource, whose path sits under a QC and a QC
 * OLI response, without sending them. Each static factory makes a new Operation and stamps it with
 * a random UUID. It sets a URL made of CommonTLDPrefixUtil.getTLDPrefix() plus a fixed path, picks
 * the HTTP verb and sets whether the body or result is a list. It then adds only the non-null
 * arguments as string parameters and, for writes, attaches the payload. The methods share no
 * fields, so they can be called in any order, and the caller runs the returned Operation.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.QCOLIPartResponseDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;

public class QCOLIPartResponseAPI {
	/**
	 * Single-record create: POST to the base path with the DTO as body and the list flag false.
	 * Both ids are optional. A null id is left out of the parameters, since concatenating null
	 * with "" would send the text "null".
	 */
	public static Operation<QCOLIPartResponseDTO> createQCOLIPartResponse(Integer qcId, Integer qCOLIResponseId, QCOLIPartResponseDTO qcoliPartResponse){
		Operation<QCOLIPartResponseDTO> op = new Operation<QCOLIPartResponseDTO>(QCOLIPartResponseDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		// The prefix is read each time a method runs, so a change to it only affects Operations
		// built afterward.
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/qcolipartresponse/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(Boolean.FALSE);
		if(qcId!=null) {
			// The key is the literal "qCId", so renaming the Java parameter does not change what
			// is sent. An Integer 7 becomes "7".
			op.addUriParam("qCId", qcId + "");
		}
		if(qCOLIResponseId!=null) {
			op.addUriParam("qCOLIResponseId", qCOLIResponseId + "");
		}
		op.setMessage(qcoliPartResponse);
		return op;
	}
	
	/**
	 * Bulk variant of the create: it takes the same parent ids but POSTs to the "/bulk" suffix
	 * with a list body and sets the list flag true.
	 */
	public static Operation<List<QCOLIPartResponseDTO>> createQCOLIPartResponses(Integer qcId, Integer qCOLIResponseId, List<QCOLIPartResponseDTO> qcoliPartResponses){
		// The constructor gets the element class QCOLIPartResponseDTO, not List, even though the
		// type argument is a list. The list flag set below is the only place here that records the
		// collection shape.
		Operation<List<QCOLIPartResponseDTO>> op = new Operation<List<QCOLIPartResponseDTO>>(QCOLIPartResponseDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/qcolipartresponse/v1/bulk");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(Boolean.TRUE);
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		if(qCOLIResponseId!=null) {
			op.addUriParam("qCOLIResponseId", qCOLIResponseId + "");
		}
		op.setMessage(qcoliPartResponses);
		return op;
	}
	
	/**
	 * Full update of many records: PUT to the base path with the list as body. Unlike the bulk
	 * create, it uses no "/bulk" suffix.
	 */
	public static Operation<List<QCOLIPartResponseDTO>> updateQCOLIPartResponses(Integer qcId, Integer qCOLIResponseId, List<QCOLIPartResponseDTO> qcoliPartResponses){
		Operation<List<QCOLIPartResponseDTO>> op = new Operation<List<QCOLIPartResponseDTO>>(QCOLIPartResponseDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/qcolipartresponse/v1");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.TRUE);
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		if(qCOLIResponseId!=null) {
			op.addUriParam("qCOLIResponseId", qCOLIResponseId + "");
		}
		op.setMessage(qcoliPartResponses);
		return op;
	}
	
	/**
	 * Paged, filtered read with no message attached. Every filter goes as a parameter and is
	 * skipped when null, so an all-null call asks for the base path with no filters. start and
	 * range pass through as given, so start 20 and range 10 become "20" and "10".
	 */
	public static Operation<List<QCOLIPartResponseDTO>> getQCOLIPartResponse(Integer qcId, Integer qCOLIResponseId, String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes){
		Operation<List<QCOLIPartResponseDTO>> op = new Operation<List<QCOLIPartResponseDTO>>(QCOLIPartResponseDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/qcolipartresponse/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.TRUE);
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		if(qCOLIResponseId!=null) {
			op.addUriParam("qCOLIResponseId", qCOLIResponseId + "");
		}
		if(criteria!=null) {
			op.addUriParam("criteria", criteria + "");
		}
		if(start!=null) {
			op.addUriParam("start", start + "");
		}
		if(range!=null) {
			op.addUriParam("range", range + "");
		}
		// Attribute names are joined with commas, so {"name","status"} is sent as the single value
		// "name,status". A null array sends nothing.
		if(excludeAttributes!=null) {
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes!=null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return op;
	}
	
	/**
	 * Deactivation goes out as a DELETE on the base path with no body. The target id and the
	 * optional reason travel as parameters, and the result type is plain Object.
	 */
	public static Operation<Object> deactivateQCOLIPartResponse(Integer qcId, Integer qCOLIResponseId, Integer qCOLIPartResponseId, String reason){
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/qcolipartresponse/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		if(qCOLIResponseId!=null) {
			op.addUriParam("qCOLIResponseId", qCOLIResponseId + "");
		}
		if(qCOLIPartResponseId!=null) {
			op.addUriParam("qCOLIPartResponseId", qCOLIPartResponseId + "");
		}
		if(reason!=null) {
			op.addUriParam("reason", reason + "");
		}
		return op;
	}
	
	/**
	 * Partial update with the same shape as updateQCOLIPartResponses; only the verb differs, PATCH
	 * instead of PUT.
	 */
	public static Operation<List<QCOLIPartResponseDTO>> patchQCOLIPartResponses(Integer qcId, Integer qCOLIResponseId, List<QCOLIPartResponseDTO> qcoliPartResponses){
		Operation<List<QCOLIPartResponseDTO>> op = new Operation<List<QCOLIPartResponseDTO>>(QCOLIPartResponseDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/qcolipartresponse/v1");
		op.setMethod(HttpRequestMethod.PATCH);
		op.setIsListMessage(Boolean.TRUE);
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		if(qCOLIResponseId!=null) {
			op.addUriParam("qCOLIResponseId", qCOLIResponseId + "");
		}
		op.setMessage(qcoliPartResponses);
		return op;
	}
	
	/**
	 * Count query on "/count". It takes the same parent ids and criteria as the paged read, but no
	 * paging or attribute lists, and expects an Integer back.
	 */
	public static Operation<Integer> getQCOLIPartResponseCountByCriteria(Integer qcId, Integer qCOLIResponseId, String criteria){
		Operation<Integer> op = new Operation<Integer>(Integer.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/qcolipartresponse/v1/count");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		if(qCOLIResponseId!=null) {
			op.addUriParam("qCOLIResponseId", qCOLIResponseId + "");
		}
		if(criteria!=null) {
			op.addUriParam("criteria", criteria + "");
		}
		return op;
	}
	
	/**
	 * Fetches the icon picture addressed only by brRid. None of the four icon methods sends the
	 * parent ids.
	 */
	public static Operation<Object> getIconpic(Number brRid, String size){
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/qcolipartresponse/v1/iconpic");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if(brRid!=null) {
			op.addUriParam("id", brRid + "");
		}
		if(size!=null) {
			// The size argument is sent under the key "encodingType", not "size".
			op.addUriParam("encodingType", size + "");
		}
		return op;
	}
	
	/**
	 * Uploads an icon file via PUT. Unlike the other methods here, it uses addParam rather than
	 * addUriParam for both the file and the id, so the id is registered the same way as the file.
	 */
	public static Operation<Object> setIconpic(File value, Number brRid){
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/qcolipartresponse/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.FALSE);
		// The file is added even when null; only the id has a null check.
		op.addParam("file", value);
		if(brRid!=null) {
			op.addParam("id", brRid + "");
		}
		return op;
	}
	
	/**
	 * Removes the icon for brRid via DELETE with no body.
	 */
	public static Operation<Object> deleteIconPic(Number brRid){
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/qcolipartresponse/v1/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if(brRid!=null) {
			op.addUriParam("id", brRid + "");
		}
		return op;
	}
	
	/**
	 * Reads metadata about the icon from the separate "iconpicbasemetadata" path, typed as
	 * CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number brRid){
		Operation<CMSBaseMetadataObject> op = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/qcolipartresponse/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if(brRid!=null) {
			op.addUriParam("id", brRid + "");
		}
		return op;
	}
}
