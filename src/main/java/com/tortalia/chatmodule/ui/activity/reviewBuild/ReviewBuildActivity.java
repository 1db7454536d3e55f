/*
 * Screen that shows a pending request to create a sub-group and lets the viewer approve or reject
 * it. A caller opens it with goReviewBuildActivity, which packs the ids into the Intent. initData
 * copies those extras into the ViewModel and starts loading, and the observer set in initView
 * turns the loaded bean into display text and images. The layout binds to the ViewModel as BR.vm,
 * and the approve and reject commands live there.
 */
package com.tortalia.chatmodule.ui.activity.reviewBuild;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.databinding.IfActivityReviewBuildGroupBinding;

public class ReviewBuildActivity extends BaseVMActivity<IfActivityReviewBuildGroupBinding, ViewModel> {
    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_review_build_group;
    }

    @Override
    public void initView() {
        super.initView();
        // loadDataSuccess is a single-delivery event, so each loaded bean reaches showView once.
        viewModel.loadDataSuccess.observe(this, new Observer<SubGroupDetailBean>() {
            @Override
            public void onChanged(SubGroupDetailBean bean) {
                showView(bean);
            }
        });
    }

    /**
     * The uuid is stored under the key recordId and later used to find the local chat notice to
     * update.
     */
    public static void goReviewBuildActivity(Context context, String uuid, int id, int cid) {
        Intent intent = new Intent(context, ReviewBuildActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("cid", cid);
        intent.putExtra("recordId", uuid);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        AndroidBarUtils.setBarDarkMode(this, true);
        // A missing extra reads as 0, and loadData then stops with a toast instead of calling the
        // server.
        viewModel.id.set(getIntent().getIntExtra("id", 0));
        viewModel.cid.set(getIntent().getIntExtra("cid", 0));
        viewModel.uuid.set(getIntent().getStringExtra("recordId"));
        viewModel.loadData();
    }

    private void showView(SubGroupDetailBean bean) {
        viewModel.groupName.set(bean.getGroupName());
        viewModel.groupDescObservable.set(bean.getGroupDesc());
        // Only joinStatus 1 gives the open-join label; any other value, including 0 from a missing
        // key, gives the apply-to-join label.
        viewModel.applyCondition.set(bean.getJoinStatus() == 1 ? "任何成员可加入" : "需要申请加入");
        String text;
        // viewStatus 1 and 2 pick the two restricted labels; every other value, such as 0, falls
        // to the visible-to-everyone label.
        switch (bean.getViewStatus()) {
            case 1:
                text = "圈中圈可看";
                break;
            case 2:
                text = "圈子成员可看";
                break;
            default:
                text = "所有人可看";
        }
        viewModel.viewRule.set(text);
        viewModel.applyName.set(bean.getNickname());
        viewModel.applyTip.set(bean.getNickname() + "申请创建" + bean.getGroupName());
        // Image fields hold paths relative to the base image URL, so they are prefixed before
        // loading; the avatar is cropped to a circle and the cover is not.
        Glide.with(this).load(ApiPath.getBaseImageUrl() + bean.getAvatar()).circleCrop().into(binding.ivAvatar);
        Glide.with(this).load(ApiPath.getBaseImageUrl() + bean.getSubGroupCover()).into(binding.ivGroupCover);
    }
}
