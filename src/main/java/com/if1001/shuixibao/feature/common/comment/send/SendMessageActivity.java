/*
 * Screen where a user writes a comment with optional emoticons and one optional image, then posts
 * it. On creation it reads the target ids and mute state from the intent and asks P for the upload
 * configuration. The publish button runs postForum, which checks the mute state, uploads the
 * picked image through UploadService when there is one, then calls P.comment. The view callbacks
 * store the configuration and, on a result, show a gift toast, set RESULT_OK and finish. The flag
 * hasClick is shared by the emoji button and the text field to keep the emoji panel's visibility
 * in step.
 */
package com.if1001.shuixibao.feature.common.comment.send;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.health.activity.ZoomActivity;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupManageByRole;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.jakewharton.rxbinding3.view.RxView;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmojiManager;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.IEmoticonSelectedListener;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.zhihu.matisse.Matisse;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SendMessageActivity extends BaseMvpActivity<P> implements C.IV, IEmoticonSelectedListener {

    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.mEmoticonView)
    EmoticonPickerView emoticonPickerView;
    @BindView(R.id.tv_text_length_size)
    TextView tv_text_length_size;
    @BindView(R.id.fl_image)
    FrameLayout fl_image;
    @BindView(R.id.iv_content)
    ImageView iv_content;

    private int tid;
    private int cid;

    /**
     * Cap on comment length, enforced both by the text field's length filter and by
     * onEmojiSelected before inserting a key.
     */
    private final int MAX_TEXT_SIZE = 3000;
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private final int IMAGE = 101;
    /**
     * Local path of the picked image; postForum uses its emptiness to decide whether an upload is
     * needed.
     */
    private String imageUrl;
    /**
     * True while chooseEmoji has the emoji panel rlEmotion shown.
     */
    private boolean hasClick = false;
    /**
     * Upload settings delivered by initUpload; null until that request succeeds.
     */
    private UploadConfEntity conf;

    @Override
    protected P initPresenter() {
        return new P();
    }

    /**
     * Launches this screen for a result. tid and cid are passed unchanged into the comment
     * request, and role, forbidden and allforbidden feed the mute check in postForum.
     */
    public static void startActivityForResult(Activity activity, int tid, int cid, int requestCode, int role, int forbidden, int allforbidden) {
        Intent intent = new Intent(activity, SendMessageActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("cid", cid);
        intent.putExtra("role", role); // 当前用户的角色
        intent.putExtra("forbidden", forbidden); // 当前用户是否被禁言
        intent.putExtra("allforbidden", allforbidden); // 当前群组是否被全员禁言
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_send_comment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created before initView so it exists when postForum hands it to
        // UploadService.
        initLoadingView();
        initView();
    }

    private LoadingProgressDialog progressDialog;

    private void initLoadingView() {
        progressDialog = new LoadingProgressDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("评论");
        navigationBar.setRightText("发布");
        // throttleFirst passes only the first tap in each two-second window, so a double tap does
        // not post twice; a stream error shows its message as a toast.
        addSubscription(RxView.clicks(navigationBar.getRightText()).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> postForum(), throwable->{
                    ToastUtils.showShort(throwable.getMessage());
                }));
    }

    private void postForum() {
        // Muted users stop here; checkForbidden receives the role and flags read from the intent.
        if (GroupManageByRole.checkForbidden(this, myRole, forbidden, allForbidden)) {
            return;
        }
        final String content = et_comment.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("评论内容不能为空！");
            return;
        }
        // With no picked image the comment goes out with an empty image URL.
        if (TextUtils.isEmpty(imageUrl)) {
            mPresenter.comment(tid, cid, content, "");
        } else {
            // The image is uploaded first and the comment is sent only from success, with the
            // uploaded URL in place of the local path.
            if (conf != null) {
                UploadService instance = UploadService.getInstance();
                instance.init(this, conf, progressDialog);
                instance.asynUploadISingleFile(imageUrl, new UploadService.UploadListener() {
                    @Override
                    public void success(String url) {
                        mPresenter.comment(tid, cid, content, url);
                    }

                    @Override
                    public void failed(Exception e) {
                        // runOnUiThread makes the toast show on the main thread whichever thread
                        // calls failed; the screen stays open so the user can retry.
                        runOnUiThread(() -> ToastUtils.showShort("图片上传失败，请重试"));
                    }
                });
            }
        }
    }

    /**
     * Set in initView from the intent extras and read only by the mute check in postForum.
     */
    private int myRole = 0; // 记录当前用户的角色
    private int forbidden;
    private int allForbidden;

    private void initView() {
        tid = getIntent().getIntExtra("tid", 0);
        cid = getIntent().getIntExtra("cid", 0);
        // A missing role extra becomes 3, and missing mute flags become 0.
        myRole = getIntent().getIntExtra("role", 3);
        forbidden = getIntent().getIntExtra("forbidden", 0);
        allForbidden = getIntent().getIntExtra("allforbidden", 0);
        // Requested at start so the configuration can arrive before the user posts.
        mPresenter.getUploadConf();
        et_comment.requestFocus();
        // The length filter truncates typed or pasted text beyond 3000 characters.
        et_comment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT_SIZE)});
        et_comment.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start and count describe the span just inserted, and afterTextChanged needs them
                // because it only gets the Editable; typing one character at position 5 gives
                // start 5, count 1.
                this.start = start;
                this.count = count;
                int length = s.toString().length();
                // The counter shows the current length, so 12 characters give "12/3000字".
                tv_text_length_size.setText(length + "/" + MAX_TEXT_SIZE + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the newly changed span is scanned and turned into emoticon images.
                MoonUtil.replaceEmoticons(SendMessageActivity.this, s, start, count);
                int editEnd = et_comment.getSelectionEnd();
                // The caret end captured after the replacement is set again with this watcher
                // detached, so the selection change cannot re-enter it.
                et_comment.removeTextChangedListener(this);
                et_comment.setSelection(editEnd);
                et_comment.addTextChangedListener(this);
            }
        });
        et_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field while the emoji panel is open hides the panel and resets the
                // flag, so the next emoji tap opens it again.
                if (hasClick) {
                    findViewById(R.id.rlEmotion).setVisibility(View.GONE);
                    hasClick = false;
                }
            }
        });
        // Passes this activity as the listener that receives onEmojiSelected.
        emoticonPickerView.show(this);
    }

    @OnClick(R.id.iv_choose_image)
    void chooseImage() {
        // The picker opens only after storage read permission is granted, and its result returns
        // through onActivityResult with request code IMAGE.
        addSubscription(rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        PickImageUtil.pickImage(this, 1, IMAGE);
                    } else {
                        ToastUtils.showShort("请开启存储权限");
                    }
                }));
    }

    @OnClick(R.id.iv_emoji)
    void chooseEmoji(View view) {
        // If the panel is open, this hides it. If it is closed, this hides the keyboard for this
        // view's window and shows the panel. The flag flips in both cases.
        if (hasClick) {
            findViewById(R.id.rlEmotion).setVisibility(View.GONE);
        } else {
            //隐藏输入法
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            findViewById(R.id.rlEmotion).setVisibility(View.VISIBLE);
        }
        hasClick = !hasClick;
    }

    @OnClick(R.id.iv_delete)
    void delete() {
        // Emptying the path makes postForum send the comment without an image.
        imageUrl = "";
        fl_image.setVisibility(View.GONE);
    }

    @OnClick(R.id.fl_image)
    void zoom() {
        Intent intent = new Intent(this, ZoomActivity.class);
        // The zoom screen receives the local path of the picked image.
        intent.putExtra("url", imageUrl);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE) {
                // Only the first picked path is used; it stays local and is shown through Glide,
                // and the upload waits until posting.
                List<String> pathResult = Matisse.obtainPathResult(data);
                imageUrl = pathResult.get(0);
                fl_image.setVisibility(View.VISIBLE);
                Glide.with(this).load(imageUrl).into(iv_content);
            }
        }
    }

    @Override
    public void commentResult(Gift gift) {
        // A positive gift count shows the reward toast with that count, and zero or less shows the
        // no-gift toast. RESULT_OK then tells the launching activity that a comment was posted
        // before this screen closes.
        int num = gift.getNum();
        if (num > 0) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, num));
        } else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void initUpload(UploadConfEntity uploadConf) {
        // Stored for postForum, which passes it to UploadService before an image upload.
        conf = uploadConf;
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = et_comment.getText();
        // The key "/DEL" becomes a backspace key-down event on the field, so it deletes as if
        // typed.
        if (key.equals("/DEL")) {
            et_comment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int allLength = et_comment.getText().length() + key.length();
            // Inserting is refused when it would pass the cap: 2998 characters plus a 4-character
            // key give 3002 > 3000, so nothing is added.
            if (allLength > MAX_TEXT_SIZE) {
                return;
            }
            int start = et_comment.getSelectionStart();
            int end = et_comment.getSelectionEnd();
            // A negative selection start is clamped to 0 so the replace begins at the start of the
            // text.
            if (start < 0) {
                start = 0;
            }
            // Replaces any selected range with the key; with a plain cursor start equals end, so
            // the key is simply inserted, and the TextWatcher then converts it to an emoticon.
            mEditable.replace(start, (start < 0 ? 0 : end), key);
            // The key is recorded through EmojiManager only after it has been inserted.
            EmojiManager.putTextIntoSharePreferences(key);
        }
    }

    @Override
    public void onStickerSelected(String s, String s1) {

    }
}
