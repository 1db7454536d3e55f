/*
 * Runs the group-creation screen. The user picks a cover image, a privacy level, a category and
 * optional keywords, and the creation mode arrives in the start intent. On create it asks the
 * presenter P for the upload configuration, which comes back through showConfResult. The cover and
 * category pickers are other screens started with request codes, and their results land in
 * onActivityResult, which fills the fields that isValid checks later. The next button validates
 * the input, uploads the cover with UploadService and, only if the upload succeeds, asks P to
 * create the group. P then calls showGroupData, which broadcasts a refresh and opens the new
 * group.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.ClearEditText;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.home.group.buildGroup.adapter.KeywordAdapter;
import com.if1001.shuixibao.feature.home.group.buildGroup.groupCategory.GroupCategory;
import com.if1001.shuixibao.feature.home.group.buildGroup.groupCategory.GroupCategoryActivity;
import com.if1001.shuixibao.feature.home.group.buildGroup.mode.GroupModeActivity;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.zhihu.matisse.Matisse;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Objects;

public class BuildGroupActivity extends BaseMvpActivity<P> implements C.CreateGroupView, View.OnClickListener {
    /**
     * Request codes for the cover picker, the crop screen and the category picker.
     * onActivityResult switches on them, so they must stay distinct.
     */
    private static final int COVER = 1001;
    private static final int CROP_IMAGE = 1003;
    private static final int CHOOSE_CATEGORY = 1002;
    @BindView(R.id.et_group_name)
    ClearEditText etGroupName;
    @BindView(R.id.cb_open)
    RadioButton rb_open;
    @BindView(R.id.cb_half_privacy)
    RadioButton rb_half_privacy;
    @BindView(R.id.cb_privacy)
    RadioButton rb_privacy;
    @BindView(R.id.tv_group_kind)
    TextView tv_group_cate;
    @BindView(R.id.iv_group_cover)
    CustomRoundAngleImageView ivGroupCover;
    @BindView(R.id.tv_group_cover)
    AppCompatTextView tv_group_cover;
    @BindView(R.id.rg_group_type)
    RadioGroup rg_group_type;
    @BindView(R.id.tag_container)
    TagFlowLayout tagContainer;
    private static final String TAG = "BuildGroupActivity";
    /**
     * Sent to the server as is_examine_join_circle. onClick sets it to 0, 1 or 2 from the open,
     * half-private and private buttons, and it stays 0 if none is tapped.
     */
    private int privacyType = 0;
    /**
     * Local path of the chosen cover, changed by the picker and crop callbacks. It is empty until
     * an image is picked, and isValid rejects an empty cover.
     */
    private String cover = "";
    private String groupName;
    private String examine_msg;
    /**
     * Creation mode read from the start intent. The default of 0 makes isValid refuse to submit.
     */
    private int mode = 0;
    /**
     * Both ids stay 0 until the category picker returns a GroupCategory, and isValid requires both
     * to be non-zero.
     */
    private int categoryId = 0, subCategoryId = 0;
    private GroupCategory category;
    /**
     * Comma-joined form of keywords, rebuilt by getGroupKeyword and sent as circle_label.
     */
    private String groupKeyword = "";
    private List<String> keywords;

    /**
     * Filled in asynchronously by showConfResult after getUploadConf, and handed to UploadService
     * when the user submits.
     */
    private UploadConfEntity uploadConf;

    /**
     * Stores the mode under the "mode" extra, which parseIntent reads back.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, BuildGroupActivity.class);
        intent.putExtra("mode", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_create_group;
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run before anything reads mode. initData starts the
        // upload-configuration request as soon as the screen is created.
        parseIntent();
        initData();
    }

    private void parseIntent() {
        mode = getIntent().getIntExtra("mode", 0);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // The three privacy buttons report to this activity's onClick rather than relying on the
        // RadioGroup, so their checked state is managed by hand.
        rb_open.setOnClickListener(this);
        rb_privacy.setOnClickListener(this);
        rb_half_privacy.setOnClickListener(this);
        mPresenter.getUploadConf();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("新建圈子");
    }

    @OnClick(R.id.fl_choose_group_cover)
    void chooseGroupCover() {
        // Storage permissions are requested first. When the request reports granted, the picker
        // opens for one image with request code COVER; otherwise a toast asks for the permission.
        // An error from the permission stream shows its message.
        addSubscription(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            // 判断权限是否允许
            if (granted) {
                PickImageUtil.pickImage(this, 1, COVER);
            } else {
                ToastUtils.showShort("请开启存储权限！");
            }
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
        }));
    }

    @OnClick(R.id.fl_group_type)
    void chooseType() {
        GroupCategoryActivity.start(this, CHOOSE_CATEGORY);
    }

    @OnClick(R.id.rl_group_keyword)
    void editKeyWord() {
        // With no keywords yet, the dialog opens empty; otherwise it receives the current list to
        // edit. Either way, the result comes back through getGroupKeyword.
        if (CollectionUtils.isEmpty(keywords))
            new GroupKeywordDialog(this, keywords -> getGroupKeyword(keywords));
        else
            new GroupKeywordDialog(this, keywords, keywords -> getGroupKeyword(keywords));
    }

    /**
     * Stores the list, refreshes the tag view and rebuilds groupKeyword by joining the items with
     * commas: ["a", "b", "c"] gives "a,b,c". A null or empty list leaves it as "".
     */
    private void getGroupKeyword(List<String> keywords) {
        this.keywords = keywords;
        showKeywordView(keywords);
        groupKeyword = "";
        if (!CollectionUtils.isEmpty(keywords))
            for (String s : keywords) {
                if (TextUtils.isEmpty(groupKeyword)) groupKeyword = s;
                else groupKeyword = groupKeyword + "," + s;
            }
    }

    /**
     * Hides the tag container for a null or empty list; otherwise shows it with a new
     * KeywordAdapter.
     */
    private void showKeywordView(List<String> keywords) {
        if (CollectionUtils.isEmpty(keywords))
            tagContainer.setVisibility(View.GONE);
        else {
            tagContainer.setVisibility(View.VISIBLE);
            tagContainer.setAdapter(new KeywordAdapter(this, keywords));
        }
    }

    @OnClick(R.id.btn_next)
    public void onClickToNext(View view) {
        // The name is read before the repeat-click check, so both isValid and the later success
        // toast use the latest text.
        groupName = Objects.requireNonNull(etGroupName.getText()).toString();
        if (RepeatClickUtils.isRepeatClick()) return;
        if (!isValid()) return;
        // The group is created only after the cover upload succeeds, and the upload response
        // string is sent as circle_cover. If the upload fails, a toast is shown and no group is
        // created.
        UploadService uploadService = UploadService.getInstance();
        LoadingProgressDialog progressDialog = new LoadingProgressDialog(this);
        uploadService.init(this, uploadConf, progressDialog);
        uploadService.asynUploadISingleFile(cover, new UploadService.UploadListener() {
            @Override
            public void success(String response) {
                mPresenter.getCreateGroup(categoryId, subCategoryId, groupName, privacyType, mode, examine_msg, response, groupKeyword);
            }

            @Override
            public void failed(Exception e) {
                ToastUtils.showShort("圈子头图上传失败！");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showGroupData(GroupId bean) {
        RxBus.INSTANCE.post(new DataRefreshEvent(4352));
        ToastUtils.showShort(groupName + "创建成功");
        Router.goGroupDetailActivity(this, bean.getCid());
        ActivityUtils.finishActivity(this);
        ActivityUtils.finishActivity(GroupModeActivity.class);
    }

    @Override
    public void showConfResult(UploadConfEntity entity) {
        uploadConf = entity;
    }

    /**
     * Checks the mode, the cover, the name, the name format and then the category, in that order.
     * It stops at the first failure with a centred toast, so each attempt shows at most one
     * message.
     */
    private boolean isValid() {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        if (mode == 0) {
            ToastUtils.showShort("圈子模式没有选择！");
            return false;

        }
        if (TextUtils.isEmpty(cover)) {
            ToastUtils.showShort("圈子头图不能为空！");
            return false;
        }

        if (TextUtils.isEmpty(groupName)) {
            ToastUtils.showShort("圈子名称不能为空！");
            return false;
        }
        // Allows 1 to 15 characters, each a word character (letter, digit or underscore) or a
        // character in the CJK range. For example, "Run_Club1" passes, "Run Club" fails on the
        // space, and a 16-character name fails on length.
        if (!groupName.matches("^[\\w\\u4e00-\\u9fa5]{1,15}$")) {
            ToastUtils.showShort("圈子名称格式不对！");
            return false;
        }

        if (categoryId == 0 || subCategoryId == 0) {
            ToastUtils.showShort("圈子类型不能为空！");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Checks exactly one button and clears the other two explicitly, because the buttons are
        // driven here rather than by their group.
        switch (view.getId()) {
            case R.id.cb_open:
                privacyType = 0;
                rb_open.setChecked(true);
                rb_half_privacy.setChecked(false);
                rb_privacy.setChecked(false);
                break;
            case R.id.cb_half_privacy:
                privacyType = 1;
                rb_open.setChecked(false);
                rb_half_privacy.setChecked(true);
                rb_privacy.setChecked(false);
                break;
            case R.id.cb_privacy:
                privacyType = 2;
                rb_open.setChecked(false);
                rb_half_privacy.setChecked(false);
                rb_privacy.setChecked(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so earlier choices stay in
        // place.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case COVER:
                // cover takes the picked path at once. It is then replaced by the cropped path if
                // cropping succeeds, or restored to its earlier value if cropping fails.
                final String previousCover = cover;
                cover = Matisse.obtainPathResult(data).get(0);
                ImageUtils.startUCrop(this, cover, CROP_IMAGE, 343, 180, new ImageUtils.CropListener() {
                    @Override
                    public void success(String path) {
                        cover = path;
                    }

                    @Override
                    public void failed(Throwable throwable) {
                        cover = previousCover;
                    }
                });
                break;
            case CHOOSE_CATEGORY:
                // A null category leaves the previous text and ids unchanged.
                category = data.getParcelableExtra("data");
                if (category != null) {
                    tv_group_cate.setText(category.getCategoryName() + "-" + category.getSubCategoryName());
                    categoryId = category.getCategoryId();
                    subCategoryId = category.getSubCategoryId();
                }
                break;
            case CROP_IMAGE:
                // Loads whatever path cover holds when the crop result arrives, then hides the
                // placeholder text.
                Glide.with(this).load(cover).into(ivGroupCover);
                tv_group_cover.setVisibility(View.GONE);
                break;
        }
    }
}
