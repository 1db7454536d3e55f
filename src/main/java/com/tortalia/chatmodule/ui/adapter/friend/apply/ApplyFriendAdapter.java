/*
 * Binds each friend application row with an avatar, a nickname, the application message, a source
 * label, and either an accept control or a result label. convert calls findView to cache the six
 * row views in fields, then refreshView to fill them from the entity, so the order matters. Taps
 * on the avatar open the applicant's personal page through the router service. Taps on the apply
 * control go to the adapter's child-click listener.
 */
package com.tortalia.chatmodule.ui.adapter.friend.apply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendApplyEntity;

import java.util.List;

/**
 * @Description: 申请好友适配器
 */
public class ApplyFriendAdapter extends BaseQuickAdapter<ChatFriendApplyEntity, BaseViewHolder> {

    /**
     * findView overwrites these fields on each bind, so they refer to the current row only during
     * that convert call.
     */
    private TextView tv_operation_apply;
    private CircleImageView img_user_pic;
    private TextView tv_user_name;
    private TextView tv_user_source;
    private TextView tv_user_desc;
    private TextView tv_operation_result;

    public ApplyFriendAdapter(@Nullable List<ChatFriendApplyEntity> data) {
        super(R.layout.chat_item_apply_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatFriendApplyEntity item) {
        findView(helper,item);
        refreshView(helper,item);
    }

    private void findView(BaseViewHolder helper,ChatFriendApplyEntity item) {
        img_user_pic = helper.getView(R.id.img_user_pic);
        tv_user_name = helper.getView(R.id.tv_user_name);
        tv_user_source = helper.getView(R.id.tv_user_source);
        tv_user_desc = helper.getView(R.id.tv_user_desc);
        tv_operation_result = helper.getView(R.id.tv_operation_result);
        tv_operation_apply = helper.getView(R.id.tv_operation_apply);
    }

    private void refreshView(BaseViewHolder helper,ChatFriendApplyEntity item) {
        // This listener is set on every bind and replaces the one left on a recycled holder, so
        // the avatar opens the uid of the item now shown.
        helper.getView(R.id.img_user_pic).setOnClickListener(view ->{
            RouterService.service(IAppRouter.class).startPersonActivity(mContext,item.getUid());
        });
        /**头像 + 名称 + 来源 + 描述 (需要区分 结果显示和操作显示)*/
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getHeadimg())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_head_default).error(R.mipmap.ic_head_default))
                .into(img_user_pic);
        tv_user_name.setText(item.getNickname());
        tv_user_desc.setText(item.getMsg());

        // 未添加好友才有操作功能 添加好友后只能显示结果
        if (item.getType() == 2) {
            tv_operation_result.setVisibility(View.GONE);
            tv_operation_apply.setVisibility(View.VISIBLE);
        } else {
            tv_operation_result.setVisibility(View.VISIBLE);
            tv_operation_apply.setVisibility(View.GONE);
        }
        //来源 from_type  1 群聊  3 搜索 5 个人中心
        switch (item.getFrom_type()){
            case 1:
                tv_user_source.setText("(来自于 群聊)");
                break;
            case 3:
                tv_user_source.setText("(来自于 搜索)");
                break;
            case 5:
                tv_user_source.setText("(来自于 个人中心)");
                break;
            // Any from_type other than 1, 3 and 5 lands here and shows the unknown-source text.
            default:
                tv_user_source.setText("(来源未知)");
                break;
        }
        helper.addOnClickListener(R.id.tv_operation_apply);
    }
}
