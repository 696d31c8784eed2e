/*
 * Static factory methods that each build, but do not send, an Operation describing one HTTP call
 * against the QC response endpoints under the prefix returned by
 * CommonTLDPrefixUtil.getTLDPrefix(). Every method takes the same steps in the same order. It
 * creates the Operation with a class token for the result, gives it a fresh random UUID
 * identifier, and sets the URL, HTTP method and list flag. It then attaches only the non-null
 * arguments as parameters, or a DTO or list as the message body. The list, count, deactivate and
 * create calls all pass the parent qCId, while the icon picture calls key on a bare id instead.
 * The class keeps no state, so the calls are independent and can be made in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.QCResponseDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class QCResponseAPI {

  public static Operation<List<QCResponseDTO>> updateQCResponses(Integer qCId, List<QCResponseDTO> qcResponses) {
    // The constructor gets QCResponseDTO.class rather than a List class because generic erasure
    // gives no class literal for List<QCResponseDTO>; the true list flag set below is what marks
    // the payload as a list of that element type.
    Operation<List<QCResponseDTO>> operation = new Operation<List<QCResponseDTO>>(QCResponseDTO.class);

    // A new random UUID is made on every call, so two operations built from identical arguments
    // still carry different identifiers.
    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/v1");
    operation.setMethod(HttpRequestMethod.PUT);
    operation.setIsListMessage(true);
    // A null qCId is left out of the parameters rather than sent as the text null; a value such as
    // 42 becomes the string "42" through concatenation.
    if (qCId != null) {
      operation.addUriParam("qCId", qCId + "");
    }
    // The list becomes the request body, and this method does no null or empty check on it.
    operation.setMessage(qcResponses);
    return operation;
  }

  public static Operation<List<QCResponseDTO>> getQCResponse(Integer qCId, String criteria, Integer start,
        Integer range, String[] excludeAttributes, String[] includeAttributes) {
    Operation<List<QCResponseDTO>> operation = new Operation<List<QCResponseDTO>>(QCResponseDTO.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/v1");
    operation.setMethod(HttpRequestMethod.GET);
    operation.setIsListMessage(true);
    if (qCId != null) {
      operation.addUriParam("qCId", qCId + "");
    }
    // Each filter and paging argument is checked on its own, so passing only start 0 and range 20
    // yields start="0" and range="20" with no criteria entry at all.
    if (criteria != null) {
      operation.addUriParam("criteria", criteria + "");
    }
    if (start != null) {
      operation.addUriParam("start", start + "");
    }
    if (range != null) {
      operation.addUriParam("range", range + "");
    }
    // The array elements are joined with commas into a single parameter value.
    if (excludeAttributes != null) {
      // For example, {"name","code"} is sent as the single value "name,code".
      operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
    }
    if (includeAttributes != null) {
      operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
    }
    return operation;
  }

  public static Operation<Object> deactivateQCResponse(Integer qCId, Integer qCResponseId, String reason) {
    Operation<Object> operation = new Operation<Object>(Object.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/v1");
    operation.setMethod(HttpRequestMethod.DELETE);
    // Deactivation is typed to Object and sends no body; the target is named only through the
    // qCId, qCResponseId and reason parameters.
    operation.setIsListMessage(false);
    if (qCId != null) {
      operation.addUriParam("qCId", qCId + "");
    }
    if (qCResponseId != null) {
      operation.addUriParam("qCResponseId", qCResponseId + "");
    }
    if (reason != null) {
      operation.addUriParam("reason", reason + "");
    }
    return operation;
  }

  public static Operation<List<QCResponseDTO>> patchQCResponses(Integer qCId, List<QCResponseDTO> qcResponses) {
    Operation<List<QCResponseDTO>> operation = new Operation<List<QCResponseDTO>>(QCResponseDTO.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/v1");
    // The URL, body and list flag match updateQCResponses, and only the PATCH method tells the two
    // apart.
    operation.setMethod(HttpRequestMethod.PATCH);
    operation.setIsListMessage(true);
    if (qCId != null) {
      operation.addUriParam("qCId", qCId + "");
    }
    operation.setMessage(qcResponses);
    return operation;
  }

  public static Operation<Integer> getQCResponseCountByCriteria(Integer qCId, String criteria) {
    Operation<Integer> operation = new Operation<Integer>(Integer.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    // The count call uses the /count sub-path and expects a single Integer, so the list flag is
    // false even though it shares the criteria filter with getQCResponse.
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/v1/count");
    operation.setMethod(HttpRequestMethod.GET);
    operation.setIsListMessage(false);
    if (qCId != null) {
      operation.addUriParam("qCId", qCId + "");
    }
    if (criteria != null) {
      operation.addUriParam("criteria", criteria + "");
    }
    return operation;
  }

  public static Operation<QCResponseDTO> createQCResponse(Integer qCId, QCResponseDTO qcResponse) {
    Operation<QCResponseDTO> operation = new Operation<QCResponseDTO>(QCResponseDTO.class);

    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/v1");
    operation.setMethod(HttpRequestMethod.POST);
    // Create sends one DTO, so unlike the update and patch calls the list flag is false.
    operation.setIsListMessage(false);
    if (qCId != null) {
      operation.addUriParam("qCId", qCId + "");
    }
    operation.setMessage(qcResponse);
    return operation;
  }

  public static Operation<Object> getIconpic(Number iD, String encodingType) {
    Operation<Object> operation = new Operation<Object>(Object.class);
    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/v1/iconpic");
    operation.setMethod(HttpRequestMethod.GET);
    operation.setIsListMessage(false);
    if (iD != null) {
      // Number's toString decides the text, so a Long 7 gives "7" while a Double 7.0 gives "7.0".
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
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/v1/iconpic");
    operation.setMethod(HttpRequestMethod.PUT);
    operation.setIsListMessage(false);
    // Here both the file and the id go through addParam rather than addUriParam. The file is added
    // even when null, while the id is added only when non-null.
    operation.addParam("file", file);
    if (iD != null) {
      operation.addParam("id", iD + "");
    }
    return operation;
  }

  public static Operation<Object> deleteIconPic(Number iD) {
    Operation<Object> operation = new Operation<Object>(Object.class);
    operation.setOperationIdentifier(UUID.randomUUID().toString());
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/v1/iconpic");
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
    // The metadata call uses its own sub-path and is typed to CMSBaseMetadataObject rather than
    // the untyped Object of the other icon picture calls.
    operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/qc/qcresponse/v1/iconpicbasemetadata");
    operation.setMethod(HttpRequestMethod.GET);
    operation.setIsListMessage(false);
    if (iD != null) {
      operation.addUriParam("id", iD + "");
    }
    return operation;
  }
}
