/*
 * Wraps a single LinkedDTO for a market site product. Unlike most classes in this package it does
 * not extend BaseDTO, so this one field is all it carries.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

public class StoreMSProductDTO implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private LinkedDTO marketSiteProduct;

	public LinkedDTO getMarketSiteProduct() {
		return marketSiteProduct;
	}

	public void setMarketSiteProduct(LinkedDTO marketSiteProduct) {
		this.marketSiteProduct = marketSiteProduct;
	}

	@Override
	public String toString() {
		return "StoreMSProductDTO [marketSiteProduct=" + marketSiteProduct + "]";
	}
	
}
