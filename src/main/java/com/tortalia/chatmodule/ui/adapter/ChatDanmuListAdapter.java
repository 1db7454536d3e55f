/*
 * Binds a chat message list that uses two row layouts. The delegate set in the constructor
 * compares each item's uid with the signed-in user's uid from preferences, and picks the sent or
 * received layout from that. convert then fills the views both layouts share: avatar, name and
 * text. Each row also gets vertical margins, a text width capped at 60% of the screen, and a
 * long-click hook on its text that reaches the adapter's child long-click listener.
 */
package com.tortalia.chatmodule.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.entity.MessageDanmuResultEntity;
import com.tortalia.chatmodule.utils.ScreenUtils;

import java.util.List;

public class ChatDanmuListAdapter extends BaseQuickAdapter<MessageDanmuResultEntity.DataBean, BaseViewHolder> {

        //在MultiTypeDelegate里面定义的type类型，标定唯一的值
        private static final int TYPE_SEND_TEXT = 1;
        private static final int TYPE_RECEIVE_TEXT = 2;

        /**
         * BaseQuickAdapt 多布局的核心 是这个 MultiTypeDelegate
         */
        private static final int SEND_TEXT = R.layout.item_text_send;
        private static final int RECEIVE_TEXT = R.layout.item_text_receive;

        /**
         * 把MultiTypeDelegate和 对应的布局关联起来，实现多布局
         */
        public ChatDanmuListAdapter(Context mContext, @Nullable List<MessageDanmuResultEntity.DataBean> data) {
            // Data may be null. The context is stored because convert and getMaxEdge use it for
            // Glide loading and for the screen width.
            super(data);
            this.mContext = mContext;
            setMultiTypeDelegate(new MultiTypeDelegate<MessageDanmuResultEntity.DataBean>() {
                @Override
                protected int getItemType(MessageDanmuResultEntity.DataBean item) {
                    // Any uid other than the stored one falls to the received layout.
                    if (isSendMessage(item.getUid())) {
                        return TYPE_SEND_TEXT;
                    } else {
                        return TYPE_RECEIVE_TEXT;
                    }
                }
            });
            //这里的意思是 TYPE_SEND_TEXT 类型的消息 对应的布局是SEND_TEXT， TYPE_RECEIVE_TEXT 类型的消息 对应的布局是RECEIVE_TEXT
            getMultiTypeDelegate()
                    .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                    .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageDanmuResultEntity.DataBean item) {
            // The value 10 becomes a 10 dp top margin. The bottom margin is fixed at 5 dp inside
            // setLayoutPadding.
            setLayoutPadding(helper, 10);
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() +item.getHeadimg()).into((ImageView) helper.getView(R.id.chat_item_header));
            ((TextView)helper.getView(R.id.chat_item_content_text)).setMaxWidth(getMaxEdge());
            helper.setText(R.id.chat_item_name,item.getUname());
            helper.setText(R.id.chat_item_content_text,item.getContent());
            helper.addOnLongClickListener(R.id.chat_item_content_text);
        }

        //给布局设置上下外边距
        private void setLayoutPadding(BaseViewHolder helper, int paddingpx) {
            // This cast only holds when ll_container is the view the RecyclerView lays out
            // directly. For any other view the params are of another type and the cast throws
            // ClassCastException.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.ll_container).getLayoutParams();
            params.setMargins(0, CommonUtils.dp2px(paddingpx), 0, CommonUtils.dp2px(5));
            helper.getView(R.id.ll_container).setLayoutParams(params);
        }

        /**
         * 判断消息是否是自己发送的
         * @return true自己发送的消息，false收到的消息
         */
        private boolean isSendMessage(int uid) {
            // When no uid has been saved, the default 0 is compared, so only items whose uid is 0
            // count as sent.
            return (PreferenceUtil.getInstance().getInt("uid",0) == uid);
        }

        /**
         * 消息气泡的最大宽度，为屏幕宽度的60%
         */
        private int getMaxEdge() {
            // For example, a 1080-pixel screen gives (int)(1080 * 0.6) = 648 pixels.
            double maxEdge = ScreenUtils.getScreenWidth(mContext) * 0.6;
            return (int) maxEdge;
        }
    }
