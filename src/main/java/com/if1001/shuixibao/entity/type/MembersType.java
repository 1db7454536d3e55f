/*
 * Integer codes for member list filters, plus a nested set of codes for actions taken on a member.
 */
package com.if1001.shuixibao.entity.type;

public interface MembersType {
    /**
     *全部成员
     */
    int ALL=1;
    /**
     *圈主和滑主
     */
    int MASTER=2;
    /**
     *审核成员
     */
    int EXAMINATION=3;
    /**
     *进行中
     */
    int PROCESS=4;

    /**
     * These codes reuse the values 1 to 3, the same as the outer ALL, MASTER and EXAMINATION, so
     * only the context shows which set a value belongs to.
     */
    interface HandledType{
        /**
         * 恢复/拉入黑名单
         */
        int BALCK_LIST=1;
        /**
         * 点名/封禁用户
         */
        int BAN=2;
        /**
         * 同意用户加群/拒绝用户加群
         */
        int REFUSE =3;
    }

}
