/*
 * Runs the launch splash screen: on the first run a privacy dialog must be accepted before
 * anything else, and then initData chooses between a skippable countdown and going straight on.
 * The countdown is an Rx interval on the main thread. Its Disposable is shared by the timer, the
 * skip button and onDestroy, and mRepeatClick guards against a second navigation. Leaving for the
 * app or login screen happens only in goMainActivity, which routes by the stored userId once the
 * permission step succeeds. mStop, set by onPause and onResume, makes the countdown start over
 * from 3s after the page comes back.
 */
package com.galraro.plus.launch

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.if1001.sdk.base.ui.mvp.BaseMvpActivity
import com.if1001.sdk.utils.PermissionUtil
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.sdk.utils.common.dialog.CommonDialog
import com.jakewharton.rxbinding2.view.RxView
import com.galraro.plus.router.IAppRouter
import com.galraro.plus.router.ILoginRouter
import com.galraro.plus.router.RouterService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.launch_activity_flash.*

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 闪屏页
 */
class FlashActivity : BaseMvpActivity<FlashPresenter>(), FlashContract.View {

    companion object {
        /**
         * 倒计时的总数
         */
        private const val SPLASH_DISPLAY_LENGTH: Long = 3000
        /**
         * Starting value of the countdown label; secondsLeft is this minus the tick index.
         */
        private const val SPLASH_DISPLAY_COUNT = 3
    }

    /**
     * true表示Activity已经暂停,false表示Activity还活跃
     */
    private var mStop = false
    /**
     * Set once the countdown or the skip button has navigated, so a later skip click does not call
     * goMainActivity a second time.
     */
    private var mRepeatClick: Boolean = false
    /**
     * Equals this; it lets the anonymous listeners below pass the activity, since inside them this
     * refers to the listener object.
     */
    val instance: FlashActivity by lazy { this }
    /**
     * Read once when the activity is constructed; a non-empty value selects the login-day request
     * in initData, and the app screen rather than login in goMainActivity.
     */
    var userId = PreferenceUtil.getInstance().getString("key", "")
    /**
     * Also read at construction; it becomes true only after the dialog's agree button writes it,
     * so every launch before that shows the privacy dialog.
     */
    private var mIsPrivacy = PreferenceUtil.getInstance("first_init").getBoolean("privacy", false)

    override fun getLayout(): Int {
        return R.layout.launch_activity_flash
    }

    override fun initNavigationBar(): View? {
        return null
    }

    override fun initPresenter(): FlashPresenter {
        return FlashPresenter()
    }

    override fun onResume() {
        super.onResume()
        mStop = false
    }

