/*
 * Links a parent SkillBucketDTO to a child SkillBucketDTO under an optional id, with each instance
 * forming one edge between two buckets.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class SkillBucketHierarchyDTO extends BaseDTO implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private SkillBucketDTO parentSkillBucket;
	private SkillBucketDTO childSkillBucket;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public SkillBucketDTO getParentSkillBucket() {
		return parentSkillBucket;
	}
	public void setParentSkillBucket(SkillBucketDTO parentSkillBucket) {
		this.parentSkillBucket = parentSkillBucket;
	}
	public SkillBucketDTO getChildSkillBucket() {
		return childSkillBucket;
	}
	public void setChildSkillBucket(SkillBucketDTO childSkillBucket) {
		this.childSkillBucket = childSkillBucket;
	}
	
	@Override
	public String toString() {
		// Embeds both buckets' full toString output, including their name, domain and skill lists,
		// so the result can be long.
		return "SkillBucketHierarchyDTO [id = " + id + "," + "parentSkillBucket = " + parentSkillBucket + "," + "childSkillBucket = " + childSkillBucket + "]";
	}

}
