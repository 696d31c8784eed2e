package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Does not extend BaseDTO, unlike the other DTOs here, and keeps default identity equality.
 */
public class DefaultNotificationTemplateDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Primitive int, so an unset id reads as 0, not null, and cannot be told apart from an id of
	 * 0.
	 */
	private int id;
	private String notificationCode;
	private String templateData;
	private String contentType;
	private String actionCode;
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return the notificationCode
	 */
	public String getNotificationCode() {
		return notificationCode;
	}
	/**
	 * @param notificationCode the notificationCode to set
	 */
	public void setNotificationCode(String notificationCode) {
		this.notificationCode = notificationCode;
	}
	/**
	 * @return the templateData
	 */
	public String getTemplateData() {
		return templateData;
	}
	/**
	 * @param templateData the templateData to set
	 */
	public void setTemplateData(String templateData) {
		this.templateData = templateData;
	}
	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return contentType;
	}
	/**
	 * @param contentType the contentType to set
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	/**
	 * @return the actionCode
	 */
	public String getActionCode() {
		return actionCode;
	}
	/**
	 * @param actionCode the actionCode to set
	 */
	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}
	/**
	 * The label reads DefaultNotificationTemplate without the DTO suffix. The full templateData is
	 * printed, so logging this object can produce long output.
	 */
	@Override
	public String toString() {
		return "DefaultNotificationTemplate [id=" + id + ", notificationCode=" + notificationCode + ", templateData="
				+ templateData + ", contentType=" + contentType + ", actionCode=" + actionCode + "]";
	}
}
