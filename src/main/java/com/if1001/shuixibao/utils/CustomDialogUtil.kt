/*
 * Builds and shows modal dialogs from one CustomDialog field and one LoadingProgressDialog field
 * kept on each CustomDialogUtil object. The dialogs include confirm/cancel prompts, a camera or
 * recording chooser, a VIP application form, a theme payment picker, a poster share/save sheet and
 * a date-range shortcut picker. Each show method returns early on a null context and creates the
 * dialog only when the field is null, so the layout passed on first creation stays in use for
 * later calls on the same object. It then shows the dialog, looks up views by id and binds click
 * handlers. Most handlers run a caller callback and then dismiss the same cached dialog.
 */
package com.if1001.shuixibao.utils

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.if1001.sdk.base.entity.BaseEntity
import com.if1001.sdk.utils.CommonUtils
import com.if1001.sdk.utils.ImageUtils
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog
import com.if1001.sdk.widget.ClearEditText
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.Callback
import com.if1001.shuixibao.entity.ResponseThemeDetail
import com.if1001.shuixibao.feature.adapter.ThemePayWayAdapter
import com.if1001.shuixibao.feature.home.group.theme.detail.ThemeDetailActivity
import com.if1001.shuixibao.feature.mine.P
import com.if1001.shuixibao.feature.mine.account_safe.open.OpenAccountActivity
import com.if1001.shuixibao.utils.share.ShareUtil
import com.if1001.shuixibao.utils.view.CustomDialog
import com.if1001.shuixibao.utils.view.RecyclerViewNoBugLinearLayoutManager
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stateful helper: the dialog fields persist between calls on one object, but the companion
 * `instance` getter builds a new object on every read, so nothing is shared across separate
 * `instance` accesses.
 */
class CustomDialogUtil {
    /**
     * Created lazily by the first show method called on this object, with that method's layout,
     * and never reset to null, so later show methods reuse it.
     */
    private var dialog: CustomDialog? = null
    /**
     * Created on the first showProgress call with that Activity and reused afterwards;
     * hideProgress dismisses it but keeps the object.
     */
    private var progressDialog: LoadingProgressDialog? = null

    /**
     * Two-button callback used by showStyle, both show overloads and showKnow; each handler's
     * dialog is dismissed only after the callback returns.
     */
    interface OnDialogClick {
        fun setOnPositiveOnclick(v: View?)
        fun setOnNegativeOnClick(v: View?)
    }

    /**
     * payId is the id of the currently selected theme option, which starts as the `now` entry's id
     * and changes on item taps in showPayTheme.
     */
    interface PayTheme {
        fun pay(v: View?, payId: Int)
    }

    interface ShowPosterCallBack {
        fun share(view: View?)
        fun save(view: View?)
    }

    /**
     * status is the quick-range index passed by showTimeDialog: 0 today, 1 week, 2 month, 3
     * season, 4 year.
     */
    interface ChooseDateCallback {
        fun call(status: Int)
    }

    interface CallBack {
        fun call(view: View?)
    }


    /**
     * Prompts to create an account; the positive button opens OpenAccountActivity and the negative
     * button does nothing beyond the dismiss done in showStyle.
     */
    fun showCreateAccountDialog(context: Context?, content: String?) {
        // Runs on a fresh object from `instance`, so this call's dialog is always built with the
        // if_dialog_show layout rather than one cached on `this`.
        CustomDialogUtil.instance.showStyle(context, content,
            "立即创建", "取消",
            object : CustomDialogUtil.OnDialogClick {
                override fun setOnPositiveOnclick(v: View?) {
                    ActivityUtils.startActivity(OpenAccountActivity::class.java)
                }

                override fun setOnNegativeOnClick(v: View?) {
                }

            })
    }


