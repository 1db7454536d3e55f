/*
 * Reads two boolean extras from each group broadcast and passes each one, in turn, to a single
 * registered listener. The listener is called twice, with the join flag first and then the
 * style-refresh flag, so it cannot tell which value it got.
 */
package com.if1001.shuixibao.feature.home.group.detail.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class GroupBroadcastReceiver : BroadcastReceiver() {

    private var resultListener: ReceiveListener? = null

    fun setReceiveListener(resultListener: ReceiveListener) {
        this.resultListener = resultListener
    }

    /**
     * A listener must be set before any broadcast arrives, and a missing extra arrives as false.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val isJoin: Boolean = intent!!.getBooleanExtra(GroupConstant.GROUP_IS_JOIN, false)
        resultListener!!.receiveResult(isJoin)

        val isRefreshStyle: Boolean =
            intent.getBooleanExtra(GroupConstant.GROUP_COLLECT_STYLE_IS_SUCCESS, false)
        resultListener!!.receiveResult(isRefreshStyle)
    }

    interface ReceiveListener {
        fun receiveResult(result: Boolean)
    }
}
