/*
 * Lets the user build a rich-text body out of text, audio, image and video items, plus a title for
 * notices, and submits it as a group notice, a circle description or a forum announcement. The
 * type read from the start extras picks the screen title, the upload scene and the presenter call
 * made on submit. Editing first loads existing content through the presenter; the results come
 * back through setNoticeDetail, setGroupData or showAnnouncement and are appended to mData.
 * Buttons, the recorder, the camera and the pickers add more items, and drag or swipe reorders
 * them. On submit, post_notice validates the input, and uploadFile turns every item into a
 * server-side form and uploads local files using the config stored by initUpload before the
 * presenter request is sent.
 */
package com.if1001.shuixibao.feature.home.group.notice.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.NoticeBean;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.adapter.ItemDragAdapter;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.feature.home.group.rich_detail.PreviewActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.GetPathFromUri4kitkat;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.RichTextShowUtils;
import com.if1001.shuixibao.utils.record.AudioRecorderUtils;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NoticeEditActivity extends BaseMvpActivity<NoticeEditPresenter> implements NoticeEditContract.INoticeEditView {
    /**
     * Holds the rich items in display order, which is also the order and numbering used when they
     * are submitted.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_media_choose)
    LinearLayout ll_media_choose;//语音，图片，视频的选择框
    @BindView(R.id.rl_record)
    RelativeLayout rl_record; // 录音的显示框
    @BindView(R.id.ll_notice_title)
    LinearLayout ll_notice_title;
    @BindView(R.id.et_title)
    EditText et_title; //标题
    @BindView(R.id.tv_complete)
    TextView tv_complete; //完成录音
    @BindView(R.id.tv_pause)
    TextView tv_pause; //暂停录音
    @BindView(R.id.img_delete)
    TextView img_delete; // 删除录音
    @BindView(R.id.chronometer_time)
    Chronometer chronometer_time; // 录音计时器

    /**
     * 回调code
     * CAMERA_IMAGE 拍摄的结果的回调code
     * IMAGE_CODE 相册选择完成的回调code
     * TEXT_CODE 文字编辑完成的回调code
     * RECORD 录音完成的回调code
     */
    private static final int CAMERA_IMAGE = 103;

    /**
     * onActivityResult switches on these request codes, so each one must stay distinct from all
     * the others.
     */
    private static final int CAMERA_VIDEO = 104;

    private static final int IMAGE_CODE = 100;

    private static final int VIDEO_CODE = 101;

    private static final int TEXT_CODE = 102;

    private static final int RECORD = 105;

    private static final int IMAGE_UPDATE_CODE = 106;

    private static final int VIDEO_UPDATE_CODE = 107;

    /**
     * 标记是否可以开始新的录音
     */
    private boolean mStart = true;
    /**
     * Created lazily the first time a recording starts. The pause, complete and delete buttons sit
     * inside rl_record, which becomes visible in the same callback that creates this object.
     */
    private AudioRecorderUtils audio;
    /**
     * Scratch reference to the item most recently built by word() or by a camera or album result.
     */
    private RichTextItem bean;
    /**
     * 1 is a group notice, 2 a circle description and 3 a forum announcement, read from the "type"
     * extra. It decides the screen set-up, the upload scene string and which presenter method is
     * called on submit.
     */
    private int type;
    private ItemDragAdapter itemDragAdapter;
    /**
     * Index of the item whose child view was last clicked, -1 until then; the update request codes
     * use it to know which item to replace.
     */
    private int current_position = -1;
    private Intent intent;
    /**
     * Passed to ItemDragAdapter as its data. The code appends to mData and then notifies the
     * adapter, and reads the items back through the adapter's getters, so the two are treated as
     * one list.
     */
    private List<RichTextItem> mData = new ArrayList<>();
    /**
     * Rebuilt from scratch on every uploadFile call and serialised to JSON by the submit methods.
     */
    private List<RichTextItem> realUploadData;
    private int cid; // 群id
    private int id; // 公告id
    /**
     * Upload configuration received through initUpload. post_notice does nothing while it is null,
     * and its object name is the prefix for every uploaded file.
     */
    private UploadConfEntity conf;
    /**
     * Scratch value holding the current item's content inside the uploadFile loop.
     */
    private String url = "";
    private String title = null;
    /**
     * True loads the existing notice or announcement and makes submit call the update methods
     * instead of the create methods.
     */
    private boolean isEdit;

    private LoadingProgressDialog progressDialog;
    /**
     * Captured in setNavigationBarLisener; the show* methods called from initView use it to set
     * the title and the right-hand button text.
     */
    private NavigationBar navigationBar;

    /**
     * 1：群公告  2:圈子简介 修改 3：论坛公告
     */
    public static void start(Activity content, int id, int cid, int type, boolean isEdit, int requestCode) {
        // The four extras written here must use the same keys that initView reads. The result is
        // returned under requestCode, and showSuccessResult sets RESULT_OK.
        Intent intent = new Intent(content, NoticeEditActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("isEdit", isEdit);
        content.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as above, but the activity is launched from a fragment, so the result is
     * delivered to that fragment.
     */
    public static void startForResult(Fragment fragment, int id, int cid, int type, boolean isEdit, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), NoticeEditActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("isEdit", isEdit);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the editor without requesting a result, so the caller is not told when a submit
     * succeeds.
     */
    public static void start(Context content, int id, int cid, int type, boolean isEdit) {
        Intent intent = new Intent(content, NoticeEditActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("isEdit", isEdit);
        content.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_notice_edit;
    }

    @Override
    protected NoticeEditPresenter initPresenter() {
        return new NoticeEditPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView reads the extras and may ask for existing content; init requests the upload
        // config and builds the adapter that the content callbacks fill; the listeners are
        // attached last.
        super.onCreate(savedInstanceState);
        initView();
        init();
        initEvent();
        initListeners();
    }

    private void initListeners() {
        // Hides the media bar while the soft keyboard is open. When the keyboard closes, the list
        // scrolls up by the bar's height before the bar is shown again. The null check covers
        // callbacks that arrive after the views are unbound.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (ll_media_choose == null) {
                return;
            }
            if (height > 0) {
                // 键盘弹起
                ll_media_choose.setVisibility(View.GONE);
            } else {
                // 键盘关闭
                rv_list.smoothScrollBy(0, -ll_media_choose.getHeight());
                ll_media_choose.setVisibility(View.VISIBLE);
            }
        });
        tv_complete.setOnClickListener(v -> finishRecord()); //完成录音
        // A single button toggles the recording: while the recorder reports it is stopped the
        // button resumes, otherwise it pauses.
        tv_pause.setOnClickListener(v -> {
            // 暂停录音
            if (audio.mIsStop()) {
                recordResume();
            } else {
                recordPause();
            }
        });
        img_delete.setOnClickListener(v -> deleteRecord()); //删除录音
    }

    private void initEvent() {
        // Runs one submit attempt at start-up; it passes every check only if conf is already set
        // and the repeat-click guard lets it through.
        post_notice();
    }

    private void scrollToBottom() {
        // The guard keeps an empty list from being scrolled to position -1.
        if (itemDragAdapter.getItemCount() > 0) {
            rv_list.smoothScrollToPosition(itemDragAdapter.getItemCount() - 1);
        }
    }

    private void initView() {
        progressDialog = new LoadingProgressDialog(this);
        cid = getIntent().getIntExtra("cid", 0);
        type = getIntent().getIntExtra("type", 0);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        id = getIntent().getIntExtra("id", 0);

        // An unknown type only shows a toast, and the view keeps whatever state the layout gives
        // it.
        switch (type) {
            case 1:
                showGroupNotice();
                break;
            case 2:
                showDescView();
                break;
            case 3:
                showPostView();
                break;
            default:
                ToastUtils.showShort("暂无此类型");
                break;
        }
    }

    private void showPostView() {
        ll_notice_title.setVisibility(View.VISIBLE);
        if (isEdit) {
            navigationBar.setMainTitle("修改公告");
            navigationBar.getRightText().setText("修改");
            // The stored announcement arrives later through showAnnouncement.
            getForumDetail();
        } else {
            navigationBar.setMainTitle("发布公告");
            navigationBar.getRightText().setText("发布");
        }
    }

    private void getForumDetail() {
        // The announcement is looked up by the group id, not by the announcement id.
        mPresenter.getAnnouncement(cid);
    }

    /**
     * A circle description is always edited, never created, so isEdit is ignored. The title row is
     * hidden, and post_notice skips its title check for type 2.
     */
    private void showDescView() {
        navigationBar.setMainTitle("修改圈子介绍");
        ll_notice_title.setVisibility(View.GONE);
        navigationBar.getRightText().setText("修改");
        mPresenter.getGroupData(cid);
    }

    private void showGroupNotice() {
        ll_notice_title.setVisibility(View.VISIBLE);
        if (isEdit) {
            //修改
            navigationBar.setMainTitle("修改公告");
            navigationBar.getRightText().setText("修改");
            // Looked up by the notice id; the result arrives through setNoticeDetail.
            getNoticeDetail();
        } else {
            //发布公告
            navigationBar.setMainTitle("发布公告");
            navigationBar.getRightText().setText("发布");
        }
    }

    private void getNoticeDetail() {
        mPresenter.getNoticeDetail(id);
    }

    /**
     * Each type has its own upload scene string; the resulting configuration comes back through
     * initUpload.
     */
    private void getUploadScene() {
        switch (type) {
            case 1:
                mPresenter.getUploadConf("notice_file");
                break;
            case 2:
                mPresenter.getUploadConf("circle_desc_file");
                break;
            case 3:
                mPresenter.getUploadConf("forum_notice_file");
                break;
            default:
                ToastUtils.showShort("暂无此类型");
                break;
        }
    }

    private void init() {
        getUploadScene();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(manager);
        itemDragAdapter = new ItemDragAdapter(mData, this);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(itemDragAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_list);
        // Swiping toward either side is enabled on the callback, and enableDragItem adds
        // long-press dragging through the same ItemTouchHelper.
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        itemDragAdapter.enableDragItem(itemTouchHelper);
        rv_list.setAdapter(itemDragAdapter);

        itemDragAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position is stored before the switch so that a later picker result can find the
            // item to replace.
            current_position = position;
            switch (view.getId()) {
                case R.id.iv_item_delete:
                    // 删除
                    // 防止多个播放源同时播放
                    itemDragAdapter.stopAudio();
                    mData.remove(position);
                    itemDragAdapter.notifyDataSetChanged();
                    break;
                case R.id.iv_item_pic:
                    // 更换
                    if (mData.get(position).getType().equals("3")) {
                        PickImageUtil.pickImage(this, 1, IMAGE_UPDATE_CODE);
                    }
                    if (mData.get(position).getType().equals("4")) {
                        PickImageUtil.pickVideo(this, 1, VIDEO_UPDATE_CODE);
                    }
                    if (mData.get(position).getType().equals("2")) {
                        itemDragAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        });
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        // The right-hand text defaults to the publish label, and the show* methods relabel it for
        // editing. Clicking it runs the same submit path as start-up.
        this.navigationBar = navigationBar;
        navigationBar.setRightText("发布");
        navigationBar.setRightTextOnclickListener(v -> post_notice());
    }

    /**
     * 文字编辑选择
     */
    @OnClick(R.id.rl_word)
    void word() {
        // Appends an empty text item. After 300 ms the last row's view is looked up so its editor
        // can take focus and the keyboard can be shown. The delay gives the list time to lay out
        // and scroll; if the view is still not found, nothing more happens. An empty text item
        // blocks submission until it is filled.
        bean = new RichTextItem();
        bean.setType("1");
        mData.add(bean);
        itemDragAdapter.notifyDataSetChanged();
        scrollToBottom();
        rv_list.postDelayed(() -> {
            View view = Objects.requireNonNull(rv_list.getLayoutManager()).findViewByPosition(itemDragAdapter.getItemCount() - 1);
            if (view != null) {
                AppCompatEditText tv_word = view.findViewById(R.id.tv_word);
                tv_word.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.RESULT_SHOWN);
            }
        }, 300);
    }

    /**
     * 发布预览
     */
    @OnClick(R.id.tv_preview)
    void preview() {
        // The preview gets the items as JSON together with the title as typed, untrimmed, unlike
        // post_notice.
        if (CollectionUtils.isEmpty(mData)) {
            ToastUtils.showShort("内容不能为空！");
            return;
        }
        title = et_title.getText().toString();
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("data", GsonUtils.toJson(mData));
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 录音编辑
     */
    @OnClick(R.id.rl_record)
    void record() {
        //获取录音权限
        addSubscription(rxPermissions.request("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        getAudio();
                    } else {
                        ToastUtils.showShort("请开启存储权限以及录音权限");
                    }
                }));
    }

    /**
     * 获取音频进行录音
     */
    private void getAudio() {
        // 音频录制
        if (mStart) {
            // 如果停止录音 操作界面 -- 开始录音
            CustomDialogUtil.getInstance().chooseRecord(this, view -> {
                // 开始录音
                rl_record.setVisibility(View.VISIBLE);
                if (audio == null) {
                    audio = new AudioRecorderUtils();
                }
                // Checked again because the dialog callback runs later, by which time a recording
                // may already have started.
                if (mStart) {
                    ToastUtils.showShort("录音开始");
                    tv_pause.setText("暂停");
                    // Resets the pause bookkeeping and starts the chronometer from the current
                    // elapsed-realtime clock.
                    recordingTime = 0;
                    audio.startRecord();
                    chronometer_time.setBase(SystemClock.elapsedRealtime());
                    chronometer_time.start();
                    // Becomes false while recording. The onStop callbacks in finishRecord and
                    // deleteRecord flip it back, and onDestroy resets it.
                    mStart = !mStart;
                } else {
                    ToastUtils.showShort("请先完成本次录音");
                }
            }, view -> {
                //获取声音文件进行转换
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, RECORD);
            });
        } else {
            ToastUtils.showShort("请先完成本次录音");
        }
    }

    // 录音时间记录
    private long recordingTime = 0;

    /**
     * 录音暂停
     */
    private void recordPause() {
        // The timer and the button label change only if the recorder reports that the pause
        // succeeded.
        if (audio.pauseRecord()) {
            recordingTime = SystemClock.elapsedRealtime() - chronometer_time.getBase();
            chronometer_time.stop();
            // 暂停
            tv_pause.setText("继续");
        }
    }

    private void recordResume() {
        // Moving the base back by the time already recorded keeps the chronometer from restarting
        // at zero.
        if (audio.resumeRecord()) {
            chronometer_time.setBase(SystemClock.elapsedRealtime() - recordingTime);
            chronometer_time.start();
            tv_pause.setText("暂停");
        }
    }

    /**
     * 删除录音，放开录音状态
     */
    private void deleteRecord() {
        // Stops the recorder, then deletes the produced file in onStop. It hides the panel, clears
        // FLAG_KEEP_SCREEN_ON and flips mStart back so a new recording can begin.
        audio.stopRecord(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {

            }

            @Override
            public void onStop(long time, String filePath) {
                // 删除录音文件
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
                rl_record.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                mStart = !mStart;
                scrollToBottom();
            }

            @Override
            public void onError() {

            }
        });
    }

    private void finishRecord() {
        // Stops the recorder and, in onStop, appends a type "2" item holding the file path and the
        // duration formatted by DateUtils. It then clears the recording state the same way
        // deleteRecord does.
        audio.stopRecord(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {

            }

            @Override
            public void onStop(long time, String filePath) {
                // 录音结束本地文件存储成功
                // 开启下一个录音
                rl_record.setVisibility(View.GONE);
                ToastUtils.showShort("录音完成");
                RichTextItem bean = new RichTextItem();
                bean.setType("2");
                bean.setContent(filePath);
                bean.setTime(DateUtils.getDuration(time));
                mData.add(bean);
                itemDragAdapter.notifyDataSetChanged();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                mStart = !mStart;
                scrollToBottom();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 从相册中选择图片
     */
    @OnClick(R.id.rl_picture)
    void picture() {
        // After storage permission is granted, the camera option launches CameraActivity with type
        // "3", whose result path comes back under the "url" extra. The album option picks one
        // image under IMAGE_CODE.
        addSubscription(rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        CustomDialogUtil.getInstance().chooseCamera(this,
                                CustomDialogUtil.CAMERA,
                                view -> {
                                    intent = new Intent(NoticeEditActivity.this, CameraActivity.class);
                                    intent.putExtra("type", "3");
                                    startActivityForResult(intent, CAMERA_IMAGE);
                                },
                                view -> PickImageUtil.pickImage(this, 1, IMAGE_CODE));
                    } else {
                        ToastUtils.showShort("请开启存储权限！");
                    }
                }));
    }

    /**
     * 从相册中选择视频文件
     */
    @OnClick(R.id.rl_video)
    void video() {
        // Same flow as picture(), but CameraActivity gets type "4" and the album picks one video
        // under VIDEO_CODE.
        addSubscription(rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        CustomDialogUtil.getInstance().chooseCamera(this, CustomDialogUtil.CAMERA, view -> {
                            intent = new Intent(NoticeEditActivity.this, CameraActivity.class);
                            intent.putExtra("type", "4");
                            startActivityForResult(intent, CAMERA_VIDEO);
                        }, view -> PickImageUtil.pickVideo(this, 1, VIDEO_CODE));
                    } else {
                        ToastUtils.showShort("请开启存储权限！");
                    }
                }));
    }

    /**
     * 判断是否有空的文字内容
     */
    private boolean textContentIsEmpty() {
        // Returns true if any text item has null or empty content. Whitespace-only text is not
        // caught here, because TextUtils.isEmpty does not trim.
        for (RichTextItem bean : itemDragAdapter.getData()) {
            if ("1".equals(bean.getType()) && TextUtils.isEmpty(bean.getContent())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs once the needed uploads have finished, or at once when there is nothing to upload.
     */
    public interface CallBack {
        void call();
    }

    /**
     * 文件上传
     */
    public void uploadFile(CallBack callBack) {
        // 需要接口返回的数据类型
        realUploadData = new ArrayList<>();
        // 本地文件列表
        List<String> uarl = new ArrayList<>();
        // 文件服务器路径
        List<String> objectName = new ArrayList<>();
        for (int i = 0; i < itemDragAdapter.getItemCount(); i++) {
            // 获取数据项
            RichTextItem item = itemDragAdapter.getItem(i);
            // 先定义一个用于上传的数据项
            RichTextItem uploadItem = new RichTextItem();
            // Ids are 1-based positions, so the third item gets "3".
            uploadItem.setId(String.valueOf(i + 1));
            uploadItem.setType(item.getType());
            uploadItem.setTime(item.getTime());
            if ("1".equals(item.getType())) {
                // 文字编辑内容
                uploadItem.setContent(item.getContent());
            } else {
                // 音频 图片 视频
                url = item.getContent();
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("http")) {
                        // 后台返回的路径 需要裁剪出path
                        uploadItem.setContent(url.substring(ApiPath.getBaseImageUrl().length()));
                    } else {
                        // 手机本地地址 分割文件格式
                        uarl.add(url);
                        // Keeps the extension from the last dot, so "/x/rec.mp3" gives ".mp3". The
                        // object name is the config prefix plus a random string plus that
                        // extension. The same name is queued for upload and written into the item,
                        // so the submitted path matches the uploaded file.
                        int max_index = url.lastIndexOf(".");
                        String substring = url.substring(max_index);
                        StringBuilder builder = new StringBuilder(conf.getObjectName()).append(CommonUtils.randString(this)).append(substring);
                        objectName.add(builder.toString());
                        uploadItem.setContent(builder.toString());
                    }
                }
            }
            // 修改成服务器地址存入
            realUploadData.add(uploadItem);
        }

        // 如果没有需要上传的文件 直接提交
        if (CollectionUtils.isEmpty(uarl)) {
            // With no local files, submission goes straight to the callback without contacting the
            // upload service.
            callBack.call();
        } else {
            // The upload uses conf and shows progressDialog while it runs. On failure only a toast
            // is shown, the callback is never called and nothing is submitted, so the user can
            // simply press submit again.
            UploadService instance = UploadService.getInstance();
            instance.init(this, conf, progressDialog);
            instance.asynUploadIFileListRich(uarl, objectName);
            instance.setListener(new UploadService.UploadListener() {
                @Override
                public void success(String result) {
                    callBack.call();
                }

                @Override
                public void failed(Exception e) {
                    ToastUtils.showShort("上传失败，请重试");
                }
            });
        }
    }

    /**
     * 发布公告，有文字 图片 音频 视频
     */
    void post_notice() {
        // The checks run in order: the repeat-click guard, the muted flag from the upload config,
        // the trimmed title (except for type 2), a non-empty list and no empty text item. Only
        // then does it dispatch by type.
        if (RepeatClickUtils.isRepeatClick()) {
            return;
        }
        if (conf != null) {
            if (conf.getExtra().isIs_forbidden()) {
                ToastUtils.showShort("对不起，你已被禁言");
                return;
            }
            title = et_title.getText().toString().trim();
            if (type != 2 && TextUtils.isEmpty(title)) {
                ToastUtils.showShort("公告标题不能为空！");
                return;
            }
            if (CollectionUtils.isEmpty(itemDragAdapter.getData())) {
                ToastUtils.showShort("内容不能为空！");
                return;
            }
            if (textContentIsEmpty()) {
                ToastUtils.showShort("文字内容不能为空！");
                return;
            }
            switch (type) {
                case 1:
                case 3:
                    // 群公告 论坛公告 发布 修改
                    handlePostNotice();
                    break;
                case 2:
                    // 圈子简介 修改
                    uploadFile(this::updateGroupDesc);
                    break;
                default:
                    ToastUtils.showShort("公告编辑类型不存在");
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation and finishes only when the discard option is chosen;
        // cancelling keeps the editor open.
        CommonDialog.likeIosCenterDialog(this, "是否放弃本次编辑？", "放弃", "取消", view -> {
            finish();
        }, null, false, 0);
    }

    /**
     * 发布或修改公告
     */
    private void handlePostNotice() {
        // Both paths upload first; the callback then decides whether to create or update.
        if (isEdit) {
            uploadFile(this::updateNotice);
        } else {
            uploadFile(this::postNotice);
        }
    }

    /**
     * 圈子简介
     */
    private void updateGroupDesc() {
        // Sends the serialised items for the circle cid; on success, showSuccessResult closes the
        // screen.
        if (TextUtils.isEmpty(GsonUtils.toJson(realUploadData))) {
            ToastUtils.showShort("内容不能为空！");
        } else {
            mPresenter.getUpdateGroupDesc(cid, GsonUtils.toJson(realUploadData), this::showSuccessResult);
        }
    }

    /**
     * 论坛公告提交/群公告提交
     */
    private void postNotice() {
        // A group notice is created under cid, and a forum announcement with both id and cid. Any
        // other type sends nothing.
        switch (type) {
            case 1:
                mPresenter.getPostNotice(cid, title, GsonUtils.toJson(realUploadData), this::showSuccessResult);
                break;
            case 3:
                mPresenter.buildForumPost(id, cid, title, GsonUtils.toJson(realUploadData), this::showSuccessResult);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the server's message and sets RESULT_OK so a caller that used a request code can
     * refresh, then finishes.
     */
    private void showSuccessResult(BaseEntity entity) {
        ToastUtils.showShort(entity.getMessage());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 群公告修改/论坛修改
     */
    private void updateNotice() {
        // A group notice is updated by its notice id, and a forum announcement with id and cid.
        // Any other type sends nothing.
        switch (type) {
            case 1:
                mPresenter.getUpdateNotice(id, title, GsonUtils.toJson(realUploadData), this::showSuccessResult);
                break;
            case 3:
                // 修改论坛公告
                mPresenter.updateForumPost(id, cid, title, GsonUtils.toJson(realUploadData), this::showSuccessResult);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled pickers and camera sessions are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RECORD:
                    //获取音频文件后添加新的item项
                    String path = GetPathFromUri4kitkat.getPath(this, data.getData());

                    if (path != null && (path.endsWith(".mp3") || path.endsWith(".MP3"))) {
                        RichTextItem item = new RichTextItem();
                        item.setType("2");
                        item.setContent(path);
                        //获取时间
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(path);
                        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        try {
                            mmr.release();
                        } catch (Exception ignored) {
                        }
                        if (!TextUtils.isEmpty(duration)) {
                            item.setTime(DateUtils.getDuration(Long.parseLong(duration)));
                        }
                        mData.add(item);
                        itemDragAdapter.notifyDataSetChanged();

                        scrollToBottom();
                    } else {
                        ToastUtils.showShort("音频格式必须为MP3");
                    }
                    break;
                case CAMERA_IMAGE:
                    //拍摄返回的图片文件
                    bean = new RichTextItem();
                    bean.setType("3");
                    // CameraActivity returns the captured file path under the "url" extra.
                    bean.setContent(data.getStringExtra("url"));
                    mData.add(bean);
                    itemDragAdapter.notifyDataSetChanged();
                    scrollToBottom();
                    break;
                case CAMERA_VIDEO:
                    //拍摄返回值后的视频文件
                    bean = new RichTextItem();
                    bean.setType("4");
                    bean.setContent(data.getStringExtra("url"));
                    mData.add(bean);
                    itemDragAdapter.notifyDataSetChanged();
                    scrollToBottom();
                    break;
                case TEXT_CODE:
                    //更改当前位置的值
                    String content = data.getStringExtra("content");
                    // Replaces the text of the item at current_position, which the last child
                    // click recorded.
                    mData.get(current_position).setContent(content);
                    itemDragAdapter.notifyDataSetChanged();
                    scrollToBottom();
                    break;
                case IMAGE_CODE:
                    //相册图片
                    bean = new RichTextItem();
                    bean.setType("3");
                    // The picker was launched for one item, so only the first returned path is
                    // used.
                    String path1 = Matisse.obtainPathResult(data).get(0);
                    bean.setContent(path1);
                    mData.add(bean);
                    itemDragAdapter.notifyDataSetChanged();
                    scrollToBottom();
                    break;
                case VIDEO_CODE:
                    //相册视频文件
                    bean = new RichTextItem();
                    bean.setType("4");
                    String path2 = Matisse.obtainPathResult(data).get(0);
                    bean.setContent(path2);
                    mData.add(bean);
                    itemDragAdapter.notifyDataSetChanged();
                    scrollToBottom();
                    break;
                case IMAGE_UPDATE_CODE:
                case VIDEO_UPDATE_CODE:
                    // Keeps the item's type and replaces only its path. On submit, the new local
                    // path is uploaded under a fresh object name. The case then falls through to
                    // the default break.
                    if (current_position >= 0) {
                        String path3 = Matisse.obtainPathResult(data).get(0);
                        mData.get(current_position).setContent(path3);
                        itemDragAdapter.notifyDataSetChanged();
                    }
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // If a recording is still running (mStart false), it is stopped and its partial file
        // deleted so that an abandoned recording is not left on disk.
        if (audio != null && !mStart) {
            audio.stopRecord(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
                @Override
                public void onUpdate(double db, long time) {

                }

                @Override
                public void onStop(long time, String filePath) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }

                @Override
                public void onError() {

                }
            });
            mStart = true;
        }
        super.onDestroy();
        // The loading dialog is dismissed after super.onDestroy so that it does not outlive the
        // activity window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void setNoticeDetail(NoticeBean bean) {
        String title = bean.getTitle();
        et_title.setText(TextUtils.isEmpty(title) ? "" : title);
        showContent(bean.getContent());
    }

    /**
     * Content starting with "[" is parsed as a JSON array of RichTextItem. Content that starts
     * with neither "[" nor "{" becomes a single text item, so older plain-text notices can still
     * be edited.
     */
    public void showContent(String content) {
        if (content.startsWith("{")) {
            JSON.parseObject(content);

        } else if (content.startsWith("[")) {
            List<RichTextItem> list = JSON.parseArray(content, RichTextItem.class);
            showEditContent(list);
        } else {
            //纯文本 直接展示纯文本
            List<RichTextItem> list = new ArrayList<>();
            RichTextItem item = new RichTextItem();
            item.setContent(content);
            item.setType("1");
            list.add(item);
            showEditContent(list);
        }
    }

    @Override
    public void setGroupData(GroupDetailBean data) {
        String desc = data.getCircle_desc();
        List<RichTextItem> list = RichTextShowUtils.getRichList(desc);
        if (!CollectionUtils.isEmpty(list)) {
            // 有数据 编辑
            for (RichTextItem item : list) {
                switch (item.getType()) {
                    case "2":
                    case "3":
                    case "4":
                        item.setContent(ApiPath.getBaseImageUrl() + item.getContent());
                        break;
                    default:
                        break;
                }
            }
            showEditContent(list);
        }
    }

    @Override
    public void showAnnouncement(ForumAnnouncement entity) {
        String title = entity.getTitle();
        et_title.setText(TextUtils.isEmpty(title) ? "" : title);
        showContent(entity.getContent());
        // 展示数据
        showContent();
    }

    @Override
    public void initUpload(UploadConfEntity entity) {
        this.conf = entity;
    }

    /**
     * Relative media paths get the base image URL so the adapter can load them, and uploadFile
     * strips it again on submit. For example, "n/a.jpg" is shown as the base URL plus "n/a.jpg"
     * and sent back as "n/a.jpg". The items are appended to mData rather than replacing it.
     */
    private void showEditContent(List<RichTextItem> list) {
        for (int i = 0; i < list.size(); i++) {
            RichTextItem item = list.get(i);
            switch (item.getType()) {
                case "2":
                case "3":
                case "4":
                    if (item.getContent().startsWith("http")) {
                        item.setContent(item.getContent());
                    } else {
                        item.setContent(ApiPath.getBaseImageUrl() + item.getContent());
                    }
                    break;
                default:
                    break;
            }
        }
        mData.addAll(list);
        itemDragAdapter.notifyDataSetChanged();
    }
}
