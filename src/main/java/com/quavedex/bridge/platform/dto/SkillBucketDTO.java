/*
 * Describes a skill bucket: a code, a skill bucket type string, an id, a name and a description
 * each held as a list of MLTextDTO, and lists of DomainDTO and SkillDTO entries. All seven fields
 * start as null and change only through setters, which store references without copying.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class SkillBucketDTO extends BaseDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String code;
	private String skillBucketType;
	private Integer id;
	private List<MLTextDTO> description;
	private List<DomainDTO> domainList;
	private List<SkillDTO> skillList;
	/**
	 * Name and description are lists rather than single strings, so a bucket can carry several
	 * MLTextDTO entries for each.
	 */
	private List<MLTextDTO> name;
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSkillBucketType() {
		return skillBucketType;
	}

	public void setSkillBucketType(String skillBucketType) {
		this.skillBucketType = skillBucketType;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public List<MLTextDTO> getDescription() {
		return description;
	}

	public void setDescription(List<MLTextDTO> description) {
		this.description = description;
	}

	public List<DomainDTO> getDomainList() {
		return domainList;
	}

	public void setDomainList(List<DomainDTO> domainList) {
		this.domainList = domainList;
	}

	public List<SkillDTO> getSkillList() {
		return skillList;
	}

	public void setSkillList(List<SkillDTO> skillList) {
		this.skillList = skillList;
	}

	public List<MLTextDTO> getName() {
		return name;
	}

	public void setName(List<MLTextDTO> name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order, expanding lists through their elements'
		// toString and showing null for any unset field.
		return "SkillBucketDTO [code = " + code + "," + "skillBucketType = " + skillBucketType + "," + "id = " + id + "," + "description = " + description + "," + "domainList = " + domainList + "," + "skillList = " + skillList + "," + "name = " + name + "]";
	}

}
