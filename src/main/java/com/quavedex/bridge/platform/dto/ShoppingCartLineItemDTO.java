/*
 * One line in a shopping cart: the product added as a LinkedDTO, a quantity, and a linkEntity
 * integer paired with a GlobalRefDataDTO linkEntityType.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

public class ShoppingCartLineItemDTO extends BaseDTO implements Serializable {
    
    private static final long serialVersionUID = 1L;

    private Integer id;
    private LinkedDTO productAdded;
    /**
     * Boxed and unchecked, so it may be null, zero or negative; any bound on it is left to the
     * caller.
     */
    private Integer quantity;
    /**
     * Holds only a number, and linkEntityType is set separately, so either one can be null while
     * the other is set.
     */
    private Integer linkEntity;
    private GlobalRefDataDTO linkEntityType;
    

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
    
    public LinkedDTO getProductAdded() {
        return productAdded;
    }

    public void setProductAdded(LinkedDTO productAdded) {
        this.productAdded = productAdded;
    }
    
    public Integer getLinkEntity() {
        return linkEntity;
    }

    public void setLinkEntity(Integer linkEntity) {
        this.linkEntity = linkEntity;
    }
    
    public GlobalRefDataDTO getLinkEntityType() {
        return linkEntityType;
    }

    public void setLinkEntityType(GlobalRefDataDTO linkEntityType) {
        this.linkEntityType = linkEntityType;
    }

    @Override
    public String toString() {
        // Wraps linkEntityType in single quotes, giving for example linkEntityType='null' when it
        // is unset.
        return "ShoppingCartLineItemDTO{" +
                "id=" + id +
                ", quantity=" + quantity +
                ", productAdded=" + productAdded +
                ", linkEntity=" + linkEntity +
                ", linkEntityType='" + linkEntityType + '\'' +
                '}';
    }
}
