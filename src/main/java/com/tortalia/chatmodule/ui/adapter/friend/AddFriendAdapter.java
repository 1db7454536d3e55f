/*
 * Binds each row of the friend search results. Each row shows an avatar, loaded by Glide from the
 * image base URL plus the entity's head image path, and the nickname. Taps on the add button go to
 * the adapter's child-click listener. convert runs findView and then refreshView, and the three
 * view fields are shared between them, so findView must fill them for the current holder first.
 */
package com.tortalia.chatmodule.ui.adapter.friend;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;

import java.util.List;

/**
 * @Description: 搜索相关好友结果适配器
 */
public class AddFriendAdapter extends BaseQuickAdapter<ChatFriendEntity, BaseViewHolder> {

    /**
     * These fields are reassigned on every bind, so they point at the row bound last and are valid
     * only inside one convert call.
     */
    CircleImageView img_user_pic;
    TextView tv_user_name;
    ImageView img_operation_add;

    public AddFriendAdapter(@Nullable List<ChatFriendEntity> data) {
        super(R.layout.chat_item_add_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatFriendEntity item) {
        findView(helper,item);
        refreshView(helper,item);
    }

    private void findView(BaseViewHolder helper,ChatFriendEntity item) {
        img_user_pic = helper.getView(R.id.img_user_pic);
        tv_user_name = helper.getView(R.id.tv_user_name);
        img_operation_add = helper.getView(R.id.img_operation_add);
    }

    private void refreshView(BaseViewHolder helper,ChatFriendEntity item) {
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getHeadimg())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_head_default).error(R.mipmap.ic_head_default))
                .into(img_user_pic);
        tv_user_name.setText(item.getNickname());
        helper.addOnClickListener(R.id.img_operation_add);
    }
}
