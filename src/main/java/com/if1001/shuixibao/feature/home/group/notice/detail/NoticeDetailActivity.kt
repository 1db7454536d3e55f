/*
 * Shows either a group notice or a forum announcement, chosen by the type extra, and renders the
 * body as rich text. start() packs cid, id, type and role into the intent. onCreate reads them,
 * asks the presenter for data and sets up the RecyclerView adapter, and the presenter then calls
 * back showNotice or showAnnouncement. For announcements, the navigation bar's right text opens
 * NoticeEditActivity, and it is visible only when role is 1. onRestart reloads, so edits made in
 * the editor show up on return.
 */
package com.if1001.shuixibao.feature.home.group.notice.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity
import com.if1001.sdk.widget.NavigationBar
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.ForumAnnouncement
import com.if1001.shuixibao.entity.NoticeBean
import com.if1001.shuixibao.entity.RichTextItem
import com.if1001.shuixibao.feature.adapter.RichTextAdapter
import com.if1001.shuixibao.feature.home.group.notice.NoticeType
import com.if1001.shuixibao.feature.home.group.notice.edit.NoticeEditActivity
import com.if1001.shuixibao.utils.DateUtils

import kotlinx.android.synthetic.main.if_activity_group_notice.*

/**
 *（群公告详情）
 */
class NoticeDetailActivity : BaseMvpActivity<P>(), C.IV,
    View.OnClickListener {


    // Notice id; only used when type is NoticeType.GROUP.
    var id: Int = 0

    // Circle id; used to load announcements and passed on to the editor.
    var cid: Int = 0

    var type: Int = 0

    // Only the value 1 makes the edit or create text visible.
    var role:Int = 0

    // Last loaded announcement; stays null until the first response, and edit clicks are ignored
    // while it is null.
    private var forumData: ForumAnnouncement? = null

    override fun initPresenter(): P {
        return P()
    }

    // Re-runs the whole request when returning to this screen, for example after editing, so the
    // shown content is refreshed.
    override fun onRestart() {
        super.onRestart()
        initData()
    }

    override fun setNavigationBarLisener(navigationBar: NavigationBar?) {
        super.setNavigationBarLisener(navigationBar)
        navigationBar!!.setMainTitle("公告详情")
        navigationBar.setRightTextOnclickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

                if (forumData == null) {
                    return
                }
                // The last argument is true only when an announcement already exists (non-zero id)
                // and false when there is none yet.
                NoticeEditActivity.start(
                    this@NoticeDetailActivity, forumData!!.id,
                    cid, 3, forumData!!.id != 0
                )
            }
        })
    }

    private var richAdapter: RichTextAdapter? = null

    override fun getLayout(): Int {
        return R.layout.if_activity_group_notice
    }


    override fun onClick(v: View?) {
    }

    // parseIntent must run first because initData reads type, id, cid and role. showContent
    // dereferences richAdapter, so the response must not arrive before initAdapter has run.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseIntent()
        initData()
        initAdapter()
    }


    companion object {
        fun start(context: Context, cid: Int, noticeId: Int, type: Int, role: Int) {
            val starter = Intent(context, NoticeDetailActivity::class.java)
            starter.putExtra("cid", cid)
            starter.putExtra("id", noticeId)
            starter.putExtra("type", type)
            starter.putExtra("role",role)
            context.startActivity(starter)
        }
    }

    // Missing extras default to 0, which equals NoticeType.GROUP, so an intent without a type
    // loads a group notice.
    private fun parseIntent() {
        type = intent.getIntExtra("type", 0)
        id = intent.getIntExtra("id", 0)
        cid = intent.getIntExtra("cid", 0)
        role = intent.getIntExtra("role",0)
    }

    // GROUP loads the notice by id. Any other type loads the announcement by cid and labels the
    // right text "修改", shown only when role is 1.
    private fun initData() {

        if (type == NoticeType.GROUP) {
            mPresenter.getNoticeDetail(id)
        } else {
            getNavigationBar()!!.setRightText("修改")
            if (role == 1) {
                getNavigationBar().rightText.visibility = View.VISIBLE

            } else {
                getNavigationBar().rightText.visibility = View.GONE
            }
            mPresenter.getAnnouncement(cid)
        }
    }

    private fun initAdapter() {

        rv_content.layoutManager = LinearLayoutManager(this)
        richAdapter = RichTextAdapter(this)
        rv_content.adapter = richAdapter
    }

    override fun showNotice(data: NoticeBean) {
        // createTime is in seconds and is multiplied by 1000 for the formatter, e.g. 1500 becomes
        // 1500000 ms; a null title or content throws here.
        tv_date.text = DateUtils.sdf.format(data.createTime!! * 1000)
        showContent(data.title!!, data.content!!)
    }

    override fun showAnnouncement(data: ForumAnnouncement) {
        forumData = data
        // An id of 0 means no announcement exists yet. The right text becomes "新建" under the same
        // role rule, and the empty state replaces the content.
        if (data.id == 0) {

            getNavigationBar().setRightText("新建")
            if (role == 1) {
                getNavigationBar().rightText.visibility = View.VISIBLE

            } else {
                getNavigationBar().rightText.visibility = View.GONE
            }
            showEmpty(R.string.if_no_data, R.mipmap.if_bg_no_data)

        } else {
            tv_date.text = DateUtils.sdf.format(data.create_at * 1000)
            showContent(data.title, data.content)
        }

    }

    // Empty content puts an error-state layout into the adapter's empty view and leaves the title
    // unchanged. Content starting with "[" is parsed as a RichTextItem array and replaces the
    // adapter data.
    fun showContent(title: String, content: String) {
        if (TextUtils.isEmpty(content)) {
            val inflate =
                LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false)
            richAdapter!!.setEmptyView(inflate)
        } else {
            tv_title.visibility = View.VISIBLE
            tv_title.text = title
            if (content.startsWith("{")) {

                JSON.parseObject(content)


            } else if (content.startsWith("[")) {

                val data: List<RichTextItem?> = JSON.parseArray(content, RichTextItem::class.java)
                richAdapter!!.replaceData(data)
            }
        }
    }

}
