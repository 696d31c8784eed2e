/*
 * Carries one version of a contract: its stage, version label, effective and termination dates,
 * contract value, signer and terminator, and lists of attachments, boundaries, sign-offs, terms,
 * products and linked decimal entries. Every accessor reads or writes its field directly, with no
 * checks, defaults or copies, so any field may be null and lists and dates are shared by reference
 * with the caller. No equals or hashCode is defined in this class. toString prints every field in
 * declaration order.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CustomContractVersionDTO extends BaseDTO implements Serializable {

	/**
	 * Fixed at 1, so serialized forms stay readable only while the field layout stays compatible.
	 * Changing the value makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private GlobalRefDataDTO stage;
	private String version;
	/**
	 * Boxed, so null is a legal value; nothing in this class assigns a default id.
	 */
	private Integer id;
	private List<AttachmentDTO> attachmentList;
	private List<BoundaryDTO> boundaryList;
	private List<ContractVersionSignOffDTO> contractVersionSignOffList;
	/**
	 * effectiveFrom, effectiveTo and terminatedDate are mutable Date objects kept as passed in, so
	 * a caller that changes its Date afterwards changes this object too. No ordering between the
	 * three dates is checked here.
	 */
	private Date effectiveFrom;
	private Date effectiveTo;
	private Date terminatedDate;
	/**
	 * Unlike the other lists, its elements come from the linked package and hold decimal entries
	 * rather than full contract objects.
	 */
	private List<LinkedBigDecimalDTO> bridgeOrderList;
	private CurrencyValueDTO contractValue;
	private CustomUserDTO terminatedBy;
	private String terminationNotes;
	private List<ContractTermDTO> contractTermList;
	private List<ContractProductDTO> contractProductList;
	private CustomUserDTO signedBy;
	/**
	 * Holds a bare Integer, while signedBy and terminatedBy hold full user objects; a maintainer
	 * must not assume the three refer to users the same way.
	 */
	private Integer createdUser;
	

	public GlobalRefDataDTO getStage() {
		return stage;
	}

	public void setStage(GlobalRefDataDTO stage) {
		this.stage = stage;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Returns the stored list itself rather than a copy, so adding to or removing from it changes
	 * this object's contents.
	 */
	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public List<BoundaryDTO> getBoundaryList() {
		return boundaryList;
	}

	public void setBoundaryList(List<BoundaryDTO> boundaryList) {
		this.boundaryList = boundaryList;
	}

	public List<ContractVersionSignOffDTO> getContractVersionSignOffList() {
		return contractVersionSignOffList;
	}

	public void setContractVersionSignOffList(List<ContractVersionSignOffDTO> contractVersionSignOffList) {
		this.contractVersionSignOffList = contractVersionSignOffList;
	}

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	public Date getEffectiveTo() {
		return effectiveTo;
	}

	public void setEffectiveTo(Date effectiveTo) {
		this.effectiveTo = effectiveTo;
	}

	public Date getTerminatedDate() {
		return terminatedDate;
	}

	public void setTerminatedDate(Date terminatedDate) {
		this.terminatedDate = terminatedDate;
	}

	public List<LinkedBigDecimalDTO> getBridgeOrderList() {
		return bridgeOrderList;
	}

	public void setBridgeOrderList(List<LinkedBigDecimalDTO> bridgeOrderList) {
		this.bridgeOrderList = bridgeOrderList;
	}

	public CurrencyValueDTO getContractValue() {
		return contractValue;
	}

	public void setContractValue(CurrencyValueDTO contractValue) {
		this.contractValue = contractValue;
	}

	public CustomUserDTO getTerminatedBy() {
		return terminatedBy;
	}

	public void setTerminatedBy(CustomUserDTO terminatedBy) {
		this.terminatedBy = terminatedBy;
	}

	public String getTerminationNotes() {
		return terminationNotes;
	}

	public void setTerminationNotes(String terminationNotes) {
		this.terminationNotes = terminationNotes;
	}


	public List<ContractTermDTO> getContractTermList() {
		return contractTermList;
	}

	public void setContractTermList(List<ContractTermDTO> contractTermList) {
		this.contractTermList = contractTermList;
	}

	public List<ContractProductDTO> getContractProductList() {
		return contractProductList;
	}

	public void setContractProductList(List<ContractProductDTO> contractProductList) {
		this.contractProductList = contractProductList;
	}

	public CustomUserDTO getSignedBy() {
		return signedBy;
	}

	public void setSignedBy(CustomUserDTO signedBy) {
		this.signedBy = signedBy;
	}

	public Integer getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(Integer createdUser) {
		this.createdUser = createdUser;
	}

	
	
	/**
	 * Built by string concatenation, so each nested object and list prints through its own
	 * toString, and null fields print as "null". A long list makes the result equally long.
	 */
	@Override
	public String toString() {
		return "CustomContractVersionDTO [stage=" + stage + ", version=" + version + ", id=" + id
				+ ", attachmentList=" + attachmentList + ", boundaryList=" + boundaryList
				+ ", contractVersionSignOffList=" + contractVersionSignOffList + ", effectiveFrom=" + effectiveFrom
				+ ", effectiveTo=" + effectiveTo + ", terminatedDate=" + terminatedDate + ", bridgeOrderList="
				+ bridgeOrderList + ", contractValue=" + contractValue + ", terminatedBy=" + terminatedBy
				+ ", terminationNotes=" + terminationNotes + ", contractTermList=" + contractTermList
				+ ", contractProductList=" + contractProductList + ", signedBy=" + signedBy + ", createdUser="
				+ createdUser + "]";
	}

}
