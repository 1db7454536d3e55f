/*
 * Builds the more-menu entries for a group detail screen from a role number. Each entry pairs a
 * localized label with a mipmap icon. Only the admin-manage entry carries a count, copied from
 * systemManageMsg; every other entry gets 0. A new list is made on each call, so callers may
 * change it without affecting later calls.
 */
package com.if1001.shuixibao.feature.home.group.detail.data

import android.content.Context
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.home.group.detail.bean.MoreMenuBean

class Repository {
    companion object {
        /**
         * context is used only to resolve string resources; role picks one of three fixed layouts.
         */
        fun loadMenu(context: Context, role: Int, systemManageMsg: Int): MutableList<MoreMenuBean> {
            val list = mutableListOf<MoreMenuBean>()
            when (role) {
                // Role 1 gets seven entries, starting with admin management and ending with
                // disband group rather than sign out.
                1 -> {
                    // systemManageMsg passes through unchanged as num; for example, 5 gives an
                    // admin entry with num 5.
                    list.add(MoreMenuBean(context.getString(R.string.if_group_admin_manage), R.mipmap.ic_group_admin, systemManageMsg))
                    list.add(MoreMenuBean(context.getString(R.string.if_group_punch_calendar), R.mipmap.ic_group_punch_calendar, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_rank_menu), R.mipmap.ic_group_punch_rank, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_group_medal), R.mipmap.ic_group_medal, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_group_nickname_in_group), R.mipmap.ic_nickname_in_group, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_invite_friend), R.mipmap.ic_group_invited_friend, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_disband_group), R.mipmap.ic_group_disband, 0))
                }
                // Role 3 gets six entries and no admin-manage entry, so systemManageMsg is
                // ignored. The list ends with sign out.
                3 -> {
                    list.add(MoreMenuBean(context.getString(R.string.if_group_punch_calendar), R.mipmap.ic_group_punch_calendar, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_rank_menu), R.mipmap.ic_group_punch_rank, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_group_medal), R.mipmap.ic_group_medal, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_group_nickname_in_group), R.mipmap.ic_nickname_in_group, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_invite_friend), R.mipmap.ic_group_invited_friend, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_sign_out_group), R.mipmap.ic_sign_out_group, 0))
                }
                else -> {
                    list.add(MoreMenuBean(context.getString(R.string.if_group_admin_manage), R.mipmap.ic_group_admin, systemManageMsg))
                    list.add(MoreMenuBean(context.getString(R.string.if_group_punch_calendar), R.mipmap.ic_group_punch_calendar, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_rank_menu), R.mipmap.ic_group_punch_rank, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_group_medal), R.mipmap.ic_group_medal, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_group_nickname_in_group), R.mipmap.ic_nickname_in_group, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_invite_friend), R.mipmap.ic_group_invited_friend, 0))
                    list.add(MoreMenuBean(context.getString(R.string.if_sign_out_group), R.mipmap.ic_sign_out_group, 0))
                }
            }
            return list
        }
    }
}
