/*
 * Data holder for one SKU row of the local product table.
 */
package com.quavedex.entity;

import java.io.Serializable;

/**
 * This is the entity class of one row of the local product table (one SKU of a product).
 */
public class ProductEntity implements Serializable {
    /**
     * productId, productCode and productName have setters but no getters in this class.
     */
    private int productId;
    private int productSKUId;
    /**
     * An int flag, copied as stored in the row.
     */
    private int isActive;
    private String productCode;
    private String productName;
    private String productSKUName;


    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Boxes the int field, so the result is never null; an unset value reads as 0.
     */
    public Integer getProductSKUId() {
        return productSKUId;
    }

    public void setProductSKUId(int productSKUId) {
        this.productSKUId = productSKUId;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }


    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }


    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSKUName() {
        return productSKUName;
    }

    public void setProductSKUName(String productSKUName) {
        this.productSKUName = productSKUName;
    }
}
