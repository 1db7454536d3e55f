/*
 * Six values fixed at construction and read back only through getters, with no setters to change
 * them.
 */
package com.if1001.shuixibao.entity.message;

/** Sticky event with the loaded group's info, posted by the group home page for its tabs. */
public class GroupEvent {
    private int cid;
    private String cateName;
    private String groupName;
    private int parentId;
    private int cateId;
    private int groupType;

    /**
     * Parameters go in field order; parentId, cateId and groupType are adjacent ints, so passing
     * them in the wrong order still compiles and silently mixes the values.
     */
    public GroupEvent(int cid, String cateName, String groupName, int parentId, int cateId, int groupType) {
        this.cid = cid;
        this.cateName = cateName;
        this.groupName = groupName;
        this.parentId = parentId;
        this.cateId = cateId;
        this.groupType = groupType;
    }

    public int getCid() { return cid; }
    public String getCateName() { return cateName; }
    public String getGroupName() { return groupName; }
    public int getParentId() { return parentId; }
    public int getCateId() { return cateId; }
    public int getGroupType() { return groupType; }
}
