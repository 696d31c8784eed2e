/*
 * Builds request descriptions for customer account transactions, which sit under a nested customer
 * account path. Every method follows the same steps: create an Operation for the response element
 * class, assign a random identifier, build the URL from the prefix and path, set the HTTP method
 * and list flag, then add parameters or a body. The transaction-level calls also carry the parent
 * customerAccountId as a URI parameter when it is given. The picture calls are addressed by id
 * alone. Building is pure assembly: no call depends on an earlier one, and nothing is sent from
 * here.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.CustomerAccountTransactionDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

/**
 * Operation is built with its raw constructor and an element class, which produces unchecked and
 * raw-type warnings that this annotation hides.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class CustomerAccountTransactionAPI {

	// This create carries both a URI parameter and a body. The parent customerAccountId goes into
	// the query when it is non-null, and the single DTO becomes the POST body.
	public static Operation<CustomerAccountTransactionDTO> createCustomerAccountTransaction(java.lang.Integer customerAccountId, CustomerAccountTransactionDTO customerAccountTransaction) {
		Operation<CustomerAccountTransactionDTO> operation = new Operation(CustomerAccountTransactionDTO.class);
		// Each call draws a new random UUID, so two Operations built from the same arguments still
		// have different identifiers.
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		// The prefix is fetched again on every call rather than cached in this class.
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccount/customeraccounttransaction/v1");
		operation.setMethod(HttpRequestMethod.POST);
		operation.setIsListMessage(false);
		// A null customerAccountId is simply left out; the Operation is still built and returned,
		// and nothing here rejects it.
		if(customerAccountId != null)
			operation.addUriParam("customerAccountId", customerAccountId + "");
		operation.setMessage(customerAccountTransaction);
		return operation;
	}

	// Typed as a list but constructed with CustomerAccountTransactionDTO as the element class. The
	// true list flag marks the PUT body as a collection.
	public static Operation<List<CustomerAccountTransactionDTO>> updateCustomerAccountTransactions(java.lang.Integer customerAccountId, List<CustomerAccountTransactionDTO> customerAccountTransaction) {
		Operation<List<CustomerAccountTransactionDTO>> operation = new Operation(CustomerAccountTransactionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccount/customeraccounttransaction/v1");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(true);
		if(customerAccountId != null)
			operation.addUriParam("customerAccountId", customerAccountId + "");
		operation.setMessage(customerAccountTransaction);
		return operation;
	}

	// Parameters are added in argument order, and each only when it is non-null. For example,
	// customerAccountId 12, start 0 and range 50 with everything else null yields three parameters
	// valued "12", "0" and "50".
	public static Operation<List<CustomerAccountTransactionDTO>> getCustomerAccountTransaction(java.lang.Integer customerAccountId, String criteria, java.lang.Integer start, java.lang.Integer range, String[] excludeAttributes, String[] includeAttributes) {
		Operation<List<CustomerAccountTransactionDTO>> operation = new Operation(CustomerAccountTransactionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccount/customeraccounttransaction/v1");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(true);
		if(customerAccountId != null)
			operation.addUriParam("customerAccountId", customerAccountId + "");
		if(criteria != null)
			operation.addUriParam("criteria", criteria + "");
		if(start != null)
			operation.addUriParam("start", start + "");
		if(range != null)
			operation.addUriParam("range", range + "");
		// Comma-joined, so {"amount", "date"} becomes "amount,date". An empty array still adds the
		// key with an empty value.
		if(excludeAttributes != null)
			operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
		if(includeAttributes != null)
			operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
		return operation;
	}

	// Has three optional URI parameters and no body. If all three are null, the DELETE is built
	// with no parameters.
	public static Operation<java.lang.Object> deactivateCustomerAccountTransaction(java.lang.Integer customerAccountId, java.lang.Integer customerAccountTransactionId, String reason) {
		Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccount/customeraccounttransaction/v1");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(customerAccountId != null)
			operation.addUriParam("customerAccountId", customerAccountId + "");
		if(customerAccountTransactionId != null)
			operation.addUriParam("customerAccountTransactionId", customerAccountTransactionId + "");
		if(reason != null)
			operation.addUriParam("reason", reason + "");
		return operation;
	}

	// Identical to the update method except for the PATCH method.
	public static Operation<List<CustomerAccountTransactionDTO>> patchCustomerAccountTransactions(java.lang.Integer customerAccountId, List<CustomerAccountTransactionDTO> customerAccountTransaction) {
		Operation<List<CustomerAccountTransactionDTO>> operation = new Operation(CustomerAccountTransactionDTO.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccount/customeraccounttransaction/v1");
		operation.setMethod(HttpRequestMethod.PATCH);
		operation.setIsListMessage(true);
		if(customerAccountId != null)
			operation.addUriParam("customerAccountId", customerAccountId + "");
		operation.setMessage(customerAccountTransaction);
		return operation;
	}

	// Takes no customerAccountId. Text for the Number id follows its runtime type, so Long 5 gives
	// "5" and Double 5.0 gives "5.0".
	public static Operation<java.lang.Object> getIconpic(java.lang.Number id, String encodingType) {
		Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccount/customeraccounttransaction/v1/iconpic");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id + "");
		if(encodingType != null)
			operation.addUriParam("encodingType", encodingType + "");
		return operation;
	}

	// Both values go through addParam instead of addUriParam. The file is added unconditionally,
	// while id is added only when present.
	public static Operation<java.lang.Object> setIconpic(java.io.File dataSource, java.lang.Number id) {
		Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccount/customeraccounttransaction/v1/iconpic");
		operation.setMethod(HttpRequestMethod.PUT);
		operation.setIsListMessage(false);
		operation.addParam("file", dataSource);
		if(id != null)
			operation.addParam("id", id + "");
		return operation;
	}

	// Only id is sent; if it is null, the DELETE carries no parameters.
	public static Operation<java.lang.Object> deleteIconPic(java.lang.Number id) {
		Operation<java.lang.Object> operation = new Operation(java.lang.Object.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccount/customeraccounttransaction/v1/iconpic");
		operation.setMethod(HttpRequestMethod.DELETE);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id + "");
		return operation;
	}

	// Uses the same id handling as the picture fetch, but expects a CMSBaseMetadataObject from the
	// iconpicbasemetadata path.
	public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(java.lang.Number id) {
		Operation<CMSBaseMetadataObject> operation = new Operation(CMSBaseMetadataObject.class);
		operation.setOperationIdentifier(UUID.randomUUID().toString());
		operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/customeraccount/customeraccounttransaction/v1/iconpicbasemetadata");
		operation.setMethod(HttpRequestMethod.GET);
		operation.setIsListMessage(false);
		if(id != null)
			operation.addUriParam("id", id + "");
		return operation;
	}

}