    override fun onPause() {
        super.onPause()
        mStop = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!mIsPrivacy) {
            initPrivacy()
        } else {
            initData()
        }
    }

    private fun initPrivacy() {
        val prompt = "亲爱的用户，感谢您一直以来的支持！\n" +
                "为了更好地保护您的权益，同时遵守相关监管要求，我们更新了《隐私政策》和《用户协议》特向您说明如下：\n" +
                "1.为向您提供基本服务，我们会遵循正当、合法、必要的原则收集和使用必要的信息；\n" +
                "2.基于您的授权我们可能会收集和使用您的：\n" +
                "位置信息：根据您的位置推荐附近的人；\n" +
                "设备信息：方便您购物时提供更好的安全服务；\n" +
                "存储空间：帮助您实现图片和文件的保存和读取；\n" +
                "麦克风：帮助你实现发送语音聊天信息；\n" +
                "相机：进行扫码、拍摄并上传视频等；\n" +
                "您有权拒绝或取消授权;\n" +
                "3.未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途；\n"+
                "示例家园将一如既往的坚守使命，更好的服务大家。"
        val spannable = SpannableString(prompt)
        // Each link's range comes from indexOf on the prompt, so the bracketed title must appear
        // in the text exactly as searched, or the start would be -1. The privacy-policy link
        // passes -1 and the user-agreement link passes 1 to the same router call.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterService.service(IAppRouter::class.java)?.startPrivacyActivity(instance, -1)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#4cd0ca")
            }
        }, prompt.indexOf("《隐私政策》"), prompt.indexOf("《隐私政策》") + "《隐私政策》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterService.service(IAppRouter::class.java)?.startPrivacyActivity(instance, 1)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#4cd0ca")
            }
        }, prompt.indexOf("《用户协议》"), prompt.indexOf("《用户协议》") + "《用户协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Agreeing stores the flag in the first_init preferences before initData, so the next
        // launch skips this dialog; refusing closes the activity without writing it.
        CommonDialog.normalCenterDialog(this, "温馨提示", "", spannable, "同意", "拒绝", object : CommonDialog.CustomDialogConfirmClickListener {
            override fun clickConfirm(id: String?) {
                PreferenceUtil.getInstance("first_init").putBoolean("privacy", true)
                initData()
            }
        }, object : CommonDialog.CustomDialogCancelClickListener {
            override fun clickCancel() {
                finish()
            }
        })

    }

    var subscribe: Disposable? = null

    private fun initData() {
        // The login-day counter is shown only for a stored user; its text arrives later through
        // showUserLoginDaySuccess.
        if (userId.isNotEmpty()) {
            ll_count.visibility = View.VISIBLE
            mPresenter.getUserLoginDay()
        } else {
            ll_count.visibility = View.GONE
        }
        // The timestamp is written only when the countdown runs, so the countdown appears at most
        // once per 24 hours; other launches go straight to goMainActivity.
        if (isMoreOneDay()) {
            timerStart()
            // The skip subscription is made after timerStart, so subscribe is already set when
            // skipOnClick dereferences it.
            addSubscription(RxView.clicks(tv_skip)
                    .subscribe { skipOnClick() })
            //设置时间
            val preferences = PreferenceUtil.getInstance()
            val calendar = Calendar.getInstance()
            preferences.put("login_timestamp", calendar.timeInMillis)
        } else {
            goMainActivity()
        }
    }

    //判断时间
    private fun isMoreOneDay(): Boolean {
        // A missing timestamp defaults to 0, so the first launch always counts as more than a day.
        // The limit is 86,400,000 ms; a timestamp saved 10 hours ago gives 36,000,000, so this
        // returns false.
        val timestamp = PreferenceUtil.getInstance().getLong("login_timestamp", 0)
        val calendar = Calendar.getInstance()
        val timeInMillis = calendar.timeInMillis
        return (timeInMillis - timestamp) > (24 * 60 * 60 * 1000)
    }

    /**
     * 开始读秒
     */
    fun timerStart() {
        // takeWhile completes the stream on the first tick after onPause sets mStop, and repeat
        // resubscribes to a fresh interval whose ticks start again at 0; after onResume the label
        // therefore counts down from 3s again.
        subscribe = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .takeWhile { !mStop }.repeat()
                .subscribe(object : Consumer<Long> {
                    override fun accept(aLong: Long) {
                        val secondsLeft = SPLASH_DISPLAY_COUNT - aLong
                        // aLong counts ticks from 0, one per second, so the label reads 3s and
                        // then 2s, and at the third tick (secondsLeft = 1) the page navigates.
                        if (secondsLeft <= 1) {
                            // The timer disposes itself before navigating so no further ticks
                            // arrive, then sets mRepeatClick so a later skip click does nothing.
                            if (!subscribe!!.isDisposed)
                                subscribe!!.dispose()
                            goMainActivity()
                            mRepeatClick = true
                        } else {
                            tv_skip.visibility = View.VISIBLE
                            tv_skip.text = "跳过($secondsLeft" + "s)"
                        }
                    }
                })
        addSubscription(subscribe)
    }


    /**
     * 点击事件
     */
    fun skipOnClick() {
        // Stops the countdown in every case; navigation happens only if neither the timer nor an
        // earlier click has already done it.
        if (!subscribe!!.isDisposed)
            subscribe!!.dispose()

        if (!mRepeatClick) {
            goMainActivity()
        }
        mRepeatClick = true
    }

    /**
     * 进入首页
     */
    fun goMainActivity() {
        // The router call and finish run only from the success callback; on failure a dialog
        // offers to retry this method or to close, unless the activity is already finishing.
        PermissionUtil.launchApp(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                if (userId.isNotEmpty()) {
                    RouterService.service(IAppRouter::class.java)?.startAppActivity(instance)
                } else {
                    RouterService.service(ILoginRouter::class.java)?.startLoginActivity(instance, null)
                }
                finish()
            }

            override fun onRequestPermissionFailure() {
                if (!instance.isFinishing) {
                    CommonDialog.likeIosCenterDialog(instance, "需要访问存储权限才能使用哦，马上设置", "设置", "取消", object : CommonDialog.CustomDialogConfirmClickListener {
                        override fun clickConfirm(id: String?) {
                            goMainActivity()
                        }
                    }, object : CommonDialog.CustomDialogCancelClickListener {
                        override fun clickCancel() {
                            finish()
                        }
                    }, false, 0)
                } else {
                    finish()
                }
            }
        }, rxPermissions)
    }


    /**
     * Presenter callback for getUserLoginDay: success fills the counter text with the day count,
     * failure hides the counter row.
     */
    override fun showUserLoginDaySuccess(isSuccess: Boolean, day: Int) {
        if (isSuccess) {
            tv_content.text = "示例家园成长" + day + "天"
        } else {
            ll_count.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the timer if the page is destroyed before the countdown ends; subscribe stays
        // null when the countdown never started.
        subscribe?.let { if (!it.isDisposed) it.dispose() }
    }


}
