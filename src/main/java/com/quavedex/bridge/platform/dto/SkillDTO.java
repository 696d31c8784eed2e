/*
 * Holds a skill as plain properties: an id, a code, a skill type as free text, and a name held as
 * a list of MLTextDTO entries rather than a single string. The getters hand back the stored
 * references.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A skill with its code, skill type and multilingual name.
 */
public class SkillDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String code;
	/**
	 * getName returns this list itself, so edits made through it change the skill.
	 */
	private List<MLTextDTO> name;
	private String skillType;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public List<MLTextDTO> getName() {
		return name;
	}
	public void setName(List<MLTextDTO> name) {
		this.name = name;
	}
	public String getSkillType() {
		return skillType;
	}
	public void setSkillType(String skillType) {
		this.skillType = skillType;
	}
	@Override
	public String toString() {
		return "SkillDTO [id=" + id + ", code=" + code + ", name=" + name
				+ ", skillType=" + skillType + "]";
	}
}
