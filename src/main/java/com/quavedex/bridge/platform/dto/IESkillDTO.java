package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Equality and hash code use only id. Two skills with the same id are equal even when the skill,
 * experience or proficiency differ, and all instances with a null id are equal to each other.
 */
public class IESkillDTO extends BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The skill. */
    private SkillDTO skill;

    /** The experience in months. */
    private Integer experienceInMonths;

    /** The id. */
    private Integer id;

    /** The proficiency level. */
    private GlobalRefDataDTO proficiencyLevel;
    
	/**
	 * These field names start with an upper-case letter, but the accessors are getStatus and
	 * getContextCode. Bean tools that read accessors use "status" and "contextCode", while tools
	 * that read fields directly see "Status" and "ContextCode".
	 */
	private GlobalRefDataDTO Status;
    
	private GlobalRefDataDTO ContextCode;

    /**
	 * @return the status
	 */
	public GlobalRefDataDTO getStatus() {
		return Status;
	}

	/**
	 * @param dto the status to set
	 */
	public void setStatus(GlobalRefDataDTO dto) {
		Status = dto;
	}
	
	public GlobalRefDataDTO getContextCode() {
		return ContextCode;
	}

	/**
	 * @param dto the context code to set
	 */
	public void setContextCode(GlobalRefDataDTO dto) {
		ContextCode = dto;
	}

	/**
	 * These override the BaseDTO accessors and read the appUpdatedDateTime field inherited from
	 * there.
	 */
	@Override
	public Date getAppUpdatedDateTime() {
		return appUpdatedDateTime;
	}

	@Override
	public void setAppUpdatedDateTime(Date appUpdatedDateTime) {
		this.appUpdatedDateTime = appUpdatedDateTime;
	}

	/**
     * Gets the experience in months.
     *
     * @return the experienceInMonths
     */
    public Integer getExperienceInMonths() {
        return experienceInMonths;
    }

    /**
     * Sets the experience in months.
     *
     * @param experienceInMonths
     *            the experienceInMonths to set
     */
    public void setExperienceInMonths(Integer experienceInMonths) {
        this.experienceInMonths = experienceInMonths;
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
     * @param id
     *            the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Gets the proficiency level.
     *
     * @return the proficiencyLevel
     */
    public GlobalRefDataDTO getProficiencyLevel() {
        return proficiencyLevel;
    }

    /**
     * Sets the proficiency level.
     *
     * @param proficiencyLevel
     *            the proficiencyLevel to set
     */
    public void setProficiencyLevel(GlobalRefDataDTO proficiencyLevel) {
        this.proficiencyLevel = proficiencyLevel;
    }

    /**
     * Gets the skill.
     *
     * @return the skill
     */
    public SkillDTO getSkill() {
        return skill;
    }

    /**
     * Sets the skill.
     *
     * @param skill
     *            the skill to set
     */
    public void setSkill(SkillDTO skill) {
        this.skill = skill;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With a null id the hash is 31; otherwise it is 31 plus the id's hash. For example, id 5
        // gives 36.
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses getClass rather than instanceof, so a subclass instance is never equal to an
        // IESkillDTO.
        if (getClass() != obj.getClass())
            return false;

        IESkillDTO other = (IESkillDTO) obj;

        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Status and ContextCode are left out of the printed text.
        return "IESkillDTO [skill = " + skill + ",experienceInMonths = " + experienceInMonths + ",id = " + id
                + ",proficiencyLevel = " + proficiencyLevel +"]";
    }

}
