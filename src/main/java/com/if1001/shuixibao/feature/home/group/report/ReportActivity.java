/*
 * Report screen that collects a chosen reason tag, a description of up to 200 characters and up to
 * three picked images, then submits them. On create it asks the presenter for the upload
 * configuration, which arrives later through showUploadConf and is stored for the upload step.
 * Tapping report validates the inputs and uploads the adapter's image paths through the
 * UploadService instance. Only when its success callback returns a URL does it send uid, content
 * and that URL through the presenter, closing the screen when the server answers. The loading
 * dialog created in init is handed to the uploader and torn down in onDestroy.
 */
package com.if1001.shuixibao.feature.home.group.report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.home.group.report.adapter.ImageAdapter;
import com.if1001.shuixibao.feature.home.group.report.adapter.ReportReasonAdapter;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.zhihu.matisse.Matisse;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class ReportActivity extends BaseMvpActivity<ReportPresenter> implements ReportContract.ReportView {

    /**
     * Request code passed to the image picker and matched in onActivityResult; the two must agree
     * or picked images are ignored.
     */
    private static final int IMAGE = 100;

    /**
     * One cap shared by the input length filter and the counter text, so the counter's denominator
     * always matches the real limit.
     */
    private static final int MAX_LENGTH = 200;

    @BindView(R.id.et_content)
    EditText et_content;            //举报详情
    @BindView(R.id.tags)
    TagFlowLayout tags;             //举报原因

    @BindView(R.id.tv_length)
    TextView tv_length;             //已输入文字数量

    @BindArray(R.array.if_report_reason)
    String[] reason;                //举报原因数组

    @BindView(R.id.fl_add_image)
    FrameLayout fl_add_image;       //添加图片布局

    @BindView(R.id.rv_images)
    RecyclerView rv_images;         //图片列表

    private List<String> images;

    private ImageAdapter mAdapter;

    /**
     * Id of the reported user, read from the "uid" intent extra; 0 when the extra is missing.
     */
    int uid;

    /**
     * Captured at tap time so the nested upload callback sends the text that was validated, not
     * later edits.
     */
    String content;

    private String image_url;

    private LoadingProgressDialog loadingProgressDialog;

    private UploadConfEntity uploadConfEntity;


    @Override
    protected ReportPresenter initPresenter() {
        return new ReportPresenter();
    }

    @OnClick(R.id.tv_report)
    void report() {
        content = et_content.getText().toString();
        // Stops here unless a reason tag, non-empty text and at least one image are present.
        if (isValid(content, mAdapter.getData(), tags.getSelectedList())) {


            // The shared uploader gets this screen's stored upload configuration and loading
            // dialog on every tap, before the upload starts.
            UploadService uploadService = UploadService.getInstance();
            uploadService.init(ReportActivity.this,uploadConfEntity,loadingProgressDialog);
            uploadService.asynUploadIFileList(mAdapter.getData());
            // The report request is sent from success with whatever URL string the uploader passes
            // back.
            uploadService.setListener(new UploadService.UploadListener() {
                @Override
                public void success(String url) {
                    // Only success is handled here; request errors are routed by the presenter to
                    // its throwable consumer.
                    mPresenter.getReport(uid, content, url, new Callback() {
                        @Override
                        public void success(BaseEntity entity) {
                            ToastUtils.showShort(entity.getMessage());
                            ReportActivity.this.finish();
                        }
                    });
                }

                @Override
                public void failed(Exception e) {
                    // On upload failure the screen stays open with all inputs intact, so the user
                    // can tap report again.
                    ToastUtils.showShort("图片上传失败，请重试！");
                }
            });
        }
    }

    /**
     * Checks run in order reason, text, images, and only the first failing check shows a toast:
     * with no reason and no text, only the reason message appears.
     */
    private boolean isValid(String content, List<String> images, Set<Integer> sets) {
        if (CollectionUtils.isEmpty(sets)) {
            ToastUtils.showShort("请选择举报原因！");
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("举报内容不能为空！");
            return false;
        }
        if (CollectionUtils.isEmpty(images)) {
            ToastUtils.showShort("举报图片不能为空！");
            return false;
        }

        return true;
    }


    /**
     * Joins paths with commas, e.g. ["a","b","c"] gives "a,b,c" and an empty list gives "". While
     * url is still empty the next element replaces it, so ["","b"] gives "b".
     */
    private String getImageUrl(@NonNull List<String> images) {
        String url = "";
        for (String s : images) {
            if (TextUtils.isEmpty(url)) {
                url = s;
            } else {
                url += "," + s;
            }
        }
        return url;
    }

    @OnClick(R.id.fl_add_image)
    void addImage() {
        // Read and write storage are requested together; RxPermissions emits true only when both
        // are granted.
        addSubscription(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                // The IMAGE request code routes the picker's result to the IMAGE case of
                // onActivityResult.
                PickImageUtil.pickImage(ReportActivity.this, 1, IMAGE);
            } else {
                ToastUtils.showShort("请打开存储权限！");
            }
        }));
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("举报");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initImageAdapter();

    }

    private void initImageAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(ReportActivity.this);
        // Horizontal layout shows the picked images as a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_images.setLayoutManager(manager);
        mAdapter = new ImageAdapter();
        rv_images.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button removes an item; afterwards the add tile reappears once
                // fewer than three remain, e.g. deleting from 3 leaves 2 and shows it.
                if (view.getId() == R.id.iv_delete) {
                    mAdapter.getData().remove(position);
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getData().size() < 3) {
                        fl_add_image.setVisibility(View.VISIBLE);
                    }else {
                        fl_add_image.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void init() {
        mPresenter.getUploadConf();
        loadingProgressDialog = new LoadingProgressDialog(ReportActivity.this);

        uid = getIntent().getIntExtra("uid", 0);

        tags.setAdapter(new ReportReasonAdapter(ReportActivity.this, reason));

        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(MAX_LENGTH);
        // The length filter truncates input beyond 200 characters, so the counter never reads more
        // than 200/200.
        et_content.setFilters(new InputFilter[]{lengthFilter});
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole field rather than the change, e.g. 12 characters shows
                // "12/200字".
                tv_length.setText(et_content.getText().toString().length() + "/" + MAX_LENGTH + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick(R.id.tv_report_info)
    void reportInfo() {
        // Shows the report rules layout in a dialog that a back press or outside tap can close.
        new AlertDialog.Builder(ReportActivity.this).setView(R.layout.if_layout_report_info).setCancelable(true).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE:
                    // The limit is checked before adding: with 2 images present and 1 picked, the
                    // list reaches 3 and the add tile is hidden.
                    if (mAdapter.getData().size() < 3) {
                        if (data != null) {
                            mAdapter.addData(Matisse.obtainPathResult(data));
                        }
                        // The tile stays visible while fewer than three images are held, e.g. 1
                        // after a first pick.
                        fl_add_image.setVisibility(mAdapter.getData().size() < 3 ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtils.showShort("图片最多选三张");
                        fl_add_image.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_report;
    }

    @Override
    public void showUploadConf(UploadConfEntity uploadConfEntity) {
        // Kept for the upload step of report().
        this.uploadConfEntity = uploadConfEntity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog only exists once init has run, hence the null check before teardown.
        if (loadingProgressDialog != null) {
            loadingProgressDialog.destroyDialog();
            loadingProgressDialog.dismiss();
        }
    }
}
