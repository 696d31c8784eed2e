/*
 * Builds, without sending, request descriptions for the ledger transaction REST endpoints: each
 * static method fills a fresh Operation with a random identifier, a URL made from
 * CommonTLDPrefixUtil's prefix plus a fixed path, an HTTP verb, a flag saying whether the message
 * is a list, and then the parameters or body. The methods keep no fields and share no state, so
 * they can be called in any order and each returned Operation belongs to its caller. Null
 * arguments are skipped rather than sent, so the matching parameter is simply absent from the
 * request.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.LedgerTransactionDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class LedgerTransactionAPI {

    /**
     * POST of one LedgerTransactionDTO as the body; the list flag stays FALSE because a single
     * object is sent and expected back.
     */
    public static Operation<LedgerTransactionDTO> createLedgerTransaction(Integer ledgerId, LedgerTransactionDTO ledgerTransactionPayload) {
       Operation<LedgerTransactionDTO>  ledgerTransactionOperation = new Operation<LedgerTransactionDTO>(LedgerTransactionDTO.class);
       // A new random UUID string per call, so two operations built from the same arguments still
       // carry different identifiers.
       ledgerTransactionOperation.setOperationIdentifier(UUID.randomUUID().toString());
       // The prefix is fetched each time the method runs, so the host part comes from whatever
       // CommonTLDPrefixUtil returns at build time, not at send time.
       ledgerTransactionOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/v1");
       ledgerTransactionOperation.setMethod(HttpRequestMethod.POST);
       ledgerTransactionOperation.setIsListMessage(Boolean.FALSE);
       // Integer becomes text by string concatenation, so ledgerId 42 is added as "42"; a null
       // ledgerId adds no parameter at all.
       if (ledgerId!= null) {
		   ledgerTransactionOperation.addUriParam("ledgerId", ledgerId+ "");
	   }
        ledgerTransactionOperation.setMessage(ledgerTransactionPayload);
        return ledgerTransactionOperation;
    }

    /**
     * PUT with a whole list of transactions as the body; the returned Operation is typed as a list
     * to match.
     */
    public static Operation<List<LedgerTransactionDTO>> updateLedgerTransactions(Integer ledgerId, List<LedgerTransactionDTO> ledgerTransactionPayload) {
       // The type token is the element class, not List; the list shape is signalled separately by
       // setIsListMessage(TRUE).
       Operation<List<LedgerTransactionDTO>>  ledgerTransactionOperation = new Operation<List<LedgerTransactionDTO>>(LedgerTransactionDTO.class);
       ledgerTransactionOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/v1");
       ledgerTransactionOperation.setMethod(HttpRequestMethod.PUT);
       ledgerTransactionOperation.setIsListMessage(Boolean.TRUE);
       if (ledgerId!= null) {
		   ledgerTransactionOperation.addUriParam("ledgerId", ledgerId+ "");
	   }
        ledgerTransactionOperation.setMessage(ledgerTransactionPayload);
        return ledgerTransactionOperation;
    }

    /**
     * GET that lists transactions, with every filter optional; each non-null argument becomes one
     * URI parameter and nulls are left out.
     */
    public static Operation<List<LedgerTransactionDTO>> getLedgerTransaction(Integer ledgerId, String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
       Operation<List<LedgerTransactionDTO>>  ledgerTransactionOperation = new Operation<List<LedgerTransactionDTO>>(LedgerTransactionDTO.class);
       ledgerTransactionOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/v1");
       ledgerTransactionOperation.setMethod(HttpRequestMethod.GET);
       ledgerTransactionOperation.setIsListMessage(Boolean.TRUE);
       if (ledgerId!= null) {
		   ledgerTransactionOperation.addUriParam("ledgerId", ledgerId+ "");
	   }
       if (criteria!= null) {
		   ledgerTransactionOperation.addUriParam("criteria", criteria+ "");
	   }
       // start and range are passed as text, so start 0 and range 50 become "0" and "50"; no
       // bounds are checked here.
       if (start!= null) {
		   ledgerTransactionOperation.addUriParam("start", start+ "");
	   }
       if (range!= null) {
		   ledgerTransactionOperation.addUriParam("range", range+ "");
	   }
       // The attribute names are joined with commas into one value, so {"id", "amount"} is sent as
       // "id,amount".
       if (excludeAttributes!= null) {
		   ledgerTransactionOperation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
	   }
       if (includeAttributes!= null) {
		   ledgerTransactionOperation.addUriParam("includeAttributes", String.join(",", includeAttributes));
	   }
        return ledgerTransactionOperation;
    }

    /**
     * DELETE with no body; the response type is left as Object, and the reason text goes in the
     * URI parameters alongside the two ids.
     */
    public static Operation<Object> deactivateLedgerTransaction(Integer ledgerId, Integer ledgerTransactionId, String reason) {
       Operation<Object>  ledgerTransactionOperation = new Operation<Object>(Object.class);
       ledgerTransactionOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/v1");
       ledgerTransactionOperation.setMethod(HttpRequestMethod.DELETE);
       ledgerTransactionOperation.setIsListMessage(Boolean.FALSE);
       if (ledgerId!= null) {
		   ledgerTransactionOperation.addUriParam("ledgerId", ledgerId+ "");
	   }
       if (ledgerTransactionId!= null) {
		   ledgerTransactionOperation.addUriParam("ledgerTransactionId", ledgerTransactionId+ "");
	   }
       if (reason!= null) {
		   ledgerTransactionOperation.addUriParam("reason", reason+ "");
	   }
        return ledgerTransactionOperation;
    }

    /**
     * Same shape as the PUT update but with PATCH, so the list body carries the changes to apply.
     */
    public static Operation<List<LedgerTransactionDTO>> patchLedgerTransactions(Integer ledgerId, List<LedgerTransactionDTO> ledgerTransactionPayload) {
       Operation<List<LedgerTransactionDTO>>  ledgerTransactionOperation = new Operation<List<LedgerTransactionDTO>>(LedgerTransactionDTO.class);
       ledgerTransactionOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/v1");
       ledgerTransactionOperation.setMethod(HttpRequestMethod.PATCH);
       ledgerTransactionOperation.setIsListMessage(Boolean.TRUE);
       if (ledgerId!= null) {
		   ledgerTransactionOperation.addUriParam("ledgerId", ledgerId+ "");
	   }
        ledgerTransactionOperation.setMessage(ledgerTransactionPayload);
        return ledgerTransactionOperation;
    }

    /**
     * GET of the icon picture for a record; id is a Number, so an Integer 5 becomes "5" while a
     * Double 5.0 becomes "5.0".
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
       Operation<Object>  ledgerTransactionOperation = new Operation<Object>(Object.class);
       ledgerTransactionOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/v1/iconpic");
       ledgerTransactionOperation.setMethod(HttpRequestMethod.GET);
       ledgerTransactionOperation.setIsListMessage(Boolean.FALSE);
       if (id!= null) {
		   ledgerTransactionOperation.addUriParam("id", id+ "");
	   }
       if (encodingType!= null) {
		   ledgerTransactionOperation.addUriParam("encodingType", encodingType+ "");
	   }
        return ledgerTransactionOperation;
    }

    /**
     * PUT that uploads an icon file; unlike the other methods here, id is attached with addParam
     * next to the file instead of as a URI parameter.
     */
    public static Operation<Object> setIconpic(File file, Number id) {
       Operation<Object>  ledgerTransactionOperation = new Operation<Object>(Object.class);
       ledgerTransactionOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/v1/iconpic");
       ledgerTransactionOperation.setMethod(HttpRequestMethod.PUT);
       ledgerTransactionOperation.setIsListMessage(Boolean.FALSE);
       // The file is added even when it is null, because there is no null check before this call.
       ledgerTransactionOperation.addParam("file", file);
       if (id!= null) {
		   ledgerTransactionOperation.addParam("id", id+ "");
	   }
        return ledgerTransactionOperation;
    }

    /**
     * DELETE of the icon, selected only by the optional id URI parameter.
     */
    public static Operation<Object> deleteIconPic(Number id) {
       Operation<Object>  ledgerTransactionOperation = new Operation<Object>(Object.class);
       ledgerTransactionOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/v1/iconpic");
       ledgerTransactionOperation.setMethod(HttpRequestMethod.DELETE);
       ledgerTransactionOperation.setIsListMessage(Boolean.FALSE);
       if (id!= null) {
		   ledgerTransactionOperation.addUriParam("id", id+ "");
	   }
        return ledgerTransactionOperation;
    }

    /**
     * GET of the icon's metadata, typed as CMSBaseMetadataObject rather than Object, from its own
     * iconpicbasemetadata path.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
       Operation<CMSBaseMetadataObject>  ledgerTransactionOperation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
       ledgerTransactionOperation.setOperationIdentifier(UUID.randomUUID().toString());
       ledgerTransactionOperation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/ledger/ledgertransaction/v1/iconpicbasemetadata");
       ledgerTransactionOperation.setMethod(HttpRequestMethod.GET);
       ledgerTransactionOperation.setIsListMessage(Boolean.FALSE);
       if (id!= null) {
		   ledgerTransactionOperation.addUriParam("id", id+ "");
	   }
        return ledgerTransactionOperation;
    }

}
