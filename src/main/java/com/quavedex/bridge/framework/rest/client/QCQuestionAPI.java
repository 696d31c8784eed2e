/*
 * Builds unsent Operation objects for QC questions, whose path sits under a QC category at
 * "/api/qc/qccategory/qcquestion/v1". Each method makes a new Operation with a random UUID and a
 * URL of CommonTLDPrefixUtil.getTLDPrefix() plus its path. It sets the verb and the list flag,
 * then adds each non-null argument as a string parameter, and writes also attach the DTO or list
 * as the message. The calls share no fields and can be made in any order, and sending is left to
 * whoever receives the Operation.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.QCQuestionDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;

public class QCQuestionAPI {
	/**
	 * Single create by POST. Both parent ids are optional, and a null one is left out instead of
	 * being sent as the text "null".
	 */
	public static Operation<QCQuestionDTO> createQCQuestion(Integer qcCategoryId, Integer qcId, QCQuestionDTO qcQuestion){
		Operation<QCQuestionDTO> op = new Operation<QCQuestionDTO>(QCQuestionDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/qcquestion/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(Boolean.FALSE);
		if(qcCategoryId!=null) {
			// The category id is sent under "qCCategoryId" and qcId under "qCId". These literal
			// keys, not the Java names, are what go on the request.
			op.addUriParam("qCCategoryId", qcCategoryId + "");
		}
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		op.setMessage(qcQuestion);
		return op;
	}
	
	/**
	 * Full replace of a list by PUT. The constructor gets QCQuestionDTO.class, and the list shape
	 * is recorded only by setting the list flag true.
	 */
	public static Operation<List<QCQuestionDTO>> updateQCQuestions(Integer qcCategoryId, Integer qcId, List<QCQuestionDTO> qcQuestion){
		Operation<List<QCQuestionDTO>> op = new Operation<List<QCQuestionDTO>>(QCQuestionDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/qcquestion/v1");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.TRUE);
		if(qcCategoryId!=null) {
			op.addUriParam("qCCategoryId", qcCategoryId + "");
		}
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		op.setMessage(qcQuestion);
		return op;
	}
	
	/**
	 * Paged, filtered read with no message that narrows by both parent ids, the criteria and a
	 * window. For example, start 10 and range 25 are sent as "10" and "25". Any null argument is
	 * dropped, so an all-null call has no parameters.
	 */
	public static Operation<List<QCQuestionDTO>> getQCQuestion(Integer qcCategoryId, Integer qcId, String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes){
		Operation<List<QCQuestionDTO>> op = new Operation<List<QCQuestionDTO>>(QCQuestionDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/qcquestion/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.TRUE);
		if(qcCategoryId!=null) {
			op.addUriParam("qCCategoryId", qcCategoryId + "");
		}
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
		// Each array becomes one comma-separated value, so {"text","order"} becomes "text,order".
		// A null array is not sent.
		if(excludeAttributes!=null) {
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if(includeAttributes!=null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}
		return op;
	}
	
	/**
	 * Deactivation by DELETE with no body. The question id goes under "qCQuestionId" along with an
	 * optional reason, and the result type is Object.
	 */
	public static Operation<Object> deactivateQCQuestion(Integer qcCategoryId, Integer qcId, Integer qcQuestionId, String reason){
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/qcquestion/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if(qcCategoryId!=null) {
			op.addUriParam("qCCategoryId", qcCategoryId + "");
		}
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		if(qcQuestionId!=null) {
			op.addUriParam("qCQuestionId", qcQuestionId + "");
		}
		if(reason!=null) {
			op.addUriParam("reason", reason + "");
		}
		return op;
	}
	
	/**
	 * Identical to updateQCQuestions except the verb is PATCH.
	 */
	public static Operation<List<QCQuestionDTO>> patchQCQuestions(Integer qcCategoryId, Integer qcId, List<QCQuestionDTO> qcQuestion){
		Operation<List<QCQuestionDTO>> op = new Operation<List<QCQuestionDTO>>(QCQuestionDTO.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/qcquestion/v1");
		op.setMethod(HttpRequestMethod.PATCH);
		op.setIsListMessage(Boolean.TRUE);
		if(qcCategoryId!=null) {
			op.addUriParam("qCCategoryId", qcCategoryId + "");
		}
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		op.setMessage(qcQuestion);
		return op;
	}
	
	/**
	 * GET on "/count" expecting an Integer. It takes the parent ids and criteria but no paging.
	 */
	public static Operation<Integer> getQCQuestionCountByCriteria(Integer qcCategoryId, Integer qcId, String criteria){
		Operation<Integer> op = new Operation<Integer>(Integer.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/qcquestion/v1/count");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if(qcCategoryId!=null) {
			op.addUriParam("qCCategoryId", qcCategoryId + "");
		}
		if(qcId!=null) {
			op.addUriParam("qCId", qcId + "");
		}
		if(criteria!=null) {
			op.addUriParam("criteria", criteria + "");
		}
		return op;
	}
	
	/**
	 * Icon read addressed only by brRid, sent as "id", with neither parent id included. The size
	 * value is sent under "encodingType".
	 */
	public static Operation<Object> getIconpic(Number brRid, String size){
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/qcquestion/v1/iconpic");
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
	 * Icon upload by PUT, with both entries added through addParam instead of addUriParam. The
	 * file is added even when null, while the id is skipped when null.
	 */
	public static Operation<Object> setIconpic(File value, Number brRid){
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/qcquestion/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(Boolean.FALSE);
		op.addParam("file", value);
		if(brRid!=null) {
			op.addParam("id", brRid + "");
		}
		return op;
	}
	
	/**
	 * Removes the icon for brRid by DELETE with no body.
	 */
	public static Operation<Object> deleteIconPic(Number brRid){
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/qcquestion/v1/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(Boolean.FALSE);
		if(brRid!=null) {
			op.addUriParam("id", brRid + "");
		}
		return op;
	}
	
	/**
	 * Reads icon metadata from the "iconpicbasemetadata" path as a CMSBaseMetadataObject.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number brRid){
		Operation<CMSBaseMetadataObject> op = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier(java.util.UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix()+"/api/qc/qccategory/qcquestion/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(Boolean.FALSE);
		if(brRid!=null) {
			op.addUriParam("id", brRid + "");
		}
		return op;
	}
}
