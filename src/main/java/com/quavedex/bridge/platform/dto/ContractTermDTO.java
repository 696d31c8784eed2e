/*
 * Carries one term of a contract: the product it applies to, its type, its name texts, its
 * position and the attribute values that make it up. All fields go through plain accessors that
 * keep references unchanged. toString prints the nested product, attribute list and name list
 * through their own toString methods.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A term of a contract, tied to one contract product, with its ordered attributes and
 * multilingual name.
 */
public class ContractTermDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private ContractProductDTO contractProduct;
	/**
	 * Each entry carries its own sequence. This list keeps the order it was built in and is not
	 * sorted by those sequences here.
	 */
	private List<ContractTermAttributeDTO> contractTermAttributeList;
	private List<MLTextDTO> name;
	/**
	 * Boxed, so null means no position was given. Nothing in this class moves a term with sequence
	 * 2 ahead of one with 3.
	 */
	private Integer sequence;
	private GlobalRefDataDTO termType;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public ContractProductDTO getContractProduct() {
		return contractProduct;
	}
	public void setContractProduct(ContractProductDTO contractProduct) {
		this.contractProduct = contractProduct;
	}
	public List<ContractTermAttributeDTO> getContractTermAttributeList() {
		return contractTermAttributeList;
	}
	public void setContractTermAttributeList(List<ContractTermAttributeDTO> contractTermAttributeList) {
		this.contractTermAttributeList = contractTermAttributeList;
	}
	public List<MLTextDTO> getName() {
		return name;
	}
	public void setName(List<MLTextDTO> name) {
		this.name = name;
	}
	public Integer getSequence() {
		return sequence;
	}
	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
	public GlobalRefDataDTO getTermType() {
		return termType;
	}
	public void setTermType(GlobalRefDataDTO termType) {
		this.termType = termType;
	}
	@Override
	public String toString() {
		return "ContractTermDTO [id=" + id + ", contractProduct=" + contractProduct
				+ ", contractTermAttributeList=" + contractTermAttributeList + ", name=" + name
				+ ", sequence=" + sequence + ", termType=" + termType + "]";
	}
}
