/*
 * Carries one seller's offer of a market-site product as plain state: condition, selling start
 * date, warranty and disclaimer text, shipping method, handling time, price, pricing strategies,
 * and links to a product SKU and a market-site product. The getters and setters hold no logic and
 * check no values, so every field starts null and accepts null, and callers decide which fields
 * must be present. toString joins all eleven fields in declaration order.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MarketSiteSellerProductDTO extends BaseDTO implements Serializable {
    /**
     * Fixed serial version; changing it makes instances serialized earlier fail to deserialize
     * into this class.
     */
    private static final long serialVersionUID = 1L;
    private String productCondition;
    /**
     * A mutable java.util.Date that the getter and setter pass through without copying, so later
     * changes to that Date object show up in this DTO.
     */
    private Date startSellingDate;
    private String warrantyDescription;
    private String shippingMethod;
    private Integer id;
    private String legalDisclaimer;
    /**
     * Stored exactly as the setter receives it, so the list may be null, empty or still shared
     * with the caller who supplied it.
     */
    private List<LinkedDTO> pricingStrategyList;
    private MarketSiteProductDTO marketSiteProduct;
    private UOMValueDTO handlingTime;
    private LinkedDTO productSKU;
    private CurrencyValueDTO price;



    /**
     * Leaves every field null; values arrive only through the setters.
     */
    public MarketSiteSellerProductDTO() { }


    public String getProductCondition() {
        return productCondition;
    }


    public void setProductCondition(String productCondition) {
        this.productCondition = productCondition;
    }


    public Date getStartSellingDate() {
        return startSellingDate;
    }


    public void setStartSellingDate(Date startSellingDate) {
        this.startSellingDate = startSellingDate;
    }


    public String getWarrantyDescription() {
        return warrantyDescription;
    }


    public void setWarrantyDescription(String warrantyDescription) {
        this.warrantyDescription = warrantyDescription;
    }


    public String getShippingMethod() {
        return shippingMethod;
    }


    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLegalDisclaimer() {
        return legalDisclaimer;
    }

    public void setLegalDisclaimer(String legalDisclaimer) {
        this.legalDisclaimer = legalDisclaimer;
    }

    public List<LinkedDTO> getPricingStrategyList() {
        return pricingStrategyList;
    }

    public void setPricingStrategyList(List<LinkedDTO> pricingStrategyList) {
        this.pricingStrategyList = pricingStrategyList;
    }

    public MarketSiteProductDTO getMarketSiteProduct() {
        return marketSiteProduct;
    }

    public void setMarketSiteProduct(MarketSiteProductDTO marketSiteProduct) {
        this.marketSiteProduct = marketSiteProduct;
    }

    public UOMValueDTO getHandlingTime() {
        return handlingTime;
    }

    public void setHandlingTime(UOMValueDTO handlingTime) {
        this.handlingTime = handlingTime;
    }

    public CurrencyValueDTO getPrice() {
        return price;
    }

    public void setPrice(CurrencyValueDTO price) {
        this.price = price;
    }

    public LinkedDTO getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(LinkedDTO productSKU) {
        this.productSKU = productSKU;
    }

    @Override
    public String toString() {
        // Nested DTOs and the list print through their own toString, and null fields print as the
        // text null.
        return "MarketSiteSellerProductDTO [productCondition=" + productCondition + ", startSellingDate="
                + startSellingDate + ", warrantyDescription=" + warrantyDescription + ", shippingMethod="
                + shippingMethod + ", id=" + id + ", legalDisclaimer=" + legalDisclaimer + ", pricingStrategyList="
                + pricingStrategyList + ", marketSiteProduct=" + marketSiteProduct + ", handlingTime=" + handlingTime
                + ", productSKU=" + productSKU + ", price=" + price + "]";
    }

}
