/*
 * Shows a modal dialog as soon as it is constructed. It fills the content and commit button from
 * the constructor arguments. Each button click dismisses the dialog and then calls the matching
 * DialogInterface method. The host activity's lifecycle is observed so the dialog is dismissed
 * when that activity is destroyed. A back press finishes the activity with RESULT_OK and calls
 * neither callback.
 */
package com.if1001.shuixibao.feature.common

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.if1001.shuixibao.R
import com.if1001.shuixibao.utils.view.CustomDialog

/**
 * @Desc  dialog
 */
class CommonDialog(context: AppCompatActivity, isOnlyShowContent: Boolean,
                   content: String, commitText: String, @ColorInt commitTextColor: Int,
                   dialogInterface: DialogInterface) : LifecycleObserver {

    private var dialog: CustomDialog

    init {
        dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_common_dialog)
        dialog.show()
        val layout = dialog.findViewById<LinearLayout>(R.id.ll_operate)
        val tvContent = dialog.findViewById<AppCompatTextView>(R.id.tv_content)
        val tvCancel = dialog.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvCommit = dialog.findViewById<AppCompatTextView>(R.id.tv_commit)
        tvCommit!!.text = commitText
        tvCommit.setTextColor(commitTextColor)
        // When true, the ll_operate layout is hidden so only the content text shows, but the click
        // listeners below are still attached either way.
        if (isOnlyShowContent) {
            layout!!.visibility = View.GONE
        } else {
            layout!!.visibility = View.VISIBLE
        }
        tvContent!!.text = content
        tvCancel!!.setOnClickListener {
            dialog.dismiss()
            dialogInterface.cancel()
        }
        tvCommit.setOnClickListener {
            dialog.dismiss()
            dialogInterface.commit()
        }
        // Only the first event of a back press (repeatCount 0) acts, and returning false leaves
        // the key unconsumed.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.repeatCount == 0) {
                    dialog.dismiss()
                    //设置结果并结束当前页面
                    context.setResult(Activity.RESULT_OK)
                    context.finish()
                }
            }
            false
        }

        // Registered last, so onDestroy can dismiss a dialog that is still open when the host
        // activity ends.
        context.lifecycle.addObserver(this)
    }

    interface DialogInterface {
        fun commit()
        fun cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dialog.dismiss()
    }

}
