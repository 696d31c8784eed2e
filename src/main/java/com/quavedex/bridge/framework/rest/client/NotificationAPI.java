/*
 * Builds request descriptions for the notification service. Each static method creates a fresh
 * Operation and gives it a random UUID identifier, a URL made of BRBASEPrefixUtil.getTLDPrefix()
 * plus a fixed path, an HTTP verb and a FALSE list flag, then attaches any body or parameters and
 * returns it. Nothing is sent here, and the methods share no state, so they can be called in any
 * order. The icon-picture methods share one path and differ only by verb and parameters.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.UUID;

public class NotificationAPI {

  /**
   * Version 1 declares String as the expected response type. sendNotificationV2 posts the same DTO
   * to the v2 path and declares NotificationDTO instead.
   */
  public static Operation<String> sendNotification(com.quavedex.bridge.platform.dto.NotificationDTO notifyData) {
    Operation<String> operation1 = new Operation<String>(String.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notification/v1");
    operation1.setMethod(HttpRequestMethod.POST);
    operation1.setIsListMessage(Boolean.FALSE);

    operation1.setMessage(notifyData);

    return operation1;
  }

  public static Operation<com.quavedex.bridge.platform.dto.NotificationDTO> sendNotificationV2(com.quavedex.bridge.platform.dto.NotificationDTO notifyData) {
    Operation<com.quavedex.bridge.platform.dto.NotificationDTO> operation1 = new Operation<com.quavedex.bridge.platform.dto.NotificationDTO>(com.quavedex.bridge.platform.dto.NotificationDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notification/v2");
    operation1.setMethod(HttpRequestMethod.POST);
    operation1.setIsListMessage(Boolean.FALSE);

    operation1.setMessage(notifyData);

    return operation1;
  }

  public static Operation<Object> getIconpic(Number id, java.lang.String encodingType) {
    Operation<Object> operation1 = new Operation<Object>(Object.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notification/v1/iconpic");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    // Null arguments are left out rather than sent. A non-null id becomes its toString text, so
    // Integer 42 gives "42" and Double 4.0 gives "4.0".
    if (id != null)
      operation1.addUriParam("id", "" + id);

    if (encodingType != null)
      operation1.addUriParam("encodingType", "" + encodingType);

    return operation1;
  }

  public static Operation<Object> setIconpic(java.io.File file, Number id) {
    Operation<Object> operation1 = new Operation<Object>(Object.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notification/v1/iconpic");
    operation1.setMethod(HttpRequestMethod.PUT);
    operation1.setIsListMessage(Boolean.FALSE);

    // The file goes in through addParam without a null check. The id, when present, is also added
    // with addParam, unlike the get and delete calls, which pass id with addUriParam.
    operation1.addParam("file", file);

    if (id != null)
      operation1.addParam("id", "" + id);

    return operation1;
  }

  public static Operation<Object> deleteIconPic(Number id) {
    Operation<Object> operation1 = new Operation<Object>(Object.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notification/v1/iconpic");
    operation1.setMethod(HttpRequestMethod.DELETE);
    operation1.setIsListMessage(Boolean.FALSE);

    if (id != null)
      operation1.addUriParam("id", "" + id);

    return operation1;
  }

  public static Operation<com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
    Operation<com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject> operation1 = new Operation<com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject>(com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notification/v1/iconpicbasemetadata");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    if (id != null)
      operation1.addUriParam("id", "" + id);

    return operation1;
  }
}
