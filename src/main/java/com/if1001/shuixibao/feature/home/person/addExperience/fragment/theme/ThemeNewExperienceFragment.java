/*
 * Builds and publishes a post made of a title, a category, a cover image and an ordered, draggable
 * list of items typed "1" text, "2" audio, "3" image and "4" video. Button handlers and
 * onActivityResult append items to the shared datas list that itemDragAdapter displays. The
 * presenter loads the upload configuration and the category list when the view is created, and
 * they come back through setUploadData and showGetBrillianceCategory. Publishing runs commit to
 * validate, then uploadHead for the cover and uploadContent for local media, then sends the JSON
 * item list through mPresenter.getUpload; setUpload then closes the activity. Audio recording
 * state is shared through mStart, recordingTime and the chronometer, and the pause, finish and
 * delete buttons reach it through onClick.
 */
package com.if1001.shuixibao.feature.home.person.addExperience.fragment.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import butterknife.OnLongClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.adapter.ItemDragAdapter;
import com.if1001.shuixibao.feature.adapter.talent.add.MineTalentTypeAddAdapter;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.GetPathFromUri4kitkat;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.record.AudioRecorderUtils;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * P must be both a BasePresenter and a ThemePostPresenter, so the view can call the posting calls
 * directly on mPresenter.
 */
