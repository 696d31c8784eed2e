package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.OTPNotificationChannelDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Static factory for request descriptors on the OTP service notification channel endpoint; each
 * method builds an Operation and sends nothing itself.
 */
public class OTPNotificationChannelAPI {

	/**
	 * @param oTPServiceId:
	 *            The OTP service id to which the notification channel has to
	 *            be associated
	 * @param oTPNotificationChannelDTO:
	 *            Object Payload: The notification channel for the OTP service
	 * @return <br>
	 *         The notification channel details
	 * 
	 */
	public static Operation<OTPNotificationChannelDTO> createOTPNotificationChannel(Integer oTPServiceId,
			OTPNotificationChannelDTO oTPNotificationChannelDTO) {
		Operation<OTPNotificationChannelDTO> operation = new Operation<OTPNotificationChannelDTO>(
				OTPNotificationChannelDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// These URLs use BRBASEPrefixUtil for the prefix, not CommonTLDPrefixUtil as in the order
		// line item signature API.
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/otpnotificationchannel/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		if (oTPServiceId != null) {
			operation.addUriParam("oTPServiceId", "" + oTPServiceId);
		}

		// The DTO is attached as the message even when null; no check is made on the payload.
		operation.setMessage(oTPNotificationChannelDTO);
		return operation;
	}

	/**
	 * @param oTPServiceId:
	 *            The OTP service id whose notification channels has to be
	 *            modified
	 * @param oTPNotificationChannelDTO:
	 *            Object Payload: A list of notification channels for the OTP
	 *            service
	 * @return <br>
	 *         The updated notification channels
	 * 
	 */
	public static Operation<List<OTPNotificationChannelDTO>> updateOTPNotificationChannels(Integer oTPServiceId,
			List<OTPNotificationChannelDTO> oTPNotificationChannelDTO) {
		// The Operation is typed as a list but constructed with the element class, and
		// setIsListMessage(true) marks the message as a list of that class.
		Operation<List<OTPNotificationChannelDTO>> operation = new Operation<List<OTPNotificationChannelDTO>>(
				OTPNotificationChannelDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/otpnotificationchannel/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		// This flag must agree with the list-typed payload and return type; the single-object
		// methods set it false.
		operation.setIsListMessage(true);
		if (oTPServiceId != null) {
			operation.addUriParam("oTPServiceId", "" + oTPServiceId);
		}

		operation.setMessage(oTPNotificationChannelDTO);
		return operation;
	}

	/**
	 * @param oTPServiceId:
	 *            The OTP service id whose notification channels are requested
	 * @param criteria:
	 *            Query String Param:Criteria for filtering the results
	 * @param start:
	 *            Query Num Param:Index from which the objects has to be
	 *            returned
	 * @param range:
	 *            Query Num Param:Number of channels to be sent in the response
	 * @param excludeAttributes:
	 *            Query Array Param:Fields to be excluded from the resulting
	 *            list
	 * @param includeAttributes:
	 *            Query Array Param:Fields to be included in the resulting list
	 * @return <br>
	 *         The notification channels associated with the specified OTP
	 *         service
	 * 
	 */
	public static Operation<List<OTPNotificationChannelDTO>> getOTPNotificationChannel(Integer oTPServiceId,
			String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<OTPNotificationChannelDTO>> operation = new Operation<List<OTPNotificationChannelDTO>>(
				OTPNotificationChannelDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/otpnotificationchannel/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		if (oTPServiceId != null) {
			operation.addUriParam("oTPServiceId", "" + oTPServiceId);
		}

		// Criteria text is passed as given; no escaping or validation happens here.
		if (criteria != null) {
			operation.addUriParam("criteria", "" + criteria);
		}

		// Start and range are only added when non-null, so leaving them null sends no paging
		// parameters at all.
		if (start != null) {
			operation.addUriParam("start", "" + start);
		}

		if (range != null) {
			operation.addUriParam("range", "" + range);
		}

		// Array entries are joined with commas, so {"name","type"} is sent as "name,type". An
		// empty array gives an empty string, which is still sent; only null omits the parameter.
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
	 *            The OTP service id whose notification channel has to be
	 *            deactivated
	 * @param oTPNotificationChannelId:
	 *            The notification channel to be deactivated
	 * @param reason:
	 *            Query String Param:Mentioning the purpose of deactivation
	 * 
	 */
	public static Operation<Object> deactivateOTPNotificationChannel(Integer oTPServiceId,
			Integer oTPNotificationChannelId, String reason) {
		// All three arguments are optional, so a DELETE can be built with none of its parameters
		// set.
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/otpnotificationchannel/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if (oTPServiceId != null) {
			operation.addUriParam("oTPServiceId", "" + oTPServiceId);
		}

		if (oTPNotificationChannelId != null) {
			operation.addUriParam("oTPNotificationChannelId", "" + oTPNotificationChannelId);
		}

		if (reason != null) {
			// The reason goes out as a URI parameter, not a message body, since DELETE here
			// carries no payload.
			operation.addUriParam("reason", "" + reason);
		}

		return operation;
	}

	/**
	 * @param oTPServiceId:
	 *            The OTP service id whose notification channels has to be
	 *            partially modified
	 * @param oTPNotificationChannelDTO:
	 *            Object Payload: A list of notification channels for the OTP
	 *            service
	 * @return <br>
	 *         The modified notification channels
	 * 
	 */
	public static Operation<List<OTPNotificationChannelDTO>> patchOTPNotificationChannels(Integer oTPServiceId,
			List<OTPNotificationChannelDTO> oTPNotificationChannelDTO) {
		// Same shape as the update method, differing only in the PATCH verb.
		Operation<List<OTPNotificationChannelDTO>> operation = new Operation<List<OTPNotificationChannelDTO>>(
				OTPNotificationChannelDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/otpnotificationchannel/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		if (oTPServiceId != null) {
			operation.addUriParam("oTPServiceId", "" + oTPServiceId);
		}

		operation.setMessage(oTPNotificationChannelDTO);
		return operation;
	}

	/**
	 * @param oTPServiceId:
	 *            The OTP service id whose notification channels are counted
	 * @param criteria:
	 *            Query String Param:Criteria for filtering the results
	 * @return <br>
	 *         The number of notification channel associated to the specified
	 *         OTP service will be returned
	 * 
	 */
	public static Operation<Integer> getOTPNotificationChannelCountByCriteria(Integer oTPServiceId, String criteria) {
		// The result is mapped to Integer, and the list flag stays false because a single count
		// comes back.
		Operation<Integer> operation = new Operation<Integer>(Integer.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/otpnotificationchannel/v1/count");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (oTPServiceId != null) {
			operation.addUriParam("oTPServiceId", "" + oTPServiceId);
		}

		if (criteria != null) {
			operation.addUriParam("criteria", "" + criteria);
		}

		return operation;
	}

	/**
	 * Icon picture methods share the channel base path with "/iconpic" appended.
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/otpnotificationchannel/v1/iconpic");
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
	 * The file is added without a null check; only id is optional.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/otpnotificationchannel/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", file);

		if (id != null) {
			// For the upload, id is added through addParam beside the file, not as a URI
			// parameter.
			operation.addParam("id", "" + id);
		}

		return operation;
	}

	public static Operation<Object> deleteIconPic(Number id) {
		Operation<Object> operation = new Operation<Object>(Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/otpnotificationchannel/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}

		return operation;
	}

	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
		// Metadata comes back mapped to CMSBaseMetadataObject, while the icon picture itself stays
		// untyped as Object.
		Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation
				.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/otpservice/otpnotificationchannel/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if (id != null) {
			operation.addUriParam("id", "" + id);
		}

		return operation;
	}
}
