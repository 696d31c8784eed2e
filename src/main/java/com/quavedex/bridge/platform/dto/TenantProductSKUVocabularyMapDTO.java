/*
 * Maps a product SKU object to a tenant-side SKU held only as an Integer, so the two sides of the
 * map differ: one is a full nested object, the other a bare number.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class TenantProductSKUVocabularyMapDTO extends BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer id;
    private ProductSKUDTO nativeSKU;
    /**
     * Plain Integer rather than an object; null when unset.
     */
    private Integer tenantSKU;

	public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ProductSKUDTO getNativeSKU() {
        return nativeSKU;
    }

    public void setNativeSKU(ProductSKUDTO nativeSKU) {
        this.nativeSKU = nativeSKU;
    }

    public Integer getTenantSKU() {
        return tenantSKU;
    }

    public void setTenantSKU(Integer tenantSKU) {
        this.tenantSKU = tenantSKU;
    }

    /**
     * The printed label is TenantProductSKUVocabularyMap without the DTO suffix and uses braces,
     * unlike the bracket style of its neighbours, so log searches must use this exact text.
     */
    @Override
    public String toString() {
        return "TenantProductSKUVocabularyMap{" + "id=" + id + ", nativeSKU=" + nativeSKU + ", tenantSKU=" + tenantSKU
        		+ "}";
    }
}
