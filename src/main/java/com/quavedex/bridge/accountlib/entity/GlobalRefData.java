package com.quavedex.bridge.accountlib.entity;

/**
 * Global reference data code (contact type, city, state, country) in the self-registration message.
 */
public class GlobalRefData {
    private String dataCode;
    /**
     * The language is a nested object, so its code sits one level below dataCode.
     */
    private Language language;

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }
}
