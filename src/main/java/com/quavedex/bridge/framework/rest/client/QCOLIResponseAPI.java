/*
 * Builds unsent Operation objects for the QC OLI response resource, whose paths sit under
 * "/api/qc/qcoliresponse/v1". Each method creates a fresh Operation with a random UUID, the
 * prefixed URL and an HTTP verb, and flags whether the payload or result is a list. It adds each
 * non-null argument as a string parameter and, for writes, sets the body. Only one parent id,
 * qcId, is carried, and there is no bulk-create path, only the single-record POST. Nothing is
 * shared between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.QCOLIResponseDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;

public class QCOLIResponseAPI {
	/**
	 * Paged search with no body. qcId, criteria, start and range are turned into strings, so start
	 * 0 and range 50 become "0" and "50", and any null one is omitted.
	 */
	public static Operation<List<QCOLIResponseDTO>> getQCOLIResponse(Integer qcId, String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes){
		Operation<List<QCOLIResponseDTO>> op = new Operation<List<QCOLIResponseDTO>>(QCOLIResponseDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.TRUE);
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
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
		// A null array skips the parameter. Otherwise the names are comma-joined, so {"id"} is
		// sent as "id".
		if(excludeAttributes!=null) {
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes!=null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return op;
	}
	
	/**
	 * Creates one record by POST with the DTO as body. The list flag is false because a single
	 * object is sent.
	 */
	public static Operation<QCOLIResponseDTO> createQCOLIResponse(Integer qcId, QCOLIResponseDTO qcoliResponse){
		Operation<QCOLIResponseDTO> op = new Operation<QCOLIResponseDTO>(QCOLIResponseDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(Boolean.FALSE);
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		op.setMessage(qcoliResponse);
		return op;
	}
	
	/**
	 * PUT of a list to the same base path as create. The constructor gets the element class, while
	 * the list flag is set true.
	 */
	public static Operation<List<QCOLIResponseDTO>> updateQCOLIResponses(Integer qcId, List<QCOLIResponseDTO> qcoliResponse){
		Operation<List<QCOLIResponseDTO>> op = new Operation<List<QCOLIResponseDTO>>(QCOLIResponseDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/v1");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.TRUE);
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		op.setMessage(qcoliResponse);
		return op;
	}
	
	/**
	 * DELETE carrying the record id and an optional reason as parameters, with no message
	 * attached.
	 */
	public static Operation<Object> deactivateQCOLIResponse(Integer qcId, Integer qCOLIResponseId, String reason){
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		if(qCOLIResponseId!=null) {
			op.addUriParam("qCOLIResponseId", qCOLIResponseId + "");
		}
		if(reason!=null) {
			op.addUriParam("reason", reason + "");
		}
		return op;
	}
	
	/**
	 * Same as updateQCOLIResponses except the verb is PATCH.
	 */
	public static Operation<List<QCOLIResponseDTO>> patchQCOLIResponses(Integer qcId, List<QCOLIResponseDTO> qcoliResponse){
		Operation<List<QCOLIResponseDTO>> op = new Operation<List<QCOLIResponseDTO>>(QCOLIResponseDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/v1");
		op.setMethod(HttpRequestMethod.PATCH);
		op.setIsListMessage(Boolean.TRUE);
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		op.setMessage(qcoliResponse);
		return op;
	}
	
	/**
	 * GET on "/count" returning an Integer; only qcId and criteria can narrow it.
	 */
	public static Operation<Integer> getQCOLIResponseCountByCriteria(Integer qcId, String criteria){
		Operation<Integer> op = new Operation<Integer>(Integer.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/v1/count");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		if(criteria!=null) {
			op.addUriParam("criteria", criteria + "");
		}
		return op;
	}
	
	/**
	 * Icon read keyed by brRid under "id"; the size value travels as "encodingType".
	 */
	public static Operation<Object> getIconpic(Number brRid, String size){
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/v1/iconpic");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if(brRid!=null) {
			op.addUriParam("id", brRid + "");
		}
		if(size!=null) {
			op.addUriParam("encodingType", size + "");
		}
		return op;
	}
	
	/**
	 * Icon upload by PUT. Both the file and the id go through addParam, not addUriParam, and only
	 * the id is null-checked.
	 */
	public static Operation<Object> setIconpic(File value, Number brRid){
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.FALSE);
		op.addParam("file", value);
		if(brRid!=null) {
			op.addParam("id", brRid + "");
		}
		return op;
	}
	
	/**
	 * Icon removal by DELETE, sending the id only.
	 */
	public static Operation<Object> deleteIconPic(Number brRid){
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/v1/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if(brRid!=null) {
			op.addUriParam("id", brRid + "");
		}
		return op;
	}
	
	/**
	 * Icon metadata read from the "iconpicbasemetadata" path, expecting a CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number brRid){
		Operation<CMSBaseMetadataObject> op = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qcoliresponse/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if(brRid!=null) {
			op.addUriParam("id", brRid + "");
		}
		return op;
	}
}
