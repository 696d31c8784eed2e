/*
 * Carries one version of a contract as a plain bean. It holds the version's value, its sign-offs,
 * the period it is in force, its stage and, once ended, who ended it, when and why. Accessors
 * store and return references with no checks, so the dates and lists are shared with whoever set
 * them. toString prints only the fields declared here.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One version of a contract: validity dates, stage, value, sign-offs and the termination
 * details once it ends.
 */
public class ContractVersionDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private CurrencyValueDTO contractValue;
	private List<ContractVersionSignOffDTO> contractVersionSignOffList;
	/**
	 * java.util.Date is mutable and the getter returns the same instance, so calling setTime on it
	 * changes this version. Nothing here checks that effectiveFrom falls before effectiveTo.
	 */
	private Date effectiveFrom;
	private Date effectiveTo;
	private GlobalRefDataDTO stage;
	/**
	 * terminatedBy, terminatedDate and terminationNotes are separate fields. Setting one neither
	 * sets nor clears the others.
	 */
	private CustomUserDTO terminatedBy;
	private Date terminatedDate;
	private String terminationNotes;
	/**
	 * Kept as text, so comparing versions as strings puts 10 before 9, because the character 1
	 * sorts before 9.
	 */
	private String version;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public CurrencyValueDTO getContractValue() {
		return contractValue;
	}
	public void setContractValue(CurrencyValueDTO contractValue) {
		this.contractValue = contractValue;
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
	public GlobalRefDataDTO getStage() {
		return stage;
	}
	public void setStage(GlobalRefDataDTO stage) {
		this.stage = stage;
	}
	public CustomUserDTO getTerminatedBy() {
		return terminatedBy;
	}
	public void setTerminatedBy(CustomUserDTO terminatedBy) {
		this.terminatedBy = terminatedBy;
	}
	public Date getTerminatedDate() {
		return terminatedDate;
	}
	public void setTerminatedDate(Date terminatedDate) {
		this.terminatedDate = terminatedDate;
	}
	public String getTerminationNotes() {
		return terminationNotes;
	}
	public void setTerminationNotes(String terminationNotes) {
		this.terminationNotes = terminationNotes;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	@Override
	public String toString() {
		return "ContractVersionDTO [id=" + id + ", contractValue=" + contractValue
				+ ", contractVersionSignOffList=" + contractVersionSignOffList
				+ ", effectiveFrom=" + effectiveFrom + ", effectiveTo=" + effectiveTo
				+ ", stage=" + stage + ", terminatedBy=" + terminatedBy
				+ ", terminatedDate=" + terminatedDate + ", terminationNotes=" + terminationNotes
				+ ", version=" + version + "]";
	}
}
