/*
 * Holds one bank account as plain strings for account name and number, bank name, branch code and
 * branch name, plus an id and a list of AttachmentDTO. PersonDTO keeps a list of these, so a
 * person may carry several accounts. No field is validated.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Bank account of a person; the passbook image travels as the inherited iconpic and as
 * attachments.
 */
public class PersonBankDetailDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String accountName;
	private String accountNumber;
	/**
	 * The list is stored and returned as the same reference, so adding to the returned list
	 * changes this object; it stays null until set.
	 */
	private List<AttachmentDTO> attachmentList;
	private String bankName;
	private String branchCode;
	private String branchName;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public String getAccountNumber() {
		return accountNumber;
	}
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}
	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getBranchCode() {
		return branchCode;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	public String getBranchName() {
		return branchName;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	@Override
	public String toString() {
		// Prints every field, including the full account number and each attachment through its
		// own toString.
		return "PersonBankDetailDTO [id=" + id + ", accountName=" + accountName
				+ ", accountNumber=" + accountNumber + ", attachmentList=" + attachmentList
				+ ", bankName=" + bankName + ", branchCode=" + branchCode
				+ ", branchName=" + branchName + "]";
	}
}
