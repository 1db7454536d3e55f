/*
 * Wraps either a member or a section header for the sectioned adapter; header entries carry
 * sectionNum, the member count shown in the header, while member entries leave it 0.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMember;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MemberSection extends SectionEntity<MemberBean> {

    private int sectionNum;

    public MemberSection(boolean isHeader, String header, int sectionNum) {
        super(isHeader, header);
        this.sectionNum = sectionNum;
    }

    public MemberSection(MemberBean member) {
        super(member);
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }
}
