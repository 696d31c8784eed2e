/*
 * Serializable holder for one customer asset's ids, alias, attachment id, file paths and a DTO
 * kept as a string, with a getter and a setter for each field.
 */
package com.quavedex.utils;

import java.io.Serializable;

public class CustomerAssetEntity implements Serializable {
    int assetId;
    String Identifier;

    public Integer getAttachmentID() {
        return attachmentID;
    }

    public void setAttachmentID(Integer attachmentID) {
        this.attachmentID = attachmentID;
    }

    Integer attachmentID;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    String localPath;
    String customerAssetDTO;

    public String getCustomerAssetDTO() {
        return customerAssetDTO;
    }

    public void setCustomerAssetDTO(String customerAssetDTO) {
        this.customerAssetDTO = customerAssetDTO;
    }

    /**
     * The int return unboxes customAssetId, so calling this before either setter has run throws
     * NullPointerException.
     */
    public int getCustomAssetId() {
        return customAssetId;
    }

    /**
     * Two setters share this name: a primitive argument picks this one, while an Integer argument,
     * including null, picks the overload below.
     */
    public void setCustomAssetId(int customAssetId) {
        this.customAssetId = customAssetId;
    }

    Integer customAssetId;

    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public String getAliasId() {
        return aliasId;
    }

    public void setAliasId(String aliasId) {
        this.aliasId = aliasId;
    }

    String aliasId;

    /**
     * assetId is a primitive and reads 0 until set, whereas the Integer fields read null.
     */
    public int getAssetId() {

        return assetId;
    }

    public void setAssetId(int assetId) {
        this.assetId = assetId;
    }

    public void setCustomAssetId(Integer id) {
        this.customAssetId = id;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    String folderPath;
}
