/*
 * Binds each ClassicChatBean into a row with its title, formatted time and the group name given at
 * construction. A bookmark icon's color cycles every four rows.
 */
package com.tortalia.chatmodule.ui.activity.classicChat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortalia.chatmodule.R;

public class ClassicChatListAdapter extends BaseQuickAdapter<ClassicChatBean, BaseViewHolder> {
    private String name;

    public ClassicChatListAdapter(String name) {
        super(R.layout.if_item_classic_chat);
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassicChatBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getFormatTime());
        helper.setText(R.id.tv_group_name, name);
        setBookmark(helper, 0, R.mipmap.ic_bookmark_green);
        setBookmark(helper, 1, R.mipmap.ic_bookmark_orange);
        setBookmark(helper, 2, R.mipmap.ic_bookmark_blue);
        setBookmark(helper, 3, R.mipmap.ic_bookmark_purple);
        helper.addOnClickListener(R.id.item);
    }

    private void setBookmark(BaseViewHolder helper, int id, int id1) {
        // Each call sets its icon only when the row's position minus its offset is a multiple of
        // 4. Example: position 6 gives 6 - 2 = 4, so the blue icon is shown.
        if ((helper.getLayoutPosition() - id) % 4 == 0)
            helper.setImageResource(R.id.iv_bookmark, id1);
    }
}
