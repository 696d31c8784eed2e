/*
 * Holds lists of GridHierarchyDTO grouped by level (ward, prabhag, slum, pocket and vasti), each
 * with its own getter and setter. There is no constructor logic, so every list is null until set.
 * The setters keep the caller's list reference.
 */
package com.quavedex.entity;

import com.quavedex.bridge.platform.dto.GridHierarchyDTO;

import java.util.List;

public class StoreSetUpDataDTO {

    /**
     * Null until setWardDTOList is called; the class does not guard against null in its getters.
     */
    private List<GridHierarchyDTO> wardDTOList;

    private List<GridHierarchyDTO> prabhagDTOList;

    private List<GridHierarchyDTO> slumDTOList;

    private List<GridHierarchyDTO> pocketDTOList;

    public List<GridHierarchyDTO> getWardDTOList() {
        return wardDTOList;
    }

    public void setWardDTOList(List<GridHierarchyDTO> wardDTOList) {
        this.wardDTOList = wardDTOList;
    }

    public List<GridHierarchyDTO> getPrabhagDTOList() {
        return prabhagDTOList;
    }

    public void setPrabhagDTOList(List<GridHierarchyDTO> prabhagDTOList) {
        this.prabhagDTOList = prabhagDTOList;
    }

    public List<GridHierarchyDTO> getSlumDTOList() {
        return slumDTOList;
    }

    public void setSlumDTOList(List<GridHierarchyDTO> slumDTOList) {
        this.slumDTOList = slumDTOList;
    }

    public List<GridHierarchyDTO> getPocketDTOList() {
        return pocketDTOList;
    }

    public void setPocketDTOList(List<GridHierarchyDTO> pocketDTOList) {
        this.pocketDTOList = pocketDTOList;
    }

    /**
     * Declared after the other accessors but handled the same way: null until set, and the
     * reference is stored as given.
     */
    private List<GridHierarchyDTO> vastiDTOList;

    public List<GridHierarchyDTO> getVastiDTOList() {
        return vastiDTOList;
    }

    public void setVastiDTOList(List<GridHierarchyDTO> vastiDTOList) {
        this.vastiDTOList = vastiDTOList;
    }

}
