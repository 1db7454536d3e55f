/*
 * Lets a user create a new theme, or edit an existing one, as an ordered list of text, audio,
 * image and video items under a cropped head image, a title, a start date or level, and an
 * optional price. Text, media, camera, picker and recording actions append items to `datas`, which
 * the drag-and-swipe adapter shows and reorders in place. Publishing checks the form in
 * `postTheme`, uploads the head image and then any local media files, and only after those uploads
 * succeed builds the JSON content and sends a create or update request through the presenter.
 * Presenter callbacks feed state back asynchronously: the upload configuration, the account check,
 * the level, and the theme detail when editing.
 */
package com.if1001.shuixibao.feature.home.group.theme.normal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AccountExist;
import com.if1001.shuixibao.entity.Level;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.entity.ThemeDetail;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.adapter.ItemDragAdapter;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.feature.home.calendar.custom.CustomCalendarActivity;
import com.if1001.shuixibao.feature.home.group.theme.buidCategory.CheckParam;
import com.if1001.shuixibao.feature.home.group.theme.detail.ThemePreviewActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.GetPathFromUri4kitkat;
import com.tortalia.chatmodule.utils.LogUtil;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.record.AudioRecorderUtils;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/*
* 创建主题
* */
public class NewThemeActivity extends BaseMvpActivity<NewThemePresenter> implements NewThemeContract.NewThemeView, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "NewThemeActivity";
    @BindView(R.id.tv_preview)
    TextView tv_preview;

    @BindView(R.id.rv_itemlist)
    RecyclerView rvItemList;
    @BindView(R.id.ll_media_choose)
    LinearLayout ll_media_choose;
    @BindView(R.id.rl_record)
    RelativeLayout rl_record;
    @BindView(R.id.chronometer_time)
    Chronometer chronometer_time;
    @BindView(R.id.tv_pause)
    TextView tv_pause;

    @BindView(R.id.et_title)
    EditText et_title;

    @BindView(R.id.iv_headImage)
    ImageView headImage;
    @BindView(R.id.tv_headImage)
    TextView tv_headImage;

    @BindView(R.id.ll_theme_category)
    LinearLayout ll_theme_category;

    /**
     * Created lazily on the first recording and reused for later ones; its pause, resume and stop
     * calls assume it is non-null, so the record bar controls only work after a recording has
     * started.
     */
    private AudioRecorderUtils audio;

    /**
     * Backs the adapter directly and is changed in place everywhere, so each change is followed by
     * a notifyDataSetChanged call. Item type "1" is text, "2" audio, "3" image and "4" video, as
     * set by the add actions below.
     */
    private List<RichTextItem> datas = new ArrayList<>();
    private ItemDragAdapter itemDragAdapter;
    private static final int PICK_DATE = 4;
    private static final int IMAGE_CODE = 100;
    private static final int VIDEO_CODE = 101;
    private static final int RECORD = 105;
    /**
     * Scratch field reused by uploadRichText for the content of the media item being converted.
     */
    private String url;

    /**
     * Holds either a local file path for a newly picked head image or a full URL beginning with
     * the base image URL when editing; uploadHead tells the two apart by the "http" prefix, and an
     * empty value blocks publishing.
     */
    private String imagePath = "";
    /**
     * Server object name of the head image that is sent with the request, filled by uploadHead
     * once the head image is resolved or uploaded.
     */
    private String imageObject = "";
    /**
     * True while no recording is in progress; flipped to false when a recording starts and back to
     * true when it is finished or deleted, which is how the activity refuses a second recording at
     * the same time.
     */
    private boolean mStart = true;

    private String title = "", content = "";
    private Intent intent;
    private NavigationBar navigationBar;
    private int tid;//主题id
    private int cid;//群组id

    private int type;//1按日期打卡  2闯关
    private String date;//打卡时间
    private String clock_date;

    private static final int CAMERA_IMAGE = 103;
    private static final int CAMERA_VIDEO = 104;
    private static final int IMAGE_UPDATE_CODE = 106;
    private static final int VIDEO_UPDATE_CODE = 107;

    private static final int PICK_IMAGE_1 = 3;

    private static final int PICK_IMAGE_CROP = 109;

    private UploadConfEntity uploadConfEntity;
    private LoadingProgressDialog progressDialog;
    /**
     * Index of the list row whose child view was last clicked; the replace-image and replace-video
     * results write to this row, and it stays -1 until any row is clicked.
     */
    private int current_position = -1;


    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set from the "editType" extra in initView; when true, tid identifies the theme being edited
     * and publishing sends an update rather than a create.
     */
    private boolean isUpdate = false;

    @BindView(R.id.rb_free)
    RadioButton rb_free;

    @BindView(R.id.rb_pay)
    RadioButton rb_pay;

    @BindView(R.id.rg_group)
    RadioGroup rg_group;

    @BindView(R.id.et_amount)
    EditText et_amount;

    @BindView(R.id.ll_show_hide)
    LinearLayout ll_show_hide;
    @BindView(R.id.ll_mode_normal)
    LinearLayout ll_mode_normal;

    private boolean isFree = true; //是否免费   默认为免费
    private String price = "0";  //价格默认为0
    private boolean isHasAccount = false;//是否开通了账号
    private boolean isChargeThemeCategory = false;//群是否可以开通收费的

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Selecting the paid option shows the price field and starts an account check whose answer
        // arrives later in showCheckAccountResult; postTheme uses that answer to block paid themes
        // without an account. Checking a button from code, as showUpdateView does, also runs this
        // method.
        switch (id) {
            case R.id.rb_free:
                isFree = true;//免费
                ll_show_hide.setVisibility(View.GONE);
                break;
            case R.id.rb_pay:
                isFree = false;
                // The result is asynchronous, so isHasAccount stays at its previous value until
                // showCheckAccountResult runs.
                mPresenter.checkAccount();
                ll_show_hide.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected NewThemePresenter initPresenter() {
        return new NewThemePresenter();
    }

    //添加主题头图
    @OnClick(R.id.iv_headImage)
    void addHeadImage() {
        //添加图片
        addSubscription(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            // The granted result covers the whole permission request; on success a single image is
            // picked with request code PICK_IMAGE_1, whose result is sent on to cropping in
            // onActivityResult.
            if (aBoolean) {
                PickImageUtil.pickImage(this, 1, PICK_IMAGE_1);
            } else {
                ToastUtils.showShort("请开启存储权限");
            }
        }));
    }

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_type_title)
    TextView tv_type_title;

    //选择打卡日期
    @OnClick(R.id.tv_date)
    void chooseDate() {
        // Only date-based themes open the calendar; for type 2 the field shows the level number
        // and tapping it does nothing.
        if (type == 1) {
            Intent intent = new Intent(this, CustomCalendarActivity.class);
            startActivityForResult(intent, PICK_DATE);
        }
    }

    //添加文字
    @OnClick(R.id.tv_text)
    void setText() {
        // Adds an empty text item at the end of the list; its text is filled in by the adapter's
        // input field, and publishing rejects the theme while any text item is still empty.
        RichTextItem richTextItem = new RichTextItem();
        richTextItem.setType("1");
        datas.add(richTextItem);
        itemDragAdapter.notifyDataSetChanged();
        //如果是最后一条也就是说是最新插入的文字，那么自动获取焦点
        scrollToBottom();
        // The delay gives the RecyclerView time to lay out the new last row; if the row view is
        // still not available after 100 ms, the focus and keyboard step is skipped.
        rvItemList.postDelayed(() -> {
            View itemView = Objects.requireNonNull(rvItemList.getLayoutManager()).findViewByPosition(itemDragAdapter.getItemCount() - 1);
            if (itemView == null)
                return;
            //获取文字输入框
            AppCompatEditText tv = itemView.findViewById(R.id.tv_word);
            tv.requestFocus();
            //自动弹出输入框
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput shows the keyboard when it is hidden, so the new text field can be
            // typed into at once.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }, 100);
    }

    //滚动到列表最后一行
    private void scrollToBottom() {
        // Guards against an empty list, where the last index would be -1.
        if (itemDragAdapter.getItemCount() > 0) {
            rvItemList.smoothScrollToPosition(itemDragAdapter.getItemCount() - 1);
        }
    }

    /**
     * Elapsed recording time in milliseconds saved at pause, so resuming can continue the
     * chronometer from where it stopped.
     */
    private long recordingTime = 0;

    //录音
    @OnClick(R.id.tv_recording)
    void setRecording() {
        addSubscription(rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                getAudio();
            } else {
                ToastUtils.showShort("请开启存储权限以及录音权限");
            }
        }));
    }

    /**
     * A dialog offers two choices: record now, which shows the record bar, starts the recorder and
     * restarts the chronometer from zero, or pick an existing audio file, which is handled under
     * request code RECORD. The mStart check is repeated inside the record callback because the
     * dialog callback runs later.
     */
    private void getAudio() {
        if (mStart) {
            CustomDialogUtil.getInstance().chooseRecord(NewThemeActivity.this, (view -> {
                rl_record.setVisibility(View.VISIBLE);
                if (audio == null) {
                    audio = new AudioRecorderUtils();
                }
                if (mStart) {
                    ToastUtils.showShort("录音开始");
                    tv_pause.setText("暂停");
                    recordingTime = 0;
                    audio.startRecord();
                    // Setting the base to the current elapsed time makes the chronometer display
                    // 00:00 for the new recording.
                    chronometer_time.setBase(SystemClock.elapsedRealtime());
                    chronometer_time.start();
                    mStart = !mStart;
                } else
                    ToastUtils.showShort("请先完成本次录音");
            }), (view -> {
                // ACTION_GET_CONTENT with the openable category asks for a file that can be opened
                // as a stream; onActivityResult turns the returned URI into a path and accepts
                // only .mp3 files.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, RECORD);
            }));
        } else {
            ToastUtils.showShort("请先完成本次录音");
        }
    }

    //暂停录音
    private void recordPause() {
        // Timer and button text change only when the recorder reports that the pause worked, so a
        // failed pause leaves the display showing the recording as running.
        if (audio.pauseRecord()) {
            //保存暂停同时的录音时长
            recordingTime = SystemClock.elapsedRealtime() - chronometer_time.getBase();
            //停止计时器
            chronometer_time.stop();
            tv_pause.setText("继续");
        }
    }

    //继续录音
    private void recordResume() {
        // Setting the base to now minus the saved time continues the count; for example a pause
        // after 12000 ms and a resume at elapsed time 20000 gives a base of 8000, so the display
        // shows 00:12 again.
        if (audio.resumeRecord()) {
            //动态改变计时器
            chronometer_time.setBase(SystemClock.elapsedRealtime() - recordingTime);
            //重新开始计时器
            chronometer_time.start();
            tv_pause.setText("暂停");
        }
    }

    //删除录音
    private void deleteRecord() {
        // Stopping the recorder still produces a file, which is removed in the stop callback so a
        // discarded recording leaves no audio item and no file behind.
        audio.stopRecord(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {

            }

            @Override
            public void onStop(long time, String filePath) {
                //删除录制文件
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
                rl_record.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Returns the activity to the no-recording state so a new recording can be
                // started.
                mStart = !mStart;
                scrollToBottom();
            }

            @Override
            public void onError() {

            }
        });
    }

    //完成录音
    private void finishRecord() {
        // Once the recorder stops, the finished file becomes an audio item of type "2" holding the
        // local path and a duration text built from the reported time; the path is uploaded later
        // by uploadRichText.
        audio.stopRecord(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {

            }

            @Override
            public void onStop(long time, String filePath) {
                rl_record.setVisibility(View.GONE);
                LogUtil.d("TAG", filePath);
                ToastUtils.showShort("录音完成");
                RichTextItem richTextItem = new RichTextItem();
                richTextItem.setType("2");
                richTextItem.setContent(filePath);
                richTextItem.setTime(DateUtils.getDuration(time));
                datas.add(richTextItem);
                itemDragAdapter.notifyDataSetChanged();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Re-enables starting a new recording after this one has been added to the list.
                mStart = !mStart;
                scrollToBottom();
            }

            @Override
            public void onError() {

            }
        });
    }

    //添加图片
    @OnClick(R.id.tv_picture)
    void setPicture() {
        //添加图片
        addSubscription(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                // The camera choice opens CameraActivity with type "3" and expects a file path in
                // the "url" extra; the gallery choice picks one image under IMAGE_CODE. Both
                // results append an image item.
                CustomDialogUtil.getInstance().chooseCamera(this, CustomDialogUtil.CAMERA, v -> {
                    intent = new Intent(NewThemeActivity.this, CameraActivity.class);
                    intent.putExtra("type", "3");
                    startActivityForResult(intent, CAMERA_IMAGE);
                }, v -> PickImageUtil.pickImage(this, 1, IMAGE_CODE));
            } else {
                ToastUtils.showShort("请开启存储权限！");
            }
        }));
    }

    //添加视频
    @OnClick(R.id.tv_video)
    void setVideo() {
        //添加视频
        addSubscription(rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                // Same two choices as for pictures, but CameraActivity gets type "4" and the
                // gallery picker selects a video; results append a video item of type "4".
                CustomDialogUtil.getInstance().chooseCamera(this, CustomDialogUtil.CAMERA, v -> {
                    intent = new Intent(NewThemeActivity.this, CameraActivity.class);
                    intent.putExtra("type", "4");
                    startActivityForResult(intent, CAMERA_VIDEO);
                }, v -> PickImageUtil.pickVideo(this, 1, VIDEO_CODE));
            } else {
                ToastUtils.showShort("请开启存储权限！");
            }
        }));
    }

    //预览
    @OnClick(R.id.tv_preview)
    void preview() {
        // Preview sends the current list as JSON with the title and head image path, without any
        // of the checks that publishing applies.
        title = et_title.getText().toString();
        Intent intent = new Intent(this, ThemePreviewActivity.class);
        intent.putExtra("data", GsonUtils.toJson(datas));
        intent.putExtra("title", title);
        intent.putExtra("headImage", imagePath);
        startActivity(intent);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast or dialog; only when
     * all pass, the upload configuration has arrived and the user may post does the upload chain
     * start. If the upload configuration is still null, the press does nothing.
     */
    private void postTheme() {
        price = et_amount.getText().toString();
        title = et_title.getText().toString();
        // Level-based themes (type 2) send today's date formatted as yyyy-MM-dd, for example
        // 2024-03-05; date-based themes send whatever date text the calendar result put into
        // tv_date.
        if (type == 2) {
            date = sdf.format(new Date());
        } else {
            date = tv_date.getText().toString();
        }
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showShort("头图不能为空，请上传头图");
        } else if (TextUtils.isEmpty(date)) {
            ToastUtils.showShort("请选择打卡时间");
        } else if (!isFree && !isHasAccount) {
            CustomDialogUtil.getInstance().showCreateAccountDialog(this, "您需要创建虚拟账号才能创建收费主题哦！");
        } else if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("主题标题不能为空!");
        } else if (!isFree && TextUtils.isEmpty(price)) {
            ToastUtils.showShort("金额不能为空!");
        } else if (!isFree && CheckParam.parsePrice(price) == 0) {
            ToastUtils.showShort("金额不能为0");
        } else if (CollectionUtils.isEmpty(datas)) {
            ToastUtils.showShort("主题内容不能为空!");
        } else if (uploadConfEntity != null) {
            if (textContentIsEmpty()) {
                ToastUtils.showShort("主题文字内容不能为空!");
            } else {
                // Create and edit follow the same path here: a user marked as forbidden in the
                // upload configuration's extra data is refused, anyone else goes on to upload the
                // files.
                if (isUpdate) {
                    if (uploadConfEntity.getExtra().isIs_forbidden()) {
                        ToastUtils.showShort("对不起，你已被禁言");
                    } else {
                        uploadFile();
                    }
                } else {
                    if (uploadConfEntity.getExtra().isIs_forbidden()) {
                        ToastUtils.showShort("对不起，你已被禁言");
                    } else {
                        uploadFile();
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as any text item has empty content; media items are not checked, and an
     * empty list returns false.
     */
    private boolean textContentIsEmpty() {
        for (RichTextItem richTextItem : datas) {
            if ("1".equals(richTextItem.getType()) && TextUtils.isEmpty(richTextItem.getContent())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Category id read from the intent extras and sent with the level request and with the create
     * or update request.
     */
    private int cate_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: intent extras must be read before the upload configuration request,
        // which needs cid, and before initView, which depends on type, the charge flag and the
        // edit mode; init must create the adapter before any result can add rows.
        super.onCreate(savedInstanceState);
        initData();
        // Reply arrives in setUploadConf; until then postTheme does nothing and uploads cannot
        // start.
        mPresenter.getUploadConf(cid);
        initView();
        init();
        initListeners();
    }

    /**
     * The pause button toggles on the recorder's stopped state: when mIsStop reports stopped it
     * resumes, otherwise it pauses.
     */
    private void initListeners() {
        tv_complete.setOnClickListener(v -> finishRecord());
        tv_pause.setOnClickListener(v -> {
            if (audio.mIsStop()) {
                recordResume();
            } else {
                recordPause();
            }
        });
        img_delete.setOnClickListener(v -> deleteRecord());
    }

    private void initData() {
        isChargeThemeCategory = getIntent().getBooleanExtra("isCategoryCharge", false);
        cate_id = getIntent().getIntExtra("cate_id", 0);
        cid = getIntent().getIntExtra("cid", 0);
        type = getIntent().getIntExtra("type", 0);
        // Registered before initView, so the setChecked calls made in showUpdateView when editing
        // also run onCheckedChanged.
        rg_group.setOnCheckedChangeListener(this);
    }

    private void initView() {
        // While the soft keyboard is visible, the preview button and media bar are hidden to make
        // room. When it closes, the list is scrolled up by the bar's height before the bar is
        // shown again, so the focused content is not covered. The null check handles callbacks
        // arriving after the views are gone.
        KeyboardUtils.registerSoftInputChangedListener((NewThemeActivity.this), height -> {
            if (tv_preview == null || ll_media_choose == null) {
                return;
            }
            if (height > 0) {//有输入法弹出的时候
                tv_preview.setVisibility(View.GONE);
                ll_media_choose.setVisibility(View.GONE);
            } else {
                rvItemList.smoothScrollBy(0, -ll_media_choose.getHeight());
                tv_preview.setVisibility(View.VISIBLE);
                ll_media_choose.setVisibility(View.VISIBLE);
            }
        });


        progressDialog = new LoadingProgressDialog(this);

        // The price filter does two things: a leading "." typed into an empty field becomes "0.",
        // and once the text holds a dot followed by two digits, any further typed input is
        // rejected. For example with "12.34" the part from the dot is ".34", of length 3, so the
        // new character is dropped.
        et_amount.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            if (".".equals(source) && dest.toString().length() == 0) {
                return "0.";
            }
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                int mlength = dest.toString().substring(index).length();
                if (mlength == 3) {
                    return "";
                }
            }
            // Returning null accepts the typed text unchanged.
            return null;
        }});

        if(isChargeThemeCategory) {
            ll_theme_category.setVisibility(View.VISIBLE);
        }else {
            ll_theme_category.setVisibility(View.GONE);
        }
        // The paid option can only be chosen when the group category allows charging.
        rb_pay.setEnabled(isChargeThemeCategory);

        // Edit mode loads the existing theme through the presenter and fills the form in
        // setThemeDetailData; create mode sets the title and, for level themes, requests the next
        // level, which setLevel shows in tv_date.
        isUpdate = getIntent().getIntExtra("editType", 1) == 2;
        if (isUpdate) {
            tid = getIntent().getIntExtra("id", 0);
            mPresenter.getThemeDetailData(tid);
        } else {
            showEditView();
            if (type == 2)
                mPresenter.getLevel(cid, cate_id);
        }
        if (type == 2) {
            tv_type_title.setText("闯关数");
            // clock_date is only given a value for level themes; date-based themes send the date
            // from tv_date instead.
            clock_date = sdf.format(new Date());
        } else {
            tv_type_title.setText("开始打卡日期");
            tv_date.setHint("请选择开始打卡日期");
        }
    }

    private void showEditView() {
        // Relies on navigationBar having been assigned by setNavigationBarLisener before initView
        // runs.
        navigationBar.setMainTitle("新建子主题");
    }

    /**
     * Fills the form from a loaded theme. The head image becomes a full URL, so uploadHead later
     * sees the "http" prefix and reuses the stored object name instead of uploading again.
     */
    private void showUpdateView(ThemeDetail themeDetail) {
        navigationBar.setMainTitle("修改子主题");
        et_title.setText(TextUtils.isEmpty(themeDetail.getTitle()) ? "" : themeDetail.getTitle());
        headImage.setVisibility(View.VISIBLE);
        String head = themeDetail.getMaster_img();
        imagePath = ApiPath.getBaseImageUrl().concat(head);
        Glide.with(this).load(imagePath).placeholder(R.color.if_color_f1f1f1).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean
                    failed) {
                // If the stored head image cannot be loaded, the path is cleared, so publishing
                // asks for a new head image.
                imagePath = "";
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable>
                    target, DataSource dataSource, boolean fromCache) {
                return false;
            }
        }).into(headImage);
        tv_headImage.setVisibility(View.GONE);
        et_amount.setText(TextUtils.isEmpty(themeDetail.getPrice()) ? "" : themeDetail.getPrice());
        // An is_free value of 0 means free and any other value means paid; setChecked then updates
        // the radio group, which also triggers onCheckedChanged.
        if (themeDetail.getIs_free() == 0) {//免费
            isFree = true;
        } else {
            isFree = false;
        }
        if (themeDetail.getIs_free() == 0) {
            rb_free.setChecked(true);
        } else {
            rb_pay.setChecked(true);
        }
        if (type == 2) {
            tv_date.setText(String.valueOf(themeDetail.getCustoms()));
        } else {
            // Level themes show the stored level count; date themes store clock_at in seconds,
            // multiplied by 1000 to get milliseconds for SimpleDateFormat.
            tv_date.setText(sdf.format(themeDetail.getClock_at() * 1000L));
        }
    }

    private void showEditContent(@NonNull List<RichTextItem> list) {
        // Audio, image and video items (types 2, 3 and 4) get the base image URL put in front of
        // their stored object name, changing the passed list's items, so the adapter can load them
        // and uploadRichText can recognize them by the "http" prefix and strip the prefix back
        // off.
        if (CollectionUtils.isEmpty(list)) return;
        for (int i = 0; i < list.size(); i++) {
            RichTextItem richTextItem = list.get(i);
            switch (richTextItem.getType()) {
                case "2":
                case "3":
                case "4": {
                    String li = richTextItem.getContent();
                    richTextItem.setContent(ApiPath.getBaseImageUrl() + li);
                }
                break;
                default:
                    break;
            }
        }
        datas.addAll(list);
        itemDragAdapter.notifyDataSetChanged();
    }

    private void init() {
        // Sets up the list with a linear layout and an ItemTouchHelper bound to the adapter, so
        // rows can be dragged to reorder `datas` and swiped sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvItemList.setNestedScrollingEnabled(true);
        rvItemList.setLayoutManager(linearLayoutManager);
        itemDragAdapter = new ItemDragAdapter(datas, this);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(itemDragAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvItemList);
        // 设置滑动方向
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        itemDragAdapter.enableDragItem(itemTouchHelper);
        rvItemList.setAdapter(itemDragAdapter);
        // Records which row was clicked so the replace results in onActivityResult know which item
        // to change.
        itemDragAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            current_position = position;
            switch (view.getId()) {
                //删除一行
                case R.id.iv_item_delete:
                    // Playback is stopped before the row is removed, so audio from a deleted row
                    // does not keep playing.
                    itemDragAdapter.stopAudio();
                    datas.remove(position);
                    itemDragAdapter.notifyDataSetChanged();
                    break;
                case R.id.iv_item_pic:
                    // Tapping a row's media opens a one-item picker of the matching kind: image
                    // rows use IMAGE_UPDATE_CODE and video rows VIDEO_UPDATE_CODE; audio rows only
                    // refresh the list.
                    if (datas.get(position).getType().equals("3")) {
                        PickImageUtil.pickImage(this, 1, IMAGE_UPDATE_CODE);
                    }
                    if (datas.get(position).getType().equals("4")) {
                        PickImageUtil.pickVideo(this, 1, VIDEO_UPDATE_CODE);
                    }
                    if (datas.get(position).getType().equals("2")) {
                        itemDragAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        });
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        this.navigationBar = navigationBar;
        // Leaving through the back arrow needs confirmation in the dialog; only the confirm button
        // finishes the activity.
        navigationBar.setLeftOnclickListener(view -> CommonDialog.likeIosCenterDialog(this, "是否放弃本次编辑？", "放弃", "取消", v -> finish(), null, false, 0));
        navigationBar.setRightText("发布");
        // RepeatClickUtils filters rapid repeated taps, so one tap on the publish text leads to
        // one postTheme call.
        navigationBar.setRightTextOnclickListener(v -> {
            if (!RepeatClickUtils.isRepeatClick())
                postTheme();
        });
    }

    public void uploadHead() {
        // A head image loaded from the server already has an object name, found by removing the
        // base image URL from the front. A local file is uploaded first, and the returned object
        // name is stored before the content upload continues.
        if (imagePath.startsWith("http")) {
            //不需要编辑
            String baseUrl = ApiPath.getBaseImageUrl();
            imageObject = imagePath.substring(baseUrl.length());
            uploadRichText();
        } else {
            //需要编辑
            UploadService uploadService = UploadService.getInstance();
            // The upload service singleton is initialized with this activity, the upload
            // configuration and the progress dialog before each upload.
            uploadService.init(this, uploadConfEntity, progressDialog);
            uploadService.asynUploadISingleFile(imagePath, new UploadService.UploadListener() {
                @Override
                public void success(String object) {
                    imageObject = object;
                    uploadRichText();
                }
                @Override
                public void failed(Exception e) {
                    ToastUtils.showShort("头图上传失败，请检查网络");
                }
            });
        }
    }

    public void uploadFile() {
        // Entry point of the publish chain: head image, then rich content files, then the create
        // or update request.
        uploadHead();
    }

    public interface CallBack {
        void call();
    }

    private List<RichTextItem> richTextItems;

    public void uploadRichText() {
        // Builds a fresh list for sending instead of changing `datas`, so a failed upload leaves
        // the editor content as it was. Each item gets a 1-based id from its current position,
        // keeps its type and time, and text items keep their content.
        richTextItems = new ArrayList<>();
        if (!CollectionUtils.isEmpty(datas)) {//content不为空的情况
            List<String> file = new ArrayList<>();
            List<String> resultList = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                RichTextItem richTextItem = datas.get(i);
                RichTextItem richTextItem1 = new RichTextItem();
                richTextItem1.setId(String.valueOf(i + 1));
                richTextItem1.setType(richTextItem.getType());
                richTextItem1.setTime(richTextItem.getTime());
                if ("1".equals(richTextItem.getType())) {//文本类型不需要做处理
                    richTextItem1.setContent(richTextItem.getContent());
                } else {//多媒体类型需要手动处理
                    url = richTextItem.getContent();
                    if (!TextUtils.isEmpty(url)) {
                        // A server URL is shortened back to its object name by removing the base
                        // image URL from the front.
                        if (url.startsWith("http")) {
                            //不需要编辑
                            String baseUrl = ApiPath.getBaseImageUrl();
                            richTextItem1.setContent(url.substring(baseUrl.length()));
                        } else {
                            //编辑
                            //补齐oss图片路径
                            file.add(url);
                            // The extension is taken from the last dot of the local path, such as
                            // ".mp3" from "/sdcard/rec/a.mp3". The new object name is the
                            // configured object name prefix plus a random string plus that
                            // extension, added to resultList at the same position as the local
                            // path in `file`.
                            String name = url.substring(url.lastIndexOf("."));
                            String ext = uploadConfEntity.getObjectName() + CommonUtils.randString(this) + name;
                            resultList.add(ext);
                            richTextItem1.setContent(ext);
                        }
                    }
                }
                richTextItems.add(richTextItem1);
            }

            // Uploads are skipped when every media item already exists on the server; otherwise
            // the create or update request waits for the upload listener's success callback.
            if (CollectionUtils.isEmpty(file)) {//如果不用上传文件，则直接提交，否则先上传文件再提交
                updateOrCreate();
            } else {
                //采用异步上传，在全部上传完后在进行其他操作
                UploadService uploadService = UploadService.getInstance();
                uploadService.init(this, uploadConfEntity, progressDialog);
                // The two lists are parallel: each local path in `file` is uploaded under the
                // object name at the same index in resultList, matching what was written into
                // richTextItems.
                uploadService.asynUploadIFileListRich(file, resultList);
                uploadService.setListener(new UploadService.UploadListener() {
                    @Override
                    public void success(String image) {
                        updateOrCreate();
                    }

                    @Override
                    public void failed(Exception e) {
                        ToastUtils.showShort("文件上传失败，请检查网络");
                    }
                });
            }
        } else {
            ToastUtils.showShort("内容不能空!");
        }
    }

    private void updateOrCreate() {
        // Both branches send richTextItems as JSON; the update request also passes tid to identify
        // the theme.
        if (isUpdate) {
            content = GsonUtils.toJson(richTextItems);
            mPresenter.getUpdateTheme(title, content, imageObject, clock_date, cid, tid, date, isFree, price, cate_id);
        } else {
            content = GsonUtils.toJson(richTextItems);
            mPresenter.getNewTheme(title, content, imageObject, clock_date, cid, date, isFree, price, cate_id);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_build_theme;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.img_delete)
    TextView img_delete;

    @Override
    public void onBackPressed() {
        // The system back button asks for the same confirmation as the navigation bar's back
        // arrow.
        CommonDialog.likeIosCenterDialog(this, "是否放弃本次编辑？", "放弃", "取消", v -> finish(), null, false, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The recorder is only released here while a recording is still running, since mStart is
        // false only between starting and finishing or deleting.
        if (audio != null && !mStart) {
            audio.onDestroy();
        }
    }

    @Override
    public void setUpdateTheme(BaseEntity entity) {
        try {
            Runnable runShort = () -> ToastUtils.showShort(entity.getMessage());
            // A code of 1 is treated as success, which shows the message, sets RESULT_OK and
            // closes the activity; any other code only shows the server message so the user can
            // retry. The toasts are posted to the UI thread.
            if (entity.getCode() == 1) {
                runOnUiThread(runShort);
                setResult(RESULT_OK);
                finish();
            } else {
                runOnUiThread(runShort);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setThemeDetailData(ThemeDetail detailData) {
        showUpdateView(detailData);
        // Only content that starts with "[" is parsed into rich text items and loaded into the
        // editor; content in any other form leaves the list empty.
        String str = detailData.getContent();
        if (str.startsWith("{")) {
            JSON.parseObject(str);
        } else if (str.startsWith("[")) {
            List<RichTextItem> list = JSON.parseArray(detailData.getContent(), RichTextItem.class);
            showEditContent(list);
        }
    }

    @Override
    public void showCheckAccountResult(AccountExist isOpen) {
        // Stores the result of the account check started when the paid option was chosen;
        // postTheme reads it.
        isHasAccount = isOpen.isOpen();
    }

    @Override
    public void setNewTheme(BaseEntity entity) {
        LogUtil.d(TAG, entity.toString());
        // Unlike setUpdateTheme, this callback closes the activity with RESULT_OK whatever the
        // response code is.
        ToastUtils.showShort(entity.getMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setUploadConf(UploadConfEntity uploadConfEntity) {
        // Arrives asynchronously after onCreate; it supplies the object name prefix and forbidden
        // flag that postTheme and uploadRichText use.
        this.uploadConfEntity = uploadConfEntity;
    }

    @Override
    public void setLevel(Level level) {
        // Shows the level number returned by the server in the date field for level-based themes.
        tv_date.setText("第" + level.getCustoms() + "关");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Each request code either appends a new item to `datas`,
        // replaces the item at current_position, or updates the head image; the crop and audio
        // file results are handled after the switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_DATE:
                    //选择日期
                    String date = data.getStringExtra("date");
                    tv_date.setText(date);
                    break;
                case IMAGE_CODE:
                    //主题中添加图片
                    if (Matisse.obtainPathResult(data) != null) {
                        RichTextItem richTextItem = new RichTextItem();
                        richTextItem.setType("3");
                        String url = Matisse.obtainPathResult(data).get(0);
                        richTextItem.setContent(url);
                        datas.add(richTextItem);
                        itemDragAdapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                    break;
                case CAMERA_IMAGE:
                    //拍摄完主题中的图片，要加到列表中
                    RichTextItem richTextItem = new RichTextItem();
                    richTextItem.setType("3");
                    // CameraActivity returns the captured file path in the "url" extra.
                    richTextItem.setContent(data.getStringExtra("url"));
                    datas.add(richTextItem);
                    itemDragAdapter.notifyDataSetChanged();
                    scrollToBottom();
                    break;
                case CAMERA_VIDEO:
                    //拍摄完主题中的视频，要加到列表中
                    RichTextItem richTextItem1 = new RichTextItem();
                    richTextItem1.setType("4");
                    richTextItem1.setContent(data.getStringExtra("url"));
                    datas.add(richTextItem1);
                    itemDragAdapter.notifyDataSetChanged();
                    scrollToBottom();
                    break;
                case VIDEO_CODE:
                    //当需要将视频添加到列表中
                    if (Matisse.obtainPathResult(data) != null) {
                        RichTextItem richTextItem4 = new RichTextItem();
                        richTextItem4.setType("4");
                        String path = Matisse.obtainPathResult(data).get(0);
                        richTextItem4.setContent(path);
                        datas.add(richTextItem4);
                        itemDragAdapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                    break;
                case VIDEO_UPDATE_CODE:
                case IMAGE_UPDATE_CODE:
                    // Replaces the content of the row clicked last, keeping its type, so the new
                    // local path will be uploaded on publish.
                    if (current_position >= 0) {
                        //当需要替换列表中的一项时
                        datas.get(current_position).setContent(Matisse.obtainPathResult(data).get(0));
                        itemDragAdapter.notifyDataSetChanged();
                    }
                    break;
                case PICK_IMAGE_1:
                    // The picked head image is sent to cropping with request code 0X45; that
                    // result arrives as a separate onActivityResult call and is handled below the
                    // switch.
                    if (Matisse.obtainPathResult(data) != null) {
                        //这个是当主题头图需要替换时
                        ImageUtils.startUCrop(this, Matisse.obtainPathResult(data).get(0), 0X45, 343, 130, new ImageUtils.CropListener() {
                            @Override
                            public void success(String url) {
                                // Stores the path given by the crop listener; the 0X45 result
                                // below also sets imagePath after the cropped image is shown.
                                imagePath = url;
                            }

                            @Override
                            public void failed(Throwable throwable) {
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
            // Handles the crop result: the head image view replaces the placeholder text, and the
            // cropped URI is shown with Glide, which converts it to a file path for imagePath once
            // it loads.
            if (requestCode == 0X45) {
                headImage.setVisibility(View.VISIBLE);
                tv_headImage.setVisibility(View.GONE);
                Uri uri = UCrop.getOutput(data);
                Glide.with(this).load(uri).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // imagePath is set only after the image is ready, so a failed load keeps
                        // the previous path.
                        imagePath = GetPathFromUri4kitkat.getPath(NewThemeActivity.this, uri);
                        return false;
                    }
                }).into(headImage);
            }
            // Handles an audio file chosen from storage: the URI is turned into a file path and
            // only names ending in ".mp3" or ".MP3" are accepted.
            if (requestCode == RECORD) {
                String path;
                try {
                    path = GetPathFromUri4kitkat.getPath(this, data.getData());
                    if (path.endsWith(".mp3") || path.endsWith(".MP3")) {
                        RichTextItem richTextItem = new RichTextItem();
                        richTextItem.setType("2");
                        richTextItem.setContent(path);
                        MediaMetadataRetriever retr = new MediaMetadataRetriever();
                        try {
                            retr.setDataSource(path);
                            // The duration metadata is a string of milliseconds, parsed and
                            // formatted in the same way as a recorded clip's duration.
                            richTextItem.setTime(DateUtils.getDuration(Long.parseLong(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
                        } finally {
                            // The retriever is released in finally so it is freed even when
                            // reading the metadata throws.
                            retr.release();
                        }
                        datas.add(richTextItem);
                        itemDragAdapter.notifyDataSetChanged();
                        scrollToBottom();
                    } else {
                        ToastUtils.showShort("音频格式必须为MP3");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
