package com.quavedex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The billing or penalty terms of one contract product for the contract mail: attribute codes and
 * their values in matching order. productSkuId -1 marks the general terms.
 */
public class ContractTermDetailEntity implements Serializable {
    private Integer productSkuId;
    private String productName;
    /**
     * contractCode and contractValue are parallel: the value at index i belongs to the code at
     * index i. Keep both lists the same length and order when changing either.
     */
    private List<String> contractCode;
    private List<String> contractValue;

    public Integer getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(Integer productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<String> getContractCode() {
        return contractCode;
    }

    public void setContractCode(List<String> contractCode) {
        this.contractCode = contractCode;
    }

    public List<String> getContractValue() {
        return contractValue;
    }

    public void setContractValue(List<String> contractValue) {
        this.contractValue = contractValue;
    }
}
