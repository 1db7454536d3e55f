/*
 * Integer codes 1 to 4 for a member's role within a group, with manager added last as 4.
 */
package com.if1001.shuixibao.entity.type;

public interface RoleType {
    /**
     * 圈主
     */
    int MASTER=1;
    /**
     * 副圈主
     */
    int SLIDE_MASTER=2;
    /**
     * 成员
     */
    int MEMBER=3;
    /**
     * 管理员
     */
    int MANAGER=4;
}
