/*
 * Runs the screen for applying to join a sub-group, bound to ViewModel through BR.vm. initData
 * reads the id and cid extras, requests the upload config and builds the image strip. initView
 * wires the pickers, loads the group detail and observes the view model's results. Picked image
 * paths flow from onActivityResult into the adapter and viewModel.images, and a picked video into
 * viewModel.videoPath. A successful apply shows a custom toast and closes the screen.
 */
package com.tortalia.chatmodule.ui.activity.apply;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.databinding.IfActivityApplyJoinSubGroupBinding;
import com.zhihu.matisse.Matisse;

import java.util.List;

@Deprecated
public class ApplyJoinSubGroupActivity extends BaseVMActivity<IfActivityApplyJoinSubGroupBinding, ViewModel> {

    private ImageAdapter mAdapter;
    /**
     * Request codes let onActivityResult tell image picks from video picks.
     */
    private final static int REQUEST_IMAGE = 111;
    private final static int REQUEST_VIDEO = 112;

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_apply_join_sub_group;
    }

    @Override
    public void initView() {
        super.initView();

        //选中图片
        binding.ivChooseImage.setOnClickListener(view -> {
            // Captured here because inside the anonymous callback `this` would mean the callback,
            // not the activity.
            ApplyJoinSubGroupActivity activity = this;
            PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // Allows up to 9 per pick. The overall 9-image cap is enforced later in
                    // onActivityResult.
                    PickImageUtil.pickImage(activity, 9, REQUEST_IMAGE);
                }

                @Override
                public void onRequestPermissionFailure() {
                    ToastUtils.showShort("请开启存储权限");
                }
            }, new RxPermissions(activity));
        });

        //选中视频
        binding.ivChooseVideo.setOnClickListener(view -> {
            ApplyJoinSubGroupActivity activity = this;
            PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // Only one video can be picked.
                    PickImageUtil.pickVideo(activity, 1, REQUEST_VIDEO);
                }

                @Override
                public void onRequestPermissionFailure() {
                    ToastUtils.showShort("请开启存储权限");
                }
            }, new RxPermissions(activity));
        });

        viewModel.loadData();
        viewModel.loadDataSuccess.observe(this, bean -> {
            // The reason field appears only when joinStatus is not 1 and verify_reason is 1. For
            // example, joinStatus 1 hides it whatever verify_reason says. Image and video inputs
            // each appear when their flag is 1.
            viewModel.showReason.set(bean.getJoinStatus() != 1 && bean.getVerify_reason() == 1);
            viewModel.showImage.set(bean.getVerify_image() == 1);
            viewModel.showVideo.set(bean.getVerify_video() == 1);

            viewModel.groupName.set(bean.getGroupName());
            viewModel.groupDesc.set(bean.getGroupDesc());

            // The cover path is relative and is prefixed with the base image URL.
            Glide.with(this)
                    .load(ApiPath.getBaseImageUrl() + bean.getSubGroupCover())
                    .into(binding.ivGroupCover);
        });

        viewModel.applySuccess.observe(this, isSuccess -> {
            if (isSuccess) {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                View view = LayoutInflater.from(ApplyJoinSubGroupActivity.this).inflate(R.layout.if_dialog_apply_sub_group_success, null, false);
                TextView tvContent =
                (TextView) view.findViewById(R.id.tv_content);
                TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
                // Without the loaded detail there is nothing to choose the message from, so no
                // toast is shown and the screen stays open.
                if (viewModel.orginData == null) {
                    return;
                }
                // joinStatus 1 shows "加入成功" with the tip hidden. Any other value shows "提交成功" with
                // the tip visible.
                if (viewModel.orginData.get().getJoinStatus() == 1) {
                    tvTip.setVisibility(View.GONE);
                    tvContent.setText("加入成功");
                } else {
                    tvTip.setVisibility(View.VISIBLE);
                    tvContent.setText("提交成功");
                }
                // The long toast outlives the activity that finish() closes right after it.
                ToastUtils.make().setDurationIsLong(true).show(view);
                finish();
            }
        });


        viewModel.deleteVideoSuccess.observe(this, isSuccess -> {
            if (isSuccess) {
                // Redraws the video preview from whatever videoPath now holds.
                Glide.with(this)
                        .load(viewModel.videoPath.get())
                        .into(binding.ivVideo);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        AndroidBarUtils.setBarDarkMode(ApplyJoinSubGroupActivity.this, true);

        // Both ids fall back to 0 when the extras are missing.
        viewModel.id.set(getIntent().getIntExtra("id", 0));
        viewModel.cid.set(getIntent().getIntExtra("cid", 0));

        viewModel.uploadConf();

        initAdapter();
    }

    public void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Images scroll as one horizontal strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvList.setLayoutManager(manager);
        mAdapter = new ImageAdapter();
        binding.rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Removes the entry from the adapter's own list and redraws everything. The view
                // model is then given that same list, so its count stays in step for the 9-image
                // check.
                mAdapter.getData().remove(position);
                mAdapter.notifyDataSetChanged();
                viewModel.images.set(mAdapter.getData());
                Log.e("1111", "viewModel.images");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    // This counts the images already held together with the ones just picked. The new
                    // paths are appended to the adapter's list.
                    List<String> images = Matisse.obtainPathResult(data);
                    // For example, 6 held plus 4 picked makes 10, so the whole pick is rejected
                    // and none are added.
                    if (viewModel.images.get().size() + images.size() <= 9) {
                        mAdapter.addData(images);
                        viewModel.images.set(mAdapter.getData());
                    } else {
                        ToastUtils.showShort("图片最多可以选九张！");
                    }
                    break;
                case REQUEST_VIDEO:
                    List<String> videos = Matisse.obtainPathResult(data);
                    // Only the first path is used, and a new pick replaces any earlier video.
                    viewModel.videoPath.set(videos.get(0));
                    Glide.with(this)
                            .load(videos.get(0))
                            .into(binding.ivVideo);
                    break;
                default:
            }
        }
    }
}
