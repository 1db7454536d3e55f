/*
 * Screen for composing a forum post as an ordered, drag-sortable list of rich-text items typed "1"
 * text, "2" audio, "3" image and "4" video, all held in mData and shown by one adapter over that
 * same list. Items come from the toolbar buttons, an in-place audio recorder, the media picker,
 * the camera screen or a system audio picker; each result lands in onActivityResult or a recorder
 * callback that appends to mData and refreshes the adapter. On publish, handPost validates the
 * form, uploadForum swaps each media item's local path for a generated remote object name, and the
 * list is sent as JSON through the presenter, after an upload through UploadService when any media
 * is present. The upload config requested in initData must reach initUpload before publishing does
 * anything.
 */
package com.if1001.shuixibao.feature.home.group.forum.create;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.adapter.ItemDragAdapter;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.feature.home.group.forum.CallBack;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.GetPathFromUri4kitkat;
import com.tortalia.chatmodule.utils.LogUtil;
import com.if1001.sdk.utils.MD5Util;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.record.AudioRecorderUtils;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.jakewharton.rxbinding3.view.RxView;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Implements C.IV so the presenter can report back through showPostResult and initUpload.
 */
public class BuildForumPostActivity extends BaseMvpActivity<P> implements C.IV {


    /**
     * Supplies the P instance that serves as this screen's presenter, reached through mPresenter
     * for getUploadConf and postForum.
     */
    @Override
    protected P initPresenter() {

        return new P();
    }

    //region 属性

    private List<RichTextItem> mData = new ArrayList<>();
    /**
     * Built over mData itself, so every change to mData is followed by a notifyDataSetChanged
     * call.
     */
    private ItemDragAdapter mAdapter;
    /**
     * Read from the "cid" extra in initData, defaulting to 0, and passed to every postForum call.
     */
    private int cid;
    /**
     * Request code for the system audio picker; the codes below tell apart picker, camera and
     * replace-in-place results in onActivityResult.
     */
    private static final int RECORD = 105;

