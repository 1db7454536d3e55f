/*
 * Binds each slogan row's edit text to its SloganBean, writing typed text straight back into the
 * bean that getSayings reads. All binding happens in onBindViewHolder before calling super, and
 * convert stays empty.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.shuixibao.R

class SloganAdapter: BaseItemDraggableAdapter<SloganBean, BaseViewHolder>(R.layout.if_item_poster_slogan, null) {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val et_content = holder.getView<AppCompatEditText>(R.id.et_content)
        // A recycled view may still hold an earlier bean's watcher in its tag; removing it before
        // setText stops that bean from being overwritten with this row's text.
        var oldWatcher = et_content.tag
        if (oldWatcher != null && oldWatcher is TextWatcher) {
            et_content.removeTextChangedListener(oldWatcher)
        }
        val bean = data[position]
        et_content.setText(bean.slogan)
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                bean.slogan = s.toString()
            }
        }
        // The watcher is added only while the field has focus and removed when focus is lost, so
        // setText during binding never triggers it.
        et_content.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    et_content.addTextChangedListener(watcher)
                    et_content.tag = watcher
                } else {
                    et_content.removeTextChangedListener(watcher)
                }
            }
        }
        holder.addOnClickListener(R.id.iv_delete)

        super.onBindViewHolder(holder, position)
    }
    override fun convert(helper: BaseViewHolder?, item: SloganBean?) {

    }

}
