/*
 * Carries a product record between layers: reference-data types, descriptive text, codes, tax
 * figures and nested lists of boundaries, attachments, specs, multilingual names and
 * classifications. Accessors store and return the given objects as they are, with no checks, so
 * any field may be null. Identity rests on id alone: equals and hashCode both read only that
 * field, so two instances with different names or lists but the same id compare equal. A
 * CustomProductSKUDTO that holds one of these prints the whole product through this class's
 * toString.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class CustomProductDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Major type and class come from global reference data while the minor type below uses tenant
	 * reference data, so the two are typed differently.
	 */
	private GlobalRefDataDTO productMajorType;
	private GlobalRefDataDTO productClass;

	/**
	 * description and longDescription are separate free-text fields; neither is derived from the
	 * other.
	 */
	private String description;
	private String longDescription;
	private String productCode;
	private Integer id;
	private String name;
	private TenantRefDataDTO productMinorType;
	private String expectedDelivery;
	private Integer productBrand;
	private List<BoundaryDTO> boundaryList;
	private List<AttachmentDTO> attachmentList;
	private CustomTenantDTO tenant;
	private List<ProductSpecDTO> productSpecList;
	private List<MLTextDTO> nameMLList;
	private Integer resultType;
	private ProductClassificationDTO productClassificationCode;
	private List<ProductClassificationMapDTO> productClassificationList;
	private LinkedDTO productStory;
	private String hsnSac;
	/**
	 * The three rates are boxed Doubles, so a rate that was never given is null rather than 0.0;
	 * callers doing arithmetic must check for null first.
	 */
	private Double sgst;
	private Double cgst;
	private Double igst;

	/**
	 * Per-category tax rows, held alongside the flat rate fields above; nothing in this class
	 * keeps the two in step.
	 */
	private List<ProductTaxInformationDTO> productTaxInformationList;

	public String getHsnSac() {
		return hsnSac;
	}

	public void setHsnSac(String hsnSac) {
		this.hsnSac = hsnSac;
	}

	public GlobalRefDataDTO getProductMajorType() {
		return productMajorType;
	}

	public void setProductMajorType(GlobalRefDataDTO productMajorType) {
		this.productMajorType = productMajorType;
	}

	public GlobalRefDataDTO getProductClass() {
		return productClass;
	}

	public void setProductClass(GlobalRefDataDTO productClass) {
		this.productClass = productClass;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public TenantRefDataDTO getProductMinorType() {
		return productMinorType;
	}

	public void setProductMinorType(TenantRefDataDTO productMinorType) {
		this.productMinorType = productMinorType;
	}

	public String getExpectedDelivery() {
		return expectedDelivery;
	}

	public void setExpectedDelivery(String expectedDelivery) {
		this.expectedDelivery = expectedDelivery;
	}

	public Integer getProductBrand() {
		return productBrand;
	}

	public void setProductBrand(Integer productBrand) {
		this.productBrand = productBrand;
	}

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	public List<ProductSpecDTO> getProductSpecList() {
		return productSpecList;
	}

	public void setProductSpecList(List<ProductSpecDTO> productSpecList) {
		this.productSpecList = productSpecList;
	}

	public List<BoundaryDTO> getBoundaryList() {
		return boundaryList;
	}

	public void setBoundaryList(List<BoundaryDTO> boundaryList) {
		this.boundaryList = boundaryList;
	}

	public List<MLTextDTO> getNameMLList() {
		return nameMLList;
	}

	public void setNameMLList(List<MLTextDTO> nameMLList) {
		this.nameMLList = nameMLList;
	}

	public Integer getResultType() {
		return resultType;
	}

	public void setResultType(Integer resultType) {
		this.resultType = resultType;
	}

	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public ProductClassificationDTO getProductClassificationCode() {
		return productClassificationCode;
	}

	public LinkedDTO getProductStory() {
		return productStory;
	}

	public void setProductStory(LinkedDTO productStory) {
		this.productStory = productStory;
	}

	public void setProductClassificationCode(ProductClassificationDTO productClassificationCode) {
		this.productClassificationCode = productClassificationCode;
	}

	public Double getSgst() {
		return sgst;
	}

	public void setSgst(Double sgst) {
		this.sgst = sgst;
	}

	public Double getCgst() {
		return cgst;
	}

	public void setCgst(Double cgst) {
		this.cgst = cgst;
	}

	public Double getIgst() {
		return igst;
	}

	public void setIgst(Double igst) {
		this.igst = igst;
	}

	public List<ProductClassificationMapDTO> getProductClassificationList() {
		return productClassificationList;
	}

	public void setProductClassificationList(List<ProductClassificationMapDTO> productClassificationList) {
		this.productClassificationList = productClassificationList;
	}

	public List<ProductTaxInformationDTO> getProductTaxInformationList() {
		return productTaxInformationList;
	}

	public void setProductTaxInformationList(List<ProductTaxInformationDTO> productTaxInformationList) {
		this.productTaxInformationList = productTaxInformationList;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}

	/**
	 * Hash uses only id, matching equals: 31 * 1 + id, so id 7 gives 38 and a null id gives 31.
	 * Changing id after the object is put in a hash-based set or map leaves it filed under the old
	 * hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison rather than instanceof, so an instance of a subclass never equals
		// a CustomProductDTO even with the same id, which keeps equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		CustomProductDTO other = (CustomProductDTO) obj;
		// Two products with null ids are treated as equal; otherwise ids are compared with
		// Integer.equals, so values outside the small-integer cache still match.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Builds a one-line dump of every field, quoting the String ones; nested DTOs and lists
		// contribute their own toString output, so a product with many specs or attachments yields
		// a long string, and null fields print as null.
		return "CustomProductDTO{" +
				"productMajorType=" + productMajorType +
				", productClass=" + productClass +
				", description='" + description + '\'' +
				", longDescription='" + longDescription + '\'' +
				", productCode='" + productCode + '\'' +
				", id=" + id +
				", name='" + name + '\'' +
				", productMinorType=" + productMinorType +
				", expectedDelivery='" + expectedDelivery + '\'' +
				", productBrand=" + productBrand +
				", boundaryList=" + boundaryList +
				", attachmentList=" + attachmentList +
				", tenant=" + tenant +
				", productSpecList=" + productSpecList +
				", nameMLList=" + nameMLList +
				", resultType=" + resultType +
				", productClassificationCode=" + productClassificationCode +
				", hsnSac='" + hsnSac + '\'' +
				", sgst=" + sgst +
				", cgst=" + cgst +
				", igst=" + igst +
				", productClassificationList=" + productClassificationList +
				", productStory=" + productStory +
				", productTaxInformationList=" + productTaxInformationList +
				'}';
	}
}
