/*
 * Pairs a contract product with a list of contract terms, offering an empty constructor for
 * filling by setters and a two-argument one that sets both at once.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class CustomContractProductDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ContractProductDTO contractProduct;	
	
	private List<ContractTermDTO> contractTerms;

	public CustomContractProductDTO() {

	}
	/**
	 * Stores both arguments as given, so the caller's list object becomes this DTO's list.
	 */
	public CustomContractProductDTO(ContractProductDTO contractProduct, List<ContractTermDTO> contractTerms) {
		this.contractProduct = contractProduct;
		this.contractTerms = contractTerms;
	}

	public ContractProductDTO getContractProduct() {
		return contractProduct;
	}

	public void setContractProduct(ContractProductDTO contractProduct) {
		this.contractProduct = contractProduct;
	}

	public List<ContractTermDTO> getContractTerms() {
		return contractTerms;
	}

	public void setContractTerms(List<ContractTermDTO> contractTerms) {
		this.contractTerms = contractTerms;
	}
	
	

}
