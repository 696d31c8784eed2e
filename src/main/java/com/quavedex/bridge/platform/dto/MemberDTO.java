/*
 * Carries a member's id and identifier string, an associated IEDTO, and lists of work-status
 * history and work-productivity records. Identity rests on id alone: equals and hashCode read only
 * that field. Two members with the same id therefore match whatever their identifier or lists
 * hold, and two members with null ids also match.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * This class contains the details of Member
 */
public class MemberDTO extends BaseDTO implements Serializable {

    /**
     * Fixed serial version; changing it breaks deserialization of instances stored earlier.
     */
    private static final long serialVersionUID = 1L;

    private IEDTO iE;
    private Integer id;
    private List<MemberWorkStatusHistoryDTO> memberWorkStatusHistoryList;
    private List<MemberWorkProductivityDTO> memberWorkProductivityList;

    private String identifier;


    /**
     * @return the memberWorkProductivityList
     */
    public List<MemberWorkProductivityDTO> getMemberWorkProductivityList() {
        return memberWorkProductivityList;
    }


    /**
     * @param memberWorkProductivityList
     *            the memberWorkProductivityList to set
     */
    public void setMemberWorkProductivityList(List<MemberWorkProductivityDTO> memberWorkProductivityList) {
        this.memberWorkProductivityList = memberWorkProductivityList;
    }


    /**
     * @return the memberWorkStatusHistoryList
     */
    public List<MemberWorkStatusHistoryDTO> getMemberWorkStatusHistoryList() {
        return memberWorkStatusHistoryList;
    }

    /**
     * @param memberWorkStatusHistoryList
     *            the memberWorkStatusHistoryList to set
     */
    public void setMemberWorkStatusHistoryList(List<MemberWorkStatusHistoryDTO> memberWorkStatusHistoryList) {
        this.memberWorkStatusHistoryList = memberWorkStatusHistoryList;
    }

    /**
     * @return the iE
     */
    public IEDTO getiE() {
        return iE;
    }

    /**
     * @param iE
     *            the iE to set
     */
    public void setiE(IEDTO iE) {
        this.iE = iE;
    }

    /**
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return the identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * @param identifier
     *            the identifier to set
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }


    /**
     * The hash depends on id, so changing id after the object has gone into a HashSet, or into a
     * HashMap as a key, leaves it filed under the old hash, where lookups miss it.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Integer.hashCode is the int value itself, so id 7 gives 31*1+7 = 38 and a null id gives
        // 31; the result agrees with equals, which also compares only id.
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so a subclass instance never equals a MemberDTO, even with the
        // same id.
        if (getClass() != obj.getClass())
            return false;
        MemberDTO other = (MemberDTO) obj;
        // Null-safe id comparison: null matches only null, and otherwise Integer.equals compares
        // the values.
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;

        return true;
    }


    @Override
    public String toString() {
        // The identifier is not printed, and the lists print through their elements' toString.
        return "MemberDTO [iE=" + iE + ", id=" + id + ", memberWorkStatusHistoryList=" + memberWorkStatusHistoryList
                + ", memberWorkProductivityList=" + memberWorkProductivityList + "]";
    }

}