public class ThemeNewExperienceFragment<P extends BasePresenter & ThemePostPresenter> extends BaseMvpFragment<P>
        implements ThemeNewExperienceContract.View, MediaPlayer.OnCompletionListener, View.OnClickListener {
    private static final String TAG = "ThemeNewExperienceFragment";
    /**
     * Request codes passed to the pickers, the camera screen and the system audio chooser;
     * onActivityResult dispatches on them. PICK_IMAGE_1 leads into a crop whose result returns as
     * PICK_IMAGE_CROP, and the two update codes replace an existing item instead of appending one.
     */
    private static final int PICK_IMAGE_1 = 3;
    private static final int IMAGE_CODE = 100;
    private static final int VIDEO_CODE = 101;
    private static final int TEXT_CODE = 102;
    private static final int CAMERA_IMAGE = 103;
    private static final int CAMERA_VIDEO = 104;
    private static final int RECORD = 105;
    private static final int IMAGE_UPDATE_CODE = 106;
    private static final int VIDEO_UPDATE_CODE = 107;
    private static final int PICK_IMAGE_CROP = 109;
    private Intent intent;
    @BindView(R.id.et_title)
    public EditText et_title;
    @BindView(R.id.tv_headImage)
    public TextView tv_headImage;
    @BindView(R.id.iv_headImage)
    public ImageView headImage;
    @BindView(R.id.tv_complete)
    public TextView tv_complete;
    @BindView(R.id.tv_pause)
    public TextView tv_pause;
    @BindView(R.id.chronometer_time)
    public Chronometer chronometer_time;
    @BindView(R.id.rl_record)
    public RelativeLayout rl_record;
    @BindView(R.id.img_delete)
    public TextView img_delete;
    @BindView(R.id.rv_itemlist)
    public RecyclerView rvItemList;
    /**
     * Rebuilt by each uploadContent call and serialized only when publishing, so an upload
     * listener reads whatever list is stored here at callback time.
     */
    private List<RichTextItem> richTextItems;
    private ItemDragAdapter itemDragAdapter;
    /**
     * Backing list handed to itemDragAdapter; every add, remove or content change here is followed
     * by notifyDataSetChanged so the rows match.
     */
    private List<RichTextItem> datas = new ArrayList<>();
    /**
     * Cover image: empty means no cover and blocks publishing, a local path means it still needs
     * uploading, and after upload it holds the server value used in the publish call.
     */
    private String imagePath = "";
    private String url;
    /**
     * Index of the last item whose child view was clicked; the image and video update results
     * write into this slot, and it stays -1 until the first click.
     */
    private int current_position = -1;
    private AnimationDrawable drawable = null;
    private MediaPlayer player = new MediaPlayer();
    private int count1 = 0;
    private int count2 = 0;
    private int index = 0;
    private int wordCount = 0;
    private AudioRecorderUtils audio;
    /**
     * True while no recording is in progress; start, finish and delete each flip it, and commit
     * refuses to publish while it is false.
     */
    private boolean mStart = true;
    /**
     * Milliseconds recorded before the last pause, used to rebase the chronometer on resume.
     * Pausing after 12000 ms stores 12000, and resuming sets the base to now minus 12000, so the
     * display goes on from 00:12.
     */
    private long recordingTime = 0;
    private String suffix;
    private UploadConfEntity uploadConfEntity;
    private String objectKey;
    private LoadingProgressDialog progressDialog;
    /**
     * Id of the chosen category; -1 means none is selected, and commit stops with noKindTip in
     * that case.
     */
    private int cate_id = -1;
    @BindView(R.id.ll_media_choose)
    public LinearLayout ll_media_choose;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_type)
    public LinearLayout ll_type;
    private MineTalentTypeAddAdapter mineTalentTypeAddAdapter;
    /**
     * Output path of the 16:9 crop, held between the PICK_IMAGE_1 result and the PICK_IMAGE_CROP
     * result that copies it into imagePath.
     */
    private String temporaryUrl = "";

    @Override
    protected P initPresenter() {
        // Unchecked cast to P; it holds only because the presenter implements both interfaces that
        // P requires.
        return (P) new ThemeNewExperiencePresenter();
    }

    public static ThemeNewExperienceFragment newInstance() {
        return new ThemeNewExperienceFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both requests answer asynchronously through setUploadData and showGetBrillianceCategory;
        // every later upload depends on the configuration stored by the first.
        mPresenter.getUploadData();
        mPresenter.getBrillianceCategory();
        init();
        initListeners();
        initRv();
    }

    @Override
    public void onDestroyView() {
        // Dismisses any open upload dialog and frees the recorder and the player along with the
        // view.
        super.onDestroyView();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (audio != null) {
            audio.onDestroy();
        }
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            // Nulling the player after release keeps it from being stopped or released a second
            // time.
            player = null;
        }
    }

    /**
     * Wires the item list: the completion listener, a vertical layout, and drag and swipe through
     * ItemTouchHelper on the same adapter that wraps datas.
     */
    private void init() {
        player.setOnCompletionListener(this);
        rvItemList.setLayoutManager(new LinearLayoutManager(getContext()));
        itemDragAdapter = new ItemDragAdapter(datas, getViewLifecycleOwner());
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(itemDragAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvItemList);

        // Allows horizontal swipes in both directions on item rows.
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        itemDragAdapter.enableDragItem(itemTouchHelper);

        rvItemList.setAdapter(itemDragAdapter);
        // The lambda parameter shadows the field, so the field is set from it explicitly before
        // the switch uses the index.
        itemDragAdapter.setOnItemChildClickListener((adapter, view, current_position) -> {
            this.current_position = current_position;
            switch (view.getId()) {
                case R.id.iv_item_delete:
                    // Stops any audio the adapter is playing before its row is removed, then drops
                    // the item from datas.
                    itemDragAdapter.stopAudio();
                    datas.remove(current_position);
                    itemDragAdapter.notifyDataSetChanged();
                    break;
                case R.id.iv_item_pic:
                    // Tapping an image or video opens a single-item picker with an update code, so
                    // the result replaces the content at current_position; tapping an audio item
                    // only refreshes the rows.
                    switch (datas.get(current_position).getType()) {
                        case "3":
                            PickImageUtil.pickImage(this, 1, IMAGE_UPDATE_CODE);
                            break;
                        case "4":
                            PickImageUtil.pickVideo(this, 1, VIDEO_UPDATE_CODE);
                            break;
                        case "2":

                            itemDragAdapter.notifyDataSetChanged();
                            break;
                    }
                    break;
            }
        });
    }

    /**
     * While the soft keyboard is shown (height above 0) the media bar is hidden; once it closes,
     * the list scrolls up by the bar's height and the bar comes back.
     */
    private void initListeners() {
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), height -> {
            if (height > 0) {
                ll_media_choose.setVisibility(View.GONE);
            } else {
                rvItemList.smoothScrollBy(0, -ll_media_choose.getHeight());
                ll_media_choose.setVisibility(View.VISIBLE);
            }
        });
        tv_complete.setOnClickListener(this);
        tv_pause.setOnClickListener(this);
        img_delete.setOnClickListener(this);
        // Binds the publish button once during setup; onHiddenChanged binds it again whenever this
        // fragment is shown.
        takePublish();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reassigns the navigation bar's right-text listener each time the fragment becomes
        // visible, so the publish button calls this fragment's commit.
        if (!hidden) takePublish();
    }

    private void takePublish() {
        getNavigationBar().setRightTextOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeated taps so that a double tap does not start two uploads.
                if (RepeatClickUtils.isRepeatClick()) {
                    return;
                }
                commit();
            }
        });
    }

    /**
     * Returns true at the first text item whose content is empty; an empty list or a list without
     * such items gives false.
     */
    private boolean textContentIsEmpty() {
        for (RichTextItem item : datas) {
            if (item.getType() == "1") {
                if (TextUtils.isEmpty(item.getContent())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets up the horizontal category chooser; a click clears every selection, marks the tapped
     * category and stores its id in cate_id, so at most one stays selected.
     */
    private void initRv() {
        mineTalentTypeAddAdapter = new MineTalentTypeAddAdapter(getActivity(), null);
        mineTalentTypeAddAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            KindEntity talentTypeEntity = mineTalentTypeAddAdapter.getData().get(i);

            // Skips the click when the adapter holds no entity at that position.
            if (null == talentTypeEntity) {
                return;
            }

            switch (view.getId()) {

                case R.id.ll_container:
                    clearStatus();
                    talentTypeEntity.setSelect(true);
                    cate_id = talentTypeEntity.getId();
                    mineTalentTypeAddAdapter.notifyDataSetChanged();
                    break;
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setAdapter(mineTalentTypeAddAdapter);
    }


    private void clearStatus() {
        for (int i = 0; i < mineTalentTypeAddAdapter.getData().size(); i++) {
            mineTalentTypeAddAdapter.getData().get(i).setSelect(false);
        }
    }

    /**
     * Guards the empty list, where the last position would be -1.
     */
    private void scrollToBottom() {
        if (itemDragAdapter.getItemCount() > 0) {
            rvItemList.smoothScrollToPosition(itemDragAdapter.getItemCount() - 1);
        }
    }

    /**
     * A long press removes the cover: the image is cleared, imagePath goes back to empty, and the
     * placeholder text returns. Returning true consumes the long click.
     */
    @OnLongClick(R.id.iv_headImage)
    public boolean headImage() {
        headImage.setImageResource(0);
        imagePath = "";
        tv_headImage.setVisibility(View.VISIBLE);
        return true;
    }

    @OnClick(R.id.rl_add_head_image)
    public void addHeadImage() {
        // The gallery opens only after storage permission is granted; otherwise a toast is shown
        // and nothing is picked.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PickImageUtil.pickImage(ThemeNewExperienceFragment.this, 1, PICK_IMAGE_1);
            }

            @Override
            public void onRequestPermissionFailure() {
                ToastUtils.showShort("请开启存储权限");
            }
        }, new RxPermissions(getActivity()));
    }

    /**
     * Appends an empty text item and scrolls to it. After a 300 ms delay it looks up the last
     * row's view, focuses its EditText and toggles the soft keyboard; the delay gives the list
     * time to lay out and scroll, and when the row is still not laid out, nothing is focused.
     */
    @OnClick(R.id.tv_txt)
    public void setText() {
        RichTextItem item = new RichTextItem();
        item.setType("1");
        datas.add(item);
        itemDragAdapter.notifyDataSetChanged();
        scrollToBottom();
        rvItemList.postDelayed(() -> {
            View view = Objects.requireNonNull(rvItemList.getLayoutManager())
                    .findViewByPosition(itemDragAdapter.getItemCount() - 1);
            if (view != null) {
                AppCompatEditText tv_word = view.findViewById(R.id.tv_word);
                tv_word.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
    }

    @OnClick(R.id.rl_record)
    public void setRecording() {
        PermissionUtil.launchAudio(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                getAudio();
            }

            @Override
            public void onRequestPermissionFailure() {
                ToastUtils.showShort("请开启存储权限以及录音权限");
            }
        }, new RxPermissions(getActivity()));
    }

    /**
     * Works only when no recording is running. The dialog offers two paths: record now, or choose
     * an existing file through ACTION_GET_CONTENT, whose result comes back as RECORD.
     */
    private void getAudio() {
        if (mStart) {
            CustomDialogUtil.getInstance().chooseRecord(getActivity(),
                    v -> {
                        rl_record.setVisibility(View.VISIBLE);
                        // The recorder is created once and reused for later recordings until
                        // onDestroyView frees it.
                        if (audio == null) {
                            audio = new AudioRecorderUtils();

                        }
                        if (mStart) {
                            ToastUtils.showShort("录音开始");
                            tv_pause.setText("暂停");
                            recordingTime = 0;
                            audio.startRecord();
                            // Starts the chronometer from zero at the moment recording begins.
                            chronometer_time.setBase(SystemClock.elapsedRealtime());
                            chronometer_time.start();
                            // Marks a recording as in progress, which blocks a second start and
                            // blocks commit.
                            mStart = !mStart;
                        } else {
                            ToastUtils.showShort("请先完成本次录音");
                        }
                    }, v -> {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("audio/*"); //选择音频
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, RECORD);
                    });
        } else {
            ToastUtils.showShort("请先完成本次录音");
        }
    }

    /**
     * The time is saved and the chronometer stopped only if the recorder reports that the pause
     * succeeded.
     */
    private void recordPause() {
        if (audio.pauseRecord()) {
            recordingTime = SystemClock.elapsedRealtime() - chronometer_time.getBase();
            chronometer_time.stop();
            tv_pause.setText("继续");
        }
    }

    /**
     * Rebases the chronometer on the saved elapsed time only when the recorder reports a
     * successful resume.
     */
    private void recordResume() {
        if (audio.resumeRecord()) {
            chronometer_time.setBase(SystemClock.elapsedRealtime() - recordingTime);
            chronometer_time.start();
            tv_pause.setText("暂停");
        }
    }

    @Override
    public void onClick(View view) {
        // The pause button toggles between the two states by asking the recorder whether it is
        // currently paused.
        switch (view.getId()) {
            case R.id.tv_pause:
                if (audio.mIsStop()) {
                    recordResume();
                } else {
                    recordPause();
                }
                break;
            case R.id.tv_complete:
                recordFinish();
                break;
            case R.id.img_delete:
                deleteFinish();
                break;
        }
    }

    /**
     * Stops the recording and, in the callback, deletes the saved file, hides the panel and clears
     * the keep-screen-on flag, so nothing is added to the list.
     */
    private void deleteFinish() {
        audio.stopRecord((audioSavedPath, audioSavedTime) -> {
            // 删除音频文件
            File file = new File(audioSavedPath);
            if (file.exists()) {
                file.delete();
            }
            rl_record.setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        });
        // mStart is flipped right after stopRecord is called rather than inside its callback, so
        // it returns to true when a recording was in progress.
        mStart = !mStart;
    }


    /**
     * Stops the recording and appends an audio item holding the file path and its length formatted
     * by DateUtils.getDuration, then scrolls to it.
     */
    private void recordFinish() {
        audio.stopRecord((recPath, recLength) -> {
            rl_record.setVisibility(View.GONE);
            ToastUtils.showShort("录音完成");
            RichTextItem item = new RichTextItem();
            item.setType("2");
            item.setContent(recPath);
            item.setTime(DateUtils.getDuration(recLength));
            datas.add(item);
            itemDragAdapter.notifyDataSetChanged();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            scrollToBottom();
        });
        mStart = !mStart;
    }

    /**
     * After storage permission, a dialog chooses between shooting with CameraActivity (type "3",
     * result CAMERA_IMAGE) and picking one image from the gallery (IMAGE_CODE).
     */
    @OnClick(R.id.rl_add_picture)
    public void setPicture() {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                CustomDialogUtil.getInstance().chooseCamera(getActivity(), 111,
                        v -> CameraActivity.startActivityForResult(ThemeNewExperienceFragment.this, "3", CAMERA_IMAGE),
                        v -> PickImageUtil.pickImage(ThemeNewExperienceFragment.this, 1, IMAGE_CODE));
            }

            @Override
            public void onRequestPermissionFailure() {

                ToastUtils.showShort("请开启存储权限！");
            }
        }, new RxPermissions(getActivity()));
    }

    /**
     * Asks for the same permission group used for recording, then offers camera capture (type "4",
     * CAMERA_VIDEO) or picking one video (VIDEO_CODE).
     */
    @OnClick(R.id.rl_add_video)
    public void setVideo() {
        PermissionUtil.launchAudio(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                CustomDialogUtil.getInstance().chooseCamera(getActivity(), 111,
                        v -> CameraActivity.startActivityForResult(ThemeNewExperienceFragment.this, "4", CAMERA_VIDEO),
                        v -> PickImageUtil.pickVideo(ThemeNewExperienceFragment.this, 1, VIDEO_CODE));
            }

            @Override
            public void onRequestPermissionFailure() {
                ToastUtils.showShort("请开启存储权限！");
            }
        }, new RxPermissions(getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled pickers, crops and camera screens change
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_IMAGE_1:
                    // Starts a 16:9 crop of the first picked image; the crop's result arrives
                    // later as PICK_IMAGE_CROP. An empty crop path hides the cover view.
                    temporaryUrl = ImageUtils.cropPhotoSquare(
                            this, Matisse.obtainPathResult(data).get(0), PICK_IMAGE_CROP, 16, 9);
                    if (TextUtils.isEmpty(temporaryUrl)) {
                        headImage.setVisibility(View.INVISIBLE);
                    }
                    break;
                case PICK_IMAGE_CROP:
                    headImage.setVisibility(View.VISIBLE);
                    tv_headImage.setVisibility(View.INVISIBLE);
                    imagePath = temporaryUrl;
                    Glide.with(this).load(imagePath).into(headImage);
                    break;

                case RECORD:
                    // Resolves the chosen content URI to a file path; only names ending in ".mp3"
                    // or ".MP3" are accepted, so a mixed-case ending such as ".Mp3" is rejected.
                    Uri uri = data.getData();
                    String audioFile = GetPathFromUri4kitkat.getPath(getActivity(), uri);
                    if (audioFile != null && (audioFile.endsWith(".mp3") || audioFile.endsWith(".MP3"))) {
                        RichTextItem item = new RichTextItem();
                        item.setType("2");
                        item.setContent(audioFile);
                        // 音频时长 -毫秒
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象
                        mmr.setDataSource(audioFile);
                        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        try {
                            // Errors while releasing the retriever are ignored so that the item is
                            // still added.
                            mmr.release();
                        } catch (Exception ignored) {
                        }
                        if (!TextUtils.isEmpty(duration)) {
                            item.setTime(DateUtils.getDuration(Long.parseLong(duration)));
                        }
                        datas.add(item);
                        itemDragAdapter.notifyDataSetChanged();
                        scrollToBottom();
                    } else {
                        ToastUtils.showShort("音频格式必须为MP3");
                    }
                    break;
                case IMAGE_CODE:
                    // Only the first picked path is used, since the pickers here allow one item.
                    RichTextItem item = new RichTextItem();
                    item.setType("3");
                    String imgePath = Matisse.obtainPathResult(data).get(0);
                    item.setContent(imgePath);
                    datas.add(item);
                    itemDragAdapter.notifyDataSetChanged();
                    scrollToBottom();
                    break;
                case VIDEO_CODE:
                    RichTextItem item1 = new RichTextItem();
                    item1.setType("4");
                    String videoPath = Matisse.obtainPathResult(data).get(0);
                    item1.setContent(videoPath);
                    datas.add(item1);
                    itemDragAdapter.notifyDataSetChanged();
                    scrollToBottom();
                    break;

                // The camera screen returns the captured file path in the "url" extra.
                case CAMERA_IMAGE:
                    RichTextItem item2 = new RichTextItem();
                    item2.setType("3");
                    item2.setContent(data.getStringExtra("url"));
                    datas.add(item2);
                    itemDragAdapter.notifyDataSetChanged();
                    scrollToBottom();
                    break;
                case CAMERA_VIDEO:
                    RichTextItem item3 = new RichTextItem();
                    item3.setType("4");
                    item3.setContent(data.getStringExtra("url"));
                    datas.add(item3);
                    itemDragAdapter.notifyDataSetChanged();
                    scrollToBottom();
                    break;
                // Replaces the content of the item at current_position and keeps its type; with no
                // earlier item click the result is ignored.
                case IMAGE_UPDATE_CODE:
                case VIDEO_UPDATE_CODE:
                    if (current_position >= 0) {
                        datas.get(current_position).setContent(Matisse.obtainPathResult(data).get(0));
                        itemDragAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stops the playback animation if one is set, then resets the player so it can take a new data
     * source.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (null != drawable) {
            drawable.setVisible(true, true);
            drawable.stop();
        }
        player.reset();
    }

    //提交
    private void commit() {
        if (cate_id == -1) {
            ToastUtils.showShort(noKindTip());
            return;
        }
        if (TextUtils.isEmpty(et_title.getText().toString())) {
            ToastUtils.showShort("标题不能为空！");
            return;
        }
        if (CollectionUtils.isEmpty(datas)) {
            ToastUtils.showShort("内容不能空!");
            return;
        }
        if (textContentIsEmpty()) {
            ToastUtils.showShort("文字内容不能空!");
            return;
        }
        if (!mStart) {
            ToastUtils.showShort("请先完成本次录音");
            return;
        }
        uploadFile();
    }

    /**
     * 1.上传头图
     * 2.上传item内容
     * 3.发布信息
     */
    public void uploadFile() {
        uploadHead();
    }

    /**
     * A cover is required. An "http" URL is shortened by the length of the base image URL, so with
     * a base of 20 characters everything from index 20 on is kept. A local path is uploaded first,
     * and its returned value replaces imagePath before the items are uploaded; on failure the
     * chain stops after a toast.
     */
    void uploadHead() {
        if (!TextUtils.isEmpty(imagePath)) {
            if (imagePath.startsWith("http")) {
                imagePath = imagePath.substring(ApiPath.getBaseImageUrl().length());
                uploadContent();
            } else {
                UploadService instance = UploadService.getInstance();
                progressDialog = new LoadingProgressDialog(getContext());
                instance.init(getContext(), uploadConfEntity, progressDialog);
                instance.asynUploadISingleFile(imagePath, new UploadService.UploadListener() {
                    @Override
                    public void success(String url) {
                        imagePath = url;
                        uploadContent();
                    }

                    @Override
                    public void failed(Exception e) {
                        ToastUtils.showShort("图片上传失败，请重试！");
                    }
                });
            }
        } else {
            ToastUtils.showShort("请上传头图！");
        }
    }

    /**
     * Copies the adapter's items in display order, with ids numbered from 1, into richTextItems.
     * Text is copied as it is; remote media is shortened to its part after the base URL, and local
     * media gets a generated name, written into the item before upload, so the JSON refers to
     * where the file will be stored.
     */
    private void uploadContent() {
        richTextItems = new ArrayList<>();
        List<String> filePathList = new ArrayList<>();
        List<String> fileSuffixList = new ArrayList<>();
        for (int i = 0; i < itemDragAdapter.getItemCount(); i++) {
            index++;
            RichTextItem richTextItem = itemDragAdapter.getItem(i);
            RichTextItem tempItem = new RichTextItem();
            tempItem.setId(String.valueOf(i + 1));
            tempItem.setType(richTextItem.getType());
            tempItem.setTime(richTextItem.getTime());
            if ("1".equals(richTextItem.getType())) {
                tempItem.setContent(richTextItem.getContent());
            } else {
                url = richTextItem.getContent();
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("http")) {
                        tempItem.setContent(url.substring(ApiPath.getBaseImageUrl().length()));
                    } else {
                        filePathList.add(url);
                        // The extension keeps its dot, so a local "clip.mp4" yields the configured
                        // object name plus a random string plus ".mp4".
                        String extName = url.substring(url.lastIndexOf("."));
                        String content = uploadConfEntity.getObjectName() + CommonUtils.randString(getActivity()) + extName;
                        // fileSuffixList is filled at the same index as filePathList, pairing each
                        // local file with its target name.
                        fileSuffixList.add(content);
                        tempItem.setContent(content);
                    }
                }
            }
            // 添加对象
            richTextItems.add(tempItem);
        }
        // With no local files to send, it publishes at once; otherwise it publishes only from the
        // success callback of the batch upload.
        if (CollectionUtils.isEmpty(filePathList)) {
            String contentText = GsonUtils.toJson(richTextItems);
            mPresenter.getUpload(cate_id, contentText, et_title.getText().toString(), imagePath, 1);
        } else {
            UploadService instance = UploadService.getInstance();
            progressDialog = new LoadingProgressDialog(getContext());
            instance.init(getContext(), uploadConfEntity, progressDialog);
            instance.asynUploadIFileListRich(filePathList, fileSuffixList);
            instance.setListener(new UploadService.UploadListener() {
                @Override
                public void success(String msg) {
                    String contentText = GsonUtils.toJson(richTextItems);
                    mPresenter.getUpload(cate_id, contentText, et_title.getText().toString(), imagePath, 1);
                }

                @Override
                public void failed(Exception e) {
                    ToastUtils.showShort("上传失败，请重试！");
                }
            });
        }
    }

    /**
     * Protected so that a subclass can supply its own message for a missing category.
     */
    protected String noKindTip() {
        return "你还没有选择阅历分类哦";
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_theme_new_experience;
    }

    /**
     * Shows the server's message, reports RESULT_OK to the caller and closes the host activity.
     */
    @Override
    public void setUpload(BaseEntity baseEntity) {
        ToastUtils.showShort(baseEntity.getMessage());
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Stored for later use; each UploadService.init call here receives this configuration, and
     * uploadContent reads its object name.
     */
    @Override
    public void setUploadData(UploadConfEntity uploadConfEntity) {
        this.uploadConfEntity = uploadConfEntity;
    }

    /**
     * Replaces the category list instead of appending to it; an empty or null result shows the
     * no-data state with an empty chooser.
     */
    @Override
    public void showGetBrillianceCategory(List<KindEntity> kindEntityList) {
        mineTalentTypeAddAdapter.getData().clear();
        if (CollectionUtils.isEmpty(kindEntityList)) {
            showNoData();
        } else {
            showHasData();
            mineTalentTypeAddAdapter.getData().addAll(kindEntityList);
        }
        mineTalentTypeAddAdapter.notifyDataSetChanged();
    }
}
