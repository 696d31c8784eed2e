package com.quavedex.bridge.accountlib.entity;

/**
 * Language of a reference data entry in the self-registration message.
 */
public class Language {
    /**
     * This is the only field, and it has only a setter, so it is read by reflection alone.
     */
    private String languageCode;

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
