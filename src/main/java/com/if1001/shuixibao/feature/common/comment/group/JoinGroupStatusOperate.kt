/*
 * Lets a user comment in a group only after joining it. checkStatusInGroup turns focus on the
 * input view on or off according to groupData.isJoin, and for a non-member it builds a prompt
 * dialog. If the group reviews joins, confirming opens a JoinGroupDialog, and its text and
 * optional image URL go to needUploadRequest, which uploads the image through UploadService before
 * posting joinGroup. Otherwise openGroupRequest posts joinGroup at once, broadcasts the joined
 * state and notifies the callback. Every request goes into one CompositeDisposable, which is
 * cleared when the activity reaches ON_DESTROY, and the host must forward onActivityResult to this
 * class.
 */
package com.if1001.shuixibao.feature.common.comment.group

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.ToastUtils
import com.if1001.sdk.base.entity.BaseEntity
import com.if1001.sdk.function.net.RetrofitManager
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.sdk.utils.SignUtils
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog
import com.if1001.shuixibao.api.GroupApi
import com.if1001.shuixibao.entity.Callback
import com.if1001.shuixibao.entity.GroupDetailBean
import com.if1001.shuixibao.entity.UploadConfEntity
import com.if1001.shuixibao.feature.common.CommonDialog
import com.if1001.shuixibao.feature.common.comment.ToastLikeDialog
import com.if1001.shuixibao.feature.home.group.detail.utils.JoinGroupDialog
import com.if1001.shuixibao.utils.ToastSingleUtils
import com.if1001.shuixibao.utils.upload.UploadService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class JoinGroupStatusOperate : LifecycleObserver {

    lateinit var activity: AppCompatActivity
    var cid: Int = 0
    lateinit var groupData: GroupDetailBean
    lateinit var uploadConf: UploadConfEntity
    private lateinit var editView: View
    /**
     * Created lazily by the first addSubscription. clearSubscription calls clear() rather than
     * dispose(), so the container can still accept new requests after being cleared.
     */
    private var compositeDisposable: CompositeDisposable? = null

    constructor(activity: AppCompatActivity, cid: Int, groupData: GroupDetailBean, uploadConf: UploadConfEntity, editView: View) {
        this.activity = activity
        this.cid = cid
        this.groupData = groupData
        this.uploadConf = uploadConf
        this.editView = editView
        // Registering here ties request cleanup to the activity. The lifecycle also replays any
        // events the activity has already passed to this new observer.
        this.activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner?) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        clearSubscription()
    }

    private fun addSubscription(disposable: Disposable) {
        if (this.compositeDisposable == null) {
            this.compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    private fun clearSubscription() {
        compositeDisposable?.clear()
    }

    private fun clearSubscription(disposable: Disposable) {
        compositeDisposable?.remove(disposable)
    }

    /**
     * For a member, focus is restored so the keyboard can open. For a non-member, the EditText
     * cannot take focus, and the join prompt is built instead.
     */
    fun checkStatusInGroup(callback: Callback) {
        if (groupData.isJoin) {
            if (editView is EditText) {
                (editView as EditText).isFocusable = true
                (editView as EditText).isFocusableInTouchMode = true
            }
        } else {
            if (editView is EditText) {
                (editView as EditText).isFocusable = false
                (editView as EditText).isFocusableInTouchMode = false
            }
            // Any nonzero value selects the review flow, for example 1 leads to JoinGroupDialog.
            // Only 0 lets the user join directly through openGroupRequest.
            if (groupData.is_examine_join_circle != 0) {
                // 提示用户先加入圈子
                CommonDialog(activity, false, "加入圈子才可评论哦", "立即加入", Color.parseColor("#4cd0ca"), object : CommonDialog.DialogInterface{
                    override fun commit() {
                        // This progress dialog is used only when an image is uploaded, because it
                        // is handed to UploadService.init.
                        var progressDialog = LoadingProgressDialog(activity)
                        var msg = groupData.examine_msg
                        // The dialog is kept in a field so that the success handlers in
                        // needUploadRequest can dismiss it and onActivityResult can forward
                        // results to it.
                        groupDialog = JoinGroupDialog(activity, msg, object : JoinGroupDialog.JoinGroupListener{
                            override fun close(view: View) {

                            }
                            override fun confirm(content: String, url: String) {
                                needUploadRequest(url, progressDialog, content)
                            }
                        })
                        groupDialog!!.show()
                    }

                    override fun cancel() {

                    }
                })
            } else {
                CommonDialog(activity, false, "加入圈子才可评论哦", "立即加入", Color.parseColor("#4cd0ca"), object : CommonDialog.DialogInterface{
                    override fun commit() {
                        openGroupRequest(callback)
                    }

                    override fun cancel() {

                    }
                })
            }
        }
    }

    /**
     * Stays null until a review prompt is first confirmed, and each confirmation replaces it with
     * a new dialog.
     */
    private var groupDialog: JoinGroupDialog? = null

    /**
     * An empty url skips the upload. The request then carries only the review message, and the ""
     * passed as the file argument is left out by getJoinGroupParam.
     */
    private fun needUploadRequest(url: String, progressDialog: LoadingProgressDialog, content: String) {
        if (TextUtils.isEmpty(url)) {
            addSubscription(RetrofitManager.INSTANCE.getDefaultRetrofit().create(GroupApi::class.java).joinGroup(getJoinGroupParam(cid, content, ""))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<BaseEntity<Any>> { entity ->
                        groupDialog!!.dismiss()
                        ToastLikeDialog.show(activity, "提交成功\n等待管理员审核", DialogInterface.OnCancelListener {

                        })
                    }, Consumer<Throwable> { throwable -> ToastUtils.showShort(throwable.message) }))
        } else {
            val imageList = ArrayList<String>()
            imageList.add(url)
            val uploadService = UploadService.getInstance()
            uploadService.init(activity, uploadConf, progressDialog)
            uploadService.upLoadData(imageList, object : UploadService.UploadListListener {
                override fun onUploadComplete(success: Map<String, Any>, fail: List<String>?) {
                    // If the url is missing or maps to an empty value, the method shows a toast
                    // and returns without sending a join request. The join dialog stays open so
                    // the user can retry.
                    if (TextUtils.isEmpty(success[url] as String?)) {
                        ToastSingleUtils.showSingleToast("图片上传失败...")
                        return
                    }

                    addSubscription(RetrofitManager.INSTANCE.getDefaultRetrofit().create(GroupApi::class.java).joinGroup
                    (getJoinGroupParam(cid, content, (success[url] as String?)!!))
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer<BaseEntity<Any>> { entity ->
                                groupDialog?.dismiss()
                                ToastLikeDialog.show(activity, "提交成功\n等待管理员审核", DialogInterface.OnCancelListener {

                                })

                            }, Consumer<Throwable> { throwable -> ToastUtils.showShort(throwable.message) }))
                }
            })
        }
    }

    /**
     * Both review arguments are empty, so the posted map holds only cid, token and sign.
     */
    private fun openGroupRequest(callback: Callback) {
        addSubscription(RetrofitManager.INSTANCE.getDefaultRetrofit().create(GroupApi::class.java).joinGroup(getJoinGroupParam(cid, "", ""))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<BaseEntity<Any>> { entity ->
                    ToastLikeDialog.show(activity, "加入圈子成功!")
                    // The broadcast carries isJoin=true so that local receivers registered for
                    // this action can update their joined state.
                    val intent = Intent("com.if1001.yudaoshu.action.group")
                    intent.putExtra("isJoin", true)
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
                    // The callback runs only after the success toast and the broadcast. On error
                    // it is never called and only a toast shows.
                    callback.success(entity as BaseEntity<*>)
                }, Consumer<Throwable> { throwable -> ToastUtils.showShort(throwable.message) }))
    }

    /**
     * The optional fields are added only when non-empty, and sign is computed before it is put
     * into the map, so it covers every other key. Example: id 12, message "hi", url "" gives cid,
     * token and examine_msg as the signed keys, and sign is added last.
     */
    private fun getJoinGroupParam(id: Int, examine_msg: String?, examine_file_url: String?): Map<String, Any> {
        val mUtil = PreferenceUtil.getInstance()
        val token = mUtil.getString("token", "")
        // When no uid is stored, the default 0 makes the string "0", which is then passed to
        // SignUtils.getSign.
        val shareUid = mUtil.getInt("uid", 0).toString()

        val hashMap: MutableMap<String, Any> = HashMap()
        hashMap["cid"] = id
        hashMap["token"] = token
        if (!examine_msg.isNullOrEmpty()) {
            hashMap["examine_msg"] = examine_msg
        }
        if (!examine_file_url.isNullOrEmpty()) {
            hashMap["examine_file_url"] = examine_file_url
        }

        val sign = SignUtils.getSign(hashMap, shareUid)
        hashMap["sign"] = sign!!

        return hashMap
    }

    /**
     * Only RESULT_OK results reach the join dialog, and results with any other resultCode are
     * dropped here.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            groupDialog!!.onActivityResult(requestCode, resultCode, data)
        }
    }

}
