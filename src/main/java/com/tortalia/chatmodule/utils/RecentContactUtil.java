/*
 * Treats a RecentContact's long tag as a bit set of combinable flags, and adds a null-or-empty
 * check for collections.
 */
package com.tortalia.chatmodule.utils;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Collection;

/**
 * 会话工具
 */
public class RecentContactUtil {

    /**
     * 添加会话标志，标志可以组合。已存在的标志不会重复添加。
     */
    public static void addTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() | tag);
    }

    /**
     * 移除会话标志。
     */
    public static void removeTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() & (~tag));
    }

    /**
     * 判断会话标志是否已设置。
     */
    public static boolean isTagSet(RecentContact recent, long tag) {
        // All bits must be set: for tag 0b0110, stored 0b0111 gives true and 0b0010 gives false;
        // tag 0 always gives true.
        return (recent.getTag() & tag) == tag;
    }

    /**
     * 是否为空
     */
    public static boolean isEmpty(Collection t){
        return t == null || t.isEmpty();
    }
}
