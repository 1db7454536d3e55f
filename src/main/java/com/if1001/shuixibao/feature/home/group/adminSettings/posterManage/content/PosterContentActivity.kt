/*
 * Lets an admin edit a poster's content for the id passed as the "cid" extra. The content is two
 * text fields held in the view model, a choice between custom slogans and a library, and an
 * editable list of custom slogans. On create it requests existing content from the view model and
 * appends each returned string as a row in SloganAdapter. Rows can be added up to 30, deleted by
 * their icon, dragged or swiped. Save first checks isEnableClick, then sends the fields and the
 * non-empty slogans from getSayings to updatePoster, closing with RESULT_OK on success.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.google.android.gms.common.util.CollectionUtils
import com.if1001.sdk.base.entity.BaseEntity
import com.if1001.sdk.utils.AndroidBarUtils
import com.if1001.sdk.widget.NavigationBar
import com.if1001.shuixibao.R
import com.if1001.shuixibao.databinding.IfActivityPosterContentBinding
import com.if1001.shuixibao.entity.Callback
import com.galraro.plus.base.activity.BaseVMActivity

import android.graphics.Canvas

class PosterContentActivity : BaseVMActivity<IfActivityPosterContentBinding, ViewModel>(), View.OnClickListener {

    /**
     * Poster id read from the "cid" extra in init, defaulting to 0, and used for both loading and
     * saving.
     */
    var cid = 0;
    private lateinit var mAdapter: SloganAdapter
    companion object {
        /**
         * Request code that onActivityResult matches before copying a returned "data" string into
         * et_2.
         */
        private const val EDIT = 100
    }

    override fun getLayoutId(): Int {
        return R.layout.if_activity_poster_content
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidBarUtils.setBarDarkMode(this, true)
        init()
    }

    override fun initView() {
        super.initView()

        var rv = findViewById<RecyclerView>(R.id.rv_slogan)
        rv.layoutManager = LinearLayoutManager(this)
        mAdapter = SloganAdapter()
        // The callback wraps the adapter, the helper is attached to the list, and the adapter is
        // given that same helper, so drag gestures reach the adapter.
        var itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapter)
        var itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_slogan))
        // Allows swiping toward either horizontal edge.
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START or ItemTouchHelper.END)
        mAdapter.enableDragItem(itemTouchHelper)
        rv.adapter = mAdapter
        var iv_add = findViewById<ImageView>(R.id.iv_add_slogan)
        iv_add.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v: View?) {
                // Caps the list at 30 rows: with 29 rows a tap adds the 30th, and with 30 it only
                // shows a toast.
                if (mAdapter.itemCount < 30) {
                    // Appends a blank row with id 0; if it is left empty, getSayings drops it, so
                    // it is never saved.
                    mAdapter.addData(SloganBean(0, ""))
                    mAdapter.notifyDataSetChanged()
                    // Scrolls to the last index, which is the row just added.
                    binding.rvSlogan.smoothScrollToPosition(mAdapter.itemCount -1)
                } else {
                    ToastUtils.showShort("自定义标语不能超过30条")
                }
            }
        })
        mAdapter.enableSwipeItem()
        //添加滑动删除
        mAdapter.setOnItemSwipeListener(object: OnItemSwipeListener{
            override fun onItemSwiped(
                viewHolder: RecyclerView.ViewHolder?,
                pos: Int
            ) {

            }

            override fun clearView(
                viewHolder: RecyclerView.ViewHolder?,
                pos: Int
            ) {

            }

            override fun onItemSwipeStart(
                viewHolder: RecyclerView.ViewHolder?,
                pos: Int
            ) {

            }

            override fun onItemSwipeMoving(
                canvas: Canvas?,
                viewHolder: RecyclerView.ViewHolder?,
                dX: Float,
                dY: Float,
                isCurrentlyActive: Boolean
            ) {

            }
        })

        mAdapter.setOnItemChildClickListener(object:BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                // The delete icon is registered as a child click in
                // SloganAdapter.onBindViewHolder; only that view removes the row at position i.
                if (view.id == R.id.iv_delete) {
                    mAdapter.remove(i)
                }
            }
        })
    }

    private fun init() {

        cid = intent.getIntExtra("cid", 0)

        val navigationBar = findViewById<NavigationBar>(R.id.navigationBar)
        setNavigationBarListener(navigationBar)

        initListener()
        // Loading is requested here, and the results arrive through observableTextEvent below.
        viewModel.getPosterContent(cid)

        viewModel.observableTextEvent.observe(this, object : Observer<List<String>> {
            override fun onChanged(list: List<String>?) {
                // A null or empty list returns early, so the !! below is only reached with items.
                if (CollectionUtils.isEmpty(list)) return
                var slogans = list?.map { SloganBean(0, it) }
                // addData appends, so each non-empty emission adds its rows after any rows already
                // present.
                mAdapter.addData(slogans!!)
            }

        })
    }

    private fun initListener() {
        findViewById<LinearLayout>(R.id.ll_poster_define).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_poster_lib).setOnClickListener(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == EDIT){
            assert(data != null)
            val s: String? = data!!.getStringExtra("data")
            findViewById<EditText>(R.id.et_2).setText(s)
        }
    }



    private fun setNavigationBarListener(navigationBar: NavigationBar) {
        navigationBar.setMainTitle("设置海报的内容")
        navigationBar.setLeftOnclickListener { finish() }

        val rightText = navigationBar.rightText
        rightText.visibility = View.VISIBLE

        rightText.setTextColor(resources.getColor(R.color.white))
        rightText.setBackgroundResource(R.drawable.if_bg_corner_4_4cd0ca)
        navigationBar.setRightText("保存")
        navigationBar.setRightTextOnclickListener {
            // Saving is blocked with a toast until isEnableClick passes.
            if (!isEnableClick()) {
                ToastUtils.showShort("请填写修改内容!")
            } else {
                // Sends 1 when the custom-slogan option (ll_poster_define) was the last one
                // chosen, else 0.
                val isCustom = if (viewModel.isDefineSlogan.get()) 1 else 0
                var list = getSayings()
                viewModel.updatePoster(isCustom, cid , viewModel.observableText1.get(), viewModel.observableText2.get(), list, object:Callback {
                    override fun success(entity: BaseEntity<Any>) {
                        ToastUtils.showShort(entity.message)
                        // Marks success for the launching screen before closing.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                })

            }
        }
    }

    /**
     * 拿到数据
     */
    fun getSayings():List<String> {
        var list = arrayListOf<String>()
        // Walks the rows in adapter order and skips empty text; for example, rows "a", "", "b"
        // give ["a", "b"].
        for(bean in mAdapter.data) {
            if (!TextUtils.isEmpty(bean.slogan)) {
                list.add(bean.slogan)
            }
        }
        return list
    }

    /**
     * Save is allowed only when both text fields are non-empty and, in custom mode, at least one
     * slogan row has text; in library mode the slogan rows are not checked.
     */
    fun isEnableClick():Boolean {
        if (TextUtils.isEmpty(viewModel.observableText1.get())) {
            return false
        }

        if (TextUtils.isEmpty(viewModel.observableText2.get())) {
            return false
        }
        if(viewModel.isDefineSlogan.get()) {
            if(CollectionUtils.isEmpty(getSayings())) {
                return false
            }
        }

        return true
    }


    /**
     * Switches isDefineSlogan, which both isEnableClick and the save request read; clicks from
     * other views are ignored.
     */
    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.ll_poster_define -> viewModel.isDefineSlogan.set(true)
            R.id.ll_poster_lib -> viewModel.isDefineSlogan.set(false)
            else -> {}
        }
    }

}
