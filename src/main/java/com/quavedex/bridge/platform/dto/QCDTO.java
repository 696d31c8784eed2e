/*
 * Describes a quality check by name and code, with its id, a linked product SKU reference and a
 * numeric tenant. It holds data only, with plain accessors and a string form.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

public class QCDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
    private String qCCode;
    private Integer id;
    /**
     * Held as a LinkedDTO reference rather than a full ProductSKUDTO, so only what LinkedDTO
     * carries travels with the check.
     */
    private LinkedDTO productSKU;
    private Integer tenant;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public LinkedDTO getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(LinkedDTO productSKU) {
        this.productSKU = productSKU;
    }

    public Integer getTenant() {
        return tenant;
    }

    public void setTenant(Integer tenant) {
        this.tenant = tenant;
    }

    public String getqCCode() {
        return qCCode;
    }

    public void setqCCode(String qCCode) {
        this.qCCode = qCCode;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null name prints as 'null' and an empty
        // one as ''.
        return "QCDTO{" +
                "name='" + name + '\'' +
                ", qCCode='" + qCCode + '\'' +
                ", id=" + id +
                ", productSKU=" + productSKU +
                ", tenant=" + tenant +
                '}';
    }
}
