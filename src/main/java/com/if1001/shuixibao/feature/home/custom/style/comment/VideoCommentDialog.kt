/*
 * Shows a half-screen bottom sheet of comments loaded by tid, with pull-to-refresh and load-more,
 * plus a second bottom sheet for typing a new comment or a reply. The presenter is registered as a
 * lifecycle observer and makes the requests. It answers through the Contract.IV callbacks here
 * (showComment, setCommentPunch, showCommentReply), which refill or reload the list. mCurrentState
 * and commonCommentEntity are set by the tap and long-press handlers and read by send() to choose
 * between commentPunch and commentReply. The input sheet's views stay null until initDialog has
 * run, so send, onEmojiSelected and the hide and reply helpers depend on it having run first.
 */
package com.if1001.shuixibao.feature.home.custom.style.comment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.common.util.CollectionUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.if1001.sdk.base.entity.BaseEntity
import com.if1001.sdk.base.ui.mvp.IView
import com.if1001.sdk.function.looper.LooperEngine
import com.if1001.sdk.utils.DisplayUtils
import com.if1001.sdk.utils.GsonUtils
import com.if1001.sdk.utils.NumberUtil
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.sdk.widget.NavigationBar
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.Callback
import com.if1001.shuixibao.entity.Gift
import com.if1001.shuixibao.entity.comment.CommonCommentEntity
import com.if1001.shuixibao.feature.adapter.TalentCommentAdapter
import com.if1001.shuixibao.feature.common.CommonDialog
import com.if1001.shuixibao.feature.common.comment.reply.CommonReplyDetailActivity
import com.if1001.shuixibao.utils.CustomToastUtil
import com.if1001.shuixibao.utils.DividerItemDecoration
import com.if1001.sdk.utils.InputMethodUtils
import com.if1001.shuixibao.utils.PopupWindowUtil
import com.if1001.shuixibao.utils.RepeatClickUtils
import com.if1001.shuixibao.utils.ShadowDrawable
import com.if1001.shuixibao.utils.anim.AnimateUtil
import com.if1001.shuixibao.utils.keyboard.SoftKeyBoardListener
import com.if1001.shuixibao.utils.router.Router
import com.if1001.shuixibao.utils.view.CustomPopWindow
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmojiManager
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.IEmoticonSelectedListener
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil
import com.tortalia.chatmodule.utils.ClipboardUtil

