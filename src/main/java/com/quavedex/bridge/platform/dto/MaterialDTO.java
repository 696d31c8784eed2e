/*
 * Holds a material's id, name and description, its major type as global reference data, its minor
 * type as tenant reference data, and a link to a product. The accessors store and return values
 * unchanged, with no validation.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

public class MaterialDTO extends BaseDTO implements Serializable {
    /**
     * Fixed serial version; changing it breaks deserialization of instances stored earlier.
     */
    private static final long serialVersionUID = 1L;

    private TenantRefDataDTO materialMinorType;
    private Integer id;
    private GlobalRefDataDTO materialMajorType;
    private String name;
    private String description;
    private LinkedDTO product;

    public TenantRefDataDTO getMaterialMinorType() {
        return materialMinorType;
    }

    public void setMaterialMinorType(TenantRefDataDTO materialMinorType) {
        this.materialMinorType = materialMinorType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public GlobalRefDataDTO getMaterialMajorType() {
        return materialMajorType;
    }

    public void setMaterialMajorType(GlobalRefDataDTO materialMajorType) {
        this.materialMajorType = materialMajorType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public LinkedDTO getProduct() {
        return product;
    }

    public void setProduct(LinkedDTO product) {
        this.product = product;
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order; null values appear as null and nested DTOs
        // use their own toString.
        return "MaterialDTO [materialMinorType=" + materialMinorType + ", id=" + id + ", materialMajorType="
                + materialMajorType + ", name=" + name + ", description=" + description + ", product=" + product + "]";
    }


}
