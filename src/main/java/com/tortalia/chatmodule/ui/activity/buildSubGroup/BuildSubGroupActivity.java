/*
 * Screen for creating a sub-group inside a circle, or editing an existing one, chosen by the
 * isCreate extra. initView copies the intent extras into the view model and sets the labels for
 * the mode. In edit mode it also asks the view model to load the current detail, and the
 * loadDataSuccess observer copies that detail into bindable fields. initData requests the upload
 * settings and reacts to the result of a create. A picked image goes through Matisse and then
 * cropping, and the resulting local path replaces the cover in groupHeadImage.
 */
package com.tortalia.chatmodule.ui.activity.buildSubGroup;

import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.databinding.IfActivityBuildSubGroupBinding;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel;
import com.tortalia.chatmodule.ui.activity.chooseMember.ChooseGroupMemberActivity;
import com.tortalia.chatmodule.ui.activity.team.TeamChatActivity;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * 创建小组（圈中圈）
 */
public class BuildSubGroupActivity extends BaseVMActivity<IfActivityBuildSubGroupBinding, BuildSubGroupViewModel> {
    /**
     * Member ids passed in by the caller as one string and handed to the view model unchanged.
     */
    private String ids;
    /**
     * Parent circle id, also forwarded to the team chat screen after a create; 0 when the extra is
     * absent.
     */
    private int cid;
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private final static int PICK_IMAGE = 100;

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_build_sub_group;
    }

    @Override
    public void initView() {
        super.initView();
        // true是创建 否则编辑或设置
        boolean buildStatus = getIntent().getBooleanExtra("isCreate", true);
        cid = getIntent().getIntExtra("cid", 0);
        ids = getIntent().getStringExtra("ids");
        viewModel.buildStatus.set(buildStatus);
        viewModel.cid.set(cid);
        viewModel.joinedIds.set(ids);
        viewModel.pageTitle.set(buildStatus ? "创建圈中圈" : "编辑圈中圈");
        viewModel.uploadAndUpdateText.set(buildStatus ? "点击上传头图" : "点击修改图片");
        viewModel.updateText.set(buildStatus ? "创建" : "完成");

        AndroidBarUtils.setBarDarkMode(this, true);

        // Only edit mode has an existing record to fetch; its id extra falls back to 0 when
        // missing.
        if (!buildStatus) {
            int id = getIntent().getIntExtra("id", 0);
            viewModel.id.set(id);
            viewModel.loadData();
        }

        // Caps the description at 255 characters as it is typed.
        binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        loadDataSuccess();

        binding.flPickImage.setOnClickListener(v -> {
            PickImageUtil.pickImage(BuildSubGroupActivity.this, 1, PICK_IMAGE);
        });
        binding.rbImage.setOnClickListener(v -> {
            // Each of the three checkboxes flips only its own flag; in edit mode the starting
            // values come from the loaded detail.
            viewModel.pictureStatus.set(!viewModel.pictureStatus.get());
        });
        binding.rbReason.setOnClickListener(v -> {
            viewModel.reasonStatus.set(!viewModel.reasonStatus.get());
        });
        binding.rbVideo.setOnClickListener(v -> {
            viewModel.videoStatus.set(!viewModel.videoStatus.get());
        });
    }

    public void loadDataSuccess() {
        viewModel.loadDataSuccess.observe(this, item -> {
            viewModel.groupDescObservable.set(item.getGroupDesc());
            viewModel.groupNameObservable.set(item.getGroupName());
            // Each visibility flag is true only for its own code: viewStatus 2 sets
            // onlyMemberStatus true and the other two false, and a value outside 1 to 3 leaves all
            // three false.
            viewModel.onlyFriendsStatus.set(item.getViewStatus() == 1);
            viewModel.onlyMemberStatus.set(item.getViewStatus() == 2);
            viewModel.everyoneStatus.set(item.getViewStatus() == 3);
            viewModel.everyoneJoinStatus.set(item.getJoinStatus() == 1);
            viewModel.needApplyJoinStatus.set(item.getJoinStatus() == 2);
            // The detail holds a relative path, so the base image URL is prefixed; a newly picked
            // image later replaces this with a local file path.
            viewModel.groupHeadImage.set(ApiPath.getBaseImageUrl() + item.getSubGroupCover());
            viewModel.pictureStatus.set(item.getVerify_image() == 1);
            viewModel.videoStatus.set(item.getVerify_video() == 1);
            viewModel.reasonStatus.set(item.getVerify_reason() == 1);
            viewModel.viewStatus.set(item.getViewStatus());
            viewModel.applyText.set(item.getJoin_require());
            Glide.with(this).load(ApiPath.getBaseImageUrl() + item.getSubGroupCover()).into(binding.ivGroupAvatar);
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.uploadConf();
        viewModel.createSuccess.observe(this, id -> {
            // An empty group id still counts as done: the member chooser and this screen close
            // without opening chat. Otherwise the new group's chat opens first, then both screens
            // close.
            if (TextUtils.isEmpty(id.getGroupId())) {
                ActivityUtils.finishActivity(ChooseGroupMemberActivity.class);
                finish();
            } else {
                TeamChatActivity.start(this, String.valueOf(id.getId()), String.valueOf(cid), id.getGroupId(), 1, 4);
                ActivityUtils.finishActivity(ChooseGroupMemberActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the current cover stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_IMAGE:
                    // The picker was asked for one image, so only the first returned path is
                    // cropped.
                    List<String> images = Matisse.obtainPathResult(data);
                    // 裁剪图片
                    ImageUtils.startUCrop(this, images.get(0), 69, 47, 20, new ImageUtils.CropListener() {
                        @Override
                        public void success(String media) {
                            viewModel.groupHeadImage.set(media);
                        }

                        @Override
                        public void failed(Throwable e) {
                        }
                    });
                    break;
                case 69:
                    //更新封面
                    Uri resultUri = UCrop.getOutput(data);
                    // Only a non-null crop result replaces the stored cover path.
                    if (null != resultUri) {
                        viewModel.groupHeadImage.set(resultUri.getPath());
                    }
                    Glide.with(this).load(resultUri).into(binding.ivGroupAvatar);
                    break;
                default:
                    break;
            }
        }
    }
}
