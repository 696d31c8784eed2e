/*
 * Carries one boolean validation result.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class OTPServiceValidationResponseDTO extends BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * A primitive boolean, so an instance whose setter was never called reports false rather than
     * null.
     */
    private boolean validationResponse;

    /**
     * @return the validationResponse
     */
    public boolean isValidationResponse() {
        return validationResponse;
    }

    /**
     * @param validationResponse
     *            the validationResponse to set
     */
    public void setValidationResponse(boolean validationResponse) {
        this.validationResponse = validationResponse;
    }

}
