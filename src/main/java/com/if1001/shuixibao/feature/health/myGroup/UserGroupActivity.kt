/*
 * Screen listing one user's groups. onCreate reads the uid extra, sets the title, gives the
 * RecyclerView a layout manager, and then asks the presenter for data. showData builds one section
 * per group, created groups first, and installs a new GroupCategoryAdapter.
 */
package com.if1001.shuixibao.feature.health.myGroup

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.if1001.sdk.base.ui.mvp.BaseMvpActivity
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.Group
import com.if1001.shuixibao.feature.health.myGroup.bean.GroupCategoryAdapter
import com.if1001.shuixibao.feature.health.myGroup.bean.GroupSection

class UserGroupActivity: BaseMvpActivity<P>(),C.IV {

  lateinit var mAdapter:GroupCategoryAdapter
  var uid = 0
  override fun showData(createList: List<Group>, joinedGroupList: List<Group>) {
    val list = mutableListOf<GroupSection>()
    createList.forEach {
      it.isJoin = true
      list.add(GroupSection(it))
    }
    joinedGroupList.forEach {
      it.isJoin = false
      list.add(GroupSection(it))
    }
    // A new adapter is built and attached on every showData call, replacing any earlier one.
    mAdapter = GroupCategoryAdapter(R.layout.if_item_group_user_category, R.layout.if_item_header_group_user_category, list)
    findViewById<RecyclerView>(R.id.rv_content).adapter = mAdapter
  }

  override fun initPresenter(): P {
    return P()
  }

  override fun getLayout() =  R.layout.if_activity_about_user_group

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // parseIntent has to run before getData so that uid holds the extra rather than its default 0.
    parseIntent()
    initAdapter()
    mPresenter.getData(uid)
  }

  private  fun parseIntent() {
    uid = intent.getIntExtra("uid", 0)
    // An absent extra (0) or the stored uid itself counts as the current user's own page.
    if (uid!=0&&(uid!=PreferenceUtil.getInstance().getInt("uid",0))){
      navigationBar!!.setMainTitle("Ta的圈子")
    }else{
      navigationBar!!.setMainTitle("我的圈子")
    }
  }


  private fun initAdapter() {
    findViewById<RecyclerView>(R.id.rv_content).layoutManager = LinearLayoutManager(this)
  }
}