    /**
     * Shows the message with caller-supplied button labels. Outside touches do not close it, so
     * the dialog leaves only through one of the two buttons. A NullPointerException from a missing
     * view is caught and printed, leaving the dialog shown.
     */
    fun showStyle(
        context: Context?, content: String?, confirmString: String?,
        quitString: String?, listener: OnDialogClick
    ) {
        if (context == null) {
            return
        }
        try {
            if (dialog == null) {
                dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_dialog_show)
            }
            // The dialog is shown before the view lookups, because CustomDialog's content views
            // are looked up through findViewById after show.
            dialog!!.show()
            dialog!!.setCanceledOnTouchOutside(false)
            val tvContent = dialog!!.findViewById<TextView>(R.id.tv_content)!!
            val tvConfirm = dialog!!.findViewById<TextView>(R.id.tv_confirm)!!
            val tvQuit = dialog!!.findViewById<TextView>(R.id.tv_quit)!!
            tvConfirm.text = confirmString
            tvQuit.text = quitString
            tvContent.text = content
            // The positive callback runs before dismiss, so the callback can still read views of
            // the open dialog.
            tvConfirm.setOnClickListener { v ->
                listener.setOnPositiveOnclick(v)
                dialog!!.dismiss()
            }
            // Calls the listener's negative callback, then dismisses.
            tvQuit.setOnClickListener { v ->
                listener.setOnNegativeOnClick(v)
                dialog!!.dismiss()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }


    /**
     * Confirm dialog whose cancel button only dismisses, while the positive button runs the plain
     * click listener first. The title view is always hidden, so only the content text is visible.
     */
    fun show(
        context: Context?,
        title: String?,
        content: String?,
        listener: View.OnClickListener
    ) {
        if (context == null) {
            return
        }
        try {
            if (dialog == null) {
                dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_dialog_text)
            }
            // Shows the dialog only for an Activity that is neither finishing nor destroyed. For
            // any other Context the views are still bound but the dialog stays hidden.
            if (context is Activity) {
                if (!(context as Activity).isFinishing && !(context as Activity).isDestroyed) {
                    dialog!!.show()
                }
            }
            dialog!!.setCanceledOnTouchOutside(false)
            val window: Window? = dialog!!.window
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the soft
            // keyboard.
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            val tvContent = dialog!!.findViewById<TextView>(R.id.tv_content)!!
            val tvTitle = dialog!!.findViewById<TextView>(com.if1001.sdk.R.id.tv_title)!!
            tvTitle.visibility = View.GONE
            // An empty or null content hides the content view, leaving just the buttons, because
            // the title is hidden as well.
            if (TextUtils.isEmpty(content)) {
                tvContent.visibility = View.GONE
            }
            tvTitle.text = title
            tvContent.text = content
            val negative = dialog!!.findViewById<View>(R.id.tv_dialog_negative)!!
            // The cancel button dismisses the cached dialog, like the positive button.
            negative.setOnClickListener { v -> dialog!!.dismiss() }
            val positive = dialog!!.findViewById<View>(R.id.tv_dialog_positive)!!
            positive.setOnClickListener { v ->
                listener.onClick(v)
                dialog!!.dismiss()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Only makes sure the cached dialog exists with the if_dialog_text layout; nothing is shown or
     * bound here.
     */
    fun showPaySuccess(
        context: Context?,
        content: String?
    ) {
        if (context == null) {
            return
        }
        if (dialog == null) {
            dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_dialog_text)
        }

    }

    /**
     * Works like the View.OnClickListener overload, but each button calls its own OnDialogClick
     * handler before dismissing. There is no try/catch, so a missing view throws out to the
     * caller.
     */
    fun show(
        context: Context?,
        title: String?,
        content: String?,
        listener: OnDialogClick
    ) {
        if (context == null) {
            return
        }
        if (dialog == null) {
            dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_dialog_text)
        }
        if (context is Activity) {
            if (!(context as Activity).isFinishing && !(context as Activity).isDestroyed) {
                dialog!!.show()
            }
        }
        dialog!!.setCanceledOnTouchOutside(false)
        val window: Window? = dialog!!.window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val tvContent = dialog!!.findViewById<TextView>(R.id.tv_content)!!
        val tvTitle = dialog!!.findViewById<TextView>(com.if1001.sdk.R.id.tv_title)!!
        tvTitle.visibility = View.GONE
        if (content == null || TextUtils.isEmpty(content)) {
            tvContent.visibility = View.GONE
        }
        tvTitle.text = title
        tvContent.text = content
        val negative = dialog!!.findViewById<View>(R.id.tv_dialog_negative)!!
        negative.setOnClickListener { v ->
            listener.setOnNegativeOnClick(v)
            dialog!!.dismiss()
        }
        val positive = dialog!!.findViewById<View>(R.id.tv_dialog_positive)!!
        positive.setOnClickListener { v ->
            listener.setOnPositiveOnclick(v)
            dialog!!.dismiss()
        }
    }

    /**
     * Two-option sheet: type RECORD labels the buttons file/record and type CAMERA labels them
     * album/shoot. Any other type keeps the layout's own texts. Tapping outside closes it without
     * calling either callback.
     */
    fun chooseCamera(
        context: Context?, type: Int,
        camera: CallBack,
        choose: CallBack
    ) {
        if (context == null) {
            return
        }
        try {
            if (dialog == null) {
                dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_layout_choose_camera)
            }
            dialog!!.show()
            dialog!!.setCanceledOnTouchOutside(true)
            val tvChoose = dialog!!.findViewById<TextView>(R.id.tv_choose)!!
            val tvCamera = dialog!!.findViewById<TextView>(R.id.tv_camera)!!
            // Example: type 111 matches CAMERA, so tvChoose reads the album label and tvCamera
            // reads the shooting label. The camera callback still fires from tvCamera either way.
            when (type) {
                RECORD -> {
                    tvChoose.text = "从文件中选择"
                    tvCamera.text = "录音"
                }
                CAMERA -> {
                    tvChoose.text = "从相册选择"
                    tvCamera.text = "拍摄"
                }
                else -> {
                }
            }
            tvChoose.setOnClickListener { v ->
                choose.call(v)
                dialog!!.dismiss()
            }
            tvCamera.setOnClickListener { v ->
                camera.call(v)
                dialog!!.dismiss()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Same sheet as chooseCamera with the RECORD labels fixed; `record` is fired from the
     * tv_camera view.
     */
    fun chooseRecord(
        context: Context?,
        record: CallBack,
        choose: CallBack
    ) {
        if (context == null) {
            return
        }
        try {
            if (dialog == null) {
                dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_layout_choose_camera)
            }
            dialog!!.show()
            dialog!!.setCanceledOnTouchOutside(true)
            val tvChoose = dialog!!.findViewById<TextView>(R.id.tv_choose)!!
            val tvCamera = dialog!!.findViewById<TextView>(R.id.tv_camera)!!
            tvChoose.text = "从文件中选择"
            tvCamera.text = "录音"
            tvChoose.setOnClickListener { v ->
                choose.call(v)
                dialog!!.dismiss()
            }
            tvCamera.setOnClickListener { v ->
                record.call(v)
                dialog!!.dismiss()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * 显示仅限确认提示框
     *
     * @param context
     * @param title
     * @param content
     * @param listener
     */
    fun showKnow(
        context: Context?,
        title: String?,
        content: String?,
        listener: OnDialogClick
    ) {
        if (context == null) {
            return
        }
        if (dialog == null) {
            dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_dialog_ok)
        }
        dialog!!.show()
        dialog!!.setCanceledOnTouchOutside(false)
        val window: Window? = dialog!!.window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val tvContent = dialog!!.findViewById<TextView>(R.id.tv_content)!!
        val tvTitle = dialog!!.findViewById<TextView>(com.if1001.sdk.R.id.tv_title)!!
        // With a title, the content is hidden only when it is empty. Without a title, the title
        // view is hidden and the content is always shown, even when empty.
        if (title != null && !TextUtils.isEmpty(title)) {
            if (content == null || TextUtils.isEmpty(content)) {
                tvContent.visibility = View.GONE
            }
        } else {
            tvTitle.visibility = View.GONE
        }
        tvTitle.text = title
        tvContent.text = content
        val positive = dialog!!.findViewById<View>(R.id.tv_dialog_positive)!!
        positive.setOnClickListener { v ->
            listener.setOnPositiveOnclick(v)
            dialog!!.dismiss()
        }
    }

    /**
     * VIP application form: shows the username and validates the phone and ID inputs on submit.
     * Errors are written into tv_toast and the dialog stays open. Only valid input reaches
     * presenter.applyVip.
     */
    fun applyVip(
        context: Context?,
        username: String?,
        presenter: P
    ) {
        if (context == null) {
            return
        }
        if (dialog == null) {
            dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_dialog_apply_for_vip)
        }
        dialog!!.show()
        dialog!!.setCanceledOnTouchOutside(true)
        val window: Window? = dialog!!.window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val etPhone = dialog!!.findViewById<ClearEditText>(R.id.et_phone)!!
        val etIdCard = dialog!!.findViewById<ClearEditText>(R.id.et_id_card)!!
        val tvName = dialog!!.findViewById<TextView>(R.id.tv_name)!!
        tvName.text = username
        val tvToast = dialog!!.findViewById<TextView>(R.id.tv_toast)!!
        val ivDel = dialog!!.findViewById<View>(R.id.iv_del)!!
        ivDel.setOnClickListener { v -> dialog!!.dismiss() }
        val tvSubmit = dialog!!.findViewById<View>(R.id.tv_submit)!!
        tvSubmit.setOnClickListener { v ->
            val phone = etPhone.getText().toString()
            val idcard = etIdCard.text.toString()
            // The phone number is checked first, so with both fields invalid only the phone
            // message appears.
            if (phone matches CommonUtils.PHONE_REG.toRegex()) {
                // Accepts 15 digits, 18 digits, or 17 digits followed by a digit, X or x. For
                // example, "12345678901234567X" passes through the third alternative, while a
                // 16-digit string fails all three.
                if (idcard matches "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)".toRegex()) {
                    presenter.applyVip(phone, idcard, object : Callback {
                        override fun success(baseEntity: BaseEntity<*>) {
                            ToastUtils.showShort(baseEntity.getMessage())
                        }
                    })
                    // Dismisses right after sending the request without waiting for the result;
                    // the success callback only shows the server message as a toast.
                    dialog!!.dismiss()
                } else {
                    tvToast.text = "身份证格式不对"
                }
            } else {
                tvToast.text = "手机号格式不对"
            }
        }
    }


    /**
     * 显示toast
     *
     * @param context
     * @param content
     */
    fun showToast(
        context: Context?,
        content: String?
    ) {
        // Message dialog closed by iv_delete or an outside touch. Any exception is caught and
        // printed, so a failure leaves nothing visible to the caller.
        if (context == null) {
            return
        }
        try {
            if (dialog == null) {
                dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_dialog_toast)
            }
            dialog!!.show()
            dialog!!.setCanceledOnTouchOutside(true)
            val ivDelete = dialog!!.findViewById<View>(R.id.iv_delete)!!
            ivDelete.setOnClickListener { v -> dialog!!.dismiss() }
            val tvContent = dialog!!.findViewById<TextView>(R.id.tv_content)!!
            tvContent.text = content
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Payment picker for a theme. It starts with data.now as the selection and lists data.other
     * horizontally. Tapping an item moves the selection and updates the pay label. The pay button
     * sends the selected id to listener.pay.
     */
    fun showPayTheme(
        context: Context?,
        listener: PayTheme,
        data: ResponseThemeDetail
    ) {
        if (context == null) {
            return
        }
        try {
            if (dialog == null) {
                dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_dialog_pay_theme)
            }
            dialog!!.show()
            dialog!!.setCanceledOnTouchOutside(false)
            val tvPayMoney = dialog!!.findViewById<TextView>(R.id.tv_pay_money)!!
            val tvThemeTitle = dialog!!.findViewById<TextView>(R.id.tv_theme_title)!!
            // AtomicInteger serves as a mutable holder shared by the item-click lambda, which
            // writes it, and the pay-button lambda, which reads it.
            var payId = AtomicInteger()
            payId.set(data.now.id)
            tvThemeTitle.setText(data.now.title)
            tvPayMoney.setText("￥" + data.now.price + "元")

            val tvPay = dialog!!.findViewById<TextView>(R.id.tv_pay)!!
            tvPay.text = data.now.price.toString() + "元/确认付款"
            val ivClose = dialog!!.findViewById<ImageView>(R.id.iv_close)!!
            val rvThemePayWay = dialog!!.findViewById<RecyclerView>(R.id.rv_theme_pay_way)!!
            val manager = RecyclerViewNoBugLinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            rvThemePayWay.layoutManager = manager
            val adapter = ThemePayWayAdapter()
            rvThemePayWay.adapter = adapter
            adapter.addData(data.other)
            // Example: tapping position 2 stores 2 as the adapter's last position and redraws all
            // items. The pay label then shows that item's price, and payId takes that item's id.
            adapter.setOnItemClickListener { quickAdapter, view, i ->
                adapter.setLast_position(i)
                quickAdapter.notifyDataSetChanged()
                tvPay.text = (adapter.getData().get(i) as ResponseThemeDetail.ThemeShopDetail).price.toString() + "元/确认付款"
                payId.set((adapter.getData().get(i) as ResponseThemeDetail.ThemeShopDetail).id)
            }
            // Closing without paying also finishes ThemeDetailActivity, so the user leaves the
            // theme detail screen.
            ivClose.setOnClickListener { v ->
                dialog!!.dismiss()
                ActivityUtils.finishActivity(ThemeDetailActivity::class.java)
            }
            // Looks up the same tv_pay view as tvPay, so the label updated on item taps is also
            // the pay button.
            val tvPayButton = dialog!!.findViewById<View>(R.id.tv_pay)!!
            tvPayButton.setOnClickListener { v ->
                listener.pay(v, payId.get())
                dialog!!.dismiss()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }


    //显示进度条
    @TargetApi(17)
    fun showProgress(context: Activity) {
        // isDestroyed requires API 17, which is the reason for @TargetApi(17). For a destroyed
        // Activity nothing is created or shown.
        if (!context.isDestroyed) {
            // Bound to the first Activity passed in; later calls on this object reuse that dialog
            // even when given a different Activity.
            if (progressDialog == null) progressDialog = LoadingProgressDialog(context)
            progressDialog!!.showLoading()
        }
    }

    //隐藏进度条
    fun hideProgress() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * 显示海报弹框
     */
    fun showPosterDialog(
        context: Context?,
        title: String?,
        footer: String?,
        bitmap: Bitmap?
    ) {
        // Poster sheet: ll_content holds the title, image and footer. Share and save both render
        // that layout to a bitmap at click time, so the saved or shared image matches what is
        // shown.
        if (context == null) {
            return
        }
        try {
            if (dialog == null) {
                dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_dialog_show_poster)
            }
            dialog!!.show()
            dialog!!.setCanceledOnTouchOutside(true)
            val layout = dialog!!.findViewById<LinearLayout>(R.id.ll_content)!!
            val tvShare = dialog!!.findViewById<TextView>(R.id.tv_share)!!
            val ivContent = dialog!!.findViewById<ImageView>(R.id.iv_content)!!
            val tvSave = dialog!!.findViewById<TextView>(R.id.tv_save)!!
            val tvTitle = dialog!!.findViewById<TextView>(com.if1001.sdk.R.id.tv_title)!!
            val tvFooter = dialog!!.findViewById<TextView>(R.id.tv_footer)!!
            // Null or empty title and footer become "", so the text views are cleared rather than
            // left with the layout's placeholder text.
            tvTitle.text = if (TextUtils.isEmpty(title)) "" else title
            tvFooter.text = if (TextUtils.isEmpty(footer)) "" else footer
            ivContent.setImageBitmap(bitmap)
            tvShare.setOnClickListener { view ->
                if (ImageUtils.loadBitmapFromView(layout) == null) {
                    return@setOnClickListener
                }
                ShareUtil.getInstance().showShare(context, ImageUtils.loadBitmapFromView(layout), object : PlatformActionListener {
                    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                        ToastUtils.showShort("分享成功！")
                    }

                    // Share errors are ignored silently; only completion and cancel show a toast.
                    override fun onError(platform: Platform, i: Int, throwable: Throwable) {}
                    override fun onCancel(platform: Platform, i: Int) {
                        ToastUtils.showShort("分享取消！")
                    }
                })

            }
            tvSave.setOnClickListener { view ->
                if (!RepeatClickUtils.isRepeatClick()) {
                    ImageUtils.saveImageToGallery(context, ImageUtils.loadBitmapFromView(layout))
                    ToastUtils.showShort("已保存到saveImage目录下，快去看看吧")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示快捷选择框
     */
    fun showTimeDialog(context: Context?, chooseDateCallback: ChooseDateCallback, submit: DialogInterface.OnCancelListener?) {
        // Date-range picker: five shortcut views each pass a fixed status to chooseDateCallback,
        // and tv_define reveals the custom date area. `submit` is registered as the cancel
        // listener.
        if (context == null) {
            return
        }
        try {
            if (dialog == null) {
                dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_dialog_show_time)
            }
            dialog!!.show()
            dialog!!.setCanceledOnTouchOutside(true)
            // Fires on back press or an outside touch, which cancel the dialog, but not on the
            // dismiss() done by the shortcut handlers, so picking a shortcut never calls `submit`.
            dialog!!.setOnCancelListener(submit)
            val layout = dialog!!.findViewById<LinearLayout>(R.id.ll_choose_define)!!
            val picker = dialog!!.findViewById<DatePicker>(R.id.date_picker)!!
            val tvToday = dialog!!.findViewById<TextView>(R.id.tv_today)!!
            val tvWeek = dialog!!.findViewById<TextView>(R.id.tv_week)!!
            val tvMonth = dialog!!.findViewById<TextView>(R.id.tv_month)!!
            val tvSeason = dialog!!.findViewById<TextView>(R.id.tv_season)!!
            val tvYear = dialog!!.findViewById<TextView>(R.id.tv_year)!!
            val tvDefine = dialog!!.findViewById<TextView>(R.id.tv_define)!!
            // Status values follow the view order: 0 today, 1 week, 2 month, 3 season, 4 year.
            handleEvent(0, layout, chooseDateCallback, tvToday)
            handleEvent(1, layout, chooseDateCallback, tvWeek)
            handleEvent(2, layout, chooseDateCallback, tvMonth)
            handleEvent(3, layout, chooseDateCallback, tvSeason)
            handleEvent(4, layout, chooseDateCallback, tvYear)
            // Keeps the dialog open and makes the custom picker area visible; the DatePicker has
            // no listener bound here.
            tvDefine.setOnClickListener { v ->
                tvDefine.setBackgroundColor(Color.WHITE)
                layout.visibility = View.VISIBLE
                //自定义设置
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds one shortcut view. On tap it hides the custom area, dismisses the dialog and then
     * reports `status`. The dialog is already closed when the callback runs.
     */
    private fun handleEvent(status: Int, view: View?, chooseDateCallback: ChooseDateCallback, tvWeek: TextView?) {
        tvWeek!!.setOnClickListener { v ->
            view!!.visibility = View.INVISIBLE
            dialog!!.dismiss()
            chooseDateCallback.call(status)
        }
    }

    companion object {
        /**
         * Type selectors compared against chooseCamera's `type` argument.
         */
        const val RECORD = 110
        const val CAMERA = 111
        /**
         * The getter returns a new CustomDialogUtil on each access, each with its own empty dialog
         * fields, so showProgress and hideProgress must be called on the same saved object for
         * hide to reach the shown dialog.
         */
        @JvmStatic
        val instance: CustomDialogUtil
            get() = CustomDialogUtil()
    }
}
