package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Platform notification DTO.
 * It wraps the meta-data of the notifications - To users, Message Params etc.
 */
public class NotificationDTO extends BaseDTO implements Serializable {

    /** Message format params key. */
    private static final String MSG_FORMAT = "MSG_FORMAT";
    /** Message subject. */
    public static final String MSG_SUBJECT = "MSG_SUBJECT";
    /** Message text. */
    public static final String MSG_TEXT = "MSG_TEXT";
    private static final long serialVersionUID = 1L;

    /**
     * Final and created at construction, so it is never null, and the null check in getParam can
     * never be taken. HashMap allows null keys and values.
     */
    private final Map<String, String> params = new HashMap<>();

    /**
     * Final and never null, unlike the recipient lists, which stay null until they are set or
     * first added to.
     */
    private final List<String> attachmentPaths = new ArrayList<>();
    private String notificationCode;
    private String processCode;
    private List<String> toUsers;
    private String fromUser;
    private Integer fromTenantId;
    private Boolean status;
    private List<String> ccUsers;
    private List<String> bccUsers;
    private Boolean groupEmail;

    /**
     * Sets the Cc users field.
     *
     * @param ccUsers Cc users field
     */
    public void setCcUsers(List<String> ccUsers) {
        this.ccUsers = ccUsers;
    }
    /**
     * Sets the Bcc users field.
     *
     * @param bccUsers Bcc users field
     */
    public void setBccUsers(List<String> bccUsers) {
        this.bccUsers = bccUsers;
    }

    /**
     * Gets the param.
     *
     * @param key Message Param key.
     * @return Message param value.
     */
    public String getParam(String key) {
        // A local copy is read once. Since the field is final and initialised, this always ends in
        // params.get(key).
        final Map<String, String> params = this.params;
        if (null == params) {
            return null;
        }

        return params.get(key);
    }

    /**
     * Sets the param.
     * 
     * @param key Param key.
     * @param value Param value.
     */
    public void setParam(String key, String value) {
        // Replaces any existing value for the key, including the subject, text or format written
        // by the typed setters.
        this.params.put(key, value);
    }

    /**
     * Gets the notification code.
     *
     * @return the notification code
     */
    public String getNotificationCode() {
        return notificationCode;
    }

    /**
     * Sets the notification code.
     *
     * @param notificationCode Notification code
     */
    public void setNotificationCode(String notificationCode) {
        this.notificationCode = notificationCode;
    }

