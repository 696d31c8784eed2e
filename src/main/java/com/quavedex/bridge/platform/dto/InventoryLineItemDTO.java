package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

/**
 * One inventory line item. The tenant is only an Integer here, while the product, ppi and order
 * line are linked references.
 */
public class InventoryLineItemDTO extends BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The id. */
    private Integer id;

    /**
     * Unlike IEPortfolioDTO, which holds a CustomTenantDTO, this tenant is a bare Integer.
     */
    private Integer tenant;

    /** The ppi. */
   private LinkedDTO ppi;

    /** The product sku. */
    private LinkedDTO productSKU;

    /** The entity id. */
    private String entityId;

    /** The entity type. */
    private GlobalRefDataDTO entityType;

    /** The sales status. */
    private GlobalRefDataDTO salesStatus;

    /** The inventory id. */
    private Integer inventoryId;

    /** The OrderLineItem. */
    private LinkedDTO orderLineItem;
    
    /** The qCStatus. */
    private Double qCStatus;
    
    /** The inventoryType. */
    private GlobalRefDataDTO inventoryType;
    
    private GlobalRefDataDTO salability;

    /**
     * Gets the entity type.
     *
     * @return the entity type
     */
    public GlobalRefDataDTO getEntityType() {
        return entityType;
    }

    /**
     * Sets the entity type.
     *
     * @param entityType
     *            the new entity type
     */
    public void setEntityType(GlobalRefDataDTO entityType) {
        this.entityType = entityType;
    }

    /**
     * @return the salability
     */
    public GlobalRefDataDTO getSalability() {
        return salability;
    }

    /**
     * @param salability
     *            the salability to set
     */
    public void setSalability(GlobalRefDataDTO salability) {
        this.salability = salability;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * Sets the id.
     *
     * @param id
     *            the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Gets the entity id.
     *
     * @return the entity id
     */
    public String getEntityId() {
        return entityId;
    }

    /**
     * Sets the entity id.
     *
     */
    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Gets the sales status.
     *
     * @return the sales status
     */
    public GlobalRefDataDTO getSalesStatus() {
        return salesStatus;
    }

    /**
     * Sets the sales status.
     *
     * @param salesStatus
     *            the new sales status
     */
    public void setSalesStatus(GlobalRefDataDTO salesStatus) {
        this.salesStatus = salesStatus;
    }

    /**
     * Gets the qcStatus.
     *
     * @return the qCStatus
     */
    public Double getqCStatus() {
		return qCStatus;
	}
    
    /**
     * Sets the qcStatus.
     *
     * @param qCStatus
     *            the qCStatus to set
     */
	public void setqCStatus(Double qCStatus) {
		this.qCStatus = qCStatus;
	}
	
    /**
     * Gets the inventoryType.
     *
     * @return the inventoryType
     */
	public GlobalRefDataDTO getInventoryType() {
		return inventoryType;
	}
	
    /**
     * Sets the inventoryType.
     *
     * @param inventoryType
     *            the inventoryType to set
     */
	public void setInventoryType(GlobalRefDataDTO inventoryType) {
		this.inventoryType = inventoryType;
	}

	/**
     * Gets the ppi.
     *
     * @return the ppi
     */
    public LinkedDTO getPpi() {
        return ppi;
    }

    /**
     * Sets the ppi.
     *
     * @param ppi
     *            the new ppi
     *            
     */
    public void setPpi(LinkedDTO ppi) {
        this.ppi = ppi;
    }

    /**
     * Gets the product sku.
     *
     * @return the product sku
     */
    public LinkedDTO getProductSKU() {
        return productSKU;
    }

    /**
     * Sets the product sku.
     *
     * @param productSKU
     *            the new product sku
     *            
     */
    public void setProductSKU(LinkedDTO productSKU) {
        this.productSKU = productSKU;
    }

    /**
     * 
     * @return tenant
     */
    public Integer getTenant() {
        return tenant;
    }

    /**
     * 
     * @param tenant
     */
    public void setTenant(Integer tenant) {
        this.tenant = tenant;
    }

    /**
     * @return the inventoryId
     */
    public Integer getInventoryId() {
        return inventoryId;
    }

    /**
     * 
     * @param inventoryId
     */
    public void setInventoryId(Integer inventoryId) {
        this.inventoryId = inventoryId;
    }

    /**
     * @return the orderLineItem
     */
    public LinkedDTO getOrderLineItem() {
        return orderLineItem;
    }

    /**
     * 
     * @param orderLineItem
     */
    public void setOrderLineItem(LinkedDTO orderLineItem) {
        this.orderLineItem = orderLineItem;
    }

    @Override
    public String toString() {
        // The label ", + pPI=" contains a stray plus sign. qCStatus and inventoryId do not appear
        // in this output.
        return "InventoryLineItem{" +
                "entityType=" + entityType +
                ", salability=" + salability +
                ", id=" + id +
                ", tenant=" + tenant +
                ", entityId=" + entityId +
                ", salesStatus=" + salesStatus +
                ", inventoryType=" + inventoryType +
                ", + pPI=" + ppi +
                ", productSKU=" + productSKU +
                ", orderLineItem=" + orderLineItem +
                '}';
    }
}
