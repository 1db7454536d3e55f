/*
 * Builds and shows a punch-in success poster as a dialog as soon as the object is constructed,
 * filling its views from a PunchSuccessEntity and the group name. The poster area clContent is
 * turned into a bitmap only when a button is tapped, so sharing and saving capture what the views
 * show at that moment. The share button opens a bottom sheet whose three options either save the
 * poster as a file and hand its path to chat, or pass the bitmap to ShareUtil for WeChat friends
 * or Moments. Results of the two WeChat options go to the listener given to setShareListener. Save
 * writes the bitmap to the gallery behind a repeated-tap guard.
 */
package com.if1001.shuixibao.feature.home.group.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.if1001.sdk.function.net.ApiPath
import com.if1001.sdk.utils.ImageUtils
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.PunchSuccessEntity
import com.if1001.shuixibao.utils.CommonUtils
import com.if1001.shuixibao.utils.DateUtils
import com.if1001.shuixibao.utils.RepeatClickUtils
import com.if1001.shuixibao.utils.number.NumberUtil
import com.if1001.shuixibao.utils.share.ShareUtil
import com.if1001.shuixibao.utils.view.CustomDialog
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog

import java.io.File
import java.util.Date

/**
 * data is kept by reference and its circle field is overwritten with the group name, so the
 * caller's entity sees that change after construction.
 */
class PostSuccessDialog(activity: Activity,  var data: PunchSuccessEntity, groupName: String) {
    private var activity: Activity? = activity
    private var name: String = groupName
    /**
     * Created in init and used by the close button's handler.
     */
    private lateinit var dialog: CustomDialog
    /**
     * Replaced with a new sheet on every tap of the share button.
     */
    private lateinit var bottomShareDialog: BottomSheetDialog
    /**
     * Read only inside the WeChat and Moments handlers, so setShareListener must be called before
     * either option is tapped or the lateinit read throws.
     */
    private lateinit var listener: PlatformActionListener
    /**
     * The dialog is shown during construction, so setShareListener always runs after it is on
     * screen. That still works because the listener is read at click time.
     */
    init {
        init()
    }

