/*
 * Builds request descriptions for the work package REST resource and does not send anything
 * itself. Each static factory creates a fresh Operation, gives it a random UUID identifier, and
 * sets the URL from the shared prefix plus a fixed path. It then sets the HTTP method and the list
 * flag, and attaches a body or parameters. No state is shared between the factories, so they can
 * be called in any order and each call returns an independent object. Optional arguments that are
 * null are left off the request.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.WorkPackageDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * API method declarations for WorkPackage resource
 * 
 */
public class WorkPackageAPI {

	/**
	 * API method to hit <b>POST</b> /api/workpackage/v1
	 * 
	 * @return * Operation model to make service call **
	 */
    public static Operation<WorkPackageDTO> createWorkPackage(WorkPackageDTO workPackageDTO) {
        // The constructor receives the class of the single DTO, and the list flag below is false
        // because one WorkPackageDTO is the body.
        Operation<WorkPackageDTO> operation = new Operation<WorkPackageDTO>(WorkPackageDTO.class);
        // A new random UUID on every call means two Operations built from identical input still
        // carry different identifiers.
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The prefix is read while the Operation is built and concatenated into a fixed string, so
        // a later change to it affects only Operations built afterwards.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/workpackage/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(false);
        // The argument is attached as given; a null argument yields an Operation whose message is
        // null.
        operation.setMessage(workPackageDTO);
        return operation;
    }

	/**
	 * API method to hit <b>PUT</b> /api/workpackage/v1
	 * 
	 * @return * Operation model to make service call **
	 */
    public static Operation<List<WorkPackageDTO>> updateWorkPackages(List<WorkPackageDTO> workPackageDTO) {
        // Although the declared type is a List, the constructor gets the element class
        // WorkPackageDTO.class; setIsListMessage(true) below is what marks the body and result as
        // a list.
        Operation<List<WorkPackageDTO>> operation = new Operation<List<WorkPackageDTO>>(WorkPackageDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/workpackage/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(true);
        operation.setMessage(workPackageDTO);
        return operation;
    }

	/**
	 * API method to hit <b>GET</b> /api/workpackage/v1
	 * 
	 * @return * Operation model to make service call **
	 */
    public static Operation<List<WorkPackageDTO>> getWorkPackage(String queryParam, Integer pageNum, Integer pageSize, String[] excludeAttributes, String[] includeAttributes) {
        // The GET shares the URL of create, update and patch and differs only in method and in
        // carrying query parameters instead of a body.
        Operation<List<WorkPackageDTO>> operation = new Operation<List<WorkPackageDTO>>(WorkPackageDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/workpackage/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(true);
		// Each query argument is added only when non-null, so an omitted argument produces no
		// parameter at all rather than an empty one.
		if (queryParam != null) {
            operation.addUriParam("criteria", queryParam + "");
		}
		if (pageNum != null) {
            // pageNum and pageSize are sent as decimal strings under the names start and range,
            // e.g. pageNum 2 becomes start=2 and pageSize 50 becomes range=50.
            operation.addUriParam("start", pageNum + "");
		}
		if (pageSize != null) {
            operation.addUriParam("range", pageSize + "");
		}
		if (excludeAttributes != null) {
            // Attribute names are joined with commas, so {"name","status"} becomes name,status; an
            // empty array still adds the parameter, with an empty value.
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}
		if (includeAttributes != null) {
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

        return operation;
    }

	/**
	 * API method to hit <b>DELETE</b> /api/workpackage/v1
	 * 
	 * @return * Operation model to make service call **
	 */
    public static Operation<Object> deactivateWorkPackage(Integer id, String reason) {
        // Typed as Object because no DTO type is given for the response; the id and reason travel
        // as URI parameters, and no message body is set.
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/workpackage/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
		if (id != null) {
            operation.addUriParam("workPackageId", id + "");
		}
		if (reason != null) {
            operation.addUriParam("reason", reason + "");
		}

        return operation;
    }

	/**
	 * API method to hit <b>PATCH</b> /api/workpackage/v1
	 * 
	 * @return * Operation model to make service call **
	 */
    public static Operation<List<WorkPackageDTO>> patchWorkPackages(List<WorkPackageDTO> workPackageDTO) {
        // Built exactly like updateWorkPackages except for the PATCH method.
        Operation<List<WorkPackageDTO>> operation = new Operation<List<WorkPackageDTO>>(WorkPackageDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/workpackage/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(true);
        operation.setMessage(workPackageDTO);
        return operation;
    }

	/**
	 * API method to hit <b>GET</b> /api/workpackage/v1/iconpic
	 * 
	 * @return * Operation model to make service call **
	 */
    public static Operation<Object> getIconpic(Number ID, String encodingType) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/workpackage/v1/iconpic");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
		// ID is a Number, so its own toString decides the text: Integer 7 gives 7, while Double
		// 7.0 gives 7.0.
		if (ID != null) {
            operation.addUriParam("id", ID + "");
		}
		if (encodingType != null) {
            operation.addUriParam("encodingType", encodingType + "");
		}

        return operation;
    }

	/**
	 * API method to hit <b>PUT</b> /api/workpackage/v1/iconpic
	 * 
	 * @return * Operation model to make service call **
	 */
    public static Operation<Object> setIconpic(File file, Number ID) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/workpackage/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(false);
        // Unlike the other factories this one uses addParam, not addUriParam. The file is added
        // even when null, while id is added only when non-null.
        operation.addParam("file", file);
		if (ID != null) {
            operation.addParam("id", ID + "");
		}

        return operation;
    }

	/**
	 * API method to hit <b>DELETE</b> /api/workpackage/v1/iconpic
	 * 
	 * @return * Operation model to make service call **
	 */
    public static Operation<Object> deleteIconPic(Number ID) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/workpackage/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(false);
		if (ID != null) {
            operation.addUriParam("id", ID + "");
		}

        return operation;
    }

	/**
	 * API method to hit <b>GET</b> /api/workpackage/v1/iconpicbasemetadata
	 * 
	 * @return * Operation model to make service call **
	 */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number ID) {
        // Passing CMSBaseMetadataObject.class types the response as metadata rather than as a
        // WorkPackageDTO.
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/workpackage/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(false);
		if (ID != null) {
            operation.addUriParam("id", ID + "");
		}

        return operation;
    }

}