    /**
     * Gets the process code.
     *
     * @return the process code
     */
    public String getProcessCode() {
        return processCode;
    }
    /**
     * Sets the process code.
     *
     * @param processCode the process code to set
     */
    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }
    /**
     * Gets all params.
     *
     * @return a Map of Key-Value pairs of params.
     */
    public Map<String, String> getParams() {
        // Returns the live map, not a copy, so changes the caller makes go straight into this
        // notification.
        return this.params;
    }
    /**
     * Adds all entries of the given map to the params.
     * 
     * @param map the params to add
     */
    public void setParams(Map<String, String> map) {
        // Merges rather than replaces: existing keys not in the map survive, and keys in the map
        // overwrite. A null map throws NullPointerException.
        this.params.putAll(map);
    }
    /**
     * Gets the to users.
     *
     * @return the to users
     */
    public List<String> getToUsers() {
        return this.toUsers;
    }
    /**
     * Sets the to users.
     *
     * @param toUsers the to user
     */
    public void setToUsers(List<String> toUsers) {
        this.toUsers = toUsers;
    }
    /**
     * Adds a new to user to the list.
     *
     * @param user the user to be added.
     */
    public void addToUser(String user) {
        // Created lazily, so getToUsers returns null until a list is set or the first user is
        // added.
        if (this.toUsers == null) {
            this.toUsers = new ArrayList<>();
        }
        this.toUsers.add(user);
    }
    /**
     * Gets the from user.
     *
     * @return the from user.
     */
    public String getFromUser() {
        return this.fromUser;
    }
    /**
     * Sets the from user.
     *
     * @param fromUser the from user.
     */
    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }
    /**
     * Gets the from tenant id.
     *
     * @return from tenant id
     */
    public Integer getFromTenantId() {
        return this.fromTenantId;
    }
    /**
     * Sets the from tenant id.
     *
     * @param fromTenantId from tenant id
     */
    public void setFromTenantId(Integer fromTenantId) {
        this.fromTenantId = fromTenantId;
    }



    /**
     * Gets the message format.
     *
     * @return the message format
     * @deprecated Use <code>getParam("MSG_FORMAT")</code> on Notification DTO object
     */
    @Deprecated
    public String getMessageFormat() {
        // Reads the same "MSG_FORMAT" entry as the private MSG_FORMAT constant.
        return getParam("MSG_FORMAT");
    }

    /**
     * Sets the message format.
     *
     * @param messageFormat the message format
     * @deprecated Use <code>setParams</code> on Notification DTO object
     */
    @Deprecated
    public void setMessageFormat(String messageFormat) {
        setParam("MSG_FORMAT", messageFormat);
    }

    /**
     * Does nothing.
     *
     * @param id ignored
     * @deprecated Has no effect.
     */
    @Deprecated
    public void setId(String id) {
        // Do Nothing
    }

    /**
     * Does nothing.
     *
     * @param sentDate ignored
     * @deprecated Has no effect.
     */
    @Deprecated
    public void setSentDate(Date sentDate) {
        // Do Nothing
    }

    /**
     * Gets the message subject.
     *
     * @return the message subject
     */
    public String getMessageSubject() {
        // Same key as the MSG_SUBJECT constant, so getParam(MSG_SUBJECT) returns this value.
        return getParam("MSG_SUBJECT");
    }

    /**
     * Sets the message subject.
     *
     * @param messageSubject the new message subject
     */
    public void setMessageSubject(String messageSubject) {
        setParam("MSG_SUBJECT", messageSubject);
    }

    /**
     * Gets the message text.
     *
     * @return the message text
     */
    public String getMessageText() {
        return getParam("MSG_TEXT");
    }

    /**
     * Sets the message text.
     *
     * @param messageText the new message text
     */
    public void setMessageText(String messageText) {
        setParam("MSG_TEXT", messageText);
    }

    /**
     * Adds the attachment path.
     *
     * @param attPath the attachment path
     */
    public void addAttachmentPath(String attPath) {
        this.attachmentPaths.add(attPath);
    }
    /**
     * Gets all the attachment path.
     *
     * @return the attachment path list.
     */
    public List<String> getAttachmentPaths() {
        return this.attachmentPaths;
    }
    /**
     * Gets the status of the notification.
     *
     * @return the status of the notification
     */
    public Boolean getStatus() {
        return this.status;
    }
    /**
     * Sets the status of the notification.
     *
     * @param status the status of the notification
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }
    /**
     * Gets the cc users.
     *
     * @return the cc users
     */
    public List<String> getCcUsers() {
        return ccUsers;
    }
    /**
     * Adds a cc user to the list.
     *
     * @param ccUsers the cc user to add
     */
    public void addCcUser(String ccUsers) {
        // Created lazily like the to users list, so getCcUsers is null until the first add or set.
        // The same holds for bcc below.
        if (this.ccUsers == null) {
            this.ccUsers = new ArrayList<>();
        }
        this.ccUsers.add(ccUsers);
    }
    /**
     * Gets the bcc users.
     *
     * @return the bcc users
     */
    public List<String> getBccUsers() {
        return bccUsers;
    }
    /**
     * Adds a bcc user to the list.
     *
     * @param bccUsers the bcc user to add
     */
    public void addBccUser(String bccUsers) {
        if (this.bccUsers == null) {
            this.bccUsers = new ArrayList<>();
        }
        this.bccUsers.add(bccUsers);
    }
    /**
     * @return the groupEmail
     */
    public Boolean getGroupEmail() {
        return groupEmail;
    }
    /**
     * @param groupEmail the groupEmail to set
     */
    public void setGroupEmail(Boolean groupEmail) {
        this.groupEmail = groupEmail;
    }
    @Override
    public String toString() {
        return "NotificationDTO [notificationCode=" + notificationCode + ", processCode=" + processCode + ", params="
                + params + ", toUsers=" + toUsers + ", fromUser=" + fromUser + ", fromTenantId=" + fromTenantId
                + ", attachmentPaths=" + attachmentPaths + ", status=" + status + "]";
    }

}
