/*
 * Immutable, serializable pair of a title and a value, both set once in the constructor and read
 * back through the two getters.
 */
package com.minovan.baseapplibrary.utils;

import java.io.Serializable;

/**
 * One title/value row of the about dialog.
 */
public class AboutEntity implements Serializable {
    /**
     * Fixed serial version, so stored instances stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;
    private final String title;
    private final String value;

    public AboutEntity(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