    private static final int IMAGE_CODE = 100;
    private static final int VIDEO_CODE = 101;
    private static final int TEXT_CODE = 102;
    private static final int CAMERA_IMAGE = 103;
    private static final int CAMERA_VIDEO = 104;
    /**
     * The two *_UPDATE_CODE requests replace the content of the item at current_position instead
     * of appending a new one.
     */
    private static final int IMAGE_UPDATE_CODE = 106;
    private static final int VIDEO_UPDATE_CODE = 107;
    /**
     * Index of the item whose child view was tapped last; stays -1 until the first tap.
     */
    private int current_position=-1;
    private NavigationBar navigationBar;
    /**
     * Handed to UploadService to show progress and dismissed in onDestroy.
     */
    private LoadingProgressDialog progressDialog;
    /**
     * Stays null until initUpload runs; uploadForum does nothing while it is null.
     */
    private UploadConfEntity conf;
    /**
     * From the "role" extra: 1 or 2 hides the reason field, any other value shows it, and 3 makes
     * the reason mandatory in handPost.
     */
    private int role;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_publish_forum_post;
    }


    /**
     * Opens the screen for a result; showPostResult sets RESULT_OK, so the caller learns of a
     * successful post through its own onActivityResult.
     */
    public static void start(Activity activity, int cid, int role, int requestCode) {
        Intent intent = new Intent(activity, BuildForumPostActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("role", role);

        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.chronometer_time)
// 显示录音开始到录音结束的时间
            Chronometer chronometer_time;
    @BindView(R.id.ll_media_choose)
    LinearLayout ll_media_choose;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_record)
    RelativeLayout rl_record;
    @BindView(R.id.img_delete)
    TextView img_delete;
    @BindView(R.id.tv_pause)
    TextView tv_pause;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;
    @BindView(R.id.et_title)
    EditText et_title;

    /**
     * Reused by the camera launches in picture() and video().
     */
    Intent intent;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView sets the title on navigationBar, which is only assigned in
        // setNavigationBarLisener, so that callback must have run by this point.
        initView();

        // Also starts the upload config request, so publishing works only after its answer
        // arrives.
        init();


        initListeners();
    }

    private void initListeners() {
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishRecord();
            }
        });

        tv_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button toggles: while audio.mIsStop() is true the tap resumes,
                // otherwise it pauses, and those methods switch the label.
                if (audio.mIsStop()) {
                    recordResume();
                } else {
                    recordPause();
                }
            }
        });

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteRecord();
            }
        });

        //添加键盘监听
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the keyboard is open, so the media toolbar is hidden;
                // when it closes, the list scrolls back by the toolbar's height before the toolbar
                // reappears.
                if (height > 0) {

                    ll_media_choose.setVisibility(View.GONE);
                } else {

                    rv_list.smoothScrollBy(0, -ll_media_choose.getHeight());
                    ll_media_choose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
        navigationBar.setRightText("发布");
        //设置点击发布
        addSubscription(RxView.clicks(navigationBar.getRightText())
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                            handPost();
                        },


                        error -> {
                            ToastUtils.showShort(error.getMessage());
                        }));
    }

    /**
     * 处理发布
     */
    private void handPost() {
        // Checks run in order and the first failure shows its toast and returns: title, reason for
        // role 3 only, a non-empty item list, then no empty text item; only then does uploadForum
        // run.
        String title = et_title.getText().toString();
        String reason = et_reason.getText().toString();

        if(TextUtils.isEmpty(title)){
            ToastUtils.showShort("帖子标题不能为空");
            return;
        }
        if((role == 3 ) && TextUtils.isEmpty(reason)){
            ToastUtils.showShort("申请理由不能为空");
            return;
        }
        if(CollectionUtils.isEmpty(mData)){
            ToastUtils.showShort("帖子内容不能为空");
            return;
        }
        if(textContentIsEmpty()){
            ToastUtils.showShort("帖子文字内容不能为空");
            return;
        }
        uploadForum(reason,title,mData);
    }

    private void uploadForum(String reason,String title,List<RichTextItem> data){
        // Without the upload config nothing happens, not even a message.
        if (conf != null) {
            List<String> localPath = new ArrayList<>();
            List<String> remotePath = new ArrayList<>();
            // textCount sums characters over all text items and allTextCount counts them;
            // allTextCount equal to the list size means the post has no media.
            int textCount = 0,allTextCount = 0;
            for (int i = 0; i < data.size(); i++) {
                //获取元素
                RichTextItem content = data.get(i);
                if("1".equals(content.getType())){//当元素为文本内容
                    textCount += content.getContent().length();
                    allTextCount++;
                }else{//元素为图片、视频、音频内容
                    String path = content.getContent();
                    localPath.add(path);
                    // Keeps the extension from the last dot, e.g. "/sdcard/clip.mp4" gives ".mp4";
                    // the remote name is the config's object name, an MD5 of the current time plus
                    // the path, and that extension, so publishing the same file again yields a new
                    // name.
                    String s = path.substring(path.lastIndexOf("."));
                    String remoteUri = conf.getObjectName()+MD5Util.crypt(System.currentTimeMillis()+path)+s;
                    remotePath.add(remoteUri);
                }
            }
            // The 3000 character limit is checked before any item is changed, so a rejected post
            // leaves mData as it was.
            if(textCount > 3000){
                ToastUtils.showShort("文字不超过3000字");
                return;
            }
            // Rewrites each media item's content in list order with its remote name; k walks
            // remotePath in the order it was filled, so the n-th media item gets the n-th name and
            // the JSON carries remote names while localPath keeps the files to send.
            int k = 0;
            for (RichTextItem content : data) {
                if (!"1".equals(content.getType())) {
                    content.setContent(remotePath.get(k++));
                }
            }
            if (allTextCount == data.size()) {//只有文本，不需要上传
                mPresenter.postForum(cid,title,GsonUtils.toJson(data),reason);
            }else {//有上传内容，先上传
                handleUpload(reason,title,data,localPath,remotePath);
            }
        }
    }

    /**
     * Uploads each localPath entry to the remotePath entry at the same index through the
     * UploadService singleton, then posts the already rewritten list on success.
     */
    private void handleUpload(String reason,String title,List<RichTextItem> data,List<String> localPath,List<String> remotePath){
        UploadService service = UploadService.getInstance();
        service.init(this,conf,progressDialog);
        service.asynUploadIFileListRich(localPath,remotePath);
        service.setListener(new UploadService.UploadListener() {
            @Override
            public void success(String result) {
                mPresenter.postForum(cid,title,GsonUtils.toJson(data),reason);
            }

            @Override
            public void failed(Exception e) {
                // Puts the local paths back into the media items in the same order they were
                // taken, so a later publish builds fresh remote names from the real files.
                int j = 0;
                for (RichTextItem item : data) {
                    if (!"1".equals(item.getType())) {
                        item.setContent(localPath.get(j++));
                    }
                }
                ToastUtils.showShort("上传失败");
            }
        });
    }

    private void initView() {
        progressDialog = new LoadingProgressDialog(this);

        Intent intent = getIntent();
        // A missing extra gives 0, which falls to the customer view with the reason field.
        role = intent.getIntExtra("role",0);
        switch (role){
            case 1 :
            case 2 : showManagerView();break;
            default:  showCustomerView();
        }

    }

    private void showCustomerView(){
        ll_reason.setVisibility(View.VISIBLE);
        navigationBar.setMainTitle("申请发帖");
    }

    private void showManagerView(){
        ll_reason.setVisibility(View.GONE);
        navigationBar.setMainTitle("新建帖子");
    }


    @Override
    public void onBackPressed() {
        // Back does not close the screen at once; it opens a confirm dialog whose listener
        // finishes the activity.
        CommonDialog.likeIosCenterDialog(this, "是否放弃本次编辑？", "放弃", "取消", s -> {
            BuildForumPostActivity.this.finish();
        }, null, false, 0);
    }

    private void init() {
        // Requests the upload config first, then sets up the list with drag-to-reorder and
        // left/right swipe through one ItemTouchHelper.
        initData();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(manager);
        mAdapter = new ItemDragAdapter(mData, this);
        //侧滑方向为左右
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_list);
        mAdapter.enableDragItem(itemTouchHelper);
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for the update and TEXT_CODE results that come back later in
                // onActivityResult.
                current_position=position;
                switch (view.getId()) {
                    case R.id.iv_item_delete:
                        // Playback is stopped before the item is removed, then the whole list is
                        // redrawn because later positions shift.
                        mAdapter.stopAudio();
                        mData.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_item_pic:
                        // Tapping an item's media view picks one image for type "3" or one video
                        // for type "4" to replace it; for audio, type "2", it only redraws the
                        // list.
                        if (mData.get(position).getType().equals("3")) {
                            //图片
                            PickImageUtil.pickImage(BuildForumPostActivity.this, 1, IMAGE_UPDATE_CODE);
                        }
                        if (mData.get(position).getType().equals("4")) {
                            PickImageUtil.pickVideo(BuildForumPostActivity.this, 1, VIDEO_UPDATE_CODE);
                        }
                        if (mData.get(position).getType().equals("2")) {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                }
            }
        });


    }

    /**
     * 新的条目添加后，滚动到最底部
     */
    private void scrollToBottom(){
        // Guards the empty list, where the last position would be -1.
        if (mAdapter.getItemCount() > 0) {
            rv_list.smoothScrollToPosition(mAdapter.getItemCount() - 1);
        }
    }
    private void initData() {
        Intent intent = getIntent();
        cid = intent.getIntExtra("cid", 0);
        // The answer arrives later through initUpload.
        mPresenter.getUploadConf();
    }

    @OnClick(R.id.tv_word)
    void word() {
        // Appends an empty text item; 300 ms later, once the row can be laid out, its edit field
        // gets focus and the keyboard is toggled, and if the row is not found yet nothing is
        // focused.
        RichTextItem item = new RichTextItem();
        item.setType("1");
        mData.add(item);
        mAdapter.notifyDataSetChanged();
        scrollToBottom();
        rv_list.postDelayed(() -> {
            View view = Objects.requireNonNull(rv_list.getLayoutManager()).findViewByPosition(mAdapter.getItemCount() - 1);
            if (view != null) {
                AppCompatEditText etWord = view.findViewById(R.id.tv_word);
                etWord.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
    }

    @OnClick(R.id.tv_record)
    void record() {
        // Needs storage and microphone permissions; when they are granted, getAudio offers
        // recording or picking a file.
        permission(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO), "请开启存储权限，以及录音权限!", new CallBack() {
            @Override
            public void call() {
                getAudio();
            }
        });

    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 判断文本内容是否为空
     */
    private boolean textContentIsEmpty(){
        // Looks for a text item whose content is null or empty; handPost rejects the post when one
        // exists.
        for (RichTextItem item : mData) {
            if(item.getType() == "1" && TextUtils.isEmpty(item.getContent())){
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cancels any upload still running on the shared service for this screen.
        UploadService.getInstance().cancelTasks();
        // mStart false means a recording is under way; it is stopped here with a listener that
        // ignores every callback.
        if (!mStart && audio != null) {
            audio.stopRecord(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
                @Override
                public void onStop(long time, String filePath) {
                }

                @Override
                public void onUpdate(double db, long time) {
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    //region 语音
    private AudioRecorderUtils audio;
    /**
     * Milliseconds recorded before the last pause, used to rebase the chronometer on resume.
     */
    private long recordingTime = 0;
    /**
     * True while no recording is under way; getAudio sets it false when one starts, and
     * deleteRecord or finishRecord set it back.
     */
    private boolean mStart = true;

    /**
     * 录制音频
     */
    private void getAudio() {
        // Only one recording at a time: while one is under way, a toast asks the user to finish it
        // first.
        if (mStart) {
            // The first option records in place; the second opens the system picker for any audio
            // type, and onActivityResult then accepts only MP3 files.
            CustomDialogUtil.getInstance().chooseRecord(BuildForumPostActivity.this, view -> {
                rl_record.setVisibility(View.VISIBLE);

                // The recorder is created once and reused for later recordings.
                if (audio == null) {
                    audio = new AudioRecorderUtils();
                }

                // Checked again because this listener runs later, when the dialog option is
                // chosen.
                if (mStart) {
                    ToastUtils.showShort("录音开始");
                    tv_pause.setText("暂停");
                    recordingTime = 0;
                    audio.startRecord();

                    chronometer_time.setBase(SystemClock.elapsedRealtime());
                    chronometer_time.start();
                    mStart = !mStart;
                } else {
                    ToastUtils.showShort("请先完成本次录音");
                }
            }, view -> {
                Intent getAudioIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getAudioIntent.setType("audio/*");
                getAudioIntent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(getAudioIntent, RECORD);
            });
        } else {
            ToastUtils.showShort("请先完成本次录音");
        }
    }

    /**
     * 录音暂停
     */
    private void recordPause() {
        // Only when the recorder reports a pause: with the chronometer base at 10 000 and now at
        // 25 000, recordingTime becomes 15 000 ms.
        if (audio.pauseRecord()) {
            recordingTime = SystemClock.elapsedRealtime() - chronometer_time.getBase();
            chronometer_time.stop();
            tv_pause.setText("继续");
        }
    }

    /**
     * 录音继续
     */
    private void recordResume() {
        if (audio.resumeRecord()) {
            // Rebases the clock so it continues: with recordingTime 15 000 and now at 40 000 the
            // base becomes 25 000, and the display resumes at 0:15.
            chronometer_time.setBase(SystemClock.elapsedRealtime() - recordingTime);
            chronometer_time.start();
            tv_pause.setText("暂停");
        }
    }

    /**
     * 停止录音，并删除。文件
     */
    private void deleteRecord() {
        // The work happens in onStop, once the recorder hands over the file path: the file is
        // deleted, the panel hidden and mStart restored so a new recording can start.
        audio.stopRecord(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onStop(long time, String filePath) {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
                rl_record.setVisibility(View.GONE);

                //手机锁屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                mStart = !mStart;
                //滚动到底部
                scrollToBottom();
            }

            @Override
            public void onUpdate(double db, long time) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 结束录音，但不删除。文件
     */
    private void finishRecord() {

        // In onStop the file becomes an audio item of type "2", with its duration formatted by
        // DateUtils.getDuration from the reported time, then mStart is restored.
        audio.stopRecord(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onStop(long time, String filePath) {
                rl_record.setVisibility(View.GONE);
                LogUtil.d("TAG", filePath);
                ToastUtils.showShort("录音完成");
                RichTextItem item = new RichTextItem();
                item.setType("2");
                item.setContent(filePath);
                item.setTime(DateUtils.getDuration(time));
                mData.add(item);
                mAdapter.notifyDataSetChanged();
                //手机锁屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                mStart = !mStart;
                //滚动到底部
                scrollToBottom();
            }

            @Override
            public void onUpdate(double db, long time) {
            }

            @Override
            public void onError() {
            }
        });
    }
    //endregion

    //region 图片
    @OnClick(R.id.tv_picture)
    void picture() {
        // After storage permission, offers the in-app camera, which returns under CAMERA_IMAGE, or
        // the picker for one image, which returns under IMAGE_CODE.
        permission(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE), "请开启存储权限!", new CallBack() {
            @Override
            public void call() {
                CustomDialogUtil.getInstance().chooseCamera(BuildForumPostActivity.this, CustomDialogUtil.CAMERA, view -> {
                    intent = new Intent(BuildForumPostActivity.this, CameraActivity.class);
                    intent.putExtra("type", "3");
                    startActivityForResult(intent, CAMERA_IMAGE);
                }, view -> {
                    PickImageUtil.pickImage(BuildForumPostActivity.this, 1, IMAGE_CODE);

                });
            }
        });

    }
    //endregion

    //region 视频
    @OnClick(R.id.tv_video)
    void video() {
        // Same flow as picture(), with camera type "4" returning under CAMERA_VIDEO and the picker
        // for one video returning under VIDEO_CODE.
        permission(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE), "请开启存储权限!", new CallBack() {
            @Override
            public void call() {
                CustomDialogUtil.getInstance().chooseCamera(BuildForumPostActivity.this, CustomDialogUtil.CAMERA, view -> {
                    intent = new Intent(BuildForumPostActivity.this, CameraActivity.class);
                    intent.putExtra("type", "4");
                    startActivityForResult(intent, CAMERA_VIDEO);
                }, view -> {
                    PickImageUtil.pickVideo(BuildForumPostActivity.this, 1, VIDEO_CODE);

                });
            }
        });

    }
    //endregion

    @SuppressLint("CheckResult")
    private void permission(Observable<Boolean> observable, String toast, CallBack callBack) {
        // Runs callBack when the request emits true, else shows the toast; the subscription is not
        // kept, which is why the CheckResult lint warning is suppressed.
        observable.subscribe(granted -> {
            if (granted) {
                callBack.call();
            } else {
                ToastUtils.showShort(toast);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so no item is added or changed.
        if (resultCode == RESULT_OK) {

            RichTextItem richTextItem;

            switch (requestCode) {

                case IMAGE_UPDATE_CODE:
                case VIDEO_UPDATE_CODE:
                    // Replaces the tapped item's content with the single picked path, and is
                    // skipped while no item has been tapped.
                    if(current_position>=0){
                        mData.get(current_position).setContent(Matisse.obtainPathResult(data).get(0));
                        mAdapter.notifyDataSetChanged();
                    }

                    break;

                case IMAGE_CODE:
                    // New items are always appended at the end, which is why each branch scrolls
                    // to the bottom afterwards.
                    richTextItem = new RichTextItem();
                    richTextItem.setType("3");
                    richTextItem.setContent(Matisse.obtainPathResult(data).get(0));
                    mData.add(richTextItem);
                    mAdapter.notifyDataSetChanged();
                    //滚动到底部
                    scrollToBottom();
                    break;
                case VIDEO_CODE:
                    richTextItem = new RichTextItem();
                    richTextItem.setType("4");
                    richTextItem.setContent(Matisse.obtainPathResult(data).get(0));
                    mData.add(richTextItem);
                    mAdapter.notifyDataSetChanged();
                    //滚动到底部
                    scrollToBottom();
                    break;
                case TEXT_CODE:
                    // Edited text arrives in the "content" extra and is written to the tapped
                    // item.
                    String content = data.getStringExtra("content");
                    mData.get(current_position).setContent(content);
                    mAdapter.notifyDataSetChanged();
                    //滚动到底部
                    scrollToBottom();
                    break;
                case CAMERA_IMAGE:
                    richTextItem = new RichTextItem();
                    richTextItem.setType("3");
                    // CameraActivity returns the captured file's path in the "url" extra.
                    richTextItem.setContent(data.getStringExtra("url"));
                    mData.add(richTextItem);
                    mAdapter.notifyDataSetChanged();
                    //滚动到底部
                    scrollToBottom();
                    break;
                case CAMERA_VIDEO:
                    richTextItem = new RichTextItem();
                    richTextItem.setType("4");
                    richTextItem.setContent(data.getStringExtra("url"));
                    mData.add(richTextItem);
                    mAdapter.notifyDataSetChanged();
                    //滚动到底部
                    scrollToBottom();
                    break;
                case RECORD:
                    // Turns the returned content Uri into a file path; only paths ending in ".mp3"
                    // or ".MP3" are accepted, anything else gets a toast and no item.
                    String path = GetPathFromUri4kitkat.getPath(BuildForumPostActivity.this, data.getData());
                    if (path != null && (path.endsWith(".mp3") || path.endsWith(".MP3"))) {
                        richTextItem = new RichTextItem();
                        richTextItem.setType("2");
                        richTextItem.setContent(path);
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(path);
                        // The duration comes back as milliseconds in text form; when it is empty,
                        // the item simply has no time set.
                        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        try {
                            // Failure to release is ignored because the duration has already been
                            // read.
                            mmr.release();
                        } catch (Exception ignored) {
                        }
                        if (!TextUtils.isEmpty(duration)) {
                            richTextItem.setTime(DateUtils.getDuration(Long.parseLong(duration)));
                        }
                        mData.add(richTextItem);
                        mAdapter.notifyDataSetChanged();
                        //滚动到底部
                        scrollToBottom();
                        break;
                    } else {
                        ToastUtils.showShort("音频格式必须为MP3");
                    }
            }
        }
    }

    @Override
    public void showPostResult(BaseEntity entity) {
        ToastUtils.showShort(entity.getMessage());
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void initUpload(UploadConfEntity entity) {
        conf=entity;
    }


    //endregion
}
