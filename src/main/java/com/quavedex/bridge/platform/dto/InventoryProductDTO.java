/*
 * Mutable serializable bean holding one inventory line: two Integer counts, a linked inventory, a
 * LinkedDTO product reference, and a unit of measure with a value in that unit. Every accessor
 * reads or writes its field directly with no checks or conversion. A null field means unset, and
 * callers decide how quantity, usableQuantity and quantityInUOM relate.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

public class InventoryProductDTO extends BaseDTO implements Serializable {

    /**
     * Kept fixed at 1L, so adding or removing fields does not change the serialization ID. Any
     * nested object present when this is serialized must itself be Serializable, or
     * ObjectOutputStream throws NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer quantity;

    private Integer usableQuantity;

    private InventoryDTO inventory;

    private LinkedDTO productSKU;
    
    private UomDTO uom;
    
    /**
     * Set independently of quantity and uom; nothing here keeps the three in step.
     */
    private UOMValueDTO quantityInUOM;

	public UOMValueDTO getQuantityInUOM() {
		return quantityInUOM;
	}

	public void setQuantityInUOM(UOMValueDTO quantityInUOM) {
		this.quantityInUOM = quantityInUOM;
	}

	public UomDTO getUom() {
		return uom;
	}

	public void setUom(UomDTO uom) {
		this.uom = uom;
	}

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

    public Integer getUsableQuantity() {
        return usableQuantity;
    }

    public void setUsableQuantity(Integer usableQuantity) {
        this.usableQuantity = usableQuantity;
    }

    public InventoryDTO getInventory() {
        return inventory;
    }

    public void setInventory(InventoryDTO inventory) {
        this.inventory = inventory;
    }

    public LinkedDTO getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(LinkedDTO productSKU) {
        this.productSKU = productSKU;
    }

    @Override
    public String toString() {
        return "InventoryProductDTO{" +
                "id=" + id +
                ", quantity=" + quantity +
                ", usableQuantity=" + usableQuantity +
                ", inventory=" + inventory +
                ", productSKU=" + productSKU +
                ", uom=" + uom +
                '}';
    }
}
