/*
 * Holds a contract, its product list, customer, contract version, an Integer-keyed map and an
 * upload flag as one unit, exposing each through a plain getter and setter that store and return
 * the reference as given.
 */
package com.quavedex.contract;

import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;

import java.util.List;
import java.util.Map;

public class CustomContObj {
	
	/**
	 * Fields have package access, so classes in this package can read or write them directly,
	 * without the accessors.
	 */
	ContractDTO contractDTO;
	List<ContractProductDTO> cpDTOs;
	CustomerDTO customerDTO;
	ContractVersionDTO cvDTO;
	/**
	 * Values are typed Object, so readers must cast each entry to whatever type the writer stored.
	 */
	Map<Integer, Object> termMap;
	boolean uploadContractFlag;
	
	public boolean isUploadContractFlag() {
		return uploadContractFlag;
	}
	public void setUploadContractFlag(boolean uploadContractFlag) {
		this.uploadContractFlag = uploadContractFlag;
	}
	public CustomerDTO getCustomerDTO() {
		return customerDTO;
	}
	public void setCustomerDTO(CustomerDTO customerDTO) {
		this.customerDTO = customerDTO;
	}
	public ContractDTO getContractDTO() {
		return contractDTO;
	}
	public void setContractDTO(ContractDTO contractDTO) {
		this.contractDTO = contractDTO;
	}
	public ContractVersionDTO getCvDTO() {
		return cvDTO;
	}
	public void setCvDTO(ContractVersionDTO cvDTO) {
		this.cvDTO = cvDTO;
	}
	public List<ContractProductDTO> getCpDTOs() {
		return cpDTOs;
	}
	public void setCpDTOs(List<ContractProductDTO> cpDTOs) {
		this.cpDTOs = cpDTOs;
	}
	public Map<Integer, Object> getTermMap() {
		return termMap;
	}
	public void setTermMap(Map<Integer, Object> termMap) {
		this.termMap = termMap;
	}
}
