/*
 * Builds Operation objects for the custom bridge order endpoints: a filtered, paged and
 * attribute-trimmed list read, a batch PATCH, a count, and the icon picture calls. Each static
 * method creates a new Operation with a random UUID, the shared prefix plus a fixed path, the verb
 * and the list flag, then adds only the non-null arguments. The list read and the count take the
 * same criteria parameter.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomBridgeOrderDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CustomBridgeOrderAPI {

	public static Operation<List<CustomBridgeOrderDTO>> getCustomBridgeOrder(String criteria, Integer rangeStart,
			Integer rangeEnd, String[] excludeAttributes, String[] includeAttributes) {
		// element type drives deserialization; the list flag marks the response as a list
		Operation op = new Operation<CustomBridgeOrderDTO>(CustomBridgeOrderDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/custombridgeorder/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(true);

		if (criteria != null) {
			op.addUriParam("criteria", criteria + "");
		}

		if (rangeStart != null) {
			op.addUriParam("start", rangeStart + "");
		}

		// The end of the range is sent under the name "range", so rangeStart 20 and rangeEnd 40
		// send start "20" and range "40".
		if (rangeEnd != null) {
			op.addUriParam("range", rangeEnd + "");
		}

		if (excludeAttributes != null) {
			// The attribute arrays are sent as their names joined with commas.
			op.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		// Both filters can go in one request; a single-element array such as {"status"} is sent as
		// "status" with no comma.
		if (includeAttributes != null) {
			op.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return op;
	}

	/**
	 * Sends the whole list as one PATCH message and reads a list of CustomBridgeOrderDTO back; as
	 * with the GET, the raw Operation is built for the element class.
	 */
	public static Operation<List<CustomBridgeOrderDTO>> patchCustomBridgeOrders(
			List<CustomBridgeOrderDTO> customBridgeOrders) {
		Operation op = new Operation<CustomBridgeOrderDTO>(
				CustomBridgeOrderDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/custombridgeorder/v1");
		op.setMethod(HttpRequestMethod.PATCH);
		op.setIsListMessage(true);

		// The list is set as the message without a null or empty check, so either case is still
		// attached.
		op.setMessage(customBridgeOrders);

		return op;
	}

	/**
	 * Uses the count path with the same criteria parameter as getCustomBridgeOrder but no paging
	 * or attribute filters, and reads the reply as an Integer.
	 */
	public static Operation<Integer> getBridgeOrderCount(String criteria) {
		Operation<Integer> op = new Operation<Integer>(Integer.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/custombridgeorder/v1/count");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);

		if (criteria != null) {
			op.addUriParam("criteria", criteria + "");
		}

		return op;
	}

	public static Operation<Object> getIconpic(Number identifier, String encodingType) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/custombridgeorder/v1/iconpic");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);

		// identifier is a Number, so its toString is sent: a Double 3.0 becomes "3.0", not "3".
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
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/custombridgeorder/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(false);

		op.addParam("file", file);

		if (identifier != null) {
			// id goes through addParam next to the file here, while the GET and DELETE icon calls
			// use addUriParam.
			op.addParam("id", identifier + "");
		}

		return op;
	}

	public static Operation<Object> deleteIconPic(Number identifier) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/custombridgeorder/v1/iconpic");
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
		// Icon metadata has its own path rather than the iconpic path with an extra parameter.
		op.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/custombridgeorder/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);

		if (identifier != null) {
			op.addUriParam("id", identifier + "");
		}

		return op;
	}

}
