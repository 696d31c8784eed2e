/*
 * Describes one product a trader offers. Quantity, supply frequency and lead time are
 * unit-of-measure values. The price is a currency value with its own price unit, the product is a
 * linked reference, and the tenant is a bare id. Price and priceUOM are stored separately, so
 * nothing here keeps them consistent.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

public class TraderProductDTO extends BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer id;
    private UOMValueDTO frequency;
    private CurrencyValueDTO price;
    private UomDTO priceUOM;
    /**
     * A LinkedDTO rather than a full product DTO, so only what that type carries is available.
     */
    private LinkedDTO product;
    private UOMValueDTO quantity;
    /**
     * An Integer id, not a tenant object as in other holders.
     */
    private Integer tenant;
    private UOMValueDTO leadTime;

    public Integer getId() {
	return id;
    }

    public void setId(Integer id) {
	this.id = id;
    }

    public UOMValueDTO getFrequency() {
	return frequency;
    }

    public void setFrequency(UOMValueDTO frequency) {
	this.frequency = frequency;
    }

    public CurrencyValueDTO getPrice() {
	return price;
    }

    public void setPrice(CurrencyValueDTO price) {
	this.price = price;
    }

    public LinkedDTO getProduct() {
	return product;
    }

    public void setProduct(LinkedDTO product) {
	this.product = product;
    }

    public UOMValueDTO getQuantity() {
	return quantity;
    }

    public void setQuantity(UOMValueDTO quantity) {
	this.quantity = quantity;
    }

    public Integer getTenant() {
	return tenant;
    }

    public void setTenant(Integer tenant) {
	this.tenant = tenant;
    }

    public UOMValueDTO getLeadTime() {
	return leadTime;
    }

    public void setLeadTime(UOMValueDTO leadTime) {
	this.leadTime = leadTime;
    }

    /**
     * Prints leadTime before quantity, unlike the field order; priceUOM is included even though
     * its accessors come after this method.
     */
    @Override
    public String toString() {
	return "TraderProductDTO [id=" + id + ", frequency=" + frequency + ", price=" + price + ", priceUOM="
		+ priceUOM + ", product=" + product + ", leadTime=" + leadTime + ", quantity=" + quantity + ", tenant="
		+ tenant + "]";
    }

    public UomDTO getPriceUOM() {
        return priceUOM;
    }

    public void setPriceUOM(UomDTO priceUOM) {
        this.priceUOM = priceUOM;
    }
}
