/*
 * Builds and immediately shows a bottom sheet with two horizontal rows of menu items, a share row
 * and an operations row, both filled from a MenuDataBase built out of the constructor arguments.
 * Each row's item click looks up the tapped item's Menu id, forwards it to one method of
 * ShareListener or OtherTypeListener, and then dismisses the sheet. The operations container is
 * hidden when that row has no items. Because show() runs in the constructor, creating an instance
 * is enough to display it.
 */
package com.if1001.shuixibao.feature.common.bottomDialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.util.CollectionUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.if1001.shuixibao.R

class CommonBottomDialog(
    context: Context,
    status: Int, private var type: Int,
    private var role: Int, private var uRole: Int,
    private var uid: Int, private var isTop: Boolean,
    private var isEssence: Boolean,
    isCollect: Boolean,
    shareListener: ShareListener,
    otherTypeListener: OtherTypeListener,
) : BottomSheetDialog(context) {
    /**
     * Both rows use OperationMoreAdapter; the share one is always created with 0, while the
     * operations one receives the dialog's status.
     */
    private lateinit var shareAdapter: OperationMoreAdapter
    private lateinit var operationMoreAdapter: OperationMoreAdapter
    private lateinit var dataBase: MenuDataBase
    private var shareListener: ShareListener
    private var otherTypeListener: OtherTypeListener
    private lateinit var clOther: ConstraintLayout


    /**
     * Order matters here: dataBase is created before either init call because both read its lists,
     * and clOther is bound before initOtherAdapter, which would otherwise touch an uninitialized
     * lateinit field.
     */
    init {
        this.shareListener = shareListener
        this.otherTypeListener = otherTypeListener
        val view = LayoutInflater.from(context)
            .inflate(R.layout.if_layout_common_operate, null, false)
        val rvShare = view.findViewById<RecyclerView>(R.id.rvShare)
        val rvOperation = view.findViewById<RecyclerView>(R.id.rvOperation)
        val ivClose = view.findViewById<AppCompatImageView>(R.id.iv_close)

        clOther = view.findViewById<ConstraintLayout>(R.id.cl_other)

        ivClose.setOnClickListener { dismiss() }

        dataBase = MenuDataBase(
            status, type, role, uRole, uid, isTop, isEssence, isCollect
        )

        // The 0 passed as status is not used by initShareAdapter, which builds its adapter with 0
        // itself.
        initShareAdapter(0, rvShare, context)
        initOtherAdapter(status, rvOperation, context)

        setContentView(view)
        setCancelable(true)
        show()

        view.setBackgroundResource(com.if1001.shuixibao.R.drawable.if_radius_6_ffffff_top)
    }

    private fun initOtherAdapter(status: Int, rvOperation: RecyclerView, context: Context) {
        rvOperation.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        operationMoreAdapter = OperationMoreAdapter(status)
        rvOperation.adapter = operationMoreAdapter

        // An empty or null operation list hides the whole cl_other section, so only the share row
        // is visible; the list is still handed to the adapter below.
        if (CollectionUtils.isEmpty(dataBase.operationMenuDatabase)){
            clOther.visibility = View.GONE
        } else {
            clOther.visibility = View.VISIBLE
        }
        operationMoreAdapter.addData(dataBase.operationMenuDatabase)

        operationMoreAdapter.setOnItemClickListener { adapter, view, position ->
            val menuItem = operationMoreAdapter.getItem(position)

            // The !! throws if getItem returns null for this position. Ids without a branch, such
            // as the share ids, fall through the when, so the click does nothing and the sheet
            // stays open.
            when (menuItem!!.id) {

                Menu.COLLECT -> {
                    otherTypeListener.collect();dismiss()
                }

                // 样式集合
                Menu.STYLE_COLLECT -> {
                    otherTypeListener.styleCollect();dismiss()
                }

                // 删除
                Menu.DELETE -> {
                    // Unlike the other branches, the sheet is dismissed before the callback runs.
                    dismiss(); otherTypeListener.delete()
                }

                // 举报
                Menu.REPORT -> {
                    otherTypeListener.report();dismiss()
                }

                Menu.BAN -> {
                    otherTypeListener.ban(); dismiss()
                }

                Menu.BLACK_LIST -> {
                    otherTypeListener.blackList(); dismiss()
                }

                Menu.TOP -> {
                    otherTypeListener.top(); dismiss()
                }
                Menu.ESSENCE -> {
                    otherTypeListener.essence(); dismiss()
                }

            }

        }
    }

    private fun initShareAdapter(status: Int, rvShare: RecyclerView, context: Context) {
        rvShare.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        shareAdapter = OperationMoreAdapter(0)
        rvShare.adapter = shareAdapter
        shareAdapter.addData(dataBase.shareMenuDataBase)
        shareAdapter.setOnItemClickListener { adapter, view, position ->
            val menuItem = shareAdapter.getItem(position)

            // Only the six share ids are handled here; any other id in this row is ignored without
            // dismissing.
            when (menuItem!!.id) {
                // 分享到聊天窗口
                Menu.CHAT -> {
                    shareListener.chatListener();dismiss()
                }

                // 人才共赢
                Menu.TALENT -> {
                    shareListener.talentListener(); dismiss()
                }

                // 微博
                Menu.WEI_BO -> {
                    shareListener.weiBoListener(); dismiss()
                }

                // 微信
                Menu.WE_CHAT -> {
                    shareListener.weChatListener(); dismiss()
                }

                // 朋友圈
                Menu.FRIEND_GROUP -> {
                    shareListener.friendGroupListener(); dismiss()
                }

                // qq
                Menu.QQ -> {
                    shareListener.qqListener(); dismiss()

                }

            }

        }
    }

}
