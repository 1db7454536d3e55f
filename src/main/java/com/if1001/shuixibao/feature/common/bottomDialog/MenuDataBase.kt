/*
 * Builds the item lists for a bottom action sheet: a share list, plus an operation list picked by
 * content type, the viewer's role, the target user's status and the post flags. The init block
 * first loads the stored uid into userUid. It then dispatches on type to exactly one private
 * builder, and the builder's result is kept in menuItems and read back through
 * operationMenuDatabase. Each builder branches on role (1, 2 or anything else) and on whether uid
 * equals userUid. Mute and blacklist entries also depend on status and, under role 2, on uRole
 * being 3. The share list, by contrast, is rebuilt on every read.
 */
package com.if1001.shuixibao.feature.common.bottomDialog

import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.shuixibao.R

/**
 * The operation list is computed once in init, so later changes to status, role, uid, isTop,
 * isEssence or isCollect are not reflected in operationMenuDatabase; only shareMenuDataBase reacts
 * to a changed type.
 */
class MenuDataBase(var status: Int,
                   @OperationMore.Type var type: Int,
                   var role: Int,
                   var uRole: Int,
                   var uid: Int,
                   var isTop: Boolean,
                   var isEssence: Boolean,
                   var isCollect: Boolean) {
    private var shareItems: MutableList<MenuItem>? = null
    /**
     * Assigned only in init, and only for the six OperationMore codes; for any other type it stays
     * unset and reading operationMenuDatabase throws UninitializedPropertyAccessException.
     */
    private lateinit var menuItems: MutableList<MenuItem>
    /**
     * Starts at 0 and is overwritten in init before any builder runs; every builder compares it
     * with uid to tell the viewer's own content from someone else's.
     */
    private var userUid:Int = 0

    /**
     * 分享更多
     */
    val shareMenuDataBase: List<MenuItem>
        get() {
            // A new list on each read, so callers may modify it without affecting later reads.
            val list: MutableList<MenuItem> = ArrayList()
            list.add(MenuItem(1, R.mipmap.ic_menu_chat, "聊天"))
            // CHAT_QUESTION gets ids 1, 4 and 5; every other type also gets id 2, inserted after
            // 1.
            if (type == OperationMore.CHAT_QUESTION) {
                list.add(MenuItem(4, R.mipmap.icon_menu_wechat, "微信"))
                list.add(MenuItem(5, R.mipmap.icon_menu_moment, "朋友圈"))
            } else {
                list.add(MenuItem(2, R.mipmap.ic_menu_talent, "才华"))
                list.add(MenuItem(4, R.mipmap.icon_menu_wechat, "微信"))
                list.add(MenuItem(5, R.mipmap.icon_menu_moment, "朋友圈"))
            }
            return list
        }

    /**
     * Returns the list instance built in init, not a copy.
     */
    val operationMenuDatabase: List<MenuItem>
        get() = menuItems

    /**
     * For PUNCH. Example: role 1, isTop false, uid not the viewer's, status 1 gives ids 7, 8 (置顶),
     * 9, 10, 11 (取消禁言), 12 (黑名单).
     */
    private fun addPunchMenuItem(): MutableList<MenuItem> {
        val menuItems: MutableList<MenuItem> = ArrayList()
        when (role) {
            1 -> {
                menuItems.add(MenuItem(7, R.mipmap.ic_menu_style_collect, "风采收录"))
                // Id 8 stays the same whichever label is shown; only the text flips with isTop.
                if (isTop) menuItems.add(MenuItem(8, R.mipmap.ic_menu_top, "取消置顶")) else menuItems.add(MenuItem(8, R.mipmap.ic_menu_top, "置顶"))
                menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除"))
                // Report, mute and blacklist entries appear only for someone else's post; on the
                // viewer's own post, role 1 sees just 7, 8 and 9.
                if (uid != userUid) {
                    menuItems.add(MenuItem(10, R.mipmap.ic_menu_report, "举报"))
                    // Status 0 gives 禁言 and 黑名单, 1 gives 取消禁言 and 黑名单, and any other value gives
                    // 禁言 and 取消拉黑.
                    when (status) {
                        0 -> {
                            menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "禁言"))
                            menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                        }
                        1 -> {
                            menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "取消禁言"))
                            menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                        }
                        else -> {
                            menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "禁言"))
                            menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "取消拉黑"))
                        }
                    }
                }
            }
            // Role 2 keeps id 7 but has no pin entry. Its own post gets delete only; another's
            // post gets report, and gets mute and blacklist only when uRole is 3.
            2 -> {
                menuItems.add(MenuItem(7, R.mipmap.ic_menu_style_collect, "风采收录"))
                if (uid == userUid) menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除")) else {
                    menuItems.add(MenuItem(10, R.mipmap.ic_menu_report, "举报"))
                    if (uRole == 3) {
                        when (status) {
                            0 -> {
                                menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "禁言"))
                                menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                            }
                            1 -> {
                                menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "取消禁言"))
                                menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                            }
                            else -> {
                                menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "禁言"))
                                menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "取消拉黑"))
                            }
                        }
                    }
                }
            }
            else -> {
                // Any other role, including 0, gets a single entry: delete on its own post, report
                // otherwise.
                if (uid == userUid) {
                    menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除"))
                } else {
                    menuItems.add(MenuItem(10, R.mipmap.ic_menu_report, "举报"))
                }
            }
        }
        return menuItems
    }

    /**
     * For STYLE and STYLE_VIDEO. It follows addPunchMenuItem branch for branch, but never adds id
     * 7, so role 1 starts with the pin entry.
     */
    private fun addStyleMenuItem(): MutableList<MenuItem> {
        val menuItems: MutableList<MenuItem> = ArrayList()
        when (role) {
            1 -> {
                if (isTop) menuItems.add(MenuItem(8, R.mipmap.ic_menu_top, "取消置顶")) else menuItems.add(MenuItem(8, R.mipmap.ic_menu_top, "置顶"))
                menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除"))
                if (uid != userUid) {
                    menuItems.add(MenuItem(10, R.mipmap.ic_menu_report, "举报"))
                    when (status) {
                        0 -> {
                            menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "禁言"))
                            menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                        }
                        1 -> {
                            menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "取消禁言"))
                            menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                        }
                        else -> {
                            menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "禁言"))
                            menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "取消拉黑"))
                        }
                    }
                }
            }
            2 -> {
                if (uid == userUid) menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除")) else {
                    menuItems.add(MenuItem(10, R.mipmap.ic_menu_report, "举报"))
                    if (uRole == 3) {
                        when (status) {
                            0 -> {
                                menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "禁言"))
                                menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                            }
                            1 -> {
                                menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "取消禁言"))
                                menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                            }
                            else -> {
                                menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "禁言"))
                                menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "取消拉黑"))
                            }
                        }
                    }
                }
            }
            else -> {
                if (uid == userUid) {
                    menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除"))
                } else {
                    menuItems.add(MenuItem(10, R.mipmap.ic_menu_report, "举报"))
                }
            }
        }
        return menuItems
    }

    /**
     * For CHAT_QUESTION. All three role branches produce the same result: id 13 when the post is
     * not yet collected, otherwise an empty list.
     */
    private fun addChatQuestionMenuItem(): MutableList<MenuItem> {
        val menuItems: MutableList<MenuItem> = ArrayList()
        when (role) {
            1 -> {
                if (!isCollect) {
                    menuItems.add(MenuItem(13, R.mipmap.ic_menu_collect, "收藏"))
                }
                if (uid != userUid) {
                }
            }
            2 -> {
                if (!isCollect) {
                    menuItems.add(MenuItem(13, R.mipmap.ic_menu_collect, "收藏"))
                }
                if (uid != userUid) {
                }
            }
            else -> if (!isCollect) {
                menuItems.add(MenuItem(13, R.mipmap.ic_menu_collect, "收藏"))
            }
        }
        return menuItems
    }

    /**
     * For CHAT_FORUM. Role 1 gets 13 (when uncollected), 14, 8 and 9 in both the own and the other
     * branch; the other branch then also adds 10, 11 and 12.
     */
    private fun addChatForumMenuItem(): MutableList<MenuItem> {
        val menuItems: MutableList<MenuItem> = ArrayList()
        when (role) {
            1 -> if (uid == userUid) {
                if (!isCollect) menuItems.add(MenuItem(13, R.mipmap.ic_menu_collect, "收藏"))
                // Id 14 toggles its label on isEssence, in the same way that id 8 follows isTop.
                if (isEssence) menuItems.add(MenuItem(14, R.mipmap.ic_menu_essence, "取消精华")) else menuItems.add(MenuItem(14, R.mipmap.ic_menu_essence, "精华"))
                if (isTop) menuItems.add(MenuItem(8, R.mipmap.ic_menu_top, "取消置顶")) else menuItems.add(MenuItem(8, R.mipmap.ic_menu_top, "置顶"))
                menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除"))
            } else {
                if (!isCollect) menuItems.add(MenuItem(13, R.mipmap.ic_menu_collect, "收藏"))
                if (isEssence) menuItems.add(MenuItem(14, R.mipmap.ic_menu_essence, "取消精华")) else menuItems.add(MenuItem(14, R.mipmap.ic_menu_essence, "精华"))
                if (isTop) menuItems.add(MenuItem(8, R.mipmap.ic_menu_top, "取消置顶")) else menuItems.add(MenuItem(8, R.mipmap.ic_menu_top, "置顶"))
                menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除"))
                menuItems.add(MenuItem(10, R.mipmap.ic_menu_report, "举报"))
                // Here a status other than 0 or 1 gives 取消禁言 with 取消拉黑, unlike the punch and style
                // builders, which pair 禁言 with 取消拉黑.
                when (status) {
                    0 -> {
                        menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "禁言"))
                        menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                    }
                    1 -> {
                        menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "取消禁言"))
                        menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                    }
                    else -> {
                        menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "取消禁言"))
                        menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "取消拉黑"))
                    }
                }
            }
            // Role 2 always starts with id 13 when uncollected; after that the rules match the
            // punch builder's role 2, including the uRole 3 gate on ids 11 and 12.
            2 -> {
                if (!isCollect) {
                    menuItems.add(MenuItem(13, R.mipmap.ic_menu_collect, "收藏"))
                }
                if (uid == userUid) menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除")) else {
                    menuItems.add(MenuItem(10, R.mipmap.ic_menu_report, "举报"))
                    // With status 2 and uRole 3, the list ends with 取消禁言 (id 11) and 取消拉黑 (id 12).
                    if (uRole == 3) {
                        when (status) {
                            0 -> {
                                menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "禁言"))
                                menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                            }
                            1 -> {
                                menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "取消禁言"))
                                menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                            }
                            else -> {
                                menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "取消禁言"))
                                menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "取消拉黑"))
                            }
                        }
                    }
                }
            }
            else -> {
                if (!isCollect) {
                    menuItems.add(MenuItem(13, R.mipmap.ic_menu_collect, "收藏"))
                }
                if (uid == userUid) {
                    menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除"))
                } else {
                    menuItems.add(MenuItem(10, R.mipmap.ic_menu_report, "举报"))
                }
            }
        }
        return menuItems
    }

    /**
     * For THEME_DETAIL. Role 1 gets delete (id 9) on any post; on another's post it also gets 10,
     * 11 and 12, using the same status mapping as the chat forum builder.
     */
    private fun addThemeDetailMenuItem(): MutableList<MenuItem> {
        val menuItems: MutableList<MenuItem> = ArrayList()
        when (role) {
            1 -> {
                if (!isCollect) {
                    menuItems.add(MenuItem(13, R.mipmap.ic_menu_collect, "收藏"))
                }
                if (uid == userUid) {
                    menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除"))
                } else {
                    menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除"))
                    menuItems.add(MenuItem(10, R.mipmap.ic_menu_report, "举报"))
                    when (status) {
                        0 -> {
                            menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "禁言"))
                            menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                        }
                        1 -> {
                            menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "取消禁言"))
                            menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                        }
                        else -> {
                            menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "取消禁言"))
                            menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "取消拉黑"))
                        }
                    }
                }
            }
            // Role 2: own post gives delete; another's post gives report, plus mute and blacklist
            // when uRole is 3.
            2 -> {
                if (!isCollect) {
                    menuItems.add(MenuItem(13, R.mipmap.ic_menu_collect, "收藏"))
                }
                if (uid == userUid) {
                    menuItems.add(MenuItem(9, R.mipmap.ic_menu_delete, "删除"))
                } else {
                    menuItems.add(MenuItem(10, R.mipmap.ic_menu_report, "举报"))
                    if (uRole == 3) {
                        when (status) {
                            0 -> {
                                menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "禁言"))
                                menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                            }
                            1 -> {
                                menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "取消禁言"))
                                menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "黑名单"))
                            }
                            else -> {
                                menuItems.add(MenuItem(11, R.mipmap.ic_menu_ban, "取消禁言"))
                                menuItems.add(MenuItem(12, R.mipmap.ic_menu_black_list, "取消拉黑"))
                            }
                        }
                    }
                }
            }
            else -> {
                if (!isCollect) {
                    menuItems.add(MenuItem(13, R.mipmap.ic_menu_collect, "收藏"))
                }
                if (uid != userUid) {
                    menuItems.add(MenuItem(10, R.mipmap.ic_menu_report, "举报"))
                }
            }
        }
        return menuItems
    }

    /**
     * Property initializers run before this block, so userUid is 0 until the next line; it must be
     * loaded before the when, because the builders read it.
     */
    init {
        // When no "uid" is stored, userUid stays 0, and any post whose uid is 0 is then treated as
        // the viewer's own.
        userUid = PreferenceUtil.getInstance().getInt("uid",0)
        // The when has no else branch, so an unlisted type leaves menuItems unassigned; STYLE and
        // STYLE_VIDEO share one builder.
        when (type) {
            OperationMore.PUNCH -> menuItems = addPunchMenuItem()
            OperationMore.STYLE,OperationMore.STYLE_VIDEO -> menuItems = addStyleMenuItem()
            OperationMore.CHAT_QUESTION -> menuItems = addChatQuestionMenuItem()
            OperationMore.CHAT_FORUM -> menuItems = addChatForumMenuItem()
            OperationMore.THEME_DETAIL -> menuItems = addThemeDetailMenuItem()
        }
    }
}
