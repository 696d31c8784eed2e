package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Organisation profile DTO. Equality and hashing use only id, and the lists are held by reference
 * with no copy or empty default.
 */
public class OrgProfileDTO extends BaseDTO implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/** The headquarters. */
	private String headquarters;

	/** The org type. */
	private GlobalRefDataDTO orgType;

	/** The no of employees. */
	private Integer noOfEmployees;

	/** The founded. */
	private Date founded;

	/** The profile type. */
	private GlobalRefDataDTO profileType;

	/** The id. */
	private Integer id;

	/** The visibility. */
	private GlobalRefDataDTO visibility;

	/** The profile name. */
	private String profileName;

	/** The profile text. */
	private String profileText;

	/** The website. */
	private String website;

	/** The industry. */
	private GlobalRefDataDTO industry;

	private GlobalRefDataDTO subindustry;

	/** The attachment list. */
	private List<AttachmentDTO> attachmentList;

	/** The org address list. */
	private List<OrgAddressDTO> orgAddressList;

	/** The org contact list. */
	private List<OrgContactDTO> orgContactList;

	/** The org key person list. */
	private List<OrgKeyPersonDTO> orgKeyPersonList;

	/** The revenue. */
	private CurrencyValueDTO revenue;

	/** The total assets. */
	private CurrencyValueDTO totalAssets;

	/** The tenant. */
	private CustomTenantDTO tenant;

	/**
	 * Unlike the other lists, the location and sector lists use OrgLocationDTO and OrgSectorDTO,
	 * which have no equals. Checking whether one of their elements is in a list therefore compares
	 * references, not ids.
	 */
	private List<OrgLocationDTO> orgLocationList;

	private List<OrgSectorDTO> orgSectorList;

	/**
	 * @return the orgLocationList
	 */
	public List<OrgLocationDTO> getOrgLocationList() {
		return orgLocationList;
	}

	/**
	 * @param orgLocationList the orgLocationList to set
	 */
	public void setOrgLocationList(List<OrgLocationDTO> orgLocationList) {
		this.orgLocationList = orgLocationList;
	}

	/**
	 * @return the orgSectorList
	 */
	public List<OrgSectorDTO> getOrgSectorList() {
		return orgSectorList;
	}

	/**
	 * @param orgSectorList the orgSectorList to set
	 */
	public void setOrgSectorList(List<OrgSectorDTO> orgSectorList) {
		this.orgSectorList = orgSectorList;
	}

	/**
	 * Gets the headquarters.
	 *
	 * @return the headquarters
	 */
	public String getHeadquarters() {
		return headquarters;
	}

	/**
	 * Sets the headquarters.
	 *
	 * @param headquarters the headquarters to set
	 */
	public void setHeadquarters(String headquarters) {
		this.headquarters = headquarters;
	}

	/**
	 * Gets the org type.
	 *
	 * @return the orgType
	 */
	public GlobalRefDataDTO getOrgType() {
		return orgType;
	}

	/**
	 * Sets the org type.
	 *
	 * @param orgType the orgType to set
	 */
	public void setOrgType(GlobalRefDataDTO orgType) {
		this.orgType = orgType;
	}

	/**
	 * Gets the no of employees.
	 *
	 * @return the noOfEmployees
	 */
	public Integer getNoOfEmployees() {
		return noOfEmployees;
	}

	/**
	 * Sets the no of employees.
	 *
	 * @param noOfEmployees the noOfEmployees to set
	 */
	public void setNoOfEmployees(Integer noOfEmployees) {
		this.noOfEmployees = noOfEmployees;
	}

	public Date getFounded() {
		return founded;
	}

	public void setFounded(Date founded) {
		this.founded = founded;
	}

	/**
	 * Gets the profile type.
	 *
	 * @return the profileType
	 */
	public GlobalRefDataDTO getProfileType() {
		return profileType;
	}

	/**
	 * Sets the profile type.
	 *
	 * @param profileType the profileType to set
	 */
	public void setProfileType(GlobalRefDataDTO profileType) {
		this.profileType = profileType;
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Sets the id.
	 *
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Gets the visibility.
	 *
	 * @return the visibility
	 */
	public GlobalRefDataDTO getVisibility() {
		return visibility;
	}

	/**
	 * Sets the visibility.
	 *
	 * @param visibility the visibility to set
	 */
	public void setVisibility(GlobalRefDataDTO visibility) {
		this.visibility = visibility;
	}

	/**
	 * Gets the profile name.
	 *
	 * @return the profileName
	 */
	public String getProfileName() {
		return profileName;
	}

	/**
	 * Sets the profile name.
	 *
	 * @param profileName the profileName to set
	 */
	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	/**
	 * Gets the profile text.
	 *
	 * @return the profileText
	 */
	public String getProfileText() {
		return profileText;
	}

	/**
	 * Sets the profile text.
	 *
	 * @param profileText the profileText to set
	 */
	public void setProfileText(String profileText) {
		this.profileText = profileText;
	}

	public GlobalRefDataDTO getSubindustry() {
		return subindustry;
	}

	public void setSubindustry(GlobalRefDataDTO subindustry) {
		this.subindustry = subindustry;
	}

	/**
	 * Gets the website.
	 *
	 * @return the website
	 */
	public String getWebsite() {
		return website;
	}

	/**
	 * Sets the website.
	 *
	 * @param website the website to set
	 */
	public void setWebsite(String website) {
		this.website = website;
	}

	/**
	 * Gets the industry.
	 *
	 * @return the industry
	 */
	public GlobalRefDataDTO getIndustry() {
		return industry;
	}

	/**
	 * Sets the industry.
	 *
	 * @param industry the industry to set
	 */
	public void setIndustry(GlobalRefDataDTO industry) {
		this.industry = industry;
	}

	/**
	 * Gets the attachment list.
	 *
	 * @return the attachmentList
	 */
	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}

	/**
	 * Sets the attachment list.
	 *
	 * @param attachmentList the attachmentList to set
	 */
	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	/**
	 * Gets the revenue.
	 *
	 * @return the revenue
	 */
	public CurrencyValueDTO getRevenue() {
		return revenue;
	}

	/**
	 * Sets the revenue.
	 *
	 * @param revenue the revenue to set
	 */
	public void setRevenue(CurrencyValueDTO revenue) {
		this.revenue = revenue;
	}

	/**
	 * Gets the total assets.
	 *
	 * @return the totalAssets
	 */
	public CurrencyValueDTO getTotalAssets() {
		return totalAssets;
	}

	/**
	 * Sets the total assets.
	 *
	 * @param totalAssets the totalAssets to set
	 */
	public void setTotalAssets(CurrencyValueDTO totalAssets) {
		this.totalAssets = totalAssets;
	}

	/**
	 * Gets the tenant.
	 *
	 * @return the tenant
	 */
	public CustomTenantDTO getTenant() {
		return tenant;
	}

	/**
	 * Sets the tenant.
	 *
	 * @param tenant the tenant to set
	 */
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	/**
	 * Gets the org address list.
	 *
	 * @return the orgAddressList
	 */
	public List<OrgAddressDTO> getOrgAddressList() {
		return orgAddressList;
	}

	/**
	 * Sets the org address list.
	 *
	 * @param orgAddressList the orgAddressList to set
	 */
	public void setOrgAddressList(List<OrgAddressDTO> orgAddressList) {
		this.orgAddressList = orgAddressList;
	}

	/**
	 * Gets the org contact list.
	 *
	 * @return the orgContactList
	 */
	public List<OrgContactDTO> getOrgContactList() {
		return orgContactList;
	}

	/**
	 * Sets the org contact list.
	 *
	 * @param orgContactList the orgContactList to set
	 */
	public void setOrgContactList(List<OrgContactDTO> orgContactList) {
		this.orgContactList = orgContactList;
	}

	/**
	 * Gets the org key person list.
	 *
	 * @return the orgKeyPersonList
	 */
	public List<OrgKeyPersonDTO> getOrgKeyPersonList() {
		return orgKeyPersonList;
	}

	/**
	 * Sets the org key person list.
	 *
	 * @param orgKeyPersonList the orgKeyPersonList to set
	 */
	public void setOrgKeyPersonList(List<OrgKeyPersonDTO> orgKeyPersonList) {
		this.orgKeyPersonList = orgKeyPersonList;
	}

	/**
	 * Only the id feeds the hash, so it agrees with equals. Unsaved profiles (id null) all hash to
	 * 31 and collide.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Identity is the id alone, and two profiles with null ids count as equal. Comparing getClass
	 * means a subclass never equals an OrgProfileDTO.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OrgProfileDTO other = (OrgProfileDTO) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * Every nested list is expanded, so the output grows with the number of addresses, contacts,
	 * key people, locations, sectors and attachments. profileText is printed in full.
	 */
	@Override
	public String toString() {
		return "OrgProfileDTO{headquarters='" + headquarters + "', orgType=" + orgType + ", noOfEmployees="
				+ noOfEmployees + ", founded=" + founded + ", profileType=" + profileType + ", id=" + id
				+ ", visibility=" + visibility + ", profileName='" + profileName + "', profileText='" + profileText
				+ "', website='" + website + "', industry=" + industry + ", subindustry=" + subindustry
				+ ", attachmentList=" + attachmentList + ", orgAddressList=" + orgAddressList + ", orgContactList="
				+ orgContactList + ", orgKeyPersonList=" + orgKeyPersonList + ", revenue=" + revenue + ", totalAssets="
				+ totalAssets + ", tenant=" + tenant + ", orgLocationList=" + orgLocationList + ", orgSectorList="
				+ orgSectorList + "}";
	}

}
