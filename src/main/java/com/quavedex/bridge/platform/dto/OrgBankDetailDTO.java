/*
 * Holds one organisation's bank account details: the bank and branch names, the branch code, the
 * account name and number, the iFSCcode and mICRcode strings, and two classification values. The
 * major type comes from global reference data and the minor type from tenant reference data. Every
 * field goes through unchecked getters and setters and may be null.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class OrgBankDetailDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;

	private String branchName;

	private String iFSCcode;

	private String accountNumber;

	private String mICRcode;

	private String bankName;

	private TenantRefDataDTO bankMinorType;

	private String accountName;

	private Integer id;

	private String branchCode;

	private GlobalRefDataDTO bankMajorType;

	
	public String getBranchName() {
		return branchName;
	}

	
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	
	/**
	 * Accessor names put the field name unchanged after get or set, which gives getiFSCcode rather
	 * than getIFSCcode.
	 */
	public String getiFSCcode() {
		return iFSCcode;
	}

	
	public void setiFSCcode(String iFSCcode) {
		this.iFSCcode = iFSCcode;
	}

	
	public String getAccountNumber() {
		return accountNumber;
	}

	
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	
	public String getmICRcode() {
		return mICRcode;
	}

	
	public void setmICRcode(String mICRcode) {
		this.mICRcode = mICRcode;
	}

	
	public String getBankName() {
		return bankName;
	}

	
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	
	public TenantRefDataDTO getBankMinorType() {
		return bankMinorType;
	}

	
	public void setBankMinorType(TenantRefDataDTO bankMinorType) {
		this.bankMinorType = bankMinorType;
	}

	
	public String getAccountName() {
		return accountName;
	}

	
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	
	public Integer getId() {
		return id;
	}

	
	public void setId(Integer id) {
		this.id = id;
	}

	
	public String getBranchCode() {
		return branchCode;
	}

	
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	
	public GlobalRefDataDTO getBankMajorType() {
		return bankMajorType;
	}

	
	public void setBankMajorType(GlobalRefDataDTO bankMajorType) {
		this.bankMajorType = bankMajorType;
	}

	/**
	 * Prints every field, the account number included, under the label OrgBankDetail rather than
	 * the class name. No equals or hashCode is declared here, so comparison comes from the
	 * superclass or Object.
	 */
	@Override
	public String toString() {
		return "OrgBankDetail{branchName=" + branchName + ", iFSCcode=" + iFSCcode + ", accountNumber="
				+ accountNumber + ", mICRcode=" + mICRcode + ", bankName=" + bankName + ", bankMinorType="
				+ bankMinorType + ", accountName=" + accountName + ", id=" + id + ", branchCode=" + branchCode
				+ ", bankMajorType=" + bankMajorType + "}";
	}

}
