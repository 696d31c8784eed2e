/*
 * Static factory methods that each assemble, without sending, an Operation for one HTTP call to
 * the refund endpoints under the prefix from CommonTLDPrefixUtil.getTLDPrefix(). Each method
 * creates the Operation with a class token for the expected result and tags it with a fresh random
 * UUID. It then sets the URL, HTTP method and list flag, and attaches non-null arguments as
 * parameters or a DTO as the message body. Unlike the QC response calls, none of these carry a
 * parent id, and refunds are addressed on their own path. There are no fields, so nothing is
 * shared between calls and their order does not matter.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.RefundDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class RefundAPI {

  public static Operation<RefundDTO> createRefund(RefundDTO refund) {
    Operation<RefundDTO> operation = new Operation<RefundDTO>(RefundDTO.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refund/v1");
    operation.setMethod(HttpRequestMethod.POST);
    operation.setIsListMessage(false);
    // The single RefundDTO becomes the body and the list flag stays false; no null check is made
    // before attaching it.
    operation.setMessage(refund);
    return operation;
  }

  public static Operation<List<RefundDTO>> updateRefunds(List<RefundDTO> refunds) {
    // RefundDTO.class is passed because List<RefundDTO> has no class literal under erasure, and
    // setIsListMessage(true) below records that the payload is a list.
    Operation<List<RefundDTO>> operation = new Operation<List<RefundDTO>>(RefundDTO.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refund/v1");
    operation.setMethod(HttpRequestMethod.PUT);
    operation.setIsListMessage(true);
    operation.setMessage(refunds);
    return operation;
  }

  public static Operation<List<RefundDTO>> getRefund(String criteria, Integer start, Integer range,
        String[] excludeAttributes, String[] includeAttributes) {
    Operation<List<RefundDTO>> operation = new Operation<List<RefundDTO>>(RefundDTO.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refund/v1");
    operation.setMethod(HttpRequestMethod.GET);
    operation.setIsListMessage(true);
    // The criteria are copied into the parameter unchanged, since appending "" to a non-null
    // String gives the same text.
    if (criteria != null) {
      operation.addUriParam("criteria", criteria + "");
    }
    // Nulls are skipped one argument at a time, so a call given only range 50 sends range="50" and
    // no start parameter.
    if (start != null) {
      operation.addUriParam("start", start + "");
    }
    if (range != null) {
      operation.addUriParam("range", range + "");
    }
    // The attribute arrays are sent as their names joined with commas.
    if (excludeAttributes != null) {
      // For example, {"id","amount"} becomes the single value "id,amount".
      operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
    }
    if (includeAttributes != null) {
      operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
    }
    return operation;
  }

  public static Operation<Object> deactivateRefund(Integer refundId, String reason) {
    Operation<Object> operation = new Operation<Object>(Object.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refund/v1");
    operation.setMethod(HttpRequestMethod.DELETE);
    operation.setIsListMessage(false);
    // A null refundId leaves the id out entirely, yet the operation is still built and returned as
    // a DELETE on the base path.
    if (refundId != null) {
      operation.addUriParam("refundId", refundId + "");
    }
    if (reason != null) {
      operation.addUriParam("reason", reason + "");
    }
    return operation;
  }

  public static Operation<List<RefundDTO>> patchRefunds(List<RefundDTO> refunds) {
    Operation<List<RefundDTO>> operation = new Operation<List<RefundDTO>>(RefundDTO.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refund/v1");
    // This call is identical to updateRefunds apart from using PATCH in place of PUT.
    operation.setMethod(HttpRequestMethod.PATCH);
    operation.setIsListMessage(true);
    operation.setMessage(refunds);
    return operation;
  }

  public static Operation<Integer> getRefundCountByCriteria(String criteria) {
    Operation<Integer> operation = new Operation<Integer>(Integer.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    // Count goes to /count, takes only the criteria and expects one Integer, hence the false list
    // flag.
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refund/v1/count");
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
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refund/v1/iconpic");
    operation.setMethod(HttpRequestMethod.GET);
    operation.setIsListMessage(false);
    if (iD != null) {
      // The id is converted through its toString, so Integer 12 gives "12" and Double 12.5 gives
      // "12.5".
      operation.addUriParam("id", iD + "");
    }
    if (encodingType != null) {
      operation.addUriParam("encodingType", encodingType + "");
    }
    return operation;
  }

  public static Operation<Object> setIconpic(File file, Number iD) {
    Operation<Object> operation = new Operation<Object>(Object.class);
    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refund/v1/iconpic");
    operation.setMethod(HttpRequestMethod.PUT);
    operation.setIsListMessage(false);
    // The upload uses addParam for both values rather than addUriParam. The file is attached even
    // when null, and the id only when non-null.
    operation.addParam("file", file);
    if (iD != null) {
      operation.addParam("id", iD + "");
    }
    return operation;
  }

  public static Operation<Object> deleteIconPic(Number iD) {
    Operation<Object> operation = new Operation<Object>(Object.class);
    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refund/v1/iconpic");
    operation.setMethod(HttpRequestMethod.DELETE);
    operation.setIsListMessage(false);
    if (iD != null) {
      // This uses the same path as getIconpic and setIconpic, so the DELETE method together with
      // the id alone selects the removal.
      operation.addUriParam("id", iD + "");
    }
    return operation;
  }

  public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number iD) {
    Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
    operation.setOperationIdentifier(UUID.randomUUID().toString());
    // The result is typed to CMSBaseMetadataObject, not the untyped Object that the other icon
    // picture calls return.
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/refund/v1/iconpicbasemetadata");
    operation.setMethod(HttpRequestMethod.GET);
    operation.setIsListMessage(false);
    if (iD != null) {
      operation.addUriParam("id", iD + "");
    }
    return operation;
  }
}
