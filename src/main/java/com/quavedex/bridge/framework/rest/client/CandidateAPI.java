/*
 * Builds request descriptors for the candidate endpoints without sending anything. Each static
 * method creates a fresh Operation and stamps it with a random UUID identifier. It sets a URL made
 * of CommonTLDPrefixUtil's prefix plus a fixed path, an HTTP method and a list flag, then attaches
 * only the arguments that are non-null. The six search builders share one parameter routine and
 * differ only in path (v1 to v4, secure v1 and v2) and in whether they take password and
 * tagTenantId. The four iconpic builders share one path and differ by HTTP method. No state is
 * kept between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CandidateDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CandidateAPI {

	/**
	 * Targets GET /api/candidate/v1. A null argument leaves its parameter off the request entirely
	 * instead of sending an empty value, so callers pass null for any filter they don't need.
	 */
	public static Operation<List<CandidateDTO>> getCandidate(String cid, String password, Integer tagTenantId,
			Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {

		// The constructor gets the element class, not List, because a class literal cannot carry a
		// generic argument; the list flag below is what matches the List result type.
		final Operation<List<CandidateDTO>> coreOp = new Operation<>(CandidateDTO.class);
		// A new random identifier per call, so two operations built from identical arguments still
		// have different identifiers.
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is read and concatenated when the operation is built, so the URL string is
		// fixed from then on and a later change of prefix does not affect operations already
		// built.
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/candidate/v1");
		coreOp.setMethod(HttpRequestMethod.GET);
		coreOp.setIsListMessage(Boolean.valueOf(true));

		if (cid != null) {
			coreOp.addUriParam("cid", cid + "");
		}

		if (password != null) {
			coreOp.addUriParam("password", password + "");
		}

		if (tagTenantId != null) {
			// Concatenation gives the decimal text of the Integer, e.g. 42 becomes "42".
			coreOp.addUriParam("tagTenantId", tagTenantId + "");
		}

		if (start != null) {
			coreOp.addUriParam("start", start + "");
		}

		if (range != null) {
			coreOp.addUriParam("range", range + "");
		}

		if (excludeAttributes != null) {
			// Elements are joined with commas, e.g. {"name","email"} becomes "name,email". An
			// empty array still adds the parameter with an empty value. A null element is written
			// as "null", and an element containing a comma cannot be told apart from two elements.
			coreOp.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		if (includeAttributes != null) {
			coreOp.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return coreOp;
	};

	/**
	 * Same parameters and handling as getCandidate but against path v2; a change to the parameter
	 * logic has to be repeated in each of the search builders.
	 */
	public static Operation<List<CandidateDTO>> getCandidates(String cid, String password, Integer tagTenantId,
			Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {

		final Operation<List<CandidateDTO>> coreOp = new Operation<>(CandidateDTO.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/candidate/v2");
		coreOp.setMethod(HttpRequestMethod.GET);
		coreOp.setIsListMessage(Boolean.valueOf(true));

		if (cid != null) {
			coreOp.addUriParam("cid", cid + "");
		}

		if (password != null) {
			coreOp.addUriParam("password", password + "");
		}

		if (tagTenantId != null) {
			coreOp.addUriParam("tagTenantId", tagTenantId + "");
		}

		if (start != null) {
			coreOp.addUriParam("start", start + "");
		}

		if (range != null) {
			coreOp.addUriParam("range", range + "");
		}

		if (excludeAttributes != null) {
			coreOp.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		if (includeAttributes != null) {
			coreOp.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return coreOp;
	};

	/**
	 * Identical to getCandidates except for path v3.
	 */
	public static Operation<List<CandidateDTO>> getCandidatesByIeLoginName(String cid, String password,
			Integer tagTenantId, Integer start, Integer range, String[] excludeAttributes,
			String[] includeAttributes) {

		final Operation<List<CandidateDTO>> coreOp = new Operation<>(CandidateDTO.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/candidate/v3");
		coreOp.setMethod(HttpRequestMethod.GET);
		coreOp.setIsListMessage(Boolean.valueOf(true));

		if (cid != null) {
			coreOp.addUriParam("cid", cid + "");
		}

		if (password != null) {
			coreOp.addUriParam("password", password + "");
		}

		if (tagTenantId != null) {
			coreOp.addUriParam("tagTenantId", tagTenantId + "");
		}

		if (start != null) {
			coreOp.addUriParam("start", start + "");
		}

		if (range != null) {
			coreOp.addUriParam("range", range + "");
		}

		if (excludeAttributes != null) {
			coreOp.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		if (includeAttributes != null) {
			coreOp.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return coreOp;
	};

	/**
	 * Identical to getCandidatesByIeLoginName except for path v4.
	 */
	public static Operation<List<CandidateDTO>> getCandidatesByIeLoginNameV4(String cid, String password,
			Integer tagTenantId, Integer start, Integer range, String[] excludeAttributes,
			String[] includeAttributes) {

		final Operation<List<CandidateDTO>> coreOp = new Operation<>(CandidateDTO.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/candidate/v4");
		coreOp.setMethod(HttpRequestMethod.GET);
		coreOp.setIsListMessage(Boolean.valueOf(true));

		if (cid != null) {
			coreOp.addUriParam("cid", cid + "");
		}

		if (password != null) {
			coreOp.addUriParam("password", password + "");
		}

		if (tagTenantId != null) {
			coreOp.addUriParam("tagTenantId", tagTenantId + "");
		}

		if (start != null) {
			coreOp.addUriParam("start", start + "");
		}

		if (range != null) {
			coreOp.addUriParam("range", range + "");
		}

		if (excludeAttributes != null) {
			coreOp.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		if (includeAttributes != null) {
			coreOp.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return coreOp;
	};

	/**
	 * Secure v1 path, which takes neither password nor tagTenantId; the remaining parameters
	 * follow the same null-skip and comma-join rules as the v1 to v4 builders.
	 */
	public static Operation<List<CandidateDTO>> getCandidateForUser(String cid, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {

		final Operation<List<CandidateDTO>> coreOp = new Operation<>(CandidateDTO.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/candidate/secure/v1");
		coreOp.setMethod(HttpRequestMethod.GET);
		coreOp.setIsListMessage(Boolean.valueOf(true));

		if (cid != null) {
			coreOp.addUriParam("cid", cid + "");
		}

		if (start != null) {
			coreOp.addUriParam("start", start + "");
		}

		if (range != null) {
			coreOp.addUriParam("range", range + "");
		}

		if (excludeAttributes != null) {
			coreOp.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		if (includeAttributes != null) {
			coreOp.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return coreOp;
	};

	/**
	 * Same parameter set as getCandidateForUser, with path secure/v2 as the only difference.
	 */
	public static Operation<List<CandidateDTO>> getCandidateByLoginNameForUser(String cid, Integer start, Integer range,
			String[] excludeAttributes, String[] includeAttributes) {

		final Operation<List<CandidateDTO>> coreOp = new Operation<>(CandidateDTO.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/candidate/secure/v2");
		coreOp.setMethod(HttpRequestMethod.GET);
		coreOp.setIsListMessage(Boolean.valueOf(true));

		if (cid != null) {
			coreOp.addUriParam("cid", cid + "");
		}

		if (start != null) {
			coreOp.addUriParam("start", start + "");
		}

		if (range != null) {
			coreOp.addUriParam("range", range + "");
		}

		if (excludeAttributes != null) {
			coreOp.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		}

		if (includeAttributes != null) {
			coreOp.addUriParam("includeAttributes", String.join(",", includeAttributes));
		}

		return coreOp;
	};

	/**
	 * Single-object GET on the iconpic path with an Object result token. The id is turned to text
	 * by the Number's own toString, so Integer 7 gives "7" while Double 7.0 gives "7.0".
	 */
	public static Operation<Object> getIconpic(Number id, String encodingType) {

		final Operation<Object> coreOp = new Operation<>(Object.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/candidate/v1/iconpic");
		coreOp.setMethod(HttpRequestMethod.GET);
		coreOp.setIsListMessage(Boolean.valueOf(false));

		if (id != null) {
			coreOp.addUriParam("id", id + "");
		}

		if (encodingType != null) {
			coreOp.addUriParam("encodingType", encodingType + "");
		}

		return coreOp;
	};

	/**
	 * PUT on the same iconpic path as getIconpic and deleteIconPic; only the HTTP method tells the
	 * three apart. Unlike every other builder here, it attaches its values with addParam rather
	 * than addUriParam.
	 */
	public static Operation<Object> setIconpic(File file, Number id) {

		final Operation<Object> coreOp = new Operation<>(Object.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/candidate/v1/iconpic");
		coreOp.setMethod(HttpRequestMethod.PUT);
		coreOp.setIsListMessage(Boolean.valueOf(false));

		// No null check here, so the file reaches addParam exactly as the caller passed it, null
		// included.
		coreOp.addParam("file", file);

		if (id != null) {
			coreOp.addParam("id", id + "");
		}

		return coreOp;
	};

	/**
	 * DELETE on the iconpic path, identifying the picture only by the id URI parameter; with a
	 * null id no parameter is sent.
	 */
	public static Operation<Object> deleteIconPic(Number id) {

		final Operation<Object> coreOp = new Operation<>(Object.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/candidate/v1/iconpic");
		coreOp.setMethod(HttpRequestMethod.DELETE);
		coreOp.setIsListMessage(Boolean.valueOf(false));

		if (id != null) {
			coreOp.addUriParam("id", id + "");
		}

		return coreOp;
	};

	/**
	 * Uses its own iconpicbasemetadata path, and its result token is CMSBaseMetadataObject rather
	 * than Object.
	 */
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

		final Operation<CMSBaseMetadataObject> coreOp = new Operation<>(CMSBaseMetadataObject.class);
		coreOp.setOperationIdentifier(UUID.randomUUID().toString());
		coreOp.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/candidate/v1/iconpicbasemetadata");
		coreOp.setMethod(HttpRequestMethod.GET);
		coreOp.setIsListMessage(Boolean.valueOf(false));

		if (id != null) {
			coreOp.addUriParam("id", id + "");
		}

		return coreOp;
	};
}
