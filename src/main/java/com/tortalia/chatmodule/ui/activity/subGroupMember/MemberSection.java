/*
 * Entry of the member list: either a header carrying a title and a member count that MemberAdapter
 * displays, or a row wrapping one MemberBean.
 */
package com.tortalia.chatmodule.ui.activity.subGroupMember;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MemberSection extends SectionEntity<MemberBean> {

    private int sectionNum;

    public MemberSection(boolean isHeader, String header, int sectionNum) {
        super(isHeader, header);
        this.sectionNum = sectionNum;
    }

    public MemberSection(MemberBean bean) {
        super(bean);
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }
}
