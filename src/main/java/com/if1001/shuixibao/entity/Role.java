/*
 * Maps numeric role codes to Chinese display labels, with one set for shop membership levels and
 * one for circle ranks.
 */
package com.if1001.shuixibao.entity;

public class Role {

    /**
     * Builds a new Role on every call rather than returning a shared instance.
     */
    public static Role getInstance() {
        return new Role();
    }

    public String getRoleName(int role) {//1. 网店主  2. VIP  3. 普通会员
        String roleString = "";
        switch (role) {
            case 1:
                roleString = "网店主";
                break;
            case 2:
                roleString = "VIP";
                break;
            case 3:
                roleString = "普通会员";
                break;
            default:
                roleString = "普通用户";
                break;
        }
        return roleString;
    }

    /**
     * Only the owner (1) and deputy (2) get labels; 3, 4 and any other code return "".
     */
    public String getRoleString(int role) {//圈成员 ， 4. 管理员 3 . 普通用户， 1. 圈主， 2.副圈主
        switch (role) {
            case 1:
                return "圈主";
            case 2:
                return "副圈主";
        }
        return "";
    }
}
