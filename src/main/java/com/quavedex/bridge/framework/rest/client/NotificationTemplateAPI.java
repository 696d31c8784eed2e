/*
 * Builds request descriptions for two notification-template resources: template records under
 * /api/notificationtemplate/v1 and template documents under /api/notificationtemplate/template/v1,
 * plus a default-template lookup and icon-picture handling. Each static method makes a new
 * Operation with a random UUID identifier and a URL from BRBASEPrefixUtil.getTLDPrefix() plus a
 * fixed path, sets the verb and the list flag, then adds a body or parameters. Within a resource,
 * get, add, update and deactivate share one path and are told apart only by GET, POST, PUT and
 * DELETE. No state is shared, so calls need no order, and nothing is sent here.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.UUID;

public class NotificationTemplateAPI {

  /**
   * The prefix is fetched on every call, so a change to it affects only operations built
   * afterwards. The UUID is also new per call, so two builds for the same id get different
   * identifiers.
   */
  public static Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDTO> getNotificationTemplate(Integer notificationTemplateId) {
    Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDTO> operation1 = new Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDTO>(com.quavedex.bridge.platform.dto.NotificationTemplateDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/v1");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    // When notificationTemplateId is null no parameter is added and the GET goes to the bare path;
    // otherwise, for example, 17 is added as the text "17".
    if (notificationTemplateId != null)
      operation1.addUriParam("notificationTemplateId", "" + notificationTemplateId);

    return operation1;
  }

  public static Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDTO> addNotificationTemplate(com.quavedex.bridge.platform.dto.NotificationTemplateDTO notificationTemplate) {
    Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDTO> operation1 = new Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDTO>(com.quavedex.bridge.platform.dto.NotificationTemplateDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/v1");
    operation1.setMethod(HttpRequestMethod.POST);
    operation1.setIsListMessage(Boolean.FALSE);

    // The DTO is attached as the body with no null check and no separate id parameter.
    // updateNotificationTemplate below differs only in using PUT.
    operation1.setMessage(notificationTemplate);

    return operation1;
  }

  public static Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDTO> updateNotificationTemplate(com.quavedex.bridge.platform.dto.NotificationTemplateDTO notificationTemplate) {
    Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDTO> operation1 = new Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDTO>(com.quavedex.bridge.platform.dto.NotificationTemplateDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/v1");
    operation1.setMethod(HttpRequestMethod.PUT);
    operation1.setIsListMessage(Boolean.FALSE);

    operation1.setMessage(notificationTemplate);

    return operation1;
  }

  /**
   * Deactivation is a DELETE on the same path as the get, add and update calls. The id and the
   * reason are each added only when non-null, so calling with (5, null) sends only
   * notificationTemplateId "5".
   */
  public static Operation<Object> deactivateNotificationTemplate(Integer notificationTemplateId,
      java.lang.String reason) {
    Operation<Object> operation1 = new Operation<Object>(Object.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/v1");
    operation1.setMethod(HttpRequestMethod.DELETE);
    operation1.setIsListMessage(Boolean.FALSE);

    if (notificationTemplateId != null)
      operation1.addUriParam("notificationTemplateId", "" + notificationTemplateId);

    if (reason != null)
      operation1.addUriParam("reason", "" + reason);

    return operation1;
  }

  /**
   * The Operation is typed as a List but is built with the element class
   * NotificationTemplateDTO.class, and its list flag is set TRUE. getAllTemplates does the same,
   * while the single-object methods pair their own DTO class with FALSE, so keep class and flag in
   * step when changing the response type.
   */
  public static Operation<java.util.List<com.quavedex.bridge.platform.dto.NotificationTemplateDTO>> getAllNotificationTemplate() {
    Operation<java.util.List<com.quavedex.bridge.platform.dto.NotificationTemplateDTO>> operation1 = new Operation<java.util.List<com.quavedex.bridge.platform.dto.NotificationTemplateDTO>>(com.quavedex.bridge.platform.dto.NotificationTemplateDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/v1/all");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.TRUE);

    return operation1;
  }

  /**
   * Template documents use the separate /template/v1 path and NotificationTemplateDocumentDTO.
   * templateId here goes to the document path, not to the record path used with
   * notificationTemplateId.
   */
  public static Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO> getTemplate(Integer templateId) {
    Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO> operation1 = new Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO>(com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/template/v1");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    if (templateId != null)
      operation1.addUriParam("templateId", "" + templateId);

    return operation1;
  }

  public static Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO> addTemplate(com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO template) {
    Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO> operation1 = new Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO>(com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/template/v1");
    operation1.setMethod(HttpRequestMethod.POST);
    operation1.setIsListMessage(Boolean.FALSE);

    operation1.setMessage(template);

    return operation1;
  }

  /**
   * This uses the same path and body as addTemplate; only the verb changes from POST to PUT, so
   * the verb alone selects the action.
   */
  public static Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO> updateTemplate(com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO template) {
    Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO> operation1 = new Operation<com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO>(com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/template/v1");
    operation1.setMethod(HttpRequestMethod.PUT);
    operation1.setIsListMessage(Boolean.FALSE);

    operation1.setMessage(template);

    return operation1;
  }

  /**
   * This mirrors deactivateNotificationTemplate on the document path. templateId and reason are
   * each skipped when null, and a reason such as "obsolete" is passed as its own text.
   */
  public static Operation<Object> deactivateTemplate(Integer templateId, java.lang.String reason) {
    Operation<Object> operation1 = new Operation<Object>(Object.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/template/v1");
    operation1.setMethod(HttpRequestMethod.DELETE);
    operation1.setIsListMessage(Boolean.FALSE);

    if (templateId != null)
      operation1.addUriParam("templateId", "" + templateId);

    if (reason != null)
      operation1.addUriParam("reason", "" + reason);

    return operation1;
  }

  /**
   * Like getAllNotificationTemplate, this sends no parameters and pairs the element class with a
   * TRUE list flag on the /all path.
   */
  public static Operation<java.util.List<com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO>> getAllTemplates() {
    Operation<java.util.List<com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO>> operation1 = new Operation<java.util.List<com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO>>(com.quavedex.bridge.platform.dto.NotificationTemplateDocumentDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/template/v1/all");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.TRUE);

    return operation1;
  }

  /**
   * The lookup is by two codes rather than an id. Either code may be null and is then omitted, so
   * passing only notificationCode sends a single parameter.
   */
  public static Operation<com.quavedex.bridge.platform.dto.DefaultNotificationTemplateDTO> getDefaultTemplate(java.lang.String notificationCode,
      java.lang.String actionCode) {
    Operation<com.quavedex.bridge.platform.dto.DefaultNotificationTemplateDTO> operation1 = new Operation<com.quavedex.bridge.platform.dto.DefaultNotificationTemplateDTO>(com.quavedex.bridge.platform.dto.DefaultNotificationTemplateDTO.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/template/default/v1");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    if (notificationCode != null)
      operation1.addUriParam("notificationCode", "" + notificationCode);

    if (actionCode != null)
      operation1.addUriParam("actionCode", "" + actionCode);

    return operation1;
  }

  /**
   * The icon-picture group repeats the NotificationAPI methods against the notificationtemplate
   * path; only the URL differs. A non-null id is sent as its toString text, for example Long 9 as
   * "9".
   */
  public static Operation<Object> getIconpic(Number id, java.lang.String encodingType) {
    Operation<Object> operation1 = new Operation<Object>(Object.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/v1/iconpic");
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
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/v1/iconpic");
    operation1.setMethod(HttpRequestMethod.PUT);
    operation1.setIsListMessage(Boolean.FALSE);

    // The file is added without a null check. The id uses addParam here, whereas getIconpic and
    // deleteIconPic send id through addUriParam.
    operation1.addParam("file", file);

    if (id != null)
      operation1.addParam("id", "" + id);

    return operation1;
  }

  public static Operation<Object> deleteIconPic(Number id) {
    Operation<Object> operation1 = new Operation<Object>(Object.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/v1/iconpic");
    operation1.setMethod(HttpRequestMethod.DELETE);
    operation1.setIsListMessage(Boolean.FALSE);

    if (id != null)
      operation1.addUriParam("id", "" + id);

    return operation1;
  }

  /**
   * Reads from the iconpicbasemetadata path and declares CMSBaseMetadataObject as the response
   * type. Without an id, no parameter is added.
   */
  public static Operation<com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
    Operation<com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject> operation1 = new Operation<com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject>(com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject.class);
    operation1.setOperationIdentifier(UUID.randomUUID().toString());
    operation1.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/notificationtemplate/v1/iconpicbasemetadata");
    operation1.setMethod(HttpRequestMethod.GET);
    operation1.setIsListMessage(Boolean.FALSE);

    if (id != null)
      operation1.addUriParam("id", "" + id);

    return operation1;
  }
}
