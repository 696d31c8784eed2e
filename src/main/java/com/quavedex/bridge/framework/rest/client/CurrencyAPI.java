/*
 * Builds Operation objects for the currency endpoints: a filtered, paged list of CurrencyDTO and
 * the get, set, delete and metadata calls for a currency's icon picture. Unlike the other two
 * clients in this package, it takes its URL prefix from BRBASEPrefixUtil. Each method is
 * independent and returns a new Operation with a random identifier. A null argument simply leaves
 * its parameter out.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CurrencyDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CurrencyAPI {

	public static Operation<List<CurrencyDTO>> getCurrency(String criteria, Integer rangeStart, Integer rangeEnd) {
		// element type drives deserialization; the list flag marks the response as a list
		Operation op = new Operation<CurrencyDTO>(CurrencyDTO.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/currency/v1");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(true);

		// criteria is passed through as a single string and isn't parsed here.
		if (criteria != null) {
			op.addUriParam("criteria", criteria + "");
		}

		// rangeStart goes out as "start" and rangeEnd as "range", each only when non-null. For
		// example, getCurrency(null, 0, 50) sends start "0" and range "50" and no criteria.
		if (rangeStart != null) {
			op.addUriParam("start", rangeStart + "");
		}

		if (rangeEnd != null) {
			op.addUriParam("range", rangeEnd + "");
		}

		return op;
	}

	public static Operation<Object> getIconpic(Number identifier, String encodingType) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/currency/v1/iconpic");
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
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/currency/v1/iconpic");
		op.setMethod(HttpRequestMethod.PUT);
		op.setIsListMessage(false);

		op.addParam("file", file);

		if (identifier != null) {
			// id is added with addParam alongside the file, not with addUriParam as in getIconpic
			// and deleteIconPic.
			op.addParam("id", identifier + "");
		}

		return op;
	}

	public static Operation<Object> deleteIconPic(Number identifier) {
		Operation<Object> op = new Operation<Object>(Object.class);
		op.setOperationIdentifier(UUID.randomUUID().toString());
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/currency/v1/iconpic");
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
		op.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/currency/v1/iconpicbasemetadata");
		op.setMethod(HttpRequestMethod.GET);
		op.setIsListMessage(false);

		// An identifier given as a Long 12 is sent as "12"; a null identifier sends no id at all.
		if (identifier != null) {
			op.addUriParam("id", identifier + "");
		}

		return op;
	}

}
