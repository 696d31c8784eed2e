/*
 * Builds request descriptions for attachments on order line items under
 * /api/bridgeorder/orderlineitem/attachment, taking the URL prefix from CommonTLDPrefixUtil rather
 * than the prefix the notification clients use. Each static method returns a fresh Operation with
 * a random UUID identifier, a verb and a list flag that is FALSE throughout. It then adds the
 * line-item and attachment ids, an uploaded file, or comma-joined attribute filters. Create,
 * update, delete and fetch share the v1 path and differ by verb and parameters, and the methods
 * keep no state, send nothing and can be called in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.Arrays;
import java.util.UUID;
import java.util.stream.Collectors;

public class OLIAttachmentAPI {

  /**
   * The request parameter is named orderLineItemId while the Java argument is orderLineItemID;
   * keep that exact parameter name if renaming arguments.
   */
  public static Operation<com.quavedex.bridge.platform.dto.AttachmentDTO> createOLIAttachment(Integer orderLineItemID,
      java.io.File file) {
    Operation<com.quavedex.bridge.platform.dto.AttachmentDTO> operation1 = new Operation<com.quavedex.bridge.platform.dto.AttachmentDTO>(com.quavedex.bridge.platform.dto.AttachmentDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/attachment/v1");
    operation1.setMethod(HttpRequestMethod.POST);
    operation1.setIsListMessage(Boolean.FALSE);

    if (orderLineItemID != null)
      operation1.addUriParam("orderLineItemId", "" + orderLineItemID);

    // The file is added with no null check, while the line-item id is optional. A call with id 301
    // and a file carries orderLineItemId "301" plus the file.
    operation1.addParam("file", file);

    return operation1;
  }

  /**
   * This is a PUT to the same path as create, identified by both the line-item and attachment ids,
   * each dropped when null; the replacement file is always added.
   */
  public static Operation<com.quavedex.bridge.platform.dto.AttachmentDTO> updateOLIAttachment(Integer orderLineItemID,
      Integer attachmentID, java.io.File file) {
    Operation<com.quavedex.bridge.platform.dto.AttachmentDTO> operation1 = new Operation<com.quavedex.bridge.platform.dto.AttachmentDTO>(com.quavedex.bridge.platform.dto.AttachmentDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/attachment/v1");
    operation1.setMethod(HttpRequestMethod.PUT);
    operation1.setIsListMessage(Boolean.FALSE);

    if (orderLineItemID != null)
      operation1.addUriParam("orderLineItemId", "" + orderLineItemID);

    if (attachmentID != null)
      operation1.addUriParam("attachmentId", "" + attachmentID);

    operation1.addParam("file", file);

    return operation1;
  }

  /**
   * With both ids null, the DELETE carries no parameters at all and targets the bare path.
   */
  public static Operation<Object> deleteOLIAttachment(Integer orderLineItemID, Integer attachmentID) {
    Operation<Object> operation1 = new Operation<Object>(Object.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/attachment/v1");
    operation1.setMethod(HttpRequestMethod.DELETE);
    operation1.setIsListMessage(Boolean.FALSE);

    if (orderLineItemID != null)
      operation1.addUriParam("orderLineItemId", "" + orderLineItemID);

    if (attachmentID != null)
      operation1.addUriParam("attachmentId", "" + attachmentID);

    return operation1;
  }

  /**
   * The attribute arrays are joined with commas, so {"name","size"} becomes "name,size". An empty
   * array joins to an empty string and is still added, while a null array leaves the parameter
   * out.
   */
  public static Operation<com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject> getOLIAttachmentMetadata(
      Integer orderLineItemID, Integer attachmentID, java.lang.String[] excludeAttributes,
      java.lang.String[] includeAttributes) {
    Operation<com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject> operation1 = new Operation<com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject>(com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/attachment/v1/metadata");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    if (orderLineItemID != null)
      operation1.addUriParam("orderLineItemId", "" + orderLineItemID);

    if (attachmentID != null)
      operation1.addUriParam("attachmentId", "" + attachmentID);

    if (excludeAttributes != null)
      operation1.addUriParam("excludeAttributes", String.join(",", excludeAttributes));

    if (includeAttributes != null)
      operation1.addUriParam("includeAttributes", String.join(",", includeAttributes));

    return operation1;
  }

  /**
   * This uses the same path and parameter names as update and delete, but with GET. encodingType,
   * when given, is passed through unchanged since it is already a String.
   */
  public static Operation<Object> getOLIAttachment(java.lang.String encodingType, Integer orderLineItemID,
      Integer attachmentID) {
    Operation<Object> operation1 = new Operation<Object>(Object.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/attachment/v1");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    if (encodingType != null)
      operation1.addUriParam("encodingType", "" + encodingType);

    if (orderLineItemID != null)
      operation1.addUriParam("orderLineItemId", "" + orderLineItemID);

    if (attachmentID != null)
      operation1.addUriParam("attachmentId", "" + attachmentID);

    return operation1;
  }

  /**
   * Although this calls the /all path, the response is declared as a single String with the list
   * flag FALSE, not as a List of DTOs like the template clients' /all calls.
   */
  public static Operation<String> getOLIAttachments(
      Integer orderLineItemID, java.lang.String[] excludeAttributes, java.lang.String[] includeAttributes) {
    Operation<String> operation1 = new Operation<String>(String.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/attachment/v1/all");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    if (orderLineItemID != null)
      operation1.addUriParam("orderLineItemId", "" + orderLineItemID);

    if (excludeAttributes != null)
      operation1.addUriParam("excludeAttributes", String.join(",", excludeAttributes));

    if (includeAttributes != null)
      operation1.addUriParam("includeAttributes", String.join(",", includeAttributes));

    return operation1;
  }

  public static Operation<String> getMultipleOLIAttachments(
      Integer[] orderLineItemIDs, java.lang.String[] excludeAttributes, java.lang.String[] includeAttributes) {
    Operation<String> operation1 = new Operation<String>(String.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/attachment/v1/multiple");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    // Each id is turned into text with String.valueOf and joined with commas, so {12, 7, 30}
    // becomes "12,7,30". A null element becomes the text "null", and an empty array yields an
    // empty string that is still added.
    if (orderLineItemIDs != null)
      operation1.addUriParam("orderLineItemIds", Arrays.stream(orderLineItemIDs).map(String::valueOf).collect(Collectors.joining(",")));

    if (excludeAttributes != null)
      operation1.addUriParam("excludeAttributes", String.join(",", excludeAttributes));

    if (includeAttributes != null)
      operation1.addUriParam("includeAttributes", String.join(",", includeAttributes));

    return operation1;
  }

  /**
   * Takes no ids at all, only the optional attribute filters, and calls the master path, declaring
   * AttachmentMasterDTO as the response type.
   */
  public static Operation<com.quavedex.bridge.platform.dto.AttachmentMasterDTO> getOLIAttachmentMaster(
      java.lang.String[] excludeAttributes, java.lang.String[] includeAttributes) {
    Operation<com.quavedex.bridge.platform.dto.AttachmentMasterDTO> operation1 = new Operation<com.quavedex.bridge.platform.dto.AttachmentMasterDTO>(com.quavedex.bridge.platform.dto.AttachmentMasterDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/attachment/master/v1");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    if (excludeAttributes != null)
      operation1.addUriParam("excludeAttributes", String.join(",", excludeAttributes));

    if (includeAttributes != null)
      operation1.addUriParam("includeAttributes", String.join(",", includeAttributes));

    return operation1;
  }

  /**
   * The icon-picture group matches the notification clients' methods but uses the attachment path
   * and the CommonTLDPrefixUtil prefix. A non-null id is sent as its toString text.
   */
  public static Operation<Object> getIconpic(Number id, java.lang.String encodingType) {
    Operation<Object> operation1 = new Operation<Object>(Object.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/attachment/v1/iconpic");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    if (id != null)
      operation1.addUriParam("id", "" + id);

    if (encodingType != null)
      operation1.addUriParam("encodingType", "" + encodingType);

    return operation1;
  }

  public static Operation<Object> setIconpic(java.io.File file, Number id) {
    Operation<Object> operation1 = new Operation<Object>(Object.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/attachment/v1/iconpic");
    operation1.setMethod(HttpRequestMethod.PUT);
    operation1.setIsListMessage(Boolean.FALSE);

    // The file goes in via addParam without a null check. The id is also added with addParam here,
    // not with addUriParam as in the get and delete icon calls.
    operation1.addParam("file", file);

    if (id != null)
      operation1.addParam("id", "" + id);

    return operation1;
  }

  public static Operation<Object> deleteIconPic(Number id) {
    Operation<Object> operation1 = new Operation<Object>(Object.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/bridgeorder/orderlineitem/attachment/v1/iconpic");
    operation1.setMethod(HttpRequestMethod.DELETE);
    operation1.setIsListMessage(Boolean.FALSE);

    // With a null id, the DELETE carries no parameter.
    if (id != null)
      operation1.addUriParam("id", "" + id);

    return operation1;
  }

  public static Operation<com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject> getIconpicBaseMetadata(
      Number id) {
    Operation<com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject> operation1 = new Operation<com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject>(com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(CommonTLDPrefixUtil.getTLDPrefix()
        + "/api/bridgeorder/orderlineitem/attachment/v1/iconpicbasemetadata");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    // Without an id, no parameter is added and the GET targets the bare metadata path.
    if (id != null)
      operation1.addUriParam("id", "" + id);

    return operation1;
  }

}
