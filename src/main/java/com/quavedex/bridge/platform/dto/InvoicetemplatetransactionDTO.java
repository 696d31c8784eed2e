/*
 * Serializable bean tying a template to a transaction: templateText, a global major and a tenant
 * minor transaction type, and the template definition and tenant referenced by Integer ids.
 * InvoiceDTO holds one of these as its invoiceTemplateTransaction. Accessors are direct field
 * reads and writes.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class InvoicetemplatetransactionDTO  extends BaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    
    private GlobalRefDataDTO transactionMajorType;

    private TenantRefDataDTO transactionMinorType;

    /**
     * templateText is held as given; nothing here checks it against the definition it points to.
     */
    private String templateText;
    /**
     * Holds only an Integer rather than an InvoicetemplatedefinitionDTO, so the definition itself
     * must be looked up by whoever uses this value.
     */
    private Integer invoiceTemplateDefinition;

    private Integer tenant;

    private Integer id;

    public TenantRefDataDTO getTransactionMinorType() {
        return transactionMinorType;
    }

    public void setTransactionMinorType(TenantRefDataDTO transactionMinorType) {
        this.transactionMinorType = transactionMinorType;
    }

    public String getTemplateText() {
        return templateText;
    }

    public void setTemplateText(String templateText) {
        this.templateText = templateText;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public GlobalRefDataDTO getTransactionMajorType() {
        return transactionMajorType;
    }

    public void setTransactionMajorType(GlobalRefDataDTO transactionMajorType) {
        this.transactionMajorType = transactionMajorType;
    }

    public Integer getInvoiceTemplateDefinition() {
        return invoiceTemplateDefinition;
    }

    public void setInvoiceTemplateDefinition(Integer invoiceTemplateDefinition) {
        this.invoiceTemplateDefinition = invoiceTemplateDefinition;
    }

    public Integer getTenant() {
        return tenant;
    }

    public void setTenant(Integer tenant) {
        this.tenant = tenant;
    }

    @Override
    public String toString() {
        // The text lists fields in a different order from their declarations, with the major type
        // printed last, so log parsing should not rely on declaration order.
        return "Invoicetemplatetransaction{" +
                "transactionMinorType=" + transactionMinorType +
                ", invoiceTemplateDefinition=" + invoiceTemplateDefinition +
                ", templateText=" + templateText +
                ", tenant=" + tenant +
                ", id=" + id +
                 ", transactionMajorType=" + transactionMajorType +
                '}';
    }
}