class VideoCommentDialog() : BottomSheetDialogFragment(), OnRefreshLoadMoreListener, Contract.IV,
    IEmoticonSelectedListener {

    /**
     * Set by a tap on tv_comment or by the pop-up's reply item, and read by send() when
     * mCurrentState is 1. Reading it before either assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commonCommentEntity: CommonCommentEntity
    /**
     * Only onReplyContent sets this to 1. onDefaultContent, onDefaultHideContent and a tap on
     * llContainer reset it to 0.
     */
    private var mCurrentState = 0 // 当前输入状态

    /**
     * A tap on this container opens the input sheet in new-comment mode.
     */
    private lateinit var llContainer: LinearLayout
    // 输入对话框
    private var inputDialog: BottomSheetDialog? = null

    private lateinit var rvList: RecyclerView
    lateinit var mAdapter: TalentCommentAdapter
    /**
     * These input-sheet views stay null until initDialogView looks them up in the inflated input
     * dialog. Most later uses dereference them with !!.
     */
    private var emoticonPickerView: EmoticonPickerView? = null
    private var etContent: EditText? = null
    private var emotionButton: AppCompatImageView? = null
    private var tvSend: TextView? = null
    private lateinit var ivDelete: ImageView
    private var llEmotionContainer: LinearLayout? = null
    private var rlEmotion: RelativeLayout? = null
    private lateinit var tvTitle: TextView
    private var mSmartRefreshLayout: SmartRefreshLayout? = null

    /**
     * Built together with the fragment, with this fragment as its view. It is added as a lifecycle
     * observer in onCreateView and removed in onDestroyView.
     */
    var mPresenter = Presenter(this)

    private var softKeyHeight = 0
    /**
     * Filled by the secondary constructor, or in onCreate from the host activity when still null.
     * The like animation, pop-ups, dividers and clipboard copy all use it.
     */
    var appCompatActivity: AppCompatActivity? = null
    /**
     * Passed to the adapter and to the like, ban, delete, post and reply-detail calls.
     */
    var cid: Int = 0
    private var tid: Int = 0
    private var role // 权限
            : Int = 0
    private  var isShow: Boolean = false


    companion object{
        /**
         * Values go through the constructor into fields and are also kept in the arguments Bundle.
         */
        fun getInstance(appCompatActivity: AppCompatActivity, cid : Int, role: Int, tid : Int): VideoCommentDialog {
            val f = VideoCommentDialog(appCompatActivity, cid, role, tid)
            // The Bundle copy lets onCreate restore cid, role and tid when the system recreates
            // the fragment through the no-argument constructor. Without it those fields would stay
            // 0.
            val args = Bundle()
            args.putInt("cid", cid)
            args.putInt("role", role)
            args.putInt("tid", tid)
            f.arguments = args
            return f
        }
    }
    /**
     * Delegates to the no-argument constructor, then stores the values that getInstance also
     * writes into the arguments.
     */
    constructor(appCompatActivity: AppCompatActivity, cid : Int, role: Int, tid : Int) : this() {
        this.appCompatActivity = appCompatActivity
        this.cid = cid
        this.role = role
        this.tid = tid
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each read uses the current field as its default, so a missing key keeps the value the
        // constructor set.
        arguments?.let {
            cid = it.getInt("cid", cid)
            role = it.getInt("role", role)
            tid = it.getInt("tid", tid)
        }
        // Covers recreation through the no-argument constructor, where no activity was passed in.
        if (appCompatActivity == null) {
            appCompatActivity = activity as? AppCompatActivity
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the input sheet so it does not stay on screen after the comment view is gone.
        inputDialog?.dismiss()
        lifecycle.removeObserver(mPresenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without a parent, so its layout params are set explicitly. The
        // height is integer half the screen, e.g. 1920 gives 960.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.if_layout_style_comment, null, false)
        view.layoutParams = ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight() * 1 / 2)
        initView(view)
        lifecycle.addObserver(mPresenter)
        return view
    }

    private fun initView(view: View) {
        rvList = view.findViewById(R.id.mRecyclerView)
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefresh)
        tvTitle = view.findViewById(R.id.tv_title_comments)
        ivDelete = view.findViewById(R.id.img_delete)
        llContainer = view.findViewById(R.id.ll_container)
        initRv()
        initEvent()
    }

    private fun initRv() {
        // Starts with no data. showComment fills the list once the presenter answers.
        mAdapter = TalentCommentAdapter(null)
        mAdapter.setCid(cid)

        mAdapter.setOnItemChildClickListener { _, view, position ->
            val commonCommentEntity = mAdapter.getItem(position) as CommonCommentEntity
            when (view.id) {
                R.id.tv_comment -> {
                    // Stored so a later send() in reply mode knows which comment's id and uid to
                    // use.
                    this@VideoCommentDialog.commonCommentEntity = commonCommentEntity
                    onReplyContent(commonCommentEntity)
                }
                // The entity's local like state changes only after the request succeeds. For
                // example, a liked comment with zan_num 5 becomes unliked with 4, and
                // notifyItemChanged redraws just that row.
                R.id.tv_like -> mPresenter.doLike(cid, commonCommentEntity.id, 10,
                    object : Callback {
                        override fun success(baseEntity: BaseEntity<Any>?) {
                            if (commonCommentEntity.isLike) {
                                commonCommentEntity.isLike = false
                                commonCommentEntity.zan_num = commonCommentEntity.zan_num - 1
                            } else {
                                // The animation plays only when liking. It dereferences
                                // appCompatActivity with !!, so it throws if that is null.
                                AnimateUtil(appCompatActivity!!, view).showLikeAnimate()
                                commonCommentEntity.isLike = true
                                commonCommentEntity.zan_num = commonCommentEntity.zan_num + 1
                            }
                            mAdapter.notifyItemChanged(position)
                        }
                    })
                R.id.ll_reply -> {
                    // Compares the uid stored in preferences (0 when absent) with the comment
                    // author's uid, and passes the result on to the reply-detail screen.
                    val isSelf = PreferenceUtil.getInstance().getInt("uid", 0) == commonCommentEntity.uid
                    CommonReplyDetailActivity.start(
                        context, cid, 4105,
                        commonCommentEntity.id, GsonUtils.toJson(commonCommentEntity), false, isSelf
                    )
                }
            }
        }
        // Returning true consumes every long press on a child view. Only ll_container opens the
        // pop-up.
        mAdapter.setOnItemChildLongClickListener { _, view, position ->
            if (view.id == R.id.ll_container) {
                initPopWindow(view, position)
            }
            true
        }
        rvList.addItemDecoration(DividerItemDecoration(appCompatActivity, LinearLayoutManager.VERTICAL))
        rvList.layoutManager = LinearLayoutManager(appCompatActivity)
        rvList.adapter = mAdapter
        // Loads the first page with refresh set, so showComment clears the list before adding.
        mPresenter.getComments(true, tid)
    }

    override fun getNavigationBar(): NavigationBar? {
        // Returns the host activity's navigation bar only when that activity implements IView, and
        // null otherwise.
        return if (activity is IView) (activity as IView).navigationBar else null
    }

    /**
     * Puts the sheet back into new-comment mode with an empty field and the keyboard shown. The
     * emoji panel is hidden so it does not sit next to the keyboard.
     */
    private fun onDefaultContent() {
        mCurrentState = 0
        etContent!!.setText("")
        etContent!!.hint = "说点什么吧"
        InputMethodUtils.showInputSoft(context)
        if (rlEmotion!!.visibility == View.VISIBLE) {
            rlEmotion!!.visibility = View.GONE
        }
    }

    /**
     * Runs after a successful post. hide() rather than dismiss() keeps the dialog instance, which
     * initDialog reuses.
     */
    private fun onDefaultHideContent() {
        mCurrentState = 0
        etContent!!.setText("")
        etContent!!.hint = "说点什么吧"
        etContent!!.clearFocus()
        inputDialog?.hide()
    }

    /**
     * initDialog runs first so that etContent and rlEmotion exist before they are dereferenced.
     * The hint then names the author being replied to.
     */
    internal fun onReplyContent(item: CommonCommentEntity) {
        initDialog()
        mCurrentState = 1
        etContent!!.requestFocus()
        etContent!!.setText("")
        etContent!!.hint = "回复@" + item.uname
        InputMethodUtils.showInputSoft(context)
        if (rlEmotion!!.visibility == View.VISIBLE) {
            rlEmotion!!.visibility = View.GONE
        }
    }

    /**
     * Switches between the emoji panel and the soft keyboard, showing one and hiding the other. It
     * returns early if the input sheet has not been built yet.
     */
    fun emotion(v: View?) {
        isShow = !isShow
        val rlEmotionCopy = rlEmotion ?: return
        if (rlEmotionCopy.visibility == View.VISIBLE) {
            rlEmotionCopy.visibility = View.GONE
            InputMethodUtils.showInputSoft(context)
        } else {
            rlEmotionCopy.visibility = View.VISIBLE
            InputMethodUtils.hideInputSoft(context)
        }
    }

    fun send(v: View?) {
        // Reads the text before the debounce check. Nothing is sent on a repeated click or on
        // empty input.
        val content = etContent!!.text.toString()

        // 防抖
        if (RepeatClickUtils.isRepeatClick()) {
            return
        }

        // 剔除没数据的回复
        if (TextUtils.isEmpty(content.trim { it <= ' ' })) {
            ToastUtils.showShort("评论不能为空！")
            return
        }

        //0 普通回复   1 回复某条回复
        if (mCurrentState == 0) {
            mPresenter.commentPunch(tid, content, cid)
        } else {
            // In reply mode, the target comment's id and its author's uid come from
            // commonCommentEntity, which set this mode.
            val pid = commonCommentEntity.id
            mPresenter.commentReply(pid, commonCommentEntity.uid, content, 1, 0)
        }
    }

    @SuppressLint("InflateParams")
    private fun initPopWindow(view: View, position: Int) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.if_exprience_report, null)
        ShadowDrawable.setShadowDrawable(contentView, Color.parseColor("#f8f8f8"), DisplayUtils.dp2px(4.0f),
            Color.parseColor("#29909090"), DisplayUtils.dp2px(2.0f), 0, 0)
        val location = PopupWindowUtil.calculatePopWindowPos(view, contentView)
        val customPopWindow = CustomPopWindow.PopupWindowBuilder(appCompatActivity)
            .setView(contentView)
            .setBgDarkAlpha(0.7f)
            .enableBackgroundDark(true)
            .enableOutsideTouchableDissmiss(true)
            .create()
            .showAtLocation(view, Gravity.TOP or Gravity.END, location[0] - DisplayUtils.dp2px(16.0f), location[1])
        val item = mAdapter.getItem(position) as CommonCommentEntity
        // Because && binds tighter than ||, this reads as role == 1 || (role == 2 && urole == 3).
        // When it is false, tv_ban keeps its layout visibility. When it is true, tv_ban is hidden
        // for the user's own comment and shown otherwise.
        if (role == 1 || role == 2 && item.urole == 3) {
            if (item.uid == PreferenceUtil.getInstance().getInt("uid", 0)) {
                contentView.findViewById<View>(R.id.tv_ban).visibility = View.GONE
            } else {
                contentView.findViewById<View>(R.id.tv_ban).visibility = View.VISIBLE
            }
        }
        // Delete is shown when role is 1, when the comment is the user's own, or when role is 2
        // and the author's urole is 3.
        if (role == 1 || item.uid == PreferenceUtil.getInstance().getInt("uid", 0) || role == 2 && item.urole == 3
        ) {
            contentView.findViewById<View>(R.id.tv_delete).visibility = View.VISIBLE
        }
        contentView.findViewById<View>(R.id.tv_report).visibility = View.VISIBLE
        contentView.findViewById<View>(R.id.tv_ban).setOnClickListener {
            customPopWindow.dissmiss()
            // On success the server's message is toasted. baseEntity is dereferenced with !!.
            mPresenter.commentBan(item.uid, cid, object : Callback {
                override fun success(baseEntity: BaseEntity<Any>?) {
                    ToastUtils.showShort(baseEntity!!.message)
                }
            })
        }
        contentView.findViewById<View>(R.id.tv_delete).setOnClickListener {
            customPopWindow.dissmiss()
            // Deletion happens only after the user confirms in CommonDialog. Cancel does nothing.
            CommonDialog(appCompatActivity as AppCompatActivity, false, "是否删除这条评论？", "删除", Color.parseColor("#CB380C"), object : CommonDialog.DialogInterface {
                override fun commit() {
                    mPresenter.deleteComment(cid, item.id, object : Callback {
                        override fun success(baseEntity: BaseEntity<Any>?) {
                            ToastUtils.showShort(baseEntity!!.message)
                            // position was captured when the pop-up opened, so the bounds check
                            // keeps removeAt from throwing if the list has changed since then.
                            if (position >= 0 && position < mAdapter.data.size) {
                                mAdapter.data.removeAt(position)
                            }
                            mAdapter.notifyItemRemoved(position)
                        }
                    })
                }

                override fun cancel() {}
            })
        }
        contentView.findViewById<View>(R.id.tv_report).setOnClickListener {
            // Debounced like send(), so a double tap opens the report screen only once.
            if (RepeatClickUtils.isRepeatClick()) {
                return@setOnClickListener
            }
            customPopWindow.dissmiss()
            Router.goReportActivity(appCompatActivity, item.uid)
        }
        val tvReply = contentView.findViewById<TextView>(R.id.tv_reply)
        val tvCopy = contentView.findViewById<TextView>(R.id.tv_copy)
        tvReply.visibility = View.VISIBLE
        tvCopy.visibility = View.VISIBLE
        // Does the same as tapping tv_comment: store the item, then open the input sheet in reply
        // mode.
        tvReply.setOnClickListener {
            customPopWindow.dissmiss()
            this@VideoCommentDialog.commonCommentEntity = item
            onReplyContent(item)
        }
        tvCopy.setOnClickListener {
            customPopWindow.dissmiss()
            onCopyMessageItem(item.content)
        }
    }

    private fun onCopyMessageItem(content: String) {
        // Copies the comment text to the clipboard, then confirms with a toast.
        ClipboardUtil.clipboardCopyText(appCompatActivity, content)
        ToastUtils.showShort("文本已复制")
    }


    /**
     * Registers a keyboard listener on the activity. When the keyboard appears, the emoji panel is
     * hidden. When it goes away, the panel is shown, but only if the input container is visible.
     */
    private fun initKeyListener() {
        SoftKeyBoardListener.setListener(appCompatActivity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                softKeyHeight = height
                if (llEmotionContainer != null && llEmotionContainer!!.visibility == View.VISIBLE) {
                    rlEmotion!!.visibility = View.GONE
                }
            }

            override fun keyBoardHide(height: Int) {
                if (llEmotionContainer != null && llEmotionContainer!!.visibility == View.VISIBLE) {
                    rlEmotion!!.visibility = View.VISIBLE
                }
            }
        })
        // Opens the input sheet for a new comment rather than a reply.
        llContainer.setOnClickListener {
            mCurrentState = 0
            initDialog()
        }
    }


    /**
     * The dialog is created once, but each call sets the content view again, shows the dialog and
     * looks up the views again. The listeners below are then attached to the freshly inflated
     * views.
     */
    private fun initDialog() {
        if (inputDialog == null) {
            inputDialog = BottomSheetDialog(context!!, R.style.if_CommentBottomSheetStyle)
        }
        inputDialog!!.setContentView(R.layout.if_layout_input_content)
        inputDialog!!.setCanceledOnTouchOutside(true)
        inputDialog!!.show()
        initDialogView(inputDialog!!)
        initDialogEvent()
    }


    private fun initDialogEvent() {
        // Focuses the field and raises the keyboard, then wires up the emoji button, the emoticon
        // text watcher, the picker and the send button.
        etContent!!.requestFocus()
        InputMethodUtils.showInputSoft(context)
        emotionButton!!.setOnClickListener { v: View? -> emotion(v) }
        etContent!!.addTextChangedListener(object : TextWatcher {
            // These record the changed span in onTextChanged so afterTextChanged scans only that
            // range. For example, pasting 3 characters at index 5 gives start 5 and count 3.
            private var start = 0
            private var count = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
            }

            override fun afterTextChanged(s: Editable?) {
                // Converts any emoticon text in the changed range into its image form.
                MoonUtil.replaceEmoticons(context, s, start, count)
                val selectionEnd = etContent!!.selectionEnd
                // The cursor is restored to the selection end read after the replacement, with
                // this watcher detached for the call.
                etContent!!.removeTextChangedListener(this)
                etContent!!.setSelection(selectionEnd)
                etContent!!.addTextChangedListener(this)
            }
        })
        // Registers this fragment as the picker's listener, so selections arrive in
        // onEmojiSelected.
        emoticonPickerView!!.show(this)
        tvSend!!.setOnClickListener { v: View? -> send(v) }
    }

    private fun initDialogView(dialog: BottomSheetDialog) {
        // Each view is looked up in the dialog's current content, and each may be null if the
        // layout lacks that id.
        etContent = dialog.findViewById(R.id.etContent)
        emoticonPickerView = dialog.findViewById(R.id.mEmoticonView)
        emotionButton = dialog.findViewById(R.id.emotion_button)
        tvSend = dialog.findViewById(R.id.emotion_send)
        rlEmotion = dialog.findViewById(R.id.rlEmotion)
        llEmotionContainer = dialog.findViewById(R.id.ll_container_input)
    }


    /**
     * Sets up the keyboard listener, the refresh and load-more callbacks, and the close button.
     */
    private fun initEvent() {
        initKeyListener()
        mSmartRefreshLayout!!.setOnRefreshLoadMoreListener(this)
        ivDelete.setOnClickListener { dismiss() }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // false asks the presenter for the next page, without clearing the list.
        mPresenter.getComments(false, tid)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getComments(true, tid)
    }

    override fun showLoadDataComplete() {
        // Both indicators are stopped because either a refresh or a load-more may be running.
        val refreshLayoutCopy = mSmartRefreshLayout?: return
        refreshLayoutCopy.finishRefresh()
        refreshLayoutCopy.finishLoadMore()
    }

    override fun getAutoLooperEngine(): LooperEngine {
        TODO("not implemented")
    }

    /**
     * Called after a reply succeeds. It hides the input, shows a gift toast with the gift count
     * when that count is above 0 (or the no-gift toast otherwise), then reloads from the first
     * page. gift is dereferenced with !!.
     */
    override fun showCommentReply(gift: Gift?) {
        onDefaultHideContent()
        if (gift!!.num > 0) {
            CustomToastUtil.getInstance().showGift(2, gift.num)
        } else {
            CustomToastUtil.getInstance().showNoGift(2)
        }
        mPresenter.getComments(true, tid)
    }

    /**
     * Same flow as showCommentReply, but for a new comment posted through commentPunch.
     */
    override fun setCommentPunch(gift: Gift?) {
        onDefaultHideContent()
        if (gift!!.num > 0) {
            CustomToastUtil.getInstance().showGift(2, gift.num)
        } else {
            CustomToastUtil.getInstance().showNoGift(2)
        }
        mPresenter.getComments(true, tid)
    }

    @SuppressLint("SetTextI18n")
    override fun showComment(isRefresh: Boolean, list: List<CommonCommentEntity>?, total: Int) {
        // The title is updated on every call, even when the list is null or empty.
        tvTitle.text = NumberUtil.convertString(total) + "条评论"
        // A refresh clears the existing rows first, so the new list replaces them instead of being
        // appended.
        if (isRefresh) {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
        }
        if (!CollectionUtils.isEmpty(list)) {
            mAdapter.addData(list!!)
        }
    }

    override fun showError(errorMsg: String?) {}
    override fun showProgressUploading(percent: String?) {}
    override fun showEmpty() {}
    override fun showEmpty(resTitle: Int, resSubTitle: Int) {}
    override fun showEmpty(resTitle: Int, resSubTitle: Int, listener: View.OnClickListener?) {}
    override fun showLoadAllDataFinish(isFinish: Boolean) {
        // With isFinish true, the refresh layout stops offering load-more.
        mSmartRefreshLayout?.setNoMoreData(isFinish)
    }

    override fun showHasData() {}
    override fun showNoData() {}
    override fun showLoading() {}
    override fun showLoading(marginTop: Int) {}
    override fun showErrorToast(e: Throwable?) {}
    override fun showContent() {}
    override fun showDialogLoading(content: String?) {}
    override fun hideDialogLoading() {}
    override fun showDialogLoading() {}
    override fun showToast(errorMsg: String?) {}

    override fun onEmojiSelected(key: String?) {
        val editable = etContent!!.text
        // The "/DEL" key is turned into a delete key press on the field, so it erases like a
        // backspace key.
        if ("/DEL" == key) {
            etContent!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            var start = etContent!!.selectionStart
            val end = etContent!!.selectionEnd
            // selectionStart is -1 when the field has no selection, so it is clamped to 0.
            if (start < 0) {
                start = 0
            }
            // Replaces the range from start to end with the key, so any selected text is
            // overwritten. The key is then recorded with EmojiManager.
            editable.replace(start, if (start >= 0) end else 0, key)
            EmojiManager.putTextIntoSharePreferences(key)
        }
    }

    override fun onStickerSelected(categoryName: String?, stickerName: String?) {
        TODO("not implemented")
    }
}
