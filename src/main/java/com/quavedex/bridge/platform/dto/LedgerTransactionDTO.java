/*
 * Holds one ledger transaction: payer, payee, description and reference id, an amount and a date,
 * the tenant and two tenant-level minor types, attachments, the owning ledger's id and a list of
 * status entries. Fields are set and read through plain accessors with no checks. Equality and
 * hashing use only id, so in sets and maps the object behaves as an entity keyed by id.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class LedgerTransactionDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private TenantRefDataDTO levelBMinorType;
	private TenantRefDataDTO levelAMinorType;
	private Integer id;
	private String payee;
	private String description;
	private String refId;
	private String payer;
	private GlobalRefDataDTO transactionType;
	private CurrencyValueDTO amount;
	private CustomTenantDTO tenant;
	private List<AttachmentDTO> attachmentList;
	/**
	 * Date is mutable and stored by reference, so a caller that later changes the same Date object
	 * also changes this transaction's date.
	 */
	private Date transactionDate;
	/**
	 * The ledger is referred to by number only; no ledger object is loaded or validated here.
	 */
	private Integer ledgerId;
	private List<LedgerTransactionStatusDTO> ledgerTransactionStatusList;

	public TenantRefDataDTO getLevelBMinorType() {
		return levelBMinorType;
	}

	public void setLevelBMinorType(TenantRefDataDTO levelBMinorType) {
		this.levelBMinorType = levelBMinorType;
	}

	public TenantRefDataDTO getLevelAMinorType() {
		return levelAMinorType;
	}

	public void setLevelAMinorType(TenantRefDataDTO levelAMinorType) {
		this.levelAMinorType = levelAMinorType;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPayee() {
		return payee;
	}

	public void setPayee(String payee) {
		this.payee = payee;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public GlobalRefDataDTO getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(GlobalRefDataDTO transactionType) {
		this.transactionType = transactionType;
	}

	public CurrencyValueDTO getAmount() {
		return amount;
	}

	public void setAmount(CurrencyValueDTO amount) {
		this.amount = amount;
	}

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public Integer getLedgerId() {
		return ledgerId;
	}

	public void setLedgerId(Integer ledgerId) {
		this.ledgerId = ledgerId;
	}

	public List<LedgerTransactionStatusDTO> getLedgerTransactionStatusList() {
		return ledgerTransactionStatusList;
	}

	public void setLedgerTransactionStatusList(List<LedgerTransactionStatusDTO> ledgerTransactionStatusList) {
		this.ledgerTransactionStatusList = ledgerTransactionStatusList;
	}

	@Override
	public int hashCode() {
		// The hash is 31 plus the id's hash, with 0 for a null id. For id 7 it is 31 * 1 + 7 = 38,
		// and for null it is 31. Changing id while the object is in a HashSet or is a HashMap key
		// leaves it in the wrong bucket.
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
		// Using getClass rather than instanceof means a subclass instance never equals a
		// LedgerTransactionDTO, even when the ids match.
		if (getClass() != obj.getClass())
			return false;
		LedgerTransactionDTO other = (LedgerTransactionDTO) obj;
		// Only ids are compared. Two transactions with different amounts but equal ids are equal,
		// and two with null ids are also equal, so a HashSet keeps just one transaction that has
		// no id.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// The string fields are wrapped in single quotes, and nested objects and lists print
		// through their own toString.
		return "LedgerTransactionDTO{" +
				"levelBMinorType=" + levelBMinorType +
				", levelAMinorType=" + levelAMinorType +
				", id=" + id +
				", payee='" + payee + '\'' +
				", description='" + description + '\'' +
				", refId='" + refId + '\'' +
				", payer='" + payer + '\'' +
				", transactionType=" + transactionType +
				", amount=" + amount +
				", tenant=" + tenant +
				", attachmentList=" + attachmentList +
				", transactionDate=" + transactionDate +
				", ledgerId=" + ledgerId +
				", ledgerTransactionStatusList=" + ledgerTransactionStatusList +
				'}';
	}
}
