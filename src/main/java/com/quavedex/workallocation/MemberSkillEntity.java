/*
 * Pairs one member with one skill in a serializable bean with no logic. Both references are stored
 * as passed.
 */
package com.quavedex.workallocation;

import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;

import java.io.Serializable;

public class MemberSkillEntity  implements Serializable {

    private IEDTO member;
    private SkillDTO skill;

    public MemberSkillEntity(IEDTO member, SkillDTO skill) {
        this.member = member;
        this.skill = skill;
    }

    /**
     * Leaves member and skill null until the setters are called.
     */
    public MemberSkillEntity() {

    }

    public IEDTO getMember() {
        return member;
    }

    public void setMember(IEDTO member) {
        this.member = member;
    }

    public SkillDTO getSkill() {
        return skill;
    }

    public void setSkill(SkillDTO skill) {
        this.skill = skill;
    }
}
