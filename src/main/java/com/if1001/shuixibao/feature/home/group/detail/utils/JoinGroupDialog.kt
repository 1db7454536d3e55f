/*
 * Builds a dialog for entering a join-group reason and, when a non-empty reason title is passed,
 * attaching one picture or video to it. The constructor finds every view, wires the click and text
 * handlers, creates the AlertDialog and registers itself as an observer of the host activity's
 * lifecycle. The media buttons start activities for result on the host activity, which must
 * forward those results to onActivityResult; that method stores the chosen path in url and shows
 * the preview. Submitting passes the text and url to the JoinGroupListener and does not dismiss
 * the dialog.
 */
package com.if1001.shuixibao.feature.home.group.detail.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.if1001.shuixibao.utils.PickImageUtil
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.common.CameraActivity
import com.if1001.shuixibao.utils.CustomDialogUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse

class JoinGroupDialog(private var context: AppCompatActivity, private val reason: String, private var listener: JoinGroupListener) : LifecycleObserver {

    /**
     * Request codes sent to startActivityForResult and matched in onActivityResult; LENGTH instead
     * caps the input length, and it shares the value 100 with the hint text built in
     * onTextChanged.
     */
    companion object {
        const val LENGTH = 100
        const val IMAGE = 101
        const val VIDEO = 102

        const val CAMERA_PICTURE = 103
        const val CAMERA_VIDEO = 104
    }

    /**
     * Path of the attached media, where empty means nothing is attached. Only onActivityResult
     * sets it, the delete button clears it, and confirm receives it unchanged.
     */
    private var url: String = ""

    private lateinit var etContent: AppCompatEditText

    lateinit var tvLengthHint: AppCompatTextView

    lateinit var tvTitle: AppCompatTextView

    private lateinit var tvSubmit: AppCompatTextView

    private lateinit var ivClose: AppCompatImageView

    private lateinit var ivPicture: AppCompatImageView

    lateinit var ivVideo: AppCompatImageView

    private lateinit var ivDelete: AppCompatImageView

    private lateinit var ivPlay: AppCompatImageView

    private lateinit var ivShowPicture: AppCompatImageView

    private lateinit var flContainer: FrameLayout

    private lateinit var llMedia: LinearLayout

