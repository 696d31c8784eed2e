/*
 * Serializable holder for an id, a display name and a selected flag, so instances can be passed
 * between components or kept in selection lists.
 */
package com.quavedex.contract;

import java.io.Serializable;

public class IEEntity implements Serializable {

    private String ieID;
    private String ieName;

    private boolean selected;

    public IEEntity() {
        super();
    }

    /**
     * Sets all three fields in one call.
     */
    public IEEntity(String ieID, String ieName, boolean selected) {
        super();
        this.ieID = ieID;
        this.ieName = ieName;
        this.selected = selected;
    }

    public String getIeID() {
        return ieID;
    }

    public void setIeID(String ieID) {
        this.ieID = ieID;
    }

    public String getIeName() {
        return ieName;
    }

    public void setIeName(String ieName) {
        this.ieName = ieName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
