/*
 * Edits the user's nickname within one group, chosen by the cid extra in the launching intent. On
 * create it asks the presenter for the current info, which comes back through setUserInfo and
 * fills the name field. A text watcher styles and disables the navigation bar's save text while
 * the field is empty, and enables it otherwise. Tapping save, unless it counts as a repeat click,
 * sends the trimmed-free current text through the presenter. On success the screen toasts the
 * server message and closes. Failures go to the presenter's error consumer, so the screen stays
 * open.
 */
package com.if1001.shuixibao.feature.home.group.nickname

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.blankj.utilcode.util.ToastUtils
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity
import com.if1001.sdk.widget.NavigationBar
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.Callback
import com.if1001.shuixibao.utils.RepeatClickUtils

class NicknameInGroupActivity : BaseMvpActivity<P>(), C.IV {

    /**
     * Only the uname entry of the fetched map is read.
     */
    override fun setUserInfo(map: Map<String, String>) {
        findViewById<AppCompatEditText>(R.id.et_name).setText(map["uname"])
    }

    /**
     * This is 0 when the intent carries no cid extra.
     */
    var cid: Int = 0

    override fun initPresenter(): P {
        return P()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before any request, because both the fetch and the save send cid.
        cid = intent.getIntExtra("cid", 0)
        mPresenter.getUserInfo(cid)
        findViewById<AppCompatEditText>(R.id.et_name)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // This also runs when setUserInfo fills the field, since setText fires text
                    // watchers, so the button state follows the loaded name.
                    override fun afterTextChanged(s: Editable?) {
                        if (TextUtils.isEmpty(s.toString())) {
                            navigationBar.rightText.setTextColor(Color.parseColor("#ff696969"))
                            navigationBar.rightText.setBackgroundResource(R.drawable.if_bg_corner_4_e8e8e8)
                            navigationBar.rightText.isEnabled = false
                        } else {
                            navigationBar.rightText.setTextColor(Color.parseColor("#ffffff"))
                            navigationBar.rightText.setBackgroundResource(R.drawable.if_bg_corner_4_4cd0ca)
                            navigationBar.rightText.isEnabled = true
                        }
                    }

                })
    }

    override fun getLayout(): Int {
        return R.layout.if_activity_update_nickname_in_group
    }

    /**
     * Sets the title, shows the save text and wires its click. The handler reads cid and the field
     * only when clicked.
     */
    override fun setNavigationBarLisener(navigationBar: NavigationBar?) {
        super.setNavigationBarLisener(navigationBar)
        navigationBar!!.mainTitle.text = "我在本圈的昵称"
        navigationBar.rightText.visibility = View.VISIBLE
        navigationBar.rightText.text = "保存"

        navigationBar.rightText.setOnClickListener {
            // The name is read at click time, so it is the current field text.
            val name = findViewById<AppCompatEditText>(R.id.et_name).text.toString()
            if (!RepeatClickUtils.isRepeatClick()) {
                // An empty name is still rejected with a toast here, as a guard beside the
                // watcher's disabling.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("昵称不能为空！")
                } else {
                    mPresenter.updateNickname(cid, name, callback = Callback { data ->
                        ToastUtils.showShort(data.message)
                        // The screen closes only in the success callback.
                        finish()
                    })
                }
            }
        }
    }

    companion object {
        /**
         * Puts the group id under the same "cid" key that onCreate reads.
         */
        fun startNicknameInGroupActivity(context: Context, cid: Int) {
            val intent = Intent(context, NicknameInGroupActivity::class.java)
            intent.putExtra("cid", cid)
            context.startActivity(intent)
        }
    }
}
