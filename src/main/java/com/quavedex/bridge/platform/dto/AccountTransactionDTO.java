/*
 * Carries one account transaction: a reference to another transaction, payer and payee text, type
 * and status reference data, date, amount, instrument and description. The accessors store and
 * return values exactly as given. Identity rests on id alone, so equals and hashCode treat two
 * instances with the same id as equal whatever their other fields hold. This matters when
 * instances are kept in sets or used as map keys.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

/**
 *  
 * Account Transaction DTO
 *  
 */

public class AccountTransactionDTO extends BaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Refers to another transaction only by its Integer id, not as a nested object.
     */
    private Integer refTransaction;
    private String payer;
    private GlobalRefDataDTO transactionType;
    private GlobalRefDataDTO transactionStatus;
    private Date transactionDate;
    /**
     * This is the only field read by equals and hashCode. Changing it while the object sits in a
     * HashSet or HashMap leaves the object filed under its old hash.
     */
    private Integer id;
    private String description;
    private String payee;
    private CurrencyValueDTO amount;
    private FinanceInstrumentDTO instrument;

    /** Transaction Reference */
    public Integer getRefTransaction() {
        return refTransaction;
    }

    /** Transaction Reference */
    public void setRefTransaction(Integer refTransaction) {
        this.refTransaction = refTransaction;
    }

    /** Payer info */
    public String getPayer() {
        return payer;
    }

    /** Payer info */
    public void setPayer(String payer) {
        this.payer = payer;
    }

    /** Transaction Type */
    public GlobalRefDataDTO getTransactionType() {
        return transactionType;
    }

    /** Transaction Type */
    public void setTransactionType(GlobalRefDataDTO transactionType) {
        this.transactionType = transactionType;
    }

    /** Status of transaction */
    public GlobalRefDataDTO getTransactionStatus() {
        return transactionStatus;
    }

    /** Status of transaction */
    public void setTransactionStatus(GlobalRefDataDTO transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    /** Transaction Date & Time */
    public Date getTransactionDate() {
        return transactionDate;
    }

    /** Transaction Date & Time */
    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    /** Unique Identifier for object */
    public Integer getId() {
        return id;
    }

    /** Unique Identifier for object */
    public void setId(Integer id) {
        this.id = id;
    }

    /** Description */
    public String getDescription() {
        return description;
    }

    /** Description */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Payee information */
    public String getPayee() {
        return payee;
    }

    /** Payee information */
    public void setPayee(String payee) {
        this.payee = payee;
    }

    /** Amount */
    public CurrencyValueDTO getAmount() {
        return amount;
    }

    /** Amount */
    public void setAmount(CurrencyValueDTO amount) {
        this.amount = amount;
    }

    /** Instrument */
    public FinanceInstrumentDTO getInstrument() {
        return instrument;
    }

    /** Instrument */
    public void setInstrument(FinanceInstrumentDTO instrument) {
        this.instrument = instrument;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts at 1 and folds in id with the multiplier 31: id 5 gives 31*1+5 = 36, and a null
        // id gives 31.
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // getClass is used rather than instanceof, so an instance of a subclass is never equal to
        // a plain AccountTransactionDTO even when the ids match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AccountTransactionDTO other = (AccountTransactionDTO) obj;
        // Two transactions whose ids are both null count as equal.
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equals(other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Nested DTOs such as amount and instrument are printed through their own toString; null
        // fields print as null.
        return "AccountTransactionDTO [refTransaction=" + refTransaction + ", payer=" + payer + ", transactionType="
                + transactionType + ", transactionStatus=" + transactionStatus + ", transactionDate=" + transactionDate
                + ", id=" + id + ", description=" + description + ", payee=" + payee + ", amount=" + amount
                + ", instrument=" + instrument + "]";
    }

}
