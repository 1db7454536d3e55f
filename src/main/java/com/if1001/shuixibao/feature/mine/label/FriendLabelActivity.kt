/*
 * Screen for picking labels for a friend, started for a result with a uid and a JSON string of
 * previous tags. onCreate reads both extras, then asks the presenter for the tag JSON. When it
 * arrives, showTagString parses it into list, installs a LabelAdapter and preselects the labels
 * found in the previous tags. The confirm button joins the selected labels with commas and sends
 * them for the uid. On success the screen sets RESULT_OK and finishes. Until the JSON arrives,
 * list stays uninitialised, which is why the confirm handler checks it.
 */
package com.if1001.shuixibao.feature.mine.label

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.common.util.CollectionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.if1001.sdk.base.entity.BaseEntity
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity
import com.if1001.sdk.widget.NavigationBar
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.Callback
import com.if1001.shuixibao.entity.KnowMeEntity
import com.jakewharton.rxbinding2.view.RxView
import com.zhy.view.flowlayout.TagFlowLayout
import java.util.concurrent.TimeUnit

class FriendLabelActivity : BaseMvpActivity<P>(), C.IV {

    //标签集合
    lateinit var list: ArrayList<String>
    /**
     * Stays 0 when the "uid" extra is missing, which isValid rejects.
     */
    var uid: Int = 0
    var tagString: String = ""
    /**
     * JSON array of objects with a tag field, parsed in getPreSelected to decide which labels
     * start selected.
     */
    private var previousTags: String = ""

    override fun initPresenter() = P()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills uid and previousTags before the request goes out, because getPreSelected reads
        // previousTags when the response is handled.
        parseIntent()
        mPresenter.getTagJson()
    }

    private fun parseIntent() {
        uid = intent.getIntExtra("uid", 0)
        val stringExtra = intent.getStringExtra("tags")
        previousTags = stringExtra
    }

    override fun setNavigationBarLisener(navigationBar: NavigationBar?) {
        val mainTitle = navigationBar!!.mainTitle
        mainTitle.visibility = View.GONE
        navigationBar.setLeftOnclickListener(View.OnClickListener { finish() })
        val rightText = navigationBar.rightText
        rightText.visibility = View.VISIBLE
        rightText.setTextColor(resources.getColor(R.color.white))
        rightText.setBackgroundResource(R.drawable.if_bg_corner_4_4cd0ca)
        rightText.text = "确定"
        // throttleFirst drops any tap within 2 seconds of an accepted one, so rapid taps send at
        // most one request per window.
        addSubscription(RxView.clicks(rightText)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe({
                    // isValid runs first, so a bad uid shows its toast even before tags load; with
                    // a valid uid and no tags loaded yet, the tap does nothing.
                    if (isValid() && ::list.isInitialized) {
                        tagString = getTagString(list)
                        mPresenter.attachTag(uid, tagString, object : Callback {
                            override fun success(entity: BaseEntity<Any>) {
                                ToastUtils.showShort(entity.message)
                                // Only reached on success; on failure the presenter shows a toast
                                // and the screen stays open.
                                setResult(RESULT_OK)
                                finish()
                            }
                        })
                    }

                }) { e -> ToastUtils.showShort(e.message) }
        )
    }

    /**
     * 获取选中的tag字符串
     * @param list list
     * @return tagString
     */
    fun getTagString(list: List<String>): String {
        var tagString = ""
        //所有标签
        val flowLayout = findViewById<TagFlowLayout>(R.id.tagLayout)
        //选中的标签
        val selectedList = flowLayout.selectedList
        // selectedList holds positions into list. Example: list ["a","b","c"] with {0,2} selected
        // gives "a,c"; no selection gives "".
        for (i in selectedList) {
            if (TextUtils.isEmpty(tagString)) {
                tagString = list[i]
            } else {
                tagString = tagString + "," + list[i]
            }
        }
        return tagString
    }

    /**
     * 数据是否有效
     */
    fun isValid(): Boolean {
        // Any uid below 1, including the default 0, blocks the request.
        if (uid < 1) {
            ToastUtils.showShort("该用户信息获取失败")
            return false
        }
        return true
    }

    override fun showTagString(list: String) {
        val gson = Gson()
        // 要转换的具体类型
        val type = object : TypeToken<List<String>>() {

        }.type
        // Gson deserializes a List type into an ArrayList, and the cast relies on that.
        this.list = gson.fromJson(list, type) as ArrayList<String>
        showAdapter(this.list)
    }

    private fun showAdapter(list: ArrayList<String>) {
        findViewById<TagFlowLayout>(R.id.tagLayout).adapter = LabelAdapter(this, list)

        // Preselection is applied after the adapter is set, because setSelectedList works on the
        // adapter now attached to the layout.
        val preSelected = getPreSelected(list)
        if (!CollectionUtils.isEmpty(preSelected)) {
            findViewById<TagFlowLayout>(R.id.tagLayout).adapter.setSelectedList(preSelected)
        }
    }

    /**
     * 获取预选标签
     * @param list list
     * @return preSeleted
     */
    private fun getPreSelected(list: ArrayList<String>): Set<Int> {
        val selectSet = LinkedHashSet<Int>()

        if (!TextUtils.isEmpty(previousTags)) {
            val gson = Gson()
            // 要转换的具体类型
            val type = object : TypeToken<List<KnowMeEntity.InfoBean.FriendImpressionBean>>() {

            }.type
            val impressList: List<KnowMeEntity.InfoBean.FriendImpressionBean> = gson.fromJson(previousTags, type)
            // Adds index i when any previous impression's tag equals list[i]; the set ignores
            // duplicate tags. Example: list ["a","b"] with previous [{tag:"b"}] gives {1}.
            for (i in 0..list.size - 1){
                for (j in impressList){
                    if (list[i] == j.tag){
                        selectSet.add(i)
                    }
                }

            }
        }
        return selectSet
    }


    override fun getLayout(): Int = R.layout.if_activity_friend_label

    companion object {
        /**
         * 开启新页面
         */
        fun startFriendLabelActivityForResult(context: Activity, uid: Int, tags: String, requestCode: Int) {
            // Both overloads put the same "uid" and "tags" extras that parseIntent reads; the
            // Fragment version sends the result to that fragment.
            val intent = Intent(context, FriendLabelActivity::class.java)
            intent.putExtra("uid", uid)
            intent.putExtra("tags", tags)
            context.startActivityForResult(intent, requestCode)
        }

        fun startFriendLabelActivityForResult(context: Fragment, uid: Int, tags: String, requestCode: Int) {
            val intent = Intent(context.context, FriendLabelActivity::class.java)
            intent.putExtra("uid", uid)
            intent.putExtra("tags", tags)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
