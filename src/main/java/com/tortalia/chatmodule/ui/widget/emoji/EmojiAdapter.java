/*
 * Binds emoji entries into grid cells: the entry with id 0 becomes a delete key, and every other
 * entry shows its emoji text.
 */
package com.tortalia.chatmodule.ui.widget.emoji;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortalia.chatmodule.R;

import java.util.List;

/**
 * Both cases share one view id, so each branch must undo what the other branch may have set on a
 * recycled holder.
 */
public class EmojiAdapter extends BaseQuickAdapter<EmojiBean,BaseViewHolder> {
    public EmojiAdapter(@Nullable List<EmojiBean> data, int span, int orientation) {
        super(R.layout.item_emoji,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiBean item) {
        //id为0时设置删除按钮
        if(item.getId() == 0){
            // Clears any emoji left on a recycled holder before the delete icon is applied.
            helper.setText(R.id.et_emoji, "");
            helper.setBackgroundRes(R.id.et_emoji, R.mipmap.rc_icon_emoji_delete);
        }else {
            // Resource 0 removes a delete icon carried over from a recycled holder.
            helper.setBackgroundRes(R.id.et_emoji, 0);
            helper.setText(R.id.et_emoji, item.getUnicodeInt());
        }
    }
}
