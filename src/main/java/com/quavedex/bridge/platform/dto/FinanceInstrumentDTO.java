/*
 * Describes a financial instrument by bank name, instrument number, a type held as
 * GlobalRefDataDTO, a transaction context kept as raw JSON text, and a list of
 * FinanceInstrumentStatusDTO entries. Equality and hashing rest on the Integer id alone.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class FinanceInstrumentDTO extends BaseDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private String bankName;
	private String instrumentNumber;
	/**
	 * Stored as an unparsed string; this class neither reads nor validates its JSON content.
	 */
	private String transactionContextJSON;
	private GlobalRefDataDTO instrumentType;
	/**
	 * Stored and returned by reference, so additions made through the getter change this
	 * instance's status list.
	 */
	private List<FinanceInstrumentStatusDTO> financeInstrumentStatusList;
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getInstrumentNumber() {
		return instrumentNumber;
	}
	public void setInstrumentNumber(String instrumentNumber) {
		this.instrumentNumber = instrumentNumber;
	}
	public String getTransactionContextJSON() {
		return transactionContextJSON;
	}
	public void setTransactionContextJSON(String transactionContextJSON) {
		this.transactionContextJSON = transactionContextJSON;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public GlobalRefDataDTO getInstrumentType() {
		return instrumentType;
	}
	public void setInstrumentType(GlobalRefDataDTO instrumentType) {
		this.instrumentType = instrumentType;
	}
	public List<FinanceInstrumentStatusDTO> getFinanceInstrumentStatusList() {
		return financeInstrumentStatusList;
	}
	public void setFinanceInstrumentStatusList(List<FinanceInstrumentStatusDTO> financeInstrumentStatusList) {
		this.financeInstrumentStatusList = financeInstrumentStatusList;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Yields 31 + id.hashCode(). For example, id 100 gives 131 and null gives 31, which is
		// consistent with the id-only equals.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FinanceInstrumentDTO other = (FinanceInstrumentDTO) obj;
		// Instruments with different bank names or numbers but the same id compare equal, and two
		// instruments without ids are equal as well.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	@Override
	public String toString() {
		// Includes the full transaction context JSON and every status entry, so the output grows
		// with both of them.
		return "FinanceInstrumentDTO [bankName=" + bankName + ", instrumentNumber=" + instrumentNumber
				+ ", transactionContextJSON=" + transactionContextJSON + ", id=" + id + ", instrumentType="
				+ instrumentType + ", financeInstrumentStatusList=" + financeInstrumentStatusList + "]";
	}
	
}