    fun setShareListener(listener: PlatformActionListener){
        this.listener = listener
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun init(){
        dialog = CustomDialog(activity!!,R.style.if_dialog, R.layout.if_dialog_punch_success)
        dialog.show()
        // Tapping outside does not close the poster; only iv_hide dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        val ivBackground = dialog.findViewById<ImageView>(R.id.iv_background)
        // The URL is the API base image path joined with data.img; the default icon shows while
        // loading and on failure.
        Glide.with(activity!!).load(ApiPath.getBaseImageUrl()+data.img).apply(RequestOptions()
            .error(R.mipmap.ic_default).placeholder(R.mipmap.ic_default)).into(ivBackground!!)

        val ivApkUrl = dialog.findViewById<ImageView>(R.id.iv_apk_url)
        val ivHide = dialog.findViewById<ImageView>(R.id.iv_hide)
        val tvShare = dialog.findViewById<TextView>(R.id.tv_share)
        val tvSave = dialog.findViewById<TextView>(R.id.tv_save)
        val clContent = dialog.findViewById<RelativeLayout>(R.id.cl_content)
        val tvSlogan = dialog.findViewById<TextView>(R.id.tv_slogan)//  扫码加入裕道树社群
        val tvDate = dialog.findViewById<TextView>(R.id.tv_date)
        val tvTime= dialog.findViewById<TextView>(R.id.tv_time)
        val tvWord = dialog.findViewById<TextView>(R.id.tv_word)
        val ivUserCover = dialog.findViewById<ImageView>(R.id.iv_user_cover)
        val tvEarlyTitle = dialog.findViewById<TextView>(R.id.tv_early_title)
        val tvEarlyWakeUp = dialog.findViewById<TextView>(R.id.tv_early_wake_up)
        val tvPunchData = dialog.findViewById<TextView>(R.id.tv_punch_data)


        Glide.with(activity!!).load(CommonUtils.createShare()).into(ivApkUrl!!)
        // Date and time come from the device clock when the dialog opens, not from the entity.
        tvTime!!.text = DateUtils.hour_minutes.format(Date())
        tvDate!!.text = (DateUtils.sdf7.format(Date())+" "+ DateUtils.getWeek(Date().time))
        // TextUtils.isEmpty treats null as empty, so a missing or blank content gets the fixed
        // default sentence.
        tvWord!!.text =   if (TextUtils.isEmpty(data.content))"既然认准了一条路，就不要去询问走好久" else data.content
        tvSlogan!!.text =  "扫码加入裕道树$name"
        data.circle =  "$name"

        // The avatar view is the only one null-checked here; on load failure it shows a plain
        // colour.
        if (ivUserCover!=null){
            Glide.with(activity!!).load(ApiPath.getBaseImageUrl()+data.uheadimg).error(R.color.if_color_f1f1f1)
                .into(ivUserCover)
        }

        tvEarlyTitle!!.text = data.poster_first_param
        // days is rendered as its number followed by a unit character.
        tvEarlyWakeUp!!.text = data.days.toString()+"天"

        val secondStr =
            if (TextUtils.isEmpty(data.poster_second_param)) "打卡" else data.poster_second_param
        // With secondStr at its default, this reads "<partake_num>人参与\n你比<lead>人先打卡", with both counts
        // passed through NumberUtil.convertString.
        tvPunchData!!.text = NumberUtil.convertString(data.partake_num) + "人参与\n你比" + NumberUtil.convertString(
            data.lead
        ) + "人先" + secondStr

        ivHide!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
            }
        })

        tvShare!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                bottomShareDialog = BottomSheetDialog(activity!!)
                // This local named dialog is the inflated sheet layout and hides the outer dialog
                // field inside this listener. It is inflated with a null root, so the layout
                // params are passed to setContentView.
                val dialog = LayoutInflater.from(activity).inflate(R.layout.if_bottom_share, null, false)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                bottomShareDialog.setContentView(dialog, params)
                bottomShareDialog.show()
                // The sheet's buttons are looked up after show, from the content just set.
                val ivClose = bottomShareDialog.findViewById<AppCompatImageView>(R.id.iv_close)
                val tvChat = bottomShareDialog.findViewById<AppCompatTextView>(R.id.tv_chat)
                val tvWeChat = bottomShareDialog.findViewById<AppCompatTextView>(R.id.tv_weChat)
                val tvFriendGroup = bottomShareDialog.findViewById<AppCompatTextView>(R.id.tv_friend_group)
                ivClose!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        bottomShareDialog.dismiss()
                    }
                })

                // Renders clContent to a bitmap and writes it as a JPEG with a fixed name under
                // saveImage in external storage, so each send overwrites the previous file. Then
                // it opens the chat screen with the file's absolute path in a type 3 entity.
                tvChat!!.setOnClickListener(object :View.OnClickListener{
                    @SuppressLint("CheckResult")
                    override fun onClick(view:View) {
                        val contentTransEntity = ChatNormalDialog.ContentTransEntity()
                        contentTransEntity.type = 3
                        contentTransEntity.tipMsg = "发送给"
                        val filePath: File = ImageUtils.saveFile(ImageUtils.loadBitmapFromView(clContent),Environment.getExternalStorageDirectory().toString() + "/saveImage/", "yudaoshushare.jpg")
                        contentTransEntity.url = filePath.absolutePath
                        ChatHomeFragment.startChatHomeActivity(activity, true, contentTransEntity)
                    }

                })
                // Builds a fresh bitmap of the poster for each tap and shares it with the Wechat
                // platform name.
                tvWeChat!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        ShareUtil.getInstance().showShare(activity, ImageUtils.loadBitmapFromView(clContent), ShareSDK.getPlatform(
                            Wechat.NAME).name,listener)

                    }
                })

                // Same as the WeChat option, but targets the WechatMoments platform.
                tvFriendGroup!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        ShareUtil.getInstance().showShare(activity, ImageUtils.loadBitmapFromView(clContent), ShareSDK.getPlatform(
                            WechatMoments.NAME).name,listener)

                    }
                })
            }

        })


        tvSave!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Taps that RepeatClickUtils flags as repeats are ignored. Otherwise the poster is
                // saved and the toast is shown right after the save call returns.
                if (!RepeatClickUtils.isRepeatClick()){
                    ImageUtils.saveImageToGallery(activity, ImageUtils.loadBitmapFromView(clContent))
                    ToastUtils.showShort("已保存到saveImage目录下，快去看看吧")
                }
            }
        })

    }
}
