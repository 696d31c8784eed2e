/*
 * Builds request descriptions for the contract-version attachment endpoints and their icon
 * picture. Each static method creates a new Operation typed with the class the reply should be
 * read as, gives it a random UUID as its identifier, and sets the URL from the shared prefix plus
 * a fixed path. It then sets the HTTP verb and the list flag, adds the parameters that were
 * supplied, and returns the Operation. The class has no fields, so the methods share no state and
 * can be called in any order. A null argument leaves its parameter out rather than sending it.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.AttachmentMasterDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class ContractVersionAttachmentAPI {

	public static Operation<AttachmentDTO> createContractVersionAttachment(Integer identifier, File file) {
		Operation<AttachmentDTO> op = new Operation<AttachmentDTO>(AttachmentDTO.class);
		// A fresh random UUID on every call means two Operations built from the same arguments
		// still carry different identifiers.
		op.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is fetched on each build rather than held by this class, so the URL uses
		// whatever getTLDPrefix returns at that moment.
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/contractversion/attachment/v1");
		op.setMethod(HttpRequestMethod.POST);
		op.setIsListMessage(false);

		// The null check keeps the parameter out entirely; without it, identifier + "" would
		// produce the text "null". An identifier of 42 is sent as "42".
		if (identifier != null) {
			op.addUriParam("contractVersionId", identifier + "");
		}

		// The file is added with no null check, so a null file is still handed to addParam.
		op.addParam("file", file);

		return op;
	}

	/**
	 * This Operation is typed with Object.class, unlike the create and update calls, which read an
	 * AttachmentDTO.
	 */
	public static Operation<Object> getContractVersionAttachment(Integer identifier, Integer attachmentId) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/contractversion/attachment/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);

		if (identifier != null) {
			op.addUriParam("contractVersionId", identifier + "");
		}

		if (attachmentId != null) {
			op.addUriParam("attachmentId", attachmentId + "");
		}

		return op;
	}

	/**
	 * Uses the same path as createContractVersionAttachment; only the PUT verb and the extra
	 * attachmentId parameter set it apart.
	 */
	public static Operation<AttachmentDTO> updateContractVersionAttachment(Integer identifier, Integer attachmentId,
			File file) {
		Operation<AttachmentDTO> op = new Operation<AttachmentDTO>(AttachmentDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/contractversion/attachment/v1");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(false);

		if (identifier != null) {
			op.addUriParam("contractVersionId", identifier + "");
		}

		if (attachmentId != null) {
			op.addUriParam("attachmentId", attachmentId + "");
		}

		op.addParam("file", file);

		return op;
	}

	public static Operation<Object> deleteContractVersionAttachment(Integer identifier, Integer attachmentId) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/contractversion/attachment/v1");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);

		if (identifier != null) {
			op.addUriParam("contractVersionId", identifier + "");
		}

		if (attachmentId != null) {
			op.addUriParam("attachmentId", attachmentId + "");
		}

		return op;
	}

	public static Operation<CMSBaseMetadataObject> getContractVersionAttachmentMetadata(Integer identifier,
			Integer attachmentId) {
		Operation<CMSBaseMetadataObject> op = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		// Metadata has its own path, so the two ids alone don't choose between content and
		// metadata.
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/contractversion/attachment/metadata/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);

		if (identifier != null) {
			op.addUriParam("contractVersionId", identifier + "");
		}

		if (attachmentId != null) {
			op.addUriParam("attachmentId", attachmentId + "");
		}

		return op;
	}

	/**
	 * The raw Operation type is what lets an Operation built for AttachmentDTO be returned as
	 * Operation<List<AttachmentDTO>>.
	 */
	public static Operation<List<AttachmentDTO>> getContractVersionAttachments(Integer identifier,
			String[] excludeAttributes, String[] includeAttributes) {
		// element type drives deserialization; the list flag marks the response as a list
		Operation op = new Operation<AttachmentDTO>(AttachmentDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/contractversion/attachment/all/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(true);

		if (identifier != null) {
			op.addUriParam("contractVersionId", identifier + "");
		}

		if (excludeAttributes != null) {
			// The attribute arrays are sent as their names joined with commas.
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		// Both filters may be sent together, so {"id","name"} becomes "id,name". An empty array
		// still adds the parameter, and a null element is joined as the text "null".
		if (includeAttributes != null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return op;
	}

	/**
	 * This is the only request in the class without a contractVersionId; it targets the master
	 * path and reads a single AttachmentMasterDTO.
	 */
	public static Operation<AttachmentMasterDTO> getContractVersionAttachmentMaster(String[] excludeAttributes,
			String[] includeAttributes) {
		Operation<AttachmentMasterDTO> op = new Operation<AttachmentMasterDTO>(AttachmentMasterDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/contractversion/attachment/master/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);

		if (excludeAttributes != null) {
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		if (includeAttributes != null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return op;
	}

	/**
	 * identifier is a Number, so the text sent is its toString: an Integer 7 gives "7", a Double
	 * 7.0 gives "7.0".
	 */
	public static Operation<Object> getIconpic(Number identifier, String encodingType) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/contractversion/attachment/v1/iconpic");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);

		if (identifier != null) {
			op.addUriParam("id", identifier + "");
		}

		if (encodingType != null) {
			op.addUriParam("encodingType", encodingType + "");
		}

		return op;
	}

	public static Operation<Object> setIconpic(File file, Number identifier) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/contractversion/attachment/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(false);

		op.addParam("file", file);

		if (identifier != null) {
			// Here id goes through addParam next to the file, whereas getIconpic and deleteIconPic
			// put it through addUriParam.
			op.addParam("id", identifier + "");
		}

		return op;
	}

	public static Operation<Object> deleteIconPic(Number identifier) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/contractversion/attachment/v1/iconpic");
		op.setMethod(HttpRequestMethod.DELETE);
		op.setIsListMessage(false);

		if (identifier != null) {
			op.addUriParam("id", identifier + "");
		}

		return op;
	}

	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number identifier) {
		Operation<CMSBaseMetadataObject> op = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		// Icon metadata has its own iconpicbasemetadata path rather than the iconpic path plus a
		// parameter.
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/contractversion/attachment/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);

		if (identifier != null) {
			op.addUriParam("id", identifier + "");
		}

		return op;
	}

}
