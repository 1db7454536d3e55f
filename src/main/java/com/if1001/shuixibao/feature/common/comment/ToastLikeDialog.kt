/*
 * Shows a message-only dialog built from the common dialog layout, with its operate row hidden.
 * Back press or a touch outside the dialog cancels it. Each show call creates a new observer that
 * holds the new dialog, and registers it on the activity's lifecycle. That observer dismisses the
 * dialog when the activity is destroyed. The second overload also passes cancellation to the
 * caller's listener.
 */
package com.if1001.shuixibao.feature.common.comment

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.if1001.shuixibao.R

/**
 * Observer that dismisses the dialog shown in an activity when that activity is destroyed.
 */
class ToastLikeDialog :LifecycleObserver{
    /**
     * Null until show assigns it right after construction, and onDestroy does nothing while it is
     * null.
     */
    private var own: AlertDialog? = null
    /**
     * The lifecycle calls this once the activity reaches ON_DESTROY, so a dialog never stays open
     * past its activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        own?.dismiss()
    }
    companion object {
        /**
         * Shared by every call, and each show replaces it; each show gives its own observer the
         * dialog it created.
         */
        private lateinit var dialog: AlertDialog
        private var INSTANCE = ToastLikeDialog()

        fun show(context: AppCompatActivity,message:String){
            // The view is inflated with no parent and is not attached, because setView hands it to
            // the dialog.
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.if_common_dialog, null, false)
            // With the operate row gone, only the content text shows, so the dialog has no
            // buttons.
            view.findViewById<LinearLayout>(R.id.ll_operate).visibility =View.GONE
            view.findViewById<AppCompatTextView>(R.id.tv_content).text =message
            // This overwrites the shared companion field, and an earlier dialog is still dismissed
            // by its own observer.
            dialog = AlertDialog.Builder(context).setView(view).create()
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawableResource(R.drawable.if_common_dialog_bg)

            // The observer is registered before show, so destroying the activity dismisses this
            // exact dialog.
            context.lifecycle.addObserver(ToastLikeDialog().also { it.own = dialog })
            dialog.show()
        }
        fun show(context: AppCompatActivity,message:String,cancelListener:DialogInterface.OnCancelListener){
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.if_common_dialog, null, false)
            view.findViewById<LinearLayout>(R.id.ll_operate).visibility =View.GONE
            view.findViewById<AppCompatTextView>(R.id.tv_content).text =message
            dialog = AlertDialog.Builder(context).setView(view).create()
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            // This runs on back press or outside touch, both enabled above, but not on the dismiss
            // from onDestroy.
            dialog.setOnCancelListener(cancelListener)

            dialog.window!!.setBackgroundDrawableResource(R.drawable.if_common_dialog_bg)
            context.lifecycle.addObserver(ToastLikeDialog().also { it.own = dialog })
            dialog.show()
        }
    }
}
