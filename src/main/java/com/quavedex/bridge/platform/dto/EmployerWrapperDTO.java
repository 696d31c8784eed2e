/*
 * Groups an OrganizationDTO, a list of OrgProfileDTO entries, a TraderDTO and a TenantRefDataDTO
 * creation mode; EmployerCreationDTO nests one of these. It extends only Object and overrides
 * neither equals nor hashCode, so two wrappers are equal only when they are the same instance.
 */
package com.quavedex.bridge.platform.dto;

import java.util.List;

public class EmployerWrapperDTO {
    private OrganizationDTO organization;
    /**
     * The list is kept by reference, so edits made to the list from getOrgProfileList show up in
     * this wrapper.
     */
    private List<OrgProfileDTO> orgProfileList;
    private TraderDTO trader;
    private TenantRefDataDTO creationMode;

    public OrganizationDTO getOrganization() {
        return organization;
    }

    public void setOrganization(OrganizationDTO organization) {
        this.organization = organization;
    }

    public List<OrgProfileDTO> getOrgProfileList() {
        return orgProfileList;
    }

    public void setOrgProfileList(List<OrgProfileDTO> orgProfileList) {
        this.orgProfileList = orgProfileList;
    }

    public TraderDTO getTrader() {
        return trader;
    }

    public void setTrader(TraderDTO trader) {
        this.trader = trader;
    }

    public TenantRefDataDTO getCreationMode() {
        return creationMode;
    }

    public void setCreationMode(TenantRefDataDTO creationMode) {
        this.creationMode = creationMode;
    }

    @Override
    public String toString() {
        return "EmployerWrapperDTO [organization=" + organization
                + ", orgProfileList=" + orgProfileList + ", trader="
                + trader + ", creationMode=" + creationMode + "]";
    }

}
