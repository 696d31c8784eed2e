/*
 * Bundles an order with its line items, market inventory entries and invoice so they travel
 * together as one serializable object; it holds references only and does no checks.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class BridgeOrderWrapperDTO implements Serializable {

	/**
	 * Fixed version id; serializing succeeds only when each nested object reachable from the
	 * fields is itself serializable.
	 */
	private static final long serialVersionUID = 1L;

	private BridgeOrderDTO bridgeOrderDTO;
	
	private List<OrderLineItemDTO> orderLineItemList;
	
	private List<MarketInventoryDTO> marketInventoryDTOList;
	
	private InvoiceDTO invoiceDTO;
	
	public BridgeOrderDTO getBridgeOrderDTO() {
		return bridgeOrderDTO;
	}

	public void setBridgeOrderDTO(BridgeOrderDTO bridgeOrderDTO) {
		this.bridgeOrderDTO = bridgeOrderDTO;
	}

	public List<OrderLineItemDTO> getOrderLineItemList() {
		return orderLineItemList;
	}

	public void setOrderLineItemList(List<OrderLineItemDTO> orderLineItemList) {
		this.orderLineItemList = orderLineItemList;
	}
	
	public List<MarketInventoryDTO> getMarketInventoryDTOList() {
		return marketInventoryDTOList;
	}

	public void setMarketInventoryDTOList(List<MarketInventoryDTO> marketInventoryDTOList) {
		this.marketInventoryDTOList = marketInventoryDTOList;
	}	

	public InvoiceDTO getInvoiceDTO() {
		return invoiceDTO;
	}

	public void setInvoiceDTO(InvoiceDTO invoiceDTO) {
		this.invoiceDTO = invoiceDTO;
	}

	/**
	 * Leaves invoiceDTO out of the output and labels the inventory list marketInventoryDTO.
	 */
	@Override
	public String toString() {
		return "BridgeOrderWrapperDTO [bridgeOrderDTO=" + bridgeOrderDTO + ", orderLineItemList=" + orderLineItemList
				+ ", marketInventoryDTO=" + marketInventoryDTOList + "]";
	}		
		
}
