/*
 * Carries one product's data between layers as a serializable bean. It holds plain fields with
 * matching accessors, plus nested DTOs and lists for SKUs, specifications, attachments,
 * boundaries, tax and classification entries, benefits and localized names. Identity rests on id
 * alone: equals and hashCode read only that field, so two instances with the same id are equal
 * however their other fields differ. Setters store the passed objects and lists as they are, and
 * getters return those same references, so nothing is copied in either direction.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class ProductDTO extends BaseDTO implements Serializable {

	/**
	 * Java serialization checks this value when reading an instance back, so changing it makes
	 * forms written under the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	private String 		hsnSac;		
	
	private GlobalRefDataDTO		productMajorType;
	
	private GlobalRefDataDTO		productClass;
	
	private String        	description;
	
	private String        longDescription;
	
	private String        	productCode;

	private Integer 		id;

	private String 			name;

	private TenantRefDataDTO 		productMinorType;
	
	private String        expectedDelivery; 

	/**
	 * Brand, base product and market are held as plain Integer values rather than nested objects,
	 * and null means no value was set.
	 */
	private Integer        productBrand;
	
	private List<BoundaryDTO> boundaryList;
	
	private List<AttachmentDTO> attachmentList;
	
	private CustomTenantDTO tenant;
	
	private List<ProductSKUDTO> productSKUList;
	
	private List<ProductSpecDTO> productSpecList;
	
	private List<MLTextDTO> nameMLList ;
	
	private LinkedDTO productStory;
	
	private Integer resultType;
	
	private ProductClassificationDTO productClassificationCode;
	
	/**
	 * The three tax rates are Double wrappers, so null is distinct from 0.0, and unboxing a null
	 * into a primitive double throws NullPointerException.
	 */
	private Double  sgst;
	
	private Double	cgst;
	
	private Double	igst;
	
	private List<ProductClassificationMapDTO> productClassificationList;
	
	private List<ProductTaxInformationDTO> productTaxInformationList;
	
	private List<ProductBenefitDTO> productBenefitList;
	
	/**
	 * A Boolean wrapper has three states, so a test such as if (dto.getIsGeneric()) throws
	 * NullPointerException while the flag is still null.
	 */
	private Boolean isGeneric;
	
	private Integer baseProduct;
	
	private Integer market;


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



	public List<ProductSKUDTO> getProductSKUList() {
		return productSKUList;
	}



	/**
	 * The caller's list is stored without copying, so items the caller later adds or removes show
	 * up in this DTO, and the reverse holds for the list returned by the getter.
	 */
	public void setProductSKUList(List<ProductSKUDTO> productSKUList) {
		this.productSKUList = productSKUList;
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

	public void setProductClassificationCode(
			ProductClassificationDTO productClassificationCode) {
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



	public void setProductClassificationList(
			List<ProductClassificationMapDTO> productClassificationList) {
		this.productClassificationList = productClassificationList;
	}


	public List<ProductTaxInformationDTO> getProductTaxInformationList() {
		return productTaxInformationList;
	}



	public void setProductTaxInformationList(
			List<ProductTaxInformationDTO> productTaxInformationList) {
		this.productTaxInformationList = productTaxInformationList;
	}


	public List<ProductBenefitDTO> getProductBenefitList() {
		return productBenefitList;
	}



	/**
	 * Every field, every list included, starts as null after construction, so readers must
	 * null-check before iterating.
	 */
	public ProductDTO() {
		super();
	}



	public void setProductBenefitList(List<ProductBenefitDTO> productBenefitList) {
		this.productBenefitList = productBenefitList;
	}


	
	public String getLongDescription() {
		return longDescription;
	}



	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}



	public Boolean getIsGeneric() {
		return isGeneric;
	}



	public void setIsGeneric(Boolean isGeneric) {
		this.isGeneric = isGeneric;
	}



	public Integer getBaseProduct() {
		return baseProduct;
	}



	public void setBaseProduct(Integer baseProduct) {
		this.baseProduct = baseProduct;
	}



	public Integer getMarket() {
		return market;
	}
	
	


	public void setMarket(Integer market) {
		this.market = market;
	}
	



	/**
	 * Reads only id so that it agrees with equals: for id 5 the result is 31 * 1 + 5 = 36, and a
	 * null id gives 31.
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
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes instead of using instanceof means a subclass instance never
		// equals a ProductDTO, even with the same id, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		ProductDTO other = (ProductDTO) obj;
		// Two instances that both have a null id count as equal, so products without an id
		// collapse into a single entry in a HashSet or as map keys.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}



	@Override
	public String toString() {
		// Nested DTOs and lists print through their own toString, so the output grows with the
		// size of every list held here.
		return "ProductDTO [productMajorType=" + productMajorType + ", productClass=" + productClass + ", description=" + description +",longDescription="+longDescription
				+ ", productCode=" + productCode + ", id=" + id + ", name="
				+ name + ", productMinorType=" + productMinorType
				+ ", expectedDelivery=" + expectedDelivery + ", productBrand="
				+ productBrand + ", boundaryList=" + boundaryList
				+ ", attachmentList=" + attachmentList + ", tenant=" + tenant
				+ ", productSKUList=" + productSKUList + ", productSpecList="
				+ productSpecList + ", nameMLList=" + nameMLList
				+ ", productStory=" + productStory + ", resultType="
				+ resultType + ", productClassificationCode="
				+ productClassificationCode + ", hsnSac=" + hsnSac
				+",sgst = "+sgst
				+",cgst = "+cgst+",igst = "+igst+ ", productClassificationList="
				+ productClassificationList + ", productTaxInformationList="
				+ productTaxInformationList + ", productBenefitList="
				+ productBenefitList + ",market = "+market+ "]";
	}

}
