package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.OTPServiceDTO;
import com.quavedex.bridge.platform.dto.OTPServiceValidationRequestDTO;
import com.quavedex.bridge.platform.dto.OTPServiceValidationResponseDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Static factory for request descriptors on the OTP service endpoint; each method builds an
 * Operation for a caller to run and sends nothing.
 */
public class OTPServiceAPI {

	/**
	 * @param oTPServiceDTO:
	 *            Object Payload:The OTP Service to be created
	 * @return <br>
	 *         The created OTP Service
	 * 
	 */
	public static Operation<OTPServiceDTO> createOTPService(OTPServiceDTO oTPServiceDTO) {
		Operation<OTPServiceDTO> operation = new Operation<OTPServiceDTO>(OTPServiceDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// Create takes no URI parameters; everything travels in the message.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		// The DTO is attached as the message without a null check.
		operation.setMessage(oTPServiceDTO);
		return operation;
	}

	/**
	 * @param oTPServiceDTO:
	 *            Object Payload: The OTP services that needs to be modified
	 * @return <br>
	 *         The modified OTP services
	 * 
	 */
	public static Operation<List<OTPServiceDTO>> updateOTPServices(List<OTPServiceDTO> oTPServiceDTO) {
		// The Operation is typed as a list but built with the element class; the list flag set
		// next tells how the message is treated.
		Operation<List<OTPServiceDTO>> operation = new Operation<List<OTPServiceDTO>>(OTPServiceDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		// This flag must stay true while the message is a List, matching the update and patch
		// methods.
		operation.setIsListMessage(true);

		operation.setMessage(oTPServiceDTO);
		return operation;
	}

	/**
	 * @param criteria:
	 *            Query String Param:Criteria for filtering the results
	 * @param start:
	 *            Query Num Param:Index from which the objects has to be
	 *            returned
	 * @param range:
	 *            Query Num Param:Number of OTP services to be sent in the
	 *            response
	 * @param excludeAttributes:
	 *            Query Array Param:Fields to be excluded from the resulting
	 *            list
	 * @param includeAttributes:
	 *            Query Array Param:Fields to be included in the resulting list
	 * @return <br>
	 *         The OTP services matching the criteria
	 * 
	 */
	public static Operation<List<OTPServiceDTO>> getOTPService(String criteria, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<OTPServiceDTO>> operation = new Operation<List<OTPServiceDTO>>(OTPServiceDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		// Every query argument is optional, and each null one is left out of the request rather
		// than sent empty.
		if (criteria != null) {
			operation.addUriParam("criteria", "" + criteria);
		}

		if (start != null) {
			operation.addUriParam("start", "" + start);
		}

		if (range != null) {
			operation.addUriParam("range", "" + range);
		}

		// Entries are joined with commas, so {"id","name"} becomes "id,name". An empty array still
		// sends an empty value; only null omits it.
		if (excludeAttributes != null) {
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		if (includeAttributes != null) {
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return operation;
	}

	/**
	 * @param oTPServiceId:
	 *            The OTP service id to be deactivated
	 * @param reason:
	 *            Query String Param:The purpose for the OTP service
	 *            deactivation
	 * 
	 */
	public static Operation<Object> deactivateOTPService(Integer oTPServiceId, String reason) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// DELETE shares the base path with create and list; only the verb and the oTPServiceId
		// parameter pick the service.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if (oTPServiceId != null) {
			operation.addUriParam("oTPServiceId", "" + oTPServiceId);
		}

		if (reason != null) {
			operation.addUriParam("reason", "" + reason);
		}

		return operation;
	}

	/**
	 * @param oTPServiceDTO:
	 *            Object Payload: The OTP services that needs to be partially
	 *            modified
	 * @return <br>
	 *         The specified OTP services are partially modified
	 * 
	 */
	public static Operation<List<OTPServiceDTO>> patchOTPServices(List<OTPServiceDTO> oTPServiceDTO) {
		Operation<List<OTPServiceDTO>> operation = new Operation<List<OTPServiceDTO>>(OTPServiceDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);

		operation.setMessage(oTPServiceDTO);
		return operation;
	}

	/**
	 * @param criteria:
	 *            Query String Param:Criteria for filtering the results
	 * @return <br>
	 *         The total count of OTP services matching the specified criteria
	 * 
	 */
	public static Operation<Integer> getOTPServiceCountByCriteria(String criteria) {
		// Only criteria is sent, and when it is null no parameter is added at all.
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (criteria != null) {
			operation.addUriParam("criteria", "" + criteria);
		}

		return operation;
	}

	/**
	 * @param OTPServiceValidationRequest:
	 *            Object Payload:The OTP validation request
	 * @return <br>
	 *         The result of the OTP validation
	 * 
	 */
	public static Operation<OTPServiceValidationResponseDTO> validateOTPService(
			OTPServiceValidationRequestDTO OTPServiceValidationRequest) {
		// The request and response DTO types differ, unlike the create and update methods, which
		// send and receive the same type.
		Operation<OTPServiceValidationResponseDTO> operation = new Operation<OTPServiceValidationResponseDTO>(
				OTPServiceValidationResponseDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// Validation is its own POST path, "/validate", so it does not collide with the create
		// POST on the base path.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/v1/validate");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		operation.setMessage(OTPServiceValidationRequest);
		return operation;
	}

	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}

		if (encodingType != null) {
			operation.addUriParam("encodingType", "" + encodingType);
		}

		return operation;
	}

	/**
	 * The file is always added, and only id is skipped when null.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", file);

		if (id != null) {
			// Here id goes through addParam beside the file, not as a URI parameter as in the GET
			// and DELETE icon picture calls.
			operation.addParam("id", "" + id);
		}

		return operation;
	}

	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}

		return operation;
	}

	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}

		return operation;
	}
}
