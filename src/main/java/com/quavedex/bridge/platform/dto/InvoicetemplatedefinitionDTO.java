/*
 * Serializable bean for an invoice template definition. It holds the template text in
 * templateDefinition, a major type as a plain String, a tenant-level minor type, and the tenant
 * and its own id as bare Integers. Accessors read and write fields directly, and toString prints
 * every field.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class InvoicetemplatedefinitionDTO  extends BaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;

   
    /**
     * Unlike the minor type, and unlike the major types in the other DTOs here, this major type is
     * a bare String, so no reference-data object is attached.
     */
    private String templateMajorType;

    private String templateDefinition;

    private TenantRefDataDTO templateMinorType;

    /**
     * Only an Integer, not the TenantDTO object that InvoiceDTO carries.
     */
    private Integer tenant;

    private Integer id;
    public String getTemplateMajorType() {
        return templateMajorType;
    }

    public void setTemplateMajorType(String templateMajorType) {
        this.templateMajorType = templateMajorType;
    }

    public String getTemplateDefinition() {
        return templateDefinition;
    }

    public void setTemplateDefinition(String templateDefinition) {
        this.templateDefinition = templateDefinition;
    }

    public TenantRefDataDTO getTemplateMinorType() {
        return templateMinorType;
    }

    public void setTemplateMinorType(TenantRefDataDTO templateMinorType) {
        this.templateMinorType = templateMinorType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTenant() {
        return tenant;
    }

    public void setTenant(Integer tenant) {
        this.tenant = tenant;
    }

    @Override
    public String toString() {
        return "Invoicetemplatedefinition{" +
                "templateMajorType=" + templateMajorType +
                ", templateDefinition=" + templateDefinition +
                ", templateMinorType=" + templateMinorType +
                ", tenant=" + tenant +
                ", id=" + id +
                '}';
    }
}
