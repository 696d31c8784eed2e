/*
 * Holds one status entry of a ledger transaction, an id and a global reference value, with plain
 * accessors and a toString for logs.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class LedgerTransactionStatusDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;

    private Integer id;
    private GlobalRefDataDTO status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public GlobalRefDataDTO getStatus() {
        return status;
    }

    public void setStatus(GlobalRefDataDTO status) {
        this.status = status;
    }

	@Override
	public String toString() {
		// status is printed through its own toString and placed between single quotes.
		return "LedgerTransactionStatusDTO{" +
				"id=" + id +
				", status='" + status + '\'' +
				'}';
	}
}
