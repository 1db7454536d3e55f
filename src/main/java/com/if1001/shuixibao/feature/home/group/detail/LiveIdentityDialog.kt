/*
 * Shows a prompt that either routes the user to the identity screen or just closes, and ties its
 * lifetime to a host activity. The instance is kept in a static field, and constructing it builds
 * and shows the dialog at once. The activity's ON_DESTROY dismisses the dialog and clears the
 * field, so the next getInstance call builds a fresh one.
 */
package com.if1001.shuixibao.feature.home.group.detail

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.if1001.shuixibao.R
import com.if1001.shuixibao.utils.view.CustomDialog
import com.galraro.plus.router.ILiveRouter
import com.galraro.plus.router.RouterService

class LiveIdentityDialog(var activity: AppCompatActivity) : LifecycleObserver {
    private var dialog: CustomDialog? = null


    companion object {
        private var instance: LiveIdentityDialog? = null

        // Double-checked lazy singleton; the first caller's activity is kept
        fun getInstance(activity: AppCompatActivity): LiveIdentityDialog {
            if (instance == null) {
                synchronized(LiveIdentityDialog::class.java) {
                    if (instance == null) {
                        instance = LiveIdentityDialog(activity)
                    }
                }
            }
            return instance!!
        }
    }

    init {
        dialog = CustomDialog(activity, R.style.if_dialog, R.layout.if_layout_identity)
        // Observing the lifecycle lets onDestroy release the static reference to this activity
        // once it is destroyed.
        activity.lifecycle.addObserver(this)
        dialog!!.show()

        dialog!!.findViewById<AppCompatTextView>(R.id.tvGoIdentity)?.setOnClickListener {

            RouterService.service(ILiveRouter::class.java).startIdentityActivity(this@LiveIdentityDialog.activity)
            // hide keeps the dialog built so that show can reuse it. Only onDestroy dismisses it.
            dialog!!.hide()
        }

        dialog!!.findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener {
            dialog!!.hide()
        }
    }


    /**
     * Brings back a dialog after hide. A new instance already shows itself during init.
     */
    fun show() {
        dialog?.show()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        this.dialog?.dismiss()
        // The field is cleared only if it still refers to this object, so a stale instance cannot
        // reset a newer one.
        synchronized(LiveIdentityDialog::class.java) { if (instance === this) instance = null }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }
}
