/*
 * Pairs one production process instance with a list of inventory log entries in a serializable
 * holder. It extends no BaseDTO, so its state is just these two fields, both stored and returned
 * by reference.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class MarketInventoryDTO implements Serializable{ 

    private static final long serialVersionUID = 1L;
    
    private ProductionProcessInstanceDTO productionProcessInstanceDTO;
    private List<InventoryLogDTO> inventoryLogDTOList;
    

    public ProductionProcessInstanceDTO getProductionProcessInstanceDTO() {
		return productionProcessInstanceDTO;
	}

	public void setProductionProcessInstanceDTO(ProductionProcessInstanceDTO productionProcessInstanceDTO) {
		this.productionProcessInstanceDTO = productionProcessInstanceDTO;
	}

	public List<InventoryLogDTO> getInventoryLogDTOList() {
		return inventoryLogDTOList;
	}

	public void setInventoryLogDTOList(List<InventoryLogDTO> inventoryLogDTOList) {
		this.inventoryLogDTOList = inventoryLogDTOList;
	}

	@Override
    public String toString() {
        // The list is printed through each element's toString under the label inventoryLogDTO,
        // which differs from its field name.
        return "MarketInventoryDTO{" +
                "productionProcessInstanceDTO=" + productionProcessInstanceDTO +
                ", inventoryLogDTO=" + inventoryLogDTOList +
                '}';
    }
    
    
}
