/*
 * Lets the user edit a group's name, slogan, category, cover image and keywords, then saves them
 * through GroupEditPresenter. On create, the screen reads cid from the intent and asks the
 * presenter for the current group data and the upload configuration. These arrive later in
 * setGroupData and showConfResult. Edits are held in fields until saving: category results and the
 * cropped cover come back in onActivityResult, and keywords come back from a dialog callback.
 * Saving checks the name, uploads a new cover first if one was picked, then sends the edit.
 * showResult returns the updated values to the caller as the activity result.
 */
package com.if1001.shuixibao.feature.home.group.group_edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.home.group.buildGroup.GroupKeywordDialog;
import com.if1001.shuixibao.feature.home.group.buildGroup.adapter.KeywordAdapter;
import com.if1001.shuixibao.feature.home.group.buildGroup.groupCategory.GroupCategory;
import com.if1001.shuixibao.feature.home.group.buildGroup.groupCategory.GroupCategoryActivity;
import com.if1001.shuixibao.feature.home.group.notice.edit.NoticeEditActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.zhihu.matisse.Matisse;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class GroupDetailEditActivity extends BaseMvpActivity<GroupEditPresenter> implements GroupEditContract.GroupEditView {
    /**
     * Group id from the launching intent's "cid" extra, with 0 when the extra is absent. It is
     * used in every presenter request and in the description editor.
     */
    private int cid;
    /***********用户修改后的信息******************/
    private String group_name, slogan; //圈子名字和圈子标语
    /**
     * The keywords joined with commas, which is the form sent on save. It must be rebuilt whenever
     * keywords changes.
     */
    private String groupKeyword = "";
    private String cate_name, parent_name, circle_cover;//分类的名字 和 图标链接
    // 用户没有修改图片 就使用circle_cover的值
    private String url = "";
    private String contract_fee = "";
    private int parent_category_id, child_category_id;
    /***************后台返回的**********************************/
    private String groupManagerDesc;
    private List<String> keywords;
    private static final int CHOOSE_GROUP_TYPE = 100;
    private static final int PICK_IMAGE = 101;
    private static final int PICK_IMAGE_CROP = 102;
    //保存
    private static final int SAVE = 200;
    /**
     * Set only by showConfResult. Until it arrives, saving with a new cover does nothing, because
     * confirm skips the upload when it is null.
     */
    private UploadConfEntity uploadConfEntity;
    private LoadingProgressDialog progressDialog;
    @BindView(R.id.et_group_name)
    EditText et_groupName;
    @BindView(R.id.et_group_slogan)
    EditText etGroupSlogan;
    @BindView(R.id.tv_group_type)
    TextView tv_type;
    @BindView(R.id.iv_group_cover)
    ImageView iv_group_cover;
    @BindView(R.id.fl_back)
    FrameLayout rl_back;
    @BindView(R.id.tag_container)
    TagFlowLayout tagContainer;

    /**
     * Holds the crop output path while the crop screen is open. It is copied into url only when
     * the crop returns RESULT_OK, so a cancelled crop keeps the previous cover.
     */
    private String temporaryUrl = "";

    @Override
    protected GroupEditPresenter initPresenter() {
        return new GroupEditPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("圈子设置");
        navigationBar.setRightText("保存");
        navigationBar.setRightTextOnclickListener(v -> submit());
    }

    void submit() {
        // Ignores rapid repeated taps on Save, so the edit request and upload are not sent twice.
        if (RepeatClickUtils.isRepeatClick()) {
            return;
        }
        confirm();
    }

    private int role;

    @OnClick(R.id.rl_edit_desc)
    void jumpDesc() {
        if (RepeatClickUtils.isRepeatClick()) {
            return;
        }
        // Opens the description editor for this group, with the same repeat-tap guard as Save.
        NoticeEditActivity.start(this, 0, cid, 2, false);
    }

    private boolean groupNameIsValid(String groupName) {
        // Allows only characters in the basic CJK range, ASCII letters and digits, and needs at
        // least one character. An empty name or one containing a space or punctuation fails here;
        // length is checked later in requestEditGroup.
        String regex = "^[\u4E00-\u9FA5a-zA-Z0-9]+$";
        return groupName.matches(regex);
    }

    private void confirm() {
        // The current text is read on every save, so typed edits win over the values loaded in
        // setGroupData.
        group_name = et_groupName.getText().toString();
        slogan = etGroupSlogan.getText().toString();
        if (!groupNameIsValid(group_name)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showShort("圈子名字不能为空以及特殊字符！");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(circle_cover)) {
                // circle_cover holds the base image URL plus a relative path, so the prefix is cut
                // off to send only the relative path. For example, base plus "a.jpg" sends
                // "a.jpg". This assumes circle_cover still starts with that base.
                requestEditGroup(circle_cover.substring(ApiPath.getBaseImageUrl().length()));
            } else {
                // With no existing cover and no new image, null is sent as the cover.
                requestEditGroup(null);
            }
        } else {
            if (uploadConfEntity != null) {
                UploadService uploadService = UploadService.getInstance();
                uploadService.init(this, uploadConfEntity, progressDialog);
                // The upload runs asynchronously. The edit request is sent only from the success
                // callback, with the relative path the upload returned.
                uploadService.asynUploadISingleFile(url, new UploadService.UploadListener() {
                    @Override
                    public void success(String url) {
                        // The full URL is rebuilt so that showResult can hand back a loadable
                        // cover address.
                        circle_cover = ApiPath.getBaseImageUrl().concat(url);
                        requestEditGroup(url);
                    }

                    @Override
                    public void failed(Exception e) {
                        ToastUtils.showShort("图片上传失败，请重试！");
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen after the user confirms discarding the edits. Cancelling
        // keeps the screen open.
        CommonDialog.likeIosCenterDialog(this, "是否放弃本次编辑？", "放弃", "取消",
                s -> this.finish(), null, false, 0);
    }

    private void requestEditGroup(String circleCover) {
        // Works on the name read in confirm. For example, "A" passes the character check but fails
        // here, while a name of 2 to 10 characters is sent.
        if (TextUtils.isEmpty(group_name) || group_name.length() <= 1 || group_name.length() > 10) {
            ToastUtils.showShort("要求圈子名字长度2到10个字符！");
        } else {
            mPresenter.getEditGroupInfo(group_name, parent_category_id, child_category_id, cid, contract_fee, circleCover, groupManagerDesc, slogan, groupKeyword);
        }
    }


    @OnClick(R.id.rl_edit_cover)
    void editCover() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Requests both storage permissions, reusing PICK_IMAGE as the request code, only when
        // neither is already granted. Otherwise it opens the picker for a single image.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, PICK_IMAGE);
        } else {
            PickImageUtil.pickImage(this, 1, PICK_IMAGE);
        }
    }

    @OnClick(R.id.rl_group_type)
    void chooseGroupType() {
        GroupCategoryActivity.start(this, CHOOSE_GROUP_TYPE);
    }


    @OnClick(R.id.rl_edit_keyword)
    void editKeyWord() {
        // With no keywords yet, the dialog opens empty. Otherwise it starts from the current list.
        // Either way the result comes back in getGroupKeyword.
        if (CollectionUtils.isEmpty(keywords)) {
            new GroupKeywordDialog(this, this::getGroupKeyword);
        } else {
            new GroupKeywordDialog(this, keywords, this::getGroupKeyword);
        }
    }

    private void getGroupKeyword(List<String> keywords) {
        this.keywords = keywords;
        showKeywordView(keywords);
        // The joined string is rebuilt from scratch. For example, ["a","b"] gives "a,b", and an
        // empty or null list gives "" and hides the tags.
        groupKeyword = "";
        if (!CollectionUtils.isEmpty(keywords)) {
            for (String keyword : keywords) {
                if (TextUtils.isEmpty(groupKeyword)) {
                    groupKeyword = keyword;
                } else {
                    groupKeyword += "," + keyword;
                }
            }
        }
    }

    private void showKeywordView(List<String> keywords) {
        // The tag area is hidden for a null or empty list and rebuilt with a new adapter
        // otherwise.
        if (CollectionUtils.isEmpty(keywords)) {
            tagContainer.setVisibility(View.GONE);
        } else {
            tagContainer.setVisibility(View.VISIBLE);
            tagContainer.setAdapter(new KeywordAdapter(this, keywords));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because it reads cid, which both the group data request and the
        // upload config request use.
        initData();
        initView();
        loadData();
    }

    private void initView() {
        progressDialog = new LoadingProgressDialog(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv_group_cover.getLayoutParams();
        initAutoSizeView(params, iv_group_cover);
    }

    /**
     * Makes the cover full screen width at a 343:180 ratio, the same size the crop produces.
     * Multiplying before dividing keeps integer precision: width 1080 gives 194400 / 343 = 566.
     */
    private void initAutoSizeView(FrameLayout.LayoutParams params, View view) {
        params.width = CommonUtils.getScreenWidth(this);
        params.height = 180 * params.width / 343;
        view.setLayoutParams(params);
    }

    private void initData() {
        cid = getIntent().getIntExtra("cid", 0);
        mPresenter.getGroupData(cid);

    }

    private void loadData() {
        mPresenter.getUploadConf(cid);
    }

    @Override
    public void setGroupData(GroupDetailBean bean) {
        // 身份
        role = bean.getMyRole();
        // 圈子名称
        group_name = bean.getCircle_name();
        et_groupName.setText(TextUtils.isEmpty(group_name) ? "" : group_name);

        // 分类名称
        parent_name = bean.getParentCateName();
        cate_name = bean.getChildCateName();
        parent_category_id = bean.getParent_category_id();
        child_category_id = bean.getChild_category_id();

        // 圈子logo
        circle_cover = bean.getCircle_cover();
        // 圈子标语
        slogan = bean.getSlogan();

        // 展示分类名字
        tv_type.setText(parent_name + "-" + cate_name);
        etGroupSlogan.setText(TextUtils.isEmpty(slogan) ? "" : slogan);
        if (TextUtils.isEmpty(circle_cover)) {
            circle_cover = "";
        } else {
            // The stored cover becomes a full URL here. confirm relies on this prefix when it cuts
            // it off again.
            circle_cover = ApiPath.getBaseImageUrl() + circle_cover;
        }
        if (TextUtils.isEmpty(bean.getGroupKeyword())) {
            keywords = null;
        } else {
            try {
                // The server's comma-separated keywords are split into a list. For example, "a,b"
                // gives ["a","b"], and the loop below appends each one to groupKeyword. A failure
                // while splitting leaves keywords null.
                keywords = Arrays.asList(bean.getGroupKeyword().split(","));
                if (!CollectionUtils.isEmpty(keywords)) {
                    for (String keyword : keywords) {
                        if (TextUtils.isEmpty(groupKeyword)) {
                            groupKeyword = keyword;
                        } else {
                            groupKeyword += "," + keyword;
                        }
                    }
                }
            } catch (Exception e) {
                keywords = null;
            }
        }
        showKeywordView(keywords);
        Glide.with(this).load(circle_cover).placeholder(R.color.if_color_f1f1f1).into(iv_group_cover);
    }

    @Override
    public void showConfResult(UploadConfEntity uploadConfEntity) {
        this.uploadConfEntity = uploadConfEntity;
    }


    @Override
    public void showResult(BaseEntity baseEntity) {
        ToastUtils.showShort(baseEntity.getMessage());
        // The launching intent is reused as the result, so its original extras, including cid, go
        // back with the updated values.
        Intent intent = getIntent();
        intent.putExtra("parent_id", parent_category_id);
        intent.putExtra("cate_id", child_category_id);
        intent.putExtra("parent_name", parent_name);
        intent.putExtra("cate_name", cate_name);
        intent.putExtra("circle_cover", circle_cover);
        intent.putExtra("circle_name", group_name);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the loading dialog stops it from staying attached to the destroyed activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_GROUP_TYPE:
                    // The chosen category comes back as a parcelable under "data". A missing one
                    // leaves the current category unchanged.
                    GroupCategory category = data.getParcelableExtra("data");
                    if (category != null) {
                        parent_category_id = category.getCategoryId();
                        child_category_id = category.getSubCategoryId();
                        parent_name = category.getCategoryName();
                        cate_name = category.getSubCategoryName();
                        tv_type.setText(parent_name + "-" + cate_name);
                    }
                    break;
                case PICK_IMAGE:
                    // Only the first picked path is used, and it goes to a 343 by 180 crop whose
                    // result returns as PICK_IMAGE_CROP.
                    List<String> paths = Matisse.obtainPathResult(data);
                    //裁剪尺寸为 343 * 180
                    temporaryUrl = ImageUtils.cropPhotoSquare(this, paths.get(0), PICK_IMAGE_CROP, 343, 180);
                    break;
                case PICK_IMAGE_CROP:
                    // The crop result is only shown on screen here. It is uploaded when the user
                    // saves.
                    url = temporaryUrl;
                    Glide.with(this).load(url).into(iv_group_cover);
                case SAVE:
                    break;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_group_edit;
    }
}
