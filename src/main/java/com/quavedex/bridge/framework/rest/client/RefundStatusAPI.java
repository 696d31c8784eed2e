/*
 * Static factory methods that build, without sending, one Operation per HTTP call to the refund
 * status endpoints under the CommonTLDPrefixUtil.getTLDPrefix() prefix. Every call takes the same
 * steps in the same order. It constructs the Operation with the result class token, stamps a fresh
 * random UUID, and sets the URL, method and list flag. It then adds non-null arguments as
 * parameters or attaches a DTO or list as the body. Create, update and patch set a message body,
 * while the remaining calls only add parameters. The class holds no state, so the methods can be
 * called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.RefundStatusDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class RefundStatusAPI {

  public static Operation<RefundStatusDTO> createRefundStatus(RefundStatusDTO refundStatus) {
    // The class token matches the single DTO returned, and the list flag below is false because
    // one object is sent.
    Operation<RefundStatusDTO> operation = new Operation<RefundStatusDTO>(RefundStatusDTO.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refundstatus/v1");
    operation.setMethod(HttpRequestMethod.POST);
    operation.setIsListMessage(false);
    operation.setMessage(refundStatus);
    return operation;
  }

  public static Operation<List<RefundStatusDTO>> updateRefundStatuss(List<RefundStatusDTO> refundStatuss) {
    // The element class RefundStatusDTO stands in for List<RefundStatusDTO>, which has no class
    // literal under erasure; the true list flag carries the list part.
    Operation<List<RefundStatusDTO>> operation = new Operation<List<RefundStatusDTO>>(RefundStatusDTO.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refundstatus/v1");
    operation.setMethod(HttpRequestMethod.PUT);
    operation.setIsListMessage(true);
    // The whole list becomes the body of one PUT, with no splitting into batches and no check for
    // an empty list here.
    operation.setMessage(refundStatuss);
    return operation;
  }

  public static Operation<List<RefundStatusDTO>> getRefundStatus(String criteria, Integer start, Integer range,
        String[] excludeAttributes, String[] includeAttributes) {
    Operation<List<RefundStatusDTO>> operation = new Operation<List<RefundStatusDTO>>(RefundStatusDTO.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refundstatus/v1");
    operation.setMethod(HttpRequestMethod.GET);
    operation.setIsListMessage(true);
    // Nulls are dropped per argument, so getRefundStatus(null, 0, 10, null, null) yields exactly
    // two parameters, start="0" and range="10".
    if (criteria != null) {
      operation.addUriParam("criteria", criteria + "");
    }
    if (start != null) {
      operation.addUriParam("start", start + "");
    }
    if (range != null) {
      operation.addUriParam("range", range + "");
    }
    // The attribute arrays are sent as their names joined with commas.
    if (excludeAttributes != null) {
      // An array holding only "code" is sent as "code" with no trailing comma.
      operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
    }
    if (includeAttributes != null) {
      operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
    }
    return operation;
  }

  public static Operation<Object> deactivateRefundStatus(Integer refundStatusId, String reason) {
    Operation<Object> operation = new Operation<Object>(Object.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refundstatus/v1");
    operation.setMethod(HttpRequestMethod.DELETE);
    operation.setIsListMessage(false);
    // Without a refundStatusId the operation is still a DELETE on the base path, carrying at most
    // the reason.
    if (refundStatusId != null) {
      operation.addUriParam("refundStatusId", refundStatusId + "");
    }
    if (reason != null) {
      operation.addUriParam("reason", reason + "");
    }
    return operation;
  }

  public static Operation<List<RefundStatusDTO>> patchRefundStatuss(List<RefundStatusDTO> refundStatuss) {
    Operation<List<RefundStatusDTO>> operation = new Operation<List<RefundStatusDTO>>(RefundStatusDTO.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refundstatus/v1");
    // Only the PATCH method separates this call from updateRefundStatuss.
    operation.setMethod(HttpRequestMethod.PATCH);
    operation.setIsListMessage(true);
    operation.setMessage(refundStatuss);
    return operation;
  }

  public static Operation<Integer> getRefundStatusCountByCriteria(String criteria) {
    Operation<Integer> operation = new Operation<Integer>(Integer.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    // The /count sub-path returns one Integer, so isListMessage is false even though this call
    // uses the same criteria as the list query.
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refundstatus/v1/count");
    operation.setMethod(HttpRequestMethod.GET);
    operation.setIsListMessage(false);
    if (criteria != null) {
      operation.addUriParam("criteria", criteria + "");
    }
    return operation;
  }

  public static Operation<Object> getIconpic(Number iD, String encodingType) {
    Operation<Object> operation = new Operation<Object>(Object.class);
    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refundstatus/v1/iconpic");
    operation.setMethod(HttpRequestMethod.GET);
    operation.setIsListMessage(false);
    if (iD != null) {
      operation.addUriParam("id", iD + "");
    }
    // The encodingType is forwarded as text when given and omitted when null.
    if (encodingType != null) {
      operation.addUriParam("encodingType", encodingType + "");
    }
    return operation;
  }

  public static Operation<Object> setIconpic(File file, Number iD) {
    Operation<Object> operation = new Operation<Object>(Object.class);
    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refundstatus/v1/iconpic");
    operation.setMethod(HttpRequestMethod.PUT);
    operation.setIsListMessage(false);
    // Both values go through addParam, not addUriParam as in the other icon picture calls. The
    // file is attached even if null, and the id only when non-null.
    operation.addParam("file", file);
    if (iD != null) {
      operation.addParam("id", iD + "");
    }
    return operation;
  }

  public static Operation<Object> deleteIconPic(Number iD) {
    Operation<Object> operation = new Operation<Object>(Object.class);
    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refundstatus/v1/iconpic");
    operation.setMethod(HttpRequestMethod.DELETE);
    operation.setIsListMessage(false);
    if (iD != null) {
      operation.addUriParam("id", iD + "");
    }
    return operation;
  }

  public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number iD) {
    Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
    operation.setOperationIdentifier(UUID.randomUUID().toString());
    // This call has its own iconpicbasemetadata path and a CMSBaseMetadataObject result type,
    // unlike the Object result of the other icon picture calls.
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refundstatus/v1/iconpicbasemetadata");
    operation.setMethod(HttpRequestMethod.GET);
    operation.setIsListMessage(false);
    if (iD != null) {
      operation.addUriParam("id", iD + "");
    }
    return operation;
  }
}
