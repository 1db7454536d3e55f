/*
 * Binds danmu-style chat rows. Each row shows its sender's avatar, loaded by putting the base
 * image URL in front of the item's head image path. The row's text sits in a bubble capped at half
 * the screen width.
 */
package com.tortalia.chatmodule.ui.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.entity.MessageDanmuResultEntity;
import com.tortalia.chatmodule.utils.ScreenUtils;

import java.util.List;

public class ChatDanmuAdapter extends BaseQuickAdapter<MessageDanmuResultEntity.DataBean, BaseViewHolder> {

    public ChatDanmuAdapter(List<MessageDanmuResultEntity.DataBean> list) {
        super(R.layout.chat_item_danmu, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDanmuResultEntity.DataBean item) {
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getHeadimg()).into((CircleImageView) helper.getView(R.id.img_user_pic));

        ((TextView) helper.getView(R.id.tv_user_content)).setMaxWidth(calculateBubbleWidth());

        helper.setText(R.id.tv_user_content, item.getContent());
    }

    /**
     * The bubble cap comes straight from getMaxEdge. For example, a 1080-pixel-wide screen gives
     * (int)(1080 * 0.5) = 540 pixels.
     */
    private int calculateBubbleWidth() {
        return getMaxEdge();
    }

    private int getMaxEdge() {
        double width = ScreenUtils.getScreenWidth(mContext);
        double ratio = 0.5;

        // The int cast truncates toward zero, so an odd width such as 1081 also gives 540.
        return (int) (width * ratio);
    }
}