    private lateinit var dialog: AlertDialog

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.if_dialog_join_group, null, false)
        etContent = view.findViewById(R.id.et_content)
        tvLengthHint = view.findViewById(R.id.tv_word_length)
        tvTitle = view.findViewById(R.id.tv_join_title)
        tvSubmit = view.findViewById(R.id.tv_submit)
        ivClose = view.findViewById(R.id.iv_close)
        ivPicture = view.findViewById(R.id.iv_picture)
        ivVideo = view.findViewById(R.id.iv_video)
        ivDelete = view.findViewById(R.id.img_delete)
        ivPlay = view.findViewById(R.id.iv_play)
        ivShowPicture = view.findViewById(R.id.img_picture)
        flContainer= view.findViewById(R.id.fl_container)
        llMedia= view.findViewById(R.id.ll_media)

        // An empty reason gives the default title and hides all media controls, so nothing can be
        // attached; otherwise the reason becomes the title. url is still empty here, so the
        // preview container starts hidden in both branches.
        if (TextUtils.isEmpty(reason)){
            tvTitle.text="申请理由"
            llMedia.visibility= View.GONE
            flContainer.visibility= View.GONE
        }else{
            tvTitle.text=reason
            llMedia.visibility= View.VISIBLE
            if (!TextUtils.isEmpty(url)){
                flContainer.visibility= View.VISIBLE
            }else{
                flContainer.visibility= View.GONE
            }
        }

        // dialog is assigned later in this init block, and this lambda only runs on a click, after
        // that assignment.
        ivClose.setOnClickListener {
            dialog.dismiss()
            listener.close(it)
        }

        ivPicture?.setOnClickListener {
            // Both storage permissions must be granted before the chooser opens. A denial shows a
            // toast, and an error from the request shows its message.
            RxPermissions(context).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe({ granted: Boolean ->
                        if (granted) {
                            // The first callback opens CameraActivity with a type extra and
                            // CAMERA_PICTURE, and the second opens the gallery picker for one
                            // image with IMAGE; both results come back through the host activity.
                            CustomDialogUtil.instance.chooseCamera(context, CustomDialogUtil.CAMERA, object : CustomDialogUtil.CallBack { override fun call(view: View?) {
                                val intentCamera = Intent(context, CameraActivity::class.java)
                                intentCamera.putExtra("type", "3")
                                context.startActivityForResult(intentCamera, CAMERA_PICTURE)
                            } }, object : CustomDialogUtil.CallBack { override fun call(view: View?) {
                                PickImageUtil.pickImage(context, 1, IMAGE)
                            } })
                        } else {
                            ToastUtils.showShort("请开启存储权限")
                        }
                    }) { throwable: Throwable -> ToastUtils.showShort(throwable.message) }
        }


        // Same flow as the picture button, but with the video type extra, CAMERA_VIDEO, and a
        // one-video gallery pick under VIDEO.
        ivVideo.setOnClickListener {
            RxPermissions(context).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe({ granted: Boolean ->
                        if (granted) {
                            CustomDialogUtil.instance.chooseCamera(context,CustomDialogUtil.CAMERA, object : CustomDialogUtil.CallBack { override fun call(view: View?) {
                                val intentCamera = Intent(context, CameraActivity::class.java)
                                intentCamera.putExtra("type", "4")
                                context.startActivityForResult(intentCamera, CAMERA_VIDEO)
                            } }, object : CustomDialogUtil.CallBack { override fun call(view: View?) {
                                PickImageUtil.pickVideo(context, 1, VIDEO)
                            } })
                        } else {
                            ToastUtils.showShort("请开启存储权限")
                        }
                    }) { throwable: Throwable -> ToastUtils.showShort(throwable.message) }
        }


        // Clears the attachment so a later confirm passes an empty url; the loaded image stays in
        // ivShowPicture but is hidden.
        ivDelete.setOnClickListener {
            flContainer.visibility= View.GONE
            url = ""
        }

        // Only empty text is rejected, so whitespace-only text passes. The dialog stays open after
        // confirm, so the listener or caller must dismiss it.
        tvSubmit.setOnClickListener {
            val content=etContent?.text ?: return@setOnClickListener

            if (TextUtils.isEmpty(content.toString())){
                ToastUtils.showShort("加圈理由不能为空！")
                return@setOnClickListener
            }

            listener.confirm(content.toString(),url)

        }

        // Caps input at LENGTH characters, so the counter below never goes past 100.
        etContent.filters= arrayOf(InputFilter.LengthFilter(LENGTH))

        etContent.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Counts the characters after each change, e.g. typing 5 characters shows 5/100字.
                // The 100 is written out here and must change together with LENGTH.
                tvLengthHint.text = "${s.toString().length}/100字"
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })

        dialog = AlertDialog.Builder(context)
                .setView(view)
                .create()

        // window is non-null once create() has run, which is why this call comes after the
        // builder.
        dialog.window!!.setBackgroundDrawableResource(R.drawable.if_bg_corner_8_ffffff)
        // Taps outside the dialog do not close it; the close button dismisses it and notifies the
        // listener.
        dialog.setCanceledOnTouchOutside(false)

        // Registering ties onDestroy below to the host activity, so the dialog is dismissed when
        // the activity is destroyed.
        context.lifecycle.addObserver(this)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {


    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dialog.dismiss()
    }


    /**
     * Reuses the same dialog instance, and nothing resets the text or url, so input entered before
     * a dismiss is still there on the next show.
     */
    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Callbacks to the host: confirm gets the non-empty reason text and either the attachment path
     * or an empty string, and close gets the tapped close view after the dialog has been
     * dismissed.
     */
    interface JoinGroupListener {
        fun confirm(content: String,url: String)

        fun close(view: View)
    }


    /**
     * Must be called from the host activity's onActivityResult, because all pickers are started on
     * that activity. Results other than RESULT_OK, and unknown request codes, leave url and the
     * preview unchanged. Gallery results take the first returned path, since each pick asks for
     * one item, and camera results read the url extra. Video results also show the play icon over
     * the thumbnail.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                IMAGE -> {
                    flContainer.visibility= View.VISIBLE
                    url = Matisse.obtainPathResult(data)[0]
                    ivPlay.visibility= View.GONE
                    Glide.with(context).load(url).into(ivShowPicture)

                }
                VIDEO -> {
                    flContainer.visibility= View.VISIBLE
                    url = Matisse.obtainPathResult(data)[0]
                    ivPlay.visibility= View.VISIBLE
                    Glide.with(context).load(url).into(ivShowPicture)
                }
                CAMERA_PICTURE -> {
                    flContainer.visibility= View.VISIBLE
                    url = data.getStringExtra("url")
                    ivPlay.visibility= View.GONE
                    Glide.with(context).load(url).into(ivShowPicture)
                }

                CAMERA_VIDEO -> {
                    flContainer.visibility= View.VISIBLE
                    url = data.getStringExtra("url")
                    ivPlay.visibility= View.VISIBLE
                    Glide.with(context).load(url).into(ivShowPicture)
                }
                else -> {
                }
            }
        }
    }

    interface MediaPickListener {
        fun pickPicture()
        fun pickVideo()
    }

}
