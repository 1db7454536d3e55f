/*
 * Binds one message category row, showing an unread badge, a running total, a title and an icon,
 * and opens the screen for that category when the row is tapped. The item type picks the target
 * activity. For the two list categories it also passes a msg_type extra, which the list presenter
 * turns into like or comment requests.
 */
package com.if1001.shuixibao.feature.mine.message.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.message.activity.chat.list.MessageChatListActivity;
import com.if1001.shuixibao.feature.mine.message.activity.group.type.MessageGroupTypeActivity;
import com.if1001.shuixibao.feature.mine.message.activity.list.MessageGroupListActivity;
import com.if1001.shuixibao.feature.mine.message.entity.MessageBean;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {


    public MessageAdapter() {
        super(R.layout.if_item_message_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        TextView tvAllRead = (TextView) helper.getView(R.id.tv_all_read);
        TextView tvNotRead = (TextView) helper.getView(R.id.tv_not_read);
        // A count of 0 hides the badge, and counts from 99 up show "99+", so 99 itself shows "99+"
        // while 5 shows "5".
        if (item.getNotRead() == 0) {
            tvNotRead.setVisibility(View.GONE);
        } else {
            if (item.getNotRead() >= 99) {
                tvNotRead.setVisibility(View.VISIBLE);
                tvNotRead.setText("99+");
            } else {
                tvNotRead.setVisibility(View.VISIBLE);
                tvNotRead.setText("" + item.getNotRead());
            }
        }
        // The total label reads "累计N条" (N in total) and is hidden when the total is 0.
        if (item.getAllRead() == 0) {
            tvAllRead.setVisibility(View.GONE);
        } else {
            tvAllRead.setVisibility(View.VISIBLE);
            tvAllRead.setText("累计" + item.getAllRead() + "条");
        }
        helper.setText(R.id.tv_type, item.getContent());
        helper.setImageResource(R.id.iv_image, item.getImageRes());
        // The click stream is set up on every bind; throttleFirst passes the first tap and drops
        // any further taps within the next second.
        RxView.clicks(helper.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent;
                    // Type 2 opens the list with msg_type 2 (comment messages in the presenter)
                    // and type 3 opens it with msg_type 1 (like messages); types 1 and 4 open the
                    // group type and chat list screens.
                    switch (item.getType()) {
                        case 1:
                            ActivityUtils.startActivity(new Intent(mContext, MessageGroupTypeActivity.class));
                            break;
                        case 2:
                            intent = new Intent(mContext, MessageGroupListActivity.class);
                            intent.putExtra("msg_type", 2);
                            ActivityUtils.startActivity(intent);
                            break;
                        case 3:
                            intent = new Intent(mContext, MessageGroupListActivity.class);
                            intent.putExtra("msg_type", 1);
                            ActivityUtils.startActivity(intent);
                            break;
                        case 4:
                            ActivityUtils.startActivity(new Intent(mContext, MessageChatListActivity.class));
                            break;
                        default:
                            // This is thrown only when a row of an unknown type is tapped, not
                            // while the row is bound.
                            throw new RuntimeException("暂时没有此类型消息！");
                    }
                });
    }
}
