/*
 * Carries an organization between layers as a plain bean: its name and numeric id, the tenant it
 * belongs to, a linked impact reference, and three lists of contact persons, identifiers and bank
 * details. Setters store whatever object or list they are given, so a list changed by the caller
 * afterwards is seen through the getter too. Equality and hashing depend on the id alone, so two
 * instances with the same id match even if their names or lists differ.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class OrganizationDTO extends BaseDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String name;
	private Integer id;
	private CustomTenantDTO tenant;
	private LinkedDTO impact;
	private List<OrgContactPersonDTO> orgContactPersonList;
	private List<OrganizationIdentifierDTO> organizationIdentifierList;
	private List<OrgBankDetailDTO> orgBankDetailList;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public CustomTenantDTO getTenant() {
		return tenant;
	}
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}
	public LinkedDTO getImpact() {
		return impact;
	}
	public void setImpact(LinkedDTO impact) {
		this.impact = impact;
	}
	public List<OrgContactPersonDTO> getOrgContactPersonList() {
		return orgContactPersonList;
	}
	public void setOrgContactPersonList(List<OrgContactPersonDTO> orgContactPersonList) {
		this.orgContactPersonList = orgContactPersonList;
	}
	public List<OrganizationIdentifierDTO> getOrganizationIdentifierList() {
		return organizationIdentifierList;
	}
	public void setOrganizationIdentifierList(
			List<OrganizationIdentifierDTO> organizationIdentifierList) {
		this.organizationIdentifierList = organizationIdentifierList;
	}
	public List<OrgBankDetailDTO> getOrgBankDetailList() {
		return orgBankDetailList;
	}
	public void setOrgBankDetailList(List<OrgBankDetailDTO> orgBankDetailList) {
		this.orgBankDetailList = orgBankDetailList;
	}
	@Override
	public int hashCode() {
		// Uses the usual 31-based fold over one field. For id 7 the result is 31 * 1 + 7 = 38, and
		// a null id gives 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if(this == obj){
			return true;
		}
		if(obj == null){
			return false;
		}
		// Because the classes must match exactly, a subclass instance never equals a plain
		// OrganizationDTO, even with the same id.
		if(getClass() != obj.getClass()){
			return false;
		}
		OrganizationDTO other = (OrganizationDTO) obj;
		// Two instances that both have a null id compare equal here, because nothing else is
		// compared.
		if(id == null){
			if(other.id != null){
				return false;
			}
		} else if (!id.equals(other.id)){
			return false;
		}
		return true;
	}
	
	@Override
	public String toString() {
		// Prints each nested DTO and list through its own toString.
		return "OrganizationDTO{" +
				"name='" + name + '\'' +
				", id=" + id +
				", tenant=" + tenant +
				", impact=" + impact +
				", orgContactPersonList=" + orgContactPersonList +
				", organizationIdentifierList=" + organizationIdentifierList +
				", orgBankDetailList=" + orgBankDetailList +
				'}';
	}
}
